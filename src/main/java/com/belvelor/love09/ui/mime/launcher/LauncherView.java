/*
 * View contract for the launch screen; toMain starts ad initialization, which leads on to the main
 * screen.
 */
package com.belvelor.love09.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
