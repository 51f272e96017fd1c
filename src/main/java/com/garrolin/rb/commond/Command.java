/*
 * Abstract command holding a string map: setResult stores it, getMap returns that same reference,
 * and execute does nothing.
 */
package com.garrolin.rb.commond;

import java.util.Map;

/**
 * 作用：申明抽象命令，在参数中都来传递结果
 */
public abstract class Command {
    Map<String,String> map;

    public void execute() {
    }

    public void setResult(Map<String,String> map) {
        this.map =map;
    }
    public Map<String, String> getMap() {
        return map;
    }
}
