/*
 * Shows a horizontal row of author cards, each a third of the screen wide, with a subscribe toggle
 * on each card and a link to the full author list. setList inflates one card per AuthorModel and
 * stores that model as the tag of both the card and its subscribe button, so the click handlers
 * read the model back from the view. Tapping a card opens that author's page, and tapping the
 * more-authors area opens AuthorListActivity. Tapping the button goes through
 * addSubscriptionListener into subscription, which sends the request and restyles the button when
 * the request succeeds.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.content.Intent;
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
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AuthorInfoActivity;
import com.garlevel.fs_plus.activity.AuthorListActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.AuthorModel;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

public class IndexPopAuthorView extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * Last list rendered; its AuthorModel objects are the same ones tagged on the cards, so
     * subscription changes made by a click show up in this list too.
     */
    private List<AuthorModel> area;
    private LinearLayout llContent;
    private LinearLayout llMoreAuthor;

    public IndexPopAuthorView(Context context) {
        this(context, null);
    }

    public IndexPopAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexPopAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_index_author, this);

        llContent = (LinearLayout) findViewById(R.id.ll_content);

        llMoreAuthor = (LinearLayout) findViewById(R.id.ll_more_author);
        llMoreAuthor.setOnClickListener(this);
    }

    public void setList(List<AuthorModel> area) {
        // A null or empty list hides the whole view instead of leaving an empty row.
        if (area == null || area.size() == 0) {
            this.setVisibility(View.GONE);
            return;
        }

        // The same list instance is not rebuilt, only shown again in case it was hidden meanwhile.
        if (this.area == area) {
            setVisibility(View.VISIBLE);
            return;
        }
        this.area = area;
        setVisibility(View.VISIBLE);
        llContent.removeAllViews();

        float screenWidth = CommonUtils.getScreenSize(context)[0];
        // Each card takes a third of the screen width, e.g. 1080 / 3 = 360 pixels, so three cards
        // fill one screen.
        int itemWidth = (int) (screenWidth / 3);

        for (AuthorModel authorModel : area) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_index_author_item, llContent, false);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView ivAdd = view.findViewById(R.id.iv_add);

            // The card is added before its width is set; the params object is changed in place, so
            // the new width takes effect at the next layout pass.
            llContent.addView(view);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Inflating with llContent as the parent normally supplies params; the fallback builds
            // LinearLayout params with the computed width and full height.
            if (layoutParams == null) {
                layoutParams = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = itemWidth;
            }

            tvName.setText(authorModel.getName());

            HCUtils.loadWebImg(context, ivIcon, authorModel.getFaceImgPath());

            // A subscription value above zero means subscribed, which gets the gray style; any
            // other value gets the deep-red style. The success callback in subscription repeats
            // the same styling.
            if (authorModel.getSubscriptioned() > 0) {
                ivAdd.setBackgroundResource(R.drawable.shape_round_15_gray);
                ivAdd.setTextColor(context.getResources().getColor(R.color.text_color9));
                ivAdd.setText("已订阅");
            } else {
                ivAdd.setBackgroundResource(R.drawable.shape_round_15_deep_red);
                ivAdd.setTextColor(context.getResources().getColor(R.color.text_color_write));
                ivAdd.setText("+ 订阅");
            }
            ivAdd.setTag(authorModel);
            ivAdd.setOnClickListener(addSubscriptionListener);

            view.setTag(authorModel);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // The more-authors container is matched by identity first; any other click must carry an
        // AuthorModel tag, or it is ignored.
        if (view.equals(llMoreAuthor)) {
            context.startActivity(new Intent(context, AuthorListActivity.class));
        } else {
            if (view.getTag() == null) {
                return;
            }
            if (!(view.getTag() instanceof AuthorModel)) {
                return;
            }
            AuthorModel authorModel = (AuthorModel) view.getTag();
            AuthorInfoActivity.startActivity(context, authorModel);
        }
    }

    private void subscription(final AuthorModel model, final TextView ivAdd) {
        // No request is sent when the user is not logged in.
        if (ClickUtils.isNoLogin(context, true)) {
            return;
        }

        HttpRequest<DefaultResponse> request = new HttpRequest<>();
        request.with(context)
                .setApiCode("subscriptionAuthor")
                .addParam("token", App.getToken())
                .addParam("authorId", model.getId())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        // On any success the local flag is flipped rather than read from the
                        // response, so 1 becomes 0 and 0 becomes 1, and the button is restyled to
                        // match.
                        model.setSubscriptioned(model.getSubscriptioned() > 0 ? 0 : 1);

                        if (model.getSubscriptioned() > 0) {
                            ivAdd.setBackgroundResource(R.drawable.shape_round_15_gray);
                            ivAdd.setTextColor(context.getResources().getColor(R.color.text_color9));
                            ivAdd.setText("已订阅");
                        } else {
                            ivAdd.setBackgroundResource(R.drawable.shape_round_15_deep_red);
                            ivAdd.setTextColor(context.getResources().getColor(R.color.text_color_write));
                            ivAdd.setText("+ 订阅");
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse data, String failText) {
                        // On failure the model and the button stay unchanged, and HCUtils.loadFail
                        // handles the error.
                        HCUtils.loadFail(context, data, failText);
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * Shared by every subscribe button; it depends on setList having stored the AuthorModel as the
     * button's tag, and on the button being a TextView.
     */
    public OnClickListener addSubscriptionListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            AuthorModel model = (AuthorModel) view.getTag();
            subscription(model, (TextView) view);
        }
    };
}
