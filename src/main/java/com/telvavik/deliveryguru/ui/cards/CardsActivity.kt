/*
 * Shows the user's saved cards and SBP bindings in a list with loading, empty, retry and content
 * states. onCreate sets up the view states and the list before it asks the presenter for data.
 * Results come back through the CardsMvpView overrides, which merge the response into MyCard rows
 * for the adapter. A delete tap goes from the adapter listener to a confirmation dialog, then on
 * confirm to the presenter. When onBindingDeleted arrives, the row is removed, and the screen
 * falls back to the empty state once no rows remain.
 */
package com.telvavik.deliveryguru.ui.cards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.CardsResponse
import com.telvavik.deliveryguru.databinding.ActivityCardsBinding
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class CardsActivity : Hilt_CardsActivity(), CardsMvpView {

    companion object {

        fun createIntent(context: Context) = Intent(context, CardsActivity::class.java)
    }

    private lateinit var binding: ActivityCardsBinding

    private lateinit var viewStateManager: ViewStateManager

    @InjectPresenter
    lateinit var presenter: CardsPresenter

    /**
     * The generated presenter binder calls this to get the presenter from the Hilt entry point.
     */
    @ProvidePresenter
    fun providePresenter(): CardsPresenter = EntryPointAccessors.fromActivity(
        this,
        AppActivityComponent::class.java,
    ).cardsPresenter()

    /**
     * AdapterListener is an inner class, so the adapter's delete taps can reach this activity's
     * dialog.
     */
    private val adapter = CardsAdapter(AdapterListener())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        binding.toolbar.menuArrow.isVisible = false
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // Both must run before loadData, because the view callbacks use the lateinit
        // viewStateManager and the adapter.
        iniViewStates()
        initList()

        presenter.loadData()
    }

    override fun getTitleResId(): Int = R.string.my_cards

    private fun iniViewStates() {
        // The manager switches the content container between the cards list and the empty, loading
        // and retry views.
        viewStateManager = ViewStateManager(
            binding.contentContainer,
            binding.cardsList,
        )

        viewStateManager.setEmptyView(binding.emptyContainer.root)
        binding.emptyContainer.emptyImage.setImageResource(R.drawable.no_cards_image)
        binding.emptyContainer.emptyTitle.setText(R.string.no_cards_points_title)
        binding.emptyContainer.emptySubtitle.setText(R.string.no_cards_points_subtitle)
        binding.emptyContainer.emptyMenuButton.setOnClickListener {
            // Clearing the task leaves the menu as the only screen in the back stack.
            val intent = Intent(this, MenuActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            )
            startActivity(intent)
        }

        // The loading state shows until the first response or error arrives.
        viewStateManager.showLoading()
    }

    private fun initList() {
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        // If the divider drawable cannot be resolved, the decoration keeps its default divider.
        ResourcesCompat.getDrawable(resources, R.drawable.item_divider, null)?.let {
            divider.setDrawable(it)
        }
        binding.cardsList.addItemDecoration(divider)
        binding.cardsList.layoutManager = LinearLayoutManager(this)
        binding.cardsList.adapter = adapter
    }

    override fun showLoading() {
        viewStateManager.showLoading(true)
    }

    override fun onDataLoaded(data: CardsResponse) {
        // Bank cards pass their id twice. SBP bindings pass their id and their bindingId as a
        // string. The flag records which kind each row is, and cards come before bindings.
        val allCards = data.cards.map { MyCard(it.id, it.id, it.label, true) } +
            data.sbpBindings.map { MyCard(it.id, it.bindingId.toString(), it.label, false) }
        adapter.setCards(allCards)

        // An empty response shows the empty screen with its menu button instead of an empty list.
        if (allCards.isEmpty()) {
            viewStateManager.showEmpty(true)
        } else {
            viewStateManager.showContent(true)
        }
    }

    override fun onDataLoadingError(e: Throwable) {
        // The error is mapped to a title and a description for the retry view, and retry runs
        // loadData again.
        val errorInfo = errorMapper.mapThrowable(e)
        viewStateManager.showRetry(errorInfo.title, errorInfo.description, true) {
            presenter.loadData()
        }
    }

    /**
     * Rows whose idForRemoval equals bindingId are dropped. The empty state appears only when that
     * leaves no rows.
     */
    override fun onBindingDeleted(bindingId: String) {
        adapter.removeCard(bindingId)

        if (adapter.itemCount == 0) {
            viewStateManager.showEmpty(true)
        }
    }

    /**
     * A failed delete only shows a snackbar, and the list keeps the card.
     */
    override fun cardDeleteError(e: Throwable) {
        showTopSnackBarError(e)
    }

    private fun showDeleteDialog(card: MyCard) {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_delete_dialog)
                .setTitle(
                    if (card.isCard) {
                        R.string.card_delete
                    } else {
                        R.string.delete_sbp_binding_confirmation
                    },
                )
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.ok) {
                    // The row stays in the list until the presenter reports success through
                    // onBindingDeleted.
                    presenter.deleteCard(card.paymentMethod(), card.id, card.idForRemoval)
                }
                .build(),
        )
    }

    inner class AdapterListener : CardsAdapter.Listener {

        override fun onDeleteClick(card: MyCard) {
            showDeleteDialog(card)
        }
    }
}
