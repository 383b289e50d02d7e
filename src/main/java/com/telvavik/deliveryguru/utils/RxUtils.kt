package com.telvavik.deliveryguru.utils

import io.reactivex.functions.Consumer
import timber.log.Timber

object RxUtils {

    /**
     * An error consumer that only logs, for subscriptions whose failure needs no handling.
     */
    fun defaultError(): Consumer<Throwable> = Consumer { Timber.e(it) }
}
