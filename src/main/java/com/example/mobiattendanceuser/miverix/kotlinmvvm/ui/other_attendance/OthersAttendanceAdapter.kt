/*
 * Shows one row per User with its fullName and turns taps into OnUserClick callbacks for recording
 * start or end time. The type string picks the mode: "start" acts only when intime is empty, and
 * any other value acts only when outtime is empty and intime is set. Tapping the card asks for
 * confirmation in an AlertDialog built from ctx, while the button calls back at once. setData
 * swaps the whole list and redraws every row.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mobiattendanceuser.databinding.RowOtherAttendanceBinding
import com.example.mobiattendanceuser.miverix.util.Appconstant

class OthersAttendanceAdapter(
    val ctx: Context,
    var list: List<User>,
    val userClick: OnUserClick,
    val type: String
) :
    RecyclerView.Adapter<OthersAttendanceAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            RowOtherAttendanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding);
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.biinding.cardItem.setOnClickListener({
            // Any type other than "start", including an empty string, is treated as end mode.
            if (type.equals("start")) {
                // An empty intime means no start is recorded yet. A non-empty one produces a
                // message showing intime and the changeDate form of indate instead.
                if (list.get(position).intime.length == 0) {
                    showMessage(
                        "Are you Sure?",
                        list.get(position).userID, ""
                    )
                } else {
                    Appconstant.showMessage(
                        ctx, "Start Time is already entered."
                                + "\n" + "In time-" + list.get(position).intime + "\nIn Date-" + Appconstant.changeDate(
                            list.get(position).indate
                        )
                    )
                }
            } else {
                // End mode needs a recorded start and no end. A user with intime set and an empty
                // outtime passes. An empty intime or a non-empty outtime both fall through to the
                // same message.
                if (list.get(position).outtime.length == 0 && list.get(position).intime.length != 0) {
                    // The time passed on is indate, a single space, then intime.
                    showMessage(
                        "Are you Sure?",
                        list.get(position).userID, list.get(position).indate + " " + list.get(
                            position
                        ).intime
                    )
                } else {
                    Appconstant.showMessage(
                        ctx, "END OFFICE TIME already entered"
                    )
                }
            }
        })
        holder.biinding.tvName.setText(list.get(position).fullName)
        // The button calls back directly without the confirmation dialog, under the same state
        // rules and with the same values as the card.
        holder.biinding.btnStart.setOnClickListener({
            if (type.equals("start")) {
                if (list.get(position).intime.length == 0) {
                    userClick.onuserClick(list.get(position).userID, "")
                }
            } else {
                if (list.get(position).outtime.length == 0 && list.get(position).intime.length != 0) {
                    userClick.onuserClick(
                        list.get(position).userID,
                        list.get(position).indate + " " + list.get(position).intime
                    )
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * notifyDataSetChanged rebinds every row because no per-item changes are reported.
     */
    fun setData(postList: List<User>) {
        this.list = postList
        notifyDataSetChanged()
    }

    /**
     * Cancelable false means only Cancel or Ok closes the dialog. Ok dismisses first and then
     * calls back, passing an empty time in start mode whatever inTime holds.
     */
    fun showMessage(message: String?, userID: String, inTime: String) {
        val builder = AlertDialog.Builder(ctx)
        builder.setMessage(message).setCancelable(false)
            .setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
            .setPositiveButton("Ok") { di, id ->
                di.dismiss()
                if (type.equals("start")) {
                    userClick.onuserClick(userID, "")
                } else {
                    userClick.onuserClick(userID, inTime)
                }
            }
        val dialog = builder.create()
        dialog.setTitle("Alert")
        dialog.show()
    }

    /**
     * Every position becomes its own view type, while onCreateViewHolder ignores viewType and
     * inflates the same layout for all of them.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Holds the generated row binding, whose root is the view handed to RecyclerView.
     */
    class MyViewHolder(val biinding: RowOtherAttendanceBinding) :
        RecyclerView.ViewHolder(biinding.root);
}
