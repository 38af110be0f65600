/*
 * Carries the four strings of one more-apps entry from the catalogue load to the grid. None of
 * them is checked, so a null or empty value passes through unchanged to whatever reads it.
 */
package com.priraren.pockettvlivetvstreamlivetv.model;

/**
 * Holds one app of the more-apps grid. Every field is final and set only in the constructor.
 */
public class Model_moreapps {

    private final String picture;
    private final String link;
    private final String name;
    private final String type;

    /**
     * All four parameters are Strings, so a call that swaps two of them still compiles. Callers
     * must keep the order picture, link, name, type.
     */
    public Model_moreapps(String picture, String link, String name, String type) {
        this.picture = picture;
        this.link = link;
        this.name = name;
        this.type = type;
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

    public String getType() {
        return type;
    }
}
