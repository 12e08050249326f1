package com.galvedex.printer.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import com.galvedex.printer.ui.adapter.ItemInfoBuyerdapter.EdittextViewHolder
import com.galvedex.printer.ui.home.release.ItemInReleaseAdapterModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemInfoBuyerdapterTextWatcher(
    private val edittextHolder: EdittextViewHolder,
    private val tag: Int,
    private val textValue: Ref.ObjectRef<String>,
    private val data: ItemInReleaseAdapterModel,
    private val adapter: ItemInfoBuyerdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Fires on every edit, including the programmatic setText calls below, which is why this
     * listener is detached around them.
     */
    override fun afterTextChanged(s: Editable?) {
        if (edittextHolder.itemEdittextBinding.edtInfo.hasFocus() && edittextHolder.itemEdittextBinding.edtInfo.tag == tag) {
            // Xử lý emit giá trị trước khi debounce
            textValue.element = s.toString().trim()

            when (data.key) {
                "16" -> {
                    if (textValue.element == "0") {
                        // Replacing "0" with "1" keeps the valid-days field at 1 or more.
                        edittextHolder.itemEdittextBinding.edtInfo.removeTextChangedListener(this) // Ngăn gọi lại
                        textValue.element = "1"
                        edittextHolder.itemEdittextBinding.edtInfo.setText(textValue.element)
                        // setText moves the cursor to the start, so it is put back at the end.
                        edittextHolder.itemEdittextBinding.edtInfo.setSelection(textValue.element.length) // Đưa con trỏ về cuối
                        edittextHolder.itemEdittextBinding.edtInfo.addTextChangedListener(this)
                    }
                }

                "13" -> {
                    // The text is always rewritten here, even when unchanged, clamping the count
                    // to 1..99. Example: "150" becomes "99".
                    edittextHolder.itemEdittextBinding.edtInfo.removeTextChangedListener(this) // Ngăn gọi lại
                    if (textValue.element == "0") {
                        textValue.element = "1"
                    } else if (textValue.element.isNotEmpty() && textValue.element.toInt() > 99) {
                        textValue.element = "99"
                    }
                    adapter.releaseModelV1.qrCodeInfor?.totalQrcode = textValue.element
                    edittextHolder.itemEdittextBinding.edtInfo.setText(textValue.element)
                    edittextHolder.itemEdittextBinding.edtInfo.setSelection(textValue.element.length) // Đưa con trỏ về cuối
                    edittextHolder.itemEdittextBinding.edtInfo.addTextChangedListener(this)
                }

                else -> {
                    // Sends the untrimmed text right away; the debounced emit later sends it again
                    // trimmed.
                    val value = edittextHolder.itemEdittextBinding.edtInfo.getText()?.toString().takeIf { !it.isNullOrEmpty() } ?: "isnull"
                    adapter.textChange.invoke(data.typeObject, data.key, value)
                }
            }
        }
        if (!edittextHolder.itemEdittextBinding.edtInfo.hasFocus()) {
            edittextHolder.itemEdittextBinding.edtInfo.hideIconClear(true)
        }
        // Each edit launches its own delayed emit. The field is read after the delay, so the
        // latest text is sent rather than the text at the time of this keystroke.
        GlobalScope.launch {
            delay(500) // thời gian debounce 500ms
            adapter.debouncer.emit(edittextHolder.itemEdittextBinding.edtInfo.getText()?.toString().takeIf { !it.isNullOrEmpty() } ?: "isnull")
        }
    }
}
