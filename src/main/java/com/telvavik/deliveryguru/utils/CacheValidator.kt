package com.telvavik.deliveryguru.utils

import java.time.LocalDateTime

/**
 * Decides from its write time whether a DataFileCache entry may still be used.
 */
interface CacheValidator {
    fun isValid(timestamp: LocalDateTime): Boolean
}

/**
 * Accepts every entry, however old.
 */
object AlwaysValidCacheValidator : CacheValidator {
    override fun isValid(timestamp: LocalDateTime): Boolean = true
}
