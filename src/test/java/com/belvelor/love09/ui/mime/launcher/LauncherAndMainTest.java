/*
 * Starts the app from its launcher activity and checks the consent dialog, what agreeing or
 * refusing leads to, and how the main screen's five radio tabs and its ViewPager2 stay in step.
 * Tests run in name order because agreeing installs CrashHandler as the JVM's default
 * uncaught-exception handler, and the agree test first asserts that it is not yet there. tapLink
 * finds the first TextView with spanned text in the dialog and fires the ClickableSpan covering a
 * given label. touch() builds a single down event used to probe the masker view.
 */
package com.belvelor.love09.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belvelor.love09.AppWalk;
import com.belvelor.love09.common.App;
import com.belvelor.love09.ui.mime.main.MainActivity;
import com.gyxy.lhqhszs.R;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.core.AdManager;
import app.config.AppConfigMgr;
import app.crash.CrashHandler;
import app.sdk.SdkState;
import standin.StandInServer;

/**
 * The start and the main screen, from the manifest's launcher as a person goes. In name order, so that
 * the agreeing test finds the crash SDK not yet started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LauncherAndMainTest {

    @Test
    public void firstStartAsksConsentAndItsLinksOpenThePolicyPages() throws Exception {
        StandInServer.start();
        Activity launcher = AppWalk.launch().get();
        // A first start shows the consent dialog, which is the latest dialog that Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Calls the span's onClick directly instead of simulating a touch at the span's position
        // in the text.
        tapLink(dialog, "《用户协议》");
        Intent terms = shadowOf(AppWalk.app()).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("agreement", terms.getStringExtra("type"));
        // The terms page gets its URL in app_terms; the privacy page below gets its URL in
        // app_privacy, along with the channel.
        assertEquals(App.termsUrl, terms.getStringExtra("app_terms"));
        assertEquals("量话圈话术助手", terms.getStringExtra("replayAppName"));

        tapLink(dialog, "《隐私政策》");
        Intent privacy = shadowOf(AppWalk.app()).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        assertEquals(App.channelType, privacy.getStringExtra("channelType"));
        assertEquals("示例工作室", privacy.getStringExtra("replayCompanyName"));
        assertTrue("the links leave the dialog up", dialog.isShowing());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void agreeStartsTheSdksAndTheMainScreenAndASecondStartGoesStraightOn() throws Exception {
        StandInServer.start();
        Activity launcher = AppWalk.launch().get();
        // Holds only if no earlier test in this JVM has agreed, which the name ordering arranges.
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        AppWalk.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        assertTrue("the crash SDK is started on consent",
                Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals(App.channelType, SdkState.getSession().getChannel());
        // Agreeing must start MainActivity, finish the launcher, store consent in shared
        // preferences and leave ads enabled.
        Intent main = AppWalk.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(AppWalk.app()));
        assertTrue("the official config enables ads", AdManager.getInstance().isAdEnabled());

        // A second launch must add no dialog, so the latest recorded dialog stays the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity again = AppWalk.launch().get();
        assertEquals("no dialog on the second start", before, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), AppWalk.awaitStarted().getComponent().getClassName());

        View masker = again.findViewById(R.id.masker);
        assertTrue("the masker takes touches while ads are enabled", masker.dispatchTouchEvent(touch()));
        // With webStatus 0 the masker must stop consuming touches. The finally block restores 1,
        // so code that runs afterwards sees the enabled state again.
        AppConfigMgr.getInstance().getConfig().setWebStatus(0);
        try {
            assertFalse("and lets them through otherwise", masker.dispatchTouchEvent(touch()));
        } finally {
            AppConfigMgr.getInstance().getConfig().setWebStatus(1);
        }
    }

    @Test
    public void disagreeExitsWithConsentUnset() throws Exception {
        // Refusing must finish the launcher, leave consent false and start no activity.
        Activity launcher = AppWalk.launch().get();
        AppWalk.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意").performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(AppWalk.app()));
        assertNull(shadowOf(AppWalk.app()).getNextStartedActivity());
    }

    @Test
    public void theFiveTabsAndPagesStayInStep() throws Exception {
        Activity main = AppWalk.mainScreen();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my};
        assertFalse("the pager is not swiped by hand", pager.isUserInputEnabled());
        // Clicks the tabs from last to first, so every click must move the pager instead of
        // landing on an already selected page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            AppWalk.settle(100);
            assertEquals(i, pager.getCurrentItem());
        }
        // Setting the page in code must check the matching button, rb_four for page 3, and uncheck
        // rb_one; a tab click afterwards must still move the pager.
        pager.setCurrentItem(3);
        AppWalk.settle(100);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_four)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_one)).isChecked());
        main.findViewById(R.id.rb_two).performClick();
        AppWalk.settle(100);
        assertEquals("the page change did not unhook the buttons", 1, pager.getCurrentItem());
    }

    private static MotionEvent touch() {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) with meta state 0; whether dispatchTouchEvent returns
        // true shows whether the masker consumed it.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
    }

    private static void tapLink(Dialog dialog, String label) {
        TextView view = spanned(dialog.getWindow().getDecorView());
        Spanned text = (Spanned) view.getText();
        // Fires every span whose covered text equals the label exactly; a label with no matching
        // span does nothing.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(view);
            }
        }
    }

    private static TextView spanned(View root) {
        // Depth-first, returning the first TextView whose text is Spanned, or null, in which case
        // tapLink throws NullPointerException.
        if (root instanceof TextView && ((TextView) root).getText() instanceof Spanned) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = spanned(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
