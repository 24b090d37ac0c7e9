// Stand-in for the TedPermission library (com.gun0912.tedpermission), whose served versions have
// another API: own code written from this app's calls. The manifest declares this activity with a
// translucent theme.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Shows the system permission prompt for TedPermission.check() and reports to its listener. */
public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "tedpermission.permissions";
    static final String EXTRA_DENIED_MESSAGE = "tedpermission.denied_message";
    private static final int REQUEST_CODE = 1;

    static PermissionListener pendingListener;

    private PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        pendingListener = null;
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        String deniedMessage = getIntent().getStringExtra(EXTRA_DENIED_MESSAGE);
        if (denied.isEmpty()) {
            finish();
            if (listener != null) {
                listener.onPermissionGranted();
            }
        } else if (deniedMessage != null) {
            new AlertDialog.Builder(this)
                    .setMessage(deniedMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> reportDenied(denied))
                    .show();
        } else {
            reportDenied(denied);
        }
    }

    private void reportDenied(List<String> denied) {
        finish();
        if (listener != null) {
            listener.onPermissionDenied(denied);
        }
    }
}
