package com.garrolin.libservice.server.impl.bean;

/**
 * The answer of order/consume; the client reads nothing from it.
 */
public class CodeResult {
}
