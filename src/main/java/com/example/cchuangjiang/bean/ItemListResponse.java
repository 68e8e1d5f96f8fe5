/*
 * Models a response with a count, a message and a list of RowItem entries, each holding five ints
 * and a title. It has no parsing or Parcel code of its own, and its values arrive through the
 * setters.
 */
package com.example.cchuangjiang.bean;

import java.util.List;

public class ItemListResponse {
    private int count;
    private String message;
    /**
     * Stays null until setList is called; count is a separate field, and nothing here keeps it
     * equal to the list size.
     */
    private List<RowItem> list;

    public int getCount() {
        return count;
    }

    public List<RowItem> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<RowItem> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    //定义条目类
    public static class RowItem {
        /**
         * All five ints default to 0 and title to null; RowItem is a static nested class, so it
         * can be built without an ItemListResponse instance.
         */
        private int row;
        private int cb_con;
        private int id;
        private int max_dw;
        private int min_dw;
        private String title;

        public int getCb_con() {
            return cb_con;
        }

        public int getId() {
            return id;
        }

        public int getMax_dw() {
            return max_dw;
        }

        public int getMin_dw() {
            return min_dw;
        }

        public int getRow() {
            return row;
        }

        public String getTitle() {
            return title;
        }

        public void setCb_con(int cb_con) {
            this.cb_con = cb_con;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMax_dw(int max_dw) {
            this.max_dw = max_dw;
        }

        public void setMin_dw(int min_dw) {
            this.min_dw = min_dw;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
