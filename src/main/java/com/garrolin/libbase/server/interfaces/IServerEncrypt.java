/*
 * ServerManager holds one implementation. encrypt and decrypt should be inverses, and both may
 * throw on an unsupported text encoding.
 */
package com.garrolin.libbase.server.interfaces;

import java.io.UnsupportedEncodingException;

/**
 * Encrypts the request payload (the envelope's {@code param}).
 */
public interface IServerEncrypt {

    String encrypt(String param) throws UnsupportedEncodingException;

    String decrypt(String data) throws UnsupportedEncodingException;
}
