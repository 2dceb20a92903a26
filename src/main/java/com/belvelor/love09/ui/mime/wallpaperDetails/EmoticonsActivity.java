/*
 * Hosts a tab strip over a ViewPager2 of four emoticon list pages, each an EmotionsListFragment
 * given a category key, with every tab drawn as a custom TextView. onCreate sets the data-binding
 * layout; initView sets the title, builds the pages and tabs through initTabData and shows a
 * banner ad. initTabData is written to be rerun: it keeps one adapter, clears and re-adds the
 * fragments, and swaps the TabLayoutMediator for a fresh one. Tab titles and fragments are paired
 * purely by index, so both lists must keep the same order and count.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

import ad.core.AdManager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityHeadIconListBinding;
import com.belvelor.love09.utils.DimenUtil;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsActivity extends BaseActivity<ActivityHeadIconListBinding, BasePresenter> {
    /**
     * Created once in initTabData and reused on later calls.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a rerun of initTabData can detach the previous mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound only after super.onCreate has run.
        setDataBindingLayout(com.gyxy.lhqhszs.R.layout.activity_head_icon_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("恋爱表情包");
        // An alpha of 00 makes the title bar fully transparent so the screen background shows
        // through.
        binding.include.getRoot().setBackgroundColor(Color.parseColor("#00ffffff"));
        initTabData();
        AdManager.getInstance().showBannerAd(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the title bar's back icon is handled; it closes this screen.
        if (view.getId() == com.gyxy.lhqhszs.R.id.iv_title_back) {
            finish();
        }
    }

    public void initTabData() {
        // With four pages, a limit of 5 keeps every page alive once created, since no page is more
        // than three positions from another.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpage.setOffscreenPageLimit(5);
            binding.viewpage.setAdapter(v2Adapter);
        }
        // Clearing first keeps a rerun from doubling the pages.
        v2Adapter.clearAllFragment();
        // Titles are shown in this order and matched by position to the fragments added below.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("搞笑表情");
        tabTitles.add("喜欢你");
        tabTitles.add("可爱");
        tabTitles.add("情侣表情");

        // Each key is compared against the classes field of the emoticon data, not against the tab
        // title.
        v2Adapter.addFragment(EmotionsListFragment.newInstance("夸张"));
        v2Adapter.addFragment(EmotionsListFragment.newInstance("开心"));
        v2Adapter.addFragment(EmotionsListFragment.newInstance("黄豆人"));
        v2Adapter.addFragment(EmotionsListFragment.newInstance("推荐"));



        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is the TextView set in onConfigureTab, which is why the cast
                // holds.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.white, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16);
                customView.setBackgroundResource(com.gyxy.lhqhszs.R.drawable.shape_bg_white_7);
                // Selected tabs get white text on an opaque tint; unselected ones fall back to the
                // 0x60 alpha (about 38 percent) tint below.
                customView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF57BFED")));
                // 18dp horizontal and 7dp vertical padding, converted to pixels for the current
                // screen density.
                customView.setPadding(DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                // Same style as onConfigureTab, so a deselected tab looks exactly as it did before
                // it was first selected.
                customView.setTextColor(Color.parseColor("#60333333"));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16);
                customView.setBackgroundResource(com.gyxy.lhqhszs.R.drawable.shape_bg_white_7);
                customView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#60ffffff")));
                customView.setPadding(DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Detaching the old mediator stops it from still rebuilding the tab strip when the pager
        // changes.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        String s = tabTitles.get(position);
                        TextView textView = new TextView(mContext);
                        textView.setText(s);
                        textView.setTextColor(Color.parseColor("#60333333"));
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(16);
                        textView.setBackgroundResource(com.gyxy.lhqhszs.R.drawable.shape_bg_white_7);
                        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#60ffffff")));
                        textView.setPadding(DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7));
                        tab.setCustomView(textView);
                    }
                }
        );
        // Tabs are created from the adapter's item count at this point, so the fragments must
        // already be added.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }


}
