// Stand-in for the push channel's server side, which can't be had here: a push waits for the
// device id the user's app uploaded (clientprofile device_id) until the push SDK stand-in on that
// device fetches it (GET push/api/v2/push/{deviceId}, see stubs/android CloudPushService). The
// shapes are what the app's receiver reads: title, summary and an extra map with IsSilentNotification,
// ServiceAction, ServiceEvent, ServiceName and ServiceData {"EntityId","AssignedDateTime","IsSkipped"}.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Store.Account;
import stubserver.StubServer.Router;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.blank;

final class Pushes {

    static final String ADDED = "ADDED", UPDATED = "UPDATED", DELETED = "DELETED";
    private final Store store;

    Pushes(Store store) {
        this.store = store;
    }

    /** The device's waiting pushes, oldest first; fetching them takes them off the queue. */
    void routes(Router r) {
        r.on("GET", "push/api/v2/push/{deviceId}", req -> {
            List<Map<String, Object>> waiting = store.pushes.remove(req.var("deviceId"));
            return waiting == null ? List.of() : waiting;
        });
    }

    /** A notification shown to the user; action (may be null) routes its tap, entityId names what it is about. */
    static void visible(Store store, String userId, String title, String summary, String action, String entityId) {
        Map<String, String> extras = extras("false", entityId, null, null);
        if (action != null) extras.put("ServiceAction", action);
        send(store, userId, title, summary, extras);
    }

    /** A silent push about the account's own state (the patient's deletion, to its caregivers). */
    static void silentAction(Store store, String userId, String action, String entityId) {
        Map<String, String> extras = extras("true", entityId, null, null);
        extras.put("ServiceAction", action);
        send(store, userId, "", "", extras);
    }

    /**
     * A silent data change (event of service name, e.g. ADDED of CONSUMPTION) to the parties of the
     * owner's (a patient's) data other than the caller: the patient and its caregivers.
     */
    static void changed(Store store, Account caller, String owner, String event, String name, String entityId,
                        String assigned, Boolean skipped) {
        Map<String, String> extras = extras("true", entityId, assigned, skipped);
        extras.put("ServiceEvent", event);
        extras.put("ServiceName", name);
        List<String> parties = new ArrayList<>(caregivers(store, owner));
        parties.add(owner);
        for (String party : parties) if (!party.equals(caller.end_user_id)) send(store, party, "", "", extras);
    }

    static List<String> caregivers(Store store, String patientId) {
        List<String> ids = new ArrayList<>();
        for (Account c : store.accounts.values()) if (patientId.equals(c.patient_id)) ids.add(c.end_user_id);
        return ids;
    }

    private static Map<String, String> extras(String silent, String entityId, String assigned, Boolean skipped) {
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("IsSilentNotification", silent);
        JsonObject data = new JsonObject();
        if (entityId != null) data.addProperty("EntityId", entityId);
        if (assigned != null) data.addProperty("AssignedDateTime", assigned);
        if (skipped != null) data.addProperty("IsSkipped", skipped);
        extras.put("ServiceData", data.toString());
        return extras;
    }

    /** Queues the push for the user's device; a user whose app has uploaded no device id gets none. */
    private static void send(Store store, String userId, String title, String summary, Map<String, String> extras) {
        Account a = store.accounts.get(userId);
        String device = a == null ? null : a.device_id;
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("title", title);
        push.put("summary", summary);
        push.put("extraMap", extras);
        StubServer.log("Push to " + userId + (blank(device) ? " (no device)" : "") + ": " + push);
        if (blank(device)) return;
        store.pushes.computeIfAbsent(device, d -> new ArrayList<>()).add(push);
    }
}
