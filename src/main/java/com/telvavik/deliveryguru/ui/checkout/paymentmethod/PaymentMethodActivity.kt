/*
 * Lets the user pick how to pay for the current order and saves that choice into the stored order
 * details. onCreate shows a loading state and asks the presenter for the region. onRegionLoaded
 * then builds one PaymentItem per offered method into buttons, attaches click listeners and shows
 * the total price. Each click sets selectedButton and calls save, which writes Prefs.orderDetails
 * and usually finishes the screen. The Google Pay row is added only after an asynchronous
 * availability check, and stored card and SBP bindings are shown through two PaymentBindingList
 * instances whose deletions go to the presenter and come back through onBindingDeleted.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.transition.TransitionManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityPaymentMethodBinding
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ViewUtils

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements PaymentMethodMvpView so the presenter can deliver the loaded region, binding
 * deletions and deletion errors to this screen.
 */
@AndroidEntryPoint
class PaymentMethodActivity : Hilt_PaymentMethodActivity(), PaymentMethodMvpView {

    /**
     * The Moxy-injected presenter, obtained through providePresenter rather than constructed
     * directly.
     */
    @InjectPresenter
    lateinit var presenter: PaymentMethodPresenter

    /**
     * Used here only to check whether Google Pay is available before its row is shown.
     */
    @Inject
    lateinit var googlePaymentRouter: GooglePaymentRouter

    private lateinit var binding: ActivityPaymentMethodBinding
    /**
     * Assigned in initOnlineCard before it checks whether online_card is offered, so the list
     * exists even when the online card row is hidden.
     */
    private lateinit var cardsList: PaymentBindingList
    private lateinit var sbpBindingsList: PaymentBindingList
    /**
     * One entry per offered method, in insertion order: other methods, cash, offline card, online
     * card, SBP, then Google Pay if the availability check passes; clicks and selection look items
     * up here by type.
     */
    private val buttons = mutableListOf<PaymentItem>()
    /**
     * Each button's tag holds its Int amount, which is what selection matching and
     * getSelectedChange read.
     */
    private val changeButtons = mutableListOf<TextView>()
    /**
     * Replaced on every setSelectedButton call; when no item matches the type it becomes
     * emptyItem, so save would store a blank PaymentMethod.
     */
    private lateinit var selectedButton: PaymentItem
    private lateinit var viewStateManager: ViewStateManager
    /** The Google Pay availability check, disposed when the screen is destroyed. */
    private var googlePayDisposable: Disposable = Disposables.disposed()

    @ProvidePresenter
    fun providePresenter(): PaymentMethodPresenter {
        // Pulls the presenter from the activity's Hilt entry point component.
        return EntryPointAccessors
            .fromActivity(this, AppActivityComponent::class.java)
            .paymentMethodPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        viewStateManager = ViewStateManager(
            binding.contentContainer,
            binding.content
        )
        // Loading stays visible until the presenter calls onRegionLoaded.
        viewStateManager.showLoading()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        presenter.loadRegion()
    }

    /**
     * Placeholder selection that is never added to buttons; it reuses the cash button only because
     * PaymentItem needs a view, and it has no start icon.
     */
    private fun emptyItem() = PaymentItem(
        paymentMethod = PaymentMethod(),
        button = binding.cashButton,
        startDrawableRes = 0,
        content = null
    )

    /**
     * Buttons are built before the price is calculated, and the price is shown afterwards.
     */
    override fun onRegionLoaded(region: Region) {
        viewStateManager.showContent(true)
        initButtons(region)

        // Client points count toward the calculation only when the order is set to use them;
        // otherwise 0 is passed.
        val params = CartCalculatorParams(
            if (Prefs.orderDetails.usingPoints) Prefs.regionSettings.client.points else 0f
        )
        val result = cartManager.calculate(
            params
        )
        binding.priceView.text = getString(
            R.string.payment_price,
            NumberUtils.formatPriceWithCurrency(
                this,
                result.totalPrice
            )
        )
        // toInt drops any fractional part of the items price before it is stored.
        Prefs.lastPaymentMethodPrice = result.itemsPrice.toInt()
    }

