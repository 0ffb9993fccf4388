// Stand-in for the app's backend server, which can't be had here: reading plans, medication
// plans, readings, medication consumptions and doctor appointments as the app stores and reads
// them (a caregiver's calls work on its patient's data); each change is pushed, silently, to the
// patient and its caregivers other than the caller.
package stubserver;

import stubserver.Store.Appointment;
import stubserver.Store.Consumption;
import stubserver.Store.MedPlan;
import stubserver.Store.Reading;
import stubserver.Store.ReadingPlan;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Router;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.now;
import static stubserver.StubServer.parse;
import static stubserver.StubServer.parseOr400;
import static stubserver.StubServer.toUtc;

final class Plans {

    static final int MISSED = 0, SKIPPED = 1, TAKEN = 2;
    private final Store store;

    Plans(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        String rp = "readingsplan-api/api/v2/readingsplan", mp = "medicationsplan-api/api/v2/medicationsPlan";
        String rd = "readings/api/v2/readings", mc = "medicationconsumption/api/v2/medicationConsumption";
        String ap = "appointments/api/v2/appointments";

        r.on("GET", rp + "/list", req -> Map.of("readings_plans", list(store.readingPlans.values(), owner(req), Plans::readingPlanOut)));
        r.on("GET", rp + "/{id}", req -> Map.of("readings_plan", readingPlanOut(find(store.readingPlans, req, "PLAN_NOT_FOUND"))));
        r.on("POST", rp, req -> saveReadingPlan(req, false));
        r.on("PUT", rp, req -> saveReadingPlan(req, true));
        r.on("DELETE", rp + "/{id}", req -> {
            String owner = ownerForWrite(req);
            find(store.readingPlans, req, "PLAN_NOT_FOUND").deleted_at = fmt(now());
            changed(req, owner, Pushes.DELETED, "READINGS_PLAN", req.var("id"));
            return null;
        });

        r.on("GET", mp + "/list", req -> Map.of("medications_plans", list(store.medPlans.values(), owner(req), Plans::medPlanOut)));
        r.on("GET", mp + "/{id}", req -> Map.of("medications_plan", medPlanOut(find(store.medPlans, req, "PLAN_NOT_FOUND"))));
        r.on("POST", mp, req -> saveMedPlan(req, false));
        r.on("PUT", mp, req -> saveMedPlan(req, true));
        r.on("DELETE", mp + "/{id}", req -> {
            String owner = ownerForWrite(req);
            find(store.medPlans, req, "PLAN_NOT_FOUND").deleted_at = fmt(now());
            changed(req, owner, Pushes.DELETED, "MEDICATION_PLAN", req.var("id"));
            return null;
        });

        r.on("POST", rd, this::saveReading);
        r.on("PUT", rd, this::saveReading);
        r.on("DELETE", rd + "/{id}", req -> removeOwned(store.readings, req, "READING"));
        r.on("POST", mc, this::saveConsumption);
        r.on("PUT", mc, this::saveConsumption);

        r.on("GET", ap + "/list", req -> list(store.appointments.values().stream().sorted(BY_DATE).toList(), owner(req), Plans::appointmentOut));
        r.on("GET", ap + "/{id}", req -> appointmentOut(find(store.appointments, req, "APPOINTMENT_NOT_FOUND")));
        r.on("POST", ap, req -> saveAppointment(req, false));
        r.on("PUT", ap, req -> saveAppointment(req, true));
        r.on("DELETE", ap + "/{id}", req -> {
            Appointment a = find(store.appointments, req, "APPOINTMENT_NOT_FOUND");
            store.appointments.remove(a.appointment_id);
            changed(req, a.owner, Pushes.DELETED, "APPOINTMENT", a.appointment_id);
            return null;
        });
    }

    // ------------------------------------------------------------- ownership helpers

    private String owner(Req req) {
        return Accounts.owner(store, Accounts.auth(store, req));
    }

    private String ownerForWrite(Req req) {
        return Accounts.ownerOr403(store, Accounts.auth(store, req));
    }

    static String ownerOf(Object o) {
        if (o instanceof ReadingPlan) return ((ReadingPlan) o).owner;
        if (o instanceof MedPlan) return ((MedPlan) o).owner;
        if (o instanceof Reading) return ((Reading) o).owner;
        if (o instanceof Consumption) return ((Consumption) o).owner;
        return ((Appointment) o).owner;
    }

    static boolean deleted(Object o) {
        return o instanceof ReadingPlan ? ((ReadingPlan) o).deleted_at != null
                : o instanceof MedPlan && ((MedPlan) o).deleted_at != null;
    }

