/*
 * Builds the absent list by chaining two POST requests through post. The team response is parsed
 * into members, and those members are passed into the present-report request, whose callback
 * filters them and fills the RecyclerView. The loading view is shown before the first request. It
 * is hidden when the second response arrives, when a body fails to parse, or on a network error.
 * The binding and request queue are state shared with onDestroyView, which clears them, so
 * responses that arrive later are dropped by the null-binding check.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.databinding.AdapterTodayAbsentBinding;
import com.example.mobiattendanceuser.databinding.FragmentTodayAbsentBinding;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the team members (api_get_team) who have no punch today in the present report
 * (api_present_report_today_bystaff). A present row is matched by its userID, else by its
 * fullName against the member's name, ignoring case.
 */
public class TodayAbsent extends Fragment {
    /**
     * Null after onDestroyView; each response callback checks it before touching views.
     */
    private FragmentTodayAbsentBinding binding;
    /**
     * Only built when the report check passes, which is also the only path that starts requests,
     * so the callbacks that call hide always find it set.
     */
    private LoadingView dialog;
    /**
     * Created lazily on the first post and reused by the second, so both requests share one queue.
     */
    private RequestQueue requestQueue;

    public TodayAbsent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTodayAbsentBinding.inflate(inflater, container, false);
        binding.tvHeading.setText("Absent today");
        binding.locationBtn.setVisibility(View.GONE);
        binding.holidayList.setLayoutManager(new LinearLayoutManager(getContext()));
        // If the check fails, no request is made and the list never gets an adapter, so it shows
        // nothing.
        if (ReportNetworkHelper.canLoadReport(getContext())) {
            dialog = new LoadingView.Builder(getActivity())
                    .setProgressColorResource(R.color.colorPrimaryDark)
                    .setBackgroundColorRes(android.R.color.transparent)
                    .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                    .setCustomMargins(0, 100, 100, 0)
                    .attachTo(getActivity());
            dialog.show();
            // getPresent runs only from this request's callback, so the present report is never
            // fetched before the team is parsed.
            getTeam();
        } else {
            ReportNetworkHelper.showBlockedAlert(getContext());
        }
        return binding.getRoot();
    }

    private void getTeam() {
        post("api_get_team.php", false, response -> {
            ArrayList<Employee> team = new ArrayList<>();
            // A non-JSON body or a missing status throws here; post's catch hides the dialog and
            // getPresent is never called.
            JSONObject jo = new JSONObject(response);
            if (jo.getString("status").equalsIgnoreCase("success")) {
                JSONArray users = jo.getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    Employee employee = new Employee();
                    employee.setEmpName(users.getJSONObject(i).getString("empname"));
                    employee.setUserID(users.getJSONObject(i).getString("userID"));
                    team.add(employee);
                }
            }
            // Also called when status is not success, with an empty team, which ends in an empty
            // list and the "No one is absent today." toast.
            getPresent(team);
        });
    }

    private void getPresent(ArrayList<Employee> team) {
        post("api_present_report_today_bystaff.php", true, response -> {
            // Hidden before parsing, so the loading view goes away even if the parsing below
            // throws.
            dialog.hide();
            Set<String> presentIds = new HashSet<>();
            Set<String> presentNames = new HashSet<>();
            JSONObject jo = new JSONObject(response);
            // Any other status means that nobody has punched in today.
            if (jo.getString("status").equalsIgnoreCase("success")) {
                JSONArray data = jo.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject row = data.getJSONObject(i);
                    // Takes userID first, then user_id, then an empty string when a row has
                    // neither.
                    presentIds.add(row.optString("userID", row.optString("user_id", "")));
                    // Both names are trimmed and lower-cased, here and for team names below, so "
                    // ABC " in a row matches a member named "abc".
                    presentNames.add(row.optString("fullName", "").trim().toLowerCase());
                }
            }
            ArrayList<Employee> absent = new ArrayList<>();
            for (Employee employee : team) {
                // A member counts as absent only when both the id and the name miss. For example,
                // member id 7 named "abc" counts as present with a row of userID 7, or with a row
                // of any id whose fullName is " ABC ".
                if (!presentIds.contains(employee.getUserID())
                        && !presentNames.contains(employee.getEmpName().trim().toLowerCase())) {
                    absent.add(employee);
                }
            }
            if (absent.isEmpty()) {
                showToast("No one is absent today.");
            }
            // Set even when the list is empty, so any list shown earlier is replaced by an empty
            // one.
            binding.holidayList.setAdapter(new AbsentAdapter(absent));
        });
    }

    /**
     * Posts orgID and userID (and today's date when withDate) and hands the body to onBody. A
     * body that does not parse ends the load with no message, as in TodayPresent.
     */
    private void post(String api, boolean withDate, BodyListener onBody) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Appconstant.baseURL + api,
                response -> {
                    // Late responses return here without hiding the dialog.
                    if (binding == null) {
                        return;
                    }
                    try {
                        onBody.onBody(response);
                    } catch (Exception e) {
                        // Catches the checked JSON exceptions from either onBody, ends the load
                        // and shows the user nothing.
                        dialog.hide();
                        e.fillInStackTrace();
                    }
                },
                error -> {
                    // Hidden before the binding check, so this runs even after the view is gone.
                    dialog.hide();
                    if (binding == null) {
                        return;
                    }
                    showToast("Error Code: " + error);
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so these values are read
                // then, not when post is called.
                Map<String, String> params = new HashMap<>();
                params.put("orgID", InternalStorage.getmInstance(getContext()).getOrgID());
                params.put("userID", InternalStorage.getmInstance(getContext()).getUserId());
                // Only the present-report request passes true here.
                if (withDate) {
                    params.put("date", Appconstant.getCurrentDate());
                }
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        requestQueue.add(stringRequest);
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this is what makes any pending callbacks return early.
        binding = null;
        if (requestQueue != null) {
            requestQueue.stop();
            // Dropped so the next view's first post builds a fresh queue instead of reusing a
            // stopped one.
            requestQueue = null;
        }
    }

    /**
     * Lets the lambdas throw JSONException so post handles parse failures in one place.
     */
    private interface BodyListener {
        void onBody(String response) throws Exception;
    }

    /**
     * Static, so it holds no reference to the fragment; it renders only each member's name.
     */
    private static class AbsentAdapter extends RecyclerView.Adapter<AbsentAdapter.AbsentHolder> {
        private final ArrayList<Employee> absentList;

        AbsentAdapter(ArrayList<Employee> absentList) {
            this.absentList = absentList;
        }

        @NonNull
        @Override
        public AbsentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AbsentHolder(AdapterTodayAbsentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AbsentHolder holder, int position) {
            holder.binding.tvName.setText(absentList.get(position).getEmpName());
        }

        @Override
        public int getItemCount() {
            return absentList.size();
        }

        static class AbsentHolder extends RecyclerView.ViewHolder {
            private final AdapterTodayAbsentBinding binding;

            AbsentHolder(@NonNull AdapterTodayAbsentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
