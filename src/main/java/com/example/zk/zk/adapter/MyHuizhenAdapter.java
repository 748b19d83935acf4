/*
 * Shows consultation records of type ConsultationListBean.RecordsBean in a RecyclerView through
 * the project's BaseAdapter, which is given the item layout, a holder factory and a per-position
 * fill method. Each ViewHolder binds its five text views once with ButterKnife when it is created.
 * setItemData then writes one record's illness name, status, patient name, sex and age into those
 * views.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.ConsultationListBean;

import java.util.List;

public class MyHuizhenAdapter extends BaseAdapter {

    public MyHuizhenAdapter(Activity activity, List dataList) {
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
        // The untyped list must hold only ConsultationListBean.RecordsBean entries, because any
        // other element throws ClassCastException here; position must also be within the list
        // size.
        ConsultationListBean.RecordsBean data = (ConsultationListBean.RecordsBean) dataList.get(position);
        vh.tvPatientIllnessName.setText(data.getPatientIllnessName());
        vh.tvConsulationStatus.setText(data.getConsulationStatus());
        vh.tvPatientName.setText(data.getPatientName());
        vh.tvPatientSex.setText(data.getPatientSex());
        // String concatenation adds the unit suffix.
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

        /**
         * Binding in the constructor means the view lookups happen once per holder, not on every
         * setItemData call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
