/*
 * Loads organisation lists and the doctors of a chosen organisation for the select-doctor view.
 * The request flow is the same as the org and doctor lookups in SearchDoctorPresenter. Each call
 * shows the dialog, sends the request with Config.Token, hands non-null data to the view
 * unchanged, and shows a long toast on error.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.SelectDoctorContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.List;

public class SelectDoctorPresenterImpl extends BasePresenterImpl<SelectDoctorContract.View>implements  SelectDoctorContract.Presenter {
    private Model model = new ModelImpl();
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
        // The org id is part of the tag; null or empty data causes no view callback.
        model.getDoctorList(Config.Token,orgId).subscribe(new MyObserver2<BaseResult<List<DoctorBean>>>("mobile/docotorList/"+orgId,getMvpView()) {
            @Override
            protected void next(BaseResult<List<DoctorBean>> baseResult) {
                if(baseResult==null||baseResult.getData()==null){

                }else {
                    // Only null is filtered out, so an empty list still reaches loadDoctorClass.
                    getMvpView().loadDoctorClass(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");

            }
        });
    }
}
