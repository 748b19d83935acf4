/*
 * Shows MainBean.RecordsBean records. Each row gets the patient's name, sex, age and illness, the
 * latest message line, and three time labels from one timestamp. setItemData fills a row from
 * dataList and styles the first row apart from the rest by changing its icon and the bottom margin
 * of linLeft. The stored context is used only to turn dp values into pixels for those margins.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.MainBean;
import com.example.zk.zk.utils.DateFormatUtil;
import com.example.zk.zk.utils.DateUtil;
import com.example.zk.zk.utils.DpAndPxUtils;

import java.util.List;

public class MainAdapter extends BaseAdapter {

    /**
     * Holds the activity given to the constructor; setItemData passes it to DpAndPxUtils.dp2px.
     */
    Context context;
    public MainAdapter(Activity activity, List dataList) {
        super(activity, dataList);
        this.context = activity;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_main;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object obj) {
        ViewHolder holder = (ViewHolder) obj;
        // The holder cast requires getViewHolder to keep returning this ViewHolder type.
        MainBean.RecordsBean data = (MainBean.RecordsBean) dataList.get(position);
        holder.tvName.setText(data.getPatientName());
        holder.tvSex.setText(data.getPatientSex());
        // An age of 40 shows as "40岁".
        holder.tvAge.setText(data.getPatientAge() + "岁");
        holder.tvIlnness.setText(data.getPatientIllnessName());
        // A null sender name gives "系统提醒：" plus the content; otherwise sender "A", org "B" and
        // content "hi" give "A-B:hi".
        holder.tvContent.setText(data.getSendUserName() == null ? "系统提醒：" + data.getContent() : data.getSendUserName() + "-" + data.getOrgName() + ":" + data.getContent());
        holder.tvTime.setText(DateFormatUtil.getIntervalTime(data.getTimeStamp() + ""));
        // The same timestamp feeds three labels: the interval text above, the "HH:mm" hour and the
        // "MM-dd" day.
        holder.tvHour.setText(DateUtil.getDateToString(data.getTimeStamp(), "HH:mm") );
        holder.tvMounth.setText(DateUtil.getDateToString(data.getTimeStamp(), "MM-dd") );
        // Only the first row gets the "one" icon and a bottom margin from dp2px of 15; every other
        // row uses 10. Both branches set the icon and the margin because a reused holder keeps
        // whatever its previous row set.
        if (position == 0) {
            holder.ivIcon.setImageResource(R.mipmap.icon_main_list_left_one);
            // The cast works only while linLeft's parent in the row layout is a LinearLayout,
            // since the parent decides the layout params type.
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) holder.linLeft.getLayoutParams();
            layoutparams.setMargins(DpAndPxUtils.dp2px(context,0), DpAndPxUtils.dp2px(context,0), DpAndPxUtils.dp2px(context,0), DpAndPxUtils.dp2px(context,15));
            // Setting the changed params again makes the view apply the new margins.
            holder.linLeft.setLayoutParams(layoutparams);
        }else {
            holder.ivIcon.setImageResource(R.mipmap.icon_main_list_left_other);
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) holder.linLeft.getLayoutParams();
            layoutparams.setMargins(DpAndPxUtils.dp2px(context,0), DpAndPxUtils.dp2px(context,0), DpAndPxUtils.dp2px(context,0), DpAndPxUtils.dp2px(context,10));
            holder.linLeft.setLayoutParams(layoutparams);
        }

    }

    /**
     * Non-static, so each instance holds a reference to its MainAdapter.
     * Holds the ten views of one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_mounth)
        TextView tvMounth;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_ilnness)
        TextView tvIlnness;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.lin_left)
        LinearLayout linLeft;

        /**
         * ButterKnife.bind fills the ten fields through MainAdapter$ViewHolder_ViewBinding, so
         * each field must be set before setItemData reads it.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
