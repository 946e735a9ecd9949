/*
 * Builds one banner page per inner list of IconEntranceModel entries, laying each entry out as an
 * icon-and-title cell inside a FlowLayout. Each cell is one fifth of the screen width wide,
 * carries its model as the view tag and shares one click listener, so the listener identifies the
 * tapped entry from the tag.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.FlowLayout;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

public class FoshanhaoCategoryHolderCreator implements HolderCreator {
    /**
     * Outer index is the page position; each inner list holds that page's entries.
     */
    private List<List<IconEntranceModel>> runimgs;
    private View.OnClickListener onClickListener;


    public FoshanhaoCategoryHolderCreator(List<List<IconEntranceModel>> runimgs, View.OnClickListener onClickListener) {
        this.runimgs = runimgs;
        this.onClickListener= onClickListener;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        View view = View.inflate(context, R.layout.item_foshanhao_category_cantainer, null);
        FlowLayout flow_layout = (FlowLayout) view.findViewById(R.id.flow_layout);
        // Empties the container before filling, so only this page's cells are present.
        flow_layout.removeAllViews();
        // five icons per row
        int w = CommonUtils.getScreenSize(context)[0] / 5;

        for(IconEntranceModel model: runimgs.get(position)){
            // Inflating with the flow layout as parent but attachToRoot false gives the cell that
            // parent's layout params without attaching it; addView below attaches it.
            View vlist = LayoutInflater.from(context).inflate(R.layout.item_foshanhao_category, flow_layout, false);

            LinearLayout llInfo = (LinearLayout) vlist.findViewById(R.id.llInfo);
            ImageView imgName = (ImageView) vlist.findViewById(R.id.imgName);
            TextView tvName = (TextView) vlist.findViewById(R.id.tvName);

            // Example: on a 1080-pixel-wide screen w is 216, so each cell is fixed at 216 pixels;
            // an empty inner list yields an empty page.
            llInfo.getLayoutParams().width = w;
            tvName.setText(model.getTitle());
            HCUtils.loadWebImg(context, imgName, model.getImgPath());
            vlist.setTag(model);
            vlist.setOnClickListener(onClickListener);

            flow_layout.addView(vlist);
        }

        return view;
    }
}
