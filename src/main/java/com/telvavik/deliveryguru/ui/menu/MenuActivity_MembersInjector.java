/*
 * Fills the injectable fields of a MenuActivity with values drawn from eleven providers.
 * injectMembers works down the class hierarchy. It first delegates eight values to the
 * BaseMoxyActivity injector helpers, then two to the NavigationActivity helpers, and finally sets
 * MenuActivity's own shippingMethodValidator field. Providers are captured once, by the
 * constructor or create, and read afresh on every injectMembers call. Injecting the same activity
 * twice therefore replaces its fields with whatever the providers return the second time.
 */
package com.telvavik.deliveryguru.ui.menu;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivity_MembersInjector;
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
 * Holds one provider per injected field, in the same order the fields are injected.
 */
public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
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

  private final Provider<ShippingMethodValidator> shippingMethodValidatorProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public MenuActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ShippingMethodValidator> shippingMethodValidatorProvider) {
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
    this.shippingMethodValidatorProvider = shippingMethodValidatorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<MenuActivity> create(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<NavigationActivityPresenter> navigationPresenterProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ShippingMethodValidator> shippingMethodValidatorProvider) {
    return new MenuActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, navigationPresenterProvider, authRepositoryProvider, shippingMethodValidatorProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // Base-class fields go first: the error mapper, snack bar manager, blocking, errors,
    // activity-result and permission controllers, cart manager and dialogs controller. Each is set
    // through the static helper of BaseMoxyActivity's injector rather than by direct field access
    // from here.
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    // Next come the two fields declared for NavigationActivity, the navigation presenter and the
    // auth repository, through that class's own helpers.
    NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    // The subclass field is set last, after every inherited field already holds its value.
    injectShippingMethodValidator(instance, shippingMethodValidatorProvider.get());
  }

  /**
   * Public and static so code outside this class can set the field directly, the same way
   * injectMembers here calls the static helpers of the base-class injectors.
   */
  public static void injectShippingMethodValidator(MenuActivity instance,
      ShippingMethodValidator shippingMethodValidator) {
    // Plain field assignment, so shippingMethodValidator must be visible from this package and
    // must not be final.
    instance.shippingMethodValidator = shippingMethodValidator;
  }
}
