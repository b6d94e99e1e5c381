/*
 * Keeps one lazily created instance that opens the DangBei payment activity for one of a fixed
 * list of goods. pay records the requested item id and extra value in public fields, then clears
 * isCanPay to block further calls. Nothing in this class sets isCanPay back to true.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.content.Intent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.commdata.GameData;

public class DangBeiPort {
    private static DangBeiPort port = null;
    /**
     * Gate for pay: while it is false, pay returns at once without doing anything. In this class
     * only pay writes it, and only to false.
     */
    public boolean isCanPay = true;
    /**
     * payId and payEts hold the arguments of the last pay call that got past the gate. Nothing in
     * this class reads them.
     */
    public int payId = 0;
    public int payEts = 0;
    public int showSplashAdTimes = 0;
    // 获取当贝计费接口单例实例
    public static DangBeiPort getInstance()
    {
        if (port == null) {
            port = new DangBeiPort();
        }
        return port;
    }

    public void init(Activity _activity) {
    }

    // 打开当贝支付界面购买商品
    public void pay(Activity _context,int _id,int _ets)
    {
        if (!isCanPay) {
            return;
        }
        System.out.println("支付开始");
        isCanPay = false;
        payId = _id;
        payEts = _ets;
        // Rows are indexed by _id, and each holds the goods name and its price as text. Valid ids
        // are 0 to 18. Any other id throws ArrayIndexOutOfBoundsException, with isCanPay already
        // left false.
        String[][] arr ={
            {"金币礼包","8"},
            {"金币礼包","7"},
            {"金币礼包","6"},
            {"金币礼包","5"},
            {"金币礼包","4"},
            {"金币礼包","3"},
            {"金币礼包","2"},
            {"金币礼包","1"},
            {"复活","3"},
            {"跳过本关","8"},
            {"幸运抽奖1次","2"},
            {"幸运抽奖5次","8"},
            {"宝箱全开","8"},
            {GameData.getMountName(0),"15"},
            {GameData.getMountName(1),"15"},
            {GameData.getMountName(2),"15"},
            {GameData.getMountName(3),"15"}
                ,{"超值礼包","8"},
                {"vip签到","8"}};
        String[] data = arr[_id];

        Intent intent = new Intent();
        intent.setClass(_context, DangBeiPayActivity.class);
        // For example, _id 9 gives PID hl9, name 跳过本关 and price 8, and the name is also sent as
        // the description.
        intent.putExtra("PID", "hl"+_id);// 商品ID
        intent.putExtra("Pname", data[0]);// 商品名称
        intent.putExtra("Pprice", data[1]);// 商品价格
        intent.putExtra("Pdesc", data[0]);// 商品描述
        intent.putExtra("Pchannel", "dangbei");// 支付渠道ID
        System.out.println("PID = " + _id);
        System.out.println("Pname = " + data[0]);
        System.out.println("Pprice = " + data[1]);
        System.out.println("Pdesc = " + data[0]);
        System.out.println("Pchannel = dangbei");
        // Request code 0, so the payment result comes back through the calling activity's
        // onActivityResult.
        _context.startActivityForResult(intent, 0);

        System.out.println("支付结束");
    }
}
