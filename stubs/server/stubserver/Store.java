// Stand-in for the app's backend server, which can't be had here: the data it keeps (accounts,
// sign-in sessions, plans, readings, consumptions, appointments, messages, payment records), in
// memory and, when stubserver.dataFile is set, in that JSON file so it survives a restart.
package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Field names are the app's JSON names, so request bodies read straight into these classes. */
public final class Store {

    public static final class Account {
        public String end_user_id, phone, email, first_name, last_name, date_of_birth, gender, lang_code;
        public int role; // 1 patient, 2 caregiver
        public String patient_id; // a caregiver's patient
        public String created_at, trial_end; // UTC
        public String device_id;
        public Map<String, Boolean> notifications = new LinkedHashMap<>();
        public String wechat_open_id;
        public String refresh_token;
    }

    /** A sign-in attempt keyed by the app's reference_id. */
    public static final class Session {
        public String reference_id, phone, otp, otp_expires, open_id;
        public int channel, attempts;
        public boolean confirmed;
    }

    public static final class WeChatGrant {
        public String access_token, open_id, nickname;
    }

    public static final class Invitation {
        public String patient_id, phone, dynamic_link, created_at;
    }

    /** A short link of the deep-link stand-in (LinkService) and what it was made with. */
    public static final class Link {
        public String url, channel, feature, campaign, stage, created_at;
        public JsonObject data = new JsonObject();
    }

    public static final class ReadingPlan {
        public String readings_plan_id, repeat_event_id, start_date, end_date, personal_note, time_zone_offset;
        public int readings_type_id;
        public List<String> repeat_event_days = new ArrayList<>(), event_reminder_times = new ArrayList<>();
        public boolean display_reminders;
        public String owner, created_at, deleted_at;
    }

    public static final class MedPlan {
        public String medications_plan_id, medication_name, repeat_event_id, start_date, end_date, personal_note,
                time_zone_offset, instructions_type_id;
        public Integer frequency_type_id, dosage_type_id;
        public Double dosage_amount;
        public List<String> repeat_event_days = new ArrayList<>(), event_reminder_times = new ArrayList<>();
        public boolean display_reminders;
        public String owner, created_at, deleted_at;
    }

    public static final class Measure {
        public String measure_id;
        public Integer measure_type_id, measure_unit_id;
        public Double value;
    }

    /** Times are stored in UTC. */
    public static final class Reading {
        public String reading_id, reading_date_time, assigned_reading_date_time, readings_plan_id, time_zone_offset;
        public int reading_type_id;
        public Integer time_zone_id, source_type_id, state;
        public List<Measure> measures = new ArrayList<>();
        public boolean is_skipped;
        public String owner;
    }

    /** Times are stored in UTC. */
    public static final class Consumption {
        public String consumption_id, medications_plan_id, consumption_date_time, assigned_consumption_date_time,
                time_zone_offset;
        public Integer state;
        public boolean is_skipped;
        public String owner;
    }

    /** appointment_date is kept as sent (local) with its offset. */
    public static final class Appointment {
        public String doctor_name, doctor_expertise, appointment_date, appointment_time, notes, appointment_id,
                reminder_date, time_zone_offset;
        public Integer reminder_id;
        public String owner;
    }

    public static final class Message {
        public String message_id, title, body, created_at, receiver_id, sender_id, timezone_offset, read_at;
        public Integer type, state;
        public Map<String, String> message_data = new LinkedHashMap<>();
        public Boolean send_notification;
        public String stored_at;
    }

    public static final class Payment {
        public String id, product_code, product_currency, purchase_date, paying_end_user_id, end_user_id;
        public double product_price;
        public int product_subscription_period, transaction_status;
    }

