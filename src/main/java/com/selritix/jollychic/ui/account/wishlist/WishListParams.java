/*
 * Holds what one wishlist list entry carries: its position index, view type, view, data, adapter
 * and key. These are assembled through the nested Builder, while the timestamp and selected flag
 * stay changeable through setters after building.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WishListParams {

    /**
     * Same value as RecyclerView.NO_POSITION.
     */
    public static int NO_POSITION = -1;

    private int index;
    private int viewType;
    private View view;
    private Object data;
    private RecyclerView.Adapter adapter;
    private String key;
    private long timestamp;

    private boolean selected;

    /**
     * Copies each builder field into the new instance, so later builder calls leave an already
     * built instance unchanged.
     */
    public WishListParams(Builder builder) {
        this.index = builder.index;
        this.viewType = builder.viewType;
        this.view = builder.view;
        this.data = builder.data;
        this.adapter = builder.adapter;
        this.key = builder.key;
        this.timestamp = builder.timestamp;
        this.selected = builder.selected;
    }

    public View getView() {
        return view;
    }

    public Object getData() {
        return data;
    }

    public int getViewType() {
        return viewType;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The index is the only constructor argument, and the other fields default to 0, null or
     * false. There is no builder setter for timestamp or selected, so every built instance starts
     * with 0 and false until setTimestamp or setSelected is called on it.
     */
    public static class Builder {

        private int index;
        private int viewType;
        private View view;
        private Object data;
        private RecyclerView.Adapter adapter;
        private String key;
        private long timestamp;

        private boolean selected;

        public Builder(int index) {
            this.index = index;
        }

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setData(Object data) {
            this.data = data;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public WishListParams build() {
            return new WishListParams(this);
        }
    }

}
