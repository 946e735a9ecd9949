/*
 * Keeps two lists in step: mData, the rotating item order, and mAvatars, one ImageView per visible
 * place, with index i at place i. Every child is laid out at the same padded top-left spot and
 * moved to its place by translationX of place times step. Each avatar is added at child index 0,
 * so earlier places draw on top. Turning is a chain: schedule posts mTurn, turn runs one
 * animation, and its end calls schedule again, which posts only while playing, attached and
 * holding two or more items.
 */
package com.garlevel.fs_plus.widget.discussionavatarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.PostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of up to MAX_COUNT overlapping round avatars of the people in a discussion (posts or
 * comments). After startPlay it turns every PLAY_INTERVAL ms: the first avatar leaves, the others
 * slide along and the next person enters at the end; the item order turns with it, so
 * getFirstData(i) is the item shown at place i.
 */
public class DiscussionAvatarView extends FrameLayout {

    private static final int MAX_COUNT = 3;
    private static final long PLAY_INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    /**
     * Holds any mix of item types; avatarUrl picks the photo by type and gives null for others.
     */
    private final List<Object> mData = new ArrayList<>();
    private final List<ImageView> mAvatars = new ArrayList<>();
    /**
     * Raw type so one field can hold a listener for any item type.
     */
    private DiscussionAvatarListener mListener;
    private boolean mPlaying;
    private AnimatorSet mAnimator;

    /**
     * One Runnable instance so removeCallbacks can drop a pending turn.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            turn();
        }
    };

    public DiscussionAvatarView(Context context) {
        super(context);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the people shown and stops any turning. */
    public void initData(List<?> data) {
        // Stopping first cancels a running turn before its views are removed.
        stopPlay();
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        removeAllViews();
        mAvatars.clear();
        for (int i = 0; i < Math.min(MAX_COUNT, mData.size()); i++) {
            ImageView avatar = createAvatar(mData.get(i));
            mAvatars.add(avatar);
            // Index 0 puts each later avatar beneath the earlier ones, so the first item is on
            // top.
            addView(avatar, 0);
        }
        requestLayout();
    }

    public <T> void setDiscussionAvatarListener(DiscussionAvatarListener<T> listener) {
        mListener = listener;
    }

    /** Starts turning when there are more people than one. */
    public void startPlay() {
        // The flag is kept even while detached; onAttachedToWindow then schedules the first turn.
        mPlaying = true;
        schedule();
    }

    /** The item at place index of the current order (wrapping round), or null with no data. */
    @SuppressWarnings("unchecked")
    public <T> T getFirstData(int index) {
        if (mData.isEmpty()) {
            return null;
        }
        // Example with four items: index 5 gives the second item.
        return (T) mData.get(index % mData.size());
    }

    private void stopPlay() {
        mPlaying = false;
        removeCallbacks(mTurn);
        if (mAnimator != null) {
            // Cancelling runs the end listener, which removes the leaving avatar and calls
            // schedule; mPlaying is already false, so nothing is posted.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void schedule() {
        removeCallbacks(mTurn);
        if (mPlaying && mData.size() > 1 && isAttachedToWindow()) {
            postDelayed(mTurn, PLAY_INTERVAL);
        }
    }

    private void turn() {
        if (mAvatars.isEmpty() || mData.size() < 2) {
            return;
        }
        int visible = mAvatars.size();
        // Taken before rotating: with items A to E and three shown, D enters; with only A and B, A
        // leaves and enters again at the end.
        Object entering = mData.get(visible % mData.size());
        // The item order turns with the avatars.
        mData.add(mData.remove(0));

        final ImageView leaving = mAvatars.remove(0);
        final ImageView newAvatar = createAvatar(entering);
        newAvatar.setAlpha(0f);
        mAvatars.add(newAvatar);
        // Added at the bottom and put one step beyond the last place (3 × step with three shown),
        // so it fades in while sliding into the last place.
        addView(newAvatar, 0);
        layoutAvatar(newAvatar, visible);

        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(leaving, View.ALPHA, 1f, 0f));
        animators.add(ObjectAnimator.ofFloat(leaving, View.SCALE_X, 1f, 0f));
        animators.add(ObjectAnimator.ofFloat(leaving, View.SCALE_Y, 1f, 0f));
        // Every avatar still in the list, the new one included, moves one step left; the leaving
        // one fades and shrinks where it is. Example: 30 px avatars give a 20 px step.
        float step = step();
        for (ImageView avatar : mAvatars) {
            animators.add(ObjectAnimator.ofFloat(avatar, View.TRANSLATION_X, avatar.getTranslationX(),
                    avatar.getTranslationX() - step));
        }
        animators.add(ObjectAnimator.ofFloat(newAvatar, View.ALPHA, 0f, 1f));
        mAnimator = new AnimatorSet();
        mAnimator.playTogether(animators);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The leaving avatar is already out of mAvatars; its view goes only now, after the
                // fade.
                removeView(leaving);
                mAnimator = null;
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
                // Queues the next turn, closing the chain.
                schedule();
            }
        });
        // Fired after mData has rotated, so getFirstData already gives the new order.
        if (mListener != null) {
            mListener.onAnimationStart();
        }
        mAnimator.start();
    }

    @SuppressWarnings("unchecked")
    private ImageView createAvatar(final Object item) {
        ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The item is captured when the avatar is made; avatars are made anew for each entering
        // item, so a tap reports what that avatar shows.
        avatar.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v, item);
            }
        });
        String url = avatarUrl(item);
        Glide.with(avatar).load(url).apply(RequestOptions.circleCropTransform()).into(avatar);
        return avatar;
    }

    private static String avatarUrl(Object item) {
        if (item instanceof PostModel) {
            return ((PostModel) item).getMemberPhoto();
        } else if (item instanceof CommentModel) {
            return ((CommentModel) item).getUserphoto();
        }
        return null;
    }

    /** Distance between neighbouring avatars: two thirds of an avatar, so they overlap. */
    private float step() {
        return getAvatarSize() * 2f / 3f;
    }

    private int getAvatarSize() {
        // Avatars are square and as tall as the content height; this is 0 before the first layout.
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private void layoutAvatar(ImageView avatar, int place) {
        int size = getAvatarSize();
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = getPaddingLeft();
        lp.topMargin = getPaddingTop();
        avatar.setLayoutParams(lp);
        avatar.setTranslationX(place * step());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height limit, 24 dp is used: 48 px at density 2.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = (int) (24 * getResources().getDisplayMetrics().density);
        }
        int size = height - getPaddingTop() - getPaddingBottom();
        int count = Math.min(MAX_COUNT, mData.size());
        // Example: 48 px avatars and three items give 48 + 2 × 32 = 112 px plus horizontal
        // padding; no items give 0.
        int desiredWidth = count == 0 ? 0 : (int) (size + (count - 1) * size * 2f / 3f)
                + getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        // resolveSize respects an exact or at-most width from the parent.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = getAvatarSize();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + size, getPaddingTop() + size);
        }
        // During a turn the animators own the translations; resetting them here would make the
        // avatars jump.
        if (mAnimator == null) {
            for (int i = 0; i < mAvatars.size(); i++) {
                mAvatars.get(i).setTranslationX(i * step());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after a reattach if startPlay was called.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending turn is dropped; a running animation goes on.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
