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

/**
 * Lists ParentIllnessBean names, each row with a single-choice marker. BaseAdapter takes the
 * layout and holder from getItemLayoutResId and getViewHolder, then setItemData fills each row
 * with the name and an icon chosen by comparing the row's position with selectedPosition.
 */
public class IllnessSmallClassAdapter extends BaseAdapter {

    /**
     * 选中的Position
     */
    int selectedPosition = -1;

    /**
     * Only stores the index; rows already shown keep their icon until they are bound again, and -1
     * selects none.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public IllnessSmallClassAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_illness_small_class;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object obj) {
        // The cast requires getViewHolder to return this class's ViewHolder.
        ViewHolder holder = (ViewHolder) obj;
        ParentIllnessBean data = (ParentIllnessBean) dataList.get(position);
        holder.tvSmallClass.setText(data.getName());

        // Both branches set the icon because a reused holder may still show the marker from its
        // previous row.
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
