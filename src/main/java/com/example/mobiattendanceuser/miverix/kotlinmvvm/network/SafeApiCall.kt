/*
 * Runs any API call on the IO dispatcher and returns its outcome as a Resource instead of letting
 * it throw.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

interface SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            }catch (e : Throwable){
                // An HTTP status error keeps its code and unread error body; any other throwable
                // becomes a network failure with neither.
                when(e){
                    is HttpException -> {
                        Resource.Failure(
                                false,
                                e.code(),
                                e.response()?.errorBody()
                        )
                    }
                    else -> {
                        Resource.Failure(true,null,null)
                    }
                }
            }
        }
    }
}
