package com.garlevel.mvparch.data;

/**
 * A failed data request: an error code (an HTTP status, a server code, or one of the
 * NetExceptionHandler constants) and the message that goes with it.
 */
public class DataException extends Exception {

	private int code;
	private String msg;

	public DataException(Throwable cause, int code) {
		super(cause);
		this.code = code;
	}

	public DataException(int code, String msg) {
		super(msg);
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
