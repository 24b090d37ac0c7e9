// Stand-in for the bignerdranch expandable-recyclerview library
// (com.bignerdranch.expandablerecyclerview), whose served build is on the old support library:
// own code written from this app's calls, on androidx RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one group row; a tap on it expands or collapses the group. Subclasses may override
 * setExpanded (the state being shown) and onExpansionToggled (told the state before the tap).
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean expanded;
    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (adapter == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            boolean wasExpanded = isExpanded();
            onExpansionToggled(wasExpanded);
            setExpanded(!wasExpanded);
            adapter.toggle(position);
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void onExpansionToggled(boolean expanded) {
    }
}
