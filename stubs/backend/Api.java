// Stand-in for the app's backend server (not to be had here): every path the app calls (see the endpoint
// catalogue), routed by path alone to a handler that computes its answer from the request and the Store.
// ENV answers are {code:"1"|"0", msg, data} (callers using myCallback2); RAW answers are the bare object or array.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {

    interface Handler {
        Object on(BackendServer.Req r);
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    final Map<String, Handler> routes = new HashMap<>();
    private final Store s;

    Api(Store store) {
        s = store;
        login();
        home();
        course();
        find();
        mine();
        pay();
        vip();
    }

    private void on(Handler h, String... paths) {
        for (String p : paths) {
            routes.put(p.startsWith("/web/") ? p : "/index/" + p, h);
        }
    }

    // ---- answer helpers ----

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** ENV answer for myCallback2 callers. */
    static JSONObject ok(String msg, Object data) {
        return obj("code", "1", "msg", msg, "data", data == null ? new JSONObject() : data);
    }

    static JSONObject fail(String msg) {
        return obj("code", "0", "msg", msg, "data", null);
    }

    /** RAW answer for callers that read "msg" (and MineOtherAllBean's boolean code). */
    static JSONObject said(boolean ok, String msg, Object... more) {
        JSONObject o = obj("code", ok ? 1 : 0, "msg", msg);
        o.putAll(obj(more));
        return o;
    }

    /** A non-object body: object callers then see null and show nothing (no advert, logged out, refused). */
    static JSONArray none() {
        return new JSONArray();
    }

    private JSONObject u(BackendServer.Req r) {
        JSONObject u = s.userByToken(r.token());
        return u != null ? u : s.user(r.s("user_id"));
    }

    private int uid(JSONObject u) {
        return u.getIntValue("user_id");
    }

    private List<JSONObject> items(int type, Predicate<JSONObject> p, Comparator<JSONObject> order) {
        List<JSONObject> l = s.where(Store.TABLES[type], p);
        if (order != null) {
            l.sort(order);
        }
        return l;
    }

    private List<JSONObject> cards(int type, Predicate<JSONObject> p, Comparator<JSONObject> order) {
        return items(type, p, order).stream().map(c -> s.card(type, c)).collect(Collectors.toList());
    }

    private static Predicate<JSONObject> is(String key, int value) {
        return o -> o.getIntValue(key) == value;
    }

    private static final Predicate<JSONObject> ALL = o -> true;

    private static Comparator<JSONObject> desc(String key) {
        return Comparator.comparing((JSONObject o) -> o.getDoubleValue(key)).reversed();
    }

    private static Comparator<JSONObject> newest(String key) {
        return Comparator.comparing((JSONObject o) -> String.valueOf(o.get(key))).reversed();
    }

    private static Predicate<JSONObject> mine(JSONObject u) {
        return o -> u != null && o.getIntValue("user_id") == u.getIntValue("user_id");
    }

    private JSONObject profile(JSONObject u) {
        JSONObject o = new JSONObject();
        Store.copy(o, u, "user_id", "nikname", "portrait", "sex", "age", "province", "city", "county", "mobile",
                "ltation_number", "vip_expire_time", "is_first", "is_bind_mobile", "is_body_info");
        o.put("is_vip", s.isVip(u) ? 1 : 2);
        o.put("balance", u.getString("balance"));
        return o;
    }

    private JSONObject loginData(JSONObject u) {
        return obj("user_id", uid(u), "token", s.issueToken(uid(u)), "is_bind_mobile", u.getIntValue("is_bind_mobile"),
                "is_body_info", u.getIntValue("is_body_info"));
    }

    /** Baby rows with a known user_children_id are updated, the others added. */
    private boolean saveBabies(JSONObject u, String text) {
        JSONArray rows;
        try {
            rows = JSON.parseArray(text.isEmpty() ? "[]" : text);
        } catch (Exception e) {
            return false;
        }
        JSONArray babies = u.getJSONArray("babies");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONObject b = null;
            for (int j = 0; j < babies.size(); j++) {
                if (babies.getJSONObject(j).getString("user_children_id").equals(row.getString("user_children_id"))) {
                    b = babies.getJSONObject(j);
                }
            }
            if (b == null) {
                int next = 1 + s.list("users").stream().flatMap(x -> x.getJSONArray("babies").stream())
                        .mapToInt(x -> ((JSONObject) x).getIntValue("user_children_id")).max().orElse(0);
                babies.add(b = obj("user_children_id", next));
            }
            b.put("birthday", row.getString("birthday"));
            b.put("baby_sex", row.getIntValue("baby_sex"));
        }
        return true;
    }

    private JSONObject hourView(JSONObject c, JSONObject h) {
        JSONObject o = new JSONObject();
        Store.copy(o, h, "course_hour_id", "course_hour_name", "course_hour_time", "course_hour_type", "course_hour_trysee",
                "course_hour_free", "sort", "course_hour_video");
        o.put("course_id", c.get("id"));
        o.put("audio_picture", c.get("course_details_cover"));
        return o;
    }

    private List<JSONObject> hours(JSONObject c, int hourType) {
        return c.getJSONArray("hours").toJavaList(JSONObject.class).stream()
                .filter(h -> hourType == 0 || h.getIntValue("course_hour_type") == hourType)
                .map(h -> hourView(c, h)).collect(Collectors.toList());
    }

    private JSONObject commentView(JSONObject c, JSONObject viewer) {
        JSONObject author = s.user(c.get("user_id"));
        JSONObject o = new JSONObject();
        Store.copy(o, c, "comment_lists_id", "comments", "comments_time", "service_reply", "manipulate", "manipulate_portrait",
                "reply_time", "content_id", "comment_title", "user_id", "type");
        o.put("id", c.get("comment_lists_id"));
        o.put("comment_id", c.get("comment_lists_id"));
        o.put("thumbs_up", c.getString("thumbs_up"));
        o.put("is_support", Store.likedBy(c, viewer) ? 1 : 2);
        o.put("nikname", author == null ? "育朵用户" : author.getString("nikname"));
        o.put("portrait", author == null ? "" : author.getString("portrait"));
        o.put("status", 1);
        return o;
    }

    private JSONObject consultCard(JSONObject m) {
        JSONObject owner = s.user(m.get("manag_user_id"));
        JSONArray pics = m.getJSONArray("manag_pictures");
        String avatar = owner != null && !owner.getString("portrait").isEmpty() ? owner.getString("portrait")
                : pics.isEmpty() ? "" : pics.getString(0);
        return obj("manag_id", m.get("manag_id"), "manag_title", m.get("manag_title"), "manag_picture", avatar,
                "manag_time", m.get("manag_time"), "browse", m.getString("browse"), "thumbsup", m.getString("thumbsup"),
                "manag_user_id", m.get("manag_user_id"), "notice_num", m.getIntValue("notice_num"),
                "portrait", owner == null ? "" : owner.getString("portrait"));
    }

    private static void bump(JSONObject o, String key) {
        o.put(key, o.getIntValue(key) + 1);
    }

    private JSONObject advert(String slot) {
        return s.data.getJSONObject("adverts").getJSONObject(slot);
    }

    // ---- L: login and registration ----

    private void login() {
        on(r -> {
            JSONObject u = s.userByMobile(r.s("mobile"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            return u.getString("password").equals(r.s("password")) ? ok("登录成功", loginData(u)) : fail("密码错误");
        }, "userLogin");
        on(r -> {
            String m = r.s("mobile");
            if (!MOBILE.matcher(m).matches()) {
                return fail("手机号格式不正确");
            }
            if (s.userByMobile(m) != null) {
                return fail("该手机号已注册");
            }
            if (r.s("password").length() < 6) {
                return fail("密码不能少于6位");
            }
            return s.useSmsCode(m, r.s("code")) ? ok("注册成功", loginData(s.newUser(m, r.s("password")))) : fail("验证码错误");
        }, "useRegister");
        on(r -> {
            if (!MOBILE.matcher(r.s("mobile")).matches()) {
                return obj("code", "FAIL", "msg", "手机号格式不正确");
            }
            s.issueSmsCode(r.s("mobile"));
            return obj("code", "OK", "msg", "发送成功");
        }, "ConfigSmsCode");
        on(r -> {
            JSONObject u = u(r);
            if (u == null) {
                return fail("请先登录");
            }
            if (!saveBabies(u, r.s("babyinfo"))) {
                return fail("宝宝信息格式不正确");
            }
            if (r.i("sex") > 0) {
                u.put("sex", r.i("sex"));
            }
            u.put("is_body_info", 1);
            return ok("保存成功", obj("is_body_info", 1));
        }, "useTinueRegister");
        on(r -> {
            JSONObject u = s.userByMobile(r.s("mobile"));
            if (u == null) {
                return fail("手机号未注册");
            }
            if (r.s("password").length() < 6) {
                return fail("密码不能少于6位");
            }
            if (!s.useSmsCode(r.s("mobile"), r.s("code"))) {
                return fail("验证码错误");
            }
            u.put("password", r.s("password"));
            return ok("密码重置成功", null);
        }, "userRetrievePassword");
        on(r -> obj("content", s.data.getJSONObject("texts").getString("agreement")), "registerAgree");
        on(r -> {
            String openid = r.s("openid"), unionid = r.s("unionid");
            if (openid.isEmpty() && unionid.isEmpty()) {
                return said(false, "授权信息缺失");
            }
            JSONObject u = s.list("users").stream().filter(x -> !unionid.isEmpty() && unionid.equals(x.getString("unionid"))
                    || !openid.isEmpty() && openid.equals(x.getString("openid"))).findFirst().orElse(null);
            if (u == null) {
                u = s.newUser(null, null);
                u.put("nikname", r.s("nickname").isEmpty() ? u.getString("nikname") : r.s("nickname"));
                u.put("sex", r.i("sex"));
                for (String k : new String[]{"portrait", "province", "city", "openid", "unionid", "login_mode"}) {
                    u.put(k, r.s(k));
                }
            }
            JSONObject o = said(true, "登录成功");
            o.putAll(loginData(u));
            return o;
        }, "AuthLogin");
        on(r -> {
            String m = r.s("mobile");
            if (!MOBILE.matcher(m).matches() || !s.useSmsCode(m, r.s("code"))) {
                return none(); // BindPhoneAct reads data without a check
            }
            JSONObject third = s.user(r.s("user_id"));
            JSONObject u = s.userByMobile(m);
            if (u == null) {
                u = third != null ? third : s.newUser(m, r.s("password"));
            } else if (third != null && third != u) {
                Store.copy(u, third, "openid", "unionid");
                s.list("users").remove(third);
            }
            u.put("mobile", m);
            if (!r.s("password").isEmpty()) {
                u.put("password", r.s("password"));
            }
            u.put("is_bind_mobile", 1);
            return said(true, "绑定成功", "data", obj("user_id", uid(u), "token", s.issueToken(uid(u)),
                    "is_body_info", u.getIntValue("is_body_info")));
        }, "userBindMobile");
        on(r -> s.userByMobile(r.s("mobile")) != null ? ok("已注册", null) : fail("手机号未注册"), "isRegister");
        on(r -> {
            JSONObject u = u(r);
            return u != null && !u.getString("mobile").isEmpty() ? ok("已绑定", null) : fail("未绑定手机号");
        }, "isBindMobile");
    }

    // ---- H: home, messages, comments, media, sign-ups, adverts ----

    private void home() {
        on(r -> s.where("banners", b -> r.s("type").isEmpty() || r.s("type").equals(b.getString("type"))).stream()
                .sorted(Comparator.comparing((JSONObject b) -> b.getIntValue("sort"))).collect(Collectors.toList()), "bannerLsts");
        on(r -> cards(1, is("hot", 1), desc("course_vrows")), "hottesthCourses");
        on(r -> cards(1, ALL, newest("create_time")), "latestCourses");
        on(r -> cards(2, ALL, desc("course_vrows")), "hottestColumn");
        on(r -> s.list("consultations").stream().sorted(desc("browse")).limit(3).map(this::consultCard)
                .collect(Collectors.toList()), "popularTation");
        on(r -> s.list("consultations").stream().sorted(desc("browse")).map(this::consultCard)
                .collect(Collectors.toList()), "popularTationMore");
        on(r -> cards(1, is("is_free", 1), desc("course_vrows")), "freeZoneCourses");
        on(r -> obj("free_course", cards(1, is("is_free", 1), null), "free_gement", cards(2, is("is_free", 1), null),
                "free_article", cards(3, is("article_is_free", 1), null), "free_live", cards(5, is("is_free", 1), null)), "freeZoneLists");
        on(r -> cards(3, is("selected", 1), newest("create_time")), "articleSelected");
        on(r -> cards(3, ALL, newest("create_time")), "articleMore");
        on(r -> {
            JSONObject u = u(r);
            return s.list("system_messages").stream().sorted(newest("create_time")).map(m -> obj("msg_id", m.get("msg_id"),
                    "title", m.get("title"), "create_time", m.get("create_time"), "status", read(m, u, "") ? 1 : 2))
                    .collect(Collectors.toList());
        }, "systemsMsg");
        on(r -> {
            JSONObject u = u(r);
            long count = s.list("system_messages").stream().filter(m -> !read(m, u, r.s("uniqueToken"))).count()
                    + s.where("user_messages", mine(u).and(is("status", 2))).size();
            return obj("count", count);
        }, "unreadMessageNumber");
        on(r -> {
            JSONObject m = s.find("system_messages", "msg_id", r.s("msg_id"));
            if (m == null) {
                return none();
            }
            JSONObject u = u(r);
            JSONArray readBy = m.getJSONArray("read_by");
            if (u != null) {
                readBy.add("u" + uid(u));
            }
            if (!r.s("uniqueToken").isEmpty()) {
                readBy.add("d" + r.s("uniqueToken"));
            }
            return obj("title", m.get("title"), "create_time", m.get("create_time"), "content", m.get("content"));
        }, "systemsMsgDetails");
        on(r -> s.where("user_messages", mine(u(r))).stream().sorted(newest("create_time")).collect(Collectors.toList()), "userMsgLists");
        on(r -> {
            JSONObject m = s.where("user_messages", mine(u(r)).and(is("msg_id", r.i("msg_id")))).stream().findFirst().orElse(null);
            if (m == null) {
                return said(false, "消息不存在");
            }
            m.put("status", 1);
            JSONObject o = said(true, "已读");
            o.putAll(m);
            return o;
        }, "userMsgDetails");
        on(r -> cards(5, is("recommend", 1), null), "recommendLiveLists");
        on(r -> {
            JSONObject l = s.content(5, r.s("live_id"));
            if (l == null) {
                return none();
            }
            JSONObject u = u(r);
            bump(l, "browse");
            JSONObject o = new JSONObject();
            Store.copy(o, l, "id", "name", "brief", "content", "details_cover", "publicity_cover", "price", "under_price", "is_free",
                    "is_member_free", "live_status", "browse", "live_label", "duration", "start_date");
            o.put("is_purchase", s.owns(u, 5, l.get("id")));
            o.put("is_collection", s.collected(u, 5, l.get("id")));
            return o;
        }, "liveListsDetails");
        on(r -> s.where("categories", is("pid", r.i("pid"))).stream().map(c -> obj("category_id", c.getString("category_id"),
                "title", c.get("title"))).collect(Collectors.toList()), "indexClass");
        on(r -> cards(2, inCategory(r), columnOrder(r.i("screen"))), "gementLists");
        on(r -> detail(r, 2, "gement_id"), "gementDetails");
        on(r -> {
            JSONObject a = s.content(3, r.s("article_id"));
            if (a == null) {
                return none();
            }
            JSONObject u = u(r);
            bump(a, "article_vrows");
            s.browse(u, 3, a.get("id"));
            JSONObject o = new JSONObject();
            Store.copy(o, a, "article_title", "brief", "article_cover", "article_try_details", "article_price", "article_under_price",
                    "article_is_free", "article_member_is_free", "article_is_try", "article_is_friends_buys", "thumbs_up", "article_vrows");
            o.put("article_id", a.getIntValue("id"));
            o.put("article_details", s.unlocked(u, 3, a) ? a.getString("article_details") : "");
            o.put("is_purchase", s.owns(u, 3, a.get("id")));
            o.put("is_collection", s.collected(u, 3, a.get("id")));
            o.put("is_thumbsup", Store.likedBy(a, u));
            return o;
        }, "articleDetails");
        on(r -> cards(5, ALL, newest("start_date")), "liveLists");
        on(r -> {
            JSONObject u = u(r);
            int type = r.i("type");
            JSONObject c = type <= 3 ? s.content(type, r.s("content_id")) : null;
            if (u == null) {
                return fail("请先登录");
            }
            if (c == null) {
                return fail("内容不存在");
            }
            if (r.s("reply").trim().isEmpty()) {
                return fail("评论内容不能为空");
            }
            JSONObject cm = s.add("comments", obj("comment_lists_id", s.nextId("comments", "comment_lists_id"), "user_id", uid(u),
                    "type", type, "content_id", c.get("id"), "comment_title", r.s("title").isEmpty() ? s.card(type, c).get("name") : r.s("title"),
                    "comments", r.s("reply").trim(), "comments_time", Store.now(), "thumbs_up", 0, "likes", new JSONArray(),
                    "service_reply", "", "manipulate", "", "manipulate_portrait", "", "reply_time", ""));
            return ok("评论成功", commentView(cm, u));
        }, "userCommentReply");
        on(r -> {
            JSONObject u = u(r);
            return s.where("comments", is("type", r.i("type")).and(is("content_id", r.i("content_id")))).stream()
                    .sorted(newest("comments_time")).map(c -> commentView(c, u)).collect(Collectors.toList());
        }, "allComment");
        on(r -> media(r, 1), "coursesVideoDetails", "coursesAudioDetails");
        on(r -> media(r, 2), "gementVideoDetails", "gementAudioDetails");
        on(r -> hourList(r, 1), "coursesVideoLists");
        on(r -> hourList(r, 2), "coursesAudioLists");
        on(r -> s.data.getJSONObject("texts").getJSONObject("update"), "androidUpdateTips");
        on(r -> signup(r, 2), "index/activitySignupUnder");
        on(r -> signup(r, 1), "index/activitySignupOnline");
        on(r -> advert("home") == null ? none() : advert("home"), "advertLists");
        on(r -> obj("content", s.data.getJSONObject("texts").getString("consult")), "consultInfo");
        on(r -> articleLike(r, true), "articleThumbsUp");
        on(r -> articleLike(r, false), "cancelArticleThumbsUp");
        on(r -> commentLike(r, true), "giveThumbsUp");
        on(r -> commentLike(r, false), "cancelGiveThumbsUp");
        on(r -> advert("popup") == null ? none() : advert("popup"), "indexUpads");
        on(r -> advert("startup") == null ? none() : advert("startup"), "startupAdvert");
    }

    private static boolean read(JSONObject m, JSONObject u, String device) {
        JSONArray readBy = m.getJSONArray("read_by");
        return u != null && readBy.contains("u" + u.getString("user_id")) || !device.isEmpty() && readBy.contains("d" + device);
    }

    private static Predicate<JSONObject> inCategory(BackendServer.Req r) {
        return c -> r.s("category_id").isEmpty() || r.s("category_id").equals(c.getString("category_id"));
    }

    /** Column sort popup (course_order): 1 most viewed, 2 newest, 3 price low to high, 4 price high to low. */
    private static Comparator<JSONObject> columnOrder(int screen) {
        Comparator<JSONObject> price = Comparator.comparing((JSONObject o) -> Store.price(o.getString("course_price")));
        return screen == 1 ? desc("course_vrows") : screen == 2 ? newest("create_time") : screen == 3 ? price
                : screen == 4 ? price.reversed() : Comparator.comparing((JSONObject o) -> o.getIntValue("id"));
    }

    /** Course detail (type 1) or column detail (type 2), with the lesson list under both list keys. */
    private Object detail(BackendServer.Req r, int type, String idKey) {
        JSONObject c = s.content(type, r.s(idKey));
        if (c == null) {
            return none();
        }
        JSONObject u = u(r);
        bump(c, "course_vrows");
        s.browse(u, type, c.get("id"));
        JSONObject o = new JSONObject();
        Store.copy(o, c, "id", "course_name", "brief", "course_price", "course_under_price", "course_details", "course_details_cover",
                "course_list_cover", "course_free_cover", "course_label", "is_free", "member_is_free", "is_friends_buys",
                "start_date", "end_date", "create_time");
        o.put("course_vrows", c.getString("course_vrows"));
        o.put("course_category_id", c.getString("category_id"));
        o.put("is_purchase", s.owns(u, type, c.get("id")));
        o.put("is_collection", s.collected(u, type, c.get("id")));
        o.put("course_hour_children", hours(c, 0));
        o.put("gement_hour_children", hours(c, 0));
        return o;
    }

    /** One lesson with its key points and the playlist; refused ([]) when the lesson is locked for the caller. */
    private Object media(BackendServer.Req r, int type) {
        JSONObject c = s.content(type, r.s("course_id"));
        JSONObject h = c == null ? null : c.getJSONArray("hours").toJavaList(JSONObject.class).stream()
                .filter(x -> x.getString("course_hour_id").equals(r.s("course_hour_id"))).findFirst().orElse(null);
        if (h == null || h.getIntValue("course_hour_free") != 1 && h.getIntValue("course_hour_trysee") != 1 && !s.unlocked(u(r), type, c)) {
            return none();
        }
        JSONObject o = hourView(c, h);
        o.put("course_name", c.get("course_name"));
        o.put("tuwen", h.get("tuwen"));
        o.put("other", hours(c, 0));
        return o;
    }

    private Object hourList(BackendServer.Req r, int hourType) {
        JSONObject c = s.content(1, r.s("course_id"));
        return c == null ? none() : hours(c, hourType);
    }

    /** Activity sign-up: activityType 2 offline (parent, phone, baby info), 1 online (work uploaded as "data"). */
    private Object signup(BackendServer.Req r, int activityType) {
        JSONObject u = u(r);
        JSONObject a = s.content(4, r.s("activity_id"));
        if (u == null) {
            return said(false, "请先登录");
        }
        if (a == null) {
            return said(false, "活动不存在");
        }
        if (Store.activeStatus(a) == 2) {
            return said(false, "活动已过期");
        }
        if (r.s("name").isEmpty() || r.s("mobile").isEmpty()) {
            return said(false, "请填写姓名和手机号");
        }
        s.list("signups").removeIf(x -> x.getIntValue("user_id") == uid(u) && x.getString("activity_id").equals(a.getString("id")));
        JSONObject o = s.add("signups", obj("signup_id", s.nextId("signups", "signup_id"), "user_id", uid(u), "activity_id", a.get("id"),
                "activity_type", activityType, "name", r.s("name"), "mobile", r.s("mobile"), "brief", r.s("brief"),
                "babyinfo", r.s("babyinfo"), "data", r.s("data"), "time", Store.now()));
        return said(true, "报名成功", "signup_id", o.get("signup_id"));
    }

    private Object articleLike(BackendServer.Req r, boolean on) {
        JSONObject u = u(r);
        JSONObject a = s.content(3, r.s("article_id"));
        if (u == null || a == null) {
            return said(false, u == null ? "请先登录" : "文章不存在");
        }
        boolean changed = Store.like(a, "thumbs_up", u, on);
        return said(changed, changed ? (on ? "点赞成功" : "取消点赞成功") : (on ? "已经点过赞了" : "还没有点赞"), "thumbs_up", a.getIntValue("thumbs_up"));
    }

    private Object commentLike(BackendServer.Req r, boolean on) {
        JSONObject u = u(r);
        JSONObject c = s.find("comments", "comment_lists_id", r.s("comment_lists_id"));
        if (u == null || c == null) {
            return fail(u == null ? "请先登录" : "评论不存在");
        }
        if (!Store.like(c, "thumbs_up", u, on)) {
            return fail(on ? "已经点过赞了" : "还没有点赞");
        }
        return ok(on ? "点赞成功" : "取消点赞成功", obj("thumbs_up", c.getString("thumbs_up"), "is_support", on ? 1 : 2));
    }

    // ---- C: courses, lives, activity detail ----

    private void course() {
        on(r -> cards(1, inCategory(r).and(courseFilter(r.i("screen"))), courseOrder(r.i("screen"))), "coursesLists");
        on(r -> detail(r, 1, "course_id"), "coursesDetails");
        on(r -> cards(1, is("recommend", 1), newest("create_time")), "recommendCoursesLists");
        on(r -> cards(2, is("recommend", 1), newest("create_time")), "recommendGementLists");
        on(r -> cards(5, l -> !l.getString("id").equals(r.s("live_id")), desc("recommend")), "liveListsRecommend");
        on(r -> {
            JSONObject a = s.content(4, r.s("activity_id"));
            if (a == null) {
                return none();
            }
            JSONObject u = u(r);
            s.browse(u, 4, a.get("id"));
            JSONObject o = new JSONObject();
            o.putAll(a);
            o.put("activity_id", a.get("id"));
            o.put("active_status", Store.activeStatus(a));
            o.put("is_purchase", s.owns(u, 4, a.get("id")));
            o.put("is_collection", s.collected(u, 4, a.get("id")));
            return o;
        }, "activityDetails");
    }

    /** Course filter popup (course_sort_vip): 1 most viewed, 2 newest, 3 free for members, 4 free. */
    private static Predicate<JSONObject> courseFilter(int screen) {
        return screen == 3 ? is("member_is_free", 1) : screen == 4 ? is("is_free", 1) : ALL;
    }

    private static Comparator<JSONObject> courseOrder(int screen) {
        return screen == 1 ? desc("course_vrows") : screen == 2 ? newest("create_time") : Comparator.comparing((JSONObject o) -> o.getIntValue("id"));
    }

    // ---- F: search and activity lists ----

    private void find() {
        on(r -> {
            String q = r.s("keys").trim(), device = r.s("only_value");
            if (!q.isEmpty() && !device.isEmpty()) {
                s.list("search_history").removeIf(h -> device.equals(h.getString("only_value")) && q.equals(h.getString("keys")));
                s.add("search_history", obj("search_id", s.nextId("search_history", "search_id"), "only_value", device, "keys", q, "time", Store.now()));
            }
            if (!q.isEmpty()) {
                JSONObject hot = s.find("hot_searches", "keys", q);
                if (hot == null) {
                    s.add("hot_searches", obj("keys", q, "count", 1));
                } else {
                    bump(hot, "count");
                }
            }
            return obj("course", search(1, q, "course_name"), "gement", search(2, q, "course_name"),
                    "activity", search(4, q, "activity_name"), "article", search(3, q, "article_title"));
        }, "searchLists");
        on(r -> s.list("hot_searches").stream().sorted(desc("count")).limit(8).map(h -> obj("keys", h.get("keys")))
                .collect(Collectors.toList()), "hotSearchLists");
        on(r -> s.where("search_history", h -> !r.s("only_value").isEmpty() && r.s("only_value").equals(h.getString("only_value")))
                .stream().sorted(desc("search_id")).map(h -> obj("keys", h.get("keys"), "search_id", h.getString("search_id")))
                .collect(Collectors.toList()), "historySearchLists");
        on(r -> {
            s.list("search_history").removeIf(h -> !r.s("only_value").isEmpty() && r.s("only_value").equals(h.getString("only_value")));
            return said(true, "清除成功");
        }, "deleteAllKeys");
        on(r -> {
            boolean removed = s.list("search_history").removeIf(h -> r.s("search_id").equals(h.getString("search_id")));
            return said(removed, removed ? "删除成功" : "记录不存在");
        }, "deleteNoAllKeys");
        on(r -> {
            String from = Store.day(r.s("activity_start_date")), to = Store.day(r.s("activity_end_date"));
            return cards(4, inCategory(r).and(a -> (from.isEmpty() || Store.day(a.getString("activity_end_date")).compareTo(from) >= 0)
                    && (to.isEmpty() || Store.day(a.getString("activity_start_date")).compareTo(to) <= 0)),
                    Comparator.comparing(Store::activeStatus).thenComparing(a -> a.getString("activity_start_date")));
        }, "activityLists", "activityListsAll");
        on(r -> {
            JSONObject u = u(r);
            JSONObject sign = u == null ? null : s.where("signups", mine(u).and(is("activity_id", r.i("activity_id")))).stream()
                    .findFirst().orElse(null);
            if (sign == null) {
                return said(false, "请先报名");
            }
            sign.put("upload_picture", r.s("upload_picture"));
            sign.put("upload_content", r.s("upload_content"));
            return said(true, "上传成功");
        }, "userActivityUploaData");
    }

    private List<JSONObject> search(int type, String q, String nameKey) {
        String k = q.toLowerCase();
        return cards(type, c -> !k.isEmpty() && (c.getString(nameKey).toLowerCase().contains(k)
                || String.valueOf(c.get(type == 4 ? "activity_brief" : "brief")).toLowerCase().contains(k)), null);
    }

    // ---- M: the user's own data ----

    private void mine() {
        on(r -> u(r) == null ? none() : profile(u(r)), "userInfo");
        on(r -> update(r, "portrait"), "updatePortrait");
        on(r -> update(r, "nikname"), "updateNikname");
        on(r -> update(r, "sex"), "updateSex");
        on(r -> update(r, "province", "city", "county"), "updateAddress");
        on(r -> {
            JSONObject u = u(r);
            if (u == null || r.s("age").isEmpty()) {
                return said(false, u == null ? "请先登录" : "请选择年龄");
            }
            u.put("age", r.s("age"));
            return said(true, "修改成功");
        }, "updateAge");
        on(r -> u(r) == null ? none() : u(r).getJSONArray("babies"), "userBabyArchives");
        on(r -> {
            JSONObject u = u(r);
            if (u == null) {
                return said(false, "请先登录");
            }
            return saveBabies(u, r.s("babyinfo")) ? said(true, "修改成功") : said(false, "宝宝信息格式不正确");
        }, "updateBabyBirthday");
        on(r -> {
            JSONObject u = u(r);
            boolean removed = u != null && u.getJSONArray("babies").removeIf(b -> r.s("user_children_id")
                    .equals(((JSONObject) b).getString("user_children_id")));
            return said(removed, removed ? "清除成功" : "档案不存在");
        }, "userEmptyArchives");
        on(r -> s.where("downloads", mine(u(r))).stream().map(d -> {
            JSONObject c = s.content(d.getIntValue("download_type"), d.get("download_id"));
            JSONObject card = s.card(d.getIntValue("download_type"), c);
            JSONObject o = new JSONObject();
            o.putAll(d);
            o.putAll(obj("download_title", card.get("name"), "download_cover", card.get("cover"), "download_class_hour", card.get("class_hour"),
                    "download_total", card.getString("class_hour"), "download_already", d.getString("download_already"),
                    "download_browse", card.getString("course_vrows"), "download_price", card.get("pay_price"),
                    "download_before_price", card.get("under_price")));
            return o;
        }).collect(Collectors.toList()), "userDownloadLists");
        on(r -> {
            JSONObject d = s.where("downloads", mine(u(r)).and(is("download_id", r.i("download_id")))).stream().findFirst().orElse(null);
            return d == null ? none() : hours(s.content(d.getIntValue("download_type"), d.get("download_id")), 0);
        }, "userDownloadCurriculum");
        on(r -> s.where("collections", mine(u(r)).and(is("type", r.i("type")))).stream().sorted(newest("create_time"))
                .filter(c -> s.content(c.getIntValue("type"), c.get("collection_id")) != null).map(c -> {
                    JSONObject o = s.card(c.getIntValue("type"), s.content(c.getIntValue("type"), c.get("collection_id")));
                    o.putAll(c);
                    o.put("status", 1);
                    return o;
                }).collect(Collectors.toList()), "userCollectionLists");
        on(r -> {
            JSONObject u = u(r);
            int type = r.i("type");
            if (u == null) {
                return fail("请先登录");
            }
            if (s.content(type, r.s("collection_id")) == null) {
                return fail("内容不存在");
            }
            if (s.collected(u, type, r.s("collection_id"))) {
                return fail("已经收藏过了");
            }
            JSONObject c = s.add("collections", obj("id", s.nextId("collections", "id"), "user_id", uid(u), "type", type,
                    "collection_id", s.content(type, r.s("collection_id")).get("id"), "create_time", Store.now()));
            return ok("收藏成功", obj("id", c.get("id")));
        }, "userCreateCollection");
        on(r -> {
            JSONObject u = u(r);
            JSONObject c = u == null ? null : s.findCollection(u, r.i("type"), r.s("collection_id"));
            if (c == null) {
                return fail(u == null ? "请先登录" : "还没有收藏");
            }
            s.list("collections").remove(c);
            return ok("取消收藏成功", null);
        }, "userCancelCollection");
        on(r -> s.where("browses", mine(u(r)).and(is("type", r.i("type")))).stream().sorted(newest("time"))
                .filter(b -> s.content(b.getIntValue("type"), b.get("browse_id")) != null).map(b -> {
                    JSONObject o = s.card(b.getIntValue("type"), s.content(b.getIntValue("type"), b.get("browse_id")));
                    o.put("browse_id", b.get("browse_id"));
                    o.put("browse_time", b.get("time"));
                    return o;
                }).collect(Collectors.toList()), "userBrowse");
        on(r -> s.purchases(u(r)).stream().filter(is("type", r.i("type"))).map(p -> {
            JSONObject o = s.card(p.getIntValue("type"), s.content(p.getIntValue("type"), p.get("id")));
            o.put("buy_time", p.get("time"));
            return o;
        }).collect(Collectors.toList()), "userPurchase");
        on(this::generateOrder, "generateOrder");
        on(r -> u(r) == null ? fail("请先登录") : ok("下单成功", payParams(s.createOrder(u(r), 7, 0, 1, s.priceOf(u(r), 7, 0, 1)), true)), "wxVipTationPay");
        on(r -> u(r) == null ? fail("请先登录") : ok("下单成功", payParams(s.createOrder(u(r), 7, 0, 1, s.priceOf(u(r), 7, 0, 1)), false)), "aliVipTationPay");
        on(r -> s.where("orders", mine(u(r)).and(is("pay_status", r.i("type") == 1 ? 1 : 2)).and(o -> o.getIntValue("course_types") <= 5))
                .stream().sorted(newest("create_order_time")).map(o -> {
                    JSONObject c = s.content(o.getIntValue("course_types"), o.get("course_id"));
                    JSONObject v = s.card(o.getIntValue("course_types"), c);
                    v.putAll(o);
                    v.putAll(obj("id", o.getString("id"), "status", 1, "comment_num", s.commentCount(o.getIntValue("course_types"), o.get("course_id")),
                            "activity_type", c.getIntValue("activity_type"), "brief", c.getString("brief")));
                    return v;
                }).collect(Collectors.toList()), "userOrder");
        on(r -> {
            JSONObject u = u(r);
            boolean removed = u != null && s.list("orders").removeIf(mine(u).and(is("pay_status", 2))
                    .and(o -> r.s("order_id").isEmpty() || r.s("order_id").equals(o.getString("id"))));
            return said(removed, removed ? "删除成功" : "没有可删除的订单");
        }, "userDelOrder");
        on(r -> {
            JSONArray a = new JSONArray();
            a.add(obj("balance", u(r) == null ? "0" : u(r).getString("balance")));
            return a;
        }, "userBalance");
        on(r -> s.where("orders", mine(u(r)).and(is("pay_status", 1)).and(o -> Store.price(o.getString("pay_price")) > 0)).stream()
                .sorted(newest("pay_order_time")).map(o -> obj("id", o.get("id"), "user_id", o.get("user_id"), "name", s.orderName(o),
                        "money", o.getString("pay_price"), "purchase_time", o.get("pay_order_time"))).collect(Collectors.toList()), "userUmptionLogs");
        on(r -> {
            JSONObject p = s.find("recharge", "price", r.s("price"));
            return p == null ? obj("pay_price", 0, "product_id", "") : obj("pay_price", p.getIntValue("pay_price"), "product_id", p.get("product_id"));
        }, "configPrice");
        on(r -> {
            JSONObject u = u(r);
            JSONObject p = s.find("recharge", "product_id", r.s("product_id"));
            if (u == null || p == null) {
                return said(false, u == null ? "请先登录" : "充值档位不存在");
            }
            return said(true, "下单成功", "order_id", s.createOrder(u, 8, p.getIntValue("price"), 1, p.getString("pay_price")).getString("id"));
        }, "UserPaymentOrder");
        on(r -> {
            JSONObject u = u(r);
            return s.where("comments", mine(u).and(is("type", r.i("type")))).stream().sorted(newest("comments_time"))
                    .map(c -> commentView(c, u)).collect(Collectors.toList());
        }, "userComment");
        on(r -> s.where("consultations", c -> u(r) != null && c.getIntValue("manag_user_id") == uid(u(r))).stream()
                .sorted(newest("manag_time")).map(this::consultCard).collect(Collectors.toList()), "userTation");
        on(this::consultDetail, "userTationDetails");
        on(r -> {
            JSONObject u = u(r);
            JSONObject m = s.find("consultations", "manag_id", r.s("manag_id"));
            if (u == null || m == null) {
                return said(false, u == null ? "请先登录" : "咨询不存在");
            }
            if (r.s("manag_reply").trim().isEmpty()) {
                return said(false, "回复内容不能为空");
            }
            m.getJSONArray("replies").add(obj("user_id", uid(u), "nikname", u.get("nikname"), "portrait", u.get("portrait"),
                    "manag_reply", r.s("manag_reply").trim(), "manag_reply_time", Store.now(), "type", 1, "manipulate", ""));
            if (m.getIntValue("manag_user_id") != uid(u)) {
                bump(m, "notice_num");
            }
            return said(true, "回复成功");
        }, "userReply");
        on(r -> consultLike(r, true), "replyThumbsUp");
        on(r -> consultLike(r, false), "cancelReplyThumbsUp");
        on(r -> {
            JSONObject u = u(r);
            if (u == null) {
                return said(false, "请先登录");
            }
            if (r.s("manag_title").trim().isEmpty() || r.s("manag_content").trim().isEmpty()) {
                return said(false, "请填写标题和内容");
            }
            int type = r.i("manag_type") == 2 ? 2 : 1;
            if (type == 2 && u.getIntValue("ltation_number") <= 0) {
                return said(false, "咨询次数不足");
            }
            if (type == 2) {
                u.put("ltation_number", u.getIntValue("ltation_number") - 1);
            }
            JSONArray pics = new JSONArray();
            for (String p : r.s("manag_picture").split(",")) {
                if (!p.trim().isEmpty()) {
                    pics.add(p.trim());
                }
            }
            JSONObject m = s.add("consultations", obj("manag_id", s.nextId("consultations", "manag_id"), "manag_user_id", uid(u),
                    "manag_type", type, "manag_title", r.s("manag_title").trim(), "manag_content", r.s("manag_content").trim(),
                    "manag_pictures", pics, "manag_time", Store.now(), "browse", 0, "thumbsup", 0, "likes", new JSONArray(),
                    "notice_num", 0, "replies", new JSONArray()));
            return said(true, "咨询提交成功", "manag_id", m.get("manag_id"));
        }, "userLaunchTation");
        on(r -> {
            List<JSONObject> out = new ArrayList<>();
            JSONObject u = u(r);
            for (JSONObject c : s.list("redeem_codes")) {
                JSONObject item = s.content(c.getIntValue("type"), c.get("course_id"));
                if (u != null && c.getIntValue("used_by") == uid(u) && item != null) {
                    JSONObject card = s.card(c.getIntValue("type"), item);
                    out.add(obj("id", out.size() + 1, "tilte", card.get("name"), "picture", card.get("cover"), "class_hour",
                            card.getString("class_hour"), "hange_time", c.get("hange_time"), "type", c.get("type"), "course_id",
                            c.get("course_id"), "buy_user_id", uid(u), "android_ios_id", c.get("android_ios_id"),
                            "buy_time", c.get("hange_time"), "order_id", 0));
                }
            }
            out.sort(newest("hange_time"));
            return out;
        }, "userRedeemCodeLogs");
        on(r -> {
            JSONObject u = u(r);
            JSONObject c = s.list("redeem_codes").stream().filter(x -> x.getString("code").equalsIgnoreCase(r.s("redeemcode").trim()))
                    .findFirst().orElse(null);
            if (u == null || c == null) {
                return said(false, u == null ? "请先登录" : "兑换码不存在");
            }
            if (c.getIntValue("used_by") != 0) {
                return said(false, "兑换码已被使用");
            }
            if (s.owns(u, c.getIntValue("type"), c.get("course_id"))) {
                return said(false, "您已拥有该内容");
            }
            c.putAll(obj("used_by", uid(u), "hange_time", Store.now(), "android_ios_id", r.s("android_ios_id")));
            return said(true, "兑换成功");
        }, "userRedeemCode");
        on(r -> s.where("orders", mine(u(r)).and(is("purch_type", 2)).and(is("pay_status", 1))
                .and(o -> (o.getIntValue("claimed_by") != 0) == (r.i("status") == 2))).stream().sorted(newest("pay_order_time"))
                .map(o -> {
                    JSONObject friend = s.user(o.get("claimed_by"));
                    return obj("order_id", o.getString("id"), "course_id", o.get("course_id"), "name", s.orderName(o), "type",
                            o.get("course_types"), "give_time", o.get("give_time"), "status", o.getIntValue("claimed_by") != 0 ? 2 : 1,
                            "give_away", friend == null ? "" : friend.getString("nikname"));
                }).collect(Collectors.toList()), "userGiveLists");
        on(r -> s.data.getJSONObject("texts").getJSONObject("about"), "indexAbout");
        on(r -> obj("value", s.data.getIntValue("consult_price")), "vipTationPrice");
        on(r -> {
            Map<String, JSONObject> lives = new LinkedHashMap<>();
            for (JSONObject p : s.purchases(u(r))) {
                if (p.getIntValue("type") == 5) {
                    lives.put(p.getString("id"), s.card(5, s.content(5, p.get("id"))));
                }
            }
            for (JSONObject l : items(5, is("is_free", 1), newest("start_date"))) {
                lives.putIfAbsent(l.getString("id"), s.card(5, l));
            }
            return u(r) == null ? none() : new ArrayList<>(lives.values());
        }, "userLiveLists");
    }

    private Object update(BackendServer.Req r, String... keys) {
        JSONObject u = u(r);
        if (u == null) {
            return fail("请先登录");
        }
        for (String k : keys) {
            if (r.s(k).isEmpty() || "sex".equals(k) && r.i(k) != 1 && r.i(k) != 2) {
                return fail("参数不正确");
            }
        }
        for (String k : keys) {
            u.put(k, "sex".equals(k) ? (Object) r.i(k) : r.s(k));
        }
        return ok("修改成功", profile(u));
    }

    private Object consultDetail(BackendServer.Req r) {
        JSONObject m = s.find("consultations", "manag_id", r.s("manag_id"));
        if (m == null) {
            return none();
        }
        JSONObject u = u(r);
        bump(m, "browse");
        if (u != null && m.getIntValue("manag_user_id") == uid(u)) {
            m.put("notice_num", 0);
        }
        JSONObject owner = s.user(m.get("manag_user_id"));
        List<JSONObject> replies = m.getJSONArray("replies").toJavaList(JSONObject.class).stream().map(x -> {
            JSONObject o = new JSONObject();
            o.putAll(x);
            o.put("manag_id", m.get("manag_id"));
            o.put("manag_user_id", m.get("manag_user_id"));
            return o;
        }).collect(Collectors.toList());
        return obj("manag_id", m.get("manag_id"), "id", m.get("manag_id"), "manag_user_id", m.get("manag_user_id"), "type", m.get("manag_type"),
                "manag_title", m.get("manag_title"), "manag_time", m.get("manag_time"), "manag_content", m.get("manag_content"),
                "manag_picture_title", owner == null ? "" : owner.getString("portrait"), "nikname", owner == null ? "" : owner.getString("nikname"),
                "manag_picture", m.getJSONArray("manag_pictures"), "thumbsup", m.getIntValue("thumbsup"),
                "is_thumbs_up", Store.likedBy(m, u), "browse", m.getIntValue("browse"), "manag_reply", replies);
    }

    private Object consultLike(BackendServer.Req r, boolean on) {
        JSONObject u = u(r);
        JSONObject m = s.find("consultations", "manag_id", r.s("manag_id"));
        if (u == null || m == null) {
            return said(false, u == null ? "请先登录" : "咨询不存在");
        }
        boolean changed = Store.like(m, "thumbsup", u, on);
        return said(changed, changed ? (on ? "点赞成功" : "取消点赞成功") : (on ? "已经点过赞了" : "还没有点赞"), "thumbsup", m.getIntValue("thumbsup"));
    }

    // ---- P: orders and billing (the stand-in hands out pay parameters; orders stay unpaid until markOrderPaid) ----

    private Object generateOrder(BackendServer.Req r) {
        JSONObject u = u(r);
        int type = r.i("course_types");
        int purch = r.i("purch_type") == 2 ? 2 : 1;
        JSONObject c = s.content(type, r.s("course_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (c == null) {
            return fail("商品不存在");
        }
        if (purch == 1 && s.owns(u, type, c.get("id"))) {
            return fail("您已购买过该内容");
        }
        String friendsKey = type == 3 ? "article_is_friends_buys" : "is_friends_buys";
        if (purch == 2 && type <= 3 && c.getIntValue(friendsKey) != 1) {
            return fail("该内容不支持赠送");
        }
        if (type == 4 && s.where("signups", mine(u).and(is("activity_id", c.getIntValue("id")))).isEmpty()) {
            return fail("请先报名");
        }
        String price = s.priceOf(u, type, c.get("id"), purch);
        if (Store.price(price) <= 0) {
            return fail("该内容免费，无需购买");
        }
        JSONObject o = s.where("orders", mine(u).and(is("pay_status", 2)).and(is("course_types", type))
                .and(is("course_id", c.getIntValue("id"))).and(is("purch_type", purch))).stream().findFirst()
                .orElseGet(() -> s.createOrder(u, type, c.get("id"), purch, price));
        return ok("下单成功", obj("order_id", o.getString("id"), "order_number", o.get("order_number"), "pay_price", o.get("pay_price")));
    }

    /** What the pay SDK step needs: WeChat PayReq fields, or the Alipay order string; both carry order_id. */
    private JSONObject payParams(JSONObject o, boolean wechat) {
        o.put("pay_type", wechat ? "1" : "2");
        String nonce = Long.toHexString(System.nanoTime());
        // The sign here is the uppercase hex of a Java hashCode over the order number and nonce. A
        // real WeChat Pay or Alipay signature is instead computed over all the parameters with the
        // merchant's key (MD5 or HMAC-SHA256 for WeChat, RSA for Alipay), so a real pay SDK would
        // reject these parameters.
        String sign = Integer.toHexString((o.getString("order_number") + nonce).hashCode()).toUpperCase();
        if (wechat) {
            return obj("order_id", o.getString("id"), "appid", "wx_yuduo_stand_in", "partnerid", "1900000001",
                    "prepayid", "wx" + o.getString("order_number"), "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", sign);
        }
        // Unlike a real Alipay app-pay order string, this one has no method, charset, sign_type,
        // timestamp or biz_content. It puts out_trade_no, total_amount and subject as plain
        // top-level pairs, with no URL-encoding of the subject.
        return obj("order_id", o.getString("id"), "order_info", "app_id=yuduo_stand_in&out_trade_no=" + o.getString("order_number")
                + "&total_amount=" + o.getString("pay_price") + "&subject=" + s.orderName(o) + "&sign=" + sign);
    }

    private Object orderPay(BackendServer.Req r, boolean wechat) {
        JSONObject u = u(r);
        JSONObject o = s.find("orders", "id", r.s("order_id"));
        if (u == null || o == null || o.getIntValue("user_id") != uid(u)) {
            return fail(u == null ? "请先登录" : "订单不存在");
        }
        return o.getIntValue("pay_status") == 1 ? fail("订单已支付") : ok("", payParams(o, wechat));
    }

    private Object vipPay(BackendServer.Req r, boolean wechat) {
        JSONObject u = u(r);
        JSONObject plan = s.find("vip_plans", "vip_id", r.s("vip_id"));
        if (u == null || plan == null) {
            return fail(u == null ? "请先登录" : "套餐不存在");
        }
        int purch = r.i("purch_type") == 2 ? 2 : 1;
        return ok("", payParams(s.createOrder(u, 6, plan.getIntValue("vip_id"), purch, s.priceOf(u, 6, plan.get("vip_id"), purch)), wechat));
    }

    /** The paid gift order of this user, or null. */
    private JSONObject giftOrder(BackendServer.Req r) {
        JSONObject u = u(r);
        JSONObject o = s.find("orders", "id", r.s("order_id"));
        return u != null && o != null && o.getIntValue("user_id") == uid(u) && o.getIntValue("purch_type") == 2
                && o.getIntValue("pay_status") == 1 ? o : null;
    }

    private String shareLink(JSONObject o) {
        return s.base + "/web/share?order_id=" + o.getString("id") + "&";
    }

    private void pay() {
        on(r -> vipPay(r, true), "weNumberChatPay");
        on(r -> vipPay(r, false), "aliNumberPay");
        on(r -> orderPay(r, true), "weChatPay");
        on(r -> orderPay(r, false), "aliPay");
        on(r -> giftOrder(r) == null ? fail("订单未支付") : ok("", obj("url", shareLink(giftOrder(r)))), "shareUrl");
        on(r -> {
            JSONObject live = s.content(5, r.s("live_id"));
            if (live == null || r.s("audio_url").isEmpty()) {
                return fail(live == null ? "直播不存在" : "语音地址为空");
            }
            JSONObject u = u(r);
            JSONObject a = s.add("live_audios", obj("id", s.nextId("live_audios", "id"), "live_id", live.get("id"), "user_id",
                    u == null ? 0 : uid(u), "audio_url", r.s("audio_url"), "playtime_seconds", r.i("playtime_seconds"), "time", Store.now()));
            return ok("发送成功", obj("id", a.get("id"), "audio_url", a.get("audio_url"), "playtime_seconds", a.get("playtime_seconds")));
        }, "/web/addAudio");
    }

    // ---- V: VIP page ----

    private void vip() {
        on(r -> advert("vip") == null ? none() : advert("vip"), "vipAdvertLists");
        on(r -> cards(1, is("member_is_free", 1), desc("course_vrows")), "vipHottestCourse");
        on(r -> cards(1, is("member_is_free", 1), newest("create_time")), "vipLatestCourses");
        on(r -> cards(3, is("article_member_is_free", 1), newest("create_time")), "vipArticleSelected");
        on(r -> s.where("consultations", is("manag_type", 2)).stream().filter(m -> !m.getJSONArray("replies").isEmpty())
                .sorted(newest("manag_time")).map(this::consultCard).collect(Collectors.toList()), "vipReply");
        on(r -> s.list("vip_plans").stream().map(p -> {
            JSONObject o = new JSONObject();
            Store.copy(o, p, "vip_id", "title", "vip_price", "favorable_price", "first_charge", "is_automatic", "status", "package", "vip_mpany");
            return o;
        }).collect(Collectors.toList()), "vipLists");
        on(r -> giftOrder(r) == null ? none() : said(true, "", "data", obj("url", shareLink(giftOrder(r)))), "shareVipUrl");
        on(r -> {
            JSONArray a = new JSONArray();
            String text = s.data.getJSONObject("vip_explain").getString(r.s("type"));
            a.add(obj("content", text == null ? "" : text));
            return a;
        }, "vipExplain");
    }
}
