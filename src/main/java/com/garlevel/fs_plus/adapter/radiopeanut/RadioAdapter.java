/*
 * Lists radio programs as rows with a start time and title, styling each row by the program's time
 * state. The numeral typeface is loaded once in the constructor and applied on every bind. State 0
 * disables and unselects both texts, state 1 enables and selects them and shows an animated
 * playing icon, and any other value enables them unselected with the icon hidden.
 */
package com.garlevel.fs_plus.adapter.radiopeanut;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.BaseRecyclerViewAdapter;
import com.garlevel.fs_plus.broadcast.data.entity.FmProgram;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class RadioAdapter extends BaseRecyclerViewAdapter<FmProgram> {

    private Typeface numTypeface = null;
    private String keyword;
    private int chooseID;

    public RadioAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        // Loaded once here so binding rows never re-reads the font asset.
        numTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-BoldItalic.ttf");
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.recycle_item_radio_simple));
    }

    public void setChooseID(int chooseID) {
        this.chooseID = chooseID;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FmProgram item = getItem(position);
        ((ViewHolder) holder).tv_time.setTypeface(numTypeface);
        // The + "" turns a null start or name into the text "null" rather than passing null to
        // setText.
        setText(((ViewHolder) holder).tv_time, item.getStart() + "");
        setText(((ViewHolder) holder).tv_title, item.getName() + "");
        // Holders are recycled, so every branch sets visibility, enabled and selected on both
        // texts; dropping one would carry a previous row's look into this one.
        if (item.getTimeState() == 0) {
            ((ViewHolder) holder).playIcon.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).tv_time.setEnabled(false);
            ((ViewHolder) holder).tv_title.setEnabled(false);
            ((ViewHolder) holder).tv_time.setSelected(false);
            ((ViewHolder) holder).tv_title.setSelected(false);
        } else if (item.getTimeState() == 1) {
            ((ViewHolder) holder).tv_time.setEnabled(true);
            ((ViewHolder) holder).tv_title.setEnabled(true);
            ((ViewHolder) holder).tv_time.setSelected(true);
            ((ViewHolder) holder).tv_title.setSelected(true);
            ((ViewHolder) holder).playIcon.setVisibility(View.VISIBLE);

            // A new APNG drawable is built on every bind of a state-1 row and replaces the
            // holder's image; other states only hide the icon, so an earlier drawable stays
            // attached but invisible.
            AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, "ic_fm_playing.png");
            APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
            apngDrawable.setLoopLimit(0);
            ((ViewHolder) holder).playIcon.setImageDrawable(apngDrawable);

            apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                }
            });

            // Starts at bind time, not when the row scrolls into view.
            apngDrawable.start();
        } else {
            ((ViewHolder) holder).playIcon.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).tv_time.setEnabled(true);
            ((ViewHolder) holder).tv_title.setEnabled(true);
            ((ViewHolder) holder).tv_time.setSelected(false);
            ((ViewHolder) holder).tv_title.setSelected(false);
        }

    }

    /**
     * Looks the row's views up once per holder so binding does no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_title;
        ImageView playIcon;
        View v_line;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            v_line = itemView.findViewById(R.id.v_line);
            playIcon = itemView.findViewById(R.id.playIcon);
        }
    }
}
