/*
 * Hilt bindings in the singleton component: one RemoteDataSource builds one ApiCall with the
 * application context, and WebRepository and InternalStorage are built around those on request.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.di

import android.content.Context

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.RemoteDataSource
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule{

    @Provides
    @Singleton
    fun provideRemoteDataSource() = RemoteDataSource()

    /**
     * Singleton, so the Retrofit setup in buildApi runs once per process.
     */
    @Provides
    @Singleton
    fun provideAuthApi(remoteDataSource: RemoteDataSource,
                       @ApplicationContext context: Context
    ) =
            remoteDataSource.buildApi(ApiCall::class.java,context)

    /**
     * Unscoped, so each injection site gets its own WebRepository, all sharing the one ApiCall.
     */
    @Provides
    fun provideAuthRepository(aoicall: ApiCall) = WebRepository(aoicall)

    @Provides
    fun provideInternalStorage(@ApplicationContext context: Context) = InternalStorage(context)


}