    /** The caller's (not deleted) item with the path's {id}, else 404 with the given code. */
    private <T> T find(Map<String, T> map, Req req, String notFound) {
        String owner = owner(req);
        T item = map.get(req.var("id"));
        if (item == null || owner == null || !owner.equals(ownerOf(item)) || deleted(item)) throw new ApiError(404, notFound);
        return item;
    }

    private <T> List<Object> list(Iterable<T> items, String owner, java.util.function.Function<T, Object> out) {
        List<Object> result = new ArrayList<>();
        if (owner == null) return result;
        for (T item : items) if (owner.equals(ownerOf(item)) && !deleted(item)) result.add(out.apply(item));
        return result;
    }

    /** Deleting an id that is gone (or a never-saved missed slot) is not an error. */
    private <T> Object removeOwned(Map<String, T> map, Req req, String serviceName) {
        String owner = ownerForWrite(req);
        T item = map.get(req.var("id"));
        if (item != null && owner.equals(ownerOf(item))) {
            map.remove(req.var("id"));
            changed(req, owner, Pushes.DELETED, serviceName, req.var("id"));
        }
        return null;
    }

    /** Tells the other parties of the owner's data that the caller changed an item (a silent push). */
    private void changed(Req req, String owner, String event, String serviceName, String id) {
        Pushes.changed(store, Accounts.auth(store, req), owner, event, serviceName, id, null, null);
    }

    private static String event(Object old) {
        return old == null ? Pushes.ADDED : Pushes.UPDATED;
    }

    /** An id in the request: new (POST) or already the caller's (PUT must find it). */
    private <T> void checkId(Map<String, T> map, String id, String owner, boolean update, String notFound) {
        if (blank(id)) throw new ApiError(400, "INVALID_ID");
        T old = map.get(id);
        if (old != null && !owner.equals(ownerOf(old))) throw new ApiError(409, "ID_CONFLICT");
        if (update && (old == null || deleted(old))) throw new ApiError(404, notFound);
    }

    // ------------------------------------------------------------- plans

    private Object saveReadingPlan(Req req, boolean update) {
        String owner = ownerForWrite(req);
        ReadingPlan p = req.json(ReadingPlan.class);
        checkId(store.readingPlans, p.readings_plan_id, owner, update, "PLAN_NOT_FOUND");
        if (p.readings_type_id < 1 || p.readings_type_id > 8) throw new ApiError(400, "INVALID_READINGS_TYPE");
        checkSchedule(p.start_date, p.end_date, p.event_reminder_times);
        ReadingPlan old = store.readingPlans.get(p.readings_plan_id);
        p.owner = owner;
        p.created_at = old != null ? old.created_at : fmt(now());
        if (p.repeat_event_days == null) p.repeat_event_days = new ArrayList<>();
        if (p.event_reminder_times == null) p.event_reminder_times = new ArrayList<>();
        store.readingPlans.put(p.readings_plan_id, p);
        changed(req, owner, event(old), "READINGS_PLAN", p.readings_plan_id);
        return null;
    }

    private Object saveMedPlan(Req req, boolean update) {
        String owner = ownerForWrite(req);
        MedPlan p = req.json(MedPlan.class);
        checkId(store.medPlans, p.medications_plan_id, owner, update, "PLAN_NOT_FOUND");
        if (blank(p.medication_name)) throw new ApiError(400, "INVALID_MEDICATION_NAME");
        checkSchedule(p.start_date, p.end_date, p.event_reminder_times);
        MedPlan old = store.medPlans.get(p.medications_plan_id);
        p.owner = owner;
        p.created_at = old != null ? old.created_at : fmt(now());
        if (p.frequency_type_id == null) p.frequency_type_id = 1;
        if (p.dosage_type_id == null) p.dosage_type_id = 1;
        if (p.dosage_amount == null) p.dosage_amount = 0.0;
        if (p.repeat_event_days == null) p.repeat_event_days = new ArrayList<>();
        if (p.event_reminder_times == null) p.event_reminder_times = new ArrayList<>();
        store.medPlans.put(p.medications_plan_id, p);
        changed(req, owner, event(old), "MEDICATION_PLAN", p.medications_plan_id);
        return null;
    }

    private static void checkSchedule(String start, String end, List<String> times) {
        parseOr400(start);
        if (!blank(end)) parseOr400(end);
        if (times != null) for (String t : times) if (t == null || StubServer.timeOfDay(t) == null) throw new ApiError(400, "INVALID_TIME");
    }

