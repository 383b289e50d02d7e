/*
 * Keeps a cached list of orders, stored under the "orders" cache key, in step with the server API.
 * getOrders first refreshes the cache from the server and then reads it back sorted, falling back
 * to cached data on API errors. Delete, clone and create call the server first and then apply the
 * same change to the cache. Delete and create also emit on a subject that ordersChangedObservable
 * turns into freshly sorted cache reads, and they call
 * activeOrdersRepository.loadActiveOrdersFromServer.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Empty

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class OrderRepository @Inject constructor(
    private val api: ApiService,
    cacheFactory: DataFileCacheFactory,
    private val orderCreationRequestBuilder: OrderCreationRequestBuilder,
    private val activeOrdersRepository: ActiveOrdersRepository
) {

    private val cache: DataFileCache<List<Order>> =
        cacheFactory.create("orders", Types.newParameterizedType(List::class.java, Order::class.java), emptyList())
    /**
     * A PublishSubject does not replay, so only observers already subscribed to
     * ordersChangedObservable see an emission.
     */
    private val orderChangedSubject = PublishSubject.create<Empty>()

    fun hasActiveOrders(): Single<Boolean> {
        // Any error, including network failures, becomes false instead of being passed on.
        return ApiUtils.wrapAuthApiCallSingle(api.getUndeliveredOrders())
            .map { it.orders.isNotEmpty() }
            .onErrorResumeNext { _: Throwable ->
                Single.just(false)
            }
    }

    fun getOrders(): Single<ApiResponse<List<Order>>> {
        // try to get actual data first
        return loadOrdersFromServer()
            .flatMap { getOrdersFromDb().map { orders -> ApiResponse(orders, null) } }
            .onErrorResumeNext { t: Throwable ->
                if (t is ApiException && cache.getDataSync().isNotEmpty()) {
                    Timber.e(t)
                    // fall back to cached data on API errors
                    getOrdersFromDb().map { orders -> ApiResponse(orders, t) }
                } else {
                    Single.error(t)
                }
            }
    }

    fun getOrdersSize(): Single<Int> {
        return cache.getData().map { it.size }
    }

    private fun loadOrdersFromServer(): Single<Empty> {
        return ApiUtils.wrapAuthApiCallSingle(api.getOrders())
            .map { response ->
                cache.setData(response.orders)
                Empty
            }
    }

    private fun getOrdersFromDb(): Single<List<Order>> {
        return cache.getData()
            .map { list -> list.sortedByDescending { it.createdAtSeconds } }
    }

    fun deleteOrder(orderId: Long): Completable {
        return ApiUtils.wrapAuthApiCallCompletable(api.deleteOrder(orderId))
            .doOnComplete {
                deleteOrderFromDb(orderId)
                orderChangedSubject.onNext(Empty)
                activeOrdersRepository.loadActiveOrdersFromServer()
            }
    }

    fun ordersChangedObservable(): Observable<List<Order>> {
        // concatMapSingle re-reads the cache once for each emission, in emission order.
        return orderChangedSubject.concatMapSingle { getOrdersFromDb() }
    }

    private fun deleteOrderFromDb(orderId: Long) {
        // An id that is not in the list leaves the list unchanged.
        cache.setData(cache.getDataSync().filter { order -> order.id != orderId })
    }

    fun cloneOrder(orderId: Long): Observable<Order> {
        return ApiUtils.wrapAuthApiCall(api.cloneOrder(orderId))
            .map {
                // The source order is removed from the cache and the returned order is added, but
                // no change is emitted.
                deleteOrderFromDb(orderId)
                saveOrder(it.order)
                getOrderSync(it.order.id)
            }
    }

    private fun saveOrder(order: Order) {
        // Appends without checking ids, so a duplicate id is kept twice and getOrderSync returns
        // the first match.
        cache.setData(cache.getDataSync() + order)
    }

    private fun getOrderSync(id: Long): Order =
        cache.getDataSync().firstOrNull { it.id == id } ?: throw IllegalArgumentException("No order with id $id")

    fun getOrder(id: Long): Single<Order> {
        // Any failure of the cache lookup, including an id that is not cached, falls back to the
        // server. The server result is not written to the cache.
        return Single.fromCallable { getOrderSync(id) }
            .onErrorResumeNext { _: Throwable -> getOrderFromServer(id) }
    }

    fun getOrderFromServer(id: Long): Single<Order> {
        return ApiUtils.wrapAuthApiCallSingle(api.getOrder(id))
            .map { it.order }
    }

    fun createOrder(promoCodes: List<String>): Single<Order> {
        return ApiUtils.wrapAuthApiCallSingle(api.createOrder(orderCreationRequestBuilder.buildOrderCreationBody(promoCodes)))
            .map {
                saveOrder(it.order)
                getOrderSync(it.order.id)
            }
            .doOnSuccess {
                // Runs after the order has been written to the cache, so observers re-reading it
                // see the new order.
                orderChangedSubject.onNext(Empty)
                activeOrdersRepository.loadActiveOrdersFromServer()
            }
    }
}
