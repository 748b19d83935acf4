/*
 * Declares the app's REST endpoints as a Retrofit interface, so each method becomes one HTTP
 * request built from its annotations. Most calls return an RxJava Observable of BaseResult<T>,
 * with the payload type chosen per endpoint, so callers subscribe and unwrap the envelope.
 * Authenticated calls pass the session token as the "alliance-token" header. Login, getAppVersion,
 * validateAndCacheCardInfo and the two Call-returning upload methods send no token. upload posts
 * to an absolute URL and returns a raw Call<ResponseBody>, and validateAndCacheCardInfo returns
 * its bean without the BaseResult wrapper.
 */
package com.example.zk.zk.http;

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
import com.example.zk.zk.bean.UploadFileBean;
import com.example.zk.zk.bean.UserBean;
import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.bean.ValidateAndCacheCardInfoBean;
import com.example.zk.zk.bean.WithdrawCashBean;
import com.example.zk.zk.bean.WxSdkPayBean;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpService {

    /**
     * 用户登陆
     */
    @FormUrlEncoded
    @POST("/mobile/login")
    Observable<BaseResult<UserInfoBean>> login(@Field("password") String password, @Field("username") String username);

    /**
     * 会诊列表
     */
    @GET("/mobile/consultation/list/{type}?")
    Observable<BaseResult<ConsultationListBean>> getConsultationList(@Header("alliance-token") String alliance_token, @Path("type") String type, @QueryMap Map<String, String> map);

    /**
     * 获取用户信息
     */
    @POST("/mobile/userinfo")
    Observable<BaseResult<UserBean>> userinfo(
            @Header("alliance-token") String alliance_token
    );

    /**
     * 获取组织列表
     */
    @GET("/mobile/org/list")
    Observable<BaseResult<List<OrgBean>>> getOrgList(
            @Header("alliance-token") String alliance_token,
            @Query("type") String type
    );


    /**
     * 获取疾病列表
     */
    @GET("/mobile/illness/all")
    Observable<BaseResult<List<IllnessAllBean>>> getIllnessAll(@Header("alliance-token") String alliance_token);

    /**
     * 上传文件
     */
    @FormUrlEncoded
    @POST("/mobile/upload/file")
    Observable<BaseResult<UploadFileBean>> uploadFile(@Header("alliance-token") String alliance_token, @Field("file") String file, @Field("patientname") String patientname);

    /**
     * 上传文件（完整地址）
     */
    @Multipart
    @POST("https://www.upload-host.example/mobile/upload/file")
    Call<ResponseBody> upload(@Part("file") RequestBody name, @Part MultipartBody.Part file);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/mobile/upload/file")
    Call<Result> uploadMemberIcon(@Part MultipartBody.Part file);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/mobile/upload/file")
    Observable<BaseResult<UploadFileBean>> uploadMemberIcon(@Header("alliance-token") String alliance_token, @Part List<MultipartBody.Part> files);

    /**
     * 提交邀请专家
     */
    @FormUrlEncoded
    @POST("/mobile/consultation/save")
    Observable<BaseResult<String>> consultationSave(
            @Header("alliance-token") String alliance_token,
            @Field("patientName") String patientname,
            @Field("patientAge") Integer patientage,
            @Field("patientSex") String patientsex,
            @Field("patientIllnessId") Integer patientillnessid,
            @Field("patientillnessDesc") String patientillnessdesc,
            @Field("medicalRecordTime") String medicalrecordtime,
            @Field("medicalRecordFiles") String medicalrecordfiles,
            @Field("checkResultFiles") String checkresultfiles,
            @Field("invitedUserIds") String inviteduserids,
            @Field("timeAndPurpose") String timeandpurpose
    );

    /**
     * 会诊详情
     */
    @GET("/mobile/consultation/detail/{consultationId}")
    Observable<BaseResult<HuiZhenDetailsBen>> getConsultationDetail(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId
    );

    /**
     * 同意接诊
     */
    @FormUrlEncoded
    @POST("/consultation/accept/{consultationId}?")
    Observable<BaseResult<EmptyBean>> consultationAccept(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId,
            @Field("appointTime") String appointTime
    );

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("/withdrawCashHistory/mapply")
    Observable<BaseResult<String>> mapply(@Header("alliance-token") String token,
                                          @Field("extractCost") String extractCost,
                                          @Field("bankName") String bankName,
                                          @Field("openingBank") String openingBank,
                                          @Field("bankNumber") String bankNumber,
                                          @Field("verifyCode") String verifyCode,
                                          @Field("cellPhone") String cellPhone);

    /**
     * 发送短信验证码
     */
    @POST("/withdrawCashHistory/send/verifycode")
    Observable<BaseResult<EmptyBean>> sendVerifyCode(@Header("alliance-token") String token);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("/mobile/withdrawCash/list")
    Observable<BaseResult<WithdrawCashBean>> getWithdrawCashList(@Header("alliance-token") String token,
                                                                 @Field("current") String current,
                                                                 @Field("size") String size);


    /**
     * 查询余额
     */
    @POST("/withdrawCashHistory/mbalance")
    Observable<BaseResult<MbalanceBean>> mbalance(@Header("alliance-token") String token);

    /**
     * 绑定账户
     */
    @FormUrlEncoded
    @POST("/withdrawCashHistory/binding/account")
    Observable<BaseResult<String>> bindingAccount(@Header("alliance-token") String token,
                                                  @Field("name") String name,
                                                  @Field("account") String account,
                                                  @Field("bankName") String bankName);

    /**
     * 全部消息
     */
    @FormUrlEncoded
    @POST("/mobile/msg/all")
    Observable<BaseResult<MainBean>> msgAll(@Header("alliance-token") String token,
                                            @Field("current") String current,
                                            @Field("size") String size);

    /**
     * 主页
     */
    @GET("/mobile/home")
    Observable<BaseResult<HomeData>> getHomeData(@Header("alliance-token") String token);

    /**
     * 获取疾病列表
     */
    @GET("/mobile/illness/list/all")
    Observable<BaseResult<List<IllnessListAllBean>>> illnessListAll(@Header("alliance-token") String token);

    /**
     * 获取病情描述选择列表一级列表
     */
    @GET("/mobile/illness/parentList")
    Observable<BaseResult<List<ParentIllnessBean>>> getIllnessParentList(@Header("alliance-token") String token);

    /**
     * 获取病情描述选择列表二级列表
     */
    @GET("/mobile/illness/childList?")
    Observable<BaseResult<List<ParentIllnessBean>>> getIllnessChildList(@Header("alliance-token") String token,
                                                                        @Query("parentId") String parentId,
                                                                        @Query("illnessName") String illnessName);

    /**
     * 退出登录
     */
    @GET("/mobile/logout")
    Observable<BaseResult<String>> logout(@Header("alliance-token") String token);

    /**
     * 搜索医生
     */
    @FormUrlEncoded
    @POST("/mobile/search/doctor")
    Observable<BaseResult<List<SearchDoctorBean>>> searchdoctor(@Header("alliance-token") String token,
                                                                @Field("type") String type);

    /**
     * 转诊列表
     */
    @GET("/mobile/transform/list/{type}")
    Observable<BaseResult<TransformListBean>> getTransformList(@Header("alliance-token") String token,
                                                               @Path("type") String type,
                                                               @Query("keywords") String keywords,
                                                               @Query("current") String current,
                                                               @Query("size") String size);

    /**
     * 转诊列表（筛选）
     */
    @GET("/mobile/transform/list/{type}")
    Observable<BaseResult<TransformListBean>> getTransformList(@Header("alliance-token") String token, @Path("type") String type, @QueryMap Map<String, String> map);

    /**
     * 转诊详情
     */
    @GET("/mobile/transform/detail/{transformId}")
    Observable<BaseResult<TransformDetailBean>> getTransformDetail(@Header("alliance-token") String token,
                                                                   @Path("transformId") String transformId);


    /**
     * 消息列表
     */
    @GET("/mobile/msg/consultation")
    Observable<BaseResult<MsgConsultationBean>> getMsgConsultation(@Header("alliance-token") String token,
                                                                   @Query("consultationId") String consultationId,
                                                                   @Query("current") String current,
                                                                   @Query("size") String size);

    /**
     * 转诊消息列表
     */
    @GET("/mobile/msg/transform")
    Observable<BaseResult<MsgConsultationBean>> getMsgTransform(@Header("alliance-token") String token,
                                                                @Query("transformId") String transformId,
                                                                @Query("current") String current,
                                                                @Query("size") String size);

    /**
     * 获取病历列表
     */
    @GET("/mobile/patient/{consultationId}")
    Observable<BaseResult<PatientBean>> patient(@Header("alliance-token") String token,
                                                @Path("consultationId") String consultationId);

    /**
     * 医生筛选
     */
    @GET("mobile/docotorList/{orgId}")
    Observable<BaseResult<List<DoctorBean>>> getDoctorList(@Header("alliance-token") String token,
                                                           @Path("orgId") String orgId);


    /**
     * 转诊重新申请
     */
    @FormUrlEncoded
    @POST("/mobile/transform/reapply")
    Observable<BaseResult<String>> transformApply(@Header("alliance-token") String token,
                                                 @Field("transformId") Long id,
                                                 @Field("patientName") String patientname,
                                                 @Field("eid") String eid,
                                                 @Field("sex") String sex,
                                                 @Field("birthYear") Integer birthyear,
                                                 @Field("age") Integer age,
                                                 @Field("cellPhone") String cellphone,
                                                 @Field("illnessId") Integer illnessid,
                                                 @Field("transformDesc") String transformdesc,
                                                 @Field("doctorId") Integer doctorid,
                                                 @Field("imgs") String imgs);

    /**
     * 转诊受理
     */
    @FormUrlEncoded
    @POST("/mobile/transform/transformed")
    Observable<BaseResult<String>> transformTransformed(@Header("alliance-token") String token,
                                                        @Field("transformId") Long id);

    /**
     * 设置转诊时效，同意受理
     */
    @FormUrlEncoded
    @POST("/treatmentTransform/agree")
    Observable<BaseResult<String>> treatmentTransformAgree(@Header("alliance-token") String token,
                                                           @Field("transformId") Long transformId,
                                                           @Field("transformBegin") String transformbegin,
                                                           @Field("transformEnd") String transformend,
                                                           @Field("transformDesc") String transformdesc);

    /**
     * 拒绝原因填写，拒绝受理
     */
    @FormUrlEncoded
    @POST("/treatmentTransform/unagree")
    Observable<BaseResult<String>> treatmentTransformUnaccept(@Header("alliance-token") String token,
                                                              @Field("transformId") Long transformId,
                                                              @Field("refuseReason") String refuseReason);

    /**
     * 取消
     */
    @FormUrlEncoded
    @POST("/mobile/transform/cancel")
    Observable<BaseResult<String>> getTreatmentTransformCancel(@Header("alliance-token") String token,
                                                               @Field("transformId") Long transformId,
                                                               @Field("cancelReason") String cancelReason);


    /**
     * 转诊保存
     */
    @FormUrlEncoded
    @POST("/mobile/transform/save/")
    Observable<BaseResult<String>> transformSave(@Header("alliance-token") String token,
                                                 @Field("imgs") String imgs,
                                                 @Field("patientName") String patientname,
                                                 @Field("eid") String eid,
                                                 @Field("sex") String sex,
                                                 @Field("age") Integer age,
                                                 @Field("cellPhone") String cellphone,
                                                 @Field("illnessId") Integer illnessid,
                                                 @Field("transformDesc") String transformdesc,
                                                 @Field("doctorId") Integer doctorid);


    /**
     * 会诊消息保存
     */
    @FormUrlEncoded
    @POST("/mobile/msg/consultation/save")
    Observable<BaseResult<EmptyBean>> msgConsultationSave(@Header("alliance-token") String token,
                                                          @Field("consultationId") String consultationId,
                                                          @Field("content") String content);

    /**
     * 转诊消息保存
     */
    @FormUrlEncoded
    @POST("/mobile/msg/transform/save")
    Observable<BaseResult<String>> msgTransformSave(@Header("alliance-token") String token,
                                                    @Field("transformId") String transformId,
                                                    @Field("content") String content);

    /**
     * 症状描述更新病历
     */
    @FormUrlEncoded
    @POST("/mobile/update/patient/{patientId}?")
    Observable<BaseResult<EmptyBean>> updatePatient(@Header("alliance-token") String token,
                                                    @Path("patientId") String patientId,
                                                    @Field("medicalRecordFiles") String medicalRecordFiles);

    /**
     * 更改预约时间
     */
    @FormUrlEncoded
    @POST("/consultation/updateAppointTime/{consultationId}?")
    Observable<BaseResult<EmptyBean>> updateAppointTime(@Header("alliance-token") String token,
                                                        @Path("consultationId") String consultationId,
                                                        @Field("appointTime") String appointTime);

    /**
     * 拒绝接诊，要填写原因
     */
    @FormUrlEncoded
    @POST("/consultation/unaccept/{consultationId}?")
    Observable<BaseResult<EmptyBean>> consultationUnaccept(@Header("alliance-token") String token,
                                                           @Path("consultationId") String consultationId,
                                                           @Field("unacceptReason") String unacceptReason);


    /**
     * 转诊不受理
     */
    @FormUrlEncoded
    @POST("/treatmentTransform/unaccept")
    Observable<BaseResult<String>> unaccept(@Header("alliance-token") String token,
                                            @Field("id") Long id,
                                            @Field("patientId") Long patientId
    );

    /**
     * 接受（转出单位）
     */
    @FormUrlEncoded
    @POST("/treatmentTransform/accept")
    Observable<BaseResult<EmptyBean>> treatmentTransformAccept(@Header("alliance-token") String token,
                                                               @Field("id") String id,
                                                               @Field("patientId") String patientId);

    /**
     * 受理审核 (转出单位）
     */
    @FormUrlEncoded
    @POST("/treatmentTransform/auditingOut/")
    Observable<BaseResult<EmptyBean>> treatmentTransformAuditingOut(@Header("alliance-token") String token,
                                                                    @Field("id") String id,
                                                                    @Field("status") String status,
                                                                    @Field("unpassMsg") String unpassMsg);

    /**
     * 转诊转入审核
     */
    @FormUrlEncoded
    @POST("/treatmentTransform/auditingIn/")
    Observable<BaseResult<EmptyBean>> treatmentTransformAuditingIn(@Header("alliance-token") String token,
                                                                   @Field("id") String id,
                                                                   @Field("status") String status,
                                                                   @Field("transformBegin") String transformbegin,
                                                                   @Field("transformEnd") String transformend,
                                                                   @Field("transformDesc") String transformdesc);

    /**
     * 重新申请会诊
     */
    @FormUrlEncoded
    @POST("/consultation/reApply/")
    Observable<BaseResult<EmptyBean>> reApply(@Header("alliance-token") String token,
                                              @Field("consultationId") String consultationId,
                                              @Field("patientName") String patientName,
                                              @Field("patientAge") Integer patientAge,
                                              @Field("patientSex") String patientSex,
                                              @Field("patientIllnessId") Integer patientIllnessId,
                                              @Field("patientillnessDesc") String patientillnessDesc,
                                              @Field("medicalRecordTime") String medicalRecordTime,
                                              @Field("medicalRecordFiles") String medicalRecordFiles,
                                              @Field("checkResultFiles") String checkResultFiles,
                                              @Field("invitedUserIds") String invitedUserIds,
                                              @Field("timeAndPurpose") String timeAndPurpose
    );

    /**
     * 取消会诊
     *
     * @param token          token
     * @param consultationId 会诊id
     * @param cancelReason   取消理由
     */
    @FormUrlEncoded
    @POST("/consultation/cancel/{consultationId}?")
    Observable<BaseResult<EmptyBean>> cancel(@Header("alliance-token") String token,
                                             @Path("consultationId") String consultationId,
                                             @Field("cancelReason") String cancelReason);


    /**
     * 会诊结算
     */
    @POST("/bill/settle/{consultationId}?")
    Observable<BaseResult<SettleBean>> settle(@Header("alliance-token") String token,
                                              @Path("consultationId") String consultationId);


    /**
     * 会诊不通过
     */
    @FormUrlEncoded
    @POST("/consultation/unpass/{consultationId}?")
    Observable<BaseResult<EmptyBean>> consultationUnpass(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId,
            @Field("unpassReason") String unpassReason
    );

    /**
     * 会诊通过
     */
    @POST("/consultation/pass/{consultationId}")
    Observable<BaseResult<EmptyBean>> consultationPass(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId
    );

    /**
     * 会诊提交结论
     */
    @FormUrlEncoded
    @POST("/consultation/conclusion/{consultationId}?")
    Observable<BaseResult<EmptyBean>> consultationConclusion(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId,
            @Field("conclusion") String conclusion
    );


    /**
     * 会诊确认
     */
    @POST("/consultation/confirm/{consultationId}")
    Observable<BaseResult<EmptyBean>> consultationConfirm(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId
    );

    /**
     * 会诊评价
     */
    @FormUrlEncoded
    @POST("/consultation/evaluate/{consultationId}?")
    Observable<BaseResult<EmptyBean>> consultationEvaluate(
            @Header("alliance-token") String alliance_token,
            @Path("consultationId") String consultationId,
            @Field("evaluate") String evaluate,
            @Field("score") String score,
            @Field("evaluateUserId") String evaluateUserId
    );


    /**
     * 会诊列表
     */
    @GET("/mobile/consultation/list/mine")
    Observable<BaseResult<ConsultationListBean3>> getConsultationListMine(@Header("alliance-token") String alliance_token,
                                                                          @Query("current") String current,
                                                                          @Query("size") String size,
                                                                          @Query("status") String status,
                                                                          @Query("keywords") String keywords);

    /**
     * 请专家会诊
     */
    @GET("/mobile/consultation/list/apply")
    Observable<BaseResult<ConsultationListBean3>> getConsultationListMineApply(@Header("alliance-token") String alliance_token,
                                                                               @Query("current") String current,
                                                                               @Query("size") String size,
                                                                               @Query("status") String status,
                                                                               @Query("keywords") String keywords);

    /**
     * 待接诊列表
     */
    @GET("/mobile/consultation/list/pending")
    Observable<BaseResult<ConsultationListBean3>> getConsultationPending(@Header("alliance-token") String alliance_token,
                                                                         @Query("current") String current,
                                                                         @Query("size") String size);

    /**
     * 初始化会诊
     */
    @GET("/mobile/consultation/init/{consultationId}")
    Observable<BaseResult<ConsultationInitBean>> consultationInit(@Header("alliance-token") String alliance_token,
                                                                  @Path("consultationId") String consultationId);

    /**
     * 初始化会诊2
     */
    @GET("/mobile/consultation/init2/{consultationId}")
    Observable<BaseResult<EmptyBean>> consultationInit2(@Header("alliance-token") String alliance_token,
                                                        @Path("consultationId") String consultationId);


    /**
     * 支付宝支付二维码
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/alipay/qrcode")
    Observable<BaseResult<AliPayQrcode>> alipayQrcode(@Header("alliance-token") String alliance_token,
                                                      @Field("consultationId") String consultationId);

    /**
     * 支付宝SDK支付
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/alipay/sdk")
    Observable<BaseResult<AliPayQrcode>> alipaySdk(@Header("alliance-token") String alliance_token,
                                                   @Field("consultationId") String consultationId);

    /**
     * 支付宝支付结果查询
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/alipay/query")
    Observable<BaseResult<String>> alipayQuery(@Header("alliance-token") String alliance_token,
                                               @Field("outTradeNo") String outTradeNo);

    /**
     * 积分支付
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/score/pay")
    Observable<BaseResult<EmptyBean>> thirdPartyPayscore(@Header("alliance-token") String alliance_token,
                                                         @Field("consultationId") String consultationId);

    /**
     * 微信支付二维码
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/wxpay/qrcode")
    Observable<BaseResult<AliPayQrcode>> wxpayQrcode(@Header("alliance-token") String alliance_token,
                                                     @Field("consultationId") String consultationId);

    /**
     * 微信SDK支付
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/wxpay/sdk")
    Observable<BaseResult<WxSdkPayBean>> wxpaySdk(@Header("alliance-token") String alliance_token,
                                                  @Field("consultationId") String consultationId);

    /**
     * 微信支付结果查询
     */
    @FormUrlEncoded
    @POST("/thirdPartyPay/wxpay/query")
    Observable<BaseResult<String>> wxpayQuery(@Header("alliance-token") String alliance_token,
                                              @Field("outTradeNo") String outTradeNo);


    /**
     * 获取新版本信息
     */
    @GET("/mobile/app/version")
    Observable<BaseResult<AppVersionBean>> getAppVersion();


    /**
     * 银行卡校验
     */
    @POST("validateAndCacheCardInfo.json")
    @FormUrlEncoded
    Observable<ValidateAndCacheCardInfoBean> validateAndCacheCardInfo(@Field("cardNo") String cardNo,
                                                                      @Field("cardBinCheck") Boolean cardBinCheck);

    /**
     * 问题反馈
     */
    @FormUrlEncoded
    @POST("/mobile/feedback")
    Observable<BaseResult<EmptyBean>> feedback(@Header("alliance-token") String token,
                                               @Field("content") String content);

}
