/*
 * Runs the checkout screen, which shows the cart lines, price totals, shipping choice, payment
 * method, desired time, comment and bonus options, and acts as the view for CheckoutPresenter. The
 * presenter pushes region, prices, cart contents, bonus models and order outcomes into the
 * override callbacks, while the user's choices are read from and written back to
 * Prefs.orderDetails. The pay button saves the comment and checks shipping, payment and time
 * locally before asking the presenter to create the order. onOrderCreated then hands off to online
 * card payment through CheckoutActivityLauncher, to Google Pay through the presenter, or straight
 * to the success screen. Sub-screens return through ActivityLauncherDelegate, which refreshes the
 * views, and server errors map to full-screen errors with their own recovery actions.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.util.Pair
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityCheckoutBinding
import com.telvavik.deliveryguru.databinding.ItemCheckoutBinding
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel
import com.telvavik.deliveryguru.ui.checkout.shipping.TimeChooseDialog
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.LocalNotificationManager
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.TopSnackbar
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.ViewUtils
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.deliveryguru.timepicker.TimeSupport
import timber.log.Timber

/**
 * Also listens for TimeChooseDialog date changes. region and showAllItems live only in this
 * instance, while every order choice is kept in Prefs.orderDetails and re-read when views refresh.
 */
@AndroidEntryPoint
class CheckoutActivity :
    Hilt_CheckoutActivity(),
    TimeChooseDialog.DateChangeListener,
    CheckoutActivityMvpView {
    /**
     * Inflated first in onCreate; every later view access goes through it, so nothing may touch it
     * before that.
     */
    private lateinit var binding: ActivityCheckoutBinding

    /**
     * Filled in by the Moxy annotation, using the instance returned from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: CheckoutPresenter

    /**
     * Found by id rather than through binding; it shows calculatorResult.totalPrice.
     */
    private lateinit var totalView: TextView

    /**
     * Bound to the oldPrice view; it shows itemsPrice and is only visible when the calculation has
     * a discount.
     */
    private lateinit var priceView: TextView

    /**
     * Shadow drawn above the price container; the keyboard callback hides it while the keyboard is
     * open.
     */
    private lateinit var bottomShadow: ShadowController
    /**
     * Opens the shipping, payment and card-payment screens and reports their results to
     * ActivityLauncherDelegate.
     */
    private lateinit var activityLauncher: CheckoutActivityLauncher
    /**
     * Null until onCurrentRegionLoaded; while null, isRestOpen returns false and desireText
     * formats the time without a region offset.
     */
    private var region: Region? = null
    /**
     * Last comment text sent to analytics; it is passed as the previous value on the next log and
     * starts as null.
     */
    private var comment: String? = null
    /**
     * False limits the item list to COLLAPSED_ITEMS_COUNT rows; toggled by the show-items button.
     */
    private var showAllItems = false

    /**
     * Builds the presenter from the Hilt entry point AppActivityComponent, so Moxy gets it from
     * the dependency graph instead of constructing it.
     */
    @ProvidePresenter
    fun providePresenter(): CheckoutPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).checkoutPresenter()

    /**
     * Order matters here: binding must exist before any view access, and bottomShadow and
     * activityLauncher must be set before the keyboard helper and click listeners that use them
     * are installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBackPressedHandler()
        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        bottomShadow = ShadowController(
            this,
            binding.totalLayout.priceContainer,
            binding.root,
            R.layout.checkout_bottom_panel_shadow,
            Gravity.TOP,
        )
        activityLauncher = CheckoutActivityLauncher(this, binding, ActivityLauncherDelegate())
        // The same call is the retry action in showCalculateError.
        presenter.updateCurrentRegion()
        initViews()
        initPeopleCountButtons()
        // Both error indicators start hidden; only validateOrder turns them on.
        showShippingError(false)
        showPaymentError(false)
        binding.paymentMethodLayout.paymentContainer.setOnClickListener {
            activityLauncher.launchPaymentMethod()
        }
        binding.timeLayout.timeContainer.setOnClickListener { showTimePicker() }
        // Saves the comment first so the presenter holds the latest text before validation and
        // order creation.
        binding.payButton.setOnClickListener {
            presenter.saveComment(getComment())
            validateOrder()
        }
        binding.peopleCountLayout.peopleCountButton.setState(false)
        // Opening checkout cancels any pending order-completion notification.
        LocalNotificationManager.getInstance().cancelOrderCompletionNotification(this)
        initCommentView()
        initMoreButton()
    }

    /**
     * The people-count row needs both the is_resturant resource flag and Prefs.personCountEnabled;
     * if either is false it stays hidden.
     */
    private fun initViews() {
        priceView = findViewById(R.id.oldPrice)
        totalView = findViewById(R.id.total)
        binding.peopleCountLayout.root.visibility =
            if (resources.getBoolean(R.bool.is_resturant) && Prefs.personCountEnabled) View.VISIBLE else View.GONE
        // The VAT line is hidden when the stored message is empty.
        binding.totalLayout.vatMessage.visibility =
            if (Prefs.vatMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.totalLayout.vatMessage.text = Prefs.vatMessage
        initRememberPaymentMethod()
    }

    /**
     * The checkbox mirrors the create-payment-binding flag in OrderDetails. Each toggle reads
     * Prefs.orderDetails, changes the flag and assigns the object back. Both links open
     * WebViewActivity with an empty first text and a URL from string resources.
     */
    private fun initRememberPaymentMethod() {
        binding.paymentMethodLayout.rememberPaymentCheckbox.isChecked =
            Prefs.orderDetails.getCreatePaymentBinding()
        binding.paymentMethodLayout.rememberPaymentCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val details = Prefs.orderDetails
            details.setCreatePaymentBinding(isChecked)
            Prefs.orderDetails = details
        }

        binding.paymentMethodLayout.licenceButton.setOnClickListener {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    "",
                    App.instance().getString(R.string.sbp_license),
                    false,
                ),
            )
        }
        binding.paymentMethodLayout.privacyPolicyButton.setOnClickListener {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    "",
                    App.instance().getString(R.string.delivery_rules_url),
                    false,
                ),
            )
        }
    }

    /**
     * Only flips the flag; the list is rebuilt in updateCartItems, which reads showAllItems. On
     * collapse the scroll jumps to the top because the content gets shorter.
     */
    private fun initMoreButton() {
        binding.showItemsButton.setOnClickListener {
            showAllItems = !showAllItems
            presenter.loadCartItems()
            if (!showAllItems) {
                binding.scroll.scrollTo(0, 0)
            }
        }
    }

    /**
     * The dialog needs a shipping type; it opens in delivery mode only for DELIVERY. The chosen
     * time comes back through onChangeDate.
     */
    private fun showTimePicker() {
        if (Prefs.orderDetails.shippingType != null) {
            TimeChooseDialog.getInstance(Prefs.orderDetails.shippingType == ShippingType.DELIVERY)
                .show(supportFragmentManager, "timeChooseDialog")
        } else {
            Toast.makeText(this, R.string.select_shipping_method, Toast.LENGTH_SHORT).show()
        }
    }

    private fun getComment(): String {
        return binding.commentEdit.text.toString()
    }

    /**
     * Every text change hands the comment to the presenter. The keyboard callback hides the pay
     * button, price container and shadow while the keyboard is open. On hide, a non-empty comment
     * is logged with the previous value: typing "A" logs (null, "A"), then "AB" logs ("A", "AB").
     */
    private fun initCommentView() {
        val helper = KeyboardHelper()
        binding.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                presenter.saveComment(getComment())
            }
        })
        helper.initialize(this, findViewById(R.id.keyboardHelper)) { shown: Boolean ->
            binding.payButton.visibility = if (!shown) View.VISIBLE else View.GONE
            binding.totalLayout.priceContainer.visibility = if (shown) View.GONE else View.VISIBLE
            bottomShadow.visible = !shown
            if (!shown) {
                if (!TextUtils.isEmpty(binding.commentEdit.text)) {
                    Analytics.logChangeOrderComment(
                        comment,
                        binding.commentEdit.text.toString(),
                    )
                    comment = binding.commentEdit.text.toString()
                }
            }
        }
    }

    /**
     * Keeps the region for isRestOpen and desireText, then sets up the time row.
     */
    override fun onCurrentRegionLoaded(region: Region) {
        this.region = region
        initOrderOnTime(region)
    }

    /**
     * With no shipping type the time row is hidden. Otherwise it shows only when the region's
     * method for that type has orderOnTime enabled. If the region has no such method, the row's
     * visibility is left unchanged.
     */
    private fun initOrderOnTime(region: Region) {
        val shippingType = Prefs.orderDetails.shippingType
        if (shippingType == null) {
            binding.timeLayout.timeContainer.visibility = View.GONE
            return
        } else {
            val shipping = region.getShippingMethod(shippingType)
            if (shipping != null) {
                val orderOnTimeEnabled = (
                    shipping.orderOnTime?.enabled == true
                    )
                binding.timeLayout.timeContainer.visibility =
                    if (orderOnTimeEnabled) View.VISIBLE else View.GONE
                binding.timeLayout.timeShipping.text = desireText()
            }
        }
    }

    /**
     * Each price update also calls updateViews, which re-reads Prefs and rewrites the comment
     * field. A total of zero or less forces the cash default; otherwise a saved
     * Prefs.paymentMethod is copied into the order details.
     */
    override fun updatePrices(calculatorResult: CalculatorResult) {
        priceView.text = NumberUtils.formatPriceWithCurrency(this, calculatorResult.itemsPrice)
        totalView.text = NumberUtils.formatPriceWithCurrency(this, calculatorResult.totalPrice)
        updateViews()
        // The title and old price only appear when there is a discount, so a plain order shows
        // just the total.
        binding.totalLayout.priceTitle.visibility =
            if (isNotZero(calculatorResult.discount)) View.VISIBLE else View.GONE
        binding.totalLayout.oldPrice.visibility =
            if (isNotZero(calculatorResult.discount)) View.VISIBLE else View.GONE

        // An empty discount string hides both the discount name and its amount.
        val discount = Utils.getDiscountPrices(this, calculatorResult.discountsList)
        binding.totalLayout.discountName.visibility = if (discount.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.totalLayout.discountPrice.visibility = if (discount.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.totalLayout.discountName.text = Utils.getDiscountDescriptions(calculatorResult.discountsList)
        binding.totalLayout.discountPrice.text = discount

        // Set from pointsExpected here; renderBonusChooseBox later overwrites it with
        // expectedBonusPoint.toString().
        binding.totalLayout.bonusExpected.text = Utils.getBonusAmount(calculatorResult.pointsExpected)
        // Delivery price rows are only updated for DELIVERY; for other types they keep whatever
        // state they had before.
        if (Prefs.orderDetails.shippingType == ShippingType.DELIVERY) {
            updateDeliveryPrice(calculatorResult)
        }

        // Example: a total fully covered by bonuses (0) selects cash even if another method was
        // saved.
        if (BigDecimal.ZERO >= calculatorResult.totalPrice) {
            setDefaultPayment()
        } else if (Prefs.paymentMethod != null) {
            val details = Prefs.orderDetails
            details.paymentMethod = Prefs.paymentMethod
            Prefs.orderDetails = details
            updatePaymentView(details)
        }
    }

    /**
     * A zero delivery price hides both the label and the value.
     */
    private fun updateDeliveryPrice(calculatorResult: CalculatorResult) {
        binding.totalLayout.deliveryPriceName.visibility =
            if (isNotZero(calculatorResult.deliveryPrice)) View.VISIBLE else View.GONE
        binding.totalLayout.deliveryPriceView.visibility =
            if (isNotZero(calculatorResult.deliveryPrice)) View.VISIBLE else View.GONE
        binding.totalLayout.deliveryPriceView.text =
            NumberUtils.formatPriceWithCurrency(this, calculatorResult.deliveryPrice)
    }

    /**
     * Looks up the payment methods for the current shipping type in Prefs.shippingMethods, using
     * DELIVERY when none is chosen, and takes the first one of type "cash". If none is listed or
     * the methods are null, it builds a local cash method with a localized name. The view is
     * updated before the details are written back.
     */
    private fun setDefaultPayment() {
        val methods = Prefs.shippingMethods
        val details = Prefs.orderDetails
        val allPayments =
            methods?.paymentMethods(details.shippingType ?: ShippingType.DELIVERY).orEmpty()
        val payment = allPayments
            .firstOrNull { it.type == "cash" }
            ?: PaymentMethod("cash", getString(R.string.payment_cash))

        details.paymentMethod = payment
        updatePaymentView(details)
        Prefs.orderDetails = details
    }

    /**
     * The more button appears only above COLLAPSED_ITEMS_COUNT. Items and gifts share one row
     * budget, and regular items use it first. Example: a budget of 2 with one entry in cart.items
     * shows that item and the first gift.
     */
    override fun updateCartItems(cart: Cart) {
        binding.showItemsButton.setText(
            if (showAllItems) R.string.hide_order_details else R.string.show_all_items,
        )
        binding.showItemsButton.visibility =
            if (cart.itemsCount() > COLLAPSED_ITEMS_COUNT) View.VISIBLE else View.GONE

        // Clears old rows and dividers so repeated calls don't stack duplicates.
        binding.itemsContainer.removeAllViews()
        var count = if (showAllItems) {
            cart.itemsCount()
        } else {
            min(cart.itemsCount(), COLLAPSED_ITEMS_COUNT)
        }
        for (cartItem in cart.items) {
            if (count <= 0) break
            count--
            addItem(cartItem, false)
        }
        for (gift in cart.gifts) {
            if (count <= 0) break
            count--
            addItem(gift, true)
        }
    }

    /**
     * Each call adds one row and one divider to itemsContainer. The row is inflated without
     * attaching and then added explicitly.
     */
    private fun addItem(item: CartItem, isGift: Boolean) {
        val itemBinding = ItemCheckoutBinding.inflate(layoutInflater, binding.itemsContainer, false)
        binding.itemsContainer.addView(itemBinding.root)

        itemBinding.title.text = item.menuItem.name
        if (item.menuItem.hasModifiers()) {
            itemBinding.modifiers.text = item.modifiersDescription
        } else {
            itemBinding.modifiers.visibility = View.GONE
            val params = itemBinding.price.layoutParams as LinearLayout.LayoutParams
            params.topMargin = 0
            params.gravity = Gravity.CENTER_VERTICAL
            itemBinding.price.layoutParams = params

            val textParams = itemBinding.textContainer.layoutParams as LinearLayout.LayoutParams
            textParams.topMargin = 0
            textParams.bottomMargin = 0
            itemBinding.textContainer.layoutParams = textParams
        }

        // Example: count 2 at a unit price of 150 shows "2 × " plus the formatted 150; a zero unit
        // price shows just "2".
        if (isNotZero(item.oneItemPrice)) {
            itemBinding.price.text =
                item.cartRecord.count.toString() + " × " +
                NumberUtils.formatPriceWithCurrency(this, item.oneItemPrice)
        } else {
            itemBinding.price.text = item.cartRecord.count.toString()
        }
        // The label shows only for gifts; it reads gift_dish for a zero price and promo_dish
        // otherwise.
        itemBinding.giftItem.visibility = if (isGift) View.VISIBLE else View.GONE
        itemBinding.giftItem.setText(if (isZero(item.oneItemPrice)) R.string.gift_dish else R.string.promo_dish)
        layoutInflater.inflate(R.layout.standard_divider, binding.itemsContainer, true)
    }

    /**
     * Refreshes shipping, payment, people count and comment from the current Prefs.orderDetails.
     * Setting the text fires the watcher, which saves the same comment again, and the cursor then
     * moves to the end.
     */
    private fun updateViews() {
        val details = Prefs.orderDetails
        updateShippingView(details)
        updatePaymentView(details)
        updatePeopleCountView(details)
        binding.commentEdit.setText(details.comment)
        binding.commentEdit.setSelection(binding.commentEdit.length())
    }

    /**
     * Formats used points, available points and percentage into one checkbox label. The toggle
     * listener is attached only when usedBonusPoints is above 0. The checkbox shows only when the
     * available points are positive, and the no-points message only when they are exactly 0f.
     */
    override fun renderBonusChooseBox(bonusModel: CheckoutBonusModel) {
        val usedBonusPoints = NumberUtils.formatBonus(bonusModel.usedBonusPoints)
        val amountBonusPoints = NumberUtils.formatBonus(bonusModel.amountBonusPoint)
        val percentageOfOrder = NumberUtils.formatBonus(bonusModel.percentageOfOrder)
        val text = resources.getString(
            R.string.bonus_box_formatted,
            usedBonusPoints,
            amountBonusPoints,
            percentageOfOrder,
        )
        if (bonusModel.bonusEnabled) {
            binding.bonusLayout.checkBonus.isChecked = bonusModel.isUsed
            if (bonusModel.usedBonusPoints > 0) {
                binding.bonusLayout.checkBonus.setOnCheckedChangeListener { _, isChecked: Boolean ->
                    presenter.changeBonusChecked(isChecked)
                }
            }
            binding.bonusLayout.bonusBoxContainer.visibility = View.VISIBLE
            binding.bonusLayout.checkBonus.text = text
            binding.bonusLayout.checkBonus.visibility =
                if (bonusModel.amountBonusPoint > 0) View.VISIBLE else View.GONE
            binding.bonusLayout.noBonusPointsMessage.visibility =
                if (bonusModel.amountBonusPoint == 0f) View.VISIBLE else View.GONE
            // Both expected-bonus rows hide unless expectedBonusPoint is positive.
            binding.totalLayout.bonusExpected.visibility =
                if (bonusModel.expectedBonusPoint > 0) View.VISIBLE else View.GONE
            binding.totalLayout.bonusExpectedName.visibility =
                if (bonusModel.expectedBonusPoint > 0) View.VISIBLE else View.GONE
            binding.totalLayout.bonusExpected.text = bonusModel.expectedBonusPoint.toString()
        } else {
            binding.bonusLayout.checkBonus.visibility = View.GONE
            binding.bonusLayout.bonusBoxContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the used points negated: 150 used points are passed as -150 to getBonusAmount. Both
     * rows hide when bonuses are not used.
     */
    override fun renderBonusPayment(bonusModel: CheckoutBonusModel) {
        val visibility = if (bonusModel.isUsed) View.VISIBLE else View.GONE
        binding.totalLayout.bonusPayment.text = Utils.getBonusAmount(-bonusModel.usedBonusPoints)
        binding.totalLayout.bonusPayment.visibility = visibility
        binding.totalLayout.bonusPaymentName.visibility = visibility
    }

    /**
     * Does nothing when no shipping type is chosen, leaving the row in its XML state.
     */
    private fun updateShippingView(orderDetails: OrderDetails) {
        if (orderDetails.shippingType == ShippingType.DELIVERY) {
            updateDeliveryView(orderDetails)
        } else if (orderDetails.shippingType == ShippingType.PICKUP) {
            updatePickupView(orderDetails)
        }
    }

    /**
     * A tap opens the shipping screen; when it returns, onShippingActivityReturned clears the
     * desired time. The address comment hides when it is null or empty.
     */
    private fun updateDeliveryView(orderDetails: OrderDetails) {
        binding.shippingContainer.shippingContainer.setOnClickListener {
            activityLauncher.launchShipping()
        }
        showShippingError(false)
        binding.shippingContainer.shippingRightArrow.visibility = View.VISIBLE
        binding.shippingContainer.shippingMethodView.setText(R.string.delivery)
        binding.shippingContainer.addressContainer.visibility = View.VISIBLE
        binding.shippingContainer.pickupPointContainer.visibility = View.GONE
        binding.shippingContainer.addressView.text = orderDetails.address?.getAddressString(this)

        binding.shippingContainer.addressComment.visibility =
            if (TextUtils.isEmpty(orderDetails.address?.comment)) View.GONE else View.VISIBLE
        binding.shippingContainer.addressComment.text = orderDetails.address?.comment
    }

    /**
     * A tap asks for confirmation before opening SelectOrderTypeActivity instead of the shipping
     * screen. The right arrow's visibility is not changed here.
     */
    private fun updatePickupView(orderDetails: OrderDetails) {
        binding.shippingContainer.shippingContainer.setOnClickListener {
            showAddressChangeConfirmationDialog()
        }
        showShippingError(false)
        binding.shippingContainer.shippingMethodView.setText(R.string.pickup)
        binding.shippingContainer.pickupPointContainer.visibility = View.VISIBLE
        binding.shippingContainer.addressContainer.visibility = View.GONE
        binding.shippingContainer.pickupPointAddress.text = orderDetails.pickupPoint?.name
        binding.shippingContainer.pickupPointSubtitle.text = orderDetails.pickupPoint?.landmark
    }

    private fun showShippingError(show: Boolean) {
        binding.shippingContainer.shippingErrorIcon.visibility = if (show) View.VISIBLE else View.GONE
        binding.shippingContainer.shippingErrorText.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showPaymentError(show: Boolean) {
        binding.paymentMethodLayout.paymentErrorIcon.visibility = if (show) View.VISIBLE else View.GONE
        binding.paymentMethodLayout.paymentErrorText.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Retry re-runs the region update, the same first step as onCreate.
     */
    override fun showCalculateError() {
        FullScreenErrorBuilder(this)
            .setTitle(R.string.error_unknown_calc)
            .setDescription(R.string.error_unknown_description)
            .setMainButton(R.string.retry) { presenter.updateCurrentRegion() }
            .show(this)
    }

    /**
     * paymentDetailInfo is hidden first, and only the cash branch shows it again. The SBP extras
     * (remember checkbox, licence, privacy, padding) appear only for "sbp" with no saved
     * sbpBinding. The pay button reads "send" except for online_card and sbp, which set "pay".
     * With no method, only the placeholder text is set.
     */
    private fun updatePaymentView(orderDetails: OrderDetails) {
        val paymentMethod = orderDetails.paymentMethod
        binding.paymentMethodLayout.paymentDetailInfo.visibility = View.GONE
        binding.paymentMethodLayout.rememberPaymentCheckbox.visibility =
            if (paymentMethod?.type == "sbp" && orderDetails.sbpBinding == null) View.VISIBLE else View.GONE
        binding.paymentMethodLayout.licenceButton.visibility =
            if (paymentMethod?.type == "sbp" && orderDetails.sbpBinding == null) View.VISIBLE else View.GONE
        binding.paymentMethodLayout.privacyPolicyButton.visibility =
            if (paymentMethod?.type == "sbp" && orderDetails.sbpBinding == null) View.VISIBLE else View.GONE
        binding.paymentMethodLayout.rememberPadding.visibility =
            if (paymentMethod?.type == "sbp" && orderDetails.sbpBinding == null) View.VISIBLE else View.GONE
        binding.paymentMethodLayout.rememberPaymentCheckbox.isChecked = orderDetails.getCreatePaymentBinding()
        if (paymentMethod == null) {
            binding.paymentMethodLayout.paymentMethod.setText(R.string.payment_method)
            binding.paymentMethodLayout.paymentView.visibility = View.VISIBLE
        } else {
            showPaymentError(false)
            binding.payButton.text = getString(R.string.send)
            binding.paymentMethodLayout.paymentMethod.text = paymentMethod.name
            // A type not listed here shows only its name and leaves both payment views as they
            // were.
            when (paymentMethod.type) {
                "cash" -> {
                    binding.paymentMethodLayout.paymentView.visibility = View.VISIBLE
                    binding.paymentMethodLayout.googlePayView.visibility = View.GONE
                    setChange(orderDetails)
                }

                "online_card" -> {
                    binding.paymentMethodLayout.paymentView.visibility = View.VISIBLE
                    binding.paymentMethodLayout.googlePayView.visibility = View.GONE
                    binding.payButton.text = getString(R.string.pay)
                    // A saved card or SBP binding replaces the method name with its label.
                    orderDetails.card?.let {
                        binding.paymentMethodLayout.paymentMethod.text = it.label
                    }
                }

                "sbp" -> {
                    binding.paymentMethodLayout.paymentView.visibility = View.VISIBLE
                    binding.paymentMethodLayout.googlePayView.visibility = View.GONE
                    binding.payButton.text = getString(R.string.pay)
                    orderDetails.sbpBinding?.let {
                        binding.paymentMethodLayout.paymentMethod.text = it.label
                    }
                }

                "google_pay" -> {
                    binding.paymentMethodLayout.paymentView.visibility = View.GONE
                    binding.paymentMethodLayout.googlePayView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With no changeFor set it shows the hint; otherwise it shows changeFor.toString() formatted
     * as a price, e.g. 5000 becomes the formatted 5000 inside change_for.
     */
    private fun setChange(orderDetails: OrderDetails) {
        binding.paymentMethodLayout.paymentDetailInfo.visibility = View.VISIBLE
        if (orderDetails.changeFor == null) {
            binding.paymentMethodLayout.paymentDetailInfo.setText(R.string.change_hint)
        } else {
            binding.paymentMethodLayout.paymentDetailInfo.text = getString(
                R.string.change_for,
                NumberUtils.formatPriceWithCurrency(this, orderDetails.changeFor.toString()),
            )
        }
    }

    /**
     * Minus is enabled only above 1 and plus only below 99, which keeps the count within 1..99.
     */
    private fun updatePeopleCountView(orderDetails: OrderDetails) {
        binding.peopleCountLayout.peopleCountButton.setCount(orderDetails.peopleCount)
        binding.peopleCountLayout.peopleCountButton.setButton1Enabled(orderDetails.peopleCount > 1)
        binding.peopleCountLayout.peopleCountButton.setButton2Enabled(orderDetails.peopleCount < 99)
    }

    /**
     * Each button reads Prefs.orderDetails, changes peopleCount by one, writes it back and
     * redraws. The bounds rely on the enabled state set in updatePeopleCountView.
     */
    private fun initPeopleCountButtons() {
        binding.peopleCountLayout.peopleCountButton.setClickListener(
            object : CartButton.ClickListener {
                override fun onButtonOne() {
                    val details = Prefs.orderDetails
                    details.peopleCount -= 1
                    Prefs.orderDetails = details
                    updatePeopleCountView(details)
                }

                override fun onMainButton() {}
                override fun onButtonTwo() {
                    val details = Prefs.orderDetails
                    details.peopleCount += 1
                    Prefs.orderDetails = details
                    updatePeopleCountView(details)
                }
            },
        )
    }

    override fun renderGPayDisable() {
        TopSnackbar(this, binding.appBarLayout.toolbar)
            .setMessage(R.string.android_pay_not_available)
            .show()
    }

    /**
     * Collects every failing check instead of stopping at the first, so all indicators show at
     * once and the analytics event lists each name. The order is created only when the list is
     * empty. The invalid-time style is not reset here.
     */
    private fun validateOrder() {
        val errors = ArrayList<String>()
        val orderDetails = Prefs.orderDetails
        if (orderDetails.shippingType == null) {
            showShippingError(true)
            errors.add("delivery")
        }
        if (orderDetails.paymentMethod == null) {
            showPaymentError(true)
            errors.add("payment")
        }
        if (!isDeliveryTimeValid) {
            ViewUtils.setTextAppearance(binding.timeLayout.timeShipping, R.style.CheckoutInvalidTimeText)
            errors.add("delivery time")
        }
        if (errors.isEmpty()) {
            presenter.createOrder()
        } else {
            Analytics.logGetFormValidationError(errors)
        }
    }

    /**
     * Invalid only when the selected method supports ordering on time, the restaurant is closed
     * and no desired time is set. Example: at night with orderOnTime enabled and desiredAt null,
     * the result is false. With a null region or no shipping type it is true.
     */
    private val isDeliveryTimeValid: Boolean
        get() {
            val shippingType = Prefs.orderDetails.shippingType
            if (shippingType != null) {
                val startupShippingMethod =
                    region?.getShippingMethod(shippingType)
                val orderOnTime = startupShippingMethod?.orderOnTime
                if (orderOnTime != null &&
                    orderOnTime.enabled &&
                    !isRestOpen &&
                    Prefs.orderDetails.desiredAt == null
                ) {
                    return false
                }
            }
            return true
        }

    /**
     * Delivery orders with no desired time carry the address's delivery time to the next screen;
     * all others pass 0. isOnlinePayment is checked before "google_pay", so a method matching both
     * goes to the card launcher. The !! requires online methods to have a type.
     */
    override fun onOrderCreated(order: Order, desiredAt: Long?) {
        val address = Prefs.orderDetails.address

        val deliveryTime =
            if (order.shippingMethod?.type == ShippingType.DELIVERY && desiredAt == null && address != null) {
                address.deliveryTime
            } else {
                0L
            }
        val paymentMethod = order.paymentMethod
        if (paymentMethod != null && paymentMethod.isOnlinePayment) {
            activityLauncher.launchCardPayment(order.id, deliveryTime, paymentMethod.type!!)
        } else if (paymentMethod?.type == "google_pay") {
            presenter.payByGoogle()
        } else {
            onPaySuccess(order, deliveryTime)
        }
    }

    /**
     * Opens the success screen, then finishes with RESULT_OK so the caller sees a completed order.
     */
    override fun onPaySuccess(order: Order, deliveryTime: Long) {
        startActivity(
            CheckoutSuccessActivity.createIntent(
                this,
                order.id,
                deliveryTime,
            ),
        )
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Anything other than ApiException is ignored. CLOSED and INCORRECT_DESIRED_AT also trigger a
     * startup refresh before the error is shown; INCORRECT_DESIRED_AT then falls to the generic
     * screen.
     */
    override fun onOrderCreationError(e: Throwable) {
        if (e !is ApiException) return

        val errors = setOf(
            ApiError.CLOSED,
            ApiError.INCORRECT_DESIRED_AT,
        )
        if (errors.contains(e.error)) {
            presenter.updateStartup()
        }

        when (e.error) {
            // An expired cart is re-validated instead of showing an error screen.
            ApiError.CART_EXPIRED -> {
                presenter.validateCart()
            }

            ApiError.CHANGE_GEO_ZONE -> {
                errorsController.showFullScreenError(e) {
                    presenter.reloadCalculator()
                }
            }

            // Retry refreshes the total data and reloads the items, so the new sum is shown before
            // paying again.
            ApiError.TOTAL_SUM_CHANGED -> {
                errorsController.showFullScreenError(e) {
                    presenter.updateDataOnTotalSumChanged()
                    presenter.loadCartItems()
                }
            }

            // Same map action as INCORRECT_RESTAURANT except the third argument is false here and
            // true there.
            ApiError.GEO_ZONE_NOT_FOUND -> {
                val button = getString(R.string.back_to_map)
                errorsController.showFullScreenError(e, button, false) {
                    startActivity(SelectOrderTypeActivity.createIntent(this, true))
                    Analytics.logMapOpened("checkout")
                }
            }

            ApiError.CLOSED -> {
                val button = getString(R.string.back_to_menu)
                errorsController.showFullScreenError(e, button, false) {
                    val intent = Intent(this, MenuActivity::class.java)
                    showNextActivity(intent)
                }
            }

            ApiError.CART_HAS_DELETED_ITEMS -> {
                val button = getString(R.string.ok)
                errorsController.showFullScreenError(e, button, false) {
                    presenter.clearDeletedItems()
                }
            }

            // Requests a calculator reload and closes checkout, returning to the cart.
            ApiError.INSUFFICIENT_TOTAL_SUM -> {
                val button = getString(R.string.back_to_the_cart)
                errorsController.showFullScreenError(e, button, false) {
                    presenter.requestCalculatorReload()
                    finish()
                }
            }

            ApiError.INCORRECT_RESTAURANT -> {
                val button = getString(R.string.back_to_map)
                errorsController.showFullScreenError(e, button, true) {
                    startActivity(
                        SelectOrderTypeActivity.createIntent(
                            this,
                            true,
                        ),
                    )
                    Analytics.logMapOpened("checkout")
                }
            }

            else -> {
                errorsController.showFullScreenError(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        unblockUi()
    }

    /**
     * Saves the comment before the screen leaves the foreground, so text typed before a switch is
     * handed to the presenter.
     */
    override fun onPause() {
        presenter.saveComment(getComment())
        super.onPause()
    }

    /**
     * Only tells the user that the cart was revalidated.
     */
    override fun onCartValidationResult(response: CartValidationResponse) {
        TopSnackbar(this, binding.appBarLayout.toolbar)
            .setMessage(R.string.cart_has_been_revalidated)
            .show()
    }

    /**
     * An ApiException is serialized into the result extra under RESULT_VALIDATION_ERROR for the
     * caller. Other errors just finish without setting a result here.
     */
    override fun onCartValidationError(e: Throwable) {
        if (e is ApiException) {
            val data = Intent()
                .putExtra(
                    EXTRA_VALIDATION_EXCEPTION,
                    Utils.serializeObject(e),
                )
            setResult(RESULT_VALIDATION_ERROR, data)
        }
        finish()
    }

    /**
     * Registered as enabled in onCreate, so back always closes checkout and logs the close event.
     */
    private fun setBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, true) {
            finish()
            Analytics.logCheckoutClosed()
        }
    }

    /**
     * desiredAt is stored in seconds, e.g. 1000 becomes 1,000,000 ms. A region's utcOffset in
     * seconds becomes a fixed zone, e.g. 10800 gives +03:00; without a region the default zone is
     * kept. The output is "<short weekday>, dd <month>" plus "HH:mm".
     */
    private fun desireText(): String {
        val desiredAt = Prefs.orderDetails.desiredAt
        if (desiredAt != null) {
            // desiredAt is stored in seconds
            var dateTime = DateTime(desiredAt * 1000)
            if (region != null) {
                dateTime = dateTime.withZone(
                    DateTimeZone.forOffsetMillis(TimeUnit.SECONDS.toMillis(region!!.utcOffset).toInt()),
                )
            }
            val locale = Locale.getDefault()
            return getString(
                R.string.delivery_date_time_value,
                (
                    dateTime.dayOfWeek().getAsShortText(locale) + dateTime.toString(
                        ", dd ",
                    ) + dateTime.monthOfYear().getAsText(locale)
                    ),

                dateTime.toString("HH:mm"),

            )
        } else {
            // With no desired time: open means "as soon as", with minutes when known; closed asks
            // the user to pick a time.
            return if (isRestOpen) {
                val timeToDeliver =
                    if (Prefs.orderDetails.shippingType === ShippingType.DELIVERY) {
                        // Delivery minutes come from the address delivery time in milliseconds,
                        // e.g. 2,700,000 gives 45. Pickup uses pickupTimeMinutes, and a missing
                        // value counts as 0 and gives the plain text.
                        TimeUnit.MILLISECONDS.toMinutes(
                            (
                                Prefs.orderAddress?.deliveryTime ?: 0L
                                ),
                        ).toInt()
                    } else {
                        (Prefs.selectedRestaurant?.pickupTimeMinutes ?: 0)
                    }
                if (timeToDeliver == 0) {
                    getString(R.string.as_soon_as)
                } else {
                    getString(R.string.as_soon_as_with_time, timeToDeliver)
                }
            } else {
                getString(R.string.select_time)
            }
        }
    }

    /**
     * False while region is null. With a shipping type, it checks that type's working hours for
     * today's weekday in region time, not the loop variable's, and a region with no shipping
     * methods yields false. Without a type, any method working now counts as open.
     */
    private val isRestOpen: Boolean
        get() {
            if (region == null) return false

            val orderShippingType = Prefs.orderDetails.shippingType
            if (orderShippingType != null) {
                val currentTime = Utils.getCorrectCurrentTime(region!!.utcOffset)
                val dayOfWeek = currentTime.dayOfWeek
                Timber.d(
                    "Current calculated time: %s; day of week: %d",
                    currentTime.toString(),
                    dayOfWeek,
                )

                for (method in region?.shippingMethods.orEmpty()) {
                    val workingHour =
                        Prefs.orderDetails.shippingType
                            ?.let {
                                region?.getShippingMethod(it)?.workingHoursMap()
                                    ?.get(dayOfWeek)
                            }
                    if (workingHour != null && (workingHour.isWorking(currentTime))) {
                        return true
                    }
                }
                return false
            } else {
                val currentTime = Utils.getCorrectCurrentTime(region!!.utcOffset)
                val dayOfWeek = currentTime.dayOfWeek
                Timber.d(
                    "Current calculated time: %s; day of week: %d",
                    currentTime.toString(),
                    dayOfWeek,
                )

                for (method in region?.shippingMethods.orEmpty()) {
                    val workingHour = method.workingHoursMap()[dayOfWeek]
                    if (workingHour != null && workingHour.isWorking(currentTime)) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Clears the desired time and refreshes the label; used when the shipping screen returns.
     */
    private fun resetDesire() {
        val orderDetails = Prefs.orderDetails
        orderDetails.desiredAt = null
        Prefs.orderDetails = orderDetails
        binding.timeLayout.timeShipping.text = desireText()
    }

    /**
     * A second value equal to TimeSupport.EMPTY_STAMP means reset and clears desiredAt. Otherwise
     * the millis are stored as whole seconds, e.g. 90,500 ms becomes 90 through integer division.
     */
    override fun onChangeDate(time: Pair<DateTime, DateTime>) {
        val resetClick = (time.second == DateTime(TimeSupport.EMPTY_STAMP))
        val orderDetails = Prefs.orderDetails
        if (!resetClick) {
            val orderDate = time.second
            orderDetails.desiredAt = orderDate.millis / 1000
        } else {
            orderDetails.desiredAt = null
        }
        Prefs.orderDetails = orderDetails
        binding.timeLayout.timeShipping.text = desireText()
    }

    override fun getTitleResId(): Int = R.string.checkout_title

    /**
     * Cancel only closes the dialog; continue opens the order-type map and logs that it was opened
     * from checkout.
     */
    private fun showAddressChangeConfirmationDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_moon)
                .setTitle(R.string.address_change_confirmation)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.continue_word) {
                    startActivity(SelectOrderTypeActivity.createIntent(this, true))
                    Analytics.logMapOpened("checkout")
                }
                .build(),
        )
    }

    /**
     * After deleted items are cleared, the user goes back to the menu.
     */
    override fun deletedItemsRemoved() {
        val intent = Intent(this, MenuActivity::class.java)
        showNextActivity(intent)
    }

    /**
     * The empty text fires the watcher, which also hands an empty comment to the presenter.
     */
    override fun clearComment() {
        binding.commentEdit.setText("")
    }

    override fun onError(e: Throwable) {
        errorsController.showFullScreenError(e)
    }

    /**
     * The message depends on whether promo codes are affected. Cancel asks the presenter to update
     * the bonus points, and continue confirms with true.
     */
    override fun showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes: Boolean) {
        val message = if (hasPromoCodes) {
            R.string.bonus_points_confirmation_with_promo_codes
        } else {
            R.string.bonus_points_confirmation_only_discounts
        }
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_sale_triangle)
                .setMessage(message)
                .addButton(R.string.dialog_cancel) { presenter.updateBonusesPoints() }
                .addButton(R.string.continue_word) { presenter.changeBonusPointsConfirmed(true) }
                .build(),
        )
    }

    /**
     * Maps sub-screen results to view updates. A shipping change also clears the desired time,
     * since the time was chosen for the old method.
     */
    private inner class ActivityLauncherDelegate : CheckoutActivityLauncher.Delegate {
        override fun onShippingActivityReturned() {
            resetDesire()
            updateViews()
        }

        override fun onPaymentOrNameChangeReturned() {
            updateViews()
        }

        /**
         * A paid order finishes checkout with RESULT_OK, the same as onPaySuccess.
         */
        override fun onCardPaymentSuccess() {
            setResult(RESULT_OK)
            finish()
        }

        /**
         * Clears the payment method so the user must choose again, and opens the picker when
         * asked.
         */
        override fun onCardPaymentCanceled(changePaymentMethod: Boolean) {
            val details = Prefs.orderDetails
            details.paymentMethod = null
            Prefs.orderDetails = details
            updateViews()
            if (changePaymentMethod) {
                activityLauncher.launchPaymentMethod()
            }
        }
    }

    companion object {
        private const val REQUEST_SELECT_SHIPPING = 0
        private const val REQUEST_SELECT_PAYMENT = 1
        private const val REQUEST_CHANGE_NAME = 2
        private const val REQUEST_CARD_PAYMENT = 4

        /**
         * Key and result code read by the caller after a cart validation failure.
         * RESULT_FIRST_USER keeps this code apart from RESULT_OK and RESULT_CANCELED.
         */
        const val EXTRA_VALIDATION_EXCEPTION: String = "EXTRA_VALIDATION_EXCEPTION"

        const val RESULT_VALIDATION_ERROR: Int = Activity.RESULT_FIRST_USER

        /**
         * Rows shown while collapsed, and the item count above which the show-items button
         * appears.
         */
        private const val COLLAPSED_ITEMS_COUNT = 2
    }
}
