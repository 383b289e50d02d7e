/*
 * Holds one provider for each injected field of RestaurantView and writes the provided values
 * straight into the view. injectMembers pulls each provider once per call, in field order. It
 * passes the results to public static setters, one per field, which can also be used on their own.
 */
package com.telvavik.deliveryguru.ui.restaurant;

import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RestaurantView's fields from its constructor (through Hilt_RestaurantView). The controllers
 * belong to the hosting activity, which must therefore be a BaseActivity.
 */
public final class RestaurantView_MembersInjector implements MembersInjector<RestaurantView> {
  /**
   * These are held without being called until injectMembers runs. Each get() there supplies the
   * value for one view.
   */
  private final Provider<RestaurantViewPresenter> presenterProvider;

  private final Provider<ActivityBlockingController> activityBlockingControllerProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<PermissionRequestController> permissionRequestControllerProvider;

  /**
   * Only stores the four providers; nothing is resolved at this point.
   */
  public RestaurantView_MembersInjector(Provider<RestaurantViewPresenter> presenterProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.activityBlockingControllerProvider = activityBlockingControllerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.permissionRequestControllerProvider = permissionRequestControllerProvider;
  }

  /**
   * Static factory that takes the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<RestaurantView> create(Provider<RestaurantViewPresenter> presenterProvider,
      Provider<ActivityBlockingController> activityBlockingControllerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<PermissionRequestController> permissionRequestControllerProvider) {
    return new RestaurantView_MembersInjector(presenterProvider, activityBlockingControllerProvider, dialogsControllerProvider, permissionRequestControllerProvider);
  }

  @Override
  public void injectMembers(RestaurantView instance) {
    // The order is presenter, blocking controller, dialogs controller, permission controller. If a
    // provider throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectActivityBlockingController(instance, activityBlockingControllerProvider.get());
    injectDialogsController(instance, dialogsControllerProvider.get());
    injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
  }

  /**
   * Assigns the lateinit field directly. Kotlin gives a lateinit property's backing field the
   * setter's visibility, which is why Java can reach it.
   */
  public static void injectPresenter(RestaurantView instance, RestaurantViewPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The same direct assignment, for the blocking controller used by blockUi and unblockUi.
   */
  public static void injectActivityBlockingController(RestaurantView instance, ActivityBlockingController activityBlockingController) {
    instance.activityBlockingController = activityBlockingController;
  }

  /**
   * Sets the controller that shows the location error dialog.
   */
  public static void injectDialogsController(RestaurantView instance, DialogsController dialogsController) {
    instance.dialogsController = dialogsController;
  }

  /**
   * Sets the controller behind the route button's permission request.
   */
  public static void injectPermissionRequestController(RestaurantView instance, PermissionRequestController permissionRequestController) {
    instance.permissionRequestController = permissionRequestController;
  }
}
