/*
 * Binds one pending-approval row. It copies a DataPending's end date, type, start date and full
 * name into four text views, hides the leave layout when the type is null, and sends taps on the
 * two buttons to a PNlistmer. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears mDirtyFlags under the lock and updates only the
 * views the bits call for. The button listeners are attached on the full-invalidation pass and
 * read the current object and listener at the moment of the tap.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowApproveDisapproveBindingImpl extends RowApproveDisapproveBinding implements com.example.mobiattendanceuser.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both callbacks use this object as their Listener and differ only by source id, 1 for
     * mCallback1 and 2 for mCallback2. _internalCallbackOnClick switches on that id to tell the
     * approve button from the disapprove button.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public RowApproveDisapproveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array that mapBindings fills from the root. The private
        // constructor reads indices 0 through 7 from it, so the count and those indices must stay
        // in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowApproveDisapproveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. With none tracked, onFieldChange has
        // nothing to react to. Each cast must match the view type at that index of the mapped
        // array.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAprove.setTag(null);
        this.btndisApprove.setTag(null);
        this.layLeave.setTag(null);
        // Index 0 is the row's root LinearLayout. It has no public field and is kept here only so
        // its tag can be reset.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvLeaveType.setTag(null);
        this.tvName.setTag(null);
        this.tvStartDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.mobiattendanceuser.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.mobiattendanceuser.generated.callback.OnClickListener(this, 2);
        // Ends construction with a full invalidation, so the first binding pass attaches the click
        // listeners and sets the texts. Those texts are null until setPendingObj is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed. 0x4 alone is enough because it passes
                // both the 0x4 check and the 0x5 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The answer comes only from this binding's own flags. sIncludes is null, so there are
            // no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 matches the notifyPropertyChanged id in setPendingObj and id 10 the one in
        // setPnLisnter. Any other id leaves both variables untouched and returns false, so the
        // caller learns the variable does not belong to this layout.
        if (9 == variableId) {
            setPendingObj((com.miverix.kotlinmvvm.model.DataPending) variable);
        }
        else if (10 == variableId) {
            setPnLisnter((com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPendingObj(@Nullable com.miverix.kotlinmvvm.model.DataPending PendingObj) {
        this.mPendingObj = PendingObj;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rereads every field of the
            // object and redraws all four texts and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPnLisnter(@Nullable com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer PnLisnter) {
        this.mPnLisnter = PnLisnter;
        synchronized(this) {
            // Bit 0x2 is not inside either mask tested in executeBindings, so a new listener
            // redraws nothing. It still takes effect, because the click handler reads mPnLisnter
            // when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the super constructor is 0, so no observable field can
        // change and the method always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setter that runs while views are
            // being updated then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pendingObjEnddate = null;
        com.miverix.kotlinmvvm.model.DataPending pendingObj = mPendingObj;
        java.lang.String pendingObjType = null;
        int pendingObjTypeGoneLayLeaveJavaLangObjectNull = 0;
        com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer pnLisnter = mPnLisnter;
        java.lang.String pendingObjStartdate = null;
        java.lang.String pendingObjFullName = null;

        // Mask 0x5 combines a new pendingObj (0x1) with full invalidation (0x4). A change of only
        // the listener (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null object all four strings stay null. The texts are then cleared and,
                // since the type is null, layLeave becomes GONE.
                if (pendingObj != null) {
                    // read pendingObj.enddate
                    pendingObjEnddate = pendingObj.getEnddate();
                    // read pendingObj.type
                    pendingObjType = pendingObj.getType();
                    // read pendingObj.startdate
                    pendingObjStartdate = pendingObj.getStartdate();
                    // read pendingObj.fullName
                    pendingObjFullName = pendingObj.getFullName();
                }


                // read pendingObj.type == null
                boolean pendingObjTypeJavaLangObjectNull = (pendingObjType) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(pendingObjTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read pendingObj.type == null ? View.GONE : View.VISIBLE
                pendingObjTypeGoneLayLeaveJavaLangObjectNull = ((pendingObjTypeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are set only on the 0x4 pass. The two listener objects never change
            // and look up their data at tap time, so they never need to be attached again.
            this.btnAprove.setOnClickListener(mCallback1);
            this.btndisApprove.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.layLeave.setVisibility(pendingObjTypeGoneLayLeaveJavaLangObjectNull);
            // Both dates go through bindServerDate, while the type and the name are set as plain
            // text.
            com.example.mobiattendanceuser.miverix.kotlinmvvm.databingadapter.RecyclerviewBindingKt.bindServerDate(this.tvEndDate, pendingObjEnddate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaveType, pendingObjType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, pendingObjFullName);
            com.example.mobiattendanceuser.miverix.kotlinmvvm.databingadapter.RecyclerviewBindingKt.bindServerDate(this.tvStartDate, pendingObjStartdate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each callback was built: 1 for the approve button, 2 for
        // the disapprove button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // pendingObj
                com.miverix.kotlinmvvm.model.DataPending pendingObj = mPendingObj;
                // pnLisnter
                com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer pnLisnter = mPnLisnter;
                // pnLisnter != null
                boolean pnLisnterJavaLangObjectNull = false;



                pnLisnterJavaLangObjectNull = (pnLisnter) != (null);
                if (pnLisnterJavaLangObjectNull) {




                    // With no listener set, the tap is ignored. pendingObj is passed exactly as
                    // stored, null included.
                    pnLisnter.onApproveClick(pendingObj);
                }
                break;
            }
            case 2: {
                // pendingObj
                com.miverix.kotlinmvvm.model.DataPending pendingObj = mPendingObj;
                // pnLisnter
                com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer pnLisnter = mPnLisnter;
                // pnLisnter != null
                boolean pnLisnterJavaLangObjectNull = false;



                pnLisnterJavaLangObjectNull = (pnLisnter) != (null);
                if (pnLisnterJavaLangObjectNull) {




                    // Same guard as the approve case. Only the listener method differs.
                    pnLisnter.onDissApproveClick(pendingObj);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pendingObj
        flag 1 (0x2L): pnLisnter
        flag 2 (0x4L): null
        flag 3 (0x8L): pendingObj.type == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): pendingObj.type == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
