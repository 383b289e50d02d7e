/*
 * Keeps an in-memory list of the user's active orders and publishes it through a BehaviorSubject.
 * init watches app-resume, authorization and region state. When all three allow it, a repeating
 * server request starts and each successful reply replaces the list; otherwise that polling is
 * stopped. Only one polling subscription exists at a time, held in activeOrdersDisposable and
 * disposed before each restart. hideOrderFromActive edits the same list locally once the server
 * confirms.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.AppLifecycle
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.ActiveOrder
import com.telvavik.deliveryguru.data.api.models.HideOrderFromActiveRequest
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveOrdersRepository @Inject constructor(
    private val api: ApiService,
    private val appLifecycle: AppLifecycle,
    private val appSchedulers: AppSchedulers,
    private val authRepository: AuthRepository,
    private val regionRepository: RegionRepository
) {
    /**
     * Starts with an empty list, so subscribers always get a value at once; it changes only on a
     * successful fetch, a hide, or a reset to empty.
     */
    private var activeOrdersSubject = BehaviorSubject.createDefault(listOf<ActiveOrder>())
    /**
     * Starts already disposed, so the first dispose call does nothing.
     */
    private var activeOrdersDisposable: Disposable = Disposables.disposed()

    fun init() {
        observeConditionChanges()
    }

    private fun observeConditionChanges() {
        // combineLatest emits nothing until each of the three sources has emitted once, and then
        // re-evaluates on any change.
        Observable.combineLatest(
            appLifecycle.appResumedObservable(),
            authRepository.isAuthorizedObservable(),
            regionRepository.currentRegionObservable()
        ) { appResumed: Boolean, isAuthorized: Boolean, region: Region ->
            Triple(appResumed, isAuthorized, region)
        }.subscribe({ (appResumed: Boolean, isAuthorized: Boolean, region: Region) ->
            Timber.d("observeConditionChanges $appResumed $isAuthorized ${region.activeOrderStatusesEnabled}")
            if (appResumed && isAuthorized && region.activeOrderStatusesEnabled) {
                pollActiveOrders()
            } else {
                activeOrdersDisposable.dispose()
                // Going to the background while still authorized keeps the last list for when the
                // app resumes; logout or a region without active order statuses clears it.
                if (!isAuthorized || !region.activeOrderStatusesEnabled) {
                    activeOrdersSubject.onNext(listOf())
                }
            }
        }, RxUtils.defaultError())
    }

    // Requests active orders immediately and then every 3 minutes
    private fun pollActiveOrders() {
        activeOrdersDisposable.dispose()
        // A new tick drops a request still in flight, so a late reply cannot replace a newer list.
        // A failed request is logged and keeps the last list, so the next tick polls again.
        activeOrdersDisposable = Observable.interval(0, 3, TimeUnit.MINUTES, appSchedulers.computation())
            .switchMapSingle { getActiveOrdersFromServer().doOnError(RxUtils.defaultError()).onErrorReturnItem(listOf()) }
            .subscribe( {}, RxUtils.defaultError())
    }

    /**
     * Restarts the cycle: it fetches now and moves the next automatic request to three minutes
     * after this one.
     */
    fun loadActiveOrdersFromServer() {
        pollActiveOrders()
    }

    private fun getActiveOrdersFromServer(): Single<List<ActiveOrder>> {
        return ApiUtils.wrapAuthApiCallSingle(api.getActiveOrders())
            .map {
                // The subject is updated here, on success only, so failed requests never reach
                // subscribers.
                activeOrdersSubject.onNext(it.orders)
                it.orders
            }
            .subscribeOn(appSchedulers.io())
    }

    fun hideOrderFromActive(id: Long): Completable {
        val request = HideOrderFromActiveRequest()
        return ApiUtils.wrapAuthApiCallCompletable(api.hideOrderFromActive(id, request))
            .doOnComplete {
                activeOrdersSubject.value?.let { l ->
                    activeOrdersSubject.onNext(l.filterNot { order -> order.id == id })
                }
            }
    }

    fun activeOrdersObservable(): Observable<List<ActiveOrder>> {
        return activeOrdersSubject
    }
}
