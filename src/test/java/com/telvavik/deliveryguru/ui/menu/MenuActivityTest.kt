/*
 * Drives the menu screen under Robolectric against the stub backend, starting MenuActivity fresh
 * in each test after the @Before step has made the pickup choice on the chooser. The list helper
 * waits until a RecyclerView has real data. The rows helper then binds every item by hand through
 * that list's own adapter, so tests can read texts and click rows the RecyclerView never laid out.
 * Tests check row texts, the next activity recorded by the activity's shadow, and asynchronous
 * outcomes such as scrolling, search results and cart counts by waiting on the main thread. The
 * active-order test fills and validates a cart itself before creating an order, so the menu has an
 * order to show.
 */
package com.telvavik.deliveryguru.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PaymentRepository
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.di.AppModule
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.order.OrderActivity
import com.telvavik.deliveryguru.ui.tags.TagsActivity
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Prefs
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The menu screen opened as the splash opens it, after a new user chose pickup at restaurant 101 of
 * region 1 (whose stop list has the soup 1007) on the order-type chooser.
 */
class MenuActivityTest : StubBackendTest() {

    /**
     * Kept so the active-order test can reach the splash presenter through the chooser's Hilt
     * entry point.
     */
    private lateinit var chooser: Activity

    /**
     * Runs before each test, so every test starts with pickup at restaurant 101 already chosen.
     */
    @Before
    fun pickUpAt101() {
        chooser = pickUpOnTheChooser()
    }

