/*
 * Binds a list of Employee objects to a RecyclerView, inflating one view-bound row per holder and
 * filling its name text from the employee at that position.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.databinding.RowEmpBinding;
import com.example.mobiattendanceuser.miverix.model.Employee;

import java.util.ArrayList;

/**
 * Display-only list of staff names, one row_emp row each. Rows have no click handling.
 */
public class EmpListAdapter extends RecyclerView.Adapter<EmpListAdapter.EmpHolder> {
    private ArrayList<Employee> empList;
    private Activity activity;

    /**
     * Keeps the caller's list itself, so later changes to it show only after the caller calls a
     * notify method on this adapter.
     */
    public EmpListAdapter(ArrayList<Employee> empList, Activity activity) {
        this.empList = empList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public EmpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView adds the holder's view itself.
        return new EmpHolder(RowEmpBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmpHolder holder, int position) {
        holder.binding.tvName.setText(empList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return empList.size();
    }

    /**
     * Holds the row binding so that binding a new position reuses its views without lookups.
     */
    public static class EmpHolder extends RecyclerView.ViewHolder {
        private final RowEmpBinding binding;

        public EmpHolder(@NonNull RowEmpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
