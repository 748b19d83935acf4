/*
 * Fills the cells of the illness-class grid in the same way as DialogAdapter. The text comes from
 * IllnessAllBean.getName() when the item is that bean, and from String.valueOf otherwise. Only the
 * cell at selectPosition gets the highlight color.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.IllnessAllBean;

import java.util.List;

/**
 * Grid of illness classes for the filter popups; the cell at selectPosition is highlighted. Items
 * are IllnessAllBean, or plain strings from the bottom dialog.
 */
public class DialogIllnessClassAdapter extends BaseAdapter {
    /**
     * Any value that matches no position highlights nothing, for example -1 or an index past the
     * end of the list.
     */
    int selectPosition;

    public DialogIllnessClassAdapter(Activity activity, List dataList, int selectPosition) {
        super(activity, dataList);
        this.selectPosition = selectPosition;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_dialog_illness_class;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(int position, Object obj) {
        ViewHolder holder = (ViewHolder) obj;
        Object data = dataList.get(position);
        // This check lets one adapter take either a bean list or a string list. A null item fails
        // instanceof and is shown as "null".
        if (data instanceof IllnessAllBean) {
            holder.tvItem.setText(((IllnessAllBean) data).getName());
        } else {
            holder.tvItem.setText(String.valueOf(data));
        }
        // Both colors are set on each bind so that a recycled cell never keeps a stale highlight
        // from its previous position.
        holder.tvItem.setTextColor(activity.getResources().getColor(
                position == selectPosition ? R.color.c_35bbc7 : R.color.black));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ViewHolder(View view) {
            super(view);
            // The view is looked up by tv_illness_class_item in adapter_item_dialog_illness_class;
            // if the id is missing from that layout, binding throws.
            tvItem = view.findViewById(R.id.tv_illness_class_item);
        }
    }
}
