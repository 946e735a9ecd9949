/*
 * Bound service that plays the spoken audio of news items through one ExoPlayer, driven by clients
 * through the MyBinder returned from onBind. A client hands over a playlist with setPlayList,
 * which sets cur and curIndex, and then calls play, next, pre or play(index); each of these loads
 * cur's speech path through setAudioUrl and starts it. All binder calls share the service fields
 * playList, cur, curIndex, isStop and isPlaying, and the two flags are the service's own
 * bookkeeping rather than values read back from the player. The player is built in onCreate,
 * released and nulled in onUnbind, and rebuilt lazily by play().
 */
package com.garlevel.fs_plus.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 音频播放 Service
 */
@Deprecated
public class MyService extends Service {
    public static final String TAG = "My_Service";


    /**
     * Built in createPlayer; setAudioUrl and setAudioFile use it to create media sources, so they
     * depend on a player having been created first.
     */
    private DataSource.Factory dataSourceFactory;
    private ExoPlayer mediaPlayer;

    /**
     * Starts true so the first play() loads cur's audio instead of trying to resume; stop() and a
     * rebuilt player set it back to true.
     */
    private boolean isStop = true;
    /**
     * Set and cleared only by this class's own calls; the player listener only logs and never
     * updates it, so it can stay true after the track has ended.
     */
    private boolean isPlaying = false;
    /**
     * playList, cur and curIndex are kept together: cur is the element at curIndex, reassigned by
     * setPlayList, next, pre and play(index).
     */
    public List<NewsModel> playList;
    public NewsModel cur;
    public int curIndex = 0;

