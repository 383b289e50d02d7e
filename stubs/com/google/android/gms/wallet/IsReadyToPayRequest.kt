// Stand-in for IsReadyToPayRequest of the Google Pay API (com.google.android.gms:play-services-wallet), which Maven Central does not serve.
package com.google.android.gms.wallet

/**
 * Holds the request JSON as given; the stand-in PaymentsClient does not read it.
 */
class IsReadyToPayRequest private constructor(internal val json: String) {

    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json)
    }
}
