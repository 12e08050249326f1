/*
 * Shows a list of collapsible blocks, one per key of an ordered map, each holding its own nested
 * list of ItemPreviewModel entries. Each outer row sets a title from the block key, then installs
 * a fresh nested adapter whose rows are ItemDesignTicket views built with the template code. A
 * change made in any nested ItemDesignTicket comes back through its listener and is passed to the
 * callBack given to this adapter, so the caller gets every edit from every block through one
 * function. Tapping a block header shows or hides its nested list.
 */
package com.galvedex.printer.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.printer.R
import com.galvedex.printer.databinding.ItemShowViewSetupBinding
import com.galvedex.printer.ui.custom.ItemDesignTicket
import com.galvedex.printer.ui.home.preview.ItemPreviewModel

class SetupViewAdapter(
    private val listItem: LinkedHashMap<String, ArrayList<ItemPreviewModel>>,
    private val originalTemplateCode: String?,
    val callBack: ((itemPreviewModel: ItemPreviewModel) -> Unit)
) : RecyclerView.Adapter<SetupViewAdapter.SetupViewHolder>() {
    /**
     * Keys are copied once, in the map's insertion order, so position 0 is the first block added;
     * keys added to the map later are not in this list.
     */
    private var keysList: ArrayList<String> = ArrayList(listItem.keys)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetupViewHolder {
        val itemBinding =
            ItemShowViewSetupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SetupViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SetupViewHolder, position: Int) {
        // The range check skips binding when position falls outside keysList, which can happen
        // because getItemCount counts the map rather than this copy.
        if (position >= 0 && position < keysList.size) {
            val block = listItem[keysList[position]]
            if (block != null) {
                holder.bind(keysList[position], block, originalTemplateCode)
            }
        }
    }

    override fun getItemCount(): Int {
        if (listItem.isNotEmpty()) return listItem.size
        return 0
    }

    /**
     * An inner class, so its nested adapter and holders can reach the outer adapter's callBack and
     * originalTemplateCode.
     */
    inner class SetupViewHolder(private val itemViewBD: ItemShowViewSetupBinding) :
        RecyclerView.ViewHolder(itemViewBD.root) {
        /**
         * The binding's root view always has a context, so the assertion does not throw here.
         */
        val context = itemViewBD.root.context!!

        /**
         * Created anew on every bind of a block, so the nested list always reflects the ArrayList
         * passed in at that moment.
         */
        inner class ItemSetupViewAdapter(
            private val listItemSetup: ArrayList<ItemPreviewModel>, originalTemplateCode: String?
        ) :
            RecyclerView.Adapter<ItemSetupViewAdapter.ItemSetupViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSetupViewHolder {

                // The originalTemplateCode read here is the outer adapter's property, with null
                // turned into an empty string before it reaches the view.
                val view = ItemDesignTicket(
                    parent.context, originalTemplateCode = originalTemplateCode ?: ""
                )

                return ItemSetupViewHolder(view)
            }

            override fun onBindViewHolder(holder: ItemSetupViewHolder, position: Int) {
                holder.bind(listItemSetup[position])
            }

            override fun getItemCount(): Int {
                return listItemSetup.size
            }

            inner class ItemSetupViewHolder(private val itemDesignBD: ItemDesignTicket) :
                RecyclerView.ViewHolder(itemDesignBD) {
                /**
                 * setData runs before the listener is set, and each bind replaces the listener, so
                 * a recycled ticket view reports only for the model it now shows.
                 */
                fun bind(itemPreviewModel: ItemPreviewModel) {
                    itemDesignBD.setData(itemPreviewModel, originalTemplateCode ?: "")
                    itemDesignBD.listenerChange(object : ItemDesignTicket.ListenerClick {
                        override fun callBack(itemPreviewModel: ItemPreviewModel) {
                            // Inside the anonymous object this name resolves to the outer
                            // adapter's callBack property, not to the override it sits in.
                            callBack.invoke(itemPreviewModel)
                        }
                    })
                }
            }
        }

        fun bind(
            objectPreview: String, listItemSetup: ArrayList<ItemPreviewModel>,
            originalTemplateCode: String?
        ) {

            // Only the five known keys set a title; any other key leaves the title text untouched.
            when (objectPreview) {
                "BlockAddInfo" -> {
                    itemViewBD.tvTitleBlock.text = context.getString(R.string.thong_tin_bo_sung)
                }

                "BlockOtherInformationData" -> {
                    itemViewBD.tvTitleBlock.text = context.getString(R.string.other_information)
                }

                "BlockInfoUser" -> {
                    itemViewBD.tvTitleBlock.text = context.getString(R.string.thong_tin_khach_hang)
                }

                "BlockBillInfo" -> {
                    itemViewBD.tvTitleBlock.text = context.getString(R.string.thong_tin_ve)
                }
                "BlockBillDetail" -> {
                    itemViewBD.tvTitleBlock.text = context.getString(R.string.detail)
                }
            }

            // A new LinearLayoutManager is created on each bind because a layout manager cannot
            // belong to two RecyclerViews.
            itemViewBD.rcvSetUp.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = ItemSetupViewAdapter(
                    listItemSetup, originalTemplateCode
                )
            }
            // The open or closed state is read from the nested list's current visibility, and the
            // arrow icon is switched to match on each tap.
            itemViewBD.rlBlock.setOnClickListener {
                if (itemViewBD.rcvSetUp.visibility == View.VISIBLE) {
                    itemViewBD.rcvSetUp.visibility = View.GONE
                    itemViewBD.imgDropDown.setImageResource(R.drawable.ic_drop_down)
                } else {
                    itemViewBD.rcvSetUp.visibility = View.VISIBLE
                    itemViewBD.imgDropDown.setImageResource(R.drawable.ic_drop_down_ed)
                }
            }
        }
    }
}
