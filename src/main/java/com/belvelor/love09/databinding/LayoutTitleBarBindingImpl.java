/*
 * Each setter stores its value, marks the binding dirty and requests a rebind; the next
 * executeBindings then pushes the listener and both strings onto the views in one pass. When this
 * title bar sits inside a ClickBinding layout, the outer binding sets the listener and runs
 * executeBindingsOn this one, so the back arrow follows the host's listener.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.belvelor.love09.BR;
import com.gyxy.lhqhszs.R;

/**
 * The binding DataBinderMapperImpl makes for layout/layout_title_bar: executeBindings hands the
 * onClickListener to the back arrow and shows titleStr and titleRight.
 */
public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    /**
     * Looked up once in the constructor, so the layout must contain tv_title and tv_title_right or
     * executeBindings fails on null.
     */
    private final TextView mTitleView;
    private final TextView mTitleRightView;
    private View.OnClickListener mOnClickListener;
    private String mTitleStr;
    private String mTitleRight;
    private boolean mDirty;

    public LayoutTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mTitleView = root.findViewById(R.id.tv_title);
        mTitleRightView = root.findViewById(R.id.tv_title_right);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        changed(BR.onClickListener);
    }

    @Override
    public void setTitleStr(String titleStr) {
        mTitleStr = titleStr;
        changed(BR.titleStr);
    }

    @Override
    public void setTitleRight(String titleRight) {
        mTitleRight = titleRight;
        changed(BR.titleRight);
    }

    /**
     * Shared by the three setters: the dirty flag is set under the same lock that
     * hasPendingBindings and executeBindings use.
     */
    private void changed(int variableId) {
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.onClickListener) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (variableId == BR.titleStr) {
            setTitleStr((String) variable);
        } else if (variableId == BR.titleRight) {
            setTitleRight((String) variable);
        } else {
            return false;
        }
        return true;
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
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are set, so a setter that runs meanwhile marks the
        // binding dirty again and is rebound, not lost.
        synchronized (this) {
            mDirty = false;
        }
        ivTitleBack.setOnClickListener(mOnClickListener);
        // setText with a null title shows empty text.
        mTitleView.setText(mTitleStr);
        mTitleRightView.setText(mTitleRight);
    }
}
