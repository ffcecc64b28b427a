/*
 * String codes for consultation modes and order states, matched against exact values. The first
 * four (offline, video, phone, online) are lowercase mode names. The rest are PascalCase order,
 * refund and arbitration states, so matching must keep their case. DownPayment marks work in
 * progress; PaidInFull awaits an evaluation, while Complete needs none.
 */
package com.teltarex.citywide.commonmodule.Public;

public class CityWide_CommonModule_Bean_ServiceType {
    /**
     * 现场咨询
     */
    public static final String OFFLINE = "offline";
    /**
     * 视频咨询
     */
    public static final String VIDEO = "video";
    /**
     * 电话咨询
     */
    public static final String PHONE = "phone";
    /**
     * 在线咨询
     */
    public static final String ONLINE = "online";
    /**
     * 预约中
     */
    public static final String ONGOING = "ongoing";
    /**
     * 交易全款，尾款完成，待评价(需求、企业项目)
     */
    public static final String PAIDINFULL = "PaidInFull";
    /**
     * 定金支付，准备开始,服务进行中/进行中
     */
    public static final String DOWNPAYMENT = "DownPayment";
    /**
     * 已完成（需求、企业项目）不用评价
     */
    public static final String COMPLETE = "Complete";
    /**
     * 已评价（技能服务）
     */
    public static final String HAVEBEENEVALUATED = "HaveBeenEvaluated";
    /**
     * 全款退款中
     */
    public static final String REFUNDING = "Refunding";
    /**
     * 已拒绝退款
     */
    public static final String REIECTREFUND = "RejectRefund";
    /**
     * 退款成功
     */
    public static final String REFUNDSUCCESS = "RefundSuccess";
    /**
     * 仲裁中
     */
    public static final String ARBITRATION = "Arbitration";
    /**
     * 仲裁结束
     */
    public static final String ARBITRATIONEND = "ArbitrationEnd";


}
