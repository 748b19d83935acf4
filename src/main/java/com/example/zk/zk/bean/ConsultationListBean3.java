/*
 * One page of consultations (mine / invitations / pending audit); the same shape as
 * ConsultationListBean, so ConsultationListBean3.RecordsBean is its RecordsBean.
 */
package com.example.zk.zk.bean;

public class ConsultationListBean3 extends ConsultationListBean {
}
