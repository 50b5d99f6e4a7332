/*
 * Holds the drama config as plain mutable fields with a getter and setter each, plus the nested
 * Drama entries. Setters store what they get and getters return it unchanged, so the list from
 * getDramaList is the very object any caller may change. Fields never set keep Java defaults: 0
 * for the ints and null for the list.
 */
package com.bellalix.template.module.newuser.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The drama config from the server: the splash ad's level limits, the feed's ad interval and the
 * dramas whose covers are preloaded and that the notifications show.
 */
public class DramaConfigBean {
    private int openScAdLowerLimit;
    private int openScAdTopLimit;
    private int feedsInterval;
    /**
     * Typed as ArrayList rather than List, so setDramaList accepts only that concrete class.
     */
    private ArrayList<Drama> dramaList;

    public int getOpenScAdLowerLimit() {
        return openScAdLowerLimit;
    }

    public void setOpenScAdLowerLimit(int openScAdLowerLimit) {
        this.openScAdLowerLimit = openScAdLowerLimit;
    }

    public int getOpenScAdTopLimit() {
        return openScAdTopLimit;
    }

    public void setOpenScAdTopLimit(int openScAdTopLimit) {
        this.openScAdTopLimit = openScAdTopLimit;
    }

    public int getFeedsInterval() {
        return feedsInterval;
    }

    public void setFeedsInterval(int feedsInterval) {
        this.feedsInterval = feedsInterval;
    }

    public ArrayList<Drama> getDramaList() {
        return dramaList;
    }

    public void setDramaList(ArrayList<Drama> dramaList) {
        this.dramaList = dramaList;
    }

    /** One drama: it travels in an intent's extras, so it is Serializable. */
    public static class Drama implements Serializable {
        /**
         * None of the five fields is transient, so each travels when a Drama is serialized; an
         * unset title or cover image travels as null and an unset int as 0.
         */
        private int sourceId;
        private int type;
        private String title;
        private String coverImage;
        private int playEpisode;

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getPlayEpisode() {
            return playEpisode;
        }

        public void setPlayEpisode(int playEpisode) {
            this.playEpisode = playEpisode;
        }
    }
}
