/*
 * Shows employees as rows with a checkbox and keeps the picks in the static map
 * EmployeeList.userList rather than in the rows. A tap on either the checkbox or the row toggles
 * that user's entry and reports to the owning EmployeeList through check. In select-all mode every
 * bound row is drawn checked and added to the map. The first uncheck puts all constructor rows
 * into the map and clears the mode, so only the row just unchecked ends up removed.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.EmployeeList;
import com.example.mobiattendanceuser.miverix.model.Employee;

import java.util.ArrayList;

/**
 * Rows pair an employee name with a checkbox. Selections live in the shared EmployeeList.userList,
 * keyed by the user ID and mapped to it, so a search filter keeps each pick.
 */
public class PagingAdapter extends RecyclerView.Adapter<PagingAdapter.Holder> {

    private ArrayList<Employee> list;
    /** Every row given to the constructor; setUser only filters. */
    private final ArrayList<Employee> allRows;
    private Activity context;
    /**
     * Cast to EmployeeList on every toggle, so it must be an EmployeeList instance.
     */
    private Activity fragment;
    private boolean isSelectedAll;


    public PagingAdapter(ArrayList<Employee> list, Activity context, Activity fragment, boolean isSelectedAll) {
        this.list = list;
        // This is the same list reference the constructor received. If 10 rows are passed and a
        // search later calls setUser with 3 of them, allPicked and leaveSelectAll still work over
        // all 10.
        this.allRows = list;
        this.context = context;
        this.fragment = fragment;

        this.isSelectedAll = isSelectedAll;
    }


    /**
     * Only the list is replaced; the picks in userList stay.
     */
    public void setUser(ArrayList<Employee> arrayList) {
        this.list = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.tvName.setText(list.get(holder.getAdapterPosition()).getEmpName());
        // Select-all checks every row; otherwise a row shows whether its user is picked.
        if (isSelectedAll) {
            holder.checkbox.setChecked(true);
            // In select-all mode, binding adds the row's user ID to the map, so rows enter the map
            // as they are shown.
            EmployeeList.userList.put(list.get(holder.getAdapterPosition()).getUserID(), list.get(holder.getAdapterPosition()).getUserID());
        } else {
            holder.checkbox.setChecked(EmployeeList.userList.containsKey(list.get(holder.getAdapterPosition()).getUserID()));
        }
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {

                    // By the time onClick runs, the checkbox has already toggled itself, so
                    // isChecked gives the new state.
                    if (holder.checkbox.isChecked()) {
                        EmployeeList.userList.put(list.get(adapterPosition).getUserID(), list.get(adapterPosition).getUserID());

                        // The activity is told everything is selected only when every row
                        // given to the adapter is in the map. Any uncheck reports false.
                        if (allPicked()) {
                            ((EmployeeList) fragment).check(true);
                        }
                    } else {
                        // leaveSelectAll runs before the remove. With rows A, B and C in
                        // select-all mode, unchecking B first fills the map with A, B and C,
                        // clears the mode and then removes B, leaving A and C picked.
                        leaveSelectAll();
                        EmployeeList.userList.remove(list.get(adapterPosition).getUserID());
                        ((EmployeeList) fragment).check(false);
                    }
                }
            }
        });

        // A tap on the row body toggles the checkbox by hand, since setChecked does not fire the
        // checkbox's click listener; each branch then repeats the map update of the matching
        // checkbox branch.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {

                    if (holder.checkbox.isChecked()) {
                        holder.checkbox.setChecked(false);
                        leaveSelectAll();
                        EmployeeList.userList.remove(list.get(adapterPosition).getUserID());
                        ((EmployeeList) fragment).check(false);
                    } else {
                        holder.checkbox.setChecked(true);
                        EmployeeList.userList.put(list.get(adapterPosition).getUserID(), list.get(adapterPosition).getUserID());
                        if (allPicked()) {
                            ((EmployeeList) fragment).check(true);
                        }
                    }
                }
            }
        });

    }

    /**
     * Checks the IDs in allRows rather than in the filtered list, and returns true if allRows is
     * empty.
     */
    private boolean allPicked() {
        for (Employee e : allRows) {
            if (!EmployeeList.userList.containsKey(e.getUserID())) {
                return false;
            }
        }
        return true;
    }

    private void leaveSelectAll() {
        // Acts only while select-all mode is on; once the flag is cleared, later calls do nothing.
        if (isSelectedAll) {
            for (Employee e : allRows) {
                EmployeeList.userList.put(e.getUserID(), e.getUserID());
            }
            isSelectedAll = false;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_paging, parent, false));
    }


    public class Holder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvName;
        private CheckBox checkbox;


        public Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            checkbox = view.findViewById(R.id.checkbox);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }


}
