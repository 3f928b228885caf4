/*
 * Holds two int values, page and tab, both 0 until set, and carries no app name or user id, unlike
 * most neighbouring requests.
 */
package com.telderix.show.bean.request;

/**
 *
 * 请求数据类
 * 
 */
public class GetResourceRequest {

    public int page;
    public int tab;

    public int getPage() {
        return page;
    }

    public int getTab() {
        return tab;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
    
}
