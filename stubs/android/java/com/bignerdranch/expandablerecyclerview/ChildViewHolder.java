// Stand-in for the bignerdranch expandable-recyclerview library
// (com.bignerdranch.expandablerecyclerview), whose served build is on the old support library:
// own code written from this app's calls, on androidx RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one child row. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
