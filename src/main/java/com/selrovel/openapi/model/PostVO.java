/*
 * Serializable bean for a post and the data shown with it: text, scope, publisher and sharer as
 * UserVO, attachment names, the loaded comments and emotions with separate counts, media
 * references, circles, a location and timing values. Lists and nested beans are kept by reference.
 * Setters do no checking, so the counts need not match the lengths of the comment or emotion
 * lists.
 */
package com.selrovel.openapi.model;

import java.io.Serializable;
import java.util.List;

/**
 * A post. The fields are protected because FeedVO.toString reads them directly.
 */
public class PostVO implements Serializable {
	private static final long serialVersionUID = 3043936511174149092L;

	protected String id;
	protected String content;
	protected String scope;
	protected UserVO publisher;
	/**
	 * Attachments are plain strings, and the list is stored and returned as the same object.
	 */
	protected List<String> attachments;
	protected List<CommentVO> comments;
	protected List<EmotionVO> emotions;
	/**
	 * The counts live apart from the lists, so a post can report more comments or emotions than it
	 * carries; all three start at 0.
	 */
	protected int commentCount;
	protected int emotionCount;
	protected int shareCount;
	protected UserVO shareUser;
	protected boolean isRef;
	/**
	 * A primitive long, so an unset creation time reads as 0 rather than null.
	 */
	protected long createdAt;
	protected String client;
	protected String source;
	protected String extension;
	protected boolean original;
	protected String pic;
	protected String audio;
	protected List<String> circleId;
	protected LocationVO location;
	/**
	 * time and duration are boxed Longs, unlike createdAt, so a post sent without them keeps null
	 * instead of 0.
	 */
	protected Long time;
	protected String extra;
	protected Long duration;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public UserVO getPublisher() {
		return publisher;
	}

	public void setPublisher(UserVO publisher) {
		this.publisher = publisher;
	}

	public List<String> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<String> attachments) {
		this.attachments = attachments;
	}

	public List<CommentVO> getComments() {
		return comments;
	}

	public void setComments(List<CommentVO> comments) {
		this.comments = comments;
	}

	public List<EmotionVO> getEmotions() {
		return emotions;
	}

	public void setEmotions(List<EmotionVO> emotions) {
		this.emotions = emotions;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getEmotionCount() {
		return emotionCount;
	}

	public void setEmotionCount(int emotionCount) {
		this.emotionCount = emotionCount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public UserVO getShareUser() {
		return shareUser;
	}

	public void setShareUser(UserVO shareUser) {
		this.shareUser = shareUser;
	}

	/**
	 * Named getIsRef rather than isRef, so bean introspection sees a property called isRef;
	 * renaming the getter changes that property name.
	 */
	public boolean getIsRef() {
		return isRef;
	}

	public void setIsRef(boolean isRef) {
		this.isRef = isRef;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * A boolean getter in the is-form, so this property is named original, unlike isRef above.
	 */
	public boolean isOriginal() {
		return original;
	}

	public void setOriginal(boolean original) {
		this.original = original;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public List<String> getCircleId() {
		return circleId;
	}

	public void setCircleId(List<String> circleId) {
		this.circleId = circleId;
	}

	public LocationVO getLocation() {
		return location;
	}

	public void setLocation(LocationVO location) {
		this.location = location;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}
}
