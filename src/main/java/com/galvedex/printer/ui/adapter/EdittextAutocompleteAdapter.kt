/*
 * Supplies autocomplete suggestions by putting each item's text into the UITextView with id
 * txt_item_complete, inside a row inflated from the given layout. Rows are reused through
 * convertView when one is offered, and each item comes from the ArrayAdapter's own list through
 * getItem. A NullPointerException raised while filling a row is only printed.
 */
package com.galvedex.printer.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.galvedex.printer.R
import com.galvedex.printer.ui.custom.UITextView

class EdittextAutocompleteAdapter(var mContext: Context, var layout: Int, data: List<String>) :
        ArrayAdapter<String>(mContext, layout, data) {

    /**
     * The list the adapter was built with; getView reads the filtered items through getItem.
     */
    var data: List<String>? = data

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        try {
            view = convertView ?: LayoutInflater.from(mContext).inflate(layout, parent, false)
            val temp: String? = getItem(position)
            (view!!.findViewById<View>(R.id.txt_item_complete) as UITextView).text = temp
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return view!!
    }
}
