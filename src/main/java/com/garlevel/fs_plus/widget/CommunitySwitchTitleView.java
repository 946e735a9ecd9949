/*
 * Shows post comments one at a time in a view switcher. init registers this view as its own
 * factory and sets slide-in-from-right and slide-out-to-left animations, and each nextData call
 * fills the off-screen view and then swaps it in.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PostModel;

/**
 * Describe：评论轮播 样式
 */
public class CommunitySwitchTitleView extends BaseNoAutoSwitchView {

    public CommunitySwitchTitleView(Context context) {
        super(context);
    }

    public CommunitySwitchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_community_switch_title;
    }

    @Override
    protected void init() {//初始化
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_left));
    }

    public void nextData(PostModel postModel) {
        TextView tvComment = (TextView) getNextView().findViewById(R.id.tvComment);
        // Posts with at least one attached file show the comment on one line, while posts with no
        // files or a null file list get five lines.
        if (postModel.getFiles() != null && postModel.getFiles().size() != 0) {
            tvComment.setLines(1);
        } else {
            tvComment.setLines(5);
        }
        tvComment.setText("@" + postModel.getMemberNickname() + "：" + postModel.getContent());
        showNext();//显示切换后的下一个小View  显示动画
    }

}
