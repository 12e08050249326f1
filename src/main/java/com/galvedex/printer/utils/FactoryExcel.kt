/*
 * Exports a list of printed tickets to a legacy .xls workbook in the public Downloads directory,
 * using Apache POI. build stores the activity, a permission helper and the history model in the
 * singleton's fields, then createExcelSheet asks for storage permissions. Once they are granted it
 * builds a fresh workbook: createFirstSheet writes the header through createHeaderSheet, then one
 * row per ticket, then designSizeSheet sets widths, merges and row heights. Every method reads the
 * shared lateinit fields, so build must run first. The callback gets true after the file is
 * written, and false on denial or on any exception.
 */
package com.galvedex.printer.utils

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.widget.Toast
import com.galvedex.printer.R
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import org.apache.poi.hssf.usermodel.HSSFCellStyle
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.util.CellRangeAddress

/**
 * One shared object holds all export state, so each call to build replaces the activity, model and
 * workbook used by the previous one.
 */
object FactoryExcel {
    /**
     * Resolves through FactoryExcelHelper, which hands back this same object, so it is equivalent
     * to referencing FactoryExcel directly.
     */
    fun getInstance(): FactoryExcel {
        return FactoryExcelHelper.INSTANCE
    }

    /**
     * A new workbook is created on each granted export, and every font and style is created inside
     * the current one.
     */
    private lateinit var workBook: HSSFWorkbook
    private lateinit var sheet: HSSFSheet
    private lateinit var historyModel: HistoryModel
    /**
     * Scratch calendar reused for every timestamp that gets formatted; its time is overwritten
     * before each use.
     */
    private lateinit var calender: Calendar
    /**
     * Cache for the shared data-cell style; a style belongs to the workbook that created it, so
     * the cache is cleared before each new workbook.
     */
    private var valueTableStyle: HSSFCellStyle? = null

    // Activity gọi lên
    private lateinit var activityRef: WeakReference<Activity>

    /**
     * Bound to the activity passed to build; it performs the runtime permission request.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * Returns nothing useful itself; the result arrives later through callBack once the permission
     * answer is emitted.
     */
    fun build(activity: Activity, historyModel: HistoryModel, callBack: (status: Boolean) -> Unit) {
        calender = Calendar.getInstance()
        activityRef = WeakReference(activity)
        rxPermissions = RxPermissions(activity)
        this.historyModel = historyModel
        createExcelSheet(callBack)
    }

