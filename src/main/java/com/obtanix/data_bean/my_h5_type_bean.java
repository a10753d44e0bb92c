/*
 * Carries five strings: title, descr, webpageUrl, thumbURL and type. The first four are guarded
 * against null in both setter and getter, so their getters return an empty string instead of null.
 * type has no such guard.
 */
package com.obtanix.data_bean;

public class my_h5_type_bean {

    private String title;
    private String descr;
    private String webpageUrl;
    private String thumbURL;

    private String type;

    /**
     * The getter check is needed because each field stays null until its setter runs, for example
     * on an object that was created and never filled.
     */
    public String getTitle() {

        if(  title == null )
        {
            return  "";
        }
        else
        {
            return title;
        }

    }

    /**
     * Storing an empty string for null means a later read gives the same result whether or not the
     * getter checks.
     */
    public void setTitle( String title  ) {

        if( title == null )
        {
            this.title = "";
        }
        else
        {
            this.title = title;
        }

    }

    public String getDescr() {

        if(  descr == null )
        {
            return  "";
        }
        else
        {
            return descr;
        }

    }

    public void setDescr( String descr ) {

        if( descr == null )
        {
            this.descr = "";
        }
        else
        {
            this.descr = descr;
        }

    }

    public String getWebpageUrl() {

        if(  webpageUrl == null )
        {
            return  "";
        }
        else
        {
            return webpageUrl;
        }

    }

    public void setWebpageUrl( String webpageUrl ) {

        if( webpageUrl == null )
        {
            this.webpageUrl = "";
        }
        else
        {
            this.webpageUrl = webpageUrl;
        }

    }

    public String getThumbURL() {

        if(  thumbURL == null )
        {
            return  "";
        }
        else
        {
            return thumbURL;
        }

    }

    public void setThumbURL( String thumbURL ) {

        if( thumbURL == null )
        {
            this.thumbURL = "";
        }
        else
        {
            this.thumbURL = thumbURL;
        }

    }

    /**
     * getType can return null, so callers comparing it should check for null first or compare from
     * a constant, as in "x".equals(getType()).
     */
    public String getType() {  return type;  }

    public void setType(String type) {  this.type = type;  }
}
