/*
 * Unchecked business exception whose message is also kept in a field for getMsg.
 */
package com.evtaza.core.exception;

/**
 * 功能描述: 业务异常
 */
public class BizBaseException extends RuntimeException {

	private String msg;

	public BizBaseException(String msg) {
		super(msg);
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