    /**
     * Runs the activity through create, start and resume, then returns it; the intent alone
     * decides what it shows.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Opens the menu with the clear-task and new-task flags, the way the class comment says the
     * splash opens it.
     */
    private fun start() = start(MenuActivity::class.java,
        Intent(App.instance(), MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * Waits until the list has an adapter that is neither a MenuListLoadingAdapter nor empty,
     * since either means the data is still loading. The view is then looked up again and returned.
     */
    private fun Activity.list(id: Int): RecyclerView {
        awaitMain(15) { findViewById<RecyclerView>(id)?.adapter?.let { it !is MenuListLoadingAdapter && it.itemCount > 0 } == true }
        return findViewById(id)
    }

    /**
     * Every row of [list], bound afresh as the list would show it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<View> = (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a ->
        (0 until a.itemCount).map { a.createViewHolder(list, a.getItemViewType(it)).apply { a.onBindViewHolder(this, it) }.itemView }
    }

    /**
     * Each row's text comes from its titleView, else its name view, else the row itself; a row
     * that has none of these fails the cast and so fails the test.
     */
    private fun texts(list: RecyclerView) = rows(list).map { row ->
        (listOf(R.id.titleView, R.id.name).firstNotNullOfOrNull { row.findViewById<TextView>(it) } ?: row as TextView).text.toString()
    }

    /**
     * Pops the next started intent from the shadow's queue, so a second call reads the one after;
     * the !! fails the test if nothing was started.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun theMenuListsTheGroupsAndDishesInOrderAndDimsTheStopListedOne() {
        // list waits for the loaded menu before the rows are bound.
        val menu = start().list(R.id.menuRecyclerView)
        val rows = rows(menu)
        // Groups and dishes form one flat list, with a subgroup header just before its own dishes:
        // Rolls, then Classic rolls and its two rolls.
        assertEquals(listOf("Pizza", "Margherita", "Pepperoni", "Four cheese", "Rolls", "Classic rolls", "California roll",
            "Philadelphia roll", "Baked rolls", "Baked salmon roll", "Soups", "Tom yum", "Drinks", "Lemonade", "Cola"),
            texts(menu))
        // Counting from 0 in the list above, Soups is 10 and Tom yum is 11, so only the
        // stop-listed soup is drawn at half alpha.
        assertEquals(listOf(11), rows.indices.filter { rows[it].alpha == 0.5f })
    }

    @Test
    fun aChosenGroupOrADishBackFromItsDetailsIsScrolledTo() {
        val activity = start()
        val menu = activity.list(R.id.menuRecyclerView)
        // Opens the groups list from the toolbar menu item.
        shadowOf(activity).clickMenuItem(R.id.action_groups)
        val groups = activity.list(R.id.groupsRecyclerView)
        // Rolls has subgroups: a tap shows them instead of choosing it.
        rows(groups)[1].performClick()
        // After the tap, Rolls is followed by its two subgroups, which makes Soups index 4 in the
        // groups list.
        assertEquals(listOf("Pizza", "Rolls", "Classic rolls", "Baked rolls", "Soups", "Drinks"), texts(groups))
        // Tapping Soups must close the groups fragment and scroll the menu so Soups, index 10 in
        // the menu list, is the first visible row.
        rows(groups)[4].performClick()
        // The layout manager is read again each time the wait re-checks its condition.
        val layout = { menu.layoutManager as LinearLayoutManager }
        awaitMain(15) { activity.supportFragmentManager.fragments.none { it is MenuGroupsFragment } && layout().findFirstVisibleItemPosition() == 10 }

        // Tapping Margherita (index 1) starts its details screen for a result.
        rows(menu)[1].performClick()
        val details = shadowOf(activity).nextStartedActivityForResult
        assertEquals(205, details.requestCode)
        // A result carrying item id 1001 must scroll the menu so that position 1 is first visible.
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_ITEM_ID", 1001L))
        awaitMain(15) { layout().findFirstVisibleItemPosition() == 1 }
    }

    @Test
    fun theSearchFindsADishByALowercasePartOfItsNameAndRemembersTheQuery() {
        val activity = start()
        activity.list(R.id.menuRecyclerView)
        // Tapping the search bar opens the search results, which list waits on like any other
        // list.
        activity.findViewById<View>(R.id.searchBar).performClick()
        // With no query: the recommended dishes, less the stop-listed soup and the hidden gift.
        val results = activity.list(R.id.searchResults)
        // The order is exact: the soup and the gift are missing, not just moved down.
        awaitMain(15) { texts(results) == listOf("Lemonade", "Cola", "California roll") }
        val input = activity.findViewById<EditText>(R.id.searchInput)
        // The query is a lowercase prefix, yet it still matches the capitalised name.
        input.setText("marg")
        awaitMain(15) { texts(results) == listOf("Margherita") }
        rows(results)[0].performClick()
        assertEquals("com.telvavik.deliveryguru.ui.dish.ItemDetailActivity", activity.next())

        // Clearing the query brings back the recent queries; with two children, the remembered
        // marg is the second.
        input.setText("")
        val recent = activity.findViewById<ViewGroup>(R.id.recentQueries)
        awaitMain(15) { recent.isVisible && recent.childCount == 2 && (recent.getChildAt(1) as TextView).text == "marg" }
    }

    @Test
    fun tagsCheckedOnTheTagsScreenFilterTheSearch() {
        val activity = start()
        activity.list(R.id.menuRecyclerView)
        activity.findViewById<View>(R.id.searchBar).performClick()
        val results = activity.list(R.id.searchResults)
        // The tags button only records an intent under Robolectric, so the test builds
        // TagsActivity from that intent itself.
        activity.findViewById<View>(R.id.searchTags).performClick()
        val tags = start(TagsActivity::class.java, shadowOf(activity).nextStartedActivity).findViewById<ViewGroup>(R.id.tagsContainer)
        // Waits for three tags, then checks the second one.
        awaitMain(15) { tags.childCount == 3 }
        tags.getChildAt(1).performClick()
        // The search, still open on the menu, narrows to exactly Margherita and Four cheese, in
        // this order.
        awaitMain(15) { texts(results) == listOf("Margherita", "Four cheese") }
    }

    @Test
    fun theFirstOrderBannerReadsInFullAndATapOpensTheCardOfItsEvent() {
        val activity = start()
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so rows can bind the
        // banners from it.
        val banners = activity.findViewById<ViewPager2>(R.id.bannersPager).getChildAt(0) as RecyclerView
        // Waits for all three banners before any of them is bound.
        awaitMain(15) { banners.adapter!!.itemCount == 3 }
        // The bound text must be the whole string.
        assertEquals("10% off orders from 2000", rows(banners)[0].findViewById<TextView>(R.id.bannerText).text.toString())
        val opened = mutableListOf<Fragment>()
        // Records every fragment attached from here on; false leaves out fragments attached to
        // child fragment managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                opened += f
            }
        }, false)
        // The free delivery banner has no event.
        rows(banners)[1].performClick()
        // The first banner is the one expected to open an event card.
        rows(banners)[0].performClick()
        // Runs pending main-looper tasks, so the dialog's fragment is attached before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one fragment was attached: an EventCardDialog for event 2. The cast fails the
        // test if any other fragment was attached, and the earlier tap on the free delivery banner
        // must have added none.
        assertEquals(listOf(2), opened.map { (it as EventCardDialog).requireArguments().getInt(EventCardDialog.ARG_EVENT_ID) })
    }

    @Test
    fun anActiveOrderIsShownOnTheMenuAndOpensItsOrder() {
        // The splash's presenter starts following the active orders when the app starts.
        EntryPointAccessors.fromActivity(chooser, AppActivityComponent::class.java).splashPresenter()
        // Signs in after the splash presenter exists, so it follows this user's orders.
        signIn()
        val cart = component.cartManager()
        // The test subscribes to the next cart change before reloading the calculator, so the
        // change cannot be missed; get blocks until that change comes.
        cart.cartChangedObservable().firstOrError().toFuture().also { cart.reloadCalculator() }.get()
        // Adds the first dish of the first group, with no modifiers.
        cart.addItem(component.menuRepository().getMenu(false).blockingGet().groups[0].items[0], null)
        // Pays in cash, with a desired time of noon tomorrow at UTC+3.
        Prefs.orderDetails = Prefs.orderDetails.apply {
            paymentMethod = PaymentMethod(PaymentMethod.CASH)
            desiredAt = OffsetDateTime.now(ZoneOffset.ofHours(3)).plusDays(1).with(LocalTime.NOON).toEpochSecond()
        }
        val files = DataFileCacheFactory(component.resourceManager(), component.moshi())
        val db = AppModule.appDatabase(App.instance(), DatabaseTypesConverter(component.moshi()))
        // The cart is validated before createOrder, in the same order that placeOrder in
        // OrderingTest uses.
        CartValidationInteractor(api, MenuStorage(TagsRepository({ component.menuRepository() }, files), files, db, db.menuItemDao()),
            cart, component.menuRepository(), component.moshi(), component.startupInteractor(), PaymentRepository(api))
            .validateCart(emptyList()).blockingGet()
        val id = component.orderRepository().createOrder(emptyList()).blockingGet().id
        val activity = start()
        val pager = activity.findViewById<ViewPager2>(R.id.activeOrdersPager)
        // The strip must hold exactly one order, and its container must be visible.
        awaitMain(15) { pager.adapter!!.itemCount == 1 && activity.findViewById<View>(R.id.activeOrders).isVisible }

        // The pager's inner RecyclerView at child 0 holds the order cards.
        rows(pager.getChildAt(0) as RecyclerView)[0].performClick()
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, order.component!!.className)
        // The order screen receives the created id, plus the flag that marks it as opened from the
        // active orders.
        assertEquals(listOf(id, true), listOf(order.getLongExtra("PARAM_ORDER_ID", 0), order.getBooleanExtra("PARAM_FROM_ACTIVE_ORDERS", false)))
    }

    @Test
    fun aDishAddedFromItsRowRaisesTheCartButtonsCount() {
        val activity = start()
        val rows = rows(activity.list(R.id.menuRecyclerView))
        val cartButton = activity.findViewById<TextView>(R.id.menuCartButton)
        // The cart button stays hidden while the cart is empty.
        assertFalse(cartButton.isVisible)
        // Child 1 of a row's cart button is its add control; child 0 holds the minus, count and
        // plus controls.
        val add = { row: View -> row.findViewById<ViewGroup>(R.id.cartButton).getChildAt(1).performClick() }
        // Row 6 is California roll, which has no modifiers, so it goes straight into the cart.
        add(rows[6])
        awaitMain(15) { cartButton.isVisible && cartButton.text == "Cart: 1" }
        // Search rows show the counts of the dishes they show once the results change.
        activity.findViewById<View>(R.id.searchBar).performClick()
        val results = activity.list(R.id.searchResults)
        // Matches the laid-out search rows by dish name, so it reflects what is on screen, unlike
        // rows, which binds fresh holders.
        val row = { name: String -> results.children.firstOrNull { it.findViewById<TextView>(R.id.name).text == name }?.findViewById<ViewGroup>(R.id.cartButton) }
        activity.findViewById<EditText>(R.id.searchInput).setText("phila")
        awaitMain(15) { results.childCount == 1 && row("Philadelphia roll") != null }
        // Child 0 of the cart button holds minus, count and plus, in that order.
        val (minus, count, plus) = (row("Philadelphia roll")!!.getChildAt(0) as ViewGroup).children.toList()
        // One add, two pluses and one minus leave Philadelphia roll at 2.
        listOf(row("Philadelphia roll")!!.getChildAt(1), plus, plus, minus).forEach { it.performClick() }
        activity.findViewById<EditText>(R.id.searchInput).setText("salmon")
        awaitMain(15) { row("Baked salmon roll") != null }
        // The minus captured for Philadelphia roll is tapped after the results change; the check
        // wants its count at 1 and Baked salmon roll still offering its add control.
        minus.performClick()
        awaitMain(15) { (count as TextView).text == "1" && row("Baked salmon roll")!!.getChildAt(1).isShown }
        // A dish with modifiers goes to the modifier editor instead.
        add(rows[1])
        assertEquals(EditModifiersActivity::class.java.name, activity.next())
        // With at least one dish in the cart, its button opens the cart.
        cartButton.performClick()
        assertEquals(CartActivity::class.java.name, activity.next())
    }
}
