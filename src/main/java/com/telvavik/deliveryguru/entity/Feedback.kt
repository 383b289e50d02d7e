package com.telvavik.deliveryguru.entity

/**
 * reasonCode is looked up from the chosen reason title just before sending.
 */
class Feedback(
    val reasonTitle: String,
    val email: String,
    val message: String,
    var reasonCode: String? = null
)
