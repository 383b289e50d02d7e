package com.telvavik.deliveryguru.exceptions

/**
 * No location fix arrived in time.
 */
class LocationTimeoutException : Exception()
