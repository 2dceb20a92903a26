package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.belvelor.love09.BR;

/**
 * The binding DataBinderMapperImpl makes for layout/activity_head_icon_list: executeBindings hands
 * the onClickListener to the title bar.
 */
public class ActivityHeadIconListBindingImpl extends ActivityHeadIconListBinding {
    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public ActivityHeadIconListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setContainedBinding(include);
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
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        return include.hasPendingBindings();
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
        include.setOnClickListener(mOnClickListener);
        executeBindingsOn(include);
    }
}
