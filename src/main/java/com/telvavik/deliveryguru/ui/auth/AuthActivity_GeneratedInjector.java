package com.telvavik.deliveryguru.ui.auth;

/**
 * Implemented by the activity component. Hilt_AuthActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a AuthActivity.
 */
public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
