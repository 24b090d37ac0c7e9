/*
 * Concrete data binding for the letter-head list screen: it holds a letter list and a RecyclerView
 * and pushes the list into the view when it changes. The list setter records the change as a bit
 * in mDirtyFlags and schedules a rebind. executeBindings later takes and clears the bits under the
 * object's lock and calls the RecyclerView binding adapter only when the list bit or the
 * invalidate-all bit 0x4 is set. Construction maps the two views, sets 0x4 and requests the first
 * pass.
 */
package com.example.mobiattendanceuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.databingadapter.RecyclerviewBindingKt;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LeterHeadAapter;

import java.util.List;

public class ActivityLetterHeadListBindingImpl extends ActivityLetterHeadListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLetterHeadListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the tree: index 0 is the root LinearLayout and index
        // 1 the RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLetterHeadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLetter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing pending bits with 0x4, which executeBindings
                // treats like a list change.
                mDirtyFlags = 0x4L;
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
        // Variable ID 3 routes to the list setter and 2 to the adapter setter; any other ID
        // returns false to tell the caller this binding has no such variable.
        if (3 == variableId) {
            setLertterList((List<LetterHeadData>) variable);
        }
        else if (2 == variableId) {
            setLAdapter((LeterHeadAapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLertterList(@Nullable List<LetterHeadData> LertterList) {
        this.mLertterList = LertterList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After bit 0x1 is marked, observers of property 3 are told and a rebind is scheduled, so
        // the list reaches the RecyclerView on the next pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLAdapter(@Nullable LeterHeadAapter LAdapter) {
        this.mLAdapter = LAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable objects are
        // registered and there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a bit set by a setter during this pass is
        // kept for the next one instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<LetterHeadData> mLertterList = this.mLertterList;
        // 0x5 is list bit 0x1 plus invalidate bit 0x4. Example: after setLertterList the flags are
        // 0x1, and 0x1 & 0x5 = 0x1, so the list is bound; flags of only 0x2 give 0 and skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            RecyclerviewBindingKt.bindRecyclerviewList(this.rvLetter, mLertterList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LertterList
        flag 1 (0x2L): LAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
