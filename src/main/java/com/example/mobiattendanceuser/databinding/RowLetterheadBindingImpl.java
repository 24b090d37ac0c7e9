/*
 * Shows one letterhead entry in a card: the item's title as plain text and its creadon value
 * through bindServerDate. A tap anywhere on the card is sent to IetterHead.onLetterClick with the
 * current item. setListenr and setLetterItem store a value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and rewrites the texts when bit 0x2 or
 * 0x4 is set. The card's click listener is attached on the full-invalidation pass and reads both
 * variables only when tapped.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowLetterheadBindingImpl extends RowLetterheadBinding implements com.example.mobiattendanceuser.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Built with source id 1. The click handler never looks at the id, because the card is its
     * only click source.
     */
    private final android.view.View.OnClickListener mCallback3;

    public RowLetterheadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the mapped view array: the root card at index 0 and the two text
        // views at indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowLetterheadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.example.mobiattendanceuser.generated.callback.OnClickListener(this, 1);
        // Full invalidation at the end of construction makes the first pass attach the card
        // listener and set both texts. The texts stay null until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 check and the 0x6 check, so one bit covers the listener
                // and the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags are checked. There are no included layouts whose bindings
            // could also be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 matches notifyPropertyChanged in setListenr and id 4 the one in setLetterItem. Any
        // other id returns false and changes nothing.
        if (5 == variableId) {
            setListenr((com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.IetterHead) variable);
        }
        else if (4 == variableId) {
            setLetterItem((com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListenr(@Nullable com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.IetterHead Listenr) {
        this.mListenr = Listenr;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x1, so a new listener redraws nothing. The
            // click handler reads mListenr at tap time, so the change still applies.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLetterItem(@Nullable com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData LetterItem) {
        this.mLetterItem = LetterItem;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rereads the item and rewrites both
            // text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared inside the lock. A setter running during the update
            // therefore marks work for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.IetterHead listenr = mListenr;
        com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData letterItem = mLetterItem;
        java.lang.String letterItemCreadon = null;
        java.lang.String letterItemTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves both strings null, which clears both text views.
                if (letterItem != null) {
                    // read letterItem.creadon
                    letterItemCreadon = letterItem.getCreadon();
                    // read letterItem.title
                    letterItemTitle = letterItem.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on mboundView0, the root card, not on a child view, so the whole
            // row responds to taps.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The creadon value goes to tvDate through bindServerDate, while the title is set as
            // plain text.
            com.example.mobiattendanceuser.miverix.kotlinmvvm.databingadapter.RecyclerviewBindingKt.bindServerDate(this.tvDate, letterItemCreadon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, letterItemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listenr != null
        boolean listenrJavaLangObjectNull = false;
        // listenr
        com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.IetterHead listenr = mListenr;
        // letterItem
        com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData letterItem = mLetterItem;



        // With no listener the tap is dropped. letterItem is passed exactly as stored, even when
        // null.
        listenrJavaLangObjectNull = (listenr) != (null);
        if (listenrJavaLangObjectNull) {




            listenr.onLetterClick(letterItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listenr
        flag 1 (0x2L): letterItem
        flag 2 (0x4L): null
    flag mapping end*/
}
