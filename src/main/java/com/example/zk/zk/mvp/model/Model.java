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
     * Every request takes a JSON argument first; most also pass an authorization token, and paging
     * endpoints take pageCode as a string rather than a number.
     */
    Observable<BaseResult<ConsultationListBean3>> getConsultationPending(String json,String authorization,String pageCode);

    Observable<BaseResult<ConsultationListBean3>> getConsultationListApply(String json,String authorization,String pageCode,String pageSize,String keyword);

    Observable<BaseResult<ConsultationListBean3>> getConsultationListMine(String json,String authorization,String pageCode,String pageSize,String keyword);

    /**
     * Unlike the other list calls, this one returns ConsultationListBean, not
     * ConsultationListBean3, and takes extra key and types filters.
     */
    Observable<BaseResult<ConsultationListBean>> getConsultationList(String json,String authorization,String pageCode,String pageSize,String keyword,String key,String types);

    Observable<BaseResult<HuiZhenDetailsBen>> getConsultationDetail(String json,String authorization,String consultationId);

    Observable<BaseResult<List<SearchDoctorBean>>> searchdoctor(String json,String keyword);

    Observable<BaseResult<MsgConsultationBean>> getMsgConsultation(String json,String authorization,String consultationId,String msgId);

    Observable<BaseResult<EmptyBean>> msgConsultationSave(String json,String authorization,String consultationId,String content);

    /**
     * Consultation-style ids are passed to the transform endpoints too; the parameter name is
     * shared, not the meaning of the id.
     */
    Observable<BaseResult<String>> getTreatmentTransformCancel(String json,String authorization,String consultationId);

    Observable<BaseResult<TransformDetailBean>> getTransformDetail(String json,String transId);

    Observable<BaseResult<MsgConsultationBean>> getMsgTransform(String json,String authorization,String consultationId,String msgId);

    /**
     * The extra doctorId names the receiving doctor when a transfer is sent out for review.
     */
    Observable<BaseResult<EmptyBean>> treatmentTransformAuditingOut(String json,String authorization,String consultationId,String doctorId);

    Observable<BaseResult<String>> msgTransformSave(String json,String authorization,String consultationId);

    Observable<BaseResult<String>> unaccept(String json,String authorization,String consultationId);

    Observable<BaseResult<EmptyBean>> treatmentTransformAccept(String json,String authorization,String consultationId);

    /**
     * No authorization argument here, so this call relies on whatever the JSON argument carries.
     */
    Observable<BaseResult<String>> transformTransformed(String json,String consultationId);

    /**
     * Inbound review needs the full target: organisation, hospital and doctor ids, in that order.
     */
    Observable<BaseResult<EmptyBean>> treatmentTransformAuditingIn(String json,String authorization,String consultationId,String org_id,String hos_id,String doct_id);

    Observable<BaseResult<List<OrgBean>>> getOrgList(String json,String authorization);

    Observable<BaseResult<List<DoctorBean>>> getDoctorList(String json,String authorization);

    Observable<BaseResult<EmptyBean>> consultationAccept(String json,String authorization,String consultationId);

    /**
     * Agreeing to a transfer picks a department and doctor; the argument order is department
     * before doctor.
     */
    Observable<BaseResult<String>> treatmentTransformAgree(String json,String authorization,String consultationId,String hos_dept_id,String doct_id);

    Observable<BaseResult<EmptyBean>> consultationPass(String json,String consultationId);

    Observable<BaseResult<String>> treatmentTransformUnaccept(String json,String authorization,String consultationId);

    Observable<BaseResult<EmptyBean>> consultationUnpass(String json,String authorization,String consultationId);

    Observable<BaseResult<EmptyBean>> consultationUnaccept(String json,String authorization,String consultationId);

    Observable<BaseResult<EmptyBean>> consultationConfirm(String json,String consultationId);

    Observable<BaseResult<List<IllnessAllBean>>> getIllnessAll(String json);

    Observable<BaseResult<List<ParentIllnessBean>>> getIllnessParentList(String json);

    Observable<BaseResult<List<ParentIllnessBean>>> getIllnessChildList(String json,String authorization,String partentId);

    /**
     * Ids here are mixed types: consultationId and targetHosDeptId are Integer, the hospital and
     * doctor ids are String, so a null Integer is possible where a String call would pass an empty
     * value.
     */
    Observable<BaseResult<String>> consultationSave(String json, String authorization, Integer consultationId, String targetHosId, Integer targetHosDeptId, String targetDoctId, String name, String sex, String birthday, String phone, String illness);

    Observable<BaseResult<EmptyBean>> consultationInit2(String json, String consultationId);

    /**
     * Resubmission repeats the patient fields and adds meditationList and consultationType; every
     * value travels as a String.
     */
    Observable<BaseResult<EmptyBean>> reApply(String json, String authorization, String consultationId, String name, String sex, String birthday, String phone, String illness, String meditationList,String consultationType, String targetHosId, String targetDoctId);

    Observable<BaseResult<EmptyBean>> updateAppointTime(String json, String authorization, String appointTime);

    Observable<BaseResult<EmptyBean>> consultationEvaluate(String json, String authorization, String id, String score, String content);

    Observable<BaseResult<ConsultationInitBean>> consultationInit(String json, String authorization);

    Observable<BaseResult<EmptyBean>> cancel(String json, String authorization,String id);

    Observable<BaseResult<EmptyBean>> consultationConclusion(String json, String authorization,String id);

    Observable<BaseResult<String>> logout(String json);

    Observable<BaseResult<MbalanceBean>> mbalance(String json);

    Observable<BaseResult<SettleBean>> settle(String json, String authorization);

    Observable<BaseResult<AliPayQrcode>> alipayQrcode(String json, String authorization);

    Observable<BaseResult<String>> wxpayQuery(String json, String orderId);

    Observable<BaseResult<WxSdkPayBean>> wxpaySdk(String json, String authorization);

    Observable<BaseResult<AliPayQrcode>> alipaySdk(String json, String authorization);

    Observable<BaseResult<EmptyBean>> thirdPartyPayscore(String json, String authorization);

    Observable<BaseResult<String>> alipayQuery(String json, String orderTradeNo);

    /**
     * Integer status, createSrvId and isEmergency can be null, unlike the String fields around
     * them.
     */
    Observable<BaseResult<String>> transformSave(String json, String authorization, String id, String patientId, String createHosId, Integer createSrvId, String createHosDeptId, Integer status, String createDoctId,Integer isEmergency);
    /**
     * Age is sent alongside birthday, so callers supply both rather than one being derived from
     * the other.
     */
    Observable<BaseResult<String>> transformApply(String json, String authorization, String name, String gender, String birthday, String phone, String transHosId, String transHosDeptId, String transDoctId, String illness, String meditationList, String age);

    Observable<BaseResult<TransformListBean>> getTransformList(String json, String authorization,String pageCode,String pageSize,String key);

    Observable<BaseResult<TransformListBean>> getTransformList(String token, String keywords, String current, String size, String status, String illnessId, String type);

    Observable<BaseResult<HomeData>> homeData(String json);

    Observable<BaseResult<WithdrawCashBean>> getWithdrawCashList(String json, String authorization,String pageCode);

    Observable<BaseResult<AliPayQrcode>> wxpayQrcode(String json, String authorization);

    Observable<BaseResult<List<IllnessListAllBean>>> illnessListAll(String json);

    /**
     * Patient calls take an appid first instead of the JSON argument; updatePatient moves the JSON
     * to the last position.
     */
    Observable<BaseResult<PatientBean>> patient(String appid, String patientId);

    Observable<BaseResult<EmptyBean>> updatePatient(String appid, String patientId,String json);

    /**
     * Login passes a code with the JSON argument and returns UserInfoBean.
     */
    Observable<BaseResult<UserInfoBean>> login(String json, String code);

    /**
     * Registration sends the token second, followed by the applicant's fields, all as strings
     * including age.
     */
    Observable<BaseResult<String>> mapply(String json, String token, String name,
                                          String gender, String age, String mobile,String email);

    Observable<BaseResult<UserBean>> userinfo(String json);

    /**
     * Takes only a phone number, with no JSON or token argument.
     */
    Observable<BaseResult<EmptyBean>> sendVerifyCode(String phone);

    /**
     * Argument order here is appid, token, then JSON, which differs from the JSON-first calls.
     */
    Observable<BaseResult<MainBean>> msgALL(String appid, String token, String json);

    /**
     * Takes no arguments at all.
     */
    Observable<BaseResult<AppVersionBean>> getAppVersion();

    Observable<BaseResult<String>> bindingAccount(String token, String name, String account, String bankName);

    /**
     * The only call whose result is not wrapped in BaseResult; the Boolean cache flag may be null.
     */
    Observable<ValidateAndCacheCardInfoBean> validateAndCacheCardInfo(String idcard,Boolean cache);

    Observable<BaseResult<EmptyBean>> feedback(String token, String content);

}
