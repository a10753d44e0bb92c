/*
 * Holds one selectable specification choice with a picture, quantity and ids; selected is the only
 * field that changes after construction.
 */
package com.rendador;

public class ChildGuigeBean {
    private boolean selected;
    private String specification;
    private String picUrl;
    private int id;
    private int number;
    private int productId;
    private int goodId;

    /**
     * Argument order differs from the field names. The first parameter is stored as productId and
     * childSpecificationId as id, so getId() returns the latter, and goodId has no getter.
     */
    public ChildGuigeBean(int id, int goodId, String specification, String picUrl, int number, int childSpecificationId) {
        this.productId = id;
        this.goodId = goodId;
        this.specification = specification;
        this.picUrl = picUrl;
        this.number = number;
        this.id = childSpecificationId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSpecification() {
        return specification;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public int getProductId() {
        return productId;
    }
}
