/*
 * Formats prices and bonuses as strings. Display variants use the device locale and append the
 * currency symbol chosen in Prefs, while formatPriceForServer always uses a dot and two decimals.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import com.telvavik.deliveryguru.R
import java.math.BigDecimal
import java.text.DecimalFormat

object NumberUtils {

    /**
     * The default locale pattern groups digits and keeps up to three decimals, so 1234.5 becomes
     * "1,234.5" in an English locale.
     */
    private fun formatPrice(price: BigDecimal): String {
        val numberFormat = DecimalFormat()
        return numberFormat.format(price.toDouble())
    }

    /**
     * Joins an already formatted price with a space, without using R.string.price_format.
     */
    fun formatPriceWithCurrency(context: Context, price: String): String {
        return price + ' ' + getCurrency(context)
    }

    fun formatPriceWithCurrency(context: Context, price: BigDecimal): String {
        return context.getString(
            R.string.price_format,
            formatPrice(price),
            getCurrency(context)
        )
    }

    fun formatDiscountPrice(context: Context, price: BigDecimal): String {
        return context.getString(R.string.discount_price_format, formatPriceWithCurrency(context, price))
    }

    fun formatBonus(bonus: Float): String {
        // Up to two decimals, trailing zeros dropped: 2.5f gives "2.5", 3f gives "3".
        val numberFormat = DecimalFormat("#.##")
        return numberFormat.format(bonus.toDouble())
    }

    /**
     * Forces '.' whatever the locale and never groups, so 1234.5 becomes "1234.50".
     */
    fun formatPriceForServer(price: BigDecimal): String {
        val numberFormat = DecimalFormat("0.00")
        val symbols = numberFormat.decimalFormatSymbols
        symbols.decimalSeparator = '.'
        numberFormat.decimalFormatSymbols = symbols
        return numberFormat.format(price.toDouble())
    }

    private fun getCurrency(context: Context): String {
        return when (Prefs.currency) {
            Currency.RUB -> context.getString(R.string.currency_rub)
            Currency.USD -> context.getString(R.string.currency_usd)
            Currency.GBP -> context.getString(R.string.currency_gbp)
            Currency.EGP -> context.getString(R.string.currency_egp)
            Currency.KGS -> context.getString(R.string.currency_kgs)
        }
    }

}
