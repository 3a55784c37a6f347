/*
 * Wraps one page of forwarded-post records with its paginator, the success and jumpLogin flags,
 * and the server's current date. After the response is mapped, a caller runs operateData. It
 * rewrites each nested TransmitBean's gmtCreate into a display string measured against nowDate.
 * TransmitBean.getTag then builds its label from that rewritten value. So operateData should run
 * once, after nowDate and transmitList are set.
 */
package com.misavan.android.lib.weibo.bean;

import com.android.library.bean.NormalObjectBean;
import com.android.library.bean.PaginatorBean;
import com.android.library.util.DateUtils;

import java.util.List;

//列表数据外层
public class TransmitListBean {
    private List<TransmitBean> transmitList;
    private PaginatorBean paginator;
    private boolean success;
    private boolean jumpLogin;
    /**
     * The server's "now" as a string. operateData passes it to DateUtils.formatRelativeDate as the
     * reference point for every item.
     */
    private String nowDate;
    /**
     * Mapped and exposed, but operateData and the rest of this class never read it. The relative
     * formatting uses nowDate only.
     */
    private long nowTimestamp;

    public String getNowDate() {
        return nowDate;
    }
    public long getNowTimestamp() {
        return nowTimestamp;
    }


    public PaginatorBean getPaginator() {
        return paginator;
    }

    public List<TransmitBean> getTransmitList() {
        return transmitList;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * 1.转换时间显示规则
     */
    public void operateData() {
        // A null or empty list is left alone. Otherwise each item's gmtCreate is replaced in place
        // by DateUtils.formatRelativeDate(nowDate, gmtCreate). The original timestamp is lost, so
        // a second call would feed the already-formatted string back in as input.
        if (transmitList != null && transmitList.size() > 0) {
            for (TransmitBean transmitBean : transmitList) {
                transmitBean.setGmtCreate(DateUtils.formatRelativeDate(getNowDate(), transmitBean.getGmtCreate()));
            }
        }
    }

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public void setPaginator(PaginatorBean paginator) {
        this.paginator = paginator;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTransmitList(List<TransmitBean> transmitList) {
        this.transmitList = transmitList;
    }

    /**
     * One forwarded record: the poster's display data (name, logo, cert, id, type), its content
     * and summary, and a creation time that operateData may already have turned into a display
     * string.
     */
    public static class TransmitBean {
        private String summary;
        private String commonObjectLogoUrl;
        private String commonObjectCert;
        private String commonObjectId;
        private String commonObjectName;
        private NormalObjectBean commonObjectType;
        private String gmtCreate;
        private String id;
        private String content;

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

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getId() {
            return id;
        }

        public String getSummary() {
            return summary;
        }

        /**
         * Joins the time with the cert using a middle dot, and only a null cert is skipped. For
         * example, gmtCreate "5m" and cert "V" give "5m·V". A null cert gives "5m". An empty cert
         * still gives "5m·". A null gmtCreate shows up as the text "null".
         */
        public String getTag() {
            return gmtCreate + (commonObjectCert != null ? "·" + commonObjectCert : "");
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

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
