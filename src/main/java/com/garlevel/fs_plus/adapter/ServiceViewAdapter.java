/*
 * Fills layout_service_item rows with each ServersItemModel's web icon and name through the shared
 * CommonAdapter holder.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.ServersItemModel;

import java.util.List;

public class ServiceViewAdapter extends CommonAdapter<ServersItemModel> {
	public ServiceViewAdapter(Context context, List<ServersItemModel> datas) {
		super(context, R.layout.layout_service_item, datas);
	}

	/**
	 * Called once per item; sets only the icon URL and the name, with no click handling here.
	 */
	@Override
	public void convert(ViewHolder holder, ServersItemModel item) {
		holder.setWebImage(R.id.iv_icon, item.getImgpath());
		holder.setText(R.id.tv_name, item.getName());
	}
}
