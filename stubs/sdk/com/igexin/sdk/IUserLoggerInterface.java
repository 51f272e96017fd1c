// Stand-in for Getui push: the SDK's log sink.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
