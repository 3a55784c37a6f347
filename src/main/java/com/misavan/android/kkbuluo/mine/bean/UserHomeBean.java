/*
 * Holds one user record on top of BaseResponse: int counters, boolean flags, three strings and a
 * list, each stored and returned exactly as given with nothing derived or validated. Getters hand
 * back the stored references, so the list from getMyGroups is the same object that was passed to
 * setMyGroups.
 */
package com.misavan.android.kkbuluo.mine.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

public class UserHomeBean extends BaseResponse {

    /**
     * Every int field defaults to 0 when never set, so an unset count cannot be told apart from a
     * real zero.
     */
    private int commentMyUsers;
    /**
     * Every boolean field defaults to false when unset, which reads the same as an explicit false.
     */
    private boolean existMyBlacklist;
    private boolean focus;
    private int followMyUsers;
    private boolean friend;
    private int likeMyUsers;
    private int myFollowers;
    private boolean mySelf;
    private int transmitMyUsers;
    private String userId;
    private String userLogoUrl;
    private String userName;
    /**
     * The wildcard element type lets callers read elements only as Object and add nothing but
     * null; the field stays null until setMyGroups runs.
     */
    private List<?> myGroups;

    public int getCommentMyUsers() {
        return commentMyUsers;
    }

    public boolean isExistMyBlacklist() {
        return existMyBlacklist;
    }

    public boolean isFocus() {
        return focus;
    }

    public int getFollowMyUsers() {
        return followMyUsers;
    }

    public boolean isFriend() {
        return friend;
    }

    public int getLikeMyUsers() {
        return likeMyUsers;
    }

    public int getMyFollowers() {
        return myFollowers;
    }

    public boolean isMySelf() {
        return mySelf;
    }

    public int getTransmitMyUsers() {
        return transmitMyUsers;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored reference, which is null if never set; callers should check before
     * iterating.
     */
    public List<?> getMyGroups() {
        return myGroups;
    }

    public void setCommentMyUsers(int commentMyUsers) {
        this.commentMyUsers = commentMyUsers;
    }

    public void setExistMyBlacklist(boolean existMyBlacklist) {
        this.existMyBlacklist = existMyBlacklist;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setFollowMyUsers(int followMyUsers) {
        this.followMyUsers = followMyUsers;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setLikeMyUsers(int likeMyUsers) {
        this.likeMyUsers = likeMyUsers;
    }

    public void setMyFollowers(int myFollowers) {
        this.myFollowers = myFollowers;
    }

    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
    }

    public void setTransmitMyUsers(int transmitMyUsers) {
        this.transmitMyUsers = transmitMyUsers;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Keeps the caller's list itself, so later changes made through that reference show up through
     * getMyGroups.
     */
    public void setMyGroups(List<?> myGroups) {
        this.myGroups = myGroups;
    }
}
