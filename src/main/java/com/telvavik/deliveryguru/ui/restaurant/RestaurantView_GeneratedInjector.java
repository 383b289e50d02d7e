package com.telvavik.deliveryguru.ui.restaurant;

/**
 * Implemented by the view component. Hilt_RestaurantView calls it once, from its constructor, to
 * fill the injected fields of a RestaurantView.
 */
public interface RestaurantView_GeneratedInjector {
  void injectRestaurantView(RestaurantView restaurantView);
}
