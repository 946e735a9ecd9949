/*
 * Binds view_subscription_channel_recommend: a LinearLayout root holding two LinearLayouts and a
 * title TextView. Both inflate overloads inflate the layout and end in bind, which can also take a
 * tree inflated elsewhere. bind checks the children in the order ll_content, ll_top3,
 * tv_channel_title and throws for the first missing one, so a built binding always holds all
 * three.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewSubscriptionChannelRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id ll_content, which ViewScrolladType2Binding also looks up in its own layout.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Found by the id ll_top3; the field name follows the id with the underscore dropped.
   */
  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final TextView tvChannelTitle;

  private ViewSubscriptionChannelRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTop3,
      @NonNull TextView tvChannelTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llTop3 = llTop3;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionChannelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionChannelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params fitted to parent but still
    // returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_subscription_channel_recommend, parent, false);
    // The view is added before bind runs, so the returned binding's root is already inside parent
    // when attachToParent is true. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionChannelRecommendBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // First check: if several views are missing, only ll_content is named in the message.
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top3;
      LinearLayout llTop3 = (LinearLayout) rootView.findViewById(id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      // Reached only after both layouts were found; passing it means the binding can be built.
      TextView tvChannelTitle = (TextView) rootView.findViewById(id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // The root is cast, not tested, so a non-LinearLayout root throws ClassCastException instead
      // of the missing-view message.
      return new ViewSubscriptionChannelRecommendBinding((LinearLayout) rootView, llContent, llTop3,
          tvChannelTitle);
    }
    // getResourceName turns the numeric id left by the failing step into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
