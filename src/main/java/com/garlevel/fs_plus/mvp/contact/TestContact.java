/*
 * Defines a view and presenter contract for two paged list requests, with the view receiving
 * PostMsgModel items from one request and PostModel items from the other.
 */
package com.garlevel.fs_plus.mvp.contact;

import com.teltelix.lib.BaseView;
import com.teltelix.lib.MvpBasePresenter;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostMsgModel;

import java.util.List;

public interface TestContact {

    interface view extends BaseView{
        void getTestData1Success(List<PostMsgModel> postMsgModels);

        void getTestListDataSuccess(List<PostModel> baseModelList);
    }


    interface presenter extends MvpBasePresenter{
        void getTestData(int pageSize, int page, String type, String readState);

        void getTestListData(int pageSize, int page, String type);
    }
}
