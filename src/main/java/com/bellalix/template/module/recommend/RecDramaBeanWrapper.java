/*
 * Holds a list of drama entries as a plain Serializable data holder. Each nested RecDramaBean
 * carries one entry's description, source id, total, title and a selection flag. The accessors
 * only store and return values; nothing is validated or copied. @Keep on both classes keeps them
 * and their members from being removed or renamed by code shrinking.
 */
package com.bellalix.template.module.recommend;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

@Keep
public class RecDramaBeanWrapper implements Serializable {

    /**
     * Null until setDramaList is called. The getter returns this same list object, so edits made
     * through it change the wrapper's contents.
     */
    private List<RecDramaBean> dramaList;

    public List<RecDramaBean> getDramaList() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return dramaList;
    }

    public void setDramaList(List<RecDramaBean> dramaList) {
        this.dramaList = dramaList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Also Serializable, so a wrapper holding these entries can be serialized as a whole, provided
     * the list implementation itself is Serializable.
     */
    @Keep
    public static class RecDramaBean implements Serializable {
        /**
         * String fields stay null until set, and the getters pass that null on to callers.
         */
        private String dramaDesc;
        /**
         * Primitive ints default to 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int sourceId;

        private int total;

        private String title;

        /**
         * Read through isSelect() and written through setSelect(); it starts as false.
         */
        private boolean isSelect;


        public String getDramaDesc() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            return dramaDesc;
        }

        public void setDramaDesc(String dramaDesc) {
            this.dramaDesc = dramaDesc;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public int getSourceId() {
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public int getTotal() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public String getTitle() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
        }

        public boolean isSelect() {
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }
}
