/*
 * Binds a list of PosterModel rows into one shared item layout. Each row shows the poster's author
 * or its professor, depending on the type string set through setType. The author branch also fills
 * a hot count, shortened to one decimal with 万 above ten thousand; the professor branch hides that
 * block. Each bound row's view carries the model and the current subtitle as tags and gets the
 * shared toAuthorListener. That listener and the subtitle must be set before rows bind, or a
 * rebind must follow.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.AuthorModel;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.ProfessorModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;

public class PosterExtAdapter extends BaseRecyclerViewAdapter<PosterModel> {

    boolean isExpand = true;

    /**
     * Read at bind time, so rows bound before setAuthorListener keep the listener they had until
     * they are bound again.
     */
    public View.OnClickListener toAuthorListener;

    /**
     * Attached to every bound row view under R.id.subtitle; rows carry this empty default if
     * setSubTitle is never called.
     */
    private String subTitle = "";

    /**
     * Chooses the bind branch: exactly "REPORT" shows author data, and any other value, null
     * included, shows professor data.
     */
    private String type;

    public PosterExtAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
        //计算图片宽高
        imgSmallWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 24f)) * 0.35f);
        // Width is 35% of the screen width less 24dp, and height keeps 16:10 with it: a 1080px
        // screen at density 3 gives (1080 - 72) * 0.35 = 352.8, truncated to 352, and 352 * 0.625
        // = 220.
        imgSmallHeight = (int) (imgSmallWidth * 0.625f);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    /**
     * Computed once in the constructor from the screen size and not changed afterwards.
     */
    private int imgSmallWidth;  //横向的图片宽度
    private int imgSmallHeight; //横向的图片高度

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_poster_ext_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterModel posterModel = getItem(position);
        ViewHolder mHolder = (ViewHolder) holder;
        if ("REPORT".equals(type)) {
            final AuthorModel authorModel = posterModel.getAuthor();
            // Rows without an author clear the views, the tag and the click listener before
            // returning, so a recycled holder does not keep what its previous bind set.
            if (authorModel == null) {
                mHolder.textView.setText("");
                mHolder.tvDescription.setText("");
                mHolder.tvChannel.setText("");
                mHolder.ivImg.setImageResource(R.drawable.icon_my_head_default);
                mHolder.llHotInfo.setVisibility(View.GONE);
                mHolder.itemView.setTag(null);
                mHolder.itemView.setOnClickListener(null);
                return;
            }
            setText(mHolder.textView, authorModel.getName());
            setText(mHolder.tvDescription, authorModel.getPersonalSignature());
            setText(mHolder.tvChannel, authorModel.getBelong());
            loadImg(mHolder.ivImg, authorModel.getFaceImgPath(), R.drawable.icon_my_head_default,R.drawable.icon_my_head_default);
            //热度
            mHolder.llHotInfo.setVisibility(View.VISIBLE);
            int hotCount = authorModel.getHotCount();
            String floatCountText = hotCount + "";
            // Counts above 10000 are divided by 10000 and printed with one decimal plus 万: 12345
            // gives 1.2345 and shows "1.2万". Exactly 10000 is not above the bound and shows
            // "10000".
            if (hotCount > 10000) {//大于1W显示为9.9W
                DecimalFormat df = new DecimalFormat("0.0");
                floatCountText = df.format(hotCount / 10000f) + "万";
            }
            mHolder.tvHotInfo.setText(floatCountText);
        } else {
            final ProfessorModel professorModel = posterModel.getProfessor();
            if (professorModel == null) {
                return;
            }
            setText(mHolder.textView, professorModel.getName());
            setText(mHolder.tvDescription, professorModel.getIntroduction());
            setText(mHolder.tvChannel, professorModel.getOrganization());
            // The professor's face is used when non-empty; a null or empty face falls back to the
            // poster's own photo, and the default head icon is passed for both fallback drawables.
            loadImg(mHolder.ivImg, TextUtils.isEmpty(professorModel.getFace()) ? posterModel.getPhoto() : professorModel.getFace(), R.drawable.icon_my_head_default,R.drawable.icon_my_head_default);
            mHolder.llHotInfo.setVisibility(View.GONE);
        }
        //跳转记者或专家的首页
        mHolder.itemView.setTag(R.id.subtitle, subTitle);
        mHolder.itemView.setTag(posterModel);
        mHolder.itemView.setOnClickListener(toAuthorListener);
    }

    /**
     * Does not rebind by itself, unlike setType, so only rows bound after this call get the new
     * listener.
     */
    public void setAuthorListener(View.OnClickListener toAuthorListener) {
        this.toAuthorListener = toAuthorListener;
    }

    public void expand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind because every row's branch depends on this value.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated item so each bind reuses them; llHotInfo wraps
     * the hot count and is visible only in the author branch.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView tvChannel;
        TextView tvDescription;
        ImageView ivImg;

        // 热度
        LinearLayout llHotInfo;// 热度
        TextView tvHotInfo;// 热度

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            tvChannel = itemView.findViewById(R.id.tv_type_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivImg = itemView.findViewById(R.id.iv_icon);
            llHotInfo = itemView.findViewById(R.id.llHotInfo);
            tvHotInfo = itemView.findViewById(R.id.tvHotInfo);
        }
    }
}
