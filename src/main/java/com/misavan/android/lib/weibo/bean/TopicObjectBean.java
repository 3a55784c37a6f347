/*
 * Holds one topic entry: owner object details, text fields, counters, flags for paid, sale, pinned
 * and elite states, an optional source subject, game data and image lists. Apart from plain
 * accessors, getTag joins the creation time with the cert text, and the getFormat methods pass
 * counters to NumberFormatter.formatCount for display. SubjectDetailWebShowBean reads
 * isTransmited, getSourceSubjectSimple and getContent when it builds its display content. The
 * nested PropertiesBean groups image URLs into four lists.
 */
package com.misavan.android.lib.weibo.bean;

import com.android.library.bean.NormalObjectBean;
import com.misavan.android.lib.commonbusiness.social.NumberFormatter;
import com.misavan.android.lib.game.weibo.bean.GameInfoBean;
import com.misavan.android.lib.game.weibo.bean.GamePartInfoBean;

import java.util.List;

public class TopicObjectBean {

    /**
     * needPay, stopSale, discount and priceAmount are independent values; no method here derives
     * one from another, so callers must combine them themselves.
     */
    private boolean needPay;
    private boolean stopSale;
    private boolean discount;
    /**
     * Two separate flags, with no logic tying them to each other or to commentCount.
     */
    private boolean hasQueryComment;
    private boolean hasSendComment;
    /**
     * collectId and the count fields are ints that stay 0 until set; the count fields feed the
     * getFormat methods further down.
     */
    private int collectId;
    private int commentCount;
    private String commonObjectCert;
    private String commonObjectId;
    private String commonObjectLogoUrl;
    private String commonObjectName;
    /**
     * Unlike objectType further down, which is a String, the owner's type is held as a
     * NormalObjectBean.
     */
    private NormalObjectBean commonObjectType;
    private String content;
    private boolean deleted;
    private boolean focus;
    /**
     * gameInfo and gamePartInfo use bean types from the game package and stay null until set.
     */
    private GameInfoBean gameInfo;
    private GamePartInfoBean gamePartInfo;
    /**
     * Stored as given; getTag uses it as it stands, so any formatting must be done before the tag
     * is read.
     */
    private String gmtCreate;
    private boolean liked;
    private int likeCount;
    private String likeValueCode;
    /**
     * objectId, subjectId and commonObjectId are three separate ids; none of them is derived from
     * another here.
     */
    private String objectId;
    private String objectType;
    private PropertiesBean properties;
    private int replyCount;
    private boolean setElite;
    /**
     * setElite and setTop are field names, so their setters are named setSetElite and setSetTop.
     */
    private boolean setTop;
    /**
     * Null when the topic has no source subject; SubjectDetailWebShowBean tests this to choose
     * between the source's content and title and this topic's own content.
     */
    private SourceSubjectSimpleBean sourceSubjectSimple;
    private String subjectId;
    private String summary;
    private String title;
    private int transmitCount;
    /**
     * Spelled transmited and read through isTransmited, which SubjectDetailWebShowBean copies into
     * its transmit flag.
     */
    private boolean transmited;
    private int accessCount;
    private String userName;
    private int priceAmount;

