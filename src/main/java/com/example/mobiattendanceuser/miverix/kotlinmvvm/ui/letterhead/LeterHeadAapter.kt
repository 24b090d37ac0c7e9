/*
 * Binds letter head records to RecyclerView rows. Each row gets its record and a click listener
 * through data binding variables, so the row layout wires taps back to that listener.
 * updateDataList replaces the whole list and redraws every row.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.mobiattendanceuser.BR
import com.example.mobiattendanceuser.databinding.RowLetterheadBinding
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData

class LeterHeadAapter( private  val context: Context,
                       private var dataList: MutableList<LetterHeadData>
                       ) :  RecyclerView.Adapter<LeterHeadAapter.BindingViewHoder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHoder {
        val binding: RowLetterheadBinding = RowLetterheadBinding.inflate(LayoutInflater.from(context), parent, false)

        return  BindingViewHoder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHoder, position: Int) {
        val data = dataList[position]
        holder.itemBinding.setVariable(BR.letterItem, data)
        // The context is cast to IetterHead, so the adapter must be built with a context that
        // implements it; otherwise binding a row throws ClassCastException.
        holder.itemBinding.setVariable(BR.listenr, context as IetterHead)

        // Applies the bindings now, so a recycled row does not briefly show the previous record.
        holder.itemBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class BindingViewHoder(val itemBinding: ViewDataBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    }

    fun updateDataList(data: List<LetterHeadData>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

}
