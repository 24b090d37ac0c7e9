/*
 * Binds a list of LocationReport records to attendance rows in a RecyclerView, and picks each
 * row's layout from the record's status. Present rows fill in in/out times, selfie images,
 * remarks, location names and coloured location icons. Leave, weekly off, holiday and absent rows
 * hide those cards and show a single status card instead. Taps open DocumentBrowser for an image,
 * open GmapTimeLocation for coordinates, show a dialog that explains the location flag, or ask the
 * AttendanceRegister fragment to replace itself for a date range. Each click handler looks up its
 * record at tap time through getAdapterPosition, not through the position captured at bind.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.fragment.AttendanceRegister;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.map_activity.GmapTimeLocation;
import com.example.mobiattendanceuser.miverix.model.LocationReport;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for the attendance register. Each row is built from one LocationReport, and every string
 * the bind reads from it is dereferenced directly, so getters such as getStatus, getStartImage or
 * getManualOutTime must not return null.
 */
public class AttendanceRegisterAdapter extends RecyclerView.Adapter<AttendanceRegisterAdapter.RecordHolder> {
    /**
     * Holds the same list reference the caller passed in, so changes the caller makes to it show
     * up on the next bind or tap. getItemCount reports its size.
     */
    private ArrayList<LocationReport> reportList;
    private Context context;
    /**
     * Used only by showMessage, which looks up dialog title, body and button texts by string key.
     */
    private DbService database;
    /**
     * Cast to AttendanceRegister when the auto-location label is tapped, so any other Fragment
     * type here would throw ClassCastException at that tap.
     */
    private Fragment fragment;
    private String endDate;


