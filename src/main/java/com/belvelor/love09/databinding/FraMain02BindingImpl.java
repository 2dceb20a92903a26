package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.belvelor.love09.BR;

/** The binding DataBinderMapperImpl makes for layout/fra_main_02 (it binds no variable). */
public class FraMain02BindingImpl extends FraMain02Binding {
    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public FraMain02BindingImpl(DataBindingComponent bindingComponent, View root) {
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
    }
}
