/*
 * Turns typed text into a debounced geocoder search and pushes each result list to the view.
 * onQueryChanged feeds a subject. The chain built on first view attach trims, filters and searches
 * that text, and onDestroy disposes it.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter of AddressSearchActivity: searches the geocoder, within the current region's bounding
 * box, for the text typed, once typing pauses.
 */
@InjectViewState
class AddressSearchPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val regionRepository: RegionRepository,
    private val geoCoderRepository: GeoCoderRepository
) : BaseMoxyPresenter<AddressSearchMvpView>() {

    private val queries = PublishSubject.create<String>()
    private var search: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Text passes only after it stays unchanged for 400 ms: typing "Len" then "Lenin" within
        // that time searches only "Lenin". Trimmed text equal to the previous query is dropped.
        // Text under three characters yields an empty list without a search. A newer query
        // discards the pending search's result.
        search = queries.debounce(SEARCH_DELAY, TimeUnit.MILLISECONDS, appSchedulers.computation())
            .map { it.trim() }
            .distinctUntilChanged()
            .switchMapSingle { query ->
                if (query.length < MIN_QUERY_LENGTH) Single.just(emptyList()) else find(query)
            }
            .observeOn(appSchedulers.mainThread())
            .subscribe { viewState.showAddresses(it) }
    }

    /**
     * Text sent before the first view attaches is lost, since the subject has no subscriber yet.
     */
    fun onQueryChanged(query: String) {
        queries.onNext(query)
    }

    /**
     * A failed search shows its error and an empty list.
     */
    private fun find(query: String): Single<List<GeoCodeResponse>> = regionRepository.getCurrentRegion()
        .flatMap { geoCoderRepository.search(query, it.boundingBox.orEmpty()) }
        .subscribeOn(appSchedulers.io())
        .observeOn(appSchedulers.mainThread())
        .doOnError { viewState.showError(it) }
        .onErrorReturnItem(emptyList())

    override fun onDestroy() {
        super.onDestroy()
        // Disposing also drops any search still running.
        search?.dispose()
    }

    private companion object {
        const val SEARCH_DELAY = 400L
        const val MIN_QUERY_LENGTH = 3
    }
}
