/*
 * Lays out RecyclerView items in a pager-style line on top of ViewPagerLayoutManager, and tilts
 * and lowers each item according to its offset. Every public constructor goes through Builder,
 * whose defaults fill any value not set. The private constructor hands orientation, reverse
 * layout, visible count and distance to bottom to the base class, and keeps spacing, angle, speed
 * and vertical shift here. For each item, setItemViewProperty divides the offset by the interval
 * from setInterval to get a rotation and a vertical shift, both growing linearly. Setters may only
 * run outside layout or scroll; the angle, max-translation and reverse-rotate setters request a
 * relayout when the value changes.
 */
package com.garlevel.fs_plus.moment.widget;

import android.content.Context;
import android.view.View;

import com.leochuan.ViewPagerLayoutManager;

public class ProgramLayoutManager extends ViewPagerLayoutManager {

    // item之间的间距
    private int itemSpace;

    // 角度的最大值
    private float angle;

    // 是否反向旋转
    private boolean reverseRotate;

    // 左右滑动时Y方向的最大偏移
    private float maxTranslationY;

    // 左右滑动的速度
    private float moveSpeed;

    /**
     * Uses every Builder default: horizontal orientation, 360 degrees per interval, speed 1 and a
     * maximum vertical shift of 20.
     */
    public ProgramLayoutManager(Context context, int itemSpace) {
        this(new Builder(context, itemSpace));
    }

    /**
     * Same defaults as the two-argument constructor, except for the given orientation.
     */
    public ProgramLayoutManager(Context context, int itemSpace, int orientation) {
        this(new Builder(context, itemSpace).setOrientation(orientation));
    }

    /**
     * Copies each builder value into the private constructor; reverseRotate is not carried by the
     * builder, so it starts false.
     */
    public ProgramLayoutManager(Builder builder) {
        this(builder.context, builder.itemSpace, builder.angle, builder.orientation, builder.moveSpeed, builder.maxVisibleItemCount, builder.maxTranslationY, builder.distanceToBottom, builder.reverseLayout);
    }

