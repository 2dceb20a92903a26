package com.belvelor.love09.ui.mime.main;

import com.belvelor.love09.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface WallpaperView  extends BaseView {


    void getWallpaperSuccess(List<WallpaperEntity> result);

    /**
     * requestUrl is the URL of the first-stage request, returned unchanged.
     */
    void queryJsonSuccess(Object obj,String requestUrl);


}
