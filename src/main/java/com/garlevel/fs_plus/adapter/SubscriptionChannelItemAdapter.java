package com.garlevel.fs_plus.adapter;

import android.content.Context;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.SubscriptionTypesModel;

import java.util.List;

/**
 * Fills view_index_subscription_types_item entries with each SubscriptionTypesModel's web image
 * and name through CommonAdapter.
 */
public class SubscriptionChannelItemAdapter extends CommonAdapter<SubscriptionTypesModel> {
	
	public SubscriptionChannelItemAdapter(Context context, List<SubscriptionTypesModel> datas) {
		super(context, R.layout.view_index_subscription_types_item, datas);
	}

	/**
	 * Sets only the header image URL and the title for each item.
	 */
	@Override
	public void convert(ViewHolder holder, SubscriptionTypesModel item) {
		holder.setWebImage(R.id.iv_head, item.getImgpath());
		holder.setText(R.id.tv_title, item.getName());
	}
}
