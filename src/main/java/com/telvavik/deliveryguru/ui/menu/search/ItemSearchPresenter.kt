package com.telvavik.deliveryguru.ui.menu.search

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.SearchQueryRepository
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of ItemSearchFragment. Its behaviour comes with the menu screen issue.
 */
@InjectViewState
class ItemSearchPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val tagsRepository: TagsRepository,
    private val menuRepository: MenuRepository,
    private val searchQueryRepository: SearchQueryRepository
) : BaseMoxyPresenter<ItemSearchMvpView>()
