package com.telvavik.deliveryguru.ui.di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.telvavik.deliveryguru.ui.base.BaseActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Narrows the component's Activity to the types the activity-level controllers ask for. Every
 * injected activity is an AppCompatActivity, and all but DebugSettingsActivity are BaseActivity;
 * nothing injected into DebugSettingsActivity asks for baseActivity().
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun baseActivity(activity: Activity): BaseActivity = activity as BaseActivity

    @Provides
    fun appCompatActivity(activity: Activity): AppCompatActivity = activity as AppCompatActivity

    /**
     * The activity's own lifecycle, so an object holding it can follow the screen it belongs to.
     */
    @Provides
    fun lifecycle(activity: AppCompatActivity): Lifecycle = activity.lifecycle
}
