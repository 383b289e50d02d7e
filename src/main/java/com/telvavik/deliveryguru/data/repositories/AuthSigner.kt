package com.telvavik.deliveryguru.data.repositories

import android.content.Context
import com.telvavik.deliveryguru.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Signs the SMS sign-in request, so the server can tell it comes from this app.
 */
class AuthSigner @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The signature of [data] ("<server time>|<nonce>"), as sent in SmsRequest.signature: its
     * HMAC-SHA256 with the key R.string.auth_sign_key, in lowercase hex.
     */
    fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(context.getString(R.string.auth_sign_key).toByteArray(), "HmacSHA256"))
        return mac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
