/*
 * Implements the Model interface as a thin layer over the HTTP service. Each method gets
 * HttpService from HttpClient.getInstance(0), or from HttpClient2 for card validation, passes its
 * arguments to the matching endpoint, and returns that Observable with
 * subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()) added. The class has
 * no fields and keeps nothing between calls, and each call invokes create again. Most endpoints
 * take the session token first and wrap their payload in BaseResult. A few methods turn string ids
 * and ages into numbers, or pack list filters into a map, before calling the endpoint.
 */
package com.example.zk.zk.mvp.model;

import com.example.zk.zk.bean.AliPayQrcode;
import com.example.zk.zk.bean.AppVersionBean;
import com.example.zk.zk.bean.BaseResult;
import com.example.zk.zk.bean.ConsultationInitBean;
import com.example.zk.zk.bean.ConsultationListBean;
import com.example.zk.zk.bean.ConsultationListBean3;
import com.example.zk.zk.bean.DoctorBean;
import com.example.zk.zk.bean.EmptyBean;
import com.example.zk.zk.bean.HomeData;
import com.example.zk.zk.bean.HuiZhenDetailsBen;
import com.example.zk.zk.bean.IllnessAllBean;
import com.example.zk.zk.bean.IllnessListAllBean;
import com.example.zk.zk.bean.MainBean;
import com.example.zk.zk.bean.MbalanceBean;
import com.example.zk.zk.bean.MsgConsultationBean;
import com.example.zk.zk.bean.OrgBean;
import com.example.zk.zk.bean.ParentIllnessBean;
import com.example.zk.zk.bean.PatientBean;
import com.example.zk.zk.bean.SearchDoctorBean;
import com.example.zk.zk.bean.SettleBean;
import com.example.zk.zk.bean.TransformDetailBean;
import com.example.zk.zk.bean.TransformListBean;
import com.example.zk.zk.bean.UserBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.bean.ValidateAndCacheCardInfoBean;
import com.example.zk.zk.bean.WithdrawCashBean;
import com.example.zk.zk.bean.WxSdkPayBean;
import com.example.zk.zk.http.HttpClient;
import com.example.zk.zk.http.HttpClient2;
import com.example.zk.zk.http.HttpService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, so an instance carries no per-call state. Apart from the few argument
 * conversions, the only behaviour added on top of HttpService is the thread switching on each
 * returned Observable.
 */
public class ModelImpl implements Model {

