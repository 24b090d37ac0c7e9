/*
 * Lists the app's feature settings as tappable cards and turns each tap into a launch of the
 * EmployeeList screen. The launch carries a feature code in the TYPE extra and the chosen mode in
 * the SW extra. Most cards first open a single-choice dialog; the letter-head card skips it and
 * sends "off" directly. The position field links the dialog's item listener to its Next button:
 * opening a dialog sets it to 3 as "nothing chosen", tapping an item overwrites it, and Next reads
 * it. If Next is pressed with nothing chosen, a warning appears, and its OK button reopens the
 * same chooser with the same arguments.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.setting

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.example.mobiattendanceuser.R
import com.example.mobiattendanceuser.databinding.ActivitySettingBinding
import com.example.mobiattendanceuser.miverix.activity.EmployeeList
import com.example.mobiattendanceuser.miverix.util.DbService

class SettingActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivitySettingBinding
    /**
     * Assigned once in onCreate before any label or dialog code runs, which the later non-null
     * assertions depend on.
     */
    private var database: DbService? = null
    /**
     * Shared between dialog callbacks. In the on/off dialog, 1 means on, 2 means off and 3 means
     * unset. In the WFH dialog it holds the tapped item index 0 to 2, with 3 meaning unset.
     */
    private var position = 10
    private var bufferposition = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before setTextlable, because every label except the location one is read
        // through this service.
        database = DbService(this)
        setButtonClikck()
        setTextlable()
    }

    private fun setTextlable() {
        binding.tvLocationAuto.text = "Set EVERY 20 MINs LOCATION"
        // Labels are fetched by numeric-string key from DbService, so their wording depends on
        // what the service returns for each key.
        binding.tvNightalaram.text = database!!.getLanguage("393")
        binding.tvMovement.text = database!!.getLanguage("391")
        binding.tvSelfie.text = database!!.getLanguage("392")
        binding.tvWFH.text = database!!.getLanguage("395")
    }

    private fun setButtonClikck() {
        binding.cardAutoLocation.setOnClickListener(this)
        binding.cardBufferTime.setOnClickListener(this)
        binding.cardMovement.setOnClickListener(this)
        binding.cardNightAlaram.setOnClickListener(this)
        binding.cardSelfi.setOnClickListener(this)
        binding.cardWfh.setOnClickListener(this)
        binding.cardLetterHead.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the tap does nothing.
        when (v?.id) {
            R.id.cardAutoLocation->opeChoiceDialog("autolocation", "MiveRix App will start taking location of staff EVERY ONE HOUR automatically (within office hours only). You can Turn The Switch On this option for all staff or for selected staff.")
            R.id.cardMovement->opeChoiceDialog("movement", "MiveRix App records the movement of staff automatically when stuff moves out and back to pre-assigned location of Attendance. This feature also registers the time when staff reaches or exits from other office locations.")
            R.id.cardNightAlaram->opeChoiceDialog("night", "Staff will start getting ALARM every 40 minutes and they will have to tap on a button within 8 seconds. Missed ones can be viewed in MISSED ALARM REPORT. Location and Time gets registered on every alarm.")
            R.id.cardSelfi->opeChoiceDialog("video", "Camera will get started at the time of marking the attendance.\nStaff will have to take the Selfie.\nYou can start using this feature for all staff or for selected staff.")
            R.id.cardWfh->opeChoiceDialogWFH("WFH", "")
            // No chooser here: the employee list opens at once with the mode fixed to "off".
            R.id.cardLetterHead->replaceFragment("LETTER_HEAD", "off")
        }
    }

    /**
     * Builds the on/off chooser with message as its bold title. Passing -1 as the checked item
     * leaves both options unselected when the dialog opens.
     */
    private fun opeChoiceDialog(type: String, message: String) {
        // Resetting here keeps a choice from an earlier dialog from carrying over. If the user
        // presses Next without tapping an item, control falls to the warning branch.
        position = 3
        val arrayAdapter: Array<CharSequence> = arrayOf("Turn The Switch On", "Turn The Switch Off")
        val dialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(arrayAdapter, -1) { dialog: DialogInterface?, of: Int ->
                if (of == 0) {
                    // Item index 0 ("On") maps to 1 and index 1 maps to 2, so 3 is never produced
                    // by a tap.
                    position = 1
                } else {

                    position = 2
                }
            }
            .setPositiveButton("Next") { dialog2: DialogInterface?, of: Int ->
                val args = Bundle()
                if (position == 1) {
                    replaceFragment(type, "on")
                } else if (position == 2) {
                    replaceFragment(type, "off")
                } else {
                    // The chooser has already closed through its positive button. This
                    // non-cancelable alert can only be left through OK, which rebuilds the chooser
                    // from scratch.
                    AlertDialog.Builder(this).setTitle("Alert")
                        .setIcon(R.drawable.ic_warning).setCancelable(false)
                        .setMessage("Please Select Option")
                        .setPositiveButton("OK") { dialog, which ->
                            opeChoiceDialog(type,message)
                            dialog.dismiss()
                        }.show()
                }
            }
            .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(5, 5, 5, 5)
        // A TextView serves as the custom title so a long message can be shown in 16sp bold black
        // text instead of the default title style.
        val textView = TextView(this)
        textView.setPadding(5, 2, 5, 2)
        textView.textSize = 16F
        textView.layoutParams = params
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        textView.text = message
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        dialog.setCustomTitle(textView)
        dialog.show()
    }

    private fun opeChoiceDialogWFH(type: String, message: String) {
        // The three options are language strings, and their indices map in order to everyday,
        // alternateday and cancel.
        position = 3
        val arrayAdapter: Array<CharSequence> = arrayOf(
            database!!.getLanguage("408"),
            database!!.getLanguage("410"),
            database!!.getLanguage("412")
        )
        // The tapped index is stored as is, so tapping the third option sets 2, and Next then
        // sends "cancel".
        val dialog = AlertDialog.Builder(this).setSingleChoiceItems(arrayAdapter, -1) { dialog: DialogInterface?, of: Int ->
            position = of
        }.setPositiveButton("Next") { dialog2: DialogInterface?, of: Int ->
            val args = Bundle()
            if (position == 0) {
                replaceFragment(type, "everyday")
            } else if (position == 1) {
                replaceFragment(type, "alternateday")
            } else if (position == 2) {
                replaceFragment(type, "cancel")
            } else {
                // Same recovery as the on/off dialog, but the alert's title is also a language
                // string.
                AlertDialog.Builder(this)
                    .setTitle(database!!.getLanguage("218"))
                    .setIcon(R.drawable.ic_warning).setCancelable(false)
                    .setMessage("Please Select Option")
                    .setPositiveButton("ok") { dialog, which ->
                        opeChoiceDialogWFH(
                            type,
                            message
                        )
                        dialog.dismiss()
                    }.show()
            }
        }.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.dismiss() }.create()

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(5, 5, 5, 5)
        val textView = TextView(this)
        textView.setPadding(5, 2, 5, 2)
        textView.textSize = 16F
        textView.layoutParams = params
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        // The WFH card passes an empty message, so this title view shows no text.
        textView.text = message
        textView.setTypeface(textView.typeface, Typeface.BOLD)
        dialog.setCustomTitle(textView)
        dialog.show()
    }

    /**
     * Sends type and sw as the TYPE and SW extras to EmployeeList. For example, choosing "On" from
     * the movement card sends TYPE="movement" and SW="on".
     */
    private fun replaceFragment(type: String,sw: String) {
        val intent = Intent(this, EmployeeList::class.java)
        intent.putExtra("TYPE", type)
        intent.putExtra("SW", sw)
        startActivity(intent)
    }

    private fun replaceFragmentWFH(type: String, sw: String) {

    }


}
