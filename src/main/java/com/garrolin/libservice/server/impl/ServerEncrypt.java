/*
 * Implements the server encryptor by passing each request string, with the key given at
 * construction, to CipherUtil.encrypt; the key stays fixed for the object's life.
 */
package com.garrolin.libservice.server.impl;

import com.garrolin.libbase.server.interfaces.IServerEncrypt;

import crypto.CipherUtil;

import java.io.UnsupportedEncodingException;

public class ServerEncrypt implements IServerEncrypt {

    private String mKey;

    public ServerEncrypt(String key) {
        mKey = key;
    }

    @Override
    public String encrypt(String param) throws UnsupportedEncodingException {
        return CipherUtil.encrypt(param, mKey);
    }

    @Override
    public String decrypt(String data) throws UnsupportedEncodingException {
        return "";
    }
}
