/*
 * Extends PostVO without adding instance fields. It adds only string codes for pheromone types and
 * directions, and a toString that reads fields inherited from PostVO.
 */
package com.selrovel.openapi.model;

public class FeedVO extends PostVO {
	private static final long serialVersionUID = -4181450199103557433L;

	/**
	 * Pheromone type codes; each value is a lowercase string compared as given.
	 */
	public static final String PHEROMONE_TYPE_FRIEND = "friend";

	public static final String PHEROMONE_TYPE_USER_MODIFY_AVATAR = "user_modify_avatar";

	public static final String PHEROMONE_TYPE_USER_MODIFY_NAME = "user_modify_name";

	public static final String PHEROMONE_TYPE_EVENT_CHECK_IN = "event_checkin";

	public static final String PHEROMONE_TYPE_EVENT_CREATE = "event_create";

	public static final String PHEROMONE_TYPE_USER_REGISTE = "user_registe";
	
	/**
	 * The two direction codes, send and receive.
	 */
	public static final String PHEROMONE_DIRECTION_SEND = "send";
	public static final String PHEROMONE_DIRECTION_RECEIVE = "receive";

	@Override
	public String toString() {
		// Prints the inherited fields read directly, then several of them again through their
		// getters, then super.toString(), the runtime class and hashCode. Because super.toString()
		// is included, PostVO's own text is nested inside this output.
		return "FeedVO [source=" + source + ", extension=" + extension
				+ ", id=" + id + ", publisher=" + publisher + ", attachments="
				+ attachments + ", comments=" + comments + ", emotions="
				+ emotions + ", shareCount=" + shareCount + ", shareUser="
				+ shareUser + ", isRef=" + isRef + ", createdAt=" + createdAt
				+ ", client=" + client + ", commentCount=" + commentCount
				+ ", emotionCount=" + emotionCount + ", original=" + original
				+ ", scope=" + scope + ", content=" + content
				+ ", getComments()=" + getComments() + ", getCreatedAt()="
				+ getCreatedAt() + ", getClient()=" + getClient()
				+ ", getScope()=" + getScope() + ", getAttachments()="
				+ getAttachments() + ", getCommentCount()=" + getCommentCount()
				+ ", getEmotionCount()=" + getEmotionCount() + ", getEmotions()="
				+ getEmotions() + ", getPublisher()=" + getPublisher()
				+ ", getId()=" + getId() + ", getContent()=" + getContent()
				+ ", isOriginal()=" + isOriginal() + ", toString()="
				+ super.toString() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + "]";
	}
}
