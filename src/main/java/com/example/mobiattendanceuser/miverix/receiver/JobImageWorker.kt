/*
 * WorkManager worker that reads every stored JobImage row from the local database and packs the
 * rows into one JSON object. That object carries userID, orgID and a data array. Each array entry
 * holds the image, name, start time, coordinates, office name and the current time zone. doWork
 * calls getJobImages, which passes the object to sendJobImage only when rows exist.
 */
package com.example.mobiattendanceuser.miverix.receiver

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.example.mobiattendanceuser.miverix.data.DatabaseClient
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.model.JobImage
import com.example.mobiattendanceuser.miverix.util.Appconstant
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JobImageWorker(private val ctx: Context, workerParams: WorkerParameters) :
    Worker(ctx, workerParams) {
    override fun doWork(): Result {

        try {
            getJobImages()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Reports success even after a JSONException, so WorkManager does not retry the work.
        return Result.success()
    }

    @Throws(JSONException::class)
    fun getJobImages() {

        var imageList: List<JobImage> =
            DatabaseClient.getInstance(ctx).appDatabase.taskDao().getJobImagesAll()
        // An empty table builds nothing and sends nothing.
        if (imageList.isNotEmpty()) {
            val job = JSONObject()
            val jArr = JSONArray()
            for (model in imageList) {
                val `object` = JSONObject()
                `object`.put("image", model.image)
                `object`.put("name", model.name)
                `object`.put("starttime", model.starttime)
                `object`.put("latitude", model.latitude)
                `object`.put("longitude", model.longitude)
                `object`.put("officeName", model.officeName)
                // The time zone is the device's at build time, not when the image was taken.
                `object`.put("timezone", Appconstant.getTimeZone())
                jArr.put(`object`)
            }
            // User and organization ids come from InternalStorage, not from the image rows.
            job.put("userID", InternalStorage.getmInstance(ctx).userId)
            job.put("orgID", InternalStorage.getmInstance(ctx).orgID)
            job.put("data", jArr)
            sendJobImage(job)
        }
    }

    private fun sendJobImage(jsonObject: JSONObject) {
    }
}
