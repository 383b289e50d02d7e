/*
 * Shows saved payment bindings as card rows inflated straight into a container and keeps track of
 * which one is selected. setData adds one row per binding, then a new-binding row when there is at
 * least one binding. Clicks update selectedBinding and notify the Delegate. A delete tap asks for
 * confirmation before the Delegate is told, and removeBinding later drops the row by its tag.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.PaymentBindingJson
import com.telvavik.deliveryguru.databinding.ItemCardBinding
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.utils.ViewUtils

class PaymentBindingList(private val container: ViewGroup,
						 private val dialogsController: DialogsController,
						 private val config: Config,
						 private val delegate: Delegate) {

	/**
	 * Null means the new-binding row is chosen; only setData and row clicks change it.
	 */
	var selectedBinding: PaymentBindingJson? = null
		private set

	/**
	 * Rows are appended without removing existing children, and each row's highlight is fixed when
	 * it is inflated.
	 */
	fun setData(bindings: List<PaymentBinding>, currentBinding: PaymentBindingJson?) {
		selectedBinding = currentBinding
		bindings.forEach(this::addBinding)
		if (bindings.isNotEmpty()) addNewBindingView()
	}

	private fun addNewBindingView() {
		val itemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(container.context), container, true)
		itemCardBinding.text.setText(config.newBindingTitle)
		ViewUtils.setTextAppearance(
			itemCardBinding.text,
			if (selectedBinding == null) R.style.PaymentBindingSelectedText
			else R.style.PaymentBindingText
		)
		itemCardBinding.text.setOnClickListener {
			selectedBinding = null
			delegate.onSelectionChanged()
		}
		// The new-binding row has nothing to delete.
		itemCardBinding.deleteButton.visibility = View.GONE
	}

	private fun addBinding(paymentBinding: PaymentBinding) {
		val itemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(container.context), container, true)
		// removeBinding searches by this tag.
		itemCardBinding.root.tag = paymentBinding.idForRemoval
		itemCardBinding.text.text = paymentBinding.label
		ViewUtils.setTextAppearance(
			itemCardBinding.text,
			if (paymentBinding.toJson() == selectedBinding) R.style.PaymentBindingSelectedText
			else R.style.PaymentBindingText
		)
		itemCardBinding.root.setOnClickListener {
			selectedBinding = paymentBinding.toJson()
			delegate.onSelectionChanged()
		}
		itemCardBinding.deleteButton.setOnClickListener {
			showDeleteDialog(paymentBinding.id, paymentBinding.idForRemoval)
		}
	}

	private fun showDeleteDialog(id: String, idForRemoval: String) {
		val context = container.context
		dialogsController.show(AppDialogBuilder(context)
			.setIconResource(R.drawable.ic_delete_dialog)
			.setTitle(config.deleteDialogMessage)
			.addButton(R.string.dialog_cancel)
			.addButton(R.string.ok) {
				// Runs only on OK; the cancel button does nothing beyond closing the dialog.
				delegate.deleteBinding(id, idForRemoval)
			}
			.build())
	}

	/**
	 * Matches the tag set in addBinding, so the value passed must be the binding's idForRemoval;
	 * if no row has that tag, nothing is removed.
	 */
	fun removeBinding(id: String) {
		container.findViewWithTag<View?>(id)
			?.let { container.removeView(it) }
	}

	interface Delegate {
		fun onSelectionChanged()
		fun deleteBinding(id: String, idForRemoval: String)
	}

	data class PaymentBinding(val id: String, val label: String, val idForRemoval: String) {
		/**
		 * Drops idForRemoval; the selection is stored and compared in this form.
		 */
		fun toJson() = PaymentBindingJson(id, label)
	}

	/**
	 * String resource ids for the new-binding row's label and the delete dialog title.
	 */
	class Config(val newBindingTitle: Int,
				 val deleteDialogMessage: Int)
}
