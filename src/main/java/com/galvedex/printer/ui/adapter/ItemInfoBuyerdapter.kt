/*
 * Shows the customer, custom-field and QR-code data of one ReleaseModelV1 as a RecyclerView list
 * of editable rows, and reports each edit through textChange as (typeObject, key, value).
 * getItemCount rebuilds listItem from the model on every call; getItemViewType and
 * onBindViewHolder read that list and pick one of four holders by each row's typeItem. Edits go
 * back as strings, with "isnull" marking an empty value, and QR rows send the whole qrCodeInfor as
 * JSON instead of the typed text. The name, legalName, taxCode, address, buyerCode and phoneNumber
 * rows fetch suggestions over the network, and a chosen match is copied into customerInfos before
 * changeData runs. The three calendars, the debouncer flow, the bottom sheet and the plate flag
 * are adapter state shared by all rows.
 */
package com.galvedex.printer.ui.adapter

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseDetectPlate
import com.galvedex.printer.databinding.ItemDateAdapterBinding
import com.galvedex.printer.databinding.ItemDialogAdapterBinding
import com.galvedex.printer.databinding.ItemEdittextAdapterBinding
import com.galvedex.printer.databinding.ItemEdittextCompleteAdapterBinding
import com.galvedex.printer.ui.custom.CustomAutoCompleteEdittext
import com.galvedex.printer.ui.custom.UITextField
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.release.ItemInReleaseAdapterModel
import com.galvedex.printer.ui.home.release.ReleaseModelV1
import com.galvedex.printer.ui.home.setup.TypePageModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * pos is multiplied into every view tag, so adapters built with different pos values give their
 * views tags that do not overlap. setDataListResponseDetectPlateItemInfo also passes pos to
 * notifyItemChanged. textChange gets typeObject 0 for customer rows, 1 for custom fields, 2 for QR
 * rows, and 3 for the plate-detect request. changeData gets the model after a suggestion is
 * picked, with true as its second argument.
 */
