/*
 * Holds a list of service categories and shows it in a ServiceView once the view exists. setList
 * may be called before the view is bound; initData then calls it again with the stored list so the
 * data is shown after binding.
 */
package com.garlevel.fs_plus.fragment;

import butterknife.BindView;

import com.garlevel.baselib.view.MyScrollView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.ServerTypeModel;
import com.garlevel.fs_plus.widget.ServiceView;

import java.util.List;

@Deprecated
public class ServiceItemFragment extends BaseFragment {
    List<ServerTypeModel> list;
    @BindView(R.id.service_view)
    ServiceView serviceView;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service_item;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        setList(list);
    }

    public void setList(List<ServerTypeModel> list) {
        // A null or empty list is ignored and the previously stored list is kept.
        if (list == null || list.size() == 0)
            return;
        this.list = list;
        // Before binding, the list is only stored; initData applies it later.
        if (serviceView == null)
            return;
        serviceView.setData(list, getActivity());

    }
}
