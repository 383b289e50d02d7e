/*
 * Checks that a region change takes effect on the next request. The same interactor is asked again
 * after each setRegionId, and the stored settings must switch the points flag off for region 2 and
 * back on for region 1.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BasicInterceptorTest : StubBackendTest() {

    @Test
    fun theRegionSwitchReachesTheRegionHeader() {
        val settings = RegionSettingsInteractor(api)
        component.regionRepository().setRegionId(2)
        settings.updateSettings().blockingAwait()
        assertFalse(Prefs.regionSettings.pointsSettings.enabled)
        component.regionRepository().setRegionId(1)
        settings.updateSettings().blockingAwait()
        assertTrue(Prefs.regionSettings.pointsSettings.enabled)
    }
}
