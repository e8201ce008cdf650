/*
 * Shows a table of up to four text columns in a RecyclerView, where each entry of dataSet is one
 * row's list of cell strings and row 0 is styled as a header. onBindViewHolder fills the cells and
 * picks the style through getItemViewType. updateData swaps the whole list and redraws every row.
 */
package com.valsanor.kwitansidigitalpembayaran

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ReportAdapter(private var dataSet: List<List<String>>) :
    RecyclerView.Adapter<ReportAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cell1: TextView = view.findViewById(R.id.textViewCell1)
        val cell2: TextView = view.findViewById(R.id.textViewCell2)
        val cell3: TextView = view.findViewById(R.id.textViewCell3)
        val cell4: TextView = view.findViewById(R.id.textViewCell4)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_report_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataSet[position]
        // Rows with fewer than four cells leave the missing columns empty instead of throwing.
        viewHolder.cell1.text = item.getOrNull(0) ?: ""
        viewHolder.cell2.text = item.getOrNull(1) ?: ""
        viewHolder.cell3.text = item.getOrNull(2) ?: ""
        viewHolder.cell4.text = item.getOrNull(3) ?: ""
        // Style khusus untuk baris header
        if (getItemViewType(position) == TYPE_HEADER) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY)
            viewHolder.setFontStyleForRow(Typeface.BOLD)
        } else {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            viewHolder.setFontStyleForRow(Typeface.NORMAL)
        }
    }
    private fun ViewHolder.setFontStyleForRow(style: Int) {
        cell1.setTypeface(null, style)
        cell2.setTypeface(null, style)
        cell3.setTypeface(null, style)
        cell4.setTypeface(null, style)
    }
    override fun getItemCount() = dataSet.size

    fun updateData(newDataSet: List<List<String>>) {
        this.dataSet = newDataSet
        // notifyDataSetChanged rebinds all rows, since no diff is computed between the old and new
        // lists.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Whatever row is at position 0 is treated as the header, including after updateData.
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
