/*
 * Presenter for a consultation detail screen. By consultation id and the shared Config.Token, it
 * loads the consultation's details and a page of its messages, sends a new message, and approves
 * the consultation. Every method shows the view's dialog and subscribes a MyObserver2 tagged with
 * the endpoint path. The two loads forward data only when both the wrapper and its data are
 * non-null, while send and approve ignore the empty response body and just notify the view. Any
 * failure is shown as a long toast of the exception message.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.bean.HuiZhenDetailsBen;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.HuiZhenInfoContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class HuiZhenDetailsPersenterImpl extends BasePresenterImpl<HuiZhenInfoContract.View> implements HuiZhenInfoContract.Presenter {
    Model model;

    {
        model = new ModelImpl();
    }

    @Override
    public void getDetailed(String type ,String consultationId) {
        getMvpView().showDialog(false);
        // type is forwarded unchanged together with the id, and the detail response reaches
        // LoadDetailed.
        model.getConsultationDetail(Config.Token,type,consultationId).subscribe(new MyObserver2<BaseResult<HuiZhenDetailsBen>>("/mobile/consultation/detail/", getMvpView()) {


            @Override
            protected void next(BaseResult<HuiZhenDetailsBen> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().LoadDetailed(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getMsgConsultation(String consultationId, String current) {
        getMvpView().showDialog(false);
        // Messages are paged with a fixed size of "10"; current selects the page.
        model.getMsgConsultation(Config.Token, consultationId, current,"10").subscribe(new MyObserver2<BaseResult<MsgConsultationBean>>("/mobile/msg/consultation", getMvpView()) {
            @Override
            protected void next(BaseResult<MsgConsultationBean> baseResult) {
                if(baseResult != null && baseResult.getData() != null){
                    getMvpView().loadMsgConsultation(baseResult.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void msgConsultationSave(String sendUserId, String consultationId,String content) {
        getMvpView().showDialog(false);
        model.msgConsultationSave(Config.Token, sendUserId, consultationId,content).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/mobile/msg/consultation/save", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> emptyBeanBaseResult) {
                // The EmptyBean body carries nothing, so this signal is all the view learns about
                // the sent message.
                getMvpView().sendMsgSuccess();
            }
            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void consultationPass(String consultationId) {
        getMvpView().showDialog(false);
        // After approval the view's loadData is called with no data, which leaves the view to
        // reload what it shows.
        model.consultationPass(Config.Token,consultationId).subscribe(new MyObserver2<BaseResult<EmptyBean>>("/consultation/pass/", getMvpView()) {
            @Override
            protected void next(BaseResult<EmptyBean> baseResult) {
                getMvpView().loadData();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }
}
