/*
 * Connects the @BindView fields of AllReportListActivity to their views by id and later clears
 * them. The constructors look up each view and fail if one is missing, and unbind sets each field
 * back to null.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class AllReportListActivity_ViewBinding implements Unbinder {
	private AllReportListActivity target;

	public AllReportListActivity_ViewBinding(AllReportListActivity target) {
		// With no root view given, the lookups run against the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AllReportListActivity_ViewBinding(AllReportListActivity target, View source) {
		this.target = target;

		// findRequiredView fails with the quoted field name when the id is not found, so a layout
		// without these ids fails at bind time.
		target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
		target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
		target.llTopUtil = Utils.findRequiredView(source, R.id.ll_top_util, "field 'llTopUtil'");
		target.ivShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
		target.btnAllReport = Utils.findRequiredView(source, R.id.btnAllReport, "field 'btnAllReport'");
	}

	@Override
	public void unbind() {
		AllReportListActivity target = this.target;
		// target is cleared after the first unbind, so a second call throws instead of running
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvTool = null;
		target.ivBack = null;
		target.llTopUtil = null;
		target.ivShare = null;
		target.btnAllReport = null;
	}
}
