// Stand-in for the maker's common library com.viterbi.common (not served by any registry): a presenter that requests over the network.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected ApiWrapper mApiWrapper = new ApiWrapper();
    protected Gson mGson = ApiWrapper.GSON;

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /** Runs the request off the main thread; the view's loading ends and the callback runs on the main thread. */
    protected <T> void newMyConsumer(Observable<T> observable, SimpleMyCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    view.hideLoading();
                    callBack.onNext(t);
                }, e -> {
                    view.hideLoading();
                    callBack.onError(e instanceof APIException ? (APIException) e : new APIException(String.valueOf(e.getMessage()), e));
                });
    }
}
