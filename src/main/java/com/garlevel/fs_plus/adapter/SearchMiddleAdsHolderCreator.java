/*
 * Builds banner pages, one inflated image view per position, from a list of AdsModel given at
 * construction. The Object data argument is not used. Each position indexes the held list
 * directly, so that list must cover every position the banner requests.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

public class SearchMiddleAdsHolderCreator implements HolderCreator {

	private List<AdsModel> runimgs;

	public SearchMiddleAdsHolderCreator(List<AdsModel> list) {
		this.runimgs = list;
	}

	@Override
	public View createView(Context context, int position, Object data) {
		View view = View.inflate(context, R.layout.item_category_middle_ads, null);
		ImageView img = view.findViewById(R.id.img);
		// Prefers getImgpath and falls back to getImgPath only when the first is null or empty.
		if (runimgs.get(position).getImgpath() == null || runimgs.get(position).getImgpath().equals("")) {
			HCUtils.loadWebImg(context, img, runimgs.get(position).getImgPath());
		} else {
			HCUtils.loadWebImg(context, img, runimgs.get(position).getImgpath());
		}
		// The ad model is stored as the page's tag so click handling can recover which ad was
		// shown.
		view.setTag(runimgs.get(position));
		return view;
	}
}
