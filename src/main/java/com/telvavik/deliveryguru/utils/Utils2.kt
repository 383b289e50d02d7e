package com.telvavik.deliveryguru.utils

import android.content.Context
import com.telvavik.deliveryguru.data.api.models.Discount

object Utils2 {

    /**
     * The discount amounts, one line per discount, in the order of [discounts].
     */
    fun getDiscountPrices(context: Context, discounts: List<Discount>): String =
        discounts.joinToString("\n") { NumberUtils.formatDiscountPrice(context, it.amount) }

    /**
     * The discount names, one line per discount, matching getDiscountPrices line by line.
     */
    fun getDiscountDescriptions(discounts: List<Discount>): String = discounts.joinToString("\n") { it.name }
}
