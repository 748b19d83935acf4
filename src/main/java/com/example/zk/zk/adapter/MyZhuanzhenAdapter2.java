/*
 * Renders TransformListBean.RecordsBean rows through BaseQuickAdapter, which inflates the layout
 * id passed to the constructor and calls convert once for each item. It writes the same five
 * fields into the same view ids as MyZhuanzhenAdapter, so the layout given must contain every one
 * of those ids.
 */
package com.example.zk.zk.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zk.zk.R;
import com.example.zk.zk.bean.TransformListBean;

import java.util.List;

public class MyZhuanzhenAdapter2 extends BaseQuickAdapter<TransformListBean.RecordsBean, BaseViewHolder> {
    public MyZhuanzhenAdapter2(int layoutResId, @Nullable List<TransformListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The chained setText calls return the same helper, so all five views are filled in a single
     * expression.
     */
    @Override
    protected void convert(BaseViewHolder helper, TransformListBean.RecordsBean item) {
        // getStatus fills the consultation status view.
        helper.setText(R.id.tv_patientIllnessName, item.getPatientIllnessName())
        .setText(R.id.tv_consulationStatus, item.getStatus())
        .setText(R.id.tv_patientName, item.getPatientName())
        .setText(R.id.tv_patientSex, item.getPatientSex())
        .setText(R.id.tv_patientAge, item.getPatientAge() + "岁");
    }
}
