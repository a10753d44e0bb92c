/*
 * Carries query parameters. The constructor fixes type, typeOrder, state and position, while
 * typeId and shopId are filled in afterwards through setters.
 */
package com.rendador;

public class QuerySPGBean {
    private int position;
    /**
     * typeId and shopId start at 0 and keep that value unless their setters are called before the
     * bean is used.
     */
    private int typeId;
    private int type;
    private String typeOrder;
    private int shopId;
    private int state;

    public QuerySPGBean(int type, String typeOrder, int state, int position) {
        this.type = type;
        this.typeOrder = typeOrder;
        this.state = state;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getType() {
        return type;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getState() {
        return state;
    }
}
