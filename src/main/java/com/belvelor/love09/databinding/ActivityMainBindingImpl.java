package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/activity_main (it binds no variable). */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
