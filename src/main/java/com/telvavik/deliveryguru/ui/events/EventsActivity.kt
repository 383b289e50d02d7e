/*
 * Paged list of events. onCreate wires the RecyclerView, a scroll listener that asks
 * EventsPresenter for more pages, and a ViewStateManager that switches between loading, content,
 * empty and retry. The presenter answers through the EventsMvpView callbacks, which append pages,
 * show the empty state or offer a retry.
 */
package com.telvavik.deliveryguru.ui.events

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.events.EventJson
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog
import com.telvavik.deliveryguru.ui.utils.EntryListAdapter
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Drawer screen of news (extra "IS_NEWS" = true) or promo actions (no extra); a tap opens the
 * event's card.
 */
@AndroidEntryPoint
class EventsActivity : Hilt_EventsActivity(), EventsMvpView {

    @InjectPresenter
    lateinit var presenter: EventsPresenter

    @ProvidePresenter
    fun providePresenter(): EventsPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).eventsPresenter()

    private lateinit var viewStateManager: ViewStateManager

    /**
     * Rows show title, description and image; a tap opens EventCardDialog with the event id,
     * tagged by the dialog's class name.
     */
    private val adapter = EntryListAdapter<EventJson>({ it.title }, { it.description }, { it.imageUrl }) {
        EventCardDialog.newInstance(it.id).show(supportFragmentManager, EventCardDialog::class.java.name)
    }

    private val isNews get() = intent.getBooleanExtra("IS_NEWS", false)

    override fun getTitleResId() = if (isNews) R.string.news else R.string.actions

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first: Hilt injection runs inside super.onCreate.
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_list, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setupNavigationDrawer(toolbar)
        findViewById<View>(R.id.menuArrow).visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.list)
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Prefetches when the last visible row is within five of the end: with 20 rows,
                // position 15 triggers. On an empty list the position is -1, which also passes;
                // the presenter ignores calls while a page loads or after the last page.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 5) presenter.loadNextPage()
            }
        })
        viewStateManager = ViewStateManager(findViewById<ViewGroup>(R.id.contentContainer), list)
        viewStateManager.setEmptyView(findViewById<TextView>(R.id.emptyView).apply { setText(R.string.events_empty) })
        viewStateManager.showLoading()
        // On recreation no new request starts; the view state refills the adapter by replaying the
        // recorded page commands.
        if (savedInstanceState == null) presenter.loadData(isNews)
    }

    override fun onEventsLoaded(events: List<EventJson>) {
        // Builds a new list with the page appended, because each call carries only one page.
        adapter.items = adapter.items + events
        viewStateManager.showContent()
    }

    override fun onLastPageLoaded() {
        if (adapter.itemCount == 0) viewStateManager.showEmpty()
    }

    override fun onPageLoadingError(e: Throwable) {
        // Once rows are shown, a failed page stays silent; the next scroll near the end asks for
        // it again.
        if (adapter.itemCount > 0) return
        val error = errorMapper.mapThrowable(e)
        // Retry asks for the same page, because the presenter advances its page number only on
        // success.
        viewStateManager.showRetry(error.title, error.description, true) {
            viewStateManager.showLoading()
            presenter.loadNextPage()
        }
    }
}
