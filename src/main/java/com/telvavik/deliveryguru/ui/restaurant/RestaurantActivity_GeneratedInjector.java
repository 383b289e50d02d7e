package com.telvavik.deliveryguru.ui.restaurant;

/**
 * Implemented by the activity component. Hilt_RestaurantActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a RestaurantActivity.
 */
public interface RestaurantActivity_GeneratedInjector {
  void injectRestaurantActivity(RestaurantActivity restaurantActivity);
}
