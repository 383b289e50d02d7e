package com.telvavik.deliveryguru.ui.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ActivityModule.appCompatActivity(). ActivityModule is a Kotlin object, so the call
 * goes through its INSTANCE; no module instance is kept by the component.
 */
public final class ActivityModule_AppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_AppCompatActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return appCompatActivity(activityProvider.get());
  }

  public static ActivityModule_AppCompatActivityFactory create(Provider<Activity> activityProvider) {
    return new ActivityModule_AppCompatActivityFactory(activityProvider);
  }

  /**
   * The component's activity as an AppCompatActivity. Called directly by
   * DaggerApp_HiltComponents_SingletonC. A null result throws NullPointerException here rather than
   * later at the caller.
   */
  public static AppCompatActivity appCompatActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.appCompatActivity(activity));
  }
}
