/*
 * Immutable name and URL pair, set in the constructor.
 */
package com.rendador;

public class H5PageBean {
    private String name;
    private String url;

    public H5PageBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Values print unquoted, for example H5PageBean{name=a, url=null} when url is null.
        return "H5PageBean{" + "name=" + name + ", " + "url=" + url + "}";
    }
}
