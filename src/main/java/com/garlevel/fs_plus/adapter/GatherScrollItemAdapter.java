/*
 * Binds a banner whose cards come in two kinds: view type 1 shows up to three hot words and type 2
 * shows up to three hot activities, both read from the NewsModel given to the constructor. Each
 * DataBean only picks the card kind through its viewType; all text and click targets come from the
 * model. onBindView attaches two shared click listeners, which match the tapped view by id and
 * then index the same lists, so a slot's text and its target stay in step. A tap on a hot word
 * opens HotWordActivity, and a tap on an activity routes to that entry's url through RouteHelper.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.HotWordActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.DataBean;
import com.garlevel.fs_plus.model.NewsModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

/**
 * One NewsModel serves every card, and it is read again on each bind and each click rather than
 * copied, so the lists' state at that moment decides what is shown and where a tap goes.
 */
public class GatherScrollItemAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {
    private Context context;
    NewsModel newsModel;
    /**
     * Holders keyed by banner position; SparseArray.append falls back to put when the key is not
     * larger than the last one, so rebinding a position replaces its entry.
     */
    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();
    public GatherScrollItemAdapter(ArrayList<DataBean> mDatas, Context context, NewsModel newsModel) {
        super(mDatas);
        this.context = context;
        this.newsModel = newsModel;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // View type 2 inflates the activity card, while 1 and every other value fall through to
        // the hot-rank card, so an unknown type still gets a holder.
        switch (viewType) {
            case 1:
            default:
                return new Card1Viewholder(BannerUtils.getView(parent, R.layout.item_info_hotrank));
            case 2:
                return new Card2Viewholder(BannerUtils.getView(parent, R.layout.item_info_hotactivity));
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The type comes from the DataBean that getRealData returns for the banner position, so
        // the card kind follows the data entry rather than the slot.
        return getRealData(position).viewType;
    }

    @Override
    public void onBindView(final RecyclerView.ViewHolder holder, DataBean data, int position, int size) {


        // The holder's own type decides the branch, so the cast below always matches the holder
        // class that onCreateHolder built for that type.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                final Card1Viewholder h1 = (Card1Viewholder) holder;
                mVHMap.append(position, h1);
                // The same listener objects serve all three slots and every card, and they tell
                // slots apart by view id.
                h1.tvName1.setOnClickListener(hotWordsListener);
                h1.tvName2.setOnClickListener(hotWordsListener);
                h1.tvName3.setOnClickListener(hotWordsListener);
                // Without a model or hot info the views keep whatever text and visibility they had
                // from inflation or an earlier bind.
                if (newsModel != null && newsModel.getHotInfo() != null) {
                    int hotSize = newsModel.getHotInfo().getHotWords().size();
                    // At most three words are shown. Size 2 shows slots 1 and 2 and hides slot 3;
                    // size 5 shows the first three and ignores the rest. Only slots 2 and 3 are
                    // set back to VISIBLE per case, and slot 1 is shown first and hidden only for 0.
                    h1.ivTopIcon1.setVisibility(View.VISIBLE);
                    h1.tvName1.setVisibility(View.VISIBLE);
                    switch (hotSize) {
                        case 0:
                            h1.ivTopIcon1.setVisibility(View.GONE);
                            h1.tvName1.setVisibility(View.GONE); //前三

                            h1.ivTopIcon2.setVisibility(View.GONE);
                            h1.tvName2.setVisibility(View.GONE);

                            h1.ivTopIcon3.setVisibility(View.GONE);
                            h1.tvName3.setVisibility(View.GONE);
                            break;
                        case 1:
                            h1.ivTopIcon2.setVisibility(View.GONE);
                            h1.tvName2.setVisibility(View.GONE);

                            h1.ivTopIcon3.setVisibility(View.GONE);
                            h1.tvName3.setVisibility(View.GONE);

                            // Concatenating with "" turns a null keyword into the text "null"
                            // instead of passing null to setText.
                            h1.tvName1.setText("" + newsModel.getHotInfo().getHotWords().get(0).getKeyWord());
                            break;
                        case 2:
                            h1.ivTopIcon2.setVisibility(View.VISIBLE);
                            h1.tvName2.setVisibility(View.VISIBLE);

                            h1.ivTopIcon3.setVisibility(View.GONE);
                            h1.tvName3.setVisibility(View.GONE);

                            h1.tvName1.setText("" + newsModel.getHotInfo().getHotWords().get(0).getKeyWord());
                            h1.tvName2.setText("" + newsModel.getHotInfo().getHotWords().get(1).getKeyWord());
                            break;
                        default:
                            h1.ivTopIcon2.setVisibility(View.VISIBLE);
                            h1.tvName2.setVisibility(View.VISIBLE);
                            h1.ivTopIcon3.setVisibility(View.VISIBLE);
                            h1.tvName3.setVisibility(View.VISIBLE);
                            h1.tvName1.setText("" + newsModel.getHotInfo().getHotWords().get(0).getKeyWord());
                            h1.tvName2.setText("" + newsModel.getHotInfo().getHotWords().get(1).getKeyWord());
                            h1.tvName3.setText("" + newsModel.getHotInfo().getHotWords().get(2).getKeyWord());
                            break;
                    }
                }
                break;
            case 2:
                Card2Viewholder h2 = (Card2Viewholder) holder;
                mVHMap.append(position, h2);
                h2.tvactName1.setOnClickListener(hotActListener);
                h2.tvactName2.setOnClickListener(hotActListener);
                h2.tvactName3.setOnClickListener(hotActListener);
                // Returning here leaves the activity card exactly as it was inflated or last
                // bound.
                if (newsModel == null || newsModel.getHotInfo() == null) {
                    return;
                }
                int actSize = newsModel.getHotInfo().getActivityList().size();
                // Slot 1 is made visible before the switch, so a recycled holder last bound with
                // an empty list shows it again; only size 0 hides it.
                h2.ivactIcon1.setVisibility(View.VISIBLE);
                h2.tvactName1.setVisibility(View.VISIBLE);
                // With four activities, for example, the default branch fills titles 0 to 2, and
                // the fourth is never shown or clickable.
                switch (actSize) {
                    case 0:
                        h2.ivactIcon1.setVisibility(View.GONE);
                        h2.tvactName1.setVisibility(View.GONE);

                        h2.ivactIcon2.setVisibility(View.GONE);
                        h2.tvactName2.setVisibility(View.GONE);

                        h2.ivactIcon3.setVisibility(View.GONE);
                        h2.tvactName3.setVisibility(View.GONE);
                        break;
                    case 1:

                        h2.ivactIcon2.setVisibility(View.GONE);
                        h2.tvactName2.setVisibility(View.GONE);

                        h2.ivactIcon3.setVisibility(View.GONE);
                        h2.tvactName3.setVisibility(View.GONE);

                        h2.tvactName1.setText("" + newsModel.getHotInfo().getActivityList().get(0).getTitle());
                        // Each shown slot gets the same drawable, and it is set again on every
                        // bind.
                        h2.ivactIcon1.setImageResource(R.drawable.ic_hotact_jing);
                        break;
                    case 2:
                        h2.ivactIcon2.setVisibility(View.VISIBLE);
                        h2.tvactName2.setVisibility(View.VISIBLE);

                        h2.ivactIcon3.setVisibility(View.GONE);
                        h2.tvactName3.setVisibility(View.GONE);

                        h2.tvactName1.setText("" + newsModel.getHotInfo().getActivityList().get(0).getTitle());
                        h2.tvactName2.setText("" + newsModel.getHotInfo().getActivityList().get(1).getTitle());
                        h2.ivactIcon1.setImageResource(R.drawable.ic_hotact_jing);
                        h2.ivactIcon2.setImageResource(R.drawable.ic_hotact_jing);
                        break;
                    default:
                        h2.ivactIcon2.setVisibility(View.VISIBLE);
                        h2.tvactName2.setVisibility(View.VISIBLE);
                        h2.ivactIcon3.setVisibility(View.VISIBLE);
                        h2.tvactName3.setVisibility(View.VISIBLE);
                        h2.tvactName1.setText("" + newsModel.getHotInfo().getActivityList().get(0).getTitle());
                        h2.tvactName2.setText("" + newsModel.getHotInfo().getActivityList().get(1).getTitle());
                        h2.tvactName3.setText("" + newsModel.getHotInfo().getActivityList().get(2).getTitle());
                        h2.ivactIcon1.setImageResource(R.drawable.ic_hotact_jing);
                        h2.ivactIcon2.setImageResource(R.drawable.ic_hotact_jing);
                        h2.ivactIcon3.setImageResource(R.drawable.ic_hotact_jing);
                        break;

                }
                break;
        }
    }

