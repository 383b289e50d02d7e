/*
 * Application entry point. In the main process it sets up logging, analytics, a global RxJava
 * error handler, preferences, the default font, launch services, push-token sync and the locale,
 * in that order. Any other process only activates Yandex Metrica and returns. Hilt injects
 * appLifecycle during super.onCreate(), before its callbacks are registered. The companion
 * instance and launchServices are set only in the main process, and appComponent() is how onCreate
 * reaches the DI graph for launch services and the resource manager.
 */
package com.telvavik.deliveryguru

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.google.firebase.messaging.FirebaseMessaging
import com.my.tracker.MyTracker
import com.telvavik.deliveryguru.ui.di.AppComponent
import com.telvavik.deliveryguru.ui.widget.hasGooglePlayServices
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Language of the system locale, read before onCreate replaces the default locale with
     * Prefs.locale; it stays unset outside the main process.
     */
    lateinit var defaultLanguage: String

    @Inject
    lateinit var appLifecycle: AppLifecycle

    lateinit var launchServices: LaunchServices

    companion object {

        /**
         * Set only in the main process; because it is lateinit, instance() throws
         * UninitializedPropertyAccessException if it is called before that or in another process.
         */
        private lateinit var instance: App

        @JvmStatic
        fun instance(): App = instance
    }

    override fun onCreate() {
        super.onCreate()
        // A process whose name differs from the package name, or cannot be found, gets analytics
        // only and skips every later step, including setting instance.
        if (!isMainProcess()) {
            initYandexMetrica()
            return
        }

        instance = this

        initLogs()

        initYandexMetrica()
        initMyTracker()
        registerActivityLifecycleCallbacks(appLifecycle.lifecycleCallbacks)

        // UndeliverableException is logged at debug level, which ProductionTree drops, so it
        // produces no output; every other error is rethrown.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {

                Timber.d(e, "Got UndeliverableException in global rx error handler")
            } else throw e
        }

        //настройки видимых для пользователя алертов
        Prefs.closedDialogShown = false
        Prefs.init()

        configDefaultFont()

        launchServices = appComponent().launchServices()
        launchServices.create()

        updatePushToken()

        // Captures the system language before Locale.setDefault overwrites it, then gives the
        // resource manager the same saved locale.
        defaultLanguage = Locale.getDefault().language
        Locale.setDefault(Prefs.locale)
        appComponent().resourceManager().setLocale(Prefs.locale)
    }

    override fun onTerminate() {
        super.onTerminate()
        launchServices.destroy()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install needs the base context already attached, so it has to follow
        // super.attachBaseContext.
        MultiDex.install(this)
    }

    private fun isMainProcess(): Boolean {
        return packageName == getCurrentProcessName()
    }

    private fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes for this pid; if none matches, the result is null, which
        // makes isMainProcess false.
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }

    private fun initYandexMetrica() {
        val config: YandexMetricaConfig = YandexMetricaConfig
                .newConfigBuilder(getString(R.string.yandex_app_metrica_key))
                .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun initMyTracker() {
        val trackerId = getString(R.string.mytracker_key)
        // An empty key resource leaves MyTracker uninitialised.
        if (trackerId.isNotEmpty()) {
            MyTracker.initTracker(trackerId, this)
        }
    }

    private fun initLogs() {
        Timber.plant(ProductionTree())
    }

    private fun configDefaultFont() {
        val defaultFont = resources.getString(R.string.default_typeface)
        val config = CalligraphyConfig.Builder()
        // The fontPath attribute lets a view name its own font; the default path is set only when
        // the resource is non-empty.
        config.setFontAttrId(R.attr.fontPath)
        if (defaultFont.isNotEmpty()) {
            config.setDefaultFontPath(defaultFont)
        }
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(config.build()))
                .build())
    }

    fun appComponent(): AppComponent {
        // Looks up the Hilt entry point on each call and returns the application component seen as
        // AppComponent.
        return EntryPointAccessors.fromApplication(this, AppComponent::class.java)
    }

    private fun updatePushToken() {
        // Without Google Play services, no token is fetched at all.
        if (hasGooglePlayServices()) {
            updateFirebasePushToken()
        }
    }

    private fun updateFirebasePushToken() {
        // Runs asynchronously: an error or an empty token ends with a log entry, and a token equal
        // to Prefs.pushToken is not resent. Any other token goes to analytics and to the server.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.exception != null) {
                Timber.e(task.exception, "firebase push token retrieval error")
                return@addOnCompleteListener
            }
            val token = task.result
            if (token.isNullOrEmpty()) {
                Log.i("firebase", "Couldn't retrieve push token")
                return@addOnCompleteListener
            }

            if (token == Prefs.pushToken) {
                Log.i("firebase", "Token haven't changed $token")
            } else {
                Log.i("firebase", "New token on app launch $token")
                Analytics.setPushToken(token)
                Utils.sendPushTokenToServer(token)
            }
        }
    }

    // Only warnings and errors reach logcat.
    private inner class ProductionTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                // ASSERT, like DEBUG, INFO and VERBOSE, has no branch here, so it is dropped.
                Log.ERROR -> Log.e(tag, message, t)
                Log.WARN -> Log.w(tag, message, t)
            }
        }
    }
}
