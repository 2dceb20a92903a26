// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the "about" page.
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.widget.view.TitleBar;

/** The app's name and version under the title. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        TextView body = new TextView(this);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(0, Math.round(48 * getResources().getDisplayMetrics().density), 0, 0);
        body.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本号：" + version);
        TitleBar bar = new TitleBar(this);
        bar.setTitle("关于我们");
        setContentView(bar.over(body));
    }
}
