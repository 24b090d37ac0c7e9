// Stand-in for the bignerdranch expandable-recyclerview library
// (com.bignerdranch.expandablerecyclerview), whose served build is on the old support library:
// own code written from this app's calls, on androidx RecyclerView.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Shows each parent of the given list as a row, followed by its children while it is expanded.
 * The list is read live, so later changes to it show after a notify or a new attach.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    /**
     * The list is kept by reference and walked on every count, type lookup and bind, so a plain
     * notifyDataSetChanged shows edits to it; the library instead flattens the list once in its
     * constructor and needs its own parent-notify calls to see changes.
     */
    private final List<P> parentList;
    private final Set<P> expanded = Collections.newSetFromMap(new IdentityHashMap<>());
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        for (P parent : parentList) {
            if (parent.isInitiallyExpanded()) {
                expanded.add(parent);
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public int getParentViewType(int parentPosition) {
        return 0;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return 1;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == 0;
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    public void expandAllParents() {
        expanded.addAll(parentList);
        notifyDataSetChanged();
    }

    /** Returns {parent index, child index}, the child index being -1 for the parent's own row. */
    private int[] locate(int flatPosition) {
        int row = 0;
        for (int p = 0; p < parentList.size(); p++) {
            if (row == flatPosition) {
                return new int[]{p, -1};
            }
            row++;
            P parent = parentList.get(p);
            if (expanded.contains(parent)) {
                int children = parent.getChildList().size();
                if (flatPosition < row + children) {
                    return new int[]{p, flatPosition - row};
                }
                row += children;
            }
        }
        throw new IndexOutOfBoundsException("No row " + flatPosition);
    }

    void toggle(int flatPosition) {
        int parentPosition = locate(flatPosition)[0];
        P parent = parentList.get(parentPosition);
        int children = parent.getChildList().size();
        if (expanded.remove(parent)) {
            notifyItemRangeRemoved(flatPosition + 1, children);
            if (expandCollapseListener != null) {
                expandCollapseListener.onParentCollapsed(parentPosition);
            }
        } else {
            expanded.add(parent);
            notifyItemRangeInserted(flatPosition + 1, children);
            if (expandCollapseListener != null) {
                expandCollapseListener.onParentExpanded(parentPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (P parent : parentList) {
            count++;
            if (expanded.contains(parent)) {
                count += parent.getChildList().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getParentViewType(at[0]) : getChildViewType(at[0], at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isParentViewType(viewType)) {
            PVH holder = onCreateParentViewHolder(parent, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        P parent = parentList.get(at[0]);
        if (at[1] < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(expanded.contains(parent));
            onBindParentViewHolder(parentHolder, at[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], parent.getChildList().get(at[1]));
        }
    }
}
