/*
 * Loads illness categories for the search-illness view: the parent list, the children of one
 * parent, and a flat list of all illnesses used as local search data. The two category requests
 * call showDialog(false) first and pass the beans through unchanged. The full-list request
 * converts each item into a SearchIllnessEntity. In every method a null result or null data
 * produces no view call, and errors become a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.IllnessListAllBean;
import com.example.zk.zk.bean.ParentIllnessBean;
import com.example.zk.zk.bean.SearchIllnessEntity;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.SearchIllnessContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchIllnessPresenterImpl extends  BasePresenterImpl<SearchIllnessContract.View>implements SearchIllnessContract.Presenter  {
    Model model = new ModelImpl();
    @Override
    public void getBigIllnessClass() {
        getMvpView().showDialog(false);
        // This request takes only the token; the parent list has no filter argument.
        model.getIllnessParentList(Config.Token).subscribe(new MyObserver2<BaseResult<List<ParentIllnessBean>>>("/mobile/illness/parentList",getMvpView()) {
            @Override
            protected void next(BaseResult<List<ParentIllnessBean>> baseResult) {
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    getMvpView().loadBigIllnessClass(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getSmallIllnessClass(String bigClassName, String parentId) {
        getMvpView().showDialog(false);
        // The model receives parentId before bigClassName, the reverse of this method's parameter
        // order.
        model.getIllnessChildList(Config.Token,parentId,bigClassName).subscribe(new MyObserver2<BaseResult<List<ParentIllnessBean>>>("/mobile/illness/childList?",getMvpView()) {
            @Override
            protected void next(BaseResult<List<ParentIllnessBean>> baseResult) {
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    getMvpView().loadSmallIllnessClass(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getLocalIllness() {
        // The full list (every child with its parent's name) becomes the search hits, item type 3.
        model.illnessListAll(Config.Token).subscribe(new MyObserver2<BaseResult<List<IllnessListAllBean>>>("/mobile/illness/list/all",getMvpView()) {
            @Override
            protected void next(BaseResult<List<IllnessListAllBean>> baseResult) {
                if(baseResult!=null&&baseResult.getData()!=null){
                    // An empty data list still reaches the view as an empty list, unlike the
                    // doctor search, which returns early.
                    List<SearchIllnessEntity> list=new ArrayList<>();
                    for (IllnessListAllBean illness : baseResult.getData()) {
                        SearchIllnessEntity bean=new SearchIllnessEntity();
                        // Only the id, name and parent name are copied into each entity.
                        bean.setId(illness.getId());
                        bean.setName(illness.getName());
                        bean.setParentName(illness.getParentName());
                        bean.setItemType(3);
                        list.add(bean);
                    }
                    getMvpView().getLocalIllnessSuccess(list);
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
