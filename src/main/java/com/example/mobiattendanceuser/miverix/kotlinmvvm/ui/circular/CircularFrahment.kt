/*
 * Screen fragment that inflates its layout through view binding and obtains
 * CircularFrahmentViewModel from this fragment's ViewModelStore, so the same instance survives
 * view recreation.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.mobiattendanceuser.databinding.CircularFrahmentFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/** The circular screen's fragment, with its view model. */
@AndroidEntryPoint
class CircularFrahment : Hilt_CircularFrahment() {

    private lateinit var viewModel: CircularFrahmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[CircularFrahmentViewModel::class.java]
        // Passing false leaves attaching the root to the fragment manager; returning the root
        // makes it the fragment's view.
        return CircularFrahmentFragmentBinding.inflate(inflater, container, false).root
    }
}
