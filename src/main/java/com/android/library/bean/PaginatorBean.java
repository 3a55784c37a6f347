/*
 * Holds the server's page number, page size, item count and page count for a list answer;
 * hasNextPage derives from the first and last of these.
 */
package com.android.library.bean;

/**
 * The server's paging state of a list answer.
 */
public class PaginatorBean implements java.io.Serializable {
    private int page;
    private int pageSize;
    private int items;
    private int pages;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Page 1 of 2 gives true, page 2 of 2 gives false, and page 0 of 0 gives false.
     */
    public boolean hasNextPage() {
        return page < pages;
    }
}
