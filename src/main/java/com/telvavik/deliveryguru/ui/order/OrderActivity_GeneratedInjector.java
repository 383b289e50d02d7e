package com.telvavik.deliveryguru.ui.order;

/**
 * Implemented by the activity component. Hilt_OrderActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a OrderActivity.
 */
public interface OrderActivity_GeneratedInjector {
  void injectOrderActivity(OrderActivity orderActivity);
}
