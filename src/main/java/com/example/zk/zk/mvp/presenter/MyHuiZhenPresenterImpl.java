/*
 * Fetches a filtered, paged consultation list and the full illness list for the view, and shows
 * the dialog before each request. Both calls send the token from Config and deliver data only when
 * the response and its data are non-null. Failures show the exception message as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ConsultationListBean;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.MyHuiZhenContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

import java.util.List;

public class MyHuiZhenPresenterImpl extends BasePresenterImpl<MyHuiZhenContract.View> implements MyHuiZhenContract.Presenter {
    Model model = new ModelImpl();

    @Override
    public void getData(String keywords, String current, String size, String status, String illnessId,String type) {
        getMvpView().showDialog(false);
        // type is both sent to the model and appended to the path label handed to MyObserver2,
        // followed by a question mark, so each list type gets its own label.
        model.getConsultationList(Config.Token,keywords,current,size,status,illnessId,type).subscribe(new MyObserver2<BaseResult<ConsultationListBean>>("/mobile/consultation/list/"+type+"?",getMvpView()) {
            @Override
            protected void next(BaseResult<ConsultationListBean> baseResult) {
                if (baseResult!=null&&baseResult.getData()!=null){
                    getMvpView().loadData(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getIllnessAll() {
        getMvpView().showDialog(false);
        // The illness list comes back as a list and is handed whole to loadIllnessAll.
        model.getIllnessAll(Config.Token).subscribe(new MyObserver2<BaseResult<List<IllnessAllBean>>>("/mobile/illness/all",getMvpView()) {
            @Override
            protected void next(BaseResult<List<IllnessAllBean>> baseResult) {
                if (baseResult!=null&&baseResult.getData()!=null){
                    getMvpView().loadIllnessAll(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
