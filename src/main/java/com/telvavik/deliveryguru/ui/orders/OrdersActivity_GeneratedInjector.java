package com.telvavik.deliveryguru.ui.orders;

/**
 * Implemented by the activity component. Hilt_OrdersActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a OrdersActivity.
 */
public interface OrdersActivity_GeneratedInjector {
  void injectOrdersActivity(OrdersActivity ordersActivity);
}
