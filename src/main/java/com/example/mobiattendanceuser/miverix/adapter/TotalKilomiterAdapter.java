/*
 * Shows each outdoor report as a card with its start and end place names, times, date, distance,
 * remark and a horizontal row of images. Some labels and all dialog text come from DbService by
 * key. A run of reports with the same date shares one date header, which only the first row of the
 * run shows. Tapping a start or end place name opens GmapTimeLocation at that point, or shows a
 * warning dialog when the point has no GPS fix or its time is still awaited. Tapping the field
 * image opens DocumentBrowser on the image URL.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TotalKilomiterAdapter extends RecyclerView.Adapter<TotalKilomiterAdapter.RecordHolder> {
    /**
     * Goes up once for each bind that shows a date header, either at position 0 or where the date
     * changes from the row before.
     */
    private int count=0;
    private Context context;
    private ArrayList<OutdoorReports> reportList;
    /**
     * Built once per adapter and used for every text lookup by key, both in binding and in
     * showMessage.
     */
    private DbService database;

    /**
     * Keeps the caller's list as it is. Every bind and click reads from this same list.
     */
    public TotalKilomiterAdapter(ArrayList<OutdoorReports> reportList,Context cxt){
        this.reportList=reportList;
        this.context=cxt;
        database=new DbService(context);
    }
    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout, whatever viewType getItemViewType returned.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_outdoor_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordHolder holder, final int position) {

        holder.tvStartLocationName.setText(reportList.get(position).getStartLocationName());
        holder.tvEndLocationName .setText(reportList.get(position).getEndLocationName());
        // The label is looked up by key on every bind, not once when the holder is created.
        holder.tvEndLocation.setText(database.getLanguage("198"));
        ArrayList<String> imageLinks = reportList.get(position).getImageLinks();
        // Each bind gives the nested list a new horizontal LinearLayoutManager and a new
        // ScheduleImageAdapter for this report's image links, so a reused holder never keeps
        // images from an earlier report.
        holder.rvImage.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        holder.rvImage.setItemAnimator(new DefaultItemAnimator());
        holder.rvImage.setHasFixedSize(true);
        ScheduleImageAdapter adapter=new ScheduleImageAdapter(imageLinks,context);
        holder.rvImage.setAdapter(adapter);

        // An empty location name gets a fixed placeholder instead of a blank field.
        if(reportList.get(position).getLocationName().isEmpty()){
            holder.tvLocationName.setText("Not Entered");
        }
        else
        {
            holder.tvLocationName.setText(reportList.get(position).getLocationName());
        }
        holder.tvStartTime.setText(reportList.get(position).getStartTime());
        holder.tvEndTime.setText(reportList.get(position).getEndTime());

        holder.tvDate.setText(reportList.get(position).getDate());
        // The distance is shown after a fixed English prefix, so a value of 12.5 appears as
        // "Distance Travelled As Per Google Map: 12.5".
        holder.tvDistance.setText("Distance Travelled As Per Google Map: "+reportList.get(position).getKilometers());
        // Compared with "" ignoring case, so only an exactly empty remark gets the placeholder;
        // any other remark is shown with a "Remark :" prefix.
        if(reportList.get(position).getRemark().equalsIgnoreCase("")){
            holder.tvRemark.setText("No Remark Found");
        } else
        {
            holder.tvRemark.setText("Remark :" + reportList.get(position).getRemark() );
        }

        // Show the date header only on the first record of each date
        if(position==0){
            count++;
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(reportList.get(position).getDate());
        }
        else
            {
            // Each row looks at the row just before it. For dates A, A, B, row 1 hides both its
            // date and the divider v because it matches row 0, and row 2 shows both because B
            // differs from A.
            if(reportList.get((position-1)).getDate().equals(reportList.get(position).getDate())){
                holder.v.setVisibility(View.GONE);
                holder.tvDate.setVisibility(View.GONE);
            }
            else {
                count++;
                holder.v.setVisibility(View.VISIBLE);
                holder.tvDate.setVisibility(View.VISIBLE);
            }
        }
        holder.tvStartLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens rather than using the bound one, because
                // rows may have moved since binding. NO_POSITION means the row is being removed or
                // is not laid out yet, so the tap is ignored.
                int adapterPosition=holder.getAdapterPosition();
                if(adapterPosition!=RecyclerView.NO_POSITION){
                    String lattitude=reportList.get(adapterPosition).getStartLatitude();
                    String startTime=reportList.get(adapterPosition).getStartTime();
                    // The GPS check comes before the time check, so a point with "No Gps" always
                    // gets message key 225, even when its time is also "Awaited".
                    if(lattitude.equalsIgnoreCase("No Gps")){
                        showMessage("225");
                    }
                    else if(startTime.equalsIgnoreCase("Awaited")){
                        showMessage("226");
                    }
                    else {
                        // The map screen receives latitude and longitude as strings under LAT and
                        // LAN, exactly as stored on the report.
                        Intent intent = new Intent(context, GmapTimeLocation.class);
                        intent.putExtra("LAT",reportList.get(adapterPosition).getStartLatitude());
                        intent.putExtra("LAN",reportList.get(adapterPosition).getStartLongitude());
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.tvEndLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition=holder.getAdapterPosition();
                if(adapterPosition!=RecyclerView.NO_POSITION){
                    // This does the same as the start-name handler, but reads the end latitude,
                    // longitude and time.
                    String listItem=reportList.get(adapterPosition).getEndLatitude();
                    String endTime=reportList.get(adapterPosition).getEndTime();
                    if(listItem.equalsIgnoreCase("No Gps")){
                        showMessage("225");
                    }
                    else if(endTime.equalsIgnoreCase("Awaited")){
                        showMessage("226");
                    }
                    else {
                        Intent intent = new Intent(context, GmapTimeLocation.class);
                        intent.putExtra("LAT",reportList.get(adapterPosition).getEndLatitude());
                        intent.putExtra("LAN",reportList.get(adapterPosition).getEndLongitude());
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.imgFieldImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition=holder.getAdapterPosition();
                if(adapterPosition!=RecyclerView.NO_POSITION){

                    Intent intent = new Intent(context, DocumentBrowser.class);
                    // The image path is trimmed and added to the base URL, so a stored path of "
                    // a.jpg " opens baseURL + "a.jpg".
                    intent.putExtra("URL", Appconstant.baseURL+reportList.get(adapterPosition).getImage().trim());
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * Takes a language key, not display text. It shows a dialog that cannot be cancelled, whose
     * title, message and button text all come from DbService, and the button only closes it.
     */
    private void showMessage(String message) {
        new AlertDialog.Builder(context)
                .setTitle(database.getLanguage("66"))
                .setIcon(R.drawable.ic_warning)
                .setCancelable(false)
                .setMessage(database.getLanguage(message))
                .setPositiveButton( database.getLanguage("71"), new DialogInterface.OnClickListener() { @ Override
        public void onClick(DialogInterface dialog, int which) { dialog.dismiss();}
        })
                .show();

    }
    @Override
    public int getItemCount() {
        // The row count follows the live size of the shared list.
        return reportList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder built for one position is never
        // rebound to a different position.
        return position;
    }
    /**
     * Looks up each child view once, when the holder is created, so binds only set text,
     * visibility and listeners.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        private CardView card;
        private TextView tvStartLocationName,tvLocationName, tvStartTime,tvStartLocation,tvDate,tvRemark,tvEndTime,tvEndLocation,tvEndLocationName,tvDistance;

        private RecyclerView rvImage;
        private ImageView imgFieldImg;
        /**
         * This is the divider shown above a new date group and hidden for rows that repeat the
         * previous row's date.
         */
        private View v;
        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            tvStartLocationName=itemView.findViewById(R.id.tvStartLocationName);
            rvImage=itemView.findViewById(R.id.rvImage);
            tvEndLocationName=itemView.findViewById(R.id.tvEndLocationName);
            tvLocationName=itemView.findViewById(R.id.tvLocationName);
            tvStartTime=itemView.findViewById(R.id.tvStartTime);
            tvStartLocation=itemView.findViewById(R.id.tvStartLocation);
            tvEndTime=itemView.findViewById(R.id.tvEndTime);
            tvEndLocation=itemView.findViewById(R.id.tvEndLocation);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvRemark=itemView.findViewById(R.id.tvRemark);
            imgFieldImg=itemView.findViewById(R.id.imgFieldImg);
            card=itemView.findViewById(R.id.card);
            tvDistance=itemView.findViewById(R.id.tvDistance);
            v=itemView.findViewById(R.id.view);
        }
    }
    /**
     * Tests the lowest bit, so 5 and -3 both give true and 4 gives false.
     */
    boolean isOdd(int val) {
        return (val & 0x01) != 0;
    }
}
