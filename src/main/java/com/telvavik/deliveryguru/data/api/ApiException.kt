/*
 * Carries an ApiError category plus an optional server error list, HTTP status and raw body. The
 * constructors fill in progressively more of these, leaving the defaults of an empty list, 0 and
 * null. Only the constructor taking a cause passes it to Exception.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.ErrorJson

class ApiException : Exception {

    var error: ApiError
    var errors: List<ErrorJson> = emptyList()
    var httpCode = 0
    var errorBody: String? = null

    constructor(error: ApiError) {
        this.error = error
    }

    constructor(error: ApiError, cause: Throwable) : super(cause) {
        this.error = error
    }

    constructor(error: ApiError, errors: List<ErrorJson>) {
        this.error = error
        this.errors = errors
    }

    constructor(error: ApiError, errors: List<ErrorJson>, httpCode: Int) {
        this.error = error
        this.errors = errors
        this.httpCode = httpCode
    }

    constructor(error: ApiError, errors: List<ErrorJson>, httpCode: Int, errorBody: String?) {
        this.error = error
        this.errors = errors
        this.httpCode = httpCode
        this.errorBody = errorBody
    }

    /**
     * Prints only error; errors, httpCode and errorBody are left out.
     */
    override fun toString(): String {
        return "ApiException{" +
                "error=" + error +
                '}'
    }
}
