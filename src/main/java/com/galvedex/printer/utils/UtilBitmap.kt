/*
 * Renders text, inflated layouts and RecyclerView adapters into bitmaps, and converts images
 * between Bitmap, Base64 strings and files for printing. Each view-rendering helper follows the
 * same order: size the view, measure it, lay it out at its measured size, then draw it onto a
 * canvas backed by a new ARGB_8888 bitmap. Decoding a Base64 image for printing reads the global
 * PrinterApplication.device and scaleDpi to pick the output size and whether to reduce pixels to
 * black and transparent. The object holds no state of its own, so its helpers can be called in any
 * order.
 */
package com.galvedex.printer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextPaint
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galvedex.printer.DevicePrinter
import com.galvedex.printer.PrinterApplication
import com.galvedex.printer.R
import com.galvedex.printer.ui.adapter.PreviewAdapter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlin.math.roundToInt

object UtilBitmap {
    /**
     * Re-encodes as JPEG at falling quality, from 100 down to 1, and returns the first Base64
     * string whose Gson JSON form is shorter than 300000 characters.
     */
    fun convertBitmapToBase64(bitmap: Bitmap): String {
        val gson = Gson()
        var index = 100
        do {
            val stream = ByteArrayOutputStream()
            val bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
            bitmap2.compress(Bitmap.CompressFormat.JPEG, index, stream)
            val encodeToString = Base64.encodeToString(stream.toByteArray(), 0)
            val json: String = gson.toJson(encodeToString)
            // Flag 0 is Base64.DEFAULT, which ends each 76-character line with a newline, and Gson
            // writes each newline as the two characters \n. For example, 228000 Base64 characters
            // give 3000 lines, so the string is 231000 characters and its JSON is 234002, which
            // passes this check.
            if (json.length < 300000) {
                return encodeToString
            }
            index--
        } while (index > 0)
        // Reached only when even quality 1 is too large, so callers get an empty string instead of
        // an image.
        return ""
    }

