/*
 * Base for the app's bottom-sheet dialogs. It supplies a BottomSheetDialog, sizes the sheet to the
 * screen height minus a top gap of ph dp, and opens it fully expanded. The layout comes from
 * getLayoutRes, and initData runs once the view exists and mContext is set. Small helpers show
 * toasts and a lazily created loading dialog.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.baselib.utils.ToastUtils;
import com.garlevel.baselib.view.LoadingDialog;
import com.garlevel.fs_plus.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class BaseBottomSheetDialogFragment extends DialogFragment {

    protected View             mRootView;
    protected Context          mContext;
    protected ToastUtils toast;


    protected abstract int getLayoutRes();
    protected abstract void initData(Bundle savedInstanceState);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.ShareDialog);

    }




    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        // Looks up the Material sheet container by its library ID. If it is not found, the sheet
        // keeps its default height and state.
        FrameLayout bottomSheet = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if(bottomSheet != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            params.height = getPeekHeight();
            bottomSheet.setLayoutParams(params);
            // Expanding right away means the sheet opens at the full height set above and does not
            // stop at a shorter peek position first.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    /**
     * Top gap in dp. It must be set with setPh before onStart runs to take effect.
     */
    int ph = 74 ;
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a 2340 px screen at 3.0 density with the default 74 dp gap (about 222 px)
        // gives a sheet height of about 2118 px.
        return peekHeight- CommonUtil.dip2px(getContext(),ph);

    }
    public void setPh(int ph){
        this.ph = ph ;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(getLayoutRes(),container,false);
        // Binds with the root view as its own target, not this fragment, so subclasses look up
        // their views with findViewById in initData.
        ButterKnife.bind(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is null until this point, so subclasses can rely on it only from initData
        // onward.
        mContext = getActivity();

        initData(savedInstanceState);
    }

    protected void toast(String string){
        // Falls back to a one-off short toast unless a subclass has set its own ToastUtils
        // instance.
        if(toast == null){
            ToastUtils.shortToast(mContext,string);
        }else{
            toast.show(string);
        }
    }

    public void showLoadingDialog(){
        // Only one loading dialog is created per fragment and reused for each show call.
        if(dialog == null){
            dialog = new LoadingDialog(mContext);
        }
        dialog.show();
    }

    public void dissmissLoadingDialog(){
        if(dialog != null) {
            dialog.close();
        }
    }

    private LoadingDialog dialog;
}
