// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the title bar over the library's pages, built in code.
package com.viterbi.common.widget.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A back arrow on the left (finishing the activity) and a centred title, above the page's content. */
public class TitleBar extends FrameLayout {
    private final ImageView left;
    private final TextView title;

    public TitleBar(Activity activity) {
        super(activity);
        setBackgroundColor(Color.WHITE);
        int size = dp(48);
        left = new ImageView(activity);
        left.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        left.setScaleType(ImageView.ScaleType.CENTER);
        left.setOnClickListener(v -> activity.finish());
        addView(left, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setSingleLine(true);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getImageViewLeft() {
        return left;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** A column of this bar over content filling the rest. */
    public LinearLayout over(View content) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(this, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        column.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return column;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
