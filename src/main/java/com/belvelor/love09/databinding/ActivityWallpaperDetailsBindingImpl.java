/*
 * Hands the click listener to the single view tv_down; with no included title bar, wire gets null
 * first.
 */
package com.belvelor.love09.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.gyxy.lhqhszs.R;

/** The binding DataBinderMapperImpl makes for layout/activity_wallpaper_details. */
public class ActivityWallpaperDetailsBindingImpl extends ActivityWallpaperDetailsBinding {
    public ActivityWallpaperDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        wire(null, R.id.tv_down);
    }
}
