package com.galvedex.printer.ui.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.galvedex.printer.data.AppDataManager
import com.galvedex.printer.data.local.db.model.TicketPrinted
import com.galvedex.printer.di.factory.ChildWorkerFactory

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Deletes printed tickets that have no bitmap print once their exit day is 31 days old or more.
 */
class DeleteTicketPrintedWoker(
    context: Context,
    val dataManager: AppDataManager,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    class Factory @Inject constructor(
        private val dataManager: Provider<AppDataManager>
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, parameters: WorkerParameters): ListenableWorker {
            return DeleteTicketPrintedWoker(appContext, dataManager.get(), parameters)
        }
    }

    override suspend fun doWork(): Result {
        return try {
            // Awaited, so success is returned after the deletions and their errors reach this catch.
            withContext(Dispatchers.Default) {

                val defNotBitmap = async { dataManager.getTicketPrintedNotBitmapPrint() }

                val listPrinted = mutableListOf<TicketPrinted>()

                // Tickets whose exit day was 31 or more days ago are deleted
                defNotBitmap.await().forEach {
                    val today = Date()
                    val date1 = SimpleDateFormat("dd-MM-yyyy").parse(it.exitDay)
                    val diff = today.time - date1!!.time
                    // Whole days, rounded down: 31.5 days is 2,721,600,000 ms, and dividing by
                    // 86,400,000 gives 31. The exit day parses as local midnight.
                    val days = (diff / (1000 * 60 * 60 * 24)).toInt()
                    if (days >= 31) {
                        listPrinted.add(it)
                    }
                }

                if (listPrinted.isEmpty()) {
                    return@withContext
                }
                listPrinted.forEach {
                    dataManager.deleteTicketPrinted(it)
                }
            }

            return Result.success()
        } catch (error: Exception) {
            Result.failure()
        }
    }
}
