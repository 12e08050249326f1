/*
 * Shows one editable field of a ticket print template: a title, its value, a text size, bold,
 * italic and alignment toggles, and a show-on-print checkbox. setData copies an ItemPreviewModel
 * into observable fields that the inflated data-binding layout reads. The click methods, called
 * from the layout through the presenter variable, change those fields, write the new state back
 * into the same model object and then hand that model to the listener set by listenerChange. Until
 * setData has run there is no model, so clicks update only the view state and no callback fires.
 */
package com.galvedex.printer.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.galvedex.printer.R
import com.galvedex.printer.databinding.ItemDesignTicketBinding
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils

@BindingMethods(BindingMethod(type = ItemDesignTicket::class, attribute = "app:setText", method = "setText"))
class ItemDesignTicket @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    originalTemplateCode: String,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only when the context is an AppCompatActivity; in any other context clickTextSize fails
     * with an uninitialized-property error when it shows the picker.
     */
    private lateinit var fragmentManager: FragmentManager
    var title = ObservableField<String>()
    var value = ObservableField<String>()

    /**
     * Held as a string for display; the picker and setData convert it to and from numbers.
     */
    var textSize = ObservableField<String>()
    /**
     * Custom JVM getter names keep these getters from clashing with View.getLeft() and
     * View.getRight(), which already exist on LinearLayout.
     */
    @get:JvmName("getLeft_2") var left = ObservableBoolean()
    var center = ObservableBoolean()
    @get:JvmName("getRight_2") var right = ObservableBoolean()
    var bold = ObservableBoolean()
    var italic = ObservableBoolean()
    private var listenClick: ListenerClick? = null
    private var itemPreviewModel: ItemPreviewModel? = null

    // Text sizes offered in the size picker, keyed by numeric size
    private val linkHMapTextSize = LinkedHashMap<Int, BottomSheetModel>()
    /**
     * The binding is inflated with attachToRoot true, so the layout becomes this view's child.
     */
    var mBinding: ItemDesignTicketBinding

    init {
        // Binding the presenter lets the layout read the observable fields and call the click
        // methods.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_design_ticket, this, true)
        mBinding.presenter = this
        if (context is AppCompatActivity) {
            fragmentManager = context.supportFragmentManager
        }
        // LinkedHashMap keeps insertion order, so the picker lists sizes 5 through 20 in ascending
        // order and a key's index equals its row, for example key 12 at index 7.
        linkHMapTextSize[5] = BottomSheetModel("5")
        linkHMapTextSize[6] = BottomSheetModel("6")
        linkHMapTextSize[7] = BottomSheetModel("7")
        linkHMapTextSize[8] = BottomSheetModel("8")
        linkHMapTextSize[9] = BottomSheetModel("9")
        linkHMapTextSize[10] = BottomSheetModel("10")
        linkHMapTextSize[11] = BottomSheetModel("11")
        linkHMapTextSize[12] = BottomSheetModel("12")
        linkHMapTextSize[13] = BottomSheetModel("13")
        linkHMapTextSize[14] = BottomSheetModel("14")
        linkHMapTextSize[15] = BottomSheetModel("15")
        linkHMapTextSize[16] = BottomSheetModel("16")
        linkHMapTextSize[17] = BottomSheetModel("17")
        linkHMapTextSize[18] = BottomSheetModel("18")
        linkHMapTextSize[19] = BottomSheetModel("19")
        linkHMapTextSize[20] = BottomSheetModel("20")
    }

    /**
     * valueText, textSize, typeFace and gravity must be non-null or the !! casts throw. textSize
     * is truncated by toInt, so 12.7 shows as 12. The checkbox is applied only when the model has
     * one.
     */
    fun setData(itemPreviewModel: ItemPreviewModel, originalTemplateCode: String) {
        this.itemPreviewModel = itemPreviewModel
        setTitle(itemPreviewModel.key, originalTemplateCode)
        setValue(itemPreviewModel.valueText!!)
        setTextSize(itemPreviewModel.textSize!!.toInt())
        setTypeFace(itemPreviewModel.typeFace!!)
        setAlign(itemPreviewModel.gravity!!)
        itemPreviewModel.checkbox?.let { setCheckShowPrint(it, itemPreviewModel.key) }
        requestLayout()
    }

    /**
     * An unknown key gives an empty title. The views hidden here are only ever set to GONE in this
     * class, never shown again, so reusing the view for another key keeps them hidden.
     */
    private fun setTitle(key: String, originalTemplateCode: String) {
        val title = when (key) {
            "SecretNumber" -> {
                resources.getString(R.string.secret_number)
            }
            "NameOfBill" -> {
                resources.getString(R.string.name_of_bill)
            }
            "DatePrintBill" -> {
                resources.getString(R.string.ngay_lap)
            }
            "Merchandise" -> {
                resources.getString(R.string.hang_hoa)
            }
            "Price" -> {
                resources.getString(R.string.gia_ve)
            }
            "Unit" -> {
                mBinding.imgLeft.visibility = View.GONE
                mBinding.imgCenter.visibility = View.GONE
                mBinding.imgRight.visibility = View.GONE
                resources.getString(R.string.don_vi_tinh)
            }
            "AddInformation" -> {
                resources.getString(R.string.thong_tin_bo_sung)
            }
            "NameCustomer" -> {
                resources.getString(R.string.ten_nguoi_mua)
            }
            "AddressCustomer" -> {
                resources.getString(R.string.dia_chi)
            }
            "TaxCodeCustomer" -> {
                resources.getString(R.string.ma_so_thue)
            }
            "BUYER_CODE" -> {
                resources.getString(R.string.ma_nguoi_mua)
            }
            "PHONE_NUMBER_BUYER" -> {
                resources.getString(R.string.so_dien_thoai)
            }
            "NotePrice" -> {
                resources.getString(R.string.thue)
            }
            "NameCompany" -> {
                resources.getString(R.string.ten_cong_ty)
            }
            "AddressCompany" -> {
                resources.getString(R.string.dia_chi)
            }
            "TaxCode" -> {
                resources.getString(R.string.ma_so_thue)
            }
            "CompanyPhoneNumber" -> {
                resources.getString(R.string.sdt)
            }
            "EstablishmentTime" -> {
                // The alignment images and the checkbox are hidden only when
                // Utils.checkTypeTicket3 returns 8 for this template code.
                if (Utils.checkTypeTicket3(originalTemplateCode) == 8) {
                    mBinding.imgLeft.visibility = View.GONE
                    mBinding.imgCenter.visibility = View.GONE
                    mBinding.imgRight.visibility = View.GONE
                    mBinding.cbShowPrint.visibility = View.GONE
                }
                resources.getString(R.string.gio_lap)
            }
            "CodeMerchandise" -> {
                resources.getString(R.string.ma_hang_hoa)
            }
            "ComboTypeBill" -> {
                resources.getString(R.string.combo_type_bill)
            }
            "Supplier" -> {
                resources.getString(R.string.supplier)
            }
            "LookupLink" -> {
                resources.getString(R.string.lookup_link)
            }
            "quantityPetro" -> {
                "Số lượng"
            }
            "legalNamePetro" -> {
                resources.getString(R.string.unit_name)
            }
            else -> ""
        }
        this.title.set(title)
    }

    /**
     * Only CENTER_HORIZONTAL, END and START are matched; any other gravity leaves all three flags
     * as they were.
     */
    private fun setAlign(gravity: Int) {
        when (gravity) {
            Gravity.CENTER_HORIZONTAL -> {
                setCenter(true)
            }
            Gravity.END -> {
                setRight(true)
            }
            Gravity.START -> {
                setLeft(true)
            }
        }
    }

    /**
     * Values other than NOTSHOWPRINT and SHOWPRINT leave both the checkbox and the model
     * unchanged.
     */
    private fun setCheckShowPrint(checkShowPrint: Int, key: String) {
        when (checkShowPrint) {
            SetupViewPrintPage.NOTSHOWPRINT -> {
                mBinding.cbShowPrint.isChecked = false
                itemPreviewModel?.checkbox = SetupViewPrintPage.NOTSHOWPRINT
            }
            SetupViewPrintPage.SHOWPRINT -> {
                mBinding.cbShowPrint.isChecked = true
                itemPreviewModel?.checkbox = SetupViewPrintPage.SHOWPRINT
            }
        }
        // For these keys the checkbox is hidden whatever its checked state.
        if (listOf("NameOfBill", "Merchandise", "CodeMerchandise", "Price", "Unit", "NotePrice").contains(key))
            mBinding.cbShowPrint.visibility = View.GONE
    }

    /**
     * An unrecognized typeface string leaves bold and italic as they were.
     */
    private fun setTypeFace(typeFace: String) {
        when (typeFace) {
            "SERIF" -> {
                setBold(false)
                setItalic(false)
            }
            "SERIF_BOLD" -> {
                setBold(true)
                setItalic(false)
            }
            "SERIF_ITALIC" -> {
                setBold(false)
                setItalic(true)
            }
            "SERIF_BOLD_ITALIC" -> {
                setBold(true)
                setItalic(true)
            }
        }
    }

    fun setValue(value: String) {
        this.value.set(value)
    }

    private fun setTextSize(textSize: Int) {
        this.textSize.set(textSize.toString())
    }

    private fun setBold(bold: Boolean) {
        this.bold.set(bold)
    }

    private fun setItalic(italic: Boolean) {
        this.italic.set(italic)
    }

    /**
     * This and the two setters below keep at most one alignment flag true. Passing false clears
     * only that flag, so toggling off the active alignment leaves none selected.
     */
    private fun setLeft(left: Boolean) {
        this.left.set(left)
        if (left) {
            this.center.set(false)
            this.right.set(false)
        }
    }

    private fun setCenter(center: Boolean) {
        this.center.set(center)
        if (center) {
            this.left.set(false)
            this.right.set(false)
        }
    }

    private fun setRight(right: Boolean) {
        this.right.set(right)
        if (right) {
            this.left.set(false)
            this.center.set(false)
        }
    }

    /**
     * Each click handler does nothing unless UtilWindow.isClickEvent(500) returns true.
     */
    fun clickTextSize() {
        if (!UtilWindow.isClickEvent(500)) return
        val listApplication: MutableList<BottomSheetModel> = ArrayList(linkHMapTextSize.values)
        val titleAB = resources.getString(R.string.kich_thuoc_chu)
        // indexOf gives -1 when the current size is not a key from 5 to 20. A non-numeric textSize
        // string would throw here.
        val position: Int = linkHMapTextSize.keys.indexOf(textSize.get()?.toInt())
        // The chosen name, for example "14", is stored as the displayed size and as 14.0f in the
        // model before the listener is told.
        val pickerUiListener = BottomSheetPickerUIFragment.PickerUiListener { model: BottomSheetModel, pos: Int ->
            textSize.set(model.name)
            itemPreviewModel?.textSize = textSize.get()?.toFloat()
            callbackData()
        }
        val textSizeFragment = BottomSheetPickerUIFragment(
            listApplication,
            titleAB,
            position,
            pickerUiListener
        )
        textSizeFragment.show(fragmentManager, "dialogChooseSize")
    }

    fun clickTextBold() {
        if (!UtilWindow.isClickEvent(500)) return
        // Bold and italic are combined into one typeface string so the model keeps the same form
        // that setTypeFace reads.
        setBold(!bold.get())
        itemPreviewModel?.typeFace = getTypeFace()
        callbackData()
    }

    fun clickTextItalic() {
        if (!UtilWindow.isClickEvent(500)) return
        setItalic(!italic.get())
        itemPreviewModel?.typeFace = getTypeFace()
        callbackData()
    }

    fun clickLeft() {
        if (!UtilWindow.isClickEvent(500)) return
        // Example: with left on, clicking left clears all three flags, and getAlign then saves
        // CENTER_HORIZONTAL even though no center flag is set.
        setLeft(!left.get())
        itemPreviewModel?.gravity = getAlign()
        callbackData()
    }

    fun clickCenter() {
        if (!UtilWindow.isClickEvent(500)) return
        setCenter(!center.get())
        itemPreviewModel?.gravity = getAlign()
        callbackData()
    }

    fun clickRight() {
        if (!UtilWindow.isClickEvent(500)) return
        setRight(!right.get())
        itemPreviewModel?.gravity = getAlign()
        callbackData()
    }

    /**
     * This reads the checkbox state as it is when the click handler runs and maps it to SHOWPRINT
     * or NOTSHOWPRINT. It does nothing when no model is set.
     */
    fun clickCheckShowPrint() {
        if (!UtilWindow.isClickEvent(500)) return
        itemPreviewModel?.let {
            if (mBinding.cbShowPrint.isChecked) {
                it.checkbox = SetupViewPrintPage.SHOWPRINT
            } else if (!mBinding.cbShowPrint.isChecked) {
                it.checkbox = SetupViewPrintPage.NOTSHOWPRINT
            }
            callbackData()
        }
    }

    /**
     * This is the inverse of setTypeFace. For example, bold true and italic false gives
     * "SERIF_BOLD".
     */
    private fun getTypeFace(): String {
        return if (bold.get() && italic.get()) {
            "SERIF_BOLD_ITALIC"
        } else if (bold.get()) {
            "SERIF_BOLD"
        } else if (italic.get()) {
            "SERIF_ITALIC"
        } else {
            "SERIF"
        }
    }

    /**
     * Left takes priority over right, and any other state, including no flag set, falls back to
     * CENTER_HORIZONTAL.
     */
    private fun getAlign(): Int {
        return if (left.get()) {
            Gravity.START
        } else if (right.get()) {
            Gravity.END
        } else {
            Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * The listener fires only when both a listener and a model are present, and it receives the
     * same model object that was edited.
     */
    private fun callbackData() {
        listenClick?.let {
            itemPreviewModel?.let { it1 -> it.callBack(it1) }
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun listenerChange(listenerChangeData: ListenerClick) {
        this.listenClick = listenerChangeData
    }

    /**
     * Called after each edit with the updated model.
     */
    interface ListenerClick {
        fun callBack(itemPreviewModel: ItemPreviewModel)
    }
}
