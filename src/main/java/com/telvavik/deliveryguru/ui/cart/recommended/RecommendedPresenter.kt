/*
 * onFirstViewAttach starts the load, and the items arrive on the main thread and go to the view
 * state. An empty list, including the one substituted on error, makes RecommendedView hide itself.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of RecommendedView: loads the recommended dishes once; none when loading fails.
 */
@InjectViewState
class RecommendedPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val cartManager: CartManager,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<RecommendedMvpView>() {

    override fun onFirstViewAttach() {
        loadRecommendations()
    }

    private fun loadRecommendations() {
        // Registered before the request, re-running this same load, and removed when items arrive,
        // so it is present only while a load is pending.
        setAttachmentTask { loadRecommendations() }
        menuRepository.getRecommendations()
            .onErrorReturnItem(emptyList())
            .observeOn(appSchedulers.mainThread())
            .subscribe { items ->
                removeAttachmentTask()
                viewState.showRecommendations(items)
            }
            .unsubscribeOnDetach()
    }
}
