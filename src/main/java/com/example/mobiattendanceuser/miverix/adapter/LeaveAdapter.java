/*
 * Shows a list of leave ledger rows and lets the signed-in user withdraw their own leave requests.
 * onBindViewHolder fills each row from a Leave, colours request rows (type "1") red, and shows a
 * cancel button only on the user's own open requests. The button opens a confirmation dialog.
 * Confirming calls cancelLeave, which posts the leave id, user id and time zone to the server. On
 * success it asks the hosting LeaveDetail activity to refresh through setLable. All dialog and
 * button texts come from DbService.getLanguage with fixed keys.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.LeaveDetail;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Leave;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.LeaveHolder> {


    /**
     * The list is held by reference, so changes the caller makes to it appear after the adapter is
     * notified.
     */
    private ArrayList<Leave> reportList;
    /**
     * Used for dialogs, toasts, the loading view and the cast in cancelLeave, so it must be a
     * LeaveDetail activity.
     */
    private Activity ctx;
    private DbService db;
    /**
     * Compared case-insensitively with "Self" to decide whether cancel buttons may appear.
     */
    private String userName;

    public LeaveAdapter(Activity ct, ArrayList<Leave> allUserList,String user) {
        this.reportList = allUserList;
        this.ctx = ct;
        userName=user;
        // Created here, before any holder exists, because each LeaveHolder reads its button text
        // from it in its constructor.
        db=new DbService(ct);
    }


    @Override
    public LeaveAdapter.LeaveHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_leave_detail, parent, false);
        LeaveAdapter.LeaveHolder holder = new LeaveAdapter.LeaveHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final LeaveAdapter.LeaveHolder holder, final int position) {
        holder.tvDate.setText(reportList.get(position).getFrom());
        holder.tvdateCrediton.setText(reportList.get(position).getCreatedon());
        holder.tvCredited.setText(reportList.get(position).getCredited());
        holder.tvDebited.setText(reportList.get(position).getDebited());
        holder.tvBalance.setText(reportList.get(position).getBalance());
        holder.tvDescribtion.setText(reportList.get(position).getDescrption());

        // Type "1" marks a leave request row. Any other type is drawn in black and never gets a
        // cancel button. Both branches set every colour and the button visibility, so a rebound
        // view never keeps an earlier row's state.
        if(reportList.get(position).getType().equals("1")){
            holder.tvDate.setTextColor(Color.RED);
            holder.tvCredited.setTextColor(Color.RED);
            holder.tvDebited.setTextColor(Color.RED);
            holder.tvBalance.setTextColor(Color.RED);
            holder.tvdateCrediton.setTextColor(Color.RED);

            // Example: user "self" with status "Approved" shows the button. Status "Rejected" or
            // "CANCELLED" hides it, and so does any user other than Self.
            if(userName.equalsIgnoreCase("Self")&&!reportList.get(position).getLeavestatus().equalsIgnoreCase("cancelled")
                    &&!reportList.get(position).getLeavestatus().equalsIgnoreCase("rejected"))
                holder.btnCancel.setVisibility(View.VISIBLE);
            else
                holder.btnCancel.setVisibility(View.GONE);

        }else {
            holder.tvDate.setTextColor(Color.BLACK);
            holder.tvCredited.setTextColor(Color.BLACK);
            holder.tvDebited.setTextColor(Color.BLACK);
            holder.tvBalance.setTextColor(Color.BLACK);
            holder.tvdateCrediton.setTextColor(Color.BLACK);
            holder.btnCancel.setVisibility(View.GONE);

        }
        // A new listener is set on every bind. It reads the position at click time rather than
        // using the bound position, which can be stale after items move.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int currentPosition = holder.getAdapterPosition();
                // -1 means the holder is no longer tied to an adapter item, for example after
                // removal, so the click is ignored.
                if(currentPosition!= -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    builder.setMessage(db.getLanguage("250")).setCancelable(false)
                            .setPositiveButton(db.getLanguage("138"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Uses the position captured when the button was clicked, not
                                    // the position at the moment the dialog is confirmed.
                                    cancelLeave(reportList.get(currentPosition).getLeaveID());

                                }
                            })
                            .setNegativeButton(db.getLanguage("251"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.setTitle(db.getLanguage("100"));
                    dialog.show();

                }
            }
        });


    }

    /**
     * Shows a loading overlay, then posts the cancellation. Every outcome hides the overlay again:
     * success, server error, unparsable reply or network failure.
     */
    private void cancelLeave(String leaveid) {

        final LoadingView loadingView = new LoadingView.Builder(ctx)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)

                .attachTo(ctx);
        loadingView.show();

        // Sets the shared default URL on WebiConfig before the request is built, so it has to run
        // before connect.
        WebiConfig.init()
                .setDefaultUrl(Appconstant.baseURL + "api_cancel_leave.php");
        // Sends a POST with leaveid, userID from InternalStorage and the device time zone. It
        // retries up to 5 times with a 15000 ms read timeout. A failure shows the numeric error
        // code in a toast.
        Webi.with(ctx)

                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String where) {
                        loadingView.hide();
                        try {
                            JSONObject object = new JSONObject(response);

                            // The reply must be JSON with "status" and "message". On "success"
                            // (any case) the hosting LeaveDetail refreshes via setLable before the
                            // message is toasted. Any other status only shows the server message.
                            if (object.getString("status").equalsIgnoreCase("success")) {
                                ((LeaveDetail) ctx).setLable();
                                showToast(object.getString("message"));
                            } else {
                                loadingView.hide();
                                showToast(object.getString("message"));
                            }
                        } catch (Exception exp) {
                            // A missing key or a non-JSON body lands here. The overlay is hidden
                            // and the user sees no message.
                            loadingView.hide();
                            exp.fillInStackTrace();
                        }
                    }
                })
                .setMethod(Methods.POST)

                .addPost("leaveid", leaveid)
                .addPost("userID", InternalStorage.getmInstance(ctx).getUserId())
                .addPost("timezone",Appconstant.getTimeZone())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        loadingView.hide();
                        showToast("Error Code: " + errorCode);
                    }
                })
                .connect();


    }
    private void showToast(String message) {

        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }



    @Override
    public int getItemCount() {
        return reportList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    public class LeaveHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvDate, tvdateCrediton, tvCredited, tvDebited, tvBalance, tvDescribtion;
        private AppCompatButton btnCancel;

        public LeaveHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDebited = itemView.findViewById(R.id.tvDebited);
            tvCredited = itemView.findViewById(R.id.tvCredited);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            btnCancel = itemView.findViewById(R.id.btnCancel);
            tvDescribtion = itemView.findViewById(R.id.tvDescribtion);
            tvdateCrediton=itemView.findViewById(R.id.tvdateCrediton);
            // The button text is set once per holder, since it is the same on every row.
            btnCancel.setText(db.getLanguage("256"));
        }
    }
}
