/*
 * Declares the two fetches a wallpaper presenter offers its views.
 */
package com.belvelor.love09.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperPresenterContract extends BasePresenter {

    void requestWallpapers(String url);
    void requestJsonData(String url);

}
