/*
 * Shows the details of one circular notice passed in through intent extras, and lets the user open
 * its document or close the screen. onCreate inflates the layout, fills three labels from the
 * extras, then registers the activity as the click listener for both buttons. The View button
 * builds a URL from the same launching intent and hands it to DocumentBrowser.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular_notice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.databinding.ActivityCircularNotificationBinding
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser
import com.example.mobiattendanceuser.miverix.util.Appconstant

class CircularNotification : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityCircularNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircularNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setLable()

        setbuttonOnClick()



    }

    private fun setbuttonOnClick() {
        binding.btnView.setOnClickListener(this)
        binding.btnclose.setOnClickListener(this)
    }

    private fun setLable() {
        // A missing extra is appended as the text null, since getStringExtra returns null.
        binding.tvName.setText("Name : " + getIntent().getStringExtra("name"))
        binding.tvNumber.setText("Number : " + getIntent().getStringExtra("to"))
        binding.tvSubject.setText("Subject : " + getIntent().getStringExtra("from"))
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when(v?.id){
            R.id.btnView->{
                val pdfIntent = Intent(this, DocumentBrowser::class.java)
                pdfIntent.putExtra("URL", Appconstant.baseURL + getIntent().getStringExtra("daycount"))
                startActivity(pdfIntent)
            }
            R.id.btnclose->{
                finish()
            }
        }
    }
}
