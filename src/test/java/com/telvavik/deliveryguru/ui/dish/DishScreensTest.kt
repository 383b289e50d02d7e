/*
 * Base class for the dish tests. Before each test it loads startup data, chooses region 1, stores
 * pickup at point 101 and marks an address as chosen in Prefs. Subclasses build screens with start
 * and reach menu rows with row. They reach the shown dish page with page, and the parts of a cart
 * button with cartButton and the MAIN, MINUS, COUNT and PLUS indexes.
 */
package com.telvavik.deliveryguru.ui.dish

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.PickupPoint
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.menu.MenuListLoadingAdapter
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Before
import org.robolectric.Robolectric

/**
 * Screens of the dish details and the modifier editor, with pickup at restaurant 101 of region 1.
 */
abstract class DishScreensTest : StubBackendTest() {

    protected val cart get() = component.cartManager()

    @Before
    fun pickUpAt101() {
        component.startupInteractor().updateData().blockingAwait()
        component.regionRepository().setRegionId(1)
        // apply changes the stored details object, and the result is assigned back so that the
        // Prefs setter runs with the change.
        Prefs.orderDetails = Prefs.orderDetails.apply { shippingType = ShippingType.PICKUP; pickupPoint = PickupPoint(101) }
        Prefs.addressSelected = true
    }

    protected fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    protected fun startMenu() = start(MenuActivity::class.java, Intent(App.instance(), MenuActivity::class.java))

    /**
     * The menu list's row [index], bound afresh as the list would show it.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun MenuActivity.row(index: Int): View {
        val list = findViewById<RecyclerView>(R.id.menuRecyclerView)
        // Waits until the loading adapter has been replaced by the menu's own adapter.
        awaitMain { list.adapter.let { it != null && it !is MenuListLoadingAdapter } }
        val a = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh view holder is created and bound for index, whatever rows the list has laid out;
        // the returned view is not attached to the list.
        return a.createViewHolder(list, a.getItemViewType(index)).apply { a.onBindViewHolder(this, index) }.itemView
    }

    /**
     * The dish page shown, once it shows a dish.
     */
    protected fun AppCompatActivity.page(): ItemDetailFragment {
        // Waits for exactly one resumed page with a view and a non-empty title.
        awaitMain { shown()?.binding?.titleView?.text?.isNotEmpty() == true }
        return shown()!!
    }

    private fun AppCompatActivity.shown() =
        supportFragmentManager.fragments.filterIsInstance<ItemDetailFragment>().singleOrNull { it.isResumed && it.view != null }

    protected val ItemDetailFragment.title get() = binding.titleView.text.toString()

    /** The cart button's main (add) button, minus, count and plus. */
    protected fun View.cartButton(part: Int): TextView = (findViewById<ViewGroup>(R.id.cartButton)).let {
        // MAIN (-1) is child 1 of the button; the other indexes point into child 0, a group
        // holding minus, count and plus.
        if (part == MAIN) it.getChildAt(1) else (it.getChildAt(0) as ViewGroup).getChildAt(part)
    } as TextView

    protected companion object {
        const val MAIN = -1
        const val MINUS = 0
        const val COUNT = 1
        const val PLUS = 2
    }
}
