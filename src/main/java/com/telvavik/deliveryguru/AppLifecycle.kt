package com.telvavik.deliveryguru

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether the app is in the foreground, i.e. at least one of its activities is started.
 * App registers [lifecycleCallbacks]. Started activities are counted, rather than resumed ones, so
 * moving from one activity to the next (the next starts before the previous stops) does not look
 * like a trip to the background.
 */
@Singleton
class AppLifecycle @Inject constructor() {

    private var startedActivities = 0
    private val appResumedSubject = BehaviorSubject.createDefault(false)

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            appResumedSubject.onNext(startedActivities > 0)
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
            appResumedSubject.onNext(startedActivities > 0)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Emits the current state at once (false before any activity starts), then each change.
     */
    fun appResumedObservable(): Observable<Boolean> = appResumedSubject.distinctUntilChanged()
}
