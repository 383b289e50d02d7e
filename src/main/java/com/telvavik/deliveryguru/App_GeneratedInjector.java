package com.telvavik.deliveryguru;

/**
 * Implemented by the singleton component. Hilt_App calls it once, from onCreate, to fill the
 * injected fields of the App instance the system created.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
