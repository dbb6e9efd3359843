/*
 * Holds the text one tab shows; the title is null until set.
 */
package com.belmevia.shoppingguide.ui.widget.tablayout;

/**
 * Tab标题
 */
public class TabEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
