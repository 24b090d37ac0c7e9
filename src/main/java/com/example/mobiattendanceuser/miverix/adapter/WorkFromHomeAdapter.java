/*
 * Shows each work-from-home entry as a row of three plain text fields: from date, to date and
 * status. It needs no context or database, because the values go onto the screen exactly as the
 * model returns them.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.model.WorkFromHome;

import java.util.ArrayList;

public class WorkFromHomeAdapter extends RecyclerView.Adapter<WorkFromHomeAdapter.RecordHolder> {
    private ArrayList<WorkFromHome> reportList;

    public WorkFromHomeAdapter(ArrayList<WorkFromHome> reportList){
        this.reportList=reportList;

    }
    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_work_from_home, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        // Text is copied straight from the model with no formatting or placeholder, so an empty
        // value leaves that field blank.
        holder.tv_from_date.setText(reportList.get(position).getFormDate());
        holder.tv_to_date .setText(reportList.get(position).getToDate());
        holder.tv_status.setText(reportList.get(position).getStatus());

    }
    @Override
    public int getItemCount() {
        return reportList.size();
    }
    /**
     * Caches the three text views so that binding does not repeat the view lookups.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tv_from_date,tv_to_date,tv_status;
        public RecordHolder(@NonNull View itemView) {
            super(itemView);

            tv_from_date=itemView.findViewById(R.id.tv_from_date);
            tv_to_date=itemView.findViewById(R.id.tv_to_date);
            tv_status=itemView.findViewById(R.id.tv_status);
        }
    }
}
