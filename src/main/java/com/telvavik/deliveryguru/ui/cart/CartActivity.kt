/*
 * Shows the cart screen and forwards every user action to CartPresenter, which answers through the
 * CartMvpView methods. Each showCart call rebuilds the line rows and promo code rows from nothing
 * and sets every total line from the CalculatorResult, so a single call is enough to redraw the
 * screen. Row buttons pass the presenter a count worked out from the count at draw time, and the
 * screen is redrawn when the presenter loads the cart again. The order button asks the presenter
 * to validate first. Checkout then either finishes this screen or sends back a validation error to
 * show.
 */
package com.telvavik.deliveryguru.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.databinding.OrderTotalBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.isNotZero
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.math.BigDecimal

/**
 * The cart: its lines and gifts, totals, promo codes, recommendations and the button to checkout.
 */
@AndroidEntryPoint
class CartActivity : Hilt_CartActivity(), CartMvpView {

    /**
     * Moxy fills this field through the generated binder, which takes the instance from
     * providePresenter and does not construct it itself.
     */
    @InjectPresenter
    lateinit var presenter: CartPresenter

    /**
     * Takes the presenter from the activity's Hilt entry point, so its constructor dependencies
     * come from the dependency graph.
     */
    @ProvidePresenter
    fun providePresenter(): CartPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).cartActivityPresenter()

    /**
     * Looked up once in onCreate and reused by each showCart, which can run many times.
     */
    private lateinit var itemsContainer: LinearLayout
    private lateinit var promoCodesContainer: LinearLayout
    private lateinit var promoCodeEdit: EditText
    private lateinit var promoCodeError: TextView
    private lateinit var totalLayout: OrderTotalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        itemsContainer = findViewById(R.id.itemsContainer)
        promoCodesContainer = findViewById(R.id.promoCodesContainer)
        promoCodeEdit = findViewById(R.id.promoCodeEdit)
        promoCodeError = findViewById(R.id.promoCodeError)
        // Binds the price block inside activity_cart; showCart sets each total line through it.
        totalLayout = OrderTotalBinding.bind(findViewById(R.id.priceContainer))
        // When the region turns promo codes off, the entry field is hidden, but showCart still
        // lists the codes the presenter supplies.
        findViewById<View>(R.id.promoCodeLayout).isVisible = Prefs.regionSettings.promoCodesSettings.enabled
        findViewById<View>(R.id.applyPromoCodeButton).setOnClickListener {
            // Clears the old error before the new attempt. The presenter ignores blank codes, so
            // pressing apply on an empty field only clears the message.
            promoCodeError.text = ""
            presenter.applyPromoCode(promoCodeEdit.text.toString())
        }
        findViewById<View>(R.id.backToMenuButton).setOnClickListener {
            // CLEAR_TOP with SINGLE_TOP goes back to a MenuActivity already in the task, removing
            // the activities above it, instead of stacking a new menu; finish also removes the
            // cart.
            startActivity(Intent(this, MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        }
        // The button does not open checkout itself; openCheckout runs only after the presenter's
        // validation finds no blocking warning.
        findViewById<CartOrderButton>(R.id.orderButton).setOnClickListener { presenter.validateCart() }
        // Only on first creation, so recreating the activity does not put the order's lines into
        // the cart a second time.
        if (savedInstanceState == null) {
            // The -1 default and the takeIf mean a missing extra does nothing, while id 0 is still
            // repeated.
            intent.getLongExtra(PARAM_REPEAT_ORDER_ID, -1).takeIf { it >= 0 }?.let(presenter::repeatOrder)
        }
    }

    override fun getTitleResId(): Int = R.string.cart_title

    /**
     * With an empty cart, the content and the order button are hidden and emptyView is shown; the
     * rows below are still rebuilt, so no earlier rows remain.
     */
    override fun showCart(cart: Cart, result: CalculatorResult, promoCodes: List<String>, freeDeliveryFrom: BigDecimal?) {
        findViewById<View>(R.id.content).isVisible = cart.items.isNotEmpty()
        findViewById<CartOrderButton>(R.id.orderButton).apply { isVisible = cart.items.isNotEmpty() }.update()
        findViewById<View>(R.id.emptyView).isVisible = cart.items.isEmpty()
        // Clearing first stops rows from piling up across calls; items are added before gifts, so
        // gifts always come last.
        itemsContainer.removeAllViews()
        cart.items.forEach { addLine(it, false) }
        cart.gifts.forEach { addLine(it, true) }

        promoCodesContainer.removeAllViews()
        for (code in promoCodes) {
            val row = layoutInflater.inflate(R.layout.item_promo_code, promoCodesContainer, false)
            row.findViewById<TextView>(R.id.promoCode).text = code
            // Each row's listener captures its own code, so removing one code leaves the others.
            row.findViewById<View>(R.id.removePromoCodeButton).setOnClickListener { presenter.removePromoCode(code) }
            promoCodesContainer.addView(row)
        }

        // The old price, discount rows and price title are shown only when the result's discount
        // is non-zero; the old price shows itemsPrice.
        val discount = isNotZero(result.discount)
        totalLayout.priceTitle.isVisible = discount
        totalLayout.oldPrice.isVisible = discount
        totalLayout.oldPrice.text = NumberUtils.formatPriceWithCurrency(this, result.itemsPrice)
        totalLayout.discountName.isVisible = discount
        totalLayout.discountPrice.isVisible = discount
        totalLayout.discountName.text = Utils.getDiscountDescriptions(result.discountsList)
        totalLayout.discountPrice.text = Utils.getDiscountPrices(this, result.discountsList)
        // Delivery rows are hidden when the delivery price is zero; orderMessage then tells the
        // user delivery is free.
        totalLayout.deliveryPriceName.isVisible = isNotZero(result.deliveryPrice)
        totalLayout.deliveryPriceView.isVisible = isNotZero(result.deliveryPrice)
        totalLayout.deliveryPriceView.text = NumberUtils.formatPriceWithCurrency(this, result.deliveryPrice)
        // Bonus payment rows are always hidden on this screen; only expected points are shown, and
        // only when above zero.
        totalLayout.bonusPaymentName.isVisible = false
        totalLayout.bonusPayment.isVisible = false
        totalLayout.bonusExpectedName.isVisible = result.pointsExpected > 0
        totalLayout.bonusExpected.isVisible = result.pointsExpected > 0
        totalLayout.bonusExpected.text = Utils.getBonusAmount(result.pointsExpected)
        totalLayout.total.text = NumberUtils.formatPriceWithCurrency(this, result.totalPrice)
        findViewById<TextView>(R.id.orderMessage).text = orderMessage(result, freeDeliveryFrom)
    }

    /**
     * The pickup point's minimum order not yet reached, or the delivery price and how much more
     * makes delivery free.
     */
    private fun orderMessage(result: CalculatorResult, freeDeliveryFrom: BigDecimal?): String {
        val minPickup = Prefs.selectedRestaurant?.minOrderPriceForPickup
        // The first matching case wins. For delivery with an address, a delivery price of 150,
        // free delivery from 1000 and items at 700, the message gives 150 and 300. For pickup with
        // a minimum of 500 and items at 400, it names 500; at exactly 500 the check fails and, as
        // this is not delivery, the message is empty.
        return when {
            Prefs.orderDetails.shippingType == ShippingType.PICKUP && minPickup != null && result.itemsPrice < minPickup ->
                getString(R.string.cart_min_order_sum, NumberUtils.formatPriceWithCurrency(this, minPickup))
            // Any shipping type other than delivery, or delivery with no address yet, shows no
            // message.
            Prefs.orderDetails.shippingType != ShippingType.DELIVERY || Prefs.orderDetails.address == null -> ""
            !isNotZero(result.deliveryPrice) -> getString(R.string.cart_free_delivery)
            freeDeliveryFrom != null -> getString(R.string.cart_delivery_price_until_free,
                NumberUtils.formatPriceWithCurrency(this, result.deliveryPrice),
                NumberUtils.formatPriceWithCurrency(this, freeDeliveryFrom - result.itemsPrice))
            else -> getString(R.string.cart_delivery_price, NumberUtils.formatPriceWithCurrency(this, result.deliveryPrice))
        }
    }

    /**
     * Inflates one row into itemsContainer; gift tells whether it shows the count controls and
     * opens details.
     */
    private fun addLine(line: CartItem, gift: Boolean) {
        val row = layoutInflater.inflate(R.layout.item_cart, itemsContainer, false)
        row.findViewById<TextView>(R.id.title).text = line.menuItem.name
        row.findViewById<TextView>(R.id.modifiers).apply {
            text = line.modifiersDescription
            isVisible = line.modifiersDescription.isNotEmpty()
        }
        row.findViewById<TextView>(R.id.price).text = when {
            // A gift priced at zero shows the gift label. Any other line shows its single price
            // times its count, so 250 times 3 reads as 750.
            gift && !isNotZero(line.oneItemPrice) -> getString(R.string.gift_dish)
            else -> NumberUtils.formatPriceWithCurrency(this, line.oneItemPrice * BigDecimal(line.cartRecord.count))
        }
        val cartButton = row.findViewById<CartButton>(R.id.cartButton)
        val removeButton = row.findViewById<View>(R.id.removeButton)
        // Gift rows have no count or remove controls and cannot be tapped, since the listeners
        // below are set only for regular lines.
        cartButton.isVisible = !gift
        removeButton.isVisible = !gift
        if (!gift) {
            val count = line.cartRecord.count
            cartButton.setCount(count, false)
            // The plus button turns off at maxCount; the presenter also ignores counts above
            // maxCount.
            cartButton.setButton2Enabled(count < line.menuItem.maxCount)
            cartButton.setClickListener(object : CartButton.ClickListener {
                // The counts are computed from the count captured when the row was drawn; pressing
                // minus at count 1 sends 0, the same value the remove button sends.
                override fun onButtonOne() = presenter.changeCount(line, count - 1)
                override fun onMainButton() = Unit
                override fun onButtonTwo() = presenter.changeCount(line, count + 1)
            })
            removeButton.setOnClickListener { presenter.changeCount(line, 0) }
            // Opens the detail screen for this line by its cart record id.
            row.setOnClickListener { startActivity(CartItemDetailActivity.createIntent(this, line.cartRecord.id)) }
        }
        itemsContainer.addView(row)
    }

    override fun onPromoCodeApplied() {
        // A code that was applied is cleared from the field; showCart then lists it among the
        // applied codes.
        promoCodeEdit.setText("")
        promoCodeError.text = ""
    }

    override fun showPromoCodeError(e: Throwable) {
        // The error mapper turns the throwable into the text shown under the promo code field.
        promoCodeError.text = errorMapper.mapThrowable(e).description
    }

    override fun showUnavailableItems(names: List<String>) {
        // The names are joined into one snackbar text, separated by commas.
        topSnackBarManager.show(getString(R.string.cart_items_unavailable, names.joinToString()))
    }

    override fun showWarnings(messages: List<String>) {
        // All warnings go into one snackbar, one per line.
        topSnackBarManager.show(messages.joinToString("\n"))
    }

    override fun showError(e: Throwable) {
        showTopSnackBarError(e)
    }

    /**
     * Checkout answers RESULT_OK when the order is placed, and RESULT_VALIDATION_ERROR with the
     * serialized ApiException when it found the cart invalid.
     */
    override fun openCheckout() {
        // The callback receives the checkout's result code and data.
        activityResultController.startActivityForResult(Intent(this, CheckoutActivity::class.java), REQUEST_CHECKOUT) { resultCode, data ->
            when (resultCode) {
                // An order was placed, so the cart screen closes.
                RESULT_OK -> finish()
                // The exception is read back from its serialized string extra and shown as an
                // error; missing data or a missing extra shows nothing, and any other result code
                // is ignored.
                CheckoutActivity.RESULT_VALIDATION_ERROR -> data?.getStringExtra(CheckoutActivity.EXTRA_VALIDATION_EXCEPTION)
                    ?.let { showError(Utils.deserializeObject<ApiException>(it)) }
            }
        }
    }

    companion object {
        private const val PARAM_REPEAT_ORDER_ID = "PARAM_REPEAT_ORDER_ID"
        /**
         * Request code for the checkout launch above.
         */
        private const val REQUEST_CHECKOUT = 1

        /**
         * Opens the cart after putting the lines of the order into it again.
         */
        fun createRepeatOrderIntent(context: Context, orderId: Long): Intent =
            Intent(context, CartActivity::class.java)
                .putExtra(PARAM_REPEAT_ORDER_ID, orderId)
    }
}
