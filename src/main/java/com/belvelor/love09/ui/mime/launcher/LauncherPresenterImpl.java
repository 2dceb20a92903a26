/*
 * Launcher presenter whose single step sends its view on to the main screen.
 */
package com.belvelor.love09.ui.mime.launcher;

import com.viterbi.common.base.BaseCommonPresenter;

public class LauncherPresenterImpl extends BaseCommonPresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void proceed() {
        // view is the field the base class constructor stored.
        view.toMain();
    }
}
