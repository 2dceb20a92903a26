package app.sdk;

import android.app.Activity;

/**
 * 页面名称定制接口
 *
 */
public interface PageNameProvider {

    /**
     * 获取页面名称
     */
    String getPageName(Activity activity);
}
