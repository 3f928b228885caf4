/*
 * Single-field record carrying a page name, serialized as "page".
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

public class PageItemBean {
    @SerializedName("page")
    public String page;
}
