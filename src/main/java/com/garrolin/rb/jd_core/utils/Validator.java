/*
 * One check, of a phone number, made against a precompiled pattern.
 */
package com.garrolin.rb.jd_core.utils;

import java.util.regex.Pattern;

/** Checks of what the user types: null when it passes, else the message to show. */
public class Validator {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static String checkPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "请输入手机号";
        }
        // For example, "13912345678" matches, "12345678901" fails on its second digit, and 10 or
        // 12 digits fail on length.
        if (!PHONE.matcher(phone).matches()) {
            return "请输入正确的手机号";
        }
        return null;
    }
}
