package com.telvavik.deliveryguru.exceptions

/**
 * The app has no location permission.
 */
class NoPermissionException : Exception()
