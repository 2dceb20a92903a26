/*
 * Builds a screen with a ViewPager2 of head-icon fragments and a TabLayout wired to it by a
 * TabLayoutMediator. initView makes the title bar transparent, hides the tab strip and calls
 * initTabData. initTabData creates the adapter once and refills it with one HeadIconListFragment
 * for the "情侣系列" category. It then re-attaches the mediator so the tabs match the pages. Each tab
 * shows a custom TextView that the selection listener switches between a tinted selected look and
 * a faded unselected look, and the title back button finishes the activity.
 */
package com.belvelor.love09.ui.mime.wallpaperDetails;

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

/**
 * 情侣头像
 */
public class HeadIconListActivity extends BaseActivity<ActivityHeadIconListBinding, BasePresenter> {
    private ViewPager2Adapter v2Adapter;

    private TabLayoutMediator mMediator;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(com.gyxy.lhqhszs.R.layout.activity_head_icon_list);
    }

    public void initView() {
        binding.include.setTitleStr("情侣头像");
        // "#00ffffff" has alpha 00, so the title bar is fully transparent and whatever lies behind
        // it shows through.
        binding.include.getRoot().setBackgroundColor(Color.parseColor("#00ffffff"));
        // With a single page the tab strip is hidden, although the mediator below still builds a
        // tab for that page.
        binding.tabLayout.setVisibility(View.GONE);
        initTabData();
    }

    public void initTabData() {
        // The adapter is built and set on the pager only on the first call, so later calls reuse
        // it and only swap its fragments.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // ViewPager2 keeps up to five pages on each side of the current one alive; with one
            // page this has no visible effect.
            binding.viewpage.setOffscreenPageLimit(5);
            binding.viewpage.setAdapter(v2Adapter);
        }
        // Emptying the adapter first keeps repeated calls from stacking duplicate fragments.
        v2Adapter.clearAllFragment();
        // titles must stay parallel to the fragments added, because onConfigureTab reads
        // titles.get(pos) for every page position and a page without a title would throw
        // IndexOutOfBoundsException.
        List<String> titles = new ArrayList<>();

        titles.add("情侣系列");
        // The category string becomes the fragment's type, which the fragment uses as the argument
        // of its database query.
        v2Adapter.addFragment(new HeadIconListFragment("情侣系列"));

        //修改TabLayout样式
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //标栏选中了    TextView
                TextView textView = (TextView) tab.getCustomView();
                // Selected look: white text on the shape tinted #FF57BFED, whose alpha FF makes it
                // fully opaque.
                textView.setTextColor(getResources().getColor(R.color.white, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16f);
                textView.setBackgroundResource(com.gyxy.lhqhszs.R.drawable.shape_bg_white_7);
                textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF57BFED")));
                // The same 18 horizontal and 7 vertical padding, passed through DimenUtil.dp2px,
                // is used in all three styling blocks, so a tab keeps its size when its selection
                // changes.
                textView.setPadding(DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7));  // 设置四周内边距
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //标栏未选中了
                TextView textView = (TextView) tab.getCustomView();
                // Unselected look: both the text color and the background tint have alpha 0x60 (96
                // of 255), so the tab appears faded.
                textView.setTextColor(Color.parseColor("#60333333"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16f);
                textView.setBackgroundResource(com.gyxy.lhqhszs.R.drawable.shape_bg_white_7);
                textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#60ffffff")));
                textView.setPadding(DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7));  // 设置四周内边距
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //标栏被再次选中了
            }
        });
        //Tab绑定
        if (mMediator != null) {
            // The old mediator is detached before a new one is made, so that two mediators never
            // drive the same TabLayout and ViewPager2.
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int pos) {
                        //修改TabLayout样式
                        String title = titles.get(pos);

                        // Each tab gets a fresh TextView in the unselected style, and the listener
                        // above restyles it when the selection changes.
                        TextView textView = new TextView(mContext);
                        textView.setText(title);
                        textView.setTextColor(Color.parseColor("#60333333"));
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(16f);
                        textView.setBackgroundResource(com.gyxy.lhqhszs.R.drawable.shape_bg_white_7);
                        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#60ffffff")));
                        textView.setPadding(DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7), DimenUtil.dp2px(mContext, 18), DimenUtil.dp2px(mContext, 7));  // 设置四周内边距
                        tab.setCustomView(textView);
                    }
                });

        //Tab绑定
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();

    }

    public void bindEvent() {
        // Routes the clicks bound in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    public void onClickCallback(View view) {
        // Only the title back button is handled, and every other id is ignored.
        if (view.getId() == com.gyxy.lhqhszs.R.id.iv_title_back) {
            finish();
        }
    }

}
