/*
 * Builds a bottom-sheet single-choice list with one inflated row per string and a check icon on
 * the row held in the selected field. A button reports that index through onSelected and closes
 * the dialog. Tapping a row only moves the selection and redraws the icons, and nothing is
 * reported until the button is pressed.
 */
package com.telvavik.deliveryguru.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ListSelectorDialogBinding
import com.telvavik.deliveryguru.databinding.ListSelectorItemBinding

class ListSelectorDialogFactory(private val context: Context, private val items: List<String>, selectedIndex: Int, private val onSelected: (index: Int) -> Unit) {
    private val itemViews: MutableList<ListSelectorItemBinding> = mutableListOf()
    /**
     * Starts at the caller's index; an index outside the list leaves every row unchecked.
     */
    private var selected: Int = selectedIndex

    fun create(): BottomSheetDialog  = BottomSheetDialog(context).let { dialog ->
        val inflater = LayoutInflater.from(context)
        val binding = ListSelectorDialogBinding.inflate(inflater, null, false).also { binding ->
            items.forEachIndexed { index, _ ->
                addItem(index, binding.root)
            }
            updateViews()
            binding.selectButton.setOnClickListener {
                onSelected(selected)
                dialog.dismiss()
            }
        }
        dialog.apply {
            setContentView(binding.root)
        }
    }

    private fun addItem(index: Int, parent: ViewGroup) {
        ListSelectorItemBinding.inflate(LayoutInflater.from(context), parent,false).also { binding ->
            parent.addView(binding.root, parent.childCount - 1)
            binding.itemTitle.text = items[index]
            itemViews.add(binding)
            binding.root.setOnClickListener {
                selected = index
                updateViews()
            }
        }
    }

    private fun updateViews() {
        itemViews.forEachIndexed { index, binding ->
            val icon = if (index == selected) R.drawable.ic_check else 0
            binding.itemTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
        }
    }
}
