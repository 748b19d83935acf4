/*
 * Holds the server API's request paths as string constants, grouped by feature. The groups are
 * login and user data, patients and file upload, transfers and their reviews, consultations and
 * their invitations, disease categories, messages, billing with two third-party payment channels,
 * withdrawals to a bank account, and hospital and doctor search. Every member is a public static
 * final String, and the class holds nothing else. The paths carry no host.
 */
package com.example.zk.zk.http;

/**
 * Values ending in "/" are built to take a trailing segment; for example, PATIENT plus the id 42
 * gives "/mobile/patient/42". ILLNESSCHILDLIST ends in "?" so that a query string can follow.
 * DOCOTORLIST and VALIDATEANDCACHECARDINFO are the only values without a leading slash. Some
 * names, such as settle, alipayquery and appversion, are in lower case.
 */
public final class URL {

    /**
     * 登录
     */
    public final static String LOGIN = "/mobile/login";

    /**
     * 退出登录
     */
    public final static String LOGOUT = "/mobile/logout";

    /**
     * 首页
     */
    public final static String HOME = "/mobile/home";

    /**
     * 用户信息
     */
    public final static String USERINFO = "/mobile/userinfo";

    /**
     * 患者详情
     */
    public final static String PATIENT = "/mobile/patient/";

    /**
     * 图片上传
     */
    public final static String UPLOADFILE = "/mobile/upload/file";

    /**
     * 转诊列表
     */
    public final static String TRANSFORMLIST = "/mobile/transform/list/";

    /**
     * 转诊详情
     */
    public final static String TRANSFORMDETAIL = "/mobile/transform/detail/";


    /**
     * 转诊申请提交
     */
    public final static String TRANSFORMTRANSFORMED = "/mobile/transform/transformed";

    /**
     * 转诊重申
     */
    public final static String TRANSFORMREAPPLY = "/mobile/transform/reapply";


    /**
     * 转诊状态取消
     */
    public final static String TREATMENTTRANSFORMTRANSFORMCANCEL = "/mobile/transform/cancel";

    /**
     * 转诊保存
     */
    public final static String TRANSFORMSAVE = "/mobile/transform/save/";

    /**
     * 会诊列表
     */
    public final static String CONSULTATIONLIST = "/mobile/consultation/list/";

    /**
     * 会诊详情
     */
    public final static String CONSULTATIONDETAIL = "/mobile/consultation/detail/";

    /**
     * 疾病大分类
     */
    public final static String ILLNESSALL = "/mobile/illness/all";

    /**
     * 疾病父分类列表
     */
    public final static String ILLNESSPARENTLIST = "/mobile/illness/parentList";

    /**
     * 疾病小分类
     */
    public final static String ILLNESSCHILDLIST = "/mobile/illness/childList?";

    /**
     * 选择病种列表
     */
    public final static String ILLNESSLISTALL = "/mobile/illness/list/all";

    /**
     * 发起会诊
     */
    public final static String CONSULTATIONINIT = "/mobile/consultation/init/";

    /**
     * 提交发起会诊
     */
    public final static String CONSULTATIONSAVE = "/mobile/consultation/save";


    /**
     * 我的会诊（新列表）
     */
    public final static String CONSULTATIONLISTMINE = "/mobile/consultation/list/mine";

    /**
     * 接受 转诊申请
     */
    public final static String TREATMENTTRANSFORMACCEPT = "/treatmentTransform/accept";


    /**
     * 拒绝 转诊申请
     */
    public final static String TREATMENTTRANSFORMUNACCEPT = "/treatmentTransform/unaccept";


    /**
     * 同意 转诊出院审批
     */
    public final static String TREATMENTTRANSFORMAGREE = "/treatmentTransform/agree";

    /**
     * 拒绝 转诊出院审批
     */
    public final static String TREATMENTTRANSFORMUNAGREE = "/treatmentTransform/unagree";


    /**
     * 查询出院审批中的转诊
     */
    public final static String TREATMENTTRANSFORMAUDITINGOUT = "/treatmentTransform/auditingOut/";


    /**
     * 查询转入审批中的转诊
     */
    public final static String TREATMENTTRANSFORMAUDITINGIN = "/treatmentTransform/auditingIn/";


    /**
     * 修改转诊患者信息
     */
    public final static String UPDATEPATIENT = "/mobile/update/patient/";

    /**
     * 查询转诊医生&医院
     */
    public final static String DOCOTORLIST = "mobile/docotorList";


