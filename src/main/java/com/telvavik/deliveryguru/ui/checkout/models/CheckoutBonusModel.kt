package com.telvavik.deliveryguru.ui.checkout.models

/**
 * What the checkout bonus box shows.
 *
 * @param usedBonusPoints the points that would be deducted from this order
 * @param amountBonusPoint the user's point balance
 * @param percentageOfOrder the share of the order that points may pay, in percent
 * @param bonusEnabled whether the region pays with points at all
 * @param isUsed whether the user chose to pay with points
 * @param expectedBonusPoint the points this order will earn
 */
data class CheckoutBonusModel(
    val usedBonusPoints: Float = 0f,
    val amountBonusPoint: Float = 0f,
    val percentageOfOrder: Float = 0f,
    val bonusEnabled: Boolean = false,
    val isUsed: Boolean = false,
    val expectedBonusPoint: Float = 0f
)
