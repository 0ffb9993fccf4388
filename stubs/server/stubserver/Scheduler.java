// Stand-in for the app's backend server, which can't be had here: the client scheduler. It
// computes the planned slots of the reading and medication plans (days of week x reminder times
// between start and end) and answers today's schedule, the missed items, the history and the
// latest event of each plan from those slots and the readings/consumptions the app recorded.
package stubserver;

import stubserver.Store.Appointment;
import stubserver.Store.Consumption;
import stubserver.Store.MedPlan;
import stubserver.Store.Reading;
import stubserver.Store.ReadingPlan;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Router;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.Plans.MISSED;
import static stubserver.Plans.SKIPPED;
import static stubserver.Plans.TAKEN;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.now;
import static stubserver.StubServer.parse;
import static stubserver.StubServer.toLocal;
import static stubserver.StubServer.toUtc;

final class Scheduler {

    static final int APPOINTMENT = 1, READING = 2, MEDICATION = 3;

    /** One planned slot of a reading plan or a medication plan, at a UTC time. */
    static final class Slot {
        private final Object plan;
        private final String planId;
        private final LocalDateTime utc;

        Slot(Object plan, String planId, LocalDateTime utc) {
            this.plan = plan;
            this.planId = planId;
            this.utc = utc;
        }

        Object plan() {
            return plan;
        }

        String planId() {
            return planId;
        }

        LocalDateTime utc() {
            return utc;
        }

        boolean isReading() {
            return plan instanceof ReadingPlan;
        }

