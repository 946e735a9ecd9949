/*
 * Binds CategoryModel search results into cells that show a title, an optional image and paired
 * add/in icons reflecting whether the member is subscribed. Tapping the add icon while logged in
 * posts a subscribeCategory request that toggles the subscription. On success it flips the model,
 * broadcasts SUBSCRIPT_NEWS_CATE with the new state and id, and redraws the icons. Tapping the
 * cell opens SubscribeCategoryActivity for the category and logs an event. setPageInfo supplies
 * the page name passed to attention-click tracking.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.response.SubcribeCategoryResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

public class SearchFoShanHaoAdapter extends BaseRecyclerViewAdapter<CategoryModel> {

	private int width;

	private LayoutInflater mInflater;

	private Context mContext;

	protected int marginTop = 20;

	String pageName = "";
	String channelName = "";

	String city = "";

	private String moduleName = "";

	public SearchFoShanHaoAdapter(Context context, XRecyclerView xRecyclerView) {
		super(context, xRecyclerView);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		int screenwidth = CommonUtils.getScreenSize(mContext)[0];
		int margin = (int) (48 * mContext.getResources().getDisplayMetrics().density);
		// Screen width less 48dp, split three ways: 1080 px at density 3 gives (1080 - 144) / 3 =
		// 312.
		width = (screenwidth - margin) / 3;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = getView(parent, R.layout.item_search_foshanhao);
		return new ViewHolder(view);
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		CategoryModel model = getItem(position);

		String title = model.getName();
		viewHolder.tvTitle.setText(title);

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.llMargin.getLayoutParams();
		// Top margin is 20dp, but the first three positions get 15dp; at density 2 that is 40 px
		// versus 30 px.
		int marginTop = (int) (20 * mContext.getResources().getDisplayMetrics().density);
		if (position < 3) {
			marginTop = (int) (15 * mContext.getResources().getDisplayMetrics().density);
		}
		params.setMargins(0, marginTop, 0, 0);


		// Cells without a category extension hide the image instead of loading an empty path.
		if (model.getCategoryExt() == null) {
			viewHolder.ivImg.setVisibility(View.GONE);
		} else {
			viewHolder.ivImg.setVisibility(View.VISIBLE);
			HCUtils.loadWebImg(mContext, viewHolder.ivImg, model.getCategoryExt().getImgpath());
		}

		updateAttention(model, viewHolder.ivAdd, viewHolder.ivIn);

		viewHolder.ivAdd.setTag(model);
		viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker.onClick(v);
				// Not logged in means no request and no tracking; subscription repeats the same
				// check.
				if (!ClickUtils.isNoLogin(mContext, true)) {
					subscription(model, viewHolder.ivAdd, viewHolder.ivIn);
					AliQtTracker.trackVppAttentionClick(pageName, model.getId() + "", "订阅号", "", false);
				}
			}
		});

		viewHolder.llMargin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker.onClick(v);
				SubscribeCategoryActivity.startActivity(mContext, model.getId());
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("button_name", model.getName());
					AppLog.onEventV3("foshanhao_icon_click", jsonObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Sends the opposite of the current state: a subscribed model (count above 0) sends
	 * isSubscribe 0, any other sends 1.
	 */
	private void subscription(final CategoryModel model, final ImageView add, final ImageView in) {
		if (!ClickUtils.isNoLogin(mContext, true)) {
			new HttpRequest<SubcribeCategoryResponse>().with(mContext)
					.setApiCode("subscribeCategory")
					.addParam("token", App.getToken())
					.addParam("categoryId", model.getId())
					.addParam("isSubscribe", model.getIsMemberSubscribe() > 0 ? 0 : 1)
					.setListener(new HttpRequest.OnNetworkListener<SubcribeCategoryResponse>() {
						@Override
						public void onSuccess(SubcribeCategoryResponse subcribeCategoryResponse) {
							// The model flips only after the server succeeds; on failure the model
							// and icons stay unchanged and loadFail reports the error.
							model.setIsMemberSubscribe(model.getIsMemberSubscribe() > 0 ? 0 : 1);
							Intent intent = new Intent();
							intent.putExtra("isSubscribe", model.getIsMemberSubscribe());
							intent.putExtra("id", model.getId());
							intent.setAction("SUBSCRIPT_NEWS_CATE");
							// The intent carries the new state under "isSubscribe" and the
							// category id under "id" for receivers registered for this action.
							BroadcastManagerUtil.getInstance(mContext).sendBroadcast(intent);
							updateAttention(model, add, in);
						}

						@Override
						public void onFail(SubcribeCategoryResponse response, String errMsg) {
							HCUtils.loadFail(mContext, response, errMsg);
						}
					}).post(new SubcribeCategoryResponse());
		}
	}

	/**
	 * Exactly one of the two icons is visible: "in" when the subscribe count is above 0, "add"
	 * otherwise.
	 */
	private void updateAttention(CategoryModel model, ImageView add, ImageView in) {
		if (model.getIsMemberSubscribe() > 0) {
			in.setVisibility(View.VISIBLE);
			add.setVisibility(View.GONE);
		} else {
			in.setVisibility(View.GONE);
			add.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected View getView(ViewGroup parent, int layou) {
		return LayoutInflater.from(parent.getContext()).inflate(layou, parent, false);
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.llMargin)
		LinearLayout llMargin;
		@BindView(R.id.ivImg)
		ImageView ivImg;
		@BindView(R.id.tvTitle)
		TextView tvTitle;
		@BindView(R.id.ivIn)
		ImageView ivIn;
		@BindView(R.id.ivAdd)
		ImageView ivAdd;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * pageName is read by the add-icon tracking call; moduleName becomes channelName plus a suffix
	 * only when pageName equals one fixed label, otherwise empty.
	 */
	public void setPageInfo(String pageNmae, String channelName) {
		this.pageName = pageNmae;
		this.channelName = channelName;
		moduleName = "视频页".equals(pageName) ? channelName + "频道列表" : "";
	}

}
