package com.telvavik.deliveryguru.ui.utils

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.utils.ResourceManager
import java.io.IOException
import javax.inject.Inject

/**
 * Turns a failure into the title and description shown to the user.
 */
class ErrorMapper @Inject constructor(private val resourceManager: ResourceManager) {

    /**
     * A lost connection gets its own text. Otherwise the server's own title and description of the
     * first error are used, each falling back to the generic unknown-error text.
     */
    fun map(e: ApiException): ErrorInfo {
        if (e.error == ApiError.NO_INTERNET_CONNECTION) {
            return noInternet()
        }
        val serverError = e.errors.firstOrNull()
        return ErrorInfo(
            title = serverError?.title?.takeIf { it.isNotBlank() }
                ?: resourceManager.getString(R.string.error_unknown_title),
            description = serverError?.description?.takeIf { it.isNotBlank() }
                ?: resourceManager.getString(R.string.error_unknown_description)
        )
    }

    /**
     * Non-API failures: an IOException counts as a lost connection, anything else is unknown.
     */
    fun mapThrowable(e: Throwable): ErrorInfo {
        return when (e) {
            is ApiException -> map(e)
            is IOException -> noInternet()
            else -> ErrorInfo(
                resourceManager.getString(R.string.error_unknown_title),
                resourceManager.getString(R.string.error_unknown_description)
            )
        }
    }

    private fun noInternet() = ErrorInfo(
        resourceManager.getString(R.string.error_no_internet_title),
        resourceManager.getString(R.string.error_no_internet_description)
    )

    data class ErrorInfo(val title: String, val description: String)
}
