/*
 * Screen where the user types an address and picks one of the matches. Each text edit is passed to
 * the presenter, and results come back through showAddresses or showError. The activity keeps the
 * last result list next to the adapter's labels, so a tapped row maps back to its GeoCodeResponse.
 * The choice returns to the caller as Moshi JSON in the result Intent, and getAddress parses it on
 * the caller's side.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.formatAddress
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Finds a delivery address by text; a tapped address is the screen's result.
 */
@AndroidEntryPoint
class AddressSearchActivity : Hilt_AddressSearchActivity(), AddressSearchMvpView {

    @InjectPresenter
    lateinit var presenter: AddressSearchPresenter

    /**
     * Moxy calls this to build the presenter, which comes from the activity's Hilt entry point
     * rather than being constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): AddressSearchPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).addressSearchPresenter()

    /**
     * Kept in step with the adapter's rows: showAddresses replaces both from one list, so a row
     * index is also an index here.
     */
    private var addresses = emptyList<GeoCodeResponse>()
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var errorView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_search)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        errorView = findViewById(R.id.errorView)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        findViewById<ListView>(R.id.addressesList).apply {
            adapter = this@AddressSearchActivity.adapter
            // position is valid in addresses only because the adapter was filled from that same
            // list, in the same order.
            setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, adapter().toJson(addresses[position])))
                finish()
            }
        }
        findViewById<EditText>(R.id.searchEdit).doAfterTextChanged { presenter.onQueryChanged(it.toString()) }
    }

    override fun showAddresses(addresses: List<GeoCodeResponse>) {
        this.addresses = addresses
        // Clearing the error when results arrive stops an old message from staying above fresh
        // results.
        errorView.text = ""
        adapter.clear()
        adapter.addAll(addresses.map { formatAddress(it.city, it.street, it.building) })
    }

    override fun showError(e: Throwable) {
        // The list is left as it was, so earlier results stay tappable under the error.
        errorView.text = errorMapper.mapThrowable(e).description
    }

    override fun getTitleResId(): Int = R.string.address

    companion object {
        /**
         * If the result Intent has no extra under this key, getAddress returns null.
         */
        private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"

        /**
         * Both the click handler and getAddress use this adapter, so the JSON written on a tap is
         * the form that getAddress reads back.
         */
        private fun adapter() = App.instance().appComponent().moshi().adapter(GeoCodeResponse::class.java)

        fun createIntent(context: Context): Intent = Intent(context, AddressSearchActivity::class.java)

        /**
         * The address chosen, from the screen's result.
         */
        fun getAddress(data: Intent): GeoCodeResponse? = data.getStringExtra(EXTRA_ADDRESS)?.let { adapter().fromJson(it) }
    }
}
