/*
 * Fills PrizeAdapter.ViewHolder's six view fields from an inflated prize row and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's name
 * and runs this constructor. unbind works once per instance.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PrizeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PrizeAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is not found under source or the view is not of the given
     * class; the quoted field name goes into that error message.
     */
    public PrizeAdapter$ViewHolder_ViewBinding(PrizeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        PrizeAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail at once instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvActivityName = null;
        target.ivImg = null;
        target.tvProductName = null;
        target.tvStatus = null;
        target.tvSendStatus = null;
    }
}
