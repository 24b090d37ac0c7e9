/*
 * Connects a TestViewmodel to a layout of two text views and a button, and keeps them in step
 * through a bit set of dirty flags. setTst and the change callbacks of the viewmodel's TestD only
 * set bits and ask for a rebind. Later, executeBindings takes and clears the bits under the
 * object's lock, reads the viewmodel's ddt, name and age, and updates only the outputs whose mask
 * matches. Registering ddt under local id 0 sends its property changes to onChangeTstDdt. The
 * button's click action is a cached Function0Impl that points at the current viewmodel.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds one bindable variable, the viewmodel, which is set through setTst or through setVariable
 * with id 12.
 */
public class ActivityTestingctivityBindingImpl extends ActivityTestingctivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Cached wrapper for (Tst)::forgotPasswordClicked
    private com.example.mobiattendanceuser.databinding.ActivityTestingctivityBindingImpl.Function0Impl mTstForgotPasswordClickedKotlinJvmFunctionsFunction0;
    /**
     * Wraps the viewmodel's forgotPasswordClicked as a Kotlin Function0 so the button's click
     * helper can call it. One instance is cached per binding and is pointed at the new viewmodel
     * on each rebind.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel value;

        @Override
        public kotlin.Unit invoke() {
            this.value.forgotPasswordClicked();
            return null;
        }

        /**
         * Returns null for a null viewmodel, so the button receives no action rather than one that
         * would call through a null reference.
         */
        public com.example.mobiattendanceuser.databinding.ActivityTestingctivityBindingImpl.Function0Impl setValue(com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    public ActivityTestingctivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array indexed 0 to 3: root
        // LinearLayout, tvName, tvge, btnAdd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestingctivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the mapped views are cleared, and the root is then tagged with this binding
        // by setRootTag.
        this.btnAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvge.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, even before any
        // viewmodel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone matches every mask used in
                // executeBindings and makes the other bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial all-ones value, means executeBindings has
            // work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled; any other id leaves state untouched and returns false.
        if (12 == variableId) {
            setTst((com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTst(@Nullable com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel Tst) {
        this.mTst = Tst;
        synchronized(this) {
            // Bit 0x2 appears in every output mask (0x12, 0x17, 0x1b), so a new viewmodel
            // refreshes the click action, the name and the age.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot under which executeBindings registers Tst.ddt, so
                // only change events from that object arrive here.
                return onChangeTstDdt((com.example.mobiattendanceuser.miverix.model.TestD) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTstDdt(com.example.mobiattendanceuser.miverix.model.TestD TstDdt, int fieldId) {
        // Field id 0 marks the whole ddt (0x1), id 6 the name bit (0x4) and id 1 the age bit
        // (0x8), as the flag mapping lists. Any other field id returns false, and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TstDdtName = null;
        int TstDdtAge = 0;
        com.example.mobiattendanceuser.miverix.model.TestD TstDdt = null;
        java.lang.String javaLangStringTstDdtAge = null;
        com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel Tst = mTst;
        kotlin.jvm.functions.Function0<kotlin.Unit> TstForgotPasswordClickedKotlinJvmFunctionsFunction0 = null;

        // 0x1f is the union of all five bits. On any change, ddt is read again and re-registered,
        // so the listener follows a replaced ddt object.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (Tst != null) {
                    // read Tst.ddt
                    TstDdt = Tst.getDdt();
                }
            updateRegistration(0, TstDdt);


                // Example: an age change sets only 0x8. Since 0x8 & 0x17 is 0 the name is skipped,
                // and since 0x8 & 0x1b is nonzero the age text is recomputed.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (TstDdt != null) {
                            // read Tst.ddt.name
                            TstDdtName = TstDdt.getName();
                        }
                }
                // With no viewmodel or no ddt, the age stays 0 and tvge shows "0", while the name
                // passed to tvName is null.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (TstDdt != null) {
                            // read Tst.ddt.age
                            TstDdtAge = TstDdt.getAge();
                        }
                        // read Integer.toString(Tst.ddt.age)
                        javaLangStringTstDdtAge = java.lang.Integer.toString(TstDdtAge);
                }
                if ((dirtyFlags & 0x12L) != 0) {

                        // Reuses the cached Function0Impl and creates it on first need. With a
                        // null viewmodel the action stays null.
                        if (Tst != null) {
                            // read (Tst)::forgotPasswordClicked
                            TstForgotPasswordClickedKotlinJvmFunctionsFunction0 = (((mTstForgotPasswordClickedKotlinJvmFunctionsFunction0 == null) ? (mTstForgotPasswordClickedKotlinJvmFunctionsFunction0 = new com.example.mobiattendanceuser.databinding.ActivityTestingctivityBindingImpl.Function0Impl()) : mTstForgotPasswordClickedKotlinJvmFunctionsFunction0).setValue(Tst));
                        }
                }
        }
        // The click action is applied only when the viewmodel bit or the full-refresh bit is set,
        // because name or age changes cannot alter it.
        if ((dirtyFlags & 0x12L) != 0) {

            com.example.mobiattendanceuser.miverix.activity.test.UtxKt.onClick(this.btnAdd, (kotlin.jvm.functions.Function0<kotlin.Unit>)TstForgotPasswordClickedKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, TstDdtName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvge, javaLangStringTstDdtAge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tst.ddt
        flag 1 (0x2L): Tst
        flag 2 (0x4L): Tst.ddt.name
        flag 3 (0x8L): Tst.ddt.age
        flag 4 (0x10L): null
      flag mapping end*/
}