class ItemInfoBuyerdapter(
    private val releaseModelV1: ReleaseModelV1,
    private val pos: Int,
    private val textChange: (Int, String, String) -> Unit,
    private val changeData: (infoObject: ReleaseModelV1, backtoHome: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values equal the typeItem numbers that getItemCount assigns. onBindViewHolder compares
     * data.typeItem directly with these constants, so changing one number breaks the match between
     * the rows and their holders.
     */
    companion object {
        const val ITEM_TYPE_EDITTEXT = 0
        const val ITEM_TYPE_DATE = 1
        const val ITEM_TYPE_DIALOG = 2
        const val ITEM_TYPE_EDITTEXT_COMPLETE = 3
    }

    private var selectedInfo: DataInfoAccordingToMST? = null
    /**
     * Created on the first click on a paper-type row and then reused for every later click. Later
     * clicks only update its selected index and show it again.
     */
    private var bottomSheetTypePage: BottomSheetPickerUIFragment? = null

    /**
     * setupItem fills these with the editor of the most recently bound row for each suggestion
     * key, and processSelectedItem logs them.
     */
    private var inputName: AutoCompleteTextView? = null
    private var inputAdress: UITextField? = null
    private var inputNameUnit: UITextField? = null
    private var inputTaxCode: AutoCompleteTextView? = null
    private var inputBuyerCode: AutoCompleteTextView? = null
    private var inputCustomerPhoneNumber: AutoCompleteTextView? = null

    private var listInfoAccordingToMSTAdapter: List<DataInfoAccordingToMST> = ArrayList()

    private var customerName: String = ""
    private var legalName: String = ""
    private var taxCode: String = ""
    private var customerAddress: String = ""
    private var customerPhoneNumber: String = ""
    private var customerCode: String = ""
    private var taxCodeChoose: String = ""

    /**
     * There is one flow for the whole adapter. Every edit of any edtInfo emits into it, and every
     * bound edit row collects from it. A collector therefore has to check focus and tag to know
     * whether an emitted value belongs to its own row.
     */
    private val debouncer = MutableSharedFlow<String>()

    // Dữ liệu biển số xe đẩy xuống từ phần detect BSX
    private var dataResponseDetectPlate: ResponseDetectPlate? = null

    // Để edittext đọc dữ liệu đẩy xuống từ phần detect BSX
    fun setDataListResponseDetectPlateItemInfo(data: ResponseDetectPlate) {
        // The plate number is not written here. The flag makes the next getItemCount copy
        // dataResponseDetectPlate.number, or "" when it is null, into the first custom field whose
        // label matches listKeyLabelLicensePlate. getItemCount then clears the flag.
        this.dataResponseDetectPlate = data
        notifyItemChanged(pos)
        updateItemLicensePlates = true
    }

    /**
     * Cleared and refilled from releaseModelV1 on every getItemCount call. getItemViewType,
     * onBindViewHolder and getPositionKey all index into whatever the latest rebuild left here.
     */
    private var listItem: MutableList<ItemInReleaseAdapterModel> = mutableListOf()

    /**
     * Holds the paper-type id of the dialog row: 1 to 3 after a pick, or the positive number the
     * row value held, or -1 before any choice. The bottom sheet receives this value minus one as
     * its selected index, so it gets -2 when nothing has been chosen.
     */
    private var mPositionTypePage = -1

    /**
     * Renders a date row: the label, the formatted value or a blank, the clear icon and, for the
     * QR start and end rows, the note and the expired warning. Click handling is attached in
     * onBindViewHolder, not in this holder.
     */
    class DateViewHolder(val itemDateBinding: ItemDateAdapterBinding) :
        RecyclerView.ViewHolder(itemDateBinding.root) {
        /**
         * An empty value and the "isnull" marker both show an empty field with the clear icon
         * hidden. Any other value is shown as it is, and its clear icon is visible unless the key
         * is "14".
         */
        fun bind(data: ItemInReleaseAdapterModel, tag: Int) {
            itemDateBinding.edtInfo.tag = tag
            itemDateBinding.txtInfo.text = data.title

            if (itemDateBinding.edtInfo.tag == tag) {
                setNoteDateView(key = data.key, value = data.value)
                if (data.value.isNotEmpty() && data.value != "isnull") {
                    itemDateBinding.edtInfo.setText(data.value)
                    setupItem(data.key)
                } else {
                    itemDateBinding.edtInfo.setText("")
                    itemDateBinding.imgClear.visibility = View.GONE
                }
            }
        }

        /**
         * Key "14" is the QR start-time row. onBindViewHolder gives that row no clear action, so
         * its icon stays hidden even when a time is set.
         */
        private fun setupItem(key: String) {
            when (key) {
                "14" -> {
                    itemDateBinding.imgClear.visibility = View.GONE
                }

                else -> {
                    itemDateBinding.imgClear.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Runs on every bind, so a recycled holder does not keep the note or warning of the row it
         * showed before. Every branch sets both the note and the warning view.
         */
        private fun setNoteDateView(key: String, value: String) {
            if (key == "14") {
                itemDateBinding.tvNoteDateView.visibility = View.VISIBLE
                val layoutParams =
                    itemDateBinding.tvNoteDateView.layoutParams as ViewGroup.MarginLayoutParams
                // These are pixel margins. The start row uses left -50 and top 32, and the end row
                // below uses left -10 and top 24.
                layoutParams.setMargins(-50, 32, 0, 0)
                itemDateBinding.tvNoteDateView.layoutParams = layoutParams
                itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.GONE
            } else if (key == "15") {
                val textTime =
                    UtilDate.convertDateTimeToMillis(value, "dd/MM/yyyy HH:mm:ss")
                if (textTime != null && textTime < System.currentTimeMillis()) {
                    itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.VISIBLE
                } else {
                    itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.GONE
                }
                itemDateBinding.tvNoteDateView.visibility = View.VISIBLE
                val layoutParams2 =
                    itemDateBinding.tvNoteDateView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.setMargins(-10, 24, 0, 0)
                itemDateBinding.tvNoteDateView.layoutParams = layoutParams2
            } else {
                itemDateBinding.tvNoteDateView.visibility = View.GONE
                itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.GONE
            }
        }

    }

    /**
     * Only sets the row's label and tag. The paper-type text, the picker and the clear action are
     * wired in onBindViewHolder.
     */
    class DialogViewHolder(val itemDialogBinding: ItemDialogAdapterBinding) :
        RecyclerView.ViewHolder(itemDialogBinding.root) {
        fun bind(data: ItemInReleaseAdapterModel, tag: Int) {
            itemDialogBinding.edtInfo.tag = tag
            itemDialogBinding.txtInfo.text = data.title
        }
    }

    /**
     * Declared inner so setupItem and processSelectedItem can reach the adapter's model, its input
     * fields and changeData. Each row has two editors: edtInfo for plain keys and edtTaxCode, an
     * autocomplete field, for keys that look up suggestions. Every branch of setupItem leaves
     * exactly one of the two visible.
     */
    inner class EdittextViewHolder(val itemEdittextBinding: ItemEdittextAdapterBinding) :
        RecyclerView.ViewHolder(itemEdittextBinding.root) {
        /**
         * These hold the debouncer collector and the edtTaxCode text watcher from the last bind.
         * onBindViewHolder cancels and removes them before rebinding, so a recycled holder does
         * not keep acting for its previous row.
         */
        var debounceJob: Job? = null
        var taxCodeWatcher: TextWatcher? = null
        /**
         * Writes the value into both editors, so whichever one setupItem left visible shows it,
         * and "isnull" becomes empty text. setupItem runs first, so the new length filter already
         * applies to these setText calls. Example: a 20-character value for key "5" is cut to 14
         * characters.
         */
        fun bind(data: ItemInReleaseAdapterModel, tag: Int, position: Int) {
            itemEdittextBinding.edtInfo.tag = tag
            if (itemEdittextBinding.edtInfo.tag == tag || itemEdittextBinding.edtTaxCode.tag == tag) {
                Log.d("tagtagtag", "edtInfo.tag: $tag")
                setupItem(data.key, data, position)
                itemEdittextBinding.txtInfo.text = data.title
                try {
                    if (data.value == "isnull") {
                        itemEdittextBinding.edtInfo.setText("")
                        itemEdittextBinding.edtTaxCode.setText("")
                    } else {
                        itemEdittextBinding.edtInfo.setText(data.value)
                        itemEdittextBinding.edtTaxCode.setText(data.value)
                        // A filled autocomplete field drops the search icon and gets 64 px of
                        // right padding. An empty one shows the icon again with 16 px of padding.
                        if (data.value.isNotEmpty()) {
                            itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )   // Bỏ hiệu ứng của kính lúp
                            itemEdittextBinding.edtTaxCode.setPadding(16, 0, 64, 0)
                        } else {
                            itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(
                                    itemEdittextBinding.root.context,
                                    R.drawable.ic_search_red
                                ),
                                null
                            )
                            itemEdittextBinding.edtTaxCode.setPadding(16, 0, 16, 0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Trường nhập xong ko cho đc xóa ô tìm kiếm gợi ý
                itemEdittextBinding.edtInfo.hideIconClear(true)
            }
        }

        /**
         * For each key, sets the length limit, the input type and which editor is visible. For
         * suggestion keys it also stores the editor in an adapter field and sends item clicks to
         * processSelectedItem. The limits are 100 for "0"; 50 for "1", "6" and "8"; 400 for "3"
         * and "4"; 14 for "5"; 20 for "7"; 200 for "10" and "11"; 30 for "12"; and 2 for "13". Key
         * "16" and unlisted keys set no limit here.
         */
        private fun setupItem(key: String, data: ItemInReleaseAdapterModel, position: Int) {
            Log.e("devlog", "key = $key data = ${Gson().toJson(data)}")
            when (key) {
                "0" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(100))
                    itemEdittextBinding.edtTaxCode.filters = arrayOf(InputFilter.LengthFilter(100))
                    itemEdittextBinding.edtTaxCode.inputType = InputType.TYPE_CLASS_TEXT
                    inputName = itemEdittextBinding.edtTaxCode
                    itemEdittextBinding.edtInfo.visibility = View.GONE
                    itemEdittextBinding.edtTaxCode.visibility = View.VISIBLE
                    // updateAutoCompleteSuggestions installs edtTaxCode's adapter with a list of
                    // DataInfoAccordingToMST, and this cast depends on that. The lambda's position
                    // parameter hides the position argument of setupItem.
                    itemEdittextBinding.edtTaxCode.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = itemEdittextBinding.edtTaxCode.adapter.getItem(position)
                        processSelectedItem(selectedItem as DataInfoAccordingToMST)
                    }
                }

                "1" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(50))
                    itemEdittextBinding.edtTaxCode.filters = arrayOf(InputFilter.LengthFilter(50))
                    itemEdittextBinding.edtTaxCode.inputType = InputType.TYPE_CLASS_TEXT
                    inputBuyerCode = itemEdittextBinding.edtTaxCode
                    itemEdittextBinding.edtInfo.visibility = View.GONE
                    itemEdittextBinding.edtTaxCode.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = itemEdittextBinding.edtTaxCode.adapter.getItem(position)
                        processSelectedItem(selectedItem as DataInfoAccordingToMST)
                    }
                }

                "3" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(400))
                    // These two keys store edtInfo, which matches the UITextField type of
                    // inputAdress and inputNameUnit. The editor that is actually visible is still
                    // edtTaxCode.
                    inputAdress = itemEdittextBinding.edtInfo
                    itemEdittextBinding.edtTaxCode.filters = arrayOf(InputFilter.LengthFilter(400))
                    itemEdittextBinding.edtTaxCode.inputType = InputType.TYPE_CLASS_TEXT
                    itemEdittextBinding.edtInfo.visibility = View.GONE
                    itemEdittextBinding.edtTaxCode.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = itemEdittextBinding.edtTaxCode.adapter.getItem(position)
                        processSelectedItem(selectedItem as DataInfoAccordingToMST)
                    }
                }

                "4" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(400))
                    inputNameUnit = itemEdittextBinding.edtInfo
                    itemEdittextBinding.edtTaxCode.filters = arrayOf(InputFilter.LengthFilter(400))
                    itemEdittextBinding.edtTaxCode.inputType = InputType.TYPE_CLASS_TEXT
                    itemEdittextBinding.edtInfo.visibility = View.GONE
                    itemEdittextBinding.edtTaxCode.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = itemEdittextBinding.edtTaxCode.adapter.getItem(position)
                        processSelectedItem(selectedItem as DataInfoAccordingToMST)
                    }
                }

                "5" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(14))
                    itemEdittextBinding.edtTaxCode.filters = arrayOf(InputFilter.LengthFilter(14))
                    itemEdittextBinding.edtTaxCode.inputType = InputType.TYPE_CLASS_TEXT
                    itemEdittextBinding.edtInfo.visibility = View.GONE
                    itemEdittextBinding.edtTaxCode.visibility = View.VISIBLE
                    inputTaxCode = itemEdittextBinding.edtTaxCode
                    itemEdittextBinding.edtTaxCode.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = itemEdittextBinding.edtTaxCode.adapter.getItem(position)
                        processSelectedItem(selectedItem as DataInfoAccordingToMST)
                    }
                }

                "6", "8" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(50))
                    itemEdittextBinding.edtInfo.inputType = InputType.TYPE_CLASS_TEXT
                    itemEdittextBinding.edtInfo.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.visibility = View.GONE
                }

                "7" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(20))
                    // Key "7" sets numeric input on both editors, so the keyboard offers digits.
                    itemEdittextBinding.edtInfo.inputType = InputType.TYPE_CLASS_NUMBER
                    itemEdittextBinding.edtTaxCode.filters = arrayOf(InputFilter.LengthFilter(20))
                    itemEdittextBinding.edtTaxCode.inputType = InputType.TYPE_CLASS_NUMBER
                    itemEdittextBinding.edtInfo.visibility = View.GONE
                    itemEdittextBinding.edtTaxCode.visibility = View.VISIBLE
                    inputCustomerPhoneNumber = itemEdittextBinding.edtTaxCode
                    itemEdittextBinding.edtTaxCode.setOnItemClickListener { parent, view, position, id ->
                        val selectedItem = itemEdittextBinding.edtTaxCode.adapter.getItem(position)
                        processSelectedItem(selectedItem as DataInfoAccordingToMST)
                    }
                }

                "10", "11" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(200))
                    itemEdittextBinding.edtInfo.inputType = InputType.TYPE_CLASS_TEXT
                    itemEdittextBinding.edtInfo.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.visibility = View.GONE
                }

                "12" -> {
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(30))
                    itemEdittextBinding.edtInfo.inputType = InputType.TYPE_CLASS_NUMBER
                    itemEdittextBinding.edtInfo.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.visibility = View.GONE
                }
                // Số lần QR code được phép quét
                "13" -> {
                    // Two characters keep the scan count at 99 or less. afterTextChanged in
                    // onBindViewHolder still turns "0" into "1".
                    itemEdittextBinding.edtInfo.filters = arrayOf(InputFilter.LengthFilter(2))
                    itemEdittextBinding.edtInfo.inputType = InputType.TYPE_CLASS_NUMBER
                    itemEdittextBinding.edtInfo.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.visibility = View.GONE

                }

                // Phần ô nhập số ngày
                "16" -> {
                    // Key "16" is the day-count row. Its hint note is shown, and the warning
                    // appears when the stored value parses to 0 or to more than 99. Example: "120"
                    // shows the warning and "7" hides it. A non-number such as "x" also hides it,
                    // because toIntOrNull returns null.
                    itemEdittextBinding.tvNote.visibility = View.VISIBLE
                    val layoutParams =
                        itemEdittextBinding.tvNote.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(-50, 30, 0, 0)
                    itemEdittextBinding.tvNote.layoutParams = layoutParams
                    itemEdittextBinding.edtInfo.inputType = InputType.TYPE_CLASS_NUMBER
                    itemEdittextBinding.edtInfo.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.visibility = View.GONE
                    if (data.value.isNotEmpty() && data.value != "isnull") {
                        val numberValidDays =
                            data.value.toIntOrNull()    // Chuyển dữ liệu sang Int ?
                        if (numberValidDays != null) {
                            if (numberValidDays == 0 || numberValidDays > 99) { // Nếu số ngày hiệu lực lớn hơn 99 hoặc bằng 0
                                itemEdittextBinding.tvNoteNumberValidDays.visibility = View.VISIBLE
                            } else {
                                itemEdittextBinding.tvNoteNumberValidDays.visibility = View.GONE
                            }
                        } else {
                            itemEdittextBinding.tvNoteNumberValidDays.visibility = View.GONE
                        }
                    } else {
                        itemEdittextBinding.tvNoteNumberValidDays.visibility = View.GONE
                    }
                }
                else -> {
                    // A key without its own branch gets plain edtInfo, with the plate icon and the
                    // day-count warning hidden.
                    itemEdittextBinding.icLicensePlate.visibility = View.GONE
                    itemEdittextBinding.edtInfo.visibility = View.VISIBLE
                    itemEdittextBinding.edtTaxCode.visibility = View.GONE
                    itemEdittextBinding.tvNoteNumberValidDays.visibility = View.GONE
                }
            }
            // Phần ô nhập số ngày
            if (data.key != "16") {
                itemEdittextBinding.tvNote.visibility = View.GONE
                itemEdittextBinding.tvNoteNumberValidDays.visibility = View.GONE
            }
        }


        /**
         * Copies every field of the chosen suggestion into customerInfos and writes "isnull" for
         * each null or empty one, so fields the suggestion lacks are cleared rather than kept.
         * unitName goes to legalName and customerCode goes to buyerCode. Nothing is written when
         * customerInfos is null, but changeData still runs. Example: a suggestion built by
         * dataFromApi2 has a null name and customerCode, so the buyer name and buyer code become
         * "isnull".
         */
        private fun processSelectedItem(selectedInfo: DataInfoAccordingToMST) {
            // ẩn bàn phím và bỏ focus khỏi AutoCompleteTextView
            val imm =
                itemEdittextBinding.edtTaxCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(itemEdittextBinding.edtTaxCode.windowToken, 0)
            itemEdittextBinding.edtTaxCode.clearFocus()

            // cập nhật dữ liệu
            releaseModelV1.customerInfos?.phoneNumber =
                if (selectedInfo.phoneNumber.isNullOrEmpty()) "isnull" else selectedInfo.phoneNumber
            releaseModelV1.customerInfos?.address =
                if (selectedInfo.address.isNullOrEmpty()) "isnull" else selectedInfo.address
            releaseModelV1.customerInfos?.name =
                if (selectedInfo.name.isNullOrEmpty()) "isnull" else selectedInfo.name
            releaseModelV1.customerInfos?.taxCode =
                if (selectedInfo.taxCode.isNullOrEmpty()) "isnull" else selectedInfo.taxCode
            releaseModelV1.customerInfos?.legalName =
                if (selectedInfo.unitName.isNullOrEmpty()) "isnull" else selectedInfo.unitName
            releaseModelV1.customerInfos?.buyerCode =
                if (selectedInfo.customerCode.isNullOrEmpty()) "isnull" else selectedInfo.customerCode

            // cập nhật thay đổi adapter
            changeData(releaseModelV1, true)


            //log data
            Log.d("processSelectedItem", "inputName: $inputName")
            Log.d("processSelectedItem", "inputNameUnit: $inputNameUnit")
            Log.d("processSelectedItem", "inputAdress: $inputAdress")
            Log.d("processSelectedItem", "inputCustomerPhoneNumber: $inputCustomerPhoneNumber")
            Log.d("processSelectedItem", "inputBuyerCode: $inputBuyerCode")
            Log.d("processSelectedItem", "inputTaxCode: $inputTaxCode")
            Log.d("processSelectedItem", "customerName: $customerName")
            Log.d("processSelectedItem", "legalName: $legalName")
            Log.d("processSelectedItem", "customerAddress: $customerAddress")
            Log.d("processSelectedItem", "customerPhoneNumber: $customerPhoneNumber")
            Log.d("processSelectedItem", "customerCode: $customerCode")
            Log.d("processSelectedItem", "taxCodeChoose: $taxCodeChoose")
        }
    }

    /**
     * Renders a custom field (typeObject 1). The row value packs the current entry and its
     * alternatives as "current|alt1|alt2". The field shows the first part and offers every part as
     * a dropdown suggestion. Every report rewrites the list with the new entry moved to the front.
     */
    class EdittextCompleteViewHolder(private val itemEdittextCompleteBinding: ItemEdittextCompleteAdapterBinding) :
        RecyclerView.ViewHolder(itemEdittextCompleteBinding.root) {
        /**
         * Holds the collector of this holder's textChanges flow; each bind replaces it.
         */
        private var textChangesJob: Job? = null
        /**
         * Holds the same labels as the adapter's listKeyLabelLicensePlate. bind hides any row
         * whose title equals one of them, ignoring case.
         */
        private val listKeyLabelLicensePlate = listOf(
            "Bi\u1ec3n s\u1ed1 xe", "Bi\u1ec3n s\u1ed1", "Xe", "Bi\u1ec3n",
            "Number plate", "License plate", "Plate", "Vehicle Plate", "Car Plate"
        )

        /**
         * textChange arrives as a parameter because this holder is a nested class, not an inner
         * one, so it cannot read the adapter's property.
         */
        fun bind(
            data: ItemInReleaseAdapterModel,
            tag: Int,
            textChange: (Int, String, String) -> Unit
        ) {
            // Điều chỉnh ô edt full nhập tùy theo độ dài ô date
            val view = itemEdittextCompleteBinding.llMainEdt

            // Waits 500 ms so llMainEdt has been measured before its width is copied to edtInfo.
            // measuredWidth is 0 until the first measure pass.
            Handler().postDelayed({
                itemEdittextCompleteBinding.edtInfo.setWidth(view.measuredWidth)
            }, 500)
            itemEdittextCompleteBinding.edtInfo.tag = tag
            if (itemEdittextCompleteBinding.edtInfo.tag == tag) {
                // Nếu Title nằm trong danh sách biển số hoặc là ngày vào thì ko hiển thị ô nhập
                if (data.key == "ngayvao" || checkTitleInListIgnoreCase(data.title)) {
                    itemEdittextCompleteBinding.llMainEdt.visibility = View.GONE
                    itemEdittextCompleteBinding.txtInfo.visibility = View.GONE
                    itemEdittextCompleteBinding.imgClean.visibility = View.GONE
                    itemEdittextCompleteBinding.icLicensePlate.visibility = View.GONE
                } else {
                    itemEdittextCompleteBinding.llMainEdt.visibility = View.VISIBLE
                    itemEdittextCompleteBinding.txtInfo.visibility = View.VISIBLE
                    itemEdittextCompleteBinding.imgClean.visibility = View.GONE
                }
                // bắt sự kiện yêu cầu detect BSX
                itemEdittextCompleteBinding.icLicensePlate.setOnClickListener {
                    // Sends typeObject 3 with the literal "bienso" instead of a field value. No
                    // other call in this adapter uses typeObject 3.
                    textChange.invoke(
                        3, data.key, "bienso"
                    )
                }
                itemEdittextCompleteBinding.txtInfo.setText(data.title)
                // Example: the value "isnull|A|B" shows an empty field and offers "isnull", "A"
                // and "B" as suggestions. replace removes "isnull" wherever it appears in the
                // first part.
                val listValue = data.value.split("|")
                itemEdittextCompleteBinding.edtInfo.setText(listValue.first().replace("isnull", ""))

                val dataAdapter = EdittextAutocompleteAdapter(
                    itemEdittextCompleteBinding.root.context,
                    R.layout.item_autocomplete_textview,
                    listValue
                )
                itemEdittextCompleteBinding.edtInfo.setAdapter(dataAdapter)
                // AutoCompleteTextView treats any threshold below 1 as 1.
                itemEdittextCompleteBinding.edtInfo.setThreshold(0)

                val edtInfo = itemEdittextCompleteBinding.edtInfo
                var textValues = ""
                // Only edits made with focus, in a row that still carries this tag, are reported.
                // This keeps the bind-time setText and the first value emitted by onStart from
                // being written back. textChange runs on the main thread here, and a blank
                // entry is saved as "isnull" moved to the front of the list.
                textChangesJob?.cancel()
                textChangesJob = edtInfo.textChanges()
                    .onEach {
                        if (edtInfo.hasFocus() && edtInfo.tag == tag) { //hasFocus
                            textValues = it.toString().trim()
                            // Example: with listValue ["A","B"], typing "X" reports "X|A|B". The
                            // old first entry stays later in the list unless it equals the new
                            // text, ignoring case.
                            if (textValues.length == 0) {
                                textChange.invoke(
                                    data.typeObject,
                                    data.key,
                                    convertStringToSaveDb("isnull", listValue)
                                )
                            } else {
                                textChange.invoke(
                                    data.typeObject,
                                    data.key,
                                    convertStringToSaveDb(textValues, listValue)
                                )
                            }
                        }
                    }.launchIn(CoroutineScope(Dispatchers.Main))


                // Clearing takes the same text-change path as typing, so the flow collector
                // reports "isnull" only if the field still has focus.
                itemEdittextCompleteBinding.imgClean.setOnClickListener {
                    itemEdittextCompleteBinding.edtInfo.setText("")
                }

                // Shows the clear icon for any non-empty text except on "ngayvao" rows, and hides
                // it when the text is empty.
                itemEdittextCompleteBinding.edtInfo.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        if (itemEdittextCompleteBinding.edtInfo.text.toString().isEmpty()) {
                            itemEdittextCompleteBinding.imgClean.visibility = View.GONE
                        } else if (data.key != "ngayvao") {
                            itemEdittextCompleteBinding.imgClean.visibility = View.VISIBLE
                        } else {
                            itemEdittextCompleteBinding.imgClean.visibility = View.GONE
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }
                })
                itemEdittextCompleteBinding.edtInfo.addTextChangedListener(
                    CustomAutoCompleteEdittext(
                        itemEdittextCompleteBinding.root.context,
                        itemEdittextCompleteBinding.edtInfo,
                        dataAdapter,
                        data.value.split("|")
                    )
                )


                // Clears focus, hides the keyboard and reports the chosen text moved to the front
                // of the list. The cast requires the row's context to be an Activity.
                itemEdittextCompleteBinding.edtInfo.setOnItemClickListener { parent, view, position, id ->
                    itemEdittextCompleteBinding.edtInfo.clearFocus()
                    UtilWindow.hideKeyboard(itemEdittextCompleteBinding.root.context as Activity)
                    textChange.invoke(
                        data.typeObject,
                        data.key,
                        convertStringToSaveDb(
                            itemEdittextCompleteBinding.edtInfo.text.toString().trim(),
                            listValue
                        )
                    )
                }

                // Focus sets the highlighted border and shows the clear icon only when there is
                // text. Losing focus restores the plain border and hides the icon.
                itemEdittextCompleteBinding.edtInfo.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        itemEdittextCompleteBinding.edtInfo.setBackgroundResource(R.drawable.bg_boder_focus_text_field)
                        if (itemEdittextCompleteBinding.edtInfo.text.length > 0) {
                            itemEdittextCompleteBinding.imgClean.visibility = View.VISIBLE
                        }
                    } else {
                        itemEdittextCompleteBinding.edtInfo.setBackgroundResource(R.drawable.bg_four_border)
                        itemEdittextCompleteBinding.imgClean.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Matches whole labels only, ignoring case. A title that just contains one of these words
         * does not match.
         */
        private fun checkTitleInListIgnoreCase(title: String): Boolean {
            return listKeyLabelLicensePlate.any { it.equals(title, ignoreCase = true) }
        }

        // Đưa giá trị nhập lên đầu, nối các giá trị còn lại bằng "|"
        private fun convertStringToSaveDb(input: String, mListValue: List<String>): String {
            // Example: input "b" with ["a","B","c"] gives "b|a|c", because "B" is dropped as a
            // case-insensitive duplicate of the input. Before the cut, output always ends in at
            // least one "|", so removing the last character never underflows. An empty input with
            // an empty list gives "".
            var output = ""
            val list = mutableListOf<String>()
            list.add(input)
            mListValue.forEach {
                if (!(it.uppercase() == input.uppercase())) {
                    list.add(it)
                }
            }
            list.forEach {
                output = output + it + "|"
            }
            return output.substring(0, output.length - 1)
        }

        /**
         * A cold flow: each collector registers its own TextWatcher, and awaitClose removes it
         * when the collecting job is cancelled. The textChangesJob cancel in bind depends on this.
         * onStart emits the current text before any change. trySend drops a value instead of
         * suspending when the buffer is full.
         */
        fun AppCompatAutoCompleteTextView.textChanges(): Flow<CharSequence?> {
            return callbackFlow<CharSequence?> {
                val listener = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) = Unit
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        trySend(s)
                    }
                }
                addTextChangedListener(listener)
                awaitClose { removeTextChangedListener(listener) }
            }.onStart { emit(this@textChanges.text) }
        }
    }

    /**
     * Sets the autocomplete threshold first. It then starts a lookup only for non-empty text while
     * edtTaxCode has focus, so text set while the field is unfocused does not reach the network.
     */
    private fun handleSuggestions(
        filterText: String,
        modeShowSuggestions: String,
        threshold: Int,
        itemEdittextBinding: ItemEdittextAdapterBinding,
        context: Context
    ) {
        itemEdittextBinding.edtTaxCode.threshold = threshold
        if (filterText.isNotEmpty() && itemEdittextBinding.edtTaxCode.hasFocus()) {
            fetchData(filterText, context, itemEdittextBinding, modeShowSuggestions)
        }
    }

    /**
     * Runs on every keystroke, without debounce or a focus check. It reports the untrimmed text,
     * or "isnull" when the text is empty, and sets the clear and search icons to match.
     */
    private fun handleTextInputChanges(
        itemEdittextBinding: ItemEdittextAdapterBinding,
        data: ItemInReleaseAdapterModel
    ) {
        val currentText = itemEdittextBinding.edtTaxCode.text.toString()
        if (currentText.isEmpty()) {
            textChange(data.typeObject, data.key, "isnull")
            itemEdittextBinding.imgClean.visibility = View.GONE
            itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    itemEdittextBinding.root.context,
                    R.drawable.ic_search_red
                ),
                null
            )
            itemEdittextBinding.edtTaxCode.setPadding(16, 0, 16, 0)
        } else {
            textChange(data.typeObject, data.key, currentText)
            itemEdittextBinding.imgClean.visibility = View.VISIBLE
            itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            itemEdittextBinding.edtTaxCode.setPadding(16, 0, 64, 0)
        }
    }

    /**
     * The lookup runs on Dispatchers.IO and the result is applied on Main. A null from
     * dataFromApi, whether from a failure, an unsuccessful response or empty data, falls back to
     * the company search in fetchData2. Each keystroke that passes handleSuggestions starts its
     * own request chain that is never cancelled, and whichever chain finishes last sets the
     * dropdown adapter.
     */
    private fun fetchData(
        filterText: String,
        context: Context,
        itemEdittextBinding: ItemEdittextAdapterBinding,
        modeShowSuggestions: String
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val listInfoAccordingToMST = withContext(Dispatchers.IO) {
                dataFromApi(context, filterText)
            }
            if (listInfoAccordingToMST != null) {
                updateAutoCompleteSuggestions(
                    listInfoAccordingToMST.toMutableList(),
                    context,
                    itemEdittextBinding,
                    modeShowSuggestions
                )
            } else {
                fetchData2(filterText, context, itemEdittextBinding, modeShowSuggestions)
            }
        }
    }

    /**
     * When this source also returns null, the dropdown keeps its previous adapter. An empty list
     * from it still replaces the adapter and leaves no suggestions.
     */
    private fun fetchData2(
        filterText: String,
        context: Context,
        itemEdittextBinding: ItemEdittextAdapterBinding,
        modeShowSuggestions: String
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val listInfoAccordingToMST = withContext(Dispatchers.IO) {
                dataFromApi2(context, filterText)
            }
            if (listInfoAccordingToMST != null) {
                updateAutoCompleteSuggestions(
                    listInfoAccordingToMST.toMutableList(),
                    context,
                    itemEdittextBinding,
                    modeShowSuggestions
                )
            }
        }
    }

    /**
     * A blocking Retrofit call through execute(), so it must stay off the main thread; fetchData
     * wraps it in withContext(Dispatchers.IO). It returns the list only when the list is
     * non-empty, so "no matches" and "request failed" both give null.
     */
    private fun dataFromApi(context: Context, text: String): List<DataInfoAccordingToMST>?{
        try {

            val api = BaseApiHelper.getOnApiRequest(context)
            val response = api.getInfoAccordingToMST(text,1).execute()
            if (response.isSuccessful) {
                return if (response.body()?.data?.isNotEmpty() == true) {
                    response.body()?.data
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Request failures yield no suggestions
        }
        return null
    }

    /**
     * Also blocking. Each non-null company becomes a DataInfoAccordingToMST whose name and
     * customerCode are null.
     */
    private fun dataFromApi2(context: Context, text: String): List<DataInfoAccordingToMST>?{
        try {
            val api = BaseApiHelper.getOnApiRequest(context)
            val response = api.getCompanies(text,0,10).execute()

            if (response.isSuccessful) {
                // A company's name is its unit name. An empty body gives an empty list, not null.
                return response.body()?.filterNotNull()?.map { model ->
                    DataInfoAccordingToMST(
                        taxCode = model.taxCode,
                        name = null,
                        unitName = model.name,
                        address = model.address,
                        phoneNumber = model.phoneNumber,
                        customerCode = null,
                    )
                }?.toMutableList()
            }
        } catch (e: Exception) {
            // Request failures yield no suggestions
        }
        return null
    }

    /**
     * Builds a fresh InfoAccordingToMSTAdapter for each result set and swaps it in.
     * modeShowSuggestions is passed through unchanged: "showSuggestionsFromMST" for the tax-code
     * row and "showSuggestionsFromBuyerName" for the name, code, address, phone and unit rows.
     */
    private fun updateAutoCompleteSuggestions(
        filteredData: MutableList<DataInfoAccordingToMST>,
        context: Context,
        itemEdittextBinding: ItemEdittextAdapterBinding,
        modeShowSuggestions: String
    ) {
        val infoAccordingToMSTAdapter = InfoAccordingToMSTAdapter(
            context,
            android.R.layout.simple_dropdown_item_1line,
            modeShowSuggestions,
            filteredData
        )
        itemEdittextBinding.edtTaxCode.setAdapter(infoAccordingToMSTAdapter)
        infoAccordingToMSTAdapter.notifyDataSetChanged()
    }

    /**
     * Reads listItem, so it depends on getItemCount having rebuilt the list for the current model.
     * typeItem 0 and any unknown value map to the plain edit row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listItem[position].typeItem) {
            1 -> {
                ITEM_TYPE_DATE
            }

            2 -> {
                ITEM_TYPE_DIALOG
            }

            3 -> {
                ITEM_TYPE_EDITTEXT_COMPLETE
            }

            else -> {
                ITEM_TYPE_EDITTEXT
            }
        }
    }

    /**
     * viewType comes from getItemViewType. Anything other than the three special types gets an
     * EdittextViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_DATE -> {
                DateViewHolder(ItemDateAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            ITEM_TYPE_DIALOG -> {
                DialogViewHolder(ItemDialogAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            ITEM_TYPE_EDITTEXT_COMPLETE -> {
                EdittextCompleteViewHolder(ItemEdittextCompleteAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                EdittextViewHolder(ItemEdittextAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * These calendars are shared by all date rows. calendarBirthDay backs key "2",
     * calendarStartTimeQR backs key "14", and calendarExpiryDateQR backs key "15" and the day
     * count of key "16". getItemCount overwrites them from the model, and the pickers and the
     * day-count collector change them, so the end calendar is repeatedly derived from the start
     * calendar's current state.
     */
    private var calendarBirthDay: Calendar? = Calendar.getInstance()

    private var calendarStartTimeQR: Calendar? = Calendar.getInstance()


    private var calendarExpiryDateQR: Calendar? = Calendar.getInstance()

    /**
     * Holds the last qrCodeInfor JSON. Each writer assigns it right before passing it to
     * textChange, so in the shown paths it is never read before it is set.
     */
    private lateinit var valueTextChangeQr: String // giá trị update QR DB
    private val gson = Gson()


    /**
     * The tag is pos * 2 * listItem.size + position. Example: pos 1, 12 rows and row 5 give 29.
     * Each bind stamps the tag on the row's editor, and delayed callbacks compare it with the
     * view's current tag, so a recycled view does not report for a row it no longer shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listItem[position]
        val tag = pos * 2 * listItem.size + position
        when (data.typeItem) {
            ITEM_TYPE_DATE -> {
                (holder as DateViewHolder).apply {
                    bind(data, tag)

                    itemDateBinding.edtInfo.setOnClickListener {
                        when (data.key) {
                            "14" -> {
                                // The start time is picked date first, then time, and seconds are
                                // set to 0. If the day-count row holds a number, the end is
                                // recomputed as start plus that many days and the end row is
                                // refreshed. Example: a start at 09:30 with "3" in the day row
                                // gives an end at 09:30 three days later.
                                val dateSetListener = DatePickerDialog.OnDateSetListener { p0, year, month, srcDay ->
                                    val dateSetListenerTime = TimePickerDialog.OnTimeSetListener { p0, hour, minute ->
                                        calendarStartTimeQR!!.set(year, month, srcDay, hour, minute, 0)
                                        itemDateBinding.edtInfo.setText(UtilDate.setUpDateFromCalendar(calendarStartTimeQR!!, ::setDate, ::setTime))
                                        // Stored as epoch milliseconds in a string, which is the
                                        // form getItemCount parses back with toLong().
                                        releaseModelV1.qrCodeInfor?.startDateQrcode = calendarStartTimeQR!!.timeInMillis.toString()

                                        val valueCalendarExpireQR =
                                            listItem[getPositionKey(listItem, "16")].value//số  ngày hiệu lực
                                        val isDateExpire = valueCalendarExpireQR.isNotEmpty() && valueCalendarExpireQR != "isnull"

                                        if (isDateExpire) {
                                            calendarExpiryDateQR!!.set(calendarStartTimeQR!!.get(Calendar.YEAR), calendarStartTimeQR!!.get(Calendar.MONTH), calendarStartTimeQR!!.get(Calendar.DAY_OF_MONTH),calendarStartTimeQR!!.get(Calendar.HOUR_OF_DAY),calendarStartTimeQR!!.get(Calendar.MINUTE),0)
                                            calendarExpiryDateQR!!.add(Calendar.DAY_OF_MONTH, valueCalendarExpireQR.toInt())
                                            releaseModelV1.qrCodeInfor?.endDateQrcode = calendarExpiryDateQR!!.timeInMillis.toString()
                                            notifyItemChanged(getPositionKey(listItem, "15"))
                                        }
                                        // Sends the whole qrCodeInfor as JSON under this row's
                                        // key, not just the new time.
                                        valueTextChangeQr = gson.toJson(releaseModelV1.qrCodeInfor, QrCodeInfor::class.java)
                                        textChange.invoke(data.typeObject, data.key, valueTextChangeQr)
                                    }
                                    TimePickerDialog(itemDateBinding.root.context, dateSetListenerTime, calendarStartTimeQR!!.get(Calendar.HOUR_OF_DAY), calendarStartTimeQR!!.get(Calendar.MINUTE), true).show()
                                }
                                DatePickerDialog(itemDateBinding.root.context, dateSetListener, calendarStartTimeQR!!.get(Calendar.YEAR), calendarStartTimeQR!!.get(Calendar.MONTH), calendarStartTimeQR!!.get(Calendar.DAY_OF_MONTH)).show()
                            }

                            "15" -> {
                                // This applies only when the end field is empty. If the start is
                                // not in the future, the end defaults to now plus one day;
                                // otherwise it defaults to the start plus one day.
                                // The picker then opens at calendarExpiryDateQR.
                                if (itemDateBinding.edtInfo.text.isNullOrEmpty()) {
                                    if ((calendarStartTimeQR?.timeInMillis ?: 0) <= System.currentTimeMillis()) {
                                        calendarExpiryDateQR?.timeInMillis = System.currentTimeMillis()
                                        calendarExpiryDateQR?.add(Calendar.DAY_OF_MONTH, 1)
                                    } else {
                                        calendarExpiryDateQR?.timeInMillis = calendarStartTimeQR!!.timeInMillis
                                        calendarExpiryDateQR?.add(Calendar.DAY_OF_MONTH, 1)
                                    }
                                }
                                // After a pick, the end is stored in milliseconds and the expired
                                // warning is set by comparing the end with now. The day-count row
                                // is refreshed so getItemCount recomputes its value from the two
                                // calendars.
                                val dateSetListener = DatePickerDialog.OnDateSetListener { p0, year, month, srcDay ->
                                    val dateSetListenerTime = TimePickerDialog.OnTimeSetListener { p0, hour, minute ->
                                        calendarExpiryDateQR?.set(year, month, srcDay, hour, minute, 0)
                                        itemDateBinding.edtInfo.setText(UtilDate.setUpDateFromCalendar(calendarExpiryDateQR!!, ::setDate, ::setTime))
                                        itemDateBinding.imgClear.visibility = View.VISIBLE

                                        releaseModelV1.qrCodeInfor?.endDateQrcode = calendarExpiryDateQR!!.timeInMillis.toString()
                                        valueTextChangeQr = gson.toJson(releaseModelV1.qrCodeInfor, QrCodeInfor::class.java)
                                        textChange.invoke(data.typeObject, data.key, valueTextChangeQr)

                                        if (calendarExpiryDateQR!!.timeInMillis >= System.currentTimeMillis()) {
                                            itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.GONE
                                        } else {
                                            itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.VISIBLE
                                        }

                                        notifyItemChanged(getPositionKey(listItem, "16"))
                                    }
                                    TimePickerDialog(itemDateBinding.root.context, dateSetListenerTime, calendarExpiryDateQR!!.get(Calendar.HOUR_OF_DAY), calendarExpiryDateQR!!.get(Calendar.MINUTE), true).show()
                                }
                                val dialog = DatePickerDialog( itemDateBinding.root.context, dateSetListener, calendarExpiryDateQR!!.get(Calendar.YEAR), calendarExpiryDateQR!!.get(Calendar.MONTH), calendarExpiryDateQR!!.get(Calendar.DAY_OF_MONTH))
                                // The date picker cannot go earlier than the start time. When
                                // calendarStartTimeQR is null, the current time is the minimum
                                // instead.
                                dialog.datePicker.minDate = calendarStartTimeQR?.timeInMillis ?: Calendar.getInstance().timeInMillis
                                dialog.show()
                            }

                            else -> {
                                // The birthday picker, used for every date key other than "14" and
                                // "15". calendarBirthDay is rebuilt from the "dd/MM/yyyy" model
                                // string only when it is null; otherwise it keeps what
                                // getItemCount or the last pick left in it.
                                val info6 = releaseModelV1.customerInfos?.buyerBirthDay
                                if (calendarBirthDay == null) {
                                    calendarBirthDay = Calendar.getInstance()
                                    calendarBirthDay!!.timeInMillis =
                                        UtilDate.convertStringToMilliseconds(
                                            releaseModelV1.customerInfos?.buyerBirthDay!!,
                                            "dd/MM/yyyy"
                                        )!!
                                }
                                // The picked date is formatted through setDate, and that text, not
                                // milliseconds, goes to textChange. getItemCount later tries
                                // toLong() on it, which fails, and then falls back to the
                                // "dd/MM/yyyy" parse.
                                val dateSetListener = DatePickerDialog.OnDateSetListener { p0, p1, p2, p3 ->
                                        calendarBirthDay!!.set(p1, p2, p3)
                                        itemDateBinding.edtInfo.setText(UtilDate.setUpOnlyDateFromCalendar(calendarBirthDay!!, ::setDate))
                                        textChange.invoke(data.typeObject, data.key, UtilDate.setUpOnlyDateFromCalendar(calendarBirthDay!!, ::setDate))
                                        itemDateBinding.imgClear.visibility = View.VISIBLE
                                    }
                                val dialog = DatePickerDialog(itemDateBinding.root.context, dateSetListener, calendarBirthDay!!.get(Calendar.YEAR),calendarBirthDay!!.get(Calendar.MONTH), calendarBirthDay!!.get(Calendar.DAY_OF_MONTH))
                                dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis // Lịch phải nhỏ hơn ngày hiện tại

                                dialog.show()
                            }
                        }
                    }
                    // Only keys "2" and "15" react here; other date rows have no clear action.
                    itemDateBinding.imgClear.setOnClickListener {
                        when (data.key) {
                            "2" -> {
                                // The birthday becomes "isnull". getItemCount still shows this as
                                // an empty birthday row rather than removing the row.
                                releaseModelV1.customerInfos?.buyerBirthDay = "isnull"
                                itemDateBinding.edtInfo.setText("")
                                itemDateBinding.imgClear.visibility = View.GONE
                                textChange.invoke(data.typeObject, data.key, "isnull")
                            }

                            "15" -> {
                                itemDateBinding.tvInvalidateQRCodeExpirationTime.visibility = View.GONE
                                releaseModelV1.qrCodeInfor?.endDateQrcode = "isnull"
                                // The end calendar resets to start plus one day while the stored
                                // end becomes "isnull". The five-argument set leaves the
                                // calendar's seconds as they were.
                                calendarExpiryDateQR!!.set(
                                    calendarStartTimeQR!!.get(Calendar.YEAR),
                                    calendarStartTimeQR!!.get(Calendar.MONTH),
                                    calendarStartTimeQR!!.get(Calendar.DAY_OF_MONTH),
                                    calendarStartTimeQR!!.get(Calendar.HOUR_OF_DAY),
                                    calendarStartTimeQR!!.get(Calendar.MINUTE)
                                )
                                calendarExpiryDateQR!!.add(Calendar.DAY_OF_MONTH, 1)
                                itemDateBinding.edtInfo.setText("")
                                itemDateBinding.imgClear.visibility = View.GONE

                                valueTextChangeQr = gson.toJson(releaseModelV1.qrCodeInfor, QrCodeInfor::class.java)
                                textChange.invoke(data.typeObject, data.key, valueTextChangeQr)

                                // Refreshes the day-count row, which getItemCount rebuilds with
                                // "isnull" while the end is "isnull".
                                notifyItemChanged(getPositionKey(listItem, "16"))
                            }
                        }
                    }
                }
            }

            // The paper-type row. Ids 1 to 3 map to the three string resources in listTypePage
            // order, and the stored value is the id as text.
            ITEM_TYPE_DIALOG -> {
                (holder as DialogViewHolder).apply {
                    val mActivity = (itemDialogBinding.root.context as AppCompatActivity)
                    val fragmentManager = mActivity.supportFragmentManager

                    val resources = itemDialogBinding.root.resources
                    val listTypePage = arrayListOf(
                        TypePageModel(resources.getString(R.string.cmtnd_cccd), 1),
                        TypePageModel(resources.getString(R.string.giay_phep_kinh_doanh), 2),
                        TypePageModel(resources.getString(R.string.ho_chieu), 3),
                    )
                    val listBottomSheet = arrayListOf(
                        BottomSheetModel(listTypePage[0].name),
                        BottomSheetModel(listTypePage[1].name),
                        BottomSheetModel(listTypePage[2].name),
                    )
                    bind(data, tag)

                    // Example: value "2" shows the name at listTypePage[1] and sets
                    // mPositionTypePage to 2. Value "5" passes the check but indexes past the
                    // list, so the catch shows empty text while mPositionTypePage still becomes 5.
                    if (data.value.isNotEmpty() && data.value != "isnull" && data.value.toInt() > 0) {
                        itemDialogBinding.edtInfo.setText(
                            try {
                                listTypePage[data.value.toInt() - 1].name
                            } catch (e: Exception) {
                                ""
                            }
                        )
                        mPositionTypePage = data.value.toInt()
                        itemDialogBinding.imgClear.visibility = View.VISIBLE
                    }

                    // The adapter keeps one sheet and reuses it. The callback is created on the
                    // first click and keeps the views, data and tag of the bind that created it.
                    itemDialogBinding.edtInfo.setOnClickListener {
                        bottomSheetTypePage?.run {
                            setData(listBottomSheet, mPositionTypePage - 1)
                            if (!isShow) {
                                show(fragmentManager, this.tag)
                            }
                        } ?: run {
                            bottomSheetTypePage = BottomSheetPickerUIFragment(
                                listBottomSheet,
                                itemDialogBinding.root.resources.getString(R.string.loai_giay_to),
                                mPositionTypePage - 1
                            ) { typeModel, position ->
                                mPositionTypePage = listTypePage[position].id
                                // Id 3 switches the row to text input; ids 1 and 2 switch it to
                                // numeric input.
                                if (listTypePage[position].id == 3) {
                                    itemDialogBinding.edtInfo.inputType = InputType.TYPE_CLASS_TEXT
                                } else {
                                    itemDialogBinding.edtInfo.inputType = InputType.TYPE_CLASS_NUMBER
                                }
                                itemDialogBinding.edtInfo.setText(typeModel?.name)
                                // Reports the id only while the row still carries the tag this
                                // callback captured.
                                if (itemDialogBinding.edtInfo.tag == tag) {
                                    textChange.invoke(data.typeObject, data.key, listTypePage[position].id.toString())
                                    itemDialogBinding.imgClear.visibility = View.VISIBLE
                                }
                            }
                            bottomSheetTypePage!!.show(fragmentManager, "2")
                        }
                    }

                    // Clearing reports "isnull" but leaves mPositionTypePage unchanged, so the
                    // sheet reopens with the old choice selected.
                    itemDialogBinding.imgClear.setOnClickListener {
                        textChange.invoke(data.typeObject, data.key, "isnull")
                        itemDialogBinding.edtInfo.setText("")
                        itemDialogBinding.imgClear.visibility = View.GONE
                    }
                }
            }

            ITEM_TYPE_EDITTEXT_COMPLETE -> {
                (holder as EdittextCompleteViewHolder).apply {
                    bind(data, tag, textChange)
                }
            }

            else -> {
                (holder as EdittextViewHolder).apply {
                    // Each bind starts a collector of debouncer in GlobalScope and cancels the
                    // holder's previous one. It acts only while the view still carries this tag.
                    debounceJob?.cancel()
                    // The previous watcher is removed before bind, so the setText calls inside
                    // bind neither report the old row's key nor start a lookup. The new watcher is
                    // added only after bind.
                    taxCodeWatcher?.let { itemEdittextBinding.edtTaxCode.removeTextChangedListener(it) }
                    bind(data, tag, position)
                    var textValue = ""
                    debounceJob = GlobalScope.launch {
                        // afterTextChanged emits 500 ms after each edit, and debounce waits
                        // another 500 ms of quiet. Example: typing "a" then "b" 100 ms apart
                        // queues emissions at about 500 and 600 ms, both reading the current text
                        // "ab". Only the second passes debounce, at about 1100 ms.
                        debouncer
                            .debounce(500)
                            .collect { value ->
                                withContext(Dispatchers.Main) {
                                    // Xử lý emit giá trị sau khi debounce
                                    if (itemEdittextBinding.edtInfo.hasFocus() && itemEdittextBinding.edtInfo.tag == tag) {
                                        textValue = value.trim()
                                        when (data.key) {
                                            "8" -> {
                                                if (textValue.isEmpty()) {
                                                    textChange.invoke(data.typeObject, data.key, "isnull")
                                                } else {
                                                    textChange.invoke(data.typeObject, data.key, textValue)
                                                }
                                                // The error state follows UtilRegex.validateEmail on
                                                // the trimmed text. It is checked after the value
                                                // has been reported, so an address that fails the
                                                // check is still sent.
                                                if (!UtilRegex.validateEmail(textValue)) {
                                                    itemEdittextBinding.edtInfo.setErrorInput(true)
                                                    itemEdittextBinding.edtInfo.focusError(true)
                                                    itemEdittextBinding.tvEmailInvalidateRelease.visibility =
                                                        View.VISIBLE
                                                } else {
                                                    itemEdittextBinding.edtInfo.setErrorInput(false)
                                                    itemEdittextBinding.edtInfo.focusing()
                                                    itemEdittextBinding.tvEmailInvalidateRelease.visibility =
                                                        View.GONE
                                                }
                                            }

                                            "13" -> {
                                                // Serializes the QR info again, with the count the text watcher stored in
                                                // totalQrcode, and sends it instead of the typed text.
                                                try {
                                                    valueTextChangeQr = gson.toJson(
                                                        releaseModelV1.qrCodeInfor,
                                                        QrCodeInfor::class.java
                                                    )
                                                    textChange.invoke(
                                                        data.typeObject,
                                                        data.key,
                                                        valueTextChangeQr
                                                    )
                                                } catch (e: Exception) {
                                                    e.toString()
                                                }
                                            }

                                            "16" -> {
                                                // Nhìn vào time chọn để cộng số ngày hết hạn để tạo endDateQrcode
                                                calendarExpiryDateQR!!.set(
                                                    calendarStartTimeQR!!.get(Calendar.YEAR),
                                                    calendarStartTimeQR!!.get(Calendar.MONTH),
                                                    calendarStartTimeQR!!.get(Calendar.DAY_OF_MONTH),
                                                    calendarStartTimeQR!!.get(Calendar.HOUR_OF_DAY),
                                                    calendarStartTimeQR!!.get(Calendar.MINUTE)
                                                )
                                                // Valid days
                                                if (textValue.isNotEmpty() && textValue != "isnull") {
                                                    // The count is valid when it parses to 1 through 99.
                                                    // "150" or non-digits set the error and show the
                                                    // warning, but the end date is still computed below.
                                                    // Example: a start at 08:00 with "5" gives an end at
                                                    // 08:00 five days later.
                                                    if (textValue != "0" && textValue.toIntOrNull()?.let { it <= 99 } == true) {
                                                        itemEdittextBinding.edtInfo.setErrorInput(false)
                                                        itemEdittextBinding.tvNoteNumberValidDays.visibility =
                                                            View.GONE
                                                    } else {
                                                        itemEdittextBinding.edtInfo.setErrorInput(true)
                                                        itemEdittextBinding.tvNoteNumberValidDays.visibility =
                                                            View.VISIBLE
                                                    }

                                                    releaseModelV1.qrCodeInfor?.endDateQrcode =
                                                        calendarExpiryDateQR!!.timeInMillis.toString()
                                                    // A non-numeric count adds nothing, so the end stays
                                                    // equal to the start.
                                                    textValue.toIntOrNull()?.let { calendarExpiryDateQR!!.add(Calendar.DATE, it) }
                                                    releaseModelV1.qrCodeInfor?.endDateQrcode =
                                                        calendarExpiryDateQR!!.timeInMillis.toString()
                                                } else {
                                                    // An empty count clears the stored end and moves the
                                                    // calendar to start plus one day, the same reset the
                                                    // end row's clear button applies.
                                                    releaseModelV1.qrCodeInfor?.endDateQrcode = "isnull"
                                                    calendarExpiryDateQR!!.add(Calendar.DATE, 1)
                                                    itemEdittextBinding.tvNoteNumberValidDays.visibility =
                                                        View.GONE
                                                }
                                                valueTextChangeQr = gson.toJson(
                                                    releaseModelV1.qrCodeInfor,
                                                    QrCodeInfor::class.java
                                                )
                                                // Update Loại Qrcode
                                                textChange.invoke(
                                                    data.typeObject,
                                                    data.key,
                                                    valueTextChangeQr
                                                )
                                                // Refreshing the end row lets getItemCount show the
                                                // new endDateQrcode.
                                                notifyItemChanged(
                                                    getPositionKey(
                                                        listItem,
                                                        "15"
                                                    )
                                                )
                                            }

                                            else -> {
                                                if (textValue.isEmpty()) {
                                                    textChange.invoke(data.typeObject, data.key, "isnull")
                                                } else {
                                                    textChange.invoke(data.typeObject, data.key, textValue)
                                                }
                                            }
                                        }
                                    }
                                    // This branch and its else use the same emitted value, which
                                    // always comes from edtInfo's text. The else runs in every
                                    // collector whose edtTaxCode lacks focus, so each such row
                                    // hides its clear icon and resets its search icon and padding
                                    // from its own text.
                                    if (itemEdittextBinding.edtTaxCode.hasFocus() && itemEdittextBinding.edtTaxCode.tag == tag) {
                                        textValue = value.trim()
                                        if (textValue.isEmpty()) {
                                            textChange.invoke(data.typeObject, data.key, "isnull")
                                            itemEdittextBinding.imgClean.visibility = View.GONE
                                        } else {
                                            textChange.invoke(data.typeObject, data.key, textValue)
                                        }
                                    } else {
                                        itemEdittextBinding.imgClean.visibility = View.GONE
                                        if (itemEdittextBinding.edtTaxCode.text.isNotEmpty()) {
                                            itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                null,
                                                null
                                            )
                                            itemEdittextBinding.edtTaxCode.setPadding(
                                                16, // padding trái (start)
                                                0, // padding trên (top)
                                                64, // padding phải (end)
                                                0  // padding dưới (bottom)
                                            )
                                        } else {
                                            itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                ContextCompat.getDrawable(
                                                    itemEdittextBinding.root.context,
                                                    R.drawable.ic_search_red
                                                ),
                                                null
                                            )
                                            itemEdittextBinding.edtTaxCode.setPadding(
                                                16, // padding trái (start)
                                                0, // padding trên (top)
                                                16, // padding phải (end)
                                                0  // padding dưới (bottom)
                                            )
                                        }
                                    }
                                }
                            }
                    }

                    // Suggestion keys first ask for a lookup and then report the text. The
                    // threshold is 8 for tax-code key "5" and 3 for keys "0", "1", "3", "4" and
                    // "7". Other keys only report.
                    itemEdittextBinding.edtTaxCode.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val query = s.toString().trim()
                            when (data.key) {
                                "5" -> {
                                    handleSuggestions(
                                        query,
                                        "showSuggestionsFromMST",
                                        8,
                                        itemEdittextBinding,
                                        holder.itemView.context
                                    )
                                    handleTextInputChanges(
                                        itemEdittextBinding,
                                        data
                                    )
                                }
                                "0","1","3","7","4" -> {
                                    handleSuggestions(
                                        query,
                                        "showSuggestionsFromBuyerName",
                                        3,
                                        itemEdittextBinding,
                                        holder.itemView.context
                                    )
                                    handleTextInputChanges(
                                        itemEdittextBinding,
                                        data
                                    )
                                }
                                else -> {
                                    handleTextInputChanges(
                                        itemEdittextBinding,
                                        data
                                    )
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    }.also { taxCodeWatcher = it })

                    // Set up the OnClickListener for the clear icon
                    itemEdittextBinding.imgClean.setOnClickListener {
                        // Clearing fires the watcher above, which reports "isnull" and restores
                        // the search icon.
                        itemEdittextBinding.edtTaxCode.setText("")
                    }

                    // Set up the OnFocusChangeListener for the EditText
                    itemEdittextBinding.edtTaxCode.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // On focus, the icon and padding follow the text: filled text gets the
                            // clear icon and 64 px of right padding, and an empty field gets the
                            // search icon and 16 px.
                            itemEdittextBinding.edtTaxCode.setBackgroundResource(R.drawable.bg_boder_focus_text_field)
                            if (itemEdittextBinding.edtTaxCode.text.length > 0) {
                                itemEdittextBinding.imgClean.visibility = View.VISIBLE
                                itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )   // Bỏ hiệu ứng của kính lúp
                                itemEdittextBinding.edtTaxCode.setPadding(
                                    16, 0, 64, 0
                                )   // Tránh tình trạng hiệu ứng kính lúp đè chữ
                            } else {
                                itemEdittextBinding.imgClean.visibility = View.GONE
                                itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(
                                        itemEdittextBinding.root.context,
                                        R.drawable.ic_search_red
                                    ),
                                    null
                                )
                                itemEdittextBinding.edtTaxCode.setPadding(
                                    16, 0, 16, 0
                                )   // Trả lại padding ban đầu của ô nhập
                            }
                        } else {
                            itemEdittextBinding.edtTaxCode.setBackgroundResource(R.drawable.bg_four_border)
                            itemEdittextBinding.imgClean.visibility = View.GONE
                        }
                    }
                    // onTextChanged only restyles the scan-count field. afterTextChanged
                    // normalizes or reports the text and then schedules the delayed emission into
                    // debouncer.
                    itemEdittextBinding.edtInfo.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int,
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            if (data.key == "13") {
                                // On the scan-count row, every edit shows the editor's close
                                // button and its focus style.
                                itemEdittextBinding.edtInfo.goneCloseButton(false)
                                itemEdittextBinding.edtInfo.focusing()
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                            if (itemEdittextBinding.edtInfo.hasFocus() && itemEdittextBinding.edtInfo.tag == tag) {
                                // Xử lý emit giá trị trước khi debounce
                                textValue = s.toString().trim()

                                when (data.key) {
                                    "16" -> {
                                        // Calling setText inside afterTextChanged would run this
                                        // watcher again, so the watcher is removed around the call
                                        // and added back. The cursor is moved to the end because
                                        // setText resets it.
                                        if (textValue == "0") {
                                            itemEdittextBinding.edtInfo.removeTextChangedListener(this) // Ngăn gọi lại
                                            textValue = "1"
                                            itemEdittextBinding.edtInfo.setText(textValue)
                                            itemEdittextBinding.edtInfo.setSelection(textValue.length) // Đưa con trỏ về cuối
                                            itemEdittextBinding.edtInfo.addTextChangedListener(this)
                                        }
                                    }

                                    "13" -> {
                                        // The scan count is clamped to 1 through 99 and stored in
                                        // qrCodeInfor.totalQrcode at once; the debounced collector
                                        // later sends the whole qrCodeInfor as JSON. Example: "0"
                                        // becomes "1", while an empty field stays empty and is
                                        // stored as "".
                                        itemEdittextBinding.edtInfo.removeTextChangedListener(this) // Ngăn gọi lại
                                        if (textValue == "0") {
                                            textValue = "1"
                                        } else if (textValue.isNotEmpty() && textValue.toInt() > 99) {
                                            textValue = "99"
                                        }
                                        releaseModelV1.qrCodeInfor?.totalQrcode = textValue
                                        itemEdittextBinding.edtInfo.setText(textValue)
                                        itemEdittextBinding.edtInfo.setSelection(textValue.length) // Đưa con trỏ về cuối
                                        itemEdittextBinding.edtInfo.addTextChangedListener(this)
                                    }

                                    else -> {
                                        // Other keys report at once, untrimmed, with "isnull" for
                                        // empty text. The debounced collector then reports the
                                        // trimmed value again under the same key.
                                        val value = itemEdittextBinding.edtInfo.getText()?.toString().takeIf { !it.isNullOrEmpty() } ?: "isnull"
                                        textChange.invoke(data.typeObject, data.key, value)
                                    }
                                }
                            }
                            if (!itemEdittextBinding.edtInfo.hasFocus()) {
                                itemEdittextBinding.edtInfo.hideIconClear(true)
                            }
                            // Runs for every edit, focused or not. Collectors throw away values
                            // whose row is not focused.
                            GlobalScope.launch {
                                delay(500) // thời gian debounce 500ms
                                debouncer.emit(itemEdittextBinding.edtInfo.getText()?.toString().takeIf { !it.isNullOrEmpty() } ?: "isnull")
                            }
                        }
                    })
                    // Only the scan-count row gets this focus listener. Leaving the field blank
                    // restores "1" on screen.
                    if (data.key == "13") {
                        itemEdittextBinding.edtInfo.setOnFocusChangeListener { v, hasFocus -> // không cho user để trống ô nhập số lần QR
                            if (hasFocus) {
                                itemEdittextBinding.edtInfo.goneCloseButton(false)
                                itemEdittextBinding.edtInfo.focusing()
                            } else {
                                // Nếu trường nhập liệu bị trống, cập nhật nó thành "1"
                                if (itemEdittextBinding.edtInfo.text.isNullOrEmpty()) {
                                    itemEdittextBinding.edtInfo.setText("1")
                                }
                                itemEdittextBinding.edtInfo.goneCloseButton(true)
                                itemEdittextBinding.edtInfo.setBackgroundResource(R.drawable.bg_four_border)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds listItem from releaseModelV1 on every call and returns its size. It also writes to
     * the model: typePaper "isnull" becomes "4", an empty or "0" totalQrcode becomes "1",
     * entry-time custom fields get the current time, and a pending plate number is copied in.
     */
    override fun getItemCount(): Int {
        listItem.clear()

        // The first six customer rows are always added. A null model value is shown as an empty
        // string.
        listItem.add(
            ItemInReleaseAdapterModel(
                "0",
                "T\u00ean \nng\u01b0\u1eddi mua",
                releaseModelV1.customerInfos?.name ?: "",
                typeObject = 0,
                typeItem = 0
            )
        )


        // Hiển thị tên đơn vị
        listItem.add(
            ItemInReleaseAdapterModel(
                "4",
                "T\u00ean \u0111\u01a1n v\u1ecb",
                releaseModelV1.customerInfos?.legalName ?: "",
                typeObject = 0,
                typeItem = 0
            )
        )
        // Mã số thuế
        listItem.add(
            ItemInReleaseAdapterModel(
                "5",
                "M\u00e3 s\u1ed1 thu\u1ebf",
                releaseModelV1.customerInfos?.taxCode ?: "",
                typeObject = 0,
                typeItem = 0
            )
        )
        listItem.add(
            ItemInReleaseAdapterModel(
                "3",
                "\u0110\u1ecba ch\u1ec9",
                releaseModelV1.customerInfos?.address ?: "",
                typeObject = 0,
                typeItem = 0
            )
        )
        listItem.add(
            ItemInReleaseAdapterModel(
                "1",
                "M\u00e3 ng\u01b0\u1eddi mua",
                releaseModelV1.customerInfos?.buyerCode ?: "",
                typeObject = 0,
                typeItem = 0
            )
        )
        listItem.add(
            ItemInReleaseAdapterModel(
                "7",
                "S\u1ed1 \u0111i\u1ec7n tho\u1ea1i",
                releaseModelV1.customerInfos?.phoneNumber ?: "",
                typeObject = 0,
                typeItem = 0
            )
        )

        // Bổ sung ngày sinh theo QR
        val originalTemplateCode = releaseModelV1.billInfors.originalTemplateCode
        // Skips the birthday row when Utils.checkTypeTicket returns 5 for the template code. A
        // null template code keeps the row.
        if (originalTemplateCode == null || Utils.checkTypeTicket(originalTemplateCode) != 5) { // Loại vé = 5 thì ko tạo item Ngày sinh
        // The row exists only when buyerBirthDay is non-null and non-empty. "isnull" gives an
        // empty birthday row. Any other value is parsed first as epoch milliseconds and, if that
        // fails, as "dd/MM/yyyy".
        if(releaseModelV1.customerInfos?.buyerBirthDay.toString() != "" && !releaseModelV1.customerInfos?.buyerBirthDay.isNullOrEmpty()) {
                if (releaseModelV1.customerInfos?.buyerBirthDay == "isnull") {
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "2",
                            "Ng\u00e0y sinh",
                            "",
                            typeObject = 0,
                            typeItem = 1
                        )
                    )
                } else {
                    try {
                        calendarBirthDay!!.timeInMillis =
                            releaseModelV1.customerInfos?.buyerBirthDay!!.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("ExceptionException", "getItemCount: $e")
                        calendarBirthDay = releaseModelV1.customerInfos?.buyerBirthDay?.let {
                            UtilDate.stringToCalendar(it, "dd/MM/yyyy")
                        }
                    }
                    val valueInfo = UtilDate.setUpOnlyDateFromCalendar(calendarBirthDay!!, ::setDate)
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "2",
                            "Ng\u00e0y sinh",
                            valueInfo,
                            typeObject = 0,
                            typeItem = 1
                        )
                    )
                }
            }
        }
        // Optional rows appear only when their model field is non-empty. "isnull" counts as
        // non-empty, so a cleared field keeps its row with an empty editor.
        if (!releaseModelV1.customerInfos?.postalCode.isNullOrEmpty()) {
            listItem.add(
                ItemInReleaseAdapterModel(
                    "6",
                    "H\u1ee3p \u0111\u1ed3ng s\u1ed1",
                    releaseModelV1.customerInfos?.postalCode.toString(),
                    typeObject = 0,
                    typeItem = 0
                )
            )
        }
        if (!releaseModelV1.customerInfos?.email.isNullOrEmpty()) {
            listItem.add(
                ItemInReleaseAdapterModel(
                    "8",
                    "Email",
                    releaseModelV1.customerInfos?.email.toString(),
                    typeObject = 0,
                    typeItem = 0
                )
            )
        }

        // typePaper "isnull" is rewritten to "4" in the model, which gives a row with empty text.
        // Values 1 through 3 become the row value, and 0 or a negative number gives no row.
        if (!releaseModelV1.customerInfos?.typePaper.isNullOrEmpty()) {
            if (releaseModelV1.customerInfos?.typePaper == "isnull") {
                releaseModelV1.customerInfos?.typePaper = "4"
            }
            if (releaseModelV1.customerInfos?.typePaper!!.toInt() > 0) {
                val valueText = if (releaseModelV1.customerInfos?.typePaper!!.toInt() == 4) {
                    ""
                } else {
                    releaseModelV1.customerInfos?.typePaper.toString()
                }

                listItem.add(
                    ItemInReleaseAdapterModel(
                        "9",
                        "Lo\u1ea1i gi\u1ea5y t\u1edd",
                        valueText,
                        typeObject = 0,
                        typeItem = 2
                    )
                )
            }
        }
        if (!releaseModelV1.customerInfos?.idNo.isNullOrEmpty()) {
            listItem.add(
                ItemInReleaseAdapterModel(
                    "10",
                    "S\u1ed1 gi\u1ea5y t\u1edd",
                    releaseModelV1.customerInfos?.idNo.toString(),
                    typeObject = 0,
                    typeItem = 0
                )
            )
        }

        if (!releaseModelV1.customerInfos?.bankName.isNullOrEmpty()) {
            listItem.add(
                ItemInReleaseAdapterModel(
                    "11",
                    "T\u00ean ng\u00e2n h\u00e0ng",
                    releaseModelV1.customerInfos?.bankName.toString(),
                    typeObject = 0,
                    typeItem = 0
                )
            )
        }

        if (!releaseModelV1.customerInfos?.bankAccount.isNullOrEmpty()) {
            listItem.add(
                ItemInReleaseAdapterModel(
                    "12",
                    "S\u1ed1 t\u00e0i kho\u1ea3n",
                    releaseModelV1.customerInfos?.bankAccount.toString(),
                    typeObject = 0,
                    typeItem = 0
                )
            )
        }

        // Each custom field falls into one of three cases by its label, matched ignoring case. A
        // plate label always gets a row, even when its value is empty. An entry-time label gets a
        // row keyed "ngayvao", with the current time written into the field. Any other label gets
        // a row only when its value is non-empty. Custom rows use keyTag as their key and
        // typeObject 1.
        if (releaseModelV1.addInfors != null) {
            for (item in releaseModelV1.addInfors!!.customFields) {
                val checkCustomFieldData =
                    listKeyLabelLicensePlate.firstOrNull { it.equals(item.keyLabel, ignoreCase = true) }
                val checkCustomFieldData1 =
                    listKeyLabelDayIn.firstOrNull { it.equals(item.keyLabel, ignoreCase = true) }

                if (!item.stringValue.isNullOrEmpty()) {
                    if (checkCustomFieldData.isNullOrEmpty() && checkCustomFieldData1.isNullOrEmpty()) {
                        listItem.add(
                            ItemInReleaseAdapterModel(
                                item.keyTag.toString(),
                                item.keyLabel.toString(),
                                item.stringValue.toString(),
                                typeObject = 1,
                                typeItem = 3
                            )
                        )
                    }
                }
                if (!checkCustomFieldData.isNullOrEmpty()) {
                    // Only the first plate field met after setDataListResponseDetectPlateItemInfo
                    // receives the number, because the flag is cleared here.
                    if (updateItemLicensePlates) {
                        item.stringValue = dataResponseDetectPlate?.number ?: ""
                        updateItemLicensePlates = false // Chuyển cờ trở lại giá trị mặc định
                    }
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            item.keyTag.toString(),
                            item.keyLabel.toString(),
                            item.stringValue.toString(),
                            typeObject = 1,
                            typeItem = 3
                        )
                    )
                }
                if (!checkCustomFieldData1.isNullOrEmpty()) {
                    // Overwritten with the current time on every rebuild, so the stored entry time
                    // moves forward each time the list is counted.
                    item.stringValue = UtilDate.convertLongTimeToString(
                        System.currentTimeMillis(),
                        "dd/MM/yyyy HH:mm:ss"
                    )
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "ngayvao",
                            item.keyLabel.toString(),
                            item.stringValue.toString(),
                            typeObject = 1,
                            typeItem = 3
                        )
                    )
                }
            }
        }

        // QR rows exist only while isCreate is true. They come in this order: scan count "13",
        // start "14" (only when startDateQrcode is set), end "15" and day count "16".
        if (releaseModelV1.qrCodeInfor?.isCreate == true) {
            if (releaseModelV1.qrCodeInfor?.totalQrcode.isNullOrEmpty() || releaseModelV1.qrCodeInfor?.totalQrcode == "0") {
                releaseModelV1.qrCodeInfor?.totalQrcode = "1"
            }
            // Số lần QR code được phép quét
            listItem.add(
                ItemInReleaseAdapterModel(
                    "13",
                    "S\u1ed1 l\u1ea7n \u0111\u01b0\u1ee3c ph\u00e9p qu\u00e9t",
                    releaseModelV1.qrCodeInfor?.totalQrcode.toString(),
                    typeObject = 2,
                    typeItem = 0
                )
            )

            // A start that is not a number falls back to the current time. When startDateQrcode is
            // empty, no start row is added and calendarStartTimeQR keeps its previous value.
            if (!releaseModelV1.qrCodeInfor?.startDateQrcode.isNullOrEmpty()) {
                try {
                    calendarStartTimeQR!!.timeInMillis =
                        releaseModelV1.qrCodeInfor?.startDateQrcode!!.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    calendarStartTimeQR = Calendar.getInstance()
                }
                val valueCalendarQR =
                    UtilDate.setUpDateFromCalendar(calendarStartTimeQR!!, ::setDate, ::setTime)
                listItem.add(
                    ItemInReleaseAdapterModel(
                        "14",
                        "Th\u1eddi gian hi\u1ec7u l\u1ef1c",
                        valueCalendarQR,
                        typeObject = 2,
                        typeItem = 1
                    )
                )
            }
            // An end of "isnull", a null end or an unparsable end gives rows "15" and "16" with
            // value "isnull". Otherwise UtilDate.rangeBetweenTwoDate computes the day count from
            // the start and end calendars.
            try {
                // Nếu ngày hết hạn qr == isnull thì ẩn text ngày hết hạn đi
                if (releaseModelV1.qrCodeInfor?.endDateQrcode == "isnull") {
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "15",
                            "Th\u1eddi gian h\u1ebft hi\u1ec7u l\u1ef1c",
                            "isnull",
                            typeObject = 2,
                            typeItem = 1
                        )
                    )
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "16",
                            "S\u1ed1 ng\u00e0y hi\u1ec7u l\u1ef1c",
                            "isnull",
                            typeObject = 2,
                            typeItem = 0
                        )
                    )
                } else {
                    calendarExpiryDateQR!!.timeInMillis =
                        releaseModelV1.qrCodeInfor?.endDateQrcode!!.toLong()
                    val valueCalendarEndQR =
                        UtilDate.setUpDateFromCalendar(calendarExpiryDateQR!!, ::setDate, ::setTime)
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "15",
                            "Th\u1eddi gian h\u1ebft hi\u1ec7u l\u1ef1c",
                            valueCalendarEndQR,
                            typeObject = 2,
                            typeItem = 1
                        )
                    )
                    val numberValidDays =
                        UtilDate.rangeBetweenTwoDate(calendarStartTimeQR!!, calendarExpiryDateQR!!)
                    listItem.add(
                        ItemInReleaseAdapterModel(
                            "16",
                            "S\u1ed1 ng\u00e0y hi\u1ec7u l\u1ef1c",
                            numberValidDays.toString(),
                            typeObject = 2,
                            typeItem = 0
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listItem.add(
                    ItemInReleaseAdapterModel(
                        "15",
                        "Th\u1eddi gian h\u1ebft hi\u1ec7u l\u1ef1c",
                        "isnull",
                        typeObject = 2,
                        typeItem = 1
                    )
                )
                listItem.add(
                    ItemInReleaseAdapterModel(
                        "16",
                        "S\u1ed1 ng\u00e0y hi\u1ec7u l\u1ef1c",
                        "isnull",
                        typeObject = 2,
                        typeItem = 0
                    )
                )
            }
        }
        return listItem.size
    }

    // Trả về vị trí đầu tiên có key tương ứng trong danh sách, không có thì trả về 0
    private fun getPositionKey(list: List<ItemInReleaseAdapterModel>, key: String): Int {
        // A linear scan for the first row with the key. When no row matches it returns 0, which is
        // also the index of the first row.
        for (item in list) {
            if (item.key == key) {
                return list.indexOf(item)
            }
        }
        return 0
    }
    /**
     * Set by setDataListResponseDetectPlateItemInfo and cleared by getItemCount after one use.
     */
    private var updateItemLicensePlates = false // cờ update Biển số xe

    // Các nhãn trường biển số xe
    private val listKeyLabelLicensePlate = listOf(
        "Bi\u1ec3n s\u1ed1 xe",
        "Bi\u1ec3n s\u1ed1",
        "Xe",
        "Bi\u1ec3n",
        "Number plate",
        "License plate",
        "Plate",
        "Vehicle Plate",
        "Car Plate"
    )
    /**
     * Labels that mark an entry-time custom field. getItemCount gives such a field the key
     * "ngayvao" and fills it with the current time.
     */
    private val listKeyLabelDayIn = listOf(
        "Ng\u00e0y v\u00e0o",
        "Gi\u1edd v\u00e0o",
        "entry time",
        "entry date",
    )

    /**
     * convert data to stringData
     * */
    private fun setDate(p0: Int, p1: Int, p2: Int) =
        "${UtilDate.insertFirstZero(p0.toString())}/${UtilDate.insertFirstZero(p1.toString())}/$p2"

    /**
     * Joins hour, minute and second with ":", each passed through UtilDate.insertFirstZero. It is
     * handed to UtilDate.setUpDateFromCalendar as a function reference together with setDate.
     */
    private fun setTime(hour: Int, minute: Int, second: Int) =
        "${UtilDate.insertFirstZero(hour.toString())}:${
            UtilDate.insertFirstZero(
                minute.toString()
            )
        }:${UtilDate.insertFirstZero(second.toString())}"

}
