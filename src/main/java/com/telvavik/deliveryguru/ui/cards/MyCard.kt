/*
 * Holds one payment entry; isCard picks the method string paymentMethod returns.
 */
package com.telvavik.deliveryguru.ui.cards

class MyCard(val id: String, val idForRemoval: String, val label: String, val isCard: Boolean) {
    fun paymentMethod(): String = if (isCard) "online_card" else "sbp"
}
