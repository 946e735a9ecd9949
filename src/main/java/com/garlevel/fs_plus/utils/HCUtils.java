/*
 * Static helpers shared by screens that page through lists, report failed requests, check
 * connectivity and load remote images with Glide. In a typical paging flow the caller passes
 * fetched data and the current page index to refreshListForPage. On a failed request it calls
 * refreshFail, which ends the pending refresh or load-more, shows a toast through loadFail and
 * returns the page index to keep. Image loaders choose a variant from tags on the ImageView: a
 * circle_image_view tag gives a center-cropped load, and an image_radius tag gives rounded
 * corners. Every Glide request is built on the context returned by App.getmContext, while the
 * caller's context is at most used to skip the load.
 */
package com.garlevel.fs_plus.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.BaseRecyclerViewAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.net.URLDecoder;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HCUtils {

    //判断网络是否连接
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as up here, unlike isConnected below, which
        // requires the CONNECTED state. No active network yields false.
        return ni != null && ni.isConnectedOrConnecting();

    }

    /**
     * Pages are numbered from 0. An empty or null page 0 clears the adapter, while an empty later
     * page leaves the loaded items in place; both mark the list as having no more pages. Otherwise
     * page 0 replaces the items and ends the pull-to-refresh, and a later page appends them and
     * ends the load-more.
     */
    public static <T> void refreshListForPage(XRecyclerView refreshRecyclerView, BaseRecyclerViewAdapter adapter, List<T> dataList, int page, int pageSize) {
        if (refreshRecyclerView == null || adapter == null) return;
        if (dataList == null || dataList.size() == 0) {
            if (page == 0) {
                adapter.setList(null);
            }
            refreshRecyclerView.setNoMore(true);
            return;
        }
        if (page > 0) {
            adapter.addMore(dataList);
            refreshRecyclerView.loadMoreComplete();
        } else {
            adapter.setList(dataList);
            refreshRecyclerView.refreshComplete();
        }
    }

    /**
     * Follows the same steps as refreshListForPage, case for case.
     */
    public static <T> void refreshListForMorePage(XRecyclerView refreshRecyclerView, BaseRecyclerViewAdapter adapter, List<T> dataList, int page, int pageSize) {
        if (refreshRecyclerView == null || adapter == null) return;
        if (dataList == null || dataList.size() == 0) {
            if(page==0){
                adapter.setList(null);
            }
            refreshRecyclerView.setNoMore(true);
            return;
        }
        if (page > 0) {
            adapter.addMore(dataList);
            refreshRecyclerView.loadMoreComplete();
        } else {
            adapter.setList(dataList);
            refreshRecyclerView.refreshComplete();
        }
    }

    /**
     * For lists fetched in one request: the data replaces the adapter contents, and the list is
     * marked as having no more pages so load-more stops.
     */
    public static <T> void refreshList(XRecyclerView refreshRecyclerView, BaseRecyclerViewAdapter adapter, List<T> dataList) {
        if (refreshRecyclerView == null || adapter == null) return;
        adapter.setList(dataList);
        refreshRecyclerView.refreshComplete();
        refreshRecyclerView.setNoMore(true);
    }

    /**
     * Called when a page request fails. Page 0 means a pull-to-refresh is pending and any other
     * page means a load-more, and the matching one is ended before the response message is
     * toasted. Example: page 3 fails, so load-more is completed and 2 is returned; page 0 fails
     * and 0 is returned.
     */
    public static int refreshFail(XRecyclerView refreshRecyclerView, int page, Context context, BaseResponse res) {
        String msg = null;
        if (res != null) {
            msg = res.message;
        }
        if (refreshRecyclerView != null) {
            if (page == 0) {
                refreshRecyclerView.refreshComplete();
            } else {
                refreshRecyclerView.loadMoreComplete();
            }
        }
        if (context != null) {
            loadFail(context, res, msg);
        }
        if (page > 0) {
            // Pre-decrement makes the method return page minus one. A negative page goes to the
            // other return and comes back unchanged.
            return --page;
        }
        return page;
    }

    /**
     * Same as the overload above, but the toast text is the given msg rather than res.message.
     */
    public static int refreshFail(XRecyclerView refreshRecyclerView, int page, Context context, BaseResponse res, String msg) {
        if (refreshRecyclerView != null) {
            if (page == 0) {
                refreshRecyclerView.refreshComplete();
            } else {
                refreshRecyclerView.loadMoreComplete();
            }
        }
        if (context != null) {
            loadFail(context, res, msg);
        }
        if (page > 0)
            return --page;
        return page;
    }
    public static void loadFail(Context context, String msg) {
        // An empty or null message shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtil.getInstance().show(context, msg);
    }

    public static void loadFail(Context context, BaseResponse res, String msg) {
        if (res != null) {
            // A ret code of 401 or 402 sends the FOSHANEXIT broadcast and replaces msg with a
            // fixed prompt to log in again, so that prompt is shown even when msg was empty.
            if (res.ret == 401 || res.ret == 402) {
                BroadcastManagerUtil.getInstance(context).sendBroadcast("FOSHANEXIT");
                msg = "登录状态失效，请重新登录";
            }
        }
        loadFail(context, msg);
    }

    /**
     * Shared and mutable. A new ColorMatrix starts as the identity, and any change made by one
     * caller is seen by all others.
     */
    public static ColorMatrix matrix = new ColorMatrix();

    public static boolean isConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();

            // Requires both isConnected() and the CONNECTED state. A null ConnectivityManager or
            // no active network yields false.
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {

                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWifi(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Only the active network is checked, so Wi-Fi that exists but is not the active
            // network reports false.
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

    }

    public static void openSetting(Activity activity) {

        Intent intent = new Intent("/");
        // The wireless settings activity is targeted by explicit component. The VIEW action set
        // next replaces the "/" action given to the constructor, and the result returns to the
        // activity with request code 0.
        ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
        intent.setComponent(cm);
        intent.setAction("android.intent.action.VIEW");

        activity.startActivityForResult(intent, 0);
    }

    public static void loadWebImg(final Context context, final ImageView imageView, String imgPath, final int imgDefault, final int imError) {
        if (imageView == null) return;
        if (context == null) return;
        // Loading stops for a null view, a null context or an Activity that is finishing.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }

        // The circle branch center-crops and sets no placeholder. The other branches show
        // imgDefault while loading and imError on failure.
        if (imageView.getTag(R.id.circle_image_view) != null) {

            Glide.with(App.getmContext()).load(imgPath).centerCrop().dontAnimate().error(imError).into(imageView);
        } else if (imageView.getTag(R.id.image_radius) != null) {
            // The image_radius tag must hold an Integer, because it is cast to int to give the
            // corner radius.
            Glide.with(App.getmContext()).load(imgPath).placeholder(imgDefault).error(imError).
                    transform(new GlideRoundTransform(App.getmContext(), (int) imageView.getTag(R.id.image_radius), GlideRoundTransform.CornerType.ALL)).into(imageView);
        } else {
            Glide.with(App.getmContext()).load(imgPath).placeholder(imgDefault).error(imError).into(imageView);
        }
    }




    public static void loadWebImg(final Context context, final ImageView imageView, final String imgPath) {
        // Uses the app's default placeholder and error drawables.
        loadWebImg(context, imageView, imgPath, R.drawable.img_default, R.drawable.img_error);
    }



    /**
     * 加载网络图片并做模糊处理
     */
    public static void loadWebImgWithBlur(final Context context, final ImageView imageView, String imgPath, final int imgDefault, final int imError) {
        // Uses the same guards and tag branches as loadWebImg, with a BlurTransformation of radius
        // 25 and sampling 5 added. In the rounded branch, transform applies the blur before the
        // rounding.
        if (imageView == null) return;
        if (context == null) return;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }
        if (imageView.getTag(R.id.circle_image_view) != null) {
            Glide.with(App.getmContext()).load(imgPath).centerCrop().dontAnimate().error(imError).apply(RequestOptions.bitmapTransform(new BlurTransformation(25,5))).into(imageView);
        } else if (imageView.getTag(R.id.image_radius) != null) {
            Glide.with(App.getmContext()).load(imgPath).placeholder(imgDefault).error(imError).
                    transform(new BlurTransformation(25,5),new GlideRoundTransform(App.getmContext(), (int) imageView.getTag(R.id.image_radius), GlideRoundTransform.CornerType.ALL)).into(imageView);
        } else {
            Glide.with(App.getmContext()).load(imgPath).placeholder(imgDefault).error(imError).apply(RequestOptions.bitmapTransform(new BlurTransformation(25,5))).into(imageView);
        }
    }

    public static void loadWebImg(final Context context, final ImageView imageView, final String imgPath, GlideRoundTransform.CornerType type, int errorImg) {

        // The view must be non-null and carry an Integer image_radius tag, because there are no
        // guards here. errorImg serves as both placeholder and error image, and type picks which
        // corners are rounded.
        Glide.with(App.getmContext()).load(imgPath).placeholder(errorImg).error(errorImg).
                transform(new GlideRoundTransform(App.getmContext(), (int) imageView.getTag(R.id.image_radius), type)).into(imageView);
    }

    public static void loadWebImg(final Context context, final ImageView imageView, final String imgPath, GlideRoundTransform.CornerType type) {

        // Same as the overload above, but with the default placeholder and error drawables.
        Glide.with(App.getmContext()).load(imgPath).placeholder(R.drawable.img_default).error(R.drawable.img_error).
                transform(new GlideRoundTransform(App.getmContext(), (int) imageView.getTag(R.id.image_radius), type)).into(imageView);
    }

    public static void loadWebImg(final Context context, final ImageView imageView, final int resId) {
        // Loads a local drawable resource instead of a URL. The view is not null-checked, so it
        // must be non-null.
        if (context == null) return;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }
        // With an image_radius tag, the resource is rounded on all corners.
        if (imageView.getTag(R.id.image_radius) != null) {
            Glide.with(App.getmContext()).load(resId).
                    transform(new GlideRoundTransform(App.getmContext(), (int) imageView.getTag(R.id.image_radius), GlideRoundTransform.CornerType.ALL)).
                    placeholder(R.drawable.img_default).
                    placeholder(R.drawable.img_default).
                    into(imageView);
        } else {
            Glide.with(App.getmContext()).load(resId).
                    placeholder(R.drawable.img_default).
                    placeholder(R.drawable.img_default).
                    into(imageView);
        }
    }


    /**
     * 根据param名字，获取url的对应value
     * @param url https://app.example/msg-page/?pushid=2171004067&is_fs_head=1
     * @param param pushid
     * @return 2171004067
     */
    public static String getValueByName(String url, String param){
        // This stays the result when no pair matches, so a missing parameter and an empty value
        // both give an empty string.
        String value = "";
        //往前推进一位，把？符号过滤
        url = url.substring(url.indexOf("?")+1);
        //以&符号分隔
        String[] arrSplit=url.split("&");
        for (String strSplit:arrSplit) {
            // The first pair whose name is exactly param is taken.
            if(strSplit.startsWith(param+"=")){
                // Example: for url "a?x=1&y=%20b" and param "y", the pairs are "x=1" and "y=%20b".
                // The second one matches, and its value "%20b" decodes to " b".
                value=strSplit.substring(param.length()+1);
                try{
                    // If decoding throws, the raw undecoded text is kept.
                    value= URLDecoder.decode(value,"utf-8");
                }catch(Exception e){

                }
                break;
            }
        }
        return value;
    }
}
