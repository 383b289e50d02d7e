/*
 * Covers two menu queries: the stop-list flag for the pickup restaurant, and search over items
 * saved directly into MenuStorage. The search case matches a lowercase Cyrillic query against an
 * uppercase Cyrillic name, so case folding must work beyond ASCII.
 */
package com.telvavik.deliveryguru.data.repositories.menu

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.MenuItemJson
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MenuRepositoryTest : StubBackendTest() {

    private val repository get() = component.menuRepository()

    @Test
    fun stopListedItemOfThePickupRestaurantIsNotAvailable() {
        Prefs.orderDetails = Prefs.orderDetails.apply { shippingType = ShippingType.PICKUP; pickupPoint = PickupPoint(101) }
        // single fails unless exactly one group is named Soups.
        val soups = repository.getMenu(true).blockingGet().groups.single { it.name == "Soups" }

        assertEquals(listOf(true), soups.items.map { it.isInStopList })
        // The only item asked about is the stop-listed one, so no item is available.
        assertFalse(repository.haveAvailableItems(listOf(1007)).blockingGet())
    }

    @Test
    fun searchFindsAnUppercaseNameByALowercaseQueryInAnotherScript() {
        val files = DataFileCacheFactory(component.resourceManager(), component.moshi())
        val db = AppModule.appDatabase(App.instance(), DatabaseTypesConverter(component.moshi()))
        val storage = MenuStorage(TagsRepository({ repository }, files), files, db, db.menuItemDao())
        // save runs on the io scheduler and the test blocks until it completes, so the search
        // below sees both rows.
        Completable.fromAction { storage.save(MenuResponse(menuItems = listOf(MenuItemJson(1, "БОРЩ"), MenuItemJson(2, "Soup"))), emptyList()) }
            .subscribeOn(Schedulers.io()).blockingAwait()

        // Only item 1 matches, and the Latin name Soup does not.
        assertEquals(listOf(1L), repository.search("борщ").blockingGet().map { it.id })
    }
}