    private fun initButtons(region: Region) {

        val shippingMethods = Prefs.shippingMethods
        val orderDetails = Prefs.orderDetails
        // A missing shipping type falls back to DELIVERY, and having no stored shipping methods
        // gives an empty list, which hides every fixed row below.
        val paymentMethods = shippingMethods?.paymentMethods(
            orderDetails.shippingType ?: ShippingType.DELIVERY
        ) ?: emptyList()


        // Runs first so that the generic methods come first in buttons.
        addOtherButtons(paymentMethods = paymentMethods)
        initCash(paymentMethods = paymentMethods, orderDetails = orderDetails)

        initOfflineCard(paymentMethods = paymentMethods)
        initOnlineCard(paymentMethods = paymentMethods, orderDetails = orderDetails)
        initSbp(paymentMethods = paymentMethods, orderDetails = orderDetails)
        // Listeners are attached now and attached again once the Google Pay decision is known.
        // setOnClickListener replaces the earlier listener, so repeat calls do not add duplicates;
        // they only reapply the saved selection.
        initButtonsListeners(orderDetails = orderDetails)


        // Google Pay stays hidden unless the availability check below reports true.
        binding.androidPayButton.visibility = View.GONE
        binding.androidPayDivider.visibility = View.GONE
        binding.androidPayDivider1.visibility = View.GONE


        val googlePayMethod = paymentMethods.find { it.type == "google_pay" }

        // Google Pay needs a merchant id, a gateway and a google_pay method; if any is missing, no
        // availability check is made.
        if (region.merchantId.isEmpty() || region.gateway.isEmpty() || googlePayMethod == null) {
            initButtonsListeners(orderDetails)
        } else {
            binding.androidPayButton.text = googlePayMethod.name
            initGooglePay(googlePay = googlePayMethod)
        }
    }

    private fun initCash(paymentMethods: List<PaymentMethod>, orderDetails: OrderDetails) {
        val method = paymentMethods.find { it.type == "cash" }
        if (method != null) {
            binding.cashButton.text = method.name
            buttons.add(
                PaymentItem(
                    paymentMethod = method,
                    button = binding.cashButton,
                    startDrawableRes = R.drawable.ic_cash,
                    content = if (initChangeView(orderDetails)) binding.changeContainer else null
                )
            )
        } else {
            binding.cashButton.visibility = View.GONE
            binding.changeContainer.visibility = View.GONE
            binding.cashDivider.visibility = View.GONE
        }
    }

    private fun initOfflineCard(paymentMethods: List<PaymentMethod>) {
        val method = paymentMethods.find { it.type == "offline_card" }
        if (method != null) {
            binding.offlineCardButton.text = method.name
            buttons.add(
                PaymentItem(
                    paymentMethod = method,
                    button = binding.offlineCardButton,
                    startDrawableRes = R.drawable.ic_cash_register,
                    content = null
                )
            )
        } else {
            binding.offlineCardButton.visibility = View.GONE
            binding.offlineCardDivider.visibility = View.GONE
        }
    }

    private fun initOnlineCard(paymentMethods: List<PaymentMethod>, orderDetails: OrderDetails) {
        // Picking a stored card saves and closes the screen, and a delete request goes to the
        // presenter tagged with the method type online_card.
        cardsList = PaymentBindingList(
            binding.cardsContainer,
            dialogsController,
            PaymentBindingList.Config(
                R.string.other_card,
                R.string.card_delete
            ),
            object : PaymentBindingList.Delegate {

                override fun onSelectionChanged() {
                    save(finish = true)
                }

                override fun deleteBinding(id: String, idForRemoval: String) {
                    presenter.deleteCard(
                        "online_card",
                        id,
                        idForRemoval
                    )
                }
            }
        )

        val method = paymentMethods.find { it.type == "online_card" }
        if (method != null) {
            binding.onlineCardButton.text = method.name
            // For cards, the binding id also serves as the removal id.
            val cards = Prefs.userPaymentBindings.cards.map { PaymentBindingList.PaymentBinding(it.id, it.label, it.id) }
            cardsList.setData(cards, orderDetails.card)
            buttons.add(
                PaymentItem(
                    paymentMethod = method,
                    button = binding.onlineCardButton,
                    startDrawableRes = R.drawable.ic_card,
                    content = binding.cardsContainer
                )
            )
        } else {
            binding.onlineCardButton.visibility = View.GONE
            binding.onlineCardDivider.visibility = View.GONE
        }
    }

