/*
 * Zero checks as extension functions; by signum, so 0.00 is zero.
 */
package com.telvavik.deliveryguru.utils

import java.math.BigDecimal

fun BigDecimal.isZero(): Boolean = signum() == 0

fun BigDecimal.isNotZero(): Boolean = signum() != 0
