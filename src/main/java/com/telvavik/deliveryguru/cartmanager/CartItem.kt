package com.telvavik.deliveryguru.cartmanager

import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.MenuItem
import java.math.BigDecimal

/**
 * One cart line: the stored record (with its count) and the dish it refers to.
 * [oneItemPrice] is one portion with its modifiers; zero marks a gift.
 * [modifiersDescription] lists the chosen modifiers for display.
 */
class CartItem(
    val menuItem: MenuItem,
    val cartRecord: CartRecord,
    val modifiersDescription: String,
    val oneItemPrice: BigDecimal
)
