/*
 * Shows a list of WFHData entries in a RecyclerView, one row per entry with createdon in tvStatus
 * and message in tvmessage. onCreateViewHolder inflates a row, onBindViewHolder fills it from list
 * by position, and setData swaps the list and redraws.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mobiattendanceuser.databinding.RowWfhNoticeBinding
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.WFHData

class WfhNoticeAdapter(var list: List<WFHData>) : RecyclerView.Adapter<com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice.WfhNoticeAdapter.MyViewHoder>(){

    /**
     * Overwritten on every create and bind, so it only refers to the row handled most recently.
     */
    lateinit var  binding:RowWfhNoticeBinding

    class MyViewHoder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Each position gets its own view type, so a recycled holder is reused only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHoder {
        binding = RowWfhNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHoder(binding.root)
    }

    override fun onBindViewHolder(holder: MyViewHoder, position: Int) {
        // Binds the holder's own view, because the shared field may point at a different row by
        // now.
        binding = RowWfhNoticeBinding.bind(holder.itemView)
        binding.tvStatus.text = list[position].createdon
        binding.tvmessage.text = list[position].message

    }


    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(noticeList: List<WFHData>) {
        this.list = noticeList
        // Redraws all rows with no diffing against the old list.
        notifyDataSetChanged()
    }

}
