/*
 * Shows DoctorBean rows with a single-choice marker. BaseAdapter gets the row layout from
 * getItemLayoutResId and a holder from getViewHolder, and setItemData fills one row from dataList.
 * The type given at construction decides what the third label shows, and selectedPosition decides
 * which row shows the selected icon.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.R;
import com.example.zk.zk.bean.DoctorBean;

import java.util.List;

public class DoctorClassAdapter extends BaseAdapter {
    /**
     * Only the exact value "consultation" switches the third label to the cost; any other value,
     * null included, shows the consultation count.
     */
    private String type;

    /**
     * 选中的Position
     */
    int selectedPosition = -1;

    /**
     * Only stores the index, so rows already on screen keep their icon until setItemData runs for
     * them again; the starting value -1 matches no position.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public DoctorClassAdapter(Activity activity, List dataList, String type) {
        super(activity, dataList);
        this.type = type;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.adapter_item_doctor_class;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object obj) {
        // setItemData casts the holder to this class's ViewHolder, so getViewHolder must keep
        // returning that type.
        ViewHolder holder = (ViewHolder) obj;
        DoctorBean data = (DoctorBean) dataList.get(position);
        holder.tvDoctorName.setText(data.getDocotorName());
        holder.tvDoctor.setText(data.getPositionalName());
        // For example, a cost of 30 shows "￥30", while a count of 5 shows "接诊5次".
        if ("consultation".equals(type)){
            holder.tvNum.setText("￥"+data.getCost());
        }else {
            holder.tvNum.setText("接诊" + data.getConsultedCount() + "次");
        }

        // Both branches set the icon because a reused holder may still show the marker left from
        // the row it held before.
        if (selectedPosition == position) {
            holder.ivIllnessSelect.setImageResource(R.mipmap.icon_illness_selected);
        } else {
            holder.ivIllnessSelect.setImageResource(R.mipmap.icon_illness_select);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_illness_select)
        ImageView ivIllnessSelect;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
