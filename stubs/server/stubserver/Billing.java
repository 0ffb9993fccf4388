// Stand-in for the app's backend server, which can't be had here: subscription management. It
// stays unpaid: accounts run on their trial, product plans are listed, and an order is opened with
// what the wallet SDK needs, but no payment service stands behind it: whenever the server looks an
// order up it finds nothing paid and closes it as failed (never paid); nothing here can mark
// anyone paid.
package stubserver;

import stubserver.Store.Account;
import stubserver.Store.Payment;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Router;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.now;

final class Billing {

    static final int PENDING = 1, ERROR = 3, CANCELED = 4;
    static final int ALIPAY = 1, WECHAT = 2;
    /** Product plans: id, days, price, currency. */
    /** The WeChat app id the app registers with the WeChat SDK. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final Object[][] PLANS = {{"monthly", 30, 30.0, "CNY"}, {"yearly", 365, 298.0, "CNY"}};

    private final Store store;

    Billing(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        String s = "subscriptionmanagement-api/api/v2/subscriptionManagement";
        r.on("GET", s + "/subscription/status", req -> Accounts.subscription(store, Accounts.auth(store, req)));
        r.on("GET", s + "/product/plan", req -> {
            Accounts.auth(store, req);
            List<Object> plans = new ArrayList<>();
            for (Object[] p : PLANS) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", p[0]);
                o.put("subscription_period", p[1]);
                o.put("price", p[2]);
                o.put("currency", p[3]);
                o.put("is_caregiver_plan", false);
                plans.add(o);
            }
            return Map.of("product_plans", plans);
        });
        r.on("GET", s + "/product", req -> {
            Accounts.auth(store, req);
            int storeType = StubServer.intOr(String.valueOf(req.q("store_type_id")), 0);
            List<Object> products = new ArrayList<>();
            for (Object[] p : PLANS) {
                if (p[0].equals(req.q("product_plan_id")) && (storeType == ALIPAY || storeType == WECHAT)) {
                    products.add(product(p, storeType));
                }
            }
            return Map.of("products", products);
        });
        r.on("GET", s + "/payment", this::history);
        r.on("GET", s + "/payment/{id}", req -> paymentOut(settle(find(req, req.var("id")))));
        r.on("PUT", s + "/payment/cancel/{id}", req -> {
            find(req, req.var("id")).transaction_status = CANCELED;
            return null;
        });
        r.on("POST", s + "/order/weChatPay/createOrder", req -> createOrder(req, WECHAT));
        r.on("POST", s + "/order/aliPay/createOrder", req -> createOrder(req, ALIPAY));
        r.on("GET", s + "/order/aliPay/queryOrder", req -> {
            Payment p = settle(find(req, req.q("payment_id")));
            return Map.of("payment_id", p.id, "payment_status", "TRADE_CLOSED");
        });
        r.on("GET", s + "/order/weChatPay/queryOrder", req -> {
            Payment p = settle(find(req, req.q("payment_id")));
            return Map.of("payment_id", p.id, "service_result", "CLOSED", "error_code", "ORDERCLOSED",
                    "error_code_description", "payment is not available");
        });
    }

    private static Map<String, Object> product(Object[] plan, int storeType) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("product_code", plan[0] + (storeType == ALIPAY ? "-alipay" : "-wechat"));
        o.put("app_package_name", "com.milatec.newApp");
        o.put("signature", "");
        o.put("subscription_period", plan[1]);
        o.put("store_type_id", storeType);
        o.put("distribution_channel_type_id", 1);
        o.put("price", plan[2]);
        o.put("currency", plan[3]);
        o.put("product_plan_id", plan[0]);
        return o;
    }

    /** A payment of the caller's patient (or paid by the caller), else 404. */
    private Payment find(Req req, String id) {
        Account me = Accounts.auth(store, req);
        Payment p = blank(id) ? null : store.payments.get(id);
        if (p == null || !(p.end_user_id.equals(Accounts.owner(store, me)) || p.paying_end_user_id.equals(me.end_user_id))) {
            throw new ApiError(404, "PAYMENT_NOT_FOUND");
        }
        return p;
    }

