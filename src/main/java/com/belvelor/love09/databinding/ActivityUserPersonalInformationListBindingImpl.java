/*
 * Hands the click listener to four views, ll_user_base through ll_user_device; the layout has no
 * title bar to include, so wire gets null.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/activity_user_personal_information_list. */
public class ActivityUserPersonalInformationListBindingImpl extends ActivityUserPersonalInformationListBinding {
    public ActivityUserPersonalInformationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(null, R.id.ll_user_base, R.id.ll_user_id, R.id.ll_user_work, R.id.ll_user_device);
    }
}
