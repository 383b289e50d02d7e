package com.telvavik.deliveryguru.ui.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ActivityModule.lifecycle(). ActivityModule is a Kotlin object, so the call goes
 * through its INSTANCE; no module instance is kept by the component.
 */
public final class ActivityModule_LifecycleFactory implements Factory<Lifecycle> {
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_LifecycleFactory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Lifecycle get() {
    return lifecycle(activityProvider.get());
  }

  public static ActivityModule_LifecycleFactory create(Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_LifecycleFactory(activityProvider);
  }

  /**
   * The activity's lifecycle. Called directly by DaggerApp_HiltComponents_SingletonC. A null result
   * throws NullPointerException here rather than later at the caller.
   */
  public static Lifecycle lifecycle(AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.lifecycle(activity));
  }
}
