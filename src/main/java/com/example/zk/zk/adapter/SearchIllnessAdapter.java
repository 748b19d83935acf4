/*
 * Builds a mixed search-result list for departments, where each SearchIllnessEntity's item type
 * picks one of three layouts registered in the constructor. convert switches on that type to show
 * a top-level heading, a second-level name, or a parent name next to a child name.
 */
package com.example.zk.zk.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zk.zk.R;
import com.example.zk.zk.bean.SearchIllnessEntity;

import java.util.List;

public class SearchIllnessAdapter extends BaseMultiItemQuickAdapter<SearchIllnessEntity, BaseViewHolder> {

    public SearchIllnessAdapter (List<SearchIllnessEntity> data) {
        super(data);
        // These integers must match the item types the entities report, or convert falls through
        // to default and leaves the row unfilled.
        addItemType(1, R.layout.adapter_item_illness_big_class);
        addItemType(2, R.layout.adapter_item_illness_small_class);
        addItemType(3, R.layout.layout_search_child_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchIllnessEntity item) {
        // The type comes from the holder, so it always matches the layout inflated for this row.
        switch (helper.getItemViewType()) {
            //一级科室
            case 1:
                helper.setText(R.id.tv_big_class, item.getParentName());
                break;
            //二级科室
            case 2:
                helper.setText(R.id.tv_small_class, item.getName());
                break;
            //父级科室加名字
            case 3:
                helper.setText(R.id.tv_parent_name, item.getParentName())
                .setText(R.id.tv_child_name, item.getName());
                break;
            default:
                break;
        }
    }
}
