/*
 * Shows TransformListBean.RecordsBean records in a RecyclerView through the project's BaseAdapter,
 * reusing the same item layout and five text views as the consultation list adapters. Each
 * ViewHolder binds those views once with ButterKnife, and setItemData copies one record's fields
 * into them by position.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.TransformListBean;

import java.util.List;

public class MyZhuanzhenAdapter extends BaseAdapter {

    public MyZhuanzhenAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_my_huizhen;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(int position, Object viewHolder) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // The list must hold only TransformListBean.RecordsBean entries; any other element throws
        // ClassCastException here.
        TransformListBean.RecordsBean data = (TransformListBean.RecordsBean) dataList.get(position);
        vh.tvPatientIllnessName.setText(data.getPatientIllnessName());
        // This record type exposes getStatus, which fills the view whose id is named for
        // consultation status because the layout is shared.
        vh.tvConsulationStatus.setText(data.getStatus());
        vh.tvPatientName.setText(data.getPatientName());
        vh.tvPatientSex.setText(data.getPatientSex());
        // An age of 7 appears as 7 followed by the unit suffix.
        vh.tvPatientAge.setText(data.getPatientAge() + "岁");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_patientIllnessName)
        TextView tvPatientIllnessName;
        @BindView(R.id.tv_consulationStatus)
        TextView tvConsulationStatus;
        @BindView(R.id.tv_patientName)
        TextView tvPatientName;
        @BindView(R.id.tv_patientSex)
        TextView tvPatientSex;
        @BindView(R.id.tv_patientAge)
        TextView tvPatientAge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
