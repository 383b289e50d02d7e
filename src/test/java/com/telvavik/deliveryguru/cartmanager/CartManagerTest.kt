package com.telvavik.deliveryguru.cartmanager

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.BonusPointsClient
import com.telvavik.deliveryguru.data.api.models.BonusPointsSettings
import com.telvavik.deliveryguru.data.api.models.LocationJson
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.data.api.models.RegionSettings
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.entity.Address
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class CartManagerTest : StubBackendTest() {

    private val cart get() = component.cartManager()

    private fun dish(id: Long): MenuItem =
        component.menuRepository().getMenu(false).blockingGet().groups.flatMap { it.items + it.subgroups.flatMap { g -> g.items } }.single { it.id == id }

    private fun add(id: Long, times: Int = 1) = repeat(times) { cart.addItem(dish(id), null) }

    private fun loadCalculator(shippingType: ShippingType, pickup: Long? = null, address: Address? = null) {
        Prefs.orderDetails = Prefs.orderDetails.apply { this.shippingType = shippingType; pickupPoint = pickup?.let { PickupPoint(it) }; this.address = address }
        val loaded = cart.cartChangedObservable().firstOrError().toFuture()
        cart.reloadCalculator()
        loaded.get()
    }

    @Test
    fun addingAndRemovingChangesTheCounts() {
        add(1001, 2)
        assertEquals(1, cart.removeItem(dish(1001))!!.cartRecord.count)
        assertNull(cart.removeItem(dish(1002)))
        assertEquals(listOf(1, 0), listOf(1001L, 1002L).map { cart.getCount(dish(it)) })
    }

    @Test
    fun aNewCartManagerOverTheSameDatabaseReadsTheLines() {
        add(1001, 3)
        add(1008)
        val db = AppModule.appDatabase(App.instance(), DatabaseTypesConverter(component.moshi()))
        val other = CartManager(api, component.authRepository(), AppSchedulers(), component.menuRepository(), component.moshi(),
            PromoCodesRepository(api) { cart }, db.cartRecordDao(), db)

        assertEquals(listOf(1001L to 3, 1008L to 1), other.items.map { it.menuItem.id to it.cartRecord.count })
    }

    @Test
    fun totalsHaveTheDeliveryPriceAndTheDiscount() {
        add(1001, 4)
        add(1002)
        loadCalculator(ShippingType.DELIVERY, address = Address(coordinates = LocationJson(55.8, 37.6)))

        val result = cart.calculate()
        assertEquals(listOf("2345", "234.50", "249", "2359.50"),
            listOf(result.itemsPrice, result.discount, result.deliveryPrice, result.totalPrice).map { it.toPlainString() })
    }

    @Test
    fun spentPointsAreCappedAtTheRegionsShareOfTheOrder() {
        Prefs.regionSettings = RegionSettings(pointsSettings = BonusPointsSettings(true, 50f), client = BonusPointsClient(1000f))
        add(1001)
        loadCalculator(ShippingType.PICKUP, pickup = 101)

        assertEquals(BigDecimal("224.50"), cart.calculate(CartCalculatorParams(1000f)).totalPrice)
    }
}
