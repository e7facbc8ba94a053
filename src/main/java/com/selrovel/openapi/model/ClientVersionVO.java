/*
 * Describes one client application release as a serializable bean. It holds the version name,
 * code, description and importance level, whether the version is latest and on shelf, download and
 * icon locations as both URL and file, the app type, bundle identifier and store download URL, and
 * an operator id and timestamp. Every field is a plain getter and setter pair with no checks, so
 * any field may be null until set.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户端版本号
 */
public class ClientVersionVO implements Serializable{

	/**
	 * Fixed at 1L, so changing the field set without changing this value can break deserializing
	 * instances serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	
	private String verName;

	/**
	 * Held as a String and never parsed here, so any ordering of versions by this field is left to
	 * the caller.
	 */
	private String verCode;

	private String verDesc;

	private String verImportanceLevel;

	/**
	 * Boxed Boolean, so besides true and false it is null when never set; unboxing it then throws
	 * a NullPointerException.
	 */
	private Boolean verIsLatest;
	
	/**
	 * The download location is kept twice, as this URL and as appDownloadFile; nothing in this
	 * class keeps the two in step.
	 */
	private String appDownloadUrl;

	private String appDownloadFile;
	
	/**
	 * Icon location is likewise kept as both a URL and a file value, set independently.
	 */
	private String appIconUrl;

	private String appIconFile;

	private String appType;

	private String operatorId;

	/**
	 * The getter and setter pass the same Date object through, so mutating the returned Date
	 * changes this bean's value.
	 */
	private Date operatorTimestamp;

	private String bundleIdentifier;
	
	/**
	 * Boxed like verIsLatest, so it can also be null.
	 */
	private Boolean onShelf;//标识应用是否正式上架

	private String storeDownloadUrl;

	public String getStoreDownloadUrl() {
		return storeDownloadUrl;
	}

	public void setStoreDownloadUrl(String storeDownloadUrl) {
		this.storeDownloadUrl = storeDownloadUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	public String getVerDesc() {
		return verDesc;
	}

	public void setVerDesc(String verDesc) {
		this.verDesc = verDesc;
	}

	public String getVerImportanceLevel() {
		return verImportanceLevel;
	}

	public void setVerImportanceLevel(String verImportanceLevel) {
		this.verImportanceLevel = verImportanceLevel;
	}

	public Boolean getVerIsLatest() {
		return verIsLatest;
	}

	public void setVerIsLatest(Boolean verIsLatest) {
		this.verIsLatest = verIsLatest;
	}

	public String getAppDownloadUrl() {
		return appDownloadUrl;
	}

	public void setAppDownloadUrl(String appDownloadUrl) {
		this.appDownloadUrl = appDownloadUrl;
	}

	public String getAppDownloadFile() {
		return appDownloadFile;
	}

	public void setAppDownloadFile(String appDownloadFile) {
		this.appDownloadFile = appDownloadFile;
	}

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}

	public String getAppIconFile() {
		return appIconFile;
	}

	public void setAppIconFile(String appIconFile) {
		this.appIconFile = appIconFile;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Date getOperatorTimestamp() {
		return operatorTimestamp;
	}

	public void setOperatorTimestamp(Date operatorTimestamp) {
		this.operatorTimestamp = operatorTimestamp;
	}

	public String getBundleIdentifier() {
		return bundleIdentifier;
	}

	public void setBundleIdentifier(String bundleIdentifier) {
		this.bundleIdentifier = bundleIdentifier;
	}

	public Boolean getOnShelf() {
		return onShelf;
	}

	public void setOnShelf(Boolean onShelf) {
		this.onShelf = onShelf;
	}

	
}
