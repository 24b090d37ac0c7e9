/*
 * Binds absence records into rows showing a date and a status, and on eligible rows offers an
 * action that asks for a leave type and posts it to the server. onBindViewHolder sets the action's
 * visibility from the record's status and from whether the record belongs to the logged-in user. A
 * tap converts the row date from dd-MM-yyyy to yyyy-MM-dd and opens leavDailog, whose submit
 * button calls sendReport with the current leaveType field. sendReport posts organisation, user,
 * leave type and date through a Volley queue held in a static field, and on success hands the
 * status to the CustomLitner.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.ReportDetails;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.CustomLitner;
import com.rw.loadingdialog.LoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AbsenceRecordAdapter extends RecyclerView.Adapter<AbsenceRecordAdapter.RecordHolder> {
    private ArrayList<ReportDetails> reportList;
    CustomLitner customLitner;
    /**
     * The id sent as "userID" when submitting leave, separate from the logged-in user id that
     * onBindViewHolder compares against each record.
     */
    String userID;
    Activity ctx;
    /**
     * Replaced by each leavDailog call; the Cancel and Submit buttons dismiss whichever dialog is
     * current.
     */
    AlertDialog leaveDilog;
    String leaveType="NA";
    private static RequestQueue requestQueue;

    public AbsenceRecordAdapter(ArrayList<ReportDetails> reportList, Activity ctx, String userID, CustomLitner customLitner) {
        this.reportList = reportList;
        this.ctx = ctx;
        this.userID = userID;
        this.customLitner = customLitner;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_absence_record, parent, false);
        RecordHolder hold = new RecordHolder(view);
        return hold;

    }

    @Override
    public void onBindViewHolder(@NonNull final RecordHolder holder, final int position) {
        // Hides the divider under the last row only.
        if (position==reportList.size()-1)
            holder.v.setVisibility(View.INVISIBLE);

        String status =reportList.get(position).getStatus();
        // getStatus must not return null. The text "null" means no decision yet, so the row shows
        // the pending label and the action.
        if (status.equalsIgnoreCase("null")){
            holder.tvCount.setText("Aprrovl Pending");
            holder.tvAction.setVisibility(View.VISIBLE);
        }else {
            holder.tvCount.setText(reportList.get(position).getStatus());
            // For decided records, only "Salary to be deducted" keeps the action available; every
            // other status hides it.
            if (status.equalsIgnoreCase("Salary to be deducted")) {
                holder.tvAction.setVisibility(View.VISIBLE);
            } else {
                holder.tvAction.setVisibility(View.GONE);
            }
            if (InternalStorage.getmInstance(ctx).getUserId().equalsIgnoreCase(reportList.get(position).getUser_id()))
                holder.tvAction.setVisibility(View.GONE);
        }

        // This runs after both branches, so the logged-in user's own records never show the
        // action, pending ones included.
        if (InternalStorage.getmInstance(ctx).getUserId().equalsIgnoreCase(reportList.get(position).getUser_id()))
            holder.tvAction.setVisibility(View.GONE);
        holder.tvDate.setText(reportList.get(position).getDate());
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the bound position can be stale once
                // the list changes; NO_POSITION means the row is being removed or re-laid out.
                final int p = holder.getAdapterPosition();

                if (p != RecyclerView.NO_POSITION) {
                    String dateString =reportList.get(p).getDate();
                    // Row dates must be dd-MM-yyyy; the server-side call receives yyyy-MM-dd. If
                    // parsing fails, only the stack trace is printed and no dialog opens.
                    SimpleDateFormat dfInput = new SimpleDateFormat("dd-MM-yyyy");
                    SimpleDateFormat dfOutput = new SimpleDateFormat("yyyy-MM-dd");

                    String formattedDate = null;
                    try {
                        formattedDate = dfOutput.format(dfInput.parse(dateString));
                        leavDailog(formattedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only rebinds a
        // holder at the position it was created for.
        return position;
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tvDate, tvCount,tvAction;
        /**
         * The divider view that onBindViewHolder hides on the last row.
         */
        private View v;

        public RecordHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvAction=(TextView)itemView.findViewById(R.id.tvAction) ;
            v=(View)itemView.findViewById(R.id.view) ;
        }
    }
    /**
     * leaveType is an adapter field that is reset to "NA" each time the dialog opens, so submitting
     * without a choice sends "NA".
     */
    private void leavDailog(final String date){
        leaveType = "NA";

        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        View promptView = layoutInflater.inflate(R.layout.daiog_absence, null);

        RadioGroup rgAbsence=(RadioGroup)promptView.findViewById(R.id.rgAbsence) ;
        RadioButton rbCasual=(RadioButton)promptView.findViewById(R.id.rbCasual) ;
        RadioButton rbSick=(RadioButton)promptView.findViewById(R.id.rbSick) ;
        RadioButton rbEarned=(RadioButton)promptView.findViewById(R.id.rbEarned) ;
        RadioButton rbCompensatory=(RadioButton)promptView.findViewById(R.id.rbCompensatory) ;
        RadioButton rbNoLeave=(RadioButton)promptView.findViewById(R.id.rbNoleave) ;
        RadioButton rbDebitSalary=(RadioButton)promptView.findViewById(R.id.rbDebitSalry) ;
        Button btnCancel=(Button)promptView.findViewById(R.id.btnCancel) ;
        Button btnSubmit=(Button)promptView.findViewById(R.id.btnSubmit) ;

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leaveDilog is assigned before the dialog is shown, so it is set by the time
                // either button can be tapped.
                leaveDilog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts; the loading view then attaches to
                // the activity instead.
                leaveDilog.dismiss();
                sendReport(leaveType,date);

            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

        // Maps each radio id to the exact text posted as "leavetype"; an id not listed leaves the
        // previous value in place.
        rgAbsence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbCasual) {
                    leaveType = "Casual Leave";
                } else if (checkedId == R.id.rbSick) {
                    leaveType = "Sick Leave";
                } else if (checkedId == R.id.rbEarned) {
                    leaveType = "Earned Leave";
                } else if (checkedId == R.id.rbCompensatory) {
                    leaveType = "Compensatory Leave";
                } else if (checkedId == R.id.rbNoleave) {
                    leaveType = "No Leave";
                } else if (checkedId == R.id.rbDebitSalry) {
                    leaveType = "Debit Salary";
                }


            }

        });



        // set the leave layout to the dialog builder
        alertDialogBuilder.setView(promptView);
        // The view is set on the builder before create(), so the created dialog contains the radio
        // group and buttons.
        leaveDilog = alertDialogBuilder.create();
        leaveDilog.setTitle("");
        leaveDilog.show();

    }
    /**
     * Posts the chosen leave type and date; every non-success outcome ends in the same generic
     * toast, and success is handed to the listener.
     */
    private void sendReport(final String type, final String date){
        final LoadingView loadingView=new LoadingView.Builder(ctx)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0,100, 100, 0)
                .attachTo(ctx);
        loadingView.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_leave_debit.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                loadingView.hide();
                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");

                    // Only a "success" status, in any case, counts as success; the listener
                    // receives that status string.
                    if (status.equalsIgnoreCase("success")) {
                        customLitner.onSucess(status);
                    } else {
                        showSubmitError();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing "status" key lands here and gives the same toast
                    // as a rejected request.
                    Log.e("AbsenceRecordAdapter", "Leave submission failed", e);
                    showSubmitError();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingView.hide();
                Log.e("AbsenceRecordAdapter", "Leave submission failed", error);
                showSubmitError();

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("orgID", InternalStorage.getmInstance(ctx).getOrgID());
                params.put("userID", userID);
                params.put("leavetype", type);
                params.put("date",date);


                return params;
            }
        };

        // One RequestQueue, shared by all adapters, is created on first use.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Shows one fixed text for every failure path; the server's own message is not shown.
     */
    private void showSubmitError() {
        Toast.makeText(ctx, "Leave could not be submitted", Toast.LENGTH_SHORT).show();
    }
}
