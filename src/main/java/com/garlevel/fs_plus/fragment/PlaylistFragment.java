/*
 * Shows the audio playlist as a bottom sheet: a header view holds the cover, title, times, a
 * display-only progress bar and the transport buttons, above a list of the player's queue.
 * initView copies the queue into the static playList, finds the now-playing song to set curIndex,
 * and registers a player-event listener and a progress listener under the class's simple name;
 * onDestroyView removes both by that same key. Stage callbacks update curIndex, isPlaying, the
 * header through freshNews and the row highlight through freshAdapter. On dismiss the floating
 * player stays enabled only while playing; otherwise playback stops, and a fragment result is
 * posted under REQ_ACTION_DISMISS.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.DateUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PlaylistAdapter;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.index.data.IndexExtKt;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.system.util.MusicFloatUtil;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PlaylistFragment extends BaseBottomSheetDialogFragment implements XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Fragment-result key posted to the parent fragment manager with an empty Bundle on every
     * dismiss, so a parent listening on it learns the sheet has closed.
     */
    public static final String REQ_ACTION_DISMISS = "actionDismiss";
    XRecyclerView recyclerView;
    private PlaylistAdapter adapter;
    private ImageView ivAudioCover;
    private TextView tvAudioTitle;
    private TextView tvAudioCurTime;
    private TextView tvAudioDurTime;
    private AppCompatSeekBar progressBar;
    private View ivAudioSetting;
    private View ivAudioPre;
    private ImageView ivAudioPlay;
    private View ivAudioNext;
    private View ivAudioShare;
    private ImageView ivBack;

    private View view;

    /**
     * Item shown in the header; only freshNews sets it, and the share button and share-success
     * tracking read it, so it stays null until a queued song has been matched.
     */
    public NewsModel cur;
    /**
     * Index into playList of the playing song, or -1 before any match; row clicks compare against
     * it so that tapping the current song does not restart it.
     */
    public int curIndex = -1;

    /**
     * Static, so all instances share it and it outlives the fragment; initView replaces it with a
     * new list each time the view is built.
     */
    public static List<NewsModel> playList;
    /**
     * Drives the play/pause icon, the back-button icon, what the play button does and whether
     * dismissing stops playback.
     */
    boolean isPlaying = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These views must be bound before initView runs, because initView attaches the header and
        // the playback state to them.
        recyclerView = (XRecyclerView) mRootView.findViewById(R.id.recycler_view);
        ivBack = mRootView.findViewById(R.id.iv_hide_city);
        ivBack.setOnClickListener(this);
        initView();
    }

    protected void initView() {
        // The player controls are a header view of the recycler list, so they scroll together with
        // the rows.
        view = View.inflate(mContext, R.layout.layout_activity_playlist_head, null);
        recyclerView.addHeaderView(view);

        // A view inflated with a null parent normally has no layout params, so they are created at
        // full screen width; otherwise only the width is forced.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        } else
            view.getLayoutParams().width = CommonUtils.getScreenSize(mContext)[0];

        ivAudioCover = view.findViewById(R.id.iv_audioCover);
        tvAudioTitle = view.findViewById(R.id.tv_audioTitle);
        tvAudioCurTime = view.findViewById(R.id.tv_audioCurTime);
        tvAudioDurTime = view.findViewById(R.id.tv_audioDurTime);
        progressBar = view.findViewById(R.id.progressBar);
        ivAudioSetting = view.findViewById(R.id.iv_audioSetting);
        ivAudioPre = view.findViewById(R.id.iv_audioPre);
        ivAudioPlay = view.findViewById(R.id.iv_audioPlay);
        ivAudioNext = view.findViewById(R.id.iv_audioNext);
        ivAudioShare = view.findViewById(R.id.iv_audioShare);

        ivAudioSetting.setOnClickListener(this);
        ivAudioPre.setOnClickListener(this);
        ivAudioPlay.setOnClickListener(this);
        ivAudioNext.setOnClickListener(this);
        ivAudioShare.setOnClickListener(this);

        ivAudioCover.setTag(R.id.image_radius, 4);
        // cover keeps a 16:10 ratio
        int h = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtil.dip2px(mContext, 36)) / 16f * 10f);
        // Example: on a 1080 px screen at 3x density, 36 dp is 108 px, so h = (1080 − 108) / 16 ×
        // 10 = 607.5, truncated to 607 px.
        if (ivAudioCover.getLayoutParams() == null) {
            ivAudioCover.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getScreenSize(mContext)[0], h));
        } else
            ivAudioCover.getLayoutParams().height = h;

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PlaylistAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View view, int position) {
                // Tapping the row already playing does nothing; any other in-range row asks the
                // player to play that item's id, the same id the SWITCH handler later matches.
                if (position != curIndex) {
                    if (position > -1 && position < playList.size()) {
                        // Only curIndex changes here; the header and the row highlight refresh
                        // when the player reports the SWITCH stage.
                        curIndex = position;
                        MusicManager.playMusicById(""+playList.get(position).getId());
                    }
                }
            }

            @Override
            public void OnLongItem(View view, int position) {

            }
        });
        // Consuming every touch keeps the seek bar display-only, so the user cannot drag to seek.
        progressBar.setOnTouchListener((v, event) -> true);

        SongInfo nSi = MusicManager.getNowPlayingSongInfo();
        List<SongInfo> list = MusicManager.getPlayList();
        // Built in queue order, so an index into playList is the same as an index into the
        // player's queue.
        playList = new ArrayList<>(list.size());


        // nowPlayingInQueue records whether the now-playing song is in the queue. If it is not,
        // curIndex keeps its previous value and isPlaying stays false.
        boolean nowPlayingInQueue = false;
        for (int i = 0; i < list.size(); i++) {
            SongInfo si = list.get(i);
            playList.add(IndexExtKt.getNewsModel(si));
            if(null != nSi && nSi.getSongId().equals(si.getSongId())) {
                curIndex = i;
                nowPlayingInQueue = true;
            }
        }
        // True only when the now-playing song was found in the queue and the player reports that
        // it is playing.
        isPlaying = nowPlayingInQueue && MusicManager.isPlaying();
        if(nowPlayingInQueue) {
            long current =  MusicManager.getPlayingPosition();
            long duration =  MusicManager.getDuration();
            // Progress is a 0–100 percentage: for example 30 000 ms of 120 000 ms gives 0.25 × 100
            // = 25.
            progressBar.setProgress((int) (current * 1f / duration * 100f));
            // Player positions are in milliseconds; dividing by 1000 gives the seconds that the
            // formatter takes.
            tvAudioCurTime.setText(DateUtils.convertSecondToHHmmss(current / 1000));
        }
        // freshNews indexes playList with curIndex, so it runs only after a match; freshAdapter
        // runs regardless and marks no row while curIndex is -1.
        if (nowPlayingInQueue)
            freshNews();
        freshAdapter();
        HCUtils.refreshListForPage(recyclerView, adapter,  playList, 1, 100);
        freshPlayBtn();
        // A down arrow while playing and a close icon otherwise, in step with onDismiss keeping
        // the floating player or stopping playback.
        ivBack.setImageResource(isPlaying ? R.drawable.icon_down_black : R.drawable.icon_black_delete);

        // Registered under the class's simple name; onDestroyView unregisters by the same string,
        // so the two names must stay identical.
        MusicManager.addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlaybackStageChange(PlaybackStage stage) {
                // On SWITCH the new song's id is searched in playList; if none matches, curIndex
                // keeps its previous value.
                if("SWITCH".equals(stage.getStage())){
                    if(null == stage.getSongInfo()){
                        return;
                    }
                    for (int i = 0; i < playList.size(); i++) {
                        if(String.valueOf(playList.get(i).getId()).equals(stage.getSongInfo().getSongId())){
                            curIndex = i;
                            break;
                        }
                    }
                    // Guards freshNews against an index of -1 when nothing has ever matched.
                    if (curIndex >= 0)
                        freshNews();
                    freshAdapter();
                }
                // Recomputed for every stage, SWITCH included, so any stage other than PLAYING
                // shows the play icon and the close icon.
                isPlaying = ("PLAYING".equals(stage.getStage()));
                ivBack.setImageResource(isPlaying ? R.drawable.icon_down_black : R.drawable.icon_black_delete);
                freshPlayBtn();
            }
        }, getClass().getSimpleName());
        // Uses the same percentage and time formatting as the initial fill in initView, keyed by
        // the same name so onDestroyView can remove it.
        MusicManager.setOnPlayProgressListener((position, duration) -> {
            //更新进度
            progressBar.setProgress((int) (position * 1f / duration * 100f));
            tvAudioCurTime.setText(DateUtils.convertSecondToHHmmss(position / 1000));
        }, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed before the views go away, so player callbacks stop updating
        // this fragment's views.
        MusicManager.removePlayerEventListener(getClass().getSimpleName());
        MusicManager.removeProgressListener(getClass().getSimpleName());
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The list is the whole queue with nothing more to fetch, so a pull or load-more just ends
        // both indicators at once.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMore() {
        // Same as onRefresh: no data is loaded, and the indicators are closed immediately.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_playlist;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // While playing, the floating player is enabled for after the sheet closes; otherwise it
        // is disabled and playback is stopped.
        if(isPlaying)
            MusicFloatUtil.setFloatEnable(true);
        else{
            MusicFloatUtil.setFloatEnable(false);
            MusicManager.stopMusic();
        }
        getParentFragmentManager().setFragmentResult(REQ_ACTION_DISMISS, new Bundle());
        super.onDismiss(dialog);
    }

    /**
     * Only shareSuccess does any work; it records a share click and an analytics event built from
     * cur, and any exception, including one from a null cur, is caught and printed so that
     * tracking cannot break the share flow.
     */
    public ShareListener onekeyShareListener = new ShareListener() {
        @Override
        public void shareSuccess(Platform platform) {
            try {
                AliQtTracker.trackShareClick("资讯详情页", cur.getAuthor() + "," + cur.getEditor(), cur.getId() + "", "" + cur.getShorttitle(), 7, "资讯", "图文",
                        ShareDialog.convertShareTypeName(platform.getName()), cur.getAirecResultItem());

                String classify = PocUtil.getClassify(cur, false);
                // An item without publish extras tracks an empty keyword string.
                String keywords = null != cur.getNewsPubExt() ? cur.getNewsPubExt().getKeywords() : "";
                String[] classifyKeyword = PocUtil.getKeyWords(keywords);
                JSONObject params = new JSONObject();
                params.put("content_name", cur.getShorttitle());
                params.put("content_id", cur.getId());
                params.put("content_classify", classify);
                params.put("content_key", classifyKeyword);
                // The button name is read from shared preferences, falling back to an empty string
                // when unset.
                params.put("button_name", (String)
                        SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
                params.put("publish_time", cur.getPublishtime());
                params.put("source", cur.getSource());
                params.put("journalist_name", cur.getAuthor());
                params.put("editor_name", cur.getEditor());
                params.put("forward_type", platform.getName());
                AppLog.onEventV3("content_transmit_type", params);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void card() {

        }

        @Override
        public void shareFail() {

        }

        @Override
        public void collectNews() {

        }

        @Override
        public void feedbackNews() {

        }

        @Override
        public void copyLink() {

        }

        @Override
        public void fontsize(int fontsizeFlag) {

        }

        @Override
        public void refresh() {

        }
    };

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_audioPre:
                pre();
                break;
            case R.id.iv_audioPlay:
                // Toggles on isPlaying: pause when playing, otherwise resume; the icons change
                // only when the player reports its next stage.
                if (isPlaying)
                    MusicManager.pauseMusic();
                else
                    MusicManager.restoreMusic();
                break;
            case R.id.iv_audioNext:
                next();
                break;
            case R.id.iv_audioShare:
                {
                // The tracking params are appended with '&' when the URL already has a query and
                // with '?' otherwise, e.g. a URL ending "?x=1" becomes "?x=1&" plus the params;
                // cur must be set, which requires freshNews to have run.
                String shareParam = AliQtTracker.getShareParams(1, cur.getId());
                ShareDialog.shareByWechat((Activity) mContext, cur.getTitle(), cur.getDigest(), cur.getNewsPubExt().getSharelogo(),
                        cur.getNewsPubExt().getUrl() + (cur.getNewsPubExt().getUrl().contains("?") ? "&" : "?")
                                + shareParam, onekeyShareListener);
                  break;
            }
            case R.id.iv_hide_city:
                dismiss();
                break;
        }
    }

    public void next() {
        // Whether a next song exists is left to the player; when there is none, a short toast is
        // shown, and otherwise curIndex and the header update through the SWITCH callback.
        if (!MusicManager.isSkipToNextEnabled())
            Toast.makeText(mContext, "已经是最后一个了", Toast.LENGTH_SHORT).show();
        else {
            MusicManager.skipToNext();
        }
    }

    public void pre() {
        // Mirrors next: a toast when the player reports no previous song, otherwise a skip whose
        // result arrives through the SWITCH callback.
        if (!MusicManager.isSkipToPreviousEnabled())
            Toast.makeText(mContext, "已经是第一个了", Toast.LENGTH_SHORT).show();
        else {
            MusicManager.skipToPrevious();
        }
    }

    public void freshNews() {
        // Requires curIndex to be within playList; callers invoke it only after a match has set
        // the index.
        cur = playList.get(curIndex);

        tvAudioTitle.setText(cur.getTitle());
        tvAudioDurTime.setText(cur.getNewsPubExt().getSpeechPlayTime());
        HCUtils.loadWebImg(mContext, ivAudioCover, cur.getNewsPubExt().getFaceimgpath());
    }

    public void freshAdapter() {
        // Marks at most one row as playing, and none when curIndex is -1 or past the end, then
        // redraws the whole list.
        for (int i = 0; i < playList.size(); i++) {
            if (i == curIndex)
                playList.get(i).setPlaying(true);
            else
                playList.get(i).setPlaying(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void freshPlayBtn() {
        // Shows the pause icon while playing and the play icon otherwise; called after every
        // isPlaying change.
        ivAudioPlay.setImageResource(isPlaying ? R.drawable.icon_audio_pause_fill_white : R.drawable.icon_audio_play_fill_white);
    }
}
