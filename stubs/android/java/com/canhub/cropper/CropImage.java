// Stand-in for the CanHub image cropper (com.canhub.cropper): the served versions
// (com.vanniktech:android-image-cropper 4.5.0 to 4.7.0) lack these members. Own code written from
// this app's calls, which only read a crop result.
package com.canhub.cropper;

import android.content.Intent;
import android.net.Uri;

/** The request code of a crop and the reading of its result Intent. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /** Null when there is no result Intent. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT));
    }

    public static class ActivityResult {
        private final Uri uriContent;

        public ActivityResult(Uri uriContent) {
            this.uriContent = uriContent;
        }

        /** The cropped image, or null when the crop gave none. */
        public Uri getUriContent() {
            return uriContent;
        }
    }
}
