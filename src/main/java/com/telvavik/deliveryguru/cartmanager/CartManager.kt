package com.telvavik.deliveryguru.cartmanager

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.CalculatorResponse
import com.telvavik.deliveryguru.data.api.models.Discount
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.api.models.PromoAction
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.CartRecordDao
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one cart of the app: its lines persisted in cart_record, the price calculator loaded from
 * the server, and the totals computed from both. The lines are kept in memory, safe to read from any
 * thread; the database is read once, on first use, and written in the background, in order, on one
 * thread.
 */
@Singleton
class CartManager @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository,
    private val moshi: Moshi,
    private val promoCodesRepository: PromoCodesRepository,
    private val cartRecordDao: CartRecordDao,
    private val appDatabase: AppDatabase
) {
    private val changes = PublishSubject.create<Empty>()
    @Volatile
    private var calculator = CalculatorResponse()
    private var calculatorLoading: Disposable? = null
    private var authChanges: Disposable? = null

    private val lines: MutableList<CartItem> by lazy {
        onDatabase {
            val modifiers = menuRepository.getModifiers()
            val records = cartRecordDao.getAll()
            val dishes = appDatabase.menuItemDao().getAll(records.map { it.menuItemId }).associateBy { it.id }
            CopyOnWriteArrayList(records.mapNotNull { r -> dishes[r.menuItemId]?.let { line(it, r, modifiers) } })
        }.blockingGet()
    }

    /**
     * The calculator's server_context, sent back with cart validation.
     */
    val serverContext: CalculatorResponse.ServerContext?
        get() = calculator.serverContext

    /**
     * The cart as the last carts/validate accepted it; an order is placed against it.
     */
    var validated: Validated? = null

    class Validated(val cartId: String, val totalSum: BigDecimal)

    /**
     * Reloads the calculator whenever the user signs in or out, until [stop].
     */
    fun start() {
        authChanges = authRepository.isAuthorizedObservable().skip(1).subscribe { reloadCalculator() }
    }

    fun stop() {
        authChanges?.dispose()
        calculatorLoading?.dispose()
    }

    /**
     * The cart's lines in the order they were added.
     */
    val items: List<CartItem>
        get() = lines.toList()

    /**
     * Portions of [item] in the cart, over all its lines.
     */
    fun getCount(item: MenuItem): Int = lines.filter { it.menuItem.id == item.id }.sumOf { it.cartRecord.count }

    /**
     * Adds one portion of [item] with [modifiers], added from the menu group [groupId] (null
     * from search and recommendations), and returns its line: one line per set of modifiers.
     */
    fun addItem(item: MenuItem, groupId: Long?, modifiers: List<Modifier> = emptyList()): CartItem {
        val ids = modifiers.map { it.id }.sorted()
        val index = lines.indexOfFirst { it.menuItem.id == item.id && it.cartRecord.modifierIds.sorted() == ids }
        val record = if (index < 0) CartRecord((lines.maxOfOrNull { it.cartRecord.id } ?: 0) + 1, item.id, groupId, 1, ids)
        else lines[index].cartRecord.let { it.copy(count = it.count + 1) }
        val line = line(item, record, modifiers.associateBy { it.id })
        if (index < 0) lines += line else lines[index] = line
        write { cartRecordDao.insert(record) }
        return line
    }

    /**
     * Sets the count of the cart line [line]; 0 removes it. Returns the line with its new count, or
     * null when the cart does not hold it.
     */
    fun setCount(line: CartItem, count: Int): CartItem? {
        val index = lines.indexOfFirst { it.cartRecord.id == line.cartRecord.id }
        if (index < 0) return null
        val old = lines[index]
        val record = old.cartRecord.copy(count = count)
        val changed = CartItem(old.menuItem, record, old.modifiersDescription, old.oneItemPrice)
        if (count > 0) {
            lines[index] = changed
            write { cartRecordDao.insert(record) }
        } else {
            lines.removeAt(index)
            write { cartRecordDao.delete(old.cartRecord) }
        }
        return changed
    }

    /**
     * The lines and the gifts of the promo actions that apply. Blocks: call off the main thread.
     */
    fun get(): Cart {
        val gifts = applied(CartCalculatorParams()).second.filter { it.type == "gift" && it.menuItemId != null }
        val dishes = appDatabase.menuItemDao().getAll(gifts.map { it.menuItemId!! }).associateBy { it.id }
        return Cart(items, gifts.mapNotNull { a -> dishes[a.menuItemId]?.let { CartItem(it, CartRecord(0, it.id, null, 1, emptyList()), "", a.value) } })
    }

    /**
     * The items price from which delivery is free, when the calculator has one.
     */
    val freeDeliveryFrom: BigDecimal?
        get() = calculator.freeDeliveryFrom

    /**
     * Removes one portion of [item] and returns its line, or null when the cart has none.
     */
    fun removeItem(item: MenuItem): CartItem? =
        lines.lastOrNull { it.menuItem.id == item.id }?.let { setCount(it, it.cartRecord.count - 1) }

    /**
     * Emits after every change of the cart.
     */
    fun cartChangedObservable(): Observable<Empty> = changes

    /**
     * Loads the calculator again for the current restaurant or delivery address, in the
     * background; prices without delivery or promo actions when neither is chosen or the server
     * fails. Emits a change when done.
     */
    fun reloadCalculator() {
        val details = Prefs.orderDetails
        val coordinates = details.address?.coordinates
        val request = when {
            details.shippingType == ShippingType.PICKUP && details.pickupPoint != null -> api.getCalculator(details.pickupPoint!!.id)
            details.shippingType == ShippingType.DELIVERY && coordinates != null -> api.getCalculator(coordinates.latitude, coordinates.longitude)
            else -> null
        }
        calculatorLoading?.dispose()
        calculatorLoading = (request?.let { ApiUtils.wrapApiCallSingle(it) }
            ?.map { moshi.adapter(CalculatorResponse::class.java).fromJson(it.string())!! } ?: Single.just(CalculatorResponse()))
            .onErrorReturnItem(CalculatorResponse())
            .subscribeOn(appSchedulers.io())
            .subscribe { c ->
                calculator = c
                changes.onNext(Empty)
            }
    }

    fun clearCart() {
        lines.clear()
        write { cartRecordDao.deleteAll() }
    }

    /**
     * Prices the cart as the server does: promo actions (codes only when applied) from
     * min_total on, delivery unless free, then [params] points, at most the region's
     * max_payment_percent of the order and the client's balance.
     */
    fun calculate(params: CartCalculatorParams = CartCalculatorParams()): CalculatorResult {
        val settings = Prefs.regionSettings
        val (items, actions) = applied(params)
        var discount = BigDecimal.ZERO
        val discounts = actions.mapNotNull { a ->
            when (a.type) {
                "discount_percent" -> (items * a.value).divide(HUNDRED, 2, RoundingMode.HALF_UP)
                "discount_amount" -> a.value
                else -> null
            }?.min(items - discount)?.let { discount += it; Discount(a.name, it) }
        }
        val free = actions.any { it.type == "free_delivery" } || calculator.freeDeliveryFrom?.let { items >= it } == true
        val delivery = if (free) BigDecimal.ZERO else calculator.deliveryPrice
        val gifts = actions.filter { it.type == "gift" }.fold(BigDecimal.ZERO) { s, it -> s + it.value }
        val beforePoints = items - discount + delivery + gifts
        val cap = (beforePoints * settings.pointsSettings.maxPaymentPercent.toBigDecimal()).divide(HUNDRED, 2, RoundingMode.DOWN)
        val points = params.points.toBigDecimal().min(settings.client.points.toBigDecimal()).min(cap).max(BigDecimal.ZERO)
        val total = beforePoints - points
        val expected = (total * calculator.pointsPercent.toBigDecimal()).divide(HUNDRED, 0, RoundingMode.FLOOR)
        return CalculatorResult(items, total, discount, discounts, expected.toFloat(), delivery)
    }

    /**
     * The items price and the promo actions that apply to it.
     */
    private fun applied(params: CartCalculatorParams): Pair<BigDecimal, List<PromoAction>> {
        val items = lines.fold(BigDecimal.ZERO) { s, it -> s + it.oneItemPrice * BigDecimal(it.cartRecord.count) }
        val spending = params.points > 0 && !Prefs.regionSettings.privilegeSettings.pointsWithDiscounts
        val codes = promoCodesRepository.promoCodes
        return items to calculator.promoActions.filter { a ->
            lines.isNotEmpty() && items >= a.minTotal && (a.promocode == null || codes.any { it.equals(a.promocode, true) }) &&
                !(spending && (a.promocode != null || a.type.startsWith("discount")))
        }
    }

    private fun line(item: MenuItem, record: CartRecord, modifiers: Map<Long, Modifier>): CartItem {
        val chosen = record.modifierIds.mapNotNull { modifiers[it] }
        val description = chosen.groupBy { it.id }.values.joinToString { if (it.size > 1) "${it[0].name} x${it.size}" else it[0].name }
        return CartItem(item, record, description, chosen.fold(item.price) { s, m -> s + m.price })
    }

    private fun <T : Any> onDatabase(block: () -> T): Single<T> = Single.fromCallable(block).subscribeOn(Schedulers.single())

    private fun write(block: () -> Unit) {
        changes.onNext(Empty)
        Completable.fromAction(block).subscribeOn(Schedulers.single()).subscribe()
    }

    private companion object {
        val HUNDRED = BigDecimal(100)
    }
}
