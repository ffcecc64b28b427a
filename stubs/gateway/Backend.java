/*
 * Small working replacement for the app's backend: the in-memory state and the key-family
 * dispatcher behind stubs/gateway/Gateway. Members, codes, sessions, records saved by the app,
 * orders and a money ledger live here; reference data comes from data.json beside this file.
 * A third-party payment (WeChat, Alipay, SwiftPass, bank) is never made here, so such orders stay
 * unpaid; paying from the member's own accounts (recharge/balance, income, brokerage) is worked
 * out for real against the ledger.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {

    /** One answer: the envelope's success, msg and data (plus a session token for Set-Cookie). */
    public static final class Answer {
        public final boolean success;
        public final String msg;
        public final Object data;
        String token;

        Answer(boolean success, String msg, Object data) {
            this.success = success;
            this.msg = msg;
            this.data = data;
        }

        static Answer ok(String msg, Object data) {
            return new Answer(true, msg, data);
        }

        static Answer fail(String msg) {
            return new Answer(false, msg, null);
        }

        static Answer fail(String msg, Object data) {
            return new Answer(false, msg, data);
        }

        public JSONObject envelope() {
            JSONObject o = new JSONObject(true);
            o.put("success", success);
            o.put("msg", msg);
            o.put("data", data);
            return o;
        }
    }

    static final class Rule {
        String key;
        String op;
        String entity;
        final Map<String, String> opt = new HashMap<String, String>();

        boolean has(String o) {
            return opt.containsKey(o);
        }

        String get(String o) {
            return opt.get(o);
        }

        List<String> list(String o) {
            String v = opt.get(o);
            return v == null || v.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(v.split(","));
        }
    }

    /** Params that never filter a list (paging, transport, location, presentation), unless a rule maps one. */
    private static final Set<String> NOT_FILTERS = new HashSet<String>(Arrays.asList(
            "page", "size", "pageSize", "num", "isencrypted", "token", "submitToken", "longitude", "latitude",
            "lon", "lat", "r", "cityCode", "bizType", "position", "hotType", "keyword", "dist", "distance",
            "gender", "minAge", "maxAge", "media", "authType", "sort", "type", "userType"));
    /** Params never stored on a record. */
    private static final Set<String> SECRET = new HashSet<String>(Arrays.asList(
            "isencrypted", "token", "submitToken", "password", "pswd", "pwd", "newPswd", "againNewPswd",
            "tradePassword", "tradePswd", "payPassword", "validCode", "verifyCode", "mobileCode"));
    private static final List<String> VERBS = Arrays.asList(
            "LIST", "PAGE", "DETAILS", "DETAIL", "INFO", "ONE", "ADD", "SAVE", "PUBLISH", "EDIT", "UPDATE",
            "DELETE", "DEL", "CANCEL", "CANCLE");
    private static final String[] ACCOUNTS = {"recharge", "income", "brokerage"};

    private final String base;
    private final JSONObject data;
    private final JSONObject services;
    private final JSONObject settings;
    private final Map<String, Rule> rules = new HashMap<String, Rule>();
    private final Map<String, Map<String, String>> aliases = new HashMap<String, Map<String, String>>();
    /** The member the current request acts for, and its params (requests run one at a time). */
    private JSONObject viewer;
    private Map<String, String> asked;
    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Set<String> verified = new HashSet<String>();
    /** The mobile last verified for a forgotten password (the reset step sends only the new one). */
    private String lastForgetMobile;
    private final Set<String> submitTokens = new HashSet<String>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    Backend(String base) {
        this.base = base;
        this.data = JSON.parseObject(loadData().replace("${base}", base));
        this.services = obj(data, "services");
        this.settings = obj(data, "settings");
        for (String line : Rules.TABLE) {
            String[] w = line.trim().split("\\s+");
            Rule r = new Rule();
            r.key = w[0];
            r.op = w[1];
            int i = 2;
            if (w.length > 2 && !w[2].contains("=") && !isFlag(w[2])) {
                r.entity = w[2];
                i = 3;
            }
            for (; i < w.length; i++) {
                String[] kv = w[i].split("=", 2);
                r.opt.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            rules.put(r.key, r);
        }
        for (String line : Rules.ALIASES) {
            String[] w = line.trim().split("\\s+", 2);
            aliases.put(w[0], pairs(w[1]));
        }
        JSONObject seeds = obj(data, "tables");
        for (String t : seeds.keySet()) {
            for (Object o : seeds.getJSONArray(t)) table(t).add((JSONObject) o);
        }
        for (Object o : arr(data, "members")) seedMember((JSONObject) o);
    }

    private static boolean isFlag(String w) {
        return w.equals("mine") || w.equals("notmine") || w.equals("array");
    }

    private static JSONObject obj(JSONObject o, String k) {
        JSONObject v = o == null ? null : o.getJSONObject(k);
        return v == null ? new JSONObject() : v;
    }

    private static JSONArray arr(JSONObject o, String k) {
        JSONArray v = o == null ? null : o.getJSONArray(k);
        return v == null ? new JSONArray() : v;
    }

    /** data.json: -Dgateway.data=FILE, else beside the classes, else stubs/gateway/ under the working dir. */
    private static String loadData() {
        try {
            String p = System.getProperty("gateway.data");
            if (p != null) return read(new FileInputStream(p));
            InputStream in = Backend.class.getResourceAsStream("data.json");
            if (in != null) return read(in);
            File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
            for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/gateway/data.json");
                if (f.isFile()) return read(new FileInputStream(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException("gateway data.json unreadable", e);
        }
        throw new IllegalStateException("gateway data.json not found (set -Dgateway.data=FILE)");
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    // ------------------------------------------------------------------ public helpers for tests

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized boolean isSession(String token) {
        return sessions.containsKey(token);
    }

    /** A copy of the records of one table (entity names as in Rules), newest first. */
    public synchronized List<JSONObject> records(String entity) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> t = table(entity);
        for (int i = t.size() - 1; i >= 0; i--) out.add(copy(t.get(i)));
        return out;
    }

    /** The money a member has in one account (recharge, income or brokerage). */
    public synchronized double balance(String mid, String account) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject e : table("ledger")) {
            if (!eq(e.get("mid"), mid) || !eq(e.get("account"), account) || !eq(e.get("status"), "done")) continue;
            BigDecimal m = e.getBigDecimal("money");
            sum = "in".equals(e.getString("direction")) ? sum.add(m) : sum.subtract(m);
        }
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A call that reached the identity stand-in (/faceid/...), kept as a "faceid" record {path}. */
    synchronized void faceid(String path) {
        create("faceid", single("path", path), null);
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    // ------------------------------------------------------------------ dispatch

    public synchronized Answer handle(String service, Map<String, String> params, String token) {
        Map<String, String> p = new LinkedHashMap<String, String>(params);
        JSONObject me = null;
        if (token != null && sessions.containsKey(token)) me = byId(sessions.get(token));
        String st = p.get("submitToken");
        if (st != null && !st.isEmpty() && !submitTokens.remove(st)) {
            return Answer.fail("请勿重复提交，请刷新后重试");
        }
        Rule r = rules.get(service);
        if (r == null) r = family(service);
        viewer = me;
        asked = p;
        for (JSONObject d : table("require")) {   // a processing demand past its requireValidDays is expired
            Date added = parseDate(d.getString("addDate"));
            if ("processing".equals(d.getString("status")) && added != null && end(added) < System.currentTimeMillis()) d.put("status", "expired");
        }
        double[] at = position(p, 0);
        if (me != null && at != null) {   // the member's last known place, for distances
            me.put("coordinateX", at[0]);
            me.put("coordinateY", at[1]);
        }
        try {
            return shape(service, run(r, p, me, token), me);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Answer.fail("请求处理失败: " + e.getMessage());
        }
    }

    /** Money lists by day, as the wallet screens read them: {time, sums, items}. */
    private static final Map<String, String[]> BY_DAY = new HashMap<String, String[]>();
    static {
        BY_DAY.put("DDT_TC_ACCOUNT_RECHARGEORDERLIST", new String[]{"rechargeSum", null, "moneyDetailList"});
        BY_DAY.put("DDT_TC_ACCOUNT_MEMBER_INCOMEDETAIL", new String[]{"inSum", null, "secondList"});
        BY_DAY.put("DDT_TC_ACCOUNT_MEMBER_BROKERAGEDETAIL", new String[]{"inSum", null, "secondList"});
        BY_DAY.put("DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL", new String[]{"inSum", "outSum", "secondList"});
        BY_DAY.put("DDT_TC_ACCOUNT_CASH_USABLERECHARGE", new String[]{"moneySum", null, "secondList"});
        BY_DAY.put("DDT_TC_ACCOUNT_CASH_USABLEINCOME", new String[]{"moneySum", null, "secondList"});
        BY_DAY.put("DDT_TC_ACCOUNT_CASH_USABLEBROKERAGE", new String[]{"moneySum", null, "secondList"});
    }

    private Answer shape(String service, Answer a, JSONObject me) {
        if (!a.success || !(a.data instanceof JSONObject)) return a;
        JSONObject d = (JSONObject) a.data;
        String[] g = BY_DAY.get(service);
        if (g != null && d.get("list") instanceof List) {
            Map<String, JSONObject> days = new LinkedHashMap<String, JSONObject>();
            for (Object o : (List<?>) d.get("list")) {
                JSONObject x = (JSONObject) o;
                String when = x.getString("addDate");
                if (!x.containsKey("addTime")) x.put("addTime", when);
                if (!x.containsKey("orderDate")) x.put("orderDate", when);
                if (!x.containsKey("inout")) x.put("inout", "out".equals(x.getString("direction")) ? "支出" : "收入");
                if (x.containsKey("payStatus") && !x.containsKey("orderStatus")) {
                    boolean paid = "paid".equals(x.getString("payStatus"));
                    x.put("orderStatus", paid ? "Y" : "N");
                    x.put("orderStatusStr", paid ? "已支付" : "未支付");
                }
                String day = when == null ? "" : when.substring(0, Math.min(10, when.length()));
                JSONObject row = days.get(day);
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("time", day);
                    row.put(g[0], BigDecimal.ZERO);
                    if (g[1] != null) row.put(g[1], BigDecimal.ZERO);
                    row.put(g[2], new JSONArray());
                    days.put(day, row);
                }
                BigDecimal m = money(x.getString(x.containsKey("money") ? "money" : "payMoney"));
                String sum = "out".equals(x.getString("direction")) ? g[1] : g[0];   // with no out-sum, only what came in
                boolean settled = x.containsKey("payStatus") ? "paid".equals(x.getString("payStatus")) : !"处理中".equals(x.getString("status"));
                if (settled && sum != null) row.put(sum, row.getBigDecimal(sum).add(m));   // only paid recharges and finished withdrawals
                row.getJSONArray(g[2]).add(x);
            }
            d.put("list", new JSONArray(new ArrayList<Object>(days.values())));
        }
        if (service.equals("DDT_TC_MEMBER_BANK_CARDLIST") && d.get("list") instanceof List) {
            List<?> cards = (List<?>) d.get("list");
            d.put("bankNo", String.valueOf(cards.size()));
            for (Object o : cards) if ("Y".equals(((JSONObject) o).getString("isDefault"))) d.put("bank", o);
            if (!d.containsKey("bank") && !cards.isEmpty()) d.put("bank", cards.get(0));
        }
        if (service.startsWith("DDT_TC_ACCOUNT_CASH_") && service.endsWith("AMOUNT")) {
            d.put("amount", d.get("usableMoney"));
            d.put("poundage", "0%");
        }
        if (service.equals("DDT_TC_ACCOUNT_RECHARGETODAY")) {
            d.put("moneyToday", d.get("todayMoney"));
            d.put("moneyAll", d.get("usableMoney"));
        }
        if (service.equals("DDT_TC_ACCOUNT_INCOMETODAY")) {
            d.put("incomeSum", d.get("todayMoney"));
            d.put("income", d.get("usableMoney"));
        }
        if (service.equals("DDT_TC_DYNAMICS_LIST")) {   // the page's header: whose dynamics these are
            JSONObject m = byId(asked.get("mid"));
            if (m != null) {
                d.put("img", m.get("headPhoto"));
                d.put("nickname", m.get("nickName"));
            }
        }
        if (service.equals("DDT_TC_HEADLINE_INDEX") && d.get("list") instanceof List) {   // the roll: "id^head photo^before@highlight@after"
            for (Object o : (List<?>) d.get("list")) {
                JSONObject x = (JSONObject) o;
                x.put("content", x.get("id") + "^" + (x.get("headPhoto") == null ? "" : x.get("headPhoto")) + "^" + x.get("nickName") + " 发布了@" + x.get("skillName") + "@需求");
            }
        }
        if (service.equals("DDT_FUEL_ORDERDETAIL")) d.put("addDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(d.getLongValue("addDate"))));   // shown as is
        if (service.equals("DDT_TC_MEMBER_RED_COUNT")) {
            d.put("num", d.get("todayRedEnvelope"));
            d.put("validNum", d.get("canRedEnvelope"));
        }
        return a;
    }

    /** A key with no rule: the verb at its end names the operation, the rest the entity. */
    private Rule family(String key) {
        Rule r = new Rule();
        r.key = key;
        if (services.containsKey(key)) {
            r.op = "ref";
            return r;
        }
        List<String> tokens = new ArrayList<String>(Arrays.asList(key.replaceFirst("^DDT_(TC_)?", "").split("_")));
        String last = tokens.remove(tokens.size() - 1);
        String verb = null;
        for (String v : VERBS) {
            if (last.equals(v)) {
                verb = v;
                break;
            }
            if (last.endsWith(v)) {
                verb = v;
                tokens.add(last.substring(0, last.length() - v.length()));
                break;
            }
            if (last.startsWith(v)) {
                verb = v;
                tokens.add(last.substring(v.length()));
                break;
            }
        }
        StringBuilder e = new StringBuilder();
        for (String t : tokens) if (!t.isEmpty()) e.append(e.length() > 0 ? "_" : "").append(t.toLowerCase());
        r.entity = e.toString();
        if (verb == null) {
            r.op = "record";
            r.entity = "call_" + key.toLowerCase();
        } else if (verb.equals("LIST") || verb.equals("PAGE")) {
            r.op = "list";
        } else if (verb.startsWith("DETAIL") || verb.equals("INFO") || verb.equals("ONE")) {
            r.op = "detail";
        } else if (verb.startsWith("DEL")) {
            r.op = "delete";
        } else if (verb.startsWith("CANC")) {
            r.op = "set";
            r.opt.put("set", "status:cancel");
        } else {
            r.op = "save";
        }
        return r;
    }

    private Answer run(Rule r, Map<String, String> p, JSONObject me, String token) {
        boolean needsMe = r.has("mine") || r.has("mineas") || r.op.startsWith("me.") || r.op.startsWith("pwd.")
                || r.op.startsWith("acct.") || r.op.startsWith("third.") || r.op.startsWith("realname.")
                || r.op.startsWith("group.send") || r.op.startsWith("group.pay") || r.op.startsWith("fuel.")
                || r.op.startsWith("order.") || r.op.equals("code.own") || r.op.startsWith("mobile.")
                || r.op.equals("partner.info") || r.op.equals("praise.add") || r.op.equals("praise.del")
                || r.op.startsWith("require.");
        if (needsMe && me == null && !r.op.equals("acct.rechargeone")) return Answer.fail("请先登录");
        String op = r.op;
        if (op.equals("list")) return list(r, p, me);
        if (op.equals("detail")) return detail(r, p, me);
        if (op.equals("first")) {
            List<JSONObject> rows = select(r, p, me);
            return rows.isEmpty() ? (r.key.equals("DDT_FUEL_USER_DEFAULT") ? Answer.ok("查询成功", null) : Answer.fail("暂无记录")) : Answer.ok("查询成功", out(r, rows.get(0)));
        }
        if (op.equals("count")) {
            JSONObject o = new JSONObject();
            int n = select(r, p, me).size();
            o.put("count", n);
            for (String name : r.list("names")) o.put(name, n);
            return Answer.ok("查询成功", o);
        }
        if (op.equals("save")) return save(r, p, me);
        if (op.equals("set")) return set(r, p, me);
        if (op.equals("delete")) return delete(r, p, me);
        if (op.equals("ref")) return ref(r, p);
        if (op.equals("tree")) {   // top categories (parentId 0), each with its children in "list"
            JSONArray list = new JSONArray();
            for (JSONObject c : table(r.entity)) {
                if (!eq(c.get("parentId"), "0")) continue;
                JSONObject o = out(r, c);
                JSONArray kids = new JSONArray();
                for (JSONObject k : table(r.entity)) if (eq(k.get("parentId"), c.get("id"))) kids.add(out(r, k));
                o.put("list", kids);
                list.add(o);
            }
            JSONObject d = new JSONObject();
            d.put("list", list);
            return Answer.ok("查询成功", d);
        }
        if (op.equals("record")) {
            JSONObject rec = create(r.entity, p, me);
            return Answer.ok("操作成功", copy(rec));
        }
        if (op.equals("version")) {   // the latest build (settings.latestVersion) against the versionCode sent
            JSONObject v = obj(settings, "latestVersion");
            JSONObject o = new JSONObject(true);
            o.put("refreshCode", num(p.get("versionCode"), 0) < v.getIntValue("versionCode") ? v.getString("refreshCode") : "0");
            o.put("versionsNow", v.get("versionName"));
            o.put("refreshContent", v.get("refreshContent"));
            o.put("refreshUrl", v.get("refreshUrl"));
            return Answer.ok("查询成功", o);
        }
        if (op.equals("token")) {
            String t = "S" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            submitTokens.add(t);
            JSONObject o = new JSONObject();
            o.put("token", t);
            return Answer.ok("获取成功", o);
        }
        if (op.startsWith("code")) return sendCode(op, p, me);
        if (op.startsWith("login") || op.equals("register")) return login(op, p);
        if (op.equals("logout")) {
            sessions.remove(token);
            return Answer.ok("已退出登录", null);
        }
        if (op.startsWith("me.") || op.startsWith("pwd.") || op.startsWith("mobile.") || op.startsWith("forget.")
                || op.startsWith("third.") || op.startsWith("realname.") || op.equals("liveness")) {
            return member(r, p, me);
        }
        if (op.equals("zone.notice")) return onlineNotice(r, p, me);
        if (op.startsWith("zone.")) return zone(op, p, me);
        if (op.equals("evaluation")) return evaluation(r, p, me);
        if (op.startsWith("skill.") || op.startsWith("praise.")) return skill(r, p, me);
        if (op.startsWith("acct.")) return account(r, p, me);
        if (op.startsWith("group.")) return group(r, p, me);
        if (op.startsWith("fuel.") || op.startsWith("partner.")) return fuel(r, p, me);
        if (op.startsWith("order.") || op.startsWith("require.")) return requireOrder(r, p, me);
        return Answer.fail("未知的服务: " + r.key);
    }

    // ------------------------------------------------------------------ generic records

    List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<JSONObject>();
            tables.put(name, t);
        }
        return t;
    }

    private List<JSONObject> select(Rule r, Map<String, String> p, JSONObject me) {
        Map<String, String> map = pairs(r.get("map"));
        Map<String, String> where = pairs(r.get("where"));
        String keyword = p.get("keyword");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> t = table(r.entity);
        for (int i = t.size() - 1; i >= 0; i--) {
            JSONObject rec = t.get(i);
            if (r.has("mine") && !eq(rec.get("mid"), me.get("id"))) continue;
            if (r.has("notmine") && me != null && eq(rec.get("mid"), me.get("id"))) continue;
            if (r.has("mineas") && !eq(rec.get(r.get("mineas")), me.get("id"))) continue;
            if (!matches(rec, where)) continue;
            boolean ok = true;
            for (Map.Entry<String, String> e : p.entrySet()) {
                String k = e.getKey();
                String v = e.getValue();
                if (r.has("nofilter") || v == null || v.trim().isEmpty() || (NOT_FILTERS.contains(k) && !map.containsKey(k))) continue;
                String f = map.containsKey(k) ? map.get(k) : k;
                if ((map.containsKey(k) || rec.containsKey(f)) && !eq(rec.get(f), v)) {
                    ok = false;
                    break;
                }
            }
            if (ok && keyword != null && !keyword.trim().isEmpty() && !rec.toJSONString().contains(keyword.trim())) ok = false;
            if (ok) rows.add(rec);
        }
        return rows;
    }

    private Answer list(Rule r, Map<String, String> p, JSONObject me) {
        List<JSONObject> rows = select(r, p, me);
        return Answer.ok("查询成功", page(r, p, rows));
    }

    private Object page(Rule r, Map<String, String> p, List<JSONObject> rows) {
        int page = Math.max(1, num(p.get("page"), 1));
        int size = num(p.get("size"), num(p.get("pageSize"), num(p.get("num"), 20)));
        if (size <= 0) size = 20;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(out(r, rows.get(i)));
        if (r.has("array")) return list;
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        o.put("total", rows.size());
        o.put("page", page);
        o.put("size", size);
        o.put("pages", (rows.size() + size - 1) / size);
        o.put("isLastPage", page * size >= rows.size());
        if ("address".equals(r.entity)) {   // saved addresses and how many more the member may save
            o.put("addressNo", rows.size());
            o.put("address", Math.max(0, settings.getIntValue("addressLimit") - rows.size()));
        }
        if (r.has("head")) {
            String[] h = r.get("head").split(":");
            for (JSONObject x : table(h[0])) {
                if (eq(x.get(h[1]), p.get(h[1]))) {
                    Rule hr = new Rule();
                    hr.entity = h[0];
                    JSONObject hx = out(hr, x);
                    for (String k : hx.keySet()) if (!o.containsKey(k)) o.put(k, hx.get(k));
                }
            }
        }
        return o;
    }

    /** The record a request names by one of the rule's key params (field of that name, or id). */
    private JSONObject find(Rule r, Map<String, String> p, JSONObject me) {
        List<String> keys = r.has("key") ? r.list("key") : Collections.singletonList("id");
        for (String k : keys) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) continue;
            for (String one : v.split(",")) {
                JSONObject rec = findBy(r, k, one.trim(), me);
                if (rec != null) return rec;
            }
        }
        return null;
    }

    private JSONObject findBy(Rule r, String k, String v, JSONObject me) {
        String singular = k.endsWith("s") ? k.substring(0, k.length() - 1) : k;
        List<JSONObject> t = table(r.entity);
        for (int i = t.size() - 1; i >= 0; i--) {
            JSONObject rec = t.get(i);
            if (r.has("mine") && !eq(rec.get("mid"), me.get("id"))) continue;
            if (eq(rec.get(k), v) || eq(rec.get(singular), v) || eq(rec.get("id"), v)
                    || (r.has("as") && eq(rec.get(r.get("as")), v))) {
                return rec;
            }
        }
        return null;
    }

    private Answer detail(Rule r, Map<String, String> p, JSONObject me) {
        JSONObject rec = find(r, p, me);
        if (rec == null) return Answer.fail("记录不存在");
        return Answer.ok("查询成功", wrap(r, out(r, rec)));
    }

    private static Object wrap(Rule r, Object o) {
        if (!r.has("wrap")) return o;
        JSONObject w = new JSONObject();
        w.put(r.get("wrap"), o);
        return w;
    }

    private Answer save(Rule r, Map<String, String> p, JSONObject me) {
        Answer bad = checkCode(r, p, me);
        if (bad != null) return bad;
        JSONObject rec = null;
        if (r.has("key")) {
            boolean named = false;
            for (String k : r.list("key")) named |= p.get(k) != null && !p.get(k).trim().isEmpty();
            if (named) {
                rec = find(r, p, me);
                if (rec == null) return Answer.fail("记录不存在");
            }
        }
        if (rec == null && r.has("uniq")) {
            String f = r.get("uniq");
            for (JSONObject x : table(r.entity)) {
                if (eq(x.get("mid"), me.get("id")) && (f.equals("mid") || eq(x.get(f), p.get(f)))) rec = x;
            }
        }
        if (rec == null) {
            rec = create(r.entity, p, me);
            for (Map.Entry<String, String> e : pairs(r.get("set")).entrySet()) {
                if (!rec.containsKey(e.getKey()) || blank(rec.getString(e.getKey()))) rec.put(e.getKey(), e.getValue());
            }
            if (r.has("owner")) {
                rec.put("fromMid", rec.get("mid"));
                rec.put("mid", p.get(r.get("owner")));
            }
        } else {
            copyParams(rec, p);
            rec.put("updDate", now());
        }
        if (r.has("as")) rec.put(r.get("as"), rec.get("id"));
        single(r, rec);
        return Answer.ok("保存成功", out(r, rec));
    }

    private Answer set(Rule r, Map<String, String> p, JSONObject me) {
        JSONObject rec = find(r, p, me);
        if (rec == null) return Answer.fail("记录不存在");
        Map<String, String> when = pairs(r.get("when"));
        if (!matches(rec, when)) return Answer.fail("当前状态不能进行该操作");
        for (Map.Entry<String, String> e : pairs(r.get("set")).entrySet()) rec.put(e.getKey(), e.getValue());
        for (String c : r.list("copy")) if (p.containsKey(c)) rec.put(c, p.get(c));
        rec.put("updDate", now());
        single(r, rec);
        return Answer.ok("操作成功", out(r, rec));
    }

    private Answer delete(Rule r, Map<String, String> p, JSONObject me) {
        int n = 0;
        for (JSONObject rec = find(r, p, me); rec != null; rec = find(r, p, me)) {
            table(r.entity).remove(rec);
            n++;
        }
        if (n == 0) return Answer.fail("记录不存在");
        JSONObject o = new JSONObject();
        o.put("count", n);
        return Answer.ok("删除成功", o);
    }

    /** A new record from the params sent (secrets left out), owned by the caller. */
    private JSONObject create(String entity, Map<String, String> p, JSONObject me) {
        JSONObject rec = new JSONObject(true);
        copyParams(rec, p);
        rec.put("id", nextId(""));
        if (me != null) rec.put("mid", me.get("id"));
        rec.put("addDate", now());
        rec.put("createTime", rec.get("addDate"));
        table(entity).add(rec);
        return rec;
    }

    private static void copyParams(JSONObject rec, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!SECRET.contains(e.getKey()) && !e.getKey().equals("id") && !e.getKey().equals("mid")) {
                rec.put(e.getKey(), e.getValue());
            }
        }
    }

    private void single(Rule r, JSONObject rec) {
        if (!r.has("single")) return;
        String f = r.get("single");
        String yes = rec.getString(f);
        if (!isYes(yes)) return;
        String no = yes.equals("1") ? "0" : yes.equalsIgnoreCase("true") ? "false" : "N";
        for (JSONObject x : table(r.entity)) {
            if (x != rec && eq(x.get("mid"), rec.get("mid"))) x.put(f, no);
        }
    }

    private Answer checkCode(Rule r, Map<String, String> p, JSONObject me) {
        if (!r.has("code")) return null;
        String c = p.get(r.get("code"));
        String mobile = p.get("mobile");
        boolean ok = c != null && (eq(codes.get(mobile), c) || (me != null && eq(codes.get(me.getString("mobile")), c)));
        return ok ? null : Answer.fail("验证码错误");
    }

    /** A copy for the answer, with the public fields of the member that join names. */
    private JSONObject out(Rule r, JSONObject rec) {
        JSONObject o = copy(rec);
        String entity = r == null ? null : r.entity;
        if (o.containsKey("skillSubCategory") || o.containsKey("skillCategory")) {
            JSONObject sub = category(o.getString("skillSubCategory"));
            JSONObject top = category(o.getString("skillCategory"));
            if (blank(o.getString("skillName")) && (sub != null || top != null)) o.put("skillName", (sub != null ? sub : top).get("name"));
            if (top != null && !o.containsKey("categoryName")) o.put("categoryName", top.get("name"));
        }
        if ("dynamics".equals(entity) && viewer != null) {
            o.put("praiseState", has("praise", viewer.getString("id"), "objId", o.getString("id")) ? "Y" : "N");
            o.put("attentionState", has("attention", viewer.getString("id"), "attentionMid", o.getString("mid")) ? "Y" : "N");
            o.put("isRequest", "N");
        }
        if ("skill".equals(entity)) {
            int done = 0;   // orders of this skill carried out
            for (JSONObject x : table("requireorder")) {
                if (eq(x.get("serviceMid"), o.get("mid")) && eq(x.get("skillSubCategory"), o.get("skillSubCategory")) && "Complete".equals(x.getString("orderStatus"))) done++;
            }
            o.put("orderNum", done);
            o.put("onlineNotice", viewer != null && has("onlinenotice", viewer.getString("id"), "noticeId", o.getString("mid")) ? "Y" : "N");
            serviceModes(o);
        }
        if ("dynamics".equals(entity)) {   // the day it was shared and the skill it is about
            String day = o.getString("addDate");
            o.put("day", day.substring(8, 10));
            o.put("month", Integer.parseInt(day.substring(5, 7)) + "月");
            JSONObject sk = null;
            for (JSONObject x : table("skill")) if (eq(x.get("id"), o.get("skillId"))) sk = out(null, x);
            JSONObject c = sk == null ? null : category(sk.getString("skillSubCategory"));
            if (sk != null) o.put("skillText", sk.get("skillName"));
            if (c != null) o.put("skillIcon", c.get("img"));
        }
        if (r != null && r.has("applicants")) {   // the providers who took the demand: how many, and their photos
            JSONArray photos = new JSONArray();
            for (JSONObject x : table("requireorder")) if (eq(x.get("requireId"), o.get("id"))) photos.add(byId(x.getString("serviceMid")).get("headPhoto"));
            o.put("serviceCount", photos.size());
            o.put("headPhoto", photos);
        }
        if ("attention".equals(entity)) o.put("mid", rec.get("attentionMid"));   // the member followed
        if ("ledger".equals(entity)) {   // money out shows with its minus sign; an entry with no order goes by its own number
            o.put("amount", ("out".equals(o.getString("direction")) ? "-" : "") + o.getBigDecimal("money").toPlainString());
            if (blank(o.getString("orderNo"))) o.put("orderSn", o.get("id"));
        }
        if ("certification".equals(entity)) {   // its pictures as a list
            JSONArray paths = new JSONArray();
            for (String f : String.valueOf(o.get("img")).split(",")) if (!blank(f) && !f.equals("null")) paths.add(f.trim());
            o.put("paths", paths);
        }
        if ("education".equals(entity)) {   // the degree's name from the YHXL dictionary
            for (Object d : arr(obj(obj(services, "DDT_TC_COMMON_DICTIONARY_LIST"), "YHXL"), "list")) {
                if (eq(((JSONObject) d).get("value"), o.get("education"))) o.put("educationName", ((JSONObject) d).get("name"));
            }
        }
        String card = "withdraw".equals(entity) ? o.getString("cardNo") : null;
        if (card != null) o.put("cardNo", card.substring(Math.max(0, card.length() - 4)));   // the card's tail
        if ("fuelcard".equals(entity)) o.put("fuelCardTypeName", obj(settings, "fuelCardTypes").get(o.getString("fuelCardType")));
        if ("fuelorder".equals(entity)) {
            int done = 0;
            String since = o.containsKey("payDate") ? o.getString("payDate") : o.getString("addDate");   // when the recharge state began
            for (JSONObject x : table("fuelrecharge")) {
                if (eq(x.get("orderSn"), o.get("orderSn")) && "success".equals(x.getString("status"))) {
                    done++;
                    since = x.getString("rechargeRealDate");
                }
            }
            o.put("statusTime", since);
            o.put("alreadyStagingNum", done);
            o.put("rechargeStatus", done >= o.getIntValue("stagingNum") && done > 0 ? "3" : done > 0 ? "2" : "1");
            try { o.put("addDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.getString("addDate")).getTime())); } catch (Exception e) { }
        }
        if (r != null && r.has("profile")) {
            String[][] parts = {{"educationList", "education"}, {"workList", "work"}, {"honorList", "honor"},
                    {"problemList", "answer"}, {"videoList", "video"}};
            int filled = 0;
            for (String[] part : parts) {
                JSONArray list = new JSONArray();
                for (JSONObject x : table(part[1])) if (eq(x.get("skillId"), o.get("id"))) list.add(copy(x));
                o.put(part[0], list);
                filled += list.isEmpty() ? 0 : 1;
            }
            filled += (blank(o.getString("serviceIntroduced")) ? 0 : 1) + (blank(o.getString("serviceMode")) ? 0 : 1);
            o.put("integrity", filled * 100 / (parts.length + 2));   // 完整度: the parts of the profile that are there
        }
        JSONObject joined = r != null && r.has("join") ? byId(rec.getString(r.get("join"))) : null;
        if (joined != null) {
            JSONObject pub = publicMember(joined);
            for (String k : pub.keySet()) if (!o.containsKey(k)) o.put(k, pub.get(k));
        }
        Map<String, String> al = entity == null ? null : aliases.get(entity);
        if (al != null) {
            for (Map.Entry<String, String> e : al.entrySet()) {
                if (!o.containsKey(e.getKey()) && o.containsKey(e.getValue())) o.put(e.getKey(), o.get(e.getValue()));
            }
        }
        JSONObject demand = "require".equals(entity) ? rec : "requireorder".equals(entity) ? require(rec.getString("requireId")) : null;
        Date added = demand == null ? null : parseDate(demand.getString("addDate"));
        if (added != null) {
            long end = end(added);
            if (!o.containsKey("endTime")) o.put("endTime", end);
            o.put("endTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
            o.put("overdueTime", String.valueOf(Math.max(0, (end - System.currentTimeMillis() + 86399999L) / 86400000L)));
            if (demand != rec) o.put("publishTime", added.getTime());   // an order: when its demand was published
            o.put("skillOrderSexRequirement", "不限");   // 性别要求: a demand is published with none
        }
        Date refundAsked = "requireorder".equals(entity) ? parseDate(rec.getString("refundDate")) : null;
        if (refundAsked != null) {   // ms left before a refund not turned down goes back (settings.refundAutoDays)
            long left = refundAsked.getTime() + settings.getIntValue("refundAutoDays") * 86400000L - System.currentTimeMillis();
            o.put("overdueRefund", String.valueOf(Math.max(0, left)));
        }
        double[] here = position(asked, 1);
        if (here == null) here = position(viewer, 0);   // else the caller's last sent place
        double[] there = position(rec.containsKey("coordinateX") ? rec : joined, 0);
        if (here != null && there != null && !o.containsKey("distance")) {   // between the caller and the record
            o.put("distance", km(here, there));
            o.put("dist", o.get("distance"));
        }
        if ("grouporder".equals(entity)) {   // every group order tells its group's members and the places left
            JSONObject g = surplus(rec);
            o.put("surplusUserNum", g.get("surplusUserNum"));
            o.put("pictureList", g.get("pictureList"));
            JSONObject pr = product(rec.getString("productId"));
            if (pr != null) o.put("saleTotal", pr.get("saleTotal"));
        }
        if ("grouporder".equals(entity) && !o.containsKey("msg")) {
            JSONObject m = byId(rec.getString("mid"));
            o.put("msg", (m == null ? "" : m.getString("nickName")) + " 参与了拼团 " + rec.getString("productTitle"));
            if (m != null && !o.containsKey("headPhoto")) o.put("headPhoto", m.get("headPhoto"));
        }
        return o;
    }

    private Answer ref(Rule r, Map<String, String> p) {
        Object entry = services.get(r.key);
        if (entry == null) return Answer.ok("查询成功", emptyList());
        if (r.has("multi")) {
            JSONObject inner = new JSONObject(true);
            String keys = p.get(r.get("multi"));
            if (keys != null) {
                for (String k : keys.split(",")) {
                    k = k.trim();
                    if (((JSONObject) entry).containsKey(k)) inner.put(k, ((JSONObject) entry).get(k));
                }
            }
            JSONObject o = new JSONObject();
            o.put("list", inner);
            return Answer.ok("查询成功", o);
        }
        if (r.has("near")) {   // each place's distance (m) from the lat/lon sent, nearest first, 10 a page
            double[] here = position(p, 1);
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (Object o : (JSONArray) entry) {
                JSONObject x = copy((JSONObject) o);
                String km = km(here, position(x, 2));
                if (km != null) x.put(r.get("near"), new BigDecimal(km).multiply(BigDecimal.valueOf(1000)).intValue());
                list.add(x);
            }
            Collections.sort(list, (a, b) -> Double.compare(a.getDoubleValue(r.get("near")), b.getDoubleValue(r.get("near"))));
            int page = Math.max(1, num(p.get("page"), 1));
            list = list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
            return Answer.ok("查询成功", new JSONArray(new ArrayList<Object>(list)));
        }
        if (r.has("by")) {
            String v = p.get(r.get("by"));
            JSONObject m = (JSONObject) entry;
            Object d = m.get(v == null ? "" : v.trim());   // "": the entry for a request that names none
            if (d == null) d = m.get("*");
            return Answer.ok("查询成功", d == null ? emptyList() : d);
        }
        return Answer.ok("查询成功", entry);
    }

    private static JSONObject emptyList() {
        JSONObject o = new JSONObject();
        o.put("list", new JSONArray());
        return o;
    }

    // ------------------------------------------------------------------ members

    private JSONObject byId(String id) {
        if (id == null) return null;
        for (JSONObject m : table("member")) if (eq(m.get("id"), id)) return m;
        return null;
    }

    /** The share poster of a member (one placeholder image per member, its colour from the member id). */
    synchronized Answer sharePosters(String mobile, String code) {
        JSONObject m = byMobile(mobile);
        if (m == null) return Answer.fail("用户不存在");
        JSONArray posters = new JSONArray();
        posters.add(base + "/img/" + String.format("%06X", (m.getString("id").hashCode() & 0x7F7F7F) | 0x404040) + ".png");
        return Answer.ok("", posters);
    }

    private JSONObject byMobile(String mobile) {
        if (mobile == null) return null;
        for (JSONObject m : table("member")) if (eq(m.get("mobile"), mobile.trim()) || eq(m.get("email"), mobile.trim())) return m;   // or the mailbox
        return null;
    }

    private JSONObject newMember(String mobile, String password) {
        JSONObject m = new JSONObject(true);
        String id = nextId("");
        m.put("id", id);
        m.put("mobile", mobile);
        m.put("password", blank(password) ? null : password);
        m.put("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        m.put("headPhoto", "");
        m.put("sex", "");
        m.put("age", "");
        m.put("isComplete", "Y");   // "Y": the profile still needs completing (the app's reading)
        m.put("isReal", "N");
        m.put("wxBind", "N");
        m.put("qqBind", "N");
        m.put("wbBind", "N");
        m.put("addDate", now());
        table("member").add(m);
        return m;
    }

    private void seedMember(JSONObject s) {
        JSONObject m = newMember(s.getString("mobile"), s.getString("password"));
        for (String k : s.keySet()) {
            if (!k.equals("balance") && !k.equals("income") && !k.equals("brokerage")) m.put(k, s.get(k));
        }
        if (s.containsKey("id")) m.put("id", s.getString("id"));
        if (s.containsKey("balance")) ledger(m.getString("id"), "recharge", "in", s.getBigDecimal("balance"), "初始余额", null, false);
        if (s.containsKey("income")) ledger(m.getString("id"), "income", "in", s.getBigDecimal("income"), "初始收入", null, false);
        if (s.containsKey("brokerage")) ledger(m.getString("id"), "brokerage", "in", s.getBigDecimal("brokerage"), "初始佣金", null, false);
    }

    /** What the app may see of a member: no passwords. */
    private JSONObject publicMember(JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.put("mid", m.get("id"));
        o.put("nickName", m.get("nickName"));
        o.put("nickname", m.get("nickName"));
        o.put("headPhoto", m.get("headPhoto"));
        o.put("headImg", m.get("headPhoto"));
        o.put("sex", m.get("sex"));
        o.put("gender", m.get("sex"));
        o.put("age", m.get("age"));
        JSONObject att = new JSONObject(true);   // what the member has proved: real name, phone, third-party binds
        att.put("memberVerity", isYes(m.getString("isReal")) ? "Y" : "N");
        att.put("mobile", blank(m.getString("mobile")) ? "N" : "Y");
        for (String t : new String[]{"qq", "wb", "wx"}) att.put(t + "Bind", isYes(m.getString(t + "Bind")) ? "Y" : "N");
        o.put("attestation", att);
        return o;
    }

    private JSONObject userInfo(JSONObject m) {
        JSONObject o = copy(m);
        o.remove("password");
        o.remove("tradePassword");
        String id = m.getString("id");
        o.put("userId", id);
        o.put("uid", id);
        o.put("mid", id);
        o.put("userName", m.get("mobile"));
        o.put("nickname", m.get("nickName"));
        o.put("headImg", m.get("headPhoto"));
        String pwd = blank(m.getString("password")) ? "N" : "Y";
        o.put("is_pwd", pwd);
        o.put("Is_pwd", pwd);
        o.put("isLoginPwd", pwd.equals("Y"));
        o.put("is_tradePswd", blank(m.getString("tradePassword")) ? "N" : "Y");
        int cards = 0;
        for (JSONObject c : table("bankcard")) if (eq(c.get("mid"), id)) cards++;
        o.put("isBank", cards > 0 ? "Y" : "N");
        return o;
    }

    private Answer session(JSONObject m, String msg) {
        String t = "U" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(t, m.getString("id"));
        double[] at = position(asked, 0);
        if (at != null) {   // the place the login sends: the member's last known place
            m.put("coordinateX", at[0]);
            m.put("coordinateY", at[1]);
        }
        JSONObject o = userInfo(m);
        o.put("token", t);
        Answer a = Answer.ok(msg, o);
        a.token = t;
        return a;
    }

    private Answer sendCode(String op, Map<String, String> p, JSONObject me) {
        String mobile = first(p, "newMobile", "mobile", "userPhone");
        if (op.equals("code.own") || blank(mobile)) mobile = me == null ? null : me.getString("mobile");
        if (blank(mobile)) return Answer.fail("请先登录");
        if (!mobile.matches("1\\d{10}") && !(op.equals("code.known") && mobile.contains("@"))) return Answer.fail("手机号格式不正确");
        if (op.equals("code.new") && byMobile(mobile) != null) return Answer.fail("该手机号已注册");
        if (op.equals("code.known") && byMobile(mobile) == null) return Answer.fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        // The code is only printed to standard output and kept for codeFor; nothing reaches the
        // phone, although the reply says it was sent, whereas the app's real backend delivers it
        // by SMS.
        System.out.println("[gateway] verification code for " + mobile + ": " + code);
        JSONObject o = new JSONObject();
        o.put("mobile", mobile);
        return Answer.ok("验证码已发送", o);
    }

    private boolean codeOk(String mobile, String code) {
        return !blank(code) && eq(codes.get(mobile), code);
    }

    private Answer login(String op, Map<String, String> p) {
        if (op.equals("register")) {
            String mobile = p.get("mobile");
            String code = first(p, "verifyCode", "code");
            String pwd = first(p, "password", "pswd");
            if (blank(mobile) || !mobile.matches("1\\d{10}")) return Answer.fail("手机号格式不正确");
            if (!codeOk(mobile, code)) return Answer.fail("验证码错误");
            if (byMobile(mobile) != null) return Answer.fail("该手机号已注册");
            if (blank(pwd) || pwd.length() < 6) return Answer.fail("密码至少6位");
            codes.remove(mobile);
            JSONObject m = newMember(mobile, pwd);
            JSONObject inviter = byMobile(first(p, "reference", "invitePhone"));
            if (inviter != null) m.put("inviterMid", inviter.get("id"));
            if (!blank(p.get("loginOpenId"))) bindThird(m, p.get("loginType"), p.get("loginOpenId"));
            return session(m, "注册成功");
        }
        if (op.equals("login")) {
            JSONObject m = byMobile(p.get("mobile"));
            if (m == null) return Answer.fail("该账号未注册");
            if (blank(m.getString("password")) || !eq(m.get("password"), p.get("pswd"))) return Answer.fail("账号或密码错误");
            return session(m, "登录成功");
        }
        if (op.equals("login.code")) {
            String mobile = p.get("mobile");
            if (!codeOk(mobile, p.get("verifyCode"))) return Answer.fail("验证码错误");
            codes.remove(mobile);
            JSONObject m = byMobile(mobile);
            if (m == null) m = newMember(mobile, null);
            return session(m, "登录成功");
        }
        if (op.equals("login.third")) {
            JSONObject m = byMobile(p.get("userPhone"));
            if (m == null) return Answer.fail("该账号未注册");
            if ("1".equals(p.get("loginType"))) {
                if (!codeOk(m.getString("mobile"), p.get("password"))) return Answer.fail("验证码错误");
                codes.remove(m.getString("mobile"));
            } else if (blank(m.getString("password")) || !eq(m.get("password"), p.get("password"))) {
                return Answer.fail("账号或密码错误");
            }
            bindThird(m, p.get("thirdType"), p.get("openId"));
            return session(m, "登录成功");
        }
        // login.other: a third-party identity logs in only when a member has bound it
        String openId = p.get("openId");
        for (JSONObject m : table("member")) {
            if (!blank(openId) && eq(m.get("openId_" + norm(p.get("loginType"))), openId)) {
                Answer a = session(m, "登录成功");
                JSONObject o = new JSONObject(true);
                o.put("thirdBindStatus", "1");
                o.put("userInfo", a.data);
                o.put("isLoginPwd", !blank(m.getString("password")));
                o.put("token", a.token);
                Answer b = Answer.ok("登录成功", o);
                b.token = a.token;
                return b;
            }
        }
        JSONObject o = new JSONObject();
        o.put("thirdBindStatus", "0");
        return Answer.ok("该第三方账号尚未绑定手机号", o);
    }

    private static String norm(String loginType) {
        String t = loginType == null ? "" : loginType.toLowerCase();
        if (t.contains("wx") || t.contains("wei")) return "wx";
        if (t.contains("qq")) return "qq";
        if (t.contains("wb") || t.contains("sina") || t.contains("bo")) return "wb";
        return t;
    }

    private void bindThird(JSONObject m, String type, String openId) {
        String t = norm(type);
        m.put("openId_" + t, openId);
        m.put(t + "Bind", "Y");
    }

    private Answer member(Rule r, Map<String, String> p, JSONObject me) {
        String op = r.op;
        if (op.equals("me.info")) {
            return Answer.ok("查询成功", userInfo(me));
        }
        if (op.equals("me.save")) {
            String nick = first(p, "nickName", "nickname");
            if (nick != null) {
                if (blank(nick)) return Answer.fail("昵称不能为空");
                me.put("nickName", nick.trim());
            }
            if (p.containsKey("headPhoto")) me.put("headPhoto", p.get("headPhoto"));
            if (p.containsKey("gender")) me.put("sex", p.get("gender").trim());
            if (p.containsKey("age")) me.put("age", p.get("age"));
            if (r.key.endsWith("SAVEMEMBERATTRINFO")) me.put("isComplete", "N");
            return Answer.ok("保存成功", userInfo(me));
        }
        if (op.equals("pwd.init")) {
            if (!blank(me.getString("password"))) return Answer.fail("已设置过登录密码");
            String pwd = unAes(p.get("pswd"));   // the app sends both AES-encrypted with the key in its code
            Answer bad = newPassword(pwd, unAes(p.get("newPswd")));
            if (bad != null) return bad;
            me.put("password", pwd);
            return Answer.ok("密码设置成功", userInfo(me));
        }
        if (op.equals("pwd.change")) {
            if (!eq(me.get("password"), p.get("pwd"))) return Answer.fail("原密码错误");
            Answer bad = newPassword(p.get("newPwd"), p.get("newPwd"));
            if (bad != null) return bad;
            me.put("password", p.get("newPwd"));
            return Answer.ok("密码修改成功", userInfo(me));
        }
        if (op.equals("pwd.trade")) {
            String np = p.get("newPswd");
            String again = p.containsKey("againNewPswd") ? p.get("againNewPswd") : np;
            Answer bad = newPassword(np, again);
            if (bad != null) return bad;
            boolean hasOld = !blank(me.getString("tradePassword"));
            if (!blank(p.get("pswd"))) {
                if (!eq(me.get("tradePassword"), p.get("pswd"))) return Answer.fail("原支付密码错误");
            } else if (!blank(p.get("validCode"))) {
                if (!codeOk(me.getString("mobile"), p.get("validCode"))) return Answer.fail("验证码错误");
                codes.remove(me.getString("mobile"));
            } else if (hasOld) {
                return Answer.fail("请输入原支付密码或验证码");
            }
            me.put("tradePassword", np);
            return Answer.ok("支付密码设置成功", userInfo(me));
        }
        if (op.equals("mobile.checkold")) {
            if (!codeOk(me.getString("mobile"), p.get("mobileCode"))) return Answer.fail("验证码错误");
            codes.remove(me.getString("mobile"));
            verified.add("old:" + me.get("id"));
            return Answer.ok("验证成功", null);
        }
        if (op.equals("mobile.change")) {
            String nm = p.get("newMobile");
            if (!verified.contains("old:" + me.get("id"))) return Answer.fail("请先验证原手机号");
            if (!codeOk(nm, p.get("mobileCode"))) return Answer.fail("验证码错误");
            if (byMobile(nm) != null) return Answer.fail("该手机号已注册");
            codes.remove(nm);
            verified.remove("old:" + me.get("id"));
            me.put("mobile", nm);
            return Answer.ok("手机号修改成功", userInfo(me));
        }
        if (op.equals("forget.check")) {
            String mobile = first(p, "mobile", "mailbox");
            if (byMobile(mobile) == null) return Answer.fail("该手机号未注册");
            if (!codeOk(mobile, p.get("mobileCode"))) return Answer.fail("验证码错误");
            codes.remove(mobile);
            verified.add("forget:" + mobile);
            lastForgetMobile = mobile;
            return Answer.ok("验证成功", null);
        }
        if (op.equals("forget.reset")) {
            String mobile = p.get("mobile");
            if (blank(mobile)) mobile = lastForgetMobile;
            JSONObject m = byMobile(mobile);
            if (m == null) return Answer.fail("该手机号未注册");
            boolean ok = verified.contains("forget:" + mobile) || codeOk(mobile, p.get("mobileCode"));
            if (!ok) return Answer.fail("请先验证手机号");
            String np = p.get("newPswd");
            Answer bad = newPassword(np, np);
            if (bad != null) return bad;
            m.put("password", np);
            verified.remove("forget:" + mobile);
            lastForgetMobile = null;
            codes.remove(mobile);
            return Answer.ok("密码重置成功", null);
        }
        if (op.equals("third.bind")) {
            String openId = null;
            try {
                JSONObject c = JSON.parseObject(p.get("thirdContent"));
                if (c != null) openId = c.getString("openId");
            } catch (RuntimeException ignored) {
                openId = p.get("thirdContent");
            }
            if (blank(openId)) openId = p.get("thirdContent");
            bindThird(me, p.get("loginType"), openId);
            return Answer.ok("绑定成功", userInfo(me));
        }
        if (op.equals("third.unbind")) {
            String t = norm(p.get("unBindType"));
            me.remove("openId_" + t);
            me.put(t + "Bind", "N");
            return Answer.ok("解绑成功", userInfo(me));
        }
        if (op.equals("realname.save")) {
            if (blank(p.get("realName")) || blank(p.get("cardNo"))) return Answer.fail("请填写姓名和身份证号");
            JSONObject rec = null;
            for (JSONObject x : table("realname")) if (eq(x.get("mid"), me.get("id"))) rec = x;
            if (rec == null) rec = create("realname", p, me);
            else copyParams(rec, p);
            rec.put("status", "wait_live");
            rec.put("checkStatus", "auth_pass");   // identity checked; the liveness step comes next
            me.put("realName", p.get("realName"));
            me.put("idCard", p.get("cardNo"));
            return Answer.ok("身份信息已保存，待活体认证", copy(rec));
        }
        if (op.equals("realname.get")) {
            JSONObject rec = null;
            for (JSONObject x : table("realname")) if (eq(x.get("mid"), me.get("id"))) rec = x;
            JSONObject o = new JSONObject(true);
            o.put("memberRealName", rec == null ? null : copy(rec));
            o.put("isReal", me.get("isReal"));
            return Answer.ok("查询成功", o);
        }
        if (op.equals("realname.bycard")) {
            String card = p.get("cardNo");
            JSONObject o = new JSONObject(true);
            o.put("cardNo", card);
            String used = "N";
            String phone = "";
            for (JSONObject x : table("realname")) {
                if (eq(x.get("cardNo"), card) && !eq(x.get("mid"), me.get("id"))) {
                    used = "Y";
                    phone = byId(x.getString("mid")).getString("mobile");
                }
            }
            o.put("isBinding", used);
            o.put("existFlag", used);
            o.put("phone", phone);
            o.put("isAgeMatch", "Y");
            return Answer.ok("查询成功", o);
        }
        // liveness: the service cannot be had, so the check is refused
        return Answer.fail("活体检测服务不可用，认证未通过");
    }

    /** Base64 AES/CBC/PKCS5 text decoded with settings.passwordAesKey (zero-padded to 16 bytes, also the IV); null if it isn't. */
    private String unAes(String text) {
        try {
            byte[] k = Arrays.copyOf(settings.getString("passwordAesKey").getBytes(StandardCharsets.UTF_8), 16);
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(k, "AES"), new javax.crypto.spec.IvParameterSpec(k));
            return new String(c.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Answer newPassword(String pwd, String again) {
        if (blank(pwd) || pwd.length() < 6) return Answer.fail("密码至少6位");
        if (!pwd.equals(again)) return Answer.fail("两次输入的密码不一致");
        return null;
    }

    private Answer zone(String op, Map<String, String> p, JSONObject me) {
        String mid = first(p, "serverMid", "mid", "id");
        JSONObject m = byId(mid);
        if (m == null) return Answer.fail("用户不存在");
        if (op.equals("zone.member")) {
            JSONObject o = publicMember(m);
            o.put("mobile", m.get("mobile"));
            o.put("isOneself", me != null && eq(me.get("id"), mid) ? "Y" : "N");
            o.put("isAttention", me != null && has("attention", me.getString("id"), "attentionMid", mid) ? "Y" : "N");
            o.put("isBlack", me != null && has("black", me.getString("id"), "blackMid", mid) ? "Y" : "N");
            o.put("skillNum", countOf("skill", mid));
            o.put("dynamicsNum", countOf("dynamics", mid));
            int fans = 0;
            for (JSONObject a : table("attention")) if (eq(a.get("attentionMid"), mid)) fans++;
            o.put("fansNum", fans);
            o.put("isAttent", o.get("isAttention"));
            JSONArray skills = new JSONArray();
            for (JSONObject sk : table("skill")) {
                if (eq(sk.get("mid"), mid) && "Y".equals(sk.getString("openFlag"))) {
                    JSONObject x = new JSONObject(true);
                    x.put("skillId", sk.get("id"));
                    x.put("skillName", out(null, sk).get("skillName"));
                    skills.add(x);
                }
            }
            o.put("skillList", skills);
            JSONArray visitors = new JSONArray();
            for (JSONObject v : table("visit")) {
                JSONObject vm = eq(v.get("serverMid"), mid) ? byId(v.getString("mid")) : null;
                if (vm != null) visitors.add(vm.get("headPhoto"));
            }
            o.put("visitorList", visitors);
            o.put("isOnlineNotice", me != null && has("onlinenotice", me.getString("id"), "noticeId", mid) ? "Y" : "N");
            o.put("onlineNotice", o.get("isOnlineNotice"));
            String km = km(position(me, 0), position(m, 0));   // between the two members' last sent places
            o.put("dist", km == null ? "0" : km);
            return Answer.ok("查询成功", o);
        }
        if (op.equals("zone.top3")) {
            JSONArray imgs = new JSONArray();
            List<JSONObject> t = table("dynamics");
            for (int i = t.size() - 1; i >= 0 && imgs.size() < 3; i--) {
                JSONObject d = t.get(i);
                if (!eq(d.get("mid"), mid)) continue;
                String files = d.getString("filePuth");
                if (!blank(files)) {
                    for (String f : files.split(",")) if (!blank(f) && imgs.size() < 3) imgs.add(f.trim());
                }
            }
            JSONObject o = new JSONObject();
            o.put("list", imgs);
            return Answer.ok("查询成功", o);
        }
        // zone.visitors
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> t = table("visit");
        for (int i = t.size() - 1; i >= 0; i--) if (eq(t.get(i).get("serverMid"), mid)) rows.add(t.get(i));
        Rule r = new Rule();
        r.opt.put("join", "mid");
        JSONObject o = (JSONObject) page(r, p, rows);
        for (Object x : o.getJSONArray("list")) ((JSONObject) x).put("visitorImg", ((JSONObject) x).get("headPhoto"));
        o.put("visiterNum", rows.size());
        return Answer.ok("查询成功", o);
    }

    /** An online reminder costs buy_notice_onilne_money (data.json) from the member's balance. */
    private Answer onlineNotice(Rule r, Map<String, String> p, JSONObject me) {
        BigDecimal price = money(obj(obj(obj(services, "DDT_TC_COMMON_PROFILE_DETAIL"), "buy_notice_onilne_money"), "sysProfileVo").getString("value"));
        String mid = me.getString("id");
        for (JSONObject x : table("onlinenotice")) if (eq(x.get("mid"), mid) && eq(x.get("noticeId"), p.get("noticeId"))) return Answer.ok("保存成功", out(r, x));   // already on: no second charge
        // the usable balance (recharge + income + brokerage), drawn in turn as payOwn does
        if (held(mid, Arrays.asList(ACCOUNTS)).compareTo(price) < 0) return Answer.fail("账户余额不足");
        Answer a = save(r, p, me);
        if (price.signum() > 0) draw(mid, Arrays.asList(ACCOUNTS), price, "上线提醒", ((JSONObject) a.data).getString("id"), "tc");
        return a;
    }

    private boolean has(String table, String mid, String field, String value) {
        for (JSONObject x : table(table)) if (eq(x.get("mid"), mid) && eq(x.get(field), value)) return true;
        return false;
    }

    private int countOf(String table, String mid) {
        int n = 0;
        for (JSONObject x : table(table)) if (eq(x.get("mid"), mid)) n++;
        return n;
    }

    // ------------------------------------------------------------------ skills

    private JSONObject category(String id) {
        if (blank(id)) return null;
        for (JSONObject c : table("category")) if (eq(c.get("id"), id)) return c;
        return null;
    }

    private void nameSkill(JSONObject s) {
        JSONObject c = category(s.getString("skillSubCategory"));
        if (c == null) c = category(s.getString("skillCategory"));
        if (c != null) {
            s.put("skillName", c.get("name"));
            s.put("categoryRemark", c.get("remark"));
            s.put("categoryImg", c.get("img"));
            if (blank(s.getString("skillCategory"))) s.put("skillCategory", c.get("parentId"));
        }
    }

    private Answer skill(Rule r, Map<String, String> p, JSONObject me) {
        if (r.op.equals("skill.save")) {
            Answer a = save(r, p, me);
            if (!a.success) return a;
            JSONObject rec = find(keyRule(r, "skillId"), single("skillId", ((JSONObject) a.data).getString("id")), me);
            nameSkill(rec);
            return Answer.ok(a.msg, out(r, rec));
        }
        if (r.op.equals("skill.multi")) {
            JSONArray made = new JSONArray();
            String ids = first(p, "ids", "skillSubCategory");
            if (blank(ids)) return Answer.fail("请选择技能");
            for (String id : ids.split(",")) {
                id = id.trim();
                if (id.isEmpty() || has("skill", me.getString("id"), "skillSubCategory", id)) continue;
                Map<String, String> one = new LinkedHashMap<String, String>();
                one.put("skillSubCategory", id);
                JSONObject rec = create("skill", one, me);
                for (Map.Entry<String, String> e : pairs(r.get("set")).entrySet()) rec.put(e.getKey(), e.getValue());
                rec.put("skillId", rec.get("id"));
                nameSkill(rec);
                made.add(copy(rec));
            }
            JSONObject o = new JSONObject();
            o.put("list", made);
            return Answer.ok("保存成功", o);
        }
        if (r.op.equals("skill.certs")) {   // one row a skill of the caller, with the names of its certificates
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject sk : select(r, p, me)) {
                JSONObject x = new JSONObject(true);
                JSONObject c = category(sk.getString("skillSubCategory"));
                x.put("skillId", sk.get("id"));
                x.put("skillName", out(null, sk).get("skillName"));
                x.put("skillImg", c == null ? null : c.get("img"));
                StringBuilder names = new StringBuilder();
                for (JSONObject cert : table("certification")) {
                    if (eq(cert.get("skillId"), sk.get("id"))) names.append(names.length() > 0 ? "、" : "").append(cert.getString("name"));
                }
                x.put("certificationStr", names.length() > 0 ? names.toString() : "未认证");
                rows.add(x);
            }
            return Answer.ok("查询成功", page(new Rule(), p, rows));
        }
        if (r.op.equals("skill.search")) {   // the 高级筛选 filters and the sort the app sends
            final Map<JSONObject, Double> key = new java.util.IdentityHashMap<JSONObject, Double>();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            String sort = String.valueOf(p.get("sort"));
            for (JSONObject sk : select(r, p, me)) {
                JSONObject o = out(r, sk);
                JSONObject m = byId(sk.getString("mid"));
                String age = m == null ? null : m.getString("age");   // years, or a birth date
                int years = age != null && age.matches("\\d{4}-.*") ? Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(age.substring(0, 4)) : num(age, -1);
                double km = o.get("distance") == null ? Double.MAX_VALUE : Double.parseDouble(o.getString("distance"));
                int videos = 0, visits = 0, evaluations = 0;
                for (JSONObject x : table("video")) videos += eq(x.get("skillId"), sk.get("id")) ? 1 : 0;
                for (JSONObject x : table("visit")) visits += eq(x.get("serverMid"), sk.get("mid")) ? 1 : 0;
                for (JSONObject x : table("evaluation")) evaluations += eq(x.get("skillId"), sk.get("id")) ? 1 : 0;
                if ((!blank(p.get("serviceType")) && !String.valueOf(sk.get("serviceMode")).contains("\"" + p.get("serviceType") + "\""))
                        || (!blank(p.get("gender")) && (m == null || !p.get("gender").trim().equalsIgnoreCase(m.getString("sex"))))
                        || (!blank(p.get("minAge")) && (years < num(p.get("minAge"), 0) || years > num(p.get("maxAge"), 200)))
                        || (!blank(p.get("dist")) && km > Double.parseDouble(p.get("dist")))
                        || ("name".equals(p.get("authType")) && (m == null || !isYes(m.getString("isReal"))))
                        || ("video".equals(p.get("media")) && videos == 0) || ("voice".equals(p.get("media")) && blank(sk.getString("voiceIntroduced")))) {
                    continue;
                }
                // 1 最新发布, 2 人气最高 (visits to the provider's page), 3 距离最近, 4 评论最多; 0 智能排序 keeps the list
                Date added = parseDate(sk.getString("addDate"));
                key.put(sk, sort.equals("1") ? -(added == null ? 0 : added.getTime()) : sort.equals("2") ? -visits : sort.equals("3") ? km : sort.equals("4") ? -evaluations : 0.0);
                rows.add(sk);
            }
            Collections.sort(rows, (a, b) -> Double.compare(key.get(a), key.get(b)));
            return Answer.ok("查询成功", page(r, p, rows));
        }
        if (r.op.equals("skill.invitees")) {   // providers whose open skill is the demand's sub-category
            JSONObject req = require(p.get("requireId"));
            if (req == null) return Answer.fail("需求不存在");
            return Answer.ok("查询成功", page(r, p, select(r, single("skillSubCategory", req.getString("skillSubCategory")), me)));
        }
        if (r.op.equals("skill.toplimit")) {
            int limit = settings.getIntValue("skillLimit");
            int n = countOf("skill", me.getString("id"));
            JSONObject o = new JSONObject(true);
            o.put("flag", n < limit);
            o.put("count", n);
            o.put("limit", limit);
            return Answer.ok("查询成功", o);
        }
        // praise.add / praise.del on a dynamic
        String objId = first(p, "objId", "id");
        JSONObject d = null;
        for (JSONObject x : table("dynamics")) if (eq(x.get("id"), objId)) d = x;
        if (d == null) return Answer.fail("动态不存在");
        boolean praised = has("praise", me.getString("id"), "objId", objId);
        if (r.op.equals("praise.add")) {
            if (praised) return Answer.fail("已经赞过了");
            Map<String, String> one = new LinkedHashMap<String, String>();
            one.put("objId", objId);
            create("praise", one, me);
        } else {
            if (!praised) return Answer.fail("还没有赞过");
            for (JSONObject x : new ArrayList<JSONObject>(table("praise"))) {
                if (eq(x.get("mid"), me.get("id")) && eq(x.get("objId"), objId)) table("praise").remove(x);
            }
        }
        int n = 0;
        for (JSONObject x : table("praise")) if (eq(x.get("objId"), objId)) n++;
        d.put("praiseNum", n);
        JSONObject o = copy(d);
        o.put("isPraise", r.op.equals("praise.add") ? "Y" : "N");
        return Answer.ok("操作成功", o);
    }

    private static Rule keyRule(Rule r, String key) {
        Rule k = new Rule();
        k.entity = r.entity;
        k.opt.put("key", key);
        return k;
    }

    private static Map<String, String> single(String k, String v) {
        Map<String, String> m = new HashMap<String, String>();
        m.put(k, v);
        return m;
    }

    // ------------------------------------------------------------------ money

    /** One ledger entry; done entries count in the balance. Money moves also leave a notice. */
    private JSONObject ledger(String mid, String account, String direction, BigDecimal money, String remark, String orderNo, boolean notice) {
        JSONObject e = new JSONObject(true);
        e.put("id", nextId(""));
        e.put("mid", mid);
        e.put("account", account);
        e.put("direction", direction);
        e.put("kind", direction.equals("in") ? "income" : "expend");
        e.put("money", money.setScale(2, RoundingMode.HALF_UP));
        e.put("remark", remark);
        e.put("orderNo", orderNo);
        e.put("status", "done");
        e.put("addDate", now());
        table("ledger").add(e);
        if (notice) {
            JSONObject n = new JSONObject(true);
            n.put("id", nextId(""));
            n.put("mid", mid);
            n.put("code", "accountIncomeOut");
            n.put("title", remark);
            n.put("content", remark + (direction.equals("in") ? " 收入 " : " 支出 ") + e.get("money") + " 元");
            n.put("money", e.get("money"));
            n.put("addDate", e.get("addDate"));
            table("notice").add(n);
        }
        return e;
    }

    private static String accountName(String a) {
        String s = a.trim().toLowerCase();
        if (s.equals("balance") || s.equals("recharge") || s.equals("yue")) return "recharge";
        if (s.equals("income")) return "income";
        if (s.equals("brokerage")) return "brokerage";
        return null;
    }

    /**
     * Pays money from the member's own accounts named in accounts ("balance,income,brokerage,"),
     * in that order, after the trade password. Null when paid, else the failure.
     */
    private Answer payOwn(JSONObject me, BigDecimal money, String accounts, String tradePwd, String remark, String orderNo, String biz) {
        if (money.signum() <= 0) return Answer.fail("支付金额不正确");
        if (blank(me.getString("tradePassword"))) return Answer.fail("请先设置支付密码");
        if (!eq(me.get("tradePassword"), tradePwd)) return Answer.fail("支付密码错误");
        List<String> use = new ArrayList<String>();
        if (accounts != null) {
            for (String a : accounts.split(",")) {
                String n = blank(a) ? null : accountName(a);
                if (n != null && !use.contains(n)) use.add(n);
            }
        }
        if (use.isEmpty()) return Answer.fail("请选择支付账户");
        if (held(me.getString("id"), use).compareTo(money) < 0) return Answer.fail("账户余额不足");
        draw(me.getString("id"), use, money, remark, orderNo, biz);
        return null;
    }

    /** What the accounts hold together. */
    private BigDecimal held(String mid, List<String> accounts) {
        BigDecimal have = BigDecimal.ZERO;
        for (String a : accounts) have = have.add(BigDecimal.valueOf(balance(mid, a)));
        return have;
    }

    /** Takes money from the accounts in turn, each up to its balance. */
    private void draw(String mid, List<String> use, BigDecimal money, String remark, String orderNo, String biz) {
        BigDecimal left = money;
        for (String a : use) {
            if (left.signum() <= 0) break;
            BigDecimal b = BigDecimal.valueOf(balance(mid, a));
            BigDecimal take = b.min(left);
            if (take.signum() > 0) ledger(mid, a, "out", take, remark, orderNo, true).put("bizType", biz);   // its business (tc, group, fuel): the detail chips filter on it
            left = left.subtract(take);
        }
    }

    private static boolean thirdParty(String payWay) {
        if (blank(payWay)) return false;
        for (String a : payWay.split(",")) if (!blank(a) && accountName(a) == null) return true;
        return false;
    }

    private static BigDecimal money(String s) {
        try {
            return blank(s) ? BigDecimal.ZERO : new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private Answer account(Rule r, Map<String, String> p, JSONObject me) {
        String op = r.op;
        if (op.equals("acct.rechargeone")) {
            JSONObject rec = null;
            for (JSONObject x : table("recharge")) if (eq(x.get("orderNo"), p.get("orderNo"))) rec = x;
            if (rec == null) return Answer.fail("充值订单不存在");
            if (!"paid".equals(rec.getString("payStatus"))) return Answer.fail("第三方支付未完成，订单未支付", copy(rec));
            return Answer.ok("已支付", copy(rec));
        }
        String mid = me.getString("id");
        if (op.equals("acct.credit") || op.equals("acct.center")) {
            double rc = balance(mid, "recharge");
            double in = balance(mid, "income");
            double br = balance(mid, "brokerage");
            JSONObject o = new JSONObject(true);
            o.put("usableBalance", BigDecimal.valueOf(rc + in + br).setScale(2, RoundingMode.HALF_UP));
            o.put("usableRecharge", rc);
            o.put("usableIncome", in);
            o.put("usableBrokerage", br);
            if (op.equals("acct.center")) {
                o.put("brokerageSum", sum(mid, "brokerage", "in"));
                o.put("headImg", me.get("headPhoto"));
                o.put("mobile", me.get("mobile"));
            }
            return Answer.ok("查询成功", o);
        }
        if (op.equals("acct.select")) {
            JSONObject o = new JSONObject(true);
            o.put("bankCardNum", countOf("bankcard", mid));
            o.put("bankNo", countOf("bankcard", mid));
            o.put("fuelCardNum", countOf("fuelcard", mid));
            o.put("redNum", countOf("red", mid));
            o.put("redBag", countOf("red", mid));
            o.put("balance", balance(mid, "recharge"));
            o.put("usableBalance", balance(mid, "recharge"));
            o.put("coupon", 0);
            o.put("deposit", 0);
            o.put("diamond", 0);
            o.put("freeze", 0);
            o.put("gold", 0);
            return Answer.ok("查询成功", o);
        }
        if (op.equals("acct.recharge")) {
            BigDecimal amount = money(first(p, "orderAmount", "payMoney"));
            if (amount.signum() <= 0) return Answer.fail("充值金额不正确");
            String way = p.get("payApi");
            if (blank(way)) return Answer.fail("请选择支付方式");
            Map<String, String> fields = new LinkedHashMap<String, String>(p);
            JSONObject rec = create("recharge", fields, me);
            String no = "R" + rec.get("id");
            rec.put("orderNo", no);
            rec.put("tradeNumber", no);
            rec.put("tradeType", way);
            rec.put("payMoney", amount);
            rec.put("orderAmount", amount);
            rec.put("payStatus", "unpaid");
            JSONObject o = copy(rec);
            return Answer.ok("充值订单已创建，待第三方支付（未支付）", o);
        }
        String account = r.get("account");
        if (op.equals("acct.today") || op.equals("acct.usable")) {
            JSONObject o = new JSONObject(true);
            double bal = balance(mid, account);
            o.put("usableMoney", bal);
            o.put("money", bal);
            o.put("usable" + Character.toUpperCase(account.charAt(0)) + account.substring(1), bal);
            o.put("todayMoney", today(mid, account));
            o.put("totalMoney", sum(mid, account, "in"));
            o.put("withdrawMoney", sum(mid, account, "out"));
            o.put("minMoney", settings.get("withdrawMin"));
            String cap = account.equals("recharge") ? "Recharge" : account.equals("income") ? "Income" : "Brokerage";
            o.put("can" + cap, bal);
            o.put("today" + cap, today(mid, account));
            if (account.equals("brokerage")) {
                o.put("brokerage", bal);
                o.put("brokerageSum", sum(mid, "brokerage", "in"));
                o.put("freeze", 0);
                o.put("invited", invited(mid).size());
            }
            return Answer.ok("查询成功", o);
        }
        // acct.withdraw
        BigDecimal amount = money(p.get("orderAmount"));
        if (blank(me.getString("tradePassword"))) return Answer.fail("请先设置支付密码");
        if (!eq(me.get("tradePassword"), p.get("tradePswd"))) return Answer.fail("支付密码错误");
        JSONObject card = null;
        for (JSONObject c : table("bankcard")) if (eq(c.get("id"), p.get("cardId")) && eq(c.get("mid"), mid)) card = c;
        if (card == null) return Answer.fail("请选择银行卡");
        if (amount.signum() <= 0) return Answer.fail("提现金额不正确");
        if (amount.compareTo(money(settings.getString("withdrawMin"))) < 0) return Answer.fail("提现金额不能低于" + settings.getString("withdrawMin") + "元");
        if (amount.doubleValue() > balance(mid, account)) return Answer.fail("可提现金额不足");
        Map<String, String> fields = new LinkedHashMap<String, String>(p);
        JSONObject w = create("withdraw", fields, me);
        w.put("account", account);
        w.put("orderNo", "W" + w.get("id"));
        w.put("money", amount);
        w.put("cardNo", card.get("cardNo"));
        w.put("bankName", card.get("bankName"));
        w.put("status", "处理中");   // the bank transfer is never made here, so the withdrawal stays in hand
        ledger(mid, account, "out", amount, "提现", w.getString("orderNo"), true);
        return Answer.ok("提现申请已提交", copy(w));
    }

    private BigDecimal sum(String mid, String account, String direction) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject e : table("ledger")) {
            if (eq(e.get("mid"), mid) && eq(e.get("account"), account) && eq(e.get("direction"), direction)
                    && eq(e.get("status"), "done")) {
                s = s.add(e.getBigDecimal("money"));
            }
        }
        return s.setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal today(String mid, String account) {
        String day = now().substring(0, 10);
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject e : table("ledger")) {
            if (eq(e.get("mid"), mid) && eq(e.get("account"), account) && eq(e.get("direction"), "in")
                    && e.getString("addDate").startsWith(day) && !"初始余额".equals(e.getString("remark"))) {
                s = s.add(e.getBigDecimal("money"));
            }
        }
        return s.setScale(2, RoundingMode.HALF_UP);
    }

    // ------------------------------------------------------------------ group buying

    private JSONObject product(String id) {
        if (blank(id)) return null;
        for (JSONObject x : table("product")) if (eq(x.get("id"), id) || eq(x.get("productId"), id)) return x;
        return null;
    }

    private List<JSONObject> groupOrders(String groupCode) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject o : table("grouporder")) if (eq(o.get("groupCode"), groupCode)) out.add(o);
        return out;
    }

    private int paidIn(String groupCode) {
        int n = 0;
        for (JSONObject o : groupOrders(groupCode)) {
            String s = o.getString("orderStatus");
            if (s.equals("wait_share") || s.equals("wait_deliver") || s.equals("success")) n++;
        }
        return n;
    }

    private Answer group(Rule r, Map<String, String> p, JSONObject me) {
        if (r.op.equals("group.product")) {
            JSONObject pr = find(r, p, me);
            if (pr == null) return Answer.fail("商品不存在");
            JSONObject o = copy(pr);
            JSONArray groups = new JSONArray();
            Set<String> seen = new HashSet<String>();
            for (JSONObject go : table("grouporder")) {
                String gc = go.getString("groupCode");
                if (!eq(go.get("productId"), pr.get("productId")) || !"wait_share".equals(go.getString("orderStatus")) || !seen.add(gc)) continue;
                JSONObject g = publicMember(byId(go.getString("initiatorId")));
                g.put("groupCode", gc);
                g.put("mobile", byId(go.getString("initiatorId")).get("mobile"));
                g.put("dateLimit", pr.get("dateLimit"));
                g.put("surplusUserNum", pr.getIntValue("userNumLimit") - paidIn(gc));
                g.put("startDate", go.get("startDate"));
                groups.add(g);
            }
            o.put("groupList", groups);
            return Answer.ok("查询成功", o);
        }
        if (r.op.equals("group.send")) {
            String groupCode = p.get("groupCode");
            JSONObject pr;
            String initiator;
            if (!blank(groupCode)) {
                List<JSONObject> g = groupOrders(groupCode);
                if (g.isEmpty()) return Answer.fail("拼团不存在");
                pr = product(g.get(0).getString("productId"));
                initiator = g.get(0).getString("initiatorId");
                if (paidIn(groupCode) >= pr.getIntValue("userNumLimit")) return Answer.fail("该团已满");
                for (JSONObject o : g) {
                    if (eq(o.get("mid"), me.get("id")) && !"cancle".equals(o.getString("orderStatus"))) return Answer.fail("您已在该团中");
                }
            } else {
                pr = product(p.get("productId"));
                if (pr == null) return Answer.fail("商品不存在");
                groupCode = nextId("G");
                initiator = me.getString("id");
            }
            JSONObject o = create("grouporder", new HashMap<String, String>(), me);
            String no = "GO" + o.get("id");
            for (String k : Arrays.asList("productId", "productTitle", "productImg", "productPrice", "productGroupPrice",
                    "productCategory", "listImg", "userNumLimit", "shareTitle", "shareUrl", "shareContent", "dateLimit")) {
                o.put(k, pr.get(k));
            }
            o.put("orderNo", no);
            o.put("groupOrderNo", no);
            o.put("groupCode", groupCode);
            o.put("initiatorId", initiator);
            o.put("payMoney", pr.get("productGroupPrice"));
            o.put("orderStatus", "wait_pay");
            o.put("startDate", o.get("addDate"));
            o.put("joinDate", o.get("addDate"));
            o.put("currentDate", o.get("addDate"));
            return Answer.ok("下单成功", surplus(o));
        }
        if (r.op.equals("group.pay")) {
            JSONObject o = findBy(r, "orderNo", p.get("orderNo"), me);
            if (o == null) return Answer.fail("订单不存在");
            if (!"wait_pay".equals(o.getString("orderStatus"))) return Answer.fail("订单不是待支付状态");
            String acc = p.get("accountType");
            if (thirdParty(acc) || blank(acc)) return Answer.fail("第三方支付未完成，订单未支付");
            String gc = o.getString("groupCode");
            JSONObject pr = product(o.getString("productId"));
            if (paidIn(gc) >= pr.getIntValue("userNumLimit")) return Answer.fail("该团已满");
            // the app's group pay confirms with a dialog and sends no trade password; one sent is checked
            String pwd = blank(p.get("password")) ? me.getString("tradePassword") : p.get("password");
            Answer bad = payOwn(me, o.getBigDecimal("payMoney"), acc, pwd, "拼团支付", o.getString("orderNo"), "group");
            if (bad != null) return bad;
            o.put("payDate", now());
            o.put("orderStatus", "wait_share");
            if (paidIn(gc) >= pr.getIntValue("userNumLimit")) {
                for (JSONObject x : groupOrders(gc)) if ("wait_share".equals(x.getString("orderStatus"))) x.put("orderStatus", "wait_deliver");
                pr.put("saleTotal", pr.getIntValue("saleTotal") + pr.getIntValue("userNumLimit"));
            }
            return Answer.ok("支付成功", surplus(o));
        }
        // group.deliver: credit the goods to one of the member's fuel cards
        JSONObject o = find(r, p, me);
        if (o == null) return Answer.fail("订单不存在");
        if (!"wait_deliver".equals(o.getString("orderStatus"))) return Answer.fail("拼团尚未成功，不能发货");
        JSONObject card = null;
        for (JSONObject c : table("fuelcard")) if (eq(c.get("id"), p.get("deliveryId")) && eq(c.get("mid"), me.get("id"))) card = c;
        if (card == null) return Answer.fail("请选择油卡");
        o.put("deliveryId", card.get("id"));
        o.put("fuelName", card.get("fuelName"));
        o.put("fuelCard", card.get("fuelCard"));
        o.put("logisticsDate", now());
        o.put("orderStatus", "success");
        JSONObject n = new JSONObject(true);
        n.put("id", nextId(""));
        n.put("mid", me.get("id"));
        n.put("code", "goodsSend");
        n.put("title", "拼团商品已发货");
        JSONObject goods = new JSONObject(true);   // the logistics message as the app parses it
        goods.put("goodsImage", o.get("listImg"));
        goods.put("goodsStatus", "已发货");
        goods.put("goodsTitle", o.getString("productTitle") + " 已充入油卡 " + card.getString("fuelCard"));
        goods.put("orderNo", o.get("orderNo"));
        n.put("content", goods.toJSONString());
        n.put("orderNo", o.get("orderNo"));
        n.put("addDate", now());
        table("notice").add(n);
        return Answer.ok("已发货", surplus(o));
    }

    private JSONObject surplus(JSONObject o) {
        JSONObject c = copy(o);
        c.put("surplusUserNum", o.getIntValue("userNumLimit") - paidIn(o.getString("groupCode")));
        JSONArray members = new JSONArray();
        for (JSONObject x : groupOrders(o.getString("groupCode"))) {
            if (!"wait_pay".equals(x.getString("orderStatus")) && !"cancle".equals(x.getString("orderStatus"))) {
                members.add(publicMember(byId(x.getString("mid"))));
            }
        }
        c.put("pictureList", members);
        return c;
    }

    // ------------------------------------------------------------------ fuel packages, partners

    private Answer fuel(Rule r, Map<String, String> p, JSONObject me) {
        if (r.op.equals("fuel.buy")) {
            JSONObject pkg = null;
            for (JSONObject x : table("package")) if (eq(x.get("code"), p.get("FuelCardPackageCode"))) pkg = x;
            if (pkg == null) return Answer.fail("套餐不存在");
            JSONObject card = null;
            for (JSONObject c : table("fuelcard")) if (eq(c.get("id"), p.get("fuelCardId")) && eq(c.get("mid"), me.get("id"))) card = c;
            BigDecimal monthly = money(p.get("mouthMoney")).setScale(0, RoundingMode.DOWN);   // the amount chosen a month; the price is the package's
            BigDecimal total = monthly.multiply(pkg.getBigDecimal("stagingNum"));
            BigDecimal pay = total.multiply(pkg.getBigDecimal("rebate")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            if (total.signum() <= 0 || pay.signum() <= 0) return Answer.fail("金额不正确");
            JSONObject o = create("fuelorder", new HashMap<String, String>(), me);
            o.put("orderSn", "FO" + o.get("id"));
            o.put("fuelCardPackageBuyId", o.get("id"));
            o.put("fuelCardPackageCode", pkg.get("code"));
            o.put("packageName", pkg.get("name"));
            o.put("stagingNum", pkg.get("stagingNum"));
            o.put("rebate", pkg.get("rebate"));
            o.put("monthlyReturn", monthly.toPlainString());
            o.put("oilAmount", total);
            o.put("payMoney", pay);
            o.put("money", pay);
            o.put("payStatus", "pending");
            o.put("confirmFlag", "N");
            o.put("cardText", "");   // no card chosen: an empty card text
            fuelCard(o, card);
            JSONObject a = new JSONObject(true);
            a.put("fuelCardPackageBuyId", o.get("id"));
            a.put("fuelCardId", o.get("fuelCardId"));
            a.put("money", pay);
            a.put("orderSn", o.get("orderSn"));
            return Answer.ok("订单已生成", a);
        }
        if (r.op.equals("fuel.pay")) {
            JSONObject o = findBy(r, "fuelCardPackageBuyId", p.get("fuelCardPackageBuyId"), me);
            if (o == null) return Answer.fail("订单不存在");
            if (!"pending".equals(o.getString("payStatus"))) return Answer.fail("订单不是待支付状态");
            String way = p.get("payType");
            if (thirdParty(way) || blank(way)) return Answer.fail("第三方支付未完成，订单未支付");
            Answer bad = payOwn(me, o.getBigDecimal("payMoney"), way, blank(p.get("payPassword")) ? me.getString("tradePassword") : p.get("payPassword"), "油卡套餐", o.getString("orderSn"), "fuel");
            if (bad != null) return bad;
            o.put("payStatus", "payed");
            o.put("payDate", now());
            if (!blank(p.get("fuelCardId"))) {
                for (JSONObject c : table("fuelcard")) if (eq(c.get("id"), p.get("fuelCardId")) && eq(c.get("mid"), me.get("id"))) fuelCard(o, c);
            }
            int n = Math.max(1, o.getIntValue("stagingNum"));
            for (int i = 1; i <= n; i++) {
                JSONObject plan = create("fuelrecharge", new HashMap<String, String>(), me);
                plan.put("orderSn", o.get("orderSn"));
                plan.put("period", i);
                plan.put("stagingNum", n);
                plan.put("money", o.get("monthlyReturn"));
                plan.put("fuelCard", o.get("fuelCard"));
                plan.put("status", "wait");
            }
            rechargeFirst(o);
            JSONObject inviter = byId(me.getString("inviterMid"));
            BigDecimal rate = money(settings.getString("inviteRebatePercent"));
            if (inviter != null && rate.signum() > 0) {
                BigDecimal bonus = o.getBigDecimal("payMoney").multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                if (bonus.signum() > 0) {
                    JSONObject e = ledger(inviter.getString("id"), "brokerage", "in", bonus, "好友购买油卡套餐赏金", o.getString("orderSn"), true);
                    e.put("fromMid", me.get("id"));
                    e.put("bizType", "fuel");
                }
            }
            JSONObject a = new JSONObject();
            a.put("orderSn", o.get("orderSn"));
            return Answer.ok("支付成功", a);
        }
        if (r.op.equals("fuel.card")) {
            JSONObject o = find(r, p, me);
            if (o == null) return Answer.fail("订单不存在");
            JSONObject card = null;
            for (JSONObject c : table("fuelcard")) if (eq(c.get("id"), p.get("fuelCardId")) && eq(c.get("mid"), me.get("id"))) card = c;
            if (card == null) return Answer.fail("油卡不存在");
            fuelCard(o, card);
            for (JSONObject plan : table("fuelrecharge")) {
                if (eq(plan.get("orderSn"), o.get("orderSn")) && "wait".equals(plan.getString("status"))) plan.put("fuelCard", card.get("fuelCard"));
            }
            rechargeFirst(o);
            return Answer.ok("油卡已更换", copy(o));
        }
        String mid = blank(p.get("mid")) ? (me == null ? null : me.getString("id")) : p.get("mid");
        if (r.op.equals("partner.info")) {
            BigDecimal bought = BigDecimal.ZERO;
            for (JSONObject o : table("fuelorder")) {
                if (eq(o.get("mid"), mid) && "payed".equals(o.getString("payStatus"))) bought = bought.add(o.getBigDecimal("payMoney"));
            }
            JSONObject level = null;
            for (JSONObject c : table("partnerconf")) {
                if (money(c.getString("minAmount")).compareTo(bought) <= 0
                        && (level == null || c.getIntValue("partnerLevel") > level.getIntValue("partnerLevel"))) {
                    level = c;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("partnerLevel", level == null ? 0 : level.getIntValue("partnerLevel"));
            o.put("partnerLevelCode", level == null ? "" : level.get("code"));
            o.put("partnerLevelName", level == null ? "" : level.get("name"));
            o.put("partnerLevelIcon", level == null ? "" : level.get("icon"));
            o.put("partnerLevelBackground", level == null ? "" : level.get("background"));
            o.put("brokerageTotal", sum(mid, "brokerage", "in"));
            o.put("inviteCount", invited(mid).size());
            o.put("boughtTotal", bought);
            o.put("validityFlag", level != null && level.getIntValue("partnerLevel") > 0 ? "Y" : "N");
            List<JSONObject> paid = new ArrayList<JSONObject>();   // the level runs a year from the payment that reached it
            for (JSONObject x : table("fuelorder")) if (eq(x.get("mid"), mid) && "payed".equals(x.getString("payStatus"))) paid.add(x);
            Collections.sort(paid, (a, b) -> a.getString("payDate").compareTo(b.getString("payDate")));
            BigDecimal run = BigDecimal.ZERO;
            Date reached = null;
            for (JSONObject x : paid) {
                run = run.add(x.getBigDecimal("payMoney"));
                if (reached == null && level != null && run.compareTo(money(level.getString("minAmount"))) >= 0) reached = parseDate(x.getString("payDate"));
            }
            o.put("endTime", String.valueOf(reached == null || "N".equals(o.getString("validityFlag")) ? 0 : reached.getTime() + 365L * 86400000L));
            JSONObject next = null;
            int cur = level == null ? 0 : level.getIntValue("partnerLevel");
            for (JSONObject c : table("partnerconf")) {
                if (c.getIntValue("partnerLevel") > cur && (next == null || c.getIntValue("partnerLevel") < next.getIntValue("partnerLevel"))) next = c;
            }
            o.put("partnerLevelUpgradeRemark", next == null ? "" : next.get("remark"));
            return Answer.ok("查询成功", o);
        }
        if (r.op.equals("partner.top")) {
            boolean byBonus = r.key.contains("BONUS");
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject m : table("member")) {
                JSONObject x = publicMember(m);
                x.put("inviteCount", invited(m.getString("id")).size());
                x.put("brokerageTotal", sum(m.getString("id"), "brokerage", "in"));
                x.put("bonusTotal", x.get("brokerageTotal"));
                x.put("addTimeStr", m.get("addDate"));
                rows.add(x);
            }
            final String f = byBonus ? "brokerageTotal" : "inviteCount";
            Collections.sort(rows, (a, b) -> b.getBigDecimal(f).compareTo(a.getBigDecimal(f)));
            JSONArray list = new JSONArray();
            for (int i = 0; i < Math.min(10, rows.size()); i++) {
                rows.get(i).put("rank", i + 1);
                list.add(rows.get(i));
            }
            JSONObject o = new JSONObject();
            o.put("list", list);
            return Answer.ok("查询成功", o);
        }
        // partner.invites: members invited by mid, and what they brought in
        if (mid == null) return Answer.fail("请先登录");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        int month = 0;
        int level2 = 0;
        String ym = now().substring(0, 7);
        BigDecimal bonus1 = BigDecimal.ZERO;
        for (JSONObject m : invited(mid)) {
            JSONObject x = publicMember(m);
            x.put("mobile", m.get("mobile"));
            x.put("addDate", m.get("addDate"));
            BigDecimal brought = BigDecimal.ZERO;
            for (JSONObject e : table("ledger")) {
                if (eq(e.get("mid"), mid) && eq(e.get("fromMid"), m.get("id"))) brought = brought.add(e.getBigDecimal("money"));
            }
            x.put("contributeBrokerage", brought);
            x.put("bonus", brought);
            x.put("addTimeStr", m.get("addDate"));
            x.put("inviterLevel", 1);
            x.put("isFailure", "N");
            x.put("icon", m.get("headPhoto"));
            bonus1 = bonus1.add(brought);
            if (m.getString("addDate").startsWith(ym)) month++;
            level2 += invited(m.getString("id")).size();
            rows.add(x);
        }
        JSONObject o = (JSONObject) page(new Rule(), p, rows);
        BigDecimal total = sum(mid, "brokerage", "in");
        o.put("brokerageTotal", total);
        o.put("contributeBrokerageTotal", bonus1);
        o.put("inviteCount", rows.size());
        o.put("bonusSum1", bonus1);
        o.put("bonusSum2", total.subtract(bonus1));
        JSONObject map = new JSONObject();
        map.put("level1", month);
        map.put("level2", level2);
        o.put("inviteCountMap", map);
        return Answer.ok("查询成功", o);
    }

    private List<JSONObject> invited(String mid) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject m : table("member")) if (mid != null && eq(m.get("inviterMid"), mid)) out.add(m);
        return out;
    }

    /**
     * The first period of a paid package order goes at once to the order's card, if any: at the purchase, or when a card
     * is bound later while that period still waits (success, rechargeRealDate now). Later periods wait for their month.
     * Both callers have already put the order's card on its waiting periods.
     */
    private void rechargeFirst(JSONObject o) {
        if (blank(o.getString("fuelCard"))) return;
        for (JSONObject plan : table("fuelrecharge")) {
            if (eq(plan.get("orderSn"), o.get("orderSn")) && plan.getIntValue("period") == 1 && "wait".equals(plan.getString("status"))) {
                plan.put("status", "success");
                plan.put("rechargeRealDate", now());
            }
        }
    }

    private void fuelCard(JSONObject o, JSONObject card) {
        if (card == null) return;
        o.put("fuelCardId", card.get("id"));
        o.put("fuelName", card.get("fuelName"));
        o.put("fuelCard", card.get("fuelCard"));
        o.put("mobile", card.get("mobile"));
        o.put("cardText", obj(settings, "fuelCardTypes").get(card.getString("fuelCardType")) + "-" + card.get("fuelCard"));   // "type name-number", as the card chooser splits it
        o.put("fuelCardFlag", "true");
    }

    // ------------------------------------------------------------------ demands and their orders

    private JSONObject require(String id) {
        for (JSONObject x : table("require")) if (eq(x.get("id"), id)) return x;
        return null;
    }

    /** The order of a provider for a demand (its acceptance, then the payer's order); made when asked. */
    private JSONObject applicant(JSONObject req, String serviceMid, boolean make) {
        for (JSONObject x : table("requireorder")) if (eq(x.get("requireId"), req.get("id")) && eq(x.get("serviceMid"), serviceMid)) return x;
        if (!make) return null;
        JSONObject o = create("requireorder", new HashMap<String, String>(), null);
        o.put("mid", req.get("mid"));
        o.put("requireId", req.get("id"));
        o.put("serviceMid", serviceMid);
        o.put("orderSn", "RO" + o.get("id"));
        o.put("inviteStatus", "success");
        o.put("paidMoney", BigDecimal.ZERO);
        o.put("requireMid", req.get("mid"));
        o.put("earnestMoney", req.get("earnestMoney"));
        o.put("serviceMethod", req.get("serviceMethod"));
        o.put("skillSubCategory", req.get("skillSubCategory"));
        JSONObject sk = skillFor(serviceMid, req);
        if (sk != null) {
            o.put("serviceSkillId", sk.get("id"));
            o.put("introduce", sk.get("serviceIntroduced"));
            o.put("unit", unit(sk, req));
        }
        return o;
    }

    /**
     * A skill's answer gives its stored service modes (the JSON the app sends: serviceType the mode's serviceEnums, unit
     * hour / minute) as the screens read them: serviceMode the modes' names one space apart, servicePriceList and
     * serviceModeList each mode as {serviceType: its name, price, unit: 小时 / 分钟}. A mode's name is the serviceType of
     * the DDT_TC_SKILL_CATEGORY_SERVICE_LIST entry with that serviceEnums. The record keeps what the app sent.
     */
    private void serviceModes(JSONObject o) {
        String sent = o.getString("serviceMode");
        boolean json = sent != null && sent.trim().startsWith("[");
        JSONArray modes = new JSONArray();
        StringBuilder names = new StringBuilder();
        for (Object m : json ? JSON.parseArray(sent) : new JSONArray()) {
            JSONObject x = (JSONObject) m;
            String name = x.getString("serviceType");
            for (Object s : arr(obj(services, "DDT_TC_SKILL_CATEGORY_SERVICE_LIST"), "list")) {
                if (eq(((JSONObject) s).get("serviceEnums"), x.get("serviceType"))) name = ((JSONObject) s).getString("serviceType");
            }
            String unit = x.getString("unit");
            JSONObject mode = new JSONObject(true);
            mode.put("serviceType", name);
            mode.put("price", x.get("price"));
            mode.put("unit", "hour".equals(unit) ? "小时" : "minute".equals(unit) ? "分钟" : unit);   // the reverse of the app's changeUnit
            modes.add(mode);
            names.append(names.length() > 0 ? " " : "").append(name);
        }
        if (json) o.put("serviceMode", names.toString());
        o.put("servicePriceList", modes);
        o.put("serviceModeList", JSON.parseArray(modes.toJSONString()));   // its own copy: one list under two keys would go out as a $ref
    }

    /** A skill's unit: its Unit, else that of its service mode for the demand's serviceMethod (else its first mode's). */
    private static String unit(JSONObject sk, JSONObject req) {
        if (sk == null || !blank(sk.getString("Unit"))) return sk == null ? null : sk.getString("Unit");
        String unit = null;
        JSONArray modes = blank(sk.getString("serviceMode")) ? new JSONArray() : JSON.parseArray(sk.getString("serviceMode"));
        for (Object m : modes) {
            if (unit == null || eq(((JSONObject) m).get("serviceType"), req.get("serviceMethod"))) unit = ((JSONObject) m).getString("unit");
        }
        return unit;
    }

    private JSONObject skillFor(String mid, JSONObject req) {
        for (JSONObject sk : table("skill")) if (eq(sk.get("mid"), mid) && eq(sk.get("skillSubCategory"), req.get("skillSubCategory"))) return sk;
        return null;
    }

    private Answer requireOrder(Rule r, Map<String, String> p, JSONObject me) {
        String mid = me.getString("id");
        if (r.op.equals("require.offer")) {   // a demand as a provider sees it: its own offer and all the offers
            JSONObject req = require(p.get("requireId"));
            if (req == null) return Answer.fail("需求不存在");
            JSONObject d = out(r, req);
            JSONObject mine = applicant(req, mid, false);
            JSONObject sk = skillFor(mid, req);
            d.put("inviteId", req.get("id"));
            d.put("introduce", mine != null ? mine.get("introduce") : sk == null ? null : sk.get("serviceIntroduced"));
            d.put("unitPrice", mine == null ? null : mine.get("unitPrice"));
            d.put("unit", mine != null && mine.get("unit") != null ? mine.get("unit") : unit(sk, req));
            Rule j = new Rule();
            j.entity = "requireorder";
            j.opt.put("join", "serviceMid");
            JSONArray list = new JSONArray();
            BigDecimal sum = BigDecimal.ZERO;
            int others = 0;
            for (JSONObject x : table("requireorder")) {
                if (!eq(x.get("requireId"), req.get("id"))) continue;
                list.add(out(j, x));
                if (x != mine && !blank(x.getString("unitPrice"))) {
                    sum = sum.add(money(x.getString("unitPrice")));
                    others++;
                }
            }
            if (others > 0) d.put("otherInviteAvg", sum.divide(BigDecimal.valueOf(others), 2, RoundingMode.HALF_UP).toPlainString());
            d.put("list", list);
            return Answer.ok("查询成功", d);
        }
        if (r.op.equals("require.accept")) {   // a provider accepts the invitation with its price: an applicant order
            JSONObject req = require(first(p, "inviteId", "requireId"));
            if (req == null) return Answer.fail("需求不存在");
            if (eq(req.get("mid"), mid)) return Answer.fail("不能应邀自己的需求");
            if (!"processing".equals(req.getString("status"))) return Answer.fail("该需求已结束");
            if (money(p.get("unitPrice")).signum() <= 0) return Answer.fail("请输入正确的报价");
            JSONObject o = applicant(req, mid, true);
            if (!blank(o.getString("orderStatus"))) return Answer.fail("订单已支付，不能修改报价");
            o.put("unitPrice", p.get("unitPrice"));
            if (!blank(p.get("unit")) && !"null".equals(p.get("unit"))) o.put("unit", p.get("unit"));
            o.put("agreeTime", System.currentTimeMillis());
            return Answer.ok("应邀成功", out(r, o));
        }
        if (r.op.equals("require.add")) {
            BigDecimal earnest = money(p.get("earnestMoney"));
            if (earnest.signum() > 0) {
                if (thirdParty(p.get("withhold"))) return Answer.fail("第三方支付未完成，需求未发布");
                Answer bad = payOwn(me, earnest, p.get("withhold"), p.get("tradePassword"), "需求诚意金", null, "tc");
                if (bad != null) return bad;
            }
            Answer a = save(r, p, me);
            JSONObject rec = require(((JSONObject) a.data).getString("id"));
            rec.put("paidEarnest", earnest);
            if (earnest.signum() > 0) {
                for (JSONObject e : table("ledger")) if (e.get("orderNo") == null && "需求诚意金".equals(e.get("remark"))) e.put("orderNo", rec.get("id"));
            }
            return Answer.ok("发布成功", out(r, rec));
        }
        if (r.op.equals("order.save")) {
            JSONObject req = require(p.get("requireId"));
            if (req == null) return Answer.fail("需求不存在");
            if (!eq(req.get("mid"), mid)) return Answer.fail("只能为自己的需求下单");
            if (byId(p.get("serviceMid")) == null) return Answer.fail("服务方不存在");
            JSONObject o = null;
            if (!blank(p.get("orderSn"))) o = findBy(r, "orderSn", p.get("orderSn"), me);
            JSONObject accepted = o == null ? applicant(req, p.get("serviceMid"), false) : null;
            if (accepted != null && blank(accepted.getString("orderStatus"))) {   // the provider's acceptance, not paid yet
                o = accepted;
            }
            if (o == null) {
                o = create("requireorder", p, me);
                o.put("orderSn", "RO" + o.get("id"));
                o.put("orderStatus", "WaitPay");
                o.put("inviteStatus", "success");
                o.put("paidMoney", BigDecimal.ZERO);
                o.put("requireMid", mid);
                o.put("earnestMoney", req.get("earnestMoney"));
                o.put("serviceMethod", req.get("serviceMethod"));
                o.put("skillSubCategory", req.get("skillSubCategory"));
            }
            BigDecimal amount = money(first(p, "payBalance", "spareMoney", "orderAmount"));
            if (amount.signum() <= 0) return Answer.fail("支付金额不正确");
            String acc = first(p, "accountType", "payApi");
            if (thirdParty(acc) || blank(acc)) return Answer.fail("第三方支付未完成，订单未支付", out(r, o));
            Answer bad = payOwn(me, amount, acc, p.get("tradePassword"), "服务订单支付", o.getString("orderSn"), "tc");
            if (bad != null) return bad;
            o.put("paidMoney", o.getBigDecimal("paidMoney").add(amount));
            o.put("amount", amount);   // the deposit, or the whole price
            o.put("paymentMethod", p.get("paymentMethod"));   // once paid: an unpaid acceptance keeps no method
            o.put("orderStatus", "Deposit".equals(p.get("paymentMethod")) ? "DownPayment" : "PaidInFull");
            req.put("serviceMid", o.get("serviceMid"));
            return Answer.ok("支付成功", out(r, o));
        }
        if (r.op.equals("order.detail")) {
            JSONObject o = null;
            for (JSONObject x : table("requireorder")) {
                boolean mineOrder = eq(x.get("mid"), mid) || eq(x.get("serviceMid"), mid);
                if (mineOrder && (eq(x.get("orderSn"), p.get("orderSn")) || eq(x.get("requireId"), p.get("requireId")))) o = x;
            }
            if (o != null) {
                Rule j = new Rule();
                j.entity = "requireorder";
                j.opt.put("join", eq(o.get("mid"), mid) ? "serviceMid" : "mid");
                return Answer.ok("查询成功", out(j, o));
            }
            JSONObject req = require(p.get("requireId"));
            if (req == null) return Answer.fail("订单不存在");
            Rule j = new Rule();
            j.entity = "require";
            j.opt.put("join", "mid");
            JSONObject d = out(j, req);
            d.put("inviteStatus", "processing".equals(req.getString("status")) ? "wait" : "expired");
            d.put("requireMid", req.get("mid"));
            d.put("requireStatus", req.get("status"));
            return Answer.ok("查询成功", d);
        }
        JSONObject o = null;
        String sn = p.get("orderSn");
        for (JSONObject x : table("requireorder")) if (eq(x.get("orderSn"), sn)) o = x;
        if (o == null) return Answer.fail("订单不存在");
        boolean payer = eq(o.get("mid"), mid);
        String state = o.getString("orderStatus");
        if (r.op.equals("order.surplus")) {
            if (!payer || !"DownPayment".equals(state)) return Answer.fail("当前状态不能进行该操作");
            BigDecimal amount = money(first(p, "spareMoney", "payBalance"));
            String acc = first(p, "accountType", "payApi");
            if (thirdParty(acc) || blank(acc)) return Answer.fail("第三方支付未完成，订单未支付", out(r, o));
            Answer bad = payOwn(me, amount, acc, p.get("tradePassword"), "服务订单尾款", sn, "tc");
            if (bad != null) return bad;
            o.put("paidMoney", o.getBigDecimal("paidMoney").add(amount));
            o.put("balance", amount);   // the rest after the deposit
            o.put("orderStatus", "PaidInFull");
            return Answer.ok("支付成功", out(r, o));
        }
        if (r.op.equals("order.confirm")) {
            if (!payer || !("PaidInFull".equals(state) || "DownPayment".equals(state))) return Answer.fail("当前状态不能进行该操作");
            if (!eq(me.get("tradePassword"), p.get("tradePassword"))) return Answer.fail("支付密码错误");
            BigDecimal paid = o.getBigDecimal("paidMoney");
            if (paid.signum() > 0) ledger(o.getString("serviceMid"), "income", "in", paid, "服务订单收入", sn, true).put("bizType", "tc");
            o.put("orderStatus", "Complete");
            o.put("inviteStatus", "done");
            o.put("completeDate", now());
            JSONObject req = require(o.getString("requireId"));
            if (req != null) req.put("status", "complete");
            return Answer.ok("已确认付款", out(r, o));
        }
        if (r.op.equals("order.drawback")) {   // the payer asks for money back: no more than was paid
            BigDecimal ask = money(p.get("money"));
            boolean closed = "Complete".equals(state) || "RefundSuccess".equals(state) || "Refunding".equals(state);
            if (!payer || closed) return Answer.fail("当前状态不能进行该操作");
            if (ask.signum() <= 0 || ask.compareTo(o.getBigDecimal("paidMoney")) > 0) return Answer.fail("退款金额不能超过已支付的" + o.getBigDecimal("paidMoney") + "元");
            o.put("orderStatus", "Refunding");
            o.put("reason", p.get("reason"));
            o.put("money", p.get("money"));
            o.put("refundMoney", ask);
            o.put("refundDate", now());
            return Answer.ok("退款申请已提交", out(r, o));
        }
        if (r.op.equals("order.reject")) {   // the provider's 驳回 of a refund asked for
            if (!eq(o.get("serviceMid"), mid)) return Answer.fail("只有服务方可以驳回退款");
            if (!"Refunding".equals(state)) return Answer.fail("当前状态不能进行该操作");
            o.put("orderStatus", "RejectRefund");
            return Answer.ok("已驳回退款", out(r, o));
        }
        if (r.op.equals("order.refundable")) {
            JSONObject a = new JSONObject();
            boolean closed = "Complete".equals(state) || "RefundSuccess".equals(state);
            a.put("refundableAmount", closed ? BigDecimal.ZERO : o.getBigDecimal("paidMoney"));
            return Answer.ok("查询成功", a);
        }
        if (r.op.equals("order.refund")) {
            if (!eq(o.get("serviceMid"), mid)) return Answer.fail("只有服务方可以同意退款");
            if (!"Refunding".equals(state)) return Answer.fail("当前状态不能进行该操作");
            BigDecimal back = o.getBigDecimal("paidMoney");
            if (!blank(o.getString("money"))) back = back.min(money(o.getString("money")));
            if (back.signum() > 0) ledger(o.getString("mid"), "recharge", "in", back, "服务订单退款", sn, true).put("bizType", "tc");
            o.put("paidMoney", o.getBigDecimal("paidMoney").subtract(back));
            o.put("refundMoney", back);
            o.put("orderStatus", "RefundSuccess");
            return Answer.ok("已同意退款", out(r, o));
        }
        // order.evaluate
        if (!payer || !"Complete".equals(state)) return Answer.fail("订单完成后才能评价");
        if ("Y".equals(o.getString("evaluateFlag"))) return Answer.fail("已评价");
        Map<String, String> fields = new LinkedHashMap<String, String>(p);
        JSONObject ev = create("evaluation", fields, me);
        JSONObject req = require(o.getString("requireId"));
        ev.put("serviceMid", o.get("serviceMid"));
        if (req != null) ev.put("skillSubCategory", req.get("skillSubCategory"));
        for (JSONObject sk : table("skill")) {
            if (eq(sk.get("mid"), o.get("serviceMid")) && req != null && eq(sk.get("skillSubCategory"), req.get("skillSubCategory"))) {
                ev.put("skillId", sk.get("id"));
            }
        }
        o.put("evaluateFlag", "Y");
        return Answer.ok("评价成功", copy(ev));
    }

    /** A provider's evaluations with their averages (the app's SkillEvaluateInfo). */
    private Answer evaluation(Rule r, Map<String, String> p, JSONObject me) {
        List<JSONObject> rows = select(r, p, me);
        JSONObject o = (JSONObject) page(r, p, rows);
        String[][] avgs = {{"workAccuracyAvg", "workAccuracy"}, {"workAbilityAvg", "workAbility"}, {"workAttitudeAvg", "workingAttitude"}};
        for (String[] a : avgs) {
            BigDecimal sum = BigDecimal.ZERO;
            int n = 0;
            for (JSONObject e : rows) {
                if (!blank(e.getString(a[1]))) {
                    sum = sum.add(money(e.getString(a[1])));
                    n++;
                }
            }
            o.put(a[0], n == 0 ? BigDecimal.ZERO : sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP));
        }
        Map<String, Integer> tags = new LinkedHashMap<String, Integer>();
        for (JSONObject e : rows) {
            String imp = e.getString("impression");
            if (blank(imp)) continue;
            for (String t : imp.split(",")) if (!blank(t)) tags.put(t.trim(), tags.containsKey(t.trim()) ? tags.get(t.trim()) + 1 : 1);
        }
        JSONArray imps = new JSONArray();
        for (Map.Entry<String, Integer> t : tags.entrySet()) {
            JSONObject x = new JSONObject(true);
            x.put("name", t.getKey());
            x.put("count", t.getValue());
            imps.add(x);
        }
        o.put("impressionList", imps);
        return Answer.ok("查询成功", o);
    }

    // ------------------------------------------------------------------ small helpers

    private static JSONObject copy(JSONObject o) {
        return o == null ? null : JSON.parseObject(JSON.toJSONString(o));
    }

    private static Map<String, String> pairs(String spec) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (spec == null || spec.isEmpty()) return m;
        for (String pair : spec.split(",")) {
            String[] kv = pair.split(":", 2);
            m.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return m;
    }

    private static boolean matches(JSONObject rec, Map<String, String> where) {
        for (Map.Entry<String, String> e : where.entrySet()) if (!eq(rec.get(e.getKey()), e.getValue())) return false;
        return true;
    }

    private static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        String x = String.valueOf(a).trim();
        String y = String.valueOf(b).trim();
        if (x.equals(y)) return true;
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isYes(String s) {
        return s != null && (s.equalsIgnoreCase("Y") || s.equals("1") || s.equalsIgnoreCase("true"));
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null && !p.get(k).trim().isEmpty()) return p.get(k);
        for (String k : keys) if (p.containsKey(k)) return p.get(k);
        return null;
    }

    private static int num(String s, int dflt) {
        try {
            return blank(s) ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * {lon, lat} from coordinateX/Y (a record's place; skipped for the caller's own place, from),
     * longitude/latitude or lon/lat; null when absent or 0,0 (no fix).
     */
    private static double[] position(Map<String, ?> m, int from) {
        String[][] keys = {{"coordinateX", "coordinateY"}, {"longitude", "latitude"}, {"lon", "lat"}};
        for (int i = from; m != null && i < keys.length; i++) {
            try {
                double x = Double.parseDouble(String.valueOf(m.get(keys[i][0])));
                double y = Double.parseDouble(String.valueOf(m.get(keys[i][1])));
                if (x != 0 || y != 0) return new double[]{x, y};
            } catch (NumberFormatException ignored) {
                // not sent
            }
        }
        return null;
    }

    /** Km between two {lon, lat} places, two decimals; null when either is unknown. */
    private static String km(double[] here, double[] there) {
        if (here == null || there == null) return null;
        double la1 = Math.toRadians(here[1]), la2 = Math.toRadians(there[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(there[0] - here[0]) / 2), 2);
        return BigDecimal.valueOf(2 * 6371 * Math.asin(Math.sqrt(h))).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The end of a demand added then: it is open for settings.requireValidDays days from its adding. */
    private long end(Date added) {
        return added.getTime() + settings.getIntValue("requireValidDays") * 86400000L;
    }

    private static Date parseDate(String s) {
        try {
            return s == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
