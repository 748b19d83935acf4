/*
 * Lists hospitals by name. It reuses the row layout and the ViewHolder of IllnessBigClassAdapter,
 * so both lists change together if that layout or holder changes.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.OrgBean;

import java.util.List;

/**
 * List of the hospitals (organisations), one name per row.
 */
public class HospitalClassAdapter extends BaseAdapter {

    public HospitalClassAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_illness_big_class;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        // IllnessBigClassAdapter.ViewHolder is package-private and static, so it can be reached
        // here only because both adapters share a package.
        return new IllnessBigClassAdapter.ViewHolder(rootView);
    }

    @Override
    public void setItemData(int position, Object obj) {
        IllnessBigClassAdapter.ViewHolder holder = (IllnessBigClassAdapter.ViewHolder) obj;
        // Each item is cast to OrgBean; an item of any other type throws ClassCastException when
        // its row is bound.
        OrgBean data = (OrgBean) dataList.get(position);
        holder.tvBigClass.setText(data.getOrgName());
    }
}
