/*
 * onCreate inflates the layout, hooks the toolbar into the navigation drawer, and fills the
 * version line, the e-mail row and the feedback button. The phone row stays unfilled until
 * onCurrentRegionLoaded runs, because its number comes from the region. The version line is the
 * hidden entry to DebugSettingsActivity through a long tap. The e-mail row is hidden when the
 * string resource is empty, and the phone row is hidden when the region has no phone.
 */
package com.telvavik.deliveryguru.ui.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * About the app, a drawer screen: the version, the delivery service's phone (from the region) and
 * e-mail, feedback; a long tap on the version opens the debug settings.
 */
@AndroidEntryPoint
class AboutAppActivity : Hilt_AboutAppActivity() {

    override fun getTitleResId() = R.string.about_app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_about, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setupNavigationDrawer(toolbar)
        // The shared toolbar's menu arrow has no use on this screen.
        findViewById<View>(R.id.menuArrow).visibility = View.GONE

        // Flags 0 ask only for basic package info, which is enough for versionName and
        // versionCode.
        val info = packageManager.getPackageInfo(packageName, 0)
        // versionCode is deprecated in favour of longVersionCode, and this suppression covers its
        // use in the format string.
        @Suppress("DEPRECATION")
        findViewById<TextView>(R.id.versionView).apply {
            text = getString(R.string.about_version, info.versionName, info.versionCode)
            // Returning true consumes the long tap, so no plain click follows it.
            setOnLongClickListener {
                startActivity(Intent(this@AboutAppActivity, DebugSettingsActivity::class.java))
                true
            }
        }
        val email = getString(R.string.delivery_service_email)
        // apply returns the view, so the click listener is set even when the row is hidden, and a
        // hidden row gets no taps.
        findViewById<View>(R.id.emailView).apply { isVisible = email.isNotEmpty() }.setOnClickListener {
            ActivityLauncher(this).writeEmail(email)
        }
        findViewById<View>(R.id.feedbackButton).setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
    }

    override fun onCurrentRegionLoaded(region: Region) {
        super.onCurrentRegionLoaded(region)
        // The listener captures this region, so a later region load replaces it with the new
        // phone.
        findViewById<TextView>(R.id.phoneView).apply {
            text = region.phone
            isVisible = !region.phone.isNullOrEmpty()
            setOnClickListener { Utils.startDialActivity(this@AboutAppActivity, region.phone) }
        }
    }
}
