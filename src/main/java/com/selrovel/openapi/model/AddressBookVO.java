/*
 * Serializable page of address book connections: a list of AddressBookConnectionVO entries plus a
 * long cursor, both set through plain setters, with toString printing both.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

public class AddressBookVO implements Serializable{

	private static final long serialVersionUID = -5378876210317346099L;

	/**
	 * Primitive long, so an unset cursor reads as 0 rather than null.
	 */
	private long cursor;
	
	private List<AddressBookConnectionVO> connectionVO;

	public long getCursor() {
		return cursor;
	}

	public void setCursor(long cursor) {
		this.cursor = cursor;
	}

	public List<AddressBookConnectionVO> getConnectionVO() {
		return connectionVO;
	}

	public void setConnectionVO(List<AddressBookConnectionVO> connectionVO) {
		this.connectionVO = connectionVO;
	}

	@Override
	public String toString() {
		return "AddressBookVO [cursor=" + cursor + ", connectionVO="
				+ connectionVO + "]";
	}
}
