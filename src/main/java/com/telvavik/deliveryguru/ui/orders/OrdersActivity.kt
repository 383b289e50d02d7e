/*
 * Shows the user's orders in a list that switches between loading, empty, content and retry
 * states. The activity asks OrdersPresenter for data at the end of onCreate. The presenter answers
 * through OrdersMvpView calls, which fill OrdersAdapter and pick the visible state in
 * ViewStateManager. The presenter is built by the generated binder through providePresenter, not
 * by a field injection.
 */
package com.telvavik.deliveryguru.ui.orders

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The order history, newest first; a tap opens the order. Reached from the drawer.
 */
@AndroidEntryPoint
class OrdersActivity : Hilt_OrdersActivity(), OrdersMvpView {

    /**
     * Filled by the generated binder from providePresenter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: OrdersPresenter

    @ProvidePresenter
    fun providePresenter(): OrdersPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).ordersPresenter()

    private lateinit var viewStateManager: ViewStateManager

    /**
     * The click lambda opens the tapped order by its id. It needs no view, so the adapter can be
     * built together with the activity.
     */
    private val adapter = OrdersAdapter { startActivity(OrderActivity.createIntent(this, it.id)) }

    override fun getTitleResId() = R.string.my_orders

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent drops the root's layout_ attributes; setContentView then
        // sizes it to fill the window.
        setContentView(layoutInflater.inflate(R.layout.activity_orders, null))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setupNavigationDrawer(toolbar)
        // The toolbar's menu arrow has no use on this screen.
        findViewById<View>(R.id.menuArrow).visibility = View.GONE

        val list = findViewById<RecyclerView>(R.id.ordersList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        // The list is the view shown for the content state.
        viewStateManager = ViewStateManager(findViewById<ViewGroup>(R.id.contentContainer), list)
        val empty = findViewById<View>(R.id.emptyContainer)
        viewStateManager.setEmptyView(empty)
        empty.findViewById<ImageView>(R.id.emptyImage).setImageResource(R.drawable.nd_ic_bag)
        empty.findViewById<TextView>(R.id.emptyTitle).setText(R.string.no_orders_title)
        empty.findViewById<TextView>(R.id.emptySubtitle).setText(R.string.no_orders_subtitle)
        // CLEAR_TASK with NEW_TASK empties the task, so the menu becomes its only activity and
        // back does not return here.
        empty.findViewById<Button>(R.id.emptyMenuButton).setOnClickListener {
            startActivity(
                Intent(this, MenuActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // Runs on every onCreate, so a recreated activity loads again. viewStateManager must be
        // set before this call because the presenter's answers use it.
        presenter.loadData()
    }

    override fun showLoading() {
        viewStateManager.showLoading(true)
    }

    override fun onDataLoaded(orders: List<Order>, error: Throwable?) {
        adapter.setOrders(orders)
        // An empty result, whether from the server or the cache, shows the empty view with its
        // menu button; one or more orders show the list.
        if (orders.isEmpty()) viewStateManager.showEmpty(true) else viewStateManager.showContent(true)
        // The cached list is shown with the server's error on top.
        error?.let { showTopSnackBarError(it) }
    }

    override fun onDataLoadingError(e: Throwable) {
        // The retry action calls the presenter again, which shows loading before the new request.
        val error = errorMapper.mapThrowable(e)
        viewStateManager.showRetry(error.title, error.description, true) { presenter.loadData() }
    }
}
