/*
 * Shows leave balances for the signed-in user or a team member, and lets leave counts be posted
 * for the picked person. When the view is created, and only if ReportNetworkHelper allows it,
 * getEmployee loads the team from the server and builds two parallel collections, listEmployee and
 * name, with "Self" at index 0; name then feeds the searchable spinner. Picking an entry stores
 * that person's ID in empID, which the balance fetch, the LeaveDetail cards and the leave update
 * all read. None of these has a person to act on until the team response has arrived and an entry
 * has been picked.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.LeaveDetail;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Employee;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.rw.loadingdialog.LoadingView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles the buttons, the four leave cards
 * and the employee text field, telling them apart by view ID.
 */
public class ViewLeaveReport extends Fragment implements View.OnClickListener
{

    private Button btnSubmit;
    private CardView cardSick,cardCasual,cardEarn,cardCompensatory;
    private TextView tvSickLeave,tvEarnLeave,tvCasualLeave,tvCompensatoryLeave,tvTitle;
    private TextView tvSick,tvEarn,tvCasual,tvCompensatory;
   private EditText edtEmployee;
   /**
    * Holds the people from the last team response, in the same order as name, so that a position
    * in either picker indexes both.
    */
   private ArrayList<Employee> listEmployee;
   private String[] name;
   /**
    * User ID of the last person picked in either the spinner or the edtEmployee dialog, whichever
    * was used most recently; it stays null until a pick happens.
    */
   private String empID;
   private SearchableSpinner sp_emp;


    /**
     * Replaced with a new adapter each time setSpiner runs.
     */
    ArrayAdapter<String> adapter;
    private AppCompatButton btnAddLeave;

    private DbService db;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =inflater.inflate(R.layout.fragment_view_leave_record,container,false);
        db=new DbService(getContext());
        // initView creates the DbService again and sets the labels, so the views and their text
        // exist before any network callback writes to them.
        initView(view);

        if (isNetworkAvailable())
        {
            getEmployee();
        }
        else
        {
            // Without network the fragment still shows its labels, but the employee list stays
            // empty and every card click reports that no employee is selected.
            ReportNetworkHelper.showBlockedAlert(getContext());
        }

