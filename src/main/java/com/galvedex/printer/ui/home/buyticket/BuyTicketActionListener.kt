/*
 * Routes each row action from the ticket list to the fragment. Delete and cancel open confirmation
 * dialogs. Both reprint actions hand the fragment an invoice callback. Viewing a bill loads the
 * ticket in a coroutine, confirming a payment calls updatePaymentPos, and sending email opens an
 * email dialog. Most branches look up the ticket through fragment.listShowTicket at the given
 * position, so that position must index that list.
 */
package com.galvedex.printer.ui.home.buyticket

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.ui.adapter.Action
import com.galvedex.printer.ui.dialog.DevicePrintConfirmDialog
import com.galvedex.printer.ui.dialog.SendEmailDialog
import com.galvedex.printer.utils.UtilDate
import com.galvedex.printer.utils.UtilWindow
import com.galvedex.printer.utils.Utils
import kotlinx.coroutines.launch

/**
 * Serves as the (Action, Int) callback, taking the chosen action and the position of its row.
 */
internal class BuyTicketActionListener(
    private val recyclerView: RecyclerView,
    private val fragment: BuyTicketFragment
) : (Action, Int)->Unit{
    override fun invoke(
        action: Action,
        position: Int
    ) {
        when (action) {
            Action.Delete -> {
                // The dialog gets a DeleteTicketCallback bound to this row, so deletion only
                // proceeds through that callback.
                val dialog = DevicePrintConfirmDialog(
                    2,
                    recyclerView.resources.getString(R.string.thong_bao),
                    recyclerView.resources.getString(R.string.reason_for_deleting_invoice),
                    DeleteTicketCallback(
                        fragment,
                        position
                    )
                )
                dialog.show(fragment.childFragmentManager,"1234" )
            }

            Action.Cancel -> {
                // The cancellation reason text is the dialog title and the message is empty; this
                // callback also receives the RecyclerView.
                val dialog = DevicePrintConfirmDialog(
                    3,
                    recyclerView.resources.getString(R.string.reason_for_cancellation),
                    "", CancelTicketDialogCallback(
                    fragment,
                    recyclerView,
                    position
                )
                )
                dialog.show(fragment.childFragmentManager,"1234" )
            }

            Action.GetTicketAgain -> {
                // When the ticket or its id is missing, the callback receives 0L instead of an id.
                fragment.handleGetTicketAgainAction(
                    position,
                    recyclerView.context, InvoiceInfoCallback(
                        fragment,
                        position,
                        fragment.listShowTicket?.get(position)?.ticketPrinted?.id ?: 0L
                    )
                )
            }

            Action.ELSE -> {
                UtilWindow.hideKeyboard(fragment.activity)
                fragment.viewDataBinding.edtSearch.removeFocus()
            }

            Action.SeeBill -> {
                val id = fragment.listShowTicket?.get(position)?.ticketPrinted?.id
                // Nothing is loaded when the ticket or its id is null. The load runs in the
                // fragment's lifecycleScope, so it is cancelled once the fragment's lifecycle is
                // destroyed.
                id?.let {
                    fragment.lifecycleScope.launch {
                        loadTicketOnIo(
                            fragment,
                            id,
                            recyclerView
                        )
                    }
                }

            }

            Action.Confirm -> {
                // The key joins the device id with the ticket's symbol and date as text.
                val deviceId =
                    UtilWindow.getDeviceId(fragment.requireContext(), true) + fragment.listShowTicket?.get(
                        position
                    )?.ticketPrinted?.symbolTicket + fragment.listShowTicket?.get(
                        position
                    )?.ticketPrinted?.date
                val taxCode = Utils.validateTaxCode(fragment.mViewModel.usernameNew)


                fragment.updatePaymentPos(
                    taxCode,
                    deviceId,
                    fragment.listShowTicket?.get(position)?.ticketPrinted?.date?.toLong()?.let {
                        // The stored date is converted to a long and formatted as yyyy-MM-dd;
                        // without a date this argument is null.
                        UtilDate.convertLongTimeToString(
                            it,
                            "yyyy-MM-dd"
                        )
                    },
                    paymentConfirmListener(fragment, position, recyclerView)
                )
            }

            Action.SendEmail -> {

                // Use the customer name, else the unit name, else a walk-in customer label
                var name = fragment.listShowTicket?.get(position)?.ticketPrinted?.nameCustomer ?: ""
                // A customer name of "isnull" counts as missing, the same as an empty one.
                if (name.isEmpty() || name == "isnull") name = fragment.listShowTicket?.get(position)?.ticketPrinted?.nameUnit ?: ""
                // Name can only still be blank here when the unit name is missing too, e.g.
                // nameCustomer "isnull" with nameUnit null ends with the walk-in label.
                if((name.isEmpty() || name == "isnull") &&
                    (fragment.listShowTicket?.get(position)?.ticketPrinted?.nameUnit.isNullOrEmpty() || fragment.listShowTicket?.get(position)?.ticketPrinted?.nameUnit == "isnull")
                    ) name = "Khách lẻ"
                // The dialog is stored in fragment.dialogSendEmail and shown with
                // parentFragmentManager, whereas the confirm dialogs use childFragmentManager.
                fragment.dialogSendEmail =
                    SendEmailDialog(name, sendEmailListener(fragment, position, recyclerView))
                fragment.dialogSendEmail!!.show(
                    fragment.parentFragmentManager,
                    "custom_dialog_fragment_tag"
                )
            }

            Action.GetNumberTicketAgain -> {
                // Same flow as GetTicketAgain, but the result goes to InvoiceResultHandler instead
                // of InvoiceInfoCallback.
                fragment.handleGetTicketAgainAction(
                    position,
                    recyclerView.context,
                    InvoiceResultHandler(
                        fragment,
                        position,
                        fragment.listShowTicket?.get(position)?.ticketPrinted?.id ?: 0L
                    )
                )
            }

            else -> {}
        }

    }
}
