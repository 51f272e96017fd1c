/*
 * Singleton that forwards the membership question to UserInfoManager and keeps no state of its
 * own, so its answer follows UserInfoManager's.
 */
package com.garrolin.libservice.helper.manager;

/**
 * Whether the user is a member (VIP), as the user's info last told.
 */
public class MemberManager {

    private static final MemberManager INSTANCE = new MemberManager();

    public static MemberManager getInstance() {
        return INSTANCE;
    }

    public boolean isMember() {
        return UserInfoManager.getInstance().isMember();
    }
}
