package com.telvavik.deliveryguru.ui.debugsettings;

/**
 * Implemented by the activity component. Hilt_DebugSettingsActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a DebugSettingsActivity.
 */
public interface DebugSettingsActivity_GeneratedInjector {
  void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity);
}
