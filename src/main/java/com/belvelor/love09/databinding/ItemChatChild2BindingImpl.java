package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/item_chat_child2 (it binds no variable). */
public class ItemChatChild2BindingImpl extends ItemChatChild2Binding {
    public ItemChatChild2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
