/*
 * Hands the click listener to the included title bar and to the views iv_down and iv_share.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/activity_head_icon_show. */
public class ActivityHeadIconShowBindingImpl extends ActivityHeadIconShowBinding {
    public ActivityHeadIconShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // wire must run after super, since it marks the binding dirty and requests the first
        // rebind.
        wire(included, R.id.iv_down, R.id.iv_share);
    }
}
