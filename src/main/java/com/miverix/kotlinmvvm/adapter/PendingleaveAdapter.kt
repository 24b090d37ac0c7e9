/*
 * Displays a list of DataPending items in a RecyclerView, with each row inflated from the
 * approve/disapprove layout and filled through data-binding variables. Each row gets the hosting
 * context as its listener, so that context must implement PNlistmer. updateDataList swaps the
 * backing list in place and then redraws every row.
 */
package com.miverix.kotlinmvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.mobiattendanceuser.BR
import com.example.mobiattendanceuser.databinding.RowApproveDisapproveBinding
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer
import com.miverix.kotlinmvvm.model.DataPending

class PendingleaveAdapter(private val context: Context, private var dataList: MutableList<DataPending>) :
    RecyclerView.Adapter<PendingleaveAdapter.BindingViewHoder>() {
    class BindingViewHoder(val itemBinding: ViewDataBinding)
        :RecyclerView.ViewHolder(itemBinding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHoder {
        /**
         * The attachToParent argument is false because the RecyclerView attaches the row view
         * itself.
         */
        val binding = RowApproveDisapproveBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHoder(binding)
    }
    override fun onBindViewHolder(holder: BindingViewHoder, position: Int) {
        val itemuserdata = dataList[position]
        holder.apply {
            itemBinding.setVariable(BR.pendingObj,itemuserdata)
            // The cast throws ClassCastException when the context does not implement PNlistmer.
            holder.itemBinding.setVariable(BR.pnLisnter, context as  PNlistmer)
            // This applies both variables at once, so a recycled row never briefly shows the
            // previous item.
            itemBinding.executePendingBindings()
        }
    }
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateDataList(data: List<DataPending>) {
        // The list is cleared before it is refilled, so passing this same list object leaves it
        // empty.
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }
}
