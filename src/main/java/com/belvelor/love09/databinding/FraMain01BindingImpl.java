/*
 * Hands the click listener to the five views tv_01 through tv_05 of the layout, with no title bar.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/fra_main_01. */
public class FraMain01BindingImpl extends FraMain01Binding {
    public FraMain01BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(null, R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04, R.id.tv_05);
    }
}
