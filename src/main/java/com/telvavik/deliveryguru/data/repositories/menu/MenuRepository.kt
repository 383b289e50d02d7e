package com.telvavik.deliveryguru.data.repositories.menu

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.api.models.StopListResponse
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuRepository @Inject constructor(
    private val api: ApiService,
    private val menuStorage: MenuStorage
) {
    private val itemRemovedSubject = PublishSubject.create<Empty>()
    private val menuChangedSubject = PublishSubject.create<Empty>()

    /**
     * The menu from storage, or first loaded from the server when [forceFromServer] is true or
     * nothing is stored.
     */
    fun getMenu(forceFromServer: Boolean): Single<Menu> = Single.defer {
        val stored = if (forceFromServer) null else menuStorage.getMenu()
        if (stored != null) Single.just(stored) else loadMenu()
    }.subscribeOn(Schedulers.io())

    /**
     * The stop list is the pickup restaurant's, or for delivery that of the geozone's restaurant;
     * none when neither is known.
     */
    private fun loadMenu(): Single<Menu> {
        val details = Prefs.orderDetails
        val restaurantId = if (details.shippingType == ShippingType.PICKUP) details.pickupPoint?.id
        else Prefs.geoZoneRestaurantId.takeIf { details.shippingType == ShippingType.DELIVERY && it > 0 }
        val stopList = if (restaurantId == null) Single.just(StopListResponse())
        else ApiUtils.wrapApiCallSingle(api.getStopList(restaurantId))
        return ApiUtils.wrapApiCallSingle(api.getMenuData()).zipWith(stopList) { menu, stop ->
            if (menuStorage.save(menu, stop.menuItemIds).isNotEmpty()) itemRemovedSubject.onNext(Empty)
            menuChangedSubject.onNext(Empty)
            menuStorage.getMenu()!!
        }
    }

    /**
     * Emits when dishes leave the menu.
     */
    fun menuItemRemovedObservable(): Observable<Empty> = itemRemovedSubject

    /**
     * Emits when the stored menu changes.
     */
    fun menuChangedObservable(): Observable<Empty> = menuChangedSubject

    /**
     * True when at least one of the dishes [ids] is on the menu and available.
     */
    fun haveAvailableItems(ids: List<Long>): Single<Boolean> = Single.fromCallable {
        menuStorage.getItems(ids).any { !it.hidden && !it.isInStopList }
    }.subscribeOn(Schedulers.io())

    /**
     * Every modifier of the stored menu by id. Blocks: call off the main thread.
     */
    fun getModifiers(): Map<Long, Modifier> = menuStorage.getModifiers()

    /**
     * The stored modifier groups [ids], in that order.
     */
    fun getModifierGroups(ids: List<Long>): Single<List<MenuResponse.ModifierGroup>> = Single.fromCallable {
        menuStorage.getModifierGroups().associateBy { it.id }.let { groups -> ids.mapNotNull { groups[it] } }
    }.subscribeOn(Schedulers.io())

    /**
     * The dish [id] of the menu, loaded first when none is stored; fails when it is not on it.
     */
    fun getItem(id: Long): Single<MenuItem> = getMenu(false).map { menuStorage.getItems(listOf(id)).first() }

    /**
     * Dishes whose name or description contains [query], ignoring letter case.
     */
    fun search(query: String): Single<List<MenuItem>> = Single.fromCallable { menuStorage.search(query) }
        .subscribeOn(Schedulers.io())

    /**
     * The dishes the server recommends, in its order, that are on the menu and available.
     */
    fun getRecommendations(): Single<List<MenuItem>> = ApiUtils.wrapApiCallSingle(api.getRecommendations())
        .map { response ->
            val items = menuStorage.getItems(response.menuItemIds).associateBy { it.id }
            response.menuItemIds.mapNotNull { items[it] }.filter { !it.hidden && !it.isInStopList }
        }
        .subscribeOn(Schedulers.io())
}
