/*
 * Saves bitmaps to files, renders views into bitmaps, downloads images to the gallery or cache,
 * reads QR codes from downloaded images and extracts a video's first frame. Cache-based methods
 * share getDiskCachePath to pick the external or internal cache. Gallery saves build DCIM/Camera
 * on shared storage and then ask the media scanner to index the file. Downloads run through
 * FinalHttp callbacks, and downloadAndScan adds a worker thread for QR decoding that hands its
 * message back to the UI thread.
 */
package com.garlevel.fs_plus.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.Result;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.app.App;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class BitmapUtils {

    /**
     * picName is used as the full file path. The bitmap is written as JPEG at quality 100; any
     * IOException while opening or writing gives false, and otherwise the method returns true.
     */
    public static boolean saveBitmap(Bitmap bm, String picName) {

        File f = new File(picName);

        try {

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));

            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            bos.flush();

            bos.close();

        } catch (IOException e) {

            e.printStackTrace();
            return false;

        }

        return true;
    }

    /**
     * 获得缓存路径
     *
     * @param context
     * @return
     */
    public static String getDiskCachePath(Context context) {
        String cachePath = null;

        // The external cache is chosen when shared storage is mounted, or is built in and not
        // removable; only removable storage that is not mounted falls back to the internal cache
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        return cachePath;
    }

    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        String cachePath = getDiskCachePath(context);

        // The file is named by the current milliseconds, so two saves in the same millisecond
        // share one path.
        File file = new File(cachePath + "/" + System.currentTimeMillis() + ".png");

        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even when writing threw, so it may point to an absent or partial
        // file.
        return file.getPath();
    }

    /**
     * 保存bitmap到sd卡
     */
    public static void saveMyBitmap(Context context, String bitName, Bitmap mBitmap) {
        // mkdir creates only one level, so DCIM is made before DCIM/Camera.
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        File folder = new File(rootPath + "/DCIM");
        if (!folder.exists()) {
            folder.mkdir();
        }
        File folder2 = new File(rootPath + "/DCIM/Camera");
        if (!folder2.exists()) {
            folder2.mkdir();
        }
        File f = new File(rootPath + "/DCIM/Camera/" + bitName + ".png");
        try {
            // If a file of that name exists, createNewFile leaves it in place and the
            // FileOutputStream then overwrites its contents.
            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
            fOut.flush();
            fOut.close();
            // Scanning lets the gallery list the new image; it runs only when every earlier step
            // succeeded.
            MediaScannerConnection.scanFile(context, new String[]{f.toString()}, null, null);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * View 转 bitmap
     *
     * @param v
     * @return
     */
    public static Bitmap createViewBitmap(View v) {
        // Draws the view at its current size, so the view must already be laid out; a zero width
        // or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Takes a URL and stores the download in DCIM/Camera under a millisecond name with a .png
     * suffix, whatever the content type. It reports through toasts on the application context
     * because no context is passed in.
     */
    public static void downloadOnly(String attachment) {
        //检查根目录下有没有文件夹DCIM
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        File folder = new File(rootPath + "/DCIM");
        if (!folder.exists()) {
            folder.mkdir();
        }

        //检查DCIM文件夹下有没有文件夹Camera
        File folder2 = new File(rootPath + "/DCIM/Camera");
        if (!folder2.exists()) {
            folder2.mkdir();
        }
        //以当前时间命名保存到Camera文件夹下
        final File finalFile = new File(rootPath + "/DCIM/Camera/" + System.currentTimeMillis() + ".png");

        FinalHttp fh = new FinalHttp();
        fh.download(attachment, finalFile.getPath(), true, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count, long current) {
            }

            @Override
            public void onSuccess(File result) {
                MediaScannerConnection.scanFile(App.getmContext(), new String[]{finalFile.toString()}, null, null);

                ToastUtil.getInstance().show(App.getmContext(), "保存成功");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                ToastUtil.getInstance().show(App.getmContext(), "保存失败");
            }
        });
    }

    /**
     * mContext must be an Activity, since the worker casts it to post its toast on the UI thread.
     * The image goes to the disk cache, is decoded in onSuccess, and is then scanned for a code
     * off the main thread.
     */
    public static void downloadAndScan(final Context mContext,String attachment){

        String cachePath = getDiskCachePath(mContext);

        final File file = new File(cachePath + "/" + System.currentTimeMillis() + ".png");
        final long time = System.currentTimeMillis();
        Log.e("BitmapUtils","start_down====="+time + "");
        FinalHttp fh = new FinalHttp();
        fh.download(attachment, file.getPath(), true, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count, long current) {
            }

            @Override
            public void onSuccess(File result) {
                Log.e("BitmapUtils","start_end_decode====="+ (System.currentTimeMillis() - time)+ "");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // False decodes the full pixels; QR parsing needs the whole image, not just its
                // bounds.
                options.inJustDecodeBounds = false;
                final Bitmap mBitmap = BitmapFactory.decodeFile(file.getPath(), options);
                Log.e("BitmapUtils","decode_end====="+ (System.currentTimeMillis() - time)+ "");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Result result = CodeUtils.parseCode(mBitmap, DecodeFormatManager
                                .ALL_HINTS);
                        Log.e("BitmapUtils","decode_end====="+ (System.currentTimeMillis() - time)+ "");
                        String str = "";
                        if(ObjectUtils.isNotEmpty(result)){   //识别成功, 查看是否是 http开头，是就跳转，不是就复制到粘贴板
                            String text = result.getText();
                            // Any text beginning with http, https included, opens in the web view;
                            // other text, for example a plain number, is copied to the clipboard.
                            if(ObjectUtils.isNotEmpty(text) && text.startsWith("http")){  //打开网址
                                NewsIntentUtils.startWebViewActivity(mContext,text,"");
                            }else {
                                CommonUtils.clipData(mContext,text); //复制到粘贴板
                                str = "已复制到粘贴板";
                            }
                        }else { //识别不成功
                            str = "无法识别";
                        }

                        // An opened URL leaves str empty, so only the copy case and the no-match
                        // case show a toast.
                        if(ObjectUtils.isNotEmpty(str)){
                            String finalStr = str;
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance().show(mContext, finalStr);
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                ToastUtil.getInstance().show(mContext, "无法识别");
            }
        });
    }

    //获取图片显示的宽高比
    public static int getImageScale(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读取图片尺寸
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);// 此时返回bm为空
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // Integer division truncates: a 300x200 image gives 1, and a 200x300 image gives 0.
        return w / h;
    }

    /**
     * 获取视频第一帧
     *
     * @param mContext
     * @param mUri
     * @return
     */
    public static String getFirstframe(Context mContext, String mUri) {//mUri是视频的地址
        // Returns null when the file is missing, when no frame can be read or when external
        // storage isn't mounted; otherwise it returns the absolute path of a JPEG of the frame.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        File file = new File(mUri);
        if (!file.exists()) {
            return null;
        }
        retriever.setDataSource(mUri);
        // Time 0 is in microseconds; the frame comes from at or near the start of the video.
        Bitmap getVideo_Bitmap = retriever.getFrameAtTime(0);
        try {
            // release declares IOException on newer platform levels, hence the empty catch; the
            // frame has already been taken by this point.
            retriever.release();
        } catch (java.io.IOException ignored) {
        }

        String jpeg_path = null;
        if (getVideo_Bitmap == null)
            return jpeg_path;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //定义文件名
            try {
                Calendar cal = new GregorianCalendar();
                SimpleDateFormat dataFmt = new SimpleDateFormat(
                        "yyyyMMddHHmmss", Locale.getDefault());
                // The name has one-second resolution, so two frames saved in the same second
                // overwrite one file.
                String date = dataFmt.format(cal.getTime());

               //android 存储路径
                File appDir = new File(CommonUtils.getDiskCachePath(mContext),date + ".jpg");
                // Written to the cache directory chosen by CommonUtils, not to this class's
                // getDiskCachePath.
                FileOutputStream fos = new FileOutputStream(appDir);
                getVideo_Bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();
                fos.close();

                // Set only after the write finishes, so an exception leaves the result null.
                jpeg_path = appDir.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getVideo_Bitmap.recycle();
        }

        return jpeg_path;
    }
}
