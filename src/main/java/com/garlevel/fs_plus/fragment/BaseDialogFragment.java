/*
 * Base for the app's centered dialogs, with the same lifecycle as BaseBottomSheetDialogFragment
 * but without the bottom-sheet sizing. It inflates getLayoutRes and sets mContext before initData,
 * and it shares the same toast and loading-dialog helpers.
 */
package com.garlevel.fs_plus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.garlevel.baselib.utils.ToastUtils;
import com.garlevel.baselib.view.LoadingDialog;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View             mRootView;
    protected Context          mContext;
    protected ToastUtils toast;


    protected abstract int getLayoutRes();
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(getLayoutRes(),container,false);
        // Unlike the bottom-sheet base, this binds the fragment itself, so subclass @BindView
        // fields are filled before initData runs.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initData so subclasses can use it there. It is null before onViewCreated.
        mContext = getActivity();

        initData(savedInstanceState);
    }

    protected void toast(String string){
        if(toast == null){
            ToastUtils.shortToast(mContext,string);
        }else{
            toast.show(string);
        }
    }

    public void showLoadingDialog(){
        // The loading dialog is created on first use and reused afterward. dissmissLoadingDialog
        // does nothing if it was never shown.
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
