package com.telvavik.deliveryguru.utils

/**
 * The value of a stream that carries no data: only the emission itself matters.
 */
object Empty
