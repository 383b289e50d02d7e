/*
 * Shows an online payment page for one order in a WebView and then polls the payment's status
 * through the presenter. On create it asks the presenter for payment info and loads the returned
 * form URL. The WebView client switches to status polling when the page reaches the return path or
 * hands off to an outside app. The polling flag is kept in saved state, so a recreated or resumed
 * activity goes back to polling instead of reloading the form. After a failed payment, retry
 * clones the order, swaps the order id extra and loads payment info again.
 */
package com.telvavik.deliveryguru.ui.onlinepayment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.yamamotoj.pikkel.Pikkel
import com.github.yamamotoj.pikkel.PikkelDelegate
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.CardPaymentInfoResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.databinding.ActivityOnlinePaymentBinding
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.utils.AppWebViewClient
import com.telvavik.deliveryguru.utils.getLongOrNull
import com.telvavik.deliveryguru.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.net.ssl.TrustManagerFactory
import timber.log.Timber

@AndroidEntryPoint
class OnlinePaymentActivity : Hilt_OnlinePaymentActivity(), OnlinePaymentMvpView, Pikkel by PikkelDelegate() {

    private lateinit var binding: ActivityOnlinePaymentBinding

    /**
     * The MVP library obtains the presenter through this method, which the presenters binder
     * calls; the instance comes from the Hilt entry point for this activity.
     */
    @ProvidePresenter
    fun providePresenter() =
        EntryPointAccessors.fromActivity(
            this,
            AppActivityComponent::class.java
        )
            .cardPaymentPresenter()

    @InjectPresenter
    lateinit var presenter: OnlinePaymentPresenter

