/*
 * Model for a selectable button. Name, type and type id are fixed at construction; the check flag
 * is the only field that can change.
 */
package com.dorrolix.zhubao.bean;

public class ButtonBean {
    private boolean check;
    private String name;
    private String typeId;
    private String type;

    /**
     * The constructor takes type before typeId, while the fields declare typeId first. Both are
     * Strings, so swapping the arguments still compiles.
     */
    public ButtonBean(boolean check, String name, String type, String typeId) {
        this.check = check;
        this.name = name;
        this.type = type;
        this.typeId = typeId;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getType() {
        return type;
    }
}
