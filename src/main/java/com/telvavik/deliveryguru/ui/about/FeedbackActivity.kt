/*
 * Collects a reason, an e-mail, a message and attachments, and hands them to FeedbackPresenter,
 * which Moxy obtains through the activity's Hilt entry point. Each picked attachment URI goes to
 * the presenter and also gets a row. Tapping the row removes both the URI and the row. The
 * presenter answers through FeedbackMvpView: onReasonsLoaded fills the spinner, onFeedbackSuccess
 * shows a toast and closes the screen, and onError shows a top snackbar.
 */
package com.telvavik.deliveryguru.ui.about

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.entity.Feedback
import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Feedback form: a reason, a message, attachments (a tap on one removes it), sent with the
 * device's system info.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(), FeedbackMvpView {

    /**
     * Set by the generated presenters binder to whatever providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    @ProvidePresenter
    fun providePresenter(): FeedbackPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).feedbackPresenter()

    /**
     * Lazy, so the lookup happens only after setContentView has run.
     */
    private val reasonSpinner by lazy { findViewById<Spinner>(R.id.reasonSpinner) }

    override fun getTitleResId() = R.string.feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        findViewById<View>(R.id.menuArrow).visibility = View.GONE

        findViewById<View>(R.id.attachButton).setOnClickListener {
            // Any MIME type is accepted, but only openable content, so the returned URI can be
            // read as a stream.
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            // The result comes back in this lambda; a cancelled pick or a missing URI is ignored.
            activityResultController.startActivityForResult(pick, REQUEST_ATTACHMENT) { resultCode, data ->
                data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { addAttachment(it) }
            }
        }
        findViewById<View>(R.id.sendButton).setOnClickListener {
            // A missing or non-string spinner selection becomes an empty reason title. The e-mail
            // and the message are trimmed.
            presenter.sendFeedback(Feedback(
                (reasonSpinner.selectedItem as? String).orEmpty(),
                findViewById<EditText>(R.id.emailView).text.toString().trim(),
                findViewById<EditText>(R.id.messageView).text.toString().trim()
            ))
        }
        // Reasons load only on a first start; after recreation the view state replays
        // onReasonsLoaded.
        if (savedInstanceState == null) presenter.loadData()
    }

    private fun addAttachment(uri: Uri) {
        presenter.addAttachmentUri(uri)
        val list = findViewById<LinearLayout>(R.id.attachmentsView)
        list.addView(TextView(this).apply {
            // lastPathSegment can be null, which leaves the row blank.
            text = uri.lastPathSegment
            // setPadding takes pixels, not dp.
            setPadding(0, 16, 0, 16)
            setOnClickListener {
                presenter.removeAttachmentUri(uri)
                // Here `this` is the row's TextView from apply, so only this row is removed.
                list.removeView(this)
            }
        })
    }

    override fun onReasonsLoaded(reasons: List<FeedbackReason>) {
        // Only titles reach the spinner, so the sent Feedback carries a title and its reasonCode
        // is matched from that title later.
        reasonSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, reasons.map { it.title })
    }

    override fun onFeedbackSuccess() {
        Toast.makeText(this, R.string.feedback_sent, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onError(e: Throwable) {
        showTopSnackBarError(e)
    }

    companion object {
        private const val REQUEST_ATTACHMENT = 122
    }
}