    /**
     * Kept across recreation by the Pikkel state delegate, restored in onCreate and written in
     * onSaveInstanceState; once true, onCreate and onResume both resume polling rather than
     * loading the form.
     */
    private var isCheckingStatus by state(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the isCheckingStatus check at the end of onCreate, or the flag would
        // still hold its default false and the form would be fetched again.
        restoreInstanceState(savedInstanceState)
        binding = ActivityOnlinePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        binding.progressContainer.closeButton.setOnClickListener {
            finish()
        }

        // The max time preference is passed both as the quantity that picks the plural form and as
        // that form's format argument.
        binding.progressContainer.descriptionView.text = getString(
            R.string.online_payment_in_progress_message,
            resources.getQuantityString(
                R.plurals.until_minutes,
                Prefs.onlinePaymentMaxTime,
                Prefs.onlinePaymentMaxTime
            )
        )

        // The description is shown only when the payment type extra equals "sbp"; missing extras
        // or any other type hide it.
        binding.progressContainer.descriptionView.visibility =
            if (intent.extras?.getString(PARAM_PAYMENT_TYPE) == "sbp") View.VISIBLE
            else View.GONE

        binding.progressContainer.changePaymentMethodButton.setOnClickListener {
            setResult(RESULT_CHANGE_PAYMENT_METHOD)
            finish()
        }

        binding.webView.webViewClient = CustomWebViewClient(
            AppWebViewClient.createTrustManagerFactory(this)
        )
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }
        }

        binding.webView.settings.displayZoomControls = false

        // A first launch fetches the payment form; a recreation that happens during polling sends
        // a new status check instead.
        if (isCheckingStatus) {
            startStatusCheck()
        } else {
            presenter.loadPaymentInfo(orderId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // Checks again each time the activity returns to the foreground, for example after the
        // user leaves an outside app opened by the WebView client.
        if (isCheckingStatus) {
            startStatusCheck()
        }
    }

    /**
     * Read from the intent on every access, so after onOrderCloned replaces the extra, all later
     * calls use the cloned order's id; a missing extra throws.
     */
    private val orderId: Long
        get() = intent.extras?.getLongOrNull(PARAM_ORDER_ID) ?: throw IllegalStateException()

    override fun onInfoLoaded(response: CardPaymentInfoResponse) {
        // A null or empty form URL is only logged, leaving the WebView blank with no error screen.
        if (response.formUrl.isNullOrEmpty()) {
            Timber.wtf("form_url is empty")
        } else {
            binding.webView.loadUrl(response.formUrl)
        }
    }

    override fun onInfoLoadingError(e: Throwable) {
        // Not cancelable, so the user can only retry loading info for the same order or leave with
        // RESULT_CHANGE_PAYMENT_METHOD.
        FullScreenErrorBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.card_payment_error)
            .setDescription(R.string.card_payment_error_description)
            .setMainButton(R.string.retry) {
                presenter.loadPaymentInfo(orderId)
            }
            .setButton1(R.string.change_payment_method) {
                setResult(RESULT_CHANGE_PAYMENT_METHOD)
                finish()
            }
            .show(this)
    }

    override fun onPaymentResultReceived(response: PaymentStatusResponse) {
        // Every status other than SUCCESS is handled as a failed payment.
        if (response.status == PaymentStatusResponse.Status.SUCCESS) {
            // The caller gets RESULT_OK before the success screen opens; the delivery time falls
            // back to 0 when the intent has no extras.
            setResult(Activity.RESULT_OK)
            finish()
            startActivity(
                CheckoutSuccessActivity.createIntent(
                    this,
                    orderId,
                    intent.extras?.getLong(PARAM_DELIVERY_TIME) ?: 0L
                )
            )
        } else {
            FullScreenErrorBuilder(this)
                .setTitle(R.string.card_payment_error)
                .setDescription(R.string.card_payment_error_description)
                .setMainButton(R.string.retry) {
                    // Retry after a failed payment works on a cloned order, not the old one;
                    // onOrderCloned carries the flow on.
                    presenter.cloneOrder(orderId)
                }
                .setButton1(R.string.change_payment_method) {
                    setResult(RESULT_CHANGE_PAYMENT_METHOD)
                    finish()
                }
                .show(this)
        }
    }

    override fun onOrderCloned(order: Order) {
        // Replaces the order id extra, so orderId, later status checks and further retries all
        // refer to the new order.
        intent = intent.putExtra(PARAM_ORDER_ID, order.id)

        presenter.loadPaymentInfo(orderId)
    }

    override fun onOrderCloningError(e: Throwable) {
        if (e is ApiException) {
            // Only ApiError.CLOSED gets its own error, whose button opens MenuActivity; the return
            // skips the generic error below.
            when (e.error) {
                ApiError.CLOSED -> {
                    errorsController.showFullScreenError(
                        e,
                        getString(R.string.back_to_menu),
                        false
                    ) {
                        showNextActivity(Intent(this, MenuActivity::class.java))
                    }
                    return
                }
                else -> {}
            }
        }

        // All other failures, including exceptions that are not ApiException, get the generic
        // full-screen error.
        errorsController.showFullScreenError(e)
    }

    private fun startStatusCheck() {
        Timber.d("checking payment status")

        // Set before the request, so a recreation or resume while polling calls this method again.
        isCheckingStatus = true

        // The overlay's close and change-method buttons are wired in onCreate.
        binding.progressContainer.root.visibility = View.VISIBLE

        presenter.checkPaymentStatus(orderId)
    }

    override fun getTitleResId(): Int =
        R.string.activity_title_card_payment

    private inner class CustomWebViewClient(trustManagerFactory: TrustManagerFactory) :
        AppWebViewClient(trustManagerFactory) {

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The deprecated String overload and the request overload both route into the private
            // Uri overload.
            val uri = Uri.parse(url)
            return shouldOverrideUrlLoading(uri)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request is not overridden, so the WebView loads it itself.
            val uri = request?.url ?: return false
            return shouldOverrideUrlLoading(uri)
        }

        private fun shouldOverrideUrlLoading(uri: Uri): Boolean {
            Timber.d("loading url $uri")

            if (uri.toString().contains(PAYMENT_END_URL)) {
                startStatusCheck()

                return true
            } else if (uri.scheme == "https" || uri.scheme == "http") {
                return false
            } else if (uri.scheme == "intent") {
                // Intent URIs from the page are opened in another app as browsable, with the
                // explicit component and selector cleared, so the page's URI cannot name the
                // target component itself.
                val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                // ANDing with the inverted mask clears the four URI grant flags and keeps all
                // other flags.
                intent.flags = intent.flags and (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    ).inv()
                try {
                    startActivity(intent)

                    // Polling starts only if an app accepted the intent; when none exists the
                    // exception is logged, and returning true still stops the WebView from loading
                    // it.
                    startStatusCheck()
                } catch (ex: ActivityNotFoundException) {
                    Timber.w(ex)
                }
                return true
            } else {
                try {
                    // Every other scheme goes to the system as ACTION_VIEW; only URLs containing
                    // that host string also start polling.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))

                    if (uri.toString().contains("qr.nspk.ru")) {
                        startStatusCheck()
                    }
                } catch (ex: ActivityNotFoundException) {
                    Timber.w(ex)
                }
                return true
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // Reset on every page start; the WebChromeClient advances it and onPageFinished hides
            // it.
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.progress = 0
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Differs from RESULT_OK and RESULT_CANCELED, so the caller can tell that the user asked
         * for another payment method.
         */
        const val RESULT_CHANGE_PAYMENT_METHOD = Activity.RESULT_FIRST_USER + 1

        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_DELIVERY_TIME = "PARAM_DELIVERY_TIME"
        private const val PARAM_PAYMENT_TYPE = "PARAM_PAYMENT_TYPE"

        private const val PAYMENT_END_URL = "/payments/return"

        /**
         * The order id is required, since the orderId getter throws without it; the delivery time
         * goes to the success screen and the payment type controls the description.
         */
        fun createIntent(
            context: Context,
            orderId: Long,
            deliveryTime: Long,
            paymentType: String
        ) = Intent(context, OnlinePaymentActivity::class.java)
            .putExtra(PARAM_ORDER_ID, orderId)
            .putExtra(PARAM_DELIVERY_TIME, deliveryTime)
            .putExtra(PARAM_PAYMENT_TYPE, paymentType)
    }
}
