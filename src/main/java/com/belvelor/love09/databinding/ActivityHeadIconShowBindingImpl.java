package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.belvelor.love09.BR;
import com.gyxy.lhqhszs.R;

/**
 * The binding DataBinderMapperImpl makes for layout/activity_head_icon_show: executeBindings hands
 * the onClickListener to the views in CLICKABLE and the title bar.
 */
public class ActivityHeadIconShowBindingImpl extends ActivityHeadIconShowBinding {
    private static final int[] CLICKABLE = {R.id.iv_down, R.id.iv_share};

    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    public ActivityHeadIconShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setContainedBinding(included);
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
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        return included.hasPendingBindings();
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
        included.setOnClickListener(mOnClickListener);
        executeBindingsOn(included);
    }
}
