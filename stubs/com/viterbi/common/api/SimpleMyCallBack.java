// Stand-in for the maker's common library com.viterbi.common (not served by any registry): what a presenter's request hands its result to.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    /** By default the failure is logged and shown. */
    public void onError(APIException e) {
        VtbLogUtil.e("SimpleMyCallBack", e.getMessage());
        ToastUtils.showShort(e.getMessage());
    }
}
