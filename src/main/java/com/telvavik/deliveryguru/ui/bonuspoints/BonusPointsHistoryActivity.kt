/*
 * Shows the client's bonus point balance and a paged history list, switching between loading,
 * content, empty and retry states through ViewStateManager. onCreate builds the views and asks the
 * presenter for data, and the presenter answers through the view callbacks below. Those callbacks
 * append each page to the adapter and change the state. A scroll listener asks for more pages as
 * the user nears the end of the list, and it is removed once an empty page marks the end.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson
import com.telvavik.deliveryguru.databinding.ActivityBonusPointsHistoryBinding
import com.telvavik.deliveryguru.ui.bonuspoints.adapter.BonusPointAdapter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Calendar

@AndroidEntryPoint
class BonusPointsHistoryActivity : Hilt_BonusPointsHistoryActivity(),
    BonusPointsHistoryMvpView {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, BonusPointsHistoryActivity::class.java)
    }

    @InjectPresenter
    lateinit var presenter: BonusPointsHistoryPresenter

    private lateinit var binding: ActivityBonusPointsHistoryBinding
    override fun getTitleResId() = R.string.bonus_points

    private val adapter = BonusPointAdapter()

    private lateinit var viewStateManager: ViewStateManager

    /**
     * Moxy calls this to build the presenter, which comes from this activity's Hilt entry point so
     * its constructor dependencies are supplied.
     */
    @ProvidePresenter
    fun providePresenter(): BonusPointsHistoryPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).bonusPointsHistoryPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusPointsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        binding.toolbar.menuArrow.visibility = View.GONE


        // The manager swaps loading, content, empty and retry views inside contentContainer, and
        // it stays on loading until the first page or an error arrives.
        viewStateManager = ViewStateManager(
            binding.contentContainer,
            binding.content
        )
        viewStateManager.setEmptyView(binding.emptyBonusContainer.root)
        viewStateManager.showLoading()

        // The menu is opened as a new task and the current task is cleared, so pressing back does
        // not return here.
        binding.emptyBonusContainer.emptyMenuButton.setOnClickListener {
            val intent = Intent(this, MenuActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        val layoutManager = LinearLayoutManager(this)

        binding.bonusPointsList.adapter = adapter
        binding.bonusPointsList.layoutManager = layoutManager

        renderCurrentDate()

        initLoadMore()

        // Adapter, layout manager, state manager and scroll listener are all set up before this
        // call, so callbacks from the first request find them ready.
        presenter.loadData()
    }

    private fun initLoadMore() {


        binding.bonusPointsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Request the next page once the end of the list is within 20 items
                if (totalItemCount <= lastVisibleItemPosition + 20) {
                    presenter.loadNextPage()
                }
            }
        })
    }

    private fun renderCurrentDate() {
        val currentDate = Calendar.getInstance().time
        // Today's date is put into the on_date string as dd MMMM yyyy, with the month name taken
        // from the default locale.
        binding.bonusCurrentDate.text = String.format(
            getString(R.string.on_date),
            SimpleDateFormat("dd MMMM yyyy").format(currentDate)
        )
    }

    override fun setBonusAmount(amount: Float) {
        // Float.toString is used, so 150f is shown as 150.0.
        binding.bonusAmount.text = amount.toString()
    }

    override fun onItemsLoaded(items: List<BonusPointsHistoryJson>) {
        adapter.addItems(items)

        // An empty page leaves the state unchanged, and onLastPageLoaded, which follows it,
        // decides whether to show the empty view.
        if (items.isNotEmpty()) {
            viewStateManager.showContent(animated = true)
        }
    }

    override fun onLastPageLoaded() {
        if (adapter.itemCount == 0) {
            viewStateManager.showEmpty(animated = true)
        }

        // Removing the listener stops further page requests once the end of the history is
        // reached.
        binding.bonusPointsList.clearOnScrollListeners()
    }

    /**
     * Only a failed first page needs a retry; a later one is asked for again on the next scroll.
     */
    override fun onPageLoadingError(e: Throwable) {
        if (adapter.itemCount > 0) return
        val error = errorMapper.mapThrowable(e)
        // Retry shows loading again and requests the same page, because the presenter advances its
        // page counter only on success.
        viewStateManager.showRetry(error.title, error.description, true) {
            viewStateManager.showLoading(true)
            presenter.loadNextPage()
        }
    }
}
