/*
 * Like the chat screen's binding, wires just the included title bar to the listener, with no
 * clickable view ids.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/activity_head_icon_list. */
public class ActivityHeadIconListBindingImpl extends ActivityHeadIconListBinding {
    public ActivityHeadIconListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(include);
    }
}
