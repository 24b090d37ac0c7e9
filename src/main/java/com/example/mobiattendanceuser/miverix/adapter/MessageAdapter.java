/*
 * Lists paging messages and hands row actions back to the host. Each row shows the message and its
 * date. When the list was built with user type "Send", a delete icon is also shown. Deleting is
 * passed to the Messageistner callback with the row's paging id. Tapping the row opens
 * PagingDetails with the message's ids, the receiver role and the user type.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.PagingDetails;
import com.example.mobiattendanceuser.miverix.model.Message;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private ArrayList<Message> list;
    /**
     * Compared case-insensitively with "Send", and passed on to PagingDetails as the "TYPE" extra.
     */
    private String userType;
    private Messageistner messageistner;
    private Context context;

    public MessageAdapter(Context context, ArrayList<Message> list, String user, Messageistner istner) {
        this.context = context;
        this.list = list;
        this.userType = user;
        this.messageistner = istner;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter, parent, false);
        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Both branches show the row and set the same text. They differ only in whether the delete
        // icon is visible.
        if (userType.equalsIgnoreCase("Send")) {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.laySend.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(list.get(position).getMessage());
            holder.tvDate.setText(list.get(position).getDate());
        } else {
            holder.imgDelete.setVisibility(View.GONE);
            holder.laySend.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(list.get(position).getMessage());
            holder.tvDate.setText(list.get(position).getDate());
        }

        // Flag "yes" (any case) shows a reply label with the reference id, so reference id "3"
        // gives "View Reply(3)". Any other flag hides the label, which also clears it on a rebound
        // view.
        if (list.get(position).getFlag().equalsIgnoreCase("yes")) {
            holder.tvrep.setVisibility(View.VISIBLE);
            holder.tvrep.setText("View Reply(" + list.get(position).getReference_id() + ")");
        } else
            holder.tvrep.setVisibility(View.GONE);


        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means the holder has no current item, so the tap is ignored.
                if (holder.getAdapterPosition() != -1) {
                    // The adapter only reports the paging id. Removing the row and notifying the
                    // adapter is left to the listener.
                    messageistner.onDelete(list.get(holder.getAdapterPosition()).getPagingID());

                }

            }

        });
        holder.laySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is read at tap time, so the right message opens even if the list
                // changed after binding.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != -1) {
                    Intent intent = new Intent(context, PagingDetails.class);
                    intent.putExtra("pagingID", list.get(currentPosition).getPagingID());
                    intent.putExtra("MSG", list.get(currentPosition).getMessage());
                    intent.putExtra("reciverID", list.get(currentPosition).getReciverID());
                    intent.putExtra("role", list.get(currentPosition).getReciverRole());
                    // The user type is passed along so the detail screen gets the same "Send" or
                    // other mode as this list.
                    intent.putExtra("TYPE", userType);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the host, which receives the paging id of the row whose delete icon was
     * tapped.
     */
    public interface Messageistner {
        void onDelete(String id);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvMessage, tvDate, tvrep;
        private ImageView imgDelete;
        private RelativeLayout laySend;

        public Holder(View view) {
            super(view);
            imgDelete = view.findViewById(R.id.imgDelete);
            tvrep = view.findViewById(R.id.tvrep);
            laySend = view.findViewById(R.id.laySend);
            tvDate = view.findViewById(R.id.tvDate);
            tvMessage = view.findViewById(R.id.tvMessage);
        }
    }
}