    private fun initSbp(paymentMethods: List<PaymentMethod>, orderDetails: OrderDetails) {
        sbpBindingsList = PaymentBindingList(
            binding.sbpBindingsContainer,
            dialogsController,
            PaymentBindingList.Config(
                R.string.new_sbp,
                R.string.delete_sbp_binding_confirmation
            ),
            object : PaymentBindingList.Delegate {

                override fun onSelectionChanged() {
                    save(finish = true)
                }

                override fun deleteBinding(id: String, idForRemoval: String) {
                    presenter.deleteCard(
                        "sbp",
                        id,
                        idForRemoval
                    )
                }
            }
        )

        val method = paymentMethods.find { it.type == "sbp" }
        if (method != null) {
            binding.sbpButton.text = method.name
            // For SBP, the removal id is bindingId converted to a string rather than the item id.
            val sbpBindings = Prefs.userPaymentBindings.sbpBindings.map { PaymentBindingList.PaymentBinding(it.id, it.label, it.bindingId.toString()) }
            sbpBindingsList.setData(sbpBindings, orderDetails.sbpBinding)
            buttons.add(
                PaymentItem(
                    paymentMethod = method,
                    button = binding.sbpButton,
                    startDrawableRes = R.drawable.ic_sbp_pay,
                    content = binding.sbpBindingsContainer
                )
            )
        } else {
            binding.sbpButton.visibility = View.GONE
            binding.sbpDivider.visibility = View.GONE
        }
    }

    private fun addOtherButtons(paymentMethods: List<PaymentMethod>) {
        // Methods flagged isOther each get a generic inflated row instead of a dedicated view.
        paymentMethods.filter { it.isOther }.forEach {
            addOtherPaymentMethod(it)
        }
    }

    private fun addOtherPaymentMethod(paymentMethod: PaymentMethod) {
        // Inflated with attachToRoot false, then added explicitly so that the inflated root view
        // is returned.
        val rootView = layoutInflater.inflate(
            R.layout.other_payment_method_button,
            binding.otherButtonsContainer,
            false
        )
        binding.otherButtonsContainer.addView(rootView)
        val button = rootView.findViewById<TextView>(R.id.button)
        button.text = paymentMethod.name
        buttons.add(
            PaymentItem(
                paymentMethod = paymentMethod,
                button = button,
                startDrawableRes = R.drawable.ic_payment_method,
                content = null
            )
        )
    }

    private fun initGooglePay(googlePay: PaymentMethod) {
        // The subscription is stored so onDestroy can dispose it.
        googlePayDisposable = googlePaymentRouter.isAvailableSingle()
            .subscribe({
                if (it) {
                    // Animates the rows appearing, since they show up after the screen is already
                    // visible.
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.androidPayButton.visibility = View.VISIBLE
                    binding.androidPayDivider.visibility = View.VISIBLE
                    binding.androidPayDivider1.visibility = View.VISIBLE

                    buttons.add(
                        PaymentItem(
                            paymentMethod = googlePay,
                            button = binding.androidPayButton,
                            startDrawableRes = R.drawable.ic_google_pay_mark_800_gray,
                            content = null
                        )
                    )
                }
                // Rerunning listeners gives the new Google Pay row a click handler and lets a
                // saved google_pay selection be ticked. The error path does the same, so the other
                // methods still work.
                initButtonsListeners(Prefs.orderDetails)
            }, {
                Timber.e(it)
                initButtonsListeners(Prefs.orderDetails)
            })
    }

    private fun initButtonsListeners(orderDetails: OrderDetails) {
        buttons.forEach { item ->
            item.button.setOnClickListener {
                setSelectedButton(item.paymentMethod.type)
                // Keep the screen open when the method has further options to choose
                val finishScreen = !(item.button.id == R.id.cashButton ||

                    (item.button.id == R.id.onlineCardButton && Prefs.userPaymentBindings.cards.isNotEmpty()) ||
                    (item.button.id == R.id.sbpButton && Prefs.userPaymentBindings.sbpBindings.isNotEmpty()))

                save(
                    finish = finishScreen

                )
            }
        }

        // Restores the saved method's tick; with no saved method every tick is cleared and
        // selectedButton becomes emptyItem.
        orderDetails.paymentMethod?.let { setSelectedButton(it.type) } ?: setSelectedButton(null)
    }

    private fun setSelectedButton(type: String?) {
        // Items are matched by type string, so if two items share a type both are ticked while
        // selectedButton holds the first.
        buttons.forEach { item ->
            item.setSelected(item.paymentMethod.type == type)
        }
        // setSelected also shows or hides each item's content, for example the card list under the
        // online card row.
        selectedButton = buttons.find { it.paymentMethod.type == type } ?: emptyItem()
    }

