/*
 * Shows MsgConsultationBean.RecordsBean messages through BaseAdapter. getViewHolder returns a
 * ViewHolder whose four text views ButterKnife binds, and setItemData copies one record's sender
 * line, creation time, content and a timestamp-based interval into them.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.utils.DateFormatUtil;

import java.util.List;

public class HuiZhenDetailsAdapter extends BaseAdapter {
    public HuiZhenDetailsAdapter(Activity activity, List dataList) {
        super(activity, dataList);
    }
    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_huizhen_details;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }
    @Override
    public void setItemData(final int position, final Object obj) {
        // The cast requires getViewHolder to keep returning this class's ViewHolder.
        ViewHolder holder = (ViewHolder) obj;
        final MsgConsultationBean.RecordsBean data = (MsgConsultationBean.RecordsBean) dataList.get(position);
        // A null sender name shows "系统提醒"; otherwise the sender and org are joined with a dash,
        // e.g. sender "A" and org "B" give "A-B".
        holder.tvName.setText(data.getSendUserName() == null ? "系统提醒":data.getSendUserName() + "-" + data.getOrgName());
        holder.tvData.setText(data.getCreateTime());
        holder.tvText.setText(data.getContent());
        // String concatenation turns the timestamp into text before it goes to getIntervalTime.
        holder.tvTime.setText(DateFormatUtil.getIntervalTime(data.getTimeStamp()+""));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_text)
        TextView tvText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
