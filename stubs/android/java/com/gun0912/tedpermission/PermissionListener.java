// Stand-in for the TedPermission library (com.gun0912.tedpermission), whose served versions have
// another API: own code written from this app's calls.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