        /** Stable id of the slot's missed placeholder, so a later PUT with it records the slot. */
        String id() {
            return UUID.nameUUIDFromBytes((planId + "|" + fmt(utc)).getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    private final Store store;

    Scheduler(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        String cs = "clientscheduler/api/v2/clientScheduler";
        r.on("GET", cs, this::schedule);
        r.on("GET", cs + "/compliance", this::compliance);
        r.on("GET", cs + "/history/latest", this::latest);
        r.on("GET", cs + "/history/readings", req -> history(req, true));
        r.on("GET", cs + "/history/consumptions", req -> history(req, false));
        r.on("GET", cs + "/reading/{id}", req -> {
            Reading x = store.readings.get(req.var("id"));
            if (x == null || !x.owner.equals(owner(req))) throw new ApiError(404, "READING_NOT_FOUND");
            return Plans.readingOut(x);
        });
        r.on("GET", cs + "/consumption/{id}", req -> {
            Consumption x = store.consumptions.get(req.var("id"));
            if (x == null || !x.owner.equals(owner(req))) throw new ApiError(404, "CONSUMPTION_NOT_FOUND");
            return Plans.consumptionOut(x);
        });
    }

    private String owner(Req req) {
        return Accounts.owner(store, Accounts.auth(store, req));
    }

    // ------------------------------------------------------------- slots

    private List<Slot> slots(String owner, LocalDateTime from, LocalDateTime to, boolean withDeleted) {
        List<Slot> slots = new ArrayList<>();
        for (ReadingPlan p : store.readingPlans.values()) {
            if (p.owner.equals(owner) && (withDeleted || p.deleted_at == null)) {
                addSlots(slots, p, p.readings_plan_id, p.start_date, p.end_date, p.deleted_at, p.repeat_event_days,
                        p.event_reminder_times, p.time_zone_offset, from, to);
            }
        }
        for (MedPlan p : store.medPlans.values()) {
            if (p.owner.equals(owner) && (withDeleted || p.deleted_at == null)) {
                addSlots(slots, p, p.medications_plan_id, p.start_date, p.end_date, p.deleted_at, p.repeat_event_days,
                        p.event_reminder_times, p.time_zone_offset, from, to);
            }
        }
        slots.sort((a, b) -> a.utc().compareTo(b.utc()));
        return slots;
    }

    /** Slots of one plan in [from, to] (UTC): plan-local days and times, up to its end or deletion. */
    private static void addSlots(List<Slot> out, Object plan, String id, String startDate, String endDate, String deletedAt,
                                 List<String> days, List<String> times, String offset, LocalDateTime from, LocalDateTime to) {
        LocalDateTime start = parse(startDate);
        if (start == null || times == null) return;
        LocalDateTime end = Plans.planEnd(startDate, endDate);
        LocalDateTime deleted = toLocal(parse(deletedAt), offset);
        if (deleted != null && deleted.isBefore(end)) end = deleted;
        LocalDate day = max(start.toLocalDate(), toLocal(from, offset).toLocalDate());
        LocalDate last = min(end.toLocalDate(), toLocal(to, offset).toLocalDate());
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            if (!onDay(days, day)) continue;
            for (String t : times) {
                LocalTime time = t == null ? null : StubServer.timeOfDay(t);
                if (time == null) continue;
                LocalDateTime local = day.atTime(time);
                LocalDateTime utc = toUtc(local, offset);
                if (!local.isBefore(start) && !local.isAfter(end) && !utc.isBefore(from) && !utc.isAfter(to)) {
                    out.add(new Slot(plan, id, utc));
                }
            }
        }
    }

    /** "Sun".."Sat" (first three letters, any case); no days listed means every day. */
    private static boolean onDay(List<String> days, LocalDate day) {
        if (days == null || days.isEmpty()) return true;
        String name = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
        for (String d : days) if (d != null && d.trim().length() >= 3 && d.trim().substring(0, 3).equalsIgnoreCase(name)) return true;
        return false;
    }

    private static LocalDate max(LocalDate a, LocalDate b) {
        return a.isAfter(b) ? a : b;
    }

    private static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    /** What the app recorded for a slot: by the placeholder id, else same plan and minute. */
    private final class Records {
        final Map<String, Reading> readings = new HashMap<>();
        final Map<String, Consumption> consumptions = new HashMap<>();

        Records(String owner) {
            for (Reading r : store.readings.values()) {
                if (r.owner.equals(owner)) {
                    readings.put(r.reading_id, r);
                    readings.putIfAbsent(key(r.readings_plan_id, r.assigned_reading_date_time), r);
                }
            }
            for (Consumption c : store.consumptions.values()) {
                if (c.owner.equals(owner)) {
                    consumptions.put(c.consumption_id, c);
                    consumptions.putIfAbsent(key(c.medications_plan_id, c.assigned_consumption_date_time), c);
                }
            }
        }

        Reading reading(Slot s) {
            Reading r = readings.get(s.id());
            return r != null ? r : readings.get(key(s.planId(), fmt(s.utc())));
        }

        Consumption consumption(Slot s) {
            Consumption c = consumptions.get(s.id());
            return c != null ? c : consumptions.get(key(s.planId(), fmt(s.utc())));
        }

        /** The slot's recorded state, MISSED if nothing recorded. */
        int state(Slot s) {
            Integer state = s.isReading() ? (reading(s) == null ? null : reading(s).state)
                    : (consumption(s) == null ? null : consumption(s).state);
            return state == null ? MISSED : state;
        }

        private String key(String planId, String utc) {
            return planId + "|" + (utc == null || utc.length() < 16 ? utc : utc.substring(0, 16));
        }

        /** The slot's reading, or its missed placeholder. */
        Map<String, Object> readingOrPlaceholder(Slot s) {
            Reading r = reading(s);
            if (r != null) return Plans.readingOut(r);
            Reading p = new Reading();
            p.reading_id = s.id();
            p.reading_type_id = ((ReadingPlan) s.plan()).readings_type_id;
            // no reading time: the app tells a taken reading by it
            p.assigned_reading_date_time = fmt(s.utc());
            p.readings_plan_id = s.planId();
            p.state = MISSED;
            return Plans.readingOut(p);
        }

        Consumption consumptionOrPlaceholder(Slot s) {
            Consumption c = consumption(s);
            if (c != null) return c;
            c = new Consumption();
            c.consumption_id = s.id();
            c.medications_plan_id = s.planId();
            // no consumption time: the app tells a taken dose by it
            c.assigned_consumption_date_time = fmt(s.utc());
            c.time_zone_offset = ((MedPlan) s.plan()).time_zone_offset;
            c.state = MISSED;
            return c;
        }
    }

    private static boolean done(int state) {
        return state == SKIPPED || state == TAKEN;
    }

    /** The query's local bound in UTC, or the fallback (already UTC). */
    private static LocalDateTime bound(Req req, String name, LocalDateTime fallback) {
        LocalDateTime local = parse(req.q(name));
        return local == null ? fallback : toUtc(local, req.q("time_zone_offset"));
    }

    /** Slot fields the home lists read: plan id, type and what to show. */
    private static Map<String, Object> entity(Slot s) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("entity_id", s.planId());
        if (s.isReading()) {
            ReadingPlan p = (ReadingPlan) s.plan();
            e.put("entity_type_id", READING);
            e.put("readings_type_id", p.readings_type_id);
            e.put("display_reminders", p.display_reminders);
        } else {
            MedPlan p = (MedPlan) s.plan();
            e.put("entity_type_id", MEDICATION);
            e.put("medication_name", p.medication_name);
            e.put("dosage_type_id", p.dosage_type_id);
            e.put("dosage_amount", p.dosage_amount);
            e.put("instructions_type_id", Plans.instructions(p));
            e.put("display_reminders", p.display_reminders);
        }
        return e;
    }

