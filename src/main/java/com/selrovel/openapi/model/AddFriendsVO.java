/*
 * Holds two lists of user id strings, named for successful and duplicate friend additions. They
 * are filled either through the two-argument constructor or through the setters, and both store
 * the given list references without copying.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

public class AddFriendsVO implements Serializable {
	private static final long serialVersionUID = 6931029317718742880L;
	
	private List<String> successUserIds ;
	
	private List<String> duplicateUserIds ;
	
	/**
	 * Leaves both lists null until they are set.
	 */
	public AddFriendsVO() {
		
	}
	
	public AddFriendsVO(List<String> successUserIds, List<String> duplicateUserIds) {
		this.successUserIds = successUserIds;
		this.duplicateUserIds = duplicateUserIds;
	}
	
	public List<String> getSuccessUserIds() {
		return successUserIds;
	}
	public void setSuccessUserIds(List<String> successUserIds) {
		this.successUserIds = successUserIds;
	}
	public List<String> getDuplicateUserIds() {
		return duplicateUserIds;
	}
	public void setDuplicateUserIds(List<String> duplicateUserIds) {
		this.duplicateUserIds = duplicateUserIds;
	}
}
