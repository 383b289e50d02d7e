package com.telvavik.deliveryguru.ui.di;

import android.app.Activity;

import com.telvavik.deliveryguru.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ActivityModule.baseActivity(). ActivityModule is a Kotlin object, so the call goes
 * through its INSTANCE; no module instance is kept by the component.
 */
public final class ActivityModule_BaseActivityFactory implements Factory<BaseActivity> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_BaseActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BaseActivity get() {
    return baseActivity(activityProvider.get());
  }

  public static ActivityModule_BaseActivityFactory create(Provider<Activity> activityProvider) {
    return new ActivityModule_BaseActivityFactory(activityProvider);
  }

  /**
   * The component's activity as a BaseActivity; throws ClassCastException for any other activity.
   * Called directly by DaggerApp_HiltComponents_SingletonC. A null result throws
   * NullPointerException here rather than later at the caller.
   */
  public static BaseActivity baseActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.baseActivity(activity));
  }
}
