/*
 * Carries one change of attention state for an object, identified by id, name, logo URL and type,
 * plus a flag for whether attention is now enabled. The constructor sets all five values, and each
 * can be read or replaced through its own accessor. Nothing is validated, so null strings are kept
 * as given.
 */
package com.misavan.android.lib.weibo.bean.event;

public class ChangeAttentionEvent {

    /**
     * Package-private rather than private, so classes in this package can read and write the flag
     * directly as well as through the accessors.
     */
    boolean attentionEnable;
    private String objectId, objectName, objectLogoUrl, objectType;

    public ChangeAttentionEvent(String objectId, String objectName, String objectLogoUrl, String objectType, boolean attentionEnable) {
        this.objectId = objectId;
        this.objectName = objectName;
        this.objectLogoUrl = objectLogoUrl;
        this.objectType = objectType;
        this.attentionEnable = attentionEnable;
    }

    public boolean isAttentionEnable() {
        return attentionEnable;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectLogoUrl() {
        return objectLogoUrl;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setAttentionEnable(boolean attentionEnable) {
        this.attentionEnable = attentionEnable;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectLogoUrl(String objectLogoUrl) {
        this.objectLogoUrl = objectLogoUrl;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
