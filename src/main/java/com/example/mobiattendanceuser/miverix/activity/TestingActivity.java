/*
 * Inflates the testing layout through data binding and hands it an activity-scoped TestViewmodel
 * as its tst variable, so the layout's expressions can read and call it.
 */
package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.databinding.ActivityTestingctivityBinding;
import com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/** A testing screen: activity_testingctivity bound to a TestViewmodel. */
@AndroidEntryPoint
public class TestingActivity extends Hilt_TestingActivity {

    @Inject
    ApiCall apiCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestingctivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_testingctivity);
        // ViewModelProvider returns the same TestViewmodel across configuration changes, so its
        // raised age survives a rotation.
        binding.setTst(new ViewModelProvider(this).get(TestViewmodel.class));
        binding.setLifecycleOwner(this);
    }
}
