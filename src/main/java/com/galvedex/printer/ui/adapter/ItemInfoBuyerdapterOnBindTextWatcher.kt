package com.galvedex.printer.ui.adapter

import android.text.Editable
import android.text.TextWatcher

import com.galvedex.printer.ui.home.release.ItemInReleaseAdapterModel

class ItemInfoBuyerdapterOnBindTextWatcher(
    val model: ItemInReleaseAdapterModel,
    val buyerdapter: ItemInfoBuyerdapter,
    val holder: ItemInfoBuyerdapter.EdittextViewHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Fires on every change, including text set from code.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only the suggestion lookups get this trimmed text; handleTextInputChanges reads from the
        // binding.
        val toString = s.toString().trim()
        // Key "5" uses the MST lookup with 8. Keys 0, 1, 3, 4 and 7 use the buyer-name lookup with
        // 3. Other keys get no suggestions.
        when (model.key) {
            "5" -> {
                buyerdapter.handleSuggestions(
                    toString,
                    "showSuggestionsFromMST",
                    8,
                    this.holder.itemEdittextBinding,
                    this.holder.itemView.context
                )
                // Input handling always runs after the suggestion request.
                this.buyerdapter.handleTextInputChanges(
                    this.holder.itemEdittextBinding,
                    this.model
                )
            }
            "0","1","3","7","4" -> {
                buyerdapter.handleSuggestions(
                    toString,
                    "showSuggestionsFromBuyerName",
                    3,
                    this.holder.itemEdittextBinding,
                    this.holder.itemView.context
                )
                this.buyerdapter.handleTextInputChanges(
                    this.holder.itemEdittextBinding,
                    this.model
                )
            }
            else -> {
                this.buyerdapter.handleTextInputChanges(
                    this.holder.itemEdittextBinding,
                    this.model
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