    private ProgramLayoutManager(Context context, int itemSpace, float angle, int orientation, float moveSpeed, int maxVisibleItemCount, float maxTranslationY, int distanceToBottom, boolean reverseLayout) {
        // The superclass takes orientation and reverse layout in its constructor, so it must be
        // called first; the distance-to-bottom and visible-count limits are then set on it.
        super(context, orientation, reverseLayout);
        setDistanceToBottom(distanceToBottom);
        setMaxVisibleItemCount(maxVisibleItemCount);
        this.itemSpace = itemSpace;
        this.angle = angle;
        this.moveSpeed = moveSpeed;
        this.maxTranslationY = maxTranslationY;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public float getAngle() {
        return angle;
    }

    public float getMaxTranslationY() {
        return maxTranslationY;
    }

    public float getMoveSpeed() {
        return moveSpeed;
    }

    public boolean getReverseRotate() {
        return reverseRotate;
    }

    public void setItemSpace(int itemSpace) {
        // Throws if called while RecyclerView is computing a layout or scrolling; every setter
        // here uses the same guard.
        assertNotInLayoutOrScroll(null);
        // A same-value call is ignored, so it triggers no layout work.
        if (this.itemSpace != itemSpace) {
            this.itemSpace = itemSpace;
            // The spacing feeds setInterval, the divisor for every rotation and shift, so existing
            // children are removed rather than only requesting a layout.
            removeAllViews();
        }
    }

    public void setAngle(float angle) {
        assertNotInLayoutOrScroll(null);
        if (this.angle != angle) {
            this.angle = angle;
            // A new angle changes every item's rotation, so a layout is requested to apply it.
            requestLayout();
        }
    }

    public void setMaxTranslationY(float maxTranslationY) {
        assertNotInLayoutOrScroll(null);
        if (this.maxTranslationY != maxTranslationY) {
            this.maxTranslationY = maxTranslationY;
            requestLayout();
        }
    }

    public void setMoveSpeed(float moveSpeed) {
        assertNotInLayoutOrScroll(null);
        // No layout is requested here; the value is read through getDistanceRatio.
        if (this.moveSpeed != moveSpeed) {
            this.moveSpeed = moveSpeed;
        }
    }

    public void setReverseRotate(boolean reverseRotate) {
        assertNotInLayoutOrScroll(null);
        if (this.reverseRotate != reverseRotate) {
            this.reverseRotate = reverseRotate;
            requestLayout();
        }
    }

    /**
     * Example: items 200 wide with itemSpace 20 give an interval of 220, the unit that calRotation
     * and calTranslationY divide by.
     */
    @Override
    protected float setInterval() {
         // 间距为item的尺寸加上itemSpace
        return mDecoratedMeasurement + itemSpace;
    }

    /**
     * Returns the reciprocal of moveSpeed, e.g. speed 2 gives 0.5 and speed 0.5 gives 2. A speed
     * of zero returns Float.MAX_VALUE instead of dividing by zero, and negative speeds pass
     * through as negative ratios.
     */
    @Override
    protected float getDistanceRatio() {
        return moveSpeed == 0 ? Float.MAX_VALUE : 1 / moveSpeed;
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float rotation = calRotation(targetOffset);
        // 实现上下滑动效果
        itemView.setTranslationY(calTranslationY(targetOffset));

        // For positive rotation, pivot X sits at the leading edge; for zero or negative rotation,
        // it sits one item measurement away. Pivot Y uses the item's size in the other direction,
        // so in horizontal mode each item swings about a bottom corner.
        itemView.setPivotX(rotation > 0 ? 0 : mDecoratedMeasurement);
        itemView.setPivotY(mDecoratedMeasurementInOther );
        //旋转角度
        itemView.setRotation(rotation);

    }

    /**
     * The result is linear in the offset: with angle 360, interval 220 and offset 55, rotation is
     * 360 / 220 * 55 = 90 degrees. The sign follows the offset, and nothing caps the result.
     */
    private float calRotation(float targetOffset) {
        return angle / mInterval * targetOffset;
    }

    /**
     * The absolute value shifts items on both sides in the positive Y direction. For example,
     * maxTranslationY 20, interval 220 and offset -110 give |20 / 220 * -110| = 10. Offsets beyond
     * one interval exceed maxTranslationY because nothing caps them.
     */
    private float calTranslationY(float targetOffset) {
        return Math.abs(maxTranslationY / mInterval * targetOffset);
    }


    /**
     * Collects construction values with defaults; context and itemSpace are fixed at creation, and
     * chained setters can change every other field before build.
     */
    public static class Builder {

        private static final float DEFAULT_SPEED = 1f;
        /**
         * Default rotation in degrees, applied per full interval of offset.
         */
        private static final float INTERVAL_ANGLE = 360;

        private final Context context;
        private final int itemSpace;

        private int orientation;
        private float angle;
        private float moveSpeed;
        private float maxTranslationY;
        private boolean reverseLayout;
        private int maxVisibleItemCount;
        private int distanceToBottom;

        /**
         * Other defaults: no reverse layout, Integer.MAX_VALUE distance to bottom and a visible
         * count of -1, the last two passed to the base class unchanged.
         */
        public Builder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
            orientation = ViewPagerLayoutManager.HORIZONTAL;
            angle = INTERVAL_ANGLE;
            moveSpeed = DEFAULT_SPEED;
            maxTranslationY = 20f;
            reverseLayout = false;
            distanceToBottom = Integer.MAX_VALUE;
            maxVisibleItemCount = -1;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAngle(float angle) {
            this.angle = angle;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public Builder setMoveSpeed(float moveSpeed) {
            this.moveSpeed = moveSpeed;
            return this;
        }

        public Builder setMaxVisibleItemCount(int maxVisibleItemCount) {
            this.maxVisibleItemCount = maxVisibleItemCount;
            return this;
        }

        public Builder setDistanceToBottom(int distanceToBottom) {
            this.distanceToBottom = distanceToBottom;
            return this;
        }

        public Builder setMaxTranslationY(float maxTranslationY) {
            this.maxTranslationY = maxTranslationY;
            return this;
        }

        /**
         * Each call creates a new manager from the builder's current values, so one builder can
         * produce several managers.
         */
        public ProgramLayoutManager build() {
            return new ProgramLayoutManager(this);
        }
    }

}
