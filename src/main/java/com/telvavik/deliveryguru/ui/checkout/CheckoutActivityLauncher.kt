/*
 * Starts the shipping, payment-method and card-payment screens during checkout and passes their
 * results to a Delegate. All three launchers are registered when this object is built, so under
 * AndroidX rules it must be created before the activity reaches STARTED. Before the shipping or
 * payment-method screen opens, the bottom of the matching section is stored. Each result callback
 * then scrolls back to that position once and clears it.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.app.Activity
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

import com.telvavik.deliveryguru.databinding.ActivityCheckoutBinding
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity

class CheckoutActivityLauncher(
        private val activity: BaseMoxyActivity,
        private val binding: ActivityCheckoutBinding,
        private val delegate: Delegate
) {

    /**
     * Only RESULT_OK informs the delegate, but the scroll position is restored for any result
     * code.
     */
    private val shippingActivityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            delegate.onShippingActivityReturned()
        }

        updateScroll()
    }

    private val paymentAndNameActivityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            delegate.onPaymentOrNameChangeReturned()
        }

        updateScroll()
    }

    private val cardPaymentActivityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            delegate.onCardPaymentSuccess()
        } else {
            // RESULT_CHANGE_PAYMENT_METHOD asks to pick another payment method
            val changePaymentMethod = it.resultCode == OnlinePaymentActivity.RESULT_CHANGE_PAYMENT_METHOD

            // Every non-OK result counts as canceled, including a plain back press; only
            // RESULT_CHANGE_PAYMENT_METHOD sets changePaymentMethod to true.
            delegate.onCardPaymentCanceled(changePaymentMethod)
        }

        updateScroll()
    }

    /**
     * Zero means no scroll target is pending, so a section whose bottom is 0 is never restored.
     */
    private var verticalScrollPosition = 0

    fun launchShipping() {
        val intent = Intent(activity, DeliveryAddressActivity::class.java)

        shippingActivityLauncher.launch(intent)

        verticalScrollPosition = binding.shippingContainer.shippingContainer.bottom
    }

    fun launchPaymentMethod() {
        val intent = Intent(activity, PaymentMethodActivity::class.java)

        paymentAndNameActivityLauncher.launch(intent)

        verticalScrollPosition = binding.paymentMethodLayout.paymentContainer.bottom
    }

    fun launchCardPayment(orderId: Long, deliveryTime: Long, paymentType: String) {
        val intent = OnlinePaymentActivity.createIntent(activity, orderId, deliveryTime, paymentType)

        // No scroll position is recorded here, so this callback scrolls only if a value is still
        // pending from an earlier launch.
        cardPaymentActivityLauncher.launch(intent)
    }

    private fun updateScroll() {
        if (verticalScrollPosition > 0)   {
            // Resetting to 0 stops a later result from scrolling again unless a new launch stores
            // a position.
            binding.scroll.scrollTo(0, verticalScrollPosition)
            verticalScrollPosition = 0
        }
    }

    interface Delegate {
        fun onShippingActivityReturned()
        fun onPaymentOrNameChangeReturned()
        fun onCardPaymentCanceled(changePaymentMethod: Boolean)
        fun onCardPaymentSuccess()
    }
}
