// Part of the server stand-in (see StubServer): course packs, courses, standard tests and course tests.
// A course pack is a critical period (growup_critical_periods) with its pack text (course_packs) and
// its activities (home_curricula); courses of an ability category are the activities of its critical
// periods; standard tests are the evaluation libraries (library_types, evaluation_libraries) whose
// courses carry a test (course_tests). Everything is filtered by the child's age in months. Test
// results are kept in State.courseTests; tasks (State.tasks) are read for the packs' task status.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Courses {

    static void register(StubServer server) {
        State state = server.state;
        serveOwnFiles(server);
        // The packs for the age of the birthday sent (seconds), 20 a page.
        server.route("v1/curriculum/criticallist", r -> {
            Accounts.client(state, r);
            int months = months(birthday(r));
            List<Map<String, Object>> packs = new ArrayList<>();
            for (JsonObject pack : list(server, "course_packs")) {
                JsonObject period = period(server, text(pack, "critical_period_id"));
                if (fits(bracket(server, period), months)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("critical_period_id", text(period, "critical_period_id"));
                    item.put("title", text(period, "title"));
                    item.put("curriculum_description", text(pack, "curriculum_description"));
                    item.put("curriculum_cover", url(server, text(pack, "curriculum_cover")));
                    packs.add(item);
                }
            }
            return page(packs, r);
        });
        // One pack for a child (CoursePackSummaryBean); a guest sees it without tasks.
        server.route("v1/curriculum/criticaldetail", r -> {
            String userId = Accounts.client(state, r);
            Map<String, Object> child = userId.isEmpty() ? null : Accounts.child(state, r, userId);
            JsonObject pack = pack(server, r.required("critical_period_id"));
            JsonObject period = period(server, text(pack, "critical_period_id"));
            List<Map<String, Object>> courses = new ArrayList<>();
            for (JsonElement id : period.getAsJsonArray("curriculum_ids")) {
                JsonObject course = curriculum(server, id.getAsString());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("curriculum_id", id.getAsString());
                item.put("title", text(course, "title"));
                item.put("cover", url(server, text(course, "cover")));
                item.put("task_status", taskStatus(state, child, id.getAsString()));
                courses.add(item);
            }
            List<String> photos = new ArrayList<>();
            for (JsonElement photo : pack.getAsJsonArray("curriculum_photos")) {
                photos.add(url(server, photo.getAsString()));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("critical_period_id", text(period, "critical_period_id"));
            result.put("title", text(period, "title"));
            result.put("frequency_description", text(pack, "frequency_description"));
            result.put("curriculum_description", text(pack, "curriculum_description"));
            result.put("curriculum_cover", url(server, text(pack, "curriculum_cover")));
            result.put("curriculum_photos", photos);
            result.put("curriculums", courses);
            // "1" the family's admin, "0" another member, "-1" a guest.
            result.put("is_admin", child == null ? "-1"
                    : Accounts.ADMIN.equals(state.families.get(id(child)).get(userId)) ? "1" : "0");
            return result;
        });
        // The parent-child menu: the standard-test library type for the age, and the ability
        // categories with their sub-categories for the age.
        server.route("v1/abilitycategory/curmenu", r -> {
            String userId = Accounts.user(state, r);
            String childId = r.param("client_child_id");
            if (!childId.isEmpty() && !childId.equals("0")) {
                Accounts.child(state, r, userId);
            }
            int months = months(birthday(r));
            Map<String, Object> library = null;
            for (JsonObject type : list(server, "library_types")) {
                if (library == null && fits(type, months)) {
                    library = new LinkedHashMap<>();
                    library.put("library_type_id", text(type, "library_type_id"));
                    library.put("title", text(type, "title"));
                    library.put("description", text(type, "description"));
                    library.put("cover", url(server, text(type, "cover")));
                    library.put("share_poster", url(server, text(type, "share_poster")));
                }
            }
            List<Map<String, Object>> categories = new ArrayList<>();
            for (JsonObject category : list(server, "ability_categories")) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (JsonElement s : category.getAsJsonArray("children")) {
                    JsonObject sub = s.getAsJsonObject();
                    if (fits(sub, months)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("ability_category_id", text(sub, "ability_category_id"));
                        item.put("name", text(sub, "name"));
                        item.put("icon", url(server, text(sub, "icon")));
                        children.add(item);
                    }
                }
                if (!children.isEmpty()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", text(category, "name"));
                    item.put("explain", text(category, "explain"));
                    item.put("children", children);
                    categories.add(item);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("library", library);
            result.put("categories", categories);
            return result;
        });
        // The activities of an ability category (its critical periods' activities) for the age, 20 a page.
        server.route("v1/curriculum/getlistbycat", r -> {
            Accounts.user(state, r);
            int months = months(birthday(r));
            Set<String> categoryIds = categoryIds(server, r.required("ability_category_id"));
            List<String> ids = new ArrayList<>();
            for (JsonObject period : list(server, "growup_critical_periods")) {
                if (categoryIds.contains(text(period, "category_id"))) {
                    for (JsonElement id : period.getAsJsonArray("curriculum_ids")) {
                        if (!ids.contains(id.getAsString())) {
                            ids.add(id.getAsString());
                        }
                    }
                }
            }
            List<Map<String, Object>> courses = new ArrayList<>();
            for (String id : ids) {
                JsonObject course = curriculum(server, id);
                if (fits(course, months)) {
                    courses.add(courseItem(server, course, null));
                }
            }
            return page(courses, r);
        });
        // The standard tests (evaluation libraries) of a library type for the child's age.
        server.route("v1/curriculumlibrary/list", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            String typeId = r.required("library_type_id");
            boolean known = false;
            for (JsonObject type : list(server, "library_types")) {
                known |= text(type, "library_type_id").equals(typeId);
            }
            if (!known) {
                throw new ApiError(StubServer.USER_ERROR, "No such test library");
            }
            int months = months(((Number) child.get("birthday")).longValue());
            List<Map<String, Object>> tests = new ArrayList<>();
            for (JsonObject library : list(server, "evaluation_libraries")) {
                if (text(library, "library_type_id").equals(typeId) && fits(library, months)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("evaluation_library_id", text(library, "evaluation_library_id"));
                    item.put("title", text(library, "title"));
                    item.put("name", ageText(library));
                    item.put("description", text(library, "description"));
                    item.put("cover", url(server, text(library, "cover")));
                    tests.add(item);
                }
            }
            return tests;
        });
        // The courses with a test of one standard test, for the child's age.
        server.route("v1/curriculum/getlistbylib", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            String libraryId = r.required("evaluation_library_id");
            boolean known = false;
            for (JsonObject library : list(server, "evaluation_libraries")) {
                known |= text(library, "evaluation_library_id").equals(libraryId);
            }
            if (!known) {
                throw new ApiError(StubServer.USER_ERROR, "No such standard test");
            }
            int months = months(((Number) child.get("birthday")).longValue());
            List<Map<String, Object>> courses = new ArrayList<>();
            for (JsonObject test : list(server, "course_tests")) {
                JsonObject course = curriculum(server, text(test, "curriculum_id"));
                if (text(test, "evaluation_library_id").equals(libraryId) && fits(course, months)) {
                    courses.add(courseItem(server, course, latest(state, id(child), null, text(test, "curriculum_id"))));
                }
            }
            return courses;
        });
        // A course with its test (CourseBean); the app sends no child here, so the result shown is
        // the user's latest for this course.
        server.route("v1/curriculum/libdetail", r -> {
            String userId = Accounts.user(state, r);
            JsonObject test = test(server, r.required("curriculum_id"));
            JsonObject course = curriculum(server, text(test, "curriculum_id"));
            Map<String, Object> detail = courseItem(server, course, latest(state, null, userId, text(test, "curriculum_id")));
            List<Map<String, Object>> resources = new ArrayList<>();
            for (JsonElement e : test.getAsJsonArray("resources")) {
                List<String> images = new ArrayList<>();
                for (JsonElement image : e.getAsJsonObject().getAsJsonArray("image")) {
                    images.add(url(server, image.getAsString()));
                }
                Map<String, Object> resource = new LinkedHashMap<>();
                resource.put("text", text(e.getAsJsonObject(), "text"));
                resource.put("image", images);
                resources.add(resource);
            }
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonElement q : test.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                List<Map<String, Object>> options = new ArrayList<>();
                for (JsonElement o : question.getAsJsonArray("option")) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("evaluation_item_id", text(o.getAsJsonObject(), "evaluation_item_id"));
                    option.put("content", text(o.getAsJsonObject(), "content"));
                    option.put("selected", 0);
                    options.add(option);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("evaluation_id", text(question, "evaluation_id"));
                item.put("name", text(question, "name"));
                item.put("type", text(question, "type"));
                item.put("option", options);
                questions.add(item);
            }
            detail.put("resources", resources);
            detail.put("evaluation", questions);
            return detail;
        });
        // A course test: answer is a JSON array of {evaluation_id, evaluation_item_id, selected};
        // every question needs an answer (one for a single choice). Scored against course_tests.
        server.route("v1/evaluationrecord/submit", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            JsonObject test = test(server, r.required("curriculum_id"));
            Set<String> chosen = new HashSet<>();
            try {
                for (JsonElement a : StubServer.GSON.fromJson(r.required("answer"), JsonArray.class)) {
                    JsonObject answer = a.getAsJsonObject();
                    if (answer.has("selected") && answer.get("selected").getAsInt() == 1) {
                        chosen.add(text(answer, "evaluation_item_id"));
                    }
                }
            } catch (RuntimeException e) {
                throw new ApiError(StubServer.USER_ERROR, "Unreadable answer");
            }
            int score = 0;
            int total = 0;
            for (JsonElement q : test.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                int picked = 0;
                int best = 0;
                int all = 0;
                for (JsonElement o : question.getAsJsonArray("option")) {
                    int points = o.getAsJsonObject().get("score").getAsInt();
                    best = Math.max(best, points);
                    all += points;
                    if (chosen.remove(text(o.getAsJsonObject(), "evaluation_item_id"))) {
                        picked++;
                        score += points;
                    }
                }
                boolean single = "1".equals(text(question, "type"));
                if (picked == 0 || (single && picked > 1)) {
                    throw new ApiError(StubServer.USER_ERROR, (picked == 0 ? "Please answer: " : "Choose one answer for: ")
                            + text(question, "name"));
                }
                total += single ? best : all;
            }
            if (!chosen.isEmpty()) {
                throw new ApiError(StubServer.USER_ERROR, "Unknown answer " + chosen.iterator().next());
            }
            int percent = total == 0 ? 0 : score * 100 / total;
            String comment = "";
            for (JsonElement c : test.getAsJsonArray("comments")) {
                if (percent >= c.getAsJsonObject().get("min_percent").getAsInt()) {
                    comment = text(c.getAsJsonObject(), "comment");
                }
            }
            Map<String, Object> record = new LinkedHashMap<>();
            String recordId = state.newId();
            record.put("client_child_id", id(child));
            record.put("client_user_id", userId);
            record.put("curriculum_id", text(test, "curriculum_id"));
            record.put("score", score);
            record.put("total", total);
            record.put("comment", comment);
            record.put("add_time", System.currentTimeMillis() / 1000);
            state.courseTests.put(recordId, record);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("comment", comment);
            return result;
        });
    }

    /** CourseBean of an activity; with a test, whether the child (or user) has a result and its comment. */
    private static Map<String, Object> courseItem(StubServer server, JsonObject course, Map<String, Object> record) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("curriculum_id", text(course, "curriculum_id"));
        item.put("title", text(course, "title"));
        item.put("photo", url(server, text(course, "cover")));
        item.put("target", text(course, "target"));
        item.put("advise", text(course, "advise"));
        item.put("has_record", record == null ? 0 : 1);
        item.put("comment", record == null ? "" : record.get("comment"));
        return item;
    }

    /** The latest test result of a course, of the child or else of the user. */
    private static Map<String, Object> latest(State state, String childId, String userId, String curriculumId) {
        Map<String, Object> found = null;
        for (Map<String, Object> record : state.courseTests.values()) {
            if (record.get("curriculum_id").equals(curriculumId)
                    && (childId != null ? record.get("client_child_id").equals(childId) : record.get("client_user_id").equals(userId))) {
                found = record;
            }
        }
        return found;
    }

    /** 0 no task for the activity, 1 a task in progress, 2 done. */
    private static int taskStatus(State state, Map<String, Object> child, String curriculumId) {
        int status = 0;
        if (child != null) {
            for (Map<String, Object> task : state.tasks.values()) {
                if (task.get("client_child_id").equals(id(child)) && "2".equals(task.get("type"))
                        && curriculumId.equals(task.get("relation_id"))) {
                    status = "1".equals(task.get("status")) ? 1 : Math.max(status, 2);
                    if (status == 1) {
                        break;
                    }
                }
            }
        }
        return status;
    }

    /** The sub-category ids an ability category id stands for: itself, or a top category's children. */
    private static Set<String> categoryIds(StubServer server, String id) throws ApiError {
        for (JsonObject category : list(server, "ability_categories")) {
            Set<String> ids = new HashSet<>();
            for (JsonElement sub : category.getAsJsonArray("children")) {
                ids.add(text(sub.getAsJsonObject(), "ability_category_id"));
            }
            if (text(category, "ability_category_id").equals(id.trim())) {
                return ids;
            }
            if (ids.contains(id.trim())) {
                Set<String> one = new HashSet<>();
                one.add(id.trim());
                return one;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such ability category");
    }

    private static JsonObject pack(StubServer server, String periodId) throws ApiError {
        for (JsonObject pack : list(server, "course_packs")) {
            if (text(pack, "critical_period_id").equals(periodId.trim())) {
                return pack;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such course pack");
    }

    private static JsonObject period(StubServer server, String id) throws ApiError {
        for (JsonObject period : list(server, "growup_critical_periods")) {
            if (text(period, "critical_period_id").equals(id)) {
                return period;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such critical period");
    }

    /** The age bracket of a critical period (min_month, max_month). */
    private static JsonObject bracket(StubServer server, JsonObject period) throws ApiError {
        for (JsonObject bracket : list(server, "growup_age_brackets")) {
            if (text(bracket, "age_bracket_id").equals(text(period, "age_bracket_id"))) {
                return bracket;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such age bracket");
    }

    private static JsonObject curriculum(StubServer server, String id) throws ApiError {
        for (JsonObject course : list(server, "home_curricula")) {
            if (text(course, "curriculum_id").equals(id.trim())) {
                return course;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such course");
    }

    private static JsonObject test(StubServer server, String curriculumId) throws ApiError {
        for (JsonObject test : list(server, "course_tests")) {
            if (text(test, "curriculum_id").equals(curriculumId.trim())) {
                return test;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "This course has no test");
    }

    private static long birthday(Request r) throws ApiError {
        try {
            return Long.parseLong(r.required("birthday"));
        } catch (NumberFormatException e) {
            throw new ApiError(StubServer.USER_ERROR, "Bad birthday");
        }
    }

    /** Age in whole months on the birthday (seconds). */
    private static int months(long birthday) {
        LocalDate born = Instant.ofEpochSecond(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) Math.max(0, Period.between(born, LocalDate.now()).toTotalMonths());
    }

    private static boolean fits(JsonObject item, int months) {
        return item.get("min_month").getAsInt() <= months && months < item.get("max_month").getAsInt();
    }

    private static String ageText(JsonObject item) {
        int min = item.get("min_month").getAsInt();
        int max = item.get("max_month").getAsInt();
        return min + "-" + max + " months";
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Request r) {
        int size = Math.max(1, r.intParam("page_size", 20));
        long from = (long) (Math.max(1, r.intParam("page", 1)) - 1) * size;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + size)));
    }

    private static List<JsonObject> list(StubServer server, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String id(Map<String, Object> child) {
        return (String) child.get("client_child_id");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Data paths under files/ become links to this server; empty stays empty. */
    private static String url(StubServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
    }

    /** The pack pictures and course images the data names, made once and served under /files/. */
    private static void serveOwnFiles(StubServer server) {
        List<String> paths = new ArrayList<>();
        for (JsonObject pack : list(server, "course_packs")) {
            paths.add(text(pack, "curriculum_cover"));
            for (JsonElement photo : pack.getAsJsonArray("curriculum_photos")) {
                paths.add(photo.getAsString());
            }
        }
        for (JsonObject test : list(server, "course_tests")) {
            for (JsonElement resource : test.getAsJsonArray("resources")) {
                for (JsonElement image : resource.getAsJsonObject().getAsJsonArray("image")) {
                    paths.add(image.getAsString());
                }
            }
        }
        for (String path : paths) {
            if (!path.startsWith("files/")) {
                continue;
            }
            BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.3f, 0.95f);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.state.files.put(path.substring("files/".length()), out.toByteArray());
        }
    }
}
