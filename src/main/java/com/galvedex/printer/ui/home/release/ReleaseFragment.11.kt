package com.galvedex.printer.ui.home.release

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.ShowPrint
import com.galvedex.printer.data.remote.BaseApiHelper
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseDetectPlate
import com.galvedex.printer.databinding.FragmentReleaseBinding
import com.galvedex.printer.event.DeleteTicketEvent
import com.galvedex.printer.ui.adapter.ReleaseFragmentAdapter
import com.galvedex.printer.ui.base.BaseFragment
import com.galvedex.printer.ui.dialog.bottom_sheet.BottomSheetModel
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.Utils
import java.io.File
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// This file holds part of the ReleaseFragment class: camera permission and photo capture,
// license plate recognition on the captured photo, the token lookup, the delete-ticket
// handler and the update of the print and release buttons.
// Members declared elsewhere in the class that this part uses:
//   val mViewModel: ReleaseFragmentViewModel
//   val loadingDialog
//   val viewDataBinding: FragmentReleaseBinding
class ReleaseFragment : BaseFragment<FragmentReleaseBinding, ReleaseFragmentViewModel>() {


    companion object {

        /**
         * Request code for the camera intent; onActivityResult only handles a result that carries
         * this code and RESULT_OK.
         */
        const val REQUEST_IMAGE_CAPTURE = 1000
    }

    var adapterRelease: ReleaseFragmentAdapter? = null

    var countErr = 0
    var countPrint = 0

    var allShowPrints: ArrayList<ShowPrint> = ArrayList()

    private var releaseAllModelV1s: ArrayList<ReleaseModelV1> = ArrayList()

    var releaseModelV1s: ArrayList<ReleaseModelV1> = ArrayList()

    var typeTicket: ArrayList<BottomSheetModel> = ArrayList()

