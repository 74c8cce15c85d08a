// Part of the server stand-in (see StubServer): child health measurements against the norms.
// Each child has its measurements (State.healthRecords): height (type 1), weight (2) and head
// circumference (3), each with the time it was recorded. The norms (data.json "health_norms") give
// the normal range by month of age and gender; a measurement's status is low, normal or high
// against the range for the child's age on the day it was recorded.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Health {

    /** Form fields of addHealth and getCurrentRecord, by health type. */
    private static final String[] FIELDS = {null, "height", "weight", "circumference"};
    /** health_status of a measurement. */
    static final int NO_NORM = 0, LOW = 1, NORMAL = 2, HIGH = 3;
    private static final String[] STATUS = {"No norm for this age", "Low", "Normal", "High"};
    /** health_value of getRecord when nothing is measured yet: the app shows "--" for it. */
    private static final String NOTHING_RECORDED = "记录";
    private static final double SECONDS_PER_MONTH = 86400 * 30.4375;

    static void register(StubServer server) {
        State state = server.state;
        server.route("v1/health/getDevelopmentIndicators", r -> {
            Accounts.client(state, r);
            int type = kind(server, r.param("type")).get("type").getAsInt();
            int gender = r.intParam("gender", 0);
            if (gender != 1 && gender != 2) {
                throw new ApiError(StubServer.USER_ERROR, "Unknown gender");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement row : norms(server, type, gender)) {
                JsonArray cells = row.getAsJsonArray();
                Map<String, Object> indicator = new LinkedHashMap<>();
                indicator.put("month_age", cells.get(0).getAsString());
                indicator.put("min", cells.get(1).getAsString());
                indicator.put("max", cells.get(2).getAsString());
                rows.add(indicator);
            }
            return one("development_indicators", rows);
        });
        server.route("v1/health/getRecord", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject kind = kind(server, r.param("type"));
            List<Map<String, Object>> list = measurements(state, child, kind.get("type").getAsInt());
            return one("record", record(server, child, kind, list.isEmpty() ? null : list.get(list.size() - 1)));
        });
        server.route("v1/health/getTrend", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject kind = kind(server, r.param("type"));
            List<Map<String, Object>> trend = new ArrayList<>();
            for (Map<String, Object> m : measurements(state, child, kind.get("type").getAsInt())) {
                Map<String, Object> point = point(child, kind, m);
                point.put("month_age", String.valueOf(ageAt(child, seconds(m)).toTotalMonths()));
                trend.add(point);
            }
            return one("trend", trend);
        });
        server.route("v1/health/getHistory", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject kind = kind(server, r.param("type"));
            List<Map<String, Object>> all = measurements(state, child, kind.get("type").getAsInt());
            int page = Math.max(1, r.intParam("page", 1));
            int size = Math.max(1, Math.min(100, r.intParam("page_size", 20)));
            List<Map<String, Object>> history = new ArrayList<>();
            // Newest first.
            for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && history.size() < size; i--) {
                Map<String, Object> row = point(child, kind, all.get(i));
                Map<String, Object> norm = normAt(server, child, kind.get("type").getAsInt(), seconds(all.get(i)));
                int status = status(norm, (Double) all.get(i).get("health_value"));
                row.put("health_type", kind.get("type").getAsInt());
                row.put("health_status", status);
                row.put("health_status_description", STATUS[status]);
                row.put("relation", relation(server, (String) child.get("client_child_id"), (String) all.get(i).get("client_user_id")));
                history.add(row);
            }
            return one("history", history);
        });
        server.route("v1/health/createHealth", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            JsonObject kind = kind(server, r.param("health_type"));
            double value = value(kind, r.param("health_value"));
            String id = add(state, child, userId, kind.get("type").getAsInt(), value);
            return current(state, child, id);
        });
        server.route("v1/health/updateHealth", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            String id = r.required("health_id");
            for (Map<String, Object> m : records(state, child)) {
                if (m.get("health_id").equals(id)) {
                    JsonObject kind = kind(server, String.valueOf(m.get("health_type")));
                    if (!r.param("health_type").isEmpty() && !r.param("health_type").equals(String.valueOf(m.get("health_type")))) {
                        throw new ApiError(StubServer.USER_ERROR, "This record is not a " + kind.get("name").getAsString());
                    }
                    m.put("health_value", value(kind, r.param("health_value")));
                    return one("update_count", 1);
                }
            }
            throw new ApiError(StubServer.USER_ERROR, "No such record");
        });
        server.route("v1/health/addHealth", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            // Today's record of all three: a value given replaces today's value of its kind.
            Map<Integer, Double> given = new LinkedHashMap<>();
            for (int type = 1; type < FIELDS.length; type++) {
                if (!r.param(FIELDS[type]).trim().isEmpty()) {
                    given.put(type, value(kind(server, String.valueOf(type)), r.param(FIELDS[type])));
                }
            }
            if (given.isEmpty()) {
                throw new ApiError(StubServer.USER_ERROR, "Enter at least one measurement");
            }
            String id = null;
            for (Map.Entry<Integer, Double> e : given.entrySet()) {
                Map<String, Object> today = today(state, child, e.getKey());
                if (today == null) {
                    id = add(state, child, userId, e.getKey(), e.getValue());
                } else {
                    today.put("health_value", e.getValue());
                    today.put("client_user_id", userId);
                    id = (String) today.get("health_id");
                }
            }
            return current(state, child, id);
        });
        server.route("v1/health/getCurrentRecord", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            return current(state, child, "");
        });
    }

    /**
     * The latest measurements of a child as the grow-up tab's health header shows them
     * (GrowUpBean2.HealthBean): each value with a flag when none was taken in the last 30 days.
     */
    static Map<String, Object> summary(State state, String childId) {
        Map<String, Object> child = state.children.get(childId);
        String[] names = {null, "height", "weight", "head_circumference"};
        Map<String, Object> health = new LinkedHashMap<>();
        int missing = 0;
        for (int type = 1; type < names.length; type++) {
            List<Map<String, Object>> list = child == null ? new ArrayList<>() : measurements(state, child, type);
            Map<String, Object> last = list.isEmpty() ? null : list.get(list.size() - 1);
            boolean old = last == null || System.currentTimeMillis() / 1000 - seconds(last) > 30 * 86400L;
            missing += old ? 1 : 0;
            health.put(names[type], last == null ? 0 : last.get("health_value"));
            health.put(names[type] + "_need_update", old);
        }
        health.put("health_description", missing == 0 ? "Measurements are up to date" : "Record your baby's height, weight and head circumference");
        return health;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(key, value);
        return result;
    }

    /** The kind of measurement named by the app's health type (1 height, 2 weight, 3 head). */
    private static JsonObject kind(StubServer server, String type) throws ApiError {
        for (JsonElement kind : server.data.getAsJsonArray("health_types")) {
            if (kind.getAsJsonObject().get("type").getAsString().equals(type.trim())) {
                return kind.getAsJsonObject();
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "Unknown health type");
    }

    private static JsonArray norms(StubServer server, int type, int gender) {
        for (JsonElement norm : server.data.getAsJsonArray("health_norms")) {
            JsonObject o = norm.getAsJsonObject();
            if (o.get("type").getAsInt() == type && o.get("gender").getAsInt() == gender) {
                return o.getAsJsonArray("rows");
            }
        }
        return new JsonArray();
    }

    /** {min, max} for the child's age at the time, between the table's months; null outside it. */
    private static Map<String, Object> normAt(StubServer server, Map<String, Object> child, int type, long time) {
        double month = (time - ((Number) child.get("birthday")).longValue()) / SECONDS_PER_MONTH;
        int gender = ((Number) child.get("gender")).intValue() == 1 ? 1 : 2;
        JsonArray rows = norms(server, type, gender);
        for (int i = 0; i + 1 < rows.size(); i++) {
            JsonArray a = rows.get(i).getAsJsonArray();
            JsonArray b = rows.get(i + 1).getAsJsonArray();
            if (month >= a.get(0).getAsDouble() && month <= b.get(0).getAsDouble()) {
                double f = (month - a.get(0).getAsDouble()) / (b.get(0).getAsDouble() - a.get(0).getAsDouble());
                Map<String, Object> norm = new LinkedHashMap<>();
                norm.put("min", round(a.get(1).getAsDouble() + f * (b.get(1).getAsDouble() - a.get(1).getAsDouble())));
                norm.put("max", round(a.get(2).getAsDouble() + f * (b.get(2).getAsDouble() - a.get(2).getAsDouble())));
                return norm;
            }
        }
        return null;
    }

    private static int status(Map<String, Object> norm, double value) {
        if (norm == null) {
            return NO_NORM;
        }
        return value < (Double) norm.get("min") ? LOW : value > (Double) norm.get("max") ? HIGH : NORMAL;
    }

    /** getRecord's record: the latest measurement (or none) against today's or its day's norm. */
    private static Map<String, Object> record(StubServer server, Map<String, Object> child, JsonObject kind, Map<String, Object> m) {
        long time = m == null ? System.currentTimeMillis() / 1000 : seconds(m);
        String unit = kind.get("unit").getAsString();
        String name = kind.get("name").getAsString();
        Map<String, Object> norm = normAt(server, child, kind.get("type").getAsInt(), time);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("age_description", age(ageAt(child, time)));
        record.put("range", norm == null ? "" : "Normal range " + format((Double) norm.get("min")) + "-" + format((Double) norm.get("max")) + unit);
        if (m == null) {
            record.put("health_value", NOTHING_RECORDED);
            record.put("health_description", "No " + name + " recorded yet");
            return record;
        }
        double value = (Double) m.get("health_value");
        record.put("health_value", format(value) + unit);
        int status = status(norm, value);
        String[] says = {"There is no norm for this age", "Below the normal range for this age",
                "Within the normal range for this age", "Above the normal range for this age"};
        record.put("health_description", says[status]);
        return record;
    }

    /** What the trend and the history share about one measurement. */
    private static Map<String, Object> point(Map<String, Object> child, JsonObject kind, Map<String, Object> m) {
        Map<String, Object> point = new LinkedHashMap<>();
        long time = seconds(m);
        point.put("health_id", m.get("health_id"));
        point.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(time * 1000)));
        point.put("health_value", m.get("health_value"));
        point.put("health_vwu", format((Double) m.get("health_value")) + kind.get("unit").getAsString());
        point.put("age_description", age(ageAt(child, time)));
        point.put("record_date", time);
        return point;
    }

    /** The recorder's family role for the child (Dad, Mom...), else their nickname. */
    private static String relation(StubServer server, String childId, String userId) {
        String name = Accounts.roleName(server, childId, userId);
        if (name != null) {
            return name;
        }
        Map<String, Object> user = server.state.users.get(userId);
        String nickname = user == null ? "" : String.valueOf(user.get("nickname"));
        return nickname.isEmpty() ? "Parent" : nickname;
    }

    private static List<Map<String, Object>> records(State state, Map<String, Object> child) {
        return state.healthRecords.computeIfAbsent((String) child.get("client_child_id"), k -> new ArrayList<>());
    }

    /** The child's measurements of one kind, oldest first. */
    private static List<Map<String, Object>> measurements(State state, Map<String, Object> child, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : records(state, child)) {
            if ((Integer) m.get("health_type") == type) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(seconds(a), seconds(b)));
        return list;
    }

    private static String add(State state, Map<String, Object> child, String userId, int type, double value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("health_id", state.newId());
        m.put("health_type", type);
        m.put("health_value", value);
        m.put("record_date", System.currentTimeMillis() / 1000);
        m.put("client_user_id", userId);
        records(state, child).add(m);
        return (String) m.get("health_id");
    }

    /** The latest measurement of the kind taken today, or null. */
    private static Map<String, Object> today(State state, Map<String, Object> child, int type) {
        Map<String, Object> found = null;
        for (Map<String, Object> m : measurements(state, child, type)) {
            if (day(seconds(m)).equals(LocalDate.now())) {
                found = m;
            }
        }
        return found;
    }

    /** Today's record (AddRecordRespBean): each kind's value measured today, "" when none. */
    private static Map<String, Object> current(State state, Map<String, Object> child, String id) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("health_id", id);
        for (int type = 1; type < FIELDS.length; type++) {
            Map<String, Object> m = today(state, child, type);
            result.put(FIELDS[type], m == null ? "" : format((Double) m.get("health_value")));
        }
        return result;
    }

    /** The value sent for a kind, within the kind's bounds. */
    private static double value(JsonObject kind, String text) throws ApiError {
        double min = kind.get("min").getAsDouble();
        double max = kind.get("max").getAsDouble();
        double value;
        try {
            value = Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            value = Double.NaN;
        }
        if (!(value >= min && value <= max)) {
            throw new ApiError(StubServer.USER_ERROR, "Enter a " + kind.get("name").getAsString() + " between "
                    + format(min) + " and " + format(max) + " " + kind.get("unit").getAsString());
        }
        return round(value);
    }

    private static long seconds(Map<String, Object> m) {
        return ((Number) m.get("record_date")).longValue();
    }

    private static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static Period ageAt(Map<String, Object> child, long time) {
        LocalDate birthday = day(((Number) child.get("birthday")).longValue());
        LocalDate date = day(time);
        return date.isBefore(birthday) ? Period.ZERO : Period.between(birthday, date);
    }

    /** "1 year 2 months", "5 months", "12 days". */
    private static String age(Period age) {
        StringBuilder sb = new StringBuilder();
        if (age.getYears() > 0) {
            sb.append(age.getYears()).append(age.getYears() == 1 ? " year" : " years");
        }
        if (age.getMonths() > 0) {
            sb.append(sb.length() > 0 ? " " : "").append(age.getMonths()).append(age.getMonths() == 1 ? " month" : " months");
        }
        if (sb.length() == 0) {
            sb.append(age.getDays()).append(age.getDays() == 1 ? " day" : " days");
        }
        return sb.toString();
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String format(double value) {
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }
}
