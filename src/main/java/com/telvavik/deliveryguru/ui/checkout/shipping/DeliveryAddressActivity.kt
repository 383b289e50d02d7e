/*
 * Lets the user review the delivery address and edit the entrance, intercom, floor, flat and
 * comment before confirming it for checkout. onCreate fills the fields from Prefs.orderAddress and
 * enables the done button only while the address field has text. The done button is hidden while
 * the keyboard is shown. Tapping the address asks for confirmation before opening
 * SelectOrderTypeActivity to choose another address. Done merges the edited fields into the stored
 * address, or a new Address, and hands it to the presenter, which answers through
 * onAddressSelected or showAddressValidError.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityDeliveryAddressBinding
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Currency
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class DeliveryAddressActivity : Hilt_DeliveryAddressActivity(), DeliveryAddressMvpView {
    @InjectPresenter
    lateinit var presenter: DeliveryAddressPresenter

    @ProvidePresenter
    fun providePresenter(): DeliveryAddressPresenter {
        // The presenter comes from the shippingPresenter of the AppActivityComponent entry point
        // rather than from a default constructor.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
            .shippingPresenter()
    }

    private lateinit var binding: ActivityDeliveryAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        initAddressViews()
        // While the keyboard is open the done button is GONE, and it becomes VISIBLE again when
        // the keyboard closes.
        KeyboardHelper()
            .initialize(
                this,
                binding.keyboardLayout.keyboardHelper
            ) { keyboardShown ->
                binding.addressDoneButton.visibility = if (keyboardShown) View.GONE else View.VISIBLE
            }
        binding.addressDoneButton.setOnClickListener { this.onDoneClicked() }
        binding.addressEdit.setOnClickListener { this.onAddressClicked() }
    }

    private fun initAddressViews() {
        // The entrance and intercom fields are shown only when Prefs.currency is RUB or KGS.
        binding.entranceIntercomContainer.visibility =
            if (setOf(Currency.RUB, Currency.KGS).contains(Prefs.currency)) View.VISIBLE else View.GONE
        // The watcher is attached before the fields are filled, so the setText calls below already
        // run afterTextChanged and give the done button its first enabled state.
        runtimeEnableButton()
        val orderAddress = Prefs.orderAddress
        if (orderAddress != null) {
            binding.addressEdit.setText(orderAddress.address())
            binding.entranceEdit.setText(orderAddress.entrance)
            binding.intercomEdit.setText(orderAddress.intercom)
            binding.floorEdit.setText(orderAddress.floor)
            binding.flatEdit.setText(orderAddress.apartment)
            binding.commentEdit.setText(orderAddress.comment)
        } else {
            // With no saved address the field is set to empty text, and the watcher then disables
            // the done button.
            binding.addressEdit.setText("")
        }
    }

    private fun runtimeEnableButton() {
        val addressTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Only null or zero-length text counts as empty, so a single space still enables
                // the button.
                val addressEntered = !TextUtils.isEmpty(binding.addressEdit.text)
                enableDoneButton(addressEntered)
            }
        }
        binding.addressEdit.addTextChangedListener(addressTextWatcher)
    }

    private fun onAddressClicked() {
        AppDialogBuilder(this)
            .setIconResource(R.drawable.ic_moon)
            .setTitle(R.string.address_change_confirmation)
            .addButton(R.string.dialog_cancel)
            .addButton(R.string.continue_word) {
                // The picker is started without asking for a result, and the map-opened event is
                // logged with source "checkout" only after the user chooses continue.
                startActivity(
                    SelectOrderTypeActivity.createIntent(
                        this,
                        true
                    )
                )
                Analytics.logMapOpened("checkout")
            }
            .build()
            .let(dialogsController::show)
    }

    override fun showAddressValidError() {
        Toast.makeText(this, R.string.check_address, Toast.LENGTH_LONG).show()
    }

    private fun enableDoneButton(enable: Boolean) {
        binding.addressDoneButton.setEnabled(enable)
        // The text colour follows the enabled state, using the primary colour when enabled and the
        // description colour when disabled.
        binding.addressDoneButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (enable) R.color.CheckoutPrimaryButtonTextColor else R.color.CheckoutDescriptionTextColor,
                null
            )
        )
    }

    private fun onDoneClicked() {
        val address: Address = getAddress()
        // The analytics event uses the order details from Prefs and the merged address text, and
        // it is sent before the presenter validates anything.
        Analytics.logChangeDeliveryMethods(
            Prefs.orderDetails,
            ShippingType.DELIVERY,
            address.address()
        )
        presenter.handleAddressSelection(address, true)
    }

    private fun getAddress(): Address {
        // Starting from the saved address keeps the parts this screen does not edit, such as the
        // address text itself.
        val address: Address = Prefs.orderAddress ?: Address()
        address.run {
            entrance = stringOrEmpty(binding.entranceEdit)
            intercom = stringOrEmpty(binding.intercomEdit)
            floor = stringOrEmpty(binding.floorEdit)
            // The flat number is taken as typed. The comment is trimmed of leading and trailing
            // spaces and control characters, so "  ring twice \n" becomes "ring twice".
            apartment = binding.flatEdit.getText().toString()
            comment = binding.commentEdit.getText().toString().trim { it <= ' ' }
        }
        return address
    }

    /**
     * This returns an empty string when the view or its text is null.
     */
    private fun stringOrEmpty(editText: EditText?): String {
        return if (editText != null && editText.getText() != null) editText.getText()
            .toString() else ""
    }

    /**
     * The activity closes with RESULT_OK only when the presenter passes true, which onDoneClicked
     * requests.
     */
    override fun onAddressSelected(finish: Boolean) {
        if (finish) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getTitleResId(): Int {
        return R.string.delivery
    }
}
