/*
 * Stand-in for the school's REST server, which can't be had here. A plain Java program on the JDK's
 * com.sun.net.httpserver + Gson that does the real work in memory on the seed data shipped beside it
 * (seed.json, classpath resource /schoolserver/seed.json: one school, its staff member, students and
 * their users, classes, subjects, exams, scores, attendance, awards, articles, timetables, homework;
 * and a second school where the staff member also works, with one class, a notice and a timetable).
 * Every reply is computed from the request and the data; writes change the data for later requests of
 * the same run. All seed dates (add_time, exam_time, event_time, record_time) are moved so that the
 * seed's "seed_date" falls on today. Seed logins (password 123456 for all): wangli / 13800000001 (staff),
 * liming / 13800000002, zhanghong (no mobile bound), zhaogang / 13800000004 (students); user 10005
 * (sunli) has no avatar and no school.
 *
 * Start: SchoolServer.start(port) / stop(), or main (port 18080, or args[0]); listens on 127.0.0.1.
 * API under /api/. Reply: {"error":0|n,"msg":"...","data":...} (UTF-8 JSON). error 1 = bad sign,
 * 2 = bad/missing parameter or wrong method, 3 = nothing found, 4 = refused (wrong password/code, taken).
 * POST bodies: x-www-form-urlencoded sorted params + sign = md5hex("http://"+Host+path+"?"+params).
 * GET endpoints (unsigned, query params): sms/sendSms, user/bindMobile.
 * Paged lists: page (1-based), page_num (default: all); reply data {total, data:[...]}; an empty first
 * page is error 3. Ids <= 0 or absent mean "no filter". real_class_ids etc. may be comma-joined.
 *
 * user/login               loginname (user_name or mobile), password (md5 hex)
 *                          -> {user_id, user_name, mobile, realname, nickname, headimg_url, idcard, mail,
 *                              birthday, gender ("男"/"女"), address, is_verify (1 = mobile bound)}
 * user/getSchollListByUserid  user_id -> [{type (1 staff, 2 student), staff_id, student_id, org_id,
 *                              org_name, school_type, realname, staff_num | student_num}]
 * school_staff_class/getStaffClass      staff_id, org_id -> [{stf_cls_id, staff_id, real_class_id,
 *                              real_class_name, subject_id, subject_name}]
 * school_student_class/getStudentClass  student_id, org_id -> [{stu_cls_id, real_class_id, real_class_name}]
 * user/getUsersInfo        user_ids -> [user as in login]
 * sms/sendSms (GET)        mobile, verify (0 change password, 1 forgot, 2 bind) -> null; the code is
 *                          printed to the log and kept for lastSmsCode(mobile)
 * user/changePassword     new_password (md5 hex), mobile, code -> null (the IM account gets the same hash)
 * user/bindMobile (GET)    user_id, mobile, code -> null (user's mobile set, is_verify = 1)
 * user/uploadHeadimg       user_id, headimg (Base64) -> {headimg_url}
 * upload/uploadImage       file (Base64), name -> {url}
 * feedback/insertFeedback  user_id, content -> {feedback_id}
 * article/getArticleList   cat_id (1 news, 2 school notices, 3 class notices), org_id, real_class_ids,
 *                          staff_id, page, page_num (org_type, org_type_relat_type ignored)
 *                          -> {total, data:[{article_id, cat_id, org_id, title, content, show_img_thumb,
 *                              add_time "yyyy-MM-dd HH:mm", link, staff_id?, real_class_ids?}]}
 * article/publishNotice    staff_id, org_id, title, content, stf_cls_id (comma-joined) -> {article_id, link}
 * article/getSchedule      real_class_ids, org_id -> {real_class_id, link}
 * school_subject/getSubject  school_type, org_id -> [{subject_id, subject_name}]
 * school_exam/getExam      real_class_ids, subject_id, org_id, page, page_num -> {total, data:[{exam_id,
 *                          exam_name, exam_time, total_score, subject_id, subject_name, real_class_id,
 *                          real_class_name, average "78.5"}]} newest first
 * school_score/getScore    exam_id given: a class's ranking (real_class_ids, sort=score), best first;
 *                          else student_id (+ subject_id): the student's scores, newest first;
 *                          page, page_num -> {total, data:[{exam_id, exam_name, exam_time, total_score,
 *                          subject_id, subject_name, student_id, realname, headimg_url, score "87.5",
 *                          sort (rank in the exam)}]}
 * attendance/getAttendanceData  student_id, record_time (yyyyMMdd), org_id
 *                          -> [{student_id, status (1 arrive, 2 leave), record_time "yyyyMMddHHmmss"}]
 * school_student/getStudent  real_class_ids, org_id -> [{student_id, user_id, stu_cls_id, student_num,
 *                          realname, mobile, headimg_url, birthday, real_class_id, real_class_name,
 *                          grade_name, class_name}]
 * school_staff/getStaff    real_class_ids, org_id -> [{staff_id, user_id, staff_num, realname, mobile,
 *                          headimg_url}]
 * school_bonus/getBonus    student_id, org_id, page, page_num -> {total, data:[{bonus_id, event_id,
 *                          bonus_name, event_name, event_time, img_original, img_thumb}]}
 * homework/getHomeworkList   class_id (real_class_id), staff_id, page, page_num
 *                          -> {total, data:[{homework_id, title, content, add_time "yyyy-MM-dd",
 *                              subject_id, subject_name, staff_id, realname, images, link}]}
 * homework/searchHomework  class_id, key_word, page, page_num -> as getHomeworkList
 * homework/publishHomework staff_id, class_ids, subject_id, title, content, images -> {homework_id, link}
 * Static (GET, outside /api/): article/<id>.html, homework/<id>.html, schedule/<real_class_id>.html
 * (HTML made from the data), about.html, agreement.html, privacy.html (the about screen's links),
 * uploaded files under upload/, and a placeholder PNG for any other static/... image.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {

    public static final int DEFAULT_PORT = 18080;
    private static final Map<String, String> SMS = new ConcurrentHashMap<>(); // mobile -> "verify:code"
    private static final Set<String> GET_ONLY = Set.of("sms/sendSms", "user/bindMobile");
    private static final String[] DATE_KEYS = {"add_time", "exam_time", "event_time", "record_time"};
    private static final byte[] PLACEHOLDER = png(16, 0xB0BEC5);

    interface Endpoint { JsonElement call(Map<String, String> p); }

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Endpoint> api = new HashMap<>();
    private final Map<String, String> okMsg = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "schoolserver");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;

    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (null if none), for tests. */
    public static String lastSmsCode(String mobile) {
        String v = SMS.get(mobile);
        return v == null ? null : v.substring(v.indexOf(':') + 1);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("[schoolserver] listening on http://127.0.0.1:" + port + "/");
    }

    private SchoolServer(int port) throws IOException {
        SMS.clear();
        load();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    private void load() throws IOException {
        try (Reader r = new InputStreamReader(SchoolServer.class.getResourceAsStream("/schoolserver/seed.json"), UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            long days = ChronoUnit.DAYS.between(LocalDate.parse(seed.get("seed_date").getAsString()), LocalDate.now());
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                if (!t.getValue().isJsonArray()) continue;
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    for (String k : DATE_KEYS) if (o.has(k)) o.addProperty(k, shift(s(o, k), days));
                    list.add(o);
                }
                db.put(t.getKey(), list);
            }
        }
    }

    private static String shift(String v, long days) {
        if (v.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(v.substring(0, 10)).plusDays(days) + v.substring(10);
        if (v.matches("\\d{8}.*")) {
            DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
            return LocalDate.parse(v.substring(0, 8), f).plusDays(days).format(f) + v.substring(8);
        }
        return v;
    }

    private void routes() {
        api.put("user/login", this::login);
        api.put("user/getSchollListByUserid", this::schoolList);
        api.put("school_staff_class/getStaffClass", this::staffClasses);
        api.put("school_student_class/getStudentClass", this::studentClasses);
        api.put("user/getUsersInfo", this::usersInfo);
        api.put("sms/sendSms", this::sendSms);
        api.put("user/changePassword", this::changePassword);
        api.put("user/bindMobile", this::bindMobile);
        api.put("user/uploadHeadimg", this::uploadHeadimg);
        api.put("upload/uploadImage", this::uploadImage);
        api.put("feedback/insertFeedback", this::feedback);
        api.put("article/getArticleList", this::articles);
        api.put("article/publishNotice", this::publishNotice);
        api.put("article/getSchedule", this::schedule);
        api.put("school_subject/getSubject", this::subjects);
        api.put("school_exam/getExam", this::exams);
        api.put("school_score/getScore", this::scores);
        api.put("attendance/getAttendanceData", this::attendance);
        api.put("school_student/getStudent", this::students);
        api.put("school_staff/getStaff", this::staff);
        api.put("school_bonus/getBonus", this::bonus);
        api.put("homework/getHomeworkList", p -> homework(p, false));
        api.put("homework/searchHomework", p -> homework(p, true));
        api.put("homework/publishHomework", this::publishHomework);
        okMsg.put("user/login", "登录成功");
        okMsg.put("sms/sendSms", "验证码已发送");
        okMsg.put("user/changePassword", "密码修改成功");
        okMsg.put("user/bindMobile", "手机号绑定成功");
        okMsg.put("feedback/insertFeedback", "谢谢您的反馈");
        okMsg.put("article/publishNotice", "发布成功");
        okMsg.put("homework/publishHomework", "发布成功");
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                String name = path.substring(5);
                if (!api.containsKey(name)) send(ex, 404, "application/json; charset=utf-8", envelope(3, "没有这个接口: " + name, JsonNull.INSTANCE));
                else send(ex, 200, "application/json; charset=utf-8", callApi(ex, name));
            } else {
                staticContent(ex, path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] callApi(HttpExchange ex, String name) throws IOException {
        int error = 0;
        String msg = okMsg.getOrDefault(name, "成功");
        JsonElement data = JsonNull.INSTANCE;
        try {
            boolean get = GET_ONLY.contains(name);
            if (!ex.getRequestMethod().equals(get ? "GET" : "POST")) throw new Fail(2, "请求方式错误");
            Map<String, String> p = form(get ? ex.getRequestURI().getRawQuery()
                    : new String(ex.getRequestBody().readAllBytes(), UTF_8));
            if (!get) {
                String sign = p.remove("sign");
                String url = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath();
                if (sign == null || !sign.equalsIgnoreCase(md5(url + "?" + join(p)))) throw new Fail(1, "签名错误");
            }
            synchronized (this) {
                data = api.get(name).call(p);
            }
        } catch (Fail f) {
            error = f.code;
            msg = f.getMessage();
        }
        System.out.println("[schoolserver] " + ex.getRequestMethod() + " " + name + " -> " + error + " " + msg);
        return envelope(error, msg, data);
    }

    private byte[] envelope(int error, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("msg", msg);
        o.add("data", data);
        return gson.toJson(o).getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> p = new TreeMap<>();
        if (s == null) return p;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return p;
    }

    private static String join(Map<String, String> sorted) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(URLEncoder.encode(e.getKey(), UTF_8)).append('=').append(URLEncoder.encode(e.getValue(), UTF_8));
        }
        return b.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> rows(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }

    private JsonObject row(String table, String key, int id) {
        for (JsonObject o : rows(table)) if (i(o, key) == id) return o;
        return null;
    }

    private JsonObject needRow(String table, String key, int id, String msg) {
        JsonObject o = row(table, key, id);
        if (o == null) throw new Fail(3, msg);
        return o;
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, i(o, key));
        return max + 1;
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Set<Integer> intSet(JsonObject o, String k) {
        Set<Integer> set = new LinkedHashSet<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) set.add(e.getAsInt());
        return set;
    }

    /** obj("a", 1, "b", "x", "c", jsonElement): a JSON object; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            String k = (String) kv[n];
            Object v = kv[n + 1];
            if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof String) o.addProperty(k, (String) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonArray nonEmpty(List<JsonObject> list, String msg) {
        if (list.isEmpty()) throw new Fail(3, msg);
        return array(list);
    }

    private static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static String needStr(Map<String, String> p, String k, String msg) {
        String v = str(p, k);
        if (v.isEmpty()) throw new Fail(2, msg);
        return v;
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return Integer.parseInt(str(p, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int need(Map<String, String> p, String k) {
        int v = num(p, k);
        if (v <= 0) throw new Fail(2, "参数错误: " + k);
        return v;
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> set = new LinkedHashSet<>();
        for (String x : csv.split(",")) {
            try {
                if (Integer.parseInt(x.trim()) > 0) set.add(Integer.parseInt(x.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return set;
    }

    /** One page of the list as {total, data}; an empty first page is error 3 with msg. */
    private static JsonObject page(Map<String, String> p, List<JsonObject> all, String msg) {
        if (all.isEmpty() && num(p, "page") <= 1) throw new Fail(3, msg);
        int size = num(p, "page_num") > 0 ? num(p, "page_num") : Math.max(all.size(), 1);
        int from = Math.min(all.size(), (Math.max(num(p, "page"), 1) - 1) * size);
        return obj("total", all.size(), "data", array(all.subList(from, Math.min(all.size(), from + size))));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (keep.test(o)) out.add(o);
        return out;
    }

    private static boolean matches(int filter, int value) { return filter <= 0 || filter == value; }

    private static String now(String pattern) { return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern)); }

    // ---------------------------------------------------------------- views of rows

    private JsonObject user(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    private JsonObject staffClass(JsonObject sc) {
        JsonObject cls = row("classes", "real_class_id", i(sc, "real_class_id"));
        return obj("stf_cls_id", i(sc, "stf_cls_id"), "staff_id", i(sc, "staff_id"), "real_class_id", i(sc, "real_class_id"),
                "real_class_name", s(cls, "real_class_name"), "subject_id", i(sc, "subject_id"),
                "subject_name", s(row("subjects", "subject_id", i(sc, "subject_id")), "subject_name"));
    }

    private JsonObject student(JsonObject st) {
        JsonObject u = row("users", "user_id", i(st, "user_id"));
        JsonObject cls = row("classes", "real_class_id", i(st, "real_class_id"));
        return obj("student_id", i(st, "student_id"), "user_id", i(st, "user_id"), "stu_cls_id", i(st, "stu_cls_id"),
                "student_num", s(st, "student_num"), "realname", s(u, "realname"), "mobile", s(u, "mobile"),
                "headimg_url", s(u, "headimg_url"), "birthday", s(u, "birthday"), "real_class_id", i(st, "real_class_id"),
                "real_class_name", s(cls, "real_class_name"), "grade_name", s(cls, "grade_name"), "class_name", s(cls, "class_name"));
    }

    private JsonObject article(JsonObject a) {
        JsonObject c = a.deepCopy();
        c.addProperty("link", "article/" + i(a, "article_id") + ".html");
        if (!c.has("show_img_thumb")) c.addProperty("show_img_thumb", "");
        return c;
    }

    private double scoreOf(JsonObject sc) { return sc.get("score").getAsDouble(); }

    private JsonObject score(JsonObject sc) {
        JsonObject e = row("exams", "exam_id", i(sc, "exam_id"));
        JsonObject u = row("users", "user_id", i(row("students", "student_id", i(sc, "student_id")), "user_id"));
        int rank = 1;
        for (JsonObject o : rows("scores")) if (i(o, "exam_id") == i(sc, "exam_id") && scoreOf(o) > scoreOf(sc)) rank++;
        return obj("exam_id", i(e, "exam_id"), "exam_name", s(e, "exam_name"), "exam_time", s(e, "exam_time"),
                "total_score", i(e, "total_score"), "subject_id", i(e, "subject_id"),
                "subject_name", s(row("subjects", "subject_id", i(e, "subject_id")), "subject_name"),
                "student_id", i(sc, "student_id"), "realname", s(u, "realname"), "headimg_url", s(u, "headimg_url"),
                "score", BigDecimal.valueOf(scoreOf(sc)).stripTrailingZeros().toPlainString(), "sort", rank);
    }

    private JsonObject homework(JsonObject h) {
        JsonObject c = h.deepCopy();
        c.remove("real_class_ids");
        c.addProperty("subject_name", s(row("subjects", "subject_id", i(h, "subject_id")), "subject_name"));
        c.addProperty("realname", s(row("users", "user_id", i(row("staff", "staff_id", i(h, "staff_id")), "user_id")), "realname"));
        c.addProperty("link", "homework/" + i(h, "homework_id") + ".html");
        return c;
    }

    // ---------------------------------------------------------------- account

    private JsonElement login(Map<String, String> p) {
        String name = needStr(p, "loginname", "用户名不能为空");
        for (JsonObject u : rows("users")) {
            if (name.equals(s(u, "user_name")) || name.equals(s(u, "mobile"))) {
                if (str(p, "password").equalsIgnoreCase(s(u, "password"))) return user(u);
                break;
            }
        }
        throw new Fail(4, "用户名或密码错误");
    }

    private JsonElement schoolList(Map<String, String> p) {
        int uid = need(p, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (String table : new String[]{"staff", "students"}) {
            boolean staff = table.equals("staff");
            for (JsonObject r : rows(table)) {
                if (i(r, "user_id") != uid) continue;
                JsonObject org = row("orgs", "org_id", i(r, "org_id"));
                out.add(obj("type", staff ? 1 : 2, "staff_id", staff ? i(r, "staff_id") : 0, "student_id", staff ? 0 : i(r, "student_id"),
                        "org_id", i(r, "org_id"), "org_name", s(org, "org_name"), "school_type", i(org, "school_type"),
                        "realname", s(row("users", "user_id", uid), "realname"),
                        staff ? "staff_num" : "student_num", s(r, staff ? "staff_num" : "student_num")));
            }
        }
        return nonEmpty(out, "该用户没有关联学校");
    }

    private JsonElement staffClasses(Map<String, String> p) {
        int staff = need(p, "staff_id"), org = num(p, "org_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : rows("staff_classes"))
            if (i(sc, "staff_id") == staff && matches(org, i(row("classes", "real_class_id", i(sc, "real_class_id")), "org_id")))
                out.add(staffClass(sc));
        return nonEmpty(out, "暂无班级");
    }

    private JsonElement studentClasses(Map<String, String> p) {
        JsonObject st = row("students", "student_id", need(p, "student_id"));
        List<JsonObject> out = new ArrayList<>();
        if (st != null && matches(num(p, "org_id"), i(st, "org_id"))) {
            out.add(obj("stu_cls_id", i(st, "stu_cls_id"), "real_class_id", i(st, "real_class_id"),
                    "real_class_name", s(row("classes", "real_class_id", i(st, "real_class_id")), "real_class_name")));
        }
        return nonEmpty(out, "暂无班级");
    }

    private JsonElement usersInfo(Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids(str(p, "user_ids"))) {
            JsonObject u = row("users", "user_id", id);
            if (u != null) out.add(user(u));
        }
        return nonEmpty(out, "用户不存在");
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : rows("users")) if (mobile.equals(s(u, "mobile"))) return u;
        return null;
    }

    private JsonElement sendSms(Map<String, String> p) {
        String mobile = str(p, "mobile");
        int verify = num(p, "verify");
        if (!mobile.matches("1\\d{10}")) throw new Fail(2, "手机号格式不正确");
        if (verify == 2 && userByMobile(mobile) != null) throw new Fail(4, "该手机号已被绑定");
        if (verify != 2 && userByMobile(mobile) == null) throw new Fail(3, "该手机号未注册");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        SMS.put(mobile, (verify == 2 ? 2 : 0) + ":" + code);
        System.out.println("[schoolserver] SMS to " + mobile + ": 验证码 " + code);
        return JsonNull.INSTANCE;
    }

    private void checkCode(String mobile, String code, int purpose) {
        if (code.isEmpty() || !((purpose + ":" + code).equals(SMS.get(mobile)))) throw new Fail(4, "验证码错误");
        SMS.remove(mobile);
    }

    private JsonElement changePassword(Map<String, String> p) {
        String password = needStr(p, "new_password", "密码不能为空").toLowerCase();
        JsonObject u = userByMobile(str(p, "mobile"));
        if (u == null || str(p, "mobile").isEmpty()) throw new Fail(3, "该手机号未注册");
        checkCode(str(p, "mobile"), str(p, "code"), 0);
        u.addProperty("password", password);
        // as the real backend does through the IM service's admin API: the IM password is the same hash
        com.hyphenate.chat.ImServer.register(String.valueOf(i(u, "user_id")), password);
        return JsonNull.INSTANCE;
    }

    private JsonElement bindMobile(Map<String, String> p) {
        JsonObject u = needRow("users", "user_id", need(p, "user_id"), "用户不存在");
        String mobile = str(p, "mobile");
        JsonObject owner = userByMobile(mobile);
        if (owner != null && owner != u) throw new Fail(4, "该手机号已被绑定");
        checkCode(mobile, str(p, "code"), 2);
        u.addProperty("mobile", mobile);
        u.addProperty("is_verify", 1);
        return JsonNull.INSTANCE;
    }

    private byte[] base64(Map<String, String> p, String k) {
        try {
            return Base64.getMimeDecoder().decode(needStr(p, k, "没有上传文件"));
        } catch (IllegalArgumentException e) {
            throw new Fail(2, "文件格式错误");
        }
    }

    private static String ext(byte[] b) { return b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G' ? ".png" : ".jpg"; }

    private JsonElement uploadHeadimg(Map<String, String> p) {
        JsonObject u = needRow("users", "user_id", need(p, "user_id"), "用户不存在");
        byte[] img = base64(p, "headimg");
        String path = "upload/headimg/" + i(u, "user_id") + "_" + (files.size() + 1) + ext(img);
        files.put(path, img);
        u.addProperty("headimg_url", path);
        return obj("headimg_url", path);
    }

    private JsonElement uploadImage(Map<String, String> p) {
        byte[] img = base64(p, "file");
        String name = str(p, "name").replaceAll("[^A-Za-z0-9._-]", "");
        String path = "upload/image/" + (files.size() + 1) + "_" + (name.isEmpty() ? "image" + ext(img) : name);
        files.put(path, img);
        return obj("url", path);
    }

    private JsonElement feedback(Map<String, String> p) {
        int uid = need(p, "user_id");
        String content = needStr(p, "content", "反馈内容不能为空");
        int id = nextId("feedback", "feedback_id");
        rows("feedback").add(obj("feedback_id", id, "user_id", uid, "content", content, "add_time", now("yyyy-MM-dd HH:mm")));
        return obj("feedback_id", id);
    }

    // ---------------------------------------------------------------- articles, timetable, homework

    private JsonElement articles(Map<String, String> p) {
        int cat = need(p, "cat_id"), org = num(p, "org_id"), staff = num(p, "staff_id");
        Set<Integer> classes = ids(str(p, "real_class_ids"));
        List<JsonObject> list = filter(rows("articles"), a -> i(a, "cat_id") == cat && matches(org, i(a, "org_id"))
                && matches(staff, i(a, "staff_id"))
                && (classes.isEmpty() || intSet(a, "real_class_ids").stream().anyMatch(classes::contains)));
        list.sort(Comparator.comparing((JsonObject a) -> s(a, "add_time")).thenComparing(a -> i(a, "article_id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        list.forEach(a -> out.add(article(a)));
        return page(p, out, "暂无数据");
    }

    private JsonElement publishNotice(Map<String, String> p) {
        int staff = need(p, "staff_id");
        String title = needStr(p, "title", "标题不能为空"), content = needStr(p, "content", "内容不能为空");
        JsonArray classes = new JsonArray();
        for (int id : ids(str(p, "stf_cls_id"))) {
            JsonObject sc = row("staff_classes", "stf_cls_id", id);
            if (sc == null || i(sc, "staff_id") != staff) throw new Fail(3, "班级不存在");
            classes.add(i(sc, "real_class_id"));
        }
        if (classes.isEmpty()) throw new Fail(2, "请选择班级");
        int org = num(p, "org_id") > 0 ? num(p, "org_id") : i(row("staff", "staff_id", staff), "org_id");
        int id = nextId("articles", "article_id");
        rows("articles").add(obj("article_id", id, "cat_id", 3, "org_id", org, "title", title, "content", content,
                "show_img_thumb", "", "add_time", now("yyyy-MM-dd HH:mm"), "staff_id", staff, "real_class_ids", classes));
        return obj("article_id", id, "link", "article/" + id + ".html");
    }

    private JsonElement schedule(Map<String, String> p) {
        for (int id : ids(str(p, "real_class_ids")))
            if (row("timetables", "real_class_id", id) != null) return obj("real_class_id", id, "link", "schedule/" + id + ".html");
        throw new Fail(3, "该班级暂时没有课表");
    }

    private JsonElement homework(Map<String, String> p, boolean search) {
        Set<Integer> classes = ids(str(p, "class_id"));
        int staff = num(p, "staff_id");
        if (classes.isEmpty() && staff <= 0) throw new Fail(2, "参数错误: class_id");
        String key = search ? needStr(p, "key_word", "请输入关键字") : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows("homework")) {
            JsonObject v = homework(h);
            if (matches(staff, i(h, "staff_id")) && (classes.isEmpty() || intSet(h, "real_class_ids").stream().anyMatch(classes::contains))
                    && (s(v, "title") + s(v, "content") + s(v, "subject_name")).contains(key)) out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject h) -> s(h, "add_time")).thenComparing(h -> i(h, "homework_id")).reversed());
        return page(p, out, search ? "没有找到相关作业" : "暂无作业");
    }

    private JsonElement publishHomework(Map<String, String> p) {
        int staff = i(needRow("staff", "staff_id", need(p, "staff_id"), "教师不存在"), "staff_id");
        int subject = i(needRow("subjects", "subject_id", need(p, "subject_id"), "科目不存在"), "subject_id");
        JsonArray classes = new JsonArray();
        for (int id : ids(str(p, "class_ids"))) classes.add(i(needRow("classes", "real_class_id", id, "班级不存在"), "real_class_id"));
        if (classes.isEmpty()) throw new Fail(2, "请选择班级");
        String title = needStr(p, "title", "标题不能为空"), content = needStr(p, "content", "内容不能为空");
        JsonArray images = new JsonArray();
        for (String img : str(p, "images").split(",")) if (!img.trim().isEmpty()) images.add(img.trim());
        int id = nextId("homework", "homework_id");
        rows("homework").add(obj("homework_id", id, "staff_id", staff, "real_class_ids", classes, "subject_id", subject,
                "title", title, "content", content, "images", images, "add_time", now("yyyy-MM-dd")));
        return obj("homework_id", id, "link", "homework/" + id + ".html");
    }

    // ---------------------------------------------------------------- queries

    private JsonElement subjects(Map<String, String> p) {
        int org = num(p, "org_id"), type = num(p, "school_type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : filter(rows("subjects"), o -> matches(org, i(o, "org_id")) && matches(type, i(o, "school_type"))))
            out.add(obj("subject_id", i(sub, "subject_id"), "subject_name", s(sub, "subject_name")));
        return nonEmpty(out, "暂无科目");
    }

    private JsonElement exams(Map<String, String> p) {
        Set<Integer> classes = ids(str(p, "real_class_ids"));
        int subject = num(p, "subject_id"), org = num(p, "org_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows("exams")) {
            JsonObject cls = row("classes", "real_class_id", i(e, "real_class_id"));
            if (!(classes.isEmpty() || classes.contains(i(e, "real_class_id"))) || !matches(subject, i(e, "subject_id"))
                    || !matches(org, i(cls, "org_id"))) continue;
            List<JsonObject> sc = filter(rows("scores"), o -> i(o, "exam_id") == i(e, "exam_id"));
            double avg = sc.stream().mapToDouble(this::scoreOf).average().orElse(0);
            JsonObject v = e.deepCopy();
            v.addProperty("subject_name", s(row("subjects", "subject_id", i(e, "subject_id")), "subject_name"));
            v.addProperty("real_class_name", s(cls, "real_class_name"));
            v.addProperty("average", String.format(Locale.ROOT, "%.1f", avg));
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject e) -> s(e, "exam_time")).thenComparing(e -> i(e, "exam_id")).reversed());
        return page(p, out, "暂无考试信息");
    }

    private JsonElement scores(Map<String, String> p) {
        int exam = num(p, "exam_id"), subject = num(p, "subject_id");
        List<JsonObject> list;
        if (exam > 0) {
            Set<Integer> classes = ids(str(p, "real_class_ids"));
            list = filter(rows("scores"), sc -> i(sc, "exam_id") == exam && (classes.isEmpty()
                    || classes.contains(i(row("students", "student_id", i(sc, "student_id")), "real_class_id"))));
            list.sort(Comparator.comparingDouble(this::scoreOf).reversed());
        } else {
            int student = need(p, "student_id");
            list = filter(rows("scores"), sc -> i(sc, "student_id") == student
                    && matches(subject, i(row("exams", "exam_id", i(sc, "exam_id")), "subject_id")));
            list.sort(Comparator.comparing((JsonObject sc) -> s(row("exams", "exam_id", i(sc, "exam_id")), "exam_time")).reversed());
        }
        List<JsonObject> out = new ArrayList<>();
        list.forEach(sc -> out.add(score(sc)));
        return page(p, out, "暂无成绩");
    }

    private JsonElement attendance(Map<String, String> p) {
        int student = need(p, "student_id");
        String day = str(p, "record_time");
        if (!day.matches("\\d{8}")) throw new Fail(2, "日期格式错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows("attendance"))
            if (i(a, "student_id") == student && s(a, "record_time").startsWith(day)) out.add(a.deepCopy());
        out.sort(Comparator.comparing(a -> s(a, "record_time")));
        return nonEmpty(out, "当天没有读卡记录");
    }

    private JsonElement students(Map<String, String> p) {
        Set<Integer> classes = ids(needStr(p, "real_class_ids", "参数错误: real_class_ids"));
        int org = num(p, "org_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : rows("students"))
            if (classes.contains(i(st, "real_class_id")) && matches(org, i(st, "org_id"))) out.add(student(st));
        return nonEmpty(out, "该班级暂无学生");
    }

    private JsonElement staff(Map<String, String> p) {
        Set<Integer> classes = ids(needStr(p, "real_class_ids", "参数错误: real_class_ids"));
        int org = num(p, "org_id");
        Set<Integer> staffIds = new LinkedHashSet<>();
        for (JsonObject sc : rows("staff_classes")) if (classes.contains(i(sc, "real_class_id"))) staffIds.add(i(sc, "staff_id"));
        List<JsonObject> out = new ArrayList<>();
        for (int id : staffIds) {
            JsonObject st = row("staff", "staff_id", id);
            JsonObject u = row("users", "user_id", i(st, "user_id"));
            if (st != null && matches(org, i(st, "org_id")))
                out.add(obj("staff_id", id, "user_id", i(st, "user_id"), "staff_num", s(st, "staff_num"), "realname", s(u, "realname"),
                        "mobile", s(u, "mobile"), "headimg_url", s(u, "headimg_url")));
        }
        return nonEmpty(out, "该班级暂无老师");
    }

    private JsonElement bonus(Map<String, String> p) {
        int student = num(p, "student_id"), org = num(p, "org_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows("bonus")) {
            JsonObject st = row("students", "student_id", i(b, "student_id"));
            if (matches(student, i(b, "student_id")) && st != null && matches(org, i(st, "org_id"))) out.add(b.deepCopy());
        }
        out.sort(Comparator.comparing((JsonObject b) -> s(b, "event_time")).reversed());
        return page(p, out, "暂无风采");
    }

    // ---------------------------------------------------------------- static content

    private void staticContent(HttpExchange ex, String path) throws IOException {
        byte[] file;
        String html = null;
        synchronized (this) {
            file = files.get(path);
            Matcher m = Pattern.compile("(article|homework|schedule)/(\\d+)\\.html").matcher(path);
            if (m.matches()) html = page(m.group(1), Integer.parseInt(m.group(2)));
            if (TEXT_PAGES.containsKey(path)) html = textPage(TEXT_PAGES.get(path));
        }
        if (file != null) send(ex, 200, ext(file).equals(".png") ? "image/png" : "image/jpeg", file);
        else if (html != null) send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
        else if (path.startsWith("static/") && path.matches(".*\\.(png|jpg|jpeg|gif)")) send(ex, 200, "image/png", PLACEHOLDER);
        else send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(UTF_8));
    }

    private static final Map<String, String[]> TEXT_PAGES = Map.of(
            "about.html", new String[]{"关于我们", "家校沟通平台：学校通知、作业、成绩、考勤与聊天。"},
            "agreement.html", new String[]{"用户协议", "使用本应用即表示您同意遵守学校的相关规定。"},
            "privacy.html", new String[]{"隐私政策", "您的个人信息仅用于学校的教学与管理，不会提供给第三方。"});

    private static String textPage(String[] t) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t[0] + "</title></head><body><h2>"
                + t[0] + "</h2><p>" + t[1] + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\n", "<br>");
    }

    private static String img(String path) { return path.isEmpty() ? "" : "<p><img src=\"/" + esc(path) + "\" style=\"max-width:100%\"></p>"; }

    private String page(String kind, int id) {
        StringBuilder b = new StringBuilder();
        String title;
        if (kind.equals("article")) {
            JsonObject a = row("articles", "article_id", id);
            if (a == null) return null;
            title = s(a, "title");
            b.append("<p>").append(esc(s(a, "add_time"))).append("</p>").append(img(s(a, "show_img_thumb")))
                    .append("<p>").append(esc(s(a, "content"))).append("</p>");
        } else if (kind.equals("homework")) {
            JsonObject h = row("homework", "homework_id", id);
            if (h == null) return null;
            JsonObject v = homework(h);
            title = s(v, "title");
            b.append("<p>").append(esc(s(v, "subject_name") + " · " + s(v, "realname") + " · " + s(v, "add_time"))).append("</p>")
                    .append("<p>").append(esc(s(v, "content"))).append("</p>");
            for (JsonElement e : v.getAsJsonArray("images")) b.append(img(e.getAsString()));
        } else {
            JsonObject t = row("timetables", "real_class_id", id);
            if (t == null) return null;
            title = s(row("classes", "real_class_id", id), "real_class_name") + "课表";
            b.append("<table border=\"1\" cellpadding=\"4\"><tr><th></th>");
            for (String d : new String[]{"周一", "周二", "周三", "周四", "周五"}) b.append("<th>").append(d).append("</th>");
            int n = 0;
            for (JsonElement r : t.getAsJsonArray("rows")) {
                b.append("</tr><tr><th>第").append(++n).append("节</th>");
                for (JsonElement c : r.getAsJsonArray()) b.append("<td>").append(esc(c.getAsString())).append("</td>");
            }
            b.append("</tr></table>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + b + "</body></html>";
    }

    /** A size x size PNG of one colour, made here so that no image file has to ship. */
    private static byte[] png(int size, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
