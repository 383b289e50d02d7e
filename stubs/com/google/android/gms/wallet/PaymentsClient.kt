// Stand-in for PaymentsClient of the Google Pay API (com.google.android.gms:play-services-wallet), which Maven Central does not serve.
package com.google.android.gms.wallet

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Google Pay is never available here: [isReadyToPay] answers false, so the app hides its Google
 * Pay option.
 */
class PaymentsClient internal constructor() {

    /** An already completed task with the result false. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)
}
