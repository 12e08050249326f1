/*
 * Renders one card per ReleaseModelV1 in a RecyclerView and turns every tap or edit on a card into
 * a call to `click`, with an integer action code, the row position and up to three strings plus an
 * optional view; edits from the nested ItemInfoBuyerdapter go out through `changeData`.
 * `onBindViewHolder` wires the card's listeners: the quantity stepper, the status toggle, the
 * ticket-count tooltips, the fuel-quantity and total-price pair, and a keypad that `setupAdapter`
 * builds. Some state is shared by all rows: the keypad mode in `currentTextBtnShortcut`, the
 * quantity-watcher mode in `mIsNoTextChange`, and a one-shot plate value that
 * `setDataListResponseDetectPlate` leaves for the next bind.
 */
package com.galvedex.printer.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.model.Keyboard
import com.galvedex.printer.data.remote.model.infoAccordingToMST.DataInfoAccordingToMST
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseDetectPlate
import com.galvedex.printer.databinding.ItemReleaseBinding
import com.galvedex.printer.ui.custom.CustomTypefaceSpan
import com.galvedex.printer.ui.custom.UITextView
import com.galvedex.printer.ui.home.release.ReleaseModelV1
import com.galvedex.printer.utils.Typefaces
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import kotlin.math.roundToLong

/**
 * The `context` parameter is used for tooltips, strings and the typeface, and `paymentList` is
 * only read here, never changed. Rows report actions through `click` as (code, position, three
 * optional strings, anchor view), so any new action needs a code that the receiver of `click`
 * understands.
 */