    public AttendanceRegisterAdapter(ArrayList<LocationReport> reportList, Context context, Fragment fragment, String endDate) {
        this.reportList = reportList;
        this.context = context;
        this.fragment = fragment;
        // One DbService is built per adapter from the given context and reused by every
        // showMessage call.
        database = new DbService(context);
        this.endDate = endDate;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_location_record, parent, false);
        RecordHolder recordHolder = new RecordHolder(view);
        return recordHolder;
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {

        // The view v is hidden on the last row. Nothing in this method sets it back to VISIBLE,
        // which holds up only because each position gets its own view type.
        if (position == reportList.size() - 1)
            holder.v.setVisibility(View.INVISIBLE);

        // Status is matched case-insensitively against five values: present, leave, weeklyoff,
        // holiday and absent. For any other status none of the holder's views are touched, so the
        // row keeps its inflated defaults.
        if (reportList.get(position).getStatus().equalsIgnoreCase("present")) {

            // The start image has three cases. An empty path hides both the image and the no-image
            // label. The exact path "starttimeimage/nocaptuteProject.jpg" shows only the no-image
            // label. Any other path is loaded from Appconstant.baseURL joined with the path; for
            // example, path "a/b.jpg" becomes baseURL + "a/b.jpg".
            if (reportList.get(position).getStartImage().isEmpty()) {
                holder.imgStartsefi.setVisibility(View.GONE);
                holder.tvNoIMG.setVisibility(View.GONE);
            } else if (reportList.get(position).getStartImage().equalsIgnoreCase("starttimeimage/nocaptuteProject.jpg")) {
                holder.imgStartsefi.setVisibility(View.GONE);
                holder.tvNoIMG.setVisibility(View.VISIBLE);
            } else {
                try {
                    // Glide shows the placeholder drawable until the image arrives, then
                    // center-crops it into the view. Any exception thrown while starting the
                    // request is swallowed, and the image view is still made visible below.
                    Glide.with(context).load(Appconstant.baseURL + reportList.get(position).getStartImage())
                            .centerCrop()
                            .placeholder(R.drawable.ic_arrow_drop_down_black_24dp)
                            .into(holder.imgStartsefi);
                } catch (Exception e) {

                }
                holder.imgStartsefi.setVisibility(View.VISIBLE);
                holder.tvNoIMG.setVisibility(View.GONE);
            }

            // Same three-way choice for the end image. The end path is compared with the same
            // "starttimeimage/..." marker string as the start image.
            if (reportList.get(position).getEndImage().isEmpty()) {
                holder.imgEndsefi.setVisibility(View.GONE);
                holder.tvEndNoIMG.setVisibility(View.GONE);

            } else if (reportList.get(position).getEndImage().equalsIgnoreCase("starttimeimage/nocaptuteProject.jpg")) {
                holder.imgEndsefi.setVisibility(View.GONE);
                holder.tvEndNoIMG.setVisibility(View.VISIBLE);
            } else {
                holder.imgEndsefi.setVisibility(View.VISIBLE);
                holder.tvEndNoIMG.setVisibility(View.GONE);

                try {
                    Glide.with(context).load(Appconstant.baseURL + reportList.get(position).getEndImage())
                            .centerCrop()
                            .placeholder(R.drawable.ic_arrow_drop_down_black_24dp)
                            .into(holder.imgEndsefi);
                } catch (Exception e) {

                }

            }

            // The listener reads the position when tapped, so a list change after bind cannot open
            // another record's image. NO_POSITION means the holder is no longer bound to an item,
            // and the tap is then ignored.
            holder.imgEndsefi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, DocumentBrowser.class);
                        // The DocumentBrowser receives the same full URL that Glide loaded, under
                        // the extra key "URL".
                        intent.putExtra("URL", Appconstant.baseURL + reportList.get(adapterPosition).getEndImage());
                        context.startActivity(intent);
                    }
                }
            });
            holder.imgStartsefi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {

                        Intent intent = new Intent(context, DocumentBrowser.class);
                        intent.putExtra("URL", Appconstant.baseURL + reportList.get(adapterPosition).getStartImage());
                        context.startActivity(intent);
                    }
                }
            });
            // The remark prefix has no trailing space, so a reason of "Traffic" displays as
            // "Remark:Traffic". An empty reason hides the label entirely.
            if (!reportList.get(position).getStarttimereason().isEmpty()) {
                holder.tvStatReason.setVisibility(View.VISIBLE);
                holder.tvStatReason.setText("Remark:" + reportList.get(position).getStarttimereason());
            } else
                holder.tvStatReason.setVisibility(View.GONE);

            if (!reportList.get(position).getEndtimereason().isEmpty()) {
                holder.tvEndReason.setVisibility(View.VISIBLE);
                holder.tvEndReason.setText("Remark:" + reportList.get(position).getEndtimereason());
            } else {
                holder.tvEndReason.setVisibility(View.GONE);
            }

            // A present row shows the start, end and computed cards and hides the status card. The
            // total-time card is decided later, once the out time is known.
            holder.card_startTime.setVisibility(View.VISIBLE);
            holder.card_endtime.setVisibility(View.VISIBLE);
            holder.card_Computed.setVisibility(View.VISIBLE);
            holder.card_status.setVisibility(View.GONE);

            // The auto-location label is shown only when the flag equals "on" in any letter case.
            // Every other value, including an empty one, hides it.
            if (!reportList.get(position).getAutoLocationFlag().equalsIgnoreCase("on")) {
                holder.tvLocationAuto.setVisibility(View.GONE);
            } else {
                holder.tvLocationAuto.setVisibility(View.VISIBLE);
            }


            // The work-from-home suffix is added only when workFromHome is "true" and wfhStatus is
            // "approved", both compared case-insensitively. A start date S then shows as S + "(
            // Work From Home )"; otherwise S appears alone.
            if (reportList.get(position).getWorkFromHome().equalsIgnoreCase("true")) {
                if (reportList.get(position).getWfhStatus().equalsIgnoreCase("approved")) {
                    holder.tvStartDate.setText(reportList.get(position).getStartDate() + "( Work From Home )");
                } else {
                    holder.tvStartDate.setText(reportList.get(position).getStartDate());
                }
            } else {
                holder.tvStartDate.setText(reportList.get(position).getStartDate());
            }

            // A location name containing the fake-location phrase, in any letter case, is coloured
            // #B00020. No branch here resets the colour for other names.
            holder.tvInLocationName.setText(reportList.get(position).getManualInLocationName());
            if (reportList.get(position).getManualInLocationName().toLowerCase().contains("(Activity of using FAKE LOCATION has been suspected)".toLowerCase())) {
                holder.tvInLocationName.setTextColor(Color.parseColor("#B00020"));
            }
            holder.tvOutLocationName.setText(reportList.get(position).getManualOutLocationName());
            if (reportList.get(position).getManualOutLocationName().toLowerCase().contains("(Activity of using FAKE LOCATION has been suspected)".toLowerCase())) {
                holder.tvOutLocationName.setTextColor(Color.parseColor("#B00020"));
            }


            // The in-time "taken by" label is hidden when the name is null, is the literal text
            // "null", or contains any '0' character anywhere. A name like "A0B" is therefore
            // hidden as well.
            if (reportList.get(position).getIntimeby() == null || reportList.get(position).getIntimeby().contains("0") || reportList.get(position).getIntimeby().equals("null")) {
                holder.tvintimetakenby.setVisibility(View.GONE);
            } else {

                // When the recorder's ID equals the signed-in user's ID from InternalStorage, the
                // label is hidden. In the else branch only the text is set, so the label's
                // visibility comes from the layout.
                if (reportList.get(position).getIntimebyID().equals(InternalStorage.getmInstance(context).getUserId())) {
                    holder.tvintimetakenby.setVisibility(View.GONE);
                } else {
                    holder.tvintimetakenby.setText("Taken by: " + reportList.get(position).getIntimeby());
                }

            }
            // Out-time "taken by" applies the same null, "null" and contains-'0' tests, then the
            // same own-user check against the out-time recorder's ID.
            if (reportList.get(position).getOuttimeby() == null || reportList.get(position).getOuttimeby().contains("0") || reportList.get(position).getOuttimeby().equals("null")) {
                holder.tvouttimetakenby.setVisibility(View.GONE);
            } else {

                if (reportList.get(position).getOuttimebyID().equals(InternalStorage.getmInstance(context).getUserId())) {
                    holder.tvouttimetakenby.setVisibility(View.GONE);
                } else {
                    holder.tvouttimetakenby.setText("Taken by: " + reportList.get(position).getOuttimeby());
                }

            }
            // The in-location flag is read once at bind and declared final because the
            // imgIntimeDart listener captures it. That listener therefore uses the bind-time flag,
            // while the coordinates come from the record found at tap time.
            String manualInTimeFlag = reportList.get(position).getManualInTimeFlag();
            final String locationIn = reportList.get(position).getManualInLocationFlag();

            // An empty in-time hides v for this row. A non-empty in-time hides v only on the first
            // row.
            if (!reportList.get(position).getManualInTime().isEmpty()) {
                if (position == 0) {
                    holder.v.setVisibility(View.INVISIBLE);
                }
                // Flag "0" gives a green background and any other value gives red. The text is the
                // in-time, a line break and the start date; the two branches differ only in the
                // spaces placed around the break.
                if (manualInTimeFlag.equals("0")) {
                    holder.tvInOut.setBackgroundResource(R.drawable.green);
                    holder.tvInOut.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvInOut.setText(reportList.get(position).getManualInTime() + " \n"
                            + reportList.get(position).getStartDate());
                } else {
                    holder.tvInOut.setBackgroundResource(R.drawable.red);
                    holder.tvInOut.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvInOut.setText(reportList.get(position).getManualInTime() + "" + "\n "
                            + reportList.get(position).getStartDate());

                }
                // Icon by location flag: "0" is green, "1" is red, "2" is yellow, and any other
                // value is blue. These match the dialog messages shown when the icon is tapped.
                if (locationIn.equals("0")) {
                    holder.imgIntimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_navigation_green));
                } else if (locationIn.equals("1")) {
                    holder.imgIntimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_navigation_red));
                } else if (locationIn.equals("2"))
                    holder.imgIntimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nav_yello));
                else
                    holder.imgIntimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nav_blue));
            } else {
                holder.v.setVisibility(View.INVISIBLE);
            }


            // This local endDate comes from the record and is the one the out-time text uses; it
            // hides the adapter field of the same name inside this block.
            String manualOutTimeFlag = reportList.get(position).getManualOutTimeFlag();
            String endDate = reportList.get(position).getEndDate();
            final String locationOut = reportList.get(position).getManualOutLocationFlag();
            String manualOutTime = reportList.get(position).getManualOutTime();

            // The end date is parsed as year-month-day and re-formatted as day-month-year. On a
            // ParseException the stack trace is printed, date stays null, and the fallback below
            // keeps the raw text.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;
            try {
                date = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Fall back to the raw end date when it cannot be parsed
            String formattedDate = date != null ? simpleDateFormat1.format(date) : endDate;
            // A non-empty out-time shows the total-time card. A totaltime of "8:30" is displayed
            // as "Worked for - 8:30 hours", with the value inserted unchanged.
            if (!manualOutTime.isEmpty()) {
                holder.card_totalTime.setVisibility(View.VISIBLE);

                holder.tvTotalTime.setText("Worked for - " + reportList.get(position).getTotaltime() + " hours");

                // Same green or red choice as the in-time, here keyed on the out-time flag, with
                // the re-formatted end date under the time.
                if (manualOutTimeFlag.equals("0")) {
                    holder.tvTime.setBackgroundResource(R.drawable.green);
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvTime.setText(reportList.get(position).getManualOutTime() + " \n" + formattedDate);

                } else {
                    holder.tvTime.setBackgroundResource(R.drawable.red);
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvTime.setText(reportList.get(position).getManualOutTime() + "" + "\n " + formattedDate);
                }
                // Same four-colour icon mapping as the in-time icon, driven by the out-location
                // flag.
                if (locationOut.equals("0")) {
                    holder.imOuttimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_navigation_green));
                } else if (locationOut.equals("1")) {
                    holder.imOuttimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_navigation_red));
                } else if (locationOut.equals("2"))
                    holder.imOuttimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nav_yello));
                else
                    holder.imOuttimeDart.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nav_blue));
            } else {
                // Without an out-time, the out location name set earlier is overwritten with a
                // placeholder and the out icon is hidden. Nothing in this method makes that icon
                // visible again.
                holder.card_totalTime.setVisibility(View.GONE);
                holder.tvTime.setText("Info Awaited");
                holder.tvOutLocationName.setText("Information Awaited");
                holder.imOuttimeDart.setVisibility(View.GONE);
            }
            // Checks run in order at tap time. A latitude of "No Gps" or "0.0" shows message key
            // "225". An in-time of "Awaited" does nothing. An in-time of "Switched Off" shows key
            // "226". Only otherwise does the map open, with the coordinates passed as the "LAT"
            // and "LAN" extras.
            holder.tvInLocationName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        String manualInLat = reportList.get(adapterPosition).getManualInLat();
                        String manualInTime = reportList.get(adapterPosition).getManualInTime();
                        if (manualInLat.equalsIgnoreCase("No Gps") || manualInLat.equalsIgnoreCase("0.0")) {
                            showMessage("225");
                            return;
                        } else if (manualInTime.equalsIgnoreCase("Awaited")) {
                            return;
                        } else if (manualInTime.equalsIgnoreCase("Switched Off")) {
                            showMessage("226");
                            return;
                        }

                        Intent intent = new Intent(context, GmapTimeLocation.class);

                        intent.putExtra("LAT", reportList.get(adapterPosition).getManualInLat());
                        intent.putExtra("LAN", reportList.get(adapterPosition).getManualInLng());
                        context.startActivity(intent);
                    }
                }
            });

            // Runs the same guards as the in-location name. Instead of opening the map directly,
            // it shows a dialog whose text depends on the captured locationIn flag and which
            // offers the map as a button.
            holder.imgIntimeDart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        String manualInLat = reportList.get(adapterPosition).getManualInLat();
                        String manualInTime = reportList.get(adapterPosition).getManualInTime();
                        if (manualInLat.equalsIgnoreCase("No Gps") || manualInLat.equalsIgnoreCase("0.0")) {
                            showMessage("225");
                            return;
                        } else if (manualInTime.equalsIgnoreCase("Awaited")) {
                            return;
                        } else if (manualInTime.equalsIgnoreCase("Switched Off")) {
                            showMessage("226");
                            return;
                        }

                        if (locationIn.equals("0")) {
                            showDartDailog("User was at Preassigned Location", reportList.get(adapterPosition).getManualInLat(), reportList.get(adapterPosition).getManualInLng());
                        } else if (locationIn.equals("1")) {
                            showDartDailog("User was not at Preassigned Location", reportList.get(adapterPosition).getManualInLat(), reportList.get(adapterPosition).getManualInLng());
                        } else if (locationIn.equals("2")) {
                            showDartDailog("User is Working from Home", reportList.get(adapterPosition).getManualInLat(), reportList.get(adapterPosition).getManualInLng());
                        } else
                            showDartDailog("User was not at Preassigned Location, was at Saved Location", reportList.get(adapterPosition).getManualInLat(), reportList.get(adapterPosition).getManualInLng());
                    }

                }
            });

            // The out-location guards differ from the in-location ones. An empty latitude also
            // returns silently, and there is no "Switched Off" check, so such a value with valid
            // coordinates opens the map.
            holder.tvOutLocationName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        String manualOutLat = reportList.get(adapterPosition).getManualOutLat();
                        String manualOutTime = reportList.get(adapterPosition).getManualOutTime();
                        if (manualOutLat.equalsIgnoreCase("No Gps") || manualOutLat.equalsIgnoreCase("0.0")) {
                            showMessage("225");
                            return;
                        } else if (manualOutTime.equalsIgnoreCase("Awaited") || manualOutLat.isEmpty()) {
                            return;
                        }
                        Intent intent = new Intent(context, GmapTimeLocation.class);

                        intent.putExtra("LAT", reportList.get(adapterPosition).getManualOutLat());
                        intent.putExtra("LAN", reportList.get(adapterPosition).getManualOutLng());
                        context.startActivity(intent);
                    }
                }
            });
            // Same guards as the out-location name, followed by the flag dialog driven by the
            // captured locationOut value.
            holder.imOuttimeDart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        String manualOutLat = reportList.get(adapterPosition).getManualOutLat();
                        String manualOutTime = reportList.get(adapterPosition).getManualOutTime();
                        if (manualOutLat.equalsIgnoreCase("No Gps") || manualOutLat.equalsIgnoreCase("0.0")) {
                            showMessage("225");
                            return;
                        } else if (manualOutTime.equalsIgnoreCase("Awaited") || manualOutLat.isEmpty()) {
                            return;
                        }

                        if (locationOut.equals("0")) {
                            showDartDailog("User was at Preassigned Location", reportList.get(adapterPosition).getManualOutLat(), reportList.get(adapterPosition).getManualOutLng());
                        } else if (locationOut.equals("1")) {
                            showDartDailog("User was not at Preassigned Location", reportList.get(adapterPosition).getManualOutLat(), reportList.get(adapterPosition).getManualOutLng());
                        } else if (locationOut.equals("2")) {
                            showDartDailog("User is Working from Home", reportList.get(adapterPosition).getManualOutLat(), reportList.get(adapterPosition).getManualOutLng());
                        } else
                            showDartDailog("User was not at Preassigned Location, was at Saved Location", reportList.get(adapterPosition).getManualOutLat(), reportList.get(adapterPosition).getManualOutLng());
                    }

                }
            });

            // Hands the fragment a start and end date. With no out-time both are the start date;
            // otherwise the range runs from the start date to the end date.
            holder.tvLocationAuto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        if (reportList.get(adapterPosition).getManualOutTime().isEmpty()) {

                            ((AttendanceRegister) fragment).replaceFragment(reportList.get(adapterPosition).getStartDate(), reportList.get(adapterPosition).getStartDate());
                        } else {
                            ((AttendanceRegister) fragment).replaceFragment(reportList.get(adapterPosition).getStartDate(), reportList.get(adapterPosition).getEndDate());
                        }
                    }

                }
            });

        } else if (reportList.get(position).getStatus().equalsIgnoreCase("leave")) {

            // Leave rows hide the time, total, end and computed cards and show only the status
            // card. A substatus of "Sick" displays as "on Leave (Sick)".
            holder.card_startTime.setVisibility(View.GONE);
            holder.card_totalTime.setVisibility(View.GONE);
            holder.card_endtime.setVisibility(View.GONE);
            holder.card_Computed.setVisibility(View.GONE);
            holder.card_status.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("on Leave (" + reportList.get(position).getSubstatus() + ")");
            holder.tvStartDate.setText(reportList.get(position).getStartDate());
        } else if (reportList.get(position).getStatus().equalsIgnoreCase("weeklyoff")) {
            // Weekly off rows use the same card layout as leave, with the substatus in parentheses
            // after "Weekly off".
            holder.card_startTime.setVisibility(View.GONE);
            holder.card_totalTime.setVisibility(View.GONE);
            holder.card_endtime.setVisibility(View.GONE);
            holder.card_Computed.setVisibility(View.GONE);
            holder.card_status.setVisibility(View.VISIBLE);
            holder.tvStartDate.setText(reportList.get(position).getStartDate());
            holder.tvStatus.setText("Weekly off (" + reportList.get(position).getSubstatus() + ")");
        } else if (reportList.get(position).getStatus().equalsIgnoreCase("holiday")) {
            // Holiday rows use the same layout, with the substatus shown after "Holiday".
            holder.card_startTime.setVisibility(View.GONE);
            holder.card_totalTime.setVisibility(View.GONE);
            holder.card_endtime.setVisibility(View.GONE);
            holder.card_Computed.setVisibility(View.GONE);
            holder.card_status.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("Holiday (" + reportList.get(position).getSubstatus() + ")");
            holder.tvStartDate.setText(reportList.get(position).getStartDate());
        } else if (reportList.get(position).getStatus().equalsIgnoreCase("absent")) {
            // Absent rows use the same layout, but the status text carries no substatus.
            holder.card_startTime.setVisibility(View.GONE);
            holder.card_totalTime.setVisibility(View.GONE);
            holder.card_endtime.setVisibility(View.GONE);
            holder.card_Computed.setVisibility(View.GONE);
            holder.card_status.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("Absent");
            holder.tvStartDate.setText(reportList.get(position).getStartDate());
        }

    }

    /**
     * Builds a non-cancellable dialog showing s. The negative button opens GmapTimeLocation with
     * the given coordinates, and the positive button only dismisses. Out-time callers pass out
     * coordinates despite the parameter names.
     */
    private void showDartDailog(String s, final String manualInLat, final String manualInLng) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(s);
        alertDialog.setNegativeButton("Location on Map", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(context, GmapTimeLocation.class);
                intent.putExtra("LAT", manualInLat);
                intent.putExtra("LAN", manualInLng);
                context.startActivity(intent);
            }
        });
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });


        alertDialog.show();
    }

    /**
     * Title, body and button labels all come from DbService.getLanguage. The title uses key "218",
     * the button uses "219", and the body uses the key the caller passes. Because the dialog
     * cannot be cancelled, the button is the only way to close it.
     */
    private void showMessage(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(database.getLanguage("218"));
        alertDialog.setIcon(R.drawable.ic_warning);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(database.getLanguage(msg));
        alertDialog.setPositiveButton(database.getLanguage("219"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public int getItemCount() {
        // Row count always equals the size of the shared list at the moment it is asked.
        return reportList.size();
    }


    /**
     * Caches every child view once per inflation so that binding does not repeat findViewById.
     * Some fields are package-private and others private, but the enclosing adapter can reach all
     * of them.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        ImageView imgIntimeDart, imOuttimeDart;
        private TextView tvTotalTime;
        private CardView card_totalTime;
        private TextView tvNoIMG;
        private TextView tvEndNoIMG;
        ImageView imgStartsefi, imgEndsefi;
        private TextView tvStatReason;
        private TextView tvEndReason;
        private TextView tvInLocationName;
        private TextView tvOutLocationName;
        private TextView tvStartDate;
        private TextView tvTime;
        private TextView tvLocationAuto;
        private TextView tvStatus;
        private CardView card_startTime;
        private CardView card_endtime;
        private CardView card_Computed;
        private CardView card_status;
        private TextView tvInOut;
        private TextView tvintimetakenby;
        private TextView tvouttimetakenby;
        private View v;

        public RecordHolder(View itemView) {
            super(itemView);

            imgIntimeDart = (ImageView) itemView.findViewById(R.id.imgIntimeDart);
            imOuttimeDart = (ImageView) itemView.findViewById(R.id.imOuttimeDart);
            tvTotalTime = (TextView) itemView.findViewById(R.id.tvTotalTime);
            card_totalTime = (CardView) itemView.findViewById(R.id.card_totalTime);
            tvNoIMG = (TextView) itemView.findViewById(R.id.tvNoIMG);
            tvEndNoIMG = (TextView) itemView.findViewById(R.id.tvEndNoIMG);
            imgStartsefi = (ImageView) itemView.findViewById(R.id.imgStartsefi);
            imgEndsefi = (ImageView) itemView.findViewById(R.id.imgEndsefi);
            tvStatReason = (TextView) itemView.findViewById(R.id.tvStatReason);
            tvEndReason = (TextView) itemView.findViewById(R.id.tvEndReason);
            tvInLocationName = (TextView) itemView.findViewById(R.id.tvInLocationName);
            tvInLocationName = (TextView) itemView.findViewById(R.id.tvInLocationName);
            tvOutLocationName = (TextView) itemView.findViewById(R.id.tvOutLocationName);
            tvStartDate = (TextView) itemView.findViewById(R.id.tvStartDate);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLocationAuto = (TextView) itemView.findViewById(R.id.tvLocationAuto);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            card_startTime = (CardView) itemView.findViewById(R.id.card_startTime);
            card_endtime = (CardView) itemView.findViewById(R.id.card_endtime);
            card_Computed = (CardView) itemView.findViewById(R.id.card_Computed);
            card_status = (CardView) itemView.findViewById(R.id.card_status);
            tvInOut = (TextView) itemView.findViewById(R.id.tvInOut);
            tvintimetakenby = (TextView) itemView.findViewById(R.id.tvintimetakenby);
            tvouttimetakenby = (TextView) itemView.findViewById(R.id.tvouttimetakenby);
            // v is whatever view carries the id R.id.view in adapter_location_record;
            // onBindViewHolder only ever hides it.
            v = itemView.findViewById(R.id.view);
        }
    }

    // Every row gets its own view type, so holders are never reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
