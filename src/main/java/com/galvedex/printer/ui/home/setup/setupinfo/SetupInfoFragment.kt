/*
 * Form fragment for one ticket template. onViewCreated wires the listeners, resets the form, fills
 * it from an edited BillModel, and then loads the seller and templates on an IO coroutine. Almost
 * every input change ends in checkInputObligatory, which shows the error labels and tells
 * SetupTicketActivity whether Continue is on. Price, tax rate and decimal counts meet in
 * splitPrice, which takes the net price and the tax amount out of priceI. processCreateData reads
 * the whole form into local models and a CreateInvoiceRequest for a callback, and deleteData
 * clears the stored template tables in parallel.
 */
package com.galvedex.printer.ui.home.setup.setupinfo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.AddInfor
import com.galvedex.printer.data.local.db.model.BillDetail
import com.galvedex.printer.data.local.db.model.BillInfor
import com.galvedex.printer.data.local.db.model.CustomerInfor
import com.galvedex.printer.data.local.db.model.QrCodeInfor
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.CustomField
import com.galvedex.printer.data.remote.model.DecimalPointConfig
import com.galvedex.printer.data.remote.model.GetInvoiceTemplatesRequest
import com.galvedex.printer.data.remote.model.MetaDataCustomField
import com.galvedex.printer.data.remote.model.Template
import com.galvedex.printer.data.remote.model.TenantBranchInfo
import com.galvedex.printer.data.remote.model.createInvoice.BlockConfiguration
import com.galvedex.printer.data.remote.model.createInvoice.CreateInvoiceRequest
import com.galvedex.printer.data.remote.model.createInvoice.NewDetailsInfo
import com.galvedex.printer.data.remote.model.invoiceticketpos.BuyerInfo
import com.galvedex.printer.data.remote.model.invoiceticketpos.ItemInfo
import com.galvedex.printer.data.remote.model.invoiceticketpos.QrCode
import com.galvedex.printer.data.remote.model.invoiceticketpos.TicketInfo
import com.galvedex.printer.databinding.FragmentSetupInfoBinding
import com.galvedex.printer.di.component.FragmentComponent
import com.galvedex.printer.ui.adapter.InfoAddAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.ui.home.setup.SetupTicketActivity
import com.galvedex.printer.ui.home.setup.TypePageModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.Utils

import java.util.Calendar

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Step one of a template: seller and template, buyer, item and price, extra fields and QR. A
 * BillModel passed as "listValueFix" fills the form for editing; processCreateData hands the result
 * to the design step.
 */
class SetupInfoFragment : BaseFragment<FragmentSetupInfoBinding, SetupInfoViewModel>() {
    /**
     * Start of the QR validity, now by default when the fragment is made. Valid days and the
     * expiry are measured from it, and a new pick moves the expiry along with it.
     */
    var calendarStartTimeQR: Calendar = Calendar.getInstance()
    /**
     * Null means the QR never expires: the day count is empty, the expiry check passes, the saved
     * end is "isnull" and the request carries no end date.
     */
    private var calendarExpiryDateQR: Calendar? = null
    /**
     * Null when no birthday is set. It is saved as epoch millis text and sent in the server date
     * format.
     */
    private var calendarBirthday: Calendar? = null
    /**
     * Set only when editing a stored template. It blocks template picking, backs up the seller
     * fields, and lends its ids, groups and remote id to the models processCreateData builds.
     */
    var billModel: BillModel? = null
    /**
     * The edited ticket detail. loadData leaves its id out of the duplicate ticket-type list, so
     * an unchanged type is not flagged as taken.
     */
    var billDetailEdit: BillDetail? = null
    /**
     * Price with tax as plain number text. splitPrice and priceAfterReduction give null while it
     * does not parse, for example when empty, and cleanMoney empties it.
     */
    var priceI = ""
    var priceS = ""
    /**
     * Decimal places per amount from the branch config, as text. Empty means none set, which scale
     * reads as 0 places; setDecimal writes all six together.
     */
    var numberDecimalQuantity = ""
    var numberDecimalUnitPrice = ""
    var numberDecimalTaxAmount = ""
    var numberDecimalAmountWithoutVat = ""
    var numberDecimalAmountWithVat = ""
    var numberDecimalAmountDiscount = ""

    private var tenantBranchInfo: TenantBranchInfo? = null
    private var templates: List<Template> = emptyList()
    private var template: Template? = null
    private var typeTickets: List<String> = emptyList()
    /**
     * Id of the picked paper type, 1 to 3 as in listTypePage, or -1 for none. Pickers get the id
     * minus one as their row index.
     */
    private var positionTypePage = -1
    /**
     * True only inside setValidDays, so writing a derived day count does not make the text
     * listener recompute the expiry it came from.
     */
    private var fillingExpiry = false
    private lateinit var infoAddAdapter: InfoAddAdapter

    /**
     * Lazy because getString needs an attached fragment. Ids 1-3 are the values setTypePage,
     * fillData and the saved typePaper use, and id 3 lets the paper number take letters.
     */
    private val listTypePage by lazy {
        listOf(
            TypePageModel(getString(R.string.cmtnd_cccd), 1),
            TypePageModel(getString(R.string.giay_phep_kinh_doanh), 2),
            TypePageModel(getString(R.string.ho_chieu), 3),
        )
    }
    /**
     * Picker labels. taxRate turns the khong_chiu_thue, khong_ke_khai and khac_lowkey labels into
     * -2, -1 and the typed percent, and fillData matches a stored tax against these same labels.
     */
    private val listTax by lazy {
        listOf(
            R.string.percent_0, R.string.percent_5, R.string.percent_8, R.string.percent_10,
            R.string.khong_chiu_thue, R.string.khong_ke_khai, R.string.khac_lowkey
        ).map { getString(it) }
    }
    private val listPercentRevenue = listOf("1%", "2%", "3%", "5%")
    /**
     * Values stored in CustomField.printType, in the order of the three print-type picker labels,
     * so a picked row index maps straight to its value and back.
     */
    private val listPrintType = listOf("NAME", "VALUE", "ALL")

