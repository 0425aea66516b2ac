/*
 * Holds the parts of a message's content: a template string, a sender name, a describe text and an
 * int sender role id, each stored and returned unchanged.
 */
package com.fenbedor.taolun.entity;

/**
 * Discussion server record, read by Gson; field names are the JSON keys.
 */
public class MsgContentEntity {
    private String template;
    private String senderName;
    private String describe;
    /**
     * An int code that stays 0 when the key is absent, which cannot be told apart from a real role
     * id of 0.
     */
    private int senderRoleId;

    public MsgContentEntity() {
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getSenderRoleId() {
        return senderRoleId;
    }

    public void setSenderRoleId(int senderRoleId) {
        this.senderRoleId = senderRoleId;
    }
}
