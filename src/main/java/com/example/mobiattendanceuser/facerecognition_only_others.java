package com.example.mobiattendanceuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mobiattendanceuser.miverix.Face_Recognition.FaceClassifier;
import com.example.mobiattendanceuser.miverix.Face_Recognition.FaceEmbeddingModel;
import com.example.mobiattendanceuser.miverix.db.DBHelper;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.OthersAttendance;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Punches the staff member chosen in OthersAttendance in ("start") or out ("end", the extra "key")
 * once a picture matches a face registered for them (the extra "selectedUserId").
 */
public class facerecognition_only_others extends AppCompatActivity {

    private String key;
    private String selectedUserId;
    private DBHelper dbHelper;
    private final FaceClassifier faceClassifier = new FaceEmbeddingModel();
    private final ActivityResultLauncher<Void> takePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onPicture);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition_only);
        key = getIntent().getStringExtra("key");
        selectedUserId = getIntent().getStringExtra("selectedUserId");
        dbHelper = new DBHelper(this);
        // The server's list replaces the local faces when it arrives.
        dbHelper.syncFacesWithServer(this);
        TextView instruction = findViewById(R.id.instructionTextView);
        instruction.setText("Tap here to take a picture of the face");
        instruction.setOnClickListener(v -> takePicture.launch(null));
        if (savedInstanceState == null) {
            takePicture.launch(null);
        }
    }

    private void onPicture(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        for (FaceClassifier.Recognition face : dbHelper.getAllFaces().values()) {
            if (TextUtils.equals(face.getUserid(), selectedUserId)) {
                faceClassifier.register(face.getTitle(), face);
            }
        }
        if (faceClassifier.recognizeImage(bitmap).getTitle() == null) {
            Toast.makeText(this, "Face not recognised, tap to try again", Toast.LENGTH_SHORT).show();
            return;
        }
        deliver(this, key, bitmap, "recognised");
    }

    /**
     * Hands the picture on as OthersAttendance sends a selfie: name is its file name and image its
     * JPEG in Base64, with mytype the key the screen was given. A caller waiting for a result gets
     * them as one; a screen started without one sends the punch through OthersAttendance itself.
     */
    static void deliver(Activity screen, String key, Bitmap bitmap, String caseForFace) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        String image = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        if (screen.getCallingActivity() == null) {
            OthersAttendance attendance = OthersAttendance.AttendanceManager.getInstance();
            if (attendance != null) {
                attendance.sendOtherAttendanceWithFacerecognition(key, name, image);
            }
        } else {
            screen.setResult(RESULT_OK, new Intent().putExtra("name", name).putExtra("image", image)
                    .putExtra("mytype", key).putExtra("caseforface", caseForFace));
        }
        screen.finish();
    }
}
