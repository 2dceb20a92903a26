package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/item_home_text (it binds no variable). */
public class ItemHomeTextBindingImpl extends ItemHomeTextBinding {
    public ItemHomeTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
