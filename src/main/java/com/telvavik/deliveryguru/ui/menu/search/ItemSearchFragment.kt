/*
 * A search screen over the menu, driven by ItemSearchPresenter. Each text change goes to
 * onQueryChanged, and the presenter answers through showMenuItems and showRecentQueries. The
 * layout is inflated without a typed binding and wrapped in a ViewBinding lambda. onViewCreated
 * finds the views by id and then attaches the presenter. onDestroyView detaches it and turns off
 * MenuActivity's search toolbar. The query is saved on the keyboard's search action and whenever a
 * result is opened.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.tags.TagsActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Menu search, added over MenuFragment: the query field, the recent queries, and the dishes found
 * (or recommended while the query is empty). A found dish opens its details.
 */
@AndroidEntryPoint
class ItemSearchFragment : Hilt_ItemSearchFragment<ViewBinding>(), ItemSearchMvpView {

    /**
     * All three fields are set in onAttach, before any view exists, so onViewCreated can use them.
     */
    @Inject
    lateinit var presenter: ItemSearchPresenter

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var dialogsController: DialogsController

    /**
     * These fields are assigned in onViewCreated. Reading them before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var input: EditText
    private lateinit var title: TextView
    private lateinit var recentQueries: LinearLayout
    private lateinit var adapter: ItemSearchResultsAdapter

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_item_search, container, false)
        // ViewBinding has a single method, so the lambda simply returns the inflated view as the
        // root.
        return ViewBinding { view }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        input = view.findViewById(R.id.searchInput)
        title = view.findViewById(R.id.searchTitle)
        recentQueries = view.findViewById(R.id.recentQueries)
        ViewCompat.setTransitionName(input, getString(R.string.menu_search_bar))
        adapter = ItemSearchResultsAdapter(cartManager, dialogsController, object : ItemSearchResultsAdapter.Listener {
            override fun onItemClick(item: MenuItem) = openItem(item)
        })
        view.findViewById<RecyclerView>(R.id.searchResults).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.searchBack).setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.searchTags).setOnClickListener {
            startActivity(Intent(requireContext(), TagsActivity::class.java))
        }
        // This fires on every edit, including setText from a recent-query row, so picking a recent
        // query also runs the search.
        input.doAfterTextChanged { presenter.onQueryChanged(it.toString()) }
        // Returning true only for the search action consumes it. Any other action falls through to
        // the default handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) presenter.saveQuery() }
        }
        input.requestFocus()
        // The presenter is attached only after every view field and the adapter are set, because
        // its callbacks use them.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops the presenter from reaching views that are being destroyed.
        presenter.detachView(this)
        (activity as? MenuActivity)?.setSearchToolbar(false)
    }

    override fun showRecentQueries(queries: List<String>) {
        // The section is rebuilt from scratch on each call. An empty list leaves it empty, without
        // the heading.
        recentQueries.removeAllViews()
        if (queries.isNotEmpty()) {
            recentQueries.addView(TextView(context).apply {
                setPadding(16.dp(), 8.dp(), 16.dp(), 0)
                setText(R.string.menu_search_recent)
            })
        }
        for (query in queries) {
            // The cast relies on item_menu_group's root being a TextView, the same layout the
            // menu's group titles use.
            val row = layoutInflater.inflate(R.layout.item_menu_group, recentQueries, false) as TextView
            row.text = query
            // Example: tapping "soup" sets the text to "soup" with the cursor at 4, and the text
            // watcher then passes "soup" to onQueryChanged.
            row.setOnClickListener { input.setText(query); input.setSelection(query.length) }
            recentQueries.addView(row)
        }
    }

    override fun showMenuItems(items: List<MenuItem>, isRecommendation: Boolean) {
        adapter.setMenuItems(items, isRecommendation)
        // Recent queries are shown only alongside recommendations.
        recentQueries.isVisible = isRecommendation
        // Recommendations with dishes get the recommended heading, and search results with no
        // dishes get the nothing-found text. Recommendations with no dishes, and found dishes, get
        // empty text, which hides the title below.
        title.text = when {
            isRecommendation && items.isNotEmpty() -> getString(R.string.menu_search_recommended)
            !isRecommendation && items.isEmpty() -> getString(R.string.menu_search_nothing_found)
            else -> ""
        }
        title.isVisible = title.text.isNotEmpty()
    }

    private fun openItem(item: MenuItem) {
        // The current query is saved as recent before leaving, just as with the keyboard's search
        // action.
        presenter.saveQuery()
        Analytics.logOpenDishDetails(Screen.SEARCH_RESULT, item)
        startActivity(ItemDetailActivity.createIntent(requireActivity(), item.id, -1, -1))
    }

    companion object {
        fun newInstance(): ItemSearchFragment = ItemSearchFragment()
    }
}
