/*
 * Fields that Gson fills from the stored token JSON; each name matches its JSON key.
 */
package com.garrolin.rb.jd_core.http.token;

public class Token {
    public String access_token;
    public String token_type;
    public String refresh_token;
    public int expires_in;
    public String scope;
    public String company;
    public String jti;
}