    override fun di(buildComponent: FragmentComponent) {
        buildComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_setup_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made first because infoAddAdapter is lateinit, and showCustomFields reads it when
        // reached from template changes and from fillData.
        infoAddAdapter = InfoAddAdapter(arrayListOf(), ::onCustomFieldChange)
        viewDataBinding.blockAdditionalInfo.rvInforAdd.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = infoAddAdapter
        }
        viewDataBinding.blockBillDetail.edtTaxMoney.disable(true)
        // Listeners are attached before the reset and the fill, so text set by fillData passes
        // through the same watchers and checks as typing does.
        setListeners()
        // The form starts from the same state a reset leaves.
        ClearInputConfirmListener(this)(true, null)
        // The edited template arrives as BillModel JSON in the activity intent. With no such
        // extra, billModel stays null and the form is for a new template.
        billModel = activity?.intent?.getStringExtra("listValueFix")?.let { Gson().fromJson(it, BillModel::class.java) }
        billModel?.let { fillData(it) }
        // Runs after fillData, so billDetailEdit is already set for the duplicate list, and
        // billModel keeps the single-template auto-pick from replacing the edited template.
        loadData()
    }

    private fun setListeners() {
        val user = viewDataBinding.blockInfoUser
        val bd = viewDataBinding.blockBillDetail
        val qr = viewDataBinding.blockQrCode
        // Only an explicit true counts; missing arguments give the normal back button.
        if (arguments?.getBoolean("IS_FIRST_LOGIN_APP") == true) {
            // Nothing to go back to on first login: the button signs out instead.
            viewDataBinding.btnBack.setText(getString(R.string.dang_xuat))
            viewDataBinding.btnBack.setOnClickListener {
                DevicePrintConfirmDialog(2, getString(R.string.thong_bao), getString(R.string.quy_khach_co_chac_muon), DeleteConfirmListener(this))
                    .show(childFragmentManager, "logout")
            }
        } else {
            viewDataBinding.btnBack.setOnClickListener { activity?.onBackPressed() }
        }
        viewDataBinding.btnDeleteDataInput.setOnClickListener {
            DevicePrintConfirmDialog(2, getString(R.string.thong_bao), getString(R.string.xoa_du_lieu_da_nhap), ClearInputConfirmListener(this))
                .show(childFragmentManager, "clear")
        }
        viewDataBinding.blockBillInfor.txtBillForm.setOnClickListener { pickTemplate() }

        // Checking cbGetBill hides every buyer row except its own. The buyer then drops out of the
        // checks and is saved as null.
        user.cbGetBill.setOnCheckedChangeListener { _, checked ->
            user.llGroupInfoUser.children.filter { it != user.rlGetBill }.forEach { it.isVisible = !checked }
            checkInputObligatory()
        }
        // checkInputObligatory reads each of these fields, so any edit re-validates the form and
        // can switch Continue on or off.
        listOf(user.edtEmail, user.edtNumberPage, bd.edtTypeTicket, bd.edtMerchandise, bd.edtCalcUnit, bd.edtAmount,
            bd.edtAmountCasePercentRevenue, qr.edtTimeScan, qr.edtInformationCreateQRCode)
            .forEach { it.doAfterTextChanged { checkInputObligatory() } }
        user.txtBirthdayV1.setOnClickListener {
            val calendar = calendarBirthday ?: Calendar.getInstance()
            val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
                calendarBirthday = Calendar.getInstance().apply { set(year, month, day) }
                showBirthday()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            // A birthday can be today at the latest.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
        user.imgClearBirthday.setOnClickListener {
            calendarBirthday = null
            showBirthday()
        }
        user.txtTypePage.setOnClickListener {
            // Ids 1-3 become rows 0-2. With no type, -1 becomes -2, which lies outside the list,
            // so the picker checks no row.
            BottomSheetPickerUIFragment(listTypePage.map { BottomSheetModel(it.name) }, getString(R.string.loai_giay_to), positionTypePage - 1) { _, position ->
                setTypePage(listTypePage[position].id)
            }.show(childFragmentManager, "typePage")
        }
        user.imgClearTypePage.setOnClickListener { setTypePage(-1) }

        bd.edtMoneyAfterTax.addTextChangedListener(MoneyAfterTaxWatcher(Ref.ObjectRef<String>().apply { element = "" }, this))
        bd.edtUnitPricePerBlock.addTextChangedListener(UnitPricePerBlockWatcher(Ref.ObjectRef<String>().apply { element = "" }, this))
        bd.edtTimeBillDetail.addTextChangedListener(TimeWatcher(Ref.ObjectRef<String>().apply { element = "" }, this))
        // A typed custom percent re-splits the price and re-validates at once.
        bd.edtPercentTax.doAfterTextChanged {
            setTextAuto(1)
            checkInputObligatory()
        }
        bd.edtTax.setOnClickListener {
            // indexOf gives -1 when the field's text is not a label, for example when it is empty,
            // so the picker opens with nothing checked.
            BottomSheetPickerUIFragment(listTax.map { BottomSheetModel(it) }, getString(R.string.thue_suat), listTax.indexOf(bd.edtTax.text.toString())) { model, _ ->
                setTax(model.name, "")
            }.show(childFragmentManager, "tax")
        }
        bd.tvPercentageRevenue.setOnClickListener {
            BottomSheetPickerUIFragment(listPercentRevenue.map { BottomSheetModel(it) }, getString(R.string.ty_le_doanh_thu), listPercentRevenue.indexOf(bd.tvPercentageRevenue.text.toString())) { model, _ ->
                setPercentRevenue(model.name)
            }.show(childFragmentManager, "percentRevenue")
        }
        bd.icClearPercentageRevenue.setOnClickListener { setPercentRevenue(null) }
        bd.notePercentRevenue.setOnClickListener { Utils.showBalloon(it, getString(R.string.note_ty_le_doanh_thu), requireContext()) }
        // Checking applies the branch's decimal counts, or none while the branch info has not
        // loaded. Unchecking clears all six, so amounts fall back to 0 places.
        bd.cbConfigureDecimalNumbers.setOnCheckedChangeListener { _, checked -> setDecimal(if (checked) tenantBranchInfo?.decimalPointConfig else null) }
        // Day and hour blocks exclude each other. Unchecking one leaves the other as it is, so
        // both may be off.
        bd.cbDay.setOnCheckedChangeListener { _, checked -> if (checked) bd.cbHour.isChecked = false }
        bd.cbHour.setOnCheckedChangeListener { _, checked -> if (checked) bd.cbDay.isChecked = false }

        qr.cbCreateQr.setOnCheckedChangeListener { _, checked ->
            qr.llViewCreateQr.isVisible = checked
            // The first opening fills the start time text, which shows now unless a start was
            // picked before.
            if (checked && qr.txtStartTimeV1.text.isNullOrEmpty()) showStartTime()
            checkInputObligatory()
        }
        qr.cbCreateQRCodePrintFromText.setOnCheckedChangeListener { _, checked ->
            qr.llViewCreateQRCodePrintFromText.isVisible = checked
            checkInputObligatory()
        }
        qr.txtStartTimeV1.setOnClickListener {
            // A new start moves the expiry along and keeps the typed number of valid days.
            pickDateTime(calendarStartTimeQR, null) {
                calendarStartTimeQR = it
                showStartTime()
                applyValidDays()
            }
        }
        qr.txtExpiryDateV1.setOnClickListener {
            val start = calendarStartTimeQR
            // Opens one day after the start when no expiry is set, and days before the start day
            // cannot be picked. The day count is then derived from the picked date.
            pickDateTime(calendarExpiryDateQR ?: (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }, start.timeInMillis) {
                calendarExpiryDateQR = it
                showExpiry()
                setValidDays(UtilDate.rangeBetweenTwoDate(calendarStartTimeQR, it).toString())
            }
        }
        // Clearing the expiry also empties the day count. This goes through setValidDays, so the
        // listener does not run applyValidDays.
        qr.imgClearExpiryDate.setOnClickListener {
            calendarExpiryDateQR = null
            showExpiry()
            setValidDays("")
        }
        // Typed days move the expiry. Counts written by setValidDays are skipped, so they do not
        // loop back.
        qr.edtExpiryNumber.doAfterTextChanged { if (!fillingExpiry) applyValidDays() }
    }

    /**
     * Seller and template lists from the server; the ticket types already stored for this user feed
     * the duplicate check.
     */
    private fun loadData() {
        // Dismissed on the main thread once both calls are done, whatever the result.
        loadingDialog.show()
        CoroutineScope(Dispatchers.IO).launch {
            val user = mViewModel.username
            // Built on the IO thread before the network calls. Rows are trimmed and upper-cased,
            // so the duplicate test in checkInputObligatory ignores case and outer spaces.
            typeTickets = mViewModel.getBillDetailByTypeTicketUpper(user).orEmpty()
                .filter { it != null && it.id != billDetailEdit?.id }.mapNotNull { it?.typeTicket?.trim()?.uppercase() }
            val taxCode = Utils.validateTaxCode(user)
            // The two calls run one after the other. An exception, such as no network, makes
            // result null, while a missing body leaves one half null.
            val result = try {
                val api = BaseApiHelper.getOnApiRequest(requireContext())
                val body = Gson().toJson(GetInvoiceTemplatesRequest("ALL", taxCode)).toRequestBody("application/json".toMediaTypeOrNull())
                Pair(api.getTenantBranchInfoV2(taxCode).execute().body()?.tenantBranchInfo, api.getInvoiceTemplates(body).execute().body()?.template)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                // The calls may outlast the view. If the fragment is detached or has no view,
                // nothing on screen is touched.
                if (!isAdded || view == null) return@withContext
                if (result == null || result.first == null || result.second == null) {
                    // No result at all reads as no network, and a missing half as a system error.
                    // In both cases the form keeps working with whatever arrived.
                    Toast.makeText(context, getString(if (result == null) R.string.no_network else R.string.system_error), Toast.LENGTH_SHORT).show()
                }
                tenantBranchInfo = result?.first
                templates = result?.second.orEmpty()
                showSeller()
                // Re-applies the decimals now that the config is known, for a box that was already
                // checked, for example by fillData.
                if (viewDataBinding.blockBillDetail.cbConfigureDecimalNumbers.isChecked) setDecimal(tenantBranchInfo?.decimalPointConfig)
                // Auto-picks only for a new form with no template yet and exactly one template on
                // offer. With none or several, the user picks.
                if (billModel == null && template == null && templates.size == 1) pickTemplate(templates[0])
                checkInputObligatory()
            }
        }
    }

    private fun showSeller() {
        val info = viewDataBinding.blockBillInfor
        info.txtNameCty.text = sellerName()
        info.txtAddress.text = sellerAddress()
        info.txtTaxCode.text = "MST: ${Utils.validateTaxCode(mViewModel.userName)}"
        info.txtNumberPhone.text = sellerPhone()
        info.txtPayments.text = PAYMENT_METHOD
        info.txtMonney.text = CURRENCY
        info.txtDate.text = "${getString(R.string.ngay_lap)}: ${UtilDate.setUpOnlyDateFromCalendar(Calendar.getInstance(), SetDateReference(this))}"
    }

    /**
     * Branch data from the server comes first. The edited template's stored seller fills in when
     * the branch call gave nothing.
     */
    private fun sellerName() = tenantBranchInfo?.tenantBranchName ?: billModel?.billInfors?.nameCompany
    private fun sellerAddress() = tenantBranchInfo?.address ?: billModel?.billInfors?.address
    private fun sellerPhone() = tenantBranchInfo?.sellerPhoneNumber ?: billModel?.billInfors?.companyPhoneNumber

    private fun pickTemplate() {
        // An edited template keeps its template code; only a new one picks.
        if (billModel != null) return
        if (templates.isEmpty()) {
            Toast.makeText(context, getString(R.string.khong_tim_thay_du_lieu), Toast.LENGTH_SHORT).show()
            return
        }
        // Rows read "code - series". With no template picked, indexOf gives -1 and no row is
        // checked.
        BottomSheetPickerUIFragment(templates.map { BottomSheetModel("${it.templateCode} - ${it.invoiceSeri}") }, getString(R.string.mau_hoa_don), templates.indexOf(template)) { _, position ->
            pickTemplate(templates[position])
        }.show(childFragmentManager, "template")
    }

    private fun pickTemplate(picked: Template) {
        showTemplate(picked)
        // Fields of the previous template are cleared at once, so they cannot be saved with the
        // new template while the reply is pending.
        showCustomFields(emptyList())
        val taxCode = Utils.validateTaxCode(mViewModel.userName)
        CoroutineScope(Dispatchers.IO).launch {
            val fields = try {
                BaseApiHelper.getOnApiRequest(requireContext()).getCustomFields(taxCode, picked.templateCode).execute().body()?.customFields
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) {
                // Applied only if this template is still the current one, so a later pick or a
                // reset wins over a slow reply. Fields with no print type get ALL, and a failed
                // call leaves the block hidden.
                if (template == picked) showCustomFields(fields.orEmpty().onEach { if (it.printType == null) it.printType = "ALL" })
            }
        }
    }

    /**
     * Template-dependent parts: direct-method templates (tax policy 2) take a rate on revenue
     * instead of a VAT rate; only invoices (type 5) offer the decimal configuration.
     */
    private fun showTemplate(picked: Template?) {
        template = picked
        val info = viewDataBinding.blockBillInfor
        val bd = viewDataBinding.blockBillDetail
        info.txtBillForm.text = picked?.let { getString(R.string.mau_so, it.templateCode) } ?: getString(R.string.chon_mau_hoa_don)
        info.txtSymbolBill.text = picked?.let { getString(R.string.ky_hieu, it.invoiceSeri) }.orEmpty()
        val percent = isPercentRevenue()
        bd.llPercentRevenue.isVisible = percent
        bd.LinearLayoutTax.isVisible = !percent
        listOf(bd.txtTypePay, bd.edtAmount, bd.txtTypeMonny, bd.edtPriceUnit, bd.llTax).forEach { it.isVisible = !percent }
        bd.tvMoneyWithVat.text = getString(if (percent) R.string.don_gia else R.string.unit_price_v2)
        bd.llConfigureDecimalNumbers.isVisible = Utils.checkTypeTicket(picked?.originalTemplateCode) == 5
        // A box hidden by the template is unchecked. If it was checked, its listener then clears
        // the decimal counts.
        if (!bd.llConfigureDecimalNumbers.isVisible) bd.cbConfigureDecimalNumbers.isChecked = false
        // Re-splits the price, since the tax rule may have changed with the template.
        setTextAuto(1)
        checkInputObligatory()
    }

    private fun isPercentRevenue() = template?.taxPolicy == "2"

    private fun showCustomFields(fields: List<CustomField>) {
        infoAddAdapter.setData(ArrayList(fields))
        infoAddAdapter.notifyDataSetChanged()
        viewDataBinding.blockAdditionalInfo.mainBlockAddInfo.isVisible = fields.isNotEmpty()
        // Per-block pricing shows only for non-invoice templates whose fields include a
        // license-plate key from Utils.listKeyLabelLicensePlate.
        val perBlock = Utils.checkTypeTicket(template?.originalTemplateCode) != 5 &&
                Utils.checkKeyLabelLicensePlateExists(Utils.listKeyLabelLicensePlate, fields)
        setVisibilityForCalculatePricePerBlock(if (perBlock) View.VISIBLE else View.GONE)
    }

    /**
     * Adapter callback: text is either one of the adapter's command constants or the field's new
     * value. A position outside the list is ignored.
     */
    private fun onCustomFieldChange(position: Int, text: String) {
        val field = infoAddAdapter.getDataCustomFields().getOrNull(position) ?: return
        when (text) {
            InfoAddAdapter.CHOOSE_PRINT_TYPE -> {
                val names = listOf(R.string.ten_thuoc_tinh, R.string.gia_tri_thuoc_tinh, R.string.all).map { BottomSheetModel(getString(it)) }
                BottomSheetPickerUIFragment(names, getString(R.string.kieu_in), listPrintType.indexOf(field.printType)) { _, index ->
                    field.printType = listPrintType[index]
                    infoAddAdapter.notifyItemChanged(position)
                }.show(childFragmentManager, "printType")
            }
            // A plate is read at issue time, not in a template.
            InfoAddAdapter.CHOOSE_TAKE_PHOTO_LICENSE_PLATE -> Unit
            else -> field.stringValue = text
        }
    }

    private fun setTypePage(id: Int) {
        val user = viewDataBinding.blockInfoUser
        // -1 clears the choice. A positive id shows the required mark and the clear icon, and
        // makes the paper number required while the buyer takes the bill.
        positionTypePage = id
        user.txtTypePage.text = listTypePage.firstOrNull { it.id == id }?.name.orEmpty()
        user.imgClearTypePage.isVisible = id > 0
        user.txtBatBuocPage.isVisible = id > 0
        // Paper type 3 accepts letters; the other types, and no type, take digits only.
        user.edtNumberPage.inputType = if (id == 3) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        checkInputObligatory()
    }

    private fun setTax(tax: String, otherPercent: String) {
        val bd = viewDataBinding.blockBillDetail
        if (tax == getString(R.string.khac_lowkey)) {
            // The khac_lowkey choice narrows the tax field to make room beside it, and
            // SetTaxDetailsAction receives otherPercent. Any other label takes full width and
            // clears the custom percent.
            bd.glVerTwo.setGuidelinePercent(0.5f)
            SetTaxDetailsAction(bd, this, otherPercent)()
        } else {
            bd.glVerTwo.setGuidelinePercent(1.0f)
            bd.viewSpace.visibility = View.GONE
            bd.edtTax.text = tax
            bd.edtPercentTax.setText("")
        }
        setTextAuto(1)
        checkInputObligatory()
    }

    /** The VAT rate picked: -2 not taxed, -1 not declared, null when none is picked yet. */
    private fun taxRate(): Double? {
        val bd = viewDataBinding.blockBillDetail
        return when (val tax = bd.edtTax.text.toString()) {
            "" -> null
            // Returns negative codes for these two labels; splitPrice raises them to 0%, while
            // taxRate() != null still lets them pass the check.
            getString(R.string.khong_chiu_thue) -> -2.0
            getString(R.string.khong_ke_khai) -> -1.0
            // The custom percent takes a comma as decimal mark, so "7,5" reads as 7.5. Text that
            // is not a number gives null, which keeps Continue off.
            getString(R.string.khac_lowkey) -> bd.edtPercentTax.text.toString().trim().replace(',', '.').toDoubleOrNull()
            else -> Utils.getNumberFromStringPercent(tax)
        }
    }

    private fun setPercentRevenue(percent: String?) {
        val bd = viewDataBinding.blockBillDetail
        // Null shows the placeholder label and hides the clear icon. The reduced price is then
        // recomputed from the new rate.
        bd.tvPercentageRevenue.text = percent ?: getString(R.string.ty_le_doanh_thu)
        bd.icClearPercentageRevenue.isVisible = percent != null
        setPriceAfterReduction(Utils.getNumberFromStringPercent(percent))
    }

    private fun setDecimal(config: DecimalPointConfig?) {
        numberDecimalQuantity = config?.quantity.orEmpty()
        numberDecimalUnitPrice = config?.unitPrice.orEmpty()
        numberDecimalTaxAmount = config?.taxAmount.orEmpty()
        numberDecimalAmountWithoutVat = config?.amountWithoutVat.orEmpty()
        numberDecimalAmountWithVat = config?.amountWithVat.orEmpty()
        numberDecimalAmountDiscount = config?.amountDiscount.orEmpty()
        setTextAuto(1)
    }

    /**
     * Decimal count as a whole number: "2" and "2.0" give 2, and empty or non-numeric text gives
     * 0.
     */
    private fun scale(numberDecimal: String) = numberDecimal.toDoubleOrNull()?.toInt() ?: 0

    /** Price without tax and tax amount taken out of the price with tax, as plain numbers. */
    private fun splitPrice(): Pair<String, String>? {
        val price = priceI.toDoubleOrNull() ?: return null
        // Percent-revenue templates carry no VAT, and the negative codes count as 0%. For example,
        // a price of 110000 at 10% gives 110000 / 1.1 = 100000 net and 10000 tax, before
        // formatting.
        val rate = if (isPercentRevenue()) 0.0 else maxOf(taxRate() ?: 0.0, 0.0)
        val withoutTax = Utils.formatNumber(price / (1 + rate / 100), scale(numberDecimalUnitPrice))
        // Tax is the price minus the already formatted net value, not the rate times the net. So
        // net and tax add back to the price before the tax itself is formatted.
        return withoutTax to Utils.formatNumber(price - withoutTax.toDouble(), scale(numberDecimalTaxAmount))
    }

    /** Refreshes the price without tax and the tax amount; type 0 after a price change, 1 after a tax change. */
    fun setTextAuto(type: Int) {
        val bd = viewDataBinding.blockBillDetail
        // Returns without touching the fields while the price does not parse.
        val (withoutTax, taxAmount) = splitPrice() ?: return
        bd.edtPriceUnit.text = Utils.getAddDotMoney(withoutTax)
        bd.edtTaxMoney.setText(Utils.getAddDotMoney(taxAmount))
        bd.txtMoneyAfterTax.isVisible = true
    }

    /** The price less 20% of the rate on revenue, as issuing computes it. */
    private fun priceAfterReduction(percent: Double): String? {
        val price = priceI.toDoubleOrNull() ?: return null
        // For example, a price of 100000 at 5% gives 100000 - 0.2 * 100000 * 5 / 100 = 99000. A
        // rate of 0 or less gives null, so no reduced price is shown or saved.
        return if (percent <= 0) null else Utils.formatNumber(price - 0.2 * price * percent / 100, 0)
    }

    fun setPriceAfterReduction(percent: Double) {
        val bd = viewDataBinding.blockBillDetail
        // The label shows only while a price is present.
        bd.txtMoneyAfterTax.isVisible = priceI.isNotEmpty()
        bd.edtPriceReducedToLater.text = priceAfterReduction(percent)?.let { Utils.getAddDotMoney(it) }.orEmpty()
    }

    fun cleanMoney() {
        val bd = viewDataBinding.blockBillDetail
        // Emptying priceI makes splitPrice and priceAfterReduction return null until a new price
        // arrives.
        priceI = ""
        priceS = ""
        bd.edtMoneyAfterTax.setText("")
        bd.txtMoneyAfterTax.text = ""
        bd.edtPriceUnit.text = ""
        bd.edtTaxMoney.setText("")
        bd.edtPriceReducedToLater.text = ""
    }

    fun setVisibilityForCalculatePricePerBlock(visibility: Int) {
        viewDataBinding.blockBillDetail.llCalculatePricePerBlock.visibility = visibility
    }

    /**
     * Walks the view tree depth first and empties every EditText below view; any other view is
     * left alone.
     */
    fun cleanEdtInputData(view: View) {
        when (view) {
            is EditText -> view.setText("")
            is ViewGroup -> view.children.forEach { cleanEdtInputData(it) }
        }
    }

    /** Resets the picked values that are not typed text: template, dates, pickers and check boxes. */
    fun cleanTxtInputData() {
        val user = viewDataBinding.blockInfoUser
        val bd = viewDataBinding.blockBillDetail
        val qr = viewDataBinding.blockQrCode
        // Unchecked first, so its listener shows the buyer rows again when they were hidden.
        user.cbGetBill.isChecked = false
        calendarBirthday = null
        showBirthday()
        setTypePage(-1)
        bd.edtTax.text = ""
        bd.edtPercentTax.setText("")
        setPercentRevenue(null)
        cleanMoney()
        bd.txtUnitPricePerBlock.text = ""
        bd.cbDay.isChecked = false
        bd.cbHour.isChecked = false
        listOf(qr.cbCreateQr, qr.cbCreatePaymentQRCode, qr.cbCreateQRCodePrintFromText, qr.cbCreateQRCodeShown).forEach { it.isChecked = false }
        qr.llViewCreateQr.isVisible = false
        qr.llViewCreateQRCodePrintFromText.isVisible = false
        qr.txtStartTimeV1.text = ""
        calendarExpiryDateQR = null
        showExpiry()
        // Clearing the template also hides the percent-revenue parts and keeps Continue off, since
        // checkInputObligatory needs a template.
        showTemplate(null)
        showCustomFields(emptyList())
    }

    /**
     * Only a SetupTicketActivity host reacts. Under any other host, or when detached, the result
     * is dropped.
     */
    fun checkInput(isValid: Boolean) {
        (activity as? SetupTicketActivity)?.run {
            if (isValid) enableBtnContinue() else disableBtnContinue()
        }
    }

    /**
     * Shows the error labels and enables Continue only when the required fields are there and
     * valid: template, ticket type (not stored yet), goods, unit, price, quantity, tax, e-mail,
     * paper number once a paper type is picked, QR scan count, valid days 1-99 and expiry after start.
     */
    fun checkInputObligatory(): Boolean {
        val user = viewDataBinding.blockInfoUser
        val bd = viewDataBinding.blockBillDetail
        val qr = viewDataBinding.blockQrCode
        // The buyer takes the bill while cbGetBill is unchecked; the e-mail and paper-number rules
        // apply only then.
        val takesBill = !user.cbGetBill.isChecked
        val email = text(user.edtEmail)
        user.tvEmailInvalidate.isVisible = takesBill && email.isNotEmpty() && !UtilRegex.validateEmail(email)
        val typeTicket = text(bd.edtTypeTicket)
        // Compared trimmed and upper-cased against the list loadData built, so "vip " typed
        // matches a stored "Vip". Before loadData finishes the list is empty and nothing is
        // flagged.
        bd.txtExsitTypeTicket.isVisible = typeTicket.uppercase() in typeTickets
        val scanCount = text(qr.edtTimeScan).toIntOrNull() ?: 0
        // An empty count shows no error but counts as 0, which fails the QR rule below once the QR
        // box is checked.
        qr.txtErrorTimeScan.isVisible = text(qr.edtTimeScan).isNotEmpty() && scanCount <= 0
        val days = text(qr.edtExpiryNumber)
        // Empty passes. Otherwise only 1 to 99 pass, so "0", "100" and "abc" fail and turn the
        // note red.
        val daysValid = days.isEmpty() || days.toIntOrNull() in 1..99
        qr.tvNoteNumberValidDays.setTextColor(ResourcesCompat.getColor(resources, if (daysValid) R.color.color_878585 else R.color.color_EE0033, null))
        // No expiry passes. An expiry equal to the start fails, because after is strict.
        val expiryValid = calendarExpiryDateQR?.after(calendarStartTimeQR) ?: true
        qr.tvInvalidateQRCode.isVisible = !expiryValid
        // Quantity is read from the field the template's tax rule shows, and it must be above 0.
        val quantity = Utils.getClearDotMoney(text(quantityField())).toDoubleOrNull() ?: 0.0
        // Percent-revenue templates need no VAT rate. The QR and text-QR rules count only while
        // their boxes are checked.
        val isValid = template != null && typeTicket.isNotEmpty() && !bd.txtExsitTypeTicket.isVisible &&
                text(bd.edtMerchandise).isNotEmpty() && text(bd.edtCalcUnit).isNotEmpty() &&
                text(bd.edtMoneyAfterTax).isNotEmpty() && quantity > 0 && (isPercentRevenue() || taxRate() != null) &&
                !user.tvEmailInvalidate.isVisible && (!takesBill || positionTypePage <= 0 || text(user.edtNumberPage).isNotEmpty()) &&
                (!qr.cbCreateQr.isChecked || (scanCount > 0 && daysValid && expiryValid)) &&
                (!qr.cbCreateQRCodePrintFromText.isChecked || text(qr.edtInformationCreateQRCode).isNotEmpty())
        checkInput(isValid)
        // The clear button is enabled whatever the result.
        viewDataBinding.btnDeleteDataInput.isEnabled = true
        viewDataBinding.btnDeleteDataInput.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_four_border, null)
        return isValid
    }

    private fun text(view: TextView) = view.text.toString().trim()

    /**
     * Percent-revenue templates take the quantity in their own field, which is hidden otherwise.
     * fillData and processCreateData both go through this choice.
     */
    private fun quantityField() = viewDataBinding.blockBillDetail.let { if (isPercentRevenue()) it.edtAmountCasePercentRevenue else it.edtAmount }

    private fun showBirthday() {
        val user = viewDataBinding.blockInfoUser
        user.txtBirthdayV1.text = calendarBirthday?.let { UtilDate.setUpOnlyDateFromCalendar(it, SetDateReference(this)) }.orEmpty()
        user.imgClearBirthday.isVisible = calendarBirthday != null
    }

    private fun showStartTime() {
        viewDataBinding.blockQrCode.txtStartTimeV1.text =
            UtilDate.setUpDateFromCalendar(calendarStartTimeQR, SetupInfoDateFunction(this), SetupInfoTimeFunction(this))
        // Re-validates, since the start feeds the expiry check.
        checkInputObligatory()
    }

    private fun showExpiry() {
        val qr = viewDataBinding.blockQrCode
        qr.txtExpiryDateV1.text = calendarExpiryDateQR?.let { UtilDate.setUpDateFromCalendar(it, ExpiryDateFunction(this), SetTimeReference(this)) }.orEmpty()
        qr.imgClearExpiryDate.isVisible = calendarExpiryDateQR != null
        checkInputObligatory()
    }

    private fun setValidDays(days: String) {
        // The text listener fires inside setText, so the flag only has to cover that one call.
        fillingExpiry = true
        viewDataBinding.blockQrCode.edtExpiryNumber.setText(days)
        fillingExpiry = false
    }

    /** The expiry follows the valid days (1-99) from the start; no days means no expiry. */
    private fun applyValidDays() {
        val days = text(viewDataBinding.blockQrCode.edtExpiryNumber)
        val number = days.toIntOrNull()
        // For example, 30 days gives an expiry exactly 30 days after the start, at the same time
        // of day. Text outside 1-99 keeps the last expiry, and checkInputObligatory flags the
        // count.
        if (number != null && number in 1..99) {
            calendarExpiryDateQR = (calendarStartTimeQR.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, number) }
        } else if (days.isEmpty()) {
            calendarExpiryDateQR = null
        }
        showExpiry()
    }

    /**
     * Asks for a date, then for a time in a second dialog, and zeroes the seconds. The picked
     * Calendar is a new one, never the one passed in.
     */
    private fun pickDateTime(calendar: Calendar, minDate: Long?, onPicked: (Calendar) -> Unit) {
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            TimePickerDialog(requireContext(), { _, hour, minute ->
                onPicked(Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) })
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // minDate limits the day only, so an earlier time on the start day can still be picked.
        // checkInputObligatory catches an expiry that is not after the start.
        minDate?.let { dialog.datePicker.minDate = it }
        dialog.show()
    }

    fun setDate(day: Int, month: Int, year: Int): String =
        "${UtilDate.insertFirstZero(day.toString())}/${UtilDate.insertFirstZero(month.toString())}/$year"

    fun setTime(hour: Int, minute: Int, second: Int): String =
        "${UtilDate.insertFirstZero(hour.toString())}:${UtilDate.insertFirstZero(minute.toString())}:${UtilDate.insertFirstZero(second.toString())}"

    /** Fills the form from a stored template being edited. */
    private fun fillData(model: BillModel) {
        val user = viewDataBinding.blockInfoUser
        val bd = viewDataBinding.blockBillDetail
        val qr = viewDataBinding.blockQrCode
        val info = model.billInfors
        // Set before loadData runs, so the duplicate list leaves out this ticket's own type.
        billDetailEdit = model.billDetails
        // A Template is rebuilt from the stored fields, so the template-dependent parts and checks
        // work without the server list.
        showTemplate(Template(info.billSymbol.orEmpty(), info.billForm.orEmpty(), info.originalTemplateCode.orEmpty(), info.taxPolicy.orEmpty()))
        model.customerInfos?.let { c ->
            fun value(s: String?) = s?.takeIf { it != "isnull" }.orEmpty()
            user.edtBuyer.setText(value(c.name))
            user.edtUnitName.setText(value(c.legalName))
            user.edtAddress.setText(value(c.address))
            user.edtTaxCode.setText(value(c.taxCode))
            user.edtCodeBuyer.setText(value(c.buyerCode))
            user.edtContractNumber.setText(value(c.contractNo))
            user.edtPhoneNumber.setText(value(c.phoneNumber))
            user.edtEmail.setText(value(c.email))
            user.edtNumberPage.setText(value(c.idNo))
            user.edtBankName.setText(value(c.bankName))
            user.edtAccountNumber.setText(value(c.bankAccount))
            val birthday = value(c.buyerBirthDay)
            // Read as epoch millis first, the form processCreateData saves, and then as dd/MM/yyyy
            // text.
            calendarBirthday = birthday.toLongOrNull()?.let { Calendar.getInstance().apply { timeInMillis = it } }
                ?: UtilDate.stringToCalendar(birthday, "dd/MM/yyyy")
            showBirthday()
            // Only paper types 1 to 3 are applied; anything else leaves no type picked.
            c.typePaper?.toIntOrNull()?.takeIf { it in 1..3 }?.let { setTypePage(it) }
            // Checked only for an explicit true. Its listener then hides the buyer rows filled
            // above.
            user.cbGetBill.isChecked = c.buyNotReciver == true
        }
        model.billDetails?.let { d ->
            bd.edtTypeTicket.setText(d.typeTicket)
            bd.edtNameOfBill.setText(d.nameOfBill)
            bd.edtMerchandise.setText(d.merchandise)
            bd.edtCodeMerchandise.setText(d.codeMerchandise)
            bd.edtCalcUnit.setText(d.calcUnit)
            // Goes into the field the rebuilt template's rule shows, so showTemplate must already
            // have run.
            quantityField().setText(d.amount)
            val tax = d.tax.orEmpty()
            // A stored tax equal to a label is picked as it is. Other text such as "7.5%" becomes
            // the khac_lowkey choice with "7.5" in the custom field.
            if (tax in listTax) setTax(tax, "") else if (tax.isNotEmpty()) setTax(getString(R.string.khac_lowkey), tax.replace("%", ""))
            // The " VNĐ" suffix is removed, so only the number reaches the price watcher.
            bd.edtMoneyAfterTax.setText(d.totalMoneyAfterTax?.replace(" VNĐ", ""))
        }
        // adjustRatio is saved without the percent sign, so the sign is added back for the label
        // and the reduced price.
        if (!info.adjustRatio.isNullOrEmpty()) setPercentRevenue("${info.adjustRatio}%")
        model.qrCodeInfor?.takeIf { it.isCreate == true }?.let { q ->
            q.startDateQrcode?.toLongOrNull()?.let { calendarStartTimeQR.timeInMillis = it }
            // Only QR data marked as created gets here. The stored start was applied just above,
            // so showStartTime and the day count below measure from it.
            qr.cbCreateQr.isChecked = true
            showStartTime()
            qr.edtTimeScan.setText(q.totalQrcode)
            calendarExpiryDateQR = q.endDateQrcode?.toLongOrNull()?.let { Calendar.getInstance().apply { timeInMillis = it } }
            showExpiry()
            calendarExpiryDateQR?.let { setValidDays(UtilDate.rangeBetweenTwoDate(calendarStartTimeQR, it).toString()) }
        }
        qr.cbCreatePaymentQRCode.isChecked = model.createQrCodePayment == true
        qr.cbCreateQRCodeShown.isChecked = model.createQrShown == true
        model.valueQrInputText?.takeIf { it.isNotEmpty() }?.let {
            qr.cbCreateQRCodePrintFromText.isChecked = true
            qr.edtInformationCreateQRCode.setText(it)
        }
        val configs = model.setupView?.invoiceTicketDynamic
        bd.cbConfigureDecimalNumbers.isChecked = configs?.firstOrNull { it.configName == "decimalPointConfig" }?.configValue?.base64Logo == "1"
        // Block pricing comes back from the calculateTicketPrice config: day or hour, and the two
        // text fields.
        configs?.firstOrNull { it.configName == "calculateTicketPrice" }?.configValue?.let { block ->
            bd.cbDay.isChecked = block.block == "day"
            bd.cbHour.isChecked = block.block == "hour"
            bd.edtUnitPricePerBlock.setText(block.unitPricePerBlock)
            bd.edtTimeBillDetail.setText(block.period)
        }
        // Fields come back with their saved values and print types, and the per-block section
        // follows them.
        showCustomFields(model.addInfors?.customFields.orEmpty())
    }

    /**
     * Builds the template from the form and hands it to [callback] with the server request, the
     * decimal flag, the per-block price and the bill name. False, and no callback, when the form
     * is not complete.
     */
    suspend fun processCreateData(
        callback: (BillModel, CreateInvoiceRequest, Boolean, BlockConfiguration, NewDetailsInfo) -> Unit
    ): Boolean = withContext(Dispatchers.Main) {
        // Switches to the main thread because it reads views, so callers may use any dispatcher.
        // The callback also runs there.
        val picked = template
        // An incomplete form, or no template, returns false before anything is built.
        if (!checkInputObligatory() || picked == null) return@withContext false
        val user = viewDataBinding.blockInfoUser
        val bd = viewDataBinding.blockBillDetail
        val qr = viewDataBinding.blockQrCode
        val old = billModel
        val userName = mViewModel.username
        val notTake = user.cbGetBill.isChecked
        // When the buyer does not take the bill, every buyer field is saved and sent as null.
        fun buyer(view: TextView) = if (notTake) null else text(view)
        val email = buyer(user.edtEmail)
        // typePaper is null without a buyer, empty with no paper type, and otherwise the id as
        // text.
        val typePaper = if (notTake) null else if (positionTypePage > 0) positionTypePage.toString() else ""
        val birthday = if (notTake) null else calendarBirthday?.timeInMillis
        val customer = CustomerInfor(
            old?.customerInfos?.id, userName, notTake, buyer(user.edtBuyer), buyer(user.edtUnitName),
            buyer(user.edtAddress), buyer(user.edtTaxCode), buyer(user.edtCodeBuyer), birthday?.toString(),
            buyer(user.edtPhoneNumber), email, typePaper, buyer(user.edtNumberPage), buyer(user.edtBankName),
            buyer(user.edtAccountNumber), buyer(user.edtContractNumber)
        )

        // The series starts with "C" for invoices that carry the tax office's code.
        val hasCode = if (picked.invoiceSeri.startsWith("C")) 1 else 0
        val percent = if (isPercentRevenue()) Utils.getNumberFromStringPercent(bd.tvPercentageRevenue.text.toString()) else 0.0
        // Stays empty unless a positive rate on revenue was picked.
        val adjustRatio = if (percent > 0) Utils.formatNumber(percent, 2) else ""
        // Carries the edited model's ids, groups and remote id, or nulls and an empty remote id
        // for a new template. The creation time is now, in epoch millis.
        val billInfor = BillInfor(
            old?.billInfors?.id, userName, old?.billInfors?.group, old?.billInfors?.idRemote.orEmpty(), hasCode == 0,
            sellerName(), sellerAddress(), PAYMENT_METHOD, CURRENCY, picked.templateCode, picked.originalTemplateCode,
            picked.invoiceSeri, System.currentTimeMillis().toString(), sellerPhone(), picked.taxPolicy, adjustRatio
        )

        val (withoutTax, taxAmount) = splitPrice()!!
        // rate is null for percent-revenue templates, so the tax is saved empty and the item
        // carries no rate.
        val rate = if (isPercentRevenue()) null else taxRate()
        val tax = when {
            rate == null -> ""
            // A custom rate is saved as the number with two decimals plus %. A label rate is saved
            // as it is shown.
            bd.edtTax.text.toString() == getString(R.string.khac_lowkey) -> Utils.formatNumber(rate, 2) + "%"
            else -> bd.edtTax.text.toString()
        }
        val amount = Utils.getClearDotMoney(text(quantityField()))
        val reduced = priceAfterReduction(percent)
        val nameOfBill = text(bd.edtNameOfBill)
        val billDetail = BillDetail(
            old?.billDetails?.id, userName, old?.billDetails?.group, getString(R.string.hang_hoa),
            text(bd.edtMerchandise), text(bd.edtCodeMerchandise), text(bd.edtTypeTicket), text(bd.edtCalcUnit), amount,
            Utils.getAddDotMoney(withoutTax) + " VNĐ", tax, Utils.getAddDotMoney(taxAmount) + " VNĐ",
            Utils.getAddDotMoney(priceI), hasCode, reduced, nameOfBill.ifEmpty { null }
        )

        val qrOn = qr.cbCreateQr.isChecked
        // With QR off, the count and both dates are null.
        val qrCodeInfor = QrCodeInfor(
            old?.qrCodeInfor?.id, userName, old?.qrCodeInfor?.group, qrOn,
            if (qrOn) text(qr.edtTimeScan) else null,
            if (qrOn) calendarStartTimeQR.timeInMillis.toString() else null,
            if (qrOn) calendarExpiryDateQR?.timeInMillis?.toString() ?: "isnull" else null
        )
        val customFields = ArrayList(infoAddAdapter.getDataCustomFields())
        val addInfor = AddInfor(old?.addInfors?.id, userName, old?.addInfors?.group, customFields)

        // Invoice templates also keep quantity and total. For example, a price of 20000 times a
        // quantity of 3 gives 60000 before formatting.
        val isInvoice = Utils.checkTypeTicket(picked.originalTemplateCode) == 5
        val qrText = if (qr.cbCreateQRCodePrintFromText.isChecked) text(qr.edtInformationCreateQRCode) else null
        val model = BillModel(
            customer, billInfor, addInfor, qrCodeInfor, billDetail, old?.listSetupView,
            quantityPetro = if (isInvoice) amount else null,
            totalPrice = if (isInvoice) Utils.formatNumber(priceI.toDouble() * amount.toDouble(), 2) else null,
            isUpdate = old?.isUpdate ?: false,
            setupView = old?.setupView,
            valueQrInputText = qrText,
            createQrCodePayment = qr.cbCreatePaymentQRCode.isChecked,
            createQrShown = qr.cbCreateQRCodeShown.isChecked,
            taxPolicy = picked.taxPolicy,
            nameOfBill = nameOfBill,
            valueAfterAdjustAmount20 = reduced
        )

        // The remote id is null for a new template. The buyer block is left out when the buyer
        // does not take the bill, and the QR block when QR is off.
        val request = CreateInvoiceRequest(
            old?.billInfors?.idRemote?.ifEmpty { null }, hasCode, if (notTake) 1 else 0, if (qrOn) 1 else 0, 1,
            if (notTake) null else BuyerInfo(
                customer.name, customer.buyerCode, customer.address, customer.legalName, customer.taxCode,
                customer.contractNo, customer.phoneNumber, email.orEmpty(), typePaper.orEmpty(), customer.idNo,
                customer.bankName, null, customer.bankAccount, birthday?.let { serverDate(it) }
            ),
            TicketInfo(PAYMENT_METHOD, CURRENCY, picked.templateCode, picked.invoiceSeri, null),
            ItemInfo(
                "1", billDetail.merchandise, billDetail.codeMerchandise, billDetail.typeTicket, billDetail.calcUnit,
                billDetail.calcUnit, priceI, rate?.let { Utils.formatNumber(it, 2) }, amount, withoutTax, taxAmount
            ),
            if (qrOn) QrCode(qrCodeInfor.totalQrcode, serverDate(calendarStartTimeQR.timeInMillis), calendarExpiryDateQR?.let { serverDate(it.timeInMillis) }) else null,
            ArrayList(customFields.map { MetaDataCustomField(it.keyLabel, it.stringValue, it.printType, it.keyTag, it.valueType) })
        )
        // Day wins if both boxes were checked. Neither gives null, meaning no block pricing.
        val block = when {
            bd.cbDay.isChecked -> "day"
            bd.cbHour.isChecked -> "hour"
            else -> null
        }
        callback(
            model, request, bd.cbConfigureDecimalNumbers.isChecked,
            BlockConfiguration(block, text(bd.edtUnitPricePerBlock), text(bd.edtTimeBillDetail)),
            NewDetailsInfo(nameOfBill)
        )
        true
    }

    /**
     * Pattern with milliseconds and zone offset, used for every date sent to the server.
     */
    private fun serverDate(time: Long) = UtilDate.convertLongTimeToString(time, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    /** Wipes the seven template tables; [callback] gets true only when every delete succeeded. */
    fun deleteData(callback: (Boolean) -> Unit) {
        // The seven deletes start at once on the IO dispatcher. DeleteDataCoroutine gets their
        // pending results and the callback on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val deleteAddInfo = async { DeleteAddInfoCoroutine(this@SetupInfoFragment)() }
            val deleteBillDetail = async { DeleteBillDetailCoroutine(this@SetupInfoFragment)() }
            val deleteBillInfo = async { DeleteBillInfoCoroutine(this@SetupInfoFragment)() }
            val deleteCustomer = async { DeleteCustomerCoroutine(this@SetupInfoFragment)() }
            val deleteQrCode = async { DeleteQrCodeCoroutine(this@SetupInfoFragment)() }
            val deleteShowPrint = async { DeleteShowPrintCoroutine(this@SetupInfoFragment)() }
            val deleteSetupView = async { DeleteSetupViewCoroutine(this@SetupInfoFragment)() }
            withContext(Dispatchers.Main) {
                DeleteDataCoroutine(
                    deleteAddInfo, deleteBillDetail, deleteBillInfo, deleteCustomer,
                    deleteQrCode, deleteShowPrint, deleteSetupView, callback
                )()
            }
        }
    }

    companion object {
        /**
         * Fixed payment method and currency, shown in the seller block and saved in every template
         * and request.
         */
        private const val PAYMENT_METHOD = "TM/CK"
        private const val CURRENCY = "VND"
    }
}
