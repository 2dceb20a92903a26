/*
 * Launch screen that makes app start wait for privacy consent, then sets up ads and shows a feed
 * ad before opening MainActivity. onCreate sets the layout, creates LauncherPresenterImpl and
 * reads a stored consent flag. Without consent, a PermissionsDialog offers the agreement and
 * privacy pages, plus accept or exit. With consent, or after accepting, presenter.proceed runs.
 * toMain, the LauncherView callback, initializes AdManager, and only its init callback calls
 * start. start shows the ad, and that ad's completion opens MainActivity and finishes this screen.
 */
package com.belvelor.love09.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.gyxy.lhqhszs.R;
import com.belvelor.love09.common.App;
import com.belvelor.love09.databinding.ActivityLauncherBinding;
import com.belvelor.love09.ui.mime.main.MainActivity;
import com.belvelor.love09.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import ad.core.AdManager;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding,LauncherPresenter> implements LauncherView {

    @Override
    public void initView() {
        // The background is looked up by resource name; when the lookup returns null, the layout's
        // own background stays.
        Drawable background = VTBStringUtils.getImageByName(mContext, "aa_bg_launch");
        if(background != null){
            binding.conBg.setBackground(background);
        }
    }

    @Override
    public void bindEvent() {
        // While ads are enabled, the masker returns true and so consumes every touch, keeping it
        // from views beneath; otherwise it returns false and the touch passes through.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (AdManager.getInstance().isAdEnabled()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
    }

    private void start() {
        // MainActivity opens only from the ad's onComplete, so if that callback never fires the
        // launch screen stays up.
        AdManager.getInstance().showFeedAd(this, binding.container, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish removes the launcher from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because the branch for consent already
        // given calls presenter.proceed at once.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void toMain() {
        // Ad initialization completes before start, so the feed ad is requested only from an
        // initialized AdManager.
        AdManager.getInstance().init(this, App.channelType, new AdManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    private void permissionsCheck() {
        // This flag is written only in onYes, so the dialog appears on every launch until the user
        // accepts.
        boolean isAgreePrivacy = SharedPreferencesUtil.getArgeePrivacy(this);
        if(!isAgreePrivacy){
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onXieyi() {
                // Opens the user agreement page, passing the display company and app names and the
                // terms URL.
                Intent despatch = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                despatch.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                despatch.putExtra("replayCompanyName", "示例工作室");
                despatch.putExtra("replayAppName", "量话圈话术助手");
                despatch.putExtra("app_terms", App.termsUrl);
                startActivity(despatch);
            }

            @Override
            public void onYes() {
                // Third-party SDKs are initialized only after acceptance, then startup continues,
                // and the flag is saved so later launches skip the dialog.
                VTBApplication.getInstance().initThirdSdk();
                presenter.proceed();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onYinsi() {
                // The privacy page also receives the channel type along with the privacy URL.
                Intent despatch = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                despatch.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                despatch.putExtra("replayCompanyName", "示例工作室");
                despatch.putExtra("replayAppName", "量话圈话术助手");
                despatch.putExtra("channelType", App.channelType);
                despatch.putExtra("app_privacy", App.privacyUrl);
                startActivity(despatch);
            }

            @Override
            public void onNo() {
                // Declining exits the app instead of continuing without consent.
                VTBApplication.getInstance().exit();
            }
        });
        // Showing a dialog on a finishing activity can fail on Android, so the dialog is shown
        // only while the activity is still active.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }
}