    public String jwtSecret;
    public Map<String, Account> accounts = new LinkedHashMap<>();
    public Map<String, Session> sessions = new HashMap<>();
    public Map<String, WeChatGrant> wechatGrants = new HashMap<>();
    /** WeChat sign-in codes issued and not yet exchanged -> the WeChat user's openid. */
    public Map<String, String> wechatCodes = new HashMap<>();
    public List<Invitation> invitations = new ArrayList<>();
    public Map<String, ReadingPlan> readingPlans = new LinkedHashMap<>();
    public Map<String, MedPlan> medPlans = new LinkedHashMap<>();
    public Map<String, Reading> readings = new LinkedHashMap<>();
    public Map<String, Consumption> consumptions = new LinkedHashMap<>();
    public Map<String, Appointment> appointments = new LinkedHashMap<>();
    public Map<String, Message> messages = new LinkedHashMap<>();
    public Map<String, Payment> payments = new LinkedHashMap<>();
    public Map<String, Link> links = new LinkedHashMap<>();

    /** Paid-until (UTC) per user; set only by tests, never saved to the file. */
    private final transient Map<String, LocalDateTime> paidUntil = new HashMap<>();
    /** Subscription status per user set by tests (never paid), never saved to the file. */
    private final transient Map<String, Integer> statusSet = new HashMap<>();
    /** Pushes waiting per device id until its push SDK fetches them (Pushes), never saved to the file. */
    final transient Map<String, List<Map<String, Object>>> pushes = new HashMap<>();
    private transient File file;

    static Store load(File file) {
        Store store = null;
        if (file != null && file.isFile()) {
            try {
                store = StubServer.GSON.fromJson(Files.readString(file.toPath()), Store.class);
            } catch (IOException | RuntimeException e) {
                StubServer.log("Could not read " + file + ": " + e);
            }
        }
        if (store == null) store = new Store();
        if (store.jwtSecret == null) {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            store.jwtSecret = Base64.getEncoder().encodeToString(key);
        }
        store.file = file;
        return store;
    }

    synchronized void save() {
        if (file == null) return;
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.writeString(tmp.toPath(), StubServer.GSON.toJson(this), StandardCharsets.UTF_8);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            StubServer.log("Could not write " + file + ": " + e);
        }
    }

    // ------------------------------------------------------------- for tests only

    /** Marks the user (a patient) as subscribed for the given days from now; its caregivers are told. Test code only. */
    public synchronized void setPaid(String userId, int days) {
        Account a = accounts.get(userId);
        if (a == null) throw new IllegalArgumentException("No user " + userId);
        paidUntil.put(userId, StubServer.now().plusDays(days));
        for (String c : Pushes.caregivers(this, userId)) {
            Pushes.visible(this, c, a.first_name + " " + a.last_name, "paid for the subscription", null, userId);
        }
    }

    /**
     * Makes the user's subscription report statusId (3 inactive, or an id the app does not know)
     * in place of the trial. Never 2: only setPaid makes an account paid. Test code only.
     */
    public synchronized void setSubscriptionStatus(String userId, int statusId) {
        if (statusId == 2) throw new IllegalArgumentException("Paid only through setPaid");
        if (!accounts.containsKey(userId)) throw new IllegalArgumentException("No user " + userId);
        statusSet.put(userId, statusId);
    }

    /** The id of the account registered with this phone (compared by digits), or null. */
    public synchronized String userIdByPhone(String phone) {
        Account a = byPhone(phone);
        return a == null ? null : a.end_user_id;
    }

    // ------------------------------------------------------------- lookups

    LocalDateTime paidUntil(String userId) {
        return paidUntil.get(userId);
    }

    Integer statusSet(String userId) {
        return statusSet.get(userId);
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) if (samePhone(a.phone, phone)) return a;
        return null;
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** Same number, with or without the country code (one digit string ends with the other). */
    static boolean samePhone(String a, String b) {
        String x = digits(a), y = digits(b);
        if (x.equals(y)) return x.length() >= 5;
        String longer = x.length() > y.length() ? x : y, shorter = longer == x ? y : x;
        return shorter.length() >= 7 && longer.endsWith(shorter);
    }
}
