package com.galvedex.printer.ui.dialog.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a title and a single-choice list; the row at [position] is shown checked
 * (-1 for none). A tap reports the row and its index to [listener] and closes the sheet.
 */
class BottomSheetPickerUIFragment(
    private var list: List<BottomSheetModel>,
    private val title: String,
    private var position: Int,
    private val listener: PickerUiListener
) : BottomSheetDialogFragment() {
    /** For the framework, which re-creates a shown dialog this way after a rotation or process restore; see onCreate. */
    constructor() : this(emptyList(), "", -1, PickerUiListener { _, _ -> })

    fun interface PickerUiListener {
        fun onPick(model: BottomSheetModel, position: Int)
    }

    var isShow = false
        private set

    fun setData(list: List<BottomSheetModel>, position: Int) {
        this.list = list
        this.position = position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * A re-created dialog has lost the data and callback it was built with, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        isShow = true
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val titleView = TextView(context).apply {
            text = title
            textSize = 16f
            setPadding(pad, pad, pad, pad / 2)
        }
        val listView = ListView(context).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, list.map { it.name })
            if (position in list.indices) setItemChecked(position, true)
            setOnItemClickListener { _, _, index, _ ->
                position = index
                listener.onPick(list[index], index)
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(listView)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShow = false
        super.onDismiss(dialog)
    }
}