    public int getAccessCount() {
        return accessCount;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCommonObjectCert() {
        return commonObjectCert;
    }

    public String getCommonObjectId() {
        return commonObjectId;
    }

    public String getCommonObjectLogoUrl() {
        return commonObjectLogoUrl;
    }

    public String getCommonObjectName() {
        return commonObjectName;
    }

    public NormalObjectBean getCommonObjectType() {
        return commonObjectType;
    }

    public String getContent() {
        return content;
    }

    public GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public GamePartInfoBean getGamePartInfo() {
        return gamePartInfo;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLikeValueCode() {
        return likeValueCode;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public int getPriceAmount() {
        return priceAmount;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public SourceSubjectSimpleBean getSourceSubjectSimple() {
        return sourceSubjectSimple;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Concatenates gmtCreate with a middle dot and the cert when commonObjectCert is not null:
     * gmtCreate "A" with cert "B" gives "A·B", and a null cert gives just "A". A null gmtCreate
     * becomes the text null through string concatenation, and an empty but non-null cert still
     * adds the dot.
     */
    public String getTag() {
        return gmtCreate + (commonObjectCert != null ? "·" + commonObjectCert : "");
    }

    public String getTitle() {
        return title;
    }

    public int getTransmitCount() {
        return transmitCount;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isHasQueryComment() {
        return hasQueryComment;
    }

    public boolean isHasSendComment() {
        return hasSendComment;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isSetElite() {
        return setElite;
    }

    public boolean isSetTop() {
        return setTop;
    }

    public boolean isStopSale() {
        return stopSale;
    }

    public boolean isTransmited() {
        return transmited;
    }

    public void setAccessCount(int accessCount) {
        this.accessCount = accessCount;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommonObjectCert(String commonObjectCert) {
        this.commonObjectCert = commonObjectCert;
    }

    public void setCommonObjectId(String commonObjectId) {
        this.commonObjectId = commonObjectId;
    }

    public void setCommonObjectLogoUrl(String commonObjectLogoUrl) {
        this.commonObjectLogoUrl = commonObjectLogoUrl;
    }

    public void setCommonObjectName(String commonObjectName) {
        this.commonObjectName = commonObjectName;
    }

    public void setCommonObjectType(NormalObjectBean commonObjectType) {
        this.commonObjectType = commonObjectType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setGameInfo(GameInfoBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setGamePartInfo(GamePartInfoBean gamePartInfo) {
        this.gamePartInfo = gamePartInfo;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setHasQueryComment(boolean hasQueryComment) {
        this.hasQueryComment = hasQueryComment;
    }

    public void setHasSendComment(boolean hasSendComment) {
        this.hasSendComment = hasSendComment;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeValueCode(String likeValueCode) {
        this.likeValueCode = likeValueCode;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPriceAmount(int priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setSetElite(boolean setElite) {
        this.setElite = setElite;
    }

    public void setSetTop(boolean setTop) {
        this.setTop = setTop;
    }

    public void setSourceSubjectSimple(SourceSubjectSimpleBean sourceSubjectSimple) {
        this.sourceSubjectSimple = sourceSubjectSimple;
    }

    public void setStopSale(boolean stopSale) {
        this.stopSale = stopSale;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransmitCount(int transmitCount) {
        this.transmitCount = transmitCount;
    }

    public void setTransmited(boolean transmited) {
        this.transmited = transmited;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Each getFormat method passes one int counter to NumberFormatter.formatCount and returns its
     * text, so the display rules for all five counters live in that one method; the raw values
     * stay available through the plain getters.
     */
    public String getFormatAccessCount() {
        return NumberFormatter.formatCount(accessCount);
    }

    public String getFormatCommentCount() {
        return NumberFormatter.formatCount(commentCount);
    }

    public String getFormatLikeCount() {
        return NumberFormatter.formatCount(likeCount);
    }

    public String getFormatReplyCount() {
        return NumberFormatter.formatCount(replyCount);
    }

    public String getFormatTransmitCount() {
        return NumberFormatter.formatCount(transmitCount);
    }

    /**
     * Groups image lists by size: the small, larger and original lists hold SimpleImageBean
     * entries with only a URL, while middle entries also carry a source width and height. The
     * getters return the stored lists themselves, and any list may be null when unset.
     */
    public static class PropertiesBean {
        private List<SimpleImageBean> smallImageList;
        private List<SimpleImageBean> largerImageList;
        private List<SimpleImageBean> originalImageList;
        private List<MiddleImageListBean> middleImageList;

        public List<SimpleImageBean> getLargerImageList() {
            return largerImageList;
        }

        public List<MiddleImageListBean> getMiddleImageList() {
            return middleImageList;
        }

        public List<SimpleImageBean> getOriginalImageList() {
            return originalImageList;
        }

        public List<SimpleImageBean> getSmallImageList() {
            return smallImageList;
        }

        public void setLargerImageList(List<SimpleImageBean> largerImageList) {
            this.largerImageList = largerImageList;
        }

        public void setMiddleImageList(List<MiddleImageListBean> middleImageList) {
            this.middleImageList = middleImageList;
        }

        public void setOriginalImageList(List<SimpleImageBean> originalImageList) {
            this.originalImageList = originalImageList;
        }

        public void setSmallImageList(List<SimpleImageBean> smallImageList) {
            this.smallImageList = smallImageList;
        }

        /**
         * srcHeight and srcWidth are Strings, not numbers, so a caller that needs pixel sizes must
         * parse them and handle null or non-numeric text.
         */
        public static class MiddleImageListBean {

            private String srcHeight;
            private String srcWidth;
            private String url;

            public String getSrcHeight() {
                return srcHeight;
            }

            public String getSrcWidth() {
                return srcWidth;
            }

            public String getUrl() {
                return url;
            }

            public void setSrcHeight(String srcHeight) {
                this.srcHeight = srcHeight;
            }

            public void setSrcWidth(String srcWidth) {
                this.srcWidth = srcWidth;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Holds only a URL; the small, larger and original lists all use it.
         */
        public static class SimpleImageBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }


}
