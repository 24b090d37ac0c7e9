/*
 * Shows movement records in a RecyclerView, one row each with its location, type and in/out time.
 * The adapter renders whatever list it currently holds, and setData replaces that list and redraws
 * every row.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.mobiattendanceuser.databinding.RowMovementRecordBinding
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.Data

/**
 * The list is a var so setData can swap it. Rows always read from the current reference.
 */
class MovementAdapter(var list: List<Data>) :
    RecyclerView.Adapter<MovementAdapter.MyViewHolder>() {

    /**
     * The row layout is inflated with attachToRoot false, because RecyclerView attaches the row to
     * its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            MyViewHolder {

        val  binding = RowMovementRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )


        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // bind data
        holder.biinding.tvAdress.text = list.get(position).location
        holder.biinding.tvtype.text = list.get(position).type
        holder.biinding.tvTime.text = list.get(position).timeinout

        // address taps are consumed without action
       holder.biinding.tvAdress.setOnClickListener(View.OnClickListener {
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * There is no diffing: the reference is replaced and every visible row is rebound, so an empty
     * list clears the screen.
     */
    fun setData(postList: List<Data>) {
        this.list = postList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The holder keeps the generated binding so that binding a row reads its views directly
     * without any lookups.
     */
    class MyViewHolder(val biinding: RowMovementRecordBinding) :
        RecyclerView.ViewHolder(biinding.root)
}
