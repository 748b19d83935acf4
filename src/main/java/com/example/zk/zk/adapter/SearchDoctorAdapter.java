/*
 * Builds a mixed search-result list for doctors, where each SearchDoctorEntity's item type picks
 * one of three layouts registered in the constructor. convert switches on that type: type 1 shows
 * a doctor row, type 2 an organisation heading, and type 3 an organisation name followed by a
 * doctor. The type set through setType only changes what the doctor row shows in its count field.
 */
package com.example.zk.zk.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zk.zk.R;
import com.example.zk.zk.bean.SearchDoctorEntity;

import java.util.List;

public class SearchDoctorAdapter extends BaseMultiItemQuickAdapter<SearchDoctorEntity, BaseViewHolder> {


    /**
     * Read only in convert; it stays null until setType is called, and then the non-cost branch is
     * used.
     */
    private String type;

    public SearchDoctorAdapter (List<SearchDoctorEntity> data) {
        super(data);
        // The integers registered here are the values convert switches on, so the two must be
        // changed together.
        addItemType(1, R.layout.adapter_item_doctor_class);
        addItemType(2, R.layout.adapter_item_illness_big_class);
        addItemType(3, R.layout.adapter_item_search_doctor);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDoctorEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_doctor_name, item.getDoctorName())
                        .setText(R.id.tv_doctor, item.getPositionalName());
                if ("consultation".equals(type)) {
                    // The cost string is parsed and then truncated by the int cast, so "128.9"
                    // shows as 128 after the currency sign; a non-numeric cost throws
                    // NumberFormatException and a null cost throws NullPointerException.
                    helper.setText(R.id.tv_num, "￥" + ((int)Double.parseDouble(item.getCost())));
                } else {
                    // For any other type value, the count of past consultations is shown between
                    // two pieces of fixed text.
                    helper.setText(R.id.tv_num, "接诊" + item.getConsultedCount() + "次");
                }
                break;
            //归属机构
            case 2:
                helper.setText(R.id.tv_big_class, item.getOrgName());
                break;
            case 3:
                helper.setText(R.id.tv_hospital_name, item.getOrgName())
                        .setText(R.id.tv_doctor_name, "-" + item.getDoctorName());
                break;
            default:
                break;
        }
    }
}
