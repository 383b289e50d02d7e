package com.telvavik.deliveryguru.ui.checkout.shipping

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import org.joda.time.DateTime

/**
 * Lets the user pick the desired delivery or pickup time. The host activity implements
 * DateChangeListener. Its behaviour comes with the checkout issue.
 */
class TimeChooseDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        throw NotImplementedError("Checkout, payment method, delivery details, time, online payment, success screen (jobs J9, J10)")
    }

    interface DateChangeListener {
        /**
         * A second value equal to DateTime(TimeSupport.EMPTY_STAMP) means the time was reset.
         */
        fun onChangeDate(time: Pair<DateTime, DateTime>)
    }

    companion object {
        private const val ARG_IS_DELIVERY = "ARG_IS_DELIVERY"

        fun getInstance(isDelivery: Boolean): TimeChooseDialog = TimeChooseDialog().apply {
            arguments = bundleOf(ARG_IS_DELIVERY to isDelivery)
        }
    }
}
