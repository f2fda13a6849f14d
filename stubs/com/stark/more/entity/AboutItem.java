// Stand-in for the maker's SDK class com.stark.more.entity.AboutItem: one titled row of an About list.
package com.stark.more.entity;

public class AboutItem {

    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
