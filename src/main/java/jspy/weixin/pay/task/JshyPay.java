/*
 * Sends an order to a payment server and starts payment from the reply. The Order's fields become
 * a GET query string on a background thread. On the UI thread the JSON reply is parsed: status "0"
 * hands the returned token and the order's trade number to the payment plugin, and codes 1001,
 * 1002 and 1000 show toasts. initSDK must run first, because the toasts and the plugin both use
 * the Activity it stores in Config.
 */
package jspy.weixin.pay.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jspy.weixin.pay.config.Config;
import jspy.weixin.pay.entity.Order;
import jspy.weixin.pay.http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JshyPay extends AsyncTask<Order, Void, String> {

    private Order mOrder;


    @Override
    protected String doInBackground(Order... args) {
        // Only the first Order is used; it is kept in mOrder so onPostExecute can read its trade
        // number.
        mOrder = args[0];
        try {

            // Only body, notify URL and attach are URL-encoded as UTF-8. String.valueOf turns a
            // null notify URL or attach into the text "null" rather than failing.
            String params = "device_info=" + mOrder.getDevice_info() + "&body="
                    + URLEncoder.encode(mOrder.getBody(), "utf-8") + "&total_fee="
                    + mOrder.getTotal_fee() + "&para_id=" + mOrder.getPara_id() + "&app_id=" + mOrder.getApp_id()
                    + "&para_tradeNo=" + mOrder.getPara_tradeNo() + "&nofity_url="
                    + URLEncoder.encode(String.valueOf(mOrder.getNofity_url()), "utf-8")
                    + "&attach=" + URLEncoder.encode(String.valueOf(mOrder.getAttach()), "utf-8")
                    + "&sign=" + mOrder.getSign();
            return HttpUtils.startGet(Config.HTTP_URL, params);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The empty string is not null, so onPostExecute still parses it; new JSONObject("")
        // throws, and that exception is caught and printed.
        return "";
    }


    @Override
    protected void onPostExecute(String result) {
        // A null reply skips parsing, toasts and the tradeNo update.
        if (result != null) {
            super.onPostExecute(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if ("0".equals(jsonObject.optString("status"))) { // status 返回 0 时获取 token 拉起支付
                    this.startJsPay(jsonObject.optString("token_id"), mOrder.getPara_tradeNo());
                } else {

                    if ("1001".equals(jsonObject.optString("status"))) {
                        Toast.makeText(Config.CONGFIG_CONTEXT, "参数为空!", Toast.LENGTH_SHORT).show();
                    }
                    if ("1002".equals(jsonObject.optString("status"))) {
                        Toast.makeText(Config.CONGFIG_CONTEXT, "商户号与产品号不匹配!", Toast.LENGTH_SHORT).show();
                    }
                    if ("1000".equals(jsonObject.optString("status"))) {
                        Toast.makeText(Config.CONGFIG_CONTEXT, "未知错误，请重新请求!", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs whatever the status; optString yields "" when the reply has no tradeNo.
                Config.TRADIO_ON=jsonObject.optString("tradeNo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化 上下文
     * @param context Activity
     */
    public static void initSDK(Activity context) {
        // The context is static and shared by every task.
        Config.CONGFIG_CONTEXT = context;
    }


    public void startJsPay(String tokenId, String tradeNo) {
        // The trade type is fixed to the plugin's WeChat app type, and the app id comes from
        // Config rather than the Order.
        RequestMsg msg = new RequestMsg();
        msg.setTokenId(tokenId);
        msg.setOutTradeNo(tradeNo);
        msg.setAppId(Config.APP_ID);
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        PayPlugin.unifiedAppPay(Config.CONGFIG_CONTEXT, msg);
    }

}
