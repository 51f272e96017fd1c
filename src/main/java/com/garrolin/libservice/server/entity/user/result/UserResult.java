/*
 * Groups four parts of one reply: an Action, a banner string, a User and a MemberInfo. Each part
 * is independent, starts null, and is read and written through plain accessors, so a caller
 * reading any part may get null until its setter has run.
 */
package com.garrolin.libservice.server.entity.user.result;

import com.garrolin.libservice.server.entity.user.Action;
import com.garrolin.libservice.server.entity.user.MemberInfo;
import com.garrolin.libservice.server.entity.user.User;

public class UserResult {

    private Action action;
    private String banner;
    private User cmUser;
    private MemberInfo member;

    public Action getAction() {
        return action;
    }

    public String getBanner() {
        return banner;
    }

    public User getCmUser() {
        return cmUser;
    }

    public MemberInfo getMember() {
        return member;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCmUser(User cmUser) {
        this.cmUser = cmUser;
    }

    public void setMember(MemberInfo member) {
        this.member = member;
    }
}
