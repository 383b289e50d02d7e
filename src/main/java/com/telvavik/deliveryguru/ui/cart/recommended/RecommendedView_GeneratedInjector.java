package com.telvavik.deliveryguru.ui.cart.recommended;

/**
 * Implemented by the view component. Hilt_RecommendedView calls it once, from its constructor, to
 * fill the injected fields of a RecommendedView.
 */
public interface RecommendedView_GeneratedInjector {
  void injectRecommendedView(RecommendedView recommendedView);
}
