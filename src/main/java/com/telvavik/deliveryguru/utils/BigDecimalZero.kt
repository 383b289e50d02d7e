package com.telvavik.deliveryguru.utils

import java.math.BigDecimal

// The function, extension function and extension property forms of these checks live in three
// files, because the first two share a JVM signature.

/**
 * Compares by value, so 0.00 counts as zero.
 */
fun isZero(value: BigDecimal): Boolean = value.signum() == 0

fun isNotZero(value: BigDecimal): Boolean = value.signum() != 0
