/*
 * Banner holder for AdsModel pages: createView inflates the banner item and saves its image view
 * in a field, and UpdateUI tags that view with radius 5 and loads the ad's image path into it.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.utils.HCUtils;

public class UserBannerAdapter implements Holder<AdsModel> {

	private View view;
	private ImageView imageView;

	public UserBannerAdapter() {
	}

	@Override
	public View createView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.item_user_banner, null);
		imageView = view.findViewById(R.id.iv_banner);
		return view;
	}

	@Override
	public void UpdateUI(Context context, int position, AdsModel data) {

		// Relies on createView having run on this instance first; otherwise imageView is null.
		ImageView ivImg = imageView;
		ivImg.setTag(R.id.image_radius, 5);
		HCUtils.loadWebImg(context, ivImg, data.getImgpath());
	}
}
