// Stand-in for WalletConstants of the Google Pay API (com.google.android.gms:play-services-wallet), which Maven Central does not serve.
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
