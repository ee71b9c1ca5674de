/*
 * Generic serializable holder pairing a Header with typed request data.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;

import java.io.Serializable;

public class RequestBean<T> implements Serializable{

	public Header getHeader() {
		return header;
	}

	public T getRequestData() {
		return requestData;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public void setRequestData(T requestData) {
		this.requestData = requestData;
	}

	private Header header;

	/**
	 * Serializing fails with NotSerializableException if requestData's runtime type is not
	 * Serializable.
	 */
	private T requestData;

}
