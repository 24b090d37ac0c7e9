/*
 * Renders a conversation thread as chat bubbles. Each message's sender id is compared with the
 * signed-in user's id from InternalStorage. Messages from someone else go into the receive layout,
 * and all others go into the send layout.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Message;

import java.util.ArrayList;

public class MessageDetailResponseAdapter extends RecyclerView.Adapter<MessageDetailResponseAdapter.Holder> {

    private ArrayList<Message> list;
    Context context;

    public MessageDetailResponseAdapter(ArrayList<Message> list,Context c) {
        this.list = list;
        this.context=c;
    }

    @Override
    public MessageDetailResponseAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paging_message_response, parent, false);
        MessageDetailResponseAdapter.Holder holder = new MessageDetailResponseAdapter.Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageDetailResponseAdapter.Holder holder, final int position) {
        // Must not be null, because equalsIgnoreCase and isEmpty are called on it.
        String senderId = list.get(position).getSenderID();

        // Example: with user id "12", sender "7" is shown as received, while sender "12" or an
        // empty sender is shown as sent. Only one of the two layouts is visible per row, so both
        // are set explicitly on every bind.
        if (!senderId.equalsIgnoreCase(InternalStorage.getmInstance(context).getUserId())&&!senderId.isEmpty()) {
            holder.layoutSend.setVisibility(View.GONE);
            holder.layoutReceive.setVisibility(View.VISIBLE);
            holder.tvReceive.setText(list.get(position).getMessage());
            holder.tvDateReceive.setText(list.get(position).getDate());
        } else {
            holder.layoutReceive.setVisibility(View.GONE);
            holder.layoutSend.setVisibility(View.VISIBLE);
            holder.textView.setText(list.get(position).getMessage());
            holder.tvDate.setText(list.get(position).getDate());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own row.
        return position;
    }
    /**
     * Holds both bubble layouts, and binding picks which one is visible.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView textView, tvDate,tvReceive, tvDateReceive;
        private RelativeLayout layoutSend, layoutReceive;


        /**
         * Views are looked up once here and reused on every bind of this holder.
         */
        public Holder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            tvDate = view.findViewById(R.id.tvDate);
            tvReceive=view.findViewById(R.id.tvReceive);
            tvDateReceive= view.findViewById(R.id.tvDateReceive);
            layoutSend=view.findViewById(R.id.layoutSend);
            layoutReceive= view.findViewById(R.id.layoutReceive);
        }
    }
}
