/*
 * Shows service categories stacked vertically, each as a title over a grid of service entries.
 * setData serializes the list with Gson and skips the rebuild when the JSON matches the last list
 * it shown. Otherwise it recreates every section, gives each grid an explicit height from its row
 * count, and records the running section bottoms in integerList for getIntegerList. A tap on a
 * grid item opens a mini program or a web page and reports the event to trackers.
 */
package com.garlevel.fs_plus.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.Gson;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.ServiceViewAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.ServerTypeModel;
import com.garlevel.fs_plus.model.ServersItemModel;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.NewsIntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceView extends LinearLayout implements AdapterView.OnItemClickListener {

	private Context mContext;
	private Gson gson;
	/**
	 * JSON of the last list shown, used to detect an unchanged list by content.
	 */
	private String data;
	/**
	 * Cumulative pixel bottoms of each section in order; null until the first non-empty setData.
	 */
	private List<Integer> integerList;

	public ServiceView(Context context) {
		super(context);
		init(context);
	}

	public ServiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		setOrientation(VERTICAL);
	}

	public void setData(final List<ServerTypeModel> list, final Activity activity) {

		// Null or empty input keeps the current views and integerList as they are.
		if(list == null||list.size() == 0){
			return;
		}
		if(gson == null){
			gson = new Gson();
		}
		String temp = gson.toJson(list);

		if(!TextUtils.isEmpty(data)){
			if(data.equals(temp)){
				return;
			}
		}
		removeAllViews();
		// A new list is made on each rebuild, so a list fetched earlier through getIntegerList
		// keeps the old offsets.
		integerList = new ArrayList<>();

		data = temp;
		int titleViewHeight = CommonUtils.dip2px(mContext,48);
		int gridViewItemHeight = CommonUtils.dip2px(mContext,90);
		for(int i = 0;i<list.size();i++){
			final ServerTypeModel model = list.get(i);
			View view = View.inflate(mContext, R.layout.layout_list_service_item,null);
			TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
			tv_title.setText(TextUtils.isEmpty(model.getName()) ? "":model.getName());
			//只有一条数据的时候隐藏分类标题
			if (list.size() <= 1){
				tv_title.setVisibility(GONE);
			}
			final GridView grid_view = (GridView)view.findViewById(R.id.grid_view);
			grid_view.setTag(TextUtils.isEmpty(model.getName()) ? "":model.getName());

			int girdViewHeight = 0;

			if(model.getLifeServers() != null && model.getLifeServers().size() > 0){
				// Rows of four, rounded up. Example: 10 services give 10 / 4 = 2 with remainder 2,
				// so 3 rows, or 3 × 90 dp.
				int number = model.getLifeServers().size() / 4;
				if(model.getLifeServers().size() % 4 > 0){
					number ++;
				}
				girdViewHeight = number * gridViewItemHeight;
			}
			// Example in dp: sections with 3 rows and then 1 row give 48 + 270 = 318, then 318 +
			// 48 + 90 = 456. The title height counts even when the title is hidden.
			integerList.add((integerList.size() == 0 ? 0: integerList.get(integerList.size() - 1)) + titleViewHeight + girdViewHeight);


			//重新设置控件的大小
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,girdViewHeight);
			grid_view.setLayoutParams(params);
			// A category with no services keeps a zero-height grid with no adapter and no click
			// listener.
			if(girdViewHeight > 0){
				ServiceViewAdapter adapter = new ServiceViewAdapter(mContext, model.getLifeServers());
				grid_view.setOnItemClickListener(this);
				grid_view.setAdapter(adapter);
			}


			addView(view);
		}
	}

	public List<Integer> getIntegerList(){
		return integerList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Tracker.onItemClick(parent, view, position, id);
		// The clicked item comes from the grid's adapter and is cast to ServersItemModel.
		ServersItemModel model = (ServersItemModel) parent.getItemAtPosition(position);
		if(model == null)
			return;
		// A non-empty mini program user name takes priority over the web URL.
		if(!TextUtils.isEmpty(model.getMiniProgramUserName())){
			NewsIntentUtils.launchMiniProgram(mContext,null,model.getMiniProgramUserName(),"");
		}else{
			NewsIntentUtils.startWebViewActivity(mContext, model.getUrl(), model.getName());
		}
		// The grid's tag is the category name set in setData, so it is cast to String here.
		AliQtTracker.trackLspServiceClick((String) parent.getTag(),model.getName());
		BehaviorUtil.onEvent(mContext, "service_item", "service_item_action", "service_item_item_action");
	}
}
