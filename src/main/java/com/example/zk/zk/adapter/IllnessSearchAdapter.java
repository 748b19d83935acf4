/*
 * Lists ParentIllnessBean names with a single-choice marker in the small-class row layout. Rows
 * are built and filled with IllnessSmallClassAdapter.ViewHolder, not the ViewHolder nested here.
 * setItemData sets the name and picks the selected or plain icon by comparing the row's position
 * with selectedPosition.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.ParentIllnessBean;

import java.util.List;

public class IllnessSearchAdapter extends BaseAdapter {

    /**
     * 选中的Position
     */
    int selectedPosition = -1;

    /**
     * Only stores the index; the icon changes on rows bound after this call, and -1 leaves every
     * row unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public IllnessSearchAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_illness_small_class;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        // setItemData casts to this same holder type, so both must change together or the cast
        // throws ClassCastException.
        return new IllnessSmallClassAdapter.ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object obj) {
        IllnessSmallClassAdapter.ViewHolder holder = (IllnessSmallClassAdapter.ViewHolder) obj;
        ParentIllnessBean data = (ParentIllnessBean) dataList.get(position);
        holder.tvSmallClass.setText(data.getName());

        // Both branches set the icon because a reused holder may still show the previous row's
        // marker.
        if (selectedPosition == position) {
            holder.ivIllnessSelect.setImageResource(R.mipmap.icon_illness_selected);
        } else {
            holder.ivIllnessSelect.setImageResource(R.mipmap.icon_illness_select);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_small_class)
        TextView tvSmallClass;
        @BindView(R.id.iv_illness_select)
        ImageView ivIllnessSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
