/*
 * Shows job photos as rows with image, time, location name and remark, grouped under a date header
 * that appears above the first photo of each date. Glide loads each image into its row. Tapping
 * the image opens it in DocumentBrowser, and tapping the location name opens GmapTimeLocation at
 * the photo's coordinates.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;
import com.example.mobiattendanceuser.miverix.model.Photo;

import java.util.ArrayList;

public class JobImageAdapter extends RecyclerView.Adapter<JobImageAdapter.RecordHolder> {

    /**
     * Rows in display order. Photos of one date must be adjacent to share one header.
     */
    private ArrayList<Photo> jobImageList_list;
    Context ctx;

    public JobImageAdapter(ArrayList<Photo> jobImageList_list, Context ctx) {
        this.jobImageList_list = jobImageList_list;
        this.ctx = ctx;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_job_image, parent, false);
        RecordHolder recordHolder = new RecordHolder(view);
        return recordHolder;
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {

        // Header rule: row 0 always shows the date, and later rows show it only when the date
        // differs, ignoring case, from the row above. The raw date string is shown as stored,
        // without reformatting.
        if (position==0){
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(jobImageList_list.get(position).getDate());

        }else if (jobImageList_list.get(position).getDate().equalsIgnoreCase(jobImageList_list.get(position-1).getDate())){
            holder.tvDate.setVisibility(View.GONE);

        }else {
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(jobImageList_list.get(position).getDate());
        }


        jobImageList_list.get(position).getDate();
        try {
            // Glide loads the image value asynchronously with center cropping and shows the
            // placeholder drawable until the load finishes.
            Glide.with(ctx)
                    .load(jobImageList_list.get(position).getImage())
                    .centerCrop()
                    .placeholder(R.drawable.ic_arrow_drop_down_black_24dp)
                    .into(holder.image);
        }catch (Exception e){}

        holder.tvTime.setText(jobImageList_list.get(position).getTime());
        holder.locName.setText(jobImageList_list.get(position).getLocationName());
        // The remark always gets its label, even when the remark itself is empty.
        holder.tvRemark.setText("Remark : "+jobImageList_list.get(position).getRemark());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at tap time so a moved row opens its current photo.
                // NO_POSITION means the row is leaving, and the tap is ignored.
                int getPosition = holder.getAdapterPosition();
                if(getPosition != RecyclerView.NO_POSITION) {

                    Intent intent = new Intent(ctx, DocumentBrowser.class);
                    // The image value itself is passed as the URL extra, so the same string serves
                    // both Glide and the document browser.
                    intent.putExtra("URL",jobImageList_list.get(getPosition).getImage());
                    ctx.startActivity(intent);

                }

            }
        });

        holder.locName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int getPosition = holder.getAdapterPosition();
                if(getPosition != RecyclerView.NO_POSITION) {

                    // Latitude and longitude go out under the keys LAT and LAN, the same keys the
                    // other adapters here use for GmapTimeLocation.
                    Intent intent = new Intent(ctx, GmapTimeLocation.class);
                    intent.putExtra("LAT", jobImageList_list.get(getPosition).getLatitude());
                    intent.putExtra("LAN", jobImageList_list.get(getPosition).getLongitude());
                    ctx.startActivity(intent);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return jobImageList_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the same position.
        return position;
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        private TextView locName, tvTime,tvDate,tvRemark;
        private ImageView image;

        public RecordHolder(View itemView) {
            super(itemView);
            locName = (TextView)itemView.findViewById(R.id.locName);
            tvTime = (TextView)itemView.findViewById(R.id.tvTime);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            tvRemark = (TextView)itemView.findViewById(R.id.tvRemark);
            image = (ImageView)itemView.findViewById(R.id.image);

        }
    }
}
