package com.telvavik.deliveryguru.ui.select_order_type;

/**
 * Implemented by the activity component. Hilt_SelectOrderTypeActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a SelectOrderTypeActivity.
 */
public interface SelectOrderTypeActivity_GeneratedInjector {
  void injectSelectOrderTypeActivity(SelectOrderTypeActivity selectOrderTypeActivity);
}
