/*
 * Wires only the included title bar, with no clickable view of its own, to this binding's click
 * listener.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/activity_chat. */
public class ActivityChatBindingImpl extends ActivityChatBinding {
    public ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(include);
    }
}