    private fun initChangeView(orderDetails: OrderDetails): Boolean {
        // If no change options are generated, the change section is hidden and the cash row gets
        // no expandable content.
        val changeValues = CashChangeGenerator.generate(
            Prefs.currency,
            cartManager.calculate().totalPrice
        )

        if (changeValues.isEmpty()) {
            binding.changeContainer.visibility = View.GONE
            return false
        }

        changeValues.forEach {
            addChange(it.toInt())
        }
        // Preselects the change amount saved earlier, if any.
        orderDetails.changeFor?.let { setChangeButtonSelected(it) }
        return true
    }

    private fun addChange(value: Int) {
        val button = layoutInflater.inflate(R.layout.item_change, binding.changeOptionsContainer, false) as TextView
        binding.changeOptionsContainer.addView(button)
        button.text = NumberUtils.formatPriceWithCurrency(this, value.toString())
        changeButtons.add(button)
        // Stores the amount boxed as an Int so later tag comparisons and the cast in
        // getSelectedChange work on it.
        button.tag = value
        button.setOnClickListener {
            // Tapping the selected option again passes 0, which matches no tag unless 0 itself is
            // an option. The selection clears, so getSelectedChange returns null and changeFor is
            // saved as null.
            setChangeButtonSelected(if (button.isSelected) 0 else value)
            save(finish = true)
        }
    }

    private fun setChangeButtonSelected(value: Int) {
        // Run only for its side effects; the tag is compared with the boxed value through equals,
        // and each button's text style follows its state.
        changeButtons.map {
            val isSelected = it.tag == value
            it.isSelected = isSelected
            ViewUtils.setTextAppearance(it, if (isSelected) R.style.ChangeOptionSelectedText else R.style.ChangeOptionText)
        }
    }

    private fun getSelectedChange(): Int? {
        // Null when no change option is selected.
        return changeButtons.firstOrNull { it.isSelected }?.tag as? Int
    }

    /**
     * card and sbpBinding are cleared first so that only the chosen method's detail survives.
     * changeFor is written only for cash; other types leave it as it was.
     */
    private fun save(finish: Boolean) {
        val oldPaymentMethod: PaymentMethod?
        with(Prefs.orderDetails) {
            card = null
            sbpBinding = null
            // Captured before it is overwritten so the analytics event can report the old and new
            // method types.
            oldPaymentMethod = paymentMethod
            paymentMethod = selectedButton.paymentMethod
            when (selectedButton.paymentMethod.type) {
                "cash" -> {
                    changeFor = getSelectedChange()

                }
                "online_card" -> {
                    card = cardsList.selectedBinding
                }
                "sbp" -> {
                    sbpBinding = sbpBindingsList.selectedBinding
                }

            }

            paymentMethod?.let {
                // An empty string is logged when the new method has no type.
                Analytics.logChangePaymentMethods(
                    oldPaymentMethod?.type,
                    it.type ?: ""
                )
            }

            // Writes the edited details back through Prefs and mirrors the method in
            // Prefs.paymentMethod.
            Prefs.orderDetails = this
            Prefs.paymentMethod = paymentMethod
        }

        // RESULT_OK is set even when the screen stays open, so leaving later still reports a saved
        // choice.
        setResult(Activity.RESULT_OK)
        if (finish) {
            finish()
        }
    }

    override fun onDestroy() {
        // Stops a pending Google Pay check from touching views after the activity is destroyed.
        googlePayDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The presenter reports only an id, so removal is tried on both the card list and the SBP
     * list.
     */
    override fun onBindingDeleted(bindingId: String) {
        cardsList.removeBinding(bindingId)
        sbpBindingsList.removeBinding(bindingId)
    }

    override fun cardDeleteError() {
        Toast.makeText(applicationContext, R.string.card_removal_error, Toast.LENGTH_SHORT).show()
    }

    override fun getTitleResId(): Int {
        return R.string.payment_method
    }

    /**
     * Connects a payment method to its row and to optional content that is shown only while the
     * row is selected.
     */
    private class PaymentItem(
        val paymentMethod: PaymentMethod,
        val button: TextView,
        val startDrawableRes: Int,
        val content: View?
    ) {
        fun setSelected(selected: Boolean) {
            // The tick icon at the end marks the selected row, and the method's own icon stays at
            // the start.
            val end = if (selected) R.drawable.ic_tick_chosen else 0
            button.setCompoundDrawablesWithIntrinsicBounds(startDrawableRes, 0, end, 0)
            content?.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
