// Stand-in for the maker's common library com.viterbi.common (not served by any registry): GET requests over OkHttp as RxJava observables.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Numbers keep their text, so a value read as Object and written again stays as it came. */
    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    /** The body parsed as JSON into maps, lists, strings and numbers. */
    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> GSON.fromJson(get(url).string(), Object.class));
    }

    /** The body, read whole on the request's thread, so the receiver can read it on any thread. */
    public Observable<ResponseBody> commonRequest_get_responseBody(String url) {
        return Observable.fromCallable(() -> {
            ResponseBody body = get(url);
            return ResponseBody.create(body.bytes(), body.contentType());
        });
    }

    private static ResponseBody get(String url) throws Exception {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new APIException("HTTP " + response.code() + " " + url, null);
        }
        return response.body();
    }
}
