/*
 * Builds the navigation drawer's rows once its XML has been inflated. The set and order of rows
 * come from the string keys in Prefs.navigationItems. Each key is looked up in a fixed map to get
 * an icon, a label and a NavigationItem. Unknown keys are skipped, and a null list produces no
 * rows. Each row's click is forwarded to the listener with its NavigationItem.
 */
package com.telvavik.deliveryguru.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.Prefs

class NavigationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var listener: Listener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This must run after inflation because the rows go into the itemsContainer child defined
        // in the layout XML.
        createNavigationItems()
    }

    private fun createNavigationItems() {
        val itemsIdsMap = mutableMapOf<String, ItemInfo>()
        itemsIdsMap["menu"] = ItemInfo(R.drawable.nd_ic_dish, R.string.menu, NavigationItem.MENU)
        itemsIdsMap["orders"] = ItemInfo(R.drawable.nd_ic_bag, R.string.my_orders, NavigationItem.ORDERS)
        // Prefs.isSingleRestaurant is read only here, so the singular or plural label is fixed
        // when the view is inflated.
        itemsIdsMap["restaurants"] = ItemInfo(R.drawable.nd_ic_restaurant, if (Prefs.isSingleRestaurant) {
            R.string.restaurant
        } else {
            R.string.restaurants
        }, NavigationItem.RESTAURANTS)
        itemsIdsMap["delivery_rules"] = ItemInfo(R.drawable.nd_ic_car, R.string.delivery_terms, NavigationItem.DELIVERY_RULES)
        itemsIdsMap["news"] = ItemInfo(R.drawable.ic_news, R.string.news, NavigationItem.NEWS)
        itemsIdsMap["app_info"] = ItemInfo(R.drawable.nd_ic_info, R.string.about_app, NavigationItem.APP_INFO)
        itemsIdsMap["promoactions"] = ItemInfo(R.drawable.ic_sale, R.string.actions, NavigationItem.ACTIONS)
        itemsIdsMap["profile"] = ItemInfo(R.drawable.ic_person2, R.string.profile, NavigationItem.PROFILE)

        // Rows follow the order of the keys in Prefs, and a repeated key adds the same row twice.
        val navigationItemIds = Prefs.navigationItems?.items ?: emptyList()
        navigationItemIds.forEach {
            itemsIdsMap[it]?.let { item ->
                addView(item.iconId, item.text, item.itemId)
            }
        }
    }

    private fun addView(@DrawableRes iconRes: Int, @StringRes textRes: Int, itemId: NavigationItem) {
        val parent = (findViewById<ViewGroup>(R.id.itemsContainer))
        // Passing parent with attachToRoot false gives the row the container's layout params, so
        // it must then be added explicitly.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_navigation, parent, false)
        parent.addView(itemView)

        val iconView = itemView.findViewById<ImageView>(R.id.icon)
        val nameView = itemView.findViewById<TextView>(R.id.text)

        iconView.setImageResource(iconRes)
        nameView.setText(textRes)

        itemView.setOnClickListener {
            // The listener is read at click time, so it can be set after inflation, and clicks are
            // ignored while it is null.
            listener?.onItemClicked(itemId)
        }
    }

    private class ItemInfo(@DrawableRes val iconId: Int, @StringRes val text: Int, val itemId: NavigationItem)

    interface Listener {
        fun onItemClicked(itemId: NavigationItem)
    }

    enum class NavigationItem {
        MENU,
        ORDERS,
        RESTAURANTS,
        DELIVERY_RULES,
        APP_INFO,
        NEWS,
        ACTIONS,
        PROFILE
    }
}
