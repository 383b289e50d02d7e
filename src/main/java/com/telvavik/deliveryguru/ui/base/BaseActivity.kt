package com.telvavik.deliveryguru.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * Root of every activity that the activity component injects: the component casts each one to this
 * type for ActivityBlockingController and GooglePaymentRouter.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * A non-zero string resource becomes the activity title in onCreate, before the subclass sets
     * its support action bar, which then shows it. 0 leaves the title alone.
     */
    open fun getTitleResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleResId = getTitleResId()
        if (titleResId != 0) {
            setTitle(titleResId)
        }
    }

    /**
     * Runs after the subclass's onCreate, so its setContentView has already happened.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initToolbarShadowController()
    }

    /**
     * No shadow by default; NavigationActivity adds one under its toolbar.
     */
    protected open fun initToolbarShadowController() {
    }

    /**
     * The toolbar's navigation icon (set with setSupportActionBar) acts as Back, so the screen's
     * own back callbacks run.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the whole task with the given screen and closes this one.
     */
    fun showNextActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
