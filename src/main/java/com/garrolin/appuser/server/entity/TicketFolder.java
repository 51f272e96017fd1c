/*
 * Plain holder for folded monthly-ticket usage: six int counters, all 0 until set. No logic ties
 * them together, so need, already and total are whatever the caller or deserializer stores and are
 * never derived here from the month, quota or day counts. Each getter and setter reads or writes
 * its field directly.
 */
package com.garrolin.appuser.server.entity;

/**
 * 折叠月票
 */
public class TicketFolder {
    /**
     * 当前月份已使用数
     */
    private int monthCount;
    /**
     * 当前month设定数量
     */
    private int quotaCount;
    /**
     * 今天使用数量
     */
    private int dayCount;
    /**
     * 今天还需使用量
     */
    private int need;
    /**
     * 已折叠数量
     */
    private int already;
    /**
     * 使用额度
     */
    private int total;

    public int getAlready() {
        return already;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public int getNeed() {
        return need;
    }

    public int getQuotaCount() {
        return quotaCount;
    }

    public int getTotal() {
        return total;
    }

    public void setAlready(int already) {
        this.already = already;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public void setQuotaCount(int quotaCount) {
        this.quotaCount = quotaCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
