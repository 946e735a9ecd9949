/*
 * Draws a five-tab bottom navigation bar and reports tab selections and double-taps to one
 * OnItemClickListener. The tab text, badge and icon lists and the name and drawable arrays are all
 * indexed 0 to 4 in the same tab order. A tab click clears that tab's badge and calls setOnItem,
 * which repaints every tab and plays the selected tab's animated asset icon once. Selecting tab 2
 * also shows a separate post button that opens PostToEditDialog. setTipsData, handleTips and
 * showMineMessageCount share the tab 2 unread dot and the tab 4 message count, and each of those
 * hides when a text badge takes its slot.
 */
package com.garlevel.fs_plus.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPostActivity;
import com.garlevel.fs_plus.activity.NeighborPostActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.PostToEditDialog;
import com.garlevel.fs_plus.model.ActivityCategory;
import com.garlevel.fs_plus.moment.activity.PostAskTagActivity;
import com.garlevel.fs_plus.moment.activity.PostRadioActivity;
import com.garlevel.fs_plus.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BottomTabBar extends LinearLayout implements View.OnClickListener {

    /**
     * The three view lists follow the tab order of names and the drawable arrays, so index i
     * always refers to the same tab everywhere in this class.
     */
    private List<TextView> listTv;
    private List<TextView> listTvTips;
    private List<ImageView> listImageView;
    private int[] ivResourceFalse;
    private int[] grayResource;
    private int[] ivResourceTrue;
    /**
     * Asset file names opened with AssetStreamLoader for the selected tab's animated icon, one per
     * tab index.
     */
    private String[] ivResourceGif;
    private int selectTextColor = R.color.text_color_red;
    private int textColor = R.color.text_color6;
    private int textGrayColor = R.color.text_color_gray_7c;
    /**
     * Used both as tab labels and as tracking values; setOnItem rewrites every label from this
     * array, so changes made through setItemName survive later selections.
     */
    private String[] names;
    private Context mContext;
    /**
     * Unread dot tied to tab 2: it is hidden whenever tab 2 shows a text badge or becomes
     * selected.
     */
    private View tabUnreadMsg;
    private OnItemClickListener onItemClickListener;
    private View cantainer;
    private View lvMomentBarAdd;
    private ImageView ivMomentBarAdd;
    /**
     * Time of the previous setOnItem call, compared against the next call to detect a double tap.
     */
    private long clickTime;
    /**
     * Numeric unread badge for tab 4, shown only while tab 4's text badge is hidden.
     */
    private TextView mTvMineMessageCount;

    public BottomTabBar(Context context) {
        super(context);
        init(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Views must be looked up before setOnItem(0) runs, because setOnItem reads all of them. Both
     * setOnItem and the dialog cast mContext to Activity, so a non-Activity context throws
     * ClassCastException here.
     */
    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_bottom_tabbar, this);
        ivResourceFalse = new int[]{R.drawable.icon_bottom_1, R.drawable.icon_bottom_2, R.drawable.icon_bottom_4, R.drawable.icon_bottom_activity,R.drawable.icon_bottom_my};
        ivResourceTrue = new int[]{R.drawable.icon_bottom_1_t, R.drawable.icon_bottom_2_t, R.drawable.icon_bottom_4_t, R.drawable.icon_bottom_activity_t,R.drawable.icon_bottom_my_t};
        ivResourceGif = new String[]{"icon_bottom_1_a.png", "icon_bottom_3_a.png", "icon_bottom_4_a.png", "icon_bottom_5_a.png","icon_bottom_my_t_a.png"};
        names = new String[]{"首页","五区","社区" , "活动", "我的"};
        listTv = new ArrayList<>();
        listTv.add((TextView) findViewById(R.id.tv_1));
        listTv.add((TextView) findViewById(R.id.tv_2));
        listTv.add((TextView) findViewById(R.id.tv_3));
        listTv.add((TextView) findViewById(R.id.tv_4));
        listTv.add((TextView) findViewById(R.id.tv_5));

        listTvTips = new ArrayList<>();
        listTvTips.add((TextView) findViewById(R.id.tvTips1));
        listTvTips.add((TextView) findViewById(R.id.tvTips2));
        listTvTips.add((TextView) findViewById(R.id.tvTips3));
        listTvTips.add((TextView) findViewById(R.id.tvTips4));
        listTvTips.add((TextView) findViewById(R.id.tvTips5));

        listImageView = new ArrayList<>();
        listImageView.add((ImageView) findViewById(R.id.img_1));
        listImageView.add((ImageView) findViewById(R.id.img_2));
        listImageView.add((ImageView) findViewById(R.id.img_3));
        listImageView.add((ImageView) findViewById(R.id.img_4));
        listImageView.add((ImageView) findViewById(R.id.img_5));
        findViewById(R.id.rl_1).setOnClickListener(this);
        findViewById(R.id.rl_2).setOnClickListener(this);
        findViewById(R.id.rl_3).setOnClickListener(this);
        findViewById(R.id.rl_4).setOnClickListener(this);
        findViewById(R.id.rl_5).setOnClickListener(this);
        tabUnreadMsg = findViewById(R.id.tab_unread_msg);
        cantainer = findViewById(R.id.ll_bottom_bar);
        lvMomentBarAdd = findViewById(R.id.lvMomentBarAdd);
        ivMomentBarAdd = findViewById(R.id.ivMomentBarAdd);
        mTvMineMessageCount = findViewById(R.id.mTvMineMessageCount);
        lvMomentBarAdd.setOnClickListener(this);
        ivMomentBarAdd.setOnClickListener(this);
        // No listener can be set yet at this point, so this first selection only paints the UI and
        // sends tracking events.
        setOnItem(0);
        postEditDialog = new PostToEditDialog((Activity) mContext, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The dialog is dismissed before the branch, so it closes even when the login
                // check below stops the action.
                postEditDialog.dismiss();
                switch (v.getId()) {
                    case R.id.lvToMoment:
                        //moment
                        if (!ClickUtils.isNoLogin(mContext, true)) {
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("type", "首页");
                                properties.put("from_position", "底部发帖按钮");
                                properties.put("from_name", "首页");
                                AppLog.onEventV3("foshanfun_click_to_post", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MomentPostActivity.startActivity(mContext,null,null);
                        }
                        break;
                    case R.id.lvToRadio:
                        if(mContext==null)return;
                        //Radio
                        if (!ClickUtils.isNoLogin(mContext, true)) {
                            mContext.startActivity(PostRadioActivity.getStartIntent(mContext));
                        }
                        break;
                    case R.id.lvToAsk:
                        //ask
                        if (!ClickUtils.isNoLogin(mContext, true)) {
                            PostAskTagActivity.startActivity(mContext);
                        }
                        break;
                    case R.id.lvToReport:
                        if (!ClickUtils.isNoLogin(mContext, true)) {
                            String url = "https://content.cityapp.example/fs-web-1/foshan-street/deputy.html#/publish";
                            RouteHelper.redirectToPage(mContext, url);
                        }
                        break;
                    case R.id.lvNeighbor:
                        //邻居说
                        if (!ClickUtils.isNoLogin(mContext, true)) {
                            NeighborPostActivity.startActivity(mContext,null,null);
                        }
                        break;

                }
            }
        });
    }

    /**
     * 设置角标值
     */
    public void setTipsData(List<ActivityCategory> data) {
        if (listTvTips == null || listTvTips.size() == 0) {
            return;
        }
        if (data == null || data.size() <= 0) {
            tabUnreadMsg.setVisibility(VISIBLE);
            return;
        }
        // If data has more than five entries, listTvTips.get throws IndexOutOfBoundsException for
        // the extras; the per-item catch swallows it and the loop goes on.
        for (int i = 0; i < data.size(); i++) {
            ActivityCategory model = data.get(i);
            try {
                if (model != null && model.title != null && model.title.length() > 0) {
                    // A text badge takes the place of tab 2's dot and tab 4's message count, and
                    // both come back only through the else branch or showMineMessageCount.
                    if (i == 2) {
                        tabUnreadMsg.setVisibility(GONE);
                    }
                    if (i == 4) {
                        mTvMineMessageCount.setVisibility(View.GONE);
                    }
                    listTvTips.get(i).setVisibility(VISIBLE);
                    String title = model.title;
                    // Titles are cut to four characters, so a seven-character title such as
                    // "ABCDEFG" shows as "ABCD".
                    if (title.length() > 4) {
                        title = title.substring(0, 4);
                    }
                    listTvTips.get(i).setText(title);
                } else {
                    if (i == 2) {
                        tabUnreadMsg.setVisibility(VISIBLE);
                    }
                    listTvTips.get(i).setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置角标值
     */
    private void handleTips(int pos, boolean status) {
        try {
            if (listTvTips == null || listTvTips.size() == 0) {
                return;
            }
            if (pos == 2) {
                tabUnreadMsg.setVisibility(GONE);
            }
            listTvTips.get(pos).setVisibility(status ? VISIBLE : GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 展示我的未读消息数，
     * 如果跟文字xx岁一样显示，那么不显示未读消息数
     */
    public void showMineMessageCount(String text) {
        if (mTvMineMessageCount == null || listTvTips == null || listTvTips.size() < 5) {
            return;
        }
        int unreadCount = 0;
        try {
            unreadCount = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        TextView textView = listTvTips.get(4);
        // The count badge and tab 4's text badge never show together; the count appears only while
        // the text badge is GONE.
        if (unreadCount > 0 && textView.getVisibility() == View.GONE) {
            mTvMineMessageCount.setVisibility(View.VISIBLE);

        } else {
            mTvMineMessageCount.setVisibility(View.GONE);
        }
        // Counts above 99 display as "99". For example, "150" shows "99", while "abc" parses to 0,
        // hides the badge, and still sets "abc" as its text.
        text = unreadCount > 99 ? "99" : text;
        mTvMineMessageCount.setText(text);
    }


    /**
     * Created at the end of init and shown by onClick for the post buttons.
     */
    PostToEditDialog postEditDialog = null;

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.rl_1:
                handleTips(0, false);
                setOnItem(0);
                break;
            case R.id.rl_2:
                handleTips(1, false);
                setOnItem(1);
                break;
            case R.id.rl_3:
                handleTips(2, false);
                setOnItem(2);
                AliQtTracker.trackDistrictsPage("首页",names[2]);
                break;
            case R.id.rl_4:
                handleTips(3, false);
                setOnItem(3);
                break;
            case R.id.rl_5:
                handleTips(4, false);
                setOnItem(4);
                break;

            case R.id.ivMomentBarAdd:
            case R.id.lvMomentBarAdd:
                //发帖的点击事件
                postEditDialog.show();
                break;
        }
    }

    /**
     * Starts at 0, so the first tracking call in setOnItem reports a move from tab 0 to the new
     * tab.
     */
    private int onItem = 0;

    public int getOnItem() {
        return onItem;
    }

    /**
     * Indexes above 4 are ignored. Tracking runs first, then double-tap detection, then the
     * repaint, and the listener is notified last, after the UI matches the new selection.
     */
    public void setOnItem(int onItem) {
        if (onItem > 4) {
            return;
        }

        // This must read this.onItem before it is overwritten below, because the event records the
        // tab being left and the tab being entered.
        AliQtTracker.trackBottomNavClick(names[this.onItem],names[onItem]);
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", names[onItem]);
            AppLog.onEventV3("art_button_tab", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long now = DateUtils.getTimeMillis();
        // A double tap means the same tab reselected within 500 ms. For example, taps at 1000 ms
        // and 1300 ms give a difference of 300, so onDoubleClick fires and onItem still follows.
        if(onItem == this.onItem && now-clickTime<500){
            if(onItemClickListener!=null){
                onItemClickListener.onDoubleClick(this.onItem);
            }
        }
        // Updated on every call, including calls that switch to another tab, so only two
        // consecutive calls on the same tab count as a double tap.
        clickTime = now;
        this.onItem = onItem;
        cantainer.setBackgroundColor(Color.WHITE);
        // The navigation bar color API exists only from Lollipop on; this is the second place that
        // needs an Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) mContext).getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        }
        for (int i = 0; i < listTv.size(); i++) {
            listTv.get(i).setText(names[i]);
            if (i == onItem)
                listTv.get(i).setTextColor(mContext.getResources().getColor(selectTextColor));
            else
                listTv.get(i).setTextColor(mContext.getResources().getColor(onItem == 2 ? textGrayColor : textColor));
            if (i == onItem) {
                // A new APNG drawable is built on each selection, and setLoopLimit(1) makes it
                // play once instead of looping.
                String loc_gif = ivResourceGif[i];
                AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, loc_gif);
                APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
                apngDrawable.setLoopLimit(1);
                listImageView.get(i).setImageDrawable(apngDrawable);
                apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }
                });
            } else {
                int resource = ivResourceFalse[i];
                mContext.getResources().getDrawable(ivResourceFalse[i]);
                listImageView.get(i).setImageResource(resource);
            }
        }
        if (onItem == 2) {
            tabUnreadMsg.setVisibility(GONE);
            ivMomentBarAdd.setVisibility(VISIBLE);
            // INVISIBLE keeps the middle icon's space in the row while ivMomentBarAdd shows the
            // animation in its place.
            listImageView.get(2).setVisibility(INVISIBLE);
            {
                String loc_gif = ivResourceGif[2];
                AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, loc_gif);
                APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
                apngDrawable.setLoopLimit(1);
                ivMomentBarAdd.setImageDrawable(apngDrawable);
                apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }
                });
            }
        } else {
            ivMomentBarAdd.setVisibility(GONE);
            listImageView.get(2).setVisibility(VISIBLE);
        }
        if (onItemClickListener != null)
            onItemClickListener.onItem(onItem);
    }

    /**
     * 更新我的Item 的UI（替换头像）
     */
    public void updateMineUI() {
        // Padding is cleared first, so a logged-out icon does not keep the 4dp inset used for the
        // avatar.
        listImageView.get(4).setPadding(0, 0, 0, 0);
        if (!TextUtils.isEmpty(App.getToken())) {
            listImageView.get(4).setPadding(CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 4), CommonUtils.dip2px(mContext, 4));
            ImageHelper.loadCircleImg(mContext,listImageView.get(4),App.getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
        } else {
            // Without a token, the static icon follows the current selection: the selected
            // drawable if tab 4 is active, otherwise the normal one.
            int resource = (onItem == 4 ? ivResourceTrue[4] : ivResourceFalse[4]);
            listImageView.get(4).setImageResource(resource);
        }
    }


    /**
     * onItem fires on every setOnItem call after init, including reselection. onDoubleClick fires
     * before onItem when a tab is reselected within 500 ms.
     */
    public interface OnItemClickListener {
        void onItem(int pos);

        /**
         * 双击导航当前页
         */
        void onDoubleClick(int pos);
    }

    /**
     * Returns the internal list itself, so callers see and change the same TextViews this class
     * updates.
     */
    public List<TextView> getTvList() {
        return listTv;
    }

    /**
     * Changes the label right away, and the new name is also the value that later tracking events
     * send for this tab.
     */
    public void setItemName(int position, String name) {
        names[position] = name;
        listTv.get(position).setText(name);
    }

}
