/*
 * Zero checks as extension properties; signum makes 0.00 count as zero.
 */
package com.telvavik.deliveryguru.utils

import java.math.BigDecimal

val BigDecimal.isZero: Boolean
    get() = signum() == 0

val BigDecimal.isNotZero: Boolean
    get() = signum() != 0
