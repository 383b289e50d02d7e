package com.telvavik.deliveryguru.ui.cart

import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu
import io.reactivex.Single
import javax.inject.Inject

/**
 * Puts the lines of an earlier order back into the cart.
 */
class RepeatOrderInteractor @Inject constructor(
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository,
    private val orderRepository: OrderRepository
) {
    /**
     * Adds the dishes of order [orderId] that the menu from the server has and that are not
     * stop-listed, with their counts and modifiers; emits the names of the dishes left out.
     */
    fun repeatOrder(orderId: Long): Single<List<String>> =
        orderRepository.getOrder(orderId).zipWith(menuRepository.getMenu(true)) { order, menu ->
            fun all(g: Menu.Group): List<MenuItem> = g.items + g.subgroups.flatMap(::all)
            val dishes = menu.groups.flatMap(::all).associateBy { it.id }
            val current = menuRepository.getModifiers()
            order.items.mapNotNull { line ->
                val dish = dishes[line.menuItem.id]?.takeIf { !it.isInStopList } ?: return@mapNotNull line.menuItem.name.orEmpty()
                val modifiers = line.modifiers.flatMap { m -> List(m.count) { current[m.modifier.id] ?: m.modifier } }
                repeat(line.count) { cartManager.addItem(dish, null, modifiers) }
                null
            }
        }
}
