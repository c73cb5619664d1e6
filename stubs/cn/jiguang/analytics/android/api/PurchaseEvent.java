// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

public class PurchaseEvent extends Event {
    private final String goodsName;
    private final double price;
    private final boolean success;
    private final Currency currency;
    private final String goodsType;
    private final int count;

    public PurchaseEvent(String goodsId, String goodsName, double price, boolean success, Currency currency, String goodsType, int count) {
        super(goodsId);
        this.goodsName = goodsName;
        this.price = price;
        this.success = success;
        this.currency = currency;
        this.goodsType = goodsType;
        this.count = count;
    }
}
