/*
 * Lets the user choose delivery or pickup and the address or point behind that choice, then leaves
 * the screen. Opened from the app, it returns RESULT_OK to the caller; at startup, it goes on to
 * the menu. The two type buttons only switch which section is shown; the actual choice reaches the
 * presenter from the address search result, the current-location button, or a tap in the pickup
 * list. The presenter answers through showShippingMethods, showPickupPoints, the error methods and
 * onOrderTypeSelected, which ends the screen. The pickup rows and the points field are filled
 * together, so a row's position indexes the point behind it.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Choice of delivery (an address found by search or at the current location) or pickup (a point
 * of the region).
 */
@AndroidEntryPoint
class SelectOrderTypeActivity : Hilt_SelectOrderTypeActivity(), SelectOrderTypeMvpView {

    /**
     * Bound by Moxy through providePresenter, not by Hilt field injection.
     */
    @InjectPresenter
    lateinit var presenter: SelectOrderTypePresenter

    @ProvidePresenter
    fun providePresenter(): SelectOrderTypePresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).selectOrderTypePresenter()

    /**
     * Starts empty and is replaced, together with the adapter's rows, in showPickupPoints.
     */
    private var points = emptyList<Restaurant>()
    private lateinit var pointsAdapter: ArrayAdapter<String>
    private lateinit var errorView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_order_type)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The up arrow appears only when the screen was opened from inside the app.
        supportActionBar?.setDisplayHomeAsUpEnabled(intent.getBooleanExtra(PARAM_FROM_APP, false))
        errorView = findViewById(R.id.errorView)
        // These buttons only switch the visible section and clear the error text. Nothing reaches
        // the presenter until an address or point is chosen.
        findViewById<View>(R.id.deliveryButton).setOnClickListener { showType(ShippingType.DELIVERY) }
        findViewById<View>(R.id.pickupButton).setOnClickListener { showType(ShippingType.PICKUP) }
        findViewById<TextView>(R.id.addressView).apply {
            // The last saved address, or empty text when none is saved.
            text = Prefs.orderDetails.address?.address()
            setOnClickListener {
                // The result is used only with RESULT_OK and non-null data. An address that
                // getAddress cannot read is dropped without a message.
                activityResultController.startActivityForResult(
                    AddressSearchActivity.createIntent(this@SelectOrderTypeActivity), REQUEST_ADDRESS
                ) { resultCode, data ->
                    data?.takeIf { resultCode == RESULT_OK }?.let(AddressSearchActivity::getAddress)
                        ?.let(presenter::selectAddress)
                }
            }
        }
        // A denied request ends here with no message; on grant, the presenter's
        // selectCurrentLocation runs.
        findViewById<View>(R.id.locationButton).setOnClickListener {
            permissionRequestController.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_LOCATION
            ) { granted -> if (granted) presenter.selectCurrentLocation() }
        }
        pointsAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        findViewById<ListView>(R.id.pickupPointsList).apply {
            adapter = pointsAdapter
            // The tapped position indexes points, which matches the rows set in showPickupPoints.
            setOnItemClickListener { _, _, position, _ -> presenter.selectPickupPoint(points[position]) }
        }
        // The saved shipping type decides which section is shown first. With none saved, delivery
        // is shown.
        showType(Prefs.orderDetails.shippingType ?: ShippingType.DELIVERY)
    }

    /**
     * For example, PICKUP hides the delivery layout, shows the points list, and marks only the
     * pickup button as selected. Any earlier error text is cleared.
     */
    private fun showType(type: ShippingType) {
        errorView.text = ""
        findViewById<View>(R.id.deliveryLayout).isVisible = type == ShippingType.DELIVERY
        findViewById<View>(R.id.pickupPointsList).isVisible = type == ShippingType.PICKUP
        findViewById<View>(R.id.deliveryButton).isSelected = type == ShippingType.DELIVERY
        findViewById<View>(R.id.pickupButton).isSelected = type == ShippingType.PICKUP
    }

    /**
     * Hides the buttons of unavailable types. With only pickup available, the screen switches to
     * the pickup section. With neither available, the unavailable message is shown, and it stays
     * because showType is not called.
     */
    override fun showShippingMethods(delivery: Boolean, pickup: Boolean) {
        findViewById<View>(R.id.deliveryButton).isVisible = delivery
        findViewById<View>(R.id.pickupButton).isVisible = pickup
        if (!delivery && pickup) showType(ShippingType.PICKUP)
        if (!delivery && !pickup) errorView.setText(R.string.delivery_and_pickup_unavailable)
    }

    /**
     * Each row is the name and the address on two lines, with a null part dropped. A name of
     * "Centre" with no address gives just "Centre".
     */
    override fun showPickupPoints(points: List<Restaurant>) {
        this.points = points
        pointsAdapter.clear()
        pointsAdapter.addAll(points.map { listOfNotNull(it.name, it.address).joinToString("\n") })
    }

    override fun showAddressNotFound() {
        errorView.setText(R.string.address_not_found)
    }

    /**
     * Shows the mapped error's title and description on two lines in the error text view, not in a
     * dialog.
     */
    override fun showError(e: Throwable) {
        errorView.text = errorMapper.mapThrowable(e).let { "${it.title}\n${it.description}" }
    }

    /**
     * When opened from the app, the screen returns RESULT_OK to its caller and closes. At startup,
     * it moves on to MenuActivity.
     */
    override fun onOrderTypeSelected() {
        if (intent.getBooleanExtra(PARAM_FROM_APP, false)) {
            setResult(RESULT_OK)
            finish()
        } else {
            showNextActivity(Intent(this, MenuActivity::class.java))
        }
    }

    override fun getTitleResId(): Int = R.string.select_shipping_method

    companion object {
        /**
         * Intent extra key read in onCreate and onOrderTypeSelected; a missing extra counts as
         * false.
         */
        private const val PARAM_FROM_APP = "PARAM_FROM_APP"
        /**
         * Request codes for the address search result and the location permission request; the two
         * differ.
         */
        private const val REQUEST_ADDRESS = 1
        private const val REQUEST_LOCATION = 2

        /**
         * @param fromApp true when the screen is opened from inside the app (menu header,
         * checkout, delivery details) to change the choice, false on startup
         */
        fun createIntent(context: Context, fromApp: Boolean = false): Intent =
            Intent(context, SelectOrderTypeActivity::class.java)
                .putExtra(PARAM_FROM_APP, fromApp)
    }
}
