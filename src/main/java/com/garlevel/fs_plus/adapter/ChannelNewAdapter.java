/*
 * Drives a two-section channel editor in one RecyclerView: position 0 is the my-channel header,
 * positions 1..n hold the n entries of mMyChannelItems, n+1 is the other-channel header and the m
 * entries of mOtherChannelItems follow, for n+m+2 rows. Tapping an item's delete icon moves it to
 * the front of the other list, tapping an other item appends it to the my list, and long-press or
 * a slow drag hands a my-item to the supplied ItemTouchHelper, whose moves come back through
 * onItemMove. Each move edits the two lists first and then notifies the adapter. When the target
 * row is on screen, a bitmap copy of the tapped row slides to it above the RecyclerView while the
 * real row is hidden. The lists given to the constructor are kept by reference, so the caller and
 * the getters see every change.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnDragVHListener;
import com.garlevel.fs_plus.model.interfaces.OnItemMoveListener;

import java.util.List;

/**
 * 我的频道列表适配器
 */

public class ChannelNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter; it defers the notify in moveOtherToMyWithDelay.
     */
    private Handler delayHandler;

    private static final int COUNT_PRE_MY_HEADER = 1;  //我的频道列表增加了的头部个数
    /**
     * Also the offset from the my-list size to the first other item: with n my items, other items
     * start at position n+2.
     */
    private static final int COUNT_PRE_OTHER_HEADER = 2;  //其他频道列表增加了的头部个数
    /**
     * Length of the slide in milliseconds, and also the delay before the deferred notify.
     */
    private static final long ANIM_TIME = 360;
    /**
     * Milliseconds that must pass after touch-down before a move event starts a drag.
     */
    private static final long SPACE_TIME = 100;

    /**
     * Time of the last touch-down on any my-item text; one field is shared by every holder.
     */
    private long startTime;
    private List<CategoryModel> mMyChannelItems;
    private List<CategoryModel> mOtherChannelItems;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 我的频道不可拖拽Item数  -1没有固定的不可拖拽Item，整个都可拖拽
     */
    private int mFixCount = -1;

    /**
     * Receives startDrag from the long-press and slow-move handlers on my-item text.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * 我的频道标题
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    /**
     * 我的频道Item
     */
    public static final int TYPE_MY = 1;
    /**
     * 我的频道不可拖拽Item
     */
    public static final int TYPE_MY_LOCK = 2;
    /**
     * 其他频道标题
     */
    public static final int TYPE_OTHER_CHANNEL_HEADER = 3;
    /**
     * 其他频道Item
     */
    public static final int TYPE_OTHER = 4;
    private Context context;
    /**
     * Handler for the done button in the my-channel header; it is read at click time, so it may be
     * set after the header is bound.
     */
    View.OnClickListener listener;

    /**
     * A fixCount of 0 or more locks positions 1..fixCount; a negative value leaves locking to each
     * item's isFixAndNotMove flag.
     */
    public ChannelNewAdapter(Context context, ItemTouchHelper helper, List<CategoryModel> myChannelItems
            , List<CategoryModel> otherChannelItems, int fixCount) {
        delayHandler = new Handler();
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mItemTouchHelper = helper;
        mMyChannelItems = myChannelItems;
        mOtherChannelItems = otherChannelItems;
        mFixCount = fixCount;
    }

    /**
     * Maps a position to a type using the row layout above. Example with 3 my items and fixCount
     * 1: 0 is the my header, 1 is TYPE_MY_LOCK, 2 and 3 are TYPE_MY, 4 is the other header and 5
     * onward are TYPE_OTHER.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < mMyChannelItems.size() + COUNT_PRE_MY_HEADER) {
            if (mFixCount < 0) {
                return mMyChannelItems.get(position - 1).isFixAndNotMove() ? TYPE_MY_LOCK : TYPE_MY;
            }
            // Position p shows item p-1, so fixCount 2 locks the first two entries.
            return position > mFixCount ? TYPE_MY : TYPE_MY_LOCK;
        } else {
            return TYPE_OTHER;
        }
    }

    /**
     * Listeners are attached once per holder and read the holder's current adapter position when
     * the event fires, so they stay correct after rows move. Only TYPE_MY holders get delete,
     * long-press and drag handlers, so locked rows can be neither removed nor dragged.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                holder = new MyChannelHeaderViewHolder(mInflater.inflate(R.layout.item_my_channel_header, parent, false));
                break;
            case TYPE_MY:
                final MyViewHolder myHolder = new MyViewHolder(mInflater.inflate(R.layout.item_my_channel, parent, false), TYPE_MY);
                myHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // The tag is the CategoryModel set in onBindViewHolder; an icon that was
                        // never bound does nothing.
                        if (v.getTag() == null) {
                            return;
                        }
                        if (v.getTag() instanceof CategoryModel) {
                            final int position = myHolder.getAdapterPosition();
                            // parent is the RecyclerView this holder is created for.
                            RecyclerView mRecyclerView = (RecyclerView) parent;
                            final View current = mRecyclerView.getLayoutManager().findViewByPosition(position);
                            // Position n+2 is the first other item. If it is not laid out,
                            // findViewByPosition gives null, indexOfChild is negative and the item
                            // moves without animation.
                            final View target = mRecyclerView.getLayoutManager().findViewByPosition(mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
                            if (mRecyclerView.indexOfChild(target) >= 0) {
                                final int targetX;
                                final int targetY;

                                if ((mMyChannelItems.size() - COUNT_PRE_MY_HEADER) % 1 == 0) { // 我的频道独占1行
                                    // Position n+1 is the other header now. After the removal the
                                    // moved item lands at (n-1)+2 = n+1, this header's current
                                    // spot. Example: with 4 my items the header is at 5 and the
                                    // moved item ends at 5.
                                    View lastItem = mRecyclerView.getLayoutManager().findViewByPosition(mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER - 1);
                                    targetX = lastItem.getLeft();
                                    targetY = lastItem.getTop();
                                } else {
                                    targetX = target.getLeft();
                                    targetY = target.getTop();
                                }

                                // current was looked up before the lists changed, so the snapshot
                                // still shows the tapped row at its old place.
                                moveMyToOther(myHolder);
                                startAnimation(mRecyclerView, current, targetX, targetY);
                            } else {
                                moveMyToOther(myHolder);
                            }
                        }
                    }
                });

                holder = myHolder;

                // A long-press on the text starts a drag at once.
                myHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemTouchHelper.startDrag(myHolder);
                        return true;
                    }
                });

                // Returning false lets click and long-click still fire. A move more than
                // SPACE_TIME after the down starts a drag: with a down at t, a move at t+150 ms
                // drags, a move at t+50 ms does not.
                myHolder.textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override

                    public boolean onTouch(View v, MotionEvent event) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                    mItemTouchHelper.startDrag(myHolder);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;
                        }
                        return false;
                    }
                });
                break;
            case TYPE_MY_LOCK:
                // Locked rows share the my layout but get no listeners; onBindViewHolder hides
                // their delete icon and greys their text.
                holder = new MyViewHolder(mInflater.inflate(R.layout.item_my_channel, parent, false), TYPE_MY_LOCK);
                break;
            case TYPE_OTHER_CHANNEL_HEADER:
                // Anonymous holder with no fields, since this header binds nothing.
                holder = new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_other_channel_header, parent, false)) {
                };
                break;
            case TYPE_OTHER:
                final OtherViewHolder otherHolder = new OtherViewHolder(mInflater.inflate(R.layout.item_my_other_channel, parent, false));
                otherHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        final RecyclerView mRecyclerView = (RecyclerView) parent;
                        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                        final int position = otherHolder.getAdapterPosition();
                        final View current = layoutManager.findViewByPosition(position);
                        // Position n is the last my item; the animated path needs that row
                        // attached.
                        final View target = layoutManager.findViewByPosition(mMyChannelItems.size() - COUNT_PRE_MY_HEADER + 1);
                        if (mRecyclerView.indexOfChild(target) >= 0) {
                            int targetX, targetY;
                            // n+1 is the other header's position now; once the tapped item is
                            // appended to the my list it becomes the last my row at that position.
                            // Example: with 3 my items the header is at 4 and the tapped item ends
                            // at 4.
                            int newTargetPosition = mMyChannelItems.size() - COUNT_PRE_MY_HEADER + COUNT_PRE_OTHER_HEADER;
                            boolean myAddOne = (newTargetPosition - 1) % 1 == 0 ? false : true;
                            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                            if (!myAddOne) {
                                View targetItem = layoutManager.findViewByPosition(newTargetPosition);
                                targetX = targetItem.getLeft();
                                targetY = targetItem.getTop();
                            } else {
                                targetX = target.getLeft() + target.getWidth();
                                targetY = target.getTop();
                                if (manager.findLastVisibleItemPosition() == getItemCount() - 1) {
                                    boolean otherOnlyOne = (getItemCount() - 1 - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER) % 1 == 0 ? true : false;
                                    if (otherOnlyOne) {
                                        int firstPosition = manager.findFirstVisibleItemPosition();

                                        if (firstPosition == 0) {
                                            int firstCompletes = manager.findFirstCompletelyVisibleItemPosition();
                                            if (firstCompletes != 0) {
                                                View firstView = mRecyclerView.getChildAt(0);
                                                targetY = targetY + (-firstView.getTop() - mRecyclerView.getPaddingTop());
                                            }
                                        } else {
                                            targetY += target.getHeight();
                                        }
                                    }
                                } else {
                                    System.out.println("current--No");
                                }
                            }

                            final boolean isRefresh = (position == manager.findLastVisibleItemPosition())
                                    && ((position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER) % 1 != 0)
                                    && myAddOne;

                            if (isRefresh) {
                                // The lists change now, but the RecyclerView is told of the move
                                // only after ANIM_TIME.
                                moveOtherToMyWithDelay(otherHolder);
                            } else {
                                moveOtherToMy(otherHolder);
                            }

                            startAnimation(mRecyclerView, current, targetX, targetY);
                        } else {
                            // The target row is off screen, so the item moves without animation.
                            moveOtherToMy(otherHolder);
                        }
                    }
                });
                holder = otherHolder;
                break;
        }
        return holder;
    }

    /**
     * Positions include the header rows: a my row's list index is position-1 and an other row's is
     * position-n-2.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final CategoryModel channelItem = mMyChannelItems.get(position - COUNT_PRE_MY_HEADER);
            ((MyViewHolder) holder).textView.setText(channelItem.getName());

            ((MyViewHolder) holder).textView.setTag(channelItem);
            ((MyViewHolder) holder).ivDelete.setTag(channelItem);
            ((MyViewHolder) holder).ivRemove.setTag(channelItem);

            // Locked rows and the item with id -999 show no delete icon, so neither can be tapped
            // out of the my list.
            if (viewHolder.lock == TYPE_MY_LOCK || channelItem.getId() == -999) {
                ((MyViewHolder) holder).ivDelete.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).ivDelete.setVisibility(View.VISIBLE);
            }
            if (viewHolder.lock == TYPE_MY_LOCK) {
                ((MyViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                ((MyViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.text_color3));
            }

            // The handler is set only if a listener exists at bind time, so rows bound before
            // setOnItemClickListener get none until they are bound again.
            if (mOnItemClickListener != null) {
                ((MyViewHolder) holder).textView.setOnClickListener(view -> {
                    Tracker.onClick(view);
                    mOnItemClickListener.onMyChannelItemClick(channelItem);
                });
            }

        } else if (holder instanceof OtherViewHolder) {
            // Example with 3 my items: position 5 shows other item 0.
            final CategoryModel channelItem = mOtherChannelItems.get(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER);
            ((OtherViewHolder) holder).textView.setText(channelItem.getName());
        }
    }

    /**
     * Both lists plus the two header rows; with both lists empty the count is 2.
     */
    @Override
    public int getItemCount() {
        return mMyChannelItems.size() + mOtherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    /**
     * Holds the text of an other-channel row; its click handler is attached in onCreateViewHolder.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public OtherViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
        }
    }

    /**
     * Holder for my-channel rows. lock stores the view type it was created with, TYPE_MY or
     * TYPE_MY_LOCK, and onBindViewHolder uses it to pick icon visibility and text colour.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private TextView textView;
        private ImageView ivDelete;
        private ImageView ivRemove;
        private int lock;

        public MyViewHolder(View itemView, int lock) {
            super(itemView);
            this.lock = lock;
            textView = (TextView) itemView.findViewById(R.id.text_view);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivRemove = (ImageView) itemView.findViewById(R.id.iv_remove);
        }

        /**
         * Switches the text to the outlined background; onItemFinish restores the plain one.
         */
        @Override
        public void onItemSelected() {
            textView.setBackgroundResource(R.drawable.shape_stroke_write_t);
        }

        @Override
        public void onItemFinish() {
            textView.setBackgroundResource(R.drawable.shape_tag_white);
        }
    }

    /**
     * Header row for my channels; its done button forwards to the listener set by
     * setOnDoneListener, which is checked at click time.
     */
    class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView textView, tvDone;

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            tvDone = (TextView) itemView.findViewById(R.id.tv_done);
            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Hides current and slides a bitmap copy of it to (targetX, targetY) in RecyclerView
     * coordinates. At the end the copy is removed and the row is shown again. The RecyclerView's
     * parent must be a ViewGroup, since the copy is added there.
     */
    private void startAnimation(final RecyclerView mRecyclerView, final View current, float targetX, float targetY) {
        final ViewGroup viewGroup = (ViewGroup) mRecyclerView.getParent();
        final ImageView mirrorView = addMirrorView(viewGroup, mRecyclerView, current);
        // The animation takes offsets: with current at (100, 200) and the target at (300, 200),
        // the copy moves 200 px right and 0 down.
        final Animation mTranslateAnimator = getTranslateAnimator(targetX - current.getLeft(), targetY - current.getTop());
        current.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(mTranslateAnimator);
        mTranslateAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(mirrorView);
                // The row is restored only if it is still hidden, so a visibility set elsewhere
                // during the slide is kept.
                if (current.getVisibility() == View.INVISIBLE) {
                    current.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Receives taps on a my row's text, with the bound item.
     */
    public interface OnItemClickListener {
        void onMyChannelItemClick(CategoryModel channelItem);
    }

    /**
     * Removes the my item under the holder and puts it first in the other list. The header moves
     * up one row and the item lands at newSize+2. Example: with 3 items, deleting position 2
     * removes index 1 and notifies a move from 2 to 4.
     */
    private void moveMyToOther(MyViewHolder holder) {
        int position = holder.getAdapterPosition();
        int newPos = position - COUNT_PRE_MY_HEADER;
        // Positions at or past the other header give newPos of n or more, and are ignored.
        if (newPos > mMyChannelItems.size() - 1) { //防止拖拽后释放不在可操作区域
            return;
        }
        CategoryModel channelItem = mMyChannelItems.get(newPos);
        mMyChannelItems.remove(newPos);
        mOtherChannelItems.add(0, channelItem);
        notifyItemMoved(position, mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
    }


    /**
     * Appends the tapped other item to the my list and moves it to the last my row, at newSize+1-1
     * = newSize. Example: with 3 my items, tapping position 5 makes the sizes 4 and m-1 and moves
     * 5 to 4.
     */
    private void moveOtherToMy(OtherViewHolder otherHolder) {
        int position = processItemRemoveAdd(otherHolder);
        if (position == -1) {
            return;
        }
        notifyItemMoved(position, mMyChannelItems.size() + COUNT_PRE_MY_HEADER - 1);
    }

    /**
     * Makes the same list change as moveOtherToMy, but the notify runs ANIM_TIME later and
     * computes its target from the list size at that moment.
     */
    private void moveOtherToMyWithDelay(OtherViewHolder otherHolder) {
        final int position = processItemRemoveAdd(otherHolder);
        if (position == -1) {
            return;
        }
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemMoved(position, mMyChannelItems.size() + COUNT_PRE_MY_HEADER - 1);
            }
        }, ANIM_TIME);
    }


    /**
     * List step shared by both other-to-my moves. It removes the entry under the holder from the
     * other list, appends it to the my list and returns the holder's position before the move, or
     * -1 when that position lies past the other list.
     */
    private int processItemRemoveAdd(OtherViewHolder otherHolder) {
        int position = otherHolder.getAdapterPosition();
        int newPosition = position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER;
        if (newPosition > mOtherChannelItems.size() - 1) { //防止拖拽后释放不在可操作区域
            return -1;
        }
        CategoryModel channelItem = mOtherChannelItems.get(newPosition);
        mOtherChannelItems.remove(newPosition);
        mMyChannelItems.add(channelItem);
        return position;
    }

    //添加动画镜像
    private ImageView addMirrorView(ViewGroup parent, RecyclerView mRecyclerView, View view) {
        // Snapshots the view through its drawing cache: the cache is built, read into a new bitmap
        // for the mirror ImageView, then switched off.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        final ImageView mirrorView = new ImageView(mRecyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parenLocations = new int[2];
        mRecyclerView.getLocationOnScreen(parenLocations);
        // The copy is placed at the view's screen x and at its y measured from the RecyclerView's
        // top. Example: a view at screen (40, 600) over a RecyclerView at screen y 500 gets
        // margins of 40 left and 100 top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        params.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0);
        parent.addView(mirrorView, params);
        return mirrorView;
    }

    /**
     * Receives adapter positions; subtracting the one header gives list indices. Example: dragging
     * 2 to 4 removes index 1, reinserts it at index 3, then notifies a move from 2 to 4.
     */
    @Override
    public void onItemMove(int starPos, int endPos) {
        CategoryModel channelItem = mMyChannelItems.get(starPos - COUNT_PRE_MY_HEADER);
        mMyChannelItems.remove(starPos - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(endPos - COUNT_PRE_MY_HEADER, channelItem);
        notifyItemMoved(starPos, endPos);
    }

    //获取动画
    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // Both starts are 0 relative to the view and both ends are absolute pixel offsets, so the
        // arguments are deltas, not positions. Fill-after holds the copy at its end point until it
        // is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * Returns the adapter's own list, so any change made through it must be followed by a notify
     * call.
     */
    public List<CategoryModel> getmMyChannelItems() {
        return mMyChannelItems;
    }

    public List<CategoryModel> getmOtherChannelItems() {
        return mOtherChannelItems;
    }

    /**
     * Refills the lists in place, which are the lists passed to the constructor, and redraws every
     * row. Passing the adapter's own list back would leave it empty, because it is cleared before
     * addAll.
     */
    public void updateChannelItems(List<CategoryModel> mMyChannelItems, List<CategoryModel> mOtherChannelItems) {
        this.mMyChannelItems.clear();
        this.mMyChannelItems.addAll(mMyChannelItems);
        this.mOtherChannelItems.clear();
        this.mOtherChannelItems.addAll(mOtherChannelItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public void setOnDoneListener(View.OnClickListener listener) {
        this.listener = listener;
    }


}
