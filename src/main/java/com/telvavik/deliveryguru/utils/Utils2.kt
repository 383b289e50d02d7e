package com.telvavik.deliveryguru.utils

import android.content.Context
import com.telvavik.deliveryguru.data.api.models.Discount

object Utils2 {

    private const val NOT_YET = "Data layer: preferences, network, auth, repositories and interactors"

    /**
     * The discount amounts, one line per discount, in the order of [discounts].
     */
    fun getDiscountPrices(context: Context, discounts: List<Discount>): String {
        throw NotImplementedError(NOT_YET)
    }

    /**
     * The discount names, one line per discount, matching getDiscountPrices line by line.
     */
    fun getDiscountDescriptions(discounts: List<Discount>): String {
        throw NotImplementedError(NOT_YET)
    }
}
