/*
 * Shows a three-choice dislike popup near an anchor view, hands the tapped choice to an optional
 * listener and closes. doAttach moves the anchor to the right screen edge, picks above or below by
 * free space, caps the popup's size and positions it after the next layout pass. isShowUpToTarget
 * reads the isShowUp and centerY values that doAttach stores.
 */
package com.garlevel.fs_plus.index.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.bytedance.applog.tracker.Tracker;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.index.data.DislikeType;

public class DislikeAttachPopup extends AttachPopupView {
    float translationX = 0;
    float translationY = 0;
    float maxY = XPopupUtils.getAppHeight(getContext());
    /**
     * A 10dp margin kept clear of the screen edges and bars in every space check.
     */
    int overflow =  XPopupUtils.dp2px(getContext(), 10);
    float centerY = 0;
    public DislikeAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each button reports the click to Tracker, passes its DislikeType to the listener if one
        // is set, then dismisses.
        findViewById(R.id.btnItem).setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mDislikeListener != null) {
                mDislikeListener.onClick(DislikeType.ITEM);
            }
            dismiss();
        });
        findViewById(R.id.btnAuthor).setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mDislikeListener != null) {
                mDislikeListener.onClick(DislikeType.AUTHOR);
            }
            dismiss();
        });
        findViewById(R.id.btnOther).setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mDislikeListener != null) {
                mDislikeListener.onClick(DislikeType.OTHER);
            }
            dismiss();
        });
    }

    @Override
    public void doAttach() {
        if (popupInfo == null) return;
        int navHeight = getNavBarHeight();
        maxY = XPopupUtils.getAppHeight(getContext()) - overflow - navHeight;
        Rect rect = popupInfo.getAtViewRect();
        int anchorWidth = rect.right - rect.left;
        // The anchor keeps its width but is pinned D16 from the right edge. For example, app width
        // 1080, D16 of 48px and a 100px anchor give right 1032 and left 932.
        rect.right = XPopupUtils.getAppWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.D16);
        rect.left = rect.right - anchorWidth;
        // With those numbers midX is 982, which is not below 540, so isShowLeft is false and the
        // popup's right edge aligns with the anchor's.
        int midX = (rect.left + rect.right) / 2;
        //上下显示处理
        boolean isOver = rect.bottom + getPopupContentView().getMeasuredHeight() > maxY;
        centerY = (rect.top + rect.bottom) / 2f;
        if (isOver) {
            int spaceAbove = rect.top - getStatusBarHeight() - overflow;
            //优先焦点在下上方，下方放不下强制放上方
            if (getPopupContentView().getMeasuredHeight() > spaceAbove) {//都放不下
                // Neither side fits the measured height, so the side with more room wins, and the
                // height is capped below.
                isShowUp = spaceAbove > maxY - rect.bottom;//用空间大的地方进行展示
            } else {//上方放得下，需要恢复优先级
                isShowUp = true;
            }
        } else {
            isShowUp = false;
        }
        //左右显示处理
        isShowLeft = midX >= XPopupUtils.getAppWidth(getContext()) / 2 ? false : true;

        ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
        int maxHeight;
        // The height cap is the room on the chosen side. Below the anchor it starts from the
        // screen height rather than the app height.
        if (isShowUpToTarget()) {
            maxHeight = rect.top - getStatusBarHeight() - overflow;
        } else {
            maxHeight = (int) XPopupUtils.getScreenHeight(getContext()) - rect.bottom - overflow - navHeight;
        }
        int maxWidth = (isShowLeft ? (XPopupUtils.getAppWidth(getContext()) - rect.left) : rect.right) - overflow;
        if (getPopupContentView().getMeasuredHeight() > maxHeight) {
            params.height = maxHeight;
        }
        if (getPopupContentView().getMeasuredWidth() > maxWidth) {
            // The width shrinks to the room available but never below getPopupWidth().
            params.width = Math.max(maxWidth, getPopupWidth());
        }
        getPopupContentView().setLayoutParams(params);
        // Posting defers positioning until the content view is measured with the new params.
        // popupInfo is rechecked because it can be null by then.
        getPopupContentView().post(new Runnable() {
            @Override
            public void run() {
                if (popupInfo == null) return;
                translationX = isShowLeft ? (rect.left + defaultOffsetX) : (rect.right - getPopupContentView().getMeasuredWidth() - defaultOffsetX);
                if (popupInfo.isCenterHorizontal) {
                    if (isShowLeft) {
                        // With centering, the shift of half the width difference moves the popup
                        // toward the anchor's centre from its aligned edge.
                        translationX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                    } else {
                        translationX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                    }
                }
                if (isShowUpToTarget()) {
                    translationY = rect.top - getPopupContentView().getMeasuredHeight() - defaultOffsetY;
                } else {
                    translationY = rect.bottom + defaultOffsetY;
                }
                getPopupContentView().setTranslationX(translationX);
                getPopupContentView().setTranslationY(translationY);

                initAndStartAnimation();
            }
        });
    }

    @Override
    protected boolean isShowUpToTarget() {
        // In window-centre mode only the anchor's vertical half matters. Otherwise Top always goes
        // up, Bottom always goes down, and other positions follow isShowUp.
        if (popupInfo.positionByWindowCenter) {
            return centerY > XPopupUtils.getAppHeight(getContext()) / 2;
        } else
            return isShowUp && (popupInfo.popupPosition != PopupPosition.Bottom) || popupInfo.popupPosition == PopupPosition.Top;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_index_dislike_popup;
    }

    private OnDislikeClickListener mDislikeListener = null;

    public interface OnDislikeClickListener {
        void onClick(DislikeType type);
    }


    @Override
    public void onDestroy() {
        // Releases the listener so the destroyed popup holds no reference to it.
        mDislikeListener = null;
        super.onDestroy();
    }

    public DislikeAttachPopup setDislikeClickListener(OnDislikeClickListener listener) {
        this.mDislikeListener = listener;
        return this;
    }
}
