/*
 * Tells whether a page turn goes back, forward, or nowhere.
 */
package com.garrolin.rb.read.constant.stat;

/**
 * 翻页的类型判断
 */
public enum TurnPageType {
    PRE,NEXT,NONE;
}