    /**
     * Looks up the hot-rank layout's frame, three icons and three word labels once per holder, so
     * each bind reuses them without searching the view tree.
     */
    class Card1Viewholder extends RecyclerView.ViewHolder {

        private LinearLayout llframe;
        private ImageView ivTopIcon1;
        private TextView tvName1;
        private ImageView ivTopIcon2;
        private TextView tvName2;
        private ImageView ivTopIcon3;
        private TextView tvName3;

        public Card1Viewholder(View v) {
            super(v);

            llframe = (LinearLayout) v.findViewById(R.id.llframe);
            ivTopIcon1 = (ImageView) v.findViewById(R.id.ivTopIcon1);
            tvName1 = (TextView) v.findViewById(R.id.tvName1);
            ivTopIcon2 = (ImageView) v.findViewById(R.id.ivTopIcon2);
            tvName2 = (TextView) v.findViewById(R.id.tvName2);
            ivTopIcon3 = (ImageView) v.findViewById(R.id.ivTopIcon3);
            tvName3 = (TextView) v.findViewById(R.id.tvName3);

        }
    }

    /**
     * Looks up the activity layout's three icons and three titles once per holder for reuse across
     * binds.
     */
    class Card2Viewholder extends RecyclerView.ViewHolder {

        private ImageView ivactIcon1;
        private TextView tvactName1;
        private ImageView ivactIcon2;
        private TextView tvactName2;
        private ImageView ivactIcon3;
        private TextView tvactName3;

