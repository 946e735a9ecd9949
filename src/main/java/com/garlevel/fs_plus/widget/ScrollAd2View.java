/*
 * Builds a horizontally scrolling row of ad images inside ll_content, one inflated item per
 * AdsModel and at most ten. init computes every image size once from the screen width. setData
 * rebuilds the row only when it gets a different list instance, sizing each image with the small
 * dimensions, setting edge and gap margins and starting a rounded-corner image load. Each item
 * carries its model and rank as tags, and onClick reports the click to Tracker before it checks
 * the tag.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.to.aboomy.banner.Banner;

import java.util.List;

public class ScrollAd2View extends LinearLayout implements View.OnClickListener {
    private Context context;
    private Banner zoneCantainer;
    LinearLayout ll_content;
    HorizontalScrollView horizontalScrollView;

    private List<AdsModel> ads;
    /**
     * Pixel sizes derived from the screen width in init; setData reads only imgSmallWidth and
     * imgSmallHeight.
     */
    private int imgTopHeight;
    private int imgOnlyTopHeight;
    private int imgSmallWidth;
    private int imgSmallHeight;
    private int imgMidWidth;
    private int imgMidHeight;
    private int imgBigWidth;
    private int imgBigHeight;
    private int imgVSmallWidth;
    private int imgVSmallHeight;
    private int imgVMidWidth;
    private int imgVMidHeight;
    private int imgVBigWidth;
    private int imgVBigHeight;

    public ScrollAd2View(Context context) {
        this(context, null);
    }

    public ScrollAd2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollAd2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        int[] size = CommonUtils.getScreenSize(context);
        int width = size[0];
        View.inflate(context, R.layout.view_scrollad_type2, this);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        // Example: with a width of 1080, imgTopHeight is 675 and imgOnlyTopHeight is (int)(1080 *
        // 2 / 7) = 308.
        imgTopHeight = (int) (width * 0.625f);
        imgOnlyTopHeight = (int) (width * (2f/7));
        // Example: with a width of 1080, imgSmallWidth is (int)453.6 = 453 and imgSmallHeight is
        // (int)(453 * 0.6329114) = 286.
        imgSmallWidth = (int) (CommonUtils.getScreenSize(context)[0] * 0.42f);
        imgSmallHeight = (int) (imgSmallWidth * 0.6329114f);
        // The mid, big and vertical mid and big widths first subtract 32 dp converted to pixels,
        // then scale what is left.
        imgMidWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.55f);
        imgMidHeight = (int) (imgMidWidth * 0.625f);
        imgBigWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.8f);//184/230 *100= 80%
        imgBigHeight = (int) (imgBigWidth * 0.625f);
        imgVSmallWidth = (int) (CommonUtils.getScreenSize(context)[0] * 140f / 375f);
        imgVSmallHeight = (int) (imgVSmallWidth * 1.3357143f);
        imgVMidWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.5f);//132/264 *100= 50%
        imgVMidHeight = (int) (imgVMidWidth * 1.3333334f);//128/96 *100= 133%
        imgVBigWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 32)) * 0.5f);
        imgVBigHeight = (int) (imgVBigWidth * 1.7708334f);

    }

    /**
     * The check compares references, so passing the same list again after changing it in place
     * does not rebuild the row.
     */
    public void setData(List<AdsModel> datas) {
        if (this.ads == datas) {
            return;
        }
        this.ads = datas;
        ll_content.removeAllViews();
        int rank = 0;
        for (int i = 0; i < ads.size(); i++) {
            AdsModel adsModel = ads.get(i);

            // The item is inflated without a parent, so ll_content gives its root view layout
            // params when addView runs.
            View view = LayoutInflater.from(context).inflate(R.layout.item_scroll_type2, null, false);
            LinearLayout rl_infos = (LinearLayout) view.findViewById(R.id.rl_infos);
            ImageView img = (ImageView) view.findViewById(R.id.iv_img);
            LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) rl_infos.getLayoutParams(); //取控件当前的布局参数
            LinearLayout.LayoutParams rllLP = (LinearLayout.LayoutParams) rl_infos.getLayoutParams(); //取控件当前的布局参数
            // 父布局 ll_content 线性布局，左右边距 16dp,各个item之间左右边距 12dp
            float start = getResources().getDisplayMetrics().density * 12;// item start边距
            float end = 0; // item end边距
            if (i == 0) {// 第一个item  start边距为16dp
                start = getResources().getDisplayMetrics().density * 16;
            }
            if (i == ads.size() - 1) {// 最后一个item  end边距为16dp
                end = getResources().getDisplayMetrics().density * 16;
            }
            // Margins are cut to int pixels; rllLP is the params object of rl_infos, so changing
            // it changes that view's layout directly.
            rllLP.setMarginStart((int) start);
            rllLP.setMarginEnd((int) end);

            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = imgSmallWidth;
            layoutParams.height = imgSmallHeight;
            img.setLayoutParams(layoutParams);

            img.setTag(R.id.image_radius, 8);
            HCUtils.loadWebImg(context, img, adsModel.getImgpath(), GlideRoundTransform.CornerType.ALL);

            ll_content.addView(view);
            // The rank tag is the zero-based position of the item and always equals i, because
            // both start at 0 and go up together.
            view.setTag(adsModel);
            view.setTag(R.id.rank_num, rank);
            view.setOnClickListener(this);
            // Stops after the tenth view. With more than ten ads the loop never reaches the list's
            // last element, so no item gets the 16 dp end margin.
            if (++rank == 10)
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Tracker gets every click, including clicks whose tag fails the checks below.
        Tracker.onClick(v);
        if (v.getTag() == null)
            return;
        if (!(v.getTag() instanceof NewsModel)) {
            return;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
