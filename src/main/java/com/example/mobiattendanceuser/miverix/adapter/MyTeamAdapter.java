/*
 * Binds a list of Employee records to rows that show each member's name, status, office location,
 * office and lunch hours, and four on/off switches, and sends each change the user makes to the
 * server. The constructor starts getlocation, which fills locationList and the parallel
 * locationName array that the location picker reads. A switch change updates the Employee in
 * empList first and then posts through Webi; changeNightAlaram, changeLocationAlaram and
 * sendResponse call revertSwitch when the reply is not a success. A location choice goes through
 * sendLocation on a shared Volley queue or opens the map screen. Taps on the time fields go to the
 * MyTeam activity, so activity must be a MyTeam instance.
 */
package com.example.mobiattendanceuser.miverix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.MyTeam;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.map_activity.GmapChangeOfficeLocation;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.Location;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.RecordHolder> {

    /**
     * Row indices are indices into this list. It is held by reference, so writes made through the
     * Employee setters below are seen by whoever passed the list in, and setUser swaps it for
     * another.
     */
    ArrayList<Employee> empList;
    Activity activity;
    DbService db;
    /**
     * Holds one label for each entry of locationList at the same index, plus "Other" as the last
     * element. It stays null until getlocation receives a success reply.
     */
    private CharSequence[] locationName;
    /**
     * Starts empty and is replaced by each getlocation reply. When it is empty, the Set Location
     * choice skips the list and opens the map screen.
     */
    private ArrayList<Location> locationList;
    /**
     * Static, so it outlives this adapter and is reused by every instance.
     */
    private static RequestQueue sharedRequestQueue;

    public MyTeamAdapter(ArrayList<Employee> empList, Activity activity) {
        this.empList = empList;
        this.activity = activity;
        db = new DbService(activity);
        locationList = new ArrayList<>();
        // The request is asynchronous, so locationList stays empty until the reply arrives. A Set
        // Location tap made before then opens the map instead of the list.
        getlocation();
    }

    /**
     * Looks up every view once for each inflated row and sets the fixed labels, so
     * onBindViewHolder only writes per-employee values.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        private SwitchCompat swSelfie, swSfrs, swMovement;
        private Switch swLocation;
        private TextView tvStatus;
        private Switch swNight;
        private AppCompatTextView tvName, tvOfficeLocation, tvOfficeLocationName, tv_officeStartTime, tv_officeStartTimeName, tv_lunchTime, tv_lunchTimeValue;

        public RecordHolder(View itemView) {
            super(itemView);

            swSelfie = (SwitchCompat) itemView.findViewById(R.id.swSelfie);
            swSfrs = (SwitchCompat) itemView.findViewById(R.id.swSfrs);
            // This switch is hidden and is never bound or given a listener below.
            swSfrs.setVisibility(View.GONE);
            swMovement = (SwitchCompat) itemView.findViewById(R.id.swMovement);
            swLocation = (Switch) itemView.findViewById(R.id.swLocation);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            swNight = (Switch) itemView.findViewById(R.id.swNight);
            tvName = (AppCompatTextView) itemView.findViewById(R.id.tvName);
            tvOfficeLocation = (AppCompatTextView) itemView.findViewById(R.id.tvOfficeLocation);
            tvOfficeLocationName = (AppCompatTextView) itemView.findViewById(R.id.tvOfficeLocationName);
            tv_officeStartTime = (AppCompatTextView) itemView.findViewById(R.id.tv_officeStartTime);
            tv_officeStartTimeName = (AppCompatTextView) itemView.findViewById(R.id.tv_officeStartTimeName);
            tv_lunchTime = (AppCompatTextView) itemView.findViewById(R.id.tv_lunchTime);
            tv_lunchTimeValue = (AppCompatTextView) itemView.findViewById(R.id.tv_lunchTimeValue);

            // Label text comes from DbService by fixed keys and does not depend on the employee,
            // so it is set once here rather than on each bind.
            tvOfficeLocation.setText(db.getLanguage("141"));
            tv_officeStartTime.setText(db.getLanguage("90"));
            tv_lunchTime.setText(db.getLanguage("222"));
            swNight.setText(db.getLanguage("296"));
            swMovement.setText(db.getLanguage("391"));
            swSelfie.setText(db.getLanguage("392"));
        }
    }

    /**
     * Replaces the whole list and redraws every row. The list passed in is used as is, not copied.
     */
    public void setUser(ArrayList<Employee> menuItemsA) {
        this.empList = menuItemsA;
        notifyDataSetChanged();
    }


    @Override
    public RecordHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves it to RecyclerView to add the view.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_settime_location, viewGroup, false);

        return new RecordHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, final int i) {
        // Values are read from the bound index i. The click and switch handlers below read
        // getAdapterPosition when they fire instead, because the row may have moved since it was
        // bound.
        holder.tvName.setText(empList.get(i).getEmpName());
        holder.tvStatus.setText(empList.get(i).getStatus());
        holder.tvOfficeLocationName.setText(empList.get(i).getLocationName());
        // Shows the two times joined by " To ": "09:00" and "18:00" become "09:00 To 18:00". A
        // null getter shows as "null" through string concatenation.
        holder.tv_officeStartTimeName.setText(empList.get(i).getStartTime() + " To " +
                empList.get(i).getEndTime());
        holder.tv_lunchTimeValue.setText(empList.get(i).getLunchStart() + " To " +
                empList.get(i).getLunchEnd());
        // Tapping the office hours asks MyTeam to open its time picker with the "officeTime" key
        // and this employee's user ID. NO_POSITION means the row is being removed or is not laid
        // out yet, so the tap is ignored.
        holder.tv_officeStartTimeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ((MyTeam) activity).timePicker("officeTime",empList.get(position).getUserID());
                }
            }
        });
        // Works like the office hours handler but passes the "lunch" key.
        holder.tv_lunchTimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ((MyTeam) activity).timePicker("lunch",empList.get(position).getUserID());
                }
            }
        });
        // Offers two choices. Skip clears the employee's location on the server. Set Location
        // either lists the known locations or opens the map.
        holder.tvOfficeLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured as final so the nested dialog callbacks can use it. They read empList
                // at this index when the choice is made.
                final int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                final String[] options = new String[] {"Skip", "Set Location"};
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(" ");
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Skip posts zero coordinates, the location name "NA" and the
                                // location ID "0".
                                sendLocation(empList.get(currentPosition).getUserID(), "0.0", "0.0", "NA", "0");
                                break;

                            case 1:
                                // An empty list means getlocation has not answered yet or did not
                                // report success. There is nothing to pick from, so the map opens
                                // with the employee's current coordinates.
                                if (locationList.isEmpty()) {
                                    Employee employee = empList.get(currentPosition);
                                    launchOfficeLocationMap(employee.getUserID(), employee.getLatitude(), employee.getLongitude());
                                } else {
                                    androidx.appcompat.app.AlertDialog.Builder locationBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                                    locationBuilder.setTitle("Please Select Location.");
                                    // Index which in locationName matches the same index in
                                    // locationList for every entry except the last one, "Other",
                                    // which has no Location. With two locations A and B the array
                                    // is {A, B, "Other"}, and which is 0, 1 or 2.
                                    locationBuilder.setItems(locationName, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The check compares text, not the index, so any entry
                                            // whose label equals "Other" opens the map. The
                                            // appended last entry therefore never reaches
                                            // locationList.get, where its index would be out of
                                            // range.
                                            if (locationName[which].equals("Other")) {
                                                Employee employee = empList.get(currentPosition);
                                                launchOfficeLocationMap(employee.getUserID(), employee.getLatitude(), employee.getLongitude());
                                            } else {
                                                // Posts the chosen Location's coordinates, its label
                                                // and its ID for this employee.
                                                sendLocation(empList.get(currentPosition).getUserID(), locationList.get(which).getLatitude(), locationList.get(which).getLongitude(), locationName[which].toString(), locationList.get(which).getLocationID());
                                            }
                                        }
                                    });
                                    locationBuilder.show();
                                }
                                break;
                        }
                    }
                });
                builder.show();
            }
        });

        // Each getter must return a non-null value. Only "on", in any letter case, checks the
        // switch. Listeners attached by an earlier bind of this holder are cleared first, so they
        // do not fire when the state changes here.
        holder.swNight.setOnCheckedChangeListener(null);
        holder.swLocation.setOnCheckedChangeListener(null);
        holder.swMovement.setOnCheckedChangeListener(null);
        holder.swSelfie.setOnCheckedChangeListener(null);
        holder.swNight.setChecked(empList.get(i).getNightAlaram().equalsIgnoreCase("on"));
        holder.swLocation.setChecked(empList.get(i).getAutolocation().equalsIgnoreCase("on"));
        holder.swMovement.setChecked(empList.get(i).getMovement().equalsIgnoreCase("on"));
        holder.swSelfie.setChecked(empList.get(i).getSelfie().equalsIgnoreCase("on"));


        // Each switch listener finds the current position, writes "on" or "off" to the matching
        // Employee field and posts the new value. The row already shows the new state, so a
        // success reply rebinds nothing.
        holder.swNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    // The model is updated before the request. A non-success or unreadable response
                    // reverts it, but the failure callback does not.
                    empList.get(pos).setNightAlaram(checked ? "on" : "off");

                    changeNightAlaram(checked ? "on" : "off", empList.get(pos).getUserID());
                }
            }
        });

        holder.swLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    // Follows the same pattern as the night alarm switch and posts through
                    // changeLocationAlaram.
                    empList.get(pos).setAutolocation(checked ? "on" : "off");
                    changeLocationAlaram(checked ? "on" : "off", empList.get(pos).getUserID());
                }
            }
        });

        holder.swMovement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    empList.get(pos).setMovement(checked ? "on" : "off");
                    // Movement and Selfie share sendResponse. The name passed here must equal
                    // "Movement" for revertSwitch to restore the movement field; any other
                    // unmatched name restores the selfie field.
                    sendResponse(Appconstant.baseURL + "api_moment_switch.php", checked ? "on" : "off", empList.get(pos).getUserID(), "Movement");

                }
            }
        });

        holder.swSelfie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    empList.get(pos).setSelfie(checked ? "on" : "off");
                    // The name "Selfie" falls through to the last branch of revertSwitch, which
                    // restores the selfie field.
                    sendResponse(Appconstant.baseURL + "api_videorecorder_switch.php", checked ? "on" : "off", empList.get(pos).getUserID(), "Selfie");

                }
            }
        });


    }

    /**
     * Posts orgID, userID and the new value to the night alarm endpoint, with a loading view
     * attached to the activity while the request runs. A reply whose status is "success" leaves
     * the already updated model as is. Any other status, or a body that cannot be parsed, calls
     * revertSwitch. The retry count is 5 and the read timeout is 15000 ms.
     */
    public void changeNightAlaram(final String checked, final String userID) {

        final LoadingView loadingView = new LoadingView.Builder(activity)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(activity);
        loadingView.show();

        // Sets the target for the request built by the next statement; each switch method repeats
        // this step just before building its own request.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_update_nightalarm.php");

        Webi.with(activity).onResponse(new OnResponse() {
            @Override
            public void Response(String response, String request) {
                try {
                    // The view is hidden before parsing, so the spinner goes away even when
                    // parsing throws.
                    loadingView.hide();
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                    } else {
                        revertSwitch("Night alarm", checked, userID);
                    }
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    revertSwitch("Night alarm", checked, userID);
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(activity).getOrgID())
                .addPost("userID", userID)
                .addPost("nightalarm", checked)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(activity, "ERROR CODE: " + errorCode, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();

    }

    // Restores the previous value of the named switch for the user, rebinds the rows and tells
    // the user.
    private void revertSwitch(String name, String checked, String userID) {
        // The previous value is the opposite of the value sent: "on" becomes "off", and anything
        // else, including "off", becomes "on".
        String previous = checked.equalsIgnoreCase("on") ? "off" : "on";
        // Every Employee with that user ID is reset, not just the first match.
        for (Employee employee : empList) {
            if (TextUtils.equals(userID, employee.getUserID())) {
                // Any name other than the first three falls to the selfie field, so callers must
                // pass these exact strings.
                if (name.equals("Night alarm")) employee.setNightAlaram(previous);
                else if (name.equals("Auto location")) employee.setAutolocation(previous);
                else if (name.equals("Movement")) employee.setMovement(previous);
                else employee.setSelfie(previous);
            }
        }
        // The rebind shows the restored state. onBindViewHolder clears the switch listeners before
        // calling setChecked, so the rebind does not post the old value back to the server.
        notifyDataSetChanged();
        Toast toast = Toast.makeText(activity, name + " was not updated.", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // One queue is shared by all requests of this class.
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            // The queue is given the application context rather than the activity, because the
            // static queue outlives any one activity.
            sharedRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Same flow as changeNightAlaram. It posts the value under autolocation to the auto-location
     * endpoint and reverts with the name "Auto location".
     */
    public void changeLocationAlaram(final String checked, final String userID) {

        final LoadingView loadingView = new LoadingView.Builder(activity)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(activity);
        loadingView.show();

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL + "api_update_autolocation.php");

        Webi.with(activity).onResponse(new OnResponse() {
            @Override
            public void Response(String response, String request) {
                try {
                    loadingView.hide();
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    } else {
                        revertSwitch("Auto location", checked, userID);
                    }
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    revertSwitch("Auto location", checked, userID);
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(activity).getOrgID())
                .addPost("userID", userID)
                .addPost("autolocation", checked)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(activity, "ERROR CODE: " + errorCode, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }


    @Override
    public int getItemCount() {
        return empList.size();
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Posts the chosen location for one user through the shared Volley queue while a spinner
     * dialog is shown. On a "success" status it shows a confirmation and calls MyTeam.getMyTeam;
     * otherwise it shows the server's message.
     */
    private void sendLocation(final String userID, final String lat, final String lan, final String locationName, String loactionId) {

        final android.app.AlertDialog dialog = new SpotsDialog(activity);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_set_location.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first, so the dialog closes even when the body cannot be
                        // parsed. A parse error is only printed.
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responseStatus = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // This toast shows the raw status and message before the outcome
                            // toast, so a reply carrying both fields produces two toasts.
                            Toast.makeText(activity, "" + responseStatus + "msg :" + message, Toast.LENGTH_SHORT).show();


                            if (responseStatus.equalsIgnoreCase("success")) {
                                Toast toast = Toast.makeText(activity, "Submitted Successfully.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                ((MyTeam) activity).getMyTeam();
                            } else {
                                Toast toast = Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only closes the dialog and shows nothing to the user.
                        dialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userID", userID);
                params.put("orgID", InternalStorage.getmInstance(activity).getOrgID());
                params.put("location", locationName);
                params.put("latitude", lat);
                params.put("longitude", lan);
                params.put("locationID", loactionId);
                return params;
            }
        };
        getRequestQueue().add(stringRequest);
    }

    /**
     * Loads the organisation's saved locations and rebuilds locationList and locationName from
     * them. The constructor calls it once, and the Set Location dialog reads whatever the last
     * reply left.
     */
    public void getlocation() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + "api_get_multi_location.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A new list is made for every reply, so a non-success reply leaves it
                            // empty and Set Location falls back to the map.
                            locationList = new ArrayList<>();
                            locationList.clear();
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                JSONArray messages = jsonObject.getJSONArray("users");
                                // One extra slot is reserved at the end for "Other". With three
                                // locations the array has four slots, and "Other" sits at index 3.
                                locationName = new CharSequence[messages.length() + 1];
                                locationName[messages.length()] = "Other";
                                for (int i = 0; i < messages.length(); i++) {
                                    JSONObject o = messages.getJSONObject(i);

                                    Location location = new Location();
                                    // The label and the Location are filled at the same index i,
                                    // which keeps the two in step for the picker.
                                    locationName[i] = o.getString("location");
                                    location.setLocationID(o.getString("locationID"));
                                    location.setAddress(o.getString("address"));
                                    location.setLocation(o.getString("location"));
                                    location.setLatitude(o.getString("latitude"));
                                    location.setLongitude(o.getString("longitude"));
                                    locationList.add(location);
                                }
                            } else {
                                Toast toast = Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("orgID", InternalStorage.getmInstance(activity).getOrgID());
                return params;
            }
        };
        getRequestQueue().add(stringRequest);
    }

    /**
     * Shared switch update used for Movement and Selfie. It posts orgID, userID and the value
     * under the key "switch" to url. A non-success or unreadable reply calls revertSwitch with
     * name, and a connection failure only hides the spinner and shows the error code.
     */
    private void sendResponse(String url, final String checked, final String userID, final String name) {
        final LoadingView loadingView = new LoadingView.Builder(activity)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(activity);
        loadingView.show();

        // url is the full endpoint URL, and it must be set before connect().
        WebiConfig.init().setDefaultUrl(url);

        Webi.with(activity).onResponse(new OnResponse() {
            @Override
            public void Response(String response, String request) {
                try {
                    loadingView.hide();
                    JSONObject jsonObject = new JSONObject(response);


                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                    } else {
                        revertSwitch(name, checked, userID);
                    }
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                    revertSwitch(name, checked, userID);
                }
            }
        }).setMethod(Methods.POST)
                .addPost("orgID", InternalStorage.getmInstance(activity).getOrgID())
                .addPost("userID", userID)
                .addPost("switch", checked)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        loadingView.hide();
                        Toast toast = Toast.makeText(activity, "ERROR CODE: " + errorCode, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }).connect();
    }

    /**
     * Opens the map screen to pick a location for this user. The current coordinates go in the
     * extras "LAT" and "LAG" after sanitizeCoordinate turns unusable values into empty strings.
     */
    private void launchOfficeLocationMap(String userID, String latitude, String longitude) {
        Intent intent = new Intent(activity, GmapChangeOfficeLocation.class);
        intent.putExtra("userID", userID);
        intent.putExtra("LAT", sanitizeCoordinate(latitude));
        intent.putExtra("LAG", sanitizeCoordinate(longitude));
        activity.startActivity(intent);
    }

    // Returns the trimmed value if it parses as a number, otherwise an empty string.
    private static String sanitizeCoordinate(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        // "NA" in any letter case becomes an empty string without being parsed. For example, "
        // 12.5 " gives "12.5", while "NA" and "abc" both give "".
        if (trimmed.isEmpty() || "NA".equalsIgnoreCase(trimmed)) {
            return "";
        }
        try {
            // The value is parsed only to test its format. The trimmed text, not the parsed
            // number, is returned, so "1e2" stays "1e2".
            Double.parseDouble(trimmed);
            return trimmed;
        } catch (NumberFormatException ignored) {
            return "";
        }
    }
}
