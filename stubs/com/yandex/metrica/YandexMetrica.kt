// Stand-in for YandexMetrica of the Yandex AppMetrica SDK (com.yandex.android:mobmetricalib), which Maven Central does not serve.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the reported events in memory instead of sending them, so tests can read them from
 * [reportedEvents]. Events reported before [activate] are dropped, as nothing would send them.
 */
object YandexMetrica {

    /**
     * One reported event: [attributes] for the map form, [json] for the JSON string form, neither
     * for the name-only form.
     */
    data class ReportedEvent(
        val name: String,
        val attributes: Map<String, Any?>? = null,
        val json: String? = null
    )

    /** The key of the config passed to [activate], or null before it. */
    @Volatile
    @JvmStatic
    var activatedApiKey: String? = null
        private set

    /** The events reported since activation, oldest first. Tests may clear it. */
    @JvmStatic
    val reportedEvents: MutableList<ReportedEvent> = CopyOnWriteArrayList()

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        activatedApiKey = config.apiKey
    }

    /** Screen tracking has nothing to record here. */
    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        record(ReportedEvent(eventName))
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        record(ReportedEvent(eventName, attributes = attributes?.toMap()))
    }

    @JvmStatic
    fun reportEvent(eventName: String, jsonValue: String?) {
        record(ReportedEvent(eventName, json = jsonValue))
    }

    private fun record(event: ReportedEvent) {
        if (activatedApiKey != null) {
            reportedEvents.add(event)
        }
    }
}
