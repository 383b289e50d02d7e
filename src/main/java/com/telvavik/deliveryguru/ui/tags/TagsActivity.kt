package com.telvavik.deliveryguru.ui.tags

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The dishes of a menu tag. Its behaviour comes with the menu screen issue.
 */
@AndroidEntryPoint
class TagsActivity : Hilt_TagsActivity(), TagsMvpView {

    @InjectPresenter
    lateinit var presenter: TagsPresenter

    @ProvidePresenter
    fun providePresenter(): TagsPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).tagsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NotImplementedError("Menu screen: MenuActivity, groups, search, tags, banners, active orders (jobs J4, J5, J11)")
    }
}
