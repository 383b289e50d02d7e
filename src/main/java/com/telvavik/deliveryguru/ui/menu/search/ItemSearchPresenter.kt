/*
 * Turns the typed query and the selected tags into the dish list shown by the search view, and
 * keeps the recent-query list current. attachView combines the trimmed query held in a subject
 * with the tag stream and starts a fresh repository search on every change. saveQuery stores the
 * current query and then reloads the recent list. Both attachView subscriptions are registered
 * with unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.repositories.SearchQueryRepository
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of ItemSearchFragment (injected into it and attached by hand): searches the menu as the
 * query changes, among the dishes of the chosen tags when some are chosen; with no query and no
 * tags it shows the recommended dishes.
 */
@InjectViewState
class ItemSearchPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val tagsRepository: TagsRepository,
    private val menuRepository: MenuRepository,
    private val searchQueryRepository: SearchQueryRepository
) : BaseMoxyPresenter<ItemSearchMvpView>() {

    /**
     * Starts with an empty string, so the search stream has a query to combine from the start and
     * saveQuery's value!! always finds a value.
     */
    private val query = BehaviorSubject.createDefault("")

    override fun attachView(view: ItemSearchMvpView) {
        super.attachView(view)
        loadRecentQueries()
        // Trimming before distinctUntilChanged means typing only leading or trailing spaces starts
        // no new search. switchMapSingle drops the result of a search still running when the query
        // or tags change.
        Observable.combineLatest(query.map { it.trim() }.distinctUntilChanged(), tagsRepository.selectedTagsObservable(),
            BiFunction { q: String, tags: Set<Long> -> q to tags })
            .switchMapSingle { (q, tags) -> search(q, tags) }
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (items, isRecommendation) -> viewState.showMenuItems(items, isRecommendation) }, Timber::e)
            .unsubscribeOnDetach()
    }

    fun onQueryChanged(text: String) {
        query.onNext(text)
    }

    /**
     * Remembers the current query, if any, among the recent ones.
     */
    fun saveQuery() {
        // Trimmed as the search trims it, so "  soup " is saved as "soup" and blank text saves
        // nothing.
        val q = query.value!!.trim()
        if (q.isEmpty()) return
        Single.fromCallable { searchQueryRepository.addQuery(q) }
            .subscribeOn(appSchedulers.io())
            .subscribe({ loadRecentQueries() }, Timber::e)
    }

    private fun loadRecentQueries() {
        searchQueryRepository.getQueries()
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.showRecentQueries(it) }, Timber::e)
            .unsubscribeOnDetach()
    }

    /**
     * Pairs the dishes with whether they are recommendations. Recommendation errors become an
     * empty list, while search errors reach the subscriber's Timber::e.
     */
    private fun search(q: String, tags: Set<Long>): Single<Pair<List<MenuItem>, Boolean>> =
        if (q.isEmpty() && tags.isEmpty()) {
            menuRepository.getRecommendations().map { it to true }
                .onErrorReturn { Timber.e(it); emptyList<MenuItem>() to true }
        } else {
            // A dish passes when any of its tagIds is in tags, and with no tags every found dish
            // passes. For example, q = "" with tags {3} takes this branch and keeps only dishes
            // tagged 3.
            menuRepository.search(q).map { items ->
                items.filter { tags.isEmpty() || it.tagIds.any(tags::contains) } to false
            }
        }
}
