/* Stand-in for the app's backend (test scope): JDK HttpServer + Gson on 127.0.0.1 port 0; data from stubs/server/seed.json (relative to the working directory, or the path given to the constructor), state kept in memory. */
package com.ixvirel.kalazan.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the app's endpoints in {code, msg, data} envelopes. Paths with "/ua/" and those in OPEN
 * need no login, nor does /app/teamUp/detail without a token; the others need "Authorization: Bearer TOKEN", else
 * {code:401, msg:"请先登录"}. Seeded logins:
 * tok-10001 (user 10001, phone 13800000001, manages merchant 11; also what wxlogin / aliLogin return) and
 * tok-10002 (user 10002). WeChat Pay / Alipay are billing: orders and offers stay unpaid unless {@link #markPaid}
 * is called; credits (zan) are the app's own and are carried out here.
 */
public class StubServer {
    static final String[] TEAM = {"PENDING_APPROVAL", "REJECTED", "CANCELED", "NOT_STARTED", "SCHEDULED", "IN_PROGRESS", "UNSUCCESSFUL",
            "SOLD_OUT", "PENDING_STREAMING", "STREAMING", "PENDING_FULFILLMENT", "FULFILLED", "COMPLETED"};
    static final String[] TEAM_NAME = {"待审核", "已驳回", "已取消", "未开始", "即将开售", "在售", "组队失败", "已组满", "待直播", "直播中", "待发货", "已发货", "已完成"};
    static final List<String> ORDER = List.of("PENDING", "CONFIRMED", "UNSUCCESSFUL", "REFUNDED", "PENDING_FULFILLMENT", "FULFILLED", "DELIVERED", "COMPLETED", "CLOSED");
    static final String[] ORDER_NAME = {"待付款", "已付款", "组队失败", "已退款", "待发货", "已发货", "已送达", "已完成", "已关闭"};
    static final List<String> PAID = List.of("CONFIRMED", "PENDING_FULFILLMENT", "FULFILLED", "DELIVERED", "COMPLETED"), RARITY = List.of("GREEN", "BLUE", "PURPLE", "GOLD");
    static final Map<Integer, String> OFFER = Map.of(100, "待确认", 300, "已成交", 400, "已失效", 500, "已拒绝");
    static final Set<String> OPEN = Set.of("/V2/wxlogin", "/V2/smsLogin", "/V2/aliLogin", "/app/home", "/app/collection/detail",
            "/app/merchant/detail", "/app/certification/list", "/app/certification/detail");
    static final long PAY_WINDOW = 30 * 60000;

    static class User { String userId, token, phone, nickName, avatar, sex, birthday; long credits; int buybacks; List<String> manages = new ArrayList<>(), follows = new ArrayList<>(); }
    static class Merchant { String id, displayName, tag; int followersCount; }
    static class Named { String id, name; }
    static class Tier { String num, price; }
    static class Card { String zh, en, set, no; }
    static class TeamUp { String id, merchantId, collection, name, goodNum, specName, series, packageType, unitPrice, soldOutAt, reportReleasedAt, roomId, merchantEventTitle;
        int status, totalQuantity, randomMode, limit; long saleEndsIn, tranEndsIn; boolean allowSelectSecrets; List<Tier> promotionInfoVos; }
    static class Secret { String id, teamUpId, name, rarity, orderId, ownerId; Card card; int idx, buyoutPrice; boolean sold, autoAcceptBid; }
    static class Order { String id, userId, teamUpId, status, pay, courier, tracking, couponId, region, street, contact, phone, createdAt, paidAt;
        List<Integer> picks; long createdMs, base, total, cut, credits, cash; }
    static class Offer { String id, secretId, buyerId, sellerId, createdAt, deliveryId, pay; int price, status; long credits; boolean paid = true, official; }
    static class Coupon { String id, userId, name, merchantId, teamUpId, discountAmount, minExpense, validityStartTime, validityEndTime, status, code; }
    static class Address { String id, userId, contactName, phoneNumber, encodedPhoneNumber, province, city, district, code, streetAddress; boolean isDefaultAddress; }
    static class Bill { String userId, remark, createdAt; long money; }
    static class Seed { int versionCode; List<User> users; List<Merchant> merchants; List<Named> collections; List<Card> cards; List<TeamUp> teamUps;
        List<Address> addresses; List<Order> orders; List<Offer> offers; List<Coupon> coupons, couponCodes; List<Bill> bills;
        List<JsonObject> banners, lives, goods, certs; JsonArray featuredNav; List<String> couriers; }

    private final Gson gson = new Gson();
    private final Seed d;
    private final long t0 = System.currentTimeMillis();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Secret> secrets = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> redeemed = new HashSet<>();
    private int lastId = 900000;
    private boolean forced;
    private String version;
    private HttpServer http;

    public StubServer() { this(Paths.get("stubs/server/seed.json")); }

    public StubServer(Path seed) {
        try (Reader r = Files.newBufferedReader(seed)) { d = gson.fromJson(r, Seed.class); } catch (IOException e) { throw new UncheckedIOException(e); }
        d.users.forEach(u -> tokens.put(u.token, u));
        d.addresses.forEach(a -> a.encodedPhoneNumber = mask(a.phoneNumber));
        for (TeamUp t : d.teamUps) for (int i = 1; i <= t.totalQuantity; i++) {
            Secret s = new Secret();
            List<Card> cs = all(d.cards, c -> c.set.equals(t.series));
            s.id = t.id + String.format("%03d", i); s.teamUpId = t.id; s.idx = i;
            s.card = cs.get((Integer.parseInt(t.id) + i) % cs.size()); s.name = s.card.zh;
            s.rarity = RARITY.get(i % 7 == 1 ? 3 : i % 4 == 0 ? 2 : i % 3 == 0 ? 1 : 0);
            secrets.put(s.id, s);
        }
        for (Order o : d.orders) {
            o.createdMs = t0; o.createdAt = time(t0); o.paidAt = PAID.contains(o.status) ? o.createdAt : null;
            o.base = o.total = cents(team(o.teamUpId).unitPrice) * o.picks.size();
            if ("CREDIT".equals(o.pay)) o.credits = o.total; else o.cash = o.total;
            ship(o, first(d.addresses, a -> a.userId.equals(o.userId) && a.isDefaultAddress));
            for (int i : o.picks) { Secret s = secrets.get(o.teamUpId + String.format("%03d", i)); s.orderId = o.id; s.ownerId = o.paidAt != null ? o.userId : null; }
        }
        for (Offer f : d.offers) {
            Secret s = secrets.get(f.secretId);
            f.createdAt = time(t0); f.credits = f.price * 100L; f.sellerId = s.ownerId;
            if (f.status == 300) { s.ownerId = f.buyerId; s.sold = true; dealOrder(f); }
        }
    }

    public synchronized void start() {
        try { http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0); } catch (IOException e) { throw new UncheckedIOException(e); }
        http.createContext("/", this::handle);
        http.start();
    }

    /** e.g. "http://127.0.0.1:PORT", no trailing slash. */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Marks a unified order (id from create2) or a kami offer (id from offerPrice) paid by WeChat Pay / Alipay. */
    public synchronized boolean markPaid(String id) {
        Order o = first(d.orders, x -> x.id.equals(id) && x.status.equals("PENDING"));
        Offer f = first(d.offers, x -> x.id.equals(id) && !x.paid);
        if (o != null) paid(o); else if (f != null) place(f);
        return o != null || f != null;
    }

    /** What getVersion announces; default the seed's 71 (the installed version: no upgrade), not forced. */
    public synchronized void setVersion(int versionCode, boolean forcedUpgrade) { setVersion("" + versionCode, forcedUpgrade); }

    /** The same with the code as the answer carries it (a string, so it may be one that is not a number). */
    public synchronized void setVersion(String versionCode, boolean forcedUpgrade) { version = versionCode; forced = forcedUpgrade; }

    /** The code last "sent" to the phone by /app/user/ua/sendSmsCode (always 123456), or null. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes(), out;
        int status = 200;
        if (path.equals("/download/kalazan.apk")) {
            // The body is plain text repeated 300 times, not a zip archive. The answer is labelled
            // as an Android package, but the platform's package installer cannot parse or install
            // it. It only feeds a download and its progress.
            out = "stand-in apk\n".repeat(300).getBytes(UTF_8);
        } else {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            JsonElement json = null;
            if (ct.contains("json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, UTF_8));
                if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString()); });
            } else if (ct.contains("urlencoded")) form(new String(body, UTF_8), p);
            p.values().removeIf(v -> v.isEmpty() || v.equals("null"));
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            User me = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            all(d.orders, o -> o.status.equals("PENDING") && o.createdMs + PAY_WINDOW < now()).forEach(this::cancel);
            Object r;
            if (me == null && !path.contains("/ua/") && !OPEN.contains(path) && !(path.equals("/app/teamUp/detail") && !auth.startsWith("Bearer "))) r = m("code", 401, "msg", "请先登录", "message", "请先登录");
            else try {
                r = route(path, p, json, body, ct, me);
                if (r == null) { status = 404; r = m("code", 404, "msg", "接口不存在"); }
            } catch (RuntimeException e) {
                String msg = e instanceof IllegalStateException ? e.getMessage() : "请求参数错误";
                r = m("code", 500, "msg", msg, "message", msg);
            }
            out = gson.toJson(r).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void form(String s, Map<String, String> p) {
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    private Object route(String path, Map<String, String> p, JsonElement json, byte[] body, String ct, User me) {
        switch (path) {
        // ---- start, login, profile
        case "/app/index/ua/getVersion":
            return ok(m("forcedToup", forced ? 1 : 0, "versionUrl", url() + "/download/kalazan.apk", "versionCode", version != null ? version : "" + d.versionCode));
        case "/V2/wxlogin":
            return login(d.users.get(0), need(p, "code"));
        case "/V2/aliLogin":
            return login(d.users.get(0), need(p, "accessToken"));
        case "/app/user/ua/sendSmsCode":
            if (!need(p, "phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
            smsCodes.put(p.get("phone"), "123456");
            return done("验证码已发送");
        case "/V2/smsLogin": {
            String phone = need(p, "phone");
            if (!need(p, "code").equals(smsCodes.get(phone))) throw fail("验证码错误");
            smsCodes.remove(phone);
            User u = first(d.users, x -> phone.equals(x.phone));
            if (u == null) {
                u = new User();
                u.userId = id(); u.token = "tok-" + u.userId; u.phone = phone; u.nickName = "用户" + phone.substring(7); u.sex = "2"; u.avatar = "/avatar/default.png";
                d.users.add(u);
            }
            return login(u, phone);
        }
        case "/app/me/V2/getPersonalInformation":
            return ok(m("userId", me.userId, "nickName", me.nickName, "avatar", me.avatar, "sex", me.sex, "birthday", me.birthday, "zanCreditBalance", "" + me.credits,
                    "userMerchantFollowsCount", me.follows.size(), "availableUserCouponsCount", coupons(me, null).size(), "winningSecretsCount", winnings(me, null).size(),
                    "managedMerchants", map(me.manages, id -> {
                        List<TeamUp> ts = all(d.teamUps, t -> t.merchantId.equals(id));
                        IntFunction<Long> n = st -> ts.stream().filter(t -> t.status == st).count();
                        return m("id", id, "name", merchant(id).displayName, "scheduledTeamUpsCount", n.apply(5000), "inProgressTeamUpsCount", n.apply(6000),
                                "soldOutTeamUpsCount", n.apply(8000), "pendingStreamingTeamUpsCount", n.apply(9000), "streamingTeamUpsCount", n.apply(10000),
                                "pendingFulfillmentTeamUpsCount", unshipped(id).size());
                    })));
        case "/common/upload":
            if (!ct.startsWith("multipart/") || !new String(body, UTF_8).contains("name=\"file\"")) throw fail("请选择图片");
            return m("code", 200, "msg", "上传成功", "fileName", "/avatar/" + id() + ".jpg");
        case "/app/me/updateInfo":
            if (p.containsKey("nickName")) me.nickName = p.get("nickName");
            if (List.of("0", "1").contains(p.get("sex"))) me.sex = p.get("sex");
            if (p.containsKey("avatar")) me.avatar = p.get("avatar");
            if (p.containsKey("birthday")) me.birthday = p.get("birthday");
            return done("修改成功");
        case "/app/me/cancelAccount":
            tokens.remove(me.token);
            me.phone = null;
            return done("注销成功");

        // ---- home, search, live, shop
        case "/app/home": {
            String comp = p.getOrDefault("components", "");
            List<TeamUp> ts = all(d.teamUps, t -> t.status == 6000);
            if ("progress".equals(p.get("teamUpSort"))) ts.sort(Comparator.comparingDouble(t -> -progress(t)));
            Map<String, Object> data = m("teamUps", page(map(ts, this::teamUpItem), num(p, "teamUpPageNumber", 1), num(p, "teamUpPageSize", 10)));
            if (comp.contains("banners")) data.put("banners", d.banners);
            if (comp.contains("collections")) data.put("collections", map(d.collections, c -> m("id", c.id, "name", c.name, "imageKey", "/collection/" + c.id + ".png")));
            if (comp.contains("featuredNav")) data.put("featuredNav", d.featuredNav);
            return ok(data);
        }
        case "/app/index/ua/teamList":
            return ok(page(map(all(d.teamUps, t -> t.name.contains(p.getOrDefault("name", ""))), this::teamUpItem), p, 10));
        case "/app/index/ua/banner":
            return ok(d.banners);
        case "/app/live/ua/getLiveList":
        case "/app/live/getMyLiveList": {
            int st = num(p, "liveStatus", 0);
            return ok(page(all(d.lives, l -> {
                int s = l.get("liveStatus").getAsInt();
                return (st == 0 || st == s || st == 200 && s > 102) && (text(l, "anchorName") + text(l, "liveName")).contains(p.getOrDefault("param", ""))
                        && (me == null || path.contains("/ua/") || me.follows.contains(text(l, "merchantId")));
            }), p, 10));
        }
        case "/app/mall/ua/goodList":
            return ok(m("list", page(d.goods, p, 10), "user", m("zanCreditBalance", me == null ? "0" : "" + me.credits)));

        // ---- collections, merchants, card lists
        case "/app/collection/detail": {
            Named c = one(d.collections, x -> x.id.equals(p.get("id")), "合集不存在");
            return ok(teamUpPage(t -> t.collection.equals(c.id), p, "headerImageKey", "/collection/" + c.id + "-header.png", "sharingTitle", c.name,
                    "sharingDescription", c.name + "正在组队", "sharingImageKey", "/collection/" + c.id + ".png"));
        }
        case "/app/merchant/detail": {
            Merchant mc = merchant(p.get("id"));
            return ok(teamUpPage(t -> t.merchantId.equals(mc.id), p, "headerImageKey", "/merchant/" + mc.id + "-header.png", "following", me != null && me.follows.contains(mc.id),
                    "sid", "s" + mc.id, "avatarImageKey", avatar(mc.id), "qrCodeImageKey", qr(mc.id), "displayName", mc.displayName, "followersCount", mc.followersCount,
                    "tags", List.of(m("imageKey", "/tag/" + mc.id + ".png", "name", mc.tag)), "soldOutTeamUpsCount", count(d.teamUps, t -> t.merchantId.equals(mc.id) && t.status >= 8000)));
        }
        case "/app/merchant/follow": {
            Merchant mc = merchant(p.get("merchantId"));
            if (!me.follows.contains(mc.id)) { me.follows.add(mc.id); mc.followersCount++; }
            return done("关注成功");
        }
        case "/app/merchant/unfollow":
            if (me.follows.remove(merchant(p.get("merchantId")).id)) merchant(p.get("merchantId")).followersCount--;
            return done("已取消关注");
        case "/app/merchant/followingList":
            return ok(page(map(me.follows, id -> m("merchantId", id, "merchantDisplayName", merchant(id).displayName, "merchantAvatarImageKey", avatar(id),
                    "inProgressTeamUpsCount", count(d.teamUps, t -> t.merchantId.equals(id) && t.status == 6000))), p, 10));
        case "/app/collage/ua/V3/getCardList": {
            TeamUp t = team(p.get("teamId"));
            return ok(page(map(all(d.cards, c -> c.set.equals(t.series) && (c.zh + c.en).contains(p.getOrDefault("param", ""))), c -> m("teamChName", collection(t).name, "teamEnName", t.collection,
                    "playerChName", c.zh, "playerEnName", c.en, "seq", c.no, "cardSet", c.set, "cardSetNo", c.no)), p, 20));
        }
        case "/app/collage/ua/getCardReport": {
            TeamUp t = team(p.get("teamId"));
            List<Secret> ss = t.reportReleasedAt == null ? List.of() : secretsOf(t, s -> s.orderId != null && s.name.contains(p.getOrDefault("name", "")));
            return ok(page(map(ss, s -> m("cardName", s.name, "reportReleasedAt", t.reportReleasedAt, "isOwner", me != null && me.userId.equals(s.ownerId) ? 1 : 0,
                    "ownUserName", nick(s.ownerId), "frontBackPicMini", pics(s), "frontBackPicMax", pics(s))), p, 25));
        }
        case "/app/collage/ua/getSearchCriteria":
            return ok(m("topSearch", map(d.collections, c -> m("name", c.name, "value", c.id))));

        // ---- team-ups, unified orders
        case "/app/teamUp/detail": {
            TeamUp t = team(p.get("id"));
            int bought = purchased(t, me);
            return ok(with(t, "shareEncrypt", "pt" + t.id, "rotationPicsMax", cover(t), "maxAllowedQuantity", maxQuantity(t, me), "coverImageUrlMini", cover(t),
                    "merchantQrcode", qr(t.merchantId), "saleEndedAtCountDown", "" + left(t.saleEndsIn), "goodOriginalUnitPrice", t.unitPrice,
                    "process", TEAM_NAME[t.status / 1000 - 1] + " " + sold(t) + "/" + t.totalQuantity, "subTitle", t.specName, "teamMode", 1, "teamModeName", "随机卡密",
                    "merchantEventDescription", t.merchantEventTitle == null ? null : "活动期间购买即可参与", "totalSoldQuantity", sold(t), "onSaleAt", time(t0 - 86400000),
                    "randomModeName", t.randomMode == 100 ? "即时开卡" : "直播拆卡", "avatar", avatar(t.merchantId), "nickName", merchant(t.merchantId).displayName,
                    "teamDone", "" + count(d.teamUps, x -> x.merchantId.equals(t.merchantId) && x.status >= 8000), "description", "<p>" + t.name + "</p>",
                    "detailPicsMax", "/teamup/" + t.id + "-detail.png", "miniAppOriginalId", t.roomId == null ? null : "gh_000000000001",
                    "canOpenUnifiedOrderItems", bought > 0, "purchasedSecretsCount", bought, "cashPaymentMethodOptions", List.of("WECHAT_PAY", "ALIPAY")));
        }
        case "/app/teamUp/selectSecrets":
            return ok(map(secretsOf(team(p.get("teamUpId")), s -> true), s -> m("isAvailable", s.orderId == null, "displayIndex", "" + s.idx)));
        case "/app/index/ua/detailCarousel":
            return ok(m("list", map(all(d.orders, o -> o.teamUpId.equals(team(p.get("id")).id) && PAID.contains(o.status)),
                    o -> m("carousel", nick(o.userId) + " 购买了" + o.picks.size() + "个卡密", "avatar", user(o.userId).avatar))));
        case "/app/unifiedOrder/calculatePaymentInfo2": {
            TeamUp t = team(p.get("teamUpId"));
            int q = num(p, "quantity", 1), max = maxQuantity(t, me);
            if (q < 1 || q > max) throw fail(max < 1 ? "已达商品限购数量" : "最多可购买" + max + "个");
            Calc c = calc(t, q, p, me);
            return ok(m("totalAmount", money(c.after), "maxAllowedQuantity", max, "purchaseLimitPerUser", t.limit, "purchaseLimitMaxAllowedQuantity", t.limit - purchased(t, me),
                    "userCreditAmountToBeUsed", "" + c.credits, "cashPaymentAmount", money(c.cash), "baseTotalAmount", money(c.base), "totalDiscountAmount", money(c.base - c.total),
                    "shippingFee", "0.00", "userCreditNewBalance", "" + (me.credits - c.credits), "activeUserCouponId", c.coupon == null ? null : c.coupon.id,
                    "couponDiscountAmount", c.coupon == null ? null : money(c.cut), "userCouponList", map(coupons(me, t), x -> coupon(x, c.after))));
        }
        case "/app/unifiedOrder/create2":
            return createOrder(p, json.getAsJsonObject().get("displayIndexList"), me);
        case "/app/unifiedOrder/detail": {
            Order o = order(p, me);
            TeamUp t = team(o.teamUpId);
            return ok(m("id", o.id, "status", o.status, "statusName", statusName(o), "teamUpStatus", TEAM[t.status / 1000 - 1], "paymentMethod", o.pay,
                    "paymentMethodName", Map.of("ALIPAY", "支付宝", "WECHAT_PAY", "微信支付", "CREDIT", "赞分").get(o.pay),
                    "secondsBeforeAutoClose", o.status.equals("PENDING") ? (int) expiresIn(o) : null, "merchantQRCodeImageKey", qr(t.merchantId),
                    "merchantAvatar", avatar(t.merchantId), "merchantName", merchant(t.merchantId).displayName, "teamUpId", t.id,
                    "teamUpName", t.name, "gameType", collection(t).name, "teamUpImageKey", cover(t), "teamUpCode", t.goodNum,
                    "teamUpProgressText", "已售" + sold(t) + "/" + t.totalQuantity, "teamUpMerchantEventTitle", t.merchantEventTitle, "teamUpReportReleasedAt", t.reportReleasedAt,
                    "totalAmount", money(o.total), "secretsCount", "" + o.picks.size(), "shippingAddressRegion", o.region, "shippingAddressStreetAddress", o.street,
                    "shippingAddressContactName", o.contact, "shippingAddressPhoneNumber", o.phone, "shippingCourierName", o.courier, "shippingTrackingNumber", o.tracking,
                    "serialNumber", "SN" + o.id, "createdAt", o.createdAt, "paidAt", o.paidAt, "baseTotalAmount", money(o.base), "totalDiscountAmount", money(o.base - o.total),
                    "couponDiscountAmount", o.cut > 0 ? money(o.cut) : null, "usedUserCreditAmount", "" + o.credits, "cashPaymentAmount", money(o.cash),
                    "secretList", map(secretsOf(o), s -> m("id", s.id, "name", s.name, "isSold", sold(s, o), "isWinning", winning(s)))));
        }
        case "/app/unifiedOrder/pay": {
            Order o = order(p, me);
            if (!o.status.equals("PENDING") || o.pay.equals("CREDIT")) throw fail("订单状态异常");
            return ok(payInfo(o.id, o.cash, o.pay.equals("WECHAT_PAY")));
        }
        case "/app/unifiedOrder/queryPayment": {
            Order o = order(p, me);
            String msg = o.paidAt != null ? "已支付" : "未支付";
            return m("code", 200, "msg", msg, "message", msg, "data", m("payStatus", o.paidAt != null, "status", o.status));
        }
        case "/app/unifiedOrder/cancel": {
            Order o = order(p, me);
            if (!o.status.equals("PENDING")) throw fail("订单无法取消");
            cancel(o);
            return done("取消订单成功");
        }
        case "/app/unifiedOrder/confirmReceived2": {
            Order o = order(p, me);
            if (!o.status.equals("FULFILLED") && !o.status.equals("DELIVERED")) throw fail("订单未发货");
            o.status = "COMPLETED";
            return done("确认收货成功");
        }
        case "/app/unifiedOrder/list": {
            String st = "PAID".equals(p.get("status")) ? "CONFIRMED" : p.get("status");
            return ok(page(map(myOrders(me, o -> (st == null || st.equals(o.status)) && ("SN" + o.id).contains(p.getOrDefault("keyword", ""))), o -> {
                TeamUp t = team(o.teamUpId);
                return m("id", o.id, "status", o.status, "statusLabel", statusName(o), "merchantId", t.merchantId, "merchantDisplayName", merchant(t.merchantId).displayName,
                        "merchantAvatarImageKey", avatar(t.merchantId), "teamUpName", t.name, "teamUpCoverImageKeySmall", cover(t), "createdAt", o.createdAt,
                        "totalAmount", money(o.total), "itemsCount", o.picks.size(), "serialNumber", "SN" + o.id, "containsWinningSecrets", secretsOf(o).stream().anyMatch(this::winning),
                        "expiresInSeconds", o.status.equals("PENDING") ? "" + expiresIn(o) : null);
            }), p, 10));
        }
        case "/app/unifiedOrder/summary": {
            Function<String, Integer> n = st -> myOrders(me, o -> o.status.equals(st)).size();
            return ok(m("pendingOrdersCount", n.apply("PENDING"), "confirmedOrdersCount", n.apply("CONFIRMED"),
                    "pendingFulfillmentOrdersCount", n.apply("PENDING_FULFILLMENT"), "fulfilledOrdersCount", n.apply("FULFILLED")));
        }
        case "/app/unifiedOrder/items":
        case "/app/unifiedOrder/itemsByTeamUp": {
            Order o = path.endsWith("items") ? order(p, me) : null;
            String tid = o != null ? o.teamUpId : team(p.get("teamUpId")).id;
            List<Order> os = o != null && !"1".equals(p.get("showRelatedOrders")) ? List.of(o) : myOrders(me, x -> x.teamUpId.equals(tid) && !x.status.equals("CLOSED"));
            return m("code", 200, "msg", "成功", "data", map(os, x -> orderItems(x, p, me)));
        }
        case "/app/unifiedOrderItem/autoAcceptBidSetting": {
            Secret s = mySecret(p.get("itemId"), me);
            TeamUp t = team(s.teamUpId);
            Offer best = best(s);
            return ok(m("itemId", s.id, "itemName", s.name, "teamUpCode", t.goodNum, "teamUpName", t.name, "teamUpStatus", TEAM[t.status / 1000 - 1],
                    "teamUpImageKey", cover(t), "teamUpPackageDescription", t.specName, "teamUpCategoryIdentifier", t.collection, "secretImageKey", image(s),
                    "secretRarity", s.rarity, "merchantEventTitle", t.merchantEventTitle, "merchantEventDescription", t.merchantEventTitle == null ? null : "活动期间购买即可参与",
                    "currentBidPrice", best == null ? null : best.price + ".00", "currentBidderType", bidder(best), "autoAcceptBid", s.autoAcceptBid, "isSold", s.sold,
                    "canSetAutoAcceptBid", tradable(s, me)));
        }
        case "/app/unifiedOrderItem/batchUpdateAutoAcceptBidSettings":
            for (JsonElement e : json.getAsJsonArray()) {
                Secret s = mySecret(e.getAsJsonObject().get("secretId").getAsString(), me);
                if (!tradable(s, me)) throw fail(s.name + "不可设置");
                s.autoAcceptBid = e.getAsJsonObject().get("autoAcceptBid").getAsBoolean();
            }
            return done("设置成功");

        // ---- addresses, coupons, credits, winnings
        case "/app/userShippingAddress/list":
            return ok(addresses(me));
        case "/app/userShippingAddress/create": {
            Address a = new Address();
            a.id = id(); a.userId = me.userId;
            d.addresses.add(a);
            try { fill(a, p, me); } catch (RuntimeException e) { d.addresses.remove(a); throw e; }
            return done("添加成功");
        }
        case "/app/userShippingAddress/update":
            fill(address(p.get("id"), me), p, me);
            return done("修改成功");
        case "/app/userShippingAddress/delete": {
            Address a = address(p.get("id"), me);
            d.addresses.remove(a);
            if (a.isDefaultAddress) addresses(me).stream().findFirst().ifPresent(x -> x.isDefaultAddress = true);
            return done("删除成功");
        }
        case "/app/coupon/list": {
            String st = p.get("status"), now = time(now());
            List<Coupon> cs = st == null ? coupons(me, null) : all(d.coupons, c -> c.userId.equals(me.userId)
                    && (st.equals("USED") ? c.status.equals("USED") : c.status.equals("USABLE") && c.validityEndTime.compareTo(now) < 0));
            return ok(page(map(cs, c -> coupon(c, null)), p, 10));
        }
        case "/app/coupon/redeem": {
            String code = need(p, "code");
            Coupon c = gson.fromJson(gson.toJson(one(d.couponCodes, x -> x.code.equals(code), "兑换码无效")), Coupon.class);
            if (!redeemed.add(code)) throw fail("兑换码已被使用");
            c.id = id(); c.userId = me.userId; c.status = "USABLE"; c.validityStartTime = time(now());
            d.coupons.add(c);
            return ok("兑换成功：" + c.name);
        }
        case "/app/tran/getSellerOfferCount":
            return ok(m("offerCount", count(d.offers, f -> f.paid && f.status == 100 && me.userId.equals(secrets.get(f.secretId).ownerId))));
        case "/app/me/getZanCreditList": {
            int st = num(p, "status", 0);
            List<Bill> bs = all(d.bills, b -> b.userId.equals(me.userId) && (st == 0 || st == 1 && b.money > 0 || st == 2 && b.money < 0));
            Collections.reverse(bs);
            return ok(m("userBalanceBillList", page(bs, p, 20)));
        }
        case "/app/secret/winningList":
            return ok(page(map(winnings(me, p.get("collectionIdentifier")), s -> m("id", s.id, "imageKeys", List.of(image(s), back(s)),
                    "reportReleasedAt", team(s.teamUpId).reportReleasedAt)), p, 21));
        case "/app/secret/winningDetail": {
            List<Secret> ws = winnings(me, p.get("collectionIdentifier"));
            int i = ws.indexOf(secrets.get(p.get("id")));
            if (i < 0) throw fail("卡片不存在");
            List<Object> prev = new ArrayList<>();
            for (int k = i - 1; k >= Math.max(0, i - 5); k--) prev.add(winningItem(ws.get(k), ws));
            return ok(m("currentSecretIndex", "" + i, "totalSecretsCount", "" + ws.size(), "currentSecret", winningItem(ws.get(i), ws), "prevSecrets", prev,
                    "nextSecrets", map(ws.subList(i + 1, Math.min(ws.size(), i + 6)), s -> winningItem(s, ws))));
        }

        // ---- kami (card secret) trading
        case "/app/tran/ua/getTranSecretDetails":
            return ok(kmDetail(secret(p.get("orderSecretId")), me));
        case "/app/tran/setBuyoutPrice": {
            Secret s = sellable(p, me);
            s.buyoutPrice = Integer.parseInt(need(p, "buyoutPrice"));
            if (s.buyoutPrice <= 0) { s.buyoutPrice = 0; throw fail("请输入一口价"); }
            return done("设置一口价成功");
        }
        case "/app/tran/tranConfirm":
        case "/app/tran/untranConfirm": {
            Offer best = best(sellable(p, me));
            if (best == null) throw fail("暂无报价");
            if (path.contains("/untran")) { refund(best, 500); return done("拒绝成功"); }
            accept(best);
            return m("code", 200, "msg", "成交成功", "message", "成交成功", "data", m("zanCreditAmount", "" + best.price * 100));
        }
        case "/app/tran/buyback": {
            Secret s = sellable(p, me);
            if (me.buybacks < 1 || offers(s).stream().anyMatch(f -> f.official && f.status == 100)) throw fail("暂无可用回购券");
            me.buybacks--;
            Offer f = new Offer();
            f.id = id(); f.secretId = s.id; f.buyerId = "0"; f.sellerId = s.ownerId; f.official = true; f.status = 100; f.createdAt = time(now());
            f.price = (int) (cents(team(s.teamUpId).unitPrice) / 100);
            d.offers.add(f);
            return done("报价成功");
        }
        case "/app/tran/V2/toOfferPay": {
            Secret s = secret(p.get("orderSecretId"));
            TeamUp t = team(s.teamUpId);
            int price = offerPrice(s, p, me);
            long credits = Math.min(me.credits, price * 100L);
            return ok(m("cashPaidAmount", money(price * 100L - credits), "offerPrice", "" + price, "zanCreditAmount", "" + credits, "zanCreditBalance", "" + (me.credits - credits),
                    "teamUp", with(t, "coverPicMini", cover(t)), "orderSecret", m("secretName", s.name)));
        }
        case "/app/tran/offerPrice": {
            Secret s = secret(p.get("orderSecretId"));
            Offer f = new Offer();
            f.price = offerPrice(s, p, me);
            f.id = id(); f.secretId = s.id; f.buyerId = me.userId; f.sellerId = s.ownerId; f.status = 100; f.createdAt = time(now()); f.paid = false;
            f.deliveryId = p.get("deliveryId"); f.pay = "1".equals(p.get("paymentMethodType")) ? "ALIPAY" : "WECHAT_PAY";
            f.credits = Math.min(me.credits, f.price * 100L);
            long cash = f.price * 100L - f.credits;
            d.offers.add(f);
            if (cash == 0) place(f);
            return ok(m("id", f.id, "payInfo", cash > 0 ? payInfo(f.id, cash, !"1".equals(p.get("paymentMethodType"))) : null, "payStatus", cash > 0,
                    "payStatusName", cash > 0 ? "待支付" : "已支付"));
        }
        case "/app/tran/orderQuery": {
            String id = need(p, "id");
            Offer f = d.offers.stream().filter(x -> x.id.equals(id) || x.secretId.equals(id) && x.buyerId.equals(me.userId)).reduce((a, b) -> b).orElseThrow(() -> fail("报价不存在"));
            return ok(m("payStatus", f.paid));
        }
        case "/app/tran/getBuyerOrderList":
        case "/app/tran/getSellerOrderList": {
            boolean buyer = path.contains("Buyer");
            List<Offer> fs = all(d.offers, f -> f.status == 300 && me.userId.equals(buyer ? f.buyerId : f.sellerId));
            Collections.reverse(fs);
            return ok(page(map(fs, f -> {
                Secret s = secrets.get(f.secretId);
                TeamUp t = team(s.teamUpId);
                return m("id", s.id, "orderId", buyer ? f.id : s.orderId, "merchantId", t.merchantId, "avatar", avatar(t.merchantId), "merchantName", merchant(t.merchantId).displayName,
                        "statusName", buyer ? "已买入" : "已卖出", "secretName", s.name, "teamUpName", t.name, "specName", t.specName, "createdAt", f.createdAt, "coverPicMini", cover(t));
            }), p, 10));
        }
        case "/app/tran/getSellerTeamList":
        case "/app/tran/getBuyerTeamList": {
            List<Offer> fs = tradeOffers(me, path.contains("Seller"));
            String cat = p.get("categoryId");
            List<TeamUp> ts = all(d.teamUps, t -> fs.stream().anyMatch(f -> secrets.get(f.secretId).teamUpId.equals(t.id))
                    && (cat == null || cat.equals(t.collection)) && (left(t.tranEndsIn) == 0) == "1".equals(p.get("status")));
            return m("code", 200, "message", "成功", "data", page(map(ts, t -> {
                List<Offer> tf = all(fs, f -> secrets.get(f.secretId).teamUpId.equals(t.id));
                return m("id", t.id, "merchantId", t.merchantId, "nickName", merchant(t.merchantId).displayName, "name", t.name, "specName", t.specName,
                        "offerNum", tf.size(), "offerNewNum", count(tf, f -> f.status == 100), "tranNum", count(tf, f -> f.status == 300),
                        "tranCountDown", "" + left(t.tranEndsIn), "soldOutAt", t.soldOutAt, "tranEndedAt", time(t0 + t.tranEndsIn * 1000), "coverPicMini", cover(t), "avatar", avatar(t.merchantId));
            }), p, 10));
        }
        case "/app/tran/getSellerSecretList":
        case "/app/tran/getBuyerSecretList": {
            TeamUp t = team(p.get("teamUpId"));
            List<Offer> fs = tradeOffers(me, path.contains("Seller"));
            List<Secret> ss = fs.stream().map(f -> secrets.get(f.secretId)).distinct()
                    .filter(s -> s.teamUpId.equals(t.id) && (s.name + s.card.en).contains(p.getOrDefault("secretName", ""))).collect(Collectors.toList());
            return m("code", 200, "message", "成功", "data", m("teamUp", with(t, "coverPicMini", cover(t), "tranCountDown", left(t.tranEndsIn), "tranEndedAt", time(t0 + t.tranEndsIn * 1000)),
                    "seriesTeamNum", count(d.teamUps, x -> x.series.equals(t.series)), "secretList", page(map(ss, s -> {
                        Offer last = fs.stream().filter(f -> f.secretId.equals(s.id)).reduce((a, b) -> b).get();
                        return m("id", s.id, "playerEnName", s.card.en, "seq", s.card.no, "cardSet", s.card.set, "highestPrice", highest(s), "buyoutPrice", s.buyoutPrice,
                                "offerNewNum", count(offers(s), f -> f.status == 100), "status", last.status, "statusName", OFFER.get(last.status), "secretDealingStatus", dealing(s),
                                "rareLevel", rareLevel(s));
                    }), p, 10)));
        }

        // ---- merchant admin
        case "/app/merchantAdmin/teamUp/unfulfilledTeamUpList":
            return ok(page(map(unshipped(admin(p, me)), t -> {
                List<Order> os = all(d.orders, o -> o.teamUpId.equals(t.id) && PAID.contains(o.status));
                return m("id", t.id, "name", t.name, "statusLabel", TEAM_NAME[t.status / 1000 - 1], "fulfilledOrdersCount", count(os, o -> o.courier != null),
                        "ordersCount", os.size(), "coverImageKey", cover(t), "editingReport", false);
            }), p, 10));
        case "/app/merchantAdmin/unifiedOrder/pendingShipmentList": {
            String mid = admin(p, me);
            List<String> ids = List.of(p.getOrDefault("teamUpIdList", "").split(","));
            List<TeamUp> ts = all(d.teamUps, t -> t.merchantId.equals(mid) && ids.contains(t.id));
            List<Order> os = all(d.orders, o -> PAID.contains(o.status) && ts.contains(team(o.teamUpId)));
            boolean combine = !"false".equals(p.get("combineAddress")), pendingOnly = !"false".equals(p.get("pendingFulfillmentOnly"));
            Map<String, Map<String, Object>> items = new LinkedHashMap<>();
            for (Order o : os) if (!(pendingOnly && o.courier != null) && (o.contact + o.phone + "SN" + o.id).contains(p.getOrDefault("keyword", ""))) {
                Map<String, Object> it = items.computeIfAbsent(combine ? o.contact + o.phone + o.region + o.street + o.courier + o.tracking : o.id,
                        k -> m("contactName", o.contact, "phoneNumber", o.phone, "fullAddress", o.region + " " + o.street, "shippingCourier", o.courier,
                                "trackingNumber", o.tracking, "shipped", o.courier != null, "orderList", new ArrayList<Object>()));
                ((List<Object>) it.get("orderList")).add(m("id", o.id, "serialNumber", "SN" + o.id));
            }
            return ok(m("shippedItemsCount", count(os, o -> o.courier != null), "totalItemsCount", os.size(), "itemList", items.values(),
                    "teamUpList", map(ts, t -> m("id", t.id, "imageKey", cover(t), "name", t.name, "soldOutAt", t.soldOutAt))));
        }
        case "/app/merchantAdmin/unifiedOrder/shippingCouriers":
            admin(p, me);
            return ok(map(d.couriers, c -> m("name", c, "isMerchantPreferred", c.equals(d.couriers.get(0)))));
        case "/app/merchantAdmin/unifiedOrder/markShipped": {
            String mid = admin(p, me), courier = need(p, "shippingCourier"), tracking = p.get("trackingNumber");
            if (tracking == null) throw fail("请输入快递单号");
            List<Order> os = new ArrayList<>();
            for (JsonElement e : json.getAsJsonObject().getAsJsonArray("orderIdList")) {
                Order o = order(e.getAsString());
                if (!team(o.teamUpId).merchantId.equals(mid) || !PAID.contains(o.status) || o.courier != null) throw fail("订单SN" + o.id + "不可发货");
                os.add(o);
            }
            for (Order o : os) { o.courier = courier; o.tracking = tracking; o.status = "FULFILLED"; }
            return done("发货成功");
        }
        case "/app/merchantAdmin/unifiedOrder/wonOrderSecretsByOrderIds": {
            String mid = admin(p, me);
            List<String> ids = Arrays.asList(p.getOrDefault("orderIds", "").split(","));
            return ok(page(map(all(secrets.values(), s -> ids.contains(shippedWith(s)) && team(s.teamUpId).merchantId.equals(mid) && RARITY.indexOf(s.rarity) >= 2),
                    s -> m("teamUpId", s.teamUpId, "teamUpName", team(s.teamUpId).name, "orderNumber", "SN" + shippedWith(s), "secretName", s.name, "cardsCount", 1,
                            "cardImageKeys", pics(s))), p, 30));
        }

        // ---- rank (certification statistics)
        case "/app/certification/list": {
            String list = p.getOrDefault("list", "POPULAR");
            List<JsonObject> cs = new ArrayList<>(d.certs);
            if (!list.equals("OTHER")) cs.sort(Comparator.comparingInt(c -> -c.get(list.equals("POPULAR") ? "total" : Map.of("3D", "delta3d", "1W", "delta1w", "1M", "delta1m", "3M", "delta3m").getOrDefault(p.get("timeframe"), "deltaToday")).getAsInt()));
            return ok(m("shareImageKey", "/share/rank.png", "shareTitle", "评级排行榜", "shareDescription", "看看哪些卡最热门", "items", map(cs, this::cert)));
        }
        case "/app/certification/detail": {
            JsonObject c = one(d.certs, x -> text(x, "id").equals(p.get("id")), "数据不存在");
            int total = c.get("total").getAsInt(), delta = c.get("deltaToday").getAsInt(), share[] = {50, 30, 15, 5};
            int n = 14 + 14 * List.of("1M", "3M", "6M", "1Y", "ALL").indexOf(p.get("totalTimeframe")) + 14, step = "DAILY".equals(p.get("deltaTimeframe")) ? 1 : "MONTHLY".equals(p.get("deltaTimeframe")) ? 30 : 7;
            List<Object> totals = new ArrayList<>(), deltas = new ArrayList<>(), grades = new ArrayList<>();
            // The chart points are computed from the two seed numbers, not recorded. Totals fall
            // by exactly deltaToday for each day back, floored at 0. With no totalTimeframe,
            // indexOf gives -1, so n is 14 + 14·(-1) + 14 = 14; a total of 1000 with deltaToday 20
            // then yields 740, 760, … 1000. Each delta point is deltaToday times the step, so
            // every series is a flat or straight line.
            for (int i = n - 1; i >= 0; i--) totals.add(m("date", day(i), "value", (float) Math.max(0, total - i * delta)));
            for (int i = 6; i >= 0; i--) deltas.add(m("date", day(i * step), "value", (float) delta * step));
            for (int i = 0; i < 4; i++) grades.add(m("name", text(c, "source") + " " + (10 - i), "total", total * share[i] / 100f, "deltaToday", "" + delta * share[i] / 100, "percentage", "" + share[i]));
            return ok(with(cert(c), "tag1", text(c, "tag"), "tag2", text(c, "source") + " " + text(c, "grade"), "shareImageKey", "/share/rank.png", "shareTitle", "评级数据",
                    "shareDescription", text(c, "description"), "psaData", m("total", "" + total, "deltaToday", "" + delta, "asOf", day(0), "totalDataPoints", totals,
                            "deltaDataPoints", deltas, "gradeDistribution", grades), "relatedCertificationList",
                    map(all(d.certs, x -> x.get("card").equals(c.get("card"))), x -> m("id", text(x, "id"), "source", text(x, "source"), "grade", text(x, "grade")))));
        }
        default:
            return null;
        }
    }

    // ---- unified orders

    static class Calc { long base, after, cut, total, credits, cash; Coupon coupon; }

    private Calc calc(TeamUp t, int q, Map<String, String> p, User me) {
        Calc c = new Calc();
        c.base = cents(t.unitPrice) * q;
        c.after = cents(t.promotionInfoVos.stream().filter(x -> Integer.parseInt(x.num) <= q).reduce((a, b) -> b).map(x -> x.price).orElse(t.unitPrice)) * q;
        c.coupon = first(coupons(me, t), x -> x.id.equals(p.get("userCouponId")) && c.after >= cents(x.minExpense));
        c.cut = c.coupon == null ? 0 : Math.min(cents(c.coupon.discountAmount), c.after);
        c.total = c.after - c.cut;
        c.credits = "true".equals(p.get("useUserCredit")) ? Math.min(me.credits, c.total) : 0;
        c.cash = c.total - c.credits;
        return c;
    }

    private Object createOrder(Map<String, String> p, JsonElement picks, User me) {
        TeamUp t = team(p.get("teamUpId"));
        if (t.status != 6000) throw fail("该组队当前不可购买");
        List<Secret> free = secretsOf(t, s -> s.orderId == null), take = new ArrayList<>(free.subList(0, Math.min(free.size(), Math.max(0, num(p, "quantity", 0)))));
        if (t.allowSelectSecrets && picks != null && picks.isJsonArray() && picks.getAsJsonArray().size() > 0) {
            take.clear();
            for (JsonElement e : picks.getAsJsonArray()) take.add(one(free, s -> ("" + s.idx).equals(e.getAsString()), "所选卡密已被购买"));
        }
        String pay = need(p, "paymentMethod");
        if (take.isEmpty() || take.size() != num(p, "quantity", take.size()) || take.size() > maxQuantity(t, me)) throw fail("超出可购买数量");
        Calc c = calc(t, take.size(), p, me);
        if (!List.of("CREDIT", "ALIPAY", "WECHAT_PAY").contains(pay) || pay.equals("CREDIT") && c.cash > 0) throw fail("赞分不足，请选择其他支付方式");
        Order o = new Order();
        o.id = id(); o.userId = me.userId; o.teamUpId = t.id; o.pay = pay; o.createdMs = now(); o.createdAt = time(o.createdMs); o.status = "PENDING";
        o.picks = map(take, s -> s.idx);
        o.base = c.base; o.total = c.total; o.cut = c.cut; o.credits = c.credits; o.cash = c.cash;
        if (p.containsKey("shippingAddressId")) ship(o, address(p.get("shippingAddressId"), me));
        if (c.coupon != null) { c.coupon.status = "USED"; o.couponId = c.coupon.id; }
        if (c.credits > 0) { me.credits -= c.credits; bill(me.userId, -c.credits, "购买组队 " + t.name); }
        for (Secret s : take) s.orderId = o.id;
        if (sold(t) == t.totalQuantity) { t.status = 8000; t.soldOutAt = o.createdAt; }
        d.orders.add(o);
        if (c.cash == 0) paid(o);
        return ok(m("id", o.id, "requireCashPayment", c.cash > 0));
    }

    private void paid(Order o) {
        o.status = team(o.teamUpId).status <= 6000 ? "CONFIRMED" : "PENDING_FULFILLMENT";
        o.paidAt = time(now());
        secretsOf(o).forEach(s -> s.ownerId = o.userId);
    }

    private void cancel(Order o) {
        o.status = "CLOSED";
        for (Secret s : all(secrets.values(), s -> o.id.equals(s.orderId))) { s.orderId = s.ownerId = null; s.autoAcceptBid = false; }
        TeamUp t = team(o.teamUpId);
        if (t.status == 8000) { t.status = 6000; t.soldOutAt = null; }
        if (o.credits > 0) { user(o.userId).credits += o.credits; bill(o.userId, o.credits, "订单取消退回"); }
        d.coupons.stream().filter(c -> c.id.equals(o.couponId)).forEach(c -> c.status = "USABLE");
    }

    private Map<String, Object> orderItems(Order o, Map<String, String> p, User me) {
        TeamUp t = team(o.teamUpId);
        String rarity = p.get("rarity"), bids = p.get("hasBids"), auto = p.get("autoAcceptBid");
        return m("id", o.id, "serialNumber", "SN" + o.id, "merchantEventTitle", t.merchantEventTitle, "canSetAutoAcceptBid", left(t.tranEndsIn) > 0,
                "itemList", map(all(secretsOf(o), s -> s.name.contains(p.getOrDefault("keyword", "")) && (rarity == null || rarity.equals(s.rarity))
                        && (bids == null || bids.equals(best(s) == null ? "0" : "1")) && (auto == null || auto.equals(s.autoAcceptBid ? "1" : "0"))), s -> {
                    Offer best = best(s);
                    return m("id", s.id, "name", s.name, "itemImageKey", image(s), "rarity", s.rarity, "isWinningSecret", winning(s), "currentBidPrice", best == null ? null : best.price + ".00",
                            "currentBidderType", bidder(best), "bidderType", bidder(best), "isSold", sold(s, o), "isCurrentOwner", me.userId.equals(s.ownerId),
                            "autoAcceptBid", s.autoAcceptBid, "categoryIdentifier", t.collection);
                }));
    }

    // ---- kami trading (prices in whole yuan; 100 credits = 1 yuan)

    private Map<String, Object> kmDetail(Secret s, User me) {
        TeamUp t = team(s.teamUpId);
        List<Offer> fs = offers(s), deals = all(d.offers, f -> f.status == 300 && secrets.get(f.secretId).teamUpId.equals(t.id));
        Collections.reverse(fs);
        boolean seller = me != null && tradable(s, me), ended = dealing(s) > 0;
        User winner = s.orderId == null ? null : user(order(s.orderId).userId);
        return m("userType", me == null ? 0 : me.userId.equals(s.ownerId) ? 2 : 1, "shareEncrypt", "km" + s.id, "categoryIdentifier", t.collection,
                "isBuyoutPrice", s.buyoutPrice > 0 && !ended, "isNewOfferPrice", best(s) != null && !ended, "isTranEnd", ended,
                "isMeNewOfferPrice", me != null && fs.stream().anyMatch(f -> f.status == 100 && f.buyerId.equals(me.userId)),
                "hasBuyback", seller && me.buybacks > 0 && fs.stream().noneMatch(f -> f.official && f.status == 100), "remainingBuyBackNum", me == null ? 0 : me.buybacks,
                "compaignNameList", List.of("官方原价回购"), "tranCompletedNum", deals.size(), "seriesTeamNum", count(d.teamUps, x -> x.series.equals(t.series)),
                "teamUp", with(t, "coverPicMini", cover(t), "tranCountDown", left(t.tranEndsIn)),
                "orderSecret", m("secretName", s.name, "primaryPicUrl", image(s), "rareLevel", rareLevel(s), "buyoutPrice", s.buyoutPrice,
                        "buyoutPriceFormat", s.buyoutPrice + ".00", "highestPrice", highest(s), "highestPriceFormat", highest(s) + ".00", "offerNum", fs.size(), "secretDealingStatus", dealing(s)),
                "tranOfferCount", map(deals, f -> m("completedAtFromat", f.createdAt.substring(5, 10), "totalPaidAmount", f.price + ".00")),
                "tranOfferBill", map(fs, f -> m("buyerNickName", nick(f.buyerId), "buyerAvatar", f.official ? "/avatar/official.png" : user(f.buyerId).avatar,
                        "offerName", f.official ? "官方原价回购" : "用户报价", "totalPaidAmount", f.price + ".00", "statusName", OFFER.get(f.status), "status", f.status,
                        "isBuyerOffer", me != null && me.userId.equals(f.buyerId))),
                "teamSecretList", t.reportReleasedAt == null || winner == null ? List.of() : List.of(m("frontBackPic", pics(s), "updatedAt", t.reportReleasedAt,
                        "avatar", winner.avatar, "nickName", winner.nickName, "howManyTimes", "1", "cardReportNum", 1)),
                "myTranOfferBill", map(all(fs, f -> me != null && me.userId.equals(f.buyerId)), f -> m("paidAt", f.createdAt, "offerName", "我的报价",
                        "totalPaidAmount", f.price + ".00", "statusName", OFFER.get(f.status))));
    }

    private int offerPrice(Secret s, Map<String, String> p, User me) {
        int price = Integer.parseInt(need(p, "offerPrice"));
        if (me.userId.equals(s.ownerId)) throw fail("不能对自己的卡密报价");
        if (s.ownerId == null || !PAID.contains(order(s.orderId).status) || dealing(s) > 0) throw fail("卡密交易已结束");
        if (price <= highest(s) && !(s.buyoutPrice > 0 && price >= s.buyoutPrice)) throw fail("请输入大于当前最高报价的金额");
        return price;
    }

    /** The offer is paid (its credits taken now): it stands, or closes the deal at once at the buyout price or on auto-accept. */
    private void place(Offer f) {
        Secret s = secrets.get(f.secretId);
        User u = user(f.buyerId);
        f.paid = true;
        if (dealing(s) > 0 || f.credits > u.credits) { f.status = 400; return; }
        u.credits -= f.credits;
        if (f.credits > 0) bill(u.userId, -f.credits, "卡密报价 " + s.name);
        if (s.buyoutPrice > 0 && f.price >= s.buyoutPrice || s.autoAcceptBid) accept(f);
    }

    private void accept(Offer f) {
        Secret s = secrets.get(f.secretId);
        for (Offer x : offers(s)) if (x != f && x.status == 100) refund(x, 400);
        f.status = 300; f.sellerId = s.ownerId; f.createdAt = time(now());
        user(s.ownerId).credits += f.price * 100L;
        bill(s.ownerId, f.price * 100L, "卡密成交收入 " + s.name);
        s.ownerId = f.buyerId; s.sold = true; s.buyoutPrice = 0; s.autoAcceptBid = false;
        if (!f.official) dealOrder(f);
    }

    /** The buyer's own order of a closed deal, with the offer's id: the kami, shipped to the offer's address (else the default one). */
    private void dealOrder(Offer f) {
        Secret s = secrets.get(f.secretId);
        Order o = new Order();
        o.id = f.id; o.userId = f.buyerId; o.teamUpId = s.teamUpId; o.picks = List.of(s.idx); o.createdAt = f.createdAt;
        o.base = o.total = f.price * 100L; o.credits = f.credits; o.cash = o.total - o.credits; o.pay = o.cash == 0 ? "CREDIT" : f.pay;
        ship(o, first(d.addresses, a -> a.userId.equals(f.buyerId) && (f.deliveryId == null ? a.isDefaultAddress : a.id.equals(f.deliveryId))));
        d.orders.add(o);
        paid(o);
    }

    private void refund(Offer f, int status) {
        f.status = status;
        if (f.credits > 0) { user(f.buyerId).credits += f.credits; bill(f.buyerId, f.credits, "报价退回 " + secrets.get(f.secretId).name); }
    }

    private List<Offer> offers(Secret s) { return all(d.offers, f -> f.paid && f.secretId.equals(s.id)); }

    private Offer best(Secret s) { return offers(s).stream().filter(f -> f.status == 100).max(Comparator.comparingInt(f -> f.price)).orElse(null); }

    private int highest(Secret s) { return offers(s).stream().filter(f -> f.status == 100 || f.status == 300).mapToInt(f -> f.price).max().orElse(0); }

    private int dealing(Secret s) { return s.sold ? 200 : left(team(s.teamUpId).tranEndsIn) == 0 ? 100 : 0; }

    private boolean tradable(Secret s, User me) { return me.userId.equals(s.ownerId) && dealing(s) == 0; }

    private List<Offer> tradeOffers(User me, boolean seller) {
        return all(d.offers, f -> f.paid && me.userId.equals(seller ? f.sellerId : f.buyerId));
    }

    private Secret sellable(Map<String, String> p, User me) {
        Secret s = secret(p.get("orderSecretId"));
        if (!me.userId.equals(s.ownerId)) throw fail("这不是您的卡密");
        if (dealing(s) > 0) throw fail("卡密交易已结束");
        return s;
    }

    private String payInfo(String id, long cash, boolean wechat) {
        if (!wechat) return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + money(cash) + "&sign=stand-in";
        return Base64.getEncoder().encodeToString(gson.toJson(m("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + id, "package", "Sign=WXPay",
                "packageX", "Sign=WXPay", "noncestr", "n" + id, "timestamp", "" + now() / 1000, "sign", "stand-in")).getBytes(UTF_8));
    }

    // ---- lookups

    private User user(String id) { return first(d.users, u -> u.userId.equals(id)); }

    private String nick(String userId) { User u = user(userId); return u == null ? "官方回购" : u.nickName; }

    private Merchant merchant(String id) { return one(d.merchants, x -> x.id.equals(id), "商家不存在"); }

    private TeamUp team(String id) { return one(d.teamUps, t -> t.id.equals(id), "组队不存在"); }

    private Named collection(TeamUp t) { return first(d.collections, c -> c.id.equals(t.collection)); }

    private Secret secret(String id) { return one(secrets.values(), s -> s.id.equals(id), "卡密不存在"); }

    private Secret mySecret(String id, User me) {
        Secret s = secret(id);
        if (!me.userId.equals(s.ownerId) && (s.orderId == null || !order(s.orderId).userId.equals(me.userId))) throw fail("卡密不存在");
        return s;
    }

    private Order order(String id) { return one(d.orders, o -> o.id.equals(id), "订单不存在"); }

    /** The order named by "id", if it is the user's. */
    private Order order(Map<String, String> p, User me) {
        Order o = order(p.get("id"));
        if (!o.userId.equals(me.userId)) throw fail("订单不存在");
        return o;
    }

    private List<Order> myOrders(User me, Predicate<Order> f) {
        List<Order> os = all(d.orders, o -> o.userId.equals(me.userId) && f.test(o));
        Collections.reverse(os);
        return os;
    }

    private List<Secret> secretsOf(TeamUp t, Predicate<Secret> f) { return all(secrets.values(), s -> s.teamUpId.equals(t.id) && f.test(s)); }

    /** The secrets dealt to a paid order: its own, or the kami bought in the deal of the same id. */
    private List<Secret> secretsOf(Order o) {
        return all(secrets.values(), s -> o.paidAt != null && (o.id.equals(s.orderId) || o.id.equals(dealOrderId(s))));
    }

    /** The buyer's own order of the kami's closed deal (the offer's id), or null when no user bought it. */
    private String dealOrderId(Secret s) {
        return d.offers.stream().filter(f -> f.status == 300 && !f.official && f.secretId.equals(s.id)).map(f -> f.id).findFirst().orElse(null);
    }

    /** A sold kami reads sold in the order it was sold from, not in the buyer's order of the deal. */
    private boolean sold(Secret s, Order o) { return s.sold && !o.id.equals(dealOrderId(s)); }

    /** The order a kami ships with: the buyer's order of its closed deal, else the order it was dealt to. */
    private String shippedWith(Secret s) {
        String deal = dealOrderId(s);
        return deal != null ? deal : s.orderId;
    }

    private int sold(TeamUp t) { return secretsOf(t, s -> s.orderId != null).size(); }

    private double progress(TeamUp t) { return sold(t) / (double) t.totalQuantity; }

    private int purchased(TeamUp t, User me) { return me == null ? 0 : secretsOf(t, s -> s.orderId != null && order(s.orderId).userId.equals(me.userId)).size(); }

    private int maxQuantity(TeamUp t, User me) { return Math.max(0, Math.min(t.totalQuantity - sold(t), t.limit - purchased(t, me))); }

    private List<TeamUp> unshipped(String merchantId) {
        return all(d.teamUps, t -> t.merchantId.equals(merchantId) && t.soldOutAt != null && d.orders.stream().anyMatch(o -> o.teamUpId.equals(t.id) && PAID.contains(o.status) && o.courier == null));
    }

    private String admin(Map<String, String> p, User me) {
        if (!me.manages.contains(p.get("merchantId"))) throw fail("无权管理该商家");
        return p.get("merchantId");
    }

    /** Won card: a purple or gold secret of a team-up whose break report is out. */
    private boolean winning(Secret s) { return s.orderId != null && RARITY.indexOf(s.rarity) >= 2 && team(s.teamUpId).reportReleasedAt != null; }

    private List<Secret> winnings(User me, String collection) {
        return all(secrets.values(), s -> me.userId.equals(s.ownerId) && winning(s) && (collection == null || collection.equals(team(s.teamUpId).collection)));
    }

    private List<Coupon> coupons(User me, TeamUp t) {
        String now = time(now());
        return all(d.coupons, c -> c.userId.equals(me.userId) && c.status.equals("USABLE") && c.validityEndTime.compareTo(now) > 0
                && (t == null || c.merchantId.equals(t.merchantId) && (c.teamUpId.isEmpty() || c.teamUpId.equals(t.id))));
    }

    private List<Address> addresses(User me) { return all(d.addresses, a -> a.userId.equals(me.userId)); }

    private Address address(String id, User me) { return one(addresses(me), a -> a.id.equals(id), "地址不存在"); }

    private void ship(Order o, Address a) {
        if (a != null) { o.region = a.province + a.city + a.district; o.street = a.streetAddress; o.contact = a.contactName; o.phone = a.phoneNumber; }
    }

    private void fill(Address a, Map<String, String> p, User me) {
        a.contactName = need(p, "contactName"); a.phoneNumber = need(p, "phoneNumber"); a.province = need(p, "province"); a.streetAddress = need(p, "streetAddress");
        a.city = p.get("city"); a.district = p.get("district"); a.code = p.get("code"); a.encodedPhoneNumber = mask(a.phoneNumber);
        a.isDefaultAddress = List.of("1", "true").contains(p.get("isDefaultAddress")) || addresses(me).size() == 1;
        if (a.isDefaultAddress) addresses(me).forEach(x -> x.isDefaultAddress = x == a);
    }

    private void bill(String userId, long money, String remark) {
        Bill b = new Bill();
        b.userId = userId; b.money = money; b.remark = remark; b.createdAt = time(now());
        d.bills.add(b);
    }

    // ---- response shapes

    private JsonObject teamUpItem(TeamUp t) {
        String low = t.promotionInfoVos.get(t.promotionInfoVos.size() - 1).price;
        return with(t, "teamUpCoverImageKey", cover(t), "gameTypeLabel", collection(t).name, "merchantDisplayName", merchant(t.merchantId).displayName,
                "merchantName", merchant(t.merchantId).displayName, "merchantAvatarImageKey", avatar(t.merchantId), "avatar", avatar(t.merchantId),
                "lowestTieredPrice", low, "lowestPurchaseOptionPrice", low, "goodOriginalUnitPrice", t.unitPrice, "totalSoldQuantity", sold(t),
                "availableQuantity", t.totalQuantity - sold(t), "statusName", TEAM_NAME[t.status / 1000 - 1], "coverPic", cover(t), "coverPicMini", cover(t));
    }

    /** Team-ups of a collection / merchant page: filter options (server marks the selected ones) and one page of the filtered, sorted list. */
    private JsonObject teamUpPage(Predicate<TeamUp> f, Map<String, String> p, Object... header) {
        String st = p.get("status"), sort = p.getOrDefault("sort", ""), series = p.get("series"), pkg = p.get("packageType");
        List<TeamUp> base = all(d.teamUps, f), ts = all(base, t -> (st == null || st.equals(TEAM[t.status / 1000 - 1])) && (series == null || series.equals(t.series))
                && (pkg == null || pkg.equals(t.packageType)));
        Comparator<TeamUp> c = sort.startsWith("PROGRESS") ? Comparator.comparingDouble(this::progress) : Comparator.comparingLong(t -> cents(t.unitPrice));
        if (!sort.isEmpty()) ts.sort(sort.endsWith("DESC") ? c.reversed() : c);
        List<String> seriesValues = new ArrayList<>(List.of("")), pkgValues = new ArrayList<>(List.of(""));
        base.stream().map(t -> t.series).distinct().forEach(seriesValues::add);
        base.stream().map(t -> t.packageType).distinct().forEach(pkgValues::add);
        return with(m("teamUps", page(map(ts, this::teamUpItem), p, 10), "teamUpFilters", m(
                "status", options(st == null ? "" : st, "全部", "", "在售", "IN_PROGRESS", "即将开售", "SCHEDULED", "已组满", "SOLD_OUT", "已完成", "COMPLETED"),
                "sortProgress", options(sort, "进度从高到低", "PROGRESS_DESC", "进度从低到高", "PROGRESS_ASC"),
                "sortPrice", options(sort, "价格从高到低", "PRICE_DESC", "价格从低到高", "PRICE_ASC"),
                "series", map(seriesValues, v -> option(v.isEmpty() ? "全部" : v, v, series)), "packageTypes", map(pkgValues, v -> option(v.isEmpty() ? "全部" : v, v, pkg)))), header);
    }

    private static List<Object> options(String current, String... nameValue) {
        List<Object> r = new ArrayList<>();
        for (int i = 0; i < nameValue.length; i += 2) r.add(option(nameValue[i], nameValue[i + 1], current));
        return r;
    }

    private static Map<String, Object> option(String name, String value, String current) {
        return m("name", name, "value", value, "selected", value.equals(current));
    }

    private JsonObject coupon(Coupon c, Long amount) {
        if (c.validityStartTime == null) c.validityStartTime = "2025-01-01 00:00:00";
        return with(c, "merchantName", merchant(c.merchantId).displayName, "merchantAvatarImageKey", avatar(c.merchantId),
                "minExpenseReached", amount == null ? null : amount >= cents(c.minExpense));
    }

    private Map<String, Object> winningItem(Secret s, List<Secret> ws) {
        TeamUp t = team(s.teamUpId);
        return m("id", s.id, "name", s.name, "teamUpCode", t.goodNum, "teamUpName", t.name, "teamUpPackageDescription", t.specName, "teamUpCategoryIdentifier", t.collection,
                "secretPrimaryImageKey", image(s), "secretRarity", s.rarity, "teamUpImageKey", cover(t), "merchantName", merchant(t.merchantId).displayName,
                "merchantQrcode", qr(t.merchantId), "merchantAvatarImageKey", avatar(t.merchantId), "reportReleasedAt", t.reportReleasedAt,
                "currentSecretDisplayIndex", "" + ws.indexOf(s), "imageKeys", List.of(image(s), back(s)));
    }

    private JsonObject cert(JsonObject c) {
        return with(c, "total", text(c, "total"), "deltaToday", text(c, "deltaToday"), "frontImageKey", "cert/" + text(c, "id") + ".png", "backImageKey", "cert/" + text(c, "id") + "-b.png");
    }

    private static String cover(TeamUp t) { return "/teamup/" + t.id + ".png"; }

    private static String avatar(String merchantId) { return "/merchant/" + merchantId + ".png"; }

    private static String qr(String merchantId) { return "/merchant/" + merchantId + "-qr.png"; }

    private static String image(Secret s) { return "/secret/" + s.id + ".png"; }

    private static String back(Secret s) { return "/secret/" + s.id + "-b.png"; }

    private static String pics(Secret s) { return image(s) + "," + back(s); }

    private static String rareLevel(Secret s) { return "" + (RARITY.indexOf(s.rarity) + 1) * 100; }

    private static String bidder(Offer best) { return best == null ? "NONE" : best.official ? "MERCHANT" : "USER"; }

    private static String statusName(Order o) { return ORDER_NAME[ORDER.indexOf(o.status)]; }

    // ---- helpers

    /** Login answer for the user; "checked" is the login credential (WeChat code, SMS phone, one-key token), already checked. */
    private Map<String, Object> login(User u, String checked) {
        tokens.put(u.token, u);
        return m("code", 200, "msg", "登录成功", "token", u.token);
    }

    private static Map<String, Object> ok(Object data) { return m("code", 200, "msg", "成功", "message", "成功", "data", data); }

    private static Map<String, Object> done(String msg) { return m("code", 200, "msg", msg, "message", msg); }

    private static IllegalStateException fail(String msg) { return new IllegalStateException(msg); }

    private static String need(Map<String, String> p, String key) {
        if (!p.containsKey(key)) throw fail("缺少参数" + key);
        return p.get(key);
    }

    private static int num(Map<String, String> p, String key, int def) { return p.containsKey(key) ? Integer.parseInt(p.get(key)) : def; }

    private static String text(JsonObject o, String key) { return o.get(key).getAsString(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** The object's JSON fields plus the given key/value pairs. */
    private JsonObject with(Object o, Object... kv) {
        JsonObject r = gson.toJsonTree(o).getAsJsonObject().deepCopy();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return r;
    }

    private static <T> List<T> all(Collection<T> l, Predicate<? super T> f) { return l.stream().filter(f).collect(Collectors.toList()); }

    private static <T> T first(Collection<T> l, Predicate<? super T> f) { return l.stream().filter(f).findFirst().orElse(null); }

    private static <T> T one(Collection<T> l, Predicate<? super T> f, String missing) { return l.stream().filter(f).findFirst().orElseThrow(() -> fail(missing)); }

    private static <T> long count(Collection<T> l, Predicate<? super T> f) { return l.stream().filter(f).count(); }

    private static <A, B> List<B> map(Collection<A> l, Function<? super A, B> f) { return l.stream().map(f).collect(Collectors.toList()); }

    /** One page of the list, with the flags of both paging styles the app reads. */
    private static Map<String, Object> page(List<?> l, Map<String, String> p, int size) { return page(l, num(p, "pageNum", num(p, "pageNumber", 1)), num(p, "pageSize", size)); }

    private static Map<String, Object> page(List<?> l, int n, int size) {
        int from = Math.min((Math.max(1, n) - 1) * size, l.size()), to = Math.min(from + size, l.size());
        return m("list", l.subList(from, to), "hasNextPage", to < l.size(), "isFirstPage", n <= 1, "isLastPage", to >= l.size(), "pageNum", Math.max(1, n),
                "pages", Math.max(1, (l.size() + size - 1) / size), "total", l.size());
    }

    private long now() { return System.currentTimeMillis(); }

    private long left(long secondsFromStart) { return Math.max(0, (t0 + secondsFromStart * 1000 - now()) / 1000); }

    private long expiresIn(Order o) { return Math.max(0, (o.createdMs + PAY_WINDOW - now()) / 1000); }

    private String id() { return "" + ++lastId; }

    private static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    private String day(int daysBack) { return time(now() - daysBack * 86400000L).substring(0, 10); }

    private static long cents(String yuan) { return Math.round(Double.parseDouble(yuan) * 100); }

    private static String money(long cents) { return String.format("%d.%02d", cents / 100, cents % 100); }

    private static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }
}
