/*
 * Describes a response object, built on BaseResponse, that carries length limits for writing a
 * subject. It holds three flat integer limits, for game content, game part content and transmit
 * content, plus a nested bean with one SubjectLengthConfig for normal subjects and one for
 * personal article subjects. Callers reach a per-kind limit by calling
 * getSubejctContentLengthConfigMap and then the matching getter on the nested bean.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject.bean;

import com.android.library.bean.BaseResponse;

public class WriteSubjectConfigBean extends BaseResponse {

    /**
     * The three int limits read 0 until their setters run.
     */
    private int gameContentLength;
    private int gamePartContentLength;
    /**
     * Null until its setter runs, so a caller chaining into its two configs must check it first.
     */
    private SubejctContentLengthConfigMapBean subejctContentLengthConfigMap;
    private int transmitContentLength;

    public int getGameContentLength() {
        return gameContentLength;
    }

    public void setGameContentLength(int gameContentLength) {
        this.gameContentLength = gameContentLength;
    }

    public int getGamePartContentLength() {
        return gamePartContentLength;
    }

    public void setGamePartContentLength(int gamePartContentLength) {
        this.gamePartContentLength = gamePartContentLength;
    }

    public SubejctContentLengthConfigMapBean getSubejctContentLengthConfigMap() {
        return subejctContentLengthConfigMap;
    }

    public void setSubejctContentLengthConfigMap(SubejctContentLengthConfigMapBean subejctContentLengthConfigMap) {
        this.subejctContentLengthConfigMap = subejctContentLengthConfigMap;
    }

    public int getTransmitContentLength() {
        return transmitContentLength;
    }

    public void setTransmitContentLength(int transmitContentLength) {
        this.transmitContentLength = transmitContentLength;
    }

    /**
     * Static, so it can be created on its own without an enclosing WriteSubjectConfigBean
     * instance.
     */
    public static class SubejctContentLengthConfigMapBean {

        /**
         * Each of the two configs stays null until its setter runs.
         */
        private SubjectLengthConfig NORMAL_SUBJECT_LENGTH_CONFIG;
        private SubjectLengthConfig PERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG;

        public SubjectLengthConfig getNORMAL_SUBJECT_LENGTH_CONFIG() {
            return NORMAL_SUBJECT_LENGTH_CONFIG;
        }

        public void setNORMAL_SUBJECT_LENGTH_CONFIG(SubjectLengthConfig NORMAL_SUBJECT_LENGTH_CONFIG) {
            this.NORMAL_SUBJECT_LENGTH_CONFIG = NORMAL_SUBJECT_LENGTH_CONFIG;
        }

        public SubjectLengthConfig getPERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG() {
            return PERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG;
        }

        public void setPERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG(SubjectLengthConfig PERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG) {
            this.PERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG = PERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG;
        }
    }
}
