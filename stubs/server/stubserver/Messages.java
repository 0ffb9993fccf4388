// Stand-in for the app's backend server, which can't be had here: messages between a patient and
// its caregiver (encouragement, payment request/reminder, rejected request) kept per pair; each is
// pushed to its receiver as a notification (see Pushes).
package stubserver;

import com.google.gson.JsonElement;
import stubserver.Store.Account;
import stubserver.Store.Message;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Router;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.now;

final class Messages {

    static final int ENCOURAGEMENT = 1, PAYMENT_REQUEST = 2, PAYMENT_REMINDER = 3, SUBSCRIPTION_REMINDER = 4, REJECTED_REQUEST = 5;
    static final int NEW = 0, READ = 1, DELETED = 3, REJECTED = 4;
    private final Store store;

    Messages(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        String m = "messages/api/v2/messages";
        r.on("GET", m + "/latest", req -> {
            Account me = Accounts.auth(store, req);
            return list(me, msg -> me.end_user_id.equals(msg.receiver_id), 0);
        });
        r.on("GET", m, req -> {
            Account me = Accounts.auth(store, req);
            int type = StubServer.intOr(String.valueOf(req.q("type")), 0);
            return list(me, msg -> type == 0 || msg.type == type, StubServer.intOr(String.valueOf(req.q("count")), 0));
        });
        r.on("POST", m, this::add);
        r.on("PATCH", m, this::update);
        r.on("DELETE", m, req -> {
            Account me = Accounts.auth(store, req);
            for (String id : ids(req)) {
                Message msg = store.messages.get(id);
                if (msg != null && involves(me, msg)) store.messages.remove(id);
            }
            return null;
        });
        r.on("POST", "encouragement/api/v2/encouragement/notify", req -> {
            Account me = Accounts.auth(store, req);
            Message msg = new Message();
            msg.title = me.first_name + " " + me.last_name;
            msg.body = Accounts.str(req.json(), "message_body");
            if (blank(msg.body)) throw new ApiError(400, "INVALID_MESSAGE");
            msg.type = ENCOURAGEMENT;
            store(me, msg);
            return null;
        });
    }

    /** The caller's linked party: a patient's caregiver or a caregiver's patient; null if none. */
    private String partner(Account me) {
        if (me.role != Accounts.PATIENT) return Accounts.owner(store, me);
        for (Account c : store.accounts.values()) if (me.end_user_id.equals(c.patient_id)) return c.end_user_id;
        return null;
    }

    private static boolean involves(Account me, Message m) {
        return me.end_user_id.equals(m.sender_id) || me.end_user_id.equals(m.receiver_id);
    }

    private List<Message> list(Account me, java.util.function.Predicate<Message> filter, int count) {
        List<Message> out = new ArrayList<>();
        for (Message m : store.messages.values()) {
            if (involves(me, m) && m.state != DELETED && filter.test(m)) out.add(m);
        }
        out.sort(Comparator.comparing((Message m) -> m.stored_at).reversed());
        return count > 0 && out.size() > count ? out.subList(0, count) : out;
    }

    /** Stores a message from the caller to its linked party (the only possible receiver) and pushes it. */
    private void store(Account me, Message msg) {
        String partner = partner(me);
        if (partner == null) throw new ApiError(400, "RECEIVER_NOT_LINKED");
        if (blank(msg.message_id)) msg.message_id = UUID.randomUUID().toString();
        if (store.messages.containsKey(msg.message_id)) throw new ApiError(409, "ID_CONFLICT");
        msg.sender_id = me.end_user_id;
        msg.receiver_id = partner;
        msg.stored_at = fmt(now());
        if (blank(msg.created_at) || StubServer.parse(msg.created_at) == null) msg.created_at = msg.stored_at;
        if (msg.state == null || msg.state < NEW) msg.state = NEW;
        if (msg.message_data == null) msg.message_data = new java.util.LinkedHashMap<>();
        if (msg.send_notification == null) msg.send_notification = true;
        if (msg.timezone_offset == null) msg.timezone_offset = "+00:00";
        if (msg.read_at == null) msg.read_at = "";
        store.messages.put(msg.message_id, msg);
        if (msg.send_notification) push(me, partner, msg);
    }

    /**
     * The message as a notification to its receiver: the sender's name and what the message says or
     * asks. A request or reminder carries the service action that routes a tap (to the payment
     * status; to the patient's details when the subscription ends soon); a refusal is told in the
     * words on which the app's receiver reloads its inbox.
     */
    private void push(Account me, String partner, Message msg) {
        String summary = msg.body, action = null;
        if (msg.type == PAYMENT_REQUEST) {
            summary = "asks you to pay the subscription";
            action = "PAYMENT_REQUEST";
        } else if (msg.type == PAYMENT_REMINDER) {
            summary = "asks you to renew your subscription";
            action = "SUBSCRIPTION_REMINDER";
        } else if (msg.type == SUBSCRIPTION_REMINDER) {
            summary = "the subscription will end soon";
            action = "SUBSCRIPTION_WILL_EXPIRE";
        } else if (msg.type == REJECTED_REQUEST) {
            summary = "canceled your payment request";
        }
        Pushes.visible(store, partner, me.first_name + " " + me.last_name, summary, action, msg.message_id);
    }

    private Object add(Req req) {
        Account me = Accounts.auth(store, req);
        Message msg = req.json(Message.class);
        if (msg.type == null || msg.type < ENCOURAGEMENT || msg.type > REJECTED_REQUEST) throw new ApiError(400, "INVALID_MESSAGE_TYPE");
        store(me, msg);
        return null;
    }

    /** New state for the caller's messages; refusing a payment request tells the patient so. */
    private Object update(Req req) {
        Account me = Accounts.auth(store, req);
        JsonElement s = req.json().get("state");
        int state = s == null || !s.isJsonPrimitive() ? -1 : StubServer.intOr(s.getAsString(), -1);
        if (state < NEW || state > REJECTED) throw new ApiError(400, "INVALID_STATE");
        for (String id : ids(req)) {
            Message msg = store.messages.get(id);
            if (msg == null || !involves(me, msg)) continue;
            msg.state = state;
            if (state == READ) msg.read_at = fmt(now());
            if (state == REJECTED && msg.type == PAYMENT_REQUEST && me.end_user_id.equals(msg.receiver_id)) {
                Message rejected = new Message();
                rejected.title = me.first_name + " " + me.last_name;
                rejected.body = "";
                rejected.type = REJECTED_REQUEST;
                rejected.message_data.putAll(msg.message_data);
                store(me, rejected);
            }
        }
        return null;
    }

    private static List<String> ids(Req req) {
        List<String> ids = new ArrayList<>();
        JsonElement list = req.json().get("message_ids");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        return ids;
    }
}
