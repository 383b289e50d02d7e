package com.telvavik.deliveryguru.ui.menu

import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Carries the choices made in the groups list to the rest of the menu screen. One instance is
 * shared by everything in the same activity.
 */
@ActivityScoped
class MenuGroupSelector @Inject constructor() {

    private val menuSelectedSubject = PublishSubject.create<Long>()
    private val searchClickedSubject = PublishSubject.create<Unit>()

    /**
     * Emits on the caller's thread, to the subscribers present at that moment.
     */
    fun menuSelected(id: Long) {
        menuSelectedSubject.onNext(id)
    }

    /**
     * The ids of the menu groups chosen from now on.
     */
    fun menuSelectedObservable(): Observable<Long> = menuSelectedSubject

    fun searchClicked() {
        searchClickedSubject.onNext(Unit)
    }

    fun searchClickedObservable(): Observable<Unit> = searchClickedSubject
}
