/*
 * Parses one news item from the info string into a NewsModel, and reports a content name chosen by
 * a type the caller sets in a chain (0 gives "data", any other value gives "news"); parseJson is
 * an empty hook.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsPubExtModel;

public class NewsDataResponse extends BaseResponse {
    private int type;
    public NewsModel model;

    @Override
    public void parseInfo(String info) {
        model = App.getGson().fromJson(info, NewsModel.class);
        // A missing NewsPubExt is replaced by an empty one, so readers of model can use it without
        // a null check.
        if (model != null && model.getNewsPubExt() == null) {
            model.setNewsPubExt(new NewsPubExtModel());
        }
    }

    @Override
    public String getContentName() {
        return type == 0 ? "data" : "news";
    }

    /**
     * Returns this so the type can be set right after construction.
     */
    public NewsDataResponse setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(String json) {

    }
}
