/*
 * Base for order tests. Before each test it moves the stub's clock to noon, loads startup data,
 * picks region 1 and signs in. It then sets pickup at restaurant 101 with cash and waits for the
 * cart to reload. placeOrder fills the cart, validates it and creates the order through the
 * repositories. Dialog.click presses a dialog button found by its text.
 */
package com.telvavik.deliveryguru.ui.orders

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Before
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * A signed-in user in Moscow ordering pickup at restaurant 101 (cash), at noon on the stub's clock.
 */
abstract class OrderingTest : StubBackendTest() {

    /**
     * A getter, so each use asks the component again.
     */
    protected val cart get() = component.cartManager()

    @Before
    fun pickUpAt101AtNoon() {
        val now = OffsetDateTime.now(ZoneOffset.ofHours(3))
        // Targets the next noon at UTC+3: today's if it is still ahead, otherwise tomorrow's. At
        // 15:00, for example, the offset is about 21 hours, to noon the next day.
        stub.clockOffsetMs = now.with(LocalTime.NOON).let { if (it < now) it.plusDays(1) else it }.toInstant().toEpochMilli() -
            System.currentTimeMillis()
        component.startupInteractor().updateData().blockingAwait()
        component.regionRepository().setRegionId(1)
        signIn()
        Prefs.orderDetails = Prefs.orderDetails.apply {
            shippingType = ShippingType.PICKUP; pickupPoint = PickupPoint(101); paymentMethod = PaymentMethod(PaymentMethod.CASH)
        }
        Prefs.addressSelected = true
        // Subscribes before the reload, so the change cannot be missed; get blocks until it comes.
        val loaded = cart.cartChangedObservable().firstOrError().toFuture()
        cart.reloadCalculator()
        loaded.get()
    }

    /** Orders the dishes through the cart, its validation and the order repository. */
    protected fun placeOrder(vararg ids: Long = longArrayOf(1001)): Order = with(component) {
        // Clears the cart so only the given ids are ordered. Each id must match exactly one dish
        // across all groups, or single throws.
        cart.clearCart()
        val menu = menuRepository().getMenu(false).blockingGet().groups.flatMap { it.items }
        ids.forEach { id -> cart.addItem(menu.single { it.id == id }, null) }
        val files = DataFileCacheFactory(resourceManager(), moshi())
        val db = AppModule.appDatabase(App.instance(), DatabaseTypesConverter(moshi()))
        // The validation result is unused; only its completion before createOrder matters here.
        CartValidationInteractor(api, MenuStorage(TagsRepository({ menuRepository() }, files), files, db, db.menuItemDao()), cart,
            menuRepository(), moshi(), startupInteractor(), PaymentRepository(api)).validateCart(emptyList()).blockingGet()
        orderRepository().createOrder(emptyList()).blockingGet()
    }

    protected fun Dialog.click(text: Int) = context.getString(text).let { s ->
        ArrayList<View>().also { window!!.decorView.findViewsWithText(it, s, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == s }.performClick()
    }
}