    private static List<Object> groups(Map<LocalDateTime, List<Object>> byTime, String listKey) {
        List<Object> out = new ArrayList<>();
        byTime.forEach((time, entities) -> {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("date_time", fmt(time));
            g.put(listKey, entities);
            out.add(g);
        });
        return out;
    }

    // ------------------------------------------------------------- answers

    /** Open slots and appointments (and appointment reminders) in [from_date, to_date]. */
    private Object schedule(Req req) {
        String owner = owner(req);
        String offset = req.q("time_zone_offset");
        LocalDateTime from = bound(req, "from_date", toUtc(toLocal(now(), offset).toLocalDate().atStartOfDay(), offset));
        LocalDateTime to = bound(req, "to_date", from.plusDays(1));
        Map<LocalDateTime, List<Object>> byTime = new TreeMap<>();
        if (owner != null) {
            Records records = new Records(owner);
            for (Slot s : slots(owner, from, to, false)) {
                if (!done(records.state(s))) byTime.computeIfAbsent(s.utc(), k -> new ArrayList<>()).add(entity(s));
            }
            for (Appointment a : store.appointments.values()) {
                if (!a.owner.equals(owner)) continue;
                LocalDateTime at = toUtc(parse(a.appointment_date), a.time_zone_offset);
                LocalDateTime reminder = a.reminder_id != 0 ? toUtc(parse(a.reminder_date), a.time_zone_offset) : null;
                if (within(at, from, to)) byTime.computeIfAbsent(at, k -> new ArrayList<>()).add(appointment(a, at, false));
                if (within(reminder, from, to)) byTime.computeIfAbsent(reminder, k -> new ArrayList<>()).add(appointment(a, at, true));
            }
        }
        return Map.of("schedule_events", groups(byTime, "schedule_event_entities"));
    }

    private static boolean within(LocalDateTime t, LocalDateTime from, LocalDateTime to) {
        return t != null && !t.isBefore(from) && !t.isAfter(to);
    }

    private static Map<String, Object> appointment(Appointment a, LocalDateTime at, boolean reminder) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("entity_id", a.appointment_id);
        e.put("entity_type_id", APPOINTMENT);
        e.put("appointment_date", fmt(at));
        e.put("display_reminders", reminder);
        return e;
    }

