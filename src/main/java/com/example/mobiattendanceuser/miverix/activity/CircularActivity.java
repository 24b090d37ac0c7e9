/*
 * Lists the circulars for the user's organisation. On creation it sets the title from DbService,
 * prepares a vertical RecyclerView and posts the stored organisation id to the circular endpoint.
 * Each item of the reply's array becomes a Circular holding its number, its description as
 * subject, a full file URL, its creation date and its name. A fresh CircilarAdapter over that list
 * then replaces the view's adapter. A non-success reply installs an adapter over an empty list,
 * while a parse or transport failure only shows an error toast.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashrafi.webi.classes.Webi;
import com.ashrafi.webi.classes.WebiConfig;
import com.ashrafi.webi.enums.Methods;
import com.ashrafi.webi.interfaces.OnFailed;
import com.ashrafi.webi.interfaces.OnResponse;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.adapter.CircilarAdapter;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Circular;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.rw.loadingdialog.LoadingView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircularActivity extends AppCompatActivity {
    TextView tvTitle;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Rebuilt from scratch on every response, so items never pile up across calls.
     */
    private ArrayList<Circular> list;
    DbService db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular);

        db = new DbService(this);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The title text is looked up in DbService by the key passed here rather than taken from
        // the layout.
        tvTitle.setText(db.getLanguage("417"));

        recyclerView = (RecyclerView) findViewById(R.id.userList);
        recyclerView.setHasFixedSize(true);

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CircularActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // Loading starts at once, so the list stays empty until the reply arrives.
        getCircular();
    }
    /**
     * Each call shows its own spinner and, when it succeeds, replaces the adapter rather than
     * adding to it.
     */
    public void getCircular() {
        final LoadingView loadingView = new LoadingView.Builder(CircularActivity.this)
                .setProgressColorResource(R.color.colorPrimaryDark)
                .setBackgroundColorRes(android.R.color.transparent)
                .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                .setCustomMargins(0, 100, 100, 0)
                .attachTo(CircularActivity.this);

        loadingView.show();

        WebiConfig.init()
                .setDefaultUrl(Appconstant.baseURL + "get_circular.php");
        Webi.with(CircularActivity.this)
                .onResponse(new OnResponse() {
                    @Override
                    public void Response(String response, String url) {
                        try {
                            // Hiding first, inside the try, clears the spinner even when parsing
                            // fails below.
                            loadingView.hide();
                            list = new ArrayList<Circular>();
                            list.clear();

                            JSONObject root = new JSONObject(response);
                            JSONArray people=null;
                            String status=root.getString("status");

                            if (status.equalsIgnoreCase("success"))
                            {
                                // The array is read from the users key; if it is absent,
                                // getJSONArray throws and the catch shows the error.
                                people=root.getJSONArray("users");
                                for (int i = 0; i < people.length(); i++) {
                                    JSONObject object = people.getJSONObject(i);
                                    Circular model = new Circular();
                                    // Every field is read with getString, so one item missing any
                                    // key aborts the whole list and the adapter already in place
                                    // is left unchanged.
                                    model.setCircular_no(object.getString("circular_no"));

                                    model.setSubject(object.getString("description"));
                                    // The reply gives a relative path and baseURL is prefixed to
                                    // it, so a path of files/c1.pdf becomes baseURL followed by
                                    // files/c1.pdf.
                                    model.setPath(Appconstant.baseURL+object.getString("path"));
                                    model.setDate(object.getString("createdon"));
                                    model.setName(object.getString("name"));
                                    list.add(model);
                                }

                                // A new adapter is built for each response instead of notifying
                                // the old one.
                                mAdapter = new CircilarAdapter(list,CircularActivity.this);
                                recyclerView.setAdapter(mAdapter);

                            }
                            else
                            {
                                // On a non-success status the list is still empty, so this clears
                                // whatever was shown before.
                                mAdapter = new CircilarAdapter(list,CircularActivity.this);
                                recyclerView.setAdapter(mAdapter);
                            }

                        } catch (Exception e) {
                            e.fillInStackTrace();
                            // Shows the exception's own message, so the text depends on which step
                            // failed.
                            Toast toast = Toast.makeText(CircularActivity.this, "ERROR: " + e.getMessage(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        }
                    }

                })
                .setMethod(Methods.POST)
                .addPost("orgID",InternalStorage.getmInstance(CircularActivity.this).getOrgID())
                .setRetryTimes(5)
                .setReadTimeOut(15000)
                .setOnFailed(new OnFailed() {
                    @Override
                    public void failed(int i) {
                        // The failure code from the library is shown as is, after hiding the
                        // spinner.
                        loadingView.hide();
                        Toast toast = Toast.makeText(CircularActivity.this, "ERROR CODE: " + i, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                })
                .connect();
    }
}
