/*
 * Fetches an image URL through the common API wrapper and passes the raw response stream to a
 * WallpaperDetailsView, which decodes and saves it. A loading dialog is shown before the request,
 * and errors fall through to the base callback.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import okhttp3.ResponseBody;

public class HeadIconPresenter extends BaseCommonPresenter<WallpaperDetailsView> implements WallpaperDetailsPresenter {

    public HeadIconPresenter(WallpaperDetailsView view) {
        super(view);
    }

    @Override
    public void downloadWallpaper(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // Hands over the unread byte stream; the view reads it before this returns, and the
                // body is closed then.
                view.getBitmapSuccess(responseBody.byteStream());
                responseBody.close();
            }

            @Override
            public void onError(APIException e) {
                // Errors get only the base callback's handling, so getBitmapSuccess is not called
                // for them.
                super.onError(e);
            }
        });
    }
}
