package com.telvavik.deliveryguru.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A web page with a title. withDrawer gives the drawer toggle (the drawer's delivery terms page),
 * otherwise a back arrow; isRoot marks a page started as the root of a new task.
 */
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(ISSUE)
    }

    companion object {
        private const val ISSUE =
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"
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
