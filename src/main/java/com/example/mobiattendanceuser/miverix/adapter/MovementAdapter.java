/*
 * Shows a location movement log, one row per in or out event, grouped under date headers. A row's
 * header appears when it is the first row or its date differs from the row before, so rows with
 * equal dates must sit next to each other. Each row shows the direction, time and place. Tapping
 * the address or the navigation icon opens GmapTimeLocation with the row's latitude and longitude.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.fragment.TodayPresent;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;
import com.example.mobiattendanceuser.miverix.model.Location;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.util.ArrayList;

public class MovementAdapter extends RecyclerView.Adapter<MovementAdapter.Holder> {
    private Activity context;
    private ArrayList<Location> list;
    private DbService database;


    public MovementAdapter(ArrayList<Location> list, Activity context) {
        this.list = list;
        this.context = context;
        // Built from the activity passed in, which also starts the map screen from the click
        // handlers.
        database = new DbService(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movement_record, parent, false);
        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // The first row has no row before it, so its header is always visible.
        if (position == 0) {
            holder.layDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(list.get(position).getCreatedate());
        } else {
            // Example: dates "A", "A", "B" show headers on rows 0 and 2 only. Only the row
            // directly before is compared, ignoring case, so a date that comes back after a
            // different one gets a second header.
            if (list.get(position).getCreatedate().equalsIgnoreCase(list.get(position - 1).getCreatedate())) {
                holder.layDate.setVisibility(View.GONE);
                holder.tvDate.setText("");
            } else {
                holder.layDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(list.get(position).getCreatedate());
            }


        }
        holder.tvDate.setText(list.get(position).getCreatedate());
        // Type "in" (any case) is shown as a move in, coloured layout_bg. Every other type,
        // including an empty one, is shown as a move out in red.
        if (list.get(position).getType().equalsIgnoreCase("in")) {
            holder.tvtype.setText("Moved in at ");
            holder.tvtype.setTextColor(context.getResources().getColor(R.color.layout_bg));
        } else {
            holder.tvtype.setText("Moved out at ");
            holder.tvtype.setTextColor(context.getResources().getColor(R.color.red));
        }

        holder.tvTime.setText(list.get(position).getTime());
        // The location name and the address are shown on two lines.
        holder.tvAdress.setText(list.get(position).getLocation() + "\n" + list.get(position).getAddress());
        holder.tvAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. -1 means the holder has no current item, so
                // the tap is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != -1) {

                    Intent intent = new Intent(context, GmapTimeLocation.class);
                    // The "LAT" and "LAN" extras carry the row's coordinates to the map screen.
                    intent.putExtra("LAT", list.get(currentPosition).getLatitude());
                    intent.putExtra("LAN", list.get(currentPosition).getLongitude());
                    context.startActivity(intent);


                }

            }
        });
        holder.tvAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != -1) {

                    Intent intent = new Intent(context, GmapTimeLocation.class);
                    intent.putExtra("LAT", list.get(currentPosition).getLatitude());
                    intent.putExtra("LAN", list.get(currentPosition).getLongitude());
                    context.startActivity(intent);


                }

            }
        });
        // The navigation icon opens the same map screen, with the same extras as the address.
        holder.imgNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != -1) {

                    Intent intent = new Intent(context, GmapTimeLocation.class);
                    intent.putExtra("LAT", list.get(currentPosition).getLatitude());
                    intent.putExtra("LAN", list.get(currentPosition).getLongitude());
                    context.startActivity(intent);


                }

            }
        });

    }

    private void replaceFragment(TodayPresent todayPresent) {

        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.frame, todayPresent).commit();

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never shared between rows.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvtype, tvDate, tvTime, tvAdress;
        private LinearLayout layDate;
        private ImageView imgNav;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public Holder(View view) {
            super(view);
            tvtype = view.findViewById(R.id.tvtype);
            tvDate = view.findViewById(R.id.tvDate);
            tvTime = view.findViewById(R.id.tvTime);
            tvAdress = view.findViewById(R.id.tvAdress);
            layDate = view.findViewById(R.id.layDate);
            imgNav = view.findViewById(R.id.imgNav);

        }
    }
}
