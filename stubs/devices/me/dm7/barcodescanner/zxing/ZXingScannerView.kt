// Stand-in for the camera QR-scanner view of a barcode-scanner library: there is no camera here, so
// the "camera" is the image file named by the system property printer.camera.image. startCamera and
// resumeCameraPreview post one look at it (one per call) to the main thread, decode it with zxing
// and hand a found code to the ResultHandler; stopCamera stops delivering. The view draws the
// viewfinder frame.
package me.dm7.barcodescanner.zxing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

/**
 * Decodes the image file named by printer.camera.image, not camera frames, and draws its own
 * viewfinder; the library's view is instead a FrameLayout with a camera preview and a viewfinder
 * child.
 */
class ZXingScannerView(context: Context?) : View(context) {
    interface ResultHandler {
        fun handleResult(rawResult: Result?)
    }

    private val main = Handler(Looper.getMainLooper())
    private val scan = Runnable { scanImage() }
    private val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 6f }
    private var resultHandler: ResultHandler? = null
    private var running = false
    private var squareViewFinder = false
    private var borderColor = Color.GREEN
    private var laserColor = Color.RED
    private var laserEnabled = true

    fun setResultHandler(handler: ResultHandler?) {
        resultHandler = handler
    }

    fun startCamera() {
        running = true
        main.removeCallbacks(scan)
        main.post(scan)
    }

    fun stopCamera() {
        running = false
        main.removeCallbacks(scan)
    }

    fun resumeCameraPreview(handler: ResultHandler?) {
        resultHandler = handler
        if (running) startCamera()
    }

    /**
     * Empty, as are setFlash and setAspectTolerance, so none has an effect; in the library this
     * and setFlash switch autofocus and flash.
     */
    fun setAutoFocus(state: Boolean) {}

    fun setFlash(flag: Boolean) {}

    fun setAspectTolerance(aspectTolerance: Float) {}

    fun setSquareViewFinder(set: Boolean) {
        squareViewFinder = set
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    fun setLaserColor(color: Int) {
        laserColor = color
        invalidate()
    }

    fun setLaserEnabled(enabled: Boolean) {
        laserEnabled = enabled
        invalidate()
    }

    private fun scanImage() {
        val file = System.getProperty("printer.camera.image")?.let { File(it) }
        if (!running || file == null || !file.canRead()) return
        val result = try {
            val image = ImageIO.read(file) ?: return
            val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        } catch (e: IOException) {
            return
        } catch (e: NotFoundException) {
            return
        }
        resultHandler?.handleResult(result)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = if (squareViewFinder) minOf(width, height) * 3 / 4 else width * 3 / 4
        val h = if (squareViewFinder) w else height * 3 / 8
        val left = (width - w) / 2f
        val top = (height - h) / 2f
        paint.color = borderColor
        canvas.drawRect(left, top, left + w, top + h, paint)
        if (laserEnabled) {
            paint.color = laserColor
            canvas.drawLine(left, top + h / 2f, left + w, top + h / 2f, paint)
        }
    }
}
