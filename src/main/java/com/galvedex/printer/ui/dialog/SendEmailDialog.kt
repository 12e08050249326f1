/*
 * Collects a buyer name and one or more semicolon-separated email addresses, checks them, and
 * hands the address list to the sendMail callback. onCreateView inflates the binding, focuses the
 * email field, forces the keyboard up, wires the buttons and pre-fills the name. onStart then
 * widens the window to full width. The send button applies its checks in a fixed order, and only
 * when every one passes is sendMail called and the dialog closed.
 */
package com.galvedex.printer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galvedex.printer.R
import com.galvedex.printer.databinding.DialogSendEmailBinding
import com.galvedex.printer.utils.UtilRegex
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class SendEmailDialog(
    private val nameUser: String,
    private val sendMail: (mails: List<String>) -> Unit
) : DialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this("", {})

    private lateinit var binding: DialogSendEmailBinding
    /**
     * Holds the latest name popup; each tap on the name field builds a new one and replaces this
     * reference.
     */
    private var balloon: Balloon? = null

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_send_email, container, false)
        binding.lifecycleOwner = this
        // set focus to edt_email_address
        binding.edtEmail.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why both the
        // close path and the successful send path call hideKeyboard before dismiss.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        setupButtons()
        binding.edtBuyerName.setText(nameUser)
        binding.edtBuyerName.setTypeface(null, Typeface.NORMAL)
        binding.edtBuyerName.setOnClickListener { anchor ->
            if (binding.edtBuyerName.text.isNotEmpty()) {
                // Shows the name field's current text in a popup above the tapped view, which
                // closes by itself after 1500 ms; an empty field shows nothing.
                balloon = Balloon.Builder(requireContext())
                    .setLifecycleOwner(viewLifecycleOwner)
                    .setAutoDismissDuration(1500)
                    .setText(binding.edtBuyerName.text)
                    .setTextColorResource(R.color.colorBlack)
                    .setTextSize(12f)
                    .setIsVisibleArrow(false)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowSize(10)
                    .setPadding(12)
                    .setCornerRadius(8f)
                    .setBackgroundColorResource(R.color.colorWhite)
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .setWidth(BalloonSizeSpec.WRAP)
                    .setHeight(BalloonSizeSpec.WRAP)
                    .build()
                balloon?.showAlignTop(anchor)
            }
        }

        // Only the asterisk becomes red, so the label reads "Email" followed by a red "*".
        setTextColorForSubstring(binding.txtEmail, "Email*", "*", Color.RED)
        binding.txtInfo.text = "Họ và tên\nkhách hàng"

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // set dialog layout
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        val padding16dp = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        val padding0dp = resources.getDimensionPixelSize(R.dimen.dimen_0dp)
        // Assigning the attributes back is what applies the new width and height to the window.
        // The transparent background and the 16dp side padding leave a margin around the layout.
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.decorView?.setPadding(padding16dp, padding0dp, padding16dp, padding0dp)
    }

    // get Email to send
    private fun getEmailAddresses(): List<String> {
        val input = binding.edtEmail.text.toString()
        val delimiters = "[;]".toRegex()
        return input.split(delimiters)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    private fun countOccurrences(haystack: String, needle: String): Int {
        var count = 0
        // Each search restarts one character after the last hit. For example, "a@b;c@d" with "@"
        // finds index 1, then index 5, and returns 2.
        var index = haystack.indexOf(needle)
        while (index != -1) {
            count++
            index = haystack.indexOf(needle, index + 1)
        }
        return count
    }

    private fun isValidEmails(emails: List<String>): Boolean {
        for (email in emails) {
            // Stops at the first address the regex rejects, so only one toast appears even if
            // several addresses are bad.
            if (!UtilRegex.validateEmail(email)) {
                showToast("Email không hợp lệ")
                return false
            }
        }
        return true
    }

    private fun setTextColorForSubstring(
        textView: TextView,
        fullText: String,
        targetText: String,
        color: Int
    ) {
        // Find the starting position of targetText within fullText
        val startIndex = fullText.indexOf(targetText)
        // The span covers [startIndex, endIndex). For "Email*" and "*" that is 5 to 6, which is
        // the last character.
        val endIndex = startIndex + targetText.length

        // Create a SpannableStringBuilder from the full text
        val spannableString = SpannableStringBuilder(fullText)

        // Create a ForegroundColorSpan to set the color
        val colorSpan = ForegroundColorSpan(color)

        // Set the color span on the target text
        spannableString.setSpan(
            colorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }

    // Setup events when clicking on components
    private fun setupButtons() {
        binding.btnSendEmail.setOnClickListener {
            val emailNotSeparated = binding.edtEmail.text.toString()
            val countAtSign = countOccurrences(emailNotSeparated, "@")
            val countSeparator = countOccurrences(emailNotSeparated, ";")
            val emails = getEmailAddresses()

            // Branches are tried top to bottom and only the first match runs. The last branch
            // sends only when isValidEmails returns true; when it returns false, isValidEmails has
            // already shown its own toast.
            when {
                binding.edtBuyerName.text.toString().trim().isEmpty() -> {
                    showToast("Bạn chưa nhập Họ và tên khách hàng")
                }

                emails.isEmpty() -> {
                    showToast("Bạn chưa nhập Email")
                }

                // Khong dung ;, dung @ khi co nhieu hon 1 email
                countAtSign == countSeparator -> {
                    showToast("Email không hợp lệ")
                }

                countAtSign >= 2 && countSeparator != countAtSign - 1 -> {
                    showToast("Vui lòng nhập ngăn cách giữa các địa chỉ email bởi dấu “;”")
                }

                isValidEmails(emails) -> {
                    // The callback runs before the keyboard is hidden and the dialog is dismissed.
                    sendMail(emails)
                    hideKeyboard()
                    dismiss()
                }
            }
        }

        binding.btnCloseDialog.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
    }

    private fun hideKeyboard() {
        // A safe cast is used here, so with no context the keyboard step is skipped instead of
        // failing.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.edtEmail.windowToken, 0)
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog do not close it, so the user must use the buttons to leave.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
