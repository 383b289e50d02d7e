/*
 * Loads the tags and the current selection once, when the first view attaches, and passes each
 * toggle straight to TagsRepository.
 */
package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of TagsActivity: the menu's tags, and the choice of those the menu search keeps to.
 */
@InjectViewState
class TagsPresenter @Inject constructor(
    private val tagsRepository: TagsRepository,
    private val appSchedulers: AppSchedulers
) : BaseMoxyPresenter<TagsMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // zipWith waits for both the tag list and only the first selection value, so later
        // selection changes do not reload the list. The work runs on the io scheduler, the result
        // reaches the view on the main thread, and any failure is only logged.
        tagsRepository.getTags()
            .zipWith(tagsRepository.selectedTagsObservable().firstOrError()) { tags, selected -> tags to selected }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ (tags, selected) -> viewState.onTagsLoaded(tags, selected) }, Timber::e)
    }

    fun setTagSelected(id: Long, selected: Boolean) {
        tagsRepository.setTagSelected(id, selected)
    }
}
