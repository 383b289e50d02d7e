package com.telvavik.deliveryguru.ui.modifiers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.utils.Screen
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Choice of a dish's modifiers before it goes into the cart. Its behaviour comes with the dish
 * details and modifiers issue.
 */
@AndroidEntryPoint
class EditModifiersActivity : Hilt_EditModifiersActivity(), EditModifiersMvpView {

    @InjectPresenter
    lateinit var presenter: EditModifiersPresenter

    @ProvidePresenter
    fun providePresenter(): EditModifiersPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).editModifiersPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Dish details and modifiers: ItemDetailActivity, ItemDetailFragment, CartItemDetailActivity, EditModifiersActivity (jobs J6, J7)")
    }

    /**
     * Where the dish was added from, for analytics.
     */
    enum class Source {
        GENERAL,
        SEARCH_RECOMMENDATIONS,
        CART_RECOMMENDATIONS
    }

    companion object {
        private const val PARAM_ITEM_ID = "PARAM_ITEM_ID"
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        private const val PARAM_SCREEN = "PARAM_SCREEN"
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        /**
         * @param groupId the menu group the dish was chosen in, or null when it was not chosen
         * from the menu list
         */
        fun createIntent(
            context: Context,
            itemId: Long,
            groupId: Long?,
            screen: Screen,
            source: Source = Source.GENERAL
        ): Intent = Intent(context, EditModifiersActivity::class.java)
            .putExtra(PARAM_ITEM_ID, itemId)
            .putExtra(PARAM_GROUP_ID, groupId)
            .putExtra(PARAM_SCREEN, screen)
            .putExtra(PARAM_SOURCE, source)
    }
}
