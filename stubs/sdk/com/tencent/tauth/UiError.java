// Stand-in for QQ connect (com.tencent.tauth): an error of a QQ call.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
