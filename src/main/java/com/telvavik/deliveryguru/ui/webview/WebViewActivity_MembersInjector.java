/*
 * Dagger injector for WebViewActivity. It holds one Provider for each of the eleven injected
 * fields and, in injectMembers, takes a value from each and writes it through the static setter of
 * the class that declares the field. The constructor and create take the providers in the same
 * order in which they are applied. No provider is called until injectMembers runs, so building the
 * injector creates none of the dependencies.
 */
package com.telvavik.deliveryguru.ui.webview;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WebViewActivity's fields from the top of the hierarchy down: BaseMoxyActivity's eight,
 * NavigationActivity's two, then its own ActivityLauncher.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  /**
   * ActivityBlockingController is not scoped, so this provider gives the activity its own overlay
   * controller, separate from any other holder's.
   */
  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<NavigationActivityPresenter> navigationPresenterProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ActivityLauncher> activityLauncherProvider;

  public WebViewActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ActivityLauncher> activityLauncherProvider) {
    // Only stores the providers; no dependency is resolved here.
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.activityLauncherProvider = activityLauncherProvider;
  }

  /**
   * Static factory with the constructor's parameter order. All eleven providers have distinct
   * types, so passing two of them in swapped places fails to compile instead of injecting the
   * wrong object.
   */
  public static MembersInjector<WebViewActivity> create(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ActivityLauncher> activityLauncherProvider) {
    return new WebViewActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, navigationPresenterProvider, authRepositoryProvider, activityLauncherProvider);
  }

  /**
   * Makes one get() call per field, in a fixed order. An exception from any provider stops the
   * sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    // Superclass fields first, through their own injectors, then this class's fields.
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    // activityLauncher is a lateinit property, so it has to be set before onCreate's WebView
    // client calls openUrl; if it is not, the first link to another host throws.
    injectActivityLauncher(instance, activityLauncherProvider.get());
  }

  /**
   * Public and static, so other generated code can set just this field. It assigns the property
   * directly, with no check of the value.
   */
  public static void injectActivityLauncher(WebViewActivity instance, ActivityLauncher activityLauncher) {
    instance.activityLauncher = activityLauncher;
  }
}
