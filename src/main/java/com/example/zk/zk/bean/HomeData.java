/*
 * Carries five integer counters for a home summary, each with a plain getter and setter and no
 * checks.
 */
package com.example.zk.zk.bean;

public class HomeData {
    /**
     * waitingConsultationCount : 2
     * invitingConsultationCount : 1
     * pendingCount : 1
     * pendingTransformInCount : 1
     * pendingTransformOutCount : 1
     */

    private int waitingConsultationCount;
    /**
     * Like the other four counters, this is a primitive int. An unset value reads 0, negative
     * values are accepted, and nothing ties the counters to each other.
     */
    private int invitingConsultationCount;
    private int pendingCount;
    private int pendingTransformInCount;
    private int pendingTransformOutCount;

    /**
     * Each getter returns the stored value as is; no counter is derived from another.
     */
    public int getWaitingConsultationCount() {
        return waitingConsultationCount;
    }

    public void setWaitingConsultationCount(int waitingConsultationCount) {
        this.waitingConsultationCount = waitingConsultationCount;
    }

    public int getInvitingConsultationCount() {
        return invitingConsultationCount;
    }

    public void setInvitingConsultationCount(int invitingConsultationCount) {
        this.invitingConsultationCount = invitingConsultationCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public int getPendingTransformInCount() {
        return pendingTransformInCount;
    }

    public void setPendingTransformInCount(int pendingTransformInCount) {
        this.pendingTransformInCount = pendingTransformInCount;
    }

    public int getPendingTransformOutCount() {
        return pendingTransformOutCount;
    }

    public void setPendingTransformOutCount(int pendingTransformOutCount) {
        this.pendingTransformOutCount = pendingTransformOutCount;
    }
}
