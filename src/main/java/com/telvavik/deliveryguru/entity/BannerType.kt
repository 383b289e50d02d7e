/*
 * Banner kinds, read from JSON by the lowercase names their @Json annotations give.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json

enum class BannerType {
    @Json(name = "first_order")
    FIRST_ORDER,
    @Json(name = "free_delivery")
    FREE_DELIVERY,
    @Json(name = "next_order")
    NEXT_ORDER
}
