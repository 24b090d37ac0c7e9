package com.example.mobiattendanceuser.miverix.activity.test

import android.view.View
import androidx.databinding.BindingAdapter

/** Binding adapter: a click on the view runs the bound function; null removes the listener. */
@BindingAdapter("onClick")
fun onClick(view: View, action: (() -> Unit)?) {
    view.setOnClickListener(if (action == null) null else View.OnClickListener { action() })
}
