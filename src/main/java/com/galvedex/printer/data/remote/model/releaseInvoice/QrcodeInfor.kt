/*
 * Holds five optional QR-code strings and stores each one without nulls: null, empty or the
 * literal text "isnull" become an empty string, and any other value is kept as is. The init block
 * passes each constructor argument through its own private setter into a private field.
 */
package com.galvedex.printer.data.remote.model.releaseInvoice

class QrcodeInfor(
    totalScan: String?,
    remainScan: String?,
    startDateQrcode: String?,
    endDateQrcode: String?,
    temposType: String?
) {
    private var totalScan = ""
    private var remainScan = ""
    private var startDateQrcode = ""
    private var endDateQrcode = ""
    private var temposType = ""

    /**
     * This block runs after the field initializers above because Kotlin runs them in declaration
     * order; if it were moved above them, their "" defaults would overwrite these values.
     */
    init {
        setTotalScan(totalScan)
        setRemainScan(remainScan)
        setStartDateQrcode(startDateQrcode)
        setEndDateQrcode(endDateQrcode)
        setTemposType(temposType)
    }

    private fun setTotalScan(totalScan: String?) {
        // For example, null, "" and "isnull" all give "", while "3" stays "3"; the parameter hides
        // the field, so this. is required.
        this.totalScan = if (totalScan == null || totalScan.isEmpty() || totalScan == "isnull") {
            ""
        } else {
            totalScan
        }
    }

    private fun setRemainScan(remainScan: String?) {
        this.remainScan = if (remainScan == null || remainScan.isEmpty() || remainScan == "isnull") {
            ""
        } else {
            remainScan
        }
    }

    private fun setStartDateQrcode(startDateQrcode: String?) {
        this.startDateQrcode = if (startDateQrcode == null || startDateQrcode.isEmpty() || startDateQrcode == "isnull") {
            ""
        } else {
            startDateQrcode
        }
    }

    private fun setEndDateQrcode(endDateQrcode: String?) {
        this.endDateQrcode = if (endDateQrcode == null || endDateQrcode.isEmpty() || endDateQrcode == "isnull") {
            ""
        } else {
            endDateQrcode
        }
    }

    private fun setTemposType(temposType: String?) {
        this.temposType = if (temposType == null || temposType.isEmpty() || temposType == "isnull") {
            ""
        } else {
            temposType
        }
    }
}
