package stub;

// Stand-in for the agent SDK's task server (obvalin/appdata/Config.java, paths in
// obvalin/retrofit2/ApiInterface.java): its own HTTP server on 127.0.0.1 with in-memory agents
// and tasks, answering the paths of the SDK's login and home screens in the shapes of its models
// ({"status", "message", "data"}). A task enters through the control path
// /stub/obvalin/add_task, as the dispatcher's dashboard would create it; /stub/obvalin/enable_chat
// turns the fleet's support chat on with the chat app's secret key (read as hippoToken by home and
// as hippoAppKey by the task screen).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ObvalinRoutes {

    // Codes of obvalin.appdata.Codes.StatusCode
    static final int ACTION_COMPLETE = 200, SHOW_ERROR_MESSAGE = 201, INVALID_ACCESS_TOKEN = 101,
            PARAMETER_MISSING = 100, AVAILABILITY_STATUS_CHANGED = 210;
    // Task status codes of obvalin.appdata.Constants.TaskStatus
    static final int ASSIGNED = 0, SUCCESSFUL = 2;

    static final class Agent {
        long userId;
        String loginId;
        String accessToken;
        int available;
        double latitude, longitude;
        String name, phone;
        /** The role's rules (FleetInfo.ruleDefinitions); null for none. */
        List<Object> rules;
        /** FleetInfo.cachingFlag: 1 lets the agent work offline and sync later. */
        int caching;
        /** FleetInfo.otpStatus: the status that asks for the customer's OTP; 0 for none. */
        int otpStatus;
    }

    static final class Task {
        long taskId;
        String date;
        String deliveryName;
        String pickupAddress;
        String pickupAddressLine;
        String defaultLatitude, defaultLongitude;
        String pickupLatitude, pickupLongitude;
        String statusCode;
        long agentId;
        // obvb3: booking type 1 is a taxi task (TaxiActivity); the customer's phone; custom fields
        int bookingType;
        String customerPhone = "";
        Fields fields;
        /** The customer's code for the fleet's OTP status; transient, so the agent's app never gets it. */
        transient String otp;
        int isOtpRequired;
    }

    final Gson gson = new GsonBuilder().create();
    final SecureRandom random = new SecureRandom();
    final AtomicLong ids = new AtomicLong(5000);
    final Map<String, Agent> agentsByLogin = new ConcurrentHashMap<>();
    final Map<String, Agent> agentsByToken = new ConcurrentHashMap<>();
    final List<Task> tasks = new CopyOnWriteArrayList<>();
    /** The fleet's chat app key (FleetInfo.hippoToken and hippoAppKey); null while the chat is off. */
    volatile String chatAppKey;
    HttpServer http;

    public static ObvalinRoutes start() throws IOException {
        ObvalinRoutes r = new ObvalinRoutes();
        r.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        r.http.createContext("/", r::handle);
        r.http.setExecutor(Executors.newCachedThreadPool());
        r.http.start();
        return r;
    }

    /**
     * The base URL to set as the system property "obvalin.base_url".
     */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        Object body;
        try {
            body = route(ex.getRequestURI().getPath(), StubBackend.Params.read(ex));
            if (body == null) body = reply(SHOW_ERROR_MESSAGE, "No such path", null);
        } catch (RuntimeException e) {
            body = reply(SHOW_ERROR_MESSAGE, String.valueOf(e.getMessage()), null);
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Object> reply(int status, String message, Object data) {
        return StubBackend.map("status", status, "message", message, "data", data);
    }

    Object route(String path, StubBackend.Params p) {
        switch (path) {
            case "/stub/obvalin/add_task": return addTask(p);
            case "/stub/obvalin/enable_chat":
                chatAppKey = p.str("app_secret_key");
                return reply(ACTION_COMPLETE, "Chat enabled", null);
            case "/stub/obvalin/add_agent": return addAgent(p);
            case "/stub/obvalin/allow_task_edit": return allowTaskEdit(p);
            case "/stub/obvalin/set_caching": return setCaching(p);
            case "/stub/obvalin/require_otp": return requireOtp(p);
            case "/login":
            case "/login_via_credentials": return login(p.has("login_id") ? p.str("login_id") : p.str("email"));
            case "/login_via_access_token": {
                Agent a = agentsByToken.get(p.str("access_token"));
                return a == null ? reply(INVALID_ACCESS_TOKEN, "Session expired", null) : loginData(a);
            }
        }
        Agent a = agentsByToken.get(p.str("access_token"));
        if (a == null) return reply(INVALID_ACCESS_TOKEN, "Session expired", null);
        Object worked = workRoutes(path, a, p); if (worked != null) return worked;
        switch (path) {
            case "/get_full_day_tasks":
            case "/get_tasks": return dayTasks(a, p.str("date"));
            case "/view_tasks_for_month": return monthTasks(a, p.integer("month"), p.integer("year"));
            case "/change_availability":
                a.available = p.integer("is_available");
                if (p.has("latitude")) a.latitude = p.dbl("latitude");
                if (p.has("longitude")) a.longitude = p.dbl("longitude");
                return reply(AVAILABILITY_STATUS_CHANGED, a.available == 1 ? "You are on duty" : "You are off duty", null);
            case "/update_fleet_location":
            case "/send_location_batch":
                if (p.has("latitude")) a.latitude = p.dbl("latitude");
                if (p.has("longitude")) a.longitude = p.dbl("longitude");
                return reply(ACTION_COMPLETE, "Location updated", null);
            case "/logout":
                agentsByToken.remove(a.accessToken);
                a.accessToken = null;
                a.available = 0;
                return reply(ACTION_COMPLETE, "Logged out", null);
            default:
                return taskRoutes(path, a, p);
        }
    }

    Object login(String loginId) {
        if (loginId == null || loginId.isEmpty()) return reply(PARAMETER_MISSING, "Login id is required", null);
        Agent a = agent(loginId);
        a.accessToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        agentsByToken.put(a.accessToken, a);
        return loginData(a);
    }

    /**
     * The agent with this login id, created on first use (a task may be assigned before the
     * agent's first login).
     */
    Agent agent(String loginId) {
        return agentsByLogin.computeIfAbsent(loginId, id -> {
            Agent created = new Agent();
            created.userId = ids.incrementAndGet();
            created.loginId = id;
            return created;
        });
    }

    Object loginData(Agent a) {
        // fleetId is the login type LoginDataParser.routeAfterLogin branches on: 1 goes on to home.
        Map<String, Object> fleet = StubBackend.map("name", a.loginId, "accessToken", a.accessToken,
                "id", String.valueOf(a.userId), "userId", String.valueOf(a.userId), "fleetId", 1, "status", a.available,
                "dateFormat", "dd MMM yyyy", "timeFormat", "hh:mm a", "locationMode", 0,
                "hippoEnabled", chatAppKey == null ? 0 : 1, "hippoToken", chatAppKey, "hippoAppKey", chatAppKey,
                // the agent's name, email and phone in the fields FleetInfo reads them from (getSupportEmail, getDescription, getLogo)
                "supportEmail", a.name, "description", a.loginId, "logo", a.phone, "earningsEnabled", 1, "ruleDefinitions", a.rules, "cachingFlag", a.caching,
                "otpEnabled", a.otpStatus == 0 ? 0 : 1, "otpStatus", a.otpStatus);
        return reply(ACTION_COMPLETE, "Logged in", StubBackend.map("fleet_info", List.of(fleet), "popup", StubBackend.map("show", 0)));
    }

    /**
     * Tasks of one agent for a "yyyy-MM-dd" date, as FullDayTaskData: one group per task.
     */
    Object dayTasks(Agent a, String date) {
        List<List<Task>> groups = new ArrayList<>();
        for (Task t : tasks) {
            if (t.agentId == a.userId && t.date.equals(date)) groups.add(List.of(t));
        }
        // count is the number of new tasks on offer (home's new-task button); the stub offers none
        return reply(ACTION_COMPLETE, "Tasks", StubBackend.map("tasks", groups, "count", 0, "encodedPaths", List.of()));
    }

    /**
     * Task counts of one agent for each of the 42 cells of a month's calendar (six weeks from the
     * Sunday on or before the 1st), in grid order, as DateTasks.
     */
    Object monthTasks(Agent a, int month, int year) {
        java.time.LocalDate first = java.time.LocalDate.of(year, month, 1);
        java.time.LocalDate day = first.minusDays(first.getDayOfWeek().getValue() % 7);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 42; i++, day = day.plusDays(1)) {
            int total = 0, completed = 0;
            for (Task t : tasks) {
                if (t.agentId == a.userId && t.date.equals(day.toString())) {
                    total++;
                    if (String.valueOf(SUCCESSFUL).equals(t.statusCode)) completed++;
                }
            }
            days.add(StubBackend.map("label", day.toString(), "totalCount", total,
                    "pendingCount", total - completed, "completedCount", completed));
        }
        return reply(ACTION_COMPLETE, "Tasks", days);
    }

    Object addTask(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        Agent a = agent(p.str("login_id"));
        Task t = new Task();
        t.taskId = ids.incrementAndGet();
        t.agentId = a.userId;
        t.date = p.str("date");
        t.deliveryName = p.str("customer_name");
        t.pickupAddress = p.str("address");
        t.pickupAddressLine = p.str("address");
        t.defaultLatitude = p.str("latitude");
        t.defaultLongitude = p.str("longitude");
        // a pickup task (typeValue 0) is located by its pickup coordinates
        t.pickupLatitude = t.defaultLatitude;
        t.pickupLongitude = t.defaultLongitude;
        t.statusCode = String.valueOf(ASSIGNED);
        if (p.has("earning")) earnings.put(t.taskId, p.dbl("earning"));
        taxiTask(t, p);
        tasks.add(t);
        return reply(ACTION_COMPLETE, "Task added", StubBackend.map("taskId", t.taskId));
    }

    // Working a task (obvalin/activities/TaxiActivity, TaskDetailsActivity): its status and its
    // current state.

    Object taskRoutes(String path, Agent a, StubBackend.Params p) {
        switch (path) {
            case "/update_task_status":
            case "/change_task_status": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                if (!p.has("job_status")) return reply(PARAMETER_MISSING, "Status is required", null);
                t.statusCode = String.valueOf(p.integer("job_status"));
                return reply(ACTION_COMPLETE, "Status updated", StubBackend.map());
            }
            case "/view_task": {
                Task t = agentTask(a, p.str("job_id"));
                return t == null ? reply(SHOW_ERROR_MESSAGE, "No such task", null) : reply(ACTION_COMPLETE, "Task", List.of(t));
            }
            default:
                return menuRoutes(path, a, p);
        }
    }

    Task agentTask(Agent a, String jobId) {
        for (Task t : tasks) {
            if (t.agentId == a.userId && String.valueOf(t.taskId).equals(jobId)) return t;
        }
        return null;
    }

    /**
     * A task's status code as the server holds it (null for an unknown task).
     */
    public String taskStatus(long taskId) {
        for (Task t : tasks) {
            if (t.taskId == taskId) return t.statusCode;
        }
        return null;
    }

    // B5/B6: the side menu's screens (obvalin/activities/EarningsActivity, ProfileActivity). An
    // agent enters with a name and phone through /stub/obvalin/add_agent; a task's earning comes
    // with /stub/obvalin/add_task ("earning") and counts once the task is successful.

    final Map<Long, Double> earnings = new ConcurrentHashMap<>();

    Object addAgent(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        Agent a = agent(p.str("login_id"));
        a.name = p.str("name");
        a.phone = p.str("phone");
        return reply(ACTION_COMPLETE, "Agent added", StubBackend.map("userId", a.userId));
    }

    Object menuRoutes(String path, Agent a, StubBackend.Params p) {
        switch (path) {
            case "/get_earnings": return weekEarnings(a, p.str("start_date").split(" ")[0], p.integer("num_of_days"));
            case "/edit_profile":
                if (!p.has("username")) return reply(PARAMETER_MISSING, "Name is required", null);
                a.name = p.str("username");
                a.phone = p.str("phone");
                return reply(ACTION_COMPLETE, "Profile updated", StubBackend.map("accessToken", a.accessToken));
            default:
                return null;
        }
    }

    /**
     * Earnings of one agent's successful tasks over days from a "yyyy-MM-dd" date, as Earnings:
     * one report per day (day initial, day of month, amount), the tasks in one page.
     */
    Object weekEarnings(Agent a, String start, int days) {
        java.time.LocalDate day = java.time.LocalDate.parse(start);
        List<Object> reports = new ArrayList<>();
        List<List<Object>> weekTasks = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < days; i++, day = day.plusDays(1)) {
            double amount = 0;
            for (Task t : tasks) {
                if (t.agentId != a.userId || !t.date.equals(day.toString())
                        || !String.valueOf(SUCCESSFUL).equals(t.statusCode)) continue;
                double earning = earnings.getOrDefault(t.taskId, 0.0);
                amount += earning;
                // WeekTask as EarningAdapter shows it: quantity the task id, startTime the date,
                // endTime the money earned, description the task type (the stub's tasks are pickups)
                weekTasks.add(List.of(StubBackend.map("quantity", t.taskId, "statusCode", SUCCESSFUL,
                        "title", t.date, "description", "Pickup", "startTime", t.date,
                        "endTime", String.format(java.util.Locale.US, "%.2f", earning), "address", t.pickupAddress)));
            }
            total += amount;
            reports.add(StubBackend.map("label", day.getDayOfWeek().toString().substring(0, 1),
                    "value", String.valueOf(day.getDayOfMonth()), "amount", amount));
        }
        return reply(ACTION_COMPLETE, "Earnings", StubBackend.map("period", String.format(java.util.Locale.US, "%.2f", total),
                "total", -1, "reports", reports, "weeklyTasks", weekTasks));
    }

    /**
     * The name the server holds for an agent (null for an unknown agent).
     */
    public String agentName(String loginId) {
        Agent a = agentsByLogin.get(loginId);
        return a == null ? null : a.name;
    }

    // B3 (obvb3): working a task in TaxiActivity and editing its custom fields. add_task takes
    // booking_type (1: a taxi task), phone, otp (the customer's code), required_field (the label of
    // a mandatory text field) and checklist (the label of a mandatory checklist of one item).

    static final class Fields {
        List<Field> customFields = new CopyOnWriteArrayList<>();
    }

    /** A custom field as CustomField reads it; appSide 1 shows it on the app, editable. */
    static final class Field {
        String label, displayName, dataType = "Text", required = "1", appSide = "1", data = "";
    }

    void taxiTask(Task t, StubBackend.Params p) {
        if (p.has("booking_type")) t.bookingType = p.integer("booking_type");
        if (p.has("phone")) t.customerPhone = p.str("phone");
        if (p.has("otp")) {
            t.otp = p.str("otp");
            t.isOtpRequired = 1;
        }
        if (p.has("required_field")) setField(t, p.str("required_field"), "").required = "1";
        if (p.has("checklist")) {
            // a mandatory checklist of one unchecked item (CustomFieldCheckListItem)
            Field f = setField(t, p.str("checklist"), gson.toJson(List.of(StubBackend.map("itemId", "1", "itemValue", p.str("checklist"), "checked", "false"))));
            f.dataType = "Checklist";
            f.required = "1";
        }
    }

    /** Gives the agent's role rule 1 (AccessControl): edit tasks, change their status, update their custom fields. */
    Object allowTaskEdit(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        agent(p.str("login_id")).rules = List.of(StubBackend.map("id", 1, "actionType", 1, "update", 1,
                "changeJobStatus", 1, "updateCustomField", 1));
        return reply(ACTION_COMPLETE, "Task editing allowed", null);
    }

    Object setCaching(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        agent(p.str("login_id")).caching = p.integer("caching");
        return reply(ACTION_COMPLETE, "Caching set", null);
    }

    Object requireOtp(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        agent(p.str("login_id")).otpStatus = p.integer("job_status");
        return reply(ACTION_COMPLETE, "OTP required", null);
    }

    Object workRoutes(String path, Agent a, StubBackend.Params p) {
        switch (path) {
            case "/update_task_status":
                // the fields sent with the completion, then the status change as taskRoutes makes it
                if (p.has("custom_fields")) setFields(agentTask(a, p.str("job_id")), p.str("custom_fields"));
                Task done = agentTask(a, p.str("job_id"));
                if (done == null || p.integer("job_status") != SUCCESSFUL || !earnings.containsKey(done.taskId)) return null;
                // completing a task with an earning answers the task's earnings report (JobEarningsReport)
                done.statusCode = String.valueOf(SUCCESSFUL);
                String amount = String.format(java.util.Locale.US, "%.2f", earnings.get(done.taskId));
                return reply(ACTION_COMPLETE, "Status updated", StubBackend.map("earnings",
                        List.of(StubBackend.map("label", "Task earning", "value", amount)), "total", earnings.get(done.taskId)));
            case "/fleet/edit_task":
            case "/update_custom_field":
            case "/update_task_custom_field": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                if (p.has("custom_fields")) setFields(t, p.str("custom_fields"));
                else setField(t, p.str("custom_field_label"), p.has("data") ? p.str("data") : "");
                return reply(ACTION_COMPLETE, "Updated", StubBackend.map());
            }
            case "/update_offline_data": {
                // what the agent did offline on one task: its status changes in order, then its
                // custom fields (notes, barcodes and tables are not held here)
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                com.google.gson.JsonObject data = p.values.get("data").getAsJsonObject();
                for (com.google.gson.JsonElement s : data.getAsJsonArray("statuses"))
                    t.statusCode = s.getAsJsonObject().get("job_status").getAsString();
                setFields(t, data.getAsJsonArray("custom_field").toString());
                return reply(ACTION_COMPLETE, "Synced", StubBackend.map("jobId", String.valueOf(t.taskId)));
            }
            case "/verify_otp": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                return t.otp != null && t.otp.equals(p.str("otp")) ? reply(ACTION_COMPLETE, "OTP verified", null)
                        : reply(SHOW_ERROR_MESSAGE, "Wrong OTP", null);
            }
            case "/masked_call":
                return agentTask(a, p.str("job_id")) == null ? reply(SHOW_ERROR_MESSAGE, "No such task", null)
                        : reply(ACTION_COMPLETE, "You will get a call shortly", null);
            default:
                return null;
        }
    }

    /** Custom fields as a JSON array of {custom_field_label, data}. */
    void setFields(Task t, String json) {
        if (t == null) return;
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            setField(t, o.get("custom_field_label").getAsString(), o.has("data") ? o.get("data").getAsString() : "");
        }
    }

    /** Sets a custom field's data, adding an optional text field of that label if the task has none. */
    Field setField(Task t, String label, String data) {
        if (t.fields == null) t.fields = new Fields();
        for (Field f : t.fields.customFields) {
            if (f.label.equalsIgnoreCase(label)) {
                f.data = data;
                return f;
            }
        }
        Field f = new Field();
        f.label = f.displayName = label;
        f.required = "0";
        f.data = data;
        t.fields.customFields.add(f);
        return f;
    }

    /** A custom field's value as the server holds it (null for an unknown task or field). */
    public String fieldValue(long taskId, String label) {
        for (Task t : tasks) {
            if (t.taskId != taskId || t.fields == null) continue;
            for (Field f : t.fields.customFields) if (f.label.equalsIgnoreCase(label)) return f.data;
        }
        return null;
    }
}
