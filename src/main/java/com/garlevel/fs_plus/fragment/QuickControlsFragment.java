/*
 * Runs a floating audio control: a draggable bubble shows the current news item's cover and
 * playback progress, and tapping it opens a player panel with play/pause, next/close and a
 * playlist button. Playback goes through the static MyServiceConnection.musicService, while the
 * play flag, playlist and bubble position live in static fields that every instance shares. The
 * mUpdateProgress runnable polls the service every 50 ms while it plays, draws progress, moves to
 * the next item near the end and redraws when the service's index changes. freshNews reads
 * playList.get(curIndex), so a playlist must be set before the view is first created.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.OnMoveListener;
import com.garlevel.fs_plus.service.MyServiceConnection;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.NavFloatingViews;
import com.garlevel.fs_plus.widget.PlayCircleImageView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

@Deprecated
public class QuickControlsFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    private NavFloatingViews nav;
    private View playerCantianer;
    private View player;
    private PlayCircleImageView playerCover;
    private TextView playerTitle;
    private TextView playerSrc;
    private ImageView playerStopPlay;
    private ImageView playerNextClose;
    public NewsModel cur;
    private View llRemove;
    private String newsId;

    /**
     * Puts the positions and delete area back to the -100 "not placed" value; onResume then moves
     * the bubble to a quarter of the screen height, and the delete area is worked out again on the
     * next drag or view creation.
     */
    public void release() {
        positionX = -100;
        positionY = -100;
        delAreaX = -100;
        delAreaY = -100;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return this.newsId;
    }

    public static QuickControlsFragment newInstance() {
        QuickControlsFragment fragment = new QuickControlsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_audio_nav, container, false);
        nav = rootView.findViewById(R.id.iv_nav);
        playerCantianer = rootView.findViewById(R.id.fl_player_tool);
        player = rootView.findViewById(R.id.ll_player_tool);
        playerCover = rootView.findViewById(R.id.player_cover);
        playerTitle = rootView.findViewById(R.id.player_title);
        playerSrc = rootView.findViewById(R.id.player_src);
        playerStopPlay = rootView.findViewById(R.id.player_stop_play);
        playerNextClose = rootView.findViewById(R.id.player_next_close);
        llRemove = rootView.findViewById(R.id.ll_remove);

        player.setOnClickListener(this);
        playerStopPlay.setOnClickListener(this);
        playerNextClose.setOnClickListener(this);

        // Any touch on the panel's container collapses the panel, and returning false leaves the
        // touch unconsumed.
        playerCantianer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hidePlayer();
                return false;
            }
        });
        nav.setOnItemMoveListener(new OnMoveListener() {
            @Override
            public void onItemClick() {
                showPlayer();
            }

            @Override
            public void onItemMove(int x, int y, MotionEvent event) {
                positionY = y;
                delAreaX = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dip2px(getContext(), 100);
                delAreaY = CommonUtil.getScreenHeight(getContext()) - CommonUtil.dip2px(getContext(), 100);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        llRemove.setVisibility(View.VISIBLE);
                        if (x > delAreaX && y > delAreaY) {
                            llRemove.setBackgroundResource(R.drawable.shape_sector_red);
                        } else {
                            llRemove.setBackgroundResource(R.drawable.shape_sector_black);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        llRemove.setVisibility(View.GONE);
                        if (x > delAreaX && y > delAreaY) {
                            closePlayer();
                        }
                        break;
                }
            }
        });
        // Runs only once per instance: it takes the service's current index and, since isPlaying
        // is static and can already be true, resumes playback.
        if (!isinitView) {
            isinitView = true;
            curIndex = MyServiceConnection.musicService.getCurindex();
            freshNews();
            if (isPlaying) play();
        }
        freshPlayBtn();
        delAreaX = CommonUtil.getScreenWidth(getContext()) - CommonUtil.dip2px(getContext(), 100);
        delAreaY = CommonUtil.getScreenHeight(getContext()) - CommonUtil.dip2px(getContext(), 100);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        switch (view.getId()) {
            case R.id.ll_player_tool: {
                PlaylistFragment playlistFragment = new PlaylistFragment();
                playlistFragment.show(getParentFragmentManager(), "");
                break;
            }
            case R.id.player_stop_play: {
                // The toggle follows the static isPlaying flag rather than asking the service.
                // Removing the callback first keeps only one progress runnable pending.
                if (isPlaying) {
                    MyServiceConnection.musicService.pause();
                    BroadcastManagerUtil.getInstance(getContext()).sendBroadcast("MUSIC", "pause");
                } else {
                    MyServiceConnection.musicService.play();
                    BroadcastManagerUtil.getInstance(getContext()).sendBroadcast("MUSIC", "start");
                    nav.removeCallbacks(mUpdateProgress);
                    nav.postDelayed(mUpdateProgress, 50);
                }
                isPlaying = !isPlaying;
                freshPlayBtn();
                break;
            }
            case R.id.player_next_close: {
                // The same button means "next" while playing and "close" while paused, matching
                // the icons set in freshPlayBtn.
                if (isPlaying) {
                    next();
                } else {
                    closePlayer();
                }
                break;
            }
        }
    }


    public static boolean isPlaying = false;
    public static List<NewsModel> playList;

    /**
     * Stops the service and hands it the new list, starting at index 0. Before the view exists,
     * only the state is stored; onCreateView then draws the item and starts playback because
     * isPlaying is true.
     */
    public void setPlayList(List<NewsModel> list) {
        playList = list;
        MyServiceConnection.musicService.stop();
        MyServiceConnection.musicService.setPlayList(playList);
        curIndex = 0;
        isPlaying = true;
        if (!isinitView) return;
        freshPlayBtn();
        freshNews();
        play();
    }

    /**
     * The flag is set even without a view, so that onCreateView starts playback later.
     */
    public void play() {
        isPlaying = true;
        if (!isinitView) return;
        freshPlayBtn();
        MyServiceConnection.musicService.play();
        nav.removeCallbacks(mUpdateProgress);
        nav.postDelayed(mUpdateProgress, 50);
    }

    public void pause() {
        isPlaying = false;
        if (!isinitView) return;
        freshPlayBtn();
        nav.removeCallbacks(mUpdateProgress);
        MyServiceConnection.musicService.pause();

    }

    /**
     * The last-item check uses the service's index. curIndex is advanced alongside service.next()
     * so that the poller does not see a mismatch. On the last item, only a short toast is shown.
     */
    public void next() {
        isPlaying = true;
        if (!isinitView) return;
        if (MyServiceConnection.musicService.getCurindex() != playList.size() - 1) {
            curIndex++;
            MyServiceConnection.musicService.next();
            freshNews();
        } else {
            Toast.makeText(getContext(), "最后一个了", Toast.LENGTH_SHORT).show();
        }
    }

    


    /**
     * 恢复播放
     */
    public void resetPlaying() {
        // Only the UI and polling are updated here, and the service is not told to play;
        // resetPause works the same way for pausing.
        nav.removeCallbacks(mUpdateProgress);
        nav.postDelayed(mUpdateProgress, 50);
        isPlaying = true;
        freshPlayBtn();
    }

    /**
     * 暂停播放
     */
    public void resetPause() {
        nav.removeCallbacks(mUpdateProgress);
        isPlaying = false;
        freshPlayBtn();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The bubble is placed at once (duration 0), 10 dp from the right edge with its 68 dp width,
     * at the saved or default height. The index is then re-read from the service, and the panel
     * starts collapsed.
     */
    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        navWidth = CommonUtil.dip2px(getContext(), 68);
        if (positionY == -100) {
            positionY = CommonUtil.getScreenHeight(getContext()) / 4;
        }
        nav.animate().setInterpolator(new BounceInterpolator()).setDuration(0).x(CommonUtil.getScreenWidth(getContext()) - navWidth - CommonUtil.dip2px(getContext(), 10)).y(positionY).start();
        //刷新新闻
        curIndex = MyServiceConnection.musicService.getCurindex();
        freshNews();
        freshPlayBtn();
        hidePlayer();
    }

    public void freshPlayBtn() {
        playerStopPlay.setImageResource(isPlaying ? R.drawable.icon_audio_stop : R.drawable.icon_audio_play);
        playerNextClose.setImageResource(isPlaying ? R.drawable.icon_audio_next : R.drawable.icon_audio_delete);
    }

    /**
     * curIndex must be a valid index into a non-null playList. The cover is loaded into both the
     * panel and the bubble, and polling is restarted.
     */
    public void freshNews() {
        cur = playList.get(curIndex);
        playerTitle.setText(cur.getTitle());
        playerSrc.setText(cur.getNewsPubExt().getSpeechPlayTime() + "  " + cur.getSource());
        HCUtils.loadWebImg(getContext(), playerCover, cur.getNewsPubExt().getFaceimgpath());
        HCUtils.loadWebImg(getContext(), nav.getImg(), cur.getNewsPubExt().getFaceimgpath());
        nav.removeCallbacks(mUpdateProgress);
        nav.postDelayed(mUpdateProgress, 50);
    }

    /**
     * Stays -1 until it is read from the service.
     */
    public int curIndex = -1;

    public Runnable mUpdateProgress = new Runnable() {

        @Override
        public void run() {
            // Progress is position over duration: 30000 of 60000 gives f = 0.5 and 50 on both
            // views. Outside the accepted duration range f stays 0, so no advance is triggered.
            long position = MyServiceConnection.musicService.getProgress();
            long duration = MyServiceConnection.musicService.getDuration();
            float f = 0;
            int curindex = MyServiceConnection.musicService.getCurindex();
            if (duration > 0 && duration < 627080716) {
                // 计算播放进度（当前音乐播放位置 / 当前音乐时长）

                f = position * 1f / duration;
                nav.updateProgress((int) (f * 100));
                playerCover.updateProgress((int) (position * 100f / duration));
            }
            // Reposts itself only while the service reports playing, so polling stops on pause and
            // has to be restarted by posting again.
            if (MyServiceConnection.musicService.isPlaying()) {
                nav.postDelayed(mUpdateProgress, 50);
            } else {
                nav.removeCallbacks(mUpdateProgress);
            }
            // At 99% or more it moves to the next item, or on the last item it marks playback
            // paused and broadcasts "pause".
            if (f >= 0.99f) {
                if (curindex < playList.size() - 1) {
                    next();
                } else {
                    isPlaying = false;
                    BroadcastManagerUtil.getInstance(getContext()).sendBroadcast("MUSIC", "pause");
                    freshPlayBtn();
                }

            }
            // Picks up index changes made by the service itself and redraws the item.
            if (curindex != curIndex) {
                curIndex = curindex;
                freshNews();
            }
        }
    };

    /**
     * These are static, so every instance shares them; -100 marks a value that has not been set.
     */
    public static int delAreaX = -100;
    public static int delAreaY = -100;
    public static float positionX = -100;
    public static float positionY = -100;


    public boolean isinitView = false;

    /**
     * Clearing the position makes the next onResume place the bubble at its default height. The
     * cast requires the fragment to be attached to an Activity.
     */
    public void closePlayer() {
        positionX = -100;
        positionY = -100;
        MyServiceConnection.musicService.stop();
        StatusBarUtils.setStatusBarColor(((Activity) getContext()).getWindow(), Color.WHITE, false);
        BroadcastManagerUtil.getInstance(getContext()).sendBroadcast("MUSIC", "close");
    }

    public void hidePlayer() {
        playerCantianer.setVisibility(View.GONE);
        player.setVisibility(View.GONE);
        StatusBarUtils.setStatusBarColor(((Activity) getContext()).getWindow(), Color.WHITE, false);
    }

    /**
     * Dims the status bar with translucent black, records where the bubble is, and moves the panel
     * 10 dp below the bubble's top.
     */
    public void showPlayer() {
        playerCantianer.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarColor(((Activity) getContext()).getWindow(), 0x33000000, false);
        //1.设置自己节点位置
        positionX = (int) nav.getX();
        positionY = (int) nav.getY();
        float playerY = positionY + CommonUtil.dip2px(getContext(), 10);
        player.animate().setInterpolator(new BounceInterpolator()).setDuration(0).y(playerY).start();
    }

    public int navWidth = -1;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
