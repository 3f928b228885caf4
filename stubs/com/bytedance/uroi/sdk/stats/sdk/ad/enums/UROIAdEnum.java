// Stand-in for ByteDance's UROI stats SDK UROIAdEnum: the kinds an ad event is reported with.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum ADN {
        gdt, bytedance_pangle, other
    }

    public enum Channel {
        app_store, gdt, bytedance_pangle, other
    }

    public enum Operate {
        ad_show, ad_click
    }

    public enum UnionType {
        unknown_price, bidding, waterfall_floor, waterfall_target, weekly_avg_cpm
    }
}
