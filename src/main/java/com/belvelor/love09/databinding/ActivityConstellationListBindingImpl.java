/*
 * Hands the click listener to six views of the layout and to no title bar.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/activity_constellation_list. */
public class ActivityConstellationListBindingImpl extends ActivityConstellationListBinding {
    public ActivityConstellationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each id must name a view in this layout, since executeBindings calls setOnClickListener
        // on findViewById's result unchecked.
        wire(null, R.id.ic_01, R.id.tv_01, R.id.tv_02, R.id.ic_02, R.id.tv_03, R.id.tv_04);
    }
}
