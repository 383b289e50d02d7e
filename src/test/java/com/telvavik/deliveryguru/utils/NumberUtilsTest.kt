/*
 * Checks the price and bonus formatters. The currency comes from Prefs.currencyCode, while the
 * number format of server prices stays fixed whatever the default locale.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberUtilsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun pricesTakeTheFormatAndTheCurrencyOfTheSettingsFromTheResources() {
        // Before the code is set, the ruble sign follows the amount, with a comma as the group
        // separator and the single decimal kept.
        assertEquals("1,234.5 ₽", NumberUtils.formatPriceWithCurrency(context, BigDecimal("1234.5")))
        Prefs.currencyCode = "USD"
        // A discount gets a leading minus sign character, not a hyphen, and uses the new $ sign.
        assertEquals("−3 $", NumberUtils.formatDiscountPrice(context, BigDecimal(3)))
        assertEquals("250 $", NumberUtils.formatPriceWithCurrency(context, "250"))
    }

    @Test
    fun serverPricesHaveTwoDecimalsWithAPointInEveryLocale() {
        val locale = Locale.getDefault()
        // With a German locale the server format still gives a point and two decimals. Bonuses
        // follow the locale, giving "2,5", and a whole value drops its decimals.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("1234.50", NumberUtils.formatPriceForServer(BigDecimal("1234.5")))
            assertEquals("2,5", NumberUtils.formatBonus(2.5f))
            assertEquals("3", NumberUtils.formatBonus(3f))
        } finally {
            // The old locale is restored even when an assertion fails, so later tests in the same
            // JVM keep it.
            Locale.setDefault(locale)
        }
    }
}