    /**
     * Asks for the camera permission only when it is not already granted; nothing else happens
     * here when it is.
     */
    private fun setUpPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            makeRequest()
        }
    }


    private fun makeRequest() {
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                1888)
    }


    /**
     * Keeps only the trailing run of digits, scanning from the end and stopping at the first
     * non-digit. Example: "AB12C345" gives "345"; an empty input or one ending in a non-digit
     * gives "".
     */
    private fun stripNonDigits(
            input: CharSequence /* Note: CharSequence, not String */
    ): String {
        val sb = StringBuilder(input.length /* worst case */)
        for (i in input.indices.reversed()) {
            val c = input[i]
            if (c in '0'..'9') {
                sb.append(c)
            } else {
                break
            }
        }
        // Digits were appended last-to-first, so the builder is reversed to restore their order.
        return sb.reverse().toString()
    }


    /**
     * Print and Release are enabled only when countPrint > 0, countErr == 0 and every row with
     * status true passes every check below. One failing row disables both buttons.
     */
    fun checkPrint() {
        var check = true

        for (i in 0 until releaseModelV1s.size) {
            if (releaseModelV1s[i].status && releaseModelV1s[i].priceTicket.isNullOrEmpty()) {
                check = false
                break
            }
            val billInfors = releaseModelV1s[i].billInfors
            // For type 5 tickets, quantity and total price must be present and not the literal
            // "0".
            if (releaseModelV1s[i].status && Utils.checkTypeTicket(billInfors.originalTemplateCode
                            .toString())== 5) {
                if (releaseModelV1s[i].quantityPetro.isNullOrEmpty()  || releaseModelV1s[i].quantityPetro == "0") {
                    check = false
                    break
                }
                if (releaseModelV1s[i].totalPrice.isNullOrEmpty() || releaseModelV1s[i].totalPrice == "0") {
                    check = false
                    break
                }
            }

            if (releaseModelV1s[i].status) {

                // A created QR code needs both dates. "isnull" is the marker for a missing date
                // and fails the row.
                if (releaseModelV1s[i].qrCodeInfor?.isCreate == true && (releaseModelV1s[i].qrCodeInfor?.endDateQrcode == "isnull" || releaseModelV1s[i].qrCodeInfor?.startDateQrcode == "isnull")) {
                    check = false
                    break
                } else if (releaseModelV1s[i].qrCodeInfor?.isCreate == true) {
                    // Dates that do not parse as epoch millis give null, which skips both the
                    // expiry check and the range check.
                    val endDate = releaseModelV1s[i].qrCodeInfor?.endDateQrcode?.toLongOrNull()
                    val startDate = releaseModelV1s[i].qrCodeInfor?.startDateQrcode?.toLongOrNull()
                    if (endDate != null && endDate < System.currentTimeMillis()) {
                        check = false
                        break
                    } else if (startDate != null && endDate != null) {
                        val startCalendar = Calendar.getInstance()
                        startCalendar.timeInMillis = startDate

                        val endCalendar = Calendar.getInstance()
                        endCalendar.timeInMillis = endDate

                        // The start-to-end range must be at least 1 and at most 99. Both 0 and
                        // anything above 99 fail.
                        if (UtilDate.rangeBetweenTwoDate(
                                        startCalendar,
                                        endCalendar
                                ) == 0 || UtilDate.rangeBetweenTwoDate(
                                        startCalendar,
                                        endCalendar
                                ) > 99
                        ) {
                            check = false
                            break
                        }
                    }
                }

            }

        }

        if ((countPrint > 0) && (countErr == 0) && check) {
            viewDataBinding.btnPrint.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_ui_btn,
                    null
            )
            viewDataBinding.btnPrint.isEnabled = true

            viewDataBinding.btnRelease.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_ui_btn,
                    null
            )
            viewDataBinding.btnRelease.isEnabled = true
        } else {
            viewDataBinding.btnPrint.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
            viewDataBinding.btnPrint.isEnabled = false

            viewDataBinding.btnRelease.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_bg_color_33c4c4c4_radius_4dp, null)
            viewDataBinding.btnRelease.isEnabled = false
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteTicketEvent) {
        // Only the first matching ticket is removed. The same index is removed from typeTicket,
        // which relies on the two lists staying aligned. The break stops the loop before the
        // shifted indices are read.
        for (i in 0 until releaseAllModelV1s.size) {
            if (event.billModel.billDetails?.groupUser == releaseAllModelV1s[i].billDetails?.groupUser
                    && event.billModel.billDetails?.typeTicket == releaseAllModelV1s[i].billDetails?.typeTicket) {
                releaseAllModelV1s.removeAt(i)
                typeTicket.removeAt(i)
                break
            }
        }

        // When no tickets remain, the screen switches to the empty state and every stored
        // ShowPrint is deleted in the background.
        if (releaseAllModelV1s.isEmpty()) {
            releaseModelV1s.clear()
            adapterRelease?.notifyDataSetChanged()
            viewDataBinding.llNoData.visibility = View.VISIBLE
            viewDataBinding.llBtn.visibility = View.GONE
            viewDataBinding.toolbar.getmImageButtonRight().visibility = View.GONE
            allShowPrints.forEach {
                CoroutineScope(Dispatchers.IO).launch {
                    mViewModel.deleteShowPrint(it)
                }
            }
            return
        }
        // The visible list is handled separately from the full list and matched on the same
        // groupUser and typeTicket pair.
        for (i in 0 until releaseModelV1s.size) {
            if (event.billModel.billDetails?.groupUser == releaseModelV1s[i].billDetails?.groupUser) {
                if (event.billModel.billDetails?.typeTicket == releaseModelV1s[i].billDetails?.typeTicket) {
                    releaseModelV1s.removeAt(i)
                    adapterRelease?.notifyItemRemoved(i)
                    adapterRelease?.notifyItemRangeRemoved(i, releaseModelV1s.size)
                    break
                }
            }
        }

    }

    /**
     * Nothing happens when no app can handle the capture intent.
     */
    private fun dispatchTakePictureIntent(position: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageName = takePictureIntent.resolveActivity(requireContext().packageManager)
        if (packageName != null) {
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: Exception) {
                // Error occurred while creating the File
                null
            }
            // The row is recorded before launching so the recognised plate goes back to the row
            // that asked for it. If the file cannot be created, the camera is not opened.
            positionClickTakePhoto = position
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.viettel.printer.fileprovider",
                        it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }

        }
    }


    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED

    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                100
        )
    }

    /**
     * The same file name is used for every capture, so each photo replaces the previous one. A
     * failed delete is only logged.
     */
    @Throws(Exception::class)
    private fun createImageFile(): File {
        // Create an image file name
        val storageDir: File? =
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File(storageDir, "bienso" + ".jpg")
        if (imageFile.exists()) {
            val deleted = imageFile.delete()
            if (deleted) {
                Log.d("deleteFile", "File was successfully deleted")
            } else {
                Log.d("deleteFile", "File could not be deleted")
            }
        }

        // Stores the path as a side effect. onActivityResult reads it back because the camera
        // writes to EXTRA_OUTPUT and returns no image data.
        return File(storageDir, "bienso" + ".jpg").apply {
            currentPhotoPath = absolutePath
        }
    }

    private var currentPhotoPath: String? = null

    private var positionClickTakePhoto = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val photoFile = File(currentPhotoPath)
            // The camera may report success without writing the file, so recognition runs only
            // when the file exists.
            if (photoFile.exists()) {
                getInfoDetectPlate(photoFile)
            }
        }
    }

    private fun getInfoDetectPlate(photoFile: File) {
        loadingDialog.show()
        val it = FirebaseVisionImage.fromBitmap(BitmapFactory.decodeFile(photoFile.path))
        val detector: FirebaseVisionTextRecognizer = FirebaseVision.getInstance()
                .onDeviceTextRecognizer
        detector.processImage(it)
                .addOnSuccessListener { firebaseVisionText ->
                    loadingDialog.dismiss()
                    // Text is flattened first: newlines, hyphens, dots and spaces are removed.
                    // "-6" becomes "G" before the hyphens are stripped, so this order matters.
                    // Example: "29-6 123.45" becomes "29G12345", which matches two digits, one or
                    // two letters, then four to six digits.
                    val pattern = Pattern.compile("[0-9]{2}[A-Z]{1,2}[0-9]{4,6}")
                    val matcher = pattern.matcher(
                            firebaseVisionText.text.replace("\n", "").replace("-6", "G").replace("-", "").replace(".", "").replace(" ", "")
                    )


                    if (matcher.find()) {
                        handleResultLicensePlate(matcher.group())
                    } else {
                        // An empty result is still sent so the row's previous plate is cleared.
                        handleResultLicensePlate("")

                        Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.can_not_find_license_plate_please_try_again),
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
                .addOnFailureListener {
                    loadingDialog.dismiss()
                    Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.there_was_an_error_during_recognition),
                            Toast.LENGTH_LONG
                    ).show()
                }

    }

    private fun handleResultLicensePlate(result: String) {
        adapterRelease?.setDataListResponseDetectPlate(
                ResponseDetectPlate(
                        result, null
                ), positionClickTakePhoto
        )
    }

    /**
     * The network call blocks, so it runs on the IO dispatcher. Returns "" when there is no user
     * name, the response is unsuccessful or the body has no tk.
     */
    private suspend fun getTokenAI(): String {
        return withContext(Dispatchers.IO) {
            var tokenAI = ""
            mViewModel.getUserName()?.let {
                val response = BaseApiHelper.getOnApiRequest(requireContext()).getTokenAI(
                        Utils.validateTaxCode(it)
                ).execute()
                if (response.isSuccessful) {
                    response.body()?.tk?.let { tk -> tokenAI = tk }
                }
            }
            return@withContext tokenAI
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_release
    }
}
