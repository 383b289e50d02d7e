package com.telvavik.deliveryguru.ui.dish;

/**
 * Implemented by the activity component. Hilt_ItemDetailActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a ItemDetailActivity.
 */
public interface ItemDetailActivity_GeneratedInjector {
  void injectItemDetailActivity(ItemDetailActivity itemDetailActivity);
}
