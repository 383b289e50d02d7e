/*
 * Copies eight dependencies into a BaseMoxyActivity's injected fields. An instance keeps one
 * Provider per field; on injectMembers it asks each provider for a value and passes it to the
 * matching static setter. The static setters take the value directly, so code that already has the
 * dependencies can fill the fields without building this class. Nothing here checks order or
 * state; the caller decides when injection happens.
 */
package com.telvavik.deliveryguru.ui.base;

import com.telvavik.deliveryguru.cartmanager.CartManager;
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
 * Fills the eight fields every Moxy activity shares. DaggerApp_HiltComponents_SingletonC and the
 * subclass injectors call the static methods one by one; each writes the Kotlin lateinit field
 * directly, so those fields must stay non-private.
 */
public final class BaseMoxyActivity_MembersInjector implements MembersInjector<BaseMoxyActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks anew; whether that
   * yields a new object depends on the provider.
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
   * Arguments are taken in the same order as the fields; none is checked for null.
   */
  public BaseMoxyActivity_MembersInjector(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.topSnackBarManagerProvider = topSnackBarManagerProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.errorsControllerProvider = errorsControllerProvider;
    this.activityResultControllerProvider = activityResultControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
    this.cartManagerProvider = cartManagerProvider;
    // The providers are final, so one injector always draws from the same eight sources.
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  /**
   * Static factory with the same eight providers in the same order; it only forwards them to the
   * constructor.
   */
  public static MembersInjector<BaseMoxyActivity> create(Provider<ErrorMapper> errorMapperProvider,
      Provider<TopSnackBarManager> topSnackBarManagerProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<ErrorsController> errorsControllerProvider,
      Provider<ActivityResultController> activityResultControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    return new BaseMoxyActivity_MembersInjector(errorMapperProvider, topSnackBarManagerProvider, activityBlockingControllerProvider, errorsControllerProvider, activityResultControllerProvider, permissionRequestControllerProvider, cartManagerProvider, dialogsControllerProvider);
  }

  /**
   * Calls get() once per field, in declaration order, so each injection costs eight provider
   * lookups; a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(BaseMoxyActivity instance) {
    injectErrorMapper(instance, errorMapperProvider.get());
    injectTopSnackBarManager(instance, topSnackBarManagerProvider.get());
    injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    injectErrorsController(instance, errorsControllerProvider.get());
    injectActivityResultController(instance, activityResultControllerProvider.get());
    injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
  }

  /**
   * Each setter is a single field write, with no check on the value or on a field already set;
   * calling it twice keeps the last value.
   */
  public static void injectErrorMapper(BaseMoxyActivity instance, ErrorMapper errorMapper) {
    // Until this runs, reading errorMapper from Kotlin throws
    // UninitializedPropertyAccessException.
    instance.errorMapper = errorMapper;
  }

  /**
   * Supplies the manager that showTopSnackBarError uses.
   */
  public static void injectTopSnackBarManager(BaseMoxyActivity instance, TopSnackBarManager topSnackBarManager) {
    instance.topSnackBarManager = topSnackBarManager;
  }

  /**
   * Fills the controller that blockUi and unblockUi in BaseMoxyActivity forward to.
   */
  public static void injectActivityBlockingController(BaseMoxyActivity instance, ActivityBlockingController activityBlockingController) {
    instance.activityBlockingController = activityBlockingController;
  }

  public static void injectErrorsController(BaseMoxyActivity instance, ErrorsController errorsController) {
    instance.errorsController = errorsController;
  }

  /**
   * Receives the calls BaseMoxyActivity forwards from onActivityResult.
   */
  public static void injectActivityResultController(BaseMoxyActivity instance, ActivityResultController activityResultController) {
    instance.activityResultController = activityResultController;
  }

  /**
   * Receives the calls BaseMoxyActivity forwards from onRequestPermissionsResult.
   */
  public static void injectPermissionRequestController(BaseMoxyActivity instance, PermissionRequestController permissionRequestController) {
    instance.permissionRequestController = permissionRequestController;
  }

  public static void injectCartManager(BaseMoxyActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectDialogsController(BaseMoxyActivity instance, DialogsController dialogsController) {
    // dialogsController is the last field set, so once this returns all eight are in place.
    instance.dialogsController = dialogsController;
  }
}
