// Stand-in for Wallet of the Google Pay API (com.google.android.gms:play-services-wallet), which Maven Central does not serve.
package com.google.android.gms.wallet

import android.app.Activity

object Wallet {

    class WalletOptions private constructor(internal val environment: Int) {

        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient()
}
