package com.example.mobiattendanceuser.miverix.Face_Recognition;

import android.graphics.Bitmap;

/**
 * Turns a face picture into an embedding and names the registered face nearest to it.
 */
public interface FaceClassifier {

    /** Adds a known face, under its name, to those that recognizeImage matches against. */
    void register(String name, Recognition recognition);

    /**
     * Returns the embedding of the face in the bitmap, with the title and user id of the nearest
     * registered face within the model's threshold, or a null title when none is.
     */
    Recognition recognizeImage(Bitmap bitmap);

    /** One face: the person's name (title), their user id and the embedding (extra), 1×N. */
    class Recognition {
        private final String title;
        private final String userid;
        private final float[][] extra;

        public Recognition(String title, String userid, float[][] extra) {
            this.title = title;
            this.userid = userid;
            this.extra = extra;
        }

        public String getTitle() {
            return title;
        }

        public String getUserid() {
            return userid;
        }

        public float[][] getExtra() {
            return extra;
        }
    }
}
