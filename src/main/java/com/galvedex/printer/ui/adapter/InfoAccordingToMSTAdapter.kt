/*
 * Feeds an autocomplete dropdown with buyer records looked up by tax code, inflating a three-info
 * row layout per suggestion and filtering the list as the user types. The constructor's data list
 * is also handed to ArrayAdapter as its backing list, and a copy of it is kept in originalData.
 * Each filter pass searches that copy, and publishResults rewrites data in place, so getView and
 * the adapter's count see the filtered set. Picking a suggestion puts its taxCode into the text
 * field.
 */
package com.galvedex.printer.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST
import com.galvedex.printer.ui.custom.UITextView

class InfoAccordingToMSTAdapter(
    context: Context,
    private val layout: Int,
    private val modeShowSuggestions: String,
    private var data: MutableList<DataInfoAccordingToMST>?
) : ArrayAdapter<DataInfoAccordingToMST>(context, layout, data ?: mutableListOf()) {

    /**
     * Snapshot taken once at construction. Because publishResults clears and refills data,
     * filtering must start from this copy, or each narrower query would lose rows for good. When
     * data is null this is empty, so no constraint ever yields rows.
     */
    private var originalData: MutableList<DataInfoAccordingToMST> = data?.toMutableList() ?: mutableListOf()

    // Lớp ViewHolder bên trong Adapter
    private class ViewHolder(view: View) {
        private val txtUnitName: UITextView = view.findViewById(R.id.txt_unitName)
        private val txtTaxCode: UITextView = view.findViewById(R.id.txt_tax_code)
        private val txtAddress: UITextView = view.findViewById(R.id.txt_address)
        private val txtBuyerCode: UITextView = view.findViewById(R.id.txt_buyer_code)
        private val txtNumberPhone: UITextView = view.findViewById(R.id.txt_number_phone)

        fun bind(dataInfo: DataInfoAccordingToMST, modeShowSuggestions: String) {
            // Company rows show unitName; when it is null or empty, the row is treated as an
            // individual buyer and shows name instead.
            txtUnitName.text = if (dataInfo.unitName.isNullOrEmpty()) {
                "Người mua: ${dataInfo.name}"
            } else {
                "Tên công ty: ${dataInfo.unitName}"
            }
            txtTaxCode.text = "MST: ${dataInfo.taxCode}"
            txtAddress.text = "Địa chỉ: ${dataInfo.address}"
            txtBuyerCode.text = "Mã người mua: ${dataInfo.customerCode}"
            // Only the phone has a null fallback, so a missing phone prints as an empty value
            // while other null fields print as the text null.
            txtNumberPhone.text = "SĐT: ${dataInfo.phoneNumber ?: ""}"
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_autocomplete_textview_3_info, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // When data is null, nothing is bound and the inflated or recycled view is returned as is.
        data?.get(position)?.let { mst ->
            holder.bind(mst, modeShowSuggestions)
        }

        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val filteredData = if (constraint.isNullOrEmpty()) {
                    originalData
                } else {
                    // Case-insensitive substring match, so "0101" matches "0101234567": on taxCode
                    // in the tax-code field, on the buyer's name, unit, code, address or phone in
                    // the others. Null fields never match a non-empty constraint.
                    val code = constraint.toString().lowercase().trim()
                    originalData.filter {
                        (if (modeShowSuggestions == "showSuggestionsFromMST") listOf(it.taxCode)
                        else listOf(it.name, it.unitName, it.customerCode, it.address, it.phoneNumber))
                            .any { value -> value?.lowercase()?.contains(code) == true }
                    }
                }
                results.values = filteredData
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                data?.clear()
                // Anything other than a list in results, including null results, leaves the
                // dropdown empty.
                val newData = results?.values as? List<DataInfoAccordingToMST> ?: listOf()
                data?.addAll(newData)
                notifyDataSetChanged()
            }

            override fun convertResultToString(resultValue: Any?): CharSequence {
                // This text replaces the field content when a suggestion is picked; a null taxCode
                // gives an empty string.
                return (resultValue as? DataInfoAccordingToMST)?.taxCode ?: ""
            }
        }
    }
}
