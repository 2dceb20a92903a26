// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the feedback page.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.widget.view.TitleBar;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar bar = new TitleBar(this);
        bar.setTitle("意见反馈");
        setContentView(bar.over(new FrameLayout(this)));
    }
}
