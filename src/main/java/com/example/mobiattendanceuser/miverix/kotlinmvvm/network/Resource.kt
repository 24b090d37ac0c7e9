/*
 * States a request result can be in, with Failure separating network errors from HTTP errors that
 * carry a status code and error body.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.network

import okhttp3.ResponseBody


sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(
            val isNetworkError: Boolean,
            val errorCode: Int?,
            val errorBody: ResponseBody?
    ) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
    object Nodata : Resource<Nothing>()
    object default_: Resource<Nothing>()

}
