/*
 * Sign-in runs in two steps against AuthPresenter. First the trimmed phone number is sent. On
 * onCodeRequestSuccess the screen swaps to the code group, clears the code and starts a countdown
 * before resend is allowed. The typed code lives only in codeInput; the CodeDigitView cells mirror
 * it, one character each, through renderCode, which also enables the confirm button. Confirm sends
 * the trimmed name, the code and the seconds left on the countdown. Errors from either step are
 * mapped and shown in errorView, which every new request hides first.
 */
package com.telvavik.deliveryguru.ui.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.CodeDigitView
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Sign-in by phone and SMS code. Started for a result by NavigationActivity; RESULT_OK means the
 * phone was confirmed.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity(), AuthMvpView {

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    @ProvidePresenter
    fun providePresenter(): AuthPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).authPresenter()

    private val phoneView by lazy { findViewById<EditText>(R.id.phoneView) }
    private val codeInput by lazy { findViewById<EditText>(R.id.codeInput) }
    private val nameView by lazy { findViewById<EditText>(R.id.nameView) }
    private val confirmButton by lazy { findViewById<Button>(R.id.confirmButton) }
    private val resendButton by lazy { findViewById<Button>(R.id.resendButton) }
    private val errorView by lazy { findViewById<TextView>(R.id.errorView) }
    /**
     * Every child of codeCells must be a CodeDigitView or the cast throws. The number of cells
     * sets the code length that confirm requires.
     */
    private val cells by lazy { findViewById<ViewGroup>(R.id.codeCells).children.map { it as CodeDigitView }.toList() }
    /**
     * Kept so that a new countdown or onDestroy can cancel the running one.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Seconds left until the code may be sent again; reported to analytics on sign-in.
     */
    private var secondsLeft = 0L

    override fun getTitleResId() = R.string.sign_in

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        findViewById<View>(R.id.menuArrow).visibility = View.GONE

        findViewById<View>(R.id.getCodeButton).setOnClickListener { requestCode() }
        resendButton.setOnClickListener { requestCode() }
        confirmButton.setOnClickListener {
            errorView.isVisible = false
            // secondsLeft is sent as a decimal string, and it is "0" once the countdown has
            // finished.
            presenter.confirmPhone(nameView.text.toString().trim(), codeInput.text.toString(), secondsLeft.toString())
        }
        findViewById<View>(R.id.conditionsLink).setOnClickListener { presenter.loadDeliveryConditionsUrl() }
        // Both fields re-render, because the confirm button depends on the code and on the name.
        codeInput.doAfterTextChanged { renderCode() }
        nameView.doAfterTextChanged { renderCode() }
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        cells.forEach { it.setCursorEnabled(false) }
        super.onDestroy()
    }

    private fun requestCode() {
        errorView.isVisible = false
        presenter.requestCode(phoneView.text.toString().trim())
    }

    /**
     * One digit per cell, the cursor in the first empty one; confirm needs every digit and a name.
     */
    private fun renderCode() {
        val code = codeInput.text.toString()
        // With four cells and code "12", cells 0 and 1 show 1 and 2, cell 2 gets the cursor
        // because i == 2, and cell 3 stays empty. A code longer than the cells puts the cursor in
        // no cell.
        cells.forEachIndexed { i, cell ->
            cell.text = code.getOrNull(i)?.toString() ?: ""
            cell.setCursorEnabled(i == code.length)
        }
        // isNotBlank means a name of only spaces does not count.
        confirmButton.isEnabled = code.length == cells.size && nameView.text.isNotBlank()
    }

    override fun onSmsCodeReceived(code: String) {
        // setText fires doAfterTextChanged, so the cells and the confirm button update.
        codeInput.setText(code)
    }

    override fun onCodeRequestSuccess(response: AuthRequestResponse) {
        findViewById<View>(R.id.phoneGroup).isVisible = false
        findViewById<View>(R.id.codeGroup).isVisible = true
        findViewById<TextView>(R.id.codeSentView).text =
            getString(R.string.auth_code_sent, Utils.formatPhoneNumber(phoneView.text.toString()))
        // Clearing also re-renders the cells, which disables confirm until a fresh code is typed.
        codeInput.setText("")
        codeInput.requestFocus()
        startResendTimer()
    }

    private fun startResendTimer() {
        // The previous countdown is cancelled first, so two timers never drive the same button.
        resendTimer?.cancel()
        resendButton.isEnabled = false
        // Runs RESEND_SECONDS * 1000 ms in total and ticks every 1000 ms.
        resendTimer = object : CountDownTimer(RESEND_SECONDS * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 29001 ms left gives (29001 + 999) / 1000 = 30, and 1 ms gives 1. The
                // label therefore never shows 0 before onFinish.
                secondsLeft = (millisUntilFinished + 999) / 1000
                resendButton.text = getString(R.string.auth_resend_in, secondsLeft)
            }

            override fun onFinish() {
                // Reset so that a confirm after the countdown reports 0.
                secondsLeft = 0
                resendButton.isEnabled = true
                resendButton.setText(R.string.auth_resend_code)
            }
        }.start()
    }

    override fun onCodeRequestError(e: Throwable) = showError(e)

    override fun onPhoneConfirmed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onPhoneConfirmationError(e: Throwable) = showError(e)

    private fun showError(e: Throwable) {
        val error = errorMapper.mapThrowable(e)
        // distinct drops the description when it equals the title, so identical texts show as one
        // line.
        errorView.text = listOf(error.title, error.description).distinct().joinToString("\n")
        errorView.isVisible = true
    }

    override fun onDeliveryConditionsUrlLoaded(url: String) {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.delivery_terms), url, false))
    }

    companion object {
        /**
         * Countdown length in seconds, which is also roughly the first value the resend label
         * shows.
         */
        private const val RESEND_SECONDS = 30L
    }
}
