// Stand-in for the app's backend server (not to be had here): the in-memory store, seeded from seed.json
// beside this file, with the state rules (users, tokens, SMS codes, orders, purchases, likes, browse history).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    /** Content types as the app numbers them; 6 VIP plan, 7 one consultation, 8 recharge are order-only. */
    static final String[] TABLES = {null, "courses", "columns", "articles", "activities", "lives"};

    final JSONObject data;
    final String base;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String baseUrl) {
        base = baseUrl;
        data = (JSONObject) absolutize(JSON.parseObject(readSeed()));
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(new File(System.getProperty("yuduo.seed", "stubs/backend/seed.json")).toPath()),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found (classpath backend/seed.json or stubs/backend/seed.json)", e);
        }
    }

    /** Seeded media paths (/files/...) become URLs of this server. */
    private Object absolutize(Object o) {
        if (o instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                e.setValue(absolutize(e.getValue()));
            }
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolutize(a.get(i)));
            }
        } else if (o instanceof String) {
            String s = (String) o;
            return s.startsWith("/files/") ? base + s : s.replace("\"/files/", "\"" + base + "/files/");
        }
        return o;
    }

    // ---- generic access ----

    public List<JSONObject> list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            data.put(name, a = new JSONArray());
        }
        return castList(a);
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> castList(JSONArray a) {
        return (List<JSONObject>) (List<?>) a;
    }

    public List<JSONObject> where(String name, Predicate<JSONObject> p) {
        return list(name).stream().filter(p).collect(Collectors.toList());
    }

    public JSONObject find(String name, String key, Object id) {
        String s = String.valueOf(id);
        for (JSONObject o : list(name)) {
            if (s.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JSONObject o : list(name)) {
            max = Math.max(max, o.getIntValue(key));
        }
        return max + 1;
    }

    JSONObject add(String name, JSONObject o) {
        list(name).add(o);
        return o;
    }

    public JSONObject content(int type, Object id) {
        return type >= 1 && type <= 5 ? find(TABLES[type], "id", id) : null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Dates as the app writes them ("2020-3-5") or seeds them ("2020-03-05 10:00") made comparable. */
    static String day(String s) {
        if (s == null || s.trim().isEmpty()) {
            return "";
        }
        String[] p = s.trim().split("[- :]");
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return s;
        }
    }

    static double price(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    // ---- users, tokens, SMS codes ----

    public JSONObject user(Object userId) {
        return userId == null || String.valueOf(userId).isEmpty() ? null : find("users", "user_id", userId);
    }

    public JSONObject userByMobile(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : find("users", "mobile", mobile);
    }

    public JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** A fresh login token for the user; every token issued stays valid. */
    public synchronized String issueToken(int userId) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, userId);
        return t;
    }

    /** Issues a 4 to 6 digit code for the phone and prints it, since no SMS can be sent. */
    public String issueSmsCode(String mobile) {
        int digits = 4 + random.nextInt(3);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        smsCodes.put(mobile, sb.toString());
        System.out.println("[backend] SMS code for " + mobile + ": " + sb);
        return sb.toString();
    }

    /** The code last issued for the phone (test code reads what the SMS would have said). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks and uses up the code issued for the phone. */
    boolean useSmsCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    JSONObject newUser(String mobile, String password) {
        JSONObject u = new JSONObject();
        u.put("user_id", nextId("users", "user_id"));
        u.put("mobile", mobile == null ? "" : mobile);
        u.put("password", password == null ? "" : password);
        u.put("nikname", mobile != null && mobile.length() >= 4 ? "育朵用户" + mobile.substring(mobile.length() - 4) : "育朵用户");
        for (String k : new String[]{"portrait", "age", "province", "city", "county", "vip_expire_time", "openid", "unionid"}) {
            u.put(k, "");
        }
        u.put("sex", 0);
        u.put("ltation_number", 0);
        u.put("is_first", 1);
        u.put("balance", 0);
        u.put("is_bind_mobile", mobile == null || mobile.isEmpty() ? 2 : 1);
        u.put("is_body_info", 2);
        u.put("babies", new JSONArray());
        return add("users", u);
    }

    public boolean isVip(JSONObject u) {
        return u != null && day(u.getString("vip_expire_time")).compareTo(today()) >= 0;
    }

    // ---- ownership, orders, payment ----

    /** What the user owns, newest first: paid self orders, redeemed codes, sign-ups to free activities. */
    public List<JSONObject> purchases(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        if (u == null) {
            return out;
        }
        int uid = u.getIntValue("user_id");
        for (JSONObject o : list("orders")) {
            if (o.getIntValue("user_id") == uid && o.getIntValue("pay_status") == 1 && o.getIntValue("purch_type") == 1
                    && o.getIntValue("course_types") <= 5) {
                out.add(own(o.getIntValue("course_types"), o.get("course_id"), o.getString("pay_order_time")));
            }
        }
        for (JSONObject c : list("redeem_codes")) {
            if (c.getIntValue("used_by") == uid) {
                out.add(own(c.getIntValue("type"), c.get("course_id"), c.getString("hange_time")));
            }
        }
        for (JSONObject s : list("signups")) {
            JSONObject a = content(4, s.get("activity_id"));
            if (s.getIntValue("user_id") == uid && a != null && price(a.getString("activity_price")) == 0) {
                out.add(own(4, s.get("activity_id"), s.getString("time")));
            }
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("time")).reversed());
        return out;
    }

    private static JSONObject own(int type, Object id, String time) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("id", id);
        o.put("time", time == null ? "" : time);
        return o;
    }

    public boolean owns(JSONObject u, int type, Object id) {
        String s = String.valueOf(id);
        return purchases(u).stream().anyMatch(p -> p.getIntValue("type") == type && s.equals(p.getString("id")));
    }

    /** Free, owned, or free for members and the user is a member. */
    boolean unlocked(JSONObject u, int type, JSONObject c) {
        String pre = type == 3 ? "article_" : "";
        String memberKey = type == 5 ? "is_member_free" : pre + "member_is_free";
        return c.getIntValue(pre + "is_free") == 1 || owns(u, type, c.get("id")) || (c.getIntValue(memberKey) == 1 && isVip(u));
    }

    /** Price of content (1..5), a VIP plan (6, first month cheaper when the plan offers it), one consultation (7). */
    String priceOf(JSONObject u, int type, Object id, int purchType) {
        if (type == 6) {
            JSONObject plan = find("vip_plans", "vip_id", id);
            boolean first = purchType == 1 && "1".equals(plan.getString("first_charge")) && u.getIntValue("is_first") != 2;
            return plan.getString(first ? "favorable_price" : "vip_price");
        }
        if (type == 7) {
            return money(data.getDoubleValue("consult_price"));
        }
        JSONObject c = content(type, id);
        String key = type == 3 ? "article_price" : type == 4 ? "activity_price" : type == 5 ? "price" : "course_price";
        return c.getString(key);
    }

    JSONObject createOrder(JSONObject u, int type, Object id, int purchType, String price) {
        JSONObject o = new JSONObject();
        int oid = nextId("orders", "id");
        o.put("id", oid);
        o.put("order_number", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + oid);
        o.put("user_id", u.getIntValue("user_id"));
        o.put("course_types", type);
        o.put("course_id", id);
        o.put("purch_type", purchType);
        o.put("pay_price", price);
        o.put("pay_status", 2);
        o.put("pay_type", "");
        o.put("create_order_time", now());
        o.put("pay_order_time", "");
        o.put("claimed_by", 0);
        o.put("give_time", "");
        return add("orders", o);
    }

    /**
     * What the payment provider tells the backend once an order is paid (no provider runs here, so only
     * test code calls it). Returns false for an unknown or already paid order.
     */
    public synchronized boolean markOrderPaid(Object orderId) {
        JSONObject o = find("orders", "id", orderId);
        if (o == null || o.getIntValue("pay_status") == 1) {
            return false;
        }
        o.put("pay_status", 1);
        o.put("pay_order_time", now());
        if (o.getIntValue("purch_type") == 2) {
            o.put("give_time", now());
        } else {
            grant(user(o.get("user_id")), o);
        }
        return true;
    }

    private void grant(JSONObject u, JSONObject o) {
        int type = o.getIntValue("course_types");
        if (type == 6) {
            JSONObject plan = find("vip_plans", "vip_id", o.get("course_id"));
            Calendar cal = Calendar.getInstance();
            String expire = u.getString("vip_expire_time");
            if (isVip(u)) {
                String[] p = day(expire).split("-");
                cal.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            }
            cal.add(Calendar.MONTH, plan.getIntValue("months"));
            u.put("vip_expire_time", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
            u.put("is_first", 2);
            u.put("ltation_number", u.getIntValue("ltation_number") + plan.getIntValue("consults"));
        } else if (type == 7) {
            u.put("ltation_number", u.getIntValue("ltation_number") + 1);
        } else if (type == 8) {
            u.put("balance", u.getIntValue("balance") + (int) price(o.getString("pay_price")));
        }
        JSONObject m = new JSONObject();
        m.put("msg_id", nextId("user_messages", "msg_id"));
        m.put("user_id", u.getIntValue("user_id"));
        m.put("content", "《" + orderName(o) + "》购买成功");
        int[] linkTypes = {0, 1, 2, 3, 4, 11, 5};
        m.put("link_type", type <= 6 ? linkTypes[type] : 0);
        m.put("link_id", o.get("course_id"));
        m.put("status", 2);
        m.put("create_time", now());
        add("user_messages", m);
    }

    /** A friend claims a paid gift order (the share page does this for the real backend). */
    public synchronized boolean claimGift(Object orderId, int friendUserId) {
        JSONObject o = find("orders", "id", orderId);
        JSONObject friend = user(friendUserId);
        if (o == null || friend == null || o.getIntValue("purch_type") != 2 || o.getIntValue("pay_status") != 1
                || o.getIntValue("claimed_by") != 0) {
            return false;
        }
        o.put("claimed_by", friendUserId);
        o.put("give_time", now());
        JSONObject gift = createOrder(friend, o.getIntValue("course_types"), o.get("course_id"), 1, "0");
        return markOrderPaid(gift.get("id"));
    }

    String orderName(JSONObject o) {
        int type = o.getIntValue("course_types");
        if (type == 6) {
            return find("vip_plans", "vip_id", o.get("course_id")).getString("title");
        }
        if (type == 7) {
            return "专家咨询";
        }
        if (type == 8) {
            return "育点充值";
        }
        JSONObject c = content(type, o.get("course_id"));
        return c == null ? "" : card(type, c).getString("name");
    }

    // ---- derived views ----

    int commentCount(int type, Object id) {
        String s = String.valueOf(id);
        return where("comments", c -> c.getIntValue("type") == type && s.equals(c.getString("content_id"))).size();
    }

    static int activeStatus(JSONObject a) {
        return day(a.getString("activity_stop_date")).compareTo(today()) < 0 ? 2 : 1;
    }

    /**
     * One card for any content: the keys its own list beans read (course_*, article_*, activity_*, live
     * keys) plus the generic ones that the "mine" lists read (name, cover, pay_price, under_price, ...).
     */
    public JSONObject card(int type, JSONObject c) {
        JSONObject o = new JSONObject();
        Object id = c.get("id");
        o.put("course_id", id);
        switch (type) {
            case 1:
            case 2:
                copy(o, c, "course_name", "brief", "course_list_cover", "course_free_cover", "course_price", "course_under_price",
                        "is_free", "member_is_free", "course_vrows", "start_date", "end_date");
                o.put("gement_id", id);
                o.put("class_hour", c.getJSONArray("hours").size());
                o.put("name", c.get("course_name"));
                o.put("cover", c.get("course_list_cover"));
                o.put("pay_price", c.get("course_price"));
                o.put("under_price", c.get("course_under_price"));
                break;
            case 3:
                copy(o, c, "article_title", "brief", "article_cover", "article_price", "article_under_price", "article_is_free",
                        "article_member_is_free", "article_is_friends_buys", "thumbs_up", "article_vrows");
                o.put("article_id", id);
                o.put("comment_count", commentCount(3, id));
                o.put("name", c.get("article_title"));
                o.put("cover", c.get("article_cover"));
                o.put("pay_price", c.get("article_price"));
                o.put("under_price", c.get("article_under_price"));
                o.put("member_is_free", c.get("article_member_is_free"));
                o.put("course_vrows", c.get("article_vrows"));
                break;
            case 4:
                copy(o, c, "activity_name", "activity_cover", "activity_price", "activity_start_date", "activity_end_date",
                        "activity_stop_date", "activity_address", "activity_type");
                o.put("activity_id", id);
                o.put("active_status", activeStatus(c));
                o.put("activity_detailed_address", c.get("activity_address"));
                o.put("name", c.get("activity_name"));
                o.put("cover", c.get("activity_cover"));
                o.put("pay_price", c.get("activity_price"));
                o.put("member_is_free", 2);
                break;
            default:
                copy(o, c, "name", "publicity_cover", "start_date", "live_status", "upper", "price", "under_price", "is_free", "brief");
                o.put("live_id", id);
                o.put("id", id);
                o.put("cover", c.get("publicity_cover"));
                o.put("pay_price", c.get("price"));
                o.put("member_is_free", c.get("is_member_free"));
                break;
        }
        return o;
    }

    static void copy(JSONObject to, JSONObject from, String... keys) {
        for (String k : keys) {
            to.put(k, from.get(k));
        }
    }

    /** Browse history: the detail endpoints record a view for a known user, newest last. */
    void browse(JSONObject u, int type, Object id) {
        if (u == null) {
            return;
        }
        int uid = u.getIntValue("user_id");
        String s = String.valueOf(id);
        list("browses").removeIf(b -> b.getIntValue("user_id") == uid && b.getIntValue("type") == type && s.equals(b.getString("browse_id")));
        JSONObject b = new JSONObject();
        b.put("user_id", uid);
        b.put("type", type);
        b.put("browse_id", id);
        b.put("time", now());
        add("browses", b);
    }

    public boolean collected(JSONObject u, int type, Object id) {
        return u != null && findCollection(u, type, id) != null;
    }

    JSONObject findCollection(JSONObject u, int type, Object id) {
        String s = String.valueOf(id);
        int uid = u.getIntValue("user_id");
        return list("collections").stream().filter(c -> c.getIntValue("user_id") == uid && c.getIntValue("type") == type
                && s.equals(c.getString("collection_id"))).findFirst().orElse(null);
    }

    /** Adds or removes the user in a "likes" array and keeps the counter beside it; false if nothing changed. */
    static boolean like(JSONObject target, String counter, JSONObject u, boolean on) {
        JSONArray likes = target.getJSONArray("likes");
        if (likes == null) {
            target.put("likes", likes = new JSONArray());
        }
        Integer uid = u.getIntValue("user_id");
        boolean has = likes.stream().anyMatch(x -> uid.toString().equals(String.valueOf(x)));
        if (has == on) {
            return false;
        }
        if (on) {
            likes.add(uid);
        } else {
            likes.removeIf(x -> uid.toString().equals(String.valueOf(x)));
        }
        target.put(counter, Math.max(0, target.getIntValue(counter) + (on ? 1 : -1)));
        return true;
    }

    static boolean likedBy(JSONObject target, JSONObject u) {
        JSONArray likes = target.getJSONArray("likes");
        return u != null && likes != null && likes.stream().anyMatch(x -> u.getString("user_id").equals(String.valueOf(x)));
    }

    // ---- switches for tests ----

    /** The release androidUpdateTips answers (v_number, v_name, v_apk_url, v_content, v_upgrade); tests change it in place. */
    public JSONObject update() {
        return data.getJSONObject("texts").getJSONObject("update");
    }

    /** Sets or (with null) removes an advert: "startup" (splash), "popup" (home pop-up), "home" (ad strip), "vip". */
    public synchronized void setAdvert(String slot, Map<String, Object> advert) {
        JSONObject ads = data.getJSONObject("adverts");
        if (advert == null) {
            ads.remove(slot);
        } else {
            ads.put(slot, absolutize(new JSONObject(advert)));
        }
    }
}
