/*
 * Shows a print preview of a bill passed as JSON in the intent, sized to a 57 mm page and then
 * scaled to fill the screen width. onCreate decodes the bill, initRv binds the RecyclerView with
 * the still-empty value map, and getDataIntent builds the map on an IO coroutine through
 * setupDataPreview. When the callback reports success, it switches to the main thread. There it
 * registers a one-shot layout listener that zooms and centres the printed block, and it rebinds
 * the adapter to the new map. The background work and the UI steps share listValueExtra and
 * billModel.
 */
package com.galvedex.printer.ui.home.preview

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.databinding.ActivityPreviewBinding
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.base.BaseActivity
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.SetupViewPrintPage.PAGE57MM
import com.galvedex.printer.utils.SetupViewPrintPage.setupDataPreview
import com.galvedex.printer.utils.UtilWindow

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewActivity : BaseActivity<ActivityPreviewBinding, PreviewActivityViewModel>() {
    companion object {
        /**
         * Intent extra key whose value is the bill serialised as JSON by Gson.
         */
        const val LIST_VALUE_EXTRA = "listValueExtra"
    }

    private var billModel: BillModel? = null
    private lateinit var manager : RecyclerView.LayoutManager

    @Inject
    lateinit var previewAdapter: PreviewAdapter

    var widthRecycler = 0
    val mode = PAGE57MM.DisplayMode.PREVIEW
    /**
     * createInvoiceDraftPreview replaces this map rather than mutating it, so the adapter must be
     * handed the new map again after it is built.
     */
    var listValueExtra = LinkedHashMap<String, ItemPreviewModel>()

    override fun di(buildComponent: ActivityComponent) {
        buildComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // The bill must be decoded here, before initRv, because initRv dereferences billModel with
        // !! and throws if the extra was absent.
        if (intent != null && intent.hasExtra(LIST_VALUE_EXTRA)) {
            //chuyển dữ liệu
            billModel = Gson().fromJson(intent.getStringExtra(LIST_VALUE_EXTRA),BillModel::class.java)
        }
        initRv()
        getDataIntent()
    }

    private fun initRv() {
        manager = LinearLayoutManager(this)
        var rcvPreview = viewDataBinding.blockPreview.rcvPreview
        widthRecycler = PAGE57MM.getWidth(mode)
        // The width is the fixed page width in pixels, and -2 (WRAP_CONTENT) is the height.
        rcvPreview.layoutParams = RelativeLayout.LayoutParams(widthRecycler, -2)
        // At this point listValueExtra is still the empty initial map, so the list starts out
        // blank.
        previewAdapter.setData(listValueExtra,mode, billModel!!.billInfors.originalTemplateCode)
        rcvPreview.adapter = previewAdapter
        rcvPreview.layoutManager = manager
    }

    private fun getDataIntent() {
        var intent = getIntent()
        if (intent != null && intent.hasExtra(LIST_VALUE_EXTRA)) {
            //chuyển dữ liệu
            billModel = Gson().fromJson(intent.getStringExtra(LIST_VALUE_EXTRA),BillModel::class.java)

            // The callback is invoked on an IO thread, so it switches to Main before touching any
            // view.
            createInvoiceDraftPreview(billModel!!) { success, result ->
                kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
                    if (success) {
                        // Scale the print preview to the screen width once llPrint is laid out
                        viewDataBinding.blockPreview.llPrint.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // This is the unscaled height, read inside the layout callback so
                                // that it reflects the measured view.
                                val height = viewDataBinding.blockPreview.llPrint.height

                                val displayMetrics = DisplayMetrics()
                                val display = windowManager.defaultDisplay
                                display.getMetrics(displayMetrics)
                                val bottomSpaceAddition = UtilWindow.dpToPx(32, this@PreviewActivity).toFloat()
                                val screenWidth = displayMetrics.widthPixels
                                // The zoom leaves bottomSpaceAddition of margin. For example, with
                                // screenWidth 1080, widthRecycler 384 and bottomSpaceAddition 96
                                // px, widthZoom is 1080 / 480 = 2.25 and offsetX is (1080 - 864) /
                                // 2 = 108.
                                val widthZoom = screenWidth / (widthRecycler + bottomSpaceAddition)
                                val offsetX = ((screenWidth - widthRecycler * widthZoom) / 2).toInt()
                                viewDataBinding.rlMain.setPadding(offsetX, offsetX, offsetX, offsetX)

                                // With the pivot at the top-left, the scale grows right and down,
                                // so the padding alone positions the block.
                                viewDataBinding.blockPreview.llPrint.pivotX = 0f
                                viewDataBinding.blockPreview.llPrint.pivotY = 0f
                                viewDataBinding.blockPreview.llPrint.animate().scaleX(widthZoom)
                                    .scaleY(widthZoom).setDuration(0).start()
                                // Scaling does not change the measured size, so the height is set
                                // to the scaled height plus the extra bottom space.
                                val newHeight: Float = height * widthZoom + bottomSpaceAddition
                                val layoutParams = viewDataBinding.blockPreview.llPrint.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.height = newHeight.toInt()
                                viewDataBinding.blockPreview.llPrint.layoutParams =  layoutParams

                                // canh margin top para
                                var offsetY =((displayMetrics.heightPixels -height*widthZoom)/2).toInt()
                                // The top margin is applied only when the scaled content is
                                // shorter than the screen; taller content stays top-aligned.
                                if (offsetY > 0) {
                                    val layoutParams =  viewDataBinding.rlMain.layoutParams as ViewGroup.MarginLayoutParams
                                    layoutParams.topMargin = offsetY
                                    viewDataBinding.rlMain.layoutParams = layoutParams
                                }
                                // Removing the listener keeps the zoom to one pass, since the
                                // layoutParams changes above trigger further layouts that would
                                // otherwise scale again.
                                viewDataBinding.blockPreview.llPrint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })

                        // The adapter is bound again because listValueExtra now points to the map
                        // built in the background.
                        previewAdapter.setData(listValueExtra,mode, billModel!!.billInfors.originalTemplateCode)
                        previewAdapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(this@PreviewActivity, result, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    private fun createInvoiceDraftPreview(
        billModel: BillModel,
        callback: (Boolean, String) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        val originalTemplateCode = billModel.billInfors.originalTemplateCode

        CoroutineScope(Dispatchers.IO).launch {
            if (true) {
                billModel.valueAfterAdjustAmount20 = billModel.billDetails?.valueAfterAdjustAmount20
                // Runs off the main thread and swaps the map that the UI later reads.
                listValueExtra = setupDataPreview(this@PreviewActivity,billModel)
            }
            callback(true, "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_preview
    }
}
