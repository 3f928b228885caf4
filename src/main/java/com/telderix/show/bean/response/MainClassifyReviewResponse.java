/*
 * Describes one page of a listing: paging numbers (current page, page size, whether a next page
 * exists, and a total) plus a list of ShowListBean items. ShowListBean plugs into AdItem and
 * ListItem by reporting an item type that defaults to 1, and the constant ITEM_TYPE_AD (2) is set
 * apart from that default.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import defaultpackage.AdItem;
import defaultpackage.ListItem;

import java.io.Serializable;
import java.util.List;

public class MainClassifyReviewResponse extends BaseEntity {

    public int currentPage;
    public int pageSize;
    public boolean hasNext;
    public int total;
    public List<ShowListBean> showList;

    /**
     * Takes every paging field at once. Because this constructor is declared, the class has no
     * no-arg constructor.
     */
    public MainClassifyReviewResponse(int currentPage, int pageSize, boolean hasNext, int total, List<ShowListBean> showList) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.hasNext = hasNext;
        this.total = total;
        this.showList = showList;
    }

    /**
     * The accessor pair is named currPage while the field is currentPage, so anything that
     * resolves properties by accessor name sees currPage.
     */
    public int getCurrPage() {
        return currentPage;
    }

    public void setCurrPage(int currPage) {
        this.currentPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShowListBean> getShowList() {
        return showList;
    }

    public void setShowList(List<ShowListBean> showList) {
        this.showList = showList;
    }


    /**
     * Serializable covers this class's own fields; fields declared in AdItem are saved only if
     * AdItem is itself Serializable.
     */
    public static class ShowListBean extends AdItem implements ListItem, Serializable {

        public int id;
        public String coverUrl;
        public String videoUrl;
        public String voiceUrl;
        public String title;
        public String author;
        public boolean chosen;
        /**
         * Stays 1 for items made with the no-arg constructor. The seven-argument constructor
         * overwrites it with whatever it is given, for example ITEM_TYPE_AD.
         */
        public int itemType = 1;
        public int likeCount;

        public static final int ITEM_TYPE_AD = 2;

        /**
         * Leaves chosen false and likeCount 0; these are set afterwards through their setters or
         * fields.
         */
        public ShowListBean(int id, String coverUrl, String videoUrl, String voiceUrl,
                            String title, String author,
                            int itemType) {
            this.id = id;
            this.coverUrl = coverUrl;
            this.videoUrl = videoUrl;
            this.voiceUrl = voiceUrl;
            this.title = title;
            this.author = author;
            this.itemType = itemType;
        }

        /**
         * Lets the item be created empty and then filled field by field.
         */
        public ShowListBean() {
        }

        /**
         * Overrides the inherited getItemType by returning the stored field, so changing itemType
         * through the setter or the field changes what this reports.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChosen() {
            return chosen;

        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }


    }


}
