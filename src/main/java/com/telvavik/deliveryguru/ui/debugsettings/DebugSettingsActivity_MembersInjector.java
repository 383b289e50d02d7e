/*
 * Sets DebugSettingsActivity's single injected field. injectMembers takes a value from the
 * provider on each call and writes it through injectResourceManager, which a caller already
 * holding a ResourceManager can call directly.
 */
package com.telvavik.deliveryguru.ui.debugsettings;

import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DebugSettingsActivity extends AppCompatActivity directly, so ResourceManager is its only injected
 * field; none of the BaseMoxyActivity fields exist on it.
 */
public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public DebugSettingsActivity_MembersInjector(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<DebugSettingsActivity> create(Provider<ResourceManager> resourceManagerProvider) {
    return new DebugSettingsActivity_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    // get() runs once per injection, so whether activities share one ResourceManager depends on
    // how its binding is scoped.
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectResourceManager(DebugSettingsActivity instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
