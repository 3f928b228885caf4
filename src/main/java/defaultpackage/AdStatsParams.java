/*
 * Carries the values of one ad statistics event, such as ids, channel, ad network, operation,
 * union type and extras. Callers fill a nested Builder through chained setters and call build().
 * The outer constructor then copies each builder field through the builder's static accessors. All
 * fields stay public, so a built object can still be changed after build().
 */
package defaultpackage;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class AdStatsParams {

    public UROIAdEnum.Channel channel;
    public UROIAdEnum.ADN adn;
    public String extra;
    public String sessionId;
    public String adType;
    public String requestId;
    public Map<String, Object> extras;
    public String adId;
    public UROIAdEnum.Operate operate;
    public UROIAdEnum.UnionType unionType;

    public UROIAdEnum.Channel getChannel() {
        return channel;
    }

    public UROIAdEnum.ADN getAdn() {
        return adn;
    }

    public String getExtra() {
        return extra;
    }

    public UROIAdEnum.Operate getOperate() {
        return operate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return unionType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public String getRequestId() {
        return requestId;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
    /**
     * Copies all ten builder values by reference. The extras map is the builder's own instance, so
     * entries put through either object show up in both.
     */
    public AdStatsParams(Builder builder) {
        this.adId = Builder.getAdId(builder);
        this.sessionId = Builder.getSessionId(builder);
        this.operate = Builder.getOperate(builder);
        this.adType = Builder.getAdType(builder);
        this.adn = Builder.getAdn(builder);
        this.requestId = Builder.getRequestId(builder);
        this.unionType = Builder.getUnionType(builder);
        this.channel = Builder.getChannel(builder);
        this.extra = Builder.getExtra(builder);
        this.extras = Builder.getExtras(builder);

    }

    /**
     * Mutable collector for the event values. Each setter stores its argument and returns the same
     * builder, so when a setter is called twice the later value wins.
     */
    public static final class Builder {
        public UROIAdEnum.Channel channel;
        public Map<String, Object> extras;
        public UROIAdEnum.Operate operate;
        public String requestId;
        public UROIAdEnum.ADN adn;
        public String sessionId;
        public UROIAdEnum.UnionType unionType;
        public String adId;
        public String extra;
        public String adType;

        /**
         * These static accessors read builder fields for the outer constructor. Passing a null
         * builder throws NullPointerException.
         */
        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static String getAdType(Builder builder) {
            return builder.adType;
        }

        public static UROIAdEnum.Channel getChannel(Builder builder) {
            return builder.channel;
        }

        public static UROIAdEnum.UnionType getUnionType(Builder builder) {
            return builder.unionType;
        }

        public static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        public static UROIAdEnum.Operate getOperate(Builder builder) {
            return builder.operate;
        }

        public static UROIAdEnum.ADN getAdn(Builder builder) {
            return builder.adn;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public static String getAdId(Builder builder) {
            return builder.adId;
        }

        public static Map getExtras(Builder builder) {
            return builder.extras;
        }

        /**
         * Defaults: adId, operate, adn, unionType and channel start as null, while sessionId,
         * adType, requestId and extra start as empty strings. Consumers must therefore handle null
         * for the enum fields and adId.
         */
        public Builder(){
            this.adId = null;
            this.sessionId = "";
            this.operate = null;
            this.adType = "";
            this.adn = null;
            this.requestId = "";
            this.unionType = null;
            this.channel = null;
            this.extra = "";
            // No setter exists for extras, so it stays this empty map unless the public field is
            // assigned or the map is filled directly.
            this.extras = new HashMap<>();
        }

        public Builder setAdType(String adType){
            this.adType = adType;
            return this;
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder setAdId(String adId){
            this.adId = adId;
            return this;
        }

        public Builder setRequestId(String requestId){
            this.requestId = requestId;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }

        public Builder setSessionId(String sessionId){
            this.sessionId = sessionId;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setChannel(UROIAdEnum.Channel channel) {
            this.channel = channel;
            return this;
        }

        /**
         * May be called repeatedly. Each call yields a new AdStatsParams, but all of them share
         * the builder's extras map.
         */
        public AdStatsParams build() {
            return new AdStatsParams(this);
        }
    }
}
