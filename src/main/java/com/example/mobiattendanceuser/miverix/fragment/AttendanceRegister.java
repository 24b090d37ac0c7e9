/*
 * Lets the user pick themselves or a team member and a date range, then fetches and lists that
 * person's attendance for each day. initView binds the views and loads the team with a Volley
 * POST, which fills the parallel name array and listEmployee list behind the searchable spinner
 * and the pick dialog. Choosing a person in the spinner, or pressing submit, converts both dates
 * from dd/MM/yyyy to yyyy-MM-dd, checks the span and calls getLocationReport. That method posts
 * through Webi and turns each returned day into a LocationReport for AttendanceRegisterAdapter.
 * The shared empID field links the selection to getLocationReport and replaceFragment.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import com.example.mobiattendanceuser.miverix.adapter.AttendanceRegisterAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.model.LocationReport;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceRegister extends Fragment implements View.OnClickListener {
    private EditText edtEmployee,edtStartDate,edtEndDate;
    private SearchableSpinner sp_emp;
    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvManualIn;
    private TextView tvManualOut;
    private TextView tvAutoTime;
    private Button btnSubmit;
    /**
     * User ID of the chosen person, set by a spinner selection or a dialog pick and read by the
     * report request and replaceFragment; it stays null until one of those runs.
     */
    private String empID;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private ArrayList<LocationReport> list;
    private DbService database;
    private ArrayList<Employee> listEmployee;
    /**
     * Parallel to listEmployee: name[i] is the label for listEmployee.get(i), with "Self" always
     * at index 0. It stays null until the team response or its exception path runs.
     */
    private String[] name;
    ArrayAdapter<String> adapter;
    private CardView card_selection,card_count;
    private TextView tvdate_range,tvPresent_count,tvAbsent_count,tvHoliday_count,tvLeave_count;
    /**
     * Static, so one Volley queue serves every instance of this fragment; it is built from the
     * application context so it does not hold on to a particular activity.
     */
    private static RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment reuses the location_report layout; every view below is looked up in it.
        View view = inflater.inflate(R.layout.location_report, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        database=new DbService(getContext());
        listEmployee=new ArrayList<>();
        tvDate= (TextView) view.findViewById(R.id.tvDate);
        tvManualIn= (TextView) view.findViewById(R.id.tvManualIn);
        tvManualOut=(TextView)view.findViewById(R.id.tvManualOut);
        tvAutoTime= (TextView) view.findViewById(R.id.tvAutoTime);
        edtEmployee=(EditText)view.findViewById(R.id.edtEmployee);
        edtStartDate=(EditText)view.findViewById(R.id.edtStartDate);
        edtEndDate=(EditText)view.findViewById(R.id.edtEndDate);
        btnSubmit=(Button)view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        edtEmployee.setOnClickListener(this);
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        recyclerView =(RecyclerView)view.findViewById(R.id.record_list);
        tvTitle=(TextView)view.findViewById(R.id.tvTitle);
        // Texts come from DbService.getLanguage by string key, so labels follow whatever language
        // table the database holds.
        tvTitle.setText(database.getLanguage("121"));
        tvdate_range=(TextView)view.findViewById(R.id.tvdate_range);
        card_count=(CardView)view.findViewById(R.id.card_count);
        card_selection=(CardView)view.findViewById(R.id.card_selection);
        tvPresent_count=(TextView)view.findViewById(R.id.tvPresent_count);
        tvAbsent_count=(TextView)view.findViewById(R.id.tvAbsent_count);
        tvHoliday_count=(TextView)view.findViewById(R.id.tvHoliday_count);
        tvLeave_count=(TextView)view.findViewById(R.id.tvLeave_count);
        // Starts empty; each report response replaces it with a fresh list before rows are added.
        list=new ArrayList<>();
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter is swapped
        // for a new report.
        recyclerView.setHasFixedSize(true);

        // The team list is only requested when ReportNetworkHelper allows it; otherwise the
        // blocked alert shows and the spinner never gets an adapter.
        if (isNetworkAvailable())
            getEmployee();
        else{
            showMessage();
        }
        // getEmployee only queues the request and its callback runs later on the main thread, so
        // sp_emp is assigned here before setSpiner can use it.
        sp_emp =(SearchableSpinner) view.findViewById(R.id.sp_emp);
        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes both name and listEmployee, which getEmployee built
                // in the same order.
                edtEmployee.setText(name[position]);
                empID=listEmployee.get(position).getUserID();

                // sdf matches the text the date picker writes into the fields; sdf1 is the form
                // sent to the server.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

                String date1=edtStartDate.getText().toString();
                String date2=edtEndDate.getText().toString();
                try {
                    Date d1=sdf.parse(date1);
                    date1=sdf1.format(d1);
                    Date d2=sdf.parse(date2);
                    date2=sdf1.format(d2);

                     // Whole days from start to end; the span check below rejects anything over
                     // 30, so at most 31 calendar days are asked for at once.
                     double diff=difference(d1,d2);
                    if (diff>30 || diff>31) {
                        showToast("Only show 31 days record at a time can be display");
                    }else {
                        if (isNetworkAvailable())
                            getLocationReport(empID, date1, date2);
                        else
                            showMessage();
                    }
                } catch (Exception e) {
                    // A field that does not parse as dd/MM/yyyy only prints the stack trace; no
                    // request is sent and no message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs last, after the views and spinner listener are in place, so the prefilled dates are
        // set on fields that are already bound.
        setLabel();

    }

    private void setLabel() {
        edtEmployee.setHint(database.getLanguage("223"));
        edtStartDate.setHint(database.getLanguage("124"));
        edtEndDate.setHint(database.getLanguage("125"));
        tvDate.setText(database.getLanguage("130"));
        tvManualIn.setText(database.getLanguage("227"));
        tvManualOut.setText(database.getLanguage("228"));
        tvAutoTime.setText(database.getLanguage("229"));
        btnSubmit.setText(database.getLanguage("114"));
        // Both fields start at the current day. The selection and submit paths parse them with
        // dd/MM/yyyy, so this helper's output has to use that pattern.
        edtStartDate.setText(Appconstant.getCurrentDateForamt1());
        edtEndDate.setText(Appconstant.getCurrentDateForamt1());
    }

    private void showMessage() {
        // Delegates to ReportNetworkHelper, the same helper that decides in isNetworkAvailable
        // whether a report may load.
        ReportNetworkHelper.showBlockedAlert(getContext());
    }

    @Override
    public void onClick(View v) {

        // Offers the same names as the spinner in a plain list dialog; picking one only sets the
        // field and empID and does not fetch a report.
        if (v.getId()==R.id.edtEmployee)
        {
            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
            builder.setTitle(database.getLanguage("223"));
            builder.setItems(name, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    edtEmployee.setText(name[which]);
                    // which is an index into name, and listEmployee holds the matching Employee at
                    // that same index.
                    empID=listEmployee.get(which).getUserID();
                }
            });
            builder.show();
        }else if (v.getId()==R.id.edtStartDate)
        {

            // The picker keeps a reference to the field it must fill, so one picker class serves
            // both the start and the end date.
            AttendanceRegister.DatePickerFragment fragment=new AttendanceRegister.DatePickerFragment(edtStartDate);
            fragment.show(getParentFragmentManager(),"datePicker");
        }else if (v.getId()==R.id.edtEndDate)
        {
            AttendanceRegister.DatePickerFragment fragment=new AttendanceRegister.DatePickerFragment(edtEndDate);
            fragment.show(getParentFragmentManager(),"datePicker");
        }else if (v.getId()==R.id.btnSubmit)
        {
            // Checks run in order: employee name, then start date, then end date. The first empty
            // one shows its localized hint and stops.
            String empname=edtEmployee.getText().toString();
            String date1=edtStartDate.getText().toString();
            String date2=edtEndDate.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

            if (empname.isEmpty())
            {showToast(database.getLanguage("223"));
            }else if (date1.isEmpty())
            {showToast(database.getLanguage("231"));
            }else if (date2.isEmpty())
            {showToast(database.getLanguage("232"));}
            else
            {
                try {
                    Date d1=sdf.parse(date1);
                    date1=sdf1.format(d1);
                    Date d2=sdf.parse(date2);
                    date2=sdf1.format(d2);

                    // Example: 01/03 to 31/03 gives 30 and is fetched, while 01/03 to 01/04 gives
                    // 31 and shows the toast.
                    double diff=difference(d1,d2);
                    if (diff>30 || diff>31) {
                        showToast("Only show 31 days record at a time can" +
                                "be display");
                    }else {
                        if (isNetworkAvailable())
                            getLocationReport(empID,date1,date2);
                        else
                            showMessage();
                        }
                } catch (Exception e) {
                    // As in the spinner path, a parse failure is only printed and no request is
                    // made.
                    e.printStackTrace();
                }
            }

        }
    }

    private void showToast(String msg) {
        Toast toast=Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT);
        // Centred on screen rather than at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private boolean isNetworkAvailable() {
       // Whether a report may be requested is decided entirely by
       // ReportNetworkHelper.canLoadReport.
       return ReportNetworkHelper.canLoadReport(getContext());
    }

    /**
     * Date picker dialog that writes the chosen day into a given EditText as dd/MM/yyyy.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        EditText editText;

        /**
         * The system uses this no-argument constructor when it recreates the dialog, which leaves
         * editText null.
         */
        public DatePickerFragment()
        {
        }

        public DatePickerFragment(EditText editText)
        {
            this.editText=editText;
            Bundle args=new Bundle();
            // The field's view ID is stored in the arguments so a recreated picker can find the
            // field again in onDateSet.
            args.putInt("editTextId",editText.getId());
            setArguments(args);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog= new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.getDatePicker();
            // Dates after the current moment cannot be picked, so neither the start nor the end
            // can lie in the future.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Writes the chosen date as dd/MM/yyyy
            DecimalFormat formatter = new DecimalFormat("00");

            // DatePicker months run from 0, hence month+1. The "00" format pads single digits, so
            // day 5 and month index 2 become "05/03/" followed by the year.
            String date=formatter.format((double)day)+"/"+formatter.format((double)(month+1))+"/"+year;
            // After recreation the field reference is lost and is looked up in the activity's
            // views by the ID saved in the arguments.
            if (editText==null)
                editText=getActivity().findViewById(getArguments().getInt("editTextId"));
            editText.setText(date);

        }
    }

  public void getEmployee()
  {
      // A cyclic progress indicator attached to the host activity; every path that ends this
      // request hides it.
      LoadingView loadingView=new LoadingView.Builder(getActivity())
              .setProgressColorResource(R.color.colorPrimaryDark)
              .setBackgroundColorRes(android.R.color.transparent)
              .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
              .setCustomMargins(0,100,100,0)

              .attachTo(getActivity());
      loadingView.show();
      // POSTs the user and organisation IDs to api_get_team.php and expects a status field plus a
      // users array of empname and userID pairs.
      StringRequest request=new StringRequest(Request.Method.POST, Appconstant.baseURL+"api_get_team.php", new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {

              try
              {
                  // Cleared first so a repeated call does not append to an earlier team list.
                  listEmployee.clear();
                  JSONObject obj=new JSONObject(response);
                  if (obj.getString("status").equalsIgnoreCase("success"))
                  {
                      JSONArray jsonArray=obj.getJSONArray("users");
                      // One extra slot because index 0 is reserved for "Self".
                      name=new String[jsonArray.length()+1];

                      // The current user is always offered first as "Self"
                      Employee em=new Employee();
                      em.setEmpName("Self");
                      // "Self" carries the logged-in user's ID from InternalStorage, so choosing
                      // it reports on the current user.
                      em.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                      name[0]="Self";
                      listEmployee.add(em);

                      for (int i=0;i<jsonArray.length();i++)
                      {
                          JSONObject temp=jsonArray.getJSONObject(i);
                          Employee employee=new Employee();
                          employee.setEmpName(temp.getString("empname"));
                          employee.setUserID(temp.getString("userID"));
                          // Shifted by one to keep name[i+1] aligned with the Employee just added
                          // after "Self".
                          name[i+1]=temp.getString("empname");
                          listEmployee.add(employee);
                      }
                     loadingView.hide();
                  }else
                  {
                      // Any non-success status still leaves "Self" as the single choice.
                      name=new String[1];


                      Employee em=new Employee();
                      em.setEmpName("Self");
                      em.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                      name[0]="Self";
                      listEmployee.add(em);

                      loadingView.hide();
                  }

                  // Runs for both status branches so the spinner always gets the rebuilt names.
                  setSpiner(name);

              }catch (Exception e)
              {
                 e.fillInStackTrace();
                 // The fragment may be detached by the time the parse fails; getContext would then
                 // give no context, so the fallback is skipped.
                 if (!isAdded()) return;
                 loadingView.hide();
                 // The loop may have added some employees before the failure, so the list is
                 // cleared to keep it aligned with the single "Self" name.
                 listEmployee.clear();
                 Employee em=new Employee();
                 em.setEmpName("Self");
                 em.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
                 name=new String[]{"Self"};
                 listEmployee.add(em);
                 setSpiner(name);
              }

          }
      }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
              // On a network or server error only the loader is hidden; name and the spinner keep
              // whatever they held before.
              loadingView.hide();
          }
      })
      {
          @Override
          protected Map<String, String> getParams() throws AuthFailureError {
              Map<String,String> params=new HashMap<>();
              // Volley sends these as form fields in the POST body.
              params.put("userID",InternalStorage.getmInstance(getContext()).getUserId());
              params.put("orgID",InternalStorage.getmInstance(getActivity()).getOrgID());
              return params;
          }
      };
      // Created lazily on first use and then kept by the static field.
      if (requestQueue==null)
          requestQueue=Volley.newRequestQueue(getActivity().getApplicationContext());
      requestQueue.add(request);

  }

  private void setSpiner(String[] name)
  {
      // Built over the array passed in, so the spinner shows exactly the current name entries in
      // order.
      adapter=new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_dropdown_item,name);
      sp_emp.setAdapter(adapter);
      sp_emp.setTitle("Select");
  }

    private void getLocationReport(String userID, final String startDate, final String endDate) {
        // The device's time zone ID, sent along so the server can place the times it returns.
        String timezone=TimeZone.getDefault().getID();

        LoadingView loadingView=new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0,100,100,0)

                .attachTo(getActivity());

        loadingView.show();

        // This sets a global default URL in WebiConfig; the Webi call below names no URL of its
        // own and posts to this one.
        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"attendancesheet.php");

        Webi.with(getContext())
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String function) {
                        loadingView.hide();
                        try{
                            // A new list, so an adapter built from an earlier response keeps its
                            // own rows.
                            list=new ArrayList<>();
                            list.clear();
                            JSONObject object=new JSONObject(response);

                            if (object.getString("status").equalsIgnoreCase("success"))
                            {
                                // The count card is hidden on every successful response; nothing
                                // in this code fills or shows it.
                                card_count.setVisibility(View.GONE);
                                tvdate_range.setText((startDate+" To "+endDate));

                                JSONArray days=object.getJSONArray("data");
                                // When there are no rows an adapter is set over the empty list
                                // and the method returns.
                                if (days.length()==0) {
                                    // An empty data array still gets an adapter, which replaces
                                    // any rows left from a previous report.
                                    mAdapter = new AttendanceRegisterAdapter(list, getContext(), AttendanceRegister.this,endDate);
                                    recyclerView.setAdapter(mAdapter);
                                    return;
                                }
                                for (int i=0;i<days.length();i++)
                                {
                                    JSONObject refObj=days.getJSONObject(i);
                                    LocationReport reportData=new LocationReport();
                                    reportData.setStatus(refObj.getString("status"));
                                    reportData.setStartDate(refObj.getString("date"));
                                    // Only present days read the full set of in/out times,
                                    // locations, flags, reasons, images and who recorded them. Any
                                    // missing key throws, and the catch below then drops the whole
                                    // response.
                                    if (refObj.getString("status").equalsIgnoreCase("present"))
                                    {
                                        reportData.setAutoLocationFlag(refObj.getString("autolocation"));


                                        reportData.setWorkFromHome(refObj.getString("workfromhomestatus"));
                                        // The work-from-home detail is read only when the status
                                        // field is the exact string "true".
                                        if (refObj.getString("workfromhomestatus").equals("true"))
                                        {
                                            reportData.setWfhStatus(refObj.getString("workfromhome"));
                                        }

                                        reportData.setManualInTime(refObj.getString("intime"));
                                        reportData.setTotaltime(refObj.getString("totaltime"));
                                        reportData.setManualOutLocationName(refObj.getString("outlocationname"));
                                        reportData.setManualInLocationName(refObj.getString("inlocationname"));
                                        reportData.setStartDate(refObj.getString("date"));
                                        reportData.setEndDate(refObj.getString("outdate"));
                                        reportData.setManualInLat(refObj.getString("inlatitiude"));
                                        reportData.setManualInLng(refObj.getString("inlongitude"));
                                        reportData.setManualInLocationFlag(refObj.getString("inflaglocation"));
                                        reportData.setManualInTimeFlag(refObj.getString("inflagtime"));
                                        reportData.setManualOutTime(refObj.getString("outtime"));
                                        reportData.setManualOutLat(refObj.getString("outlatitiude"));
                                        reportData.setManualOutLng(refObj.getString("outlongitude"));
                                        reportData.setManualOutLocationFlag(refObj.getString("outflaglocation"));
                                        reportData.setManualOutTimeFlag(refObj.getString("outflagtime"));
                                        reportData.setAutoLocationFlag(refObj.getString("autolocation"));
                                        reportData.setStarttimereason(refObj.getString("starttimereason"));
                                        reportData.setStartImage(refObj.getString("starttimeimage"));
                                        reportData.setEndImage(refObj.getString("endtimeimage"));
                                        reportData.setEndtimereason(refObj.getString("endtimereason"));
                                        reportData.setIntimeby(refObj.getString("intimeby"));
                                        reportData.setOuttimeby(refObj.getString("outtimeby"));
                                        reportData.setIntimebyID(refObj.getString("intimebyID"));
                                        reportData.setOuttimebyID(refObj.getString("outtimebyID"));
                                    }else if (refObj.getString("status").equalsIgnoreCase("holiday"))
                                    {
                                        // Holiday, leave and weekly-off rows keep a single detail
                                        // in substatus: the holiday name, the leave type or the
                                        // day. Other statuses keep only their status and date.
                                        reportData.setSubstatus(refObj.getString("holiday_name"));
                                    }else if (refObj.getString("status").equalsIgnoreCase("leave"))
                                    {
                                        reportData.setSubstatus(refObj.getString("type"));
                                    }else if (refObj.getString("status").equalsIgnoreCase("weeklyoff"))
                                    {
                                        reportData.setSubstatus(refObj.getString("day"));
                                    }

                                    // Rows are added in the order the server sends them.
                                    list.add(reportData);
                                }
                                mAdapter = new AttendanceRegisterAdapter(list, getContext(), AttendanceRegister.this,endDate);
                                recyclerView.setAdapter(mAdapter);
                            }
                            else {
                                // On a non-success status the server's message is shown and the
                                // list, empty here, replaces the old rows.
                                Appconstant.showMessage(getContext(),object.getString("message"));
                                mAdapter = new AttendanceRegisterAdapter(list, getContext(), AttendanceRegister.this,endDate);
                                recyclerView.setAdapter(mAdapter);
                            }
                        }catch (Exception e)
                        {
                            // A parse failure leaves the previous adapter and rows on screen with
                            // no message.
                            e.fillInStackTrace();
                        }
                    }
                }).setMethod(Methods.POST)
                .addPost("userID", userID)
                .addPost("indate",startDate)
                .addPost("outdate",endDate)
                .addPost("orgID", InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("timezone", timezone)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        // Called after the configured retries fail; the loader is hidden and
                        // Webi's error code is shown as it stands.
                        loadingView.hide();
                        showToast("Error Code: "+errorCode);
                    }
                })
                .connect();
    }

    // Whole days between the two dates
    private double difference(Date oldDate, Date newDate) {
        // Long division runs before the value is widened to double, so partial days are dropped:
        // 47 hours gives 1. An end date before the start gives a negative value.
        return (newDate.getTime()-oldDate.getTime()) / (24 * 3600 * 1000);
    }

    /**
     * Opens AutoLocation with type "register", the given range and the currently chosen empID,
     * replacing the content of R.id.frame.
     */
    public void replaceFragment(String start, String end) {
        AutoLocation autoLocation=new AutoLocation();
        Bundle args=new Bundle();
        args.putString("TYPE","register");
        args.putString("START",start);
        args.putString("END",end);
        args.putString("USER_ID",empID);
        autoLocation.setArguments(args);
        FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame,autoLocation);
        // Added to the back stack so Back returns to this register screen.
        ft.addToBackStack(null);
        ft.commit();
    }
}
