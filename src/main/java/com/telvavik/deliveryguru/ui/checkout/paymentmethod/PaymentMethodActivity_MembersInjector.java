/*
 * Dagger members injector for PaymentMethodActivity: it holds one Provider per injected field and
 * copies a value from each into a given activity. The constructor and create take the nine
 * providers in field order and only store them. Nothing is fetched until injectMembers runs, and
 * each call fetches every value anew. Whether two calls yield the same object depends on how each
 * type is bound, which this class does not decide.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod;

import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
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
 * Fills PaymentMethodActivity's fields: the eight BaseMoxyActivity ones through that class's
 * injector, then its own GooglePaymentRouter.
 */
public final class PaymentMethodActivity_MembersInjector implements MembersInjector<PaymentMethodActivity> {
  /**
   * All providers are final, so an injector keeps the set it was built with for its whole life.
   */
  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<TopSnackBarManager> topSnackBarManagerProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<ErrorsController> errorsControllerProvider;

  private final Provider<ActivityResultController> activityResultControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  /**
   * get may return a new router or a shared one; that depends on the binding's scope, not on this
   * class.
   */
  private final Provider<GooglePaymentRouter> googlePaymentRouterProvider;

  /**
   * Providers are stored as given, with no null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public PaymentMethodActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<GooglePaymentRouter> googlePaymentRouterProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.googlePaymentRouterProvider = googlePaymentRouterProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector, so callers need not name this concrete
   * class.
   */
  public static MembersInjector<PaymentMethodActivity> create(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<GooglePaymentRouter> googlePaymentRouterProvider) {
    return new PaymentMethodActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider, googlePaymentRouterProvider);
  }

  /**
   * Values are fetched here, at injection time, rather than in the constructor, so each object is
   * created or looked up only when an activity is being filled.
   */
  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    // Superclass fields first, through their own injectors, then this class's fields.
    BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapperProvider.get());
    // If any get call throws, the fields already written stay set, and the ones after it are left
    // unset.
    BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    BaseMoxyActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
    injectGooglePaymentRouter(instance, googlePaymentRouterProvider.get());
  }

  /**
   * Static, so a single field can be set without the other eight; it writes the field directly,
   * which needs googlePaymentRouter to be visible from this package.
   */
  public static void injectGooglePaymentRouter(PaymentMethodActivity instance, GooglePaymentRouter googlePaymentRouter) {
    instance.googlePaymentRouter = googlePaymentRouter;
  }
}
