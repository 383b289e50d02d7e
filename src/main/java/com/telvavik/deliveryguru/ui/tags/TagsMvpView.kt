package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface TagsMvpView : BaseActivityMvpView {

    /**
     * The menu's tags, with the ids of the chosen ones.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onTagsLoaded(tags: List<MenuResponse.Tag>, selected: Set<Long>)
}
