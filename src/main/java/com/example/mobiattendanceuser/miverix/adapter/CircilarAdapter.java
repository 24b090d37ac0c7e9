/*
 * Shows circulars as rows of number, name, date and subject, each with a View button that opens
 * the circular's document in DocumentBrowser. The list passed to the constructor is kept and read
 * directly, so its size and order decide the rows.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.model.Circular;

import java.util.ArrayList;

public class CircilarAdapter extends RecyclerView.Adapter<CircilarAdapter.RecordHolder> {
    private ArrayList<Circular> circular_list;
    Context ctx;

    public CircilarAdapter(ArrayList<Circular> circular_list, Context ctx) {
        this.circular_list = circular_list;
        this.ctx = ctx;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circular, parent, false);
        RecordHolder recordHolder = new RecordHolder(view);
        return recordHolder;
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {
        // Number, date and subject get fixed English labels; the name is shown as it is.
        holder.tvNumber.setText("Number : "+circular_list.get(position).getCircular_no());
        holder.tvName.setText(circular_list.get(position).getName());
        holder.tvDate.setText("Date : "+circular_list.get(position).getDate());
        holder.tvSubject.setText("Subject : "+circular_list.get(position).getSubject());

        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position is looked up at tap time, and taps on a row that no
                // longer has a position are ignored.
                int getPosition = holder.getAdapterPosition();
                if(getPosition != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(ctx, DocumentBrowser.class);
                    // The circular's path is passed on unchanged under the key URL.
                    intent.putExtra("URL",circular_list.get(getPosition).getPath());
                    ctx.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return circular_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are reused only for
        // the same position.
        return position;
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber, tvName, tvDate, tvSubject;
        private Button btnView;


        public RecordHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView)itemView.findViewById(R.id.tvNumber);
            tvName = (TextView)itemView.findViewById(R.id.tvName);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            tvSubject = (TextView)itemView.findViewById(R.id.tvSubject);
            btnView = (Button)itemView.findViewById(R.id.btnView);
        }
    }

}