        return view;
    }

    private void initView(View view)
    {

        db=new DbService(getContext());

        edtEmployee=view.findViewById(R.id.edtEmployee);
        btnAddLeave=view.findViewById(R.id.btnAddLeave);
        tvTitle=view.findViewById(R.id.tvTitle);
        btnSubmit=view.findViewById(R.id.btnSubmit);

        tvSick =view.findViewById(R.id.tvSick);
        tvEarn=view.findViewById(R.id.tvEarn);
        tvCasual=view.findViewById(R.id.tvCasual);
        tvCompensatory=view.findViewById(R.id.tvCompensatory);


        tvEarnLeave=view.findViewById(R.id.tvEarnLeave);
        tvSickLeave=view.findViewById(R.id.tvSickLeave);
        tvCasualLeave=view.findViewById(R.id.tvCasualLeave);
        tvCompensatoryLeave=view.findViewById(R.id.tvCompensatoryLeave);

        cardSick=view.findViewById(R.id.cardSick);
        cardEarn=view.findViewById(R.id.cardEarn);
        cardCasual=view.findViewById(R.id.cardCasual);
        cardCompensatory=view.findViewById(R.id.cardCompensatory);

        btnSubmit.setOnClickListener(this);
        edtEmployee.setOnClickListener(this);

        cardSick.setOnClickListener(this);
        cardEarn.setOnClickListener(this);
        cardCasual.setOnClickListener(this);
        cardCompensatory.setOnClickListener(this);

        btnAddLeave.setOnClickListener(this);


       sp_emp=(SearchableSpinner)view.findViewById(R.id.sp_emp);

       // Position i is valid for listEmployee because each name entry and its Employee are added
       // together at the same index.
       sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
       {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
           {
               empID=listEmployee.get(i).getUserID();
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });

        setLable();
}

    /**
     * Each leave type's text comes from one db.getLanguage key, and the same key is reused for the
     * card header, the balance line in getLeaveRecord and the hints in showDialog. Running this
     * again also strips any balance that getLeaveRecord appended to tvSick, tvEarn, tvCasual and
     * tvCompensatory.
     */
    private void setLable()
    {
        tvSick.setText(db.getLanguage("105"));
        tvSickLeave.setText(db.getLanguage("105"));

        tvEarn.setText(db.getLanguage("107"));
        tvEarnLeave.setText(db.getLanguage("107"));

        tvCasual.setText(db.getLanguage("106"));
        tvCasualLeave.setText(db.getLanguage("106"));

        tvCompensatory.setText(db.getLanguage("108"));
        tvCompensatoryLeave.setText(db.getLanguage("108"));

        tvTitle.setText(db.getLanguage("120"));
        btnSubmit.setText(db.getLanguage("114"));
        btnAddLeave.setText(db.getLanguage("235"));


    }

    private boolean isNetworkAvailable(){
        // The same check gates the first employee load in onCreateView and the submit step in
        // showDialog.
        return ReportNetworkHelper.canLoadReport(getContext());
    }

    private void showToast(String msg)
    {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Posts orgID and userID from InternalStorage to api_get_team.php, retrying up to 5 times with
     * a 15000 ms read timeout, and passes the resulting names to setSpiner. The default URL is set
     * on the shared WebiConfig just before connect, as each request method in this fragment does
     * for its own endpoint.
     */
    private void getEmployee()
    {

        LoadingView loading = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loading.show();

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_get_team.php");
        Webi.with(getContext())
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String whereTag) {

                        // The indicator is hidden before parsing so it disappears even when the
                        // response is not valid JSON and the catch below reports it.
                        loading.hide();
                        try
                        {

                            // A fresh list on every response means a repeated load replaces the
                            // entries rather than appending to them.
                            listEmployee = new ArrayList<>();
                            listEmployee.clear();
                            JSONObject result = new JSONObject(response);

                            // A missing status key makes getString throw, which lands in the
                            // catch, so no spinner is set and the toast is shown.
                            if (result.getString("status").equalsIgnoreCase("success")) {



                                JSONArray jUsers = result.getJSONArray("users");


                                // One slot more than the server returned, for "Self". With three
                                // users, name has length 4: index 0 is "Self" and user i goes to
                                // index i+1.
                                name=new String[jUsers.length() + 1];

                                // the signed-in user always comes first
                                Employee obj1 = new Employee();
                                obj1.setEmpName("Self");
                                obj1.setUserID(InternalStorage.getmInstance(getContext()).getUserId());

                                name[0]="Self";
                                listEmployee.add(obj1);




                                for (int i = 0; i < jUsers.length(); i++) {


                                    JSONObject user = jUsers.getJSONObject(i);
                                    Employee obj = new Employee();
                                    obj.setEmpName(user.getString("empname"));
                                    obj.setUserID(user.getString("userID"));

                                    name[i+1]=user.getString("empname");
                                    listEmployee.add(obj);


                                }


                            }
                            else
                            {

                                // Any non-success status still leaves a one-entry list, so the
                                // signed-in user can always be picked.
                                name=new String[1];

                                Employee obj1 = new Employee();
                                obj1.setEmpName("Self");
                                obj1.setUserID(InternalStorage.getmInstance(getContext()).getUserId());

                                name[0]="Self";
                                listEmployee.add(obj1);
                            }

                            // Reached only when parsing succeeds; after an exception the spinner
                            // keeps whatever adapter it had before.
                            setSpiner(name);

                        }
                        catch (Exception e)
                        {
                            e.fillInStackTrace();
                            // Skips the toast once the fragment has been detached while the
                            // request was running.
                            if (!isAdded()) return;
                            showToast("Unable to load employee list");
                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("orgID",InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID",InternalStorage.getmInstance(getContext()).getUserId())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        loading.hide();

                        showToast("Error Code: "+errorCode);
                    }
                })
                .connect();
    }

    /**
     * Wraps the names in a plain ArrayAdapter; setTitle sets the heading of the spinner's search
     * dialog.
     */
    private void setSpiner(String[] obj)
    {
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, obj);
          sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");

    }

    /**
     * Posts only the given user ID to api_get_balance_leave.php. On success, each card label gets
     * " :" and the server value appended: if the sick label is L and seakleave is "4", tvSick
     * reads "L :4". On failure the server's message is toasted.
     */
    private void getLeaveRecord(String userId)
    {

        LoadingView loading = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loading.show();

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_get_balance_leave.php");
        Webi.with(getContext())
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String whereTag) {
                        loading.hide();
                        try
                        {
                            JSONObject result = new JSONObject(response);

                            // The keys read below must all be present; if any one is missing,
                            // getString throws and the catch hides the indicator without any
                            // message.
                            if (result.getString("status").equalsIgnoreCase("success"))
                            {

                                tvSick.setText(db.getLanguage("105")+" :"+result.getString("seakleave"));

                                tvEarn.setText(db.getLanguage("107")+" :"+result.getString("earnleave"));
                                tvCasual.setText(db.getLanguage("106")+" :"+result.getString("casualleave"));
                                tvCompensatory.setText(db.getLanguage("108")+" :"+result.getString("compensatory"));

                                loading.hide();


                            }
                            else
                            {
                                loading.hide();
                                showToast(result.getString("message"));

                            }

                        }
                        catch (Exception e)
                        {
                            // Parsing errors are not reported to the user; the labels simply keep
                            // their plain text from setLable.
                            loading.hide();
                            e.fillInStackTrace();

                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("userID",userId)
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {

                        loading.hide();
                        showToast("Error Code: "+errorCode);

                    }
                })
                .connect();
    }

    @Override
    public void onClick(View view) {

        Intent intent=new Intent(getContext(), LeaveDetail.class);
        // nothing is selected until the employee list has loaded
        Object selectedItem=sp_emp.getSelectedItem();
        // getSelectedItem returns null when the adapter is missing or empty, so an empty empName
        // stands for "nothing picked" in every check below.
        String empName=selectedItem==null ? "" : selectedItem.toString();
        if (view.getId()==R.id.cardSick)
        {
            if (empName.isEmpty())
            {
                showToast("SelectEmployee");
            }
            else
            {
                // TYPE is a fixed English string rather than a db.getLanguage label, so
                // LeaveDetail receives the same value in every language.
                intent.putExtra("TYPE","Sick Leave");
                intent.putExtra("USER_ID",empID);
                intent.putExtra("USER_NAME",empName);
                startActivity(intent);
            }


        }
        else if (view.getId()==R.id.cardEarn)
        {

            if (empName.isEmpty())
            {
                showToast("Select Employee");
            }
            else {
                intent.putExtra("TYPE","Earned Leave");
                intent.putExtra("USER_ID",empID);
                intent.putExtra("USER_NAME",empName);
                startActivity(intent);
            }
        }
        else if (view.getId()==R.id.cardCasual)
        {
            if (empName.isEmpty())
            {
                showToast("Select Employee");
            }
            else {

                intent.putExtra("TYPE","Casual Leave");
                intent.putExtra("USER_ID",empID);
                intent.putExtra("USER_NAME",empName);
                startActivity(intent);
            }
        }
        else if (view.getId()==R.id.cardCompensatory)
        {
            if (empName.isEmpty())
            {
                showToast("Select Employee");
            }
            else {

                intent.putExtra("TYPE","Compensatory Leave");
                intent.putExtra("USER_ID",empID);
                intent.putExtra("USER_NAME",empName);
                startActivity(intent);
            }
        }
        else if (view.getId()==R.id.btnSubmit)
        {

            // setLable runs first so the new balances replace the old suffixes instead of being
            // appended after them.
            setLable();
            // Sends empID as it stands; before any pick this is null.
            getLeaveRecord(empID);


        }
        else if (view.getId()==R.id.edtEmployee)
        {
            // A second picker over the same name array. Choosing entry i writes that name into
            // edtEmployee and sets empID from listEmployee, but it leaves the spinner's selection
            // unchanged.
            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());

            builder.setTitle(db.getLanguage("223"));

            DialogInterface.OnClickListener dialogListner = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    edtEmployee.setText(name[i]);
                    empID=listEmployee.get(i).getUserID();
                }
            };

            builder.setItems(name, dialogListner);
            builder.show();
        }
        else if (view.getId()==R.id.btnAddLeave) {


            // Adding leave needs a spinner selection, because insertLeave posts empID for the
            // chosen person.
            if (empName.isEmpty()) {
                showToast("Select Employee");
            } else
                {
                setLable();
                showDialog();
            }

        }

    }

    /**
     * Builds a non-cancelable dialog, so it can only be closed with Cancel or by a submit that
     * passes validation. All four counts start at "0". The hints reuse the leave-type keys from
     * setLable, and the Submit and Cancel texts come from db.getLanguage.
     */
    private void showDialog()
    {

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.update_leave, null);
        AppCompatTextView tvLeaveRecord=dialogView.findViewById(R.id.tvLeaveRecord);

        TextInputLayout layoutEarn=dialogView.findViewById(R.id.layoutEarn);
        TextInputLayout layoutSick=dialogView.findViewById(R.id.layoutSick);
        TextInputLayout layoutCasual=dialogView.findViewById(R.id.layoutCasual);
        TextInputLayout layoutCompensatory=dialogView.findViewById(R.id.layoutCompensatory);

        final EditText edtEarn=dialogView.findViewById(R.id.edtEarn);
        final EditText edtSick=dialogView.findViewById(R.id.edtSick);
        final EditText edtCasual=dialogView.findViewById(R.id.edtCasual);
        final EditText edtCompensatory=dialogView.findViewById(R.id.edtCompensatory);

        edtEarn.setText("0");
        edtSick.setText("0");
        edtCasual.setText("0");
        edtCompensatory.setText("0");

         tvLeaveRecord.setText(db.getLanguage("235"));


        layoutEarn.setHint(db.getLanguage("107"));
        layoutSick.setHint(db.getLanguage("105"));
        layoutCasual.setHint(db.getLanguage("106"));
        layoutCompensatory.setHint(db.getLanguage("108"));


        Button dialogSubmit = (Button) dialogView.findViewById(R.id.btnSubmit);
        dialogSubmit.setText(db.getLanguage("114"));
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(db.getLanguage("115"));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        dialogSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {


                String earn=edtEarn.getText().toString().trim();
                String sick=edtSick.getText().toString().trim();
                String casual=edtCasual.getText().toString().trim();
                String compensatory=edtCompensatory.getText().toString().trim();

                // Checks run in a fixed order: earned, sick, casual, compensatory. Only the first
                // empty field gets an error, and the next tap reveals the next empty one.
                if (earn.isEmpty())
                {
                    edtEarn.setError(db.getLanguage("236"));
                }
                else if (sick.isEmpty())
                {
                    edtSick.setError(db.getLanguage("237"));
                }
                else if (casual.isEmpty())
                {
                    edtCasual.setError(db.getLanguage("238"));

                }
                else if (compensatory.isEmpty())
                {
                    edtCompensatory.setError(db.getLanguage("339"));

                }
                else {

                    // Without network nothing is sent and the dialog stays open, with no message
                    // shown here.
                    if (isNetworkAvailable())
                    {

                        insertLeave(earn,sick,casual,compensatory);

                        // The dialog is dismissed right after the request starts, so the outcome
                        // appears only as the toast from insertLeave.
                        alertDialog.dismiss();
                    }

                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Posts to api_update_leave.php with a loading indicator, up to 5 retries and a 15000 ms read
     * timeout. The timezone field comes from Appconstant.getTimeZone.
     */
    private void insertLeave(String earn, String sick, String casual, String compensatory)
    {

        LoadingView loading = new LoadingView.Builder(getActivity())
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(getActivity());
        loading.show();

        WebiConfig.init().setDefaultUrl(Appconstant.baseURL+"api_update_leave.php");
        // This posts orgID from InternalStorage, the picked employee and the four counts as the
        // entered strings. No numeric parsing happens on this side.
        Webi.with(getContext())
                .onResponse(new
                            OnResponse() {
                    @Override
                    public void Response(String response, String whereTag) {
                        loading.hide();
                        try
                        {
                            JSONObject result = new JSONObject(response);

                            // Both keys are read before branching, so a response that lacks
                            // message goes to the catch even when its status is success.
                            String status = result.getString("status");
                            String message = result.getString("message");

                            // The server's message is toasted whatever the status, so success and
                            // failure differ only in the text the server sends back.
                            if (status.equalsIgnoreCase("success"))
                            {
                                showToast(message);
                            }
                            else
                                {
                                 showToast(message);
                            }
                        }
                        catch (Exception e)
                        {
                            e.fillInStackTrace();
                            // As in getEmployee, the toast is skipped if the fragment has been
                            // detached while the request was running.
                            if (!isAdded()) return;
                            showToast("Unable to confirm leave update");

                        }
                    }
                })
                .setMethod(Methods.POST)
                .addPost("orgID",InternalStorage.getmInstance(getContext()).getOrgID())
                .addPost("userID",empID)
                .addPost("earnleave",earn)
                .addPost("seakleave",sick)
                .addPost("casualleave",casual)
                .addPost("compensatory",compensatory)
                .addPost("timezone",Appconstant.getTimeZone())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int errorCode) {
                        // Network failures show only the numeric code from Webi, and no retry is
                        // offered beyond the 5 attempts already configured.
                        loading.hide();
                        showToast("Error Code: "+errorCode);

                    }
                })
                .connect();
    }
}
