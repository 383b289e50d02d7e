package com.telvavik.deliveryguru.ui.menu

/**
 * Null reads as 0, e.g. a margin of a view without margin layout params.
 */
fun Int?.orZero(): Int = this ?: 0
