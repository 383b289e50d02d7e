/*
 * Shows the menu categories in an expandable list and passes each category tap to the injected
 * selector. The presenter is attached and asked to load in onViewCreated, answers through
 * onMenuGroupsLoaded, and is detached in onDestroyView. Expanding a group scrolls the list so that
 * the group and its children come into view, using the layout manager set in onViewCreated. A tap
 * on the search bar plays the disappear animator on the list before telling the selector.
 */
package com.telvavik.deliveryguru.ui.groups

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityMenuGroupsBinding
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ExpandableRecyclerAdapter
import com.telvavik.deliveryguru.ui.menu.MenuGroupSelector
import com.telvavik.deliveryguru.utils.Analytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MenuGroupsFragment : Hilt_MenuGroupsFragment<ActivityMenuGroupsBinding>(), MenuGroupsMvpView {

    @Inject
    lateinit var presenter: MenuGroupsPresenter

    @Inject
    lateinit var menuGroupSelector: MenuGroupSelector

    private lateinit var layoutManager: LinearLayoutManager

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            ActivityMenuGroupsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setTransitionName(view.findViewById(R.id.searchBar), getString(R.string.menu_search_bar))
        layoutManager = LinearLayoutManager(context)
        binding.groupsRecyclerView.layoutManager = layoutManager
        presenter.attachView(this)
        presenter.loadMenuGroups()

        binding.searchBar.searchBar.setOnClickListener {
            // Clearing the exit transition leaves the list's disappearance to the animator started
            // below.
            exitTransition = null
            binding.groupsRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val animator = AnimatorInflater.loadAnimator(context, R.animator.menu_groups_disappear)
            animator.setTarget(binding.groupsRecyclerView)
            animator.start()
            menuGroupSelector.searchClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun onMenuGroupsLoaded(menuGroups: List<MenuCategory>) {
        // Each tap logs two analytics events for the group, then passes the group's id to the
        // selector.
        val adapter = MenuGroupAdapter(menuGroups) { menuGroup ->
            Analytics.logOpenMenuCategory(menuGroup)
            Analytics.logViewMenuCategory(menuGroup)
            menuGroupSelector.menuSelected(menuGroup.id)
        }
        binding.groupsRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        adapter.setExpandCollapseListener(object : ExpandableRecyclerAdapter.ExpandCollapseListener {
            override fun onListItemExpanded(position: Int, expandedCountBeforePosition: Int, childCount: Int) {
                // The sum is used as the group's list position, so group 3 with 4 expanded
                // children before it gives 7.
                scrollToExpandedItems(position + expandedCountBeforePosition, childCount)
            }

            override fun onListItemCollapsed(position: Int) { /* NO-OP */
            }
        })
    }

    // Scrolls the list so that the expanded group and as many of its children as fit are visible.
    private fun scrollToExpandedItems(position: Int, childCount: Int) {
        // Both values are -1 when no row is fully visible, and then the second branch scrolls to
        // position itself, since min(childCount, 0) is 0.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        Timber.d("scrollToExpandedItems $position $childCount $first $last")
        if (position < first) {
            binding.groupsRecyclerView.scrollToPosition(position)
        } else if (position + childCount > last) {
            // Caps the scroll at one screen of rows past the group: with first 2, last 8, position
            // 7 and 5 children, 12 exceeds 8, so it scrolls to 7 + min(5, 6) = 12.
            binding.groupsRecyclerView.scrollToPosition(position + Math.min(childCount, last - first))
        }
    }
}
