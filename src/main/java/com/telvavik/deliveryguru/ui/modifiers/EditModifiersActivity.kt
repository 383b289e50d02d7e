/*
 * Shows a dish's modifier groups as checkboxes, sends each toggle to the presenter and redraws the
 * checks and the price from what the presenter reports back. The presenter comes from the Hilt
 * entry point, and the dish is loaded only when there is no saved state. When the presenter asks,
 * the activity puts the dish and its chosen modifiers in the cart, logs the addition by source and
 * finishes.
 */
package com.telvavik.deliveryguru.ui.modifiers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.math.BigDecimal

/**
 * Choice of a dish's modifiers, group by group within each group's minimum and maximum, before
 * the dish goes into the cart.
 */
@AndroidEntryPoint
class EditModifiersActivity : Hilt_EditModifiersActivity(), EditModifiersMvpView {

    @InjectPresenter
    lateinit var presenter: EditModifiersPresenter

    private lateinit var groupsView: LinearLayout
    private lateinit var addButton: Button
    /**
     * One checkbox per modifier id, rebuilt by showModifiers and read by showChosen to set each
     * box's check.
     */
    private val boxes = mutableMapOf<Long, CheckBox>()
    /**
     * True while showChosen sets the boxes, so those programmatic changes are not sent back to the
     * presenter as user choices.
     */
    private var updating = false

    @ProvidePresenter
    fun providePresenter(): EditModifiersPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).editModifiersPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_modifiers)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        groupsView = findViewById(R.id.modifierGroups)
        addButton = findViewById(R.id.addButton)
        addButton.setOnClickListener { presenter.add() }
        // An item id missing from the intent is read as 0.
        if (savedInstanceState == null) presenter.load(intent.getLongExtra(PARAM_ITEM_ID, 0))
    }

    override fun showModifiers(item: MenuItem, groups: List<MenuResponse.ModifierGroup>) {
        title = item.name
        // Old views and boxes are cleared first, so a repeated call does not add a second copy of
        // the groups.
        groupsView.removeAllViews()
        boxes.clear()
        for (group in groups) {
            groupsView.addView(TextView(this).apply {
                text = getString(R.string.modifiers_group, group.name, group.minCount, group.maxCount)
                setPadding(0, 16.dp(), 0, 0)
            })
            for (modifier in group.modifiers) {
                boxes[modifier.id] = CheckBox(this).apply {
                    // signum is used rather than equals, so a price written as 0.00 also shows
                    // only the name.
                    text = if (modifier.price.signum() == 0) modifier.name
                    else getString(R.string.modifiers_price, modifier.name, NumberUtils.formatPriceWithCurrency(context, modifier.price))
                    minHeight = 48.dp()
                    // Each box captures its group, so the presenter can apply that group's maximum
                    // and single-choice rule.
                    setOnCheckedChangeListener { _, checked -> if (!updating) presenter.setChosen(group, modifier.id, checked) }
                }.also(groupsView::addView)
            }
        }
    }

    override fun showChosen(chosen: Set<Long>, price: BigDecimal) {
        updating = true
        // Boxes whose id is missing from chosen are unchecked. A choice the presenter refused in a
        // full group, or replaced in a one-choice group, therefore reverts on screen.
        boxes.forEach { (id, box) -> box.isChecked = id in chosen }
        updating = false
        addButton.text = getString(R.string.modifiers_add, NumberUtils.formatPriceWithCurrency(this, price))
    }

    override fun showMinCountError(group: MenuResponse.ModifierGroup) {
        topSnackBarManager.show(getString(R.string.modifiers_choose, group.name))
    }

    override fun addToCart(item: MenuItem, modifiers: List<Modifier>) {
        // Read back as a nullable Long, so it is null when createIntent was given null.
        cartManager.addItem(item, intent.getSerializableExtra(PARAM_GROUP_ID) as Long?, modifiers)
        // The non-null cast needs PARAM_SOURCE to be present. createIntent always sets it, with
        // GENERAL as the default.
        when (intent.getSerializableExtra(PARAM_SOURCE) as Source) {
            // Only this branch reads the screen extra, and it passes the cart's item count after
            // this addition.
            Source.GENERAL -> Analytics.logItemAddedToCart(item, intent.getSerializableExtra(PARAM_SCREEN) as Screen, cartManager.items.size)
            Source.SEARCH_RECOMMENDATIONS -> Analytics.logItemAddedToCartFromSearchRecommendations(item)
            Source.CART_RECOMMENDATIONS -> Analytics.logItemAddedToCartFromCartRecommendations(item)
        }
        finish()
    }

    /**
     * Where the dish was added from, for analytics.
     */
    enum class Source {
        GENERAL,
        SEARCH_RECOMMENDATIONS,
        CART_RECOMMENDATIONS
    }

    /**
     * Extra keys. createIntent writes all four, and onCreate and addToCart read them back.
     */
    companion object {
        private const val PARAM_ITEM_ID = "PARAM_ITEM_ID"
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        private const val PARAM_SCREEN = "PARAM_SCREEN"
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        /**
         * @param groupId the menu group the dish was chosen in, or null when it was not chosen
         * from the menu list
         */
        fun createIntent(
            context: Context,
            itemId: Long,
            groupId: Long?,
            screen: Screen,
            source: Source = Source.GENERAL
        ): Intent = Intent(context, EditModifiersActivity::class.java)
            .putExtra(PARAM_ITEM_ID, itemId)
            .putExtra(PARAM_GROUP_ID, groupId)
            .putExtra(PARAM_SCREEN, screen)
            .putExtra(PARAM_SOURCE, source)
    }
}
