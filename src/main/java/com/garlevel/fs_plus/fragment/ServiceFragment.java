/*
 * Loads the list of service categories for the user's stored area and passes it to a ServiceView.
 * The area comes from shared preferences as a JSON string, which is parsed into a
 * ServiceAddressModel. initData and showFragment both go through refreshAddress, which decides
 * whether to call refresh. refresh sends a GET to the servers API with the area id and hands a
 * successful result to initNewsFragment.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;

import butterknife.BindView;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.ServerTypeModel;
import com.garlevel.fs_plus.model.ServiceAddressModel;
import com.garlevel.fs_plus.response.ServiceResponse;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.widget.ServiceView;

import java.util.List;

@Deprecated
public class ServiceFragment extends BaseFragment {
    @BindView(R.id.service_view)
    ServiceView serviceView;

    /**
     * Checked by refreshAddress to decide whether a reload may be skipped.
     */
    private List<Integer> integerList;
    /**
     * Area of the last load; null means no area was stored, and the request then sends a null
     * areaId.
     */
    private ServiceAddressModel addressModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        refreshAddress();
    }

    @Override
    public void showFragment() {
        refreshAddress();
    }

    private void refreshAddress() {
        // An empty string is the default when no area is stored, so temp stays null and nothing is
        // parsed.
        String value = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.AreaId, "");
        ServiceAddressModel temp = null;
        if (!TextUtils.isEmpty(value)) {
            temp = App.getGson().fromJson(value, ServiceAddressModel.class);
        }
        // Skip reloading when the stored area has not changed
        if (integerList != null &&
                !((addressModel == null && temp != null) ||
                        (addressModel != null && temp != null && addressModel.getId() != temp.getId()))) {
            // Skipped only when integerList is non-null and the area has not changed. For example,
            // a held id of 3 and a stored id of 5 give a reload, while clearing the stored area
            // (temp null) gives none.
            return;
        }
        // addressModel is only replaced on the reload path, so a skipped call keeps the previous
        // area.
        addressModel = temp;
        refresh();
    }

    public void refresh() {
        new HttpRequest<ServiceResponse>()
                .with(mContext)
                .setApiCode("servers")
                .addParam("areaId", addressModel == null ? null : addressModel.getId())
                .setListener(new HttpRequest.OnNetworkListener<ServiceResponse>() {
                    @Override
                    public void onSuccess(ServiceResponse response) {
                        List<ServerTypeModel> list = response.list;
                        initNewsFragment(list);
                    }

                    @Override
                    public void onFail(ServiceResponse response, String errMsg) {
                        HCUtils.loadFail(mContext, response, errMsg);
                    }
                }).get(new ServiceResponse());
    }

    private void initNewsFragment(List<ServerTypeModel> list) {
        // serviceView is null once the views are unbound, so a response arriving after that is
        // dropped.
        if (serviceView == null)
            return;
        // A null or empty list leaves the view showing its previous data.
        if (list != null && list.size() > 0) {
            serviceView.setData(list, getActivity());
        }
    }
}
