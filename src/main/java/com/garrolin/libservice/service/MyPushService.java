/*
 * Extends the push SDK's PushService without adding any members or overrides.
 */
package com.garrolin.libservice.service;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {
}
