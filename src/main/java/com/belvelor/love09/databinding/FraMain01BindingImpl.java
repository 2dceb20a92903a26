package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.belvelor.love09.BR;
import com.gyxy.lhqhszs.R;

/**
 * The binding DataBinderMapperImpl makes for layout/fra_main_01: executeBindings hands the
 * onClickListener to the views in CLICKABLE.
 */
public class FraMain01BindingImpl extends FraMain01Binding {
    private static final int[] CLICKABLE = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04, R.id.tv_05};

    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public FraMain01BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.onClickListener);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        for (int id : CLICKABLE) {
            getRoot().findViewById(id).setOnClickListener(mOnClickListener);
        }
    }
}
