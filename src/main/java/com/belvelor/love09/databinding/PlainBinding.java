package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts with no variable (hand-written in place of the data binding
 * processor's code): there is nothing to bind.
 */
public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
