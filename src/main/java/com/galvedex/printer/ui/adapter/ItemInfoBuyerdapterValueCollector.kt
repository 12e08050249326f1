package com.galvedex.printer.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.ui.adapter.ItemInfoBuyerdapter.EdittextViewHolder
import com.galvedex.printer.ui.home.release.ItemInReleaseAdapterModel
import com.galvedex.printer.utils.UtilRegex
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ItemInfoBuyerdapterValueCollector(
    private val edittextHolder: EdittextViewHolder,
    private val tag: Int,
    private val textValue: Ref.ObjectRef<String>,
    private val data: ItemInReleaseAdapterModel,
    private val adapter: ItemInfoBuyerdapter,
    private val holder: RecyclerView.ViewHolder
) : FlowCollector<String> {
    /**
     * Runs on the main thread because every branch touches views or calls adapter callbacks and
     * notifyItemChanged.
     */
    override suspend fun emit(value: String) {
        withContext(Dispatchers.Main) {
            // Xử lý emit giá trị sau khi debounce
            if (edittextHolder.itemEdittextBinding.edtInfo.hasFocus() && edittextHolder.itemEdittextBinding.edtInfo.tag == tag) {
                // An empty field arrives here as "isnull", not as an empty string, so trimming
                // keeps that marker.
                textValue.element = value.trim()
                when (data.key) {
                    "8" -> {
                        if (textValue.element.isEmpty()) {
                            adapter.textChange.invoke(data.typeObject, data.key, "isnull")
                        } else {
                            adapter.textChange.invoke(data.typeObject, data.key, textValue.element)
                        }
                        // Validation runs on every emit, including the "isnull" marker, so the
                        // error state is recomputed each time.
                        if (!UtilRegex.validateEmail(textValue.element)) {
                            edittextHolder.itemEdittextBinding.edtInfo.setErrorInput(true)
                            edittextHolder.itemEdittextBinding.edtInfo.focusError(true)
                            edittextHolder.itemEdittextBinding.tvEmailInvalidateRelease.visibility =
                                View.VISIBLE
                        } else {
                            edittextHolder.itemEdittextBinding.edtInfo.setErrorInput(false)
                            edittextHolder.itemEdittextBinding.edtInfo.focusing()
                            edittextHolder.itemEdittextBinding.tvEmailInvalidateRelease.visibility =
                                View.GONE
                        }
                    }

                    "13" -> {
                        // Sends the serialized QR info held by the adapter, not the typed text.
                        // The count itself was stored in totalQrcode by the text watcher.
                        try {
                            adapter.textChange.invoke(
                                data.typeObject,
                                data.key,
                                adapter.valueTextChangeQr
                            )
                        } catch (e: Exception) {
                            e.toString()
                        }
                    }

                    "16" -> {
                        // Nhìn vào time chọn để cộng số ngày hết hạn để tạo endDateQrcode
                        adapter.calendarExpiryDateQR!!.set(
                            adapter.calendarStartTimeQR!!.get(Calendar.YEAR),
                            adapter.calendarStartTimeQR!!.get(Calendar.MONTH),
                            adapter.calendarStartTimeQR!!.get(Calendar.DAY_OF_MONTH),
                            adapter.calendarStartTimeQR!!.get(Calendar.HOUR_OF_DAY),
                            adapter.calendarStartTimeQR!!.get(Calendar.MINUTE)
                        )
                        // Valid days
                        if (textValue.element.isNotEmpty() && textValue.element != "isnull") {
                            // Only 1..99 days clears the error. The end date below is still
                            // computed for out-of-range values.
                            if (textValue.element != "0" && textValue.element.toInt() <= 99) {
                                edittextHolder.itemEdittextBinding.edtInfo.setErrorInput(false)
                                edittextHolder.itemEdittextBinding.tvNoteNumberValidDays.visibility =
                                    View.GONE
                            } else {
                                edittextHolder.itemEdittextBinding.edtInfo.setErrorInput(true)
                                edittextHolder.itemEdittextBinding.tvNoteNumberValidDays.visibility =
                                    View.VISIBLE
                            }

                            adapter.releaseModelV1.qrCodeInfor?.endDateQrcode =
                                adapter.calendarExpiryDateQR!!.timeInMillis.toString()
                            // Example: start 10 Mar 09:30 and text "5" give 15 Mar 09:30, stored
                            // as epoch millis. Seconds are not reset by set(), so they carry over
                            // from earlier use of this calendar.
                            adapter.calendarExpiryDateQR!!.add(Calendar.DATE, textValue.element.toInt())
                            adapter.releaseModelV1.qrCodeInfor?.endDateQrcode =
                                adapter.calendarExpiryDateQR!!.timeInMillis.toString()
                        } else {
                            // The end date becomes "isnull" while the calendar still moves one day
                            // past the start.
                            adapter.releaseModelV1.qrCodeInfor?.endDateQrcode = "isnull"
                            adapter.calendarExpiryDateQR!!.add(Calendar.DATE, 1)
                            edittextHolder.itemEdittextBinding.tvNoteNumberValidDays.visibility =
                                View.GONE
                        }
                        // Re-serializes the whole QR info so the new end date reaches the same
                        // callback that key "13" sends.
                        adapter.valueTextChangeQr = adapter.gson.toJson(
                            adapter.releaseModelV1.qrCodeInfor,
                            QrCodeInfor::class.java
                        )
                        // Update Loại Qrcode
                        adapter.textChange.invoke(
                            data.typeObject,
                            data.key,
                            adapter.valueTextChangeQr
                        )
                        // Refreshes the row with key "15" so it reflects the recomputed dates.
                        adapter.notifyItemChanged(
                            adapter.getPositionKey(
                                adapter.listItem,
                                "15"
                            )
                        )
                    }

                    else -> {
                        if (textValue.element.isEmpty()) {
                            adapter.textChange.invoke(data.typeObject, data.key, "isnull")
                        } else {
                            adapter.textChange.invoke(data.typeObject, data.key, textValue.element)
                        }
                    }
                }
            }
            // This check runs independently of the edtInfo branch above.
            if (edittextHolder.itemEdittextBinding.edtTaxCode.hasFocus() && edittextHolder.itemEdittextBinding.edtTaxCode.tag == tag) {
                textValue.element = value.trim()
                if (textValue.element.isEmpty()) {
                    adapter.textChange.invoke(data.typeObject, data.key, "isnull")
                    edittextHolder.itemEdittextBinding.imgClean.visibility = View.GONE
                } else {
                    adapter.textChange.invoke(data.typeObject, data.key, textValue.element)
                }
            } else {
                // When the tax field is unfocused, a filled field has no drawable. An empty one
                // shows the search icon.
                edittextHolder.itemEdittextBinding.imgClean.visibility = View.GONE
                if (edittextHolder.itemEdittextBinding.edtTaxCode.text.isNotEmpty()) {
                    edittextHolder.itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    // setPadding takes raw pixels. The wider end padding keeps text clear of the
                    // area used when the field has content.
                    edittextHolder.itemEdittextBinding.edtTaxCode.setPadding(
                        16, // padding trái (start)
                        0, // padding trên (top)
                        64, // padding phải (end)
                        0  // padding dưới (bottom)
                    )
                } else {
                    edittextHolder.itemEdittextBinding.edtTaxCode.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            (holder as EdittextViewHolder).itemEdittextBinding.root.context,
                            com.galvedex.printer.R.drawable.ic_search_red
                        ),
                        null
                    )
                    edittextHolder.itemEdittextBinding.edtTaxCode.setPadding(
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
