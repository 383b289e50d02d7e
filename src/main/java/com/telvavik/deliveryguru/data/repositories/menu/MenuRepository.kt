package com.telvavik.deliveryguru.data.repositories.menu

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuRepository @Inject constructor(
    private val api: ApiService,
    private val menuStorage: MenuStorage
) {
    /**
     * The menu from storage, or first loaded from the server when [forceFromServer] is true or
     * nothing is stored.
     */
    fun getMenu(forceFromServer: Boolean): Single<Menu> {
        throw NotImplementedError("Menu data, Room database and the cart")
    }

    /**
     * Emits when dishes leave the menu.
     */
    fun menuItemRemovedObservable(): Observable<Empty> {
        throw NotImplementedError("Menu data, Room database and the cart")
    }

    /**
     * Emits when the stored menu changes.
     */
    fun menuChangedObservable(): Observable<Empty> {
        throw NotImplementedError("Menu data, Room database and the cart")
    }

    /**
     * True when at least one of the dishes [ids] is on the menu and available.
     */
    fun haveAvailableItems(ids: List<Long>): Single<Boolean> {
        throw NotImplementedError("Menu data, Room database and the cart")
    }
}
