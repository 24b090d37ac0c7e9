/*
 * Lists employees by name, and a tap on a row opens pagingList for that employee. The row's whole
 * item view is the click target. The employee's user ID and a fixed TYPE of "Send" go to the next
 * screen as intent extras. The employee list is kept by reference, and each bind and click reads
 * from it.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.pagingList;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.util.ArrayList;

public class User extends RecyclerView.Adapter<User.RecordHolder> {
        ArrayList<Employee> empList;
        Context ctx;
        DbService db;

        public User(ArrayList<Employee> list, Context ctx) {
                this.empList = list;
                this.ctx = ctx;
                // A DbService is built here from the given context.
                db = new DbService(ctx);

        }

        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_list, parent, false);
                return new RecordHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, final int position) {
                // Only the employee name is shown. The user ID is read from the list when the row
                // is tapped.
                holder.tvUserName.setText(empList.get(position).getEmpName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Reads the position at tap time, so a row that moved after
                                // binding still opens the right employee, and a tap during removal
                                // (NO_POSITION) does nothing.
                                int adapterPosition=holder.getAdapterPosition();
                                if(adapterPosition!=RecyclerView.NO_POSITION){
                                        Intent intent=new Intent(ctx,pagingList.class);
                                        intent.putExtra("userID",empList.get(adapterPosition).getUserID());
                                        intent.putExtra("TYPE","Send");
                                        ctx.startActivity(intent);
                                }
                        }
                });
        }

        @Override
        public int getItemCount() {
                return empList.size();
        }


        /**
         * Holds the single name view, found once per inflated row.
         */
        public class RecordHolder extends RecyclerView.ViewHolder {

                private AppCompatTextView tvUserName;
                public RecordHolder(@NonNull View itemView) {
                        super(itemView);
                        tvUserName=itemView.findViewById(R.id.tvUserName);
                }
        }
}
