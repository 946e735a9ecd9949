/*
 * Banner holder for InteractionModel pages: createView inflates the banner item and keeps its
 * image view, and UpdateUI loads the model's image into it with all corners rounded and the banner
 * background drawable passed to the loader.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.InteractionModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;

public class UserBanner2Adapter implements Holder<InteractionModel> {

	private View view;
	private ImageView imageView;

	public UserBanner2Adapter() {
	}

	@Override
	public View createView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.item_user_banner, null);
		imageView = view.findViewById(R.id.iv_banner);
		return view;
	}

	@Override
	public void UpdateUI(Context context, int position, InteractionModel data) {

		// UpdateUI writes to the image view saved by the most recent createView, so createView
		// must run on this instance first.
		ImageView ivImg = imageView;
		ivImg.setTag(R.id.image_radius, 5);
		HCUtils.loadWebImg(context, ivImg, data.getImgPath(), GlideRoundTransform.CornerType.ALL, R.drawable.my_banner_bg);
	}
}