        public Card2Viewholder(View v) {
            super(v);

            ivactIcon1 = (ImageView) v.findViewById(R.id.ivactIcon1);
            tvactName1 = (TextView) v.findViewById(R.id.tvactName1);
            ivactIcon2 = (ImageView) v.findViewById(R.id.ivactIcon2);
            tvactName2 = (TextView) v.findViewById(R.id.tvactName2);
            ivactIcon3 = (ImageView) v.findViewById(R.id.ivactIcon3);
            tvactName3 = (TextView) v.findViewById(R.id.tvactName3);

        }
    }

    /**
     * 打开热词页面
     */
    private void goHotWordsAct(String newsId, String name) {
        // Only the context reaches HotWordActivity.startActivity, so the newsId and name arguments
        // do not change which page opens.
        HotWordActivity.startActivity(context);
    }

    /**
     * 按链接跳转页面
     */
    private void gotoNextPage(String url) {
        // Concatenating with "" means a null url is passed on as the text "null".
        RouteHelper.redirectToPage(context, url + "");
    }

    /**
     * Reports the click to Tracker before any early return, so a tap is logged even when no model
     * is loaded. Each id branch checks the list size before get, so a slot with no entry does
     * nothing; with two activities, for example, a tap on tvactName3 fails the size > 2 test.
     */
    View.OnClickListener hotActListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            if (newsModel == null || newsModel.getHotInfo() == null) {
                return;
            }
            if (view.getId() == R.id.tvactName1 && newsModel.getHotInfo().getActivityList().size() > 0) {
                gotoNextPage(newsModel.getHotInfo().getActivityList().get(0).getUrl());
            } else if (view.getId() == R.id.tvactName2 && newsModel.getHotInfo().getActivityList().size() > 1) {
                gotoNextPage(newsModel.getHotInfo().getActivityList().get(1).getUrl());
            } else if (view.getId() == R.id.tvactName3 && newsModel.getHotInfo().getActivityList().size() > 2) {
                gotoNextPage(newsModel.getHotInfo().getActivityList().get(2).getUrl());
            }
        }
    };

    /**
     * Does the same as hotActListener over the hot-word list, building the slot's newsId and
     * keyword as strings for goHotWordsAct.
     */
    View.OnClickListener hotWordsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            if (newsModel == null || newsModel.getHotInfo() == null) {
                return;
            }
            if (v.getId() == R.id.tvName1 && newsModel.getHotInfo().getHotWords().size() > 0) {
                goHotWordsAct("" + newsModel.getHotInfo().getHotWords().get(0).getNewsId(), "" + newsModel.getHotInfo().getHotWords().get(0).getKeyWord());
            } else if (v.getId() == R.id.tvName2 && newsModel.getHotInfo().getHotWords().size() > 1) {
                goHotWordsAct("" + newsModel.getHotInfo().getHotWords().get(1).getNewsId(), "" + newsModel.getHotInfo().getHotWords().get(1).getKeyWord());
            } else if (v.getId() == R.id.tvName3 && newsModel.getHotInfo().getHotWords().size() > 2) {
                goHotWordsAct("" + newsModel.getHotInfo().getHotWords().get(2).getNewsId(), "" + newsModel.getHotInfo().getHotWords().get(2).getKeyWord());
            }
        }
    };


}
