/*
 * Binds a list of Holiday objects to a RecyclerView, where each holder wraps one inflated row
 * binding and onBindViewHolder copies the date and name of the holiday at that position into it.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.databinding.AdapterHolidayListBinding;
import com.example.mobiattendanceuser.miverix.model.Holiday;

import java.util.ArrayList;

/**
 * Display-only list of holidays, each showing its date (dd/MM/yyyy, as HolidayList formats it) and
 * its name. Rows have no click handling.
 */
public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.HolidayHolder> {
    private ArrayList<Holiday> holidayList;
    private Activity activity;

    /**
     * Stores the caller's list rather than a copy, so the count and rows follow that list, and
     * changes to it need a notify call to be redrawn.
     */
    public HolidayListAdapter(ArrayList<Holiday> holidayList, Activity activity) {
        this.holidayList = holidayList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public HolidayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent for layout params but does not attach, since RecyclerView attaches
        // holder views itself.
        return new HolidayHolder(AdapterHolidayListBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HolidayHolder holder, int position) {
        // The date string is set as is, with no formatting done here.
        holder.binding.tvDate.setText(holidayList.get(position).getDate());
        holder.binding.tvHolidayName.setText(holidayList.get(position).getHolidayName());
    }

    @Override
    public int getItemCount() {
        return holidayList.size();
    }

    public static class HolidayHolder extends RecyclerView.ViewHolder {
        private final AdapterHolidayListBinding binding;

        public HolidayHolder(@NonNull AdapterHolidayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
