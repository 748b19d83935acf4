/*
 * Lets the user pick an illness from a two-level category list or by typing a search, then returns
 * the choice as a "parent-child" name plus an id through setResult and closes. Parent rows arrive
 * in loadBigIllnessClass; tapping one requests its children, which arrive in
 * loadSmallIllnessClass; typing filters localList and the cached parent rows through searchList.
 * Every view is drawn from the single list illnessLists, which the click handler indexes by
 * position. selectAdapter records which view is showing, so back and the return arrow step to the
 * previous level.
 */
package com.example.zk.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zk.zk.R;
import com.example.zk.zk.adapter.SearchIllnessAdapter;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.bean.ParentIllnessBean;
import com.example.zk.zk.bean.SearchIllnessEntity;
import com.example.zk.zk.mvp.contract.SearchIllnessContract;
import com.example.zk.zk.mvp.presenter.SearchIllnessPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class SearchIllnessActivity extends BaseActivity<SearchIllnessPresenterImpl,SearchIllnessContract.View> implements SearchIllnessContract.View{
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.lin_return)
    LinearLayout linReturn;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.rc_illness_class)
    RecyclerView rcIllnessClass;
    @BindView(R.id.et_search)
    EditText etSearch;

    SearchIllnessAdapter mAdapter;
    /**
     * Stays null until getLocalIllnessSuccess runs, and searchList returns nothing while it is
     * null.
     */
    List<SearchIllnessEntity> localList;
    /**
     * The one list the adapter shows. Each view clears and refills this same instance so that
     * positions in the click handler match the visible rows.
     */
    List<SearchIllnessEntity> illnessLists=new ArrayList<>();
    // 1 parent list, 2 child list, 3 item chosen, 4 search results, 5 child list opened from search results
    int selectAdapter=1;

    /**
     * Child rows carry no parent name, so the name of the last tapped parent row is kept here to
     * build the "parent-child" label.
     */
    private String parentName;
    /**
     * A separate copy of the parent rows. It survives illnessLists being cleared for child rows or
     * search results, and searchList searches it.
     */
    List<SearchIllnessEntity> parentList=new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_selectillness_class;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected SearchIllnessPresenterImpl initPresenter() {
        return new SearchIllnessPresenterImpl();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barRightImg.setVisibility(View.GONE);
        barTitle.setText("选择病种");
        barLeftTv.setVisibility(View.VISIBLE);

        // The adapter is built on illnessLists, and every later update passes that same list back
        // through setNewData.
        mAdapter=new SearchIllnessAdapter(illnessLists);
        rcIllnessClass.setLayoutManager(new LinearLayoutManager(mActivity));
        rcIllnessClass.setAdapter(mAdapter);
        // Shown whenever illnessLists is empty, for example when a search matches nothing.
        mAdapter.setEmptyView(R.layout.layout_recyclerview_empty_view,(ViewGroup)rcIllnessClass.getParent());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 rows are built by loadBigIllnessClass and type 2 by
                // loadSmallIllnessClass. Search results may also hold localList rows whose type is
                // set elsewhere, and any type other than 1–3 does nothing.
                switch (illnessLists.get(position).getItemType()) {
                    case 1:
                        parentName=illnessLists.get(position).getParentName();
                        // When a parent is opened from search results, state 5 makes back return
                        // to those results rather than to the parent list. Both branches request
                        // the same children.
                        if(selectAdapter==4){
                            selectAdapter=5;
                            presenter.getSmallIllnessClass(illnessLists.get(position).getParentName(),illnessLists.get(position).getParentId()+"");
                        }else{
                            selectAdapter=2;
                            presenter.getSmallIllnessClass(illnessLists.get(position).getParentName(),illnessLists.get(position).getParentId()+"");
                        }
                        break;
                    case 2:
                        selectAdapter=3;
                        // parentName comes from the last parent row tapped; e.g. "A" and child
                        // "B" give "A-B".
                        setResult(RESULT_OK,new Intent().putExtra("illnessName",parentName+"-"+illnessLists.get(position).getName())
                        .putExtra("illnessId",illnessLists.get(position).getId()+""));
                        finish();
                        break;
                    // Type 3 rows carry their own parent name, so the label does not depend on the
                    // parentName field.
                    case 3:
                        setResult(RESULT_OK,new Intent().putExtra("illnessName",illnessLists.get(position).getParentName()+"-"+illnessLists.get(position).getName())
                                .putExtra("illnessId",illnessLists.get(position).getId()+""));
                        finish();
                        break;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and always switches to state 4, even when the field
                // becomes empty. An empty string matches every row through contains(""), so that
                // case lists all local rows followed by all parents.
                illnessLists.clear();
                illnessLists.addAll(searchList(editable.toString(),localList,parentList));
                mAdapter.setNewData(illnessLists);
                selectAdapter=4;
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both lists are requested up front. Until localList is set, typing shows an empty result.
        presenter.getBigIllnessClass();
        presenter.getLocalIllness();
    }

    @OnClick({R.id.lin_return, R.id.bar_arrow_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_return:
            case R.id.bar_arrow_img:
                // Same steps as onBackPressed: state 1 closes, state 5 rebuilds the results for
                // the current search text, and states 2–4 reload the parent list and return to
                // state 1.
                if (selectAdapter==1) {
                    finish();
                }else if(selectAdapter==5){
                    illnessLists.clear();
                    illnessLists.addAll(searchList(etSearch.getText().toString(),localList,parentList));
                    mAdapter.setNewData(illnessLists);
                    selectAdapter=4;
                }else{
                    presenter.getBigIllnessClass();
                    selectAdapter = 1;
                }
                break;
        }
    }


    @Override
    public void loadBigIllnessClass(List<ParentIllnessBean> bigIllnessClassList) {
        illnessLists.clear();
        SearchIllnessEntity bean;
        // Ids become strings through +"", and each row is typed 1 so the click handler opens its
        // children.
        for (int i = 0; i < bigIllnessClassList.size(); i++) {
            bean=new SearchIllnessEntity();
            bean.setParentId(bigIllnessClassList.get(i).getId()+"");
            bean.setParentName(bigIllnessClassList.get(i).getName());
            bean.setItemType(1);
            illnessLists.add(bean);
        }
        // Copies the elements rather than sharing illnessLists, because that list is cleared on
        // the next view change.
        parentList.clear();
        parentList.addAll(illnessLists);
        mAdapter.setNewData(illnessLists);
    }

    @Override
    public void loadSmallIllnessClass(List<ParentIllnessBean> smallIllnessClassList) {
        // Child rows get only an id and a name, typed 2, so choosing one relies on parentName.
        illnessLists.clear();
        SearchIllnessEntity bean;
        for (int i = 0; i < smallIllnessClassList.size(); i++) {
            bean=new SearchIllnessEntity();
            bean.setId(smallIllnessClassList.get(i).getId());
            bean.setName(smallIllnessClassList.get(i).getName());
            bean.setItemType(2);
            illnessLists.add(bean);
        }
        mAdapter.setNewData(illnessLists);
    }

    @Override
    public void getLocalIllnessSuccess(List<SearchIllnessEntity> illnessList) {
        // Keeps the given reference as is; searchList can match from this point on.
        localList=illnessList;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back closes the screen only in state 1; otherwise it
        // steps back a level.
        if (selectAdapter==1){
            finish();
        }else if(selectAdapter==5){
            illnessLists.clear();
            illnessLists.addAll(searchList(etSearch.getText().toString(),localList,parentList));
            mAdapter.setNewData(illnessLists);
            selectAdapter=4;
        }else{
            presenter.getBigIllnessClass();
            selectAdapter = 1;
        }
    }


    /**
     * Case-sensitive substring match: children first, then parents. E.g. name "ab" with children
     * "xab", "cd" and parent "abz" gives [xab, abz]. The parentList parameter shadows the field,
     * and both callers pass the field.
     */
    List<SearchIllnessEntity> searchList(String name,List<SearchIllnessEntity> childList,List<SearchIllnessEntity> parentList){
        List<SearchIllnessEntity> searchlists=new ArrayList<>();
        if(localList!=null){
            for (int i = 0; i < childList.size(); i++) {
                if(childList.get(i).getName().contains(name))searchlists.add(childList.get(i));
            }
            for (int j = 0; j < parentList.size(); j++) {
                if(parentList.get(j).getParentName().contains(name))searchlists.add(parentList.get(j));
            }
        }
        return searchlists;
    }

}
