/*
 * Presenter contract for the details screen: downloadWallpaper fetches the image at a URL.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperDetailsPresenter extends BasePresenter {
    void downloadWallpaper(String url);
}
