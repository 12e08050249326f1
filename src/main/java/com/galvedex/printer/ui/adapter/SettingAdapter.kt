/*
 * Shows a settings screen as a RecyclerView list built from a fixed list of SettingModel items,
 * each drawn as one of three row layouts chosen by its type field. getItemViewType maps type to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the
 * holder by casting it back to that class. Info rows show text, action rows show an icon, and the
 * row of type 2 forwards a tap on its button to the click callback passed in by the caller.
 */
package com.galvedex.printer.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.databinding.ItemSettingActionBinding
import com.galvedex.printer.databinding.ItemSettingInfoBinding
import com.galvedex.printer.databinding.ItemSettingLogOutBinding
import com.galvedex.printer.ui.home.settting.SettingModel

/**
 * paymentList is read by position and never changed here; click is the only way a row reports back
 * to its owner.
 */
class SettingAdapter(
    private val paymentList: List<SettingModel>, private var click: ((Boolean) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Type 0 inflates an info row, 1 an action row, and every other value a logout row, so this
     * branch must keep matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null

        when (viewType) {
            0 -> {
                val itemInfoBinding = ItemSettingInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                viewHolder = ViewHolderInfo(itemInfoBinding)
            }

            1 -> {
                val itemActionBinding = ItemSettingActionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                viewHolder = ViewHolderAction(itemActionBinding)
            }

            else -> {
                val itemLogOutBinding = ItemSettingLogOutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                viewHolder = ViewHolderLogout(itemLogOutBinding)
            }
        }

        return viewHolder
    }

    /**
     * The cast in each branch holds only because getItemViewType gives the same number for this
     * position, e.g. a model with type 1 was created as a ViewHolderAction.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = paymentList[position]
        when (model.type) {
            0 -> {
                (holder as ViewHolderInfo).bind(model)
            }

            1 -> {
                (holder as ViewHolderAction).bind(model)
            }

            // The logout row has no bind method; this branch only attaches the tap handler to its
            // button.
            2 -> {
                (holder as ViewHolderLogout).itemBinding.btnContent.setOnClickListener {
                    // The callback always receives true; it carries no data about which row was
                    // tapped.
                    click.invoke(true)
                }
            }
        }
    }

    /**
     * An empty list returns 0, the same as its size, so the list then shows no rows.
     */
    override fun getItemCount(): Int {
        if (paymentList.isNotEmpty()) {
            return paymentList.size
        }
        return 0
    }

    /**
     * Collapses the model type into three view types: 0 and 1 pass through, and any other value,
     * such as 2 or 5, becomes 2.
     */
    override fun getItemViewType(position: Int): Int {
        val model = paymentList[position]
        return when (model.type) {
            0 -> {
                0
            }

            1 -> {
                1
            }

            else -> {
                2
            }
        }
    }

    /**
     * Shows the item's text and swaps the bottom divider by position in the list.
     */
    class ViewHolderInfo(private val itemBinding: ItemSettingInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(releaseModel: SettingModel) {
            itemBinding.txtContent.text = releaseModel.content

            // The last item hides the plain divider and shows the shadow view instead; every other
            // item shows the divider and hides the shadow, so a recycled row is always reset.
            if (releaseModel.isLastItem) {
                itemBinding.viewDecoration.visibility = View.GONE
                itemBinding.viewDecorationShadown.visibility = View.VISIBLE
            } else {
                itemBinding.viewDecoration.visibility = View.VISIBLE
                itemBinding.viewDecorationShadown.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the icon drawable as the image view's background rather than as its image.
     */
    class ViewHolderAction(private val itemBinding: ItemSettingActionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(releaseModel: SettingModel) {
            itemBinding.imgIcon.background = releaseModel.icon

            // Only the last item changes the decoration views; other items keep whatever
            // visibility their layout or an earlier bind left.
            if (releaseModel.isLastItem) {
                itemBinding.viewDecoration.visibility = View.GONE
                itemBinding.viewDecorationShadown.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Exposes its binding publicly so onBindViewHolder can reach the button directly.
     */
    data class ViewHolderLogout(val itemBinding: ItemSettingLogOutBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
