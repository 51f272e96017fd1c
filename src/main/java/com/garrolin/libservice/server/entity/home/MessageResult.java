/*
 * Wraps a message: a type string, an ownPort string and the MessageBody payload. MessageBody has
 * its own ownPort field; the two are set separately, and nothing here copies one into the other.
 */
package com.garrolin.libservice.server.entity.home;

public class MessageResult {

    private MessageBody msgBody;
    private String msgType;
    private String ownPort;

    public MessageBody getMsgBody() {
        return msgBody;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOwnPort() {
        return ownPort;
    }

    public void setMsgBody(MessageBody msgBody) {
        this.msgBody = msgBody;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOwnPort(String ownPort) {
        this.ownPort = ownPort;
    }
}