    /**
     * The input must decode to an image, because a null from decodeByteArray cannot be returned as
     * the non-null Bitmap type.
     */
    fun convertBase64toBitmap(base64: String): Bitmap {
        val decodedString = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    fun drawTextToBitmap(text: String, textSize: Float, typeFace: Typeface?): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.typeface = typeFace
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        // ascent() is negative, so baseLine is the distance from the top to the baseline. For
        // ascent -20.5 and descent 5.2, text is drawn at y 20.5 in a bitmap 26 pixels high; width
        // is forced to at least 1 so empty text still yields a bitmap.
        val baseLine = -paint.ascent()
        val image =
            android.graphics.Bitmap.createBitmap(
                (paint.measureText(text) + 0.3f).roundToInt().coerceAtLeast(1),
                (baseLine + paint.descent() + 0.3f).roundToInt(),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(image)
        // -1 is opaque white (0xFFFFFFFF), filled before the black text is drawn.
        canvas.drawColor(-1)
        canvas.drawText(text, 0.0f, baseLine, paint)
        return image
    }

    /**
     * Returns the llPrint container rather than the inflated root, with both it and the list set
     * to the page width for the adapter's mode and WRAP_CONTENT (-2) height.
     */
    fun viewFromLayout(context: Context, colorTransparent: Boolean, previewAdapter: PreviewAdapter): View {
        val path: View =
            LayoutInflater.from(context).inflate(R.layout.item_view_ticket, null as ViewGroup?)
        val layout = path.findViewById<RelativeLayout>(R.id.llPrint)
        val recycle = path.findViewById<RecyclerView>(R.id.rcv_preview)
        val widthPage: Int = SetupViewPrintPage.PAGE57MM.getWidth(previewAdapter.mode)
        layout.layoutParams = RelativeLayout.LayoutParams(widthPage, -2)
        if (colorTransparent) {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            recycle.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
        recycle.layoutManager = LinearLayoutManager(context)
        recycle.layoutParams = RelativeLayout.LayoutParams(widthPage, -2)
        recycle.adapter = previewAdapter
        return layout
    }

    fun getBitmapFromView(view: View): Bitmap {
        // A measure spec of 0 is UNSPECIFIED, so the view reports its natural size, and the bitmap
        // below takes exactly that size.
        view.measure(0, 0)
        val returnedBitmap: Bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return returnedBitmap
    }

    fun convertBase64ToBitmap(
        base64: String,
        mode: SetupViewPrintPage.PAGE57MM.DisplayMode
    ): Bitmap {
        val decodedString = Base64.decode(base64, Base64.DEFAULT)
        val bitmap =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        val newWidth: Int
        val newHeight: Int
        // SunMi devices and PREVIEW mode scale only by scaleDpi, while other modes also multiply
        // by mode.scaleMode. For example, a 400-pixel width with scaleDpi 1.5 and scaleMode 0.8
        // becomes 480.
        if (PrinterApplication.device != DevicePrinter.SunMi) {
            if (mode != SetupViewPrintPage.PAGE57MM.DisplayMode.PREVIEW) {
                newWidth =
                    (bitmap.width * PrinterApplication.scaleDpi * mode.scaleMode).toInt()
                newHeight =
                    (bitmap.height * PrinterApplication.scaleDpi * mode.scaleMode).toInt()
            } else {
                newWidth =
                    (bitmap.width * PrinterApplication.scaleDpi).toInt()
                newHeight = (bitmap.height * PrinterApplication.scaleDpi).toInt()
            }
        } else {
            newWidth =
                (bitmap.width * PrinterApplication.scaleDpi).toInt()
            newHeight =
                (bitmap.height * PrinterApplication.scaleDpi).toInt()
        }
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        // Non-SunMi output is reduced to two levels: black, or fully transparent for everything
        // else.
        if (PrinterApplication.device != DevicePrinter.SunMi) {
            val grayscaleBitmap = Bitmap.createBitmap(
                resizedBitmap.width,
                resizedBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            for (x in 0 until resizedBitmap.width) {
                for (y in 0 until resizedBitmap.height) {
                    val pixel = resizedBitmap.getPixel(x, y)
                    // Weighted luminance with weights 0.3, 0.59 and 0.11, ignoring alpha. For
                    // example, the pixel (200, 100, 50) gives 60 + 59 + 5.5 = 124.5, which
                    // truncates to 124 and is below 128, so it becomes black.
                    val gray: Int =
                        ((Color.red(pixel) * 0.3 + Color.green(pixel) * 0.59 + Color.blue(pixel) * 0.11)).toInt()
                    grayscaleBitmap.setPixel(
                        x,
                        y,
                        if (gray < 128) Color.BLACK else Color.TRANSPARENT
                    )
                }
            }
            return grayscaleBitmap
        }
        return resizedBitmap
    }

    /**
     * Wraps the text at paperWidth pixels, centers each line, and sizes the bitmap height to the
     * laid-out text on a white background. txtSize is in sp and is converted to pixels first.
     */
    fun createBitmapWithCenteredText(
        context: Context,
        text: String,
        txtSize: Float,
        typeFace: Typeface,
        paperWidth: Int
    ): Bitmap {
        val textPaint = TextPaint()
        textPaint.color = Color.BLACK
        textPaint.textSize = UtilWindow.spToPx(txtSize, context)
        textPaint.typeface = typeFace

        // Create a DynamicLayout to measure and position the text
        val staticLayout = DynamicLayout(
            text,
            textPaint,
            paperWidth,
            Layout.Alignment.ALIGN_CENTER,
            1f,
            0f,
            false
        )

        // Create a bitmap with the width of the paper and the height needed for the text
        val bitmap = Bitmap.createBitmap(paperWidth, staticLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Fill the background with a white color
        canvas.drawColor(Color.WHITE)

        // Draw the layout (text) onto the canvas
        staticLayout.draw(canvas)

        return bitmap
    }

    /**
     * Builds a detached RecyclerView around the adapter and draws every item into one bitmap of
     * the page width for the adapter's mode.
     */
    fun createBitmapRecycler(
        context: Context,
        color: Int,
        previewAdapter: PreviewAdapter,
    ): Bitmap {

        // Xác định chiều rộng của RecyclerView
        val widthPage: Int = SetupViewPrintPage.PAGE57MM.getWidth(previewAdapter.mode)
        // Tạo RecyclerView
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams =
            LinearLayout.LayoutParams(widthPage, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.adapter = previewAdapter

        val manager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager

        // Đảm bảo RecyclerView được đo và vẽ lại
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(widthPage, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Layout must follow measure so the LinearLayoutManager places its children before draw,
        // otherwise the canvas receives no items.
        recyclerView.layout(0, 0, recyclerView.measuredWidth, recyclerView.measuredHeight)

        // Vẽ RecyclerView lên Bitmap
        val bitmap = Bitmap.createBitmap(
            widthPage,
            recyclerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A color of -1 (white) means no fill, so the background stays transparent and white
        // cannot be requested as a fill.
        if (color != -1) {
            canvas.drawColor(color)
        }
        recyclerView.draw(canvas)
        return bitmap
    }

    /**
     * Decodes only the image bounds, without pixels, and reports the width alone. A Base64 string
     * that cannot be decoded ends in the catch and gives null.
     */
    fun getImageSizeFromBase64(base64String: String): Int? {
        try {
            val imageBytes: ByteArray = Base64.decode(base64String, Base64.DEFAULT)
            val inputStream: InputStream = ByteArrayInputStream(imageBytes)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            return options.outWidth
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A bounds-only pass reads the size, then the sample size doubles until both halved dimensions
     * fit maxSize. For example, 4000x3000 with maxSize 1000 goes to 2000x1500 and then 1000x750,
     * giving inSampleSize 4.
     */
    fun resizeBitmap(photoFile: File, maxSize: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photoFile.absolutePath, options)
        var width = options.outWidth
        var height = options.outHeight
        var inSampleSize = 1

        while (width > maxSize || height > maxSize) {
            inSampleSize *= 2
            width /= 2
            height /= 2
        }

        // The second pass decodes real pixels at the chosen power-of-two reduction.
        options.inJustDecodeBounds = false
        options.inSampleSize = inSampleSize
        return BitmapFactory.decodeFile(photoFile.absolutePath, options)
    }
    
    fun resizeBitmap(photoFile: File): Bitmap {
        val options = BitmapFactory.Options()
        // decodeFile yields null for a missing or non-image file, in which case the let block is
        // skipped.
        var bitmap = BitmapFactory.decodeFile(photoFile.path, options)

        bitmap?.let {
            var quality = 80
            while (quality >= 10) {
                val out = ByteArrayOutputStream()
                it.compress(Bitmap.CompressFormat.JPEG, quality, out)
                val bs = out.toByteArray()

                if (bs.size <= 500 * 1024) {
                    break
                } else {
                    quality -= 10
                }
            }
        }
        return bitmap
    }
}
