/*
 * Currencies that NumberUtils maps to localized symbol strings for display.
 */
package com.telvavik.deliveryguru.utils

enum class Currency {
    RUB,
    USD,
    GBP,
    EGP,
    KGS
}
