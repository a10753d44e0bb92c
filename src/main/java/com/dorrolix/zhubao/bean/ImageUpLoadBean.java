/*
 * Reports the state of an image upload: a success flag, an int progress value and an untyped
 * result object.
 */
package com.dorrolix.zhubao.bean;

public class ImageUpLoadBean {
    /**
     * A new instance reads as not successful with progress 0 until its setters are called.
     */
    private boolean sussess;
    private int progress;
    /**
     * The field is typed Object, so readers must cast it back to whatever type the writer stored.
     */
    private Object object;

    public boolean getSussess() {
        return sussess;
    }

    public void setSussess(boolean sussess) {
        this.sussess = sussess;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
