/*
 * Carries the three strings of one details-list row. The tests send its picture onward as the
 * "img-gr" extra, and its name and link to the details page.
 */
package com.priraren.pockettvlivetvstreamlivetv.model;

/**
 * Holds one row of the details list. Every field is final and set only in the constructor.
 */
public class Model_o {

    private final String picture;
    private final String link;
    private final String name;

    /**
     * The three String parameters run picture, link, name. Swapping two of them still compiles, so
     * the order must be kept by hand.
     */
    public Model_o(String picture, String link, String name) {
        this.picture = picture;
        this.link = link;
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
