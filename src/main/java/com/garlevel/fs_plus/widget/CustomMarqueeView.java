/*
 * A horizontal RecyclerView strip that scrolls itself. initData sizes it to the screen width less
 * 32dp, fills an AdTagsAdapter with ten strings and starts a main-thread loop that advances the
 * strip each tick and jumps back to the start at the end of its content. Detaching from the window
 * stops the loop, and attaching starts it again, but only once initData has run.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.AdTagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomMarqueeView extends LinearLayout {

    private Context context;
    private RecyclerView recyclerView;
    private AdTagsAdapter adapter;
    private int viewWidth;
    private LinearLayout ll_frame;
    private LinearLayout mainLayout;
    /**
     * Bound to the main looper, so each tick touches the RecyclerView on the UI thread.
     */
    private Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private boolean isAutoScrollEnabled = true;
    /**
     * Ten milliseconds per tick and two pixels per step give a nominal speed of about 200 pixels
     * per second.
     */
    private final long AUTO_SCROLL_DELAY = 10;
    private final int SCROLL_AMOUNT = 2;
    LinearLayoutManager layoutManager;

    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;

    public CustomMarqueeView(Context context) {
        this(context, null);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    void initView() {
        View.inflate(context, R.layout.scroll_content, this);
        mainLayout = findViewById(R.id.ll_frame);
        recyclerView = mainLayout.findViewById(R.id.recyclerView);

    }

    /**
     * Must run after construction for the strip to show anything; calling it again builds a new
     * adapter and layout manager and restarts the single loop.
     */
    public   void initData(){
        ViewGroup.LayoutParams layoutParams=mainLayout.getLayoutParams();
        // Example: on a 1080-pixel-wide screen where 32dp is 96 pixels, both the frame and the
        // list get 984 pixels.
        int minW=CommonUtils.getScreenSize(context)[0]-CommonUtils.dip2px(context,32);
        layoutParams.width=minW;
        mainLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2=recyclerView.getLayoutParams();
        layoutParams2.width=minW;
        recyclerView.setLayoutParams(layoutParams2);
        List<String> itemList = generateItemList();//设置模拟数据
         adapter = new AdTagsAdapter(itemList);
         layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        startAutoScroll();
    }

    /**
     * Target offset in pixels, kept between ticks; stopAutoScroll does not reset it, so a restart
     * continues from the last position.
     */
    private int scrollPosition = 0;
    /**
     * Reposts itself on every tick, even while disabled, until stopAutoScroll removes it. The flag
     * pauses movement, not the loop.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAutoScrollEnabled) {
                scrollPosition += SCROLL_AMOUNT;
                // Example: with a scroll range of 1500, scrollPosition climbs by 2 per tick until
                // it reaches 1500 and is set to 0, and the next scrollBy moves the strip back by
                // its current offset.
                if (scrollPosition>= recyclerView.computeHorizontalScrollRange()){
                    scrollPosition=0;
                }
                // RecyclerView ignores scrollTo, so it is moved by the distance to the wanted offset.
                recyclerView.scrollBy(scrollPosition - recyclerView.computeHorizontalScrollOffset(),0);
            }
            autoScrollHandler.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };
    /**
     * Posts the runnable, first removing a pending one so that a single loop runs.
     */
    private void startAutoScroll() {
        isAutoScrollEnabled = true;
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    private void stopAutoScroll() {
        isAutoScrollEnabled = false;
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts again what onDetachedFromWindow stopped, once initData has filled the strip.
        if (adapter != null) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending callback keeps the handler from running the runnable after the view
        // leaves the window.
        stopAutoScroll();
    }
    private List<String> generateItemList() {
        // 在这里生成水平列表数据
        List<String> itemList = new ArrayList<>();
        int itemCount = 10;
        for (int i = 0; i < itemCount; i++) {
            String item = "Item " + (i + 1);
            itemList.add(item);
        }
        return itemList;
    }

}
