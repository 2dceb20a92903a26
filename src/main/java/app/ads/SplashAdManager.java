/*
 * Holds one pending splash ad and attaches its view to an Activity window once the ad SDK signals
 * that its splash card can be shown. setSplashAd stores the ad, view and listener and registers a
 * SplashCardHolder on the ad. The holder's onSplashCardReadyToShow marks the shared instance ready
 * and attaches the view. Its onSplashCardClose removes that view, notifies the listener and clears
 * the stored ad. The holder always acts on getInstance(), so setSplashAd must be called on that
 * same instance. Ad and listener sit behind soft references and may be gone under memory pressure.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdManager {

    private static volatile SplashAdManager instance;

    private boolean ready = false;
    private SoftReference<CSJSplashAd> adRef;
    private View splashView;

    private ViewGroup container;
    private SoftReference<SplashAdListener> listenerRef;
    private SplashCardHolder cardListener;


    public SplashAdManager() {
    }

    /**
     * 获取单例实例
     * 采用双重检查锁定(DCL)方式保证线程安全
     *
     * @return SplashAdManager的单例实例
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }
    public void setSplashAd(Activity activity , CSJSplashAd ad, View splashView,SplashAdListener listener){
        // ready and container are reset first, so even a call with a null argument, which
        // registers no card listener, leaves the manager not ready.
        ready = false;
        container = null;
        if(activity == null || ad == null || splashView == null){
            return;
        }
        this.adRef = new SoftReference<>(ad);
        this.splashView = splashView;
        this.listenerRef = new SoftReference<>(listener);
        // The SDK reports readiness and closing to this holder, which is also kept in cardListener
        // so attachToActivity can later hand it the wrapper to remove.
        ad.setSplashCardListener(cardListener = new SplashCardHolder(activity, ad, listenerRef.get()));
    }

    private void attachToActivity(Activity activity) {
        if(!isReady()){
            return;
        }
        if(activity != null && adRef != null && splashView != null){
            // container is only set once attachView returns, which is why setCardView is called
            // after it.
            attachView(splashView, (ViewGroup) activity.getWindow().getDecorView(),activity);
            if(cardListener != null){
                cardListener.setCardView(container);
            }
        }
    }

    /**
     * Drops ad, view and container only; ready, listenerRef and cardListener keep their values
     * until the next setSplashAd.
     */
    private void clear() {
        this.adRef = null;
        this.splashView = null;
        this.container = null;
    }

    private void attachView(View splashView, ViewGroup decorView, Activity activity) {
         container = wrapSplashView(splashView, decorView,activity);
    }

    private void showSplashCard(ViewGroup container, Activity activity) {
        CSJSplashAd ad = getInstance().getSplashAd();
        if(ad!= null){
            ad.showSplashCardView(container,activity);
        }
    }

    private ViewGroup wrapSplashView(View child, ViewGroup parent, Activity activity) {
        if(listenerRef!= null && listenerRef.get() != null){
            // onStart is called before any view is moved or added.
            listenerRef.get().onStart();
        }
        // A view that already has a parent cannot be added to another one, so the splash view is
        // detached from wherever it was first.
        ScreenUtils.removeFromParent(child);
        FrameLayout container = new FrameLayout(child.getContext());
        container.addView(child, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parent.addView(container, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The card is shown in the decor view itself, not inside the new wrapper, and is skipped
        // if the soft reference to the ad has been cleared.
        showSplashCard(parent,activity);
        return container;
    }

    private CSJSplashAd getSplashAd() {
        return adRef != null ? adRef.get() : null;
    }

    private void setReady(boolean b) {
        this.ready = b;
    }
    public boolean isReady() {
        return ready;
    }

    final boolean allowCardShow = true;
    final boolean forceSkip = false;
    final boolean allowClickSkip = true;

    public interface SplashAdListener {
        /**
         * 广告关闭
         */
        void onClose();

        /**
         * 广告开始
         */
        void onStart();
    }

    private static class SplashCardHolder implements CSJSplashAd.SplashCardListener {
        private final SoftReference<CSJSplashAd> adRef;

        @Override
        public void onSplashCardClick() {

        }
        private SoftReference<View> viewRef;

        @Override
        public void onSplashCardClose() {
            SplashAdManager instance = SplashAdManager.getInstance();
            if (viewRef != null && viewRef.get() != null) {
                // Only the wrapper passed to setCardView is hidden and removed; it contains the
                // splash view, so both leave the window together.
                viewRef.get().setVisibility(View.GONE);
                ScreenUtils.removeFromParent(viewRef.get());
            }
            if(listenerRef.get() != null ){
                listenerRef.get().onClose();
            }
            instance.clear();
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
            SplashAdManager instance = SplashAdManager.getInstance();
            instance.setReady(true);
            if (instance.isReady()) {
                // activityRef.get() may be null once the Activity has been collected, and
                // attachToActivity then does nothing.
                instance.attachToActivity(activityRef.get());
            }
        }

        public SplashCardHolder(Activity activity, CSJSplashAd csjSplashAd , SplashAdListener listener) {
            this.activityRef = new SoftReference<>(activity);
            this.adRef = new SoftReference<>(csjSplashAd);
            this.listenerRef = new SoftReference<>(listener);
        }

        public void setCardView(View cardView) {
            viewRef = new SoftReference<>(cardView);
        }
        private final SoftReference<Activity> activityRef;
        private final SoftReference<SplashAdListener> listenerRef;

    }
}
