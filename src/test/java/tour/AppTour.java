package tour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belvelor.love09.AppWalk;
import com.gyxy.lhqhszs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The README's start command (not one of the tests: mvn -B test -Dtest=AppTour): with the stand-in
 * servers up, boots the app from the manifest's launcher, agrees to the consent dialog, reaches the
 * main screen and prints what each tab shows. -Dtour.screen=<activity class> starts that screen
 * instead and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {
    private static final int[] TABS = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my};

    @Test
    public void tour() throws Exception {
        StandInServer.start();
        String screen = System.getProperty("tour.screen", "");
        if (!screen.isEmpty()) {
            Activity activity = AppWalk.start(new Intent().setClassName(AppWalk.app(), screen)).get();
            AppWalk.settle(3000);
            print(screen, activity.getWindow().getDecorView());
            return;
        }
        Activity launcher = AppWalk.launch().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        print(launcher.getClass().getName() + " with its consent dialog", consent.getWindow().getDecorView());
        AppWalk.findText(consent.getWindow().getDecorView(), "同意").performClick();
        Activity activity = AppWalk.start(AppWalk.awaitStarted()).get();
        for (int tab : TABS) {
            View button = activity.findViewById(tab);
            button.performClick();
            AppWalk.settle(3000);
            print(activity.getClass().getName() + ", tab " + button.getResources().getResourceEntryName(tab),
                    activity.getWindow().getDecorView());
        }
    }

    private static void print(String title, View root) {
        System.out.println("===== " + title + "\n" + AppWalk.dump(root));
    }
}
