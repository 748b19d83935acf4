/*
 * Shows a list of balance records as rows of title, time and amount. Each element is a
 * WithdrawCashBean.RecordsBean, and setItemData uses the record's type to choose the title text,
 * its colour and the sign in front of the amount.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.WithdrawCashBean;

import java.util.List;

public class CostDetailedAdapter extends BaseAdapter {
    /**
     * The activity from the constructor, used for colour lookups when rows are bound.
     */
    Context context;
    public CostDetailedAdapter(Activity activity, List dataList) {
        super(activity, dataList);
        this.context = activity;
    }

    @Override
    public int getItemLayoutResId() {
        // Row layout that must hold tv_title, tv_time and tv_cost for ViewHolder.
        return R.layout.adapter_item_cost_detailed;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(int position, Object viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Every element must be a RecordsBean, or the cast throws.
        WithdrawCashBean.RecordsBean cashBean = (WithdrawCashBean.RecordsBean) dataList.get(position);
        holder.tvTime.setText(cashBean.getCreateTime());

        // Only type 1 gets a "+" sign and the accent colour; the sign is prepended to the raw
        // count.
        if(cashBean.getType() == 1){
            holder.tvCost.setText("+"+cashBean.getCashCount());
            holder.tvTitle.setText(cashBean.getOrgName());
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.c_35bbc7));
        }else if(cashBean.getType() == 2){
            // Type 2 uses a fixed title instead of the org name. Example: a count of 50 shows
            // "-50".
            holder.tvTitle.setText("提现");
            holder.tvCost.setText("-"+cashBean.getCashCount());
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            // Any other type, including 0 or an unknown code, shows the org name with a minus sign
            // in black.
            holder.tvTitle.setText(cashBean.getOrgName());
            holder.tvCost.setText("-"+cashBean.getCashCount());
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Inner holder for the three text views, filled by ButterKnife from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cost)
        TextView tvCost;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
