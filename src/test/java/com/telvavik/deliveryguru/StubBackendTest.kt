package com.telvavik.deliveryguru

import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.time.Duration

/**
 * Runs the app under Robolectric against the stub backend, started on its default port for each
 * test, signed out, with the preferences of a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubBackendTest {

    protected lateinit var stub: StubServer
    protected val component get() = App.instance().appComponent()
    protected val api get() = ApiServiceFactory.getInstance()

    @Before
    fun startStub() {
        stub = StubServer.start()
        component.authRepository().logout()
        // Prefs keeps the preferences of the first test's App; each test starts from a fresh install.
        (Prefs::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.get(Prefs) as SharedPreferences)
            .edit().clear().commit()
        Prefs.init()
    }

    @After
    fun stopStub() {
        runCatching { stub.stop() }
    }

    protected fun signIn(phone: String = "+79990001122") {
        val auth = component.authRepository()
        val id = auth.requestAuth(phone).blockingGet().id
        auth.confirmPhone(id, phone, "Anna", stub.lastSmsCode(phone)!!).blockingGet()
    }

    /**
     * What a new user does after the splash: on the order-type chooser, Pickup, then the first
     * point of the region it shows (restaurant 101, region 1). Returns the chooser, closed.
     */
    protected fun pickUpOnTheChooser(): Activity {
        component.startupInteractor().updateData().blockingAwait()
        val chooser = Robolectric.buildActivity(SelectOrderTypeActivity::class.java, SelectOrderTypeActivity.createIntent(App.instance())).setup()
        val points = chooser.get().findViewById<ListView>(R.id.pickupPointsList)
        awaitMain(20) { points.adapter.count > 0 }
        chooser.get().click(R.id.pickupButton)
        points.performItemClick(null, 0, 0)
        awaitMain(20) { chooser.get().isFinishing }
        return chooser.pause().stop().destroy().get()
    }

    /**
     * Runs the main looper until [done] holds, as the app's background work posts back to it; its
     * clock moves on as the loop waits, so delayed posts run too.
     */
    protected fun awaitMain(seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    protected fun Completable.apiError() = blockingGet() as ApiException

    protected fun Single<*>.apiError() = ignoreElement().apiError()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, s: String) = findViewById<TextView>(id).setText(s)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The class of the activity this one started last. */
fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

/** The first view under this one (itself included) that reads [label]. */
fun View.withText(label: String): View? = if (this is TextView && text.toString() == label) this
    else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(label) }

fun clickDialogButton(label: String) = ShadowDialog.getLatestDialog().window!!.decorView.withText(label)!!.performClick()
