/*
 * Holds the fields that every parsed answer bean shares; subclasses add their own data and inherit
 * Serializable. nowDate has no setter in this class.
 */
package com.android.library.bean;

/**
 * Base of the beans parsed from an answer's data: the server time and, for pages, the paginator.
 */
public class BaseResponse implements java.io.Serializable {
    /** Server time, "yyyy-MM-dd HH:mm:ss". */
    private String nowDate;
    private PaginatorBean paginator;

    public String getNowDate() {
        return nowDate;
    }

    public PaginatorBean getPaginator() {
        return paginator;
    }

    public void setPaginator(PaginatorBean paginator) {
        this.paginator = paginator;
    }
}
