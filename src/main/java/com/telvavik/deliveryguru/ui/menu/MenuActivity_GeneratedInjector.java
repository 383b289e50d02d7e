package com.telvavik.deliveryguru.ui.menu;

/**
 * Implemented by the activity component. Hilt_MenuActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a MenuActivity.
 */
public interface MenuActivity_GeneratedInjector {
  void injectMenuActivity(MenuActivity menuActivity);
}
