package com.ts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paging envelope: a list of items with unknown element type, an int total, and page index, size
 * and count kept as strings.
 */
public class Datas implements Serializable {
    /**
     * Fixed id, so the serialized form stays compatible as long as the fields are unchanged.
     */
    private static final long serialVersionUID = -8739265386552442750L;

    /**
     * Wildcard element type, so callers must cast each item to the type they expect.
     */
    private List<?> items;
    private int total;
    private String pageIndex;
    private String pageSize;
    private String pageCount;

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
