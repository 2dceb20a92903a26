package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/activity_case_show (it binds no variable). */
public class ActivityCaseShowBindingImpl extends ActivityCaseShowBinding {
    public ActivityCaseShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
