/*
 * Implements the pending-leave binding. It maps the layout's two views, tracks pending work in a
 * bit field of dirty flags, and pushes the DataPending list into the RecyclerView through
 * bindPendingRecyclerviewList. setPendingList and invalidateAll set flags and request a rebind.
 * executeBindings later takes and clears the flags under the lock and binds the list when either
 * flag is set.
 */
package com.example.mobiattendanceuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPendingLeaveBindingImpl extends ActivityPendingLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts and no extra id-only views, so mapBindings fills only the
        // two tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPendingLeaveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the root LinearLayout, slot 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPendingLeaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rvLetter.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the first executeBindings sees 0x2 and binds the
        // list even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate-all flag. A pending 0x1 is
                // dropped, but the 0x3 mask in executeBindings still covers the list.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the pendingList variable
        if (8 == variableId) {
            // A value that is not a List throws ClassCastException here; the element type is not
            // checked.
            setPendingList((java.util.List<com.miverix.kotlinmvvm.model.DataPending>) variable);
        }
        else {
            // false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPendingList(@Nullable java.util.List<com.miverix.kotlinmvvm.model.DataPending> PendingList) {
        this.mPendingList = PendingList;
        synchronized(this) {
            // ORing keeps any invalidate-all flag that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a set made during binding raises
            // a fresh flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.List<com.miverix.kotlinmvvm.model.DataPending> pendingList = mPendingList;
        // Example: after setPendingList dirtyFlags is 0x1, and after invalidateAll it is 0x2.
        // Either value masked with 0x3 is nonzero, so the list is rebound; 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.mobiattendanceuser.miverix.kotlinmvvm.databingadapter.RecyclerviewBindingKt.bindPendingRecyclerviewList(this.rvLetter, pendingList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pendingList
        flag 1 (0x2L): null
    flag mapping end*/
}
