/*
 * onCreate reads the title, URL and drawer flag from the intent that createIntent builds and sets
 * up the toolbar. It then loads the page or restores the WebView's saved history. A custom client
 * keeps links on the first page's host inside the WebView and sends all other links to
 * ActivityLauncher.
 */
package com.telvavik.deliveryguru.ui.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.ui.utils.AppWebViewClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A web page with a title. withDrawer gives the drawer toggle (the drawer's delivery terms page),
 * otherwise a back arrow; isRoot marks a page started as the root of a new task. Links to other
 * hosts open outside the app.
 */
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_webview, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A missing extra gives an empty title or URL, not null.
        title = intent.getStringExtra(PARAM_TITLE).orEmpty()
        if (intent.getBooleanExtra(PARAM_WITH_DRAWER, false)) {
            setupNavigationDrawer(toolbar)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
            // Without the drawer, the drawer is locked closed, so a swipe cannot open it.
            getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        findViewById<View>(R.id.menuArrow).visibility = View.GONE

        val url = intent.getStringExtra(PARAM_URL).orEmpty()
        webView = findViewById(R.id.webView)
        webView.webViewClient = object : AppWebViewClient(AppWebViewClient.createTrustManagerFactory(this@WebViewActivity)) {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Links are compared by host only. From a page on host A, a link to another path
                // on A stays in the WebView, while a link to host B goes to
                // activityLauncher.openUrl. If the first URL has no host, only links that also
                // have none stay inside.
                if (request.url.host == Uri.parse(url).host) return false
                activityLauncher.openUrl(request.url.toString())
                return true
            }
        }
        // On recreation the saved bundle restores the page history instead of loading the URL
        // again. This pairs with saveState in onSaveInstanceState.
        if (savedInstanceState == null) webView.loadUrl(url) else webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's back and forward list into the bundle that onCreate reads back.
        webView.saveState(outState)
    }

    /**
     * Back goes back in the page's history first.
     */
    override fun onBackPressedInternal() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressedInternal()
    }

    companion object {
        /**
         * Intent extra keys shared by createIntent and onCreate.
         */
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_URL = "PARAM_URL"
        private const val PARAM_WITH_DRAWER = "PARAM_WITH_DRAWER"
        private const val PARAM_IS_ROOT = "PARAM_IS_ROOT"

        fun createIntent(
            context: Context,
            title: String,
            url: String,
            withDrawer: Boolean,
            isRoot: Boolean = false
        ): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(PARAM_TITLE, title)
                .putExtra(PARAM_URL, url)
                .putExtra(PARAM_WITH_DRAWER, withDrawer)
                .putExtra(PARAM_IS_ROOT, isRoot)
        }
    }
}
