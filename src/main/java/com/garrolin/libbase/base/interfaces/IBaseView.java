package com.garrolin.libbase.base.interfaces;

/**
 * view的公共接口
 * 没有任何接口只是打上个标记，说明继承了这个接口的类是一个View
 */
public interface IBaseView {
}
