package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks a LocalDateTime written in ISO-8601 (e.g. 2024-05-01T12:30:00) rather than in the
 * server's format.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsoDateTime
