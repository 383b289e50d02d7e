/*
 * Shows one page per dish row in a ViewPager2, fed by DishFragmentPagerAdapter. The presenter is
 * created on first launch and asked to load the rows; it delivers them through onItemsLoaded. On
 * first delivery the pager jumps to the opened dish. Later deliveries only replace the rows. Each
 * page selection updates the toolbar title and the activity result.
 */
package com.telvavik.deliveryguru.ui.dish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.UiMenuItem
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Dish details, swiping between the dishes of the opened dish's group. The result carries
 * EXTRA_ITEM_ID, the dish shown last.
 */
@AndroidEntryPoint
class ItemDetailActivity : Hilt_ItemDetailActivity(), ItemDetailActivityMvpView {

    /**
     * Filled through the presenters binder, which asks providePresenter for the instance.
     */
    @InjectPresenter
    lateinit var presenter: ItemDetailActivityPresenter

    private lateinit var pager: ViewPager2
    private lateinit var adapter: DishFragmentPagerAdapter

    /**
     * The presenter comes from the activity component's entry point, so its dependencies are
     * injected by Hilt.
     */
    @ProvidePresenter
    fun providePresenter(): ItemDetailActivityPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).itemDetailActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects this activity during super.onCreate, so the entry point can be used from
        // here on.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = DishFragmentPagerAdapter(this)
        pager = findViewById(R.id.dishPager)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selections past the adapter's rows are ignored, so getMenuItem is only asked for
                // a row that exists.
                if (position >= adapter.itemCount) return
                val row = adapter.getMenuItem(position)
                // The title is the subgroup's name when the row has one, otherwise the group's.
                title = (row.subgroup ?: row.group).name
                // The result is replaced on every page, so the dish on screen when the activity
                // closes is the one returned.
                setResult(RESULT_OK, Intent().putExtra(EXTRA_ITEM_ID, row.item.id))
            }
        })
        // Loading starts only on a fresh start; after recreation the view state replays the latest
        // onItemsLoaded instead.
        if (savedInstanceState == null) {
            // A missing item id reads as 0 and a missing group as -1, which the presenter treats
            // as "no group known".
            presenter.loadItems(intent.getLongExtra(PARAM_ITEM_ID, 0), intent.getLongExtra(PARAM_GROUP_ID, -1))
        }
    }

    override fun onItemsLoaded(items: List<UiMenuItem>, current: UiMenuItem?) {
        // The adapter is empty only before the first delivery, so only that delivery moves the
        // pager; later menu updates keep the current page.
        val first = adapter.itemCount == 0
        adapter.setMenuItems(items)
        if (!first || current == null) return
        val groupId = intent.getLongExtra(PARAM_GROUP_ID, -1)
        // From search neither group is known: the dish's first row gives both.
        val subgroupId = if (groupId > 0) intent.getLongExtra(PARAM_SUBGROUP_ID, -1) else current.subgroup?.id ?: -1
        // For example, group 5 and subgroup 7 from the intent select the row (item, 5, 7); from
        // search the group and subgroup come from current, with -1 when it has no subgroup. The
        // jump is not animated.
        pager.setCurrentItem(adapter.getPositionForItem(current.item.id, current.group.id, subgroupId), false)
    }

    companion object {
        private const val PARAM_ITEM_ID = "PARAM_ITEM_ID"
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        private const val PARAM_SUBGROUP_ID = "PARAM_SUBGROUP_ID"
        /**
         * Public, so the caller can read the id of the last dish shown from the result.
         */
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"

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
