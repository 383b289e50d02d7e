package com.telvavik.deliveryguru.ui.modifiers;

/**
 * Implemented by the activity component. Hilt_EditModifiersActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a EditModifiersActivity.
 */
public interface EditModifiersActivity_GeneratedInjector {
  void injectEditModifiersActivity(EditModifiersActivity editModifiersActivity);
}
