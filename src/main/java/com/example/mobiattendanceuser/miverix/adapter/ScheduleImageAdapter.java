/*
 * Shows a horizontal strip of images, each built from a path in the given list appended to
 * Appconstant.baseURL. Glide loads each one center-cropped, with a placeholder drawable shown
 * until it arrives. A tap opens DocumentBrowser with that same URL. OutdoorRecordAdapter creates
 * one of these for each row it binds.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import java.util.List;

public class ScheduleImageAdapter extends RecyclerView.Adapter<ScheduleImageAdapter.ViewHolder> {

    Context ctx;
    /**
     * Holds relative paths; every load and every link puts Appconstant.baseURL in front of them.
     */
    List<String> schedulList;
    public ScheduleImageAdapter(List<String> schedulList, Context context) {
    this.schedulList=schedulList;
    ctx=context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An exception thrown while starting the load is caught and ignored, so the click listener
        // below is still set for the row.
        try {
            ((RequestBuilder) ((RequestBuilder) Glide.with(ctx)
                    .load(Appconstant.baseURL +schedulList.get(position))
                    .centerCrop())
                    .placeholder(R.drawable.ic_arrow_drop_down_black_24dp))
                    .into(holder.imgImage);
        } catch (Exception e) {
        }
        holder.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at tap time so the current path is opened. NO_POSITION
                // means the holder is detached, and the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {

                    Intent i = new Intent(ctx, DocumentBrowser.class);
                    i.putExtra("URL", Appconstant.baseURL+schedulList.get(adapterPosition));
                    ctx.startActivity(i);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // There is one image per path, so an empty list gives an empty strip.
        return schedulList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgImage;

    public ViewHolder(View itemView) {
        super(itemView);

        imgImage = (ImageView) itemView.findViewById(R.id.imgImage);
    }
}
}
