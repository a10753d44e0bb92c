/*
 * Plain mutable holder that carries a jump type and its parameter from a clicked notification to
 * whoever handles the sticky event.
 */
package xg;

/**
 * 推送通知点击后的粘性事件：type 跳转类型（3 商品详情 5 订单列表 6 H5页面 7 订单详情），message 参数（商品id、网址、订单id）
 */
public class XGPushBus {
    private int type;
    private String message;

    public XGPushBus(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "XGPushBus{type=" + type + ", message='" + message + "'}";
    }
}
