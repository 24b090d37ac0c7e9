/*
 * Data binding adapters that fill RecyclerViews with letter-head or pending lists and put server
 * dates into TextViews. For a non-empty list they set a vertical LinearLayoutManager if the view
 * has none, build the adapter on the first binding, and on later bindings pass the new list to the
 * attached adapter's updateDataList. Each adapter they create is also stored in a top-level
 * variable that every bound view shares.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.databingadapter

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LeterHeadAapter
import com.example.mobiattendanceuser.miverix.util.Appconstant
import com.miverix.kotlinmvvm.adapter.PendingleaveAdapter
import com.miverix.kotlinmvvm.model.DataPending

/**
 * Holds the adapter from the latest binding that found no adapter on its view; as a lateinit,
 * reading it before any such binding throws.
 */
lateinit var letterAdapter: LeterHeadAapter
lateinit var pendingAdapter: PendingleaveAdapter

@BindingAdapter("bindLettrList")
fun bindRecyclerviewList(
        view: RecyclerView,
        pagingList: List<LetterHeadData>?) {

    // A null or empty list makes no adapter; an adapter already shown is emptied.
    if (!pagingList.isNullOrEmpty()) {

        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }

        // If the attached adapter is of another type, the safe cast yields null and the update is
        // skipped.
        if (view.adapter == null) {
            letterAdapter = LeterHeadAapter(view.context, pagingList.toMutableList())
            view.adapter = letterAdapter
        } else {
            (view.adapter as? LeterHeadAapter)?.updateDataList(pagingList)
        }
    } else {
        (view.adapter as? LeterHeadAapter)?.updateDataList(emptyList())
    }
}

@BindingAdapter("bindPendingList")
fun bindPendingRecyclerviewList(
        view: RecyclerView,
        pendingList: List<DataPending>?) {

    // Same flow as the letter list: null or empty empties an attached PendingleaveAdapter but
    // never creates one.
    if (!pendingList.isNullOrEmpty()) {

        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }

        if (view.adapter == null) {
            pendingAdapter = PendingleaveAdapter(view.context, pendingList.toMutableList())
            view.adapter = pendingAdapter
        } else {
            (view.adapter as? PendingleaveAdapter)?.updateDataList(pendingList)
        }
    } else {
        (view.adapter as? PendingleaveAdapter)?.updateDataList(emptyList())
    }
}

/**
 * The raw string, null included, goes straight to Appconstant.changeDate; bindServerDateTime
 * differs only in calling changeDate1.
 */
@BindingAdapter("bindServerDate")
fun bindServerDate(textView: TextView, date: String?) {
        textView.text = Appconstant.changeDate(date)
}

@BindingAdapter("bindServerDateTime")
fun bindServerDateTime(textView: TextView, date: String?) {
    textView.text = Appconstant.changeDate1(date)
}
