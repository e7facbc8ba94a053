/*
 * Data holder for a user's page, adding relationship counts, an event count, a circle list, a
 * connection type and a block flag to the fields inherited from UserProfileVO. Every property is a
 * plain field read and written through an unchecked getter and setter, and toString prints only
 * the fields declared here.
 */
package com.selrovel.openapi.model;

import java.util.List;

public class UserPageVO extends UserProfileVO {
    private static final long serialVersionUID = 5835887579475582401L;
    /**
     * Counts are primitive ints, so a count that was never set reads as 0 rather than null.
     */
    private int commonFriendCount;
    // is the followers number.
    private int followerCount;
    // total friend count number.
    private int friendCount;
    // is the following number.
    private int followingCount;
    /**
     * Unlike the int counts this one is a long; it and its accessors are deprecated, but toString
     * still prints it.
     */
    @Deprecated
    private long postCount;
    private int eventCount;
    private List<CircleVO> circles;
    /**
     * Defaults to "noncontact", so an object whose setter is never called reports that value; the
     * setter stores whatever it is given, null included.
     */
    private String connectionType = "noncontact";
    /**
     * A boxed Boolean, so null (never set) is distinct from false; it is protected, so subclasses
     * can read it without the getter.
     */
    protected Boolean isBlocked;
    
    public Boolean getIsBlocked() {
		return isBlocked;
	}
	public void setIsBlocked(Boolean isBlocked) {
		this.isBlocked = isBlocked;
	}
	/**
	 * Returns the stored list reference itself, so changes the caller makes to it are seen by this
	 * object too.
	 */
	public List<CircleVO> getCircles() {
        return circles;
    }
    public void setCircles(List<CircleVO> circles) {
        this.circles = circles;
    }
    public int getCommonFriendCount() {
        return commonFriendCount;
    }
    public void setCommonFriendCount(int commonFriendCount) {
        this.commonFriendCount = commonFriendCount;
    }
    public int getFollowerCount() {
        return followerCount;
    }
    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }
    public int getFriendCount() {
        return friendCount;
    }
    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }
    @Deprecated
    public long getPostCount() {
        return postCount;
    }
    @Deprecated
    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }
    public String getConnectionType() {
        return connectionType;
    }
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }
    public int getEventCount() {
        return eventCount;
    }
    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }
    public int getFollowingCount() {
        return followingCount;
    }
    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }
    /**
     * Inherited UserProfileVO fields are left out, and circles is rendered through the list's own
     * toString.
     */
    @Override
    public String toString() {
        return "UserPageVO [commonFriendCount=" + commonFriendCount + ", followerCount="
               + followerCount + ", friendCount=" + friendCount + ", followingCount="
               + followingCount + ", postCount=" + postCount + ", eventCount=" + eventCount
               + ", circles=" + circles + ", connectionType=" + connectionType + ", isBlocked=" + isBlocked +"]";
    }
}
