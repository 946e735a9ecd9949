/*
 * Shows a list of strings in a RecyclerView, one text row per item.
 */
package com.garlevel.fs_plus.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.databinding.ItemAdtagTextBinding;

import java.util.List;

/**
 * 横向滚动的广告标签文字列表，每项一行文字。
 */
public class AdTagsAdapter extends RecyclerView.Adapter<AdTagsAdapter.TagViewHolder> {
    /**
     * Held by reference, so changes to the caller's list show once the adapter is notified; it may
     * be null.
     */
    private final List<String> items;

    public AdTagsAdapter(List<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new TagViewHolder(ItemAdtagTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.binding.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row of it.
        return items == null ? 0 : items.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        final ItemAdtagTextBinding binding;

        TagViewHolder(ItemAdtagTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
