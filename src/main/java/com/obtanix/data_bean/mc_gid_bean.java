/*
 * Holds one goodsId and turns null into an empty string both when stored and when read. getGoodsId
 * therefore never returns null, even before setGoodsId has been called.
 */
package com.obtanix.data_bean;

public class mc_gid_bean {

    private String goodsId;


    public String getGoodsId() {

        if(  goodsId == null )
        {
            return  "";
        }
        else
        {
            return goodsId;
        }

    }

    public void setGoodsId( String goodsId ) {

        if( goodsId == null )
        {
            this.goodsId = "";
        }
        else
        {
            this.goodsId = goodsId;
        }

    }
}
