/*
 * Shows a dashboard of record cards and routes each tap to a report screen, either by swapping a
 * fragment into the host activity's R.id.frame container or by starting an activity. onCreateView
 * inflates the layout, and registerUI binds every card and label, fills most labels from
 * DbService.getLanguage and makes this fragment the click listener for all cards. onClick first
 * asks ReportNetworkHelper whether reports may load, then picks the destination by view id; the
 * location card may call the server through the injected ApiCall before opening its screen. The
 * choice dialogs share the posttion field between their list listener and their Next button
 * listener.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.CircularActivity;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.RegisterFlag;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord.TravelRecord;
import com.example.mobiattendanceuser.miverix.model.JobImage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hilt supplies the Hilt_RecordDashBord base class, which injects apiCall when the fragment
 * attaches, so apiCall is ready by the time onCreateView runs.
 */
@AndroidEntryPoint
public class RecordDashBord extends Hilt_RecordDashBord implements View.OnClickListener  {


   /**
    * Tappable cards; onClick matches each card's view id to pick a destination.
    */
   private CardView cardLocationRecord,cardOneHour,cardCircular,cardMovmentRecord,cardAttendanceCount,
           cardLeaveRecord,cardAbsenceRecord,cardAlarmRecord,card_FieldReport,card_jobimage,cardAbsentToday,
           cardEarlyToday,cardLateToday,cardWorkFromHome,cardAttendanceToday,cardTotalkm,cardReportingChart
           ,cardWorkHour,cardRecordsInExcel;

   /**
    * Card labels; registerUI sets their text, mostly from the language table in DbService.
    */
   private TextView tv_oneHourLocation,tvTotalkm,tvPhotoreporting,tvReportingChart,tvEarlyToday,tvLateToday,tvAbsenceToday,
           tvWorkFromHome,tvAttendanceToday,tvCircular,tvMovementRcord,tvLocation,
           tvLeaveRecord,tvAbsenceRecord,tv_FieldReport,tvAttendanceCount,tvNightAlarm,tvRecordsInExcel;

   /**
    * Row chosen in the open choice dialog: the list listener writes it and the Next listener reads
    * it. Each dialog first sets a start value that matches no list row, 2 or 4.
    */
   private int posttion;

   /**
    * Created in registerUI from the fragment context; used for label text and for one dialog
    * title.
    */
   private DbService db;

