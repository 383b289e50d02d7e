package com.telvavik.deliveryguru.ui.splash;

/**
 * Implemented by the activity component. Hilt_SplashActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
