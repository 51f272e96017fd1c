/*
 * A stateless type with no fields; its constructor only calls Object's.
 */
package com.garrolin.libservice.server.impl.bean;

/**
 * 传空类
 */
public class NullResult {

	public NullResult() {
		super();
	}

}
