/*
 * Presenter contract for the launch screen; proceed continues startup once privacy consent is
 * given or found stored.
 */
package com.belvelor.love09.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void proceed();
}
