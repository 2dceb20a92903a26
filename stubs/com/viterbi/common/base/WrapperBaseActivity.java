// Stand-in for the maker's common library com.viterbi.common (not served by any registry): the base activity with a title bar over the screen's layout.
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.TitleBar;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    private TitleBar titleBar;

    @Override
    public void setDataBindingLayout(int layoutId) {
        titleBar = new TitleBar(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        setContentView(titleBar.over(binding.getRoot()));
        initView();
        bindEvent();
    }

    public void initToolBar(String title) {
        titleBar.setTitle(title);
    }

    public ImageView getImageViewLeft() {
        return titleBar.getImageViewLeft();
    }

    /** null leaves the bar see-through. */
    public void setToolBarBg(Drawable background) {
        titleBar.setBackground(background);
    }
}
