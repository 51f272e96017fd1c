/*
 * Stores the user's profile, member info, account, third-party info and user id in Hawk under
 * fixed keys, and answers questions about them. Every getter reads Hawk on each call rather than
 * caching, so a setter takes effect at once, and a missing entry yields null, or "" for the user
 * id. The boolean checks treat missing data as false, except isMale, which treats it as true.
 * checkLogin delegates to LoginLevelChecker.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.garrolin.libservice.server.entity.user.MemberInfo;
import com.garrolin.libservice.server.entity.user.ThirdInfo;
import com.garrolin.libservice.server.entity.user.User;
import com.garrolin.libservice.server.entity.user.UserAccount;

/**
 * 用户信息管理器 - 管理用户相关的各种数据
 * 
 * 使用Hawk进行本地持久化存储，管理用户基本信息、会员信息、账户信息等
 * 提供线程安全的单例访问和便捷的数据访问方法
 */
public class UserInfoManager {
    
    /**
     * 用户基本信息的存储键名
     */
    public static final String KEY_USER_INFO = "userInfo";
    
    /**
     * 会员信息的存储键名
     */
    public static final String KEY_MEMBER_INFO = "memberInfo";
    
    /**
     * 用户账户信息的存储键名
     */
    public static final String KEY_USER_ACCOUNT = "userAccount";
    
    /**
     * 用户第三方登录信息的存储键名
     */
    public static final String KEY_USER_THIRD = "userThird";
    
    /**
     * 用户ID的存储键名
     */
    public static final String KEY_USER_ID = "userId";
    
    /**
     * 单例实例 - 使用双重校验锁确保线程安全
     */
    private static volatile UserInfoManager instance;

    /**
     * 获取UserInfoManager单例实例
     * 
     * @return UserInfoManager单例实例
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断当前用户的读者等级
     * 
     * 读者等级代码可解析且大于等于2时返回true
     * 
     * @return 等级代码大于等于2时为true，否则为false
     */
    public boolean isVipReader() {
        User user = getUserInfo();
        if (user == null) return false;
        String code = getUserInfo().getReaderLevelCode();
        boolean isVip = false;
        // Example: the code "3" parses to 3 and returns true, and "1" returns false. A non-numeric
        // code makes parseInt throw, and the catch leaves the result false.
        if (!TextUtils.isEmpty(code)) {
            try {
                int level = Integer.parseInt(code);
                if (level >= 2) isVip = true;
            } catch (Exception ignored) {

            }
        }
        return isVip;
    }

    /**
     * 获取用户OID
     * 
     * @return 用户OID，如果用户信息不存在则返回null
     */
    public String getUserOid() {
        // Returns null both when no User is stored and when the stored User has no oid.
        if (getUserInfo() != null) return getUserInfo().getOid();
        return null;
    }

    /**
     * 获取用户cmUserId
     * 
     * 优先从用户信息中获取，如果不存在则从本地存储中获取
     * 
     * @return 用户cmUserId，如果都不存在则返回空字符串
     */
    public String getCmUserId() {
        // The stored user id is used only when no User object is stored. A stored User whose
        // cmUserId is null returns null, not the fallback.
        if (getUserInfo() != null) return getUserInfo().getCmUserId();
        return Hawk.get(KEY_USER_ID, "");
    }

    /**
     * 判断用户是否已绑定手机号
     * 
     * @return true表示已绑定手机号，false表示未绑定
     */
    public boolean hasPhone() {
        if (getThirdInfo() == null) return false;
        // A null or empty phone both count as not bound.
        return !TextUtils.isEmpty(getThirdInfo().getPhone());
    }

    /**
     * 判断用户性别是否为男性
     * 
     * @return true表示男性或用户信息不存在，false表示女性
     */
    public boolean isMale() {
        // A missing User defaults to male.
        if (getUserInfo() == null) return true;
        return getUserInfo().isBoy();
    }

    /**
     * 判断用户是否为会员
     * 
     * @return true表示会员，false表示非会员
     */
    public boolean isMember() {
        // Member info is read directly from Hawk, since this class has no getter for it.
        MemberInfo memberInfo = Hawk.get(KEY_MEMBER_INFO, null);
        if (memberInfo == null) return false;
        return memberInfo.isMember();
    }

    /**
     * 判断指定用户ID是否为当前登录用户
     * 
     * @param fromId 需要比较的用户ID
     * @return true表示是当前用户，false表示不是当前用户
     */
    public boolean isCurrentUser(String fromId) {
        if (getUserInfo() == null) return false;
        // TextUtils.equals treats two nulls as equal, so a null fromId matches a stored User whose
        // oid is also null.
        return TextUtils.equals(fromId, getUserInfo().getOid());
    }

    /**
     * 判断用户是否为年VIP会员
     * 
     * @return true表示年VIP会员，false表示非年VIP会员
     */
    public boolean isYearVip() {
        UserAccount userAccount = getUserAccount();
        if (userAccount == null) return false;
        return userAccount.isYearVip();
    }

    /**
     * 获取用户账户信息
     * 
     * @return UserAccount对象，如果不存在则返回null
     */
    public UserAccount getUserAccount() {
        return Hawk.get(KEY_USER_ACCOUNT, null);
    }

    /**
     * 获取用户第三方登录信息
     * 
     * @return ThirdInfo对象，如果不存在则返回null
     */
    public ThirdInfo getThirdInfo() {
        // Without a default argument, Hawk.get returns null when the key is absent.
        return Hawk.get(KEY_USER_THIRD);
    }

    /**
     * 获取用户基本信息
     * 
     * @return User对象，如果不存在则返回null
     */
    public User getUserInfo() {
        return Hawk.get(KEY_USER_INFO, null);
    }

    /**
     * 保存用户账户信息到本地
     * 
     * @param userAccount 要保存的用户账户信息
     */
    public void setUserAccount(UserAccount userAccount) {
        Hawk.put(KEY_USER_ACCOUNT, userAccount);
    }

    /**
     * 保存会员信息到本地
     * 
     * @param memberInfo 要保存的会员信息
     */
    public void setMemberInfo(MemberInfo memberInfo) {
        Hawk.put(KEY_MEMBER_INFO, memberInfo);
    }

    /**
     * 保存用户第三方登录信息到本地
     * 
     * @param thirdInfo 要保存的第三方登录信息
     */
    public void setThirdInfo(ThirdInfo thirdInfo) {
        Hawk.put(KEY_USER_THIRD, thirdInfo);
    }

    /**
     * 保存用户基本信息到本地
     * 
     * @param user 要保存的用户基本信息
     */
    public void setUserInfo(User user) {
        Hawk.put(KEY_USER_INFO, user);
    }

    /**
     * 保存用户ID到本地
     * 
     * @param userId 要保存的用户ID
     */
    public void setUserId(String userId) {
        // This value is read back by getUserId, and by getCmUserId when no User is stored.
        Hawk.put(KEY_USER_ID, userId);
    }

    /**
     * The user id stored at activation (login/active), "" before it.
     */
    public String getUserId() {
        return Hawk.get(KEY_USER_ID, "");
    }

    /**
     * True for a logged-in user; a guest is sent to the quick log-in.
     */
    public boolean checkLogin(android.app.Activity activity) {
        return LoginLevelChecker.getInstance().checkAccess(activity);
    }
}
