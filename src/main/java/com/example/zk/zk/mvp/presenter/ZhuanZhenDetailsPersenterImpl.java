/*
 * Drives the detail screen of one treatment transform. It loads the details, pages through the
 * message thread, sends a message, and changes the transform's state by marking it transformed,
 * accepting, unaccepting or auditing it out. Every request carries the global Config.Token and
 * first calls showDialog(false) on the view. The four state-changing calls share one success path:
 * they ignore the reply and call loadData on the view. The two loads pass data on only when the
 * result and its data are non-null, and every failure only shows its message as a long toast.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.Config;
import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.bean.TransformDetailBean;
import com.example.zk.zk.http.MyObserver2;
import com.example.zk.zk.mvp.contract.ZhuanZhenInfoContract;
import com.example.zk.zk.mvp.model.Model;
import com.example.zk.zk.mvp.model.ModelImpl;
import com.example.zk.zk.utils.ToastUtils;

public class ZhuanZhenDetailsPersenterImpl extends BasePresenterImpl<ZhuanZhenInfoContract.View> implements ZhuanZhenInfoContract.Presenter {
    Model model = new ModelImpl();

    @Override
    public void getDetailed(String type, String id) {
        getMvpView().showDialog(false);
        model.getTransformDetail(Config.Token, id).subscribe(new MyObserver2<BaseResult<TransformDetailBean>>("/mobile/transform/detail/", getMvpView()) {
            @Override
            protected void next(BaseResult<TransformDetailBean> t) {
                // A null result or null data means no LoadDetailed call; the view is never handed
                // null details.
                if (t != null && t.getData() != null) {
                    getMvpView().LoadDetailed(t.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void transformed(String id) {
        getMvpView().showDialog(false);
        model.transformTransformed(Config.Token, id).subscribe(new MyObserver2<BaseResult<String>>("/mobile/transform/transformed", getMvpView()) {
            @Override
            protected void next(BaseResult<String> t) {
                // The reply string is not read; any reply that reaches next triggers loadData.
                getMvpView().loadData();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void getMsgConsultation(String id, String pageNum) {
        getMvpView().showDialog(false);
        model.getMsgTransform(Config.Token, id, pageNum, "10").subscribe(new MyObserver2<BaseResult<MsgConsultationBean>>("/mobile/msg/transform", getMvpView()) {
            @Override
            protected void next(BaseResult<MsgConsultationBean> t) {
                // Same guard as the detail load: with no result or no data, loadMsgConsultation is
                // not called.
                if (t != null && t.getData() != null) {
                    getMvpView().loadMsgConsultation(t.getData());
                }
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void sendMsg(String sendUserId, String transformId, String content) {
        getMvpView().showDialog(false);
        // sendUserId is not sent; the message is tied only to the transform id and the token.
        model.msgTransformSave(Config.Token, transformId, content).subscribe(new MyObserver2<BaseResult<String>>("/mobile/msg/transform/save", getMvpView()) {
            @Override
            protected void next(BaseResult<String> t) {
                // The reply string is not read; the view only learns that the save succeeded, not
                // what was stored.
                getMvpView().sendMsgSuccess();
            }

            @Override
            protected void onError(Exception e) {
                ToastUtils.showToastLong(e.getMessage()+"");
            }
        });
    }

    @Override
    public void accept(String id, String patientId) {
        getMvpView().showDialog(false);
        model.treatmentTransformAccept(Config.Token, id, patientId)
                .subscribe(new MyObserver2<BaseResult<EmptyBean>>("/treatmentTransform/accept", getMvpView()) {
                    @Override
                    protected void next(BaseResult<EmptyBean> t) {
                        getMvpView().loadData();
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

    @Override
    public void unaccept(String id, String patientId) {
        getMvpView().showDialog(false);
        model.unaccept(Config.Token, id, patientId)
                .subscribe(new MyObserver2<BaseResult<String>>("/treatmentTransform/unaccept", getMvpView()) {
                    @Override
                    protected void next(BaseResult<String> t) {
                        getMvpView().loadData();
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }

    @Override
    public void treatmentTransformAuditingOut(String id, String status) {
        getMvpView().showDialog(false);
        // The model's fourth argument is passed as an empty string from here, so only id and
        // status change from call to call.
        model.treatmentTransformAuditingOut(Config.Token, id, status, "")
                .subscribe(new MyObserver2<BaseResult<EmptyBean>>("/treatmentTransform/auditingOut/", getMvpView()) {
                    @Override
                    protected void next(BaseResult<EmptyBean> t) {
                        getMvpView().loadData();
                    }

                    @Override
                    protected void onError(Exception e) {
                        ToastUtils.showToastLong(e.getMessage()+"");
                    }
                });
    }


}
