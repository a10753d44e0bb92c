package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb (com.umeng.umsdk:share-core, not served here): a web link to
 * share with its title, description and thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    /**
     * Nothing set on this object can be read back here, while Umeng's UMWeb has getters.
     */
    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
