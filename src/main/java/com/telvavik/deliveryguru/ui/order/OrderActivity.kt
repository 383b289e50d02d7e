/*
 * Shows one order by id. The id and the active-orders flag come from the launching intent and go
 * to the presenter. The presenter answers through the OrderMvpView callbacks, and onDataLoaded
 * fills the price, items, time, shipping, payment, contact, comment and progress-step sections
 * from the returned order, region and profile. The order and the user's total order count are kept
 * in fields so later repeat, delete and analytics actions can use them; the delete action does
 * nothing until an order has loaded. A main-thread handler hides the cancel button once the
 * region's cancellation period has passed since the order's last update.
 */
package com.telvavik.deliveryguru.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityOrderBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.orders.OrderUtil
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.getLongOrNull
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class OrderActivity : Hilt_OrderActivity(), OrderMvpView {

    @InjectPresenter
    lateinit var presenter: OrderPresenter

    /**
     * The MVP library calls this to create the presenter field above. It takes the presenter from
     * the Hilt activity entry point instead of constructing one here.
     */
    @ProvidePresenter
    fun providePresenter() = EntryPointAccessors.fromActivity(
        this,
        AppActivityComponent::class.java
    ).orderPresenter()

    private lateinit var viewStateManager: ViewStateManager
    private lateinit var binding: ActivityOrderBinding

    /**
     * Null until onDataLoaded runs. Menu and presenter callbacks that may arrive earlier check it
     * before use.
     */
    private var order: Order? = null
    /**
     * Millisecond span, because setupCancelButtonTimer compares it with a difference of
     * System.currentTimeMillis values. onDataLoaded must set it before it calls
     * setupCancelButtonTimer.
     */
    private var orderCancelPeriod: Long = 0L

    /**
     * Only passed to the repeat and cancel analytics events.
     */
    private var totalOrdersCount = 0
    /** Hides the cancel button when the cancellation period ends; cleared when the screen is destroyed. */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The binding must be inflated and set before ViewStateManager wraps its containers. loadData
     * runs last, so that the presenter's callbacks find every view ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewStateManager = ViewStateManager(binding.contentContainer, binding.content)

        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        TextViewCompat.setCompoundDrawableTintList(
            binding.shippingContainer.shippingMethod,
            ContextCompat.getColorStateList(this, R.color.DefaultIconColor)
        )

        binding.contactLayout.contactIcon.imageTintList =
            ContextCompat.getColorStateList(this, R.color.DefaultIconColor)

        // The people-count row appears only in builds flagged as restaurants and only when the
        // preference also enables it. Its divider follows the same rule.
        val isRestaurant = resources.getBoolean(R.bool.is_resturant)
        val peopleCountEnabled = isRestaurant && Prefs.personCountEnabled
        binding.peopleCountLayout.visibility = if (peopleCountEnabled) View.VISIBLE else View.GONE
        binding.peopleCountDivider.root.visibility = if (peopleCountEnabled) View.VISIBLE else View.GONE

        // The VAT note is shown only for a non-empty preference string.
        binding.priceContainer.vatMessage.visibility =
            if (Prefs.vatMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.priceContainer.vatMessage.text = Prefs.vatMessage

        binding.notificationsDisabledMessage.setOnClickListener {
            showEnableNotificationsDialog()
        }

        loadData()
    }

    /**
     * Checked on every resume rather than once, so the banner disappears after the user turns
     * notifications on in system settings and comes back.
     */
    override fun onResume() {
        super.onResume()
        binding.notificationsDisabledMessage.visibility =
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * Drops the pending hide-cancel-button callback so that it cannot run against this screen's
     * views after destruction.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun loadData() {
        // Both throws fire only when the intent has no extras at all. If extras exist without the
        // flag, getBoolean yields false. createIntent always puts both keys.
        val orderId = intent.extras?.getLongOrNull(PARAM_ORDER_ID) ?: throw IllegalStateException()
        val fromActiveOrders =
            intent.extras?.getBoolean(PARAM_FROM_ACTIVE_ORDERS) ?: throw IllegalStateException()
        presenter.loadData(orderId, fromActiveOrders)
    }

    /**
     * The presenter's answer to checkAllItemsDeleted, triggered by the repeat button. When none of
     * the order's items are still available, it shows a message and stays here. Otherwise it logs
     * the repeat and opens the cart prefilled from this order's id.
     */
    override fun onItemsDeletedChecked(allItemsDeleted: Boolean) {
        order ?: return
        if (allItemsDeleted) {
            val message = getString(R.string.no_local_items_present)
            topSnackBarManager.show(message)
        } else {
            Analytics.logRepeatOrder(order!!.number, totalOrdersCount)
            startActivity(CartActivity.createRepeatOrderIntent(this, order!!.id))
        }
    }

    override fun showLoading() {
        viewStateManager.showLoading()
    }

    /**
     * The click listeners below capture the order and region passed here, not the fields. A later
     * load replaces them with new lambdas.
     */
    override fun onDataLoaded(order: Order, region: Region, profile: Profile, totalOrdersCount: Int) {
        this.order = order
        this.totalOrdersCount = totalOrdersCount

        viewStateManager.showContent(true)

        binding.repeatOrderButton.setOnClickListener {
            // Repeat is attempted only when NoAddressHelper reports that an address check passes;
            // otherwise that helper handles the dialog.
            if (NoAddressHelper.checkAddress(this, dialogsController)) {
                presenter.checkAllItemsDeleted(order)
            }
        }

        // "Cancel" dials the region's phone number rather than calling an API, and it logs the
        // attempt first.
        binding.cancelButton.setOnClickListener {
            Analytics.logCancelOrder(order.number, totalOrdersCount)
            Utils.startDialActivity(this, region.phone)
        }

        orderCancelPeriod = region.orderCancellationPeriod()

        title = getString(R.string.order_number, order.number)

        // initTimeView decides whether the cancel button starts visible; setupCancelButtonTimer,
        // called last, then schedules it to be hidden. Swapping these would let the visibility
        // reset undo nothing and the timer hide a button that is then shown again.
        initTotalView(order)
        initTimeView(order)
        initExpectedTimeView(order)

        // Formatted with the device's default locale.
        binding.peopleCount.text = String.format("%d", order.peopleCount)

        initShippingView(order)
        initPaymentMethod(order)
        initContactView(order, profile)
        initCommentView(order)

        initSteps(order)
        setupCancelButtonTimer(order)
    }

    /**
     * Retry re-reads the intent and repeats the whole load.
     */
    override fun onDataLoadingError(e: Throwable) {
        val error = errorMapper.mapThrowable(e)
        viewStateManager.showRetry(error.title, error.description, true) {
            loadData()
        }
    }

    /**
     * getStatusStep signals "no step to show" with a negative value, which hides the step view.
     * The delivery flag is passed to both calls so that the step view matches the step count used
     * for the status.
     */
    private fun initSteps(order: Order) {
        val step = OrderUtil.getStatusStep(
            order.status,
            order.shippingMethod?.type == ShippingType.DELIVERY
        )
        if (step > -1) {
            binding.stepView.visibility = View.VISIBLE
            binding.stepView.setStep(step, order.shippingMethod?.type == ShippingType.DELIVERY)
        } else {
            binding.stepView.visibility = View.GONE
        }
    }

    /**
     * Example: with a period of 600000 ms and 240000 ms since updatedAt, delay is 360000 ms and
     * the button hides after 6 minutes. If 700000 ms have passed, delay is 0 and it hides on the
     * next main-loop turn. A callback is posted even when the button is already hidden.
     */
    private fun setupCancelButtonTimer(order: Order) {
        val elapsedTime = System.currentTimeMillis() - order.updatedAt()
        val delay = if (orderCancelPeriod > elapsedTime) {
            orderCancelPeriod - elapsedTime
        } else 0L

        handler.postDelayed({
            binding.cancelButton.visibility = View.GONE
        }, delay)
        Timber.w("hide cancel button after %d minutes", TimeUnit.MILLISECONDS.toMinutes(delay))
    }

    /**
     * Adds one row and then one divider to itemsContainer, so every item, including the last, is
     * followed by a divider. Callers must clear the container first to avoid duplicates.
     */
    private fun addItem(item: Order.Item, isGift: Boolean) {
        val view = layoutInflater.inflate(R.layout.item_checkout, binding.itemsContainer, false)
        binding.itemsContainer.addView(view)
        val title = view.findViewById<TextView>(R.id.title)
        val price = view.findViewById<TextView>(R.id.price)
        val modifiers = view.findViewById<TextView>(R.id.modifiers)
        val textContainer = view.findViewById<View>(R.id.textContainer)
        val giftNotification = view.findViewById<TextView>(R.id.giftItem)

        title.text = item.menuItem.name

        // Without modifiers, the second text line is removed, margins are zeroed and the price is
        // centred vertically. The casts assume the price sits in a LinearLayout.
        if (item.hasModifiers()) {
            modifiers.text = item.getModifiersDescription()
        } else {
            modifiers.visibility = View.GONE
            (price.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (price.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            (textContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (textContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }

        // Example: count 2 at a unit price of 150 gives "2 × " plus the formatted 150. A zero unit
        // price shows just "2".
        if (item.oneItemPrice.isNotZero()) {
            price.text = "${item.count} \u00D7 ${NumberUtils.formatPriceWithCurrency(
                this,
                item.oneItemPrice
            )}"
        } else {
            price.text = item.count.toString()
        }

        giftNotification.visibility =
            if (isGift) View.VISIBLE else View.GONE

        // The label text is chosen for every row but is visible only for gifts: a zero unit price
        // reads as a gift dish, and any other price as a promo dish.
        giftNotification.setText(
            if (item.oneItemPrice.isZero()) R.string.gift_dish else R.string.promo_dish
        )

        layoutInflater.inflate(
            R.layout.standard_divider,
            binding.itemsContainer,
            true
        )
    }

    /**
     * The cancel button is hidden first, then shown only for an order that is not cancelled and is
     * cancelable. A cancelled order shows its updatedAt time as the cancellation time in the
     * accent colour; any other order shows its creation time in the default colour.
     */
    private fun initTimeView(order: Order) {
        binding.cancelButton.visibility = View.GONE
        if (order.isCancelled) {
            binding.timeView.text = getString(
                R.string.order_canceled_at,
                Utils.formatOrderDateFirstTime(order.updatedAt())
            )
            binding.timeView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.timeView.text = getString(
                R.string.order_created_at,
                Utils.formatOrderDateFirstTime(order.createdAt())
            )
            binding.timeView.setTextColor(ContextCompat.getColor(this, R.color.DefaultTextColor))
            if (order.isCancelable) {
                binding.cancelButton.visibility = View.VISIBLE
            }
        }
    }

    private fun initExpectedTimeView(order: Order) {
        // Takes the first non-null of expected, desired and regulated time. With none, the whole
        // container is hidden.
        val date = order.expectedAt() ?: order.desiredAt() ?: order.regulatedAt()
        binding.expectedTimeContainer.visibility = if (date != null) View.VISIBLE else View.GONE
        date?.let {
            val isDelivery = order.shippingMethod?.type == ShippingType.DELIVERY
            val format = if (isDelivery) {
                R.string.expected_time_delivery
            } else {
                R.string.expected_time_pickup
            }
            binding.expectedTimeView.text = getString(format, Utils.formatOrderDateFirstTime(date))
            binding.expectedTimeView.setCompoundDrawablesWithIntrinsicBounds(
                if (isDelivery) R.drawable.ic_car else R.drawable.ic_walking, 0, 0, 0
            )
        }
    }

    /**
     * Anything other than DELIVERY, including a missing shipping method, is shown as pickup with
     * point name and landmark. The second line is hidden when the text just set is null or empty.
     */
    private fun initShippingView(order: Order) {
        if (order.shippingMethod?.type == ShippingType.DELIVERY) {
            binding.shippingContainer.shippingMethod.setText(R.string.address)
            binding.shippingContainer.shippingText1.text =
                order.shippingMethod?.address?.getAddressString(this)
            binding.shippingContainer.shippingText2.text = order.shippingMethod?.address?.comment
        } else {
            binding.shippingContainer.shippingMethod.setText(R.string.pickup_address)
            binding.shippingContainer.shippingText1.text = order.shippingMethod?.point?.name
            binding.shippingContainer.shippingText2.text = order.shippingMethod?.point?.landmark
        }
        binding.shippingContainer.shippingText2.visibility =
            if (binding.shippingContainer.shippingText2.length() > 0) View.VISIBLE else View.GONE
    }

    private fun initPaymentMethod(order: Order) {
        // The Google Pay badge depends only on the payment type string; the name is shown
        // regardless.
        binding.googlePayView.visibility =
            if (order.paymentMethod?.type == "google_pay") View.VISIBLE else View.GONE
        binding.paymentMethod.text =
            order.paymentMethod?.name
    }

    private fun initContactView(order: Order, profile: Profile) {
        // The contact row is reused read-only: its arrow is hidden and its background is cleared.
        // The phone comes from the profile and the name from the order.
        binding.contactLayout.contactRightArrow.visibility = View.GONE
        binding.contactLayout.root.setBackgroundColor(Color.TRANSPARENT)

        binding.contactLayout.contactTitle.text = Utils.formatPhoneNumber(profile.phone)
        binding.contactLayout.contactSubtitle.text = order.userName
    }

    private fun initCommentView(order: Order) {
        // TextUtils.isEmpty treats null and "" alike. Both the label and the text are hidden in
        // that case.
        val isEmpty = TextUtils.isEmpty(order.comment)
        if (isEmpty) {
            binding.commentLabel.visibility = View.GONE
            binding.comment.visibility = View.GONE
        } else {
            binding.comment.text = order.comment
        }
    }

    /**
     * The discount name and price set near the top are overwritten at the end with texts built
     * from the full discount list.
     */
    private fun initTotalView(order: Order) {
        binding.priceContainer.oldPrice.text = NumberUtils.formatPriceWithCurrency(
            this,
            order.itemsPrice
        )
        binding.priceContainer.total.text =
            NumberUtils.formatPriceWithCurrency(this, order.totalPrice)
        binding.priceContainer.discountName.text =
            order.firstDiscountName
        binding.priceContainer.discountPrice.text =
            NumberUtils.formatPriceWithCurrency(this, order.totalDiscount)

        val hasDeliveryPrice = order.deliveryPrice.isNotZero()
        binding.priceContainer.deliveryPriceName.visibility =
            if (hasDeliveryPrice) View.VISIBLE else View.GONE
        binding.priceContainer.deliveryPriceView.visibility =
            if (hasDeliveryPrice) View.VISIBLE else View.GONE
        binding.priceContainer.deliveryPriceView.text =
            NumberUtils.formatPriceWithCurrency(this, order.deliveryPrice)

        // Used bonus points are shown negated, since they reduce the total; expected points are
        // shown as positive.
        val hasBonusPayment = order.bonusPoints.pointsUsed.isNotZero()
        binding.priceContainer.bonusPaymentName.visibility =
            if (hasBonusPayment) View.VISIBLE else View.GONE
        binding.priceContainer.bonusPayment.visibility =
            if (hasBonusPayment) View.VISIBLE else View.GONE
        binding.priceContainer.bonusPayment.text =
            Utils.getBonusAmount(-order.bonusPoints.pointsUsed.toFloat())

        val hasBonusExpected = order.bonusPoints.pointsExpected.isNotZero()
        binding.priceContainer.bonusExpectedName.visibility =
            if (hasBonusExpected) View.VISIBLE else View.GONE
        binding.priceContainer.bonusExpected.visibility =
            if (hasBonusExpected) View.VISIBLE else View.GONE
        binding.priceContainer.bonusExpected.text =
            Utils.getBonusAmount(order.bonusPoints.pointsExpected.toFloat())

        // Cleared before rebuilding, because addItem only appends and a reload would otherwise
        // duplicate rows. Regular items come before gifts.
        binding.itemsContainer.removeAllViews()
        order.items.forEach {
            addItem(it, false)
        }
        order.gifts.forEach {
            addItem(it, true)
        }

        val discount = Utils.getDiscountDescriptions(order.discounts)
        val discountPrices = Utils.getDiscountPrices(this, order.discounts)

        // With discounts, the discount rows are shown. With only delivery or bonus adjustments,
        // the top line is relabelled as the items total. With none of these, the items total
        // equals the total, so the title and old price are hidden.
        if (order.discounts.isNotEmpty()) {
            binding.priceContainer.discountName.visibility = View.VISIBLE
            binding.priceContainer.discountPrice.visibility = View.VISIBLE
        } else if (hasDeliveryPrice || hasBonusPayment) {
            binding.priceContainer.priceTitle.setText(R.string.items_total_price)
        } else {
            binding.priceContainer.priceTitle.visibility = View.GONE
            binding.priceContainer.oldPrice.visibility = View.GONE
        }

        binding.priceContainer.discountName.text = discount
        binding.priceContainer.discountPrice.text = discountPrices
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_order, menu)
        return true
    }

    /**
     * Only the delete item is handled here; everything else, such as the toolbar's back icon, goes
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                showDeletionConfirmationDialog()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun showDeletionConfirmationDialog() {
        // The order is read into a local so that the dialog's Yes action deletes the order that
        // was shown when it opened. The presenter reports back through onOrderDeleted or
        // onOrderDeletionError.
        val order = this.order ?: return
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_delete_dialog)
                .setTitle(R.string.order_deletion_confirmation)
                .setMessage(R.string.order_deletion_message)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.common_yes) {
                    presenter.deleteOrder(order.id)
                }
                .build()
        )
    }

    /**
     * Both buttons record the user's choice; only "turn on" leaves for system settings.
     */
    private fun showEnableNotificationsDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.bell_52)
                .setTitle(R.string.enable_notifications_dialog_title)
                .setMessage(R.string.enable_notifications_dialog_message)
                .addButton(R.string.later) {
                    Analytics.logEnableNotificationsDialogResult(false)
                }
                .addButton(R.string.turn_on) {
                    Analytics.logEnableNotificationsDialogResult(true)
                    openNotificationSettings()
                }
                .build()
        )
    }

    private fun openNotificationSettings() {
        // Targets this app's notification page. The package name is passed both under the standard
        // extra and under the plain app_package/app_uid keys, and the uid comes from
        // applicationInfo.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    /**
     * The screen closes once the presenter confirms deletion.
     */
    override fun onOrderDeleted() {
        finish()
    }

    override fun onOrderDeletionError(e: Throwable) {
        // Only ApiException failures are shown, as a full-screen error with an OK button; other
        // errors are dropped silently.
        if (e is ApiException) {
            errorsController.showFullScreenError(e, getString(R.string.ok), false)
        }
    }

    companion object {

        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_FROM_ACTIVE_ORDERS = "PARAM_FROM_ACTIVE_ORDERS"

        /**
         * Always writes both extras that loadData requires. fromActiveOrders defaults to false and
         * is passed to the presenter unchanged.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            orderId: Long,
            fromActiveOrders: Boolean = false
        ): Intent {
            return Intent(context, OrderActivity::class.java)
                .putExtra(PARAM_ORDER_ID, orderId)
                .putExtra(PARAM_FROM_ACTIVE_ORDERS, fromActiveOrders)
        }
    }
}