    /**
     * Forwards both credentials to HttpService.login and yields a UserInfoBean. The service method
     * receives password first and phone second, so a change to either signature must keep this
     * argument order in step.
     */
    @Override
    public Observable<BaseResult<UserInfoBean>> login(String phone, String password) {
        // subscribeOn(Schedulers.io()) moves the request work off the subscribing thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onComplete on the
        // Android main thread, so subscribers can touch views directly. Without observeOn,
        // callbacks would arrive on an IO thread. Every method below repeats this pair.
        return HttpClient.getInstance(0).create(HttpService.class)
                .login(password, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the token, and the BaseResult<String> payload reaches the subscriber unchanged.
     */
    @Override
    public Observable<BaseResult<String>> logout(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the HomeData payload for the token. No result is stored here, so a caller that needs
     * the data later must keep it.
     */
    @Override
    public Observable<BaseResult<HomeData>> homeData(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getHomeData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes only the token. Both this method and getIllnessChildList emit lists of the same
     * element type, ParentIllnessBean.
     */
    @Override
    public Observable<BaseResult<List<ParentIllnessBean>>> getIllnessParentList(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getIllnessParentList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * parentId and illnessName are forwarded as given. A null illnessName is handed straight to
     * HttpService, and how it is encoded is decided there.
     */
    @Override
    public Observable<BaseResult<List<ParentIllnessBean>>> getIllnessChildList(String token, String parentId,String illnessName) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getIllnessChildList(token, parentId,illnessName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns List<IllnessAllBean>. This is a different bean from the IllnessListAllBean that
     * illnessListAll returns, although both calls take only the token.
     */
    @Override
    public Observable<BaseResult<List<IllnessAllBean>>> getIllnessAll(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getIllnessAll(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is forwarded as a plain string filter, and no value check happens in this method.
     */
    @Override
    public Observable<BaseResult<List<OrgBean>>> getOrgList(String token, String type) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getOrgList(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * orgId is passed as a string, whereas transformSave sends its doctorId as an Integer.
     */
    @Override
    public Observable<BaseResult<List<DoctorBean>>> getDoctorList(String token, String orgId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getDoctorList(token, orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * patientAge and patientIllnessId are boxed Integers, so no parsing happens here, unlike
     * reApply, and a null is handed to HttpService as is. The file fields and invitedUserIds are
     * single strings, so any list of them must be encoded into one string by the caller first.
     */
    @Override
    public Observable<BaseResult<String>> consultationSave(String token,
                                                           String patientName,
                                                           Integer patientAge,
                                                           String patientSex,
                                                           Integer patientIllnessId,
                                                           String patientillnessDesc,
                                                           String medicalRecordTime,
                                                           String medicalRecordFiles,
                                                           String checkResultFiles,
                                                           String invitedUserIds,
                                                           String timeAndPurpose) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationSave(token,
                        patientName,
                        patientAge,
                        patientSex,
                        patientIllnessId,
                        patientillnessDesc,
                        medicalRecordTime,
                        medicalRecordFiles,
                        checkResultFiles,
                        invitedUserIds,
                        timeAndPurpose)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<HuiZhenDetailsBen>> getConsultationDetail(String token, String type,String id) {
        // Loads one consultation's details, looked up by id, as a HuiZhenDetailsBen.
        return HttpClient.getInstance(0).create(HttpService.class)
                .getConsultationDetail(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging values current and size stay strings from end to end. Nothing here checks that they
     * are numeric, so a value such as "abc" reaches the server unchanged.
     */
    @Override
    public Observable<BaseResult<MsgConsultationBean>> getMsgConsultation(String token,
                                                                          String consultationId,
                                                                          String current,
                                                                          String size) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getMsgConsultation(token, consultationId,current,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same string paging as getMsgConsultation. The whole page arrives as one
     * WithdrawCashBean rather than as a list.
     */
    @Override
    public Observable<BaseResult<WithdrawCashBean>> getWithdrawCashList(String token,String current,String size) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getWithdrawCashList(token,current,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up a transform record by id and yields a TransformDetailBean. The messages for that
     * record are fetched separately through getMsgTransform.
     */
    @Override
    public Observable<BaseResult<TransformDetailBean>> getTransformDetail(String token, String id) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getTransformDetail(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the same MsgConsultationBean type as getMsgConsultation, so consultation messages and
     * transform messages can be handled by the same code.
     */
    @Override
    public Observable<BaseResult<MsgConsultationBean>> getMsgTransform(String token,
                                                                       String id,
                                                                       String current,
                                                                       String size) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getMsgTransform(token, id,current,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * age, illnessId and doctorId arrive as Integers and pass through unparsed. transformApply
     * takes the same kind of fields as strings and parses them itself.
     */
    @Override
    public Observable<BaseResult<String>> transformSave(String token,
                                                        String imgs,
                                                        String patientName,
                                                        String eid,
                                                        String sex,
                                                        Integer age,
                                                        String cellPhone,
                                                        Integer illnessId,
                                                        String transformDesc,
                                                        Integer doctorId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .transformSave(token,imgs,patientName,eid,sex,age,cellPhone,illnessId,transformDesc,doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Accepting sends appointTime together with the consultation id. The format of that time
     * string is not checked here.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> consultationAccept(String token, String consultationId,String appointTime) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationAccept(token,consultationId,appointTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A refusal carries unacceptReason. An empty or null reason is forwarded without any check.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> consultationUnaccept(String token, String id,String unacceptReason) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationUnaccept(token,id,unacceptReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * consultationPass and consultationUnpass take the same consultation id. Only the refusal
     * carries a reason string. Both emit EmptyBean, so only the BaseResult wrapper carries
     * information back.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> consultationPass(String token, String consultationId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationPass(token,consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<EmptyBean>> consultationUnpass(String token, String consultationId,String unpassReason) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationUnpass(token,consultationId,unpassReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The conclusion text is forwarded verbatim, without trimming or length checks.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> consultationConclusion(String token, String consultationId,String conclusion) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationConclusion(token,consultationId,conclusion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<EmptyBean>> consultationConfirm(String token, String consultationId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationConfirm(token,consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * score is a string, not a number. A value like "5" is sent as text, and any range check is
     * left to the server.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> consultationEvaluate(String token, String id, String content,String score,String evaluateUserId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationEvaluate(token,id,content,score,evaluateUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * status selects the audit outcome. transformBegin, transformEnd and transformDesc go along
     * with it, while treatmentTransformAuditingOut sends unpassMsg in their place.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> treatmentTransformAuditingIn(String token,
                                                                          String id,
                                                                          String status,
                                                                          String transformBegin,
                                                                          String transformEnd,
                                                                          String transformDesc) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .treatmentTransformAuditingIn(token,id,status,transformBegin,transformEnd,transformDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<EmptyBean>> treatmentTransformAuditingOut(String token,
                                                                           String id,
                                                                           String status,
                                                                           String unpassMsg) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .treatmentTransformAuditingOut(token,id,status,unpassMsg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments as consultationInit2 but calls a different HttpService method. This
     * one yields a ConsultationInitBean, while consultationInit2 yields only an EmptyBean.
     */
    @Override
    public Observable<BaseResult<ConsultationInitBean>> consultationInit(String token, String id) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationInit(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<EmptyBean>> consultationInit2(String token, String id) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .consultationInit2(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads one patient record by id as a PatientBean.
     */
    @Override
    public Observable<BaseResult<PatientBean>> patient(String token, String id) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .patient(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Filters the caller's own consultations by status and keywords, with paging by current and
     * size.
     */
    @Override
    public Observable<BaseResult<ConsultationListBean3>> getConsultationListMine(String token,
                                                                                 String current,
                                                                                 String size,
                                                                                 String status,
                                                                                 String keywords) {
        // status and keywords are forwarded even when null or empty. Any filtering happens on the
        // server, not in this method.
        return HttpClient.getInstance(0).create(HttpService.class)
                .getConsultationListMine(token,current,size,status,keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments and result type as getConsultationListMine, but is routed to
     * HttpService.getConsultationListMineApply, whose name differs from this method's own.
     */
    @Override
    public Observable<BaseResult<ConsultationListBean3>> getConsultationListApply(String token,
                                                                                  String current,
                                                                                  String size,
                                                                                  String status,
                                                                                  String keywords) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getConsultationListMineApply(token,current,size,status,keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike consultationSave, age and illness id arrive as strings and are converted here.
     * Integer.parseInt runs while the Observable chain is being built, so "42" becomes 42. A null,
     * "" or "42.5" throws NumberFormatException straight out of reApply instead of reaching the
     * subscriber's onError. Callers must therefore validate the value or catch the exception.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> reApply(String token,
                                                     String id,
                                                     String patientName,
                                                     String patientAge,
                                                     String patientSex,
                                                     String patientIllnessId,
                                                     String patientillnessDesc,
                                                     String medicalRecordTime,
                                                     String medicalRecordFiles,
                                                     String checkResultFiles,
                                                     String invitedUserIds,
                                                     String timeAndPurpose) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .reApply(token,id,
                        patientName,
                        Integer.parseInt(patientAge),
                        patientSex,
                        Integer.parseInt(patientIllnessId),
                        patientillnessDesc,
                        medicalRecordTime,
                        medicalRecordFiles,
                        checkResultFiles,
                        invitedUserIds,
                        timeAndPurpose)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes the appointment time for a consultation id. The time string is passed through as the
     * caller formats it.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> updateAppointTime(String token, String id,String appointTime) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .updateAppointTime(token,id,appointTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both QR code methods emit AliPayQrcode, the WeChat one included, so a single bean type
     * carries either QR payload.
     */
    @Override
    public Observable<BaseResult<AliPayQrcode>> alipayQrcode(String token, String id) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .alipayQrcode(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<AliPayQrcode>> wxpayQrcode(String token, String id) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .wxpayQrcode(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The consultation id is forwarded with the token. The result uses the same AliPayQrcode bean
     * as the QR code calls.
     */
    @Override
    public Observable<BaseResult<AliPayQrcode>> alipaySdk(String token, String consultationId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .alipaySdk(token,consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The consultation id is forwarded with the token, and the result comes back as a WxSdkPayBean.
     */
    @Override
    public Observable<BaseResult<WxSdkPayBean>> wxpaySdk(String token, String consultationId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .wxpaySdk(token,consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries a payment by its outTradeNo, passed through unchanged.
     */
    @Override
    public Observable<BaseResult<String>> alipayQuery(String token, String outTradeNo) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .alipayQuery(token,outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries a payment by its outTradeNo, passed through unchanged.
     */
    @Override
    public Observable<BaseResult<String>> wxpayQuery(String token, String outTradeNo) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .wxpayQuery(token,outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes nothing but the token. mapply is the method in this class that has a verifyCode
     * parameter.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> sendVerifyCode(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .sendVerifyCode(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards the consultation id and yields an EmptyBean, so only BaseResult's own fields tell
     * the outcome.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> thirdPartyPayscore(String token, String consultationId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .thirdPartyPayscore(token,consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The public name msgALL maps to HttpService.msgAll. The paging strings pass through, and the
     * page comes back as a MainBean.
     */
    @Override
    public Observable<BaseResult<MainBean>> msgALL(String token, String current, String size) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .msgAll(token,current,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The cancel reason is forwarded unchecked, together with the consultation id.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> cancel(String token, String id,String cancelReason) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .cancel(token,id,cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests settlement data for one consultation id, returned as a SettleBean.
     */
    @Override
    public Observable<BaseResult<SettleBean>> settle(String token, String consultationId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .settle(token,consultationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the Mine and Apply list calls, this one takes no status or keyword filters, only
     * paging.
     */
    @Override
    public Observable<BaseResult<ConsultationListBean3>> getConsultationPending(String token, String current, String size) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getConsultationPending(token,current,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * transformId is converted with Long.parseLong before the service call, so "1024" is sent as
     * 1024L. A null, empty or non-numeric id throws NumberFormatException synchronously from this
     * method rather than through onError. The same holds for every transform method below that
     * parses its id.
     */
    @Override
    public Observable<BaseResult<String>> getTreatmentTransformCancel(String token,
                                                                      String transformId,
                                                                      String cancelReason) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getTreatmentTransformCancel(token, Long.parseLong(transformId),cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parses transformId to a long in the same way as getTransformCancel. refuseReason passes
     * through as text.
     */
    @Override
    public Observable<BaseResult<String>> treatmentTransformUnaccept(String token,
                                                                     String transformId,
                                                                     String refuseReason) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .treatmentTransformUnaccept(token,Long.parseLong(transformId),refuseReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the id is parsed. transformBegin and transformEnd stay strings, so their date format is
     * whatever the caller supplies.
     */
    @Override
    public Observable<BaseResult<String>> treatmentTransformAgree(String token,
                                                                  String transformId,
                                                                  String transformBegin,
                                                                  String transformEnd,
                                                                  String transformDesc) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .treatmentTransformAgree(token,
                        Long.parseLong(transformId),
                        transformBegin,
                        transformEnd,
                        transformDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends nothing but the parsed transform id with the token.
     */
    @Override
    public Observable<BaseResult<String>> transformTransformed(String token, String transformId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .transformTransformed(token,Long.parseLong(transformId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both id and patientId go through Long.parseLong, so either one being non-numeric throws
     * before the request starts. treatmentTransformAccept, by contrast, sends its ids as strings.
     */
    @Override
    public Observable<BaseResult<String>> unaccept(String token, String id,String patientId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .unaccept(token,Long.parseLong(id),Long.parseLong(patientId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Java evaluates the arguments left to right, so the parses run in the order transformId,
     * birthYear, age, illnessId, doctorId. The first bad value throws NumberFormatException before
     * the HttpService method is invoked. A value outside int range, such as "3000000000" for
     * doctorId, also throws, because Integer.parseInt accepts only -2147483648 to 2147483647.
     */
    @Override
    public Observable<BaseResult<String>> transformApply(String token,String transformId,String patientName,String eid,
                                                         String sex,String birthYear,String age,String cellPhone,
                                                         String illnessId,String transformDesc,String doctorId,
                                                         String imgs) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .transformApply(token,Long.parseLong(transformId),patientName,eid,sex,
                        Integer.parseInt(birthYear),
                        Integer.parseInt(age),cellPhone,Integer.parseInt(illnessId),
                        transformDesc,Integer.parseInt(doctorId),imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the account balance for the token as an MbalanceBean.
     */
    @Override
    public Observable<BaseResult<MbalanceBean>> mbalance(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .mbalance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * extractCost stays a string, so an amount such as "100.00" is sent exactly as the caller
     * wrote it. The bank fields and verifyCode are forwarded verbatim.
     */
    @Override
    public Observable<BaseResult<String>> mapply(String token,
                                                 String extractCost,
                                                 String bankName,
                                                 String openingBank,
                                                 String bankNumber,
                                                 String verifyCode,
                                                 String cellPhone) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .mapply(token,extractCost,bankName,openingBank,bankNumber,verifyCode,cellPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * name, account and bankName pass through as strings, with no format check in this method.
     */
    @Override
    public Observable<BaseResult<String>> bindingAccount(String token,
                                                         String name,
                                                         String account,
                                                         String bankName) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .bindingAccount(token,name,account,bankName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only call that goes through HttpClient2. Like getAppVersion, it sends no token.
     * Its bean is not wrapped in BaseResult, so callers read the response object directly rather
     * than through the wrapper.
     */
    @Override
    public Observable<ValidateAndCacheCardInfoBean> validateAndCacheCardInfo(String cardNo,
                                                                                       Boolean cardBinCheck) {
        return HttpClient2.getInstance(0).create(HttpService.class)
                .validateAndCacheCardInfo(cardNo, cardBinCheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<EmptyBean>> msgConsultationSave(String token,
                                                                 String sendUserId,
                                                                 String consultationId,
                                                                 String content) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .msgConsultationSave(token,consultationId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * transformId stays a string here, unlike the transform calls that parse it with
     * Long.parseLong. A non-numeric id therefore reaches the server instead of throwing locally.
     */
    @Override
    public Observable<BaseResult<String>> msgTransformSave(String token, String transformId, String content) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .msgTransformSave(token,transformId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only HttpClient call without a token, so it does not depend on a login having
     * happened first.
     */
    @Override
    public Observable<BaseResult<AppVersionBean>> getAppVersion() {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * medicalRecordFiles is a single string, so several files have to be combined into one value
     * by the caller.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> updatePatient(String token,
                                                           String patientId,
                                                           String medicalRecordFiles) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .updatePatient(token,patientId,medicalRecordFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes only the token and returns List<IllnessListAllBean>.
     */
    @Override
    public Observable<BaseResult<List<IllnessListAllBean>>> illnessListAll(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .illnessListAll(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields a UserBean. This is a different type from the UserInfoBean that login returns.
     */
    @Override
    public Observable<BaseResult<UserBean>> userinfo(String token) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .userinfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is forwarded as a string filter for the doctor search.
     */
    @Override
    public Observable<BaseResult<List<SearchDoctorBean>>> searchdoctor(String token , String type) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .searchdoctor(token,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ConsultationListBean>> getConsultationList(String token,
                                                                            String name,
                                                                            String current,
                                                                            String size,
                                                                            String status,
                                                                            String illnessId,String type) {
        // The filters travel in a HashMap instead of as separate parameters. The name argument is
        // stored under the key "keywords", so a search for "fever" ends up in the map as keywords
        // → "fever". HashMap accepts null values, so an unset filter is stored with a null value,
        // and how that is treated depends on how HttpService consumes the map.
        Map<String,String> map = new HashMap<>();
        map.put("keywords",name);
        map.put("current",current);
        map.put("size",size);
        map.put("status",status);
        map.put("illnessId",illnessId);
        // type is passed beside the map rather than inside it, so it is never dropped together
        // with empty filters.
        return HttpClient.getInstance(0).create(HttpService.class)
                .getConsultationList(token,type,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This five-argument overload sends keywords and the paging values as separate parameters and
     * has no status or illnessId filter. The seven-argument overload below packs its filters into
     * a map instead.
     */
    @Override
    public Observable<BaseResult<TransformListBean>> getTransformList(String token,
                                                                      String type, String keywords,
                                                                      String current, String size) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .getTransformList(token,type,keywords,current,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<TransformListBean>> getTransformList(String token, String keywords, String current,
                                                                      String size, String status, String illnessId, String type) {
        // Builds the same five keys as getConsultationList, with keywords, current, size, status
        // and illnessId mapped one to one from the parameters. Null values are kept in the map as
        // they are.
        Map<String,String> map = new HashMap<>();
        map.put("keywords",keywords);
        map.put("current",current);
        map.put("size",size);
        map.put("status",status);
        map.put("illnessId",illnessId);
        return HttpClient.getInstance(0).create(HttpService.class)
                .getTransformList(token,type,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id and patientId are sent as strings, whereas unaccept converts its two ids with
     * Long.parseLong before sending.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> treatmentTransformAccept(String token,
                                                                      String id,
                                                                      String patientId) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .treatmentTransformAccept(token,id,patientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the feedback content text unchanged with the token, and yields an EmptyBean.
     */
    @Override
    public Observable<BaseResult<EmptyBean>> feedback(String token, String content) {
        return HttpClient.getInstance(0).create(HttpService.class)
                .feedback(token,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
