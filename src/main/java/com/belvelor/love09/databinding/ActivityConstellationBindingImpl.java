package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/activity_constellation (it binds no variable). */
public class ActivityConstellationBindingImpl extends ActivityConstellationBinding {
    public ActivityConstellationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
