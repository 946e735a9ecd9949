/*
 * Bare holder that only wraps the given view, returned when no delegate provides one.
 */
package com.garlevel.baseadapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultViewHolder extends RecyclerView.ViewHolder {
    public DefaultViewHolder(Context context,View itemView) {
        super(itemView);
    }
}
