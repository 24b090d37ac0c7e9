/*
 * Shows attendance rows with a name, the date and time of arrival, the arrival location and, when
 * present, a departure time and location, all coloured by flags from the data. Time flags colour
 * the times green for "0" and red otherwise, and location flags pick a green or red marker.
 * Locations whose text contains the fake-location warning are painted red. Tapping either location
 * opens GmapTimeLocation with that location's own coordinates, and setUser swaps in a new list and
 * redraws every row.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;
import com.example.mobiattendanceuser.miverix.model.ReportDetails;

import java.util.ArrayList;

public class LateCommerAdapter extends RecyclerView.Adapter<LateCommerAdapter.RecordHolder> {

    /**
     * Replaced as a whole by setUser. onBindViewHolder and the click handlers read it directly.
     */
    private ArrayList<ReportDetails> reportList;
    private Context ctx;

    public LateCommerAdapter(Context ctx, ArrayList<ReportDetails> reportList) {
        this.reportList = reportList;
        this.ctx=ctx;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_late_commer, parent, false);
        RecordHolder recordHolder = new RecordHolder(view);
        return recordHolder;
    }
    /**
     * Swaps in a new list and calls notifyDataSetChanged, so every row is rebound from the new
     * data and the old list is no longer read.
     */
    public void setUser(ArrayList<ReportDetails> list) {
        this.reportList = list;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {
        reportList.size();
        // A start or end reason is shown with a Remark label only when it is non-null and
        // non-empty. Otherwise its view is hidden, so a rebound row never keeps the previous text
        // visible.
        if(reportList.get(position).getStarttimereason()!=null && !reportList.get(position).getStarttimereason().isEmpty()) {
            holder.tvStatReason.setVisibility(View.VISIBLE);
            holder.tvStatReason.setText("Remark : "+reportList.get(position).getStarttimereason());
        }else {
            holder.tvStatReason.setVisibility(View.GONE);
        }
        if(reportList.get(position).getEndtimereason()!=null && !reportList.get(position).getEndtimereason().isEmpty()) {
            holder.tvEndReason.setVisibility(View.VISIBLE);
            holder.tvEndReason.setText("Remark : "+reportList.get(position).getEndtimereason());
        }else {
            holder.tvEndReason.setVisibility(View.GONE);
        }
        // The date line also carries the time. The time is shown again in its own view so it can
        // be coloured by the time flag.
        holder.tvDate.setText(reportList.get(position).getDate()+" "+reportList.get(position).getTime());
        holder.tvTime.setText(reportList.get(position).getTime());
        holder.tvName.setText(reportList.get(position).getName());
        holder.tvInLocationName.setText(reportList.get(position).getLocation());
        // The warning phrase is matched case-insensitively anywhere in the location text by
        // lowering both sides. A match paints the text red (#B00020); otherwise the colours
        // captured when the holder was built are restored, so the red does not carry over to a
        // later binding.
        if(reportList.get(position).getLocation().toLowerCase().contains("(Activity of using FAKE LOCATION has been suspected)".toLowerCase()))
        {
            holder.tvInLocationName.setTextColor(Color.parseColor("#B00020"));
        } else {
            holder.tvInLocationName.setTextColor(holder.defaultLocationColors);
        }

        holder.tvInLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current position is taken at tap time, and taps on a row without a position
                // are ignored.
                int getPosition = holder.getAdapterPosition();
                if(getPosition != RecyclerView.NO_POSITION) {

                    Intent intent = new Intent(ctx, GmapTimeLocation.class);
                    intent.putExtra("LAT", reportList.get(getPosition).getLatitude());
                    intent.putExtra("LAN", reportList.get(getPosition).getLongitude());
                    ctx.startActivity(intent);

                }

            }
        });



        // A flag of "0" gives green (time text) or the green marker (location). Any other value
        // gives red.
        String timeFlag = reportList.get(position).getTimeFlag();
        String locationFlag = reportList.get(position).getLocationFlag();
        if (timeFlag.equalsIgnoreCase("0")){
            holder.tvTime.setTextColor(Color.GREEN);
        }else{
            holder.tvTime.setTextColor(Color.RED);
        }

        if (locationFlag.equalsIgnoreCase("0")){
            holder.tvInLocationName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_green, 0);
        }else{
            holder.tvInLocationName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_red, 0);

        }



        // The departure block appears only when an out time exists. An empty string hides the
        // whole layout, and its views are then left as last bound.
        if(!reportList.get(position).getOutTime().isEmpty()) {
            holder.layOutTime.setVisibility(View.VISIBLE);
            holder.tvOutTime.setText(reportList.get(position).getOutTime());
            holder.tvOutLocationName.setText(reportList.get(position).getOutLocationName());
            if(reportList.get(position).getOutLocationName().toLowerCase().contains("(Activity of using FAKE LOCATION has been suspected)".toLowerCase()))
            {
                holder.tvOutLocationName.setTextColor(Color.parseColor("#B00020"));
            } else {
                holder.tvOutLocationName.setTextColor(holder.defaultLocationColors);
            }
            // Unlike the arrival listener, this one sends the out coordinates, so each location
            // opens its own point on the map.
            holder.tvOutLocationName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int getPosition = holder.getAdapterPosition();
                    if(getPosition != RecyclerView.NO_POSITION) {

                        Intent intent = new Intent(ctx, GmapTimeLocation.class);
                        intent.putExtra("LAT", reportList.get(getPosition).getOutLatitude());
                        intent.putExtra("LAN", reportList.get(getPosition).getOutLongitude());
                        ctx.startActivity(intent);
                    }

                }
            });


            // The departure flags follow the same rule as the arrival flags: "0" is green and
            // anything else is red.
            String ouTtimeFlag = reportList.get(position).getOuTtimeFlag();
            String outlocationFlag = reportList.get(position).getOutlocationFlag();

            if (ouTtimeFlag.equalsIgnoreCase("0")){
                holder.tvOutTime.setTextColor(Color.GREEN);
            }else{
                holder.tvOutTime.setTextColor(Color.RED);
            }

            if (outlocationFlag.equalsIgnoreCase("0")){
                holder.tvOutLocationName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_green, 0);
            }else{
                holder.tvOutLocationName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_red, 0);
            }
        }else{
            holder.layOutTime.setVisibility(View.GONE);
        }




    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so holders are reused
        // only for the same position.
        return position;
    }


    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvInLocationName, tvTime,tvDate,tvOutTime,tvOutLocationName,tvStatReason,tvEndReason;
        private LinearLayout layOutTime;
        /**
         * Text colours of the arrival location view as inflated, kept so both location views can
         * be reset after being painted red.
         */
        private ColorStateList defaultLocationColors;

        public RecordHolder(View itemView) {
            super(itemView);
            tvStatReason = (TextView)itemView.findViewById(R.id.tvStatReason);
            tvEndReason = (TextView)itemView.findViewById(R.id.tvEndReason);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            tvName = (TextView)itemView.findViewById(R.id.tvName);
            tvInLocationName = (TextView)itemView.findViewById(R.id.tvInLocationName);
            // Captured right after lookup and before any binding, so it holds the layout's own
            // colours rather than a painted red.
            defaultLocationColors = tvInLocationName.getTextColors();
            tvTime = (TextView)itemView.findViewById(R.id.tvTime);

            tvOutTime = (TextView)itemView.findViewById(R.id.tvOutTime);
            tvOutLocationName = (TextView)itemView.findViewById(R.id.tvOutLocationName);
            layOutTime = (LinearLayout)itemView.findViewById(R.id.layOutTime);

        }
    }

}
