package com.example.mobiattendanceuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.PagingData;

import java.util.List;

/**
 * Written by hand in the shape of the committed Impl classes (the data-binding compiler can't run
 * here). Slot 0 is the root and slot 1 rvTesting; the layout binds no expression to pList, so a new
 * pList is stored and announced, and nothing else changes.
 */
public class ActivityExampleBindingImpl extends ActivityExampleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityExampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityExampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.rvTesting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setPList((List<PagingData>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPList(@Nullable List<PagingData> PList) {
        this.mPList = PList;
        notifyPropertyChanged(7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
