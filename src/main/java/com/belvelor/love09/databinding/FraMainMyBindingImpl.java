/*
 * Hands one click listener to seven views of the layout, so one listener serves all seven and
 * tells them apart by the View that onClick receives.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/fra_main_my. */
public class FraMainMyBindingImpl extends FraMainMyBinding {
    public FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(null, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_personal_information_list,
                R.id.ll_personal_information_list_share, R.id.ll_yinsi_setting, R.id.ll_mine_message,
                R.id.ll_mine_about_us);
    }
}
