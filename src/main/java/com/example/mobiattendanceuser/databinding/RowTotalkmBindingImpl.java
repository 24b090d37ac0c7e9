/*
 * Fills the row_totalkm text views from a DataTKM object. setTkmObj stores the object, sets dirty
 * flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2. When the rebind runs,
 * executeBindings takes and clears the flags under the object's lock. If either flag is set, it
 * reads the office name, kilometres and start and end location names and writes them into five
 * text views. mapBindings first gathers the layout's views into a seven-slot array, from which the
 * constructor takes every view it needs.
 */
package com.example.mobiattendanceuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.mobiattendanceuser.R;

public class RowTotalkmBindingImpl extends RowTotalkmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvDate is mapped by id to slot 6; the other slots are filled by mapBindings from the
        // views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RowTotalkmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 must cover the highest index the constructor reads, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowTotalkmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is tvDate, 3 tvEndLocation, 5 tvKm and 2 tvStartLocation. The 0 passed as the
        // local field count means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried for mapping now that the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvEndLocation.setTag(null);
        this.tvKm.setTag(null);
        this.tvStartLocation.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the views even if setTkmObj is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The lone 0x2 flag falls inside the 0x3 mask in
                // executeBindings, so the next pass rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a write is pending. The field starts as all ones, and the
            // constructor's invalidateAll replaces that with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id this binding uses for tkmObj, the same id sent with notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (11 == variableId) {
            setTkmObj((com.miverix.kotlinmvvm.model.DataTKM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTkmObj(@Nullable com.miverix.kotlinmvvm.model.DataTKM TkmObj) {
        // The object is stored before the flag is set, so the pass that the flag triggers reads
        // the new value.
        this.mTkmObj = TkmObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step. Any setTkmObj that arrives while
            // the views are being written marks them dirty again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miverix.kotlinmvvm.model.DataTKM tkmObj = mTkmObj;
        java.lang.String officeName = null;
        java.lang.String stringValueOfTkmObjKilometersInStringqValueOfKm = null;
        java.lang.String endlocationname = null;
        java.lang.String tkmObjKilometersInStringqValueOfKm = null;
        java.lang.String startlocationname = null;

        if ((dirtyFlags & 0x3L) != 0) {
        
            // With a null tkmObj, every string stays null and the distance line reads "Distance in
            // Kilometres as per Google Map: null", because Java concatenation prints null. With
            // kilometers "12.5", mboundView4 shows that prefix followed by 12.5, while tvKm shows
            // just "12.5".
            if (tkmObj != null) {
                // read tkmObj.kilometers
                tkmObjKilometersInStringqValueOfKm = tkmObj.getKilometers();
                // read tkmObj.endlocationname
                endlocationname = tkmObj.getEndlocationname();
                // read tkmObj.officeName
                officeName = tkmObj.getOfficeName();
                // read tkmObj.startlocationname
                startlocationname = tkmObj.getStartlocationname();
            }


            // read ("Distance in Kilometres as per Google Map: ") + (tkmObj.kilometers)
            stringValueOfTkmObjKilometersInStringqValueOfKm = ("Distance in Kilometres as per Google Map: ") + (tkmObjKilometersInStringqValueOfKm);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 receives the office name. The same 0x3 test guards the writes, so a pass
            // with no flags set leaves the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, officeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfTkmObjKilometersInStringqValueOfKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndLocation, endlocationname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKm, tkmObjKilometersInStringqValueOfKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartLocation, startlocationname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tkmObj
        flag 1 (0x2L): null
    flag mapping end*/
}
