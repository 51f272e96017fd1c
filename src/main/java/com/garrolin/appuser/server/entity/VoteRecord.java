/*
 * One vote-history row: the book name, the send time as an unparsed string, the number of tickets
 * and the ticket type name. Fields are read and written directly with no checks, so ticketCount is
 * 0 and the strings are null until set.
 */
package com.garrolin.appuser.server.entity;

/**
 * 投票记录
 */
public class VoteRecord {
    /**
     * 书名
     */
    private String bookName;
    /**
     * 发送时间
     */
    private String sendTime;
    /**
     * 投票数
     */
    private int ticketCount;
    /**
     * 票类型名称
     */
    private String ticketName;

    public String getBookName() {
        return bookName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }
}
