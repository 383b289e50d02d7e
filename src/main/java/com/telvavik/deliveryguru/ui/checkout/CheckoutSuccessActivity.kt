/*
 * Confirmation screen for a placed order, opened through createIntent with the order id and an
 * optional delivery time. On first creation it asks the presenter for the region and the order.
 * The view state records onDataLoaded, so a recreated activity is filled again from that recording
 * without a second load. onDataLoaded fills in the order number, the expected-time text and the
 * region phone. The buttons lead to the order screen or back to the menu.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.TimeUnit

/**
 * Shown once an order is placed (and paid, when paid online): its number, the expected time and
 * the region's phone, with a way to the order and one back to the menu. The cart is emptied.
 */
@AndroidEntryPoint
class CheckoutSuccessActivity : Hilt_CheckoutSuccessActivity(), CheckoutSuccessMvpView {

    @InjectPresenter
    lateinit var presenter: CheckoutSuccessPresenter

    @ProvidePresenter
    fun providePresenter(): CheckoutSuccessPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).checkoutSuccessPresenter()

    /**
     * Read from the intent each time; a missing extra gives 0.
     */
    private val orderId get() = intent.getLongExtra(PARAM_ORDER_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_success)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Runs on every onCreate, including after recreation.
        cartManager.clearCart()
        findViewById<View>(R.id.orderButton).setOnClickListener {
            startActivity(OrderActivity.createIntent(this, orderId))
            // Finishing removes this screen, so Back from the order does not return to it.
            finish()
        }
        findViewById<View>(R.id.menuButton).setOnClickListener { showNextActivity(Intent(this, MenuActivity::class.java)) }
        // After recreation, the restored presenter's recorded onDataLoaded fills the views
        // instead.
        if (savedInstanceState == null) presenter.loadData(orderId)
    }

    override fun onDataLoaded(region: Region, order: Order) {
        findViewById<TextView>(R.id.orderNumberView).text = getString(R.string.order_number, order.number)
        // Positive values take precedence over the order's own times: 2 700 000 ms shows as 45
        // minutes.
        val deliveryTime = intent.getLongExtra(PARAM_DELIVERY_TIME, 0)
        // The server's expected time is used, falling back to the desired one.
        val expectedAt = order.expectedAt() ?: order.desiredAt()
        findViewById<TextView>(R.id.expectedTimeView).text = when {
            deliveryTime > 0 -> getString(R.string.as_soon_as_with_time, TimeUnit.MILLISECONDS.toMinutes(deliveryTime).toInt())
            expectedAt != null -> getString(
                if (order.shippingMethod?.type == ShippingType.DELIVERY) R.string.expected_time_delivery else R.string.expected_time_pickup,
                Utils.formatOrderDateFirstTime(expectedAt),
            )
            else -> ""
        }
        val contacts = findViewById<TextView>(R.id.contactsView)
        // Hidden when the region has no phone; the text and click handler are still set.
        contacts.visibility = if (region.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        contacts.text = getString(R.string.region_contacts, region.phone)
        contacts.setOnClickListener { Utils.startDialActivity(this, region.phone) }
    }

    override fun getTitleResId(): Int = R.string.checkout_success_title

    companion object {
        /**
         * Keys shared by createIntent and the reads in this activity.
         */
        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_DELIVERY_TIME = "PARAM_DELIVERY_TIME"

        /**
         * @param deliveryTime the expected delivery time in ms, or 0 when none is known
         */
        fun createIntent(context: Context, orderId: Long, deliveryTime: Long): Intent =
            Intent(context, CheckoutSuccessActivity::class.java)
                .putExtra(PARAM_ORDER_ID, orderId)
                .putExtra(PARAM_DELIVERY_TIME, deliveryTime)
    }
}
