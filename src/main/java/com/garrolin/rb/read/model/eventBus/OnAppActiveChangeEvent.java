package com.garrolin.rb.read.model.eventBus;

/** app活动状态改变时的消息通知 */
public class OnAppActiveChangeEvent {
}
