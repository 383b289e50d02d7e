package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject

/**
 * Presenter of TagsActivity. Its behaviour comes with the menu screen issue.
 */
@InjectViewState
class TagsPresenter @Inject constructor(
    private val tagsRepository: TagsRepository,
    private val appSchedulers: AppSchedulers
) : BaseMoxyPresenter<TagsMvpView>()
