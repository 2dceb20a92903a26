/*
 * Hands the click listener to iv_01 through iv_04; the layout has no included title bar, so wire
 * receives null.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/fra_main_04. */
public class FraMain04BindingImpl extends FraMain04Binding {
    public FraMain04BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(null, R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04);
    }
}
