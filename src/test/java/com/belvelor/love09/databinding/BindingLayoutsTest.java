package com.belvelor.love09.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belvelor.love09.BR;
import com.gyxy.lhqhszs.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final String[] BOUND = {"activity_case_show", "activity_chat", "activity_constellation",
            "activity_constellation_list", "activity_head_icon_list", "activity_head_icon_show",
            "activity_launcher", "activity_main", "activity_user_personal_information_detail",
            "activity_user_personal_information_list", "activity_user_personal_information_list_share",
            "activity_wallpaper_details", "fra_main_01", "fra_main_02", "fra_main_03", "fra_main_04",
            "fra_main_my", "fragment_head_icon_list", "item_chat", "item_chat_child", "item_chat_child2",
            "item_head", "item_home_text", "item_riddle", "item_words", "layout_title_bar"};

    private static int id(Context c, String type, String name) {
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    @Test
    public void everyBoundLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        for (String layout : BOUND) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id(themed, "layout", layout), null, false);
            StringBuilder name = new StringBuilder();
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers())) {
                    assertNotNull(layout + "." + f.getName(), f.get(binding));
                }
            }
        }
        // the list items the adapters inflate themselves hold the ids the adapters look up
        String[][] items = {{"item_case", "iv_img", "tv_name", "tv_count"}, {"item_wallpaper", "iv_img"},
                {"item_content", "iv_item_msg", "tv_item_msg"}, {"item_matching_records", "iv_man", "iv_woman", "tv_time"},
                {"item_base_personal_information_list", "tv_p_01", "tv_p_02", "tv_p_03", "tv_p_04", "tv_p_05", "tv_p_06"},
                {"item_base_personal_information_ex", "tv_p_01", "tv_p_02", "tv_p_03", "tv_p_04"},
                {"item_constellation", "iv_01", "tv_01", "tv_02"}, {"item_chat", "tv_type", "recycler"},
                {"item_chat_child", "tv_content", "iv_copy"}, {"item_chat_child2", "tv_content", "iv_copy"},
                {"item_head", "image", "iv_down"}, {"item_home_text", "tv_text"},
                {"item_riddle", "iv_man_copy", "tv_man_content", "tv_woman_content", "iv_copy"},
                {"item_words", "tv_content", "iv_copy"}};
        for (String[] item : items) {
            View root = inflater.inflate(id(themed, "layout", item[0]), null, false);
            for (int i = 1; i < item.length; i++) {
                assertNotNull(item[0] + "/" + item[i], root.findViewById(id(themed, "id", item[i])));
            }
        }
    }

    private static Activity themedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void onClickListenerReachesTheViewsWiredToIt() {
        Activity activity = themedActivity();
        String[][] wired = {{"activity_chat", "iv_title_back"},
                {"activity_constellation_list", "ic_01", "tv_01", "tv_02", "ic_02", "tv_03", "tv_04"},
                {"activity_head_icon_list", "iv_title_back"},
                {"activity_head_icon_show", "iv_title_back", "iv_down", "iv_share"},
                {"activity_user_personal_information_list", "ll_user_base", "ll_user_id", "ll_user_work", "ll_user_device"},
                {"activity_wallpaper_details", "tv_down"}, {"fra_main_01", "tv_01", "tv_02", "tv_03", "tv_04", "tv_05"},
                {"fra_main_04", "iv_01", "iv_02", "iv_03", "iv_04"},
                {"fra_main_my", "ll_mine_yinsi", "ll_personal_information_list_share", "ll_personal_information_list",
                        "ll_yinsi_setting", "ll_mine_about_us", "ll_mine_message", "ll_mine_tiaokuan"}};
        for (String[] row : wired) {
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, id(activity, "layout", row[0]));
            List<String> clicked = new ArrayList<>();
            assertEquals(true, binding.setVariable(BR.onClickListener,
                    (View.OnClickListener) v -> clicked.add(activity.getResources().getResourceEntryName(v.getId()))));
            frames();
            for (int i = 1; i < row.length; i++) {
                activity.findViewById(id(activity, "id", row[i])).performClick();
            }
            assertEquals(Arrays.asList(row).subList(1, row.length), clicked);
        }
    }

    @Test
    public void titleBarShowsItsTitleAndRightText() {
        Activity activity = themedActivity();
        ActivityChatBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_chat);
        binding.include.setTitleStr("猜谜互动");
        binding.include.setTitleRight("更多");
        frames();
        ViewGroup bar = (ViewGroup) binding.include.getRoot();
        assertEquals("猜谜互动", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("更多", ((TextView) bar.findViewById(R.id.tv_title_right)).getText().toString());
    }
}
