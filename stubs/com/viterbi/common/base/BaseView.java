// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the view a presenter reports to.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
