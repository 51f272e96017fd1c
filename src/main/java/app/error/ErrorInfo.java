/*
 * Holds one error as a mutable pair of an int code and a message, with named negative code
 * constants that callers can compare against the code.
 */
package app.error;

import androidx.annotation.Nullable;

public final class ErrorInfo {
    public static final int ERROR_CANCELLED            = -1;
    public static final int ERROR_TIMEOUT              = -2;
    public static final int ERROR_NO_NETWORK           = -4;
    @Deprecated
    public static final int ERROR_LEGACY               = -10;
    public static final int ERROR_PARSE                = -12;

    public static final int ERROR_SERVER = -7;
    public static final int ERROR_AUTH   = -8;

    private int errorCode;
    private String errorMsg;

    /**
     * Leaves the code at 0 and the message null until the setters are called.
     */
    public ErrorInfo() {
    }

    public ErrorInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Null when the no-arg constructor was used and no message was set afterwards.
     */
    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "Error{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