    /**
     * 必须要实现的方法
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new MyBinder, but every binder acts on the same service fields and
        // player.
        Log.d(TAG, "MyService --> onBind");
        // 返回 IBinder 对象
        return new MyBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "MyService --> onUnbind");
        // Releasing the player here means next, pre and play(index) return early until play()
        // rebuilds it through createPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.removeListener(componentListener);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The default Service.onUnbind returns false, so onRebind is not called for later binds.
        return super.onUnbind(intent);
    }

    /**
     * Service 被创建时调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "MyService --> onCreate");
        // 初始化音乐资源
        if (mediaPlayer == null) {
            // Skipped when a player already exists so a second onCreate path cannot leak an
            // unreleased player.
            createPlayer();
        }
    }

    /**
     * Service 每次被启动时调用
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "MyService --> onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, if it had been
        // started.
        return START_STICKY;
    }


    /**
     * Service 被销毁时调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "MyService --> onDestroy");
    }

    private void createPlayer() {
        Log.d(TAG, "MyService --> createPlayer");
        // Adaptive track selection paired with the bandwidth meter below lets the player choose
        // variants by measured bandwidth, which matters for HLS streams.
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, factory);
        mediaPlayer = new SimpleExoPlayer.Builder(this)
                .setBandwidthMeter(new DefaultBandwidthMeter.Builder(this).build())
                .setTrackSelector(trackSelector)
                .build();
        // The listener only writes log lines; it does not change isPlaying or advance the
        // playlist.
        mediaPlayer.addListener(componentListener);
        // Applies the stored speed preference as soon as the player exists.
        changeplayerSpeed();
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "loader"));
    }

    /**
     * 设置音频地址
     *
     * @param audioUrl 音频文件地址
     */
    public void setAudioUrl(String audioUrl) {
        try {
            BaseMediaSource mediaSource;
            if ("m3u8".equals(getUrlExtension(audioUrl).toLowerCase())) {
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(audioUrl)));
            } else {
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(audioUrl)));
            }
            mediaPlayer.setMediaSource(mediaSource);
            mediaPlayer.prepare();
            // The source is prepared but left paused; the binder methods set playWhenReady to true
            // right after this call.
            mediaPlayer.setPlayWhenReady(false);
            isPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same preparation as setAudioUrl for a local file, always through a progressive source.
     */
    public void setAudioFile(File file) {
        try {
            ProgressiveMediaSource mediaSource;
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)));
            mediaPlayer.setMediaSource(mediaSource);
            mediaPlayer.prepare();
            mediaPlayer.setPlayWhenReady(false);
            isPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 修改播放倍速
     */
    public void changeplayerSpeed() {
        Log.d(TAG, "MyService --> changeplayerSpeed");
        // Reads the speed preference with 1f as the default.
        float speed = (float) SharedPreferencesUtils.get(this, SharedPreferencesUtils.SpEnum.speed, 1f);
        // On API levels below 23 the stored speed is not applied at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mediaPlayer == null) {
                return;
            }
            // Both branches set the same speed; the not-playing branch also keeps playWhenReady
            // false and clears isPlaying.
            if (isPlaying) {
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                mediaPlayer.setPlaybackParameters(playbackParameters);
            } else {
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                mediaPlayer.setPlaybackParameters(playbackParameters);
                mediaPlayer.setPlayWhenReady(false);
                isPlaying = false;
            }
        }
    }

    private Player.Listener componentListener = new Player.Listener() {

        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY) {
                Log.d(TAG, "onPlayerStateChanged: actually playing media");
            }
            String stateString;
            switch (state) {
                case Player.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE      -";
                    break;
                case Player.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING -";
                    break;
                case Player.STATE_READY:
                    stateString = "ExoPlayer.STATE_READY     -";
                    break;
                case Player.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED     -";
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    break;
            }
            Log.d(TAG, "changed state to " + stateString);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
            Log.d(TAG, "onPlayWhenReadyChanged: playWhenReady: " + playWhenReady);
        }
    };

    private String getUrlExtension(String url) {
        if (url == null) {
            return "";
        }
        int lastDot = url.lastIndexOf(".");
        if (-1 == lastDot) {
            return "";
        }
        return url.substring(lastDot + 1, url.length());
    }

    /**
     * 自定义 IBinder 接口
     */
    public interface IPersonalInif {
        /**
         * 暂停播放
         */
        void pause();

        /**
         * 停止播放
         */
        void stop();

        /**
         * 开始播放
         */
        void play();

        /**
         * 是否正在播放
         *
         * @return true - 正在播放，反之为 false
         */
        boolean isPlaying();

        /**
         * 播放下一首
         */
        void next();

        /**
         * 播放上一首
         */
        void pre();

        /**
         * 播放指定的音乐
         *
         * @param index 音乐的播放序列
         */
        void play(int index);

        /**
         * 音乐播放快进/快退
         *
         * @param msec 跳转的时间
         */
        void seek(int msec);

        /**
         * 获取音乐播放进度
         *
         * @return 播放的进度
         */
        long getProgress();

        /**
         * 获取音乐的总时长
         *
         * @return 音乐的总时长
         */
        long getDuration();

        /**
         * 获取当前音乐索引值
         *
         * @return 当前音乐索引值
         */
        int getCurindex();

        /**
         * 设置音乐播放序列
         *
         * @param playList 播放序列
         */
        void setPlayList(List<NewsModel> playList);

        /**
         * 获取音乐播放序列
         *
         * @return 音乐播放序列
         */
        List<NewsModel> getPlayList();

        /**
         * 修改播放倍速
         */
        void changeplayerSpeed();

        /**
         * 获取 Service 标识
         *
         * @return Service 标识
         */
        String getName();
    }

    /**
     * 自定义 IBinder 实现 IPersonalInif 接口
     */
    public class MyBinder extends Binder implements IPersonalInif {

        /**
         * 开始播放
         */
        @Override
        public void play() {
            Log.d(TAG, "MyService --> play");
            // A rebuilt player has no source, so isStop is forced true to load cur from scratch
            // instead of resuming.
            if (mediaPlayer == null) {
                createPlayer();
                isStop = true;
            }
            if (isStop) {
                Log.d(TAG, "MyService --> play 0");
                // Stopping and clearing the old items first makes the new source the only one in
                // the player.
                mediaPlayer.stop();
                mediaPlayer.clearMediaItems();
                // cur must already be set by setPlayList; without a pub ext the URL is null.
                setAudioUrl(cur.getNewsPubExt() != null ? cur.getNewsPubExt().getSpeechPath() : null);
                mediaPlayer.setPlayWhenReady(true);
                isPlaying = true;
                isStop = false;

                try {
                    // The "read_play" event is sent only when a track is freshly loaded, not on
                    // resume, next, pre or play(index); any exception while building or sending it
                    // is swallowed so playback goes on.
                    JSONObject params = new JSONObject();
                    params.put("content_name", cur.getShorttitle());
                    params.put("content_id", cur.getId());
                    params.put("content_classify", PocUtil.getClassify(cur, false));
                    params.put("content_key", PocUtil.getKeyWords(cur.getNewsPubExt() != null ? cur.getNewsPubExt().getKeywords() : ""));
                    params.put("button_name", (String) SharedPreferencesUtils.get(MyService.this, SharedPreferencesUtils.SpEnum.POC_CN, ""));
                    params.put("publish_time", cur.getPublishtime());
                    params.put("source", cur.getSource());
                    params.put("journalist_name", cur.getAuthor());
                    params.put("editor_name", cur.getEditor());
                    params.put("is_renew", false);
                    params.put("play_time", TimeUtils.getNow());
                    //通过灯塔提供的API发送自定义事件
                    AppLog.onEventV3("read_play", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                if (!isStop) {
                    // Resumes only when the flag says paused, so repeated play() calls do not
                    // reapply playWhenReady.
                    if (mediaPlayer != null && !isPlaying()) {
                        Log.d(TAG, "MyService --> play 1");
                        // 开始暂停状态下播放音频文件
                        mediaPlayer.setPlayWhenReady(true);
                        isPlaying = true;
                    }
                }
            }
        }

        /**
         * 暂停播放
         */
        @Override
        public void pause() {
            if (mediaPlayer != null) {
                // Relies on the isPlaying flag, so a pause after the track ended with the flag
                // still true just clears the flag.
                if (isPlaying()) {
                    mediaPlayer.setPlayWhenReady(false);
                    isPlaying = false;
                }
            }
        }

        /**
         * 停止播放
         */
        @Override
        public void stop() {
            Log.d(TAG, "MyService --> stop");
            // 停止播放音频文件
            if (mediaPlayer != null) {
                // Marking isStop makes the next play() reload cur from its URL rather than resume.
                mediaPlayer.stop();
                isStop = true;
                isPlaying = false;
            }
        }

        /**
         * 是否播放音频文件
         *
         * @return 正在播放为 true，反之为 false
         */
        @Override
        public boolean isPlaying() {
            // Reports false once the player has been released, whatever the flag holds.
            if (mediaPlayer == null) {
                return false;
            }
            return isPlaying;
        }

        /**
         * 下一首
         */
        @Override
        public void next() {
            Log.d(TAG, "MyService --> next");
            if (mediaPlayer == null) {
                return;
            }
            // The index is advanced before the lookup, so curIndex + 1 must be below
            // playList.size(); isStop is not changed, so a later play() after a stop still reloads
            // cur.
            curIndex++;
            cur = playList.get(curIndex);
            mediaPlayer.stop();
            mediaPlayer.clearMediaItems();
            setAudioUrl(cur.getNewsPubExt() != null ? cur.getNewsPubExt().getSpeechPath() : null);
            mediaPlayer.setPlayWhenReady(true);
            isPlaying = true;

        }

        /**
         * 上一首
         */
        @Override
        public void pre() {
            Log.d(TAG, "MyService --> pre");
            if (mediaPlayer == null) {
                return;
            }
            // Requires curIndex to be at least 1 before the call; like next, it loads and starts
            // without sending the analytics event.
            curIndex--;
            cur = playList.get(curIndex);

            mediaPlayer.stop();
            mediaPlayer.clearMediaItems();
            setAudioUrl(cur.getNewsPubExt() != null ? cur.getNewsPubExt().getSpeechPath() : null);
            mediaPlayer.setPlayWhenReady(true);
            isPlaying = true;
        }

        /**
         * 播放指定的音乐
         *
         * @param index 音乐的播放序列
         */
        @Override
        public void play(int index) {
            Log.d(TAG, "MyService --> play index");
            if (mediaPlayer == null) {
                return;
            }
            // index must lie within 0 and playList.size() - 1.
            curIndex = index;
            cur = playList.get(curIndex);

            mediaPlayer.stop();
            mediaPlayer.clearMediaItems();
            setAudioUrl(cur.getNewsPubExt() != null ? cur.getNewsPubExt().getSpeechPath() : null);
            mediaPlayer.setPlayWhenReady(true);
            isPlaying = true;
        }

        /**
         * 仅记录日志，不执行跳转
         *
         * @param msec 跳转的时间
         */
        @Override
        public void seek(int msec) {
            Log.d(TAG, "MyService --> seek");
        }

        /**
         * 获取音乐播放进度
         *
         * @return 播放的时间
         */
        @Override
        public long getProgress() {
            // 获得播放进度
            if (mediaPlayer == null) {
                return 0;
            }
            // Current position in milliseconds, or 0 when no player exists.
            return mediaPlayer.getCurrentPosition();
        }

        /**
         * 获取音乐的总时长
         *
         * @return 音乐的总时长
         */
        @Override
        public long getDuration() {
            // 获取总时长
            if (mediaPlayer == null) {
                return 0;
            }
            // ExoPlayer returns C.TIME_UNSET while the duration is unknown, such as before the
            // source is prepared.
            return mediaPlayer.getDuration();
        }

        /**
         * 获取当前音乐索引值
         *
         * @return 当前音乐索引值
         */
        @Override
        public int getCurindex() {
            return curIndex;
        }

        /**
         * 设置音乐播放序列
         *
         * @param playList 播放序列
         */
        @Override
        public void setPlayList(List<NewsModel> playList) {
            Log.d(TAG, "MyService --> setPlayList");
            // An empty list makes get(0) throw; the player and isStop are left untouched, so if
            // audio is already active a following play() resumes it rather than loading the new
            // first item.
            MyService.this.playList = playList;
            curIndex = 0;
            cur = playList.get(0);
        }

        /**
         * 获取音乐播放序列
         *
         * @return 音乐播放序列
         */
        @Override
        public List<NewsModel> getPlayList() {
            Log.d(TAG, "MyService --> getPlayList");
            return playList;
        }

        @Override
        public void changeplayerSpeed() {
            Log.d(TAG, "MyService --> changeplayerSpeed");
            // The qualified call is needed because the binder's own method has the same name and
            // would otherwise call itself.
            MyService.this.changeplayerSpeed();
        }

        /**
         * 获取 Service 标识
         *
         * @return Service 标识
         */
        @Override
        public String getName() {
            return "Test Name";
        }

    }

}
