/*
 * Fills the injected members of a NavigationActivity from a set of providers. injectMembers reads
 * every provider once per call. It hands eight of the values to BaseMoxyActivity_MembersInjector's
 * setters for inherited members, then sets the presenter and the auth repository through this
 * class's own static setters. The static inject methods assign fields directly, so they can also
 * be called on their own, and they overwrite whatever the field held before.
 */
package com.telvavik.deliveryguru.ui.base;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected member; the ten providers are stored unchanged and are read only
 * when injectMembers runs.
 */
public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<NavigationActivityPresenter> navigationPresenterProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public NavigationActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider) {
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
  }

  /**
   * Static counterpart to the constructor that returns the injector typed as the MembersInjector
   * interface rather than as this class.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider, Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new NavigationActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, navigationPresenterProvider, authRepositoryProvider);
  }

  /**
   * Must run before the activity uses any of these members; each call takes a value from every
   * provider and replaces fields that were already set.
   */
  @Override
  public void injectMembers(NavigationActivity instance) {
    // Inherited members are filled first, through the base class's injector, so every base-class
    // field is set before the two NavigationActivity fields below.
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    // Only these two members belong to NavigationActivity itself, so they use this class's setters
    // rather than the base injector's.
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter method, so the field must be reachable
   * from this package; a null argument is stored as is.
   */
  public static void injectNavigationPresenter(NavigationActivity instance,
      NavigationActivityPresenter navigationPresenter) {
    instance.navigationPresenter = navigationPresenter;
  }

  /**
   * Same direct assignment as injectNavigationPresenter, here for the activity's authRepository
   * field, with the same package-access requirement.
   */
  public static void injectAuthRepository(NavigationActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
