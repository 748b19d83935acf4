/*
 * Shows the choices of the bottom dialog, one item's text per row, with the row at selectPosition
 * drawn in c_35bbc7 and every other row in black. BaseAdapter inflates adapter_item_dialog, wraps
 * it with getViewHolder and calls setItemData on each bind.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zk.zk.R;

import java.util.List;

/**
 * Single-column choice list of the bottom dialog; the row at selectPosition is highlighted, -1
 * highlights none.
 */
public class DialogAdapter extends BaseAdapter {
    /**
     * Only the constructor in this class sets it; a new value shows only after the rows are bound
     * again, for example through notifyDataSetChanged().
     */
    int selectPosition;

    public DialogAdapter(Activity activity, List dataList, int selectPosition) {
        super(activity, dataList);
        this.selectPosition = selectPosition;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_dialog;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(int position, Object obj) {
        ViewHolder holder = (ViewHolder) obj;
        // String.valueOf shows any item by its toString, and a null item as the text "null".
        holder.tvItem.setText(String.valueOf(dataList.get(position)));
        // The color is set on every bind, in both branches, because a recycled holder would
        // otherwise keep the highlight of the row it showed before.
        holder.tvItem.setTextColor(activity.getResources().getColor(
                position == selectPosition ? R.color.c_35bbc7 : R.color.black));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ViewHolder(View view) {
            super(view);
            // adapter_item_dialog must contain tv_dialog_item, or tvItem is null and setItemData
            // throws.
            tvItem = view.findViewById(R.id.tv_dialog_item);
        }
    }
}
