// Part of the server stand-in (see StubServer): the grow-up tab, critical periods and their evaluations, tasks and web pages.
// Critical periods, their questions and the age brackets come from data.json (growup_*); the ability
// categories (areas, their abilities and questions) from ability_categories, special topics from
// evaluation_libraries, activities from home_curricula. What a family does (evaluations, tasks)
// is kept in State.evaluationRecords and State.tasks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class GrowUp {

    /** The web host the app's pages live on; the stand-in serves them under /web/. */
    static final String WEB = "http://web-view.example/orange/views/";
    private static final String[] STARS = {"Not tested", "Normal", "Well", "Excellent"};

    static void register(StubServer server) {
        State state = server.state;
        server.route("v1/config/age", r -> {
            Accounts.client(state, r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement b : server.data.getAsJsonArray("growup_age_brackets")) {
                list.add(bracketItem(b.getAsJsonObject()));
            }
            return list;
        });
        server.route("v1/growup/info", r -> info(server, r));
        server.route("v1/growup/index", r -> index(server, r));
        server.route("v1/curriculum/testreport", r -> periodInfo(server, r));
        server.route("v1/CriticalPeriodEvaluation/getEvaluationByCrPerId", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject period = period(server, r.required("critical_period_id"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("evaData", evaData(server, period.getAsJsonArray("questions")));
            Map<String, Object> task = openTask(state, id(child), "1", str(period, "critical_period_id"));
            Map<String, Object> taskData = null;
            if (task != null) {
                taskData = new LinkedHashMap<>();
                taskData.put("task_status", task.get("status"));
                taskData.put("user_task_id", task.get("user_task_id"));
            }
            result.put("taskData", taskData);
            return result;
        });
        server.route("v1/evaluation/getEvaluation", r -> {
            Map<String, Object> child = childOf(state, r);
            String categoryId = r.required("category_id");
            JsonObject area = area(server, categoryId);
            JsonObject category = area == null ? subCategory(server, categoryId) : null;
            int months = months(child, r);
            // An area (the one-key test) asks the questions of its abilities for the child's age.
            JsonArray questions = area != null ? areaQuestions(area, months)
                    : inAge(category, months) ? category.getAsJsonArray("questions") : null;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("evaData", evaData(server, questions));
            result.put("taskData", null);
            return result;
        });
        server.route("v1/evaluation/categoryDetail", r -> categoryDetail(server, r));
        server.route("v1/evaluationrecord/create", r -> submit(server, r));

        server.route("v1/usertask/create", r -> {
            String userId = Accounts.user(state, r);
            String childId = id(Accounts.child(state, r, userId));
            String type = r.required("type");
            String relation = r.required("relation_id");
            title(server, type, relation);
            String executor = r.param("executor_id").trim();
            if (!executor.isEmpty() && !inFamily(state, childId, executor)) {
                throw new ApiError(StubServer.USER_ERROR, "No such family member");
            }
            if (openTask(state, childId, type, relation) != null) {
                throw new ApiError(StubServer.USER_ERROR, "This task is already in your list");
            }
            Map<String, Object> task = new LinkedHashMap<>();
            String taskId = state.newId();
            task.put("user_task_id", taskId);
            task.put("type", type);
            task.put("relation_id", relation);
            task.put("client_child_id", childId);
            task.put("creator_id", userId);
            task.put("executor_id", executor);
            task.put("status", "1");
            task.put("add_time", now());
            task.put("finish_time", 0L);
            state.tasks.put(taskId, task);
            return Collections.singletonMap("user_task_id", Integer.parseInt(taskId));
        });
        server.route("v1/usertask/getList", r -> {
            String childId = r.param("client_child_id");
            List<Map<String, Object>> items = new ArrayList<>();
            if (childId.isEmpty() || childId.equals("0")) {
                Accounts.client(state, r);
                return Collections.singletonMap("data", items);
            }
            String userId = Accounts.user(state, r);
            Accounts.child(state, r, userId);
            String status = r.param("is_finish");
            for (Map<String, Object> task : state.tasks.values()) {
                if (task.get("client_child_id").equals(childId) && (status.isEmpty() || status.equals(task.get("status")))) {
                    items.add(taskItem(server, task));
                }
            }
            return Collections.singletonMap("data", page(items, r));
        });
        server.route("v1/usertask/list", r -> {
            String userId = Accounts.user(state, r);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> task : state.tasks.values()) {
                if (inFamily(state, (String) task.get("client_child_id"), userId)) {
                    items.add(taskItem(server, task));
                }
            }
            return Collections.singletonMap("data", page(items, r));
        });
        server.route("v1/usertask/delete", r -> {
            Map<String, Object> task = task(state, r, Accounts.user(state, r));
            state.tasks.remove(task.get("user_task_id"));
            return 1;
        });
        server.route("v1/usertask/updateFinish", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> task = task(state, r, userId);
            if (!"2".equals(task.get("status"))) {
                task.put("status", "2");
                task.put("finish_time", now());
                if ("".equals(task.get("executor_id"))) {
                    task.put("executor_id", userId);
                }
            }
            return 1;
        });
        server.route("v1/usertask/updateExecutor", r -> {
            Map<String, Object> task = task(state, r, Accounts.user(state, r));
            String executor = r.required("executor_id");
            boolean ok = inFamily(state, (String) task.get("client_child_id"), executor) && "1".equals(task.get("status"));
            if (ok) {
                task.put("executor_id", executor);
            }
            return Collections.singletonMap("op_result", ok ? 1 : 0);
        });
        server.route("v1/usertask/totalFinished", r -> {
            Map<String, Object> child = childOf(state, r);
            String executor = r.required("executor_id");
            if (child == null || !inFamily(state, id(child), executor)) {
                throw new ApiError(StubServer.USER_ERROR, "No such family member");
            }
            long weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int total = 0;
            int week = 0;
            for (Map<String, Object> task : state.tasks.values()) {
                if (task.get("client_child_id").equals(id(child)) && executor.equals(task.get("executor_id")) && "2".equals(task.get("status"))) {
                    total++;
                    week += (Long) task.get("finish_time") >= weekStart ? 1 : 0;
                }
            }
            Map<String, Object> user = state.users.get(executor);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("client_user_id", executor);
            info.put("account_id", user.get("account_id"));
            info.put("gender", String.valueOf(user.get("gender")));
            info.put("nickname", user.get("nickname"));
            info.put("head", user.get("head"));
            info.put("birthday", String.valueOf(user.get("birthday")));
            info.put("status", "1");
            info.put("client_child_id", id(child));
            info.put("identity", state.families.get(id(child)).get(executor));
            info.put("role", state.roles.getOrDefault(id(child), new LinkedHashMap<>()).get(executor));
            info.put("source", "");
            info.put("role_name", roleName(server, id(child), executor));
            info.put("child_nickname", child.get("nickname"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(total));
            data.put("total_week", String.valueOf(week));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("user_info", info);
            result.put("data", data);
            return result;
        });
    }

    /** The grow-up tab (GrowUpBean2): health header, ability model by age bracket, category reports. */
    private static Object info(StubServer server, Request r) throws ApiError {
        State state = server.state;
        Map<String, Object> child = childOf(state, r);
        int months = months(child, r);
        JsonObject current = bracket(server, months);
        int currentId = current.get("age_bracket_id").getAsInt();
        List<Map<String, Object>> brackets = new ArrayList<>();
        List<Map<String, Object>> model = new ArrayList<>();
        int evaluated = 0;
        int passed = 0;
        for (JsonElement e : server.data.getAsJsonArray("growup_age_brackets")) {
            JsonObject bracket = e.getAsJsonObject();
            List<Map<String, Object>> standards = new ArrayList<>();
            for (JsonObject period : periods(server)) {
                if (period.get("age_bracket_id").getAsInt() != bracket.get("age_bracket_id").getAsInt()) {
                    continue;
                }
                Map<String, Object> record = latest(state, child, str(period, "critical_period_id"), "");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("category_id", period.get("category_id").getAsInt());
                item.put("state", stateOf(period, currentId));
                item.put("critical_period_id", str(period, "critical_period_id"));
                item.put("title", str(period, "title"));
                item.put("score", record == null ? 0 : record.get("score"));
                item.put("average", period.get("average").getAsInt());
                item.put("total", record == null ? total(period.getAsJsonArray("questions")) : record.get("total"));
                // AbilityStandardView's codes: 1 excellent, 2 good, 3 normal, 0 none.
                item.put("description", record == null ? 0 : 4 - (Integer) record.get("star"));
                standards.add(item);
                if (bracket.equals(current)) {
                    evaluated++;
                    passed += record != null && (Integer) record.get("score") >= period.get("average").getAsInt() ? 1 : 0;
                }
            }
            // A bracket without critical periods has nothing to page through: it is left out.
            if (!standards.isEmpty()) {
                brackets.add(bracketItem(bracket));
                Map<String, Object> ages = new LinkedHashMap<>();
                ages.put("age_bracket_id", bracket.get("age_bracket_id").getAsInt());
                ages.put("data", standards);
                model.add(ages);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("age_bracket_id", currentId);
        result.put("health", Health.summary(state, child == null ? "" : id(child)));
        result.put("sort", evaluated == 0 ? 0 : passed * 100 / evaluated);
        result.put("ability_model", model);
        result.put("age_bracket_id_list", brackets);
        result.put("category_schedule", schedule(server, child, months, false));
        return result;
    }

    /** The old grow-up page (GrowUpBean): critical periods of each category by age, this age's abilities, reports. */
    private static Object index(StubServer server, Request r) throws ApiError {
        State state = server.state;
        Map<String, Object> child = childOf(state, r);
        int months = months(child, r);
        JsonObject current = bracket(server, months);
        int currentId = current.get("age_bracket_id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("growup_age_brackets")) {
            for (JsonObject period : periods(server)) {
                if (period.get("age_bracket_id").equals(e.getAsJsonObject().get("age_bracket_id"))) {
                    rows.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        // One column per ability category that has a critical period at every age shown.
        List<Map<String, Object>> columns = new ArrayList<>();
        for (JsonElement c : server.data.getAsJsonArray("ability_categories")) {
            JsonObject category = c.getAsJsonObject();
            List<Map<String, Object>> cells = new ArrayList<>();
            for (JsonObject bracket : rows) {
                for (JsonObject period : periods(server)) {
                    if (period.get("age_bracket_id").equals(bracket.get("age_bracket_id")) && inCategory(category, period)) {
                        Map<String, Object> cell = bracketItem(bracket);
                        cell.put("data", Collections.singletonList(periodCell(server, child, period, category, bracket, currentId)));
                        cells.add(cell);
                        break;
                    }
                }
            }
            if (cells.size() == rows.size()) {
                Map<String, Object> column = new LinkedHashMap<>();
                column.put("category_id", category.get("ability_category_id").getAsInt());
                column.put("category_name", str(category, "name"));
                column.put("data", cells);
                columns.add(column);
            }
        }
        List<Map<String, Object>> abilities = new ArrayList<>();
        for (JsonObject period : periods(server)) {
            if (period.get("age_bracket_id").getAsInt() == currentId) {
                abilities.add(abilityItem(state, child, period));
            }
        }
        Map<String, Object> model = bracketItem(current);
        model.put("age_bracket_id", String.valueOf(currentId));
        model.put("data", abilities);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("age_bracket_id", currentId);
        result.put("category_schedule", schedule(server, child, months, true));
        result.put("ability_model", model);
        result.put("critical_period", columns);
        return result;
    }

    private static Map<String, Object> periodCell(StubServer server, Map<String, Object> child, JsonObject period,
                                                  JsonObject category, JsonObject bracket, int currentId) {
        Map<String, Object> record = latest(server.state, child, str(period, "critical_period_id"), "");
        Map<String, Object> cell = new LinkedHashMap<>();
        cell.put("age_bracket_id", String.valueOf(bracket.get("age_bracket_id").getAsInt()));
        cell.put("age_bracket_name", str(bracket, "age_bracket_name"));
        cell.put("category_id", String.valueOf(category.get("ability_category_id").getAsInt()));
        cell.put("category_name", str(category, "name"));
        cell.put("title", str(period, "title"));
        cell.put("critical_period_id", str(period, "critical_period_id"));
        cell.put("evaluation_association", period.getAsJsonArray("questions").size() == 0 ? "-1" : str(period, "critical_period_id"));
        cell.put("curriculum_association", period.getAsJsonArray("curriculum_ids").size() == 0 ? "-1" : str(period, "critical_period_id"));
        cell.put("evaluation_star", record == null ? 0 : record.get("star"));
        // 20 evaluated, 10 the child's age now, 30 still to come, 50 past.
        int state = record != null ? 20 : stateOf(period, currentId) == 40 ? 10 : stateOf(period, currentId);
        cell.put("state", state);
        cell.put("state_name", record != null ? STARS[(Integer) record.get("star")] : state == 10 ? "Now" : state == 30 ? "Later" : "Earlier");
        cell.put("percent", record == null ? -1 : percent(record));
        return cell;
    }

    /** GrowUpBean.AbilityModelItemBean of a critical period: percent -1 until it is evaluated. */
    private static Map<String, Object> abilityItem(State state, Map<String, Object> child, JsonObject period) {
        Map<String, Object> record = latest(state, child, str(period, "critical_period_id"), "");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", str(period, "title"));
        item.put("description", str(period, "description"));
        item.put("age_bracket_id", String.valueOf(period.get("age_bracket_id").getAsInt()));
        item.put("critical_period_id", str(period, "critical_period_id"));
        item.put("evaluation_association", period.getAsJsonArray("questions").size() == 0 ? "-1" : str(period, "critical_period_id"));
        item.put("percent", record == null ? -1 : percent(record));
        return item;
    }

    /** Category reports: each ability category with its sub-categories for the child's age. */
    private static List<Map<String, Object>> schedule(StubServer server, Map<String, Object> child, int months, boolean textIds) {
        List<Map<String, Object>> schedule = new ArrayList<>();
        for (JsonElement c : server.data.getAsJsonArray("ability_categories")) {
            JsonObject category = c.getAsJsonObject();
            List<Map<String, Object>> reports = new ArrayList<>();
            for (JsonElement s : category.getAsJsonArray("children")) {
                JsonObject sub = s.getAsJsonObject();
                if (!inAge(sub, months)) {
                    continue;
                }
                String subId = String.valueOf(sub.get("ability_category_id").getAsInt());
                Map<String, Object> record = latest(server.state, child, "0", subId);
                Map<String, Object> report = new LinkedHashMap<>();
                report.put("description", str(sub, "description"));
                report.put("category_id", textIds ? subId : (Object) Integer.parseInt(subId));
                report.put("category_name", str(sub, "name"));
                report.put("scale", record == null ? 0f : percent(record));
                report.put("icon", url(server, str(sub, "icon")));
                report.put("inactive_icon", url(server, str(sub, "icon")));
                report.put("h5_link", WEB + "evaluatReport/report.html?client_child_id=" + (child == null ? "0" : id(child))
                        + "&category_id=" + subId + "&critical_period_id=0");
                reports.add(report);
            }
            if (!reports.isEmpty()) {
                Map<String, Object> item = new LinkedHashMap<>();
                int categoryId = category.get("ability_category_id").getAsInt();
                item.put("category_id", textIds ? String.valueOf(categoryId) : (Object) categoryId);
                item.put("category_name", str(category, "name"));
                item.put("data", reports);
                schedule.add(item);
            }
        }
        return schedule;
    }

    /** A critical period for a child (CriticalPeriodInfoBean). The app sends no token here, only the ids. */
    private static Object periodInfo(StubServer server, Request r) throws ApiError {
        State state = server.state;
        JsonObject period = period(server, r.required("critical_period_id"));
        String userId = r.param("client_user_id").trim();
        Map<String, Object> child = null;
        String childId = r.param("client_child_id");
        if (!childId.isEmpty() && !childId.equals("0")) {
            child = state.children.get(childId);
            if (child == null || !(userId.isEmpty() || userId.equals("0") || inFamily(state, childId, userId))) {
                throw new ApiError(StubServer.USER_ERROR, "No such child");
            }
        }
        Map<String, Object> record = latest(state, child, str(period, "critical_period_id"), "");
        int childBracket = bracket(server, months(child, r)).get("age_bracket_id").getAsInt();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("critical_period_id", str(period, "critical_period_id"));
        info.put("title", str(period, "title"));
        info.put("description", str(period, "description"));
        info.put("evaluation_star", record == null ? 0 : record.get("star"));
        info.put("task_status", taskStatus(state, child, "1", str(period, "critical_period_id")));
        info.put("percent", record == null ? 0 : percent(record));
        info.put("curriculums", courses(server, child, period.getAsJsonArray("curriculum_ids")));
        List<String> tags = new ArrayList<>();
        for (JsonElement tag : period.getAsJsonArray("tags")) {
            tags.add(tag.getAsString());
        }
        info.put("tags", tags);
        info.put("comment", record == null ? "" : starComment(server, record));
        info.put("proposal", str(period, "proposal"));
        info.put("report_photo", url(server, str(period, "report_photo")));
        // 20 evaluated, 10 open for a test, 0 locked (no questions, or the child is too young).
        boolean open = period.getAsJsonArray("questions").size() > 0 && period.get("age_bracket_id").getAsInt() <= childBracket;
        info.put("has_record", record != null ? 20 : open ? 10 : 0);
        info.put("is_admin", isAdmin(state, child, userId));
        info.put("data", record == null ? new ArrayList<>() : results(period.getAsJsonArray("questions"), record, period));
        return info;
    }

    /** An ability sub-category for a child (CategoryDetailBean). */
    private static Object categoryDetail(StubServer server, Request r) throws ApiError {
        State state = server.state;
        Map<String, Object> child = childOf(state, r);
        String categoryId = r.required("category_id");
        JsonObject category = subCategory(server, categoryId);
        Map<String, Object> record = latest(state, child, "0", categoryId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("category_id", categoryId);
        info.put("name", str(category, "name"));
        info.put("description", str(category, "description"));
        info.put("icon", url(server, str(category, "icon")));
        info.put("tags", str(category, "tags"));
        JsonArray courseIds = new JsonArray();
        for (JsonObject period : periods(server)) {
            if (String.valueOf(period.get("category_id").getAsInt()).equals(categoryId)) {
                for (JsonElement course : period.getAsJsonArray("curriculum_ids")) {
                    if (!courseIds.contains(course)) {
                        courseIds.add(course);
                    }
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("category_info", info);
        result.put("is_admin", isAdmin(state, child, r.param("client_user_id").trim()));
        result.put("comment", record == null ? "" : starComment(server, record));
        result.put("curriculums", courses(server, child, courseIds));
        result.put("data", record == null ? new ArrayList<>() : results(category.getAsJsonArray("questions"), record, null));
        result.put("evaluation_status", record == null ? 0 : 1);
        result.put("evaluation_star", record == null ? 0 : record.get("star"));
        return result;
    }

    /** Scores an evaluation from the chosen answers against the questions of the period or category. */
    private static Object submit(StubServer server, Request r) throws ApiError {
        State state = server.state;
        String userId = Accounts.user(state, r);
        Map<String, Object> child = Accounts.child(state, r, userId);
        String categoryId = r.param("category_id").trim();
        String periodId = r.param("critical_period_id").trim();
        JsonArray questions;
        if (!categoryId.isEmpty() && (periodId.isEmpty() || periodId.equals("0"))) {
            JsonObject area = area(server, categoryId);
            questions = area != null ? areaQuestions(area, months(child, r)) : subCategory(server, categoryId).getAsJsonArray("questions");
            periodId = "0";
        } else {
            questions = period(server, r.required("critical_period_id")).getAsJsonArray("questions");
            categoryId = "";
        }
        if (questions == null || questions.size() == 0) {
            throw new ApiError(StubServer.USER_ERROR, "This evaluation has no questions");
        }
        Set<String> chosen = new HashSet<>();
        JsonArray answers;
        try {
            answers = StubServer.GSON.fromJson(r.required("answer"), JsonArray.class);
        } catch (RuntimeException e) {
            throw new ApiError(StubServer.USER_ERROR, "Unreadable answer");
        }
        for (JsonElement a : answers) {
            JsonObject answer = a.getAsJsonObject();
            if (answer.has("selected") && answer.get("selected").getAsInt() == 1) {
                chosen.add(str(answer, "evaluation_item_id"));
            }
        }
        int score = 0;
        int total = 0;
        Map<String, int[]> results = new LinkedHashMap<>();
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            int picked = 0;
            int got = 0;
            for (JsonElement o : question.getAsJsonArray("option")) {
                if (chosen.remove(str(o.getAsJsonObject(), "evaluation_item_id"))) {
                    picked++;
                    got += o.getAsJsonObject().get("score").getAsInt();
                }
            }
            if (picked == 0) {
                throw new ApiError(StubServer.USER_ERROR, "Please answer: " + str(question, "name"));
            }
            if (picked > 1 && "1".equals(str(question, "type"))) {
                throw new ApiError(StubServer.USER_ERROR, "Choose one answer for: " + str(question, "name"));
            }
            int most = total(questionArray(question));
            results.put(str(question, "evaluation_id"), new int[]{got, most});
            score += got;
            total += most;
        }
        if (!chosen.isEmpty()) {
            throw new ApiError(StubServer.USER_ERROR, "Unknown answer " + chosen.iterator().next());
        }
        Map<String, Object> record = new LinkedHashMap<>();
        String recordId = state.newId();
        record.put("evaluation_record_id", recordId);
        record.put("client_child_id", id(child));
        record.put("client_user_id", userId);
        record.put("critical_period_id", periodId);
        record.put("category_id", categoryId);
        record.put("score", score);
        record.put("total", total);
        record.put("star", star(score, total));
        record.put("results", results);
        record.put("add_time", now());
        state.evaluationRecords.put(recordId, record);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("evaluation_record_id", recordId);
        result.put("critical_period_id", periodId);
        return result;
    }

    // ---- web pages -----------------------------------------------------------------------------

    /**
     * Serves the pages of the app's web host (agreement, privacy, feedback, evaluation reports),
     * which the app loads from the stand-in's /web/ when its server setting points here.
     */
    static void page(StubServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(form(new String(readAll(exchange), StandardCharsets.UTF_8)));
        }
        int status = 200;
        String html;
        synchronized (server.state) {
            try {
                if (name.equals("report.html") || name.equals("superBaby.html")) {
                    html = report(server, query, name.equals("superBaby.html"));
                } else if (name.equals("feedback.html") && query.containsKey("content")) {
                    if (query.get("content").trim().isEmpty()) {
                        throw new ApiError(StubServer.USER_ERROR, "Please write something first.");
                    }
                    Map<String, Object> note = new LinkedHashMap<>();
                    note.put("content", query.get("content").trim());
                    note.put("add_time", now());
                    server.state.feedback.add(note);
                    html = html("Feedback", "<p>Thank you, we read every message.</p>");
                } else {
                    JsonObject page = server.data.getAsJsonObject("growup_pages").getAsJsonObject(name.replace(".html", ""));
                    if (page == null || !name.endsWith(".html")) {
                        throw new ApiError(StubServer.NOT_FOUND, "No such page.");
                    }
                    StringBuilder body = new StringBuilder();
                    for (JsonElement p : page.getAsJsonArray("body")) {
                        body.append("<p>").append(esc(p.getAsString())).append("</p>");
                    }
                    if (name.equals("feedback.html")) {
                        body.append("<form method=\"post\"><textarea name=\"content\"></textarea><button type=\"submit\">Send</button></form>");
                    }
                    html = html(str(page, "title"), body.toString());
                }
            } catch (ApiError e) {
                status = e.code == StubServer.NOT_FOUND || e.code == StubServer.TOKEN_INVALID ? e.code : 400;
                html = html("Sorry", "<p>" + esc(e.getMessage()) + "</p>");
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                html = html("Sorry", "<p>Server error</p>");
            }
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The evaluation report of a critical period, an ability category or area, a special topic
     * (evaluation_library_id: its abilities) or, shared, all of the child's results, with the page's buttons for the app's bridge: curriculumsInfo opens an
     * activity, addtask adds it as a task.
     */
    private static String report(StubServer server, Map<String, String> q, boolean all) throws ApiError {
        State state = server.state;
        String userId = state.accessTokens.get(q.getOrDefault("access_token", ""));
        if (userId == null || userId.isEmpty()) {
            throw new ApiError(StubServer.TOKEN_INVALID, "Please log in again.");
        }
        String childId = q.getOrDefault("client_child_id", "");
        Map<String, Object> child = state.children.get(childId);
        if (child == null || !inFamily(state, childId, userId)) {
            throw new ApiError(StubServer.NOT_FOUND, "No such child.");
        }
        String periodId = q.getOrDefault("critical_period_id", "0");
        String categoryId = q.getOrDefault("category_id", "");
        String libraryId = q.getOrDefault("evaluation_library_id", "");
        List<JsonObject> periods = new ArrayList<>();
        JsonArray courseIds = new JsonArray();
        StringBuilder body = new StringBuilder();
        String title;
        JsonObject area = area(server, categoryId);
        if (all) {
            title = child.get("nickname") + "'s growth";
            for (JsonObject period : periods(server)) {
                if (latest(state, child, str(period, "critical_period_id"), "") != null) {
                    periods.add(period);
                }
            }
        } else if (!libraryId.isEmpty()) {
            // A special topic: each of its abilities from the latest answers to its questions.
            JsonObject library = library(server, libraryId);
            title = str(library, "title");
            for (JsonElement id : library.getAsJsonArray("category_ids")) {
                JsonObject ability = subCategory(server, id.getAsString());
                body.append(result(server, str(ability, "name"), answered(state, child, ability.getAsJsonArray("questions"))));
                for (JsonObject period : periods(server)) {
                    if (period.get("category_id").equals(id)) {
                        addAll(courseIds, period.getAsJsonArray("curriculum_ids"));
                    }
                }
            }
        } else if (area != null && periodId.equals("0")) {
            // An area's one-key test, then each of its abilities for the child's age.
            title = str(area, "name");
            body.append(result(server, title, latest(state, child, "0", categoryId)));
            for (JsonObject ability : areaAbilities(area, months(child, null))) {
                body.append(result(server, str(ability, "name"), answered(state, child, ability.getAsJsonArray("questions"))));
                for (JsonObject period : periods(server)) {
                    if (period.get("category_id").equals(ability.get("ability_category_id"))) {
                        addAll(courseIds, period.getAsJsonArray("curriculum_ids"));
                    }
                }
            }
        } else if (!categoryId.isEmpty() && periodId.equals("0")) {
            JsonObject category = subCategory(server, categoryId);
            title = str(category, "name");
            body.append(result(server, str(category, "name"), latest(state, child, "0", categoryId)));
            for (JsonObject period : periods(server)) {
                if (String.valueOf(period.get("category_id").getAsInt()).equals(categoryId)) {
                    periods.add(period);
                }
            }
        } else {
            JsonObject period = period(server, periodId);
            title = str(period, "title");
            periods.add(period);
        }
        for (JsonObject period : periods) {
            body.append(result(server, str(period, "title"), latest(state, child, str(period, "critical_period_id"), "")));
            addAll(courseIds, period.getAsJsonArray("curriculum_ids"));
        }
        if (!all && courseIds.size() > 0) {
            body.append("<h2>Activities for you</h2><ul>");
            for (Map<String, Object> course : courses(server, child, courseIds)) {
                String open = StubServer.GSON.toJson(Collections.singletonMap("curriculum_id", course.get("curriculum_id")));
                Map<String, Object> add = new LinkedHashMap<>();
                add.put("curriculum_id", course.get("curriculum_id"));
                add.put("title", course.get("title"));
                body.append("<li>").append(esc((String) course.get("title")))
                        .append(" <button data-handler=\"curriculumsInfo\" data-json=\"").append(esc(open)).append("\" onclick=\"bridge(this)\">Open</button>");
                if ((Integer) course.get("task_status") == 0) {
                    body.append(" <button data-handler=\"addtask\" data-json=\"").append(esc(StubServer.GSON.toJson(add)))
                            .append("\" onclick=\"bridge(this)\">Add to my tasks</button>");
                } else {
                    body.append(" <span>In your tasks</span>");
                }
                body.append("</li>");
            }
            body.append("</ul>");
        }
        return html(title, body.toString());
    }

    private static void addAll(JsonArray ids, JsonArray more) {
        for (JsonElement id : more) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
    }

    /** 3 for 80% of the points or more, 2 for half, else 1. */
    private static int star(int score, int total) {
        int percent = total == 0 ? 0 : score * 100 / total;
        return percent >= 80 ? 3 : percent >= 50 ? 2 : 1;
    }

    /** The child's latest result of each of the questions, over all evaluations, summed as a record; null if none is answered. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> answered(State state, Map<String, Object> child, JsonArray questions) {
        Map<String, int[]> latest = new LinkedHashMap<>();
        for (Map<String, Object> record : state.evaluationRecords.values()) {
            if (record.get("client_child_id").equals(id(child))) {
                latest.putAll((Map<String, int[]>) record.get("results"));
            }
        }
        int score = 0;
        int total = 0;
        boolean any = false;
        for (JsonElement q : questions) {
            int[] points = latest.get(str(q.getAsJsonObject(), "evaluation_id"));
            if (points != null) {
                any = true;
                score += points[0];
                total += points[1];
            }
        }
        if (!any) {
            return null;
        }
        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("score", score);
        sum.put("total", total);
        sum.put("star", star(score, total));
        return sum;
    }

    private static String result(StubServer server, String name, Map<String, Object> record) {
        if (record == null) {
            return "<section><h3>" + esc(name) + "</h3><p class=\"result\">Not tested yet.</p></section>";
        }
        return "<section><h3>" + esc(name) + "</h3><p class=\"result\">" + STARS[(Integer) record.get("star")] + ": "
                + record.get("score") + " of " + record.get("total") + " points</p><p>" + esc(starComment(server, record)) + "</p></section>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body
                + "<script>function bridge(b){var send=function(){window.WebViewJavascriptBridge.callHandler("
                + "b.getAttribute('data-handler'),b.getAttribute('data-json'));};"
                + "if(window.WebViewJavascriptBridge){send();}else{document.addEventListener('WebViewJavascriptBridgeReady',send,false);}}"
                + "</script></body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * The child named by client_child_id: for a user one of the family; for the app's client
     * token (which some screens send) any child the server has; null for a guest's child ("0").
     */
    private static Map<String, Object> childOf(State state, Request r) throws ApiError {
        String userId = Accounts.client(state, r);
        String childId = r.param("client_child_id");
        if (childId.isEmpty() || childId.equals("0")) {
            return null;
        }
        if (!userId.isEmpty()) {
            return Accounts.child(state, r, userId);
        }
        Map<String, Object> child = state.children.get(childId);
        if (child == null) {
            throw new ApiError(StubServer.USER_ERROR, "No such child");
        }
        return child;
    }

    private static String id(Map<String, Object> child) {
        return (String) child.get("client_child_id");
    }

    /** Age in whole months, from the child's birthday or, for a guest, the request's (seconds). */
    private static int months(Map<String, Object> child, Request r) throws ApiError {
        long birthday;
        if (child != null) {
            birthday = ((Number) child.get("birthday")).longValue();
        } else {
            try {
                birthday = Long.parseLong(r.required("birthday"));
            } catch (NumberFormatException e) {
                throw new ApiError(StubServer.USER_ERROR, "Bad birthday");
            }
        }
        LocalDate born = Instant.ofEpochSecond(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) Math.max(0, Period.between(born, LocalDate.now()).toTotalMonths());
    }

    /** The age bracket of an age: the last whose min_month it has reached (the first for the youngest). */
    private static JsonObject bracket(StubServer server, int months) {
        JsonObject found = null;
        for (JsonElement e : server.data.getAsJsonArray("growup_age_brackets")) {
            if (found == null || months >= e.getAsJsonObject().get("min_month").getAsInt()) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static Map<String, Object> bracketItem(JsonObject bracket) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("age_bracket_id", bracket.get("age_bracket_id").getAsInt());
        item.put("age_bracket_name", str(bracket, "age_bracket_name"));
        return item;
    }

    /** 30: for older children than the child now, 50: for younger ones, 40: for the child's age. */
    private static int stateOf(JsonObject period, int currentBracket) {
        int bracket = period.get("age_bracket_id").getAsInt();
        return bracket > currentBracket ? 30 : bracket < currentBracket ? 50 : 40;
    }

    private static boolean inCategory(JsonObject category, JsonObject period) {
        for (JsonElement sub : category.getAsJsonArray("children")) {
            if (sub.getAsJsonObject().get("ability_category_id").equals(period.get("category_id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inAge(JsonObject category, int months) {
        return months >= category.get("min_month").getAsInt() && months < category.get("max_month").getAsInt();
    }

    private static List<JsonObject> periods(StubServer server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("growup_critical_periods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject period(StubServer server, String id) throws ApiError {
        for (JsonObject period : periods(server)) {
            if (str(period, "critical_period_id").equals(id.trim())) {
                return period;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such critical period");
    }

    /** An ability area (first level of ability_categories), or null for another id. */
    private static JsonObject area(StubServer server, String id) {
        for (JsonElement c : server.data.getAsJsonArray("ability_categories")) {
            if (String.valueOf(c.getAsJsonObject().get("ability_category_id").getAsInt()).equals(id.trim())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The abilities of an area that fit an age. */
    private static List<JsonObject> areaAbilities(JsonObject area, int months) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : area.getAsJsonArray("children")) {
            if (inAge(s.getAsJsonObject(), months)) {
                list.add(s.getAsJsonObject());
            }
        }
        return list;
    }

    /** The questions of an area's abilities that fit an age, in order. */
    private static JsonArray areaQuestions(JsonObject area, int months) {
        JsonArray questions = new JsonArray();
        for (JsonObject ability : areaAbilities(area, months)) {
            questions.addAll(ability.getAsJsonArray("questions"));
        }
        return questions;
    }

    /** A special topic (data evaluation_libraries): a set of abilities. */
    private static JsonObject library(StubServer server, String id) throws ApiError {
        for (JsonElement e : server.data.getAsJsonArray("evaluation_libraries")) {
            if (str(e.getAsJsonObject(), "evaluation_library_id").equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(StubServer.NOT_FOUND, "No such topic.");
    }

    private static JsonObject subCategory(StubServer server, String id) throws ApiError {
        for (JsonElement c : server.data.getAsJsonArray("ability_categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("children")) {
                if (String.valueOf(s.getAsJsonObject().get("ability_category_id").getAsInt()).equals(id.trim())) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such ability category");
    }

    private static JsonObject course(StubServer server, String id) {
        for (JsonElement c : server.data.getAsJsonArray("home_curricula")) {
            if (String.valueOf(c.getAsJsonObject().get("curriculum_id").getAsInt()).equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The child's activities of the given ids (CriticalPeriodInfoBean.CurriculumsBean). */
    private static List<Map<String, Object>> courses(StubServer server, Map<String, Object> child, JsonArray ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject course = course(server, id.getAsString());
            if (course != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("curriculum_id", id.getAsString());
                item.put("cover", url(server, str(course, "cover")));
                item.put("title", str(course, "title"));
                item.put("task_status", taskStatus(server.state, child, "2", id.getAsString()));
                list.add(item);
            }
        }
        return list;
    }

    /** Title of what a task is about; an unknown period or activity is refused. */
    private static String title(StubServer server, String type, String relation) throws ApiError {
        if (type.equals("1")) {
            return str(period(server, relation), "title");
        }
        JsonObject course = type.equals("2") ? course(server, relation) : null;
        if (course == null) {
            throw new ApiError(StubServer.USER_ERROR, "No such activity");
        }
        return str(course, "title");
    }

    private static List<Map<String, Object>> evaData(StubServer server, JsonArray questions) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement q : questions == null ? new JsonArray() : questions) {
            JsonObject question = q.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", str(question, "name"));
            item.put("type", str(question, "type"));
            item.put("check_method", str(question, "check_method"));
            item.put("plan_tool", str(question, "plan_tool"));
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : question.getAsJsonArray("option")) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("evaluation_id", str(question, "evaluation_id"));
                option.put("evaluation_item_id", str(o.getAsJsonObject(), "evaluation_item_id"));
                option.put("content", str(o.getAsJsonObject(), "content"));
                option.put("type", "1");
                option.put("resource", "");
                option.put("selected", 0);
                options.add(option);
            }
            item.put("option", options);
            List<Map<String, Object>> resources = new ArrayList<>();
            if (question.has("resources")) {
                for (JsonElement image : question.getAsJsonArray("resources")) {
                    Map<String, Object> resource = new LinkedHashMap<>();
                    resource.put("type", "2");
                    resource.put("resource", url(server, image.getAsString()));
                    resources.add(resource);
                }
            }
            item.put("resourceData", resources);
            list.add(item);
        }
        return list;
    }

    private static JsonArray questionArray(JsonObject question) {
        JsonArray one = new JsonArray();
        one.add(question);
        return one;
    }

    /** Most points the questions give: the best option of a single choice, every option of a multiple one. */
    private static int total(JsonArray questions) {
        int total = 0;
        for (JsonElement q : questions) {
            int best = 0;
            int all = 0;
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("option")) {
                int score = o.getAsJsonObject().get("score").getAsInt();
                best = Math.max(best, score);
                all += Math.max(0, score);
            }
            total += "1".equals(str(q.getAsJsonObject(), "type")) ? best : all;
        }
        return total;
    }

    /** Each question's share of points in a record (GrowUpBean.AbilityModelItemBean). */
    private static List<Map<String, Object>> results(JsonArray questions, Map<String, Object> record, JsonObject period) {
        @SuppressWarnings("unchecked")
        Map<String, int[]> results = (Map<String, int[]>) record.get("results");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            int[] points = results.get(str(question, "evaluation_id"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", str(question, "name"));
            item.put("description", str(question, "check_method"));
            item.put("age_bracket_id", period == null ? "" : String.valueOf(period.get("age_bracket_id").getAsInt()));
            item.put("critical_period_id", period == null ? "0" : str(period, "critical_period_id"));
            item.put("evaluation_association", str(question, "evaluation_id"));
            item.put("percent", points == null || points[1] == 0 ? 0 : points[0] * 100 / points[1]);
            list.add(item);
        }
        return list;
    }

    private static int percent(Map<String, Object> record) {
        int total = (Integer) record.get("total");
        return total == 0 ? 0 : (Integer) record.get("score") * 100 / total;
    }

    private static String starComment(StubServer server, Map<String, Object> record) {
        return str(server.data.getAsJsonObject("growup_star_comments"), String.valueOf(record.get("star")));
    }

    /** The child's latest evaluation of a critical period ("0" with a category id for a category). */
    private static Map<String, Object> latest(State state, Map<String, Object> child, String periodId, String categoryId) {
        Map<String, Object> found = null;
        if (child != null) {
            for (Map<String, Object> record : state.evaluationRecords.values()) {
                if (record.get("client_child_id").equals(id(child)) && record.get("critical_period_id").equals(periodId)
                        && record.get("category_id").equals(categoryId)) {
                    found = record;
                }
            }
        }
        return found;
    }

    private static Map<String, Object> openTask(State state, String childId, String type, String relation) {
        for (Map<String, Object> task : state.tasks.values()) {
            if (task.get("client_child_id").equals(childId) && task.get("type").equals(type)
                    && task.get("relation_id").equals(relation) && "1".equals(task.get("status"))) {
                return task;
            }
        }
        return null;
    }

    /** 0 no task, 1 a task in progress, 2 done. */
    private static int taskStatus(State state, Map<String, Object> child, String type, String relation) {
        if (child == null) {
            return 0;
        }
        if (openTask(state, id(child), type, relation) != null) {
            return 1;
        }
        for (Map<String, Object> task : state.tasks.values()) {
            if (task.get("client_child_id").equals(id(child)) && task.get("type").equals(type) && task.get("relation_id").equals(relation)) {
                return 2;
            }
        }
        return 0;
    }

    private static Map<String, Object> task(State state, Request r, String userId) throws ApiError {
        Map<String, Object> task = state.tasks.get(r.required("user_task_id"));
        if (task == null || !inFamily(state, (String) task.get("client_child_id"), userId)) {
            throw new ApiError(StubServer.USER_ERROR, "No such task");
        }
        return task;
    }

    /** A task as the task lists show it (TeachTaskItemBean). */
    private static Map<String, Object> taskItem(StubServer server, Map<String, Object> task) {
        String type = (String) task.get("type");
        String relation = (String) task.get("relation_id");
        String childId = (String) task.get("client_child_id");
        JsonObject subject = null;
        try {
            subject = type.equals("1") ? period(server, relation) : course(server, relation);
        } catch (ApiError e) {
            // An activity no longer served keeps its task, without title.
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_task_id", task.get("user_task_id"));
        item.put("relation_id", relation);
        item.put("type", type);
        item.put("title", subject == null ? "" : str(subject, "title"));
        item.put("cover", subject == null ? "" : url(server, str(subject, type.equals("1") ? "report_photo" : "cover")));
        List<String> tags = new ArrayList<>();
        if (subject != null && subject.has("tags")) {
            for (JsonElement tag : subject.getAsJsonArray("tags")) {
                tags.add(tag.getAsString());
            }
        }
        item.put("tags", tags);
        item.put("status", task.get("status"));
        String executor = (String) task.get("executor_id");
        // "Claim again" (FinishedAdapter) adds the row's relation as an activity task ("2"): offered
        // only for an activity still served that has no open task.
        item.put("can_task", type.equals("2") && subject != null && openTask(server.state, childId, "2", relation) == null ? 1 : 0);
        item.put("add_time", task.get("add_time"));
        item.put("finish_time", task.get("finish_time"));
        item.put("executor_id", executor);
        Map<String, Object> executorUser = null;
        if (!executor.isEmpty() && server.state.users.containsKey(executor)) {
            executorUser = new LinkedHashMap<>();
            executorUser.put("nickname", server.state.users.get(executor).get("nickname"));
            executorUser.put("identity", server.state.families.get(childId).get(executor));
            executorUser.put("role_name", roleName(server, childId, executor));
        }
        item.put("executor_user", executorUser);
        item.put("creator_user", Collections.singletonMap("role_name", roleName(server, childId, (String) task.get("creator_id"))));
        return item;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Request r) {
        Collections.reverse(items);
        int size = Math.max(1, r.intParam("page_size", 20));
        long from = (long) (Math.max(1, r.intParam("page", 1)) - 1) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + size)));
    }

    private static boolean inFamily(State state, String childId, String userId) {
        Map<String, String> family = state.families.get(childId);
        return family != null && family.containsKey(userId);
    }

    /** "1" the family's admin, "0" another member, "-1" nobody known. */
    private static String isAdmin(State state, Map<String, Object> child, String userId) {
        if (child == null || !inFamily(state, id(child), userId)) {
            return "-1";
        }
        return Accounts.ADMIN.equals(state.families.get(id(child)).get(userId)) ? "1" : "0";
    }

    private static String roleName(StubServer server, String childId, String userId) {
        String name = Accounts.roleName(server, childId, userId);
        if (name != null) {
            return name;
        }
        Map<String, Object> user = server.state.users.get(userId);
        String nickname = user == null ? "" : String.valueOf(user.get("nickname"));
        return nickname.isEmpty() ? "Family member" : nickname;
    }

    private static String url(StubServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