    /** Slots in [from_date, to_date] with nothing taken or skipped, with their placeholders. */
    private Object compliance(Req req) {
        String owner = owner(req);
        String offset = req.q("time_zone_offset");
        LocalDateTime to = bound(req, "to_date", now());
        LocalDateTime from = bound(req, "from_date", toUtc(toLocal(to, offset).toLocalDate().atStartOfDay(), offset));
        Map<LocalDateTime, List<Object>> byTime = new TreeMap<>();
        int expected = 0, reported = 0;
        if (owner != null) {
            Records records = new Records(owner);
            for (Slot s : slots(owner, from, to, false)) {
                boolean done = done(records.state(s));
                if (s.isReading()) {
                    expected++;
                    if (done) reported++;
                }
                if (done) continue;
                Map<String, Object> e = entity(s);
                e.remove("display_reminders");
                e.remove("instructions_type_id");
                if (s.isReading()) e.put("reading", records.readingOrPlaceholder(s));
                else e.put("consumption", Plans.entityConsumption(records.consumptionOrPlaceholder(s)));
                byTime.computeIfAbsent(s.utc(), k -> new ArrayList<>()).add(e);
            }
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("expected_readings", expected);
        summary.put("reported_readings", reported);
        summary.put("missing_readings", expected - reported);
        summary.put("compliance_status", byTime.isEmpty());
        summary.put("from_date", fmt(from));
        summary.put("to_date", fmt(to));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("compliance_summary", summary);
        out.put("missing_schedule_events", groups(byTime, "missing_schedule_event_entities"));
        return out;
    }

    private static boolean active(String startDate, String endDate, String deletedAt, String offset) {
        return deletedAt == null && Plans.planEnd(startDate, endDate).isAfter(toLocal(now(), offset));
    }

    /**
     * Past slots in [from_date, to_date] with what was recorded (or a missed placeholder), plus
     * recordings outside any slot (unplanned readings), newest first, paged by page_number/size.
     */
    private Object history(Req req, boolean readings) {
        String owner = owner(req);
        LocalDateTime from = bound(req, "from_date", now().minusMonths(3));
        LocalDateTime to = bound(req, "to_date", now());
        int type = StubServer.intOr(req.q("reading_type_id") == null ? "0" : req.q("reading_type_id"), 0);
        Map<LocalDateTime, List<Object>> byTime = new TreeMap<>(Collections.reverseOrder());
        if (owner != null) {
            Records records = new Records(owner);
            Set<String> shown = new HashSet<>();
            LocalDateTime until = to.isBefore(now()) ? to : now();
            for (Slot s : slots(owner, from, until, true)) {
                if (s.isReading() != readings) continue;
                Map<String, Object> e;
                if (readings) {
                    ReadingPlan p = (ReadingPlan) s.plan();
                    if (type != 0 && p.readings_type_id != type) continue;
                    Map<String, Object> reading = records.readingOrPlaceholder(s);
                    shown.add((String) reading.get("reading_id"));
                    e = readingEntity(reading, active(p.start_date, p.end_date, p.deleted_at, p.time_zone_offset));
                } else {
                    Consumption c = records.consumptionOrPlaceholder(s);
                    shown.add(c.consumption_id);
                    e = consumptionEntity(c, (MedPlan) s.plan());
                }
                byTime.computeIfAbsent(s.utc(), k -> new ArrayList<>()).add(e);
            }
            if (readings) {
                for (Reading r : store.readings.values()) {
                    LocalDateTime at = parse(r.assigned_reading_date_time);
                    if (!r.owner.equals(owner) || shown.contains(r.reading_id) || !within(at, from, to)) continue;
                    if (type != 0 && r.reading_type_id != type) continue;
                    ReadingPlan p = store.readingPlans.get(r.readings_plan_id);
                    boolean isActive = p == null || active(p.start_date, p.end_date, p.deleted_at, p.time_zone_offset);
                    byTime.computeIfAbsent(at, k -> new ArrayList<>()).add(readingEntity(Plans.readingOut(r), isActive));
                }
            } else {
                for (Consumption c : store.consumptions.values()) {
                    LocalDateTime at = parse(c.assigned_consumption_date_time);
                    MedPlan p = store.medPlans.get(c.medications_plan_id);
                    if (!c.owner.equals(owner) || shown.contains(c.consumption_id) || !within(at, from, to) || p == null) continue;
                    byTime.computeIfAbsent(at, k -> new ArrayList<>()).add(consumptionEntity(c, p));
                }
            }
        }
        List<Object> all = groups(byTime, "schedule_history_event_entities");
        int size = StubServer.intOr(String.valueOf(req.q("page_size")), 50);
        if (size <= 0) size = 50;
        int first = (Math.max(1, StubServer.intOr(String.valueOf(req.q("page_number")), 1)) - 1) * size;
        List<Object> page = first >= all.size() ? List.of() : all.subList(first, Math.min(all.size(), first + size));
        return Map.of("schedule_history_events", page);
    }

    private static Map<String, Object> readingEntity(Map<String, Object> reading, boolean active) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("entity_is_active", active);
        e.put("entity_reading", reading);
        e.put("entity_readings_type_id", reading.get("reading_type_id"));
        e.put("entity_id", reading.get("readings_plan_id"));
        e.put("entity_type_id", READING);
        e.put("state", reading.get("state"));
        return e;
    }

