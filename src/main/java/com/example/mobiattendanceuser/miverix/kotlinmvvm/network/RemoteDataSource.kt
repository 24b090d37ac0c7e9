package com.example.mobiattendanceuser.miverix.kotlinmvvm.network

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.example.mobiattendanceuser.miverix.util.Appconstant

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RemoteDataSource {

    // Build API into the retrofit instance
    fun <Api> buildApi(
        api: Class<Api>,
        context: Context
    ) : Api{
        // Each call builds a new Retrofit. Relative paths in ApiCall resolve against
        // Appconstant.baseURL, which must end in "/" or Retrofit throws.
        return Retrofit.Builder()
            .baseUrl(
                Appconstant.baseURL
            )
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit gives them on a device; off Dalvik (the
            // Robolectric host) its default runs them on OkHttp's thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(api)
    }

    companion object{

        private val BASE_URL = Appconstant.baseURL

    }
}
