package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/item_riddle (it binds no variable). */
public class ItemRiddleBindingImpl extends ItemRiddleBinding {
    public ItemRiddleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
