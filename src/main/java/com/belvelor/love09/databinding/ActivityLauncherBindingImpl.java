package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/activity_launcher (it binds no variable). */
public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    public ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
