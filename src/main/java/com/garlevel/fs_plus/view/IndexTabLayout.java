/*
 * Builds a horizontally scrolling tab strip for a ViewPager. setupWithViewPager inflates one item
 * per adapter page, keeps parallel lists of their title, arrow and dot views, and wires the
 * page-change callbacks. A selection goes through setItem, which updates the selected index,
 * restyles titles through refreshText, moves the pager and notifies the OnItemClickListener;
 * scrollTos slides the bottom indicator and the scroll position using cached item widths. Tapping
 * the already-selected tab can open a channel popup whose actions share the page's category or pin
 * it as a launcher shortcut. String titles may carry an image URL that Glide loads into an
 * ImageSpan, after which the width caches are cleared and the indicator is placed again.
 */
package com.garlevel.fs_plus.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.adapter.FragmentAdapter;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ChannelPopup;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.index.data.entity.SpecialTitle;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.CategoryListener;
import com.garlevel.fs_plus.model.interfaces.PopSelectListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.utils.RuntimeSettingPage;
import com.garlevel.fs_plus.widget.textview.MarqueeViewDelay;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Serves as the click listener of every tab item; each item's tag holds its page position, which
 * onClick reads back.
 */
public class IndexTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Key of the per-TextView tag holding a Boolean that says whether the title got an image URL;
     * loadImage writes it and refreshText reads it to decide on scaling.
     */
    private static final int KEY_HAS_SPECIAL_TITLE = -1190867443;

    private ViewPager mViewPager;
    //指示器的宽度
    private int indicatorWidth = 16;
    //指示器的高度
    private int indicatorHeight = 2;
    //选区栏文字的默认大小
    private int textSize = 15;
    //选区栏文字选中后的大小
    private int selectTextSize = 16;
    //item本身的padding
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Root views of the inflated items, one per adapter page in page order. The index into this
     * list and the three lists below is the page position, and item widths are measured from these
     * views.
     */
    private List<View> viewList;
    //存放文字的控件
    private List<TextView> textViewList;
    //存放图片的控件
    private List<ImageView> imgViewList;
    //存放dot的控件
    private List<View> dotViewList;
    /**
     * Category passed to the most recent share call; shareSuccess reads it when reporting, so it
     * is set only once a share has started.
     */
    private CategoryModel categoryModel;
    /**
     * When true, setItem hides every arrow with GONE and onClick never opens the channel popup.
     */
    private boolean hideShareTool = false;

    private int contentSize;
    //指示器未选中的文字颜色，选区栏选中的文字颜色
    private int textColor, selectedTextColor;
    //指示器控件
    private View indicatorView;
    //指示器的背景
    private Drawable indicatorViewDrawable;

    /**
     * Container built by setupWithViewPager that holds the item row and the indicator; it is kept
     * so the next setup can detach the indicator from it.
     */
    private RelativeLayout relativeLayout;

    //解析后的所有item的宽度
    private int allWidth;
    //选中的item
    private int selected;
    //Default selected
    private int fristSelectItem;

    private Context context;

    //旋转动画
    private Animation mRotateUpAnim;
    /**
     * Rotates the arrow from -180 back to 0 degrees, reversing the up rotation; it starts when the
     * popup is dismissed.
     */
    private Animation mRotateDownAnim;
    //标准的是否需要指示器
    private boolean isNeedIndicator = true;

    /**
     * Scrolls the tab row; scrollTos moves it so the indicator sits mid-view when the items are
     * wider than this layout.
     */
    private HorizontalScrollView scrollView;

    /**
     * Pending refresh posted by the private setStyle when no items exist yet; a later setStyle
     * call removes it before posting a new one.
     */
    public UpdateProgress mUpdateProgress = null;

    private OnItemClickListener onItemClickListener;

    /**
     * Counts the null-context retries of setupWithViewPager.
     */
    private int num = 0;

    /**
     * Time of the last tap, used by onClick to detect two taps within 500 ms.
     */
    private long doubleClickTime = 0;

    /**
     * No attributes are read here, so the indicator size keeps its field defaults without dp
     * conversion and indicatorViewDrawable stays null, leaving the indicator without a background
     * after init.
     */
    public IndexTabLayout(Context context) {
        super(context);
        this.context = context;
        // selected starts at -1 so the first setItem call for any position passes its
        // same-position check.
        selected = -1;
        allWidth = 0;
        fristSelectItem = 0;
        init();
    }

    public IndexTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        selected = -1;
        allWidth = 0;
        fristSelectItem = 0;
        // The attribute indices are read with the types the code expects. The indicator width and
        // height default to 16 and 2 dp converted to pixels, and paddings default to 0, which
        // setupWithViewPager later replaces on the horizontal sides.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexTabLayout, defStyleAttr, 0);
        indicatorViewDrawable = a.getDrawable(5);
        // Without a styled drawable, the bundled tab indicator image is used.
        if (indicatorViewDrawable == null) {
            indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        }
        indicatorWidth = a.getDimensionPixelSize(7, CommonUtils.dip2px(context, indicatorWidth));
        indicatorHeight = a.getDimensionPixelSize(6, CommonUtils.dip2px(context, indicatorHeight));
        // Unlike the indicator sizes, the two text sizes are kept in sp: they are later passed to
        // TextView.setTextSize, which reads its argument as sp, so attribute values are converted.
        textSize = a.hasValue(11) ? MarqueeViewDelay.px2sp(context, a.getDimension(11, 0)) : textSize;
        selectTextSize = a.hasValue(9) ? MarqueeViewDelay.px2sp(context, a.getDimension(9, 0)) : selectTextSize;
        // Unselected and selected colours fall back to two app colour resources.
        textColor = a.getColor(10, context.getResources().getColor(R.color.text_color6));
        selectedTextColor = a.getColor(8, context.getResources().getColor(R.color.text_color3));
        paddingLeft = a.getDimensionPixelSize(1, 0);
        paddingTop = a.getDimensionPixelSize(3, 0);
        paddingRight = a.getDimensionPixelSize(2, 0);
        paddingBottom = a.getDimensionPixelSize(0, 0);
        a.recycle();
        init();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 重新设置样式
     *
     * @param indicatorWidth
     * @param textColor
     * @param selectedTextColor
     * @param indicatorViewDrawable
     */
    public void resetStyle(int indicatorWidth, int textColor, int selectedTextColor, Drawable indicatorViewDrawable) {
        // Delegates to the private setStyle, which also restyles existing titles or schedules a
        // refresh.
        setStyle(indicatorWidth, textColor, selectedTextColor, indicatorViewDrawable);
    }

    /**
     * 设置样式
     *
     * @param textColor
     * @param selectedTextColor
     * @param indicatorViewDrawable
     */
    public void setStyle(int textColor, int selectedTextColor, int indicatorViewDrawable) {
        // Takes a drawable resource id. Unlike the private overload, it reapplies the current
        // indicatorWidth and indicatorHeight fields to the indicator's layout params. It does not
        // restyle the titles, so the new colours appear only on the next refreshText.
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        ViewGroup.LayoutParams indicatorParams = indicatorView.getLayoutParams();
        indicatorParams.width = indicatorWidth;
        indicatorParams.height = indicatorHeight;
        indicatorView.setLayoutParams(indicatorParams);
        this.indicatorViewDrawable = context.getResources().getDrawable(indicatorViewDrawable);
        if (this.indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                indicatorView.setBackground(this.indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(this.indicatorViewDrawable);
            }
        }
        postInvalidate();
    }

    /**
     * 重置为默认的样式
     */
    public void resetDefault(int indicatorWidth) {
        // Restores the two default colours and the bundled indicator drawable, then goes through
        // the private setStyle.
        textColor = context.getResources().getColor(R.color.text_color6);
        selectedTextColor = context.getResources().getColor(R.color.text_color3);
        indicatorViewDrawable = context.getResources().getDrawable(R.drawable.img_tab_indicator);
        setStyle(indicatorWidth, textColor, selectedTextColor, indicatorViewDrawable);
    }

    /**
     * Applies the colours and the indicator background. Before setupWithViewPager has built the
     * title list, it posts an UpdateProgress that runs refreshText 500 ms later; otherwise it
     * restyles the titles at once.
     */
    private void setStyle(int indicatorWidth, int textColor, int selectedTextColor, Drawable indicatorViewDrawable) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.indicatorViewDrawable = indicatorViewDrawable;
        if (Build.VERSION.SDK_INT >= 16) {
            indicatorView.setBackground(indicatorViewDrawable);
        } else {
            indicatorView.setBackgroundDrawable(indicatorViewDrawable);
        }
        if (textViewList == null) {
            if (mUpdateProgress != null) {
                removeCallbacks(mUpdateProgress);
            }
            postDelayed(mUpdateProgress = new UpdateProgress(), 500);
        } else {
            refreshText();
        }
    }

    public void setHideShareTool(boolean hideShareTool) {
        this.hideShareTool = hideShareTool;
    }

    /**
     * Creates the indicator view, sized from the current fields, and the two arrow animations. It
     * runs at the end of each constructor, so attribute values have already been read.
     */
    private void init() {
        indicatorView = new View(context);
        indicatorView.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
        if (indicatorViewDrawable != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                indicatorView.setBackground(indicatorViewDrawable);
            } else {
                indicatorView.setBackgroundDrawable(indicatorViewDrawable);
            }
        }
        setBackgroundColor(getResources().getColor(R.color.transparent));
        // Turns the arrow half a turn about its centre, from 0 to -180 degrees; setFillAfter keeps
        // it at the end angle instead of letting it snap back.
        mRotateUpAnim = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        // Starts at -180 so it continues from where the up rotation ended and returns the arrow to
        // 0.
        mRotateDownAnim = new RotateAnimation(0f - 180, 180f - 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;

        // Both constructors store the context field, so it is normally set here. If it is null,
        // the retry runs every 100 ms while num < 5, giving at most four
        // retries. num is never reset, so the limit holds across calls.
        if (context == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    num++;
                    if (num < 5)
                        setupWithViewPager(mViewPager);
                }
            }, 100);
            return;
        }

        // Horizontal padding defaults to 7 dp on the left, and an unset right padding mirrors the
        // left one.
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 7);
        }
        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }

        // A view can have only one parent, so the indicator is detached from the previous
        // container before it is added to the new one; otherwise addView would throw.
        if (indicatorView.getParent() != null && relativeLayout != null) {
            relativeLayout.removeView(indicatorView);
        }

        // The hierarchy is rebuilt on every call: this layout holds a HorizontalScrollView, which
        // holds a RelativeLayout that stacks the horizontal item row and the indicator.
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        scrollView.addView(relativeLayout, new HorizontalScrollView.LayoutParams(HorizontalScrollView.LayoutParams.MATCH_PARENT, HorizontalScrollView.LayoutParams.MATCH_PARENT));

        LinearLayout itemParent = new LinearLayout(getContext());
        itemParent.setBackgroundColor(getResources().getColor(R.color.transparent));
        itemParent.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout.addView(itemParent, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //ViewPager有多少个Fragment就有多少个item,并把根据这些创建的控件添加到集合中
        int count = viewPager.getAdapter().getCount();
        // The lists and both width caches are replaced, so entries built for an earlier adapter
        // are not reused.
        viewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        imgViewList = new ArrayList<>();
        dotViewList = new ArrayList<>();
        itemWidthList = null;
        itemSubWidthList = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            // itemParent is passed only to supply layout params; false keeps the view unattached
            // until addView at the end of the loop.
            View view = inflater.inflate(R.layout.layout_index_tab_item, itemParent, false);
            TextView tvTitleText = view.findViewById(R.id.tv_title_text);
            TextView tvTitleTexts = view.findViewById(R.id.tv_title_texts);
            ImageView imgViewArrow = view.findViewById(R.id.img_arrow);
            // The second title view always uses the selected size and carries the item padding,
            // while the first one is restyled on each selection.
            tvTitleTexts.setTextSize(selectTextSize);
            tvTitleTexts.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            //dot图标
            View viewDot = view.findViewById(R.id.view_dot);
            //默认的选中项
            if (i == fristSelectItem) {
                tvTitleText.setTextColor(selectedTextColor);
                tvTitleText.setTextSize(selectTextSize);
                tvTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTitleText.setTextColor(textColor);
                tvTitleText.setTextSize(textSize);
                tvTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Fills both title views from the page title, possibly starting an image load.
            setTextOrImage(viewPager.getAdapter().getPageTitle(i), tvTitleTexts, tvTitleText);
            viewList.add(view);
            textViewList.add(tvTitleText);
            imgViewList.add(imgViewArrow);
            dotViewList.add(viewDot);
            view.setOnClickListener(this);
            view.setTag(i);
            itemParent.addView(view);
        }

        // RelativeLayout converts the indicator's plain ViewGroup.LayoutParams into its own type
        // when the view is added, which is why the cast below works and the bottom rule can be
        // set.
        relativeLayout.addView(indicatorView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorView.setLayoutParams(layoutParams);
        if (isNeedIndicator) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.INVISIBLE);
        }

        // Swipes move the indicator continuously, and a settled page goes through setItem, which
        // stops at once when that page is already selected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //Returns the sliding ratio of positionOffset from 0 to 1
                //返回positionOffset从0到1的滑动比例
                //position是当前的positionOffset是当前页面滑动比例的小数，positionOffsetPixels是当前页面偏移的像素位置
                scrollTos(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                setItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Initial selection. The posted scrollTos waits for a layout pass so item widths are
        // measured before the indicator is placed.
        setItem(fristSelectItem);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTos(fristSelectItem, 0);
            }
        });
    }

    private static final int ROTATE_ANIM_DURATION = 180;
    private ChannelPopup channelPopup = null;
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() instanceof Integer) {
            final int position = (int) v.getTag();
            if (mViewPager != null) {
                if (mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof FragmentAdapter) {
                    // The channel popup opens only when the already-selected tab is tapped again,
                    // the share tool is not hidden, the adapter is a FragmentAdapter, and the
                    // fragment implements CategoryListener. A second
                    // popup is not created while one is showing.
                    if (selected == position && !hideShareTool && ((FragmentAdapter) mViewPager.getAdapter()).getItem(position) instanceof CategoryListener) {
                        // If a popup exists but has been dismissed, a fresh one replaces it.
                        if (channelPopup == null || (channelPopup != null && !channelPopup.isShowing())) {
                            channelPopup = new ChannelPopup(getContext(), new PopSelectListener() {
                                @Override
                                public void onClickShare() {
                                    // Reads the fragment at the current selection rather than the
                                    // captured position; the two match because the popup opens
                                    // only on the selected tab.
                                    if (mViewPager != null) {
                                        if (mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof FragmentAdapter) {
                                            Object o = ((FragmentAdapter) mViewPager.getAdapter()).getItem(selected);
                                            CategoryModel categoryModel = ((CategoryListener) o).getCategoryModel();
                                            share(categoryModel);
                                            try {
                                                JSONObject jsonObject0 = new JSONObject();
                                                jsonObject0.put("button_name", categoryModel.getName());
                                                jsonObject0.put("page_title", App.refererPage);
                                                AppLog.onEventV3("share_channel_click", jsonObject0);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onAddToDesk() {
                                    if (mViewPager != null) {
                                        if (mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof FragmentAdapter) {
                                            Object o = ((FragmentAdapter) mViewPager.getAdapter()).getItem(selected);
                                            CategoryModel categoryModel = ((CategoryListener) o).getCategoryModel();
                                            addShortcut(categoryModel);
                                            try {
                                                JSONObject jsonObject0 = new JSONObject();
                                                jsonObject0.put("button_name", categoryModel.getName());
                                                jsonObject0.put("page_title", App.refererPage);
                                                AppLog.onEventV3("add_desktop_click", jsonObject0);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                            // A zero colour makes the popup background fully transparent.
                            channelPopup.setBackgroundColor(0);
                            channelPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
                                @Override
                                public boolean onBeforeShow(View arg0, View arg1, boolean arg2) {
                                    // Rotates the tapped tab's arrow up before the popup appears.
                                    imgViewList.get(position).clearAnimation();
                                    imgViewList.get(position).startAnimation(mRotateUpAnim);
                                    return true;
                                }
                            });
                            channelPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Rotates the arrow of the currently selected tab back down.
                                    imgViewList.get(selected).clearAnimation();
                                    imgViewList.get(selected).startAnimation(mRotateDownAnim);
                                }
                            });
                            channelPopup.showPopupWindow(v);
                        }
                    }
                }
            }
            // Runs on every tap. When the tab is already selected, setItem returns at once, so
            // only the popup and double-tap logic act.
            setItem(position);

            if (onItemClickListener != null) {
                long time = DateUtils.getTimeMillis();
                // Any two taps within 500 ms count, even on different tabs: taps on tab 2 at 1000
                // ms and on tab 3 at 1300 ms call onDoubleClick with 3, because setItem above
                // already updated selected. The time is stored only while a listener is set.
                if (time - doubleClickTime < 500) {
                    onItemClickListener.onDoubleClick(selected);
                }
                doubleClickTime = time;
            }
        }
    }

    /**
     * Share callbacks handed to ShareDialog. Only shareSuccess does work: it reports the category
     * stored by share to two trackers, using the platform name as the forward type.
     */
    public ShareListener onekeyShareListener = new ShareListener() {

        @Override
        public void card() {

        }

        @Override
        public void copyLink() {

        }

        @Override
        public void collectNews() {

        }

        @Override
        public void fontsize(int index) {

        }

        @Override
        public void feedbackNews() {

        }

        @Override
        public void refresh() {

        }

        @Override
        public void shareFail() {

        }

        @Override
        public void shareSuccess(Platform platform) {
            try {
                AliQtTracker.trackShareClick(App.refererPage, "", categoryModel.getId() + "", categoryModel.getName() + "", 7,
                        "栏目", "栏目", ShareDialog.convertShareTypeName(platform.getName()));
                JSONObject jsonObject0 = new JSONObject();
                jsonObject0.put("content_name", categoryModel.getName());
                jsonObject0.put("content_id", categoryModel.getId());
                jsonObject0.put("content_classify", "频道");
                // These fields have no value for a channel. JSONObject.put with null removes the
                // key, so they are absent from the event.
                jsonObject0.put("content_key", null);
                jsonObject0.put("button_name", categoryModel.getName());
                jsonObject0.put("publish_time", null);
                jsonObject0.put("source", null);
                jsonObject0.put("journalist_name", null);
                jsonObject0.put("editor_name", null);
                jsonObject0.put("forward_type", platform.getName());
                AppLog.onEventV3("content_transmit_type", jsonObject0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Splits a summary of the form title#content: "Local#Latest" gives title Local and content
     * Latest. With nothing after the mark, as in "Local#", split returns one element and the index
     * error is swallowed; title is then Local and content keeps the whole summary.
     */
    private void share(CategoryModel categoryModel) {
        String summary = categoryModel.getSummary();
        String title = categoryModel.getName();
        String content = categoryModel.getSummary();
        this.categoryModel = categoryModel;
        try {
            if (!TextUtils.isEmpty(summary)) {
                if (summary.contains("#")) {
                    String[] articles = summary.split("#");
                    title = articles[0];
                    content = articles[1];
                }
            }
        } catch (Exception e) {

        }

        // Builds the tracking query parameters that are appended, together with the category id,
        // to the shared page address.
        String shareParams = AliQtTracker.getShareParams(4, categoryModel.getId());

        // The context must be an Activity for this cast.
        new ShareDialog((Activity) context).show(title, content, "https://content.channelapp.example/logo.png", "https://content.channelapp.example/channelNews.html?cids=" + categoryModel.getId() + "&" + shareParams, onekeyShareListener, false, false, false);
    }

    public void setItem(int position) {
        // The same-position check also stops the re-entrant call that setCurrentItem triggers
        // through onPageSelected.
        if (selected == position) {
            return;
        }
        if (mViewPager != null) {
            if (mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof FragmentAdapter) {
                FragmentAdapter adapter = (FragmentAdapter) mViewPager.getAdapter();
                for (int i = 0; i < textViewList.size(); i++) {
                    // When the share tool is hidden, every arrow is GONE. Otherwise only the
                    // selected tab whose fragment implements CategoryListener shows its arrow, and
                    // the others are INVISIBLE, so they keep their space and item widths do not
                    // change.
                    if (hideShareTool) {
                        imgViewList.get(i).setVisibility(GONE);
                    } else if (i == position && adapter.getItem(i) instanceof CategoryListener) {
                        imgViewList.get(i).setVisibility(VISIBLE);
                    } else {
                        imgViewList.get(i).setVisibility(INVISIBLE);
                    }
                    // Clearing the animation drops any kept rotation, so the arrows start
                    // unrotated.
                    imgViewList.get(i).clearAnimation();
                }
            }
        }
        int lastSelected = selected;
        // Before setup there are no titles, so only the index is recorded.
        if (textViewList != null && textViewList.size() != 0) {
            this.selected = position;
        } else {
            this.selected = position;
            return;
        }
        // An out-of-range position, such as 5 with 5 tabs, keeps the new selected value but stops
        // before restyling or moving the pager.
        if (selected + 1 > textViewList.size()) return;
        refreshText();

        // selected was updated before this call, so the onPageSelected callback it may trigger
        // returns at the same-position check.
        mViewPager.setCurrentItem(position);

        if (onItemClickListener != null) {
            // lastSelected is -1 on the first selection after setup or after setFristSelectItem.
            onItemClickListener.onItem(selected, lastSelected);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("button_name", textViewList.get(position).getText());
            jsonObject.put("page_title", "区域");
            AppLog.onEventV3("news_top_tab", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restyles every title from selected: the selected title gets the selected colour, size and
     * bold, and the others get the normal ones. Titles that loadImage marked as image titles are
     * also scaled to 0.9 when unselected and back to 1 when selected.
     */
    public void refreshText() {
        if (textViewList == null) return;
        for (int i = 0; i < textViewList.size(); i++) {
            Object object = textViewList.get(i).getTag(KEY_HAS_SPECIAL_TITLE);
            boolean isSpecialTitle = false;
            if (object instanceof Boolean) {
                isSpecialTitle = (boolean) object;
            }
            if (i == selected) {
                if (isSpecialTitle) {
                    textViewList.get(i).setScaleX(1);
                    textViewList.get(i).setScaleY(1);
                }
                textViewList.get(i).setTextColor(selectedTextColor);
                textViewList.get(i).setTextSize(selectTextSize);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                if (isSpecialTitle) {
                    textViewList.get(i).setScaleX(0.9f);
                    textViewList.get(i).setScaleY(0.9f);
                }
                textViewList.get(i).setTextSize(textSize);
                textViewList.get(i).setTextColor(textColor);
                textViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Posted so it runs after pending layout, when measured widths are available. The indicator's
     * x is the centred offset of the current tab plus the swiped share of the distance to the next
     * one.
     */
    private void scrollTos(final int position, final float offset) {
        post(new Runnable() {
            @Override
            public void run() {
                float leftScrollX = getLeftWidth(position);
                float rightScrollX = getRightWidth(position, offset);
                // With item widths 100 and 80 and a 16 px indicator, position 1 at offset 0 gives
                // 100 + (80 - 16) / 2 = 132, centring the indicator in 100..180. Position 0 at
                // offset 0.5 gives 42 + (42 + 16 + 32) * 0.5 = 87.
                int translationX = (int) (leftScrollX + rightScrollX);
                indicatorView.setTranslationX(translationX);
                int w = getMeasuredWidth();
                float aw = getAllWidth();
                // The row scrolls only when the items are wider than this layout, aiming to put
                // the indicator in the middle; HorizontalScrollView clamps targets below 0 or past
                // the end.
                if (aw > w) {
                    scrollView.scrollTo(translationX - w / 2, 0);
                }
            }
        });
    }

    /**
     * Sums the item widths once. A positive total is kept for later calls, while a total of 0, as
     * before measuring, is computed again on the next call.
     */
    private float getAllWidth() {
        if (allWidth > 0) {
            return allWidth;
        }
        if (viewList != null && viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                allWidth += getItemWidth(i);
            }
        }
        return allWidth;
    }

    /**
     * Adds the widths of all items before position to the gap that centres the indicator in the
     * item at position.
     */
    private float getLeftWidth(int position) {
        float scrollX = getItemSubWidth(position);
        if (position > 0) {
            for (int i = 0; i < position; i++) {
                scrollX += getItemWidth(i);
            }
        }
        return scrollX;
    }

    /**
     * At rest, this only primes the width cache for the next item. While swiping, the distance
     * from the current centred position to the next one, sub(position) + indicatorWidth +
     * sub(position + 1), is scaled by offset. For the last tab, position + 1 is out of range and
     * counts as 0.
     */
    private float getRightWidth(int position, float offset) {
        float scrollXH;
        if (offset == 0) {
            scrollXH = 0;
            getItemWidth(position + 1);
        } else {
            scrollXH = (getItemSubWidth(position) + getItemSubWidth(position + 1) + indicatorWidth) * offset;
        }
        return scrollXH;
    }

    /**
     * Per-item caches of measured width and centring gap. They are created lazily and reset to
     * null when the items or their titles change.
     */
    private List<Integer> itemWidthList;
    private List<Integer> itemSubWidthList;

    private int getItemWidth(int index) {
        if (viewList == null || viewList.size() == 0) {
            return 0;
        }
        if (index >= viewList.size()) {
            return 0;
        }
        // Entries start at 0, meaning not yet measured. A width of 0, as before layout, is never
        // cached, so the view is measured again on the next call.
        if (itemWidthList == null) {
            itemWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemWidthList.add(0);
            }
        }
        if (itemWidthList.get(index) > 0) {
            return itemWidthList.get(index);
        }
        int itemWidth = viewList.get(index).getMeasuredWidth();
        itemWidthList.set(index, itemWidth);
        return itemWidth;
    }

    private int getItemSubWidth(int index) {
        if (viewList == null || viewList.size() == 0) {
            return 0;
        }
        if (index >= viewList.size()) {
            return 0;
        }
        if (itemSubWidthList == null) {
            itemSubWidthList = new ArrayList<>(viewList.size());
            for (int i = 0; i < viewList.size(); i++) {
                itemSubWidthList.add(0);
            }
        }
        if (itemSubWidthList.get(index) > 0) {
            return itemSubWidthList.get(index);
        }
        // Half the space left beside the indicator, truncated: an 80 px item with a 16 px
        // indicator gives 32. Only positive results are cached, so an item narrower than the
        // indicator is recomputed on each call.
        int itemSubWidth = (int) ((getItemWidth(index) - indicatorWidth) / 2f);
        itemSubWidthList.set(index, itemSubWidth);
        return itemSubWidth;
    }

    public List<TextView> getTextViewList() {
        return textViewList;
    }

    /**
     * Resets selected to -1 so the next setItem for the new first item is not skipped; the next
     * setupWithViewPager uses the value.
     */
    public void setFristSelectItem(int fristSelectItem) {
        this.selected = -1;
        this.fristSelectItem = fristSelectItem;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    /**
     * Applies the visibility to every dot; the dot list must already have been built by
     * setupWithViewPager.
     */
    public void setDotVisibility(int visibility) {
        for (View view : dotViewList) {
            view.setVisibility(visibility);
        }
    }

    public void setDotVisibilityForIndex(int index, int visibility) {
        // GONE becomes INVISIBLE so the dot keeps its layout space and the item width does not
        // shift.
        if (visibility == GONE) {
            visibility = INVISIBLE;
        }
        // Indices outside the list, and calls made before setup, are ignored.
        if (dotViewList == null || dotViewList.size() == 0 || dotViewList.size() <= index || dotViewList.get(index) == null)
            return;
        dotViewList.get(index).setVisibility(visibility);
    }

    /**
     * Stores the new paddings and applies them to the second title view of existing items. A zero
     * start padding becomes 8 dp here, unlike the 7 dp used in setupWithViewPager, and a zero end
     * padding mirrors the start.
     */
    public void setItemPaddingRelative(int start, int top, int end, int bottom) {
        this.paddingLeft = start;
        this.paddingTop = top;
        this.paddingRight = end;
        this.paddingBottom = bottom;
        if (paddingLeft == 0) {
            paddingLeft = CommonUtils.dip2px(context, 8);
        }
        if (paddingRight == 0) {
            paddingRight = paddingLeft;
        }
        if (viewList == null || viewList.size() == 0) return;
        for (View view : viewList) {
            if (view == null) continue;
            TextView tvTitleTexts = view.findViewById(R.id.tv_title_texts);
            if (tvTitleTexts == null) continue;
            tvTitleTexts.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Callbacks for selection changes, given the new and previous index, and for quick repeated
     * taps.
     */
    public interface OnItemClickListener {
        void onItem(int position, int lastPosition);

        void onDoubleClick(int index);
    }


    /**
     * Pins a home-screen shortcut that opens the start activity with the category serialized as
     * JSON.
     */
    private void addShortcut(CategoryModel categoryModel) {
        if (categoryModel == null) {
            return;
        }

        // A category without children gets a single child that copies its id, name, summary and
        // parent id, so the serialized model always carries at least one child.
        if (categoryModel.getChild() == null || categoryModel.getChild().size() == 0) {
            CategoryModel categoryModel1 = new CategoryModel();
            categoryModel1.setId(categoryModel.getId());
            categoryModel1.setName(categoryModel.getName());
            categoryModel1.setSummary(categoryModel.getSummary());
            categoryModel1.setParentId(categoryModel.getParentId());
            List<CategoryModel> children = new ArrayList<>();
            children.add(categoryModel1);
            categoryModel.setChild(children);
        }

        // The shortcut icon is the region item layout showing the category name, rendered to a
        // bitmap.
        View view = LayoutInflater.from(context).inflate(R.layout.item_region, null, false);

        ((TextView) view.findViewById(R.id.tv_name)).setText(categoryModel.getName());

        Bitmap bitmap = createBitmap3(view);

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.garlevel.fs_plus.activity.StartActivity"));
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("CategoryModelJson", App.getGson().toJson(categoryModel));
        intent.putExtra("duplicate", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            // The shortcut id appends the current time to the name, so pinning the same category
            // twice gives distinct ids. When the request is not accepted, a toast asks the user to
            // enable the permission first and a settings page is opened.
            if (manager.requestPinShortcut(
                    new ShortcutInfo.Builder(context, categoryModel.getName() + System.currentTimeMillis())
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setShortLabel(categoryModel.getName())
                            .setIntent(intent)
                            .build(), null)) {
            } else {
                Toast.makeText(context, "请先开启权限", Toast.LENGTH_SHORT).show();
                RuntimeSettingPage runtimeSettingPage = new RuntimeSettingPage(context);
                runtimeSettingPage.start();
            }
        } else {
            // Before Android 8.0, the launcher install broadcast carries the name, icon and launch
            // intent.
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, categoryModel.getName());
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            context.sendBroadcast(shortcut);
        }
    }

    /**
     * Renders a detached view into a 72 dp square bitmap. Measuring with EXACTLY specs and laying
     * out at the origin gives the view a size; without this, getWidth and getHeight are 0 and
     * Bitmap.createBitmap would throw.
     */
    public Bitmap createBitmap3(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(CommonUtil.dip2px(context, 72), View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(CommonUtil.dip2px(context, 72), View.MeasureSpec.EXACTLY);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT);
        v.draw(c);
        return bmp;
    }

    /**
     * Runnable posted by the private setStyle to run refreshText later, once the titles may exist.
     */
    public class UpdateProgress implements Runnable {
        @Override
        public void run() {
            refreshText();
        }
    }

    /**
     * Read only by setupWithViewPager, so it must be set before that call to take effect.
     */
    public void setNeedIndicator(boolean needIndicator) {
        this.isNeedIndicator = needIndicator;
    }

    /**
     * String titles are parsed by SpecialTitle into display text and an optional image URL. Other
     * CharSequence titles, such as styled text, are used as they are and get no image-title tag.
     * Both title views receive the same content, and the D16 dimension sets the image height.
     */
    private void setTextOrImage(CharSequence text, TextView channelTextView, TextView tab_nav_tvs) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.D16);
        if (text instanceof String) {
            SpecialTitle specialTitle = new SpecialTitle(text.toString());
            String url = specialTitle.getUrl();
            channelTextView.setText(specialTitle.getTitle());
            tab_nav_tvs.setText(specialTitle.getTitle());
            loadImage(channelTextView, url, size);
            loadImage(tab_nav_tvs, url, size);
        } else {
            channelTextView.setText(text);
            tab_nav_tvs.setText(text);
        }
    }

    /**
     * The tag is reset to false first, so a view that once had an image title is not treated as
     * one when its title has no URL. Glide loads the image at its original width and the given
     * height.
     */
    private void loadImage(TextView textView, String url, int size) {
        textView.setTag(KEY_HAS_SPECIAL_TITLE, false);
        if (url == null || TextUtils.isEmpty(url)) return;
        textView.setTag(KEY_HAS_SPECIAL_TITLE, true);
        WeakReference<TextView> mTextRef = new WeakReference<TextView>(textView);
        WeakReference<IndexTabLayout> mTabRef = new WeakReference<IndexTabLayout>(this);
        Glide.with(textView)
                .load(url)
                .into(new CustomTarget<Drawable>(Target.SIZE_ORIGINAL, size) {
                    @Override
                    public void onResourceReady(@NonNull Drawable imgdw, @Nullable Transition<? super Drawable> transition) {

                        // Scales the image to the given height while keeping its aspect ratio: a
                        // 200 x 50 image with size 48 gets bounds of 192 x 48.
                        imgdw.setBounds(0, 0,
                                size * imgdw.getIntrinsicWidth() / imgdw.getIntrinsicHeight(),
                                size);
                        SpannableString text = new SpannableString(textView.getText());
                        // The span covers the whole text, so the image is drawn in place of the
                        // title characters.
                        text.setSpan(new ImageSpan(imgdw), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if (mTextRef.get() != null) {
                            mTextRef.get().setText(text);
                        }
                        if (mTabRef.get() != null) {
                            IndexTabLayout tab = mTabRef.get();
                            // Before any selection, the first item is used for repositioning.
                            int select = tab.selected < 0 ? tab.fristSelectItem : tab.selected;
                            tab.post(() -> {
                                // The new content changes the item's width, so both width caches
                                // are dropped and the indicator is placed again.
                                tab.itemWidthList = null;
                                tab.itemSubWidthList = null;
                                scrollTos(select, 0);
                            });
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
