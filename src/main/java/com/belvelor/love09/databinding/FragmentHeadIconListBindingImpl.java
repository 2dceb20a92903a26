package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/fragment_head_icon_list (it binds no variable). */
public class FragmentHeadIconListBindingImpl extends FragmentHeadIconListBinding {
    public FragmentHeadIconListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
