package com.umeng.umverify;

/** Stand-in for Umeng U-Verify (one-key log-in by the SIM's number): no number can be verified here. */
public class UMVerifyHelper {

    /** Whether the device can log in by its number; never here. */
    public boolean checkEnvAvailable() {
        return false;
    }
}
