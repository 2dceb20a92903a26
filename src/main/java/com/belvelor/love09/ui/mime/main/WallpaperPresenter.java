/*
 * Fetches remote JSON through mApiWrapper and delivers the results to a WallpaperView. Each
 * response arrives as a plain Object and is re-encoded with mGson before being parsed into a typed
 * form. requestWallpapers hands a WallpaperEntity list to getWallpaperSuccess. requestJsonData
 * checks a VtbBaseResult envelope and, on success, fetches its data as a second URL through
 * dispatchJsonResult, which reports to queryJsonSuccess.
 */
package com.belvelor.love09.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.belvelor.love09.entitys.VtbBaseResult;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

/*Mvp模式*/
public class WallpaperPresenter extends BaseCommonPresenter<WallpaperView> implements WallpaperPresenterContract {
    public static String wallpaperDataUrl = "http://s1.content.example/moban/jingtai_wallpaper_data.json";

    public static String firstResourceUrl = "http://resource.content.example/data/getOssUrlByDataId?dataId=MVFPMNTK1030939066667118592";

    public static String secondResourceUrl = "http://resource.content.example/data/getOssUrlByDataId?dataId=JUPNIBII1019669315059986432";


    public WallpaperPresenter(WallpaperView view) {
        super(view);
    }

    @Override
    public void requestJsonData(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // Round-tripping through JSON turns the untyped response into a VtbBaseResult, so
                // its code, msg and data can be read.
                String json = mGson.toJson(o);
                VtbBaseResult baseResult= mGson.fromJson(json,VtbBaseResult.class);
                // Only code 10000 counts as success. The data field's string form is then fetched
                // as a second URL, and the original url is passed along as requestUrl.
                if(baseResult.getCode()==10000){
                    dispatchJsonResult(baseResult.getData().toString(),url);
                }else {
                    // A failed code shows the server's msg as a short toast, or a fixed fallback
                    // text when msg is null or empty.
                    ToastUtils.showShort(StringUtils.isEmpty(baseResult.getMsg())?"数据请求失败,请重新打开app":baseResult.getMsg());
                }
            }
            @Override
            public void onError(APIException e) {
                // Errors are left to SimpleMyCallBack's default handling, and the view is not
                // notified here.
                super.onError(e);
            }
        });
    }

    @Override
    public void requestWallpapers(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                String json = mGson.toJson(o);
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // WallpaperEntity objects for the list.
                List<WallpaperEntity> list = mGson.fromJson(json, new TypeToken<List<WallpaperEntity>>(){}.getType());
                view.getWallpaperSuccess(list);
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Second stage of requestJsonData. requestUrl is the first-stage request URL, handed to the view
     * unchanged.
     */
    public void dispatchJsonResult(String url,String requestUrl) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
            @Override
            public void onNext(Object o) {
                // The response is passed on untyped, and reading it is up to the view.
                view.queryJsonSuccess(o,requestUrl);
            }
        });
    }

}
