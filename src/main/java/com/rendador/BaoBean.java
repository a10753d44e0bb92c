/*
 * Mutable holder pairing an image string with a money string and a selection flag; only the money
 * accessors turn null into an empty string, while image is kept and returned exactly as given.
 */
package com.rendador;

public class BaoBean {

    private String image;
    private String money;
    private boolean isSelected;

    public BaoBean(String image, String money) {
        this.image = image;
        this.money = money;
    }
    /**
     * The no-arg constructor leaves image and money null and isSelected false, yet getMoney still
     * returns an empty string.
     */
    public BaoBean(){}
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMoney() {
        if (money == null) {
            return "";
        }
        return money;
    }

    public void setMoney(String money) {
        if (money == null) {
            this.money = "";
        } else {
            this.money = money;
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
