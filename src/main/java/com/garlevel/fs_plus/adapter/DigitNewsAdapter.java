/*
 * Lists newspaper entries in a RecyclerView. The first row uses a top layout that shows a logo
 * only for one specific name; every other row uses a plain layout. A tap logs two analytics events
 * with the paper's name, then opens its URL in a web view.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.DigitModel;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

public class DigitNewsAdapter extends BaseRecyclerViewAdapter<DigitModel> {

    /**
     * View type reserved for the first row.
     */
    public static final int TYPE_LINE = 9;

    public DigitNewsAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with a non-null item gets TYPE_LINE; every other row falls back to the
        // base adapter's type.
        if (getItem(position) != null && position == 0) {
            return TYPE_LINE;
        }
        return super.getItemViewType(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LINE gets the plain row layout.
        if (viewType == TYPE_LINE) {
            return new ViewHolder(getView(parent, R.layout.layout_digit_news_top_item));
        } else {
            return new ViewHolders(getView(parent, R.layout.layout_digit_news_item));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            setText(viewHolder.tvName, getItem(position).getName());
            // The logo is hidden again for other names because holders are reused across rows.
            if ("佛山日报".equals(getItem(position).getName())) {
                viewHolder.ivLogo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivLogo.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolders) {
            ViewHolders viewHolder = (ViewHolders) holder;
            setText(viewHolder.tvName, getItem(position).getName());
        }
        // The model is stored on the row, so the click handler reads the bound item from the tag
        // instead of capturing a position.
        holder.itemView.setTag(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                DigitModel digitModel = (DigitModel) v.getTag();
                // Analytics errors are caught, so the web page still opens when logging fails.
                try {
                    AliQtTracker.trackDdlpDailyClick(digitModel.getName());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("newspaper_name", digitModel.getName());
                    AppLog.onEventV3("personal_newspaper_more_click", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NewsIntentUtils.startWebViewActivity(mContext, digitModel.getUrl(), digitModel.getName());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View ivLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivLogo = itemView.findViewById(R.id.iv_logo);
        }
    }

    class ViewHolders extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolders(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
