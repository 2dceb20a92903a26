package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.belvelor.love09.BR;

/**
 * Base of the bindings of layouts with the onClickListener variable (hand-written in place of the
 * data binding processor's code): executeBindings hands the listener to the views wired to it and
 * to the included title bar.
 */
public abstract class ClickBinding extends ViewDataBinding {
    private LayoutTitleBarBinding mTitleBar;
    private int[] mClickable = {};
    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    protected ClickBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Wires the listener to the views with these ids and to titleBar (null when the layout has none). */
    protected void wire(LayoutTitleBarBinding titleBar, int... clickable) {
        mTitleBar = titleBar;
        mClickable = clickable;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        setRootTag(getRoot());
        invalidateAll();
    }

    /** Click listener of the views this layout wires to it. */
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
        if (mTitleBar != null) {
            mTitleBar.invalidateAll();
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
        return mTitleBar != null && mTitleBar.hasPendingBindings();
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
        for (int id : mClickable) {
            getRoot().findViewById(id).setOnClickListener(mOnClickListener);
        }
        if (mTitleBar != null) {
            mTitleBar.setOnClickListener(mOnClickListener);
            executeBindingsOn(mTitleBar);
        }
    }
}
