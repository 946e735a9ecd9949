/*
 * Shows a bottom-sheet dialog where the user reorders channels and moves them between a chosen
 * list and an other list, reading and saving both lists as JSON strings in shared preferences.
 * initData takes the type from the arguments and calls initView. initView loads the stored JSON
 * for that type, builds ChannelNewAdapter with a drag helper, and wires two section tabs that
 * scroll the list and follow its scroll position. Tapping a channel hands it back to the parent
 * through the fragment result API, and getChooseCategory reads it out. When the dialog pauses with
 * a non-empty chosen list, handleChange writes both lists back under that type's keys and sends a
 * broadcast.
 */
package com.garlevel.fs_plus.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.ChannelNewAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.util.CategoryHelper;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ItemDragHelperCallback;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻频道管理弹窗，type 决定读写哪一组频道存储
 */
public class NewsChannelFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Request key under which the tapped channel is posted to the parent fragment manager; a
     * listener for this key passes the result bundle to getChooseCategory.
     */
    public static final String REQ_KEY_CATEGORY_CHOOSE = "NewsChannelFragment.reqCategoryChoose";
    /**
     * Bundle key holding the tapped CategoryModel as a Serializable; it is private, so callers
     * read it only through getChooseCategory.
     */
    private static final String KEY_CHOOSE_CATEGORY = "NewsChannelFragment.chooseCategory";
    private static final String KEY_TYPE = "NewsChannelFragment.type";
    /**
     * initView also looks up these four views with findViewById, so they are set before use even
     * if the binding class never runs.
     */
    @BindView(R.id.lv_cantainer)
    View lvCantainer;
    @BindView(R.id.lv_cantainer1)
    View lvCantainer1;
    @BindView(R.id.v_tag1)
    View vTag1;
    @BindView(R.id.v_tag)
    View vTag;
    RecyclerView recyclerView;
    View ivBack;
    /**
     * Raw JSON strings read from preferences for the current type: the chosen channels, the
     * removed channels, and the default list used as a fallback and for reset.
     */
    String mycolumn;
    String deleteColumn;
    String oldColumn;
    private ChannelNewAdapter adapter;
    /**
     * Parsed from oldColumn on the first reset and reused for later resets; it stays null until
     * then.
     */
    private List<CategoryModel> mOldColumnList;
    private int type = 0;
    /**
     * Tab highlighted by the scroll listener: 0 for the chosen section, 1 for the other. The
     * listener compares against it first, so colors are set only when the tab changes.
     */
    private int mSelectedIndex = 0;

    /**
     * type 0 to 5 selects which group of stored keys is read and written. Any other value reads
     * nothing, so the dialog dismisses itself in initView and handleChange writes nothing. The type is
     * kept in the arguments, so a dialog the system recreates reads the same group.
     */
    public NewsChannelFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        setArguments(args);
    }

    public NewsChannelFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The stored argument wins over the field, so a dialog rebuilt through the no-argument
            // constructor still gets its type; with no arguments the field's default of 0 is kept.
            type = getArguments().getInt(KEY_TYPE, type);
        }
        initView();
    }

    /**
     * Returns the channel posted under REQ_KEY_CATEGORY_CHOOSE, or null when the bundle is null,
     * lacks the key or holds some other type.
     */
    public static CategoryModel getChooseCategory(Bundle args) {
        if (args == null) {
            return null;
        }
        Serializable result = args.getSerializable(KEY_CHOOSE_CATEGORY);
        if (result instanceof CategoryModel) {
            return (CategoryModel) result;
        }
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news_channel;
    }

    protected void initView() {
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        ivBack = mRootView.findViewById(R.id.iv_hide_city);
        lvCantainer = mRootView.findViewById(R.id.lv_cantainer);
        vTag = mRootView.findViewById(R.id.v_tag);
        lvCantainer1 = mRootView.findViewById(R.id.lv_cantainer1);
        vTag1 = mRootView.findViewById(R.id.v_tag1);
        Button btnReset = mRootView.findViewById(R.id.btnResetChannel);
        ivBack.setOnClickListener(this);

        // Reset rebuilds both lists from the stored default list. CategoryHelper.initColumn
        // receives two new empty lists, the parsed default list and whether this is type 0, and
        // the adapter is then given those two lists. The stored preferences change only later, in
        // onPause.
        btnReset.setOnClickListener(v -> {
            Tracker.onClick(v);
            ArrayList<CategoryModel> myColumn = new ArrayList<>();
            ArrayList<CategoryModel> oldColumn = new ArrayList<>();
            initOldColumnList();
            CategoryHelper.initColumn(myColumn, oldColumn, mOldColumnList, type == 0);
            if (adapter != null) {
                adapter.updateChannelItems(myColumn, oldColumn);
            }
        });
        // Snaps the target item to the top, so the second tab's click lines the start of the other
        // section up with the top edge instead of scrolling only far enough to show it.
        mScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };


        /**
         * 不同 type 对应不同的存储 key
         */
        if (type == 0) {
            mycolumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.MyColumn, "");
            deleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, "");
            oldColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.OldColumn, "");
        } else if (type == 1) {
            mycolumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengColumn, "");
            deleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengDeleteColumn, "");
            oldColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengOldColumn, "");
        } else if (type == 2) {
            mycolumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiColumn, "");
            deleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiDeleteColumn, "");
            oldColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiOldColumn, "");
        } else if (type == 3) {
            mycolumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ShundeColumn, "");
            deleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ShundeDeleteColumn, "");
            oldColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ShundeOldColumn, "");
        } else if (type == 4) {
            mycolumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.GaomingColumn, "");
            deleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.GaomingDeleteColumn, "");
            oldColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.GaomingOldColumn, "");
        } else if (type == 5) {
            mycolumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiColumn, "");
            deleteColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiDeleteColumn, "");
            oldColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiOldColumn, "");
        }

        // With neither a chosen list nor a default list there is nothing to show. Returning before
        // the adapter is built also leaves adapter null, so onPause saves nothing.
        if (TextUtils.isEmpty(mycolumn) && TextUtils.isEmpty(oldColumn)) {
            dismiss();
            return;
        }
        // An empty chosen list falls back to the default list, so the first opening shows the
        // defaults.
        if (TextUtils.isEmpty(mycolumn)) {
            mycolumn = oldColumn;
        }
        List<CategoryModel> mMyChannelItems = App.getGson().fromJson(mycolumn, new TypeToken<List<CategoryModel>>() {
        }.getType());
        // Stays an empty list rather than null when nothing has been removed, so the adapter
        // always gets a list for its second section.
        List<CategoryModel> mOtherChannelItems = new ArrayList<>();
        if (!TextUtils.isEmpty(deleteColumn)) {
            mOtherChannelItems = App.getGson().fromJson(deleteColumn, new TypeToken<List<CategoryModel>>() {
            }.getType());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The same ItemTouchHelper is attached to the list and also handed to the adapter.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        // Passed to the adapter as -1 for type 0 and as 2 for every other type.
        int spanCount = type == 0 ? -1 : 2;
        adapter = new ChannelNewAdapter(mContext, helper, mMyChannelItems, mOtherChannelItems, spanCount);
        adapter.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
            }
        });
        // The tapped channel goes back through the fragment result API. dismissAllowingStateLoss
        // is used so that closing does not throw if the host's state has already been saved.
        adapter.setOnItemClickListener(categoryModel -> {
            Bundle result = new Bundle();
            result.putSerializable(KEY_CHOOSE_CATEGORY, categoryModel);
            getParentFragmentManager().setFragmentResult(REQ_KEY_CATEGORY_CHOOSE, result);
            dismissAllowingStateLoss();
        });
        recyclerView.setAdapter(adapter);
        // Initial tab state: the first tab is white with its marker shown, and the second tab is
        // gray with its marker hidden.
        lvCantainer.setBackgroundColor(0xffffffff);
        vTag.setVisibility(View.VISIBLE);
        lvCantainer1.setBackgroundColor(0xfff7f7f8);
        vTag1.setVisibility(View.INVISIBLE);
        lvCantainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                lvCantainer.setBackgroundColor(0xffffffff);
                vTag.setVisibility(View.VISIBLE);
                lvCantainer1.setBackgroundColor(0xfff7f7f8);
                vTag1.setVisibility(View.INVISIBLE);
                recyclerView.smoothScrollToPosition(0);
            }
        });
        lvCantainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                lvCantainer1.setBackgroundColor(0xffffffff);
                vTag1.setVisibility(View.VISIBLE);
                lvCantainer.setBackgroundColor(0xfff7f7f8);
                vTag.setVisibility(View.INVISIBLE);
                // The target is the chosen count plus one, the same boundary the scroll listener
                // uses. With 8 chosen channels it scrolls to position 9, which the listener treats
                // as the other section.
                int index = adapter.getmMyChannelItems().size() + 1;
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // The snap-to-start scroller needs a LinearLayoutManager; with any other layout
                // manager the plain smooth scroll is used.
                if (lm instanceof LinearLayoutManager) {
                    mScroller.setTargetPosition(index);
                    lm.startSmoothScroll(mScroller);
                } else {
                    recyclerView.smoothScrollToPosition(index);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                int firstCompletelyVisibleItemPosition = layoutManager1.findFirstCompletelyVisibleItemPosition();
                // A first fully visible position up to the chosen count selects tab 0, and
                // anything past it selects tab 1. With 8 chosen channels, position 8 keeps tab 0
                // and position 9 switches to tab 1. A result of -1, when no item is fully visible,
                // also gives tab 0.
                int next = firstCompletelyVisibleItemPosition <= adapter.getmMyChannelItems().size() ? 0 : 1;
                if (mSelectedIndex == next) return;
                mSelectedIndex = next;
                if (mSelectedIndex == 0) {
                    lvCantainer.setBackgroundColor(0xffffffff);
                    vTag.setVisibility(View.VISIBLE);
                    lvCantainer1.setBackgroundColor(0xfff7f7f8);
                    vTag1.setVisibility(View.INVISIBLE);
                } else {
                    lvCantainer1.setBackgroundColor(0xffffffff);
                    vTag1.setVisibility(View.VISIBLE);
                    lvCantainer.setBackgroundColor(0xfff7f7f8);
                    vTag.setVisibility(View.INVISIBLE);

                }
            }
        });
    }

    /**
     * Created in initView before any tab click can use it.
     */
    private LinearSmoothScroller mScroller;

    /**
     * 点击返回键关闭弹窗
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_hide_city:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

    @Override
    public void onPause() {
        // An empty or missing chosen list is never saved. This also covers the case where initView
        // dismissed the dialog before building the adapter.
        if (adapter == null || adapter.getmMyChannelItems() == null || adapter.getmMyChannelItems().size() == 0) {
            super.onPause();
            return;
        }
        // Failures while saving are only logged, so super.onPause still runs.
        try {
            handleChange();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * 处理数据
     */
    public void handleChange() {
        // Both lists are written as JSON. The removed list is stored as an empty string when it is
        // empty, and initView reads that back as an empty list.
        String newColumn = App.getGson().toJson(adapter.getmMyChannelItems());
        String deleteColumn = "";
        if (adapter.getmOtherChannelItems() != null && adapter.getmOtherChannelItems().size() != 0) {
            deleteColumn = App.getGson().toJson(adapter.getmOtherChannelItems());
        }
        // Each type compares the new JSON with the stored string before overwriting it and sets
        // its change flag only when they differ, so a reorder counts as a change and closing
        // without edits leaves the flag as it was. Type 0 then broadcasts CHANNEL, and types 1 to
        // 5 broadcast SUBCHANNEL; any other type writes nothing.
        if (type == 0) {
            String oldMyColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.MyColumn, "");
            if (!TextUtils.equals(oldMyColumn, newColumn)) {
                SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ColumnChange, "ColumnChange");
            }
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.MyColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.DeleteColumn, deleteColumn);
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("CHANNEL", "change");
        } else if (type == 1) {
            String oldChanchengColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengColumn, "");
            if (!TextUtils.equals(oldChanchengColumn, newColumn)) {
                SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengColumnChange, "ColumnChange");
            }
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ChanchengDeleteColumn, deleteColumn);
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SUBCHANNEL", "change");
        } else if (type == 2) {
            String oldNanhaiColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiColumn, "");
            if (!TextUtils.equals(oldNanhaiColumn, newColumn)) {
                SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiColumnChange, "ColumnChange");
            }
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.NanhaiDeleteColumn, deleteColumn);
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SUBCHANNEL", "change");
        } else if (type == 3) {
            String oldShundeColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.ShundeColumn, "");
            if (!TextUtils.equals(oldShundeColumn, newColumn)) {
                SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ShundeColumnChange, "ColumnChange");
            }
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ShundeColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.ShundeDeleteColumn, deleteColumn);
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SUBCHANNEL", "change");
        } else if (type == 4) {
            String oldGaomingColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.GaomingColumn, "");
            if (!TextUtils.equals(oldGaomingColumn, newColumn)) {
                SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.GaomingColumnChange, "ColumnChange");
            }
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.GaomingColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.GaomingDeleteColumn, deleteColumn);
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SUBCHANNEL", "change");
        } else if (type == 5) {
            String oldSanshuiColumn = (String) SharedPreferencesUtils.get(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiColumn, "");
            if (!TextUtils.equals(oldSanshuiColumn, newColumn)) {
                SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiColumnChange, "ColumnChange");
            }
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiColumn, newColumn);
            SharedPreferencesUtils.set(getActivity(), SharedPreferencesUtils.SpEnum.SanshuiDeleteColumn, deleteColumn);
            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("SUBCHANNEL", "change");
        }
    }

    private void initOldColumnList() {

        // Parses the default list at most once. A null or empty oldColumn, or a list that is
        // already parsed, leaves mOldColumnList as it is, so reset passes null when no default
        // list is stored.
        if (oldColumn == null || TextUtils.isEmpty(oldColumn) || mOldColumnList != null) {
            return;
        }
        mOldColumnList = App.getGson().fromJson(oldColumn, new TypeToken<List<CategoryModel>>() {
        }.getType());
    }
}
