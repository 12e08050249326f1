/*
 * Renders a print-page preview as a RecyclerView list built from an ordered map of
 * ItemPreviewModel entries, where each entry becomes one row. getItemViewType and onBindViewHolder
 * both route a fixed set of QR, logo and config keys to an image holder and every other key to a
 * text holder. Some text rows are drawn by merging two or three map entries into one styled line,
 * while the rows they draw from are collapsed to zero height. setData must run first, because it
 * supplies the map, the display mode and the template code that binding reads; the setDataX
 * methods then replace single entries and refresh one row.
 */
package com.galvedex.printer.ui.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.databinding.ItemImageViewAdapterBinding
import com.galvedex.printer.databinding.ItemTextViewAdapterBinding
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.Typefaces
import com.galvedex.printer.utils.UtilBitmap
import com.galvedex.printer.utils.Utils
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.math.roundToInt

class PreviewAdapter @Inject constructor(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Insertion order of this LinkedHashMap is the row order, so adapter position N is the Nth
     * key; null means an empty list.
     */
    var listItem: LinkedHashMap<String, ItemPreviewModel>? = null
    /**
     * lateinit: binding any row before setData throws UninitializedPropertyAccessException.
     */
    lateinit var mode : SetupViewPrintPage.PAGE57MM.DisplayMode

    /**
     * Passed to Utils.checkTypeTicket3; a result of 8 switches which date/time rows are merged and
     * which are collapsed.
     */
    var originalTemplateCode: String = ""

    fun setData(
        listItem: LinkedHashMap<String, ItemPreviewModel>,
        mode : SetupViewPrintPage.PAGE57MM.DisplayMode,
        originalTemplateCode: String? = null
    ) {
        this.listItem = listItem
        this.mode = mode
        // A null argument keeps the previous template code, so a later call can swap the items and
        // mode without resetting the template.
        if (originalTemplateCode != null) {
            this.originalTemplateCode = originalTemplateCode
        }
    }

    /**
     * Does nothing when no data is loaded; the !!-based setters below instead throw in that case.
     */
    fun setDataWithKey(key :String ,itemPreviewModel : ItemPreviewModel) {
        if (listItem.isNullOrEmpty()) return
        // put on an existing key replaces the value but keeps its position, so the row index found
        // next is unchanged.
        listItem?.put(key,itemPreviewModel)
        val positionItem = listItem?.keys?.indexOf(key) ?: return
        notifyItemChanged(positionItem)
    }

    /**
     * Stores the entry under the given key but refreshes the ReleaseTime row, because in template
     * type 8 that row's text is built from other entries.
     */
    fun setDataReleaseTime(key :String ,itemPreviewModel : ItemPreviewModel) {
        if (listItem.isNullOrEmpty()) return
        listItem?.put(key,itemPreviewModel)
        // keys.indexOf is a linear walk over insertion order.
        val positionItem = listItem?.keys?.indexOf("ReleaseTime") ?: return
        notifyItemChanged(positionItem)
    }

    /**
     * Refreshes ComboPriceBill rather than the key's own row, since that combined line is rendered
     * from the Price and Unit entries; requires setData to have run.
     */
    fun setDataComboBill(key :String ,itemPreviewModel : ItemPreviewModel) {
        listItem!!.put(key,itemPreviewModel)
        val positionItem = listItem!!.keys.indexOf("ComboPriceBill")
        notifyItemChanged(positionItem)
    }

    /**
     * Same pattern as setDataComboBill: updating Price or Unit must redraw the merged UnitPrice
     * line.
     */
    fun setDataUnitPrice(key :String ,itemPreviewModel : ItemPreviewModel) {
        listItem!!.put(key,itemPreviewModel)
        val positionItem = listItem!!.keys.indexOf("UnitPrice")
        notifyItemChanged(positionItem)
    }


    /**
     * TYPE_TEXT_VIEW gets a text binding; any other view type falls through to the image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TEXT_VIEW) {
            val itemTextBinding = ItemTextViewAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TextViewViewHolder(itemTextBinding)
        } else {
            val itemImageBinding = ItemImageViewAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ImageViewViewHolder(itemImageBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // elementAt walks the map values up to the position; the holder casts below only succeed
        // because each entry's key field matches the map key that getItemViewType used.
        val dataValue = listItem?.values?.elementAt(position) as ItemPreviewModel
        when (dataValue.key) {
            "ImageLogo" -> {
                val imageHolder = holder as ImageViewViewHolder
                imageHolder.bind(dataValue, mode)
            }
            "QrCode" -> {
                val imageHolder = holder as ImageViewViewHolder
                imageHolder.bind(dataValue, mode)
            }
            "QrCodeThanhToan" -> {
                val imageHolder = holder as ImageViewViewHolder
                imageHolder.bind(dataValue, mode)
            }
            "QrCodebanthehien" -> {
                val imageHolder = holder as ImageViewViewHolder
                imageHolder.bind(dataValue, mode)
            }
            "decimalPointConfig" -> {
                val imageHolder = holder as ImageViewViewHolder
                imageHolder.bind(dataValue, mode)
            }
            else -> {
                val textHolder = holder as TextViewViewHolder
                // Rows merged into combined lines, or unchecked, are collapsed
                if (
                    dataValue.key == "Price"
                    || dataValue.key == "Unit"
                    || dataValue.key == "VND"
                    || dataValue.key == "quantity"
                    || dataValue.key == "totalPricePetro"
                    || (dataValue.key == "DatePrintBill" && Utils.checkTypeTicket3(originalTemplateCode) == 8)
                    || (dataValue.key == "EstablishmentTime" && Utils.checkTypeTicket3(originalTemplateCode) == 8)
                    || (dataValue.key == "ReleaseTime" && Utils.checkTypeTicket3(originalTemplateCode) != 8)
                    || dataValue.checkbox != null && dataValue.checkbox == SetupViewPrintPage.NOTSHOWPRINT
                    ) {
                    // Height is set on the recycled holder itself, so every visible path below
                    // must restore WRAP_CONTENT or a reused row would stay collapsed.
                    textHolder.itemView.layoutParams.height = 0
                } else {
                    textHolder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The merged line reads Price and Unit (both collapsed above) and takes
                    // Price's alignment; a missing Price or Unit entry fails the cast or the !!.
                    if (dataValue.key == "ComboPriceBill") {
                        val price = listItem?.get("Price") as ItemPreviewModel
                        val unit = listItem?.get("Unit") as ItemPreviewModel
                        val spannableString = SetupViewPrintPage.setupTextSpecial("Giá: ",dataValue, price, unit,mode)
                        textHolder.itemBinding.txtView.text = spannableString
                        textHolder.itemBinding.txtView.gravity = listItem?.get("Price")?.gravity!!
                    }else if(dataValue.key == "totalPrice"){
                        val price = listItem?.get("totalPricePetro") as ItemPreviewModel
                        val unit = listItem?.get("VND") as ItemPreviewModel
                        val spannableString = SetupViewPrintPage.setupTextSpecial("TỔNG TIỀN: ",dataValue, price, unit,mode)
                        textHolder.itemBinding.txtView.text = spannableString
                        textHolder.itemBinding.txtView.gravity = listItem?.get("totalPricePetro")?.gravity!!
                    }else if(dataValue.key == "UnitPrice"){
                        val price = listItem?.get("Price") as ItemPreviewModel
                        val unit = listItem?.get("Unit") as ItemPreviewModel
                        val spannableString = SetupViewPrintPage.setupTextSpecial("Đơn giá: ",dataValue, price, unit,mode)
                        textHolder.itemBinding.txtView.text = spannableString
                        textHolder.itemBinding.txtView.gravity = listItem?.get("Price")?.gravity!!
                    }else if(dataValue.key == "quantityPetro"){
                        val price = listItem?.get("quantity") as ItemPreviewModel
                        val unit = listItem?.get("Unit") as ItemPreviewModel
                        val spannableString = SetupViewPrintPage.setupTextSpecial("Số lượng: ",dataValue, price, unit,mode)
                        textHolder.itemBinding.txtView.text = spannableString
                        textHolder.itemBinding.txtView.gravity = listItem?.get("Price")?.gravity!!
                    }else if(dataValue.key == "ReleaseTime" && Utils.checkTypeTicket3(originalTemplateCode) == 8){
                        val price = listItem?.get("EstablishmentTime") as ItemPreviewModel
                        val unit = listItem?.get("DatePrintBill") as ItemPreviewModel
                        val spannableString = SetupViewPrintPage.setupTextSpecial("",dataValue, price, unit,mode)
                        textHolder.itemBinding.txtView.text = spannableString
                        textHolder.itemBinding.txtView.gravity = listItem?.get("DatePrintBill")?.gravity!!
                        val checkbox = listItem?.get("DatePrintBill")?.checkbox
                        if (checkbox != null && checkbox == SetupViewPrintPage.NOTSHOWPRINT) {
                            textHolder.itemView.layoutParams.height = 0
                        }
                    }
                    else {
                        // Every ordinary text row, including ReleaseTime outside template 8
                        // (already collapsed above), binds its own value directly.
                        textHolder.bind(dataValue, mode)
                    }
                }
            }
        }
    }

    /**
     * Null data yields 0, so the list shows nothing until setData.
     */
    override fun getItemCount(): Int = listItem?.size ?: 0

    /**
     * Example: keys [ImageLogo, Title, QrCode] give positions 0, 1, 2 the types image, text,
     * image; the !! means this is only reached after data is set.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listItem!!.keys.elementAt(position)) {
            "ImageLogo" -> TYPE_IMAGE_VIEW
            "QrCode" -> TYPE_IMAGE_VIEW
            "QrCodebanthehien" -> TYPE_IMAGE_VIEW
            "decimalPointConfig" -> TYPE_IMAGE_VIEW
            "QrCodeThanhToan" -> TYPE_IMAGE_VIEW
            else -> TYPE_TEXT_VIEW
        }
    }

    /**
     * Draws a single entry as plain text with its configured typeface, size and gravity.
     */
    class TextViewViewHolder(val itemBinding: ItemTextViewAdapterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(data: ItemPreviewModel, mode: SetupViewPrintPage.PAGE57MM.DisplayMode) {
            itemBinding.txtView.text = data.valueText as String
            itemBinding.txtView.typeface = Typefaces.getConfigTypeface(data.typeFace)
            // On SunMi the size is used unscaled; every other device multiplies by the mode's
            // scaleMode, e.g. textSize 12 with scaleMode 2 gives 24.
            val scale = when (PrinterApplication.device) {
                DevicePrinter.SunMi -> 1
                DevicePrinter.IMinSwift2 -> mode.scaleMode
                else -> mode.scaleMode
            }
            // valueText, textSize and gravity must be non-null here or the cast or !! throws.
            itemBinding.txtView.textSize = data.textSize!! * scale
            itemBinding.txtView.gravity  = data.gravity!!
        }
    }

    class ImageViewViewHolder(private val imageBinding: ItemImageViewAdapterBinding) : RecyclerView.ViewHolder(imageBinding.root) {

        /**
         * Returns a size×size QR bitmap, or null when encoding fails; setImageBitmap(null) then
         * clears the image.
         */
        private fun generateQRCode(data: String, size: Int): Bitmap? {
            val qrCodeWriter = QRCodeWriter()
            try {
                val bitMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, size, size)
                val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)

                for (x in 0 until bitMatrix.width) {
                    for (y in 0 until bitMatrix.height) {
                        // Set modules are black and the rest transparent, so the background shows
                        // through around the code.
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT)
                    }
                }
                return bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
                return null
            }
        }

        private fun cropBitmap(bitmap: Bitmap): Bitmap {
            var right = bitmap.width
            var bottom = bitmap.height
            var top = 32
            var left = 32

            for (x in 0 until bitmap.width) {
                for (y in 0 until bitmap.height) {
                    if (bitmap.getPixel(x, y) != Color.TRANSPARENT && bitmap.getPixel(x, y) != Color.WHITE) {
                        left = x
                        break
                    }
                }
                if (left != 0) break
            }

            for (y in 0 until bitmap.height) {
                for (x in 0 until bitmap.width) {
                    if (bitmap.getPixel(x, y) != Color.TRANSPARENT && bitmap.getPixel(x, y) != Color.WHITE) {
                        top = y
                        break
                    }
                }
                if (top != 0) break
            }

            for (x in bitmap.width - 1 downTo 0) {
                for (y in 0 until bitmap.height) {
                    if (bitmap.getPixel(x, y) != Color.TRANSPARENT && bitmap.getPixel(x, y) != Color.WHITE) {
                        right = x
                        break
                    }
                }
                if (right != bitmap.width) break
            }

            for (y in bitmap.height - 1 downTo 0) {
                for (x in 0 until bitmap.width) {
                    if (bitmap.getPixel(x, y) != Color.TRANSPARENT && bitmap.getPixel(x, y) != Color.WHITE) {
                        bottom = y
                        break
                    }
                }
                if (bottom != bitmap.height) break
            }

            return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        }

        /**
         * Collapses the whole row; each visible branch of bind sets height back to WRAP_CONTENT
         * itself because the holder is reused.
         */
        private  fun hideBlock() {
            imageBinding.root.layoutParams.height = 0
        }

        /**
         * Dispatches on the entry key; ImageLogo and the QR keys draw an image, any other key
         * hides the row.
         */
        fun bind(data: ItemPreviewModel, mode: SetupViewPrintPage.PAGE57MM.DisplayMode) {
            if (data.key == "ImageLogo") {
                if (data.valueText.isNullOrEmpty()) {
                    hideBlock()
                }
                else {
                    // Decodes the stored Base64 logo for the current mode; an empty value hides
                    // the row instead.
                    val imageBitmap = UtilBitmap.convertBase64ToBitmap(data.valueText!!, mode)
                    val width = (SetupViewPrintPage.PAGE57MM.getWidth(mode) / 3f).roundToInt()
                    val layoutParams = imageBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Wider-than-tall logos get a bottom margin of one fifth of the width/height
                    // gap, e.g. 300×100 gives 40, or 52 in RELEASE mode; other shapes only get 12
                    // in RELEASE and otherwise keep whatever margin the layout holds.
                    if (imageBitmap.width > imageBitmap.height) {
                        layoutParams.bottomMargin = (Math.abs(imageBitmap.width - imageBitmap.height )) / 5
                        if (mode == SetupViewPrintPage.PAGE57MM.DisplayMode.RELEASE) {
                            layoutParams.bottomMargin += 12
                        }
                    }
                    else {
                        if (mode == SetupViewPrintPage.PAGE57MM.DisplayMode.RELEASE) {
                            layoutParams.bottomMargin = 12
                        }
                    }
                    // CENTER draws the bitmap at its own pixel size without scaling.
                    imageBinding.img.scaleType = ImageView.ScaleType.CENTER
                    val bitmap = imageBitmap
                    imageBinding.img.setImageBitmap(bitmap)
                }
            }
            else if (data.key == "QrCode") {
                imageBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // QR side is the page width divided by 1.8 and rounded, e.g. a width of 384 gives
                // 213; the view is drawn 10 pixels narrower than it is tall.
                val size = (SetupViewPrintPage.PAGE57MM.getWidth(mode) / 1.8f).roundToInt()
                val imgLayoutParams = imageBinding.img.layoutParams
                imgLayoutParams.width = size - 10
                imgLayoutParams.height = size
                // An empty value does not hide this row; a fixed text is encoded instead, so a QR
                // code always appears.
                if ((data.valueText as String).isEmpty()) {
                    val encodeQrCode = URLEncoder.encode("Sinvoice. Don vi cung cap: Tap \u0111oan Cong nghiep - Vien thong Quan \u0111oi (Viettel).", "UTF-8")
                    val bitmap = generateQRCode(encodeQrCode, size)
                    imageBinding.img.setImageBitmap(bitmap)
                }
                else {
                    val encodeLink = URLEncoder.encode(data.valueText as String, "UTF-8")
                    // URLEncoder turns spaces into "+", and replacing them restores spaces while a
                    // literal "+" stays "%2B": "a b" becomes "a b", "a+b" becomes "a%2Bb".
                    val bitmap = generateQRCode(encodeLink.replace("+", " "), size)
                    imageBinding.img.setImageBitmap(bitmap)
                }
            }
            else if (data.key == "QrCodeThanhToan" || data.key == "QrCodebanthehien") {
                val size = (SetupViewPrintPage.PAGE57MM.getWidth(mode) / 1.8f).roundToInt()
                val imgLayoutParams = imageBinding.img.layoutParams
                imgLayoutParams.width = size - 10
                imgLayoutParams.height = size
                if (data.valueText.isNullOrEmpty()) {
                    hideBlock()
                } else {
                    imageBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Only QrCodeThanhToan is URL-encoded with spaces restored; QrCodebanthehien
                    // is encoded as the raw text.
                    val qrValue = if (data.key == "QrCodeThanhToan") URLEncoder.encode(data.valueText as String, "UTF-8").replace("+", " ") else data.valueText ?: ""
                    val bitmap = generateQRCode(qrValue, size)
                    imageBinding.img.setImageBitmap(bitmap)
                }
            }
            else {
                // Covers decimalPointConfig and any other key routed to this holder.
                hideBlock()
            }
        }
    }


    /**
     * View type ids shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val TYPE_TEXT_VIEW = 0
        const val TYPE_IMAGE_VIEW = 1
    }

}
