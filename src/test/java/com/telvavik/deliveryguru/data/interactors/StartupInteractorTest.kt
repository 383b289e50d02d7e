/*
 * Runs the startup load and the region settings update against the stub, then checks what they
 * leave behind. That covers the region names, the navigation items, the VAT message and the points
 * flag in Prefs, and the feedback reasons that FeedbackRepository then returns through its own
 * DataFileCacheFactory.
 */
package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartupInteractorTest : StubBackendTest() {

    @Test
    fun startupFillsTheRegionsAndTheSettings() {
        component.startupInteractor().updateData().blockingAwait()
        RegionSettingsInteractor(api).updateSettings().blockingAwait()

        assertEquals(listOf("Moscow", "Yekaterinburg"), component.regionRepository().getRegions().blockingGet().map { it.name })
        assertEquals("menu", Prefs.navigationItems?.items?.first())
        assertEquals("Prices include VAT", Prefs.vatMessage)
        assertTrue(Prefs.regionSettings.pointsSettings.enabled)
        val factory = DataFileCacheFactory(component.resourceManager(), component.moshi())
        val reasons = FeedbackRepository(component.resourceManager(), api, factory).getFeedbackReasons().blockingGet()
        assertEquals("food_quality", reasons.first().code)
    }
}
