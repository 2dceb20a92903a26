package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/item_head (it binds no variable). */
public class ItemHeadBindingImpl extends ItemHeadBinding {
    public ItemHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
