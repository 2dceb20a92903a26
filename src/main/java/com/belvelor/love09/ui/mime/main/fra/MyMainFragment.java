/*
 * Shows the personal page: a switch for personalized ads, rows that open the privacy policy, user
 * agreement, personal-information lists, about and feedback pages, and a timed ad on each resume.
 * The privacy-settings row is hidden in initView, so its permission-page branch runs only if that
 * row is made visible again.
 */
package com.belvelor.love09.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.common.App;
import com.belvelor.love09.databinding.FraMainMyBinding;
import com.belvelor.love09.ui.mime.infolist.PersonalInformationListActivity;
import com.belvelor.love09.ui.mime.infolist.PersonalInformationListShareActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;

import ad.core.AdManager;
import ad.core.AdTypes;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // The switch starts from AdManager.isPersonalAdsOpen. Toggling it calls setPersonalAds with
        // the new state.
        boolean personalAdsOpen = AdManager.getInstance().isPersonalAdsOpen(getActivity());
        binding.stGxh.setChecked(personalAdsOpen);
        // The listener is attached after setChecked, so setting the initial state does not call
        // setPersonalAds.
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalAds(getActivity(), isChecked);
            }
        });
        //隐私设置隐藏
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        // Clicks from the layout's rows reach onClickCallback through the binding's click handler.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // One Intent variable serves both document branches; the other rows use skipAct.
        Intent intent;
        switch (view.getId()) {

            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The type extra is the enum constant's name: the string privacy here and
                // agreement in the terms branch. It is sent together with fixed company and app
                // names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "量话圈话术助手");
                // Only the privacy branch sends channelType, and it sends App.privacyUrl under
                // app_privacy. The terms branch sends App.termsUrl under app_terms instead.
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;

            case R.id.ll_personal_information_list_share:
                skipAct(PersonalInformationListShareActivity.class);
                break;
            case R.id.ll_personal_information_list:
                skipAct(PersonalInformationListActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                // Hands the current activity to JumpPermissionManagement to open the permission
                // page.
                new JumpPermissionManagement(getActivity()).jumpPermissionPage();
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName", "量话圈话术助手");
                intent.putExtra("app_terms", App.termsUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the TYPE_MINE ad type, where the other tabs pass TYPE_HOME or TYPE_RANDOM. It is
        // called again on every resume, including when the user returns from any page opened here.
        AdManager.getInstance().showTimedAd(getActivity(), AdTypes.TYPE_MINE);
    }
}
