// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the privacy policy / user agreement page.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.widget.view.TitleBar;

/**
 * Extras: type (a PRIVACY name), replayCompanyName, replayAppName, and channelType with app_privacy
 * for the privacy page or app_terms for the agreement; the page names them and links the full text.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        String company = intent.getStringExtra("replayCompanyName");
        String app = "「" + intent.getStringExtra("replayAppName") + "」";
        String page = privacy ? "隐私政策" : "用户协议";
        StringBuilder text = new StringBuilder(app).append(page).append("\n\n");
        if (privacy) {
            text.append("本政策说明").append(company).append("（以下简称“我们”）在您使用").append(app)
                    .append("时如何收集、使用、存储和共享您的个人信息，以及您享有的权利。");
        } else {
            text.append("本协议是您与").append(company).append("之间就使用").append(app).append("所订立的协议。");
        }
        String channel = intent.getStringExtra("channelType");
        if (channel != null) {
            text.append("\n\n渠道：").append(channel);
        }
        String url = intent.getStringExtra(privacy ? "app_privacy" : "app_terms");
        if (url != null) {
            text.append("\n\n全文：").append(url);
        }
        TextView body = new TextView(this);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        body.setText(text);
        Linkify.addLinks(body, Linkify.WEB_URLS);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(body);
        TitleBar bar = new TitleBar(this);
        bar.setTitle(page);
        setContentView(bar.over(scroll));
    }
}
