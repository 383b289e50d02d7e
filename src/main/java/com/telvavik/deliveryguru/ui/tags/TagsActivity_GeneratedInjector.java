package com.telvavik.deliveryguru.ui.tags;

/**
 * Implemented by the activity component. Hilt_TagsActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a TagsActivity.
 */
public interface TagsActivity_GeneratedInjector {
  void injectTagsActivity(TagsActivity tagsActivity);
}
