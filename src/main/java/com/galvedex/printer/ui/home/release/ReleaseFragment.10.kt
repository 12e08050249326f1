package com.galvedex.printer.ui.home.release

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galvedex.printer.R
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoiceRequest
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetPickerUIFragment
import com.galvedex.printer.utils.UtilRegex
import com.galvedex.printer.utils.Utils
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {

    /**
     * Index of the last ticket type picked; -1 before any pick.
     */
    private var mPositionTypeTicket = -1
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Rows selected for printing: incremented by type 5 and decremented by type 6.
     */
    var countPrint = 0
    /**
     * Rows counted as having an invalid email. Types 5 and 6 adjust it on selection, and type 15
     * key "8" adjusts it on email edits.
     */
    var countErr = 0
    var typeTicket = arrayListOf<BottomSheetModel>()
    private var bottomSheetTypeTicker: BottomSheetPickerUIFragment? = null
    var adapterRelease: ReleaseFragmentAdapter? = null

    /**
     * Handed to the adapter as its items. Every action addresses entries by the adapter position
     * passed to the click listener.
     */
    var releaseModelV1s: ArrayList<ReleaseModelV1> = arrayListOf()

    companion object

    private fun initRv() {
        manager = LinearLayoutManager(context)
        val rcvRelease = viewDataBinding.rcvRelease
        rcvRelease.apply {
            adapterRelease = ReleaseFragmentAdapter(
                context = context,
                items = releaseModelV1s,
                clickListener = { type, positionF, key, data, quantity, view ->
                    val position = positionF
                    when (type) {
                        // Checks invoice status for this row's symbol and form, with the tax code
                        // derived from userName. If userName is null, `!!` throws before any
                        // request is sent.
                        1 -> {
                            loadingDialog.show()
                            val model = ProvidesStatusUsingInvoiceRequest(
                                releaseModelV1s[position].billInfors.billSymbol,
                                Utils.validateTaxCode(mViewModel.userName!!),
                                releaseModelV1s[position].billInfors.billForm
                            )
                            val json = Gson().toJson(model)
                            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                            BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(body)
                                .enqueue(TaxCodeStatusCallback(this@ReleaseFragment, position, view))
                        }
                        // Same status request as type 1, but with a fixed tax code string instead
                        // of the user's.
                        2 -> {
                            loadingDialog.show()
                            val model = ProvidesStatusUsingInvoiceRequest(
                                releaseModelV1s[position].billInfors.billSymbol,
                                "0000000000-000",
                                releaseModelV1s[position].billInfors.billForm
                            )
                            val json = Gson().toJson(model)
                            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                            BaseApiHelper.getOnApiRequest(requireContext()).providesStatusUsingInvoice(body)
                                .enqueue(FixedTaxCodeStatusCallback(this@ReleaseFragment, position, view))
                        }
                        3 -> {
                            bottomSheetTypeTicker = BottomSheetPickerUIFragment(
                                typeTicket,
                                resources.getString(R.string.type_ticket),
                                -1,
                                BottomSheetPickerUIFragment.PickerUiListener { model, position1 ->
                                    if (releaseModelV1s[position].typeTicket == typeTicket[position1].name) return@PickerUiListener
                                    loadingDialog.show()
                                    // Remembered so the next opening of the picker preselects this
                                    // choice (see setPosition below).
                                    mPositionTypeTicket = position1
                                    // Falls back to the first entry when no ticket type matches
                                    var posiReleaseModelV1 = 0
                                    for (i in 0 until typeTicket.size) {
                                        // Matches templates by the picked model's own typeTicket,
                                        // not by the display name compared above.
                                        if (typeTicket[i].releaseModelV1.typeTicket == model.releaseModelV1.typeTicket) {
                                            posiReleaseModelV1 = i
                                            break
                                        }
                                    }
                                    val selected = typeTicket[posiReleaseModelV1].releaseModelV1
                                    Log.d("releaseModel", selected.typeTicket)
                                    // The new entry takes its type name from the picked item and
                                    // every other field from the matched template.
                                    val data = ReleaseModelV1(
                                        selected.customerInfos,
                                        selected.billInfors,
                                        selected.addInfors,
                                        selected.qrCodeInfor,
                                        selected.billDetails,
                                        selected.setupViewTicket,
                                        selected.time,
                                        selected.existTicket,
                                        selected.buyedTicket,
                                        typeTicket[position1].name,
                                        selected.quantity
                                    )
                                    data.dropdown = true
                                    data.status = false
                                    // Keeps the row's idShowPrint so the syncs in types 9 and 11,
                                    // which match templates by this id, still find this row's
                                    // template.
                                    data.idShowPrint =
                                        releaseModelV1s[position].idShowPrint
                                    // Strips the " VNĐ" suffix, turning "150.000 VNĐ" into
                                    // "150.000". The result is null when billDetails or its total
                                    // is null.
                                    data.priceTicket =
                                        selected.billDetails?.totalMoneyAfterTax?.replace(
                                            " VNĐ",
                                            ""
                                        )
                                    // The status check uses the current row's symbol and form. The
                                    // callback receives the new entry and the picked index to
                                    // apply the change.
                                    val request = ProvidesStatusUsingInvoiceRequest(
                                        releaseModelV1s[position].billInfors.billSymbol,
                                        Utils.validateTaxCode(mViewModel.userName!!),
                                        releaseModelV1s[position].billInfors.billForm
                                    )
                                    val json = Gson().toJson(request)
                                    val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                                    BaseApiHelper.getOnApiRequest(rcvRelease.context)
                                        .providesStatusUsingInvoice(body)
                                        .enqueue(
                                            ChangeTicketTypeCallback(
                                                data,
                                                this@ReleaseFragment,
                                                position,
                                                view,
                                                position1
                                            )
                                        )

                                }
                            )
                            // Must be set before show so the picker opens on the last chosen type;
                            // -1 means none chosen yet.
                            bottomSheetTypeTicker?.setPosition(mPositionTypeTicket)
                            bottomSheetTypeTicker?.show(childFragmentManager, "3")
                        }
                        4 -> {
                            // Stores the raw price text only. Net price and tax are recalculated
                            // in type 11.
                            releaseModelV1s[position].priceTicket = data
                        }
                        5 -> {
                            // Selecting a row counts it for printing and also counts it as an
                            // error when its email fails validation. A null email becomes the text
                            // "null" through toString and is validated as such.
                            countPrint += 1
                            if (!UtilRegex.validateEmail(
                                    releaseModelV1s[position].customerInfos?.email.toString()
                                )
                            ) {
                                countErr += 1
                            }
                            releaseModelV1s[position].status = true
                            checkPrint()
                        }
                        6 -> {
                            // Mirrors type 5 exactly, so a select followed by a deselect leaves
                            // both counters where they were as long as the email is unchanged in
                            // between.
                            countPrint -= 1
                            if (!UtilRegex.validateEmail(
                                    releaseModelV1s[position].customerInfos?.email.toString()
                                )
                            ) {
                                countErr -= 1
                            }
                            releaseModelV1s[position].status = false
                            checkPrint()
                        }
                        7 -> {
                            releaseModelV1s[position].dropdown = false
                        }
                        8 -> {
                            releaseModelV1s[position].dropdown = true
                        }


                        9 -> {
                            // `!!` throws when no quantity is supplied. The value is copied to the
                            // first template sharing this row's idShowPrint.
                            releaseModelV1s[position].quantity = quantity!!
                            for (i in 0 until typeTicket.size) {
                                if (releaseModelV1s[position].idShowPrint == typeTicket[i].releaseModelV1.idShowPrint) {
                                    typeTicket[i].releaseModelV1.quantity = quantity
                                    break
                                }
                            }
                        }

                        10 -> {
                            DevicePrintConfirmDialog(
                                2,
                                context.resources.getString(R.string.thong_bao),
                                context.resources.getString(R.string.reason_for_deleting_invoice)
                            ) { isRemove, note ->
                                if (isRemove) {
                                    adapterRelease?.notifyItemRemoved(position)
                                    releaseModelV1s.removeAt(position)
                                    adapterRelease?.notifyItemRangeChanged(position, 1)
                                    // Removing the last entry hides the list, and any remaining
                                    // entry shows it again.
                                    if (releaseModelV1s.size == 0) {
                                        rcvRelease.visibility = View.GONE
                                    } else {
                                        rcvRelease.visibility = View.VISIBLE
                                    }
                                }
                            }.show(childFragmentManager, "1234")
                        }
                        11 -> {
                            var percentageExtracted = 0L
                            var taxMoney = "0 VNĐ"
                            // A tax such as "10%" becomes 10. Without a "%" sign the rate stays 0,
                            // so the net equals the gross. Only whole-number rates parse: "8.5%"
                            // makes toLong throw NumberFormatException.
                            if (releaseModelV1s[position].billDetails?.tax != null && releaseModelV1s[position].billDetails?.tax!!.contains(
                                    "%"
                                )
                            ) {
                                percentageExtracted = releaseModelV1s[position].billDetails?.tax?.replace("%", "")!!.toLong()
                            }
                            // Splits a tax-inclusive amount into net and tax: net = gross × 100 /
                            // (rate + 100). For example, a cleared amount of 110000 at 10% gives a
                            // net of 100000 and a tax of 10000. Template type 5 passes the result
                            // through formatMoneyPetro, and every other type rounds it to a whole
                            // unit.
                            val priceExact: Double = if (Utils.checkTypeTicket(
                                    releaseModelV1s[position].billInfors.originalTemplateCode.toString()) == 5){
                                Utils.formatMoneyPetro((((Utils.getClearDotMoney(
                                    data).toDouble() * 100.0) / (percentageExtracted + 100.0)).toString())).toDouble()

                            }else{
                                ((Utils.getClearDotMoney(
                                    data).toDouble() * 100.0) / (percentageExtracted + 100.0)).roundToLong().toDouble()
                            }
                            val price1 = "${Utils.getAddDotMoney((priceExact).toString())} VNĐ"
                            // With a zero rate the row's taxMoney is left as it was, while the
                            // matching template below still receives "0 VNĐ".
                            if (percentageExtracted != 0L) {
                                val tax = Utils.getClearDotMoney(data).toDouble() - priceExact
                                taxMoney =
                                    "${Utils.getAddDotMoney(tax.toString())} VNĐ"
                                releaseModelV1s[position].billDetails?.taxMoney = taxMoney
                            }
                            releaseModelV1s[position].priceTicket = data
                            releaseModelV1s[position].billDetails?.priceUnit = price1
                            for (i in 0 until typeTicket.size) {
                                if (releaseModelV1s[position].idShowPrint == typeTicket[i].releaseModelV1.idShowPrint) {
                                    typeTicket[i].releaseModelV1.billDetails?.taxMoney = taxMoney
                                    typeTicket[i].releaseModelV1.billDetails?.priceUnit = price1
                                    typeTicket[i].releaseModelV1.billDetails?.totalMoneyAfterTax =
                                        "${data} VNĐ"
                                    typeTicket[i].releaseModelV1.priceTicket = data

                                    break
                                }
                            }

                            // The coroutine switches straight to Main, so these writes run on the
                            // main thread. Only the first line item changes. A null list ends the
                            // block, and an empty list throws on get(0), which the catch swallows.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    try {
                                        (releaseModelV1s[position].billDetails?.list?.get(0)
                                            ?: return@withContext).priceTotal =
                                            price1
                                        (releaseModelV1s[position].billDetails?.list?.get(0)
                                            ?: return@withContext).priceUnit =
                                            "${Utils.getAddDotMoney(
                                                Utils.getClearDotMoney(
                                                    data
                                                ).toDouble().toString()
                                            )} VNĐ"
                                    } catch (e: Exception) {
                                    }

                                }
                            }
                            checkPrint()
                        }


                        14 -> {
                            // Only when both key and data are "bienso" is a photo taken, or
                            // permission requested if it is missing. The key-to-field mapping
                            // below then matches nothing for this key.
                            if (data == "bienso" && key == "bienso") {
                                if (checkPermission()) {
                                    dispatchTakePictureIntent(position)
                                } else {
                                    requestPermission()
                                }
                            }
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    try {
                                        // Keys "0" to "12" select a customer field: name,
                                        // buyerCode, buyerBirthDay, address, legalName, taxCode,
                                        // postalCode, phoneNumber, email, typePaper, idNo,
                                        // bankName, bankAccount. Nothing is written when
                                        // customerInfos is null.
                                        when (key) {
                                            "0" -> {
                                                releaseModelV1s[position].customerInfos?.name =
                                                    data
                                            }

                                            "1" -> {
                                                releaseModelV1s[position].customerInfos?.buyerCode =
                                                    data
                                            }

                                            "2" -> {
                                                releaseModelV1s[position].customerInfos?.buyerBirthDay =
                                                    data
                                            }

                                            "3" -> {
                                                releaseModelV1s[position].customerInfos?.address =
                                                    data
                                            }

                                            "4" -> {
                                                releaseModelV1s[position].customerInfos?.legalName =
                                                    data
                                            }

                                            "5" -> {
                                                releaseModelV1s[position].customerInfos?.taxCode =
                                                    data
                                            }

                                            "6" -> {
                                                releaseModelV1s[position].customerInfos?.postalCode =
                                                    data
                                            }

                                            "7" -> {
                                                releaseModelV1s[position].customerInfos?.phoneNumber =
                                                    data
                                            }

                                            "8" -> {
                                                releaseModelV1s[position].customerInfos?.email =
                                                    data
                                            }

                                            "9" -> {
                                                releaseModelV1s[position].customerInfos?.typePaper =
                                                    data
                                            }

                                            "10" -> {
                                                releaseModelV1s[position].customerInfos?.idNo =
                                                    data
                                            }

                                            "11" -> {
                                                releaseModelV1s[position].customerInfos?.bankName =
                                                    data
                                            }

                                            "12" -> {
                                                releaseModelV1s[position].customerInfos?.bankAccount =
                                                    data
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                        15 -> {
                            // Uses the same key-to-field mapping as type 14, but writes directly
                            // on the calling thread. Key "8" also keeps countErr in step.
                            when (key) {
                                "0" -> {
                                    releaseModelV1s[position].customerInfos?.name = data
                                }

                                "1" -> {
                                    releaseModelV1s[position].customerInfos?.buyerCode =
                                        data
                                }

                                "2" -> {
                                    releaseModelV1s[position].customerInfos?.buyerBirthDay =
                                        data
                                }

                                "3" -> {
                                    releaseModelV1s[position].customerInfos?.address = data
                                }

                                "4" -> {
                                    releaseModelV1s[position].customerInfos?.legalName =
                                        data
                                }

                                "5" -> {
                                    releaseModelV1s[position].customerInfos?.taxCode =
                                        data
                                }

                                "6" -> {
                                    releaseModelV1s[position].customerInfos?.postalCode =
                                        data
                                }

                                "7" -> {
                                    releaseModelV1s[position].customerInfos?.phoneNumber =
                                        data
                                }

                                "8" -> {
                                    // countErr moves only when validity flips: valid to invalid
                                    // adds 1, and invalid to valid subtracts 1. The check compares
                                    // against the stored email, so the new value must be written
                                    // afterwards, as below.
                                    if (UtilRegex.validateEmail(
                                            releaseModelV1s[position].customerInfos?.email.toString()
                                        )
                                        && !UtilRegex.validateEmail(
                                            data.toString()
                                        )
                                    ) {
                                        countErr += 1
                                    } else if (!UtilRegex.validateEmail(
                                            releaseModelV1s[position].customerInfos?.email.toString()
                                        )
                                        && UtilRegex.validateEmail(
                                            data.toString()
                                        )
                                    ) {
                                        countErr -= 1
                                    }
                                    // Runs before the new email is stored on the row.
                                    checkPrint()
                                    releaseModelV1s[position].customerInfos?.email = data
                                }

                                "9" -> {
                                    releaseModelV1s[position].customerInfos?.typePaper =
                                        data
                                }

                                "10" -> {
                                    releaseModelV1s[position].customerInfos?.idNo = data
                                }

                                "11" -> {
                                    releaseModelV1s[position].customerInfos?.bankName =
                                        data
                                }

                                "12" -> {
                                    releaseModelV1s[position].customerInfos?.bankAccount =
                                        data
                                }
                            }
                        }
                        16 -> {
                            checkPrint()
                        }
                        17 -> {
                            // Stores the value and then re-evaluates print readiness.
                            releaseModelV1s[position].quantityPetro = data
                            checkPrint()
                        }
                        18 -> {
                            // Stores the value and then re-evaluates print readiness.
                            releaseModelV1s[position].totalPrice = data
                            checkPrint()
                        }
                        19 -> {
                            dispatchTakePictureIntent(position)
                        }
                    }
                },
                dataChangeListener = { dataChange, position ->
                    releaseModelV1s[position].customerInfos = dataChange.customerInfos
                    adapterRelease?.notifyItemChanged(position)
                },
            )
            // Set before the adapter is attached to the RecyclerView.
            adapterRelease?.setIsRemoveTextChanged(true)
            adapter = adapterRelease
            // The manager was created at the start of initRv, so it is initialised here.
            manager.let {
                layoutManager = it
            }
        }
        // Closes the loading dialog once the list is set up. The status requests close it through
        // their callbacks.
        loadingDialog.dismiss()
    }


}
