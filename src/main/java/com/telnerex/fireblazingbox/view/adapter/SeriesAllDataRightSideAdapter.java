package com.telnerex.fireblazingbox.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the row type that {@link app.core.base.view.listener.AdapterListener} names; this program
 * has no such list.
 */
public class SeriesAllDataRightSideAdapter {

    /**
     * Only holds the item view; nothing is bound into it and no fields are looked up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
