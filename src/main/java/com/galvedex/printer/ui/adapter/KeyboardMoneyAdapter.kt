/*
 * Shows each Keyboard entry as a tappable cell labelled with its keyKeyboard, and on a tap hands
 * that entry's valueKeyboard and checkKeyboard to the owner's callBack. The list is read as given,
 * so its size and order set the cells.
 */
package com.galvedex.printer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.data.remote.model.Keyboard
import com.galvedex.printer.databinding.ItemKeyboardMoneyBinding

/**
 * callBack receives (valueKeyboard, checkKeyboard) in that order; the adapter keeps no other
 * state.
 */
class KeyboardMoneyAdapter(private val listItem: List<Keyboard>,
                           val callBack: (String, String) -> Unit
) : RecyclerView.Adapter<KeyboardMoneyAdapter.ItemMoneyHolder>() {

    class ItemMoneyHolder(val itemBinding: ItemKeyboardMoneyBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMoneyHolder {
        val itemBinding =
            ItemKeyboardMoneyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemMoneyHolder(itemBinding)

    }

    override fun onBindViewHolder(holder: ItemMoneyHolder, position: Int) {

        holder.itemBinding.tvValue.text = listItem[position].keyKeyboard
        // The listener is set again on every bind and reads listItem at the bound position, so a
        // recycled holder reports the entry it currently shows.
        holder.itemBinding.root.setOnClickListener {
            callBack(listItem[position].valueKeyboard, listItem[position].checkKeyboard)
        }

    }

    override fun getItemCount(): Int {
        return listItem.size
    }
}
