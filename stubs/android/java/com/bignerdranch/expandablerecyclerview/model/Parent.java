// Stand-in for the bignerdranch expandable-recyclerview library
// (com.bignerdranch.expandablerecyclerview), whose served build is on the old support library:
// own code written from this app's calls, on androidx RecyclerView.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/** A group row of an ExpandableRecyclerAdapter and the child rows that it shows when expanded. */
public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
