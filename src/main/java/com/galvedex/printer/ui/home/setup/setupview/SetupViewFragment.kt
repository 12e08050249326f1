/*
 * Lets the user style the fields of a ticket template, preview them on a scaled page, and send the
 * result to the server. setDataSetupView must run before the view is created. It builds
 * listPreview, a map from field key to preview model, and groups those rows into the mapParent
 * blocks that SetupViewAdapter lists for editing. Each edit from that list, and each logo pick,
 * removal or size change, writes back into listPreview and pushes the same change into
 * PreviewAdapter. On save, setListSetupView turns listPreview into InvoiceTicketDynamicObj
 * entries, and createOrUpdateInvoiceDraft posts them inside the CreateInvoiceRequest. The internal
 * members getInvoiceTicketPos, updateDBLocal, saveDBLocal and navigateToHomeActivity are not
 * called within this class.
 */
package com.galvedex.printer.ui.home.setup.setupview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicDTOS
import com.galvedex.printer.data.remote.model.InvoiceTicketDynamicObj
import com.galvedex.printer.data.remote.model.SetupViewConfig
import com.galvedex.printer.data.remote.model.createInvoice.BlockConfiguration
import com.galvedex.printer.data.remote.model.createInvoice.CreateInvoiceRequest
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.createInvoice.ReducePercentageRevenue
import com.galvedex.printer.databinding.FragmentSetupViewBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.adapter.PreviewAdapter
import com.galvedex.printer.ui.adapter.SetupViewAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.home.HomeActivity
import com.galvedex.printer.ui.home.bill_list.BillListActivity
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.preview.ItemPreviewModel
import com.galvedex.printer.utils.SetupViewPrintPage
import com.galvedex.printer.utils.UtilNetwork
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SetupViewFragment : BaseFragment<FragmentSetupViewBinding, SetupViewViewModel>() {
    /**
     * Set through di(buildComponent). onCreateView and every edit path push preview rows into this
     * adapter, so injection has to happen before the view is created.
     */
    @Inject
    lateinit var mPreviewAdapter: PreviewAdapter
    /**
     * Assigned only in setDataSetupView. onCreateView and onViewCreated read it without a check,
     * so showing the fragment before that call throws UninitializedPropertyAccessException.
     */
    internal lateinit var mBillModel: BillModel


    private lateinit var setupViewAdapter: SetupViewAdapter
    /**
     * Read only when setListSetupView builds the decimalPointConfig entry, where true becomes "1"
     * and false becomes "0".
     */
    private var selectDecimalConfiguration = false

    /**
     * Set in onCreateView from PAGE57MM.getWidth(mode) and used as the exact preview width.
     * registerPreviewOnGlobalLayout divides the screen width by this value plus padding, so it
     * stays 0 until onCreateView has run.
     */
    private var widthRecycler = 0
    private val mode: SetupViewPrintPage.PAGE57MM.DisplayMode =
        SetupViewPrintPage.PAGE57MM.DisplayMode.PREVIEW

    /**
     * Field key to preview model, in insertion order. setListSetupView walks this map, so the key
     * order produced by setupDataPreview is the order of the saved entries. For "ImageLogo" it
     * holds the original base64 image, while the adapter shows a resized copy.
     */
    private var listPreview = LinkedHashMap<String, ItemPreviewModel>()
    internal val listSetupView = ArrayList<InvoiceTicketDynamicObj>()
    /**
     * Block name to its rows. As a LinkedHashMap it keeps the order in which setDataSetupView
     * inserts the blocks, and SetupViewAdapter receives this same map instance.
     */
    private var mapParent = LinkedHashMap<String, ArrayList<ItemPreviewModel>>()
    private var arrBuyerInfo = ArrayList<ItemPreviewModel>()
    private var arrTicketInfo = ArrayList<ItemPreviewModel>()
    private var arrItemInfo = ArrayList<ItemPreviewModel>()
    private var arrMetadata = ArrayList<ItemPreviewModel>()
    private var arrOtherInformationData = ArrayList<ItemPreviewModel>()
    /**
     * Cleared and refilled on an IO coroutine started in onViewCreated, so it stays empty until
     * defShowPrint has returned.
     */
    internal var allShowPrints = ArrayList<ShowPrint>()
    /**
     * Supplied through setCreateInvoiceRequest. setupTicket and createOrUpdateInvoiceDraft read it
     * without a check, so it must be set before the setup button is pressed.
     */
    private lateinit var createInvoiceRequest: CreateInvoiceRequest
    private var newDetailsInfo: NewDetailsInfo? = null
    private var blockConfiguration: BlockConfiguration? = null

    /**
     * The logo as picked or loaded. It is the value stored in listPreview and therefore the one
     * saved. After processLogo it holds whatever processLogoInBackground returned, including the
     * "-1" and "" results.
     */
    private var base64LogoOrigin = ""
    /**
     * Resized copies of base64LogoOrigin made by setBase64Logo, one per radio size. They are only
     * shown in the preview and are never saved.
     */
    private var base64Logo80x80 = ""
    private var base64Logo120x120 = ""
    private var base64Logo160x160 = ""

    private var targetWidth = 80
    private var targetHeight = 80
    private var contentView: View? = null
    private var timeUpdateSetupView = ""


    /**
     * One of "80*80", "120*120" or "160*160", or "" when there is no logo. It chooses the checked
     * radio button in onCreateView and is saved next to the logo in setListSetupView.
     */
    private var logoTypeSize = ""
    /**
     * Shown in tvNameLogo when the logo controls become visible; removeLogo clears it.
     */
    var imageNameLogo = ""

    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    /**
     * Must be called before the fragment's view is created. It stores the options, loads an
     * existing logo when updating, rebuilds listPreview through
     * SetupViewPrintPage.setupDataPreview, and regroups its rows into the five blocks of
     * mapParent. Calling it again replaces listPreview and empties and refills the same block
     * lists.
     */
    fun setDataSetupView(
        context: Context,
        billModel: BillModel,
        timeUpdateSetupInvoice: String?,
        selectDecimalConfiguration: Boolean,
        blockConfiguration: BlockConfiguration,
        newDetailsInfo: NewDetailsInfo
    ) {
        this.selectDecimalConfiguration = selectDecimalConfiguration
        // A null argument becomes the text "null" through Kotlin's nullable toString.
        this.timeUpdateSetupView = timeUpdateSetupInvoice.toString()
        this.blockConfiguration = blockConfiguration
        this.newDetailsInfo = newDetailsInfo


        this.mBillModel = billModel
        // When updating, the stored setup supplies the logo. The loop checks every entry, so if
        // several have configName "ImageLogo", the last one wins. logoTypeSize is kept only when
        // that entry has a non-empty logo.
        if (mBillModel.isUpdate == true) {
            mBillModel.setupView?.invoiceTicketDynamic?.let {
                for (i in it.indices) {
                    if (it[i].configName == "ImageLogo") {
                        base64LogoOrigin = it[i].configValue?.base64Logo.orEmpty()
                        logoTypeSize =
                            if (base64LogoOrigin.isNotEmpty()) it[i].configValue?.logoTypeSize.toString() else ""
                    }
                }
                // Builds the three sized copies up front, so onCreateView can show the saved size
                // immediately.
                if (base64LogoOrigin.isNotEmpty()) setBase64Logo(base64LogoOrigin)
            }
        } else {
            // For a new template, the bill model is given this fragment's listSetupView, which
            // setListSetupView later clears and refills.
            mBillModel.listSetupView = listSetupView
        }

        listPreview.clear()
        mBillModel.run {
            // Copied onto the model before setupDataPreview receives it.
            val billDetail = billModel.billDetails
            this.valueAfterAdjustAmount20 = billDetail?.valueAfterAdjustAmount20
        }
        listPreview = SetupViewPrintPage.setupDataPreview(context, mBillModel)

        // Dữ liệu chung
        mapParent.clear()
        // The block lists are emptied in place; mapParent is emptied just above and gets only the
        // non-empty lists again at the end.
        arrBuyerInfo.clear()
        arrTicketInfo.clear()
        arrItemInfo.clear()
        arrMetadata.clear()
        arrOtherInformationData.clear()

        // Block thông tin bên mua

        if (listPreview.containsKey("NameCustomer")) {
            // Each containsKey check guards its !!, so absent fields are skipped. The order of
            // these checks is the row order inside the buyer block.
            arrBuyerInfo.add(listPreview["NameCustomer"]!!)
        }
        if (listPreview.containsKey("AddressCustomer")) {
            arrBuyerInfo.add(listPreview["AddressCustomer"]!!)
        }
        if (listPreview.containsKey("TaxCodeCustomer")) {
            arrBuyerInfo.add(listPreview["TaxCodeCustomer"]!!)
        }
        if (listPreview.containsKey("legalNamePetro")) {
            arrBuyerInfo.add(listPreview["legalNamePetro"]!!)
        }
        if (listPreview.containsKey("BUYER_CODE")) {
            arrBuyerInfo.add(listPreview["BUYER_CODE"]!!)
        }
        if (listPreview.containsKey("PHONE_NUMBER_BUYER")) {
            arrBuyerInfo.add(listPreview["PHONE_NUMBER_BUYER"]!!)
        }

        // Block thông tin hóa đơn

        if (listPreview.containsKey("NameCompany")) {
            // Same pattern for the ticket-information block; missing keys simply leave fewer rows.
            arrTicketInfo.add(listPreview["NameCompany"]!!)
        }
        if (listPreview.containsKey("AddressCompany")) {
            arrTicketInfo.add(listPreview["AddressCompany"]!!)
        }
        if (listPreview.containsKey("TaxCode")) {
            arrTicketInfo.add(listPreview["TaxCode"]!!)
        }
        if (listPreview.containsKey("ComboTypeBill")) {
            arrTicketInfo.add(listPreview["ComboTypeBill"]!!)
        }
        if (listPreview.containsKey("CompanyPhoneNumber")) {
            arrTicketInfo.add(listPreview["CompanyPhoneNumber"]!!)
        }
        if (listPreview.containsKey("DatePrintBill")) {
            arrTicketInfo.add(listPreview["DatePrintBill"]!!)
        }
        if (listPreview.containsKey("EstablishmentTime")) {
            arrTicketInfo.add(listPreview["EstablishmentTime"]!!)
        }

        // Block chi tiết các mặt hàng

        if (listPreview.containsKey("NameOfBill")) {
            // Item-detail block. Price and Unit placed here are later routed to special
            // PreviewAdapter setters by the edit callback in onCreateView.
            arrItemInfo.add(listPreview["NameOfBill"]!!)
        }
        if (listPreview.containsKey("Merchandise")) {
            arrItemInfo.add(listPreview["Merchandise"]!!)
        }
        if (listPreview.containsKey("CodeMerchandise")) {
            arrItemInfo.add(listPreview["CodeMerchandise"]!!)
        }
        if (listPreview.containsKey("Price")) {
            arrItemInfo.add(listPreview["Price"]!!)
        }
        if (listPreview.containsKey("Unit")) {
            arrItemInfo.add(listPreview["Unit"]!!)
        }
        if (listPreview.containsKey("NotePrice")) {
            arrItemInfo.add(listPreview["NotePrice"]!!)
        }

        // Block dữ liệu metadata

        billModel.addInfors?.customFields?.forEach { it1 ->
            if (!(it1.stringValue.isNullOrEmpty() || it1.stringValue!!.split('|')[0] == "isnull")) {
                // A custom field is shown when stringValue is non-empty and its part before the
                // first '|' is not "isnull". For example, "ABC|1" passes and "isnull|1" does not.
                // There is no containsKey guard here, so listPreview must already hold an entry
                // for the field's keyTag, or the !! throws.
                arrMetadata.add(listPreview[it1.keyTag]!!)
            } else {
                if (!it1.keyLabel.isNullOrEmpty() && it1.printType == "NAME") {
                    // Fallback for fields without a usable value: they are still listed when they
                    // have a keyLabel and printType is "NAME".
                    arrMetadata.add(listPreview[it1.keyTag]!!)
                }
            }
        }

        // Block thông tin khác

        if (listPreview.containsKey("Supplier")) {
            // Other-information block, in the order Supplier, LookupLink, SecretNumber.
            arrOtherInformationData.add(listPreview["Supplier"]!!)
        }
        if (listPreview.containsKey("LookupLink")) {
            arrOtherInformationData.add(listPreview["LookupLink"]!!)
        }
        if (listPreview.containsKey("SecretNumber")) {
            arrOtherInformationData.add(listPreview["SecretNumber"]!!)
        }
        // Only non-empty blocks are added. Insertion order makes the screen show buyer, ticket,
        // metadata, item details, then other information, so metadata comes before item details
        // even though it is collected after them.
        if (arrBuyerInfo.size > 0) {
            mapParent["BlockInfoUser"] = arrBuyerInfo
        }
        if (arrTicketInfo.size > 0) {
            mapParent["BlockBillInfo"] = arrTicketInfo
        }
        if (arrMetadata.size > 0) {
            mapParent["BlockAddInfo"] = arrMetadata
        }
        if (arrItemInfo.size > 0) {
            mapParent["BlockBillDetail"] = arrItemInfo
        }
        if (arrOtherInformationData.size > 0) {
            mapParent["BlockOtherInformationData"] = arrOtherInformationData
        }
    }

    /**
     * Has to be called before the setup button is used, because createOrUpdateInvoiceDraft writes
     * the dynamic entries into this request and setupTicket reads its itemType.
     */
    fun setCreateInvoiceRequest(createInvoiceRequest: CreateInvoiceRequest) {
        this.createInvoiceRequest = createInvoiceRequest
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        // The preview adapter gets the whole listPreview map, the fixed PREVIEW mode and the
        // template code. Later edits update it one key at a time.
        mPreviewAdapter.setData(
            listPreview,
            mode,
            mBillModel.billInfors.originalTemplateCode
        )
        // Registered before the first layout pass, so the preview is scaled once its rows have
        // been measured.
        registerPreviewOnGlobalLayout()

        // Callback for each edit in the setup list. It re-arms the preview scaling, stores the
        // edited model in listPreview, and picks the PreviewAdapter setter that matches the field.
        setupViewAdapter = SetupViewAdapter(
            mapParent,
            mBillModel.billInfors.originalTemplateCode
        ) { itemPreviewModel ->

            registerPreviewOnGlobalLayout()
            // Custom metadata fields are identified by keyTag, both in listPreview and in the
            // adapter; all other fields use key.
            if (!itemPreviewModel.keyTag.isNullOrEmpty()) {
                listPreview[itemPreviewModel.keyTag!!] = itemPreviewModel
                mPreviewAdapter.setDataWithKey(itemPreviewModel.keyTag, itemPreviewModel)
            } else {
                listPreview[itemPreviewModel.key] = itemPreviewModel
                // Price and Unit rows render differently when the preview contains
                // "ComboPriceBill": setDataComboBill is used then, and setDataUnitPrice otherwise.
                if (itemPreviewModel.key == "Price" || itemPreviewModel.key == "Unit") {
                    if (listPreview.containsKey("ComboPriceBill")) {
                        mPreviewAdapter.setDataComboBill(itemPreviewModel.key, itemPreviewModel)
                    } else {
                        mPreviewAdapter.setDataUnitPrice(itemPreviewModel.key, itemPreviewModel)
                    }
                } else if (!((itemPreviewModel.key == "DatePrintBill" && Utils.checkTypeTicket3(
                        mBillModel.billInfors.originalTemplateCode
                    ) == 8)
                            || (itemPreviewModel.key == "EstablishmentTime" && Utils.checkTypeTicket3(
                        mBillModel.billInfors.originalTemplateCode
                    ) == 8))
                ) {
                    // Used for every other key, except DatePrintBill and EstablishmentTime when
                    // Utils.checkTypeTicket3 returns 8 for the template code. Those two go to
                    // setDataReleaseTime instead.
                    mPreviewAdapter.setDataWithKey(itemPreviewModel.key, itemPreviewModel)
                } else {
                    mPreviewAdapter.setDataReleaseTime(itemPreviewModel.key, itemPreviewModel)
                }
            }
        }

        // Chooses the logo copy and radio button from the saved size. Any other value, including
        // "", leaves the image empty and no button checked. The buttons are checked here, before
        // onViewCreated attaches the rgSize listener, so that listener does not run for them.
        var imageBase64 = ""
        when (logoTypeSize) {
            "160*160" -> {
                imageBase64 = base64Logo160x160
                viewDataBinding.rbBig.isChecked = true
            }
            "80*80" -> {
                imageBase64 = base64Logo80x80
                viewDataBinding.rbSmall.isChecked = true
            }
            "120*120" -> {
                imageBase64 = base64Logo120x120
                viewDataBinding.rbMedium.isChecked = true
            }
        }

        // The adapter shows the sized copy, while the "ImageLogo" entry in listPreview keeps what
        // setupDataPreview put there.
        mPreviewAdapter.setDataWithKey("ImageLogo", ItemPreviewModel("ImageLogo", imageBase64))

        val recycler = viewDataBinding.blockPreview.rcvPreview
        // The fixed PREVIEW width becomes the recycler's exact layout width.
        // registerPreviewOnGlobalLayout uses the same number for its scale, so the scaled preview
        // matches what is drawn.
        widthRecycler = SetupViewPrintPage.PAGE57MM.getWidth(mode)
        recycler.apply {
            layoutManager = LinearLayoutManager(context)
            layoutParams = RelativeLayout.LayoutParams(widthRecycler, RelativeLayout.LayoutParams.WRAP_CONTENT)
            adapter = mPreviewAdapter
        }

        viewDataBinding.rcvSetupView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = setupViewAdapter
        }

        // The name, remove button and size radio group appear only when the preview has a
        // non-empty logo value.
        if (listPreview.containsKey("ImageLogo")) {
            if (!listPreview["ImageLogo"]!!.valueText.isNullOrEmpty()) {
                viewDataBinding.tvNameLogo.text = imageNameLogo
                statusLogo(View.VISIBLE)
            } else {
                statusLogo(View.GONE)
            }
        } else {
            statusLogo(View.GONE)
        }

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.btnBack.setOnClickListener {
            // Rebuilds listSetupView from the current edits before leaving, so the list given to
            // the bill model reflects the latest changes.
            setListSetupView()
            activity?.onBackPressed()
        }

        if (mBillModel.isUpdate == true) {
            viewDataBinding.btnSettingTicket.setText(getString(R.string.update))
            // A static flag on BillListActivity that records whether this screen creates a
            // template (true) or updates one (false).
            BillListActivity.createTemplate = false
        } else {
            viewDataBinding.btnSettingTicket.setText(getString(R.string.set_up_invoices))
            BillListActivity.createTemplate = true
        }
        viewDataBinding.btnSettingTicket.setOnClickListener {
            // Returns early when UtilWindow.isClickEvent(1000) is false, so repeated taps do not
            // send several requests.
            if (!UtilWindow.isClickEvent(1000)) return@setOnClickListener
            if (!UtilNetwork.isNetworkConnected(context)) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_network),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // setListSetupView has to run first, because createOrUpdateInvoiceDraft builds the
                // request body only from listSetupView.
                setListSetupView()
                setupTicket()
            }
        }
        viewDataBinding.tvUpLogo.setOnClickListener {
            if (!UtilWindow.isClickEvent(1000)) return@setOnClickListener

            // Asks for READ_MEDIA_IMAGES on API 33 and later and READ_EXTERNAL_STORAGE below that.
            // The gallery opens only when the permission is granted; otherwise a toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                RxPermissions(requireActivity())
                    .request(Manifest.permission.READ_MEDIA_IMAGES)
                    .subscribe { granted ->
                        if (granted) {
                            openGalleryForImage()
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.requiment_up_logo),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
            } else {
                RxPermissions(requireActivity())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            openGalleryForImage()
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.requiment_up_logo),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
            }

        }

        viewDataBinding.imgRemoveLogo.setOnClickListener {
            removeLogo()
        }

        // Loads the print-visibility list on an IO coroutine; the list is empty until defShowPrint
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            val defShow = async { defShowPrint() }

            allShowPrints.clear()
            allShowPrints.addAll(defShow.await())
        }

        // Switching size changes only the displayed copy and logoTypeSize. An unknown id falls
        // back to the 80*80 copy.
        viewDataBinding.rgSize.setOnCheckedChangeListener { group, checkedId ->
            val (size, byteArray) = when (checkedId) {
                R.id.rb_small -> Pair("80*80", base64Logo80x80)
                R.id.rb_medium -> Pair("120*120", base64Logo120x120)
                R.id.rb_big -> Pair("160*160", base64Logo160x160)
                else -> Pair("80*80", base64Logo80x80)
            }
            registerPreviewOnGlobalLayout()
            // listPreview always gets the original image, so saving stores the original and the
            // chosen size. For example, choosing rb_medium shows base64Logo120x120 and records
            // "120*120".
            listPreview["ImageLogo"] = ItemPreviewModel("ImageLogo", base64LogoOrigin)
            mPreviewAdapter.setDataWithKey("ImageLogo", ItemPreviewModel("ImageLogo", byteArray))
            logoTypeSize = size

        }


    }

    /**
     * Each size decodes the source again and scales it to that height; a size whose JPEG cannot
     * fit the length limit becomes "".
     */
    private fun setBase64Logo(base64Image: String) {
        base64Logo80x80 = resizeBase64Image(base64Image, 80)
        base64Logo120x120 = resizeBase64Image(base64Image, 120)
        base64Logo160x160 = resizeBase64Image(base64Image, 160)
    }

    /**
     * Clears the logo both in listPreview and in the adapter, resets its size and name, and hides
     * the logo controls. processLogo calls it before loading a new image.
     */
    private fun removeLogo() {
        registerPreviewOnGlobalLayout()
        listPreview["ImageLogo"] = ItemPreviewModel("ImageLogo", "")
        mPreviewAdapter.setDataWithKey("ImageLogo", ItemPreviewModel("ImageLogo", ""))
        logoTypeSize = ""
        imageNameLogo = ""
        statusLogo(View.GONE)
    }

    private fun openGalleryForImage() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // 1013 is the request code that onActivityResult checks before handling the picked image.
        startActivityForResult(intent, 1013)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful pick with result data is processed; cancelling leaves the current logo
        // untouched.
        if (requestCode == 1013 && resultCode == Activity.RESULT_OK && data != null) {
            processLogo(data)
        }

    }

    /**
     * Runs on the main thread around an IO step. It shows the loading dialog, clears the old logo,
     * converts the picked image in the background, then updates the UI from the result.
     */
    private fun processLogo(data: Intent) {

        CoroutineScope(Dispatchers.Main).launch {
            loadingDialog.show()
            // Clearing first means a rejected or oversized image leaves no logo at all, rather
            // than the previous one.
            removeLogo()
            base64LogoOrigin = withContext(Dispatchers.IO) {
                processLogoInBackground(data)
            }
            if (base64LogoOrigin.isNotEmpty()) {
                // "-1" from processLogoInBackground means the file type was rejected, and a
                // message asks for one of the listed image formats.
                if (base64LogoOrigin == "-1") {
                    Toast.makeText(
                        context,
                        "Vui lòng chọn file ảnh có định dạng JPG, JPEG, PNG, BMP.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {

                    // A valid image: the three sizes are built, listPreview keeps the original,
                    // and the preview starts at the 80*80 copy with logoTypeSize "80*80".
                    setBase64Logo(base64LogoOrigin)
                    registerPreviewOnGlobalLayout()
                    listPreview["ImageLogo"] = ItemPreviewModel("ImageLogo", base64LogoOrigin)
                    mPreviewAdapter.setDataWithKey(
                        "ImageLogo",
                        ItemPreviewModel("ImageLogo", base64Logo80x80)
                    )
                    logoTypeSize = "80*80"
                    viewDataBinding.tvNameLogo.text = imageNameLogo
                    statusLogo(View.VISIBLE)
                    // Checking rbSmall keeps the radio group matching the 80*80 default. If
                    // another button was checked, the rgSize listener runs and sets the same 80*80
                    // values.
                    viewDataBinding.rbSmall.isChecked = true
                }
            } else {
                // An empty result is treated as an image too large to fit, so the size message is
                // shown and the controls stay hidden.
                Toast.makeText(
                    context,
                    "Kích thước ảnh quá lớn",
                    Toast.LENGTH_SHORT
                ).show()
                statusLogo(View.GONE)
            }
            // Dismissed on every branch, after the result has been applied.
            loadingDialog.dismiss()
        }

    }

    /**
     * Scales to the given height while keeping the aspect ratio. For example, a 400x200 image with
     * targetHeight 80 has ratio 2.0, giving a width of 160. It then lowers JPEG quality until the
     * Base64 text fits.
     */
    private fun resizeBase64Image(base64Image: String, targetHeight: Int): String {
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
        val originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height.toFloat()
        val targetWidth = (targetHeight * aspectRatio).roundToInt()
        val resizedBitmap =
            Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)

        var quality = 100
        var byteArray: ByteArray

        // Tries qualities 100 down to 1, at most 100 encodes, and returns the first that fits.
        do {
            val outputStream = ByteArrayOutputStream()
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            byteArray = outputStream.toByteArray()
            val base64Output = Base64.encodeToString(byteArray, Base64.DEFAULT)

            // The length limit counts Base64 characters, including the line breaks that
            // Base64.DEFAULT inserts.
            if (base64Output.length <= 65000) {
                return base64Output
            }

            quality--
        } while (quality > 0)

        // Returned when even quality 1 is too long; callers receive an empty logo for that size.
        return ""
    }

    /**
     * The logo name, remove button and size radio group are always shown or hidden together.
     */
    private fun statusLogo(status: Int) {
        viewDataBinding.tvNameLogo.visibility = status
        viewDataBinding.imgRemoveLogo.visibility = status
        viewDataBinding.llRg.visibility = status
    }


    /**
     * Reads DISPLAY_NAME from the first row of the content query; a null resolver or cursor gives
     * "".
     */
    internal fun getImageName(uri: Uri): String {
        return context?.contentResolver?.query(uri, null, null, null, null)
            ?.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
        } ?: ""
    }

    /**
     * Converts the image to grayscale, scales it to a height of 100 px, and lowers JPEG quality
     * until it fits. For example, a 300x600 image gives 600/100 = 6, so the new width is 300/6 =
     * 50, a 50x100 bitmap.
     */
    internal fun convertImageToBase64BlackAndWhite(imageUri: Uri): String {
        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, imageUri)
        // Áp dụng chuyển đổi đen trắng
        val bwBitmap = applyBlackAndWhiteEffect(bitmap)
        // Tính kích thước mới giữ nguyên tỷ lệ với chiều cao 100px
        val newWidth = (bitmap.width / (bitmap.height / 100f)).toInt()

        val gson = Gson()
        var quality = 100 // JPEG chất lượng từ 100% xuống

        while (true) {
            val outputStream = ByteArrayOutputStream()
            val scaledBitmap = Bitmap.createScaledBitmap(bwBitmap, newWidth, 100, true)
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            val base64Output = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

            // The JSON string form adds quotes and escapes the line breaks, so it is measured
            // instead of the raw Base64 text.
            val byteArrayJson = gson.toJson(base64Output)
            if (byteArrayJson.length < 65000) {
                return base64Output
            } else {
                quality--
            }

            // Quality drops by one per pass; after quality 1 fails, it reaches 0 and the method
            // returns "".
            if (quality <= 0) {
                return ""
            }
        }
    }

    /**
     * Saturation 0 maps every colour to a grey level. The result is a new ARGB_8888 bitmap of the
     * same size, and the source bitmap is not changed.
     */
    private fun applyBlackAndWhiteEffect(bitmap: Bitmap): Bitmap {
        // Chuyển bitmap thành đen trắng
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f) // Chuyển màu về đen trắng
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        val bwBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bwBitmap)
        val paint = Paint()
        paint.colorFilter = colorFilter
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bwBitmap
    }

    /**
     * Sends the draft, and only on success closes the loading dialog and shows the confirmation
     * dialog. SetupTicketItemHandler receives this fragment and the request's itemType.
     */
    private fun setupTicket() {
        createOrUpdateInvoiceDraft { success ->
            if (success) {
                loadingDialog.dismiss()
                // Requires the request's itemInfo.itemType to be non-null; the !! throws
                // otherwise.
                val itemType = createInvoiceRequest.itemInfo.itemType!!
                val statusSetup = if (mBillModel.isUpdate == true) {
                    resources.getString(R.string.set_up_update_success)
                } else {
                    resources.getString(R.string.set_up_ticket_success)
                }
                val titleOfDialog = resources.getString(R.string.thong_bao)
                val notifyDialog = DevicePrintConfirmDialog(
                    1,
                    titleOfDialog,
                    statusSetup,
                    SetupTicketItemHandler(this@SetupViewFragment, itemType)
                )
                // Shown with childFragmentManager, so the dialog belongs to this fragment.
                notifyDialog.show(childFragmentManager, "1234")
            }
        }
    }


    /**
     * Returns to HomeActivity with the stored update time as the "timeUpdate" extra.
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing HomeActivity, and this activity
     * is finished.
     */
    internal fun navigateToHomeActivity() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("timeUpdate", timeUpdateSetupView)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Shows the loading dialog, turns listSetupView into DTOs on the request, serializes the
     * request with nulls kept, and posts it as JSON. The outcome goes to
     * CreateInvoiceDraftCallback together with the callback and this fragment.
     */
    private fun createOrUpdateInvoiceDraft(callback: (Boolean) -> Unit) {
        loadingDialog.show()

        val arrInvoiceTicketDynamic = arrayListOf<InvoiceTicketDynamicDTOS>()

        // The list is attached to the request before it is filled, so the request never keeps a
        // previous call's entries.
        createInvoiceRequest.invoiceTicketDynamicDTOS = arrInvoiceTicketDynamic
        val gson = Gson()
        for (item in listSetupView) {
            // Each DTO carries one config string merged by Utils.mergeJsonStrings from the entry's
            // configValue, its adjustment config and its NewDetailsInfo.
            val mergedConfig = Utils.mergeJsonStrings(
                item.configValue,
                item.configValueAfterAdjustAmount20,
                item.newDetailsInfo
            )
            arrInvoiceTicketDynamic.add(
                InvoiceTicketDynamicDTOS(
                    item.name,
                    item.configName,
                    mergedConfig
                )
            )
        }

        // serializeNulls writes null fields as JSON nulls instead of dropping them, and the same
        // JSON string is logged and sent.
        val gsonlog = GsonBuilder().serializeNulls().create()
        val createDraftJson = gsonlog.toJson(createInvoiceRequest)
        Log.d("createDraftJson", createDraftJson)
        val postData =
            createDraftJson.toRequestBody("application/json".toMediaTypeOrNull())

        BaseApiHelper.getOnApiRequest(requireContext())
            .createOrUpdateInvoiceDraft(postData)
            .enqueue(CreateInvoiceDraftCallback(callback, this))
    }

    /**
     * Requests ticket positions with the fixed arguments 0, 50 and "desc";
     * InvoiceTicketPosCallback receives the callback and itemType.
     */
    internal fun getInvoiceTicketPos(itemType: String, callBack: (Long) -> Unit) {
        Log.d("getTicketPos", "getTicketPos: 3")
        BaseApiHelper.getOnApiRequest(requireContext())
            .getTicketPos(0, 50, "desc")
            .enqueue(InvoiceTicketPosCallback(callBack, itemType))
    }

    /**
     * Starts seven independent IO jobs that do not wait on each other, then passes their Deferred
     * results and the callback to updateDBLocalAwait on the main thread.
     */
    internal fun updateDBLocal(
        idRemote: String,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val defCustomer = async { inputCustomerInfor() }
            val defBillInfo = async { inputBillInfor(idRemote) }
            val defAddInfo = async { inputAddInfo() }
            val defBillDetail = async { inputBillDetail() }
            val defInputQr = async { inputQrCode() }
            val defSetupView = async { inputSetupView() }
            val defUpdateSHowPrint = async { updateShowPrint() }

            withContext(Dispatchers.Main) {
                updateDBLocalAwait(
                    defCustomer,
                    defBillInfo,
                    defAddInfo,
                    defBillDetail,
                    defInputQr,
                    defSetupView,
                    defUpdateSHowPrint,
                    callback
                )
            }

        }
    }

    /**
     * Saving a new template starts with the customer job. The other jobs receive its Deferred so
     * they can wait for it, and all Deferreds go to the overloaded saveDBLocal on the main thread.
     */
    internal fun saveDBLocal(idRemote: String, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val defCustomer = async { inputCustomerInfor(this@SetupViewFragment) }
            val defBillInfo =
                async { inputBillInfor(this@SetupViewFragment, defCustomer, idRemote) }
            val defAddInfo = async { inputAddInfo(defCustomer) }
            val defBillDetail = async { inputBillDetail(this@SetupViewFragment, defCustomer) }
            val defInputQr = async { inputQrCode(this@SetupViewFragment, defCustomer) }
            val defSetupView = async { inputSetupView(this@SetupViewFragment, defCustomer) }
            withContext(Dispatchers.Main) {
                saveDBLocal(
                    defCustomer,
                    defBillInfo,
                    defAddInfo,
                    defBillDetail,
                    defInputQr,
                    defSetupView,
                    callback
                )
            }

        }
    }

    /**
     * Installs a one-shot listener that scales the preview to fill the screen width and adjusts
     * margins and padding to match. Edit paths call it before changing preview data, so the next
     * layout pass rescales.
     */
    private fun registerPreviewOnGlobalLayout() {
        viewDataBinding.blockPreview.llPrint.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Resets the scale to 1 before the new scale is computed and applied.
                viewDataBinding.blockPreview.llPrint.animate().scaleX(1f).scaleY(1f).setDuration(0).start()
                val heightLLParentView = viewDataBinding.blockPreview.llPrint.height


                val displayMetrics = DisplayMetrics()
                activity!!.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics)
                val widthScreen = displayMetrics.widthPixels

                val padding = UtilWindow.dpToPx(32, context)

                // Example: a screen 1080 px wide, widthRecycler 400 and 32 dp = 96 px give a scale
                // of 1080/496 ≈ 2.18.
                val scale = widthScreen.toFloat() / (widthRecycler + padding).toFloat()

                // With the pivot at the top-left corner, scaling grows the view right and down
                // from its layout position.
                viewDataBinding.blockPreview.llPrint.pivotX = 0f
                viewDataBinding.blockPreview.llPrint.pivotY = 0f
                viewDataBinding.blockPreview.llPrint.animate().scaleX(scale).scaleY(scale).setDuration(0)
                    .start()


                val layoutParams =
                    viewDataBinding.blockPreview.llPrint.layoutParams as ViewGroup.MarginLayoutParams
                // Centres the scaled width: (1080 − 400 × 2.18) / 2 ≈ 104 px, used for the left,
                // right and top margins.
                val x1 =
                    ((widthScreen - (widthRecycler * scale)) / 2).toInt()

                layoutParams.leftMargin = x1
                layoutParams.rightMargin = x1
                layoutParams.topMargin = x1
                viewDataBinding.blockPreview.llPrint.layoutParams = layoutParams
                // Scaling does not change layout size, so the extra visual height, height × (scale
                // − 1), plus 32 dp becomes top padding on llMain. A 500 px preview gives about 588
                // + 96 = 684 px.
                val h1 =
                    ((heightLLParentView * (scale - 1)) + UtilWindow.dpToPx(32, context))

                val orgMarginPx = UtilWindow.dpToPx(16, context)
                viewDataBinding.llMain.setPadding(
                    orgMarginPx, h1.toInt(), orgMarginPx, orgMarginPx
                )

                // Removed after one run, so each registration rescales exactly once.
                viewDataBinding.blockPreview.llPrint.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Rebuilds listSetupView from listPreview in map order, one entry per recognised key, with a
     * group name such as "ticketInfo", "buyerInfo", "itemInfo", "otherInfo" or "metadata". Keys
     * that match a case with an empty body, and unmatched keys without a matching custom field,
     * add nothing.
     */
    private fun setListSetupView() {

        listSetupView.clear()
        for ((key, item) in listPreview) {
            when (key) {
                "ImageLogo" -> {
                    val logo = item.valueText
                    // Saves the logo value from listPreview, which is the original image, together
                    // with logoTypeSize.
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "logo",
                            key,
                            SetupViewConfig(logo, logoTypeSize),
                            null,
                            null
                        )
                    )
                }

                "QrCode" -> {
                    // The "QrCode" key is saved as "QrCodeText" holding the typed QR text, and
                    // only when that text is non-empty.
                    if (!mBillModel.valueQrInputText.isNullOrEmpty()) {
                        mBillModel.valueQrInputText.let {
                            listSetupView.add(
                                InvoiceTicketDynamicObj(
                                    "qrCodeText",
                                    "QrCodeText",
                                    SetupViewConfig(it),
                                    null,
                                    null
                                )
                            )
                        }
                    }
                }

                "QrCodebanthehien" -> {
                    if (mBillModel.createQrShown == true) {
                        // Added only when createQrShown is true; createQrCodePayment plays the
                        // same role for QrCodeThanhToan below. Both carry no settings.
                        listSetupView.add(
                            InvoiceTicketDynamicObj(
                                "QrCodebanthehien",
                                "QrCodebanthehien",
                                SetupViewConfig(null),
                                null,
                                null
                            )
                        )
                    }
                }

                "QrCodeThanhToan" -> {
                    if (mBillModel.createQrCodePayment == true) {
                        listSetupView.add(
                            InvoiceTicketDynamicObj(
                                "qrCodeThanhToan",
                                "QrCodeThanhToan",
                                SetupViewConfig(null),
                                null,
                                null
                            )
                        )
                    }
                }

                "AddressCompany" -> {
                    // Styled fields save text size, typeface, gravity and checkbox state; the two
                    // trailing nulls leave the adjustment and details parts empty.
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "NameCompany" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "TaxCode" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "CodeCQT" -> {

                }

                "ComboTypeBill" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "NameOfBill" -> {
                    // The only styled entry with a NewDetailsInfo, built from the row's current
                    // text.
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "itemInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            NewDetailsInfo(item.valueText)
                        )
                    )
                }

                "NotePrice" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "itemInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "calculateTicketPrice" -> {
                    // Added only when Utils.checkKeyLabelLicensePlateExists finds a matching key
                    // label among the custom fields and blockConfiguration has a non-empty block.
                    // It then saves block, unitPricePerBlock and period.
                    var check = false
                    mBillModel.addInfors?.customFields?.let {
                        check = Utils.checkKeyLabelLicensePlateExists(
                            Utils.listKeyLabelLicensePlate,
                            it
                        )
                    }

                    if (check && !blockConfiguration?.block.isNullOrEmpty()) {
                        val block = blockConfiguration?.block
                        val unitPricePerBlock = blockConfiguration?.unitPricePerBlock
                        val period = blockConfiguration?.period
                        listSetupView.add(
                            InvoiceTicketDynamicObj(
                                "calculateTicketPrice",
                                key,
                                SetupViewConfig(block, unitPricePerBlock, period),
                                null,
                                null
                            )
                        )
                    }
                }

                "CompanyPhoneNumber" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "DatePrintBill" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "EstablishmentTime" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "NameCustomer" -> {
                    // Buyer fields use the group name "buyerInfo" with the same four style values.
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "buyerInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "legalNamePetro" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "buyerInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "AddressCustomer" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "buyerInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "TaxCodeCustomer" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "buyerInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "PHONE_NUMBER_BUYER" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "buyerInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "BUYER_CODE" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "buyerInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "Merchandise" -> {
                    // Item rows use "itemInfo"; Price differs from them only in its adjustment
                    // part.
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "itemInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "CodeMerchandise" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "itemInfo", key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "Unit" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "itemInfo", key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "Price" -> {
                    // Kiểm tra có giảm giá không.
                    if (!mBillModel.billInfors.adjustRatio.isNullOrEmpty()) {
                        // With an adjustRatio, the adjustment part carries the tax policy as an
                        // Int (null if it is not numeric), the ratio and valueAfterAdjustAmount20.
                        listSetupView.add(
                            InvoiceTicketDynamicObj(
                                "itemInfo", key,
                                SetupViewConfig(
                                    item.textSize,
                                    item.typeFace,
                                    item.gravity,
                                    item.checkbox
                                ),
                                ReducePercentageRevenue(
                                    mBillModel.billInfors.taxPolicy?.toIntOrNull(),
                                    mBillModel.billInfors.adjustRatio,
                                    mBillModel.billDetails?.valueAfterAdjustAmount20
                                ),
                                null
                            )
                        )
                    } else {
                        // Without a ratio, the adjustment part is null when taxPolicy is empty.
                        // Otherwise it carries the tax policy as an Int with the two text values
                        // set to "".
                        listSetupView.add(
                            InvoiceTicketDynamicObj(
                                "itemInfo", key,
                                SetupViewConfig(
                                    item.textSize,
                                    item.typeFace,
                                    item.gravity,
                                    item.checkbox
                                ),
                                if (mBillModel.billInfors.taxPolicy.isNullOrEmpty()) null else ReducePercentageRevenue(
                                    mBillModel.billInfors.taxPolicy?.toIntOrNull(),
                                    "",
                                    ""
                                ),
                                null
                            )
                        )
                    }
                }

                "TextPrice" -> {

                }

                "SecretNumber" -> {
                    // The other-information rows, SecretNumber, Supplier and LookupLink, use the
                    // group name "otherInfo".
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "otherInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "Supplier" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "otherInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "LookupLink" -> {
                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "otherInfo",
                            key,
                            SetupViewConfig(
                                item.textSize,
                                item.typeFace,
                                item.gravity,
                                item.checkbox
                            ),
                            null,
                            null
                        )
                    )
                }

                "Decoration1" -> {

                }

                "decimalPointConfig" -> {
                    // The setting is saved as a string, "1" when selected and "0" when not.
                    val decimalPointConfig = if (selectDecimalConfiguration) {
                        "1"
                    } else "0"

                    listSetupView.add(
                        InvoiceTicketDynamicObj(
                            "ticketInfo",
                            "decimalPointConfig",
                            SetupViewConfig(decimalPointConfig),
                            null,
                            null
                        )
                    )
                }

                else -> {
                    // Any other key is saved as "metadata" for each custom field whose keyTag
                    // equals the row's keyTag and that passes the same display rule as the
                    // metadata block in setDataSetupView. A key matching no custom field adds
                    // nothing.
                    mBillModel.addInfors?.customFields?.let {
                        for (i in it) {
                            if (!(i.stringValue.isNullOrEmpty() || i.stringValue!!.split('|')[0] == "isnull")) {
                                if (item.keyTag == i.keyTag) {
                                    listSetupView.add(
                                        InvoiceTicketDynamicObj(
                                            "metadata",
                                            i.keyTag,
                                            SetupViewConfig(
                                                item.textSize,
                                                item.typeFace,
                                                item.gravity,
                                                item.checkbox
                                            ),
                                            null,
                                            null
                                        )
                                    )
                                }
                            } else {
                                // Same fallback as in setDataSetupView: a field without a usable
                                // value still counts when it has a keyLabel and printType "NAME".
                                if (!i.keyLabel.isNullOrEmpty() && i.printType == "NAME") {

                                    if (item.keyTag == i.keyTag) {
                                        listSetupView.add(
                                            InvoiceTicketDynamicObj(
                                                "metadata",
                                                i.keyTag,
                                                SetupViewConfig(
                                                    item.textSize,
                                                    item.typeFace,
                                                    item.gravity,
                                                    item.checkbox
                                                ),
                                                null,
                                                null
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This layout's generated FragmentSetupViewBinding provides every viewDataBinding view used
     * above.
     */
    override fun getLayoutId(): Int = R.layout.fragment_setup_view
}
