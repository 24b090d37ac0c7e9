/*
 * Binds each OutdoorReports entry to one card of an outdoor visit list: location name, start and
 * end place and time, remark, a date header, and a nested horizontal strip of photos drawn by
 * ScheduleImageAdapter. Date headers group consecutive rows with equal dates, so rows that share a
 * date fall under one header only when they sit next to each other. A tap on the start or end
 * place opens GmapTimeLocation with that point's coordinates unless its GPS or time value blocks
 * it, in which case showMessage raises an alert. Tapping the field image opens DocumentBrowser,
 * and all alert text comes from the DbService made in the constructor.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;
import com.example.mobiattendanceuser.miverix.model.OutdoorReports;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.util.ArrayList;

public class OutdoorRecordAdapter extends RecyclerView.Adapter<OutdoorRecordAdapter.RecordHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear here once the
     * adapter is notified.
     */
    private ArrayList<OutdoorReports> reportList;
    private Context context;
   /**
    * Looked up by numeric string key for the end-location label and for the title, message and
    * button of every alert.
    */
   private DbService database;

    private int count = 0;

    public OutdoorRecordAdapter(ArrayList<OutdoorReports> reportList, Context context) {
        this.reportList = reportList;
        this.context = context;
        database = new DbService(context);
    }


    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; inflating
        // against parent still applies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_outdoor_record, parent, false);
        return new RecordHolder(v);
    }


    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tvIntimeLable;
        private CardView cardOut;
        private TextView tvStartLocationName, tvEndLocationName;
        private TextView tvLocationName;
        /**
         * Read once from the freshly inflated layout, before any bind recolors the view, so the
         * else branch in onBindViewHolder can restore the layout's own color.
         */
        private ColorStateList defaultLocationColors;
        private TextView tvStartTime;
        private TextView tvStartLocation, tvEndTime, tvEndLocation, tvDate, tvRemark;
        private ImageView imgFieldImg;
        private RecyclerView rvImage;
        private CardView card;
        private View v;
        private TextView tvDistance;

        public RecordHolder(View itemView) {
            super(itemView);
            tvIntimeLable = (TextView) itemView.findViewById(R.id.tvIntimeLable);
            cardOut = (CardView) itemView.findViewById(R.id.cardOut);
            tvStartLocationName = (TextView) itemView.findViewById(R.id.tvStartLocationName);
            rvImage = (RecyclerView) itemView.findViewById(R.id.rvImage);
            tvEndLocationName = (TextView) itemView.findViewById(R.id.tvEndLocationName);
            tvLocationName = (TextView) itemView.findViewById(R.id.tvLocationName);
            defaultLocationColors = tvLocationName.getTextColors();
            tvStartTime = (TextView) itemView.findViewById(R.id.tvStartTime);
            tvStartLocation = (TextView) itemView.findViewById(R.id.tvStartLocation);
            tvEndTime = (TextView) itemView.findViewById(R.id.tvEndTime);
            tvEndLocation = (TextView) itemView.findViewById(R.id.tvEndLocation);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvRemark = (TextView) itemView.findViewById(R.id.tvRemark);
            imgFieldImg = (ImageView) itemView.findViewById(R.id.imgFieldImg);
            card = (CardView) itemView.findViewById(R.id.card);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
            v = itemView.findViewById(R.id.view);
        }
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {


        // Matching "Location Reporting" ignores case. Such rows hide the out card and relabel the
        // in time. The else branch sets these back so a rebound holder does not keep them.
        if (reportList.get(position).getLocationName().equalsIgnoreCase("Location Reporting")) {
            holder.tvLocationName.setTextColor(Color.parseColor("#E3F2FD"));
            holder.cardOut.setVisibility(View.GONE);
            holder.tvIntimeLable.setText("Time");
        } else {
            holder.tvLocationName.setTextColor(holder.defaultLocationColors);
            holder.cardOut.setVisibility(View.VISIBLE);
            holder.tvIntimeLable.setText("In Time");
        }

        // Every view is set on every bind, because a reused holder would otherwise keep the
        // previous row's text and visibility.
        holder.tvStartLocationName.setText(reportList.get(position).getStartLocationName());
        holder.tvEndLocationName.setText(reportList.get(position).getEndLocationName());
        holder.tvEndLocation.setText(database.getLanguage("198"));
        final ArrayList<String> imageLinks = reportList.get(position).getImageLinks();
        // A new horizontal layout manager and a new ScheduleImageAdapter are installed on each
        // bind, so a reused holder never shows the photos of the row it held before.
        holder.rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvImage.setItemAnimator(new DefaultItemAnimator());
        holder.rvImage.setHasFixedSize(true);
        ScheduleImageAdapter adapter = new ScheduleImageAdapter(imageLinks, context);
        holder.rvImage.setAdapter(adapter);


        // An empty location name shows "Not Entered". getLocationName must not return null here or
        // in the color check above, since both call methods on it.
        if (reportList.get(position).getLocationName().isEmpty()) {
            holder.tvLocationName.setText("Not Entered");
        } else {
            holder.tvLocationName.setText(reportList.get(position).getLocationName());
        }


        // The start time and the report date share one view on two lines.
        holder.tvStartTime.setText(reportList.get(position).getStartTime() + "\n" + reportList.get(position).getDate());


        // This can override the visibility set above: for a row named "Office" with end date
        // "0000-00-00 00:00:00", the out card is first made visible and then hidden here, and only
        // the end time is shown.
        if (!reportList.get(position).getEndDate().equalsIgnoreCase("0000-00-00 00:00:00")) {
            holder.tvEndTime.setText(reportList.get(position).getEndTime() + "\n" + reportList.get(position).getEndDate());

        } else {
            holder.tvEndTime.setText(reportList.get(position).getEndTime());
            holder.cardOut.setVisibility(View.GONE);

        }


        holder.tvDate.setText(reportList.get(position).getDate());

        holder.tvDistance.setText("Travelled distance can be checked in TRAVEL RECORD");

        // An empty remark gets a fixed message; any other remark is shown after a "Remark :"
        // prefix.
        if (reportList.get(position).getRemark().equalsIgnoreCase("")) {

            holder.tvRemark.setText("No Remark Found");
        } else {
            holder.tvRemark.setText("Remark :" + reportList.get(position).getRemark());
        }

        // The first row always shows its date. For dates A, A, B, row 1 hides both the date and
        // the divider view because it matches row 0, while row 2 shows them because B differs from
        // A.
        if (position == 0) {
            count++;

            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(reportList.get(position).getDate());
        } else {
            // Both branches set both views, so a rebound holder never keeps the visibility of
            // another row.
            if (reportList.get(position - 1).getDate().equals(reportList.get(position).getDate())) {


                holder.v.setVisibility(View.GONE);

                holder.tvDate.setVisibility(View.GONE);
            } else {

                count++;
                holder.v.setVisibility(View.VISIBLE);
                holder.tvDate.setVisibility(View.VISIBLE);
            }


        }
        holder.tvStartLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the bind, so the current
                // row's data is used. NO_POSITION means the holder is no longer tied to a row, and
                // the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    String lat = reportList.get(adapterPosition).getStartLatitude();
                    String time = reportList.get(adapterPosition).getStartTime();
                    // The GPS check runs first: a start point with latitude "No Gps" and time
                    // "Awaited" shows only the GPS alert (key "225").
                    if (lat.equalsIgnoreCase("No Gps")) {
                        showMessage("225");
                    } else if (time.equalsIgnoreCase("Awaited")) {
                        showMessage("226");
                    } else {
                        Intent i = new Intent(context, GmapTimeLocation.class);
                        // The coordinates are passed on as the strings the getters return, under
                        // the keys "LAT" and "LAN".
                        i.putExtra("LAT", reportList.get(adapterPosition).getStartLatitude());
                        i.putExtra("LAN", reportList.get(adapterPosition).getStartLongitude());
                        context.startActivity(i);

                    }
                }
            }
        });

        // Works like the start-place listener, but reads the end latitude, end time and end
        // longitude.
        holder.tvEndLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    String lat = reportList.get(adapterPosition).getEndLatitude();
                    String time = reportList.get(adapterPosition).getEndTime();
                    if (lat.equalsIgnoreCase("No Gps")) {
                        showMessage("225");
                    } else if (time.equalsIgnoreCase("Awaited")) {
                        showMessage("226");
                    } else {
                        Intent i = new Intent(context, GmapTimeLocation.class);
                        i.putExtra("LAT", reportList.get(adapterPosition).getEndLatitude());
                        i.putExtra("LAN", reportList.get(adapterPosition).getEndLongitude());
                        context.startActivity(i);

                    }
                }
            }
        });
        holder.imgFieldImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    Intent i = new Intent(context, DocumentBrowser.class);
                    // The stored image path is trimmed of surrounding whitespace before it is
                    // appended to the base URL.
                    i.putExtra("URL", Appconstant.baseURL + reportList.get(adapterPosition).getImage().trim());
                    context.startActivity(i);
                }
            }
        });

    }

    /**
     * The argument is a language key, not text: the shown message is whatever database.getLanguage
     * returns for it.
     */
    private void showMessage(String message) {
        // Because the dialog cannot be cancelled, only its single positive button closes it.
        new AlertDialog.Builder(context)
                .setTitle(database.getLanguage("66"))
                .setIcon(R.drawable.ic_warning)
                .setCancelable(false)
                .setMessage(database.getLanguage(message))
                .setPositiveButton(database.getLanguage("71"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    boolean isOdd(int _val) {
        // Tests the lowest bit: 5 gives true and 4 gives false, and in two's complement -3 also
        // gives true.
        return (_val & 0x01) != 0;
    }


}