    private static Map<String, Object> consumptionEntity(Consumption c, MedPlan p) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("entity_is_active", active(p.start_date, p.end_date, p.deleted_at, p.time_zone_offset));
        e.put("entity_consumption", Plans.entityConsumption(c));
        e.put("medication_name", p.medication_name);
        e.put("dosage_amount", p.dosage_amount);
        e.put("dosage_type_id", p.dosage_type_id);
        e.put("entity_id", p.medications_plan_id);
        e.put("entity_type_id", MEDICATION);
        e.put("state", c.state);
        e.put("time_zone_offset", p.time_zone_offset == null ? "+00:00" : p.time_zone_offset);
        return e;
    }

    /** For each plan not deleted: its newest event up to now (a recording or a missed slot). */
    private Object latest(Req req) {
        String owner = owner(req);
        List<Object> readingEvents = new ArrayList<>(), consumptionEvents = new ArrayList<>();
        int plans = 0;
        if (owner != null) {
            Records records = new Records(owner);
            LocalDateTime now = now();
            Map<String, Slot> lastSlot = new HashMap<>();
            for (Slot s : slots(owner, now.minusDays(35), now, false)) lastSlot.put(s.planId(), s);
            for (ReadingPlan p : store.readingPlans.values()) {
                if (!p.owner.equals(owner) || p.deleted_at != null) continue;
                plans++;
                Slot slot = lastSlot.get(p.readings_plan_id);
                Map<String, Object> best = slot == null ? null : records.readingOrPlaceholder(slot);
                for (Reading r : store.readings.values()) {
                    if (r.owner.equals(owner) && p.readings_plan_id.equals(r.readings_plan_id)
                            && (best == null || r.assigned_reading_date_time.compareTo((String) best.get("assigned_reading_date_time")) > 0)) {
                        best = Plans.readingOut(r);
                    }
                }
                if (best == null) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("entity_type_id", READING);
                e.put("reading", best);
                e.put("readings_plan", Plans.readingPlanOut(p));
                readingEvents.add(e);
            }
            for (MedPlan p : store.medPlans.values()) {
                if (!p.owner.equals(owner) || p.deleted_at != null) continue;
                plans++;
                Slot slot = lastSlot.get(p.medications_plan_id);
                Consumption best = slot == null ? null : records.consumptionOrPlaceholder(slot);
                for (Consumption c : store.consumptions.values()) {
                    if (c.owner.equals(owner) && p.medications_plan_id.equals(c.medications_plan_id)
                            && (best == null || c.assigned_consumption_date_time.compareTo(best.assigned_consumption_date_time) > 0)) {
                        best = c;
                    }
                }
                if (best == null) continue;
                Map<String, Object> consumption = Plans.consumptionOut(best);
                consumption.put("end_user_id", owner);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("consumption", consumption);
                e.put("entity_type_id", MEDICATION);
                e.put("medication_plan", Plans.medPlanOut(p));
                consumptionEvents.add(e);
            }
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("current_date", fmt(now()));
        summary.put("total_entities", plans);
        summary.put("total_entity_events", readingEvents.size() + consumptionEvents.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("latest_consumption_events", consumptionEvents);
        out.put("latest_reading_events", readingEvents);
        out.put("summary", summary);
        return out;
    }
}
