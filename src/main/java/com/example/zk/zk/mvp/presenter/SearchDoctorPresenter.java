/*
 * Loads organisation lists, the doctors of one organisation, and doctor search results for the
 * search-doctor view. The org and doctor list requests call showDialog(false) first and pass the
 * received beans to the view unchanged. The search request converts each SearchDoctorBean into a
 * SearchDoctorEntity before handing the list over. Errors from each of these requests become a
 * long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.bean.SearchDoctorBean;
import com.example.zk.zk.bean.SearchDoctorEntity;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.SearchDoctorContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorPresenter extends BasePresenterImpl<SearchDoctorContract.View>implements SearchDoctorContract.Presenter {
    private Model model = new ModelImpl();

    @Override
    public void getLocalIllness() {

    }

    @Override
    public void getHospitalClass(String type) {
        getMvpView().showDialog(false);
        model.getOrgList(Config.Token,type).subscribe(new MyObserver2<BaseResult<List<OrgBean>>>("/mobile/org/list",getMvpView()) {
            @Override
            protected void next(BaseResult<List<OrgBean>> baseResult) {
                // The type string goes to getOrgList unchanged; a null result or null data means
                // no loadHospitalClass call.
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    getMvpView().loadHospitalClass(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });

    }

    @Override
    public void getDoctorClass(String orgId) {
        getMvpView().showDialog(false);
        // The org id is appended to the tag string, so each id gives a different tag.
        model.getDoctorList(Config.Token,orgId).subscribe(new MyObserver2<BaseResult<List<DoctorBean>>>("mobile/docotorList/"+orgId,getMvpView()) {
            @Override
            protected void next(BaseResult<List<DoctorBean>> baseResult) {
                // A null result or null data skips loadDoctorClass, so the view gets no call for
                // that org id.
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    getMvpView().loadDoctorClass(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");

            }
        });
    }

    @Override
    public void getAllDoctor(String type) {
        // Searches with the given type string and, unlike the two list requests above, calls no
        // showDialog first.
        model.searchdoctor(Config.Token,type).subscribe(new MyObserver2<BaseResult<List<SearchDoctorBean>>>("/mobile/search/doctor",getMvpView()) {
            @Override
            protected void next(BaseResult<List<SearchDoctorBean>> baseResult) {
                // A null or empty list returns early, so getLocalDoctorSuccess is never called
                // with an empty list.
                if(baseResult.getData()==null||baseResult.getData().size()<=0){
                    return;
                }
                // Entities are added in response order, one per bean, so index i of the list
                // matches index i of the response.
                List<SearchDoctorEntity>list = new ArrayList<>();
                for(int i=0;i<baseResult.getData().size();i++){
                    SearchDoctorBean  searchDoctorBean = baseResult.getData().get(i);
                    SearchDoctorEntity searchDoctorEntity  = new SearchDoctorEntity(1);
                    // Id, cost and the two counts are stored as strings by appending "", so an id
                    // of 42 becomes "42"; the name, head image and org name are copied as they
                    // are.
                    searchDoctorEntity.setDoctorId(searchDoctorBean.getId()+"");
                    searchDoctorEntity.setDoctorName(searchDoctorBean.getDoctorName());
                    searchDoctorEntity.setDoctorHeadImg(searchDoctorBean.getHeadImg());
                    searchDoctorEntity.setOrgName(searchDoctorBean.getOrgName());
                    searchDoctorEntity.setCost(searchDoctorBean.getCost()+"");
                    searchDoctorEntity.setConsultedCount(searchDoctorBean.getConsultedCount()+"");
                    searchDoctorEntity.setActualConsultationCount(searchDoctorBean.getActualConsultationCount()+"");
                    list.add(searchDoctorEntity);

                }


                getMvpView().getLocalDoctorSuccess(list);

            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");

            }
        });
    }
}
