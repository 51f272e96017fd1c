/*
 * Carries a numeric response code next to the message, so callers can branch on the code while
 * showing getMessage.
 */
package com.garrolin.libbase.exceptions;

/**
 * A failed call: the server's code (or a transport code of ServerContants) and the message to show.
 */
public class ServerException extends RuntimeException {

    private final int responseCode;

    public ServerException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