    private fun createExcelSheet(callBack: (status: Boolean) -> Unit) {
        // With RxPermissions.request the emitted Boolean is true only when every requested
        // permission is granted.
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { isGranted ->
                if (isGranted) {
                    try {
                        workBook = HSSFWorkbook() // Create Workbook Instance
                        // Clearing the cache forces styleValueTable to create its style inside
                        // this new workbook, not in a previous one.
                        valueTableStyle = null
                        sheet = workBook.createSheet("Sheet1") // Create a new Sheet page
                        // Must come after sheet is assigned, because all the writing and styling
                        // helpers read sheet and workBook.
                        createFirstSheet()
                        // createFirstSheet leaves the calendar set to the last ticket's date, so a
                        // fresh instance is needed for the file name to carry the current time.
                        calender = Calendar.getInstance()
                        // The name is the tax code, the fixed "_lichSuBanVe_" part, a stamp that
                        // UtilDate.setUpDateFromCalendar builds from the two lambdas, and ".xls".
                        // The lambdas join day, month and year, and hour, minute and second, with
                        // no separators, passing each part except the year through
                        // insertFirstZero.
                        val title = historyModel.taxCode + "_lichSuBanVe_" +
                                UtilDate.setUpDateFromCalendar(
                                    calender,
                                    { day, month, year -> "${UtilDate.insertFirstZero(day.toString())}${UtilDate.insertFirstZero(month.toString())}$year" },
                                    { hour, minute, sec -> "${UtilDate.insertFirstZero(hour.toString())}${UtilDate.insertFirstZero(minute.toString())}${UtilDate.insertFirstZero(sec.toString())}" }
                                ) + ".xls"
                        val xlFile = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            title
                        )
                        // The file is created only when absent; FileOutputStream then replaces any
                        // existing content.
                        if (!xlFile.exists()) {
                            xlFile.createNewFile()
                        }
                        // use closes the stream even if write throws, and the exception then
                        // reaches the catch below, which reports false.
                        FileOutputStream(xlFile).use { fileOutputStream ->
                            workBook.write(fileOutputStream) // Write workbook to file
                        } // Close output stream
                        callBack(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callBack(false)
                    }
                } else {
                    // On denial the user sees the string resource message and no file is written.
                    Toast.makeText(
                        activityRef.get(),
                        activityRef.get()!!.getString(R.string.requiment_write_excel),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    callBack(false)
                }
            }
    }

    /**
     * Data rows start at ROW_START_WRITE_INDEX and the STT counter starts at 1. For example, three
     * tickets fill rows 8, 9 and 10 with numbers "1", "2" and "3", in listTicket order.
     */
    private fun createFirstSheet() {
        createHeaderSheet()
        var indexRow = IndexRow.ROW_START_WRITE_INDEX
        var count = 1
        historyModel.listTicket.forEach {
            val row = sheet.createRow(indexRow)
            var cell = row.createCell(IndexCell.TABLE_STT_INDEX)
            // The sequence number is written as text, not as a numeric cell.
            cell.setCellValue("$count")
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_ACCOUNT_INDEX)
            cell.setCellValue(it.groupUser)
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_TYPE_TICKET_INDEX)
            cell.setCellValue(it.typeTicket)
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_SYMBOL_INDEX)
            cell.setCellValue(it.symbolTicket)
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_PRICE_INDEX)
            // The price is stored as the formatted string from Utils.getAddDotMoney, so the sheet
            // cannot sum it as a number.
            cell.setCellValue(Utils.getAddDotMoney(it.money))
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_TIME_INDEX)
            // The ticket date is converted with toLong and treated as epoch milliseconds by the
            // calendar.
            calender.timeInMillis = it.date.toLong()
            cell.setCellValue(
                UtilDate.convertDateTimeToString(
                    calender.time,
                    "dd/MM/yyyy HH:mm:ss"
                )
            )
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_CODE_TRANSACTION_INDEX)
            // The transaction code joins the validated group user, the ticket symbol and the
            // invoice issued date directly, with no separators.
            var codeTransaction =
                Utils.validateTaxCode(it.groupUser) + it.symbolTicket + it.invoiceIssuedDate
            cell.setCellValue(codeTransaction)
            cell.cellStyle = styleValueTable()
            cell = row.createCell(IndexCell.TABLE_STATUS_TICKET_INDEX)
            // Turning the status into text needs the activity as a context.
            cell.setCellValue(
                Utils.convertStatusTicketToText(
                    it.status,
                    activityRef.get()!!
                )
            )
            cell.cellStyle = styleValueTable()
            indexRow++
            count++
        }
        // Sizing must run after all rows exist, because designSizeSheet calls getRow on each data
        // index.
        designSizeSheet()
    }

    /**
     * Layout: rows 0 to 2 hold a label in column 0 and a value in column 1; the banner sits in row
     * 4, column 2; the date range in row 5, column 1; the table header in row 7, columns 0 to 7.
     * Rows 3 and 6 stay empty.
     */
    private fun createHeaderSheet() {
        var row = sheet.createRow(IndexRow.NAME_COMPANY_TITLE_INDEX)
        var cell = row.createCell(IndexCell.NAME_COMPANY_TITLE_INDEX)
        cell.setCellValue(IndexCell.NAME_COMPANY_TITLE)
        cell.cellStyle = styleTitle()
        cell = row.createCell(IndexCell.NAME_COMPANY_VALUE_INDEX)
        cell.setCellValue(historyModel.nameCompany)
        // Value cells in these rows get no style and use the workbook default.
        row = sheet.createRow(IndexRow.TAX_CODE_TITLE_INDEX)
        var columnIndex = IndexCell.TAX_CODE_TITLE_INDEX
        cell = row.createCell(columnIndex)
        cell.setCellValue(IndexCell.TAX_CODE_TITLE)
        cell.cellStyle = styleTitle()
        cell = row.createCell(IndexCell.TAX_CODE_VALUE_INDEX)
        cell.setCellValue(historyModel.taxCode)
        row = sheet.createRow(IndexRow.ACCOUNT_WRITE_FILE_TITLE_INDEX)
        cell = row.createCell(IndexCell.ACCOUNT_WRITE_FILE_TITLE_INDEX)
        cell.setCellValue(IndexCell.ACCOUNT_WRITE_FILE_TITLE)
        cell.cellStyle = styleTitle()
        cell = row.createCell(IndexCell.ACCOUNT_WRITE_FILE_VALUE_INDEX)
        cell.setCellValue(historyModel.account)
        row = sheet.createRow(IndexRow.TITLE_NAME_BANNER_INDEX)
        cell = row.createCell(IndexCell.TITLE_NAME_BANNER_INDEX)
        cell.setCellValue(IndexCell.TITLE_NAME_BANNER)
        cell.cellStyle = styleTitleBanner()
        row = sheet.createRow(IndexRow.FROM_TO_TIME_INDEX)
        cell = row.createCell(IndexCell.FROM_TO_TIME_INDEX)
        // The one calendar formats both bounds in turn, so each value is captured before the next
        // assignment.
        calender.timeInMillis = historyModel.fromTime
        val fromTime = UtilDate.convertDateTimeToString(calender.time, "dd/MM/yyyy HH:mm:ss")
        calender.timeInMillis = historyModel.toTime
        val toTime = UtilDate.convertDateTimeToString(calender.time, "dd/MM/yyyy HH:mm:ss")
        // The tab character is placed inside the cell text itself.
        cell.setCellValue("Từ ngày $fromTime \t đến ngày $toTime")
        cell.cellStyle = styleTitleCenter()
        // Every header label uses styleTitleTable, so each call adds its own font and style to the
        // workbook.
        var indexCell = IndexCell.TABLE_STT_INDEX
        row = sheet.createRow(IndexRow.TABLE_STT_INDEX)
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_STT)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_ACCOUNT_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_ACCOUNT)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_TYPE_TICKET_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_TYPE_TICKET)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_SYMBOL_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_SYMBOL)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_PRICE_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_PRICE)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_TIME_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_TIME)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_CODE_TRANSACTION_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_CODE_TRANSACTION)
        cell.cellStyle = styleTitleTable()
        indexCell = IndexCell.TABLE_STATUS_TICKET_INDEX
        cell = row.createCell(indexCell)
        cell.setCellValue(IndexCell.TABLE_STATUS_TICKET)
        cell.cellStyle = styleTitleTable()
    }

    /**
     * Column width is in 1/256 of a character, so SIZE sets columns 0 through CELL_END_INDEX to 21
     * characters.
     */
    private fun designSizeSheet() {
        for (i in 0..IndexCell.CELL_END_INDEX) {
            sheet.setColumnWidth(i, IndexCell.SIZE)
        }
        // CellRangeAddress takes first row, last row, first column, last column. The company,
        // tax-code and account values span columns 1 to 6, the banner spans 2 to 5, and the date
        // range spans 1 to 6.
        var region = CellRangeAddress(0, 0, 1, 6)
        sheet.addMergedRegion(region)
        region = CellRangeAddress(1, 1, 1, 6)
        sheet.addMergedRegion(region)
        region = CellRangeAddress(2, 2, 1, 6)
        sheet.addMergedRegion(region)
        region = CellRangeAddress(4, 4, 2, 5)
        sheet.addMergedRegion(region)
        region = CellRangeAddress(5, 5, 1, 6)
        sheet.addMergedRegion(region)
        // One past the last data row. For example, three tickets give 3 + 8 = 11, so i runs from 0
        // to 10.
        val lastIndexRow = historyModel.listTicket.size + IndexRow.ROW_START_WRITE_INDEX
        // Rows 3 and 6 are never created, so they keep the default height
        for (i in 0 until lastIndexRow) {
            // Heights are in twentieths of a point. Header rows 0, 1, 2, 4, 5 and 7 get 720 (36
            // pt); data rows get 2 * 720 / 3 = 480 (24 pt).
            if (i != 3 && i != 6 && i < IndexRow.ROW_START_WRITE_INDEX) {
                sheet.getRow(i).height = IndexRow.SIZE
            } else if (i >= IndexRow.ROW_START_WRITE_INDEX) {
                sheet.getRow(i).height = (2 * IndexRow.SIZE / 3).toShort()
            }
        }
    }

    /**
     * Font height is in twentieths of a point, so 50 * 5 = 250 gives 12.5 pt. Each call creates a
     * new font and style.
     */
    private fun styleTitle(): HSSFCellStyle {
        val font = workBook.createFont()
        font.fontHeight = (50 * 5).toShort()
        font.color = IndexedColors.BLACK.index
        val cellStyle = this.sheet.workbook.createCellStyle()
        cellStyle.setFont(font)
        return cellStyle
    }

    /**
     * 55 * 5 = 275, or 13.75 pt, centered both ways for the date-range line.
     */
    private fun styleTitleCenter(): HSSFCellStyle {
        val font = workBook.createFont()
        font.fontHeight = (55 * 5).toShort()
        font.color = IndexedColors.BLACK.index
        val cellStyle = this.sheet.workbook.createCellStyle()
        cellStyle.setFont(font)
        cellStyle.alignment = CellStyle.ALIGN_CENTER
        cellStyle.verticalAlignment = CellStyle.VERTICAL_CENTER
        return cellStyle
    }

    /**
     * 85 * 5 = 425, or 21.25 pt, with a solid sky-blue fill for the banner.
     */
    private fun styleTitleBanner(): HSSFCellStyle {
        val font = workBook.createFont()
        font.fontHeight = (85 * 5).toShort()
        font.color = IndexedColors.BLACK.index
        val cellStyle = this.sheet.workbook.createCellStyle()
        cellStyle.fillForegroundColor = IndexedColors.SKY_BLUE.index
        cellStyle.fillPattern = CellStyle.SOLID_FOREGROUND
        cellStyle.setFont(font)
        cellStyle.alignment = CellStyle.ALIGN_CENTER
        cellStyle.verticalAlignment = CellStyle.VERTICAL_CENTER
        return cellStyle
    }

    /**
     * Header cells get thin borders on all four sides, a solid grey fill, wrapping text and
     * centering.
     */
    private fun styleTitleTable(): HSSFCellStyle {
        val font = workBook.createFont()
        font.fontHeight = (55 * 5).toShort()
        font.color = IndexedColors.BLACK.index
        val cellStyle = this.sheet.workbook.createCellStyle()
        cellStyle.borderBottom = CellStyle.BORDER_THIN
        cellStyle.borderLeft = CellStyle.BORDER_THIN
        cellStyle.borderTop = CellStyle.BORDER_THIN
        cellStyle.borderRight = CellStyle.BORDER_THIN
        cellStyle.fillForegroundColor = IndexedColors.GREY_25_PERCENT.index
        cellStyle.fillPattern = CellStyle.SOLID_FOREGROUND
        cellStyle.setFont(font)
        cellStyle.wrapText = true
        cellStyle.alignment = CellStyle.ALIGN_CENTER
        cellStyle.verticalAlignment = CellStyle.VERTICAL_CENTER
        return cellStyle
    }

    /**
     * Creates the style once per workbook, so every data cell shares one style object.
     */
    private fun styleValueTable(): HSSFCellStyle {
        // Returns the cached style when one exists. Only the bottom and right edges are drawn, so
        // neighbouring cells and the header row's bottom border complete the grid.
        valueTableStyle?.let { return it }
        val cellStyle = this.sheet.workbook.createCellStyle()
        cellStyle.borderBottom = CellStyle.BORDER_THIN
        cellStyle.borderRight = CellStyle.BORDER_THIN
        cellStyle.alignment = CellStyle.ALIGN_LEFT
        cellStyle.verticalAlignment = CellStyle.VERTICAL_CENTER
        cellStyle.wrapText = true
        valueTableStyle = cellStyle
        return cellStyle
    }

    /**
     * Column positions and the Vietnamese labels for the sheet; titles and values share column
     * indices across the header rows.
     */
    object IndexCell {
        const val SIZE = 256 * 21
        const val NAME_COMPANY_TITLE = "Tên công ty:"
        const val NAME_COMPANY_TITLE_INDEX = 0
        const val NAME_COMPANY_VALUE_INDEX = 1
        const val TAX_CODE_TITLE = "Mã số thuế:"
        const val TAX_CODE_TITLE_INDEX = 0
        const val TAX_CODE_VALUE_INDEX = 1
        const val ACCOUNT_WRITE_FILE_TITLE = "Tài khoản xuất vé:"
        const val ACCOUNT_WRITE_FILE_TITLE_INDEX = 0
        const val ACCOUNT_WRITE_FILE_VALUE_INDEX = 1
        const val TITLE_NAME_BANNER = "LỊCH SỬ BÁN VÉ"
        const val TITLE_NAME_BANNER_INDEX = 2
        /**
         * Column 1 matches the start of the row-5 merge in designSizeSheet.
         */
        const val FROM_TO_TIME_INDEX = 1
        const val TABLE_STT = "STT"
        const val TABLE_STT_INDEX = 0
        const val TABLE_ACCOUNT = "Tài khoản xuất vé"
        const val TABLE_ACCOUNT_INDEX = 1
        const val TABLE_TYPE_TICKET = "Loại hóa đơn"
        const val TABLE_TYPE_TICKET_INDEX = 2
        const val TABLE_SYMBOL = "Vé"
        const val TABLE_SYMBOL_INDEX = 3
        const val TABLE_PRICE = "Giá vé"
        const val TABLE_PRICE_INDEX = 4
        const val TABLE_TIME = "Thời gian phát hành vé"
        const val TABLE_TIME_INDEX = 5
        const val TABLE_CODE_TRANSACTION = "Mã giao dịch"
        const val TABLE_CODE_TRANSACTION_INDEX = 6
        const val TABLE_STATUS_TICKET = "Trạng thái vé"
        const val TABLE_STATUS_TICKET_INDEX = 7
        /**
         * Drives the width loop in designSizeSheet, so a column added after the status column must
         * also move this bound.
         */
        const val CELL_END_INDEX = TABLE_STATUS_TICKET_INDEX
    }

    /**
     * Row positions for the header; a label and its value share one row, and every table-header
     * field sits in row 7.
     */
    object IndexRow {
        /**
         * 720 twentieths of a point, the header row height used by designSizeSheet.
         */
        const val SIZE: Short = 720
        const val NAME_COMPANY_TITLE_INDEX = 0
        const val NAME_COMPANY_VALUE_INDEX = 0
        const val TAX_CODE_TITLE_INDEX = 1
        const val TAX_CODE_VALUE_INDEX = 1
        const val ACCOUNT_WRITE_FILE_TITLE_INDEX = 2
        const val ACCOUNT_WRITE_FILE_VALUE_INDEX = 2
        const val TITLE_NAME_BANNER_INDEX = 4
        const val FROM_TO_TIME_INDEX = 5
        const val TABLE_STT_INDEX = 7
        const val TABLE_ACCOUNT_INDEX = 7
        const val TABLE_TYPE_TICKET_INDEX = 7
        const val TABLE_SYMBOL_INDEX = 7
        const val TABLE_PRICE_INDEX = 7
        const val TABLE_TIME_INDEX = 7
        const val TABLE_CODE_TRANSACTION_INDEX = 7
        const val TABLE_STATUS_TICKET_INDEX = 7
        /**
         * Data starts at row 8; designSizeSheet sizes the rows from it.
         */
        const val ROW_START_WRITE_INDEX = TABLE_STT_INDEX + 1
    }

    /**
     * Holds a reference to the enclosing object, which getInstance returns.
     */
    private object FactoryExcelHelper {
        private val excel: FactoryExcel =
            FactoryExcel
        val INSTANCE: FactoryExcel
            get() = excel
    }

    /**
     * Input for one export. fromTime and toTime are epoch milliseconds shown in the date-range
     * line; listTicket order sets row order, and its size sets how many rows designSizeSheet
     * sizes.
     */
    data class HistoryModel(
        val nameCompany: String,
        val taxCode: String,
        val account: String,
        val fromTime: Long,
        val toTime: Long,
        var listTicket: ArrayList<TicketPrinted>
    )
}
