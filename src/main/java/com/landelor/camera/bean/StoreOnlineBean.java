/*
 * Models one node in a tree of online store entries, such as a root, a function, a category or an
 * item. The tree is built from org.json by the recursive parse(JSONObject, parent): each node
 * reads its own keys, falls back to the parent's author, author URL, update time, id and rootUrl
 * where a key is missing, and resolves its resource paths against its rootUrl through
 * UrlUtils.join. Children are parsed into childModules, and those whose id appears in the node's
 * "recommend" array are also placed in recommends. A second path, parse(String) with toJson,
 * round-trips the same fields with Gson by their Java names.
 */
package com.landelor.camera.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import defaultpackage.AdItem;
import defaultpackage.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreOnlineBean extends AdItem implements Serializable {
    /**
     * Node kinds read from the "type" key; parse stores TYPE_UNKNOWN when the key is absent.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_ROOT = 0;
    public static final int TYPE_FUNC = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_ITEM = 3;

    /**
     * The two lock values are distinct bits, so both can be held in one int, e.g. LOCK_PAGE_MAIN |
     * LOCK_PAGE_DETAIL gives 3.
     */
    public static final int LOCK_PAGE_MAIN = 1;  //本地主锁屏状态
    public static final int LOCK_PAGE_DETAIL = 1 << 1;  //本地分锁屏状态


    public String id;  //ID
    public String name;  //名字
    public String categoryId;  //分类 id
    public String style;  //通用的模型切换风格参数
    public String param;  //通用参数
    public String story;  //故事
    public String author;  //作者名字
    public String authorUrl;  //作者地址
    public String lastUpdate;  //最后更新时间
    public String icon;  //图标
    /**
     * After parse(JSONObject), several preview paths are joined into one string with '#' between
     * them.
     */
    public String preview; // 预览图，也可能是多个
    /**
     * parse(JSONObject) leaves this null when the "stickerUrls" key is absent and sets a list
     * otherwise.
     */
    public List<String> stickerUrls; // 贴纸下载 url 列表
    public String tab;  //首页 tab 上的图标
    public String banner;
    public String pkgName; // 目标 app 包名

    /**
     * Stays null when the JSON has no "child" array.
     */
    public ArrayList<StoreOnlineBean> childModules;  //子模块列表

    public boolean lockMain;  //是否主锁屏
    public boolean buy;  //是否购买
    /**
     * parse(JSONObject) stores -1 when "lockPos" is absent.
     */
    public int lockPosition;  //本地模块锁屏位置，
    public boolean downloadOnGP;
    public int type;
    /**
     * parse(JSONObject) stores -1 for both version fields when "version" or "displayversion" is
     * absent.
     */
    public int versioncode;
    public int displayVersion;
    public String action;
    public boolean buildin;
    public int  resIconName;
    public String assetName;
    public int resourceId;
    public String downurl;
    public String jumpUrl;
    /**
     * Children inherit this value with its query string removed when they have no rootUrl of their
     * own.
     */
    public String rootUrl; //所有资源相对主地址
    public String size;
    public String count;



    /**
     * Gson matches JSON keys against the Java field names here, so the short keys that
     * parse(JSONObject) reads, such as "cId", "aUrl" or "lockPos", are not recognised; this reads
     * what toJson writes. For null or empty input Gson returns null, and malformed JSON throws.
     */
    public static StoreOnlineBean parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, StoreOnlineBean.class);
    }

    /**
     * Keeps everything before the first '?', e.g. "base/dir?sig=1" becomes "base/dir"; a null or
     * empty url is returned as it is, and a url without '?' comes back unchanged.
     */
    public static String removeQueryString(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int pos = url.indexOf("?");
        if (pos != -1) {
            return url.substring(0, pos);
        }
        return url;
    }

    public String getAction() {
        return action;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getBanner() {
        return banner;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<StoreOnlineBean> getChildModules() {
        return childModules;
    }

    public String getCount() {
        return count;
    }

    public int getDisplayVersion() {
        return displayVersion;
    }

    public String getDownUrl() {
        return downurl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public int getLockPosition() {
        return lockPosition;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPreview() {
        return preview;
    }

    /**
     * Holds only children of this node whose id was listed in "recommend"; null when the JSON had
     * no such array.
     */
    public ArrayList<StoreOnlineBean> getRecommends() {
        return recommends;
    }

    public int getResIconName() {
        return resIconName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public String getSize() {
        return size;
    }

    public List<String> getStickerUrls() {
        return stickerUrls;
    }

    public String getStory() {
        return story;
    }

    public String getStyle() {
        return style;
    }

    public String getTab() {
        return tab;
    }

    public int getType() {
        return type;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public boolean isBuildin() {
        return buildin;
    }

    public boolean isBuy() {
        return false;
    }

    public boolean isDownloadOnGP() {
        return false;
    }

    public boolean isLockMain() {
        return lockMain;
    }

    /**
     * parse(JSONObject) treats a story starting with this prefix as a path: substring(6) drops
     * exactly these six characters before the rest is resolved against rootUrl, and the prefix is
     * then put back.
     */
    public static final String STORE_STORY_PREFIX = "url://";
    public static final String STORE_STORY_OTHER_COUNTRY = "OTHER";

    /**
     * Entries here are the same objects held in childModules, not copies.
     */
    public ArrayList<StoreOnlineBean> recommends;

    public void setAction(String action) {
        this.action = action;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBuildin(boolean buildin) {
        this.buildin = buildin;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildModules(ArrayList<StoreOnlineBean> childModules) {
        this.childModules = childModules;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDisplayVersion(int displayVersion) {
        this.displayVersion = displayVersion;
    }

    public void setDownloadOnGP(boolean downloadOnGP) {
        this.downloadOnGP = downloadOnGP;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLockMain(boolean lockMain) {
        this.lockMain = lockMain;
    }

    public void setLockPosition(int lockPosition) {
        this.lockPosition = lockPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setRecommends(ArrayList<StoreOnlineBean> recommends) {
        this.recommends = recommends;
    }

    public void setResIconName(int resIconName) {
        this.resIconName = resIconName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStickerUrls(List<String> stickerUrls) {
        this.stickerUrls = stickerUrls;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    /**
     * Gson writes every field, nested children included; since recommends shares objects with
     * childModules, a recommended child appears twice in the JSON and parse(String) turns the two
     * into separate objects.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        // The child and recommend lists print through each child's own toString, so a deep tree
        // yields one long nested string.
        return "StoreOnlineBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", style='" + style + '\'' +
                ", param='" + param + '\'' +
                ", story='" + story + '\'' +
                ", author='" + author + '\'' +
                ", authorUrl='" + authorUrl + '\'' +
                ", lastUpdate='" + lastUpdate + '\'' +
                ", icon='" + icon + '\'' +
                ", preview='" + preview + '\'' +
                ", stickerUrls=" + stickerUrls +
                ", tab='" + tab + '\'' +
                ", banner='" + banner + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", size='" + size + '\'' +
                ", downurl='" + downurl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", rootUrl='" + rootUrl + '\'' +
                ", recommends=" + recommends +
                ", childModules=" + childModules +
                ", isLockMain=" + lockMain +
                ", isBuy=" + buy +
                ", lockPosition=" + lockPosition +
                ", isDownloadOnGP=" + downloadOnGP +
                ", type=" + type +
                ", versioncode=" + versioncode +
                ", displayVersion=" + displayVersion +
                ", action='" + action + '\'' +
                ", isBuildin=" + buildin +
                ", resIconName=" + resIconName +
                ", assetName='" + assetName + '\'' +
                ", resourceId=" + resourceId +
                ", count='" + count + '\'' +
                '}';
    }

    /**
     * Builds one node from a JSON object and, by calling itself for each entry of "child", the
     * whole subtree below it. Missing string keys fall back either to "" or to the parent's value;
     * missing numbers fall back to -1 or TYPE_UNKNOWN. Pass null as parent for the root, in which
     * case every inherited value starts as "".
     */
    public static StoreOnlineBean parse(JSONObject object, StoreOnlineBean parent) {

        StoreOnlineBean module = new StoreOnlineBean();

        // 未指定的字段从父模块继承
        String authorParent = parent != null ? parent.getAuthor() : "";
        String authorUrlParent = parent != null ? parent.getAuthorUrl() : "";
        String updateTimeParent = parent != null ? parent.getLastUpdate() : "";
        // A child's category id defaults to the parent's own id, not to the parent's categoryId.
        String categoryIdParent = parent != null ? parent.getId() : "";
        String rootUrlParent = parent != null ? parent.getRootUrl() : "";
        // Only the inherited copy is stripped: a node that sets its own "rootUrl" keeps any query
        // string on it, and the stripping happens when its children inherit it.
        rootUrlParent = removeQueryString(rootUrlParent);

        // 构造 module
        module.setCount(object.optString("count", ""));
        // optString with a fallback returns that fallback when the key is missing.
        module.setId(object.optString("id", ""));
        module.setName(object.optString("name", ""));
        module.setCategoryId(object.optString("cId", categoryIdParent));
        module.setStyle(object.optString("style", ""));
        module.setParam(object.optString("param", ""));
        module.setAuthor(object.optString("author", authorParent));
        module.setAuthorUrl(object.optString("aUrl", authorUrlParent));
        module.setLastUpdate(object.optString("time", updateTimeParent));
        module.setPkgName(object.optString("pkgname", ""));
        module.setSize(object.optString("size", ""));
        // Like the lock and download flags below, this is read as given; no check ties type to the
        // other keys.
        module.setType(object.optInt("type", TYPE_UNKNOWN));
        module.setBuy(object.optBoolean("isBuy", false));
        module.setLockMain(object.optBoolean("isLockMain", false));
        module.setLockPosition(object.optInt("lockPos", -1));
        module.setDownloadOnGP(object.optBoolean("isDownloadOnGP", false));
        // 未配置 rootUrl 时沿用父模块的地址
        String rootMaterial = object.optString("rootUrl", rootUrlParent);
        module.setRootUrl(rootMaterial);

        // 资源路径均相对于 rootUrl
        final String icon = object.optString("icon", null);
        String preview = object.optString("preview", null);
        final String banner = object.optString("banner", null);
        final String tab = object.optString("tab", null);
        module.setIcon(icon != null ? UrlUtils.join(rootMaterial, icon) : "");
        module.setBanner(banner != null ? UrlUtils.join(rootMaterial, banner) : "");
        module.setTab(tab != null ? UrlUtils.join(rootMaterial, tab) : "");
        if (preview != null) {
            // String.split drops trailing empty parts: "a.png" gives one part, "a.png#b.png" gives
            // two, and a value made only of '#' gives none, in which case preview is stored
            // exactly as read.
            String[] previewArray = preview.split("#");
            if (previewArray.length == 1) {
                // 说明没有分割符，可能只有一个预览图，也可能未配置
                preview = UrlUtils.join(rootMaterial, preview);
            } else if (previewArray.length > 1) {
                // Each part is resolved on its own and the '#' separators are restored, e.g.
                // "a.png#b.png" becomes join(root, "a.png") + "#" + join(root, "b.png").
                StringBuilder builder = new StringBuilder();
                for (String s : previewArray) {
                    builder.append(UrlUtils.join(rootMaterial, s)).append("#");
                }
                // The loop ran at least twice here, so there is always one trailing '#' to drop.
                builder.deleteCharAt(builder.length() - 1);
                preview = builder.toString();
            }
            module.setPreview(preview);
        } else {
            module.setPreview("");
        }
        // An absent action is stored as "" so callers never see null from parse.
        String action = object.optString("action", null);
        if (action == null) {
            module.setAction("");
        } else {
            module.setAction(action);
        }
        // 贴纸的下载链接
        String stickerUrls = object.optString("stickerUrls", null);
        // Each '#'-separated piece becomes one list entry resolved against rootUrl; a value made
        // only of '#' yields an empty list, while an absent key leaves the field null.
        if (stickerUrls != null) {
            List<String> stickerUrlList = new ArrayList<>();
            String[] stickerUrlArray = stickerUrls.split("#");
            if (stickerUrlArray.length == 1) {
                stickerUrlList.add(UrlUtils.join(rootMaterial, stickerUrlArray[0]));
            } else if (stickerUrlArray.length > 1) {
                for (String s : stickerUrlArray) {
                    stickerUrlList.add(UrlUtils.join(rootMaterial, s));
                }
            }
            module.setStickerUrls(stickerUrlList);
        } else {
            module.setStickerUrls(null);
        }

        String downurl = object.optString("downurl", null);
        module.setDownurl(downurl != null ? UrlUtils.join(rootMaterial, downurl) : "");
        // Unlike downurl, jumpUrl is stored as written, without joining to rootUrl.
        module.setJumpUrl(object.optString("jumpUrl", ""));

        String story = object.optString("story", null);
        if (story != null) {
            if (story.startsWith(STORE_STORY_PREFIX)) {
                story = STORE_STORY_PREFIX + UrlUtils.join(rootMaterial, story.substring(6));
            }
            module.setStory(story);
        } else {
            module.setStory("");
        }

        // 保存推荐的模块索引
        List<String> recommends = null;
        // Only the ids are collected here; empty entries are skipped, and matching happens later
        // against the parsed children.
        JSONArray jsonArray = object.optJSONArray("recommend");
        if (jsonArray != null) {
            recommends = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                String rec = jsonArray.optString(i);
                if (!TextUtils.isEmpty(rec)) {
                    recommends.add(rec);
                }
            }
        }
        // The list starts empty and is filled only while children are parsed, so it stays empty
        // when there is no "child" array or no id matches.
        if (recommends != null) {
            module.recommends = new ArrayList<>(recommends.size());
        }

        // 保存版本号
        module.setVersioncode(object.optInt("version", -1));
        module.setDisplayVersion(object.optInt("displayversion", -1));

        // Children are parsed last because each recursive call reads this module's author, author
        // URL, time, id and rootUrl as its fallbacks, so those must already be set.
        jsonArray = object.optJSONArray("child");
        if (jsonArray != null) {
            module.childModules = new ArrayList<>(jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries that are not JSON objects give null here and are skipped.
                JSONObject modObj = jsonArray.optJSONObject(i);
                if (modObj != null) {
                    StoreOnlineBean child = parse(modObj, module);
                    module.childModules.add(child);
                    String id = child.getId();
                    // Recommended children follow the order of the "child" array, not of
                    // "recommend", and two children with the same listed id are both added.
                    if (recommends != null && !TextUtils.isEmpty(id) && recommends.contains(id)) {
                        module.recommends.add(child);
                    }
                }
            }
        }
        return module;
    }
}
