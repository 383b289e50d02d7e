package com.telvavik.deliveryguru.ui.dish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Dish details, swiping between the dishes of the menu. Its behaviour comes with the dish details
 * issue.
 */
@AndroidEntryPoint
class ItemDetailActivity : Hilt_ItemDetailActivity(), ItemDetailActivityMvpView {

    @InjectPresenter
    lateinit var presenter: ItemDetailActivityPresenter

    @ProvidePresenter
    fun providePresenter(): ItemDetailActivityPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).itemDetailActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Dish details and modifiers: ItemDetailActivity, ItemDetailFragment, CartItemDetailActivity, EditModifiersActivity (jobs J6, J7)")
    }

    companion object {
        private const val PARAM_ITEM_ID = "PARAM_ITEM_ID"
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        private const val PARAM_SUBGROUP_ID = "PARAM_SUBGROUP_ID"

        /**
         * @param subgroupId -1 when the dish is not listed in a subgroup
         */
        fun createIntent(context: Context, itemId: Long, groupId: Long, subgroupId: Long): Intent =
            Intent(context, ItemDetailActivity::class.java)
                .putExtra(PARAM_ITEM_ID, itemId)
                .putExtra(PARAM_GROUP_ID, groupId)
                .putExtra(PARAM_SUBGROUP_ID, subgroupId)
    }
}
