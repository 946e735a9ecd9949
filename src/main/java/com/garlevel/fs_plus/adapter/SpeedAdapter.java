/*
 * Lists SpeedModel entries by name, marking selected ones with a trailing check drawable. Item
 * taps go to the base class's mOnItemClickListener with the bound position. setData swaps the list
 * only when given an id different from the last one.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.SpeedModel;

import java.util.List;

public class SpeedAdapter extends BaseRecyclerViewAdapter<SpeedModel> {

	/**
	 * Id of the last list passed to setData; starts at 0.
	 */
	private int id;

	public SpeedAdapter(Context context) {
		// Starts with no data; rows come later from setData.
		super(context, (List<SpeedModel>) null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SpeedAdapter.ViewHolder(getView(parent, R.layout.layout_speed_item));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SpeedAdapter.ViewHolder viewHolder = (SpeedAdapter.ViewHolder) holder;
		SpeedModel speedModel = getItem(position);
		setText(viewHolder.tvName, speedModel.getName());
		if (speedModel.isSelect()) {
			Drawable drawable = App.getmContext().getResources().getDrawable(R.drawable.icon_region_select);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first or it would not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewHolder.tvName.setCompoundDrawables(null, null, drawable, null);
		} else {
			viewHolder.tvName.setCompoundDrawables(null, null, null, null);
		}
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker.onClick(v);
				// Uses the position captured at bind time.
				mOnItemClickListener.OnItem(v, position);
			}
		});
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_name)
		TextView tvName;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * A repeated id is ignored. Because the field starts at 0, a call with id 0 before any other
	 * id also leaves the list unchanged.
	 */
	public void setData(int id, List<SpeedModel> datas) {
		if (this.id == id) {
			return;
		}
		this.id = id;
		setList(datas);
	}
}
