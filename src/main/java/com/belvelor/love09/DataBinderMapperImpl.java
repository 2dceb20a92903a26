/*
 * Maps this module's layout resources to their data-binding classes, so that a binding can be
 * built for an inflated view. A layout resource id is first turned into a local number from 1 to
 * 26 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding class. getLayoutId works the other way, from such a tag string back to the resource id,
 * and convertBrIdToString turns a bindable-property id into its name. All lookup tables are
 * static, filled once by static initializers and shared by every instance; unknown layouts yield
 * null or 0.
 */
package com.belvelor.love09;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityCaseShowBindingImpl;
import com.belvelor.love09.databinding.ActivityChatBindingImpl;
import com.belvelor.love09.databinding.ActivityConstellationBindingImpl;
import com.belvelor.love09.databinding.ActivityConstellationListBindingImpl;
import com.belvelor.love09.databinding.ActivityHeadIconListBindingImpl;
import com.belvelor.love09.databinding.ActivityHeadIconShowBindingImpl;
import com.belvelor.love09.databinding.ActivityLauncherBindingImpl;
import com.belvelor.love09.databinding.ActivityMainBindingImpl;
import com.belvelor.love09.databinding.ActivityUserPersonalInformationDetailBindingImpl;
import com.belvelor.love09.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.belvelor.love09.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.belvelor.love09.databinding.ActivityWallpaperDetailsBindingImpl;
import com.belvelor.love09.databinding.FraMain01BindingImpl;
import com.belvelor.love09.databinding.FraMain02BindingImpl;
import com.belvelor.love09.databinding.FraMain03BindingImpl;
import com.belvelor.love09.databinding.FraMain04BindingImpl;
import com.belvelor.love09.databinding.FraMainMyBindingImpl;
import com.belvelor.love09.databinding.FragmentHeadIconListBindingImpl;
import com.belvelor.love09.databinding.ItemChatBindingImpl;
import com.belvelor.love09.databinding.ItemChatChild2BindingImpl;
import com.belvelor.love09.databinding.ItemChatChildBindingImpl;
import com.belvelor.love09.databinding.ItemHeadBindingImpl;
import com.belvelor.love09.databinding.ItemHomeTextBindingImpl;
import com.belvelor.love09.databinding.ItemRiddleBindingImpl;
import com.belvelor.love09.databinding.ItemWordsBindingImpl;
import com.belvelor.love09.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "layout not handled here". The numbers only need to be
   * unique and positive, since they are used purely as switch labels.
   */
  private static final int LAYOUT_ACTIVITYCASESHOW = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCONSTELLATION = 3;

  private static final int LAYOUT_ACTIVITYCONSTELLATIONLIST = 4;

  private static final int LAYOUT_ACTIVITYHEADICONLIST = 5;

  private static final int LAYOUT_ACTIVITYHEADICONSHOW = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL = 9;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 10;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 11;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAILS = 12;

  private static final int LAYOUT_FRAMAIN01 = 13;

  private static final int LAYOUT_FRAMAIN02 = 14;

  private static final int LAYOUT_FRAMAIN03 = 15;

  private static final int LAYOUT_FRAMAIN04 = 16;

  private static final int LAYOUT_FRAMAINMY = 17;

  private static final int LAYOUT_FRAGMENTHEADICONLIST = 18;

  private static final int LAYOUT_ITEMCHAT = 19;

  private static final int LAYOUT_ITEMCHATCHILD = 20;

  private static final int LAYOUT_ITEMCHATCHILD2 = 21;

  private static final int LAYOUT_ITEMHEAD = 22;

  private static final int LAYOUT_ITEMHOMETEXT = 23;

  private static final int LAYOUT_ITEMRIDDLE = 24;

  private static final int LAYOUT_ITEMWORDS = 25;

  /**
   * Highest local number. Adding a layout takes four steps that must stay in step: a new constant,
   * a put in the static block below, a case in getDataBinder, and a tag entry in LayoutIdLookup.
   */
  private static final int LAYOUT_LAYOUTTITLEBAR = 26;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 26
   * matches the number of puts, so the table does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each resource id must be put only once. A second put with the same key would replace the
    // earlier value, leaving one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_show, LAYOUT_ACTIVITYCASESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation, LAYOUT_ACTIVITYCONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation_list, LAYOUT_ACTIVITYCONSTELLATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_icon_list, LAYOUT_ACTIVITYHEADICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_icon_show, LAYOUT_ACTIVITYHEADICONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_detail, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_details, LAYOUT_ACTIVITYWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_04, LAYOUT_FRAMAIN04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_icon_list, LAYOUT_FRAGMENTHEADICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_child, LAYOUT_ITEMCHATCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_child2, LAYOUT_ITEMCHATCHILD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head, LAYOUT_ITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_text, LAYOUT_ITEMHOMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_riddle, LAYOUT_ITEMRIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_words, LAYOUT_ITEMWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Returns three mappers for other packages: the base adapters mapper and the mappers of
   * com.library.middle and com.viterbi.common. A new list is built on each call, and its initial
   * capacity of 3 fits exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the view's tag is missing or
   * does not match that layout's tag string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.item_chat maps to 19 (LAYOUT_ITEMCHAT). An id not put in the
    // static block gives 0, so execution skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts with no tag
      // never reach the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/<name>_0", return a new
      // binding on a match, and otherwise throw IllegalArgumentException with the received tag.
      // Because every case returns or throws, none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCASESHOW: {
          // equals is called on the string literal, so a tag that is not a String simply fails to
          // match and leads to the exception rather than a ClassCastException.
          if ("layout/activity_case_show_0".equals(tag)) {
            return new ActivityCaseShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTELLATION: {
          if ("layout/activity_constellation_0".equals(tag)) {
            return new ActivityConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTELLATIONLIST: {
          if ("layout/activity_constellation_list_0".equals(tag)) {
            return new ActivityConstellationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_constellation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADICONLIST: {
          if ("layout/activity_head_icon_list_0".equals(tag)) {
            return new ActivityHeadIconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_icon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADICONSHOW: {
          if ("layout/activity_head_icon_show_0".equals(tag)) {
            return new ActivityHeadIconShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_icon_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL: {
          if ("layout/activity_user_personal_information_detail_0".equals(tag)) {
            return new ActivityUserPersonalInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
          if ("layout/activity_user_personal_information_list_0".equals(tag)) {
            return new ActivityUserPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
          if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
            return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAILS: {
          if ("layout/activity_wallpaper_details_0".equals(tag)) {
            return new ActivityWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN04: {
          if ("layout/fra_main_04_0".equals(tag)) {
            return new FraMain04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADICONLIST: {
          if ("layout/fragment_head_icon_list_0".equals(tag)) {
            return new FragmentHeadIconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_icon_list is invalid. Received: " + tag);
        }
        // Traced example: layoutId R.layout.item_chat gives 19, the view's tag is
        // "layout/item_chat_0", and an ItemChatBindingImpl is returned. With the tag
        // "layout/item_chat_1" the same path throws, because only the "_0" form is accepted.
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCHILD: {
          if ("layout/item_chat_child_0".equals(tag)) {
            return new ItemChatChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCHILD2: {
          if ("layout/item_chat_child2_0".equals(tag)) {
            return new ItemChatChild2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_child2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEAD: {
          if ("layout/item_head_0".equals(tag)) {
            return new ItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETEXT: {
          if ("layout/item_home_text_0".equals(tag)) {
            return new ItemHomeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIDDLE: {
          if ("layout/item_riddle_0".equals(tag)) {
            return new ItemRiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_riddle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDS: {
          if ("layout/item_words_0".equals(tag)) {
            return new ItemWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_words is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, since every known local number has a case that
    // returns or throws.
    return null;
  }

  /**
   * Turns a root view tag string into the layout resource id. Both a null tag and a tag absent
   * from LayoutIdLookup give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fra_main_02_0" yields R.layout.fra_main_02. The Integer is tested for null
    // before unboxing, because unboxing a null from a missed HashMap lookup would throw a
    // NullPointerException.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes several root views. A null or empty array gives null before any lookup is
   * done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same 0 convention as the single-view getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No local layout number has a case on this path. The result is therefore null every time no
    // exception is thrown above, including for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Turns a bindable-property id into its name through BrIdLookup. SparseArray.get returns null
   * for a key it does not hold, so any id outside 0 to 3 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Fixed table of the four bindable-property ids this mapper can name. It is held in a nested
   * class, so it is filled by that class's own static initializer the first time
   * convertBrIdToString reads sKeys.
   */
  private static class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      // Id 0 is named "_all". The other three are the property names onClickListener, titleRight
      // and titleStr.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "titleRight");
      sKeys.put(3, "titleStr");
    }
  }

  /**
   * Reverse table from tag strings to layout resource ids, used only by getLayoutId. Like
   * BrIdLookup, it is built when it is first used rather than when DataBinderMapperImpl itself
   * loads.
   */
  private static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);
    static {
      // Each key must be exactly the string that the matching case in getDataBinder compares
      // against. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
      // a layout. Keys carry the "layout/" prefix and the "_0" suffix.
      sKeys.put("layout/activity_case_show_0", R.layout.activity_case_show);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_constellation_0", R.layout.activity_constellation);
      sKeys.put("layout/activity_constellation_list_0", R.layout.activity_constellation_list);
      sKeys.put("layout/activity_head_icon_list_0", R.layout.activity_head_icon_list);
      sKeys.put("layout/activity_head_icon_show_0", R.layout.activity_head_icon_show);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_user_personal_information_detail_0", R.layout.activity_user_personal_information_detail);
      sKeys.put("layout/activity_user_personal_information_list_0", R.layout.activity_user_personal_information_list);
      sKeys.put("layout/activity_user_personal_information_list_share_0", R.layout.activity_user_personal_information_list_share);
      sKeys.put("layout/activity_wallpaper_details_0", R.layout.activity_wallpaper_details);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_04_0", R.layout.fra_main_04);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fragment_head_icon_list_0", R.layout.fragment_head_icon_list);
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/item_chat_child_0", R.layout.item_chat_child);
      sKeys.put("layout/item_chat_child2_0", R.layout.item_chat_child2);
      sKeys.put("layout/item_head_0", R.layout.item_head);
      sKeys.put("layout/item_home_text_0", R.layout.item_home_text);
      sKeys.put("layout/item_riddle_0", R.layout.item_riddle);
      sKeys.put("layout/item_words_0", R.layout.item_words);
      // There are 26 entries, one per local layout number, matching both the HashMap capacity and
      // INTERNAL_LAYOUT_ID_LOOKUP entry for entry.
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
