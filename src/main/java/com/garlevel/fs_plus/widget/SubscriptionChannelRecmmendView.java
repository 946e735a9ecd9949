/*
 * Shows a titled row of recommended subscription channels, with one card per SubscriptionItemModel
 * showing its icon, name, type, description, a subscribe toggle and a preview of its first news
 * item. setSubscriptionItems rebuilds every card and wires three click paths. Tapping the card
 * opens the channel's info screen, and tapping the preview opens the news item through this view's
 * onClick. The toggle button runs a login check and then calls subscription. On success that
 * request flips the model's subscribed flag and restyles the button, so the model and the button
 * show the same state.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubscriptionInfoActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.SubscriptionItemModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.List;

public class SubscriptionChannelRecmmendView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView tvTitles;
    private LinearLayout llContent;
    private List<SubscriptionItemModel> subscriptionItems;
    /**
     * Width given to each card's info and news areas; imgMidHeight is derived from it.
     */
    private int imgMidWidth, imgMidHeight;

    public SubscriptionChannelRecmmendView(Context context) {
        this(context, null);
    }

    public SubscriptionChannelRecmmendView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SubscriptionChannelRecmmendView(Context context, AttributeSet attributeSet,int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_subscription_channel_recommend, this);
        llContent = findViewById(R.id.ll_content);
        tvTitles = findViewById(R.id.tv_channel_title);
        // Ninety percent of the screen width minus 24 dp. On a 1080 px screen at density 3, (1080
        // - 72) × 0.9 gives 907 px, and the height at 0.625 of that is 566 px.
        imgMidWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 24)) * 0.9f);
        imgMidHeight = (int) (imgMidWidth  * 0.625f);
    }

    public void setSubscriptionItems(List<SubscriptionItemModel> subscriptionItems,String title) {
        // The check compares references, so passing the same list object again does not rebuild
        // the cards, even if its contents have changed.
        if(this.subscriptionItems == subscriptionItems){
            return ;
        }
        this.subscriptionItems = subscriptionItems;
        // Old cards are removed first so that each call shows exactly the models in the given
        // list.
        llContent.removeAllViews();
        // A null or empty title falls back to a fixed default heading.
        tvTitles.setText(TextUtils.isEmpty(title)?"佛山号推荐":title);
        for (final SubscriptionItemModel model : subscriptionItems) {
            View item = LayoutInflater.from(context).inflate(R.layout.layout_new_item4, llContent,false);
            LinearLayout llInfo = item.findViewById(R.id.ll_infos);
            final CircleImageView ivIcon = item.findViewById(R.id.iv_icon);
            final TextView tvName = item.findViewById(R.id.tv_name);
            final TextView tvTypeName = item.findViewById(R.id.tv_type_name);
            final TextView tvDescription = item.findViewById(R.id.tv_description);
            TextView ivAdd = item.findViewById(R.id.iv_add);
            LinearLayout llNewsInfo =  item.findViewById(R.id.ll_news_info);
            ImageView ivImg  = item.findViewById(R.id.iv_img);
            TextView tvTitle = item.findViewById(R.id.tv_title);

            loadImg(ivIcon,model.getImgpath());
            setText(tvName,model.getName());
            setText(tvDescription,model.getDescription());
            setText(tvTypeName,model.getSubscriptionTypeName());
            // Any positive subscriptioned value counts as subscribed and gets the grey outlined
            // button with the subscribed label; zero or less gets the red subscribe button.
            if(model.getSubscriptioned()>0){
                ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                ivAdd.setTextColor(context.getResources().getColor(R.color.text_color9));
                ivAdd.setText("已订阅");
            }else{
                ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
                ivAdd.setTextColor(context.getResources().getColor(R.color.text_color_red_f2));
                ivAdd.setText("订阅");
            }
            ivAdd.setOnClickListener(this);
            //列表第一条新闻信息展示
            boolean hasNews = !model.getSubscriptionNews().isEmpty();
            llNewsInfo.setVisibility(hasNews ? VISIBLE : GONE);
            // The cover image appears only when that news item has extended publishing data with a
            // non-null face image path. Otherwise the image is hidden, while the title can still
            // show.
            if(hasNews && ((NewsModel) model.getSubscriptionNews().get(0)).getNewsPubExt()!= null && ((NewsModel) model.getSubscriptionNews().get(0)).getNewsPubExt().getFaceimgpath() != null){
                ivImg.setVisibility(VISIBLE);
                ivImg.setTag(R.id.image_radius, 3);
                loadImg(ivImg,((NewsModel) model.getSubscriptionNews().get(0)).getNewsPubExt().getFaceimgpath());
            }else {
                ivImg.setVisibility(GONE);
            }
            // With no news, setText turns the null title into an empty string.
            setText(tvTitle,hasNews ? ((NewsModel) model.getSubscriptionNews().get(0)).getTitle() : null);

            // The info block and the news block both get the computed card width, so all cards
            // share one width.
            ViewGroup.LayoutParams layoutParams = llInfo.getLayoutParams();
            ((LayoutParams)layoutParams).width = imgMidWidth;
            ViewGroup.LayoutParams layoutParams1 = llNewsInfo.getLayoutParams();
            layoutParams1.width = imgMidWidth;
            llContent.addView(item);
            // The preview's tag is the news model, or null when there is no news, and onClick uses
            // it to decide whether to open anything.
            llNewsInfo.setTag(hasNews ? model.getSubscriptionNews().get(0) : null);
            llNewsInfo.setOnClickListener(this);
            item.setTag(model);
            item.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    SubscriptionItemModel tag = (SubscriptionItemModel) v.getTag();
                    // Before the channel screen opens, the channel's current count is saved in
                    // shared preferences under a key built from the SubscriptionCount object name
                    // plus the channel id.
                    SharedPreferencesUtils.put(context,SharedPreferencesUtils.SpEnum.SubscriptionCount.getFileName(),SharedPreferencesUtils.SpEnum.SubscriptionCount.getObjectName()+tag.getId(),tag.getCount());
                    SubscriptionInfoActivity.startActivity(context,tag);
                }
            });

            ivAdd.setTag(model);
            ivAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // When isNoLogin returns true, the tap ends here and no subscription request
                    // is sent.
                    if(ClickUtils.isNoLogin(context, true)) {
                        return;
                    }
                    SubscriptionItemModel tag = (SubscriptionItemModel) v.getTag();
                    subscription(tag,ivAdd);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Only NewsModel tags, which are set on the news preview, lead to the news screen. The
        // null tag of a card without news, and any other tag, are ignored.
        if (v.getTag() == null) {
            return;
        }
        if(!( v.getTag() instanceof  NewsModel)){
            return;
        }
        NewsModel tag = (NewsModel) v.getTag();
        NewsIntentUtils.startActivity(context, tag, true);
        // The behaviour event is logged after the news screen has been started.
        BehaviorUtil.onEvent(context,"channel_subscribe","channel_subscribe_action","channel_subscribe_action");
    }

    /**
     * Null text views are skipped, and null or empty text is shown as an empty string.
     */
    protected void setText(TextView textView, CharSequence str) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    protected void loadImg(ImageView imageView, String url) {
        HCUtils.loadWebImg(context, imageView, url);
    }



    /**
     * Posts the subscription API with the session token and channel id. The button calls this in
     * either state and success flips the local flag, so the same request handles both subscribing
     * and unsubscribing.
     */
    private void subscription(final SubscriptionItemModel model,final TextView ivAdd) {
        new HttpRequest<DefaultResponse>()
                .with(context)
                .setApiCode("subscription")
                .addParam("token", App.getToken())
                .addParam("subscriptionId", model.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The flag switches between 1 and 0 only after the server accepts the
                        // request, and then the button is restyled to match.
                        model.setSubscriptioned(model.getSubscriptioned()>0?0:1);
                        if(model.getSubscriptioned()>0){
                            ivAdd.setBackgroundResource(R.drawable.shape_stroke_gray_12);
                            ivAdd.setTextColor(context.getResources().getColor(R.color.text_color9));
                            ivAdd.setText("已订阅");
                            // A refresh broadcast is sent only when the channel becomes
                            // subscribed, not when it is unsubscribed.
                            BroadcastManagerUtil.getInstance(context).sendBroadcast("SUBSCRIPTION","canrefresh");
                        }else{
                            ivAdd.setBackgroundResource(R.drawable.shape_stroke_red_12);
                            ivAdd.setTextColor(context.getResources().getColor(R.color.text_color_red_f2));
                            ivAdd.setText("订阅");
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        // On failure the model and the button keep their previous state, and the
                        // error is passed to HCUtils.loadFail.
                        HCUtils.loadFail(context, response, message);
                    }
                })
                .post(new DefaultResponse());
    }
}
