/*
 * View contract for the details screen: getBitmapSuccess receives the downloaded image stream.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface WallpaperDetailsView extends BaseView {
    void getBitmapSuccess(InputStream data);
}
