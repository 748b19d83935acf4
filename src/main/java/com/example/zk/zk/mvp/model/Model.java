/*
 * Declares every data request the presenters can make, each returning an RxJava Observable whose
 * result reaches a caller only through subscription. The calls cover consultation and transform
 * lists, details, messages and state changes; illness, organisation and doctor lookups; balance,
 * payment, withdrawal and account binding; and login, user info, version and feedback. All methods
 * except login, getAppVersion and validateAndCacheCardInfo take a token as their first argument.
 * Paged lists take current and size as strings.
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

import io.reactivex.Observable;

import java.util.List;

/**
 * Model接口类
 * 数据层，可在该类中处理数据请求，提供方法
 */
public interface Model {

    /**
     * The pending list takes only paging, while the apply and mine lists below add status and
     * keywords; all three return ConsultationListBean3.
     */
    Observable<BaseResult<ConsultationListBean3>> getConsultationPending(String token,String current,String size);

    Observable<BaseResult<ConsultationListBean3>> getConsultationListApply(String token,String current,String size,String status,String keywords);

    Observable<BaseResult<ConsultationListBean3>> getConsultationListMine(String token,String current,String size,String status,String keywords);

    /**
     * Unlike the other list calls, this one returns ConsultationListBean, not
     * ConsultationListBean3, and takes keywords, status, illnessId and the list type (a path
     * segment).
     */
    Observable<BaseResult<ConsultationListBean>> getConsultationList(String token,String keywords,String current,String size,String status,String illnessId,String type);

    Observable<BaseResult<HuiZhenDetailsBen>> getConsultationDetail(String token,String type,String consultationId);

    Observable<BaseResult<List<SearchDoctorBean>>> searchdoctor(String token,String type);

    Observable<BaseResult<MsgConsultationBean>> getMsgConsultation(String token,String consultationId,String current,String size);

    Observable<BaseResult<EmptyBean>> msgConsultationSave(String token,String sendUserId,String consultationId,String content);

    /**
     * Result types are not uniform: this transform cancel yields a String while the consultation
     * cancel further down yields EmptyBean, so a caller must read the payload type per method.
     */
    Observable<BaseResult<String>> getTreatmentTransformCancel(String token,String transformId,String cancelReason);

    Observable<BaseResult<TransformDetailBean>> getTransformDetail(String token,String transformId);

    Observable<BaseResult<MsgConsultationBean>> getMsgTransform(String token,String transformId,String current,String size);

    /**
     * The outbound audit sends status with an unpassMsg, whereas the inbound audit below sends
     * status with begin, end and description, the same three fields treatmentTransformAgree takes.
     */
    Observable<BaseResult<EmptyBean>> treatmentTransformAuditingOut(String token,String id,String status,String unpassMsg);

    /**
     * Unlike msgConsultationSave, no sender id is passed here; only the transform id and content
     * go with the token.
     */
    Observable<BaseResult<String>> msgTransformSave(String token,String transformId,String content);

    /**
     * Refusal exists twice: this one keys on id and patientId, while treatmentTransformUnaccept
     * keys on transformId and a refuseReason, so their arguments are not interchangeable even
     * though all are strings.
     */
    Observable<BaseResult<String>> unaccept(String token,String id,String patientId);

    Observable<BaseResult<EmptyBean>> treatmentTransformAccept(String token,String id,String patientId);

    Observable<BaseResult<String>> transformTransformed(String token,String transformId);

    Observable<BaseResult<EmptyBean>> treatmentTransformAuditingIn(String token,String id,String status,String transformBegin,String transformEnd,String transformDesc);

    Observable<BaseResult<List<OrgBean>>> getOrgList(String token,String type);

    Observable<BaseResult<List<DoctorBean>>> getDoctorList(String token,String orgId);

    /**
     * Carries an appointTime on acceptance; updateAppointTime takes the same argument shape.
     */
    Observable<BaseResult<EmptyBean>> consultationAccept(String token,String consultationId,String appointTime);

    Observable<BaseResult<String>> treatmentTransformAgree(String token,String transformId,String transformBegin,String transformEnd,String transformDesc);

    Observable<BaseResult<EmptyBean>> consultationPass(String token,String consultationId);

    Observable<BaseResult<String>> treatmentTransformUnaccept(String token,String transformId,String refuseReason);

    Observable<BaseResult<EmptyBean>> consultationUnpass(String token,String consultationId,String unpassReason);

    Observable<BaseResult<EmptyBean>> consultationUnaccept(String token,String consultationId,String unacceptReason);

    Observable<BaseResult<EmptyBean>> consultationConfirm(String token,String consultationId);

    Observable<BaseResult<List<IllnessAllBean>>> getIllnessAll(String token);

    Observable<BaseResult<List<ParentIllnessBean>>> getIllnessParentList(String token);

    /**
     * Needs a parentId, so a parent level, such as one from getIllnessParentList, must be known
     * first; illnessName is sent too, and both levels share ParentIllnessBean.
     */
    Observable<BaseResult<List<ParentIllnessBean>>> getIllnessChildList(String token,String parentId,String illnessName);

    /**
     * Age and illness id are boxed Integers here, so a null compiles and is passed on, while
     * reApply takes the same fields as Strings; for example an age of 35 is Integer 35 here but
     * "35" there.
     */
    Observable<BaseResult<String>> consultationSave(String token, String patientName, Integer patientAge, String patientSex, Integer patientIllnessId, String patientillnessDesc, String medicalRecordTime, String medicalRecordFiles, String checkResultFiles, String invitedUserIds, String timeAndPurpose);

