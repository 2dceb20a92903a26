/*
 * Wires nothing either; calling wire(null) with no ids leaves the listener unused but still sets
 * the root tag and invalidates.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for layout/fra_main_03. */
public class FraMain03BindingImpl extends FraMain03Binding {
    public FraMain03BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(null);
    }
}