    private Object history(Req req) {
        Account me = Accounts.auth(store, req);
        String owner = Accounts.owner(store, me);
        int status = StubServer.intOr(String.valueOf(req.q("transaction_status")), 0);
        int count = StubServer.intOr(String.valueOf(req.q("count")), 0);
        List<Payment> list = new ArrayList<>();
        for (Payment p : store.payments.values()) {
            boolean mine = p.end_user_id.equals(owner) || p.paying_end_user_id.equals(me.end_user_id);
            if (mine && (status == 0 || p.transaction_status == status)) list.add(p);
        }
        list.sort(Comparator.comparing((Payment p) -> p.purchase_date).reversed());
        List<Object> out = new ArrayList<>();
        for (Payment p : list) if (count <= 0 || out.size() < count) out.add(paymentOut(p));
        return Map.of("payment_history", out);
    }

    private static Map<String, Object> paymentOut(Payment p) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", p.id);
        o.put("product_code", p.product_code);
        o.put("product_price", p.product_price);
        o.put("product_currency", p.product_currency);
        o.put("product_subscription_period", p.product_subscription_period);
        o.put("purchase_date", p.purchase_date);
        o.put("transaction_status", p.transaction_status);
        o.put("paying_end_user_id", p.paying_end_user_id);
        return o;
    }

    /** No payment service holds a payment for an open order, so looking it up closes it as failed. */
    private static Payment settle(Payment p) {
        if (p.transaction_status == PENDING) p.transaction_status = ERROR;
        return p;
    }

    /** Opens an order for the caller's (or its patient's) plan and answers what the wallet SDK is given. */
    private Object createOrder(Req req, int storeType) {
        Account me = Accounts.auth(store, req);
        String code = Accounts.str(req.json(), "product_code");
        Object[] plan = null;
        for (Object[] p : PLANS) if (product(p, storeType).get("product_code").equals(code)) plan = p;
        if (plan == null) throw new ApiError(400, "PRODUCT_NOT_FOUND");
        String owner = Accounts.owner(store, me);
        Payment p = new Payment();
        p.id = UUID.randomUUID().toString();
        p.product_code = code;
        p.product_price = (Double) plan[2];
        p.product_currency = (String) plan[3];
        p.product_subscription_period = (Integer) plan[1];
        p.purchase_date = fmt(now());
        p.transaction_status = PENDING;
        p.paying_end_user_id = me.end_user_id;
        p.end_user_id = owner == null ? me.end_user_id : owner;
        store.payments.put(p.id, p);
        StubServer.log("Payment order " + p.id + " for " + p.end_user_id + " opened; no payment service will take it");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (storeType == ALIPAY) {
            String biz = StubServer.GSON.toJson(Map.of("out_trade_no", p.id, "total_amount", String.format("%.2f", p.product_price),
                    "subject", plan[0], "product_code", "QUICK_MSECURITY_PAY"));
            Map<String, String> f = new TreeMap<>(Map.of("app_id", "stand-in", "biz_content", biz, "charset", "utf-8",
                    "method", "alipay.trade.app.pay", "sign_type", "HMAC-SHA256", "timestamp", p.purchase_date, "version", "1.0"));
            StringBuilder order = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) {
                order.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            order.append("sign=").append(URLEncoder.encode(sign(f), StandardCharsets.UTF_8));
            return Map.of("order_string", order.toString(), "payment_id", p.id);
        }
        // In WeChat Pay's app parameters, prepayid comes from WeChat's unified order call and
        // partnerid is the merchant number. The sign is an upper-case hex MD5 or HMAC-SHA256 over
        // the sorted fields with the merchant key appended. Here prepayid is the payment's own id
        // and partnerid is fixed. The sign from sign() is a Base64 HMAC made with the server's
        // token key over "key=value&" pairs.
        Map<String, String> f = new TreeMap<>(Map.of("appid", WECHAT_APP_ID, "partnerid", "stand-in", "prepayid", p.id,
                "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", timestamp));
        Map<String, Object> result = new LinkedHashMap<>(f);
        result.put("sign", sign(f));
        result.put("return_code", "SUCCESS");
        result.put("return_msg", "OK");
        result.put("result_code", "SUCCESS");
        result.put("trade_type", "APP");
        return Map.of("wechat_result", result, "payment_id", p.id);
    }

    /** The fields in key order, signed with the server's key. */
    private String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return Base64.getEncoder().encodeToString(Accounts.sign(store, text.toString()));
    }
}
