/*
 * Filters a fixed list of strings as the user types and swaps a fresh filtered adapter into the
 * given autocomplete view on every text change.
 */
package com.galvedex.printer.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.galvedex.printer.R
import com.galvedex.printer.ui.adapter.EdittextAutocompleteAdapter

class CustomAutoCompleteEdittext(var context: Context, private val mAutocompleteView: AppCompatAutoCompleteTextView, private var searchAdapter: ArrayAdapter<String>, private val mData: List<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int,count: Int, after: Int) {}

    /**
     * Rebuilds the suggestions from the full mData list each time, so deleting characters widens
     * the results again; the searchAdapter passed in is replaced here.
     */
    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
        try {
            val data =filter(input.toString())
            searchAdapter = EdittextAutocompleteAdapter(context, R.layout.item_autocomplete_textview, data)
            mAutocompleteView.setAdapter(searchAdapter)
            searchAdapter.notifyDataSetChanged()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    // Case-insensitive substring match, ignoring leading and trailing control characters and spaces
    private fun filter(filterText: String): List<String> {
        val listData = mutableListOf<String>()
        for (item in mData) {
            // Both sides are upper-cased and trimmed, so input " ab" matches item "xAB "; an empty
            // or all-space input matches every item.
            if (item.trim { it <= ' ' }.uppercase().contains(filterText.uppercase().trim { it <= ' ' })) {
                listData.add(item)
            }
        }

        return listData
    }
}
