// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the consent dialog shown before first use.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The terms (《用户协议》, onXieyi) and privacy (《隐私政策》, onYinsi) links open their pages and
 * leave the dialog up; "同意" (onYes) and "不同意" (onNo) close it. Back does not close it.
 */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onXieyi();

        void onYes();

        void onYinsi();

        void onNo();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("用户协议和隐私政策");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用「" + context.getApplicationInfo().loadLabel(context.getPackageManager())
                + "」！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读");
        link(text, "《用户协议》", callback::onXieyi);
        text.append("和");
        link(text, "《隐私政策》", callback::onYinsi);
        text.append("，点击“同意”即表示您已阅读并同意全部条款。");
        TextView message = new TextView(context);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        button(buttons, "不同意", callback::onNo);
        button(buttons, "同意", callback::onYes);
        setContentView(root);
    }

    private static void link(SpannableStringBuilder text, String label, Runnable action) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void button(LinearLayout row, String label, Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
