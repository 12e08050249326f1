/*
 * Writes three tables of string rows into one plain-text file, padding each column to its widest
 * cell. saveAlignedTextToFile chooses how to store the file by Android version. From Q onward it
 * creates a MediaStore entry under Documents and writes through the content resolver. Below Q it
 * requests storage permissions and writes to the public Downloads folder. Both routes write the
 * tables in the same order (first header, second header, body) and report the outcome through the
 * callback.
 */
package com.galvedex.printer.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.galvedex.printer.R
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

object FileTxtHelper {
    private const val SPACE1 = " "
    private const val SPACE2 = "  "
    private const val SPACE4 = "    "

    fun saveAlignedTextToFile(
        activity: Activity,
        dataHeader: ArrayList<Array<String>>,
        dataHeader2: ArrayList<Array<String>>,
        data: ArrayList<Array<String>>,
        fileName: String,
        callBack: (Boolean) -> Unit
    ) {
        // From Android 10, inserting into MediaStore needs no runtime storage permission, so this
        // branch skips the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToScopedStorage(activity, dataHeader, dataHeader2, data, fileName, callBack)
        } else {
            RxPermissions(activity)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    // The combined request emits true only when both permissions are granted.
                    if (it) {
                        writeFile(activity, dataHeader, dataHeader2, data, fileName, callBack)
                    } else {
                        Toast.makeText(
                            activity, activity.getString(R.string.requiment_write_txt), Toast.LENGTH_SHORT
                        ).show()
                        callBack.invoke(false)
                    }
                }
        }
    }

    private fun saveToScopedStorage(
        activity: Activity,
        dataHeader: ArrayList<Array<String>>,
        dataHeader2: ArrayList<Array<String>>,
        data: ArrayList<Array<String>>,
        fileName: String,
        callBack: (Boolean) -> Unit
    ) {
        try {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
            }

            val resolver = activity.contentResolver
            // insert returns null when the provider cannot create the entry, so the save is
            // reported as failed and nothing is written.
            val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values) ?: run {
                callBack.invoke(false)
                return
            }

            resolver.openOutputStream(uri)?.use { outputStream ->
                val bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream))
                writeData(bufferedWriter, dataHeader, SPACE1)
                writeData(bufferedWriter, dataHeader2, SPACE4)
                writeData(bufferedWriter, data, SPACE4)
                // use closes only the underlying stream, so the writer must be closed here to
                // flush its buffered text before success is reported.
                bufferedWriter.close()
                callBack.invoke(true)
            } ?: run { callBack.invoke(false) }

        } catch (e: IOException) {
            e.printStackTrace()
            callBack.invoke(false)
        }
    }

    private fun writeFile(
        activity: Activity,
        dataHeader: ArrayList<Array<String>>,
        dataHeader2: ArrayList<Array<String>>,
        data: ArrayList<Array<String>>,
        fileName: String,
        callBack: (Boolean) -> Unit
    ) {
        try {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            // FileOutputStream truncates an existing file, so saving under an existing name
            // replaces its contents.
            if (!file.exists()) file.createNewFile()

            FileOutputStream(file).use { outputStream ->
                BufferedWriter(OutputStreamWriter(outputStream)).use { writer ->
                    writeData(writer, dataHeader, SPACE1)
                    writeData(writer, dataHeader2, SPACE4)
                    writeData(writer, data, SPACE4)
                }
                // The writer's use block has already closed and flushed it, so the text is on disk
                // when success is reported.
                callBack.invoke(true)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callBack.invoke(false)
        }
    }

    /**
     * Widths are computed per table, so columns line up within one table but not across tables.
     * Each cell gets two leading spaces and the given separator after it. For example, rows
     * ["a","bbb"] and ["cc","d"] with separator " " give widths [2,3], and the first row becomes "
     * a    bbb ".
     */
    private fun writeData(bufferedWriter: BufferedWriter, data: ArrayList<Array<String>>, space: String) {
        val maxColumnWidths = calculateMaxColumnWidths(data)

        for (record in data) {
            record.forEachIndexed { index, value ->
                val formattedValue = value.padEnd(maxColumnWidths[index], ' ') + space
                bufferedWriter.write("$SPACE2$formattedValue")
            }
            bufferedWriter.newLine()
        }
    }

    private fun calculateMaxColumnWidths(data: ArrayList<Array<String>>): IntArray {
        // The array is as long as the longest row, and an empty list yields a zero-length array.
        // Rows shorter than the longest row simply leave their missing columns unwritten.
        val maxColumnWidths = IntArray(data.maxOfOrNull { it.size } ?: 0)

        data.forEach { record ->
            record.forEachIndexed { index, value ->
                maxColumnWidths[index] = maxOf(maxColumnWidths[index], value.length)
            }
        }
        return maxColumnWidths
    }
}
