package com.telvavik.deliveryguru.ui.restaurants;

/**
 * Implemented by the activity component. Hilt_RestaurantsActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a RestaurantsActivity.
 */
public interface RestaurantsActivity_GeneratedInjector {
  void injectRestaurantsActivity(RestaurantsActivity restaurantsActivity);
}
