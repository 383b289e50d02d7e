/*
 * Shows one check box per tag inside tagsContainer and sends each toggle back to the presenter.
 * Moxy fills presenter through providePresenter, which takes TagsPresenter from the Hilt activity
 * entry point.
 */
package com.telvavik.deliveryguru.ui.tags

import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The menu's tags, each with a check box: the menu search shows only dishes of the checked tags.
 */
@AndroidEntryPoint
class TagsActivity : Hilt_TagsActivity(), TagsMvpView {

    @InjectPresenter
    lateinit var presenter: TagsPresenter

    private lateinit var container: LinearLayout

    @ProvidePresenter
    fun providePresenter(): TagsPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).tagsPresenter()

    override fun getTitleResId(): Int = R.string.tags_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tags)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // onTagsLoaded needs container found here first, because reading the lateinit field
        // earlier throws.
        container = findViewById(R.id.tagsContainer)
    }

    override fun onTagsLoaded(tags: List<MenuResponse.Tag>, selected: Set<Long>) {
        // The list is rebuilt from scratch on each call, so tags delivered a second time do not
        // duplicate boxes.
        container.removeAllViews()
        for (tag in tags) {
            container.addView(CheckBox(this).apply {
                text = tag.name
                isChecked = tag.id in selected
                minHeight = 48.dp()
                // The listener is attached after isChecked is set, so showing a saved selection
                // does not echo back into setTagSelected.
                setOnCheckedChangeListener { _, checked -> presenter.setTagSelected(tag.id, checked) }
            })
        }
    }
}
