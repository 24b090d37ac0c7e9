/*
 * Shows recorded location entries as rows, each with a time, a location line and a date header
 * that appears only above the first row of each date. When a row has usable coordinates, binding
 * turns them into a street address through the platform Geocoder. Otherwise the row shows a
 * localized text from DbService. Tapping the location opens GmapTimeLocation with the row's
 * coordinates, or shows a warning dialog when the row has none.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;
import com.example.mobiattendanceuser.miverix.model.ReportDetails;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoLocationAdapter extends RecyclerView.Adapter<AutoLocationAdapter.RecordHolder> {

    /**
     * Rows in display order. A date header is hidden only when the row above has the same date, so
     * rows of one date must be adjacent to share one header.
     */
    private ArrayList<ReportDetails> reportList;
    private Context ctx;
    /**
     * Supplies the localized texts for the no-location line and the warning dialog, looked up by
     * numeric string id.
     */
    private DbService database;

    public AutoLocationAdapter(Context ctx,ArrayList<ReportDetails> reportList) {
        this.reportList = reportList;
        this.ctx=ctx;
        database=new DbService(ctx);
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_outolocation, parent, false);
        RecordHolder recordHolder = new RecordHolder(view);
        return recordHolder;
    }



    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {
        // Date header rule: row 0 always shows it, and later rows show it only when their date
        // differs, ignoring case, from the row above. With dates A, A, B the header shows at rows
        // 0 and 2 and is hidden at row 1.
        if (position==0){
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(Appconstant.changeDate(reportList.get(position).getDate()));

        }else if (reportList.get(position).getDate().equalsIgnoreCase(reportList.get(position-1).getDate())){
            holder.tvDate.setVisibility(View.GONE);

        }else {
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(Appconstant.changeDate(reportList.get(position).getDate()));
            }
            holder.tvTime.setText(reportList.get(position).getTime());
            // A location flag of "0" puts the green marker at the end of the location text; any
            // other value puts the red one.
            if(reportList.get(position).getFlaglocation().equalsIgnoreCase("0")){
                holder.tvLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_nv_green, 0);
            }else {
                holder.tvLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_nvred, 0);
            }


        // A latitude of "No GPS" or "0.0" counts as no fix. Only the latitude is checked, so the
        // longitude is read only when a fix exists.
        if(reportList.get(position).getLatitude().equalsIgnoreCase("No GPS") ||
                reportList.get(position).getLatitude().equalsIgnoreCase("0.0"))
        {
            holder.tvLocation.setText(database.getLanguage("225"));

        }else {
            // Both strings must parse as doubles here, or parseDouble throws NumberFormatException
            // during binding.
            double latitude = Double.parseDouble(reportList.get(position).getLatitude());
            double longitude = Double.parseDouble(reportList.get(position).getLongitude());

            // The address lookup runs synchronously inside binding. An IOException from Geocoder
            // falls back to the same tap-here text that getAdress returns when it finds no
            // address.
            try {
                holder.tvLocation.setText(getAdress(latitude,longitude));
            } catch (IOException e) {
                e.printStackTrace();
                holder.tvLocation.setText("TAP here to check Location ( Internet Connectivity Was Not Proper )");
            }
        }

            holder.tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time because the row may have moved
                    // since binding. NO_POSITION means the row is being removed, so the tap is
                    // ignored.
                    int getPosition = holder.getAdapterPosition();
                    if(getPosition != RecyclerView.NO_POSITION) {

                        // Same no-fix test as in binding. With a fix, the map screen gets the raw
                        // latitude and longitude strings as the LAT and LAN extras; without one,
                        // the dialog shows the text with id 225.
                        if(!reportList.get(getPosition).getLatitude().equalsIgnoreCase("No GPS") &&
                                !reportList.get(getPosition).getLatitude().equalsIgnoreCase("0.0")) {

                            Intent intent = new Intent(ctx, GmapTimeLocation.class);
                            intent.putExtra("LAT", reportList.get(getPosition).getLatitude());
                            intent.putExtra("LAN", reportList.get(getPosition).getLongitude());
                            ctx.startActivity(intent);
                        }else {
                            showMessage("225");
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
        // Each position is its own view type, so a holder created for one position is reused only
        // for that same position.
        return position;
    }


    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tvTime, tvLocation,tvDate;
        private View v;

        public RecordHolder(View itemView) {
            super(itemView);
            tvTime = (TextView)itemView.findViewById(R.id.tvTime);
            tvLocation = (TextView)itemView.findViewById(R.id.tvLocation);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);

        }
    }

    /**
     * Modal warning whose title and button text come from DbService ids 218 and 219 and whose
     * message comes from the given id. It cannot be cancelled by tapping outside, so only the
     * button closes it.
     */
    private void showMessage(String id) {
        new AlertDialog.Builder(ctx)
                .setTitle(database.getLanguage("218"))
                .setIcon(R.drawable.ic_warning)
                .setCancelable(false)
                .setMessage(database.getLanguage(id))
                .setPositiveButton(database.getLanguage("219"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    //address from lat lon
    private String getAdress(double latitude, double longitude) throws IOException {
        // The Geocoder is built on each call with the device's default locale, so the address text
        // follows the current locale.
        Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());

        // Up to two matches are requested, but only the first line of the first match is used.
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 2);

        // An empty result and a null first line both give the fallback text, so the caller never
        // receives null.
        if (addresses == null || addresses.isEmpty()) {
            return "TAP here to check Location ( Internet Connectivity Was Not Proper )";
        }

        String address = addresses.get(0).getAddressLine(0);

        if (address == null){
            return "TAP here to check Location ( Internet Connectivity Was Not Proper )";
        }else {
            return address;
        }


    }


}
