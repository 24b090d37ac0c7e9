/*
 * Lists attendance counts per date and opens a TodayPresent fragment for a tapped date. Each row
 * shows the date reformatted from yyyy-MM-dd to dd/MM/yyyy and the count text. Tapping the view
 * link puts the unformatted date under "DATE" in the fragment's arguments and replaces the
 * container R.id.frame, adding the transaction to the back stack. The context must be a
 * FragmentActivity for that replacement to work.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.fragment.TodayPresent;
import com.example.mobiattendanceuser.miverix.model.Count;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AttendanceCountAdapter extends RecyclerView.Adapter<AttendanceCountAdapter.Holder> {
    private ArrayList<Count> list;
    private DbService database;
    private Activity context;

    public AttendanceCountAdapter(ArrayList<Count> list, Activity context) {
        this.list = list;
        this.context = context;
        database = new DbService(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_count, parent, false);
        Holder hold = new Holder(view);
        return hold;

    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        String date=list.get(position).getDate();
        try {
            // Dates must be yyyy-MM-dd; if parsing fails the exception is swallowed and the date
            // view keeps its layout text.
            Date  dateObj = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String dateFormated = dateFormat.format(dateObj);
            holder.tvDate.setText(dateFormated);
        } catch (Exception e) {
        }
        holder.tvCount.setText(list.get(position).getCount());
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row whose item was removed
                // (NO_POSITION) opens nothing.
                final int p = holder.getAdapterPosition();

                if (p != RecyclerView.NO_POSITION) {
                    TodayPresent channel = new TodayPresent();
                    Bundle bundle = new Bundle();
                    // The fragment receives the date as the server sent it, not the dd/MM/yyyy
                    // text shown in the row.
                    bundle.putString("DATE",list.get(p).getDate());
                    channel.setArguments(bundle);
                    replaceFragment(channel);

                }
            }
        });

    }
    /**
     * Casts the context to FragmentActivity; adding to the back stack lets Back return to this
     * list.
     */
    private void replaceFragment(TodayPresent selectedChannelFragment) {
        ((FragmentActivity) (context)).getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.frame, selectedChannelFragment)
                .commit();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is rebound only at the position it was created
        // for.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvCount, tvDate,tvView;

        public Holder(View itemView) {
            super(itemView);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvView = (TextView) itemView.findViewById(R.id.tvView);
        }
    }
}