    /**
     * 修改申请预约时间
     */
    public final static String UPDATEAPPOINTTIME = "/consultation/updateAppointTime/";


    /**
     * 会诊申请预约
     */
    public final static String CONSULTATIONPENDING = "/mobile/consultation/list/pending";

    /**
     * 邀请我的会诊
     */
    public final static String CONSULTATIONLISTAPPLY = "/mobile/consultation/list/apply";


    /**
     * 邀请我的会诊 接受
     */
    public final static String CONSULTATIONACCEPT = "/consultation/accept/";

    /**
     * 邀请我的会诊 重新预约
     */
    public final static String REAPPLY = "/consultation/reApply/";

    /**
     * 开始会诊
     */
    public final static String CONSULTATIONINIT2 = "/mobile/consultation/init2/";


    /**
     * 邀请我的会诊 拒绝接受会诊
     */
    public final static String CONSULTATIONUNACCEPT = "/consultation/unaccept/";

    /**
     * 邀请我的会诊 取消会诊
     */
    public final static String CONSULTATIONCANCEL = "/consultation/cancel/";

    /**
     * 邀请我的会诊 同意会诊
     */
    public final static String CONSULTATIONPASS = "/consultation/pass/";


    /**
     * 邀请我的会诊 不同意会诊
     */
    public final static String CONSULTATIONUNPASS = "/consultation/unpass/";

    /**
     * 会诊邀请确认
     */
    public final static String CONSULTATIONCONFIRM = "/consultation/confirm/";
    /**
     * 银行卡信息校验
     */
    public final static String VALIDATEANDCACHECARDINFO = "validateAndCacheCardInfo.json";

    /**
     * 会诊结论生成
     */
    public final static String CONSULTATIONCONCLUSION = "/consultation/conclusion/";

    /**
     * 会诊评价
     */
    public final static String CONSULTATIONEVALUATE = "/consultation/evaluate/";


    /**
     * 全部消息
     */
    public final static String MSGALL = "/mobile/msg/all";

    /**
     * 消息会诊详情
     */
    public final static String MSGCONSULTATION = "/mobile/msg/consultation";

    /**
     * 消息会诊详情发送消息
     */
    public final static String MSGCONSULTATIONSAVE = "/mobile/msg/consultation/save";

    /**
     * 消息转诊详情
     */
    public final static String MSGTRANSFORM = "/mobile/msg/transform";

    /**
     * 消息转诊详情发送消息
     */
    public final static String MSGTRANSFORMSAVE = "/mobile/msg/transform/save";


    /**
     * 结算
     */
    public final static String settle = "/bill/settle/";

    /**
     * 结算之支付宝
     */
    public final static String ALIPAYSDK = "/thirdPartyPay/alipay/sdk";

    /**
     * 结算之订单查询
     */
    public final static String alipayquery = "/thirdPartyPay/alipay/query";

    /**
     * app版本
     */
    public final static String appversion = "/mobile/app/version";

    /**
     * 积分支付
     */
    public final static String thirdPartyPayscore = "/thirdPartyPay/score/pay";


    /**
     * 微信支付传递订单号，获取二维码信息接口
     */
    public final static String WXPAYQRCODE = "/thirdPartyPay/wxpay/qrcode";

    /**
     * 微信支付sdk
     */
    public final static String WXPAYSDK = "/thirdPartyPay/wxpay/sdk";

    /**
     * 微信支付查询
     */
    public final static String wxpayquery = "/thirdPartyPay/wxpay/query";

    /**
     * 支付宝支付传递订单号，获取二维码信息接口
     */
    public final static String ALIPAYQRCODE = "/thirdPartyPay/alipay/qrcode";

    /**
     * 提现账户查询
     */
    public final static String WITHDRAWCASHHISTORYMBALANCE = "/withdrawCashHistory/mbalance";

    /**
     * 提现
     */
    public final static String WITHDRAWCASHHISTORYMAPPLY = "/withdrawCashHistory/mapply";

    /**
     * 绑定银行卡
     */
    public final static String BINDINGACCOUNT = "/withdrawCashHistory/binding/account";

    /**
     * 发送短信
     */
    public final static String sendverifycode = "/withdrawCashHistory/send/verifycode";

    /**
     * 提现记录
     */
    public final static String WITHDRAWCASHLIST = "/mobile/withdrawCash/list";

    /**
     * 医院列表
     */
    public final static String ORGLIST = "/mobile/org/list";

    /**
     * 搜索医生
     */
    public final static String SEARCHDOCTOR = "/mobile/search/doctor";
}
