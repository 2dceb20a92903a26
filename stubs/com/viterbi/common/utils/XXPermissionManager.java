// Stand-in for the maker's common library com.viterbi.common (not served by any registry): asking for runtime permissions behind a confirm prompt.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Permissions already granted are reported at once. Otherwise the prompt asks first (when
 * isShowPrompt); on its confirm the permissions are requested and the listener hears whether all
 * were granted; on a refusal the denied tip is shown (when isShowDeniedTip).
 */
public class XXPermissionManager {
    private static int requests;

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean isShowPrompt, boolean isCancelable,
                                                               String title, String prompt, boolean isShowDeniedTip, String deniedTip,
                                                               PermissionListener listener, String... permissions) {
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), isShowPrompt, isCancelable, title, prompt,
                isShowDeniedTip, deniedTip, listener, permissions);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean isShowPrompt, boolean isCancelable,
                                                               String title, String prompt, boolean isShowDeniedTip, String deniedTip,
                                                               PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        if (!isShowPrompt) {
            request(activity, isShowDeniedTip, deniedTip, listener, permissions);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(prompt)
                .setCancelable(isCancelable)
                .setOnCancelListener(dialog -> listener.requestResult(false))
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .setPositiveButton("确定", (dialog, which) -> request(activity, isShowDeniedTip, deniedTip, listener, permissions));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    private static void request(FragmentActivity activity, boolean isShowDeniedTip, String deniedTip,
                                PermissionListener listener, String[] permissions) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissionManager#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean allGranted = !result.isEmpty() && !result.containsValue(false);
                    if (!allGranted && isShowDeniedTip && !TextUtils.isEmpty(deniedTip)) {
                        ToastUtils.showLong(deniedTip);
                    }
                    listener.requestResult(allGranted);
                });
        launcher[0].launch(permissions);
    }
}
