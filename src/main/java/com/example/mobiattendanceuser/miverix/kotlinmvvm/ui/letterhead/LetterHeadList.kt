/*
 * Lists either the sent or the received letter heads for the stored user, and opens the PDF of a
 * tapped letter. onCreate sets an empty list on the binding and asks the view model for one of the
 * two lists. It then collects the view model's response flow: it shows a toast for no data, for
 * failure or for a non-success status, and pushes the users list into the binding on success. Row
 * taps arrive through onLetterClick, which hands the letter's pdf path to DocumentBrowser.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.mobiattendanceuser.databinding.ActivityLetterHeadListBinding
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LetterHeadList() : Hilt_LetterHeadList(), IetterHead {

    lateinit var binding: ActivityLetterHeadListBinding
    private val viewmodel : LetterHeadViewmodel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivityLetterHeadListBinding.inflate(layoutInflater)
        // An empty list is set before any response arrives, so the layout starts with no rows
        // rather than with no list.
        binding.setLertterList(emptyList())
        setContentView(binding.root)
         // The sent list is loaded only when TYPE is exactly "SEND". A missing or different TYPE
         // loads received letters, because == on a null String is false.
         if(intent.getStringExtra("TYPE") == "SEND"){

             val id = InternalStorage.getmInstance(this).userId
             viewmodel.getSentLetterList(id)
         }
        else{
             val id = InternalStorage.getmInstance(this).userId
             viewmodel.getRecivedLetter(id)
         }


        // The collection runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch() {

            viewmodel.getLetterHeadResponse.collect {

                when (it) {

                    is com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource.Loading -> {

                    }

                    is com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource.Nodata -> {
                        Toast.makeText(this@LetterHeadList, "No data available", Toast.LENGTH_SHORT).show()
                    }

                    is com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource.Failure -> {
                        Toast.makeText(this@LetterHeadList, "Failed to load data", Toast.LENGTH_SHORT).show()
                    }
                    is com.example.mobiattendanceuser.miverix.kotlinmvvm.network.Resource.Success -> {
                        // The status check is case sensitive, so a Success resource with any other
                        // status counts as no records.
                        if (it.value.status.equals("success")){
                            val dataAdapter=it.value.users
                            binding.setLertterList(dataAdapter)
                        }
                        else{
                            Toast.makeText(this@LetterHeadList, "No Records Found", Toast.LENGTH_SHORT).show()

                        }

                    }
                    else -> {}
                }



            }
        }
    }

    /**
     * Called from row bindings through the IetterHead listener. The pdf path is passed as it is,
     * and unlike in CircularNotification no base URL is prefixed.
     */
    override fun onLetterClick(letter: LetterHeadData) {
        val pdfIntent = Intent(this, DocumentBrowser::class.java)
        pdfIntent.putExtra("URL", letter.pdfpath)
        startActivity(pdfIntent)
    }
}
