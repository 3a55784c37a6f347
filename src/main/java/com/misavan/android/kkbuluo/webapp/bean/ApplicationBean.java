/*
 * Holds one web app's details as read from a response. All six fields have getters only, and
 * isCollect stays false unless it is filled from outside.
 */
package com.misavan.android.kkbuluo.webapp.bean;

/**
 * One web mini-app: its id, name, logo, description, entry url and whether the user collected it.
 */
public class ApplicationBean {
    private String id;
    private String name;
    private String logoUrl;
    private String descs;
    private String cdnUrl;
    private boolean isCollect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDescs() {
        return descs;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public boolean isCollect() {
        return isCollect;
    }
}
