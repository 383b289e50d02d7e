package com.telvavik.deliveryguru.utils

/**
 * Matches a Currency name, ignoring case ("usd" gives USD). An empty or unknown code gives RUB.
 */
fun String.toCurrency(): Currency =
    Currency.values().firstOrNull { it.name.equals(this, ignoreCase = true) } ?: Currency.RUB