   /**
    * Package-private so the generated RecordDashBord_MembersInjector in this package can assign
    * it; getRegisterFlag is its only user here.
    */
   @Inject
   ApiCall apiCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view= inflater.inflate(R.layout.fragment_record_dashbord, container, false);
        // Binding happens before the view is returned, so the cards respond to taps as soon as
        // they show.
        registerUI(view);
        return view;
    }

    /**
     * Binds views by id, sets label text and registers this fragment as the click listener on
     * every card, so onClick alone decides what a tap does. Labels are looked up through
     * db.getLanguage with string keys; a few take fixed English text.
     */
    private void registerUI(View view) {

        // A new DbService is made each time the view is created, and later lookups go through it.
        db=new DbService(getContext());
        cardOneHour=view.findViewById(R.id.cardOneHour);

        tv_oneHourLocation=view.findViewById(R.id.tv_oneHourLocation); tv_oneHourLocation.setText(db.getLanguage("229"));
        tv_oneHourLocation.setText("Location Record Of Every 20 Min");
        cardCircular=view.findViewById(R.id.cardCircular);
        card_jobimage=view.findViewById(R.id.card_jobimage);
        tvCircular=view.findViewById(R.id.tvCircular);
        cardMovmentRecord=view.findViewById(R.id.cardMovmentRecord);
        cardAttendanceCount=view.findViewById(R.id.cardAttendanceCount);
        tvAttendanceCount=view.findViewById(R.id.tvAttendanceCount); tvAttendanceCount.setText(db.getLanguage("332"));
        tvCircular.setText(db.getLanguage("417"));
        tvPhotoreporting=view.findViewById(R.id.tvPhotoreporting);tvPhotoreporting.setText(db.getLanguage("342"));
        tvMovementRcord=view.findViewById(R.id.tvMovementRcord); tvMovementRcord.setText(db.getLanguage("354"));
        tvLocation=view.findViewById(R.id.tvLocationFlag); tvLocation.setText(db.getLanguage("121"));
        tvLeaveRecord=view.findViewById(R.id.tvLeaveRecord); tvLeaveRecord.setText(db.getLanguage("120"));
        tvAbsenceRecord=view.findViewById(R.id.tvAbsenceRecord);tvAbsenceRecord.setText(db.getLanguage("122"));
        tv_FieldReport=view.findViewById(R.id.tv_FieldReport); tv_FieldReport.setText(db.getLanguage("350"));
        tvReportingChart=view.findViewById(R.id.tvReportingChart);tvReportingChart.setText(db.getLanguage("353"));
        tvNightAlarm=view.findViewById(R.id.tvNightAlarm); tvNightAlarm.setText(db.getLanguage("423"));
        tvAttendanceToday=view.findViewById(R.id.tvAttendanceToday); tvAttendanceToday.setText(db.getLanguage("292"));
        tvLateToday=view.findViewById(R.id.tvLateToday); tvLateToday.setText(db.getLanguage("289"));
        tvWorkFromHome=view.findViewById(R.id.tvWorkFromHome); tvWorkFromHome.setText(db.getLanguage("312"));

        cardWorkHour=view.findViewById(R.id.cardWorkHour);
        cardRecordsInExcel=view.findViewById(R.id.cardRecordsInExcel);
        // This label takes fixed English text rather than a language-table entry.
        tvRecordsInExcel=view.findViewById(R.id.tvRecordsInExcel);tvRecordsInExcel.setText("Records In Excel");

        tvTotalkm=view.findViewById(R.id.tvTotalkm);tvTotalkm.setText(db.getLanguage("311"));
        tvEarlyToday=view.findViewById(R.id.tvEarlyToday); tvEarlyToday.setText(db.getLanguage("290"));
        tvAbsenceToday=view.findViewById(R.id.tvAbsenceToday);tvAbsenceToday.setText(db.getLanguage("291"));
        cardLeaveRecord=view.findViewById(R.id.cardLeaveRecord);cardLeaveRecord.setOnClickListener(this);
        cardLocationRecord=view.findViewById(R.id.cardLocationRecord);cardLocationRecord.setOnClickListener(this);
        cardAbsenceRecord=view.findViewById(R.id.cardAbsenceRecord);cardAbsenceRecord.setOnClickListener(this);
        // GONE hides the alarm card and frees its space in the layout, though its click listener
        // stays set.
        cardAlarmRecord=view.findViewById(R.id.cardAlarmRecord);cardAlarmRecord.setOnClickListener(this); cardAlarmRecord.setVisibility(View.GONE);
        card_FieldReport=view.findViewById(R.id.card_FieldReport); card_FieldReport.setOnClickListener(this);
        cardWorkFromHome=view.findViewById(R.id.cardWorkFromHome);cardWorkFromHome.setOnClickListener(this);
        cardAttendanceToday=view.findViewById(R.id.cardAttendanceToday);
        cardEarlyToday=view.findViewById(R.id.cardEarlyToday); cardAbsentToday=view.findViewById(R.id.cardAbsentToday);
        cardLateToday=view.findViewById(R.id.cardLateToday);
        cardTotalkm=view.findViewById(R.id.cardTotalkm);
        cardReportingChart=view.findViewById(R.id.cardReportingChart);
        cardAbsentToday.setOnClickListener(this); cardEarlyToday.setOnClickListener(this);
        cardAttendanceToday.setOnClickListener(this); cardLateToday.setOnClickListener(this);
        cardTotalkm.setOnClickListener(this);
        cardReportingChart.setOnClickListener(this);
        card_jobimage.setOnClickListener(this);

        cardMovmentRecord.setOnClickListener(this);
        cardAttendanceCount.setOnClickListener(this);
        cardCircular.setOnClickListener(this);
        cardOneHour.setOnClickListener(this);
        cardWorkHour.setOnClickListener(this);
        cardRecordsInExcel.setOnClickListener(this);
    }

    /**
     * Every card tap ends up here. When ReportNetworkHelper.canLoadReport returns false, no card
     * opens anything and the blocked alert shows instead; otherwise the first branch whose id
     * matches wins, and an id that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {

        // This check applies to every card, including those that only open a web page or an
        // activity.
        if(ReportNetworkHelper.canLoadReport(getContext())){
            if(v.getId()==R.id.cardAttendanceToday){
                TodayPresent todayPresent =new TodayPresent();
                Bundle args=new Bundle();
                // TodayPresent receives today's date from Appconstant.getCurrentDate under the key
                // DATE.
                args.putString("DATE", Appconstant.getCurrentDate());
                todayPresent.setArguments(args);
                replaceFragment(todayPresent);

            }else if(v.getId()==R.id.cardLateToday){
                replaceFragment(new LateComerReport());
            }else if (v.getId()==R.id.cardAttendanceCount){

                // This card opens a choice dialog rather than a screen; the dialog picks the
                // destination.
                opeChoiceDialog();

            }else if (v.getId()==R.id.cardMovmentRecord){
                replaceFragment(new MovementRecord());
            }else if (v.getId()==R.id.cardEarlyToday){
                replaceFragment(new EarlyGoers());
            }else if(v.getId()==R.id.cardAbsenceRecord){
                replaceFragment(new AbsenceReport());
            }else if (v.getId()==R.id.cardLocationRecord){
                // The flag is compared to "on" ignoring case. Any other value asks the server,
                // whose switch may have been turned on since the login stored the flag.
                if (InternalStorage.getmInstance(getContext()).getATTENDANCE_RGISTER_FLAG().equalsIgnoreCase("on")){
                    // A stored flag of on opens the register at once, with no network call.
                    replaceFragment(new AttendanceRegister());
                }else {
                    // Here the register opens later, inside the network callback, and only if the
                    // server reports the switch as on.
                    getRegisterFlag();
                }

            }
            else if(v.getId()==R.id.cardLeaveRecord){
                replaceFragment(new ViewLeaveReport());
            }else if(v.getId()==R.id.cardAlarmRecord){
                // replaceFragment1 gives the alarm list TYPE missed and replaces any arguments it
                // already had.
                replaceFragment1(new NightAlaramRecord(),"missed");
            }else if(v.getId()==R.id.card_FieldReport){
                replaceFragment(new JobReporting());
            }else if(v.getId()==R.id.card_jobimage){
                replaceFragment(new PhotoReporting());
            }
            else if(v.getId()==R.id.cardAbsentToday){
                replaceFragment(new TodayAbsent());
            }
            else if(v.getId()==R.id.cardReportingChart){
                // Chart and report pages are web pages that DocumentBrowser shows from the URL
                // extra. For example, orgID 12 gives baseURL followed by
                // api_teamchart.php?orgID=12; the ID is appended as is, without URL encoding.
                Intent intent= new Intent(getContext(), DocumentBrowser.class);
                intent.putExtra("URL",
                        Appconstant.baseURL + "api_teamchart.php?orgID="+InternalStorage.getmInstance(getContext()).getOrgID());
                startActivity(intent);
            }else if(v.getId()==R.id.cardCircular){
                // Circulars open as a separate activity, not inside the frame container, so Back
                // leaves that activity.
                startActivity(new Intent(getContext(),CircularActivity.class));
            }
            else if(v.getId()==R.id.cardWorkHour){
                // Like the chart link, but userID is appended too: orgID 12 and userID 7 give
                // api_user_time_report.php?orgID=12&userID=7 after baseURL.
                Intent intent= new Intent(getContext(), DocumentBrowser.class);
                intent.putExtra("URL",
                        Appconstant.baseURL + "api_user_time_report.php?orgID="+InternalStorage.getmInstance(getContext()).getOrgID()
                +"&userID="+InternalStorage.getmInstance(getContext()).getUserId());
                startActivity(intent);
            }else if (v.getId()==R.id.cardOneHour){
                AutoLocation autoLocation=new AutoLocation();
                // The arguments are set before the transaction, so AutoLocation can read TYPE when
                // it is created.
                Bundle args=new Bundle();
                args.putString("TYPE","Dash");
                autoLocation.setArguments(args);
                replaceFragment(autoLocation);

            }else if (v.getId()==R.id.cardWorkFromHome){

                replaceFragment(new WorkFromHomeReport());
            }else if(v.getId()==R.id.cardTotalkm){

                // TravelRecord comes from the kotlinmvvm travelrecord package but is added to the
                // same frame container as the other reports.
                replaceFragment(new TravelRecord());
            }else if(v.getId()==R.id.cardRecordsInExcel){
                // A fixed help page; unlike the other web links it carries no org or user ID.
                Intent intent= new Intent(getContext(), DocumentBrowser.class);
                intent.putExtra("URL",
                        Appconstant.baseURL+"userhelp.php?source=excel");
                startActivity(intent);

            }
        }else {

            // Shown for any card tap while reports cannot load.
            ReportNetworkHelper.showBlockedAlert(getContext());

        }



    }

    /**
     * Asks whether to view consolidated or work-from-home counts. Next opens AttendanceCount for
     * row 0, or a DocumentBrowser page for row 1. posttion starts at 2, so pressing Next with no
     * row chosen matches no case, and the dialog closes without opening anything.
     */
    private void opeChoiceDialog()
    {
        // Html.fromHtml renders each label in black, and the trailing br adds a line break after
        // its text.
        final CharSequence[] items = {Html.fromHtml("<font color='#000000'>"+"View CONSOLIDATED Attendance Count<br></font>"), Html.fromHtml("<font color='#000000'>"+"View WORKING FROM HOME Attendance Count <br></font>")};
        posttion=2;

        // The -1 passed to setSingleChoiceItems leaves every row unchecked when the dialog opens.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the index of the tapped row, 0 or 1 for this two-row list.
                        posttion=which;
                    }


                }).setPositiveButton("Next", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent is built on every press but started only for row 1.
                        final Intent intent= new Intent(getContext(), DocumentBrowser.class);
                        switch (posttion) {

                            case 0:
                                replaceFragment(new AttendanceCount());
                                break;

                            case 1:
                                // For example, orgID 12 and userID 7 give
                                // api_team_workfromoffice_redirect.php?orgID=12&userID=7 after
                                // baseURL.
                                intent.putExtra("URL",
                                        Appconstant.baseURL + "api_team_workfromoffice_redirect.php?orgID="+ InternalStorage.getmInstance(getContext()).getOrgID()+
                                        "&userID="+InternalStorage.getmInstance(getContext()).getUserId());
                                startActivity(intent);
                                break;

                            case 4:
                                new AlertDialog.Builder(getContext()).setTitle("Alert")
                                        .setIcon(R.drawable.ic_warning)
                                        .setCancelable(false)
                                        .setMessage("Please Select Option")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                opeChoiceDialog();
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;

                        }

                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();


        // A bold TextView with no text serves as the custom title, so the header shows no built-in
        // title text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5,5,5,5);
        TextView textView = new TextView(getContext());
        textView.setPadding(5,2,5,2);
        textView.setTextSize(16);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        textView.setText("");
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        dialog.setCustomTitle(textView);

        dialog.show();

    }

    /**
     * Shows the same blocked alert that onClick uses when reports cannot load.
     */
    private void showMessage(){

        ReportNetworkHelper.showBlockedAlert(getContext());

    }

    /**
     * Reads every JobImage row through the task DAO on the calling thread and toasts the count;
     * three rows give Size3.
     */
    private void getAllTask() {

        List<JobImage> taskList=DatabaseClient.getInstance(getActivity()).getAppDatabase().taskDao().getJobImagesAll();
        Toast.makeText(getContext(), "Size"+taskList.size(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server for the register switch of this org and user, and opens AttendanceRegister
     * only when the answer is on.
     */
    private void getRegisterFlag( ) {


        // orgID and userID come from InternalStorage. enqueue sends the request without blocking,
        // and Retrofit delivers the callbacks on the Android main thread.
        Call<RegisterFlag> call = apiCall.registerflag(
                InternalStorage.getmInstance(getContext()).getOrgID(),
                InternalStorage.getmInstance(getContext()).getUserId()
        );

                call.enqueue(new Callback<RegisterFlag>() {
                    @Override
                    public void onResponse(Call<RegisterFlag> call, Response<RegisterFlag> response) {

                        // An answer that arrives after the user has left the screen is dropped.
                        if (!isAdded()) return;
                        // Opens the register only on a successful response whose switch is "on",
                        // ignoring case. Any other answer, or one without a body or switch, shows a
                        // message instead.
                        if (response.isSuccessful() && response.body() != null
                                && "on".equalsIgnoreCase(response.body().getSwitch())){

                            replaceFragment(new AttendanceRegister());
                        } else {
                            Appconstant.showMessage(getContext(), "Introducing Soon");
                        }

                    }

                    @Override
                    public void onFailure(Call<RegisterFlag> call, Throwable t) {

                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Failfrfff", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs the same query as getAllTask, but in an AsyncTask so the database read stays off the UI
     * thread.
     */
    private void getTasks() {

        class GetTasks extends AsyncTask<Void, Void, List<JobImage>> {

            @Override
            protected List<JobImage> doInBackground(Void... voids) {
                // doInBackground runs on a worker thread, so this read does not block the UI.
                List<JobImage> taskList = DatabaseClient
                        .getInstance(getActivity())
                        .getAppDatabase()
                        .taskDao()
                        .getJobImagesAll();
                return taskList;
            }

            /**
             * onPostExecute runs back on the UI thread, where a Toast may be shown.
             */
            @Override
            protected void onPostExecute(List<JobImage> tasks) {
                super.onPostExecute(tasks);

                Toast.makeText(getContext(), "Size"+tasks.get(0).toString(), Toast.LENGTH_SHORT).show();
            }
        }

        // An AsyncTask instance can execute only once, so each call makes a new one.
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Gives someFragment a new Bundle holding an empty TITLE and the given TYPE, which replaces
     * any arguments it had, then swaps it into the frame. The back stack entry is named fragment,
     * so Back returns to the dashboard.
     */
    public void replaceFragment1(Fragment someFragment,String type) {
        Bundle args=new Bundle();
        args.putString("TITLE", "");
        args.putString("TYPE", type);
        someFragment.setArguments(args);
        // getActivity supplies the fragment manager, so this fragment must still be attached when
        // the method runs.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, someFragment);
        transaction.addToBackStack("fragment");
        transaction.commit();
    }
    /**
     * Swaps someFragment into R.id.frame under an unnamed back stack entry, so Back restores this
     * dashboard; someFragment keeps any arguments set before the call.
     */
    private void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, someFragment);
        transaction.addToBackStack(null);
        // commit schedules the change on the main thread; it is not applied at once.
        transaction.commit();
    }
    /**
     * Asks whether to list tapped or missed alarms, and opens NightAlaramRecord with TYPE tapped
     * for row 0 or missed for row 1. Pressing Next with no choice shows a warning instead.
     */
    private void opeChoiceDialog1()
    {
        final CharSequence[] items = {"Taped Alarms ", "Missed Alarms "};
        // 4 marks that no option has been chosen yet
        posttion=4;

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        posttion=which;

                    }

                }).setPositiveButton("Next", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final Intent intent= new Intent(getContext(), DocumentBrowser.class);
                        switch (posttion) {
                            case 0:
                                replaceFragment1(new NightAlaramRecord(),"tapped");
                                break;
                            case 1:
                                replaceFragment1(new NightAlaramRecord(),"missed");
                                break;
                            case 4:
                                // The title comes from the language table. The warning cannot be
                                // cancelled, so its button is the only way out, and that button
                                // reopens the chooser.
                                new AlertDialog.Builder(getContext()).setTitle(db.getLanguage("218"))
                                        .setIcon(R.drawable.ic_warning)
                                        .setCancelable(false)
                                        .setMessage("Please Select Option")
                                        .setPositiveButton("Next", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Reopening sets posttion back to 4, so the new
                                                // dialog starts again with no choice.
                                                opeChoiceDialog1();
                                                dialog.dismiss();
                                            }
                                        }).show();
                                break;
                        }

                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5,5,5,5);
        TextView textView = new TextView(getContext());
        textView.setPadding(5,2,5,2);
        textView.setTextSize(16);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        textView.setText("");
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        dialog.setCustomTitle(textView);

        dialog.show();

    }
}
