/*
 * Holds one movie entry as eight strings set once at construction and read back through getters.
 * Nothing is validated, so null or empty values reach callers as given, and Config types its
 * shared movies_Models list to this class.
 */
package com.priraren.pockettvlivetvstreamlivetv.model;

public class Model_movies {

    private final String title_m;
    private final String icon_m;
    private final String link_video_m;
    private final String duration_m;
    private final String movietype_m;
    private final String year_m;
    private final String synopsis_m;
    private final String picture_m;

    /**
     * Arguments go icon, video link, title, duration, type, year, synopsis, picture, which differs
     * from the field order, and since all are strings a swapped pair still compiles.
     */
    public Model_movies(String icon_m, String link_video_m, String title_m, String duration_m, String movietype_m, String year_m, String synopsis_m, String picture_m) {
        this.icon_m = icon_m;
        this.link_video_m = link_video_m;
        this.title_m = title_m;
        this.duration_m = duration_m;
        this.movietype_m = movietype_m;
        this.year_m = year_m;
        this.synopsis_m = synopsis_m;
        this.picture_m = picture_m;
    }

    public String getTitle_m() {
        return title_m;
    }

    public String getIcon_m() {
        return icon_m;
    }

    public String getLink_video_m() {
        return link_video_m;
    }

    public String getDuration_m() {
        return duration_m;
    }

    public String getMovietype_m() {
        return movietype_m;
    }

    public String getYear_m() {
        return year_m;
    }

    public String getSynopsis_m() {
        return synopsis_m;
    }

    public String getPicture_m() {
        return picture_m;
    }
}
