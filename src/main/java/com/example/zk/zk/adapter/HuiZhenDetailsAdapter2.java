/*
 * Shows MsgConsultationBean.RecordsBean messages through BaseQuickAdapter, using the layout id
 * passed to the constructor. convert gets each record with its holder and fills tv_data, tv_name,
 * tv_text and tv_time by id, so that layout must contain those four ids.
 */
package com.example.zk.zk.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zk.zk.R;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.utils.DateFormatUtil;

import java.util.List;

public class HuiZhenDetailsAdapter2 extends BaseQuickAdapter<MsgConsultationBean.RecordsBean, BaseViewHolder> {
    public HuiZhenDetailsAdapter2(int layoutResId, @Nullable List<MsgConsultationBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgConsultationBean.RecordsBean data) {
        // setText returns the holder, which lets the four calls chain; a null sender name shows
        // "系统提醒", otherwise "sender-org".
        helper.setText(R.id.tv_data, data.getCreateTime())
                .setText(R.id.tv_name, data.getSendUserName() == null ? "系统提醒" : data.getSendUserName() + "-" + data.getOrgName())
                .setText(R.id.tv_text, data.getContent())
                .setText(R.id.tv_time, DateFormatUtil.getIntervalTime(data.getTimeStamp() + ""));
    }

}
