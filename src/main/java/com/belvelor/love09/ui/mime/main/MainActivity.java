/*
 * Hosts five tab fragments in a ViewPager2 with swiping turned off, so the five radio buttons are
 * the only way to change pages. Each list index ties a fragment, a radio button and a pager
 * position together. Checking a button sets the pager item, and selecting a page checks its
 * button. initView builds both lists in the same order and then shows a splash ad through
 * AdManager. onCreate only sets the data-binding layout after super.onCreate.
 */
package com.belvelor.love09.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.databinding.ActivityMainBinding;
import com.belvelor.love09.entitys.WallpaperEntity;
import com.belvelor.love09.ui.mime.main.fra.FourMainFragment;
import com.belvelor.love09.ui.mime.main.fra.MyMainFragment;
import com.belvelor.love09.ui.mime.main.fra.OneMainFragment;
import com.belvelor.love09.ui.mime.main.fra.ThreeMainFragment;
import com.belvelor.love09.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import ad.core.AdManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, WallpaperPresenterContract> implements WallpaperView {


    /**
     * Radio buttons in tab order. Index i must match fragment i in mFragmentList and pager item i
     * in onCheckedChanged.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;


    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);



        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);




        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // With five fragments the limit is 5 - 2 = 3, so ViewPager2 keeps up to three pages alive
        // on each side of the current one. From page 0, pages 1 to 3 stay built while page 4 does
        // not.
        binding.mainPage.setOffscreenPageLimit(mFragmentList.size() - 2);
        binding.mainPage.setAdapter(adapter);
        //ViewPager禁止滑动
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton btn = radiobuttons.get(position);
                // The listener is removed while the button is checked here, so this check does not
                // re-enter onCheckedChanged and call setCurrentItem again. It is put back right
                // after.
                btn.setOnCheckedChangeListener(null);
                btn.setChecked(true);
                btn.setOnCheckedChangeListener(onCheckedChangeListener);

            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);


        AdManager.getInstance().showSplashAd(this);
    }



    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean isConnected) {

    }

    /**
     * Delegates to the base class's loading dialog.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * This is a field initializer, so the listener already exists when initView attaches it to the
     * buttons. binding is read only when a button is checked.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored, so only the button that becomes checked moves the
            // pager. Ids not in the switch do nothing.
            if (isChecked) {
                switch (buttonView.getId()) {

                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_four:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }


    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> result) {

    }

    @Override
    public void queryJsonSuccess(Object obj, String requestUrl) {

    }


}
