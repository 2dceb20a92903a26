package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/item_chat_child (it binds no variable). */
public class ItemChatChildBindingImpl extends ItemChatChildBinding {
    public ItemChatChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
