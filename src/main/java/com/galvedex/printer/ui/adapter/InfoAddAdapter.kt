/*
 * Shows one editable row per custom field and reports every edit and action to the owner through
 * the textChange callback as (position, string). The string is either the trimmed field text or
 * one of the companion sentinels, which mark a tap on the print-type chooser or on the
 * license-plate camera icon. bind picks each row's look from keyLabel: entry date/time labels lock
 * the field and clear its value, and plate labels get bold text, a camera icon and a clear button.
 * The adapter works on the caller's ArrayList directly, so setData and the rows read and change
 * that same list.
 */
package com.galvedex.printer.ui.adapter

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.databinding.ItemInforAddBinding

class InfoAddAdapter(
    private val customFields: ArrayList<CustomField>,
    private val textChange: (Int, String) -> Unit,
) : RecyclerView.Adapter<InfoAddAdapter.ViewHolder>() {

    /**
     * These sentinels are sent as the callback's string in place of field text, so the receiver
     * must compare against them before treating the string as a value.
     */
    companion object {
        const val CHOOSE_PRINT_TYPE = "CHOOSE_PRINT_TYPE"
        const val CHOOSE_TAKE_PHOTO_LICENSE_PLATE = "TakePhotoLicensePlate"
    }

    class ViewHolder(
        val itemBinding: ItemInforAddBinding,
        val resources: Resources
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private val listKeyLabelDayIn = listOf(
            "Ngày vào",
            "Giờ vào",
            "entry time",
            "entry date",
        )

        private val listKeyLabelLicensePlate = listOf(
            "Biển số xe",
            "Biển số",
            "Xe",
            "Biển",
            "Number plate",
            "License plate",
            "Plate",
            "Vehicle Plate",
            "Car Plate"
        )

        fun bind(data: CustomField, textChange: (Int, String) -> Unit) {
            // find returns the matching label on a case-insensitive match and null otherwise, so
            // isNullOrEmpty is the no-match test; for example, a keyLabel of "ngày vào" matches
            // "Ngày vào".
            listKeyLabelDayIn.find { it.equals(data.keyLabel, true) }.let {
                if (!it.isNullOrEmpty()) {
                    itemBinding.edt.disable(true)
                    // Entry date/time fields start blank on each bind, and the CustomField itself
                    // is cleared, so the list returned by getDataCustomFields holds the empty
                    // value too.
                    data.stringValue = ""
                    itemBinding.edt.goneCloseButton(true)
                    itemBinding.icCalendar.visibility = View.VISIBLE

                } else {
                    itemBinding.edt.disable(false)
                    itemBinding.icCalendar.visibility = View.GONE
                }
            }
            listKeyLabelLicensePlate.find { it.equals(data.keyLabel, true) }.let {
                if (!it.isNullOrEmpty()) {
                    itemBinding.icLicensePlate.visibility = View.VISIBLE
                    itemBinding.edt.setAlreadyHasClear(true)
                    // The camera tap is reported with the row's position at tap time, which tells
                    // the owner which field the photo is for.
                    itemBinding.icLicensePlate.setOnClickListener {
                        textChange(
                            adapterPosition,
                            CHOOSE_TAKE_PHOTO_LICENSE_PLATE
                        )
                    }

                    // is license plate
                    itemBinding.edt.setTypefaceAndSize(Typeface.DEFAULT_BOLD, 15f)

                    itemBinding.edt.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Shows the clear icon only while the plate field has text; tapping the
                        // icon empties the field, which hides the icon again.
                        override fun afterTextChanged(s: Editable?) {
                            if (s.toString().isNotEmpty()) {
                                itemBinding.imgClean.visibility = View.VISIBLE
                            } else {
                                itemBinding.imgClean.visibility = View.GONE
                            }
                        }

                    })

                    itemBinding.imgClean.setOnClickListener {
                        itemBinding.edt.setText("")
                    }

                } else {
                    // Each setting made by the plate branch is reset here, since a recycled holder
                    // may have shown a plate row before.
                    itemBinding.edt.setTypefaceAndSize(Typeface.DEFAULT, 14f)
                    itemBinding.icLicensePlate.visibility = View.GONE
                    itemBinding.edt.setAlreadyHasClear(false)
                    itemBinding.imgClean.visibility = View.GONE
                }
            }
            itemBinding.txtTitle.text = data.keyLabel
            // For "51A-12345|x" the field shows "51A-12345"; a value without a bar is shown whole.
            itemBinding.edt.setText(data.stringValue?.substringBefore("|") ?: data.stringValue)
            // take first split "|"
            when (data.printType) {
                "NAME" -> {
                    itemBinding.txtValueChoose.text =
                        itemBinding.root.context.getString(R.string.ten_thuoc_tinh)
                }

                "VALUE" -> {
                    itemBinding.txtValueChoose.text =
                        itemBinding.root.context.getString(R.string.gia_tri_thuoc_tinh)
                }

                else -> {
                    itemBinding.txtValueChoose.text =
                        itemBinding.root.context.getString(R.string.all)
                }
            }
            // This watcher is added after the setText above, so loading the stored value is not
            // reported back through it. Later edits send the trimmed text with the holder's
            // current adapterPosition, which can be RecyclerView.NO_POSITION while the row is
            // being removed.
            itemBinding.edt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    textChange(
                        adapterPosition,
                        s.toString().trim()
                    )
                }
            })
            itemBinding.rlChooseTypePrint.setOnClickListener {
                textChange(
                    adapterPosition,
                    CHOOSE_PRINT_TYPE
                )
            }
            val tvWidth = itemBinding.llMainInfoAdd
            // measuredWidth is 0 before the first layout pass, so the title width is copied from
            // the container after a 500 ms delay on the current thread's looper.
            Handler().postDelayed({
                val width: Int = tvWidth.measuredWidth
                itemBinding.txtTitle.width = width
            }, 500)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemInforAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, parent.context.resources)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = customFields[position]
        // Only the last row asks the keyboard for a Done action.
        if (position == (customFields.size - 1)) {
            holder.itemBinding.edt.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        holder.bind(model, textChange)
    }

    override fun getItemCount() = customFields.size

    /**
     * Refills the same list instance the adapter reads, without notifying observers, so the caller
     * must trigger a refresh afterwards.
     */
    fun setData(cusFields: ArrayList<CustomField>) {
        customFields.clear()
        customFields.addAll(cusFields)
    }

    /**
     * Returns the live list rather than a copy, so changes made to it show up in the adapter.
     */
    fun getDataCustomFields(): ArrayList<CustomField> {
        return customFields
    }


}
