package com.telvavik.deliveryguru.utils

/**
 * The screen an action started from, for analytics.
 */
enum class Screen {
    MENU,
    ORDERS,
    RESTAURANTS,
    DELIVERY_CONDITIONS,
    ABOUT,
    BONUS_POINTS,
    NEWS,
    PROFILE,
    SEARCH_RESULT
}
