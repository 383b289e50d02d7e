// Stand-in for MyTracker of the MyTracker SDK (com.my.tracker:mytracker-sdk), which Maven Central does not serve.
package com.my.tracker

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the tracked events in memory instead of sending them, so tests can read them from
 * [trackedEvents]. Events tracked before [initTracker] are dropped, as nothing would send them
 * (App skips initTracker when its key is empty).
 */
object MyTracker {

    /** One tracked event; [attributes] is null for the name-only form. */
    data class TrackedEvent(val name: String, val attributes: Map<String, String>? = null)

    /** The id passed to [initTracker], or null before it. */
    @Volatile
    @JvmStatic
    var trackerId: String? = null
        private set

    /** The events tracked since initialisation, oldest first. Tests may clear it. */
    @JvmStatic
    val trackedEvents: MutableList<TrackedEvent> = CopyOnWriteArrayList()

    @JvmStatic
    fun initTracker(trackerId: String, application: Application) {
        this.trackerId = trackerId
    }

    @JvmStatic
    fun trackEvent(name: String) {
        record(TrackedEvent(name))
    }

    @JvmStatic
    fun trackEvent(name: String, eventParams: Map<String, String>?) {
        record(TrackedEvent(name, eventParams?.toMap()))
    }

    private fun record(event: TrackedEvent) {
        if (trackerId != null) {
            trackedEvents.add(event)
        }
    }
}
