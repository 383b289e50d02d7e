package com.telvavik.deliveryguru.ui.about

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * About the app, a drawer screen; it leads to feedback and debug settings.
 */
@AndroidEntryPoint
class AboutAppActivity : Hilt_AboutAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError(
            "Restaurants, news and promo actions, web pages, about, feedback, debug settings (jobs J17-J21)"
        )
    }
}