class ReleaseFragmentAdapter(
    private val context: Context,
    private val paymentList: List<ReleaseModelV1>,
    val click: (Int, Int, String?, String?, String?, View?) -> Unit,
    private val changeData: (ReleaseModelV1, Int) -> Unit
) : RecyclerView.Adapter<ReleaseFragmentAdapter.ViewHolder>() {

    /**
     * Rebuilt on every tap of either ticket-count text, so it only ever holds the most recent
     * tooltip.
     */
    private lateinit var balloon: Balloon

    /**
     * Holds the isChanged flag last reported by any row's nested buyer-info adapter; each report
     * overwrites it.
     */
    private var checkChangeData: Boolean = false

    private var listInfoAccordingToMSTAdapter: ArrayList<DataInfoAccordingToMST>? = null

    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Replaced on every `setupAdapter` call, so it points at the keypad of whichever row was set
     * up last.
     */
    private lateinit var itemMoneyAdapter: KeyboardMoneyAdapter

    /**
     * Keypad mode shared by all rows. "Phím tắt" shows the digit keys and appends each key to the
     * total, while "Bàn phím" shows the P1–P9 amounts and replaces the total. The button label
     * always shows the current mode.
     */
    private var currentTextBtnShortcut: String = "Phím tắt"

    /**
     * When true, the quantity watcher only recolours the stepper icons. When false, it clamps the
     * value and reports it. Focusing the price or quantity field sets it back to false.
     */
    private var mIsNoTextChange = false

    /**
     * One-shot flag that tells the next bind to copy `dataResponseDetectPlate.number` into the
     * plate field; that bind clears it.
     */
    private var updateItemLicensePlates = false

    private var dataResponseDetectPlate: ResponseDetectPlate? = null
    /**
     * The flag is set after `notifyItemChanged`, but the rebind that call schedules runs on a
     * later layout pass, so the flag is already true by the time `onBindViewHolder` reads it.
     */
    fun setDataListResponseDetectPlate(data: ResponseDetectPlate, position: Int) {
        this.dataResponseDetectPlate = data
        notifyItemChanged(position)
        updateItemLicensePlates = true
    }

    /**
     * The holder receives the adapter's callback, whose last parameter accepts any View, where a
     * callback taking UITextView? is expected; this works because function types are contravariant
     * in their parameters.
     */
    class ViewHolder(
        val paymentList: List<ReleaseModelV1>,
        val itemBinding: ItemReleaseBinding,
        val click: (Int, Int, String?, String?, String?, UITextView?) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Attached once per holder, not per bind. On each change it sends code 14 with the trimmed
         * text for every custom field whose label `Utils.checkTitleInListIgnoreCase` accepts.
         * Because `bind` writes the stored plate into this field, binding a row also fires this
         * report.
         */
        init {
            itemBinding.edtLicensePlate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val textInput = s.toString().trim()
                    val data = paymentList[adapterPosition]
                    // Every item whose plate field changes must carry `addInfors`; the `!!` throws
                    // otherwise.
                    val addInfors = data.addInfors!!
                    for (i in addInfors.customFields) {
                        val keyLabel = i.keyLabel
                        if (keyLabel != null && Utils.checkTitleInListIgnoreCase(keyLabel)) {
                            click(14, adapterPosition, i.keyTag, textInput, null, null)
                        }
                    }
                }
            })
        }

        /**
         * Sets the parts of the card that depend only on the model, and the listeners that need
         * nothing from the adapter. `onBindViewHolder` calls it first and then overwrites some of
         * the same views.
         */
        fun bind(releaseModel: ReleaseModelV1) {
            releaseModel.addInfors?.let {
                val listCustomFields = it.customFields
                listCustomFields?.let {
                    // The first matching custom field fills the plate row, and `break` ignores any
                    // later matches. If `addInfors` or `customFields` is null, the row's
                    // visibility is not touched and keeps whatever the recycled view had.
                    var status = false
                    if (listCustomFields.isNotEmpty()) {
                        for (i in listCustomFields) {
                            val keyLabel = i.keyLabel
                            if (keyLabel != null && Utils.checkTitleInListIgnoreCase(keyLabel)) {
                                itemBinding.edtLicensePlate.text =
                                    Editable.Factory.getInstance()
                                        .newEditable(i.stringValue ?: "")
                                itemBinding.tvLicensePlate.text = keyLabel
                                status = true
                                break
                            }
                        }
                    }
                    if (status) {
                        itemBinding.llLicensePlate.visibility = View.VISIBLE
                    } else {
                        itemBinding.llLicensePlate.visibility = View.GONE
                    }
                }
            }

            // The end date is read as epoch milliseconds in a string, and "isnull" counts as no
            // date. For example, "1000" is far in the past, so the expired note shows. A value
            // that is not numeric makes `toLong` throw.
            val endDateQrcode = releaseModel.qrCodeInfor?.endDateQrcode
            if (!endDateQrcode.isNullOrEmpty() && endDateQrcode != "isnull") {
                if (endDateQrcode.toLong() < System.currentTimeMillis()) {
                    itemBinding.tvNoteQRCodeInvoiceExpired.visibility = View.VISIBLE
                } else {
                    itemBinding.tvNoteQRCodeInvoiceExpired.visibility = View.GONE
                }
            } else {
                itemBinding.tvNoteQRCodeInvoiceExpired.visibility = View.GONE
            }

            itemBinding.edtPriceTicket.inputType = InputType.TYPE_CLASS_NUMBER
            itemBinding.edtQuantityBill.inputType = InputType.TYPE_CLASS_NUMBER
            itemBinding.txtQuantity.inputType = InputType.TYPE_CLASS_NUMBER
            // A null transformation method shows the typed digits as they are.
            itemBinding.edtQuantityBill.transformationMethod = null
            itemBinding.edtTime.text = releaseModel.time
            // The minus icon starts grey on every bind; `onBindViewHolder` recolours it later from
            // the stored quantity.
            itemBinding.imgMinus.setImageResource(R.drawable.ic_div_grey)
            if (releaseModel.status) {
                itemBinding.imgStatus.setImageResource(R.drawable.ic_done_red)
            } else {
                itemBinding.imgStatus.setImageResource(R.drawable.ic_done_not)
            }
            if (releaseModel.dropdown) {
                itemBinding.llGroupTxt.visibility = View.VISIBLE
                itemBinding.llGroupEdt.visibility = View.VISIBLE
                itemBinding.rcvAddInfoAdapter.visibility = View.VISIBLE
                itemBinding.imgDropDown.setImageResource(R.drawable.ic_drop_down_ed)
            } else {
                itemBinding.llGroupTxt.visibility = View.GONE
                itemBinding.llGroupEdt.visibility = View.GONE
                itemBinding.rcvAddInfoAdapter.visibility = View.GONE
                itemBinding.imgDropDown.setImageResource(R.drawable.ic_drop_down)
            }
            // Collapsing or expanding is decided from the views' current visibility, not from
            // `releaseModel.dropdown`, so the receiver must update `dropdown` from code 7
            // (collapse) or code 8 (expand) for a rebind to keep the state. Moving focus to the
            // root takes it off any edit field, which runs that field's focus-loss handler.
            itemBinding.rlBlockInfoUser.setOnClickListener {
                if (itemBinding.llGroupTxt.visibility == View.VISIBLE && itemBinding.llGroupEdt.visibility == View.VISIBLE) {
                    itemBinding.llGroupTxt.visibility = View.GONE
                    itemBinding.llGroupEdt.visibility = View.GONE
                    itemBinding.rcvAddInfoAdapter.visibility = View.GONE
                    itemBinding.imgDropDown.setImageResource(R.drawable.ic_drop_down)

                    click.invoke(7, adapterPosition, null, null, null, null)

                    itemBinding.root.requestFocus()
                } else {
                    itemBinding.llGroupTxt.visibility = View.VISIBLE
                    itemBinding.llGroupEdt.visibility = View.VISIBLE
                    itemBinding.rcvAddInfoAdapter.visibility = View.VISIBLE
                    itemBinding.imgDropDown.setImageResource(R.drawable.ic_drop_down_ed)

                    click.invoke(8, adapterPosition, null, null, null, null)

                    itemBinding.root.requestFocus()
                }
            }
            // The quantity never goes below 1. For example, "2" gives 2 − 1 = 1 ≤ 1, so the field
            // is set to "1" and the icon goes grey, while "5" becomes "4". Text that is not
            // numeric throws inside the try, so nothing changes and nothing is reported. The
            // `setText` also triggers the quantity watcher attached in `onBindViewHolder`.
            itemBinding.imgMinus.setOnClickListener {
                try {
                    if (itemBinding.edtQuantityBill.text.toString()
                            .toInt() - 1 <= 1
                    ) {
                        itemBinding.edtQuantityBill.setText("1")
                        itemBinding.imgMinus.setImageResource(R.drawable.ic_div_grey)
                        click.invoke(
                            9, adapterPosition, null, null,
                            itemBinding.edtQuantityBill.text.toString().trim(), null
                        )
                    } else {
                        itemBinding.edtQuantityBill.setText(
                            (itemBinding.edtQuantityBill.text.toString()
                                .toInt() - 1).toString()
                        )
                        itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_red)
                        click.invoke(
                            9, adapterPosition, null, null,
                            itemBinding.edtQuantityBill.text.toString().trim(), null
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The upper bound is the number shown in `txtLoadTicketExist`. With "10" there, a
            // quantity of "9" gives 9 + 1 ≥ 10, so the field becomes "10" and plus goes grey,
            // while "3" becomes "4". The minus icon turns red in both cases, and code 9 carries
            // the new text.
            itemBinding.imgPlus.setOnClickListener {
                try {
                    if (itemBinding.edtQuantityBill.text.toString()
                            .toInt() + 1 >= (itemBinding.txtLoadTicketExist.text.toString()
                            .toInt())
                    ) {
                        itemBinding.edtQuantityBill.setText(itemBinding.txtLoadTicketExist.text.toString())
                        itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_grey)
                    } else itemBinding.edtQuantityBill.setText(
                        (itemBinding.edtQuantityBill.text.toString()
                            .toInt() + 1).toString()
                    )
                    itemBinding.imgMinus.setImageResource(R.drawable.ic_div_red)
                    click.invoke(
                        9, adapterPosition, null, null,
                        itemBinding.edtQuantityBill.text.toString().trim(), null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            paymentList,
            ItemReleaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            click
        )
    }

    /**
     * Runs on every bind and adds another quantity watcher and petro watcher to the same views.
     * Some lambdas capture `position` as it was at bind time (hence the suppressed lint), while
     * others read `holder.adapterPosition` when they fire.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val releaseModel = paymentList[position]
        Log.d("decimalNumberAdapter", Gson().toJson(releaseModel.decimalNumber) + releaseModel.typeTicket)
        // A local copy that only the status icon's listener toggles. The model learns about the
        // change only through codes 5 and 6.
        var status = releaseModel.status
        holder.bind(releaseModel)

        holder.itemBinding.icLicensePlate.setOnClickListener {
            click.invoke(19, position, null, null, null, null)
        }
        // Fills the plate field from the detected plate and clears the flag. Setting the text also
        // fires the holder's plate watcher, which sends code 14.
        if (updateItemLicensePlates) {
            holder.itemBinding.edtLicensePlate.setText(dataResponseDetectPlate?.number ?: "")
            updateItemLicensePlates = false
        }
        // When `UtilWindow.isClickEvent(1000L)` returns false, the tap is dropped; otherwise code
        // 1 is sent with the bought-ticket text view as the anchor.
        holder.itemBinding.imgLoadTicketBuy.setOnClickListener {
            if (!UtilWindow.isClickEvent(1000L)) {
                return@setOnClickListener
            }
            click.invoke(1, holder.adapterPosition, null, null, null, holder.itemBinding.txtLoadTicketBuy)
        }
        // Only when `Utils.checkTypeTicket` returns 5 are the fuel quantity, total price and
        // keypad shown. That branch also requires `billDetails`, whose `!!` throws if it is null.
        val typeTicketPetro = Utils.checkTypeTicket(releaseModel.billInfors.originalTemplateCode.toString())
        if (typeTicketPetro == 5) {
            holder.itemBinding.edtTotalPrice.visibility = View.VISIBLE
            holder.itemBinding.txtTotalPrice.visibility = View.VISIBLE
            holder.itemBinding.llQuantity.visibility = View.VISIBLE
            holder.itemBinding.rlGroupKeyBroad.visibility = View.VISIBLE
            holder.itemBinding.rlQuantityPetro.visibility = View.VISIBLE
            holder.itemBinding.edtTotalPrice.setText(releaseModel.totalPrice ?: "")
            holder.itemBinding.edtQuantityPetro.setText(Utils.getAddDotMoney(releaseModel.quantityPetro))
            holder.itemBinding.edtTotalPrice.hideIconClear(true)
            holder.itemBinding.tvNumberOfTickets.setText(R.string.print_quantity)
            holder.itemBinding.tvUnit.text = releaseModel.billDetails!!.calcUnit
        } else {
            holder.itemBinding.rlGroupKeyBroad.visibility = View.GONE
            holder.itemBinding.edtTotalPrice.visibility = View.GONE
            holder.itemBinding.txtTotalPrice.visibility = View.GONE
            holder.itemBinding.llQuantity.visibility = View.GONE
            holder.itemBinding.rlQuantityPetro.visibility = View.GONE
        }

        // Shows the bought-ticket count in a small tooltip above the tapped view, which dismisses
        // itself after 1500 ms.
        holder.itemBinding.txtLoadTicketBuy.setOnClickListener { view ->
            balloon = Balloon.Builder(context)
                .setAutoDismissDuration(1500)
                .setText(releaseModel.buyedTicket.toString())
                .setTextColorResource(R.color.colorBlack)
                .setTextSize(12f)
                .setIsVisibleArrow(false)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(10)
                .setPadding(12)
                .setCornerRadius(8f)
                .setBackgroundColorResource(R.color.colorWhite)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .build()

            balloon.showAlignTop(view)
        }

        // Uses the same gate as the bought-ticket button and sends code 2 with the existing-ticket
        // view, whose number is the stepper's upper bound.
        holder.itemBinding.imgLoadTicketExist.setOnClickListener {
            if (!UtilWindow.isClickEvent(1000L)) {
                return@setOnClickListener
            }
            click.invoke(2, holder.adapterPosition, null, null, null, holder.itemBinding.txtLoadTicketExist)
        }

        holder.itemBinding.txtLoadTicketExist.setOnClickListener { view ->
            balloon = Balloon.Builder(context)
                .setAutoDismissDuration(1500)
                .setText(releaseModel.existTicket.toString())
                .setTextColorResource(R.color.colorBlack)
                .setTextSize(12f)
                .setIsVisibleArrow(false)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(10)
                .setPadding(12)
                .setCornerRadius(8f)
                .setBackgroundColorResource(R.color.colorWhite)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .build()
            balloon.showAlignTop(view)
        }

        // The focus state only swaps the border drawable, and gaining focus puts the quantity
        // watcher back into clamping mode.
        holder.itemBinding.edtPriceTicket.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mIsNoTextChange = false
                holder.itemBinding.edtPriceTicket.setBackgroundResource(R.drawable.bg_boder_focus_text_field)
            } else {
                holder.itemBinding.edtPriceTicket.setBackgroundResource(R.drawable.bg_radius_4dp)
            }
        }
        holder.itemBinding.edtPriceTicket.transformationMethod = null
        // Both price fields are made read-only through `disable(true)`, so they change only
        // through code: the stored price and the keypad or petro watcher.
        holder.itemBinding.edtPriceTicket.disable(true)
        holder.itemBinding.edtTotalPrice.disable(true)
        // On focus loss, an empty or "0" quantity is reset to "1", which goes through the watcher
        // below and is reported as code 9.
        holder.itemBinding.edtQuantityBill.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mIsNoTextChange = false
                holder.itemBinding.edtQuantityBill.setBackgroundResource(R.drawable.bg_boder_focus_text_field)
            } else {
                holder.itemBinding.edtQuantityBill.setBackgroundResource(R.drawable.bg_radius_4dp)
                val quantityNumber = holder.itemBinding.edtQuantityBill.text.toString().trim()
                if (quantityNumber.isEmpty() || quantityNumber == "0") {
                    holder.itemBinding.edtQuantityBill.setText("1")
                }
            }
        }
        holder.itemBinding.edtQuantityBill.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // In this mode both icons turn red only when the value is strictly between 1 and
                // `buyedTicket`, and nothing is reported. Text that is not numeric throws here,
                // outside any try.
                if (mIsNoTextChange) {
                    if (editable.toString().toInt() > 1 && (editable.toString()
                            .toInt() < releaseModel.buyedTicket.toString()
                            .toInt())
                    ) {
                        holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_red)
                        holder.itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_red)
                    }
                } else {
                    // The watcher removes itself before rewriting the text so its own `setText`
                    // does not call it again, and adds itself back once the clamping is done.
                    val data = holder.itemBinding.edtQuantityBill
                    val i = this

                    data.removeTextChangedListener(i)
                    val quantityActual = holder.itemBinding.edtQuantityBill.text.toString()

                    try {
                        // Clamping rules: empty text leaves the field empty, any value ≤ 1 becomes
                        // "1", and any value at or above the existing-ticket count becomes that
                        // count. For example, with "10" available, typing "25" yields "10", a red
                        // minus and a grey plus.
                        if (quantityActual == "") {
                            holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_grey)
                            holder.itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_red)
                        } else if (quantityActual.toInt() <= 1) {
                            holder.itemBinding.edtQuantityBill.setText("1")
                            holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_grey)
                            holder.itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_red)
                        } else if (quantityActual.toInt() >= holder.itemBinding.txtLoadTicketExist.text.toString().toInt()) {
                            holder.itemBinding.edtQuantityBill.setText(
                                holder.itemBinding.txtLoadTicketExist.text.toString()
                            )
                            holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_red)
                            holder.itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_grey)
                        } else if (quantityActual.toInt() > 1 && (quantityActual.toInt() < holder.itemBinding.txtLoadTicketExist.text.toString()
                                .toInt())
                        ) {
                            holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_red)
                            holder.itemBinding.imgPlus.setImageResource(R.drawable.ic_plus_red)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A rewrite can move the caret, so it is put back at the end of the text.
                    holder.itemBinding.edtQuantityBill.setSelection(holder.itemBinding.edtQuantityBill.text!!.length)
                    data.addTextChangedListener(i)
                    // Any value ≤ 1 is reported as "1", to match the clamp. Otherwise code 9
                    // carries the editable's trimmed text, which is an empty string when the field
                    // is empty.
                    if (quantityActual.isNotEmpty() && quantityActual.toInt() <= 1) {
                        click.invoke(9, holder.adapterPosition, null, null, "1", null)
                    } else {
                        click.invoke(
                            9, holder.adapterPosition, null, null,
                            editable.toString().trim(), null
                        )
                    }
                }
            }
        })
        // Flips the local `status`, swaps the icon, and sends code 5 when the item is on or code 6
        // when it is off.
        holder.itemBinding.imgStatus.setOnClickListener {
            status = !status
            if (status) {
                holder.itemBinding.imgStatus.setImageResource(R.drawable.ic_done_red)
                click.invoke(5, holder.adapterPosition, null, null, null, null)
            } else {
                holder.itemBinding.imgStatus.setImageResource(R.drawable.ic_done_not)
                click.invoke(6, holder.adapterPosition, null, null, null, null)
            }
        }
        // Delete uses the same one-second gate and sends code 10 with the live adapter position.
        holder.itemBinding.btnDelete.setOnClickListener {
            if (!UtilWindow.isClickEvent(1000L)) {
                return@setOnClickListener
            }
            click.invoke(10, holder.adapterPosition, null, null, null, null)
        }

        // The stored quantity is restored through `setText`, which runs the watcher above. A
        // stored value that is not numeric throws at `toInt`. Without a stored value, the field
        // shows "1".
        if (!releaseModel.quantity.isNullOrEmpty()) {
            holder.itemBinding.edtQuantityBill.setText(releaseModel.quantity)
            val quantity = holder.itemBinding.edtQuantityBill.text.toString().trim().toInt()
            if (quantity > 1) {
                holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_red)
            } else {
                holder.itemBinding.imgMinus.setImageResource(R.drawable.ic_div_grey)
            }
        } else {
            holder.itemBinding.edtQuantityBill.setText("1")
        }
        holder.itemBinding.edtPriceTicket.setText(releaseModel.priceTicket)
        holder.itemBinding.edtPriceTicket.hideIconClear(true)
        holder.itemBinding.edtTotalPrice.hideIconClear(true)
        holder.itemBinding.edtLicensePlate.hideIconClear(true)
        // The prefetch count is set to the total number of rows, not to the number of nested
        // items.
        val linearLayoutManager =
            LinearLayoutManager(holder.itemBinding.rcvAddInfoAdapter.context, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.initialPrefetchItemCount = paymentList.size
        // A new nested adapter is made on every bind. Its first callback maps the nested event
        // type to a code: 0 → 15 using the live position, with an out-of-range index caught; 1 →
        // 14; 2 → 16, with a QR expiry check for keys "14" to "16"; 3 → 19. Codes 14, 16 and 19
        // use the position from bind time.
        val itemBuyerdapter =
            ItemInfoBuyerdapter(
                paymentList[position],
                position,
                { itemEnter: Int?, enter: String?, adapterPositionItem: String? ->
                    when (itemEnter) {
                        0 -> {
                            try {
                                click.invoke(15, holder.adapterPosition, enter, adapterPositionItem, null, null)
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                        1 -> click.invoke(14, position, enter, adapterPositionItem, null, null)
                        2 -> {
                            when (enter) {
                                "14", "15", "16" -> {
                                    // For these keys the third value carries a QrCodeInfor as
                                    // JSON. Its end date is checked like the one in `bind`, except
                                    // that a null or empty date leaves the note as it is, and only
                                    // "isnull" hides it.
                                    val qrcodeData = Gson().fromJson(adapterPositionItem, QrCodeInfor::class.java)
                                    val endDateQrcode = qrcodeData.endDateQrcode
                                    if (!endDateQrcode.isNullOrEmpty() && endDateQrcode != "isnull") {
                                        if (endDateQrcode.toLong() < System.currentTimeMillis()) {
                                            holder.itemBinding.tvNoteQRCodeInvoiceExpired.visibility = View.VISIBLE
                                        } else {
                                            holder.itemBinding.tvNoteQRCodeInvoiceExpired.visibility = View.GONE
                                        }
                                    } else if (endDateQrcode == "isnull") {
                                        holder.itemBinding.tvNoteQRCodeInvoiceExpired.visibility = View.GONE
                                    }
                                }
                            }
                            click.invoke(16, position, enter, adapterPositionItem, null, null)
                        }
                        3 -> click.invoke(19, position, enter, adapterPositionItem, null, null)
                    }
                }
            ) { data: ReleaseModelV1, isChanged: Boolean ->
                changeData.invoke(data, position)
                // Forwards the changed model with the position from bind time, then records the
                // nested flag.
                checkChangeData = isChanged
            }
        holder.itemBinding.rcvAddInfoAdapter.layoutManager = linearLayoutManager
        holder.itemBinding.rcvAddInfoAdapter.adapter = itemBuyerdapter
        // Clears both fuel fields and sends code 17 with an empty quantity. Emptying the quantity
        // field also makes its watcher clear the total.
        holder.itemBinding.btnClearMoney.setOnClickListener {
            holder.itemBinding.edtTotalPrice.setText("")
            holder.itemBinding.edtQuantityPetro.setText("")
            click.invoke(17, holder.adapterPosition, null, "", null, null)
        }

        // This local flag is shared by this row's petro focus listener and petro watcher. It makes
        // the watcher report codes 17 and 18 only while the user is typing in the field, not when
        // the keypad writes a value into it.
        var hasFocus = false
        // Four columns lay out the 12 digit keys in three rows, and three columns lay out the 9
        // shortcut keys in three rows.
        val gridLayoutManagerKeyboardMoney = GridLayoutManager(holder.itemBinding.rcvKeyBoardMoney.context, 4)
        val gridLayoutManagerShortcut = GridLayoutManager(holder.itemBinding.rcvKeyBoardMoney.context, 3)

        // Each bind rebuilds the keypad for the mode shared by all rows, so a mode switched on one
        // card reaches the other cards only when they are bound again.
        if (currentTextBtnShortcut == "Phím tắt") {
            setupAdapter(holder, initMoney(), false, gridLayoutManagerKeyboardMoney, "Phím tắt", releaseModel)
            holder.itemBinding.btnShortcut.text = currentTextBtnShortcut
        } else if (currentTextBtnShortcut == "Bàn phím") {
            setupAdapter(holder, initShortcut(), false, gridLayoutManagerShortcut, "Bàn phím", releaseModel)
            holder.itemBinding.btnShortcut.text = currentTextBtnShortcut
        }
        // Done clears focus and hides the keyboard. The field's context must be an Activity, or
        // the cast throws.
        holder.itemBinding.edtPriceTicket.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.itemBinding.edtPriceTicket.clearFocus()
                UtilWindow.hideKeyboard(holder.itemBinding.edtPriceTicket.context as Activity)
                true
            } else {
                false
            }
        }
        holder.itemBinding.edtQuantityPetro.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                holder.itemBinding.edtQuantityPetro.clearFocus()
                UtilWindow.hideKeyboard(holder.itemBinding.edtQuantityPetro.context as Activity)
                true
            } else {
                false
            }
        }
        // The input filter exists only while the field has focus. On focus loss the filters are
        // cleared, so text the keypad writes after taking focus away is never filtered.
        holder.itemBinding.edtQuantityPetro.setOnFocusChangeListener { _, boolean ->
            hasFocus = boolean
            if (hasFocus) {
                holder.itemBinding.edtQuantityPetro.setBackgroundResource(R.drawable.bg_boder_focus_text_field)
                // The number of decimal places defaults to 3 when the item gives none. With 0
                // decimal places a comma cannot be typed.
                val decimalNumber = releaseModel.decimalNumber?.quantity?.toInt() ?: 3
                val custom = decimalNumber
                val regex = if (custom > 0) {
                    Regex("[0-9,]")
                } else {
                    Regex("[0-9]")
                }
                // The filter builds the text the edit would produce and rejects the edit (returns
                // "") if that text exceeds 15 characters, has more than `custom` digits after the
                // first comma, or inserts a character outside the regex. Returning null accepts
                // the edit. For example, with `custom` = 2, typing "5" after "12,34" gives 6 − 2 −
                // 1 = 3 decimals, which is more than 2, so the "5" is rejected.
                holder.itemBinding.edtQuantityPetro.filters =
                    arrayOf(InputFilter { s, _, _, dest, dstart, dend ->
                        val inputText =
                            dest?.subSequence(0, dstart).toString() + s + dest?.subSequence(dend, dest.length)
                        if (inputText.length > 15) return@InputFilter ""
                        val commaIndex = inputText.indexOf(',')
                        if (commaIndex != -1 && inputText.length - commaIndex - 1 > custom) {
                            return@InputFilter ""
                        }
                        for (i in s.indices) {
                            if (!regex.matches(s[i].toString())) return@InputFilter ""
                        }
                        return@InputFilter null
                    })
            } else {
                holder.itemBinding.edtQuantityPetro.filters = arrayOf()
                holder.itemBinding.edtQuantityPetro.setBackgroundResource(R.drawable.bg_radius_4dp)
            }
        }
        // Recomputes the total as quantity × unit price on every change. The price comes from
        // `releaseModel.priceTicket`, not from the price field, and a null or empty price counts
        // as 0.
        holder.itemBinding.edtQuantityPetro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val quantity = s.toString().trim()
                try {
                    if (quantity.isNotEmpty()) {
                        val priceTicketValue = if (releaseModel.priceTicket.isNullOrEmpty()) {
                            "0"
                        } else {
                            Utils.getClearDotMoney(releaseModel.priceTicket)
                        }
                        val totalValue = Utils.getClearDotMoney(quantity)
                        val total = totalValue.toDouble() * priceTicketValue.toDouble()
                        // `roundToLong` rounds halves up; for example, 1.5 × 33333 = 49999.5
                        // becomes 50000.
                        val roundedTotal = total.roundToLong()
                        val totalDisplayValue = Utils.getAddDotMoney(roundedTotal.toString())
                        if (hasFocus) {
                            holder.itemBinding.edtTotalPrice.setText(
                                Utils.getAddDotMoney(
                                    roundedTotal.toString()
                                )
                            )
                            // The quantity in code 17 is normalised by removing dots and turning
                            // the comma into a dot, so "1.234,5" is sent as "1234.5". Code 18
                            // follows with the formatted total.
                            click.invoke(
                                17,
                                position,
                                null,
                                s.toString().trim().replace(".", "").replace(",", "."),
                                null,
                                null
                            )
                            click.invoke(18, position, null, totalDisplayValue, null, null)
                        }
                    } else {
                        // An empty quantity empties the total but sends no callback.
                        holder.itemBinding.edtTotalPrice.setText("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.itemBinding.edtTotalPrice.hideIconClear(true)
            }

            override fun afterTextChanged(s: Editable?) {
                Log.d("TextWatcher", "Text changed to: $s")
            }
        })
        // The adjusted price takes 20% of `adjustRatio` percent off the amount after tax. For
        // example, 100000 with a ratio of 50 gives a discount of 100000 × 0.2 × 0.5 = 10000, so
        // the price becomes 90000. A value that cannot be parsed counts as 0.0.
        val priceNew = Utils.getClearDotMoney(releaseModel.billDetails?.totalMoneyAfterTax)
        var tachGiaValue = priceNew.toDoubleOrNull() ?: 0.0
        var percentAdjustRatio = releaseModel.billInfors.adjustRatio?.toDoubleOrNull() ?: 0.0
        val discountAmount = tachGiaValue * 0.2 * (percentAdjustRatio / 100)
        tachGiaValue -= discountAmount
        val formattedTachGia = Utils.formatNumber(tachGiaValue, 0)
        holder.itemBinding.tvTypeInvoice.text = " ${releaseModel.typeTicket}"
        // The discounted amount is shown only when `adjustRatio` is non-empty; otherwise the raw
        // `priceTicket` is shown, and the label set below follows the same test.
        var tachGia = releaseModel.billInfors.adjustRatio.let {
            if (!it.isNullOrEmpty()) {
                Utils.getAddDotMoney(formattedTachGia)
            } else {
                releaseModel.priceTicket
            }
        }
        // The string always ends in "VNĐ", so the last three characters are exactly the unit that
        // the two spans shrink to 0.95 size and set in Roboto Normal.
        tachGia = " $tachGia VNĐ"

        val spannableString = SpannableString(tachGia)
        val relativeSize = RelativeSizeSpan(0.95f)
        spannableString.setSpan(
            relativeSize,
            tachGia.length - 3,
            tachGia.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val typeface = Typefaces.getTypefaceRobotoNormal(context)
        spannableString.setSpan(
            typeface?.let { CustomTypefaceSpan(it) },
            tachGia.length - 3,
            tachGia.length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        holder.itemBinding.tvUnitPrice.text = spannableString
        holder.itemBinding.txtLoadTicketExist.text = releaseModel.existTicket.toString()
        holder.itemBinding.txtLoadTicketBuy.text = releaseModel.buyedTicket.toString()
        val adjustRatio = releaseModel.billInfors.adjustRatio
        holder.itemBinding.tvUnitPriceLabel.text = if (!adjustRatio.isNullOrEmpty()) {
            context.getString(R.string.gia_sau_giam_v2)
        } else {
            context.getString(R.string.unit_price_v3)
        }
        // Moves focus to the root first so the petro field's filters are dropped, then switches
        // the shared mode and rebuilds this card's keypad with the matching keys and grid.
        holder.itemBinding.btnShortcut.setOnClickListener {
            holder.itemBinding.root.requestFocus()
            if (currentTextBtnShortcut == "Bàn phím") {
                holder.itemBinding.btnShortcut.text = "Phím tắt"
                currentTextBtnShortcut = "Phím tắt"
                setupAdapter(holder, initMoney(), false, gridLayoutManagerKeyboardMoney, "Phím tắt", releaseModel)
            } else {
                holder.itemBinding.btnShortcut.text = "Bàn phím"
                currentTextBtnShortcut = "Bàn phím"
                setupAdapter(holder, initShortcut(), false, gridLayoutManagerShortcut, "Bàn phím", releaseModel)
            }
        }
    }

    /**
     * A member extension, so it can be called only with this adapter in scope.
     */
    fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds the keypad adapter for one card. In the shown calls `hasFocus` is always false, so
     * every accepted key also recomputes the fuel quantity and sends code 17 before code 18.
     */
    private fun setupAdapter(
        holder: ViewHolder,
        adapterData: List<Keyboard>,
        hasFocus: Boolean,
        gridLayoutManager: GridLayoutManager,
        buttonText: String,
        releaseModel: ReleaseModelV1
    ) {
        // Kept between taps by the closure and reset whenever the keypad is rebuilt. When the key
        // type ("keyboard" or "shortcut") differs from the last tap, the total is cleared first.
        var currentCheckKeyboard = ""
        itemMoneyAdapter = KeyboardMoneyAdapter(adapterData) { valueKeyboard: String, checkKeyboard: String ->
            var value = valueKeyboard
            // Taking focus off the petro field sets the bind-time flag `hasFocus` to false, so
            // that field's watcher does not report again when the keypad writes the quantity.
            holder.itemBinding.edtQuantityPetro.removeFocus()
            holder.itemBinding.root.requestFocus()
            if (checkKeyboard != currentCheckKeyboard) {
                currentCheckKeyboard = checkKeyboard
                holder.itemBinding.edtTotalPrice.text?.clear()
            }
            val data = holder.itemBinding.edtTotalPrice.text.toString()
            // In "Phím tắt" mode each key is appended to the current total, for example "12" then
            // "000" gives "12000". In "Bàn phím" mode a shortcut replaces the total with its
            // amount.
            when (buttonText) {
                "Phím tắt" -> {
                    value = data + valueKeyboard
                }
                "Bàn phím" -> {
                    value = valueKeyboard
                }
                else -> {
                    value = data
                }
            }
            val valueClear = Utils.getClearDotMoney(value)
            val valmoney = Utils.getAddDotMoney(valueClear)
            val money = holder.itemBinding.edtPriceTicket.text.toString()
            val priceMoneyClear = if (money.isNotEmpty()) {
                Utils.getClearDotMoney(money)
            } else {
                "0"
            }
            // A tap that would make the formatted total longer than 15 characters is ignored
            // completely.
            if (valmoney.length <= 15) {
                holder.itemBinding.edtTotalPrice.setText(valmoney)
                // The unit price comes from the price field, and when it is 0 the quantity is 0
                // rather than a division by zero.
                val totalQuantity = if (priceMoneyClear.toDouble() == 0.0) {
                    0.0
                } else {
                    valueClear.toDouble() / priceMoneyClear.toDouble()
                }
                if (!hasFocus) {
                    val totalNumber: String = if (totalQuantity == 0.0) {
                        holder.itemBinding.edtQuantityPetro.setText("0")
                        ""
                    } else {
                        val decimalNumber = releaseModel.decimalNumber?.quantity?.toInt() ?: 3
                        // The quantity is formatted to the item's number of decimals. In a locale
                        // that writes "." as the decimal point, trailing zeros are then removed,
                        // the decimal point becomes a comma, and dots are put in as thousands
                        // separators before the comma. For example, 100000 / 30000 → "3.333" →
                        // "3,333", 2.000 → "2", and 1234.5 → "1.234,5".
                        val totalQuantityFormatted = String.format("%." + decimalNumber + "f", totalQuantity)
                        totalQuantityFormatted.replace("\\.?0*\$".toRegex(), "")
                            .replace(".", ",")
                            .replace("(\\d)(?=(\\d{3})+,)".toRegex(), "$1.")
                            .let {
                                if (it.endsWith(",")) it.replace(",", "") else it
                            }
                            .let {
                                if (it.isEmpty()) {
                                    holder.itemBinding.edtQuantityPetro.setText("0")
                                } else {
                                    holder.itemBinding.edtQuantityPetro.setText(it)
                                }
                                it
                            }
                    }
                    // Code 17 carries the quantity normalised with a dot as the decimal point; it
                    // is empty when the quantity is 0.
                    click.invoke(
                        17,
                        holder.adapterPosition,
                        null,
                        totalNumber.trim().replace(".", "").replace(",", "."),
                        null,
                        null
                    )
                }
                click.invoke(18, holder.adapterPosition, null, valmoney, null, null)
                holder.itemBinding.edtTotalPrice.hideIconClear(true)
            }
        }
        holder.itemBinding.rcvKeyBoardMoney.layoutManager = gridLayoutManager
        holder.itemBinding.rcvKeyBoardMoney.adapter = itemMoneyAdapter
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    /**
     * Sets the quantity watcher's mode for all rows; the next focus on the price or quantity field
     * turns it back off.
     */
    fun setIsRemoveTextChanged(isNoTextChange: Boolean) {
        this.mIsNoTextChange = isNoTextChange
    }

    /**
     * The twelve digit keys all have the type "keyboard", so switching to them from shortcuts
     * clears the total on the first tap.
     */
    private fun initMoney(): List<Keyboard> {
        return mutableListOf(
            Keyboard("1", "1", "keyboard"),
            Keyboard("2", "2", "keyboard"),
            Keyboard("3", "3", "keyboard"),
            Keyboard("4", "4", "keyboard"),
            Keyboard("5", "5", "keyboard"),
            Keyboard("6", "6", "keyboard"),
            Keyboard("7", "7", "keyboard"),
            Keyboard("8", "8", "keyboard"),
            Keyboard("9", "9", "keyboard"),
            Keyboard("0", "0", "keyboard"),
            Keyboard("00", "00", "keyboard"),
            Keyboard("000", "000", "keyboard")
        )
    }

    /**
     * The shortcut keys have the type "shortcut", which differs from the digit keys' type, so the
     * first tap after switching clears the total.
     */
    private fun initShortcut(): List<Keyboard> {
        // Phím tắt P1..P9 ứng với mệnh giá 10000..90000
        return mutableListOf(
            Keyboard("P1", "10000", "shortcut"),
            Keyboard("P2", "20000", "shortcut"),
            Keyboard("P3", "30000", "shortcut"),
            Keyboard("P4", "40000", "shortcut"),
            Keyboard("P5", "50000", "shortcut"),
            Keyboard("P6", "60000", "shortcut"),
            Keyboard("P7", "70000", "shortcut"),
            Keyboard("P8", "80000", "shortcut"),
            Keyboard("P9", "90000", "shortcut")
        )
    }

}
