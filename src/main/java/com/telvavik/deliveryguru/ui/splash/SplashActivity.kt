/*
 * Runs the launch screen: it sets up a full-screen translucent window, logs the launch intent and
 * either hands a push link to the ActivityLauncher and closes, or asks the presenter to prepare
 * startup data. The presenter then calls back into openMap, openMenu or onError. Both navigation
 * paths finish this activity. The ViewStateManager switches between the content view and a retry
 * view, whose retry action reloads startup data through the presenter.
 */
package com.telvavik.deliveryguru.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivitySplashBinding
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.utils.LocalNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), SplashMvpView {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var activityLauncher: ActivityLauncher

    private lateinit var viewStateManager: ViewStateManager
    private lateinit var binding: ActivitySplashBinding

    @ProvidePresenter
    fun providePresenter(): SplashPresenter {
            // Moxy calls this hook to create the presenter, and the activity-scoped Hilt entry
            // point returns an instance built with its dependencies.
            return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
                .splashPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Change window layout flags to support transparent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        hideNavigationBar()

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        logExtras()
        // This must be built before the presenter can report an error, because onError uses it to
        // show the retry view.
        viewStateManager = ViewStateManager(binding.root, arrayOf<View>(binding.content))
        // A handled push link ends the activity before any startup loading, so neither the map nor
        // the menu is opened.
        if (tryToHandlePush()) {
            finish()
            return
        }
        // prepareAppData clears an expired saved address before it starts the same load that a
        // retry repeats.
        presenter.prepareAppData()
        if (resources.getBoolean(R.bool.enable_local_notifications)) {
            LocalNotificationManager.getInstance().setApplicationUseNotification(this)
        }


    }

    /**
     * Opens the link from the intent extras when link_type is "link".
     * Ignored when the activity is launched from history.
     */
    private fun tryToHandlePush(): Boolean {
        // When the app is relaunched from recents, the old extras come back; returning false lets
        // normal startup run instead of reopening the link.
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            return false
        }
        val pushLinkType = intent?.getStringExtra("link_type")
        val pushLinkText = intent?.getStringExtra("link_text") ?: ""
        // Only the exact value "link" is handled; a missing or different link_type falls through
        // to normal startup.
        if (pushLinkType == "link") {
            activityLauncher.openUrl(pushLinkText)
            return true
        }
        return false
    }

    override fun onError(e: Throwable) {
        val dialog = errorMapper.mapThrowable(e)
        // Retry restores the content view and then calls only loadStartupData, so the address
        // expiry check is not repeated.
        viewStateManager.showRetry(dialog.title, dialog.description, true) {
            viewStateManager.showContent(true)
            presenter.loadStartupData()
        }
    }

    private fun hideNavigationBar() {
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun openMap() {
        startActivity(SelectOrderTypeActivity.createIntent(this))
        // Finishing removes the splash from the back stack, so Back does not return here.
        finish()
    }

    override fun openMenu() {
        startActivity(
            Intent(this, MenuActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    private fun logExtras() {
        Timber.d("Intent data = ${intent.data}")
        val bundle = intent.extras
        if (bundle != null) {
            val keys = bundle.keySet()
            var message = "Intent params = "
            for (key in keys) {
                // Each extra is appended as a (key, value) pair, so all extras go into one debug
                // log line.
                message +=  "($key, ${bundle.get(key)})"
            }
            Timber.d(message)
        }
    }
}
