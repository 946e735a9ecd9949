/*
 * A generic MVP presenter base that holds a view and a context, runs RxJava requests, and turns
 * JSON replies into ResponseModel and then into typed lists, objects or strings. A request goes
 * through unifiedGetDataRequest: upstream work is moved to the io scheduler, the before-consumer
 * adds the subscription's Disposable to a shared CompositeDisposable and shows loading, the mapper
 * parses the string, and results and errors arrive on the main thread. detach clears view and
 * context and disposes every tracked subscription, so callbacks test isViewAttached before
 * touching the view. Multipart helpers first pass string maps through PublicParameterUtil.
 */
package com.teltelix.lib;

import android.content.Context;
import android.text.TextUtils;

import com.teltelix.lib.common.PublicParameterUtil;
import com.teltelix.lib.utils.ExceptionHelper;
import com.teltelix.lib.utils.L;
import com.teltelix.lib.utils.gson_util.MyJsonUtils;
import com.garlevel.baselib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVP 封装P 层基类
 *
 */
public class BasePresenterImpl<V extends BaseView> implements MvpBasePresenter {
    /**
     * Null after detach; every view call in this class is guarded by isViewAttached.
     */
    protected V view;
    /**
     * Set only through setContext, not the constructor, so it is null until the host calls it and
     * again after detach; the toast and parameter helpers read it.
     */
    protected Context mContext;
    /**
     * Created lazily by addDisposable and replaced once disposed, because a disposed
     * CompositeDisposable disposes anything added to it at once.
     */
    private CompositeDisposable mCompositeDisposable;

    public BasePresenterImpl(V view) {
        this.view = view;
        // Runs inside the constructor, so a subclass override executes before the subclass's own
        // field initializers and before setContext.
        start();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        view = null;
        mContext = null;
        unDisposable();
    }

