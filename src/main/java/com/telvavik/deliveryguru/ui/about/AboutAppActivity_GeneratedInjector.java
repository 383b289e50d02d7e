package com.telvavik.deliveryguru.ui.about;

/**
 * Implemented by the activity component. Hilt_AboutAppActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a AboutAppActivity.
 */
public interface AboutAppActivity_GeneratedInjector {
  void injectAboutAppActivity(AboutAppActivity aboutAppActivity);
}
