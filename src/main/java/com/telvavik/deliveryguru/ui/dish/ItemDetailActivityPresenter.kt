/*
 * loadItems listens for menu changes and starts with Empty, so the first load runs at once. Each
 * signal reloads the stored menu, maps it to rows and keeps the rows of the opened dish's group.
 * Results go to the view state on the main thread. One Disposable holds the stream; it is replaced
 * on each call and disposed in onDestroy.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.menu.UiMenuItem
import com.telvavik.deliveryguru.ui.menu.UiMenuMapper
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of ItemDetailActivity: the dishes of the opened dish's group, again whenever the
 * stored menu changes.
 */
@InjectViewState
class ItemDetailActivityPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val menuRepository: MenuRepository
) : BaseMoxyPresenter<ItemDetailActivityMvpView>() {

    /**
     * Starts disposed, so the first dispose in loadItems does nothing.
     */
    private var loading: Disposable = Disposables.disposed()

    /**
     * A [groupId] of zero or less (from search) takes the dish's first group on the menu.
     */
    fun loadItems(itemId: Long, groupId: Long) {
        // Stops the previous stream, so only one load reaches the view at a time.
        loading.dispose()
        loading = menuRepository.menuChangedObservable().startWith(Empty)
            .switchMapSingle { menuRepository.getMenu(false) }
            .map { menu ->
                val rows = UiMenuMapper.map(menu)
                val matches = rows.filter { it.item.id == itemId }
                // For example, item 42 listed in groups 3 and 8: groupId 8 picks the row in group
                // 8, while -1 or 9 picks the first listing, in group 3. With no listing at all,
                // current is null.
                val current = matches.firstOrNull { groupId <= 0 || it.group.id == groupId } ?: matches.firstOrNull()
                // When current is null, rows are filtered by the groupId that was passed in.
                rows.filter { it.group.id == (current?.group?.id ?: groupId) } to current
            }
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (items, current) -> viewState.onItemsLoaded(items, current) }, Timber::e)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops menu reloads once the presenter is destroyed.
        loading.dispose()
    }
}
