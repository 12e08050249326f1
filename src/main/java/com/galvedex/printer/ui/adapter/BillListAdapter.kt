/*
 * Binds a fixed list of BillModel items into RecyclerView rows that show the ticket type, form,
 * symbol and merchandise name and code. The delete, preview and fix buttons in each row report
 * back through one callback, which gets an action code and the row position; the caller then looks
 * up the bill. The label wording switches between two string sets, depending on the ticket type
 * derived from the template code.
 */
package com.galvedex.printer.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.printer.R
import com.galvedex.printer.databinding.ItemBillListBinding
import com.galvedex.printer.ui.home.bill_list.BillModel
import com.galvedex.printer.utils.Utils

class BillListAdapter(
    private val context: Context,
    private val paymentList: List<BillModel>,
    private val click: (Int, Int) -> Unit
) : RecyclerView.Adapter<BillListAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemBillListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(billModel: BillModel, context: Context) {
            // ticket type 5 uses the invoice labels
            val isENInvoice = billModel.billInfors.originalTemplateCode != null && Utils.checkTypeTicket(billModel.billInfors.originalTemplateCode!!) == 5
            // When originalTemplateCode is null, Utils.checkTypeTicket is never called and the
            // ticket labels are used. When billDetails is null, the string concatenation below
            // writes the text null in place of the detail value.
            if (isENInvoice) {
                itemBinding.txtTypeTicket.text = context.getString(R.string.invoice_type) + ": " + billModel.billDetails?.typeTicket
                itemBinding.txtBillForm.text = context.getString(R.string.sample) + ": " + billModel.billInfors.billForm
                itemBinding.txtBillCode.text = context.getString(R.string.number) + ": " + billModel.billInfors.billSymbol
            } else {
                itemBinding.txtTypeTicket.text = context.getString(R.string.loai_ve) + ": " + billModel.billDetails?.typeTicket
                itemBinding.txtBillForm.text = context.getString(R.string.mau_ve_v1) + " " + billModel.billInfors.billForm
                itemBinding.txtBillCode.text = context.getString(R.string.so_ve_v1) + " " + billModel.billInfors.billSymbol
            }
            // The name and code lines are the same for both label sets.
            itemBinding.txtName.text = context.getString(R.string.name_merchandise) +' ' + billModel.billDetails?.merchandise
            itemBinding.txtCode.text = context.getString(R.string.code_merchandise) +' ' + billModel.billDetails?.codeMerchandise
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemBillListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listeners are set again on every bind, so a recycled holder replaces the handlers of
        // its previous row. The codes are 1 for delete, 2 for preview and 3 for fix; for example,
        // tapping preview on the third row calls click(2, 2).
        holder.bind(paymentList[position], context)
        holder.itemBinding.txtDelete.setOnClickListener {
            click.invoke(1, position)
        }
        holder.itemBinding.txtPreview.setOnClickListener {
            click.invoke(2, position)
        }
        holder.itemBinding.txtFix.setOnClickListener {
            click.invoke(3, position)
        }
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

}
