/*
 * Exercises cart validation and order creation for pickup at restaurant 101 against the stub
 * backend. Helpers add menu items to the component's cart manager and build a
 * CartValidationInteractor by hand from the component's dependencies plus a MenuStorage on the app
 * database. Each test starts only after the cart has reloaded its calculator for the pickup
 * details set in @Before.
 */
package com.telvavik.deliveryguru.data.interactors

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Pickup at restaurant 101, whose stop list has the soup 1007.
 */
class CartValidationInteractorTest : StubBackendTest() {

    /**
     * This is a getter, so every use asks the component again instead of holding one instance.
     */
    private val cart get() = component.cartManager()

    /**
     * Looks the dish up by id in the full menu, where single throws if the id is missing or
     * repeated. times repeats addItem to raise the count.
     */
    private fun add(id: Long, times: Int = 1) = repeat(times) {
        cart.addItem(component.menuRepository().getMenu(false).blockingGet().groups.flatMap { it.items }.single { it.id == id }, null)
    }

    private fun validate(codes: List<String> = emptyList()) = with(component) {
        val files = DataFileCacheFactory(resourceManager(), moshi())
        // The interactor needs a MenuStorage that the component does not supply, so one is built
        // here over the app database and its menu item dao.
        val db = AppModule.appDatabase(App.instance(), DatabaseTypesConverter(moshi()))
        CartValidationInteractor(api, MenuStorage(TagsRepository({ menuRepository() }, files), files, db, db.menuItemDao()), cart,
            menuRepository(), moshi(), startupInteractor(), PaymentRepository(api)).validateCart(codes).blockingGet()
    }

    @Before
    fun pickUpAt101() {
        Prefs.orderDetails = Prefs.orderDetails.apply { shippingType = ShippingType.PICKUP; pickupPoint = PickupPoint(101) }
        // The future subscribes before reloadCalculator, so the change that the reload emits is
        // not missed, and get blocks until it arrives.
        val loaded = cart.cartChangedObservable().firstOrError().toFuture()
        cart.reloadCalculator()
        loaded.get()
    }

    @Test
    fun validationReportsTheUnavailableDishAndTakesItOutOfTheCart() {
        add(1007)
        add(1001)

        // Soup 1007 is stop-listed at 101, so it is reported and removed, while 1001 stays in the
        // cart.
        assertEquals(listOf(1007L), validate().errorMenuItems.map { it.id })
        assertEquals(listOf(1001L), cart.items.map { it.menuItem.id })
    }

    @Test
    fun theOrderBodyFromTheCartAndPrefsIsAccepted() {
        signIn()
        add(1001, 2)
        Prefs.orderDetails = Prefs.orderDetails.apply {
            paymentMethod = PaymentMethod(PaymentMethod.CASH)
            comment = "Ring twice"
            // Noon tomorrow at UTC+3, so the desired time always lies in the future.
            desiredAt = OffsetDateTime.now(ZoneOffset.ofHours(3)).plusDays(1).with(LocalTime.NOON).toEpochSecond()
        }
        validate(listOf("WELCOME"))
        val order = component.orderRepository().createOrder(listOf("WELCOME")).blockingGet()

        // Two of dish 1001 at 449 make 898, and WELCOME takes 200 off, giving 698.
        assertEquals(listOf("Ring twice", "698"), listOf(order.comment, order.totalPrice.toPlainString()))
    }
}