    static Map<String, Object> readingPlanOut(ReadingPlan p) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("readings_plan_id", p.readings_plan_id);
        o.put("readings_type", p.readings_type_id);
        o.put("repeat_event_id", blank(p.repeat_event_id) ? p.readings_plan_id : p.repeat_event_id);
        o.put("repeat_event_days", p.repeat_event_days);
        o.put("event_reminder_times", p.event_reminder_times);
        o.put("start_date", fmt(toUtc(parse(p.start_date), p.time_zone_offset)));
        o.put("end_date", fmt(toUtc(planEnd(p.start_date, p.end_date), p.time_zone_offset)));
        o.put("display_reminders", p.display_reminders);
        o.put("personal_note", p.personal_note == null ? "" : p.personal_note);
        o.put("created_at", p.created_at);
        return o;
    }

    static Map<String, Object> medPlanOut(MedPlan p) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("medications_plan_id", p.medications_plan_id);
        o.put("medication_name", p.medication_name);
        o.put("frequency_type_id", p.frequency_type_id);
        o.put("dosage_type_id", p.dosage_type_id);
        o.put("dosage_amount", p.dosage_amount);
        o.put("instructions_type_id", instructions(p));
        o.put("repeat_event_id", blank(p.repeat_event_id) ? p.medications_plan_id : p.repeat_event_id);
        o.put("repeat_event_days", p.repeat_event_days);
        o.put("start_date", fmt(toUtc(parse(p.start_date), p.time_zone_offset)));
        o.put("end_date", fmt(toUtc(planEnd(p.start_date, p.end_date), p.time_zone_offset)));
        o.put("display_reminders", p.display_reminders);
        o.put("event_reminder_times", p.event_reminder_times);
        o.put("medication_type", p.dosage_type_id == 2 ? "drops" : p.dosage_type_id == 3 ? "cc" : "pills");
        o.put("personal_note", p.personal_note == null ? "" : p.personal_note);
        o.put("created_at", p.created_at);
        return o;
    }

    /** The instruction id as a number (the app reads it as Int in some answers); null if not one. */
    static Integer instructions(MedPlan p) {
        int id = p.instructions_type_id == null ? -1 : StubServer.intOr(p.instructions_type_id, -1);
        return id < 0 ? null : id;
    }

    /** Local end of a plan; a plan sent without one runs ten years. */
    static LocalDateTime planEnd(String start, String end) {
        LocalDateTime e = parse(end);
        return e != null ? e : parse(start).plusYears(10);
    }

    // ------------------------------------------------------------- readings and consumptions

    private Object saveReading(Req req) {
        String owner = ownerForWrite(req);
        Reading r = req.json(Reading.class);
        checkId(store.readings, r.reading_id, owner, false, null);
        if (r.reading_type_id < 1 || r.reading_type_id > 8) throw new ApiError(400, "INVALID_READINGS_TYPE");
        // Local times with the request's offset are stored in UTC; an empty reading time is "now".
        LocalDateTime at = toUtc(parse(r.reading_date_time), r.time_zone_offset);
        r.reading_date_time = fmt(at != null ? at : now());
        LocalDateTime assigned = toUtc(parse(r.assigned_reading_date_time), r.time_zone_offset);
        r.assigned_reading_date_time = assigned != null ? fmt(assigned) : r.reading_date_time;
        if (r.measures == null) r.measures = new ArrayList<>();
        r.measures.removeIf(m -> m == null || m.value == null);
        if (r.time_zone_id == null) r.time_zone_id = 1;
        if (r.source_type_id == null) r.source_type_id = 1;
        r.state = state(r.state, r.is_skipped, !r.measures.isEmpty());
        r.is_skipped = r.state == SKIPPED;
        if (blank(r.readings_plan_id)) r.readings_plan_id = "";
        r.owner = owner;
        String event = event(store.readings.put(r.reading_id, r));
        Pushes.changed(store, Accounts.auth(store, req), owner, event, "READING", r.reading_id,
                r.assigned_reading_date_time, r.is_skipped);
        return null;
    }

    private Object saveConsumption(Req req) {
        String owner = ownerForWrite(req);
        Consumption c = req.json(Consumption.class);
        checkId(store.consumptions, c.consumption_id, owner, false, null);
        MedPlan plan = store.medPlans.get(c.medications_plan_id);
        if (plan == null || !owner.equals(plan.owner)) throw new ApiError(404, "PLAN_NOT_FOUND");
        LocalDateTime at = toUtc(parse(c.consumption_date_time), c.time_zone_offset);
        c.consumption_date_time = fmt(at != null ? at : now());
        LocalDateTime assigned = toUtc(parse(c.assigned_consumption_date_time), c.time_zone_offset);
        c.assigned_consumption_date_time = assigned != null ? fmt(assigned) : c.consumption_date_time;
        c.state = state(c.state, c.is_skipped, true);
        c.is_skipped = c.state == SKIPPED;
        c.owner = owner;
        String event = event(store.consumptions.put(c.consumption_id, c));
        Pushes.changed(store, Accounts.auth(store, req), owner, event, "CONSUMPTION", c.consumption_id,
                c.assigned_consumption_date_time, c.is_skipped);
        return null;
    }

    /** The sent state if valid, else taken/skipped as the flags say. */
    private static int state(Integer sent, boolean skipped, boolean hasValue) {
        if (sent != null && sent >= MISSED && sent <= TAKEN) return sent;
        return skipped ? SKIPPED : hasValue ? TAKEN : MISSED;
    }

    static Map<String, Object> readingOut(Reading r) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("reading_id", r.reading_id);
        o.put("reading_type_id", r.reading_type_id);
        o.put("time_zone_id", r.time_zone_id == null ? 1 : r.time_zone_id);
        o.put("reading_date_time", r.reading_date_time);
        o.put("assigned_reading_date_time", r.assigned_reading_date_time);
        o.put("measures", r.measures);
        o.put("source_type_id", r.source_type_id == null ? 1 : r.source_type_id);
        o.put("readings_plan_id", r.readings_plan_id);
        o.put("is_skipped", r.is_skipped);
        o.put("state", r.state);
        return o;
    }

    /** medications_plan_id as in the consumption request and single-entry answer. */
    static Map<String, Object> consumptionOut(Consumption c) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("consumption_id", c.consumption_id);
        o.put("medications_plan_id", c.medications_plan_id);
        o.put("consumption_date_time", c.consumption_date_time);
        o.put("assigned_consumption_date_time", c.assigned_consumption_date_time);
        o.put("is_skipped", c.is_skipped);
        o.put("time_zone_offset", c.time_zone_offset == null ? "+00:00" : c.time_zone_offset);
        o.put("state", c.state);
        return o;
    }

    /** medication_plan_id (no s) as the history and compliance entities name it. */
    static Map<String, Object> entityConsumption(Consumption c) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("consumption_id", c.consumption_id);
        o.put("medication_plan_id", c.medications_plan_id);
        o.put("consumption_date_time", c.consumption_date_time);
        o.put("assigned_consumption_date_time", c.assigned_consumption_date_time);
        o.put("state", c.state);
        o.put("is_skipped", c.is_skipped);
        return o;
    }

    // ------------------------------------------------------------- appointments

    private Object saveAppointment(Req req, boolean update) {
        String owner = ownerForWrite(req);
        Appointment a = req.json(Appointment.class);
        checkId(store.appointments, a.appointment_id, owner, update, "APPOINTMENT_NOT_FOUND");
        parseOr400(a.appointment_date);
        if (blank(a.doctor_name)) throw new ApiError(400, "INVALID_DOCTOR_NAME");
        if (a.reminder_id == null || a.reminder_id < 0 || a.reminder_id > 3) a.reminder_id = 0;
        if (a.reminder_id != 0) parseOr400(a.reminder_date);
        a.owner = owner;
        changed(req, owner, event(store.appointments.put(a.appointment_id, a)), "APPOINTMENT", a.appointment_id);
        return null;
    }

    /** appointment_date in UTC; reminder_date and appointment_time as the app sent them. */
    static Map<String, Object> appointmentOut(Appointment a) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("doctor_name", a.doctor_name);
        o.put("doctor_expertise", a.doctor_expertise == null ? "" : a.doctor_expertise);
        o.put("appointment_date", fmt(toUtc(parse(a.appointment_date), a.time_zone_offset)));
        o.put("appointment_time", a.appointment_time == null ? "" : a.appointment_time);
        o.put("notes", a.notes == null ? "" : a.notes);
        o.put("appointment_id", a.appointment_id);
        o.put("reminder_id", a.reminder_id);
        o.put("reminder_date", blank(a.reminder_date) ? fmt(parse(a.appointment_date)) : a.reminder_date);
        return o;
    }

    private static final Comparator<Appointment> BY_DATE = Comparator.comparing(a -> parse(a.appointment_date));
}
