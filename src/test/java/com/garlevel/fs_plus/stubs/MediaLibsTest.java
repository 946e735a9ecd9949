/*
 * Exercises app helpers that sit on media and device libraries under Robolectric. These are
 * picture picking with cropping through UCropActivity, downloading and scanning a QR picture
 * through BitmapUtils and CodeUtils, the play position kept by SampleCoverVideo, the danmaku layer
 * of VideoListActivity, and PermissionHelper's storage flow. Tests that draw or decode bitmaps use
 * native graphics, so the PNG files, sizes and canvas text are real. StandInServer is started once
 * for the class and serves the JSON and files the screens fetch, and its request log shows what
 * the app asked for. Timed work is driven by advancing the paused main looper, and background work
 * is awaited with Waits.until and Waits.live.
 */
package com.garlevel.fs_plus.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.VideoListActivity;
import com.garlevel.fs_plus.common.util.PermissionHelper;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.VideoRecordModel;
import com.garlevel.fs_plus.start.Waits;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.garlevel.fs_plus.view.SampleCoverVideo;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CropFileEngine;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * The media and device stand-ins (uCrop, zxing-library, afinal, DanmakuFlameMaster, UsesPermission) doing
 * their work for the app classes that call them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLibsTest {
    /**
     * Write then read storage. The crop test grants these up front, and the permission test
     * compares the request against this exact order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Application app;
    private AppCompatActivity host;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Both are fetched again for each test, and the host activity is new each time.
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarCropWritesTheSquareTheAppAsksFor() throws Exception {
        // Storage is granted before the picker opens, so the helper goes straight to the picker
        // without asking.
        shadowOf(app).grantPermissions(STORAGE);
        pass(1000);   // the picker ignores a second tap within 600 ms of the clock's start
        MediaPickHelper.openImagePickerWithCrop(host, 2003);
        idle();
        assertNotNull("the picture picker opens", shadowOf(host).getNextStartedActivity());
        // The crop engine installed by the helper is read from the picker's global configuration
        // and called directly, in place of the callback a real pick would trigger.
        CropFileEngine engine = SelectorProviders.getInstance().getSelectorConfig().cropFileEngine;

        // the picker hands the picked picture to the app's crop engine, as after a pick
        File picked = new File(host.getCacheDir(), "picked.png");
        // A 300 by 200 blue picture that is not square, so a square result shows that the crop
        // settings were applied.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cut = new File(host.getCacheDir(), "cut.png");
        // A fragment is attached to the host because onStartCrop starts the crop screen from a
        // fragment, and that start then shows up on the host.
        Fragment pickerPage = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(pickerPage, "picker").commitNow();
        // The engine is given the source and destination URIs, the list of picked paths, and the
        // crop request code.
        engine.onStartCrop(pickerPage, Uri.fromFile(picked), Uri.fromFile(cut),
                new ArrayList<>(List.of(picked.getPath())), Crop.REQUEST_CROP);

        // The intent the engine started is replayed into a UCropActivity that Robolectric builds
        // and resumes.
        Intent cropIntent = shadowOf(host).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        ArrayList<View> done = new ArrayList<>();
        // The confirm control is found by its visible text anywhere in the crop window, and the
        // first match is clicked.
        crop.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();

        // The result extras and the decoded file must both be 200 by 200, a square taken from the
        // 300 by 200 source, and the output URI must be the destination file.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Uri.fromFile(cut), Crop.getOutput(result));
        assertEquals(200, Crop.getOutputImageWidth(result));
        assertEquals(200, Crop.getOutputImageHeight(result));
        Bitmap written = BitmapFactory.decodeFile(cut.getPath());
        assertEquals(200, written.getWidth());
        assertEquals(200, written.getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAPictureDownloadsItAndCopiesTheCodesText() throws Exception {
        // A QR image encoding the member text is saved as image.png in a new temporary folder, and
        // the server is loaded from that folder so it can serve the download.
        Path folder = Files.createTempDirectory("standin-qr");
        Bitmap code = CodeUtils.createImage("会员码 FS-8812", 300, 300, null);
        try (OutputStream out = new FileOutputStream(folder.resolve("image.png").toFile())) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StandInServer.load(folder);
        try {
            BitmapUtils.downloadAndScan(host, "https://res.newsapp.example/img/card-qr.png");
            // Up to 10 s is allowed for the download, decode and copy, which end with the toast
            // that confirms the copy.
            Waits.until("the decoded text", 10000, () -> "已复制到粘贴板".equals(ShadowToast.getTextOfLatestToast()));
            ClipboardManager clipboard = (ClipboardManager) host.getSystemService(ClipboardManager.class);
            // The clipboard's first item must be exactly the text that was encoded into the
            // picture.
            assertEquals("会员码 FS-8812", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // Only the path of the url is recorded, and the first request must be the image
            // download.
            assertEquals("/img/card-qr.png", StandInServer.requests().get(0).get("path"));
        } finally {
            // Reset in finally so the loaded folder does not serve files to later tests even when
            // an assertion fails.
            StandInServer.reset();
        }
    }

    @Test
    public void playedPositionIsKeptAndReadForTheNextPlayer() {
        String url = "https://media.example/v/88.mp4";
        // The news item holds one video, with file id 55, at the same url the player is given.
        NewsModel news = new Gson().fromJson("{\"id\":88,\"title\":\"早茶\",\"listvideo\":[{\"id\":55,\"filePath\":\"" + url + "\"}]}",
                NewsModel.class);
        SampleCoverVideo player = new SampleCoverVideo(host);
        host.setContentView(player);
        player.setUp(url, true, "早茶");
        player.setNewsModel(news);
        player.startPlayLogic();
        pass(3500);   // the player samples its position every second
        GSYVideoManager.releaseAllVideos();   // leaving the list stops it and keeps the position
        idle();

        SampleCoverVideo next = new SampleCoverVideo(host);
        next.setUp(url, true, "早茶");
        next.setNewsModel(news);
        // A second player set up with the same url and news reads the kept record before it plays.
        VideoRecordModel record = next.getRecord();
        assertNotNull("the position was kept", record);
        // The record is tied to the video file's id from listvideo, 55.
        assertEquals(55, record.getFileId());
        // 3500 ms of clock with a sample every second puts the last kept position between 2000 and
        // 3500 ms, which leaves room for start-up delay.
        assertTrue("kept about 3 s in: " + record.getPlayerTime(), record.getPlayerTime() >= 2000 && record.getPlayerTime() <= 3500);
    }

    @Test
    public void videoCommentsRunAcrossTheVideoAsDanmaku() {
        StandInServer.reset();
        // One video news item, 901, and two reviews that point to it by newsId.
        StandInServer.put("news", "[{\"id\":901,\"title\":\"顺德双皮奶\",\"newsPubExt\":{\"type\":5,\"showstyle\":5},"
                + "\"listvideo\":[{\"id\":1,\"filePath\":\"https://media.example/v/901.mp4\"}]}]");
        StandInServer.put("reviews", "[{\"id\":1,\"newsId\":901,\"body\":\"看饿了\"},{\"id\":2,\"newsId\":901,\"body\":\"明天去吃\"}]");
        // The news id is passed as a string extra named newsId.
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(app, VideoListActivity.class).putExtra("newsId", "901")).setup().get();
        // the clock runs as on a device, so the list is laid out before the answers come
        Waits.live("the comments of the video", 5000, () -> {
            // The wait ends as soon as any request for newsSimpleInfo has been recorded.
            for (Map<String, Object> r : StandInServer.requests()) if ("/foshan/api/v2/newsSimpleInfo".equals(r.get("path"))) return true;
            return false;
        });
        // One more second of clock lets the answers be shown and the comments be scheduled on the
        // layer.
        pass(1000);

        // the screen's own danmaku layer, over the list (whose video rows have theirs)
        ViewGroup page = (ViewGroup) screen.findViewById(R.id.rv_tool).getParent();
        DanmakuView danmu = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof DanmakuView) danmu = (DanmakuView) page.getChildAt(i);
        }
        // The layer is drawn into a bitmap canvas of its own size, and ShadowCanvas keeps every
        // drawText call in order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(danmu.getWidth(), danmu.getHeight(), Bitmap.Config.ARGB_8888));
        danmu.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) texts.add(drawn.getDrawnTextEvent(i).text);
        // Both review bodies must be among the drawn texts, and other texts may appear as well.
        assertTrue("shown: " + texts, texts.containsAll(List.of("看饿了", "明天去吃")));
    }

    @Test
    public void saveAsksForStorageAfterTheHintAndRunsOnceGranted() {
        // A one-element array lets the lambda set the flag, since a captured local must stay
        // effectively final.
        boolean[] saved = {false};
        // The callback is a Kotlin function type, so it returns Unit.INSTANCE after marking the
        // save.
        PermissionHelper.checkWritePermission(host, () -> {
            saved[0] = true;
            return Unit.INSTANCE;
        });
        idle();
        // The hint dialog must appear first, and its message must be the app's write-permission
        // hint.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.common_writePermissionHint), shadowOf(tip).getMessage().toString());
        // The system permission request is expected only after the positive button is pressed.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The last request must ask for both storage permissions in order. Granting them, then
        // reporting two GRANTED results under the same request code, lets the save callback run.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(STORAGE);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue("the save runs", saved[0]);
    }
}
