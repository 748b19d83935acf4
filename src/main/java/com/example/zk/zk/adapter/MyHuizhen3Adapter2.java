/*
 * Renders the same ConsultationListBean3.RecordsBean rows as MyHuizhen3Adapter, but through
 * BaseQuickAdapter. That base inflates the layout id passed to the constructor and calls convert
 * once for each item, with a holder that looks up views by id.
 */
package com.example.zk.zk.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zk.zk.R;
import com.example.zk.zk.bean.ConsultationListBean3;

import java.util.List;

public class MyHuizhen3Adapter2 extends BaseQuickAdapter<ConsultationListBean3.RecordsBean, BaseViewHolder> {
    public MyHuizhen3Adapter2(int layoutResId, @Nullable List<ConsultationListBean3.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultationListBean3.RecordsBean item) {
        // The layout passed in must contain all five ids; an age of 45 is shown as 45 with the
        // unit suffix appended.
        helper.setText(R.id.tv_patientIllnessName, item.getPatientIllnessName())
        .setText(R.id.tv_consulationStatus, item.getConsulationStatus())
        .setText(R.id.tv_patientName, item.getPatientName())
        .setText(R.id.tv_patientSex, item.getPatientSex())
        .setText(R.id.tv_patientAge, item.getPatientAge() + "岁");
    }
}