    @Override
    public void addDisposable(Disposable d) {
        // Covers both the first add and adds after unDisposable, which leaves the old container
        // disposed.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 数据处理
     */
    protected Function function = new Function<String, ResponseModel>() {
        // Default mapper for unifiedGetDataRequest when no function is passed; logs the raw reply,
        // then parses the whole body into a ResponseModel.
        @Override
        public ResponseModel apply(String s) throws Exception {
            L.i("数据转换：");
            L.j(s);
            return MyJsonUtils.JsonO(s, ResponseModel.class);
        }
    };
    /**
     * 网络请求开始执行时回调显示提示对话框
     */

    protected Consumer requestBeforeConsumer = new Consumer<Disposable>() {
        // Registering the Disposable here is what lets detach cancel a running request.
        @Override
        public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
            if (isViewAttached()) {
                view.showLoadingDialog("正在加载，请稍候...", true);
            }
        }
    };
    /**
     * 网络请求发生异常时回调显示提示异常
     */
    protected Consumer errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // ExceptionHelper turns the Throwable into the message shown to the view.
            String msg = ExceptionHelper.handleException(throwable);
            L.i("错误码：" + msg);
            if (isViewAttached()) {
                // The dialog opened by requestBeforeConsumer is closed before the error is
                // reported.
                view.dismissLoadingDialog();
                view.requestError(msg);
            }
        }
    };

    /**
     * 封装RxJava 发起请求
     */
    public void unifiedGetDataRequest(Observable observable,
                                      Function function,
                                      Consumer doOnSubscribe,
                                      Consumer consumer,
                                      Consumer onError) {
        // Null arguments fall back to the shared default fields; consumer has no default and must
        // be non-null, since RxJava's subscribe rejects null callbacks.
        if (function == null) {
            function = this.function;
        }

        if (onError == null) {
            onError = errorConsumer;
        }
        if (doOnSubscribe == null) {
            doOnSubscribe = requestBeforeConsumer;
        }
        // map sits before observeOn, so parsing stays off the main thread while consumer and
        // onError run on it; cancellation by detach depends on doOnSubscribe calling
        // addDisposable, so a custom doOnSubscribe that skips it leaves the request untracked.
        observable.subscribeOn(Schedulers.io())       //请求网络，在子线程执行
                .doOnSubscribe(doOnSubscribe)
                .map(function)
                .observeOn(AndroidSchedulers.mainThread())   //切换到主线程
                .subscribe(consumer, onError);
    }

    /**
     * Keeps the default loading and error handlers.
     */
    public void unifiedGetDataRequest(Observable observable, Function function, Consumer consumer) {
        unifiedGetDataRequest(observable, function, null, consumer, null);
    }

    /**
     * Also uses the default string-to-ResponseModel mapper.
     */
    public void unifiedGetDataRequest(Observable observable, Consumer consumer) {
        unifiedGetDataRequest(observable, null, consumer);
    }

    protected void checkResponseLoginState(ResponseModel model) {
        // A ret of 401 is the logged-out signal; nothing happens once the view is detached.
        if (model != null && model.getRet() == 401 && isViewAttached()) {
            view.unLogin();
        }
    }

    /**
     * Returns the same map unchanged; it only logs, and only when L.isDebug. Example: a map
     * holding a=1 and b=2 logs "参数：?a=1&b=2" in HashMap iteration order; a null map logs just
     * "参数：" and returns null.
     */
    protected Map formatBaseRequestParameter(HashMap<String, String> parameter) {
        if (L.isDebug) {
            StringBuffer logText = new StringBuffer();
            logText.append("参数：");
            if (parameter != null) {
                logText.append('?');
                Iterator<Map.Entry<String, String>> it = parameter.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // The last character is '?' only before the first entry, so '&' separates
                    // every later pair.
                    if (logText.charAt(logText.length() - 1) != '?') {
                        logText.append('&');
                    }
                    logText.append(key);
                    logText.append('=');
                    logText.append(value);
                }
            }
            L.i(logText.toString());
        }
        return parameter;
    }

    /**
     * 拼接基础参数（文件参数未使用）
     */
    protected List<MultipartBody.Part> formatBaseRequestParameter(HashMap<String, String> parameter,
                                                                  HashMap<String, File> file) {
        // The map is replaced by what conductEncryptionParameter returns, which reads mContext, so
        // setContext must already have run.
        parameter = PublicParameterUtil.conductEncryptionParameter(mContext, parameter);
        return baseRequestParameter(parameter, file, null, null);
    }

    protected List<MultipartBody.Part> formatBaseRequestParameter(HashMap<String, String> parameter,
                                                                  HashMap<String, File> file,
                                                                  List<File> multiFile,
                                                                  String multiFileKey) {
        parameter = PublicParameterUtil.conductEncryptionParameter(mContext, parameter);
        return baseRequestParameter(parameter, file, multiFile, multiFileKey);
    }

    /**
     * 拼接参数，只添加非空的文本参数，文件参数未使用
     *
     * @param parameter   主要参数
     */
    @SuppressWarnings("unchecked")
    protected List<MultipartBody.Part> baseRequestParameter(HashMap<String, String> parameter, HashMap<String, File> file, List<File> multiFile, String multiFileKey) {
        // Builds a form-data body and hands back only its parts. If no part is added (null map or
        // every value empty), OkHttp's build throws IllegalStateException.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        StringBuffer logText = new StringBuffer();
        logText.append("参数：");
        if (parameter != null) {
            logText.append('?');
            Iterator<Map.Entry<String, String>> it = parameter.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // TextUtils.isEmpty is true for null and "", so such keys are left out of the body
                // yet still logged; example: name=Tom, note="" gives one part, name, while the log
                // shows both pairs.
                if (!TextUtils.isEmpty(value)) {
                    builder.addFormDataPart(key, value);
                }
                if (logText.charAt(logText.length() - 1) != '?') {
                    logText.append('&');
                }
                logText.append(key);
                logText.append('=');
                logText.append(value);
            }
        }
        // Unlike the one-argument overload, this log is written without checking L.isDebug.
        L.i(logText.toString());
        //返回参数列表
        return builder.build().parts();
    }

    /**
     * 单文件上传直接传字符串
     */
    protected List<MultipartBody.Part> baseRequestParameterH5(String fileStr) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // One part named file with no filename, carrying the string as its body typed image/jpg.
        builder.addFormDataPart("file", null, RequestBody.create(MediaType.parse("image/jpg"), fileStr));
        return builder.build().parts();
    }

    //获取结果（数组）
    protected <T> List<T> getListData(ResponseModel model, Class<T> clazz) {
        // A null key means the whole data payload is used.
        return getListData(model, null, clazz);
    }

    /**
     * Re-serializes data to JSON; with a key, pulls that field via optString, which yields "" when
     * the key is absent or data is not a JSON object (JSONException). A list comes back only when
     * the text starts with '['. Example: data {"items":[{…}]} with key items gives "[{…}]" and a
     * parsed list; any other case gives null.
     */
    protected <T> List<T> getListData(ResponseModel model, String key, Class<T> clazz) {
        String data;
        if (isRightData(model)) {
            if (!TextUtils.isEmpty(key)) {
                //拆分数据
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(MyJsonUtils.toJson(model.getData()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    data = jsonObject.optString(key);
                } else {
                    data = "";
                }
            } else {
                data = MyJsonUtils.toJson(model.getData());
            }
            if (!TextUtils.isEmpty(data)) {
                // Position 0 means the very first character, so leading whitespace also yields
                // null.
                if (data.indexOf("[") == 0) {
                    return MyJsonUtils.JsonA(data, clazz);
                }
            }
        }
        return null;
    }

    //获取结果（对象）
    protected <T> T getModelData(ResponseModel model, Class<T> clazz) {
        return getModelData(model, null, clazz);
    }

    /**
     * Same lookup as getListData, but parses only text beginning with '{' into one object.
     */
    protected <T> T getModelData(ResponseModel model, String key, Class<T> clazz) {
        String data;
        if (isRightData(model)) {
            if (!TextUtils.isEmpty(key)) {
                //拆分数据
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(MyJsonUtils.toJson(model.getData()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    data = jsonObject.optString(key);
                } else {
                    data = "";
                }
            } else {
                data = MyJsonUtils.toJson(model.getData());
            }
            if (!TextUtils.isEmpty(data)) {
                if (data.indexOf("{") == 0) {
                    return MyJsonUtils.JsonO(data, clazz);
                }
            }
        }
        return null;
    }

    //获取结果（字符串）
    protected String getStringData(ResponseModel model) {
        if (isRightData(model)) {
            // Uses the payload's toString, not JSON serialization as the keyed overload does, so
            // results can differ for the same data.
            return model.getData().toString();
        }
        return null;
    }

    /**
     * Null for a failed or empty reply; with a key, optString gives "" for a missing field;
     * without one, the whole payload as JSON.
     */
    protected String getStringData(ResponseModel model, String key) {
        String data = null;
        if (isRightData(model)) {
            if (!TextUtils.isEmpty(key)) {
                //拆分数据
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(MyJsonUtils.toJson(model.getData()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    data = jsonObject.optString(key);
                } else {
                    data = "";
                }
            } else {
                data = MyJsonUtils.toJson(model.getData());
            }
            return data;
        }
        return null;
    }

    /**
     * Checks only the result code; unlike isRightData it accepts a null payload.
     */
    protected boolean isReturnOk(ResponseModel model) {
        return model != null && model.isOk();
    }

    /**
     * 显示错误信息
     */
    protected void showErrorMsg(ResponseModel model) {
        if (model != null) {
            // Uses mContext, which detach sets to null.
            ToastUtil.getInstance().show(mContext, model.getErrmsg());
        }
    }

    private boolean isRightData(ResponseModel model) {
        // Shared gate for all getters: non-null model, ok result code and non-null payload.
        return model != null && model.isOk() && model.getData() != null;
    }

    /**
     * 判断文件是否存在
     */
    protected boolean fileIsExists(String strFile) {
        // Any exception, such as the NullPointerException File throws for a null path, counts as
        // missing; directories count as existing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
