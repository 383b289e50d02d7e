package com.telvavik.deliveryguru.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Signs the SMS sign-in request, so the server can tell it comes from this app.
 */
class AuthSigner @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The signature of [data] ("<server time>|<nonce>"), as sent in SmsRequest.signature.
     */
    fun sign(data: String): String {
        throw NotImplementedError("Data layer: preferences, network, auth, repositories and interactors")
    }
}
