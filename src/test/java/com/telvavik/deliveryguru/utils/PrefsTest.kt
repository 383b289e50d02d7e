/*
 * Shows what a Prefs value read back from storage looks like, and that a broken stored JSON falls
 * back to the default.
 */
package com.telvavik.deliveryguru.utils

import com.telvavik.deliveryguru.data.api.models.BonusPointsSettings
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    @Test
    fun valuesSurviveANewReadAndBrokenJsonReadsAsTheDefault() {
        Prefs.orderDetails = OrderDetails(shippingType = ShippingType.PICKUP, comment = "Ring twice")
        Prefs.orderDetails.comment = "changed without writing back"
        Prefs.regionId = 2
        assertEquals(ShippingType.PICKUP to "Ring twice", Prefs.orderDetails.let { it.shippingType to it.comment })
        // regionId is readable as a long under Prefs.REGION_ID.
        assertEquals(2L, Prefs.getLong(Prefs.REGION_ID))

        Prefs.regionSettings = RegionSettings(pointsSettings = BonusPointsSettings(enabled = true))
        assertTrue(Prefs.regionSettings.pointsSettings.enabled)
        // Unparseable JSON under the key regionSettings reads as the default settings, in which
        // points are disabled.
        Prefs.put("regionSettings", "{broken")
        assertFalse(Prefs.regionSettings.pointsSettings.enabled)
    }
}
