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
            case "/stub/obvalin/offer_task": return offerTask(p);
            case "/stub/obvalin/add_template":
                templates.add(p.str("template_name"));
                return reply(ACTION_COMPLETE, "Template added", null);
            case "/login":
            case "/login_via_credentials": return login(p.has("login_id") ? p.str("login_id") : p.str("email"));
            case "/login_via_access_token": {
                Agent a = agentsByToken.get(p.str("access_token"));
                return a == null ? reply(INVALID_ACCESS_TOKEN, "Session expired", null) : loginData(a);
            }
        }
        Agent a = agentsByToken.get(p.str("access_token"));
        if (a == null) return reply(INVALID_ACCESS_TOKEN, "Session expired", null);
        Object offered = offerRoutes(path, a, p);
        if (offered != null) return offered;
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
                "supportEmail", a.name, "description", a.loginId, "logo", a.phone, "earningsEnabled", 1);
        // the fleet lets its agents create tasks and take open (freelancer) jobs from the side menu
        fleet.putAll(StubBackend.map("createTaskEnabled", 1, "availabilityEnabled", 1, "showAvailability", 1));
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
        // count is the number of new tasks on offer (home's new-task button), newTasks the offers
        List<List<Object>> offered = offers(a);
        return reply(ACTION_COMPLETE, "Tasks", StubBackend.map("tasks", groups, "count", offered.size(), "newTasks", offered, "encodedPaths", List.of()));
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

    // B4: new tasks offered to an agent (obvalin/activities/NewTaskActivity), open jobs any agent
    // may take (FreeLancerTaskActivity) and tasks the agent creates (CreateTaskActivity).
    // /stub/obvalin/offer_task offers a task as the dispatcher would: to the agent of login_id, or,
    // with freelance=1, to every agent; the agent's answer moves it into the agent's day tasks with
    // the status sent (an open job declined stays open to the others).

    static final int DECLINED = 8;
    /** The fleet's task templates (/stub/obvalin/add_template), which a created task may name. */
    final List<String> templates = new CopyOnWriteArrayList<>();
    /** Offered tasks; an open job has no agent (agentId 0). */
    final List<Task> offers = new CopyOnWriteArrayList<>();

    Object offerTask(StubBackend.Params p) {
        boolean open = p.has("freelance") && p.integer("freelance") == 1;
        if (!open && !p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        Task t = new Task();
        t.taskId = ids.incrementAndGet();
        t.agentId = open ? 0 : agent(p.str("login_id")).userId;
        t.date = p.str("date");
        t.deliveryName = p.str("customer_name");
        t.pickupAddress = t.pickupAddressLine = p.str("address");
        t.defaultLatitude = t.pickupLatitude = p.str("latitude");
        t.defaultLongitude = t.pickupLongitude = p.str("longitude");
        t.statusCode = String.valueOf(ASSIGNED);
        offers.add(t);
        return reply(ACTION_COMPLETE, "Task offered", StubBackend.map("taskId", t.taskId));
    }

    Object offerRoutes(String path, Agent a, StubBackend.Params p) {
        switch (path) {
            case "/get_new_tasks": return reply(ACTION_COMPLETE, "New tasks", StubBackend.map("tasks", offers(a)));
            case "/get_freelancer_jobs": {
                List<Object> jobs = new ArrayList<>();
                for (Task t : offers) {
                    if (t.agentId == 0 && t.date.equals(p.str("job_date"))) {
                        jobs.add(StubBackend.map("pickups", List.of(newTask(t)), "deliveries", List.of()));
                    }
                }
                return reply(ACTION_COMPLETE, "Jobs", StubBackend.map("tasks", jobs));
            }
            case "/change_job_status":
            case "/decline_freelancer_job": {
                Task t = null;
                for (Task o : offers) {
                    if (String.valueOf(o.taskId).equals(p.str("job_id")) && (o.agentId == a.userId || o.agentId == 0)) t = o;
                }
                if (t == null) return null; // not an offer: a day task's status, for the task routes
                int status = path.equals("/decline_freelancer_job") ? DECLINED : p.integer("job_status");
                // an open job declined stays open to the other agents
                if (t.agentId == 0 && status == DECLINED) return reply(ACTION_COMPLETE, "Declined", StubBackend.map());
                offers.remove(t);
                t.agentId = a.userId;
                t.statusCode = String.valueOf(status);
                tasks.add(t);
                return reply(ACTION_COMPLETE, "Status updated", StubBackend.map());
            }
            case "/get_templates": return reply(ACTION_COMPLETE, "Templates", templates);
            case "/create_tasks": {
                // each point of the order becomes one of the agent's tasks, dated by its time
                for (String kind : List.of("pickups", "deliveries", "appointments")) {
                    if (!p.has(kind)) continue;
                    for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(p.str(kind)).getAsJsonArray()) {
                        com.google.gson.JsonObject point = e.getAsJsonObject();
                        Task t = new Task();
                        t.taskId = ids.incrementAndGet();
                        t.agentId = a.userId;
                        t.date = point.get(point.has("time") ? "time" : "start_time").getAsString().split(" ")[0];
                        t.deliveryName = point.get("name").getAsString();
                        t.pickupAddress = t.pickupAddressLine = point.get("address").getAsString();
                        t.defaultLatitude = t.pickupLatitude = point.get("latitude").getAsString();
                        t.defaultLongitude = t.pickupLongitude = point.get("longitude").getAsString();
                        t.statusCode = String.valueOf(ASSIGNED);
                        tasks.add(t);
                    }
                }
                return reply(ACTION_COMPLETE, "Tasks created", StubBackend.map());
            }
            default:
                return null;
        }
    }

    /** The tasks offered to one agent, one group each, as NewTaskData's tasks. */
    List<List<Object>> offers(Agent a) {
        List<List<Object>> groups = new ArrayList<>();
        for (Task t : offers) {
            if (t.agentId == a.userId) groups.add(List.of(newTask(t)));
        }
        return groups;
    }

    /** An offered pickup task as NewTask: jobStatus 1 offers accept and decline. */
    static Map<String, Object> newTask(Task t) {
        return StubBackend.map("taskId", t.taskId, "jobStatus", 1, "taskTypeCode", "0", "customerName", t.deliveryName,
                "pickupLocation", t.deliveryName, "pickupAddress", t.pickupAddress, "pickupDateTime", t.date + " 00:00:00",
                "pickupLatitude", t.pickupLatitude, "pickupLongitude", t.pickupLongitude);
    }
}
