/*
 * A FrameLayout inflating a horizontal RecyclerView whose adapter reads the items field. The
 * presenter fills items through showRecommendations, and a separate cart-change subscription
 * refreshes the rows so each cart button shows the current count. Both the presenter link and that
 * subscription are opened on attach and closed on detach.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The dishes recommended on the cart screen, in a horizontal list, each with its cart button;
 * hidden when there are none.
 */
@AndroidEntryPoint
class RecommendedView : Hilt_RecommendedView, RecommendedMvpView, RecommendedViewHolder.Listener {

    @Inject
    lateinit var presenter: RecommendedPresenter

    @Inject
    lateinit var cartManager: CartManager

    /**
     * Empty until the first showRecommendations, so the adapter reports zero rows.
     */
    private var items = emptyList<MenuItem>()
    private var cartChanges: Disposable? = null
    private val adapter = object : RecyclerView.Adapter<RecommendedViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommended, parent, false), this@RecommendedView
        )

        // Each bind passes the shared cart manager, so the row's button reads the count at bind
        // time.
        override fun onBindViewHolder(holder: RecommendedViewHolder, position: Int) = holder.bind(items[position], cartManager)

        override fun getItemCount() = items.size
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_recommended, this, true)
        findViewById<RecyclerView>(R.id.recommendedList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RecommendedView.adapter
        }
        // Hidden until showRecommendations gets a non-empty list.
        isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        // A new subscription on each attach; every cart change rebinds all rows.
        cartChanges = cartManager.cartChangedObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { onItemChange() }
    }

    override fun onDetachedFromWindow() {
        // Disposed before detaching, so no cart change reaches a view that has left the window.
        cartChanges?.dispose()
        presenter.detachView(this)
        super.onDetachedFromWindow()
    }

    override fun showRecommendations(items: List<MenuItem>) {
        this.items = items
        isVisible = items.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    override fun onItemChange() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemChange(menuItemId: Long) {
        // Example: items with ids [5, 8, 9] and menuItemId 8 refresh row 1; an id not in the list
        // gives -1, and nothing is refreshed.
        items.indexOfFirst { it.id == menuItemId }.takeIf { it >= 0 }?.let(adapter::notifyItemChanged)
    }
}
