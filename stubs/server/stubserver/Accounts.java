// Stand-in for the app's backend server, which can't be had here: accounts and sign-in (phone
// code written to the server log instead of an SMS, WeChat through a plain sign-in stand-in),
// JWT access tokens, the client profile, caregiver invitations and account deletion.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.Store.Account;
import stubserver.Store.Invitation;
import stubserver.Store.Session;
import stubserver.Store.WeChatGrant;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Router;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.now;

final class Accounts {

    static final int PATIENT = 1, CAREGIVER = 2;
    static final String[] NOTIFICATION_KEYS = {
            "receive_push_notifications_for_skipped_reading", "receive_push_notifications_for_taken_reading",
            "receive_push_notifications_for_missed_reading", "receive_push_notifications_for_skipped_medication",
            "receive_push_notifications_for_taken_medication", "receive_push_notifications_for_missed_medication"};
    private static final long TOKEN_SECONDS = 365L * 24 * 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        String am = "accountmanagement/api/v2/account", cp = "clientprofile/api/v2/clientprofile";
        r.on("POST", am + "/startRegistration", this::startRegistration);
        r.on("POST", am + "/initPhoneConfirmation", this::initPhoneConfirmation);
        r.on("POST", am + "/confirmOTP", this::confirmOtp);
        r.on("POST", am + "/confirmWeChatToken", this::confirmWeChatToken);
        r.on("POST", am + "/registerProfile", this::registerProfile);
        r.on("POST", am + "/refreshToken", this::refreshToken);
        r.on("DELETE", am, this::deleteAccount);
        r.on("GET", cp, req -> profile(auth(store, req), true));
        r.on("PATCH", cp, this::patchProfile);
        r.on("POST", cp + "/caregiver/invite", this::invite);
        // WeChat sign-in stand-in (the app's oauth2 and userinfo calls, under the same base URL,
        // and the authorisation the WeChat app gives, for whatever plays that app)
        r.on("POST", "sns/oauth2/authorize", this::wechatAuthorize);
        r.on("GET", "sns/oauth2/access_token", this::wechatAccessToken);
        r.on("GET", "sns/userinfo", this::wechatUserInfo);
    }

    // ------------------------------------------------------------- who is calling

    /** The account of the request's access token, else 401. */
    static Account auth(Store store, Req req) {
        Account a = verify(store, req.bearer(), false);
        if (a == null) throw new ApiError(401, "UNAUTHORIZED");
        return a;
    }

    /** Whose data a caller works on: a patient its own, a caregiver its patient's (null if none). */
    static String owner(Store store, Account a) {
        if (a.role == PATIENT) return a.end_user_id;
        Account p = a.patient_id == null ? null : store.accounts.get(a.patient_id);
        return p == null ? null : p.end_user_id;
    }

    static String ownerOr403(Store store, Account a) {
        String owner = owner(store, a);
        if (owner == null) throw new ApiError(403, "PATIENT_NOT_FOUND");
        return owner;
    }

    // ------------------------------------------------------------- tokens (HS256 JWT)

    private String jwt(Account a) {
        long iat = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", a.end_user_id);
        claims.addProperty("roles", "[" + a.role + "]");
        // A string such as "[id]", read by the app's splash for a caregiver without a patient.
        claims.addProperty("custom_user_patients", a.role == PATIENT || owner(store, a) == null ? "[]" : "[" + a.patient_id + "]");
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("iat", iat);
        claims.addProperty("exp", iat + TOKEN_SECONDS);
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + b64(sign(store, unsigned));
    }

    /** The account a signed, unexpired token names, or null. */
    static Account verify(Store store, String token, boolean ignoreExpiry) {
        if (blank(token) || token.equals("empty")) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = sign(store, parts[0] + "." + parts[1]);
        try {
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!ignoreExpiry && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return store.accounts.get(claims.get("sub").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static byte[] sign(Store store, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(store.jwtSecret), "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private Map<String, Object> newTokens(Account a) {
        a.refresh_token = UUID.randomUUID().toString() + UUID.randomUUID();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", jwt(a));
        t.put("refresh_token", a.refresh_token);
        t.put("expires_in", TOKEN_SECONDS);
        return t;
    }

    // ------------------------------------------------------------- answers

    /** The client profile; top = the caller's own (with patients/caregivers), else a nested one. */
    Map<String, Object> profile(Account a, boolean top) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("end_user_id", a.end_user_id);
        p.put("first_name", nz(a.first_name));
        p.put("last_name", nz(a.last_name));
        p.put("email", nz(a.email));
        p.put("phone", nz(a.phone));
        p.put("lang_code", nz(a.lang_code));
        p.put("roles", List.of(a.role));
        p.put("subscription", subscription(store, a));
        List<Object> patients = new ArrayList<>(), caregivers = new ArrayList<>();
        if (top && a.role == CAREGIVER && owner(store, a) != null) {
            patients.add(profile(store.accounts.get(a.patient_id), false));
        }
        if (top && a.role == PATIENT) {
            for (Account c : store.accounts.values()) {
                if (a.end_user_id.equals(c.patient_id)) caregivers.add(profile(c, false));
            }
        }
        p.put("patients", patients);
        p.put("caregivers", caregivers);
        p.put("device_id", nz(a.device_id));
        p.put("created_at", a.created_at);
        p.put("is_pending_caregiver", false);
        Map<String, Boolean> settings = new LinkedHashMap<>();
        for (String key : NOTIFICATION_KEYS) settings.put(key, a.notifications.getOrDefault(key, true));
        p.put("notifications_settings", settings);
        return p;
    }

    /**
     * The patient's trial (status 1) from its creation to trial_end; 2 only when a test has set the
     * account paid, or the status a test has set. A caregiver gets its patient's, or its own trial
     * when it has no patient.
     */
    static Map<String, Object> subscription(Store store, Account a) {
        String owner = owner(store, a);
        Account payer = owner == null ? a : store.accounts.get(owner);
        LocalDateTime paid = store.paidUntil(payer.end_user_id);
        LocalDateTime end = paid != null ? paid : StubServer.parse(payer.trial_end);
        Map<String, Object> s = new LinkedHashMap<>();
        Integer set = store.statusSet(payer.end_user_id);
        s.put("status_id", set != null ? set : paid != null ? 2 : 1);
        s.put("start_date", payer.created_at);
        s.put("end_date", fmt(end));
        s.put("is_subscription_expired", now().isAfter(end));
        return s;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------- sign-in

    private Session session(String referenceId, boolean create) {
        if (blank(referenceId)) throw new ApiError(400, "INVALID_REFERENCE_ID");
        Session s = store.sessions.get(referenceId);
        if (s == null && create) {
            s = new Session();
            s.reference_id = referenceId;
            store.sessions.put(referenceId, s);
        }
        if (s == null) throw new ApiError(400, "INVALID_OTP_TOKEN");
        return s;
    }

    private Object startRegistration(Req req) {
        JsonObject b = req.json();
        Session s = session(str(b, "reference_id"), true);
        s.channel = b.has("channel_type") ? StubServer.intOr(b.get("channel_type").getAsString(), 0) : 0;
        if (s.channel == 0) {
            String phone = str(b, "channel_value");
            if (Store.digits(phone).length() < 5) throw new ApiError(400, "SEND_SMS_FAILED");
            s.phone = phone;
        }
        return null;
    }

    /** Makes a fresh code for the session's phone and "sends" it: writes it to the server log. */
    private void sendOtp(Session s) {
        s.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.otp_expires = fmt(now().plusMinutes(10));
        s.attempts = 0;
        s.confirmed = false;
        StubServer.log("OTP for " + s.phone + ": " + s.otp);
    }

    private Object initPhoneConfirmation(Req req) {
        JsonObject b = req.json();
        String phone = str(b, "phone");
        if (Store.digits(phone).length() < 5) throw new ApiError(400, "SEND_SMS_FAILED");
        Session s = session(str(b, "reference_id"), true);
        s.phone = phone;
        sendOtp(s);
        return Map.of("user_exist", store.byPhone(phone) != null);
    }

    private Object confirmOtp(Req req) {
        JsonObject b = req.json();
        Session s = session(str(b, "reference_id"), false);
        String otp = str(b, "otp");
        boolean live = s.otp != null && now().isBefore(StubServer.parse(s.otp_expires)) && s.attempts < 5;
        if (!live || !s.otp.equals(otp)) {
            s.attempts++;
            throw new ApiError(400, "INVALID_OTP_TOKEN");
        }
        s.otp = null;
        s.confirmed = true;
        Account a = store.byPhone(s.phone);
        if (a == null) return Map.of("end_user_id", "");
        if (s.open_id != null) linkWeChat(a, s.open_id);
        store.sessions.remove(s.reference_id);
        Map<String, Object> p = profile(a, true);
        p.put("token_details", newTokens(a));
        return p;
    }

    private Object confirmWeChatToken(Req req) {
        JsonObject b = req.json();
        WeChatGrant g = store.wechatGrants.get(str(b, "access_token"));
        if (g == null || !g.open_id.equals(str(b, "open_id"))) throw new ApiError(401, "INVALID_WECHAT_TOKEN");
        Session s = session(str(b, "reference_id"), true);
        s.channel = 3;
        s.open_id = g.open_id;
        for (Account a : store.accounts.values()) {
            if (g.open_id.equals(a.wechat_open_id)) {
                s.phone = a.phone;
                sendOtp(s);
                return Map.of("user_phone", a.phone);
            }
        }
        // an explicit null: the app tells a WeChat user without an account by it
        JsonObject none = new JsonObject();
        none.add("user_phone", JsonNull.INSTANCE);
        return none;
    }

    private void linkWeChat(Account a, String openId) {
        for (Account other : store.accounts.values()) if (openId.equals(other.wechat_open_id)) other.wechat_open_id = null;
        a.wechat_open_id = openId;
    }

    private Object registerProfile(Req req) {
        JsonObject b = req.json();
        Session s = session(str(b, "reference_id"), false);
        String phone = blank(str(b, "phone")) ? s.phone : str(b, "phone");
        if (!s.confirmed || !Store.samePhone(phone, s.phone)) throw new ApiError(400, "INVALID_OTP_TOKEN");
        String patientId = str(b, "assigned_patient_id");
        Account existing = store.byPhone(s.phone);
        if (existing != null) {
            throw new ApiError(409, !blank(patientId) && existing.role == PATIENT ? "CAREGIVER_EXISTS_AS_PATIENT" : "PHONE_NUMBER_EXISTS");
        }
        String email = str(b, "email");
        if (!blank(email)) {
            for (Account a : store.accounts.values()) {
                if (email.trim().equalsIgnoreCase(a.email)) throw new ApiError(409, "EMAIL_ADDRESS_EXISTS");
            }
        }
        if (blank(str(b, "first_name")) || blank(str(b, "last_name"))) throw new ApiError(400, "INVALID_PROFILE");
        Account a = new Account();
        a.role = PATIENT;
        if (!blank(patientId)) {
            Account patient = store.accounts.get(patientId);
            boolean invited = patient != null && patient.role == PATIENT && store.invitations.stream()
                    .anyMatch(i -> i.patient_id.equals(patientId) && Store.samePhone(i.phone, s.phone));
            if (!invited) throw new ApiError(400, "CAREGIVER_INVITATION_NOT_EXIST");
            if (store.accounts.values().stream().anyMatch(c -> patientId.equals(c.patient_id))) {
                throw new ApiError(409, "CAREGIVER_EXISTS");
            }
            a.role = CAREGIVER;
            a.patient_id = patientId;
            store.invitations.removeIf(i -> i.patient_id.equals(patientId));
        }
        a.end_user_id = UUID.randomUUID().toString();
        a.phone = s.phone;
        a.email = blank(email) ? null : email.trim();
        a.first_name = str(b, "first_name").trim();
        a.last_name = str(b, "last_name").trim();
        a.date_of_birth = str(b, "date_of_birth");
        a.gender = str(b, "gender");
        a.lang_code = blank(str(b, "lang_code")) ? "en-US" : str(b, "lang_code");
        LocalDateTime created = now();
        a.created_at = fmt(created);
        a.trial_end = fmt(created.plusDays(Integer.getInteger("stubserver.trialDays", 14)));
        if (s.open_id != null) linkWeChat(a, s.open_id);
        store.accounts.put(a.end_user_id, a);
        store.sessions.remove(s.reference_id);
        StubServer.log("Registered " + (a.role == PATIENT ? "patient " : "caregiver ") + a.end_user_id + " (" + a.phone + ")");
        Map<String, Object> p = profile(a, true);
        p.put("token_details", newTokens(a));
        return p;
    }

    private Object refreshToken(Req req) {
        String refresh = str(req.json(), "refresh_token");
        for (Account a : store.accounts.values()) {
            if (!blank(refresh) && refresh.equals(a.refresh_token)) return newTokens(a);
        }
        throw new ApiError(401, "INVALID_REFRESH_TOKEN");
    }

    // ------------------------------------------------------------- WeChat sign-in stand-in

    /**
     * The WeChat app's part: its user (query "user") authorises the app and gets a one-time code,
     * which is written to the server log as phone codes are.
     */
    private Object wechatAuthorize(Req req) {
        String user = req.q("user");
        if (blank(user)) throw new ApiError(400, "INVALID_WECHAT_USER");
        String code = UUID.randomUUID().toString().replace("-", "");
        store.wechatCodes.put(code, "o" + b64(sha256(user)).substring(0, 27));
        StubServer.log("WeChat code for " + user + ": " + code);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", code);
        return c;
    }

    /** An issued code -> a grant for its WeChat user; any other code gets WeChat's error body. */
    private Object wechatAccessToken(Req req) {
        String openId = req.q("code") == null ? null : store.wechatCodes.remove(req.q("code"));
        if (openId == null) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("errcode", 40029);
            e.put("errmsg", "invalid code");
            return e;
        }
        WeChatGrant g = new WeChatGrant();
        g.access_token = UUID.randomUUID().toString().replace("-", "");
        g.open_id = openId;
        g.nickname = "WeChat " + g.open_id.substring(1, 7);
        store.wechatGrants.put(g.access_token, g);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", g.access_token);
        t.put("expires_in", 7200);
        t.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        t.put("openid", g.open_id);
        t.put("scope", "snsapi_userinfo");
        t.put("unionid", "u" + g.open_id.substring(1));
        return t;
    }

    private Object wechatUserInfo(Req req) {
        // The grant is looked up with no age check. WeChat's access token stops working after the
        // expires_in it answered, but the 7200 seconds given by wechatAccessToken is never
        // enforced here, so a grant works for as long as the store keeps it.
        WeChatGrant g = store.wechatGrants.get(req.q("access_token"));
        if (g == null || !g.open_id.equals(req.q("openid"))) throw new ApiError(401, "INVALID_WECHAT_TOKEN");
        // WeChat's real sns/userinfo answer also carries a privilege list and, when bound, a
        // unionid. This one has neither, and it fixes sex at 0, country at "CN" and province, city
        // and avatar URL at empty strings for every user.
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("openid", g.open_id);
        u.put("nickname", g.nickname);
        u.put("sex", 0);
        u.put("province", "");
        u.put("city", "");
        u.put("country", "CN");
        u.put("headimgurl", "");
        return u;
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------- profile

    private Object patchProfile(Req req) {
        Account a = auth(store, req);
        JsonObject b = req.json();
        if (b.has("update_client_device") && b.get("update_client_device").isJsonObject()) {
            String device = str(b.getAsJsonObject("update_client_device"), "device_id");
            if (!blank(device)) a.device_id = device;
        }
        if (!blank(str(b, "lang_code"))) a.lang_code = str(b, "lang_code");
        if (b.has("update_caregiver_notifications_settings") && b.get("update_caregiver_notifications_settings").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("update_caregiver_notifications_settings").entrySet()) {
                if (List.of(NOTIFICATION_KEYS).contains(e.getKey()) && e.getValue().isJsonPrimitive()) {
                    a.notifications.put(e.getKey(), e.getValue().getAsBoolean());
                }
            }
        }
        return null;
    }

    private Object invite(Req req) {
        Account a = auth(store, req);
        if (a.role != PATIENT) throw new ApiError(403, "NOT_A_PATIENT");
        String phone = str(req.json(), "channel_value");
        if (Store.digits(phone).length() < 5) throw new ApiError(400, "SEND_SMS_FAILED");
        Account invited = store.byPhone(phone);
        if (invited != null) throw new ApiError(409, invited.role == PATIENT ? "CAREGIVER_EXISTS_AS_PATIENT" : "CAREGIVER_EXISTS");
        if (store.accounts.values().stream().anyMatch(c -> a.end_user_id.equals(c.patient_id))) {
            throw new ApiError(409, "CAREGIVER_EXISTS");
        }
        Invitation i = new Invitation();
        i.patient_id = a.end_user_id;
        i.phone = phone;
        i.dynamic_link = str(req.json(), "dynamic_link");
        i.created_at = fmt(now());
        store.invitations.removeIf(old -> old.patient_id.equals(i.patient_id) && Store.samePhone(old.phone, phone));
        store.invitations.add(i);
        StubServer.log("Invitation SMS for " + phone + " from " + a.end_user_id + ": " + i.dynamic_link);
        return null;
    }

    /** Removes the account; a patient's data goes with it and its caregivers lose the link. */
    private Object deleteAccount(Req req) {
        Account a = auth(store, req);
        String id = a.end_user_id;
        store.accounts.remove(id);
        if (a.role == PATIENT) {
            for (Account c : store.accounts.values()) {
                if (id.equals(c.patient_id)) {
                    c.patient_id = null;
                    Pushes.silentAction(store, c.end_user_id, "PATIENT_DELETED_ACCOUNT", id);
                }
            }
            store.readingPlans.values().removeIf(x -> id.equals(x.owner));
            store.medPlans.values().removeIf(x -> id.equals(x.owner));
            store.readings.values().removeIf(x -> id.equals(x.owner));
            store.consumptions.values().removeIf(x -> id.equals(x.owner));
            store.appointments.values().removeIf(x -> id.equals(x.owner));
            store.payments.values().removeIf(x -> id.equals(x.end_user_id));
            store.invitations.removeIf(i -> id.equals(i.patient_id));
        }
        store.messages.values().removeIf(m -> id.equals(m.sender_id) || id.equals(m.receiver_id));
        StubServer.log("Deleted account " + id);
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
