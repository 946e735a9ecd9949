/*
 * Switches between two post-image previews with a fade animation, built on BaseNoAutoSwitchView.
 * nextData fills the view that is not showing with up to three thumbnails and a total-count
 * overlay from the post's files, then calls showNext to swap it in. init wires this class as its
 * own factory and sets the fade-in and fade-out animations.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

public class CommunitySwitchPictureView extends BaseNoAutoSwitchView {

    public CommunitySwitchPictureView(Context context) {
        super(context);
    }

    public CommunitySwitchPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_enter));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_out));
    }

    /**
     * The off-screen view from getNextView is reset and filled before showNext, so the swap never
     * shows the previous post's images.
     */
    public void nextData(PostModel data) {
        //准备Next
        View nextView = getNextView();
        LinearLayout llPhoto = nextView.findViewById(R.id.llPhoto);
        ImageView mIvFirst = nextView.findViewById(R.id.mIvFirst);
        ImageView mIvSecond = nextView.findViewById(R.id.mIvSecond);
        FrameLayout mFlThird = nextView.findViewById(R.id.mFlThird);
        ImageView mIvThird = nextView.findViewById(R.id.mIvThird);
        ImageView mIvThirdMask = nextView.findViewById(R.id.mIvThirdMask);
        ImageView mIvThirdMaskPhoto = nextView.findViewById(R.id.mIvThirdMaskPhoto);
        TextView tvThirdCount = nextView.findViewById(R.id.tvThirdCount);
        {
            llPhoto.setVisibility(View.VISIBLE);
            mIvFirst.setVisibility(View.INVISIBLE);
            mIvSecond.setVisibility(View.INVISIBLE);
            mFlThird.setVisibility(View.INVISIBLE);
            mIvThird.setVisibility(View.GONE);
            mIvThirdMask.setVisibility(View.GONE);
            mIvThirdMaskPhoto.setVisibility(View.GONE);
            tvThirdCount.setVisibility(View.GONE);
            // Stores a radius of 2 under the image_radius tag on each of the three thumbnail
            // ImageViews.
            mIvFirst.setTag(R.id.image_radius,2);
            mIvSecond.setTag(R.id.image_radius,2);
            mIvThird.setTag(R.id.image_radius,2);
        }
        updatePost(context,data.getFiles(),llPhoto,mIvFirst, mIvSecond, mFlThird, mIvThird, mIvThirdMask, mIvThirdMaskPhoto, tvThirdCount);
        showNext();
    }

    /**
     * Thumbnails 1 and 2 and the third frame use INVISIBLE rather than GONE, so they keep their
     * slots. With two files, the first two show and the third slot stays empty but still takes up
     * its space.
     */
    private void updatePost(Context context,
                            List<PostFileModel> data,
                            LinearLayout llPhoto,
                            ImageView mIvFirst,
                            ImageView mIvSecond,
                            FrameLayout mFlThird,
                            ImageView mIvThird,
                            ImageView mIvThirdMask,
                            ImageView mIvThirdMaskPhoto,
                            TextView tvThirdCount
    ) {
        // 带图
        if (data != null && data.size() > 0) {
            int photoSize = data.size();
            llPhoto.setVisibility(View.VISIBLE);
            mIvFirst.setVisibility(View.INVISIBLE);
            mIvSecond.setVisibility(View.INVISIBLE);
            mFlThird.setVisibility(View.INVISIBLE);
            mIvThird.setVisibility(View.GONE);
            mIvThirdMask.setVisibility(View.GONE);
            mIvThirdMaskPhoto.setVisibility(View.GONE);
            tvThirdCount.setVisibility(View.GONE);

            PostFileModel img_0 = data.get(0);
            // The cover path is used when it is non-empty, otherwise the file path; the same rule
            // applies to all three thumbnails.
            HCUtils.loadWebImg(context, mIvFirst,
                    (img_0.getCoverPath() == null || TextUtils.isEmpty(img_0.getCoverPath())) ?
                            img_0.getFilePath() : img_0.getCoverPath(),
                    GlideRoundTransform.CornerType.ALL);
            mIvFirst.setVisibility(View.VISIBLE);

            if (photoSize > 1) {
                PostFileModel img_1 = data.get(1);
                HCUtils.loadWebImg(context, mIvSecond,
                        (img_1.getCoverPath() == null || TextUtils.isEmpty(img_1.getCoverPath())) ?
                                img_1.getFilePath() : img_1.getCoverPath(), GlideRoundTransform.CornerType.ALL);
                mIvSecond.setVisibility(View.VISIBLE);
            }
            if (photoSize > 2) {
                PostFileModel img_2 = data.get(2);
                HCUtils.loadWebImg(context, mIvThird,
                        (img_2.getCoverPath() == null || TextUtils.isEmpty(img_2.getCoverPath())) ?
                                img_2.getFilePath() : img_2.getCoverPath(), GlideRoundTransform.CornerType.ALL);
                mFlThird.setVisibility(View.VISIBLE);
                mIvThird.setVisibility(View.VISIBLE);
            }
            // The overlay shows the total file count, not the number of files left over. With five
            // files, three thumbnails show and the count text reads "5".
            if (photoSize > 3) {
                mIvThirdMask.setVisibility(View.VISIBLE);
                mIvThirdMaskPhoto.setVisibility(View.VISIBLE);
                tvThirdCount.setText(String.valueOf(photoSize));
                tvThirdCount.setVisibility(View.VISIBLE);
            }
        } else {
            // A post without files hides the whole photo row, so the preview takes up no height.
            llPhoto.setVisibility(View.GONE);
            mIvFirst.setVisibility(View.INVISIBLE);
            mIvSecond.setVisibility(View.INVISIBLE);
            mFlThird.setVisibility(View.INVISIBLE);
            mIvThird.setVisibility(View.GONE);
            mIvThirdMask.setVisibility(View.GONE);
            mIvThirdMaskPhoto.setVisibility(View.GONE);
            tvThirdCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_community_switch_picture;
    }

    @Override
    public View getView() {
        return null;
    }
}
