/*
 * Loads one stored menu item by id and hands it to the view state on the main thread.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of ItemDetailFragment: the stored dish.
 */
@InjectViewState
class ItemDetailFragmentPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<ItemDetailFragmentMvpView>() {

    fun loadItem(itemId: Long) {
        // There is no subscribeOn here, so the lookup runs wherever the repository's source runs;
        // errors are only logged and the view gets no call.
        menuRepository.getItem(itemId)
            .observeOn(appSchedulers.mainThread())
            .subscribe({ viewState.showItem(it) }, Timber::e)
            .unsubscribeOnDetach()
    }
}