    /**
     * Same arguments as consultationInit, but the result is EmptyBean instead of
     * ConsultationInitBean, so no init data comes back from this variant.
     */
    Observable<BaseResult<EmptyBean>> consultationInit2(String token, String consultationId);

    Observable<BaseResult<EmptyBean>> reApply(String token, String consultationId, String patientName, String patientAge, String patientSex, String patientIllnessId, String patientillnessDesc, String medicalRecordTime, String medicalRecordFiles,String checkResultFiles, String invitedUserIds, String timeAndPurpose);

    Observable<BaseResult<EmptyBean>> updateAppointTime(String token, String consultationId, String appointTime);

    Observable<BaseResult<EmptyBean>> consultationEvaluate(String token, String consultationId, String evaluate, String score, String evaluateUserId);

    Observable<BaseResult<ConsultationInitBean>> consultationInit(String token, String consultationId);

    Observable<BaseResult<EmptyBean>> cancel(String token, String consultationId,String cancelReason);

    Observable<BaseResult<EmptyBean>> consultationConclusion(String token, String consultationId,String conclusion);

    Observable<BaseResult<String>> logout(String token);

    Observable<BaseResult<MbalanceBean>> mbalance(String token);

    Observable<BaseResult<SettleBean>> settle(String token, String consultationId);

    /**
     * The Alipay QR, WeChat QR and Alipay SDK requests all return AliPayQrcode; only wxpaySdk
     * returns its own WxSdkPayBean. Each is keyed by consultationId, while the two query calls
     * take an outTradeNo instead.
     */
    Observable<BaseResult<AliPayQrcode>> alipayQrcode(String token, String consultationId);

    Observable<BaseResult<String>> wxpayQuery(String token, String outTradeNo);

    Observable<BaseResult<WxSdkPayBean>> wxpaySdk(String token, String consultationId);

    Observable<BaseResult<AliPayQrcode>> alipaySdk(String token, String consultationId);

    Observable<BaseResult<EmptyBean>> thirdPartyPayscore(String token, String consultationId);

    Observable<BaseResult<String>> alipayQuery(String token, String outTradeNo);

    /**
     * Age, illnessId and doctorId are Integers here but Strings in transformApply, and imgs comes
     * second here but last there; transformApply also adds transformId and birthYear, so argument
     * lists can't be copied between them.
     */
    Observable<BaseResult<String>> transformSave(String token, String imgs, String patientName, String eid, String sex, Integer age, String cellPhone, Integer illnessId, String transformDesc,Integer doctorId);
    /**
     * Age is sent alongside birthYear, so callers supply both rather than one being derived from
     * the other.
     */
    Observable<BaseResult<String>> transformApply(String token, String transformId, String patientName, String eid, String sex, String birthYear, String age, String cellPhone, String illnessId, String transformDesc, String doctorId, String imgs);

    /**
     * Overloaded by arity only: this five-argument form puts type second, while the seven-argument
     * form puts type last after status and illnessId. Since every parameter is a String, a swapped
     * argument still compiles and just sends the wrong value.
     */
    Observable<BaseResult<TransformListBean>> getTransformList(String token, String type,String keywords,String current,String size);

    Observable<BaseResult<TransformListBean>> getTransformList(String token, String keywords, String current, String size, String status, String illnessId, String type);

    Observable<BaseResult<HomeData>> homeData(String token);

    Observable<BaseResult<WithdrawCashBean>> getWithdrawCashList(String token, String current,String size);

    Observable<BaseResult<AliPayQrcode>> wxpayQrcode(String token, String consultationId);

    Observable<BaseResult<List<IllnessListAllBean>>> illnessListAll(String token);

    Observable<BaseResult<PatientBean>> patient(String token, String consultationId);

    Observable<BaseResult<EmptyBean>> updatePatient(String token, String patientId,String medicalRecordFiles);

    /**
     * One of the three calls without a token; it returns UserInfoBean, a different type from the
     * UserBean that userinfo returns.
     */
    Observable<BaseResult<UserInfoBean>> login(String phone, String password);

    /**
     * Withdrawal request: amount, bank name, opening bank, card number, SMS code and phone, all as
     * strings.
     */
    Observable<BaseResult<String>> mapply(String token, String extractCost, String bankName,
                                          String openingBank, String bankNumber, String verifyCode,String cellPhone);

    Observable<BaseResult<UserBean>> userinfo(String token);

    /**
     * Takes only the token, so no phone is chosen here, while mapply takes a verifyCode and a
     * cellPhone of its own.
     */
    Observable<BaseResult<EmptyBean>> sendVerifyCode(String token);

    Observable<BaseResult<MainBean>> msgALL(String token, String current, String size);

    Observable<BaseResult<AppVersionBean>> getAppVersion();

    Observable<BaseResult<String>> bindingAccount(String token, String name, String account, String bankName);

    /**
     * The only call whose result is not wrapped in BaseResult; the Boolean cardBinCheck flag may be
     * null.
     */
    Observable<ValidateAndCacheCardInfoBean> validateAndCacheCardInfo(String cardNo,Boolean cardBinCheck);

    Observable<BaseResult<EmptyBean>> feedback(String token, String content);

}
