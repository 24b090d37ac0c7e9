/*
 * Registers a face for the staff member named in the intent, then punches that person in or out
 * with the same picture. onCreate reads the "key" and "selectedUserId" extras and opens the camera
 * only on a fresh start, so a recreated screen does not reopen it. Tapping the instruction text
 * takes the picture again. onPicture shows a dialog with the picture and a name field. Its confirm
 * button stores the picture's embedding through DBHelper under that name and user id, then
 * facerecognition_only_others.deliver sends or returns the picture and closes the screen.
 */
package com.example.mobiattendanceuser;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mobiattendanceuser.databinding.RegisterFaceDialogueBinding;
import com.example.mobiattendanceuser.miverix.Face_Recognition.FaceClassifier;
import com.example.mobiattendanceuser.miverix.Face_Recognition.FaceEmbeddingModel;
import com.example.mobiattendanceuser.miverix.db.DBHelper;

/**
 * Registers the face of the staff member chosen in OthersAttendance (the extra "selectedUserId"),
 * locally and on the server, and punches them in ("start") or out ("end", the extra "key") with
 * the same picture.
 */
public class facerecognition_others extends AppCompatActivity {

    private String key;
    private String selectedUserId;
    private final FaceClassifier faceClassifier = new FaceEmbeddingModel();
    /**
     * The launcher is registered as a field so that registration happens before the activity is
     * started, which the result API requires.
     */
    private final ActivityResultLauncher<Void> takePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::onPicture);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition);
        key = getIntent().getStringExtra("key");
        selectedUserId = getIntent().getStringExtra("selectedUserId");
        TextView instruction = findViewById(R.id.instructionTextView);
        instruction.setText("Tap here to take a picture of the face to register");
        instruction.setOnClickListener(v -> takePicture.launch(null));
        // The camera opens only on first creation; after recreation the user taps the instruction
        // text instead.
        if (savedInstanceState == null) {
            takePicture.launch(null);
        }
    }

    private void onPicture(Bitmap bitmap) {
        // The preview contract gives null when the user leaves the camera without a picture;
        // nothing happens, and a tap retries.
        if (bitmap == null) {
            return;
        }
        RegisterFaceDialogueBinding dialogue = RegisterFaceDialogueBinding.inflate(getLayoutInflater());
        dialogue.dlgTitle.setText("Register this face");
        dialogue.dlgImage.setImageBitmap(bitmap);
        dialogue.dlgInput.setHint("Name");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogue.getRoot()).create();
        dialogue.button2.setOnClickListener(v -> {
            // No face is ever registered with this classifier, so only the embedding (getExtra) of
            // the result is used, not its title.
            float[][] embedding = faceClassifier.recognizeImage(bitmap).getExtra();
            // The typed name is stored as entered, so an empty field stores an empty name for
            // selectedUserId.
            new DBHelper(this).insertFace(this, dialogue.dlgInput.getText().toString(), selectedUserId, embedding);
            dialog.dismiss();
            // "register" is passed as caseforface so that a waiting caller can tell a registration
            // from a recognition.
            facerecognition_only_others.deliver(this, key, bitmap, "register");
        });
        dialog.show();
    }
}
