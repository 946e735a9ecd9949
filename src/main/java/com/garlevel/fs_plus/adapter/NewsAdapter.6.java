package com.garlevel.fs_plus.adapter;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.widget.CategoryMiddleAdsView;
import com.garlevel.fs_plus.widget.IndexAuthorAdsView;
import com.garlevel.fs_plus.widget.IndexFlashView;
import com.garlevel.fs_plus.widget.IndexHotWordView;
import com.garlevel.fs_plus.widget.IndexPopAuthorView;
import com.garlevel.fs_plus.widget.MomentEntranceView;
import com.garlevel.fs_plus.widget.NewsVoteView;
import com.garlevel.fs_plus.widget.SubscriptionChannelRecmmendView;
import com.garlevel.fs_plus.widget.SubscriptionChannelTopView;
import com.garlevel.fs_plus.widget.SubscriptionMyChannelTopView;
import com.to.aboomy.banner.Banner;

/**
 * Each nested holder wraps one custom widget. All but BannerViewHolder expect the item view to be
 * that widget itself, not a layout that contains it.
 */
public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> implements View.OnClickListener {

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner2)
        Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills banner from itemView here, so it must come after super. The layout
            // must hold a Banner with id banner2, or binding fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    class MomentEntranceViewHolder extends RecyclerView.ViewHolder {
        MomentEntranceView view;

        public MomentEntranceViewHolder(View itemView) {
            super(itemView);
            // The item view handed in must itself be a MomentEntranceView; any other view makes
            // this cast throw ClassCastException on creation.
            view = (MomentEntranceView) itemView;
        }
    }

    class CategoryMiddleAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public CategoryMiddleAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    /**
     * This holds the same widget type as CategoryMiddleAdsViewHolder, SecondTopAdsViewHolder,
     * SecondTopTopicAdsViewHolder and BelowCommunityAdsViewHolder. Only the holder class tells
     * these ad slots apart.
     */
    class SecondBottomAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public SecondBottomAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    class SecondTopAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public SecondTopAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    class SecondTopTopicAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public SecondTopTopicAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    class BelowCommunityAdsViewHolder extends RecyclerView.ViewHolder {
        CategoryMiddleAdsView view;

        public BelowCommunityAdsViewHolder(View itemView) {
            super(itemView);
            view = (CategoryMiddleAdsView) itemView;
        }
    }

    class NewsVoteViewHolder extends RecyclerView.ViewHolder {
        NewsVoteView view;

        public NewsVoteViewHolder(View itemView) {
            super(itemView);
            view = (NewsVoteView) itemView;
        }
    }

    class SubscriptionChannelTopViewHolder extends RecyclerView.ViewHolder {
        SubscriptionChannelTopView subscriptionView;

        public SubscriptionChannelTopViewHolder(View itemView) {
            super(itemView);
            // As with the other direct casts, the inflated view must be a
            // SubscriptionChannelTopView, or creation fails.
            subscriptionView = (SubscriptionChannelTopView) itemView;
        }
    }

    class SubscriptionMyChannelTopViewHolder extends RecyclerView.ViewHolder {
        SubscriptionMyChannelTopView subscriptionView;

        public SubscriptionMyChannelTopViewHolder(View itemView) {
            super(itemView);
            subscriptionView = (SubscriptionMyChannelTopView) itemView;
        }
    }

    class IndexPopAuthorViewHolder extends RecyclerView.ViewHolder {
        IndexPopAuthorView indexPopAuthorView;

        public IndexPopAuthorViewHolder(View itemView) {
            super(itemView);
            indexPopAuthorView = (IndexPopAuthorView) itemView;
        }
    }

    class IndexAuthorAdsViewHolder extends RecyclerView.ViewHolder {
        IndexAuthorAdsView indexAuthorAdsView;

        public IndexAuthorAdsViewHolder(View itemView) {
            super(itemView);
            indexAuthorAdsView = (IndexAuthorAdsView) itemView;
        }
    }

    class SubscriptionChannelRecmmendViewHolder extends RecyclerView.ViewHolder {
        SubscriptionChannelRecmmendView subscriptionView;

        public SubscriptionChannelRecmmendViewHolder(View itemView) {
            super(itemView);
            subscriptionView = (SubscriptionChannelRecmmendView) itemView;
        }
    }

    class FlashViewHolder extends RecyclerView.ViewHolder {
        IndexFlashView flashView;

        public FlashViewHolder(View itemView) {
            super(itemView);
            flashView = (IndexFlashView) itemView;
        }
    }

    class IndexHotWordViewHolder extends RecyclerView.ViewHolder {
        IndexHotWordView flashView;

        public IndexHotWordViewHolder(View itemView) {
            super(itemView);
            // The field is named flashView, as in FlashViewHolder, but its type here is
            // IndexHotWordView.
            flashView = (IndexHotWordView) itemView;
        }
    }
}
