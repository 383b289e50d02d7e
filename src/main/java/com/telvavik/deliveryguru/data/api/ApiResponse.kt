/*
 * Pairs a result with the ApiException, if any, raised while producing it.
 */
package com.telvavik.deliveryguru.data.api

class ApiResponse<T>(val result: T, val exception: ApiException?)
