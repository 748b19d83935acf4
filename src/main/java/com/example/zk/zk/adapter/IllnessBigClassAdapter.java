/*
 * Shows the illness main categories, one ParentIllnessBean name per row in
 * adapter_item_illness_big_class. BaseAdapter inflates the row, binds it and forwards taps with
 * the row's current adapter position.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.ParentIllnessBean;

import java.util.List;

/**
 * List of the illness main categories, one name per row.
 */
public class IllnessBigClassAdapter extends BaseAdapter {

    public IllnessBigClassAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_illness_big_class;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(int position, Object obj) {
        ViewHolder holder = (ViewHolder) obj;
        // Each item must be a ParentIllnessBean; any other type throws ClassCastException during
        // binding.
        ParentIllnessBean data = (ParentIllnessBean) dataList.get(position);
        holder.tvBigClass.setText(data.getName());
    }

    /**
     * HospitalClassAdapter also builds and casts this holder, so renaming tvBigClass or its view
     * id breaks the hospital list as well.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBigClass;

        public ViewHolder(View view) {
            super(view);
            tvBigClass = view.findViewById(R.id.tv_big_class);
        }
    }
}
