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
        int locationMode;
        /** The role's rules (FleetInfo.ruleDefinitions); null for none. */
        List<Object> rules;
        /** FleetInfo.cachingFlag: 1 lets the agent work offline and sync later. */
        int caching;
        /** FleetInfo.otpStatus: the status that asks for the customer's OTP; 0 for none. */
        int otpStatus;
        /** FleetInfo.editRestrictionEnabled: 1 lets only the task the list marks editable be edited. */
        int editRestriction;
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
        // booking type 1 is a taxi task (TaxiActivity); the customer's phone; custom fields
        int bookingType;
        String customerPhone = "";
        Fields fields;
        /** The customer's code for the fleet's OTP status; transient, so the agent's app never gets it. */
        transient String otp;
        int isOtpRequired;
        // obvsdk: the agent who holds it (Task.isAssignedToCurrentUser, for masked calls), its
        // notes, and whether it is the dispatcher's (admin) task, rated after it is done and chatted
        // about (priority 4 or 7)
        String ownerId, notes = "";
        int isAdminTask, isRatingAndCommentEnabled, priority;
        // its kind (Constants.TaskType: 0 pickup, 1 delivery, 2 appointment) and its times as the
        // SDK reads them, "yyyy-MM-dd HH:mm:ss" in local time: a pickup's startTime, a delivery's
        // deliveryDateTime, an appointment's start and end
        int typeValue;
        String startTime, deliveryDateTime;
        /** What the agent added on it (TaskHistory): its notes, each with the id a delete names. */
        List<Object> history = new CopyOnWriteArrayList<>();
        // a pickup linked to its delivery: the kind of the task it is linked to (Constants.RelatedTaskType:
        // 1 pickup, 2 delivery), the link's tasks (both) and the link's id
        int relatedTaskTypeValue;
        List<Long> relatedTaskIds;
        String pickupDeliveryRelationship;
        // a metered ride (its receipt through /get_extras), and a priority task (its taxi screen stays up after a change)
        int isMeteringTask, isPriority;
        /** The distance so far along the path points uploaded since its start, in metres (TaxiActivity's running distance). */
        double distanceValue;
        /** Home groups the day's tasks by it: a link's tasks together, any other task alone. */
        String groupTag;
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
    int port;

    public static ObvalinRoutes start() throws IOException {
        ObvalinRoutes r = new ObvalinRoutes();
        r.listen(0);
        return r;
    }

    void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /**
     * Off the network (false: connections to it are refused, as when the device has no network)
     * and back at the same address with what it held (true).
     */
    public void setReachable(boolean reachable) throws IOException {
        if (reachable) listen(port);
        else {
            port = http.getAddress().getPort();
            stop();
        }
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
        Object metered = meteringRoutes(path, p); if (metered != null) return metered;
        Object signUp = signUpRoutes(path, p); if (signUp != null) return signUp;
        Object image = obvimageRoutes(path, p); if (image != null) return image;
        Object sdk = obvsdkRoutes(path, p); if (sdk != null) return sdk;
        Object duty = dutyRoutes(path, p);
        if (duty != null) return duty;
        switch (path) {
            case "/stub/obvalin/add_task": return addTask(p);
            case "/stub/obvalin/enable_chat":
                chatAppKey = p.str("app_secret_key");
                return reply(ACTION_COMPLETE, "Chat enabled", null);
            case "/stub/obvalin/add_agent": return addAgent(p);
            case "/stub/obvalin/wallet_transaction": case "/stub/obvalin/incentive_plan": case "/stub/obvalin/capacity":
            case "/stub/obvalin/side_menu_link": case "/jungle/get_languages": case "/jungle/get_app_translations": return obvmoneyControl(path, p);
            case "/stub/obvalin/require_stripe_documents": case "/stub/obvalin/stripe_documents": return obvmoneyControl(path, p);
            case "/stub/obvalin/allow_task_edit": return allowTaskEdit(p);
            case "/stub/obvalin/allow_schedules": return allowSchedules(p);
            case "/stub/obvalin/set_caching": return setCaching(p);
            case "/stub/obvalin/restrict_task_edit":
                if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
                agent(p.str("login_id")).editRestriction = p.integer("restricted");
                return reply(ACTION_COMPLETE, "Task edit restriction set", null);
            case "/stub/obvalin/require_otp": return requireOtp(p);
            case "/stub/obvalin/offer_task": return offerTask(p);
            case "/stub/obvalin/add_template":
                templates.add(p.str("template_name"));
                return reply(ACTION_COMPLETE, "Template added", null);
            case "/v2/fleetLoginViaSdk": return login(p.has("login_id") ? p.str("login_id") : p.str("email"));
            case "/fleet_access_token_login": {
                Agent a = agentsByToken.get(p.str("access_token"));
                return a == null ? reply(INVALID_ACCESS_TOKEN, "Session expired", null) : loginData(a);
            }
        }
        Agent a = agentsByToken.get(p.str("access_token"));
        if (a == null) return reply(INVALID_ACCESS_TOKEN, "Session expired", null);
        Object offered = offerRoutes(path, a, p);
        if (offered != null) return offered;
        Object worked = workRoutes(path, a, p); if (worked != null) return worked;
        switch (path) {
            case "/view_tasks_for_date": return dayTasks(a, p.str("date"));
            case "/view_tasks_for_month": return monthTasks(a, p.integer("month"), p.integer("year"));
            case "/change_fleet_status":
                a.available = p.integer("is_available");
                if (p.has("latitude")) a.latitude = p.dbl("latitude");
                if (p.has("longitude")) a.longitude = p.dbl("longitude");
                return reply(AVAILABILITY_STATUS_CHANGED, a.available == 1 ? "You are on duty" : "You are off duty", null);
            case "/update_fleet_location":
                if (p.has("latitude")) a.latitude = p.dbl("latitude");
                if (p.has("longitude")) a.longitude = p.dbl("longitude");
                return reply(ACTION_COMPLETE, "Location updated", null);
            case "/fleet_logout":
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
        // fleetId is the login type LoginDataParser.routeAfterLogin branches on: 1 goes on to home;
        // name is the agent id the SDK sends back as fleet_id (FleetInfo.getName).
        Map<String, Object> fleet = StubBackend.map("name", String.valueOf(a.userId), "accessToken", a.accessToken,
                "id", String.valueOf(a.userId), "userId", String.valueOf(a.userId), "fleetId", 1, "statusText", String.valueOf(a.available),
                "dateFormat", "dd MMM yyyy", "timeFormat", "hh:mm a", "locationMode", a.locationMode,
                "hippoEnabled", chatAppKey == null ? 0 : 1, "hippoToken", chatAppKey, "hippoAppKey", chatAppKey,
                // the agent's name, email and phone in the fields FleetInfo reads them from (getSupportEmail, getDescription, getLogo)
                "supportEmail", a.name, "description", a.loginId, "logo", a.phone, "earningsEnabled", 1, "scanTasksEnabled", 1,
                // the side menu's wallet, incentives and capacity entries, the fleet's own links
                // and the rights its agents may exercise (Settings)
                "walletEnabled", 1, "incentivesEnabled", 1, "capacityManagementEnabled", 1,
                "hasMenu", sideMenuLinks.isEmpty() ? 0 : 1, "dynamicMenuOptions", sideMenuLinks, "rights", rights,
                "ruleDefinitions", a.rules, "cachingFlag", a.caching, "otpEnabled", a.otpStatus == 0 ? 0 : 1, "otpStatus", a.otpStatus);
        // statusText is the agent's duty (1 on duty); its started or arrived tasks go with it, which
        // the SDK reopens (TaxiActivity) for an agent on duty
        List<Task> ongoing = new ArrayList<>();
        for (Task t : tasks) {
            if (t.agentId == a.userId && ("1".equals(t.statusCode) || "4".equals(t.statusCode))) ongoing.add(t);
        }
        fleet.putAll(StubBackend.map("tasks", ongoing, "pendingTaskNotification", ongoing.isEmpty() ? 0 : 1));
        // the fleet lets its agents create tasks and take open (freelancer) jobs from the side menu
        fleet.putAll(StubBackend.map("createTaskEnabled", 1, "availabilityEnabled", 1, "showAvailability", 1));
        // and message their customers (the task screen's message button, or the task chat with the chat on)
        fleet.put("messageEnabled", 1);
        // and lets its agents edit only the task the list marks editable, if it restricts editing
        fleet.put("editRestrictionEnabled", a.editRestriction);
        // the side menu's payment details: the Stripe account set up (its bank country, currency and status) or the one to set up
        com.google.gson.JsonObject stripe = books(a).stripe;
        // and Home's payout row (PayoutActivity) with the PayTm method saved, if any
        Map<String, Object> paytm = books(a).paytm;
        fleet.putAll(StubBackend.map("payoutEnabled", 1, "payoutMethod", paytm == null ? 0 : paytm.get("transferMode")));
        fleet.putAll(StubBackend.map("paymentDetailsEnabled", 1, "accessFlag", stripe == null ? 1 : 0, "payoutSetupRequired", stripe == null ? 1 : 0,
                "stripeDetails", stripe == null ? StubBackend.map("country", "US", "currency", "usd", "status", 0)
                        : StubBackend.map("country", stripe.getAsJsonObject("bank_details").get("country").getAsString(),
                        "currency", stripe.getAsJsonObject("bank_details").get("currency").getAsString(),
                        "status", stripe.getAsJsonObject("legal_entity").getAsJsonObject("verification").get("status").getAsInt())));
        signUpFleet(a, fleet);
        // the fleet's S3 keys (AWS); the S3 stand-in puts uploads at s3.base_url (a stub's /files/)
        fleet.put("aws", StubBackend.map("accessKey", "stub", "secretKey", "stub"));
        return reply(ACTION_COMPLETE, "Logged in", StubBackend.map("fleet_info", List.of(fleet), "popup", StubBackend.map("show", 0)));
    }

    /**
     * Tasks of one agent for a "yyyy-MM-dd" date, as FullDayTaskData: one group per task.
     */
    Object dayTasks(Agent a, String date) {
        List<List<Task>> groups = new ArrayList<>();
        for (Task t : tasks) {
            if (t.agentId == a.userId && t.date.equals(date)) {
                t.groupTag = t.pickupDeliveryRelationship == null ? String.valueOf(t.taskId) : t.pickupDeliveryRelationship;
                groups.add(List.of(t));
            }
        }
        // count is the number of new tasks on offer (home's new-task button), newTasks the offers
        List<List<Object>> offered = offers(a);
        return reply(ACTION_COMPLETE, "Tasks", StubBackend.map("tasks", groups, "count", offered.size(), "newTasks", offered, "encodedPaths", List.of()));
    }

    /**
     * Task counts of one agent for each day of a month, in day order, as DateTasks.
     */
    Object monthTasks(Agent a, int month, int year) {
        List<Object> days = new ArrayList<>();
        for (java.time.LocalDate day = java.time.LocalDate.of(year, month, 1); day.getMonthValue() == month; day = day.plusDays(1)) {
            int total = 0, completed = 0, pending = 0;
            for (Task t : tasks) {
                if (t.agentId == a.userId && t.date.equals(day.toString())) {
                    total++;
                    if (String.valueOf(SUCCESSFUL).equals(t.statusCode)) completed++;
                    // pending: not finished (Task.isFinished: successful, failed, partial, declined, canceled)
                    if (!List.of("2", "3", "5", "8", "9").contains(t.statusCode)) pending++;
                }
            }
            days.add(StubBackend.map("label", day.toString(), "totalCount", total,
                    "pendingCount", pending, "completedCount", completed));
        }
        return reply(ACTION_COMPLETE, "Tasks", days);
    }

    Object addTask(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        Agent a = agent(p.str("login_id"));
        Task t = new Task();
        t.taskId = ids.incrementAndGet();
        t.agentId = a.userId;
        t.ownerId = String.valueOf(a.userId);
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
        t.startTime = startTime(p);
        if (p.has("earning")) earnings.put(t.taskId, p.dbl("earning"));
        taxiTask(t, p);
        sdkTask(t, p);
        if (p.has("related_job_id")) linkDelivery(t, agentTask(a, p.str("related_job_id")));
        meteringTask(t, p);
        // field_type: comma-separated data types, one optional field of each, labelled by its type
        if (p.has("field_type"))
            for (String type : p.str("field_type").split(","))
                setField(t, type.trim(), "").dataType = type.trim();
        // barcodes: a BarcodeVerification field's codes, comma-separated code:label, each a Datum
        // (obvalin/model/verifybarcode) shown by its label, its value
        if (p.has("barcodes")) {
            List<Object> codes = new ArrayList<>();
            for (String code : p.str("barcodes").split(",")) {
                String[] c = code.split(":", 2);
                codes.add(StubBackend.map("barcode", c[0].trim(), "value", c[1].trim()));
            }
            setField(t, "BarcodeVerification", gson.toJson(codes)).dataType = "BarcodeVerification";
        }
        tasks.add(t);
        return reply(ACTION_COMPLETE, "Task added", StubBackend.map("taskId", t.taskId));
    }

    /** The new task becomes the delivery of the agent's earlier task, its pickup: each carries the link. */
    static void linkDelivery(Task delivery, Task pickup) {
        delivery.typeValue = 1;
        delivery.deliveryDateTime = delivery.startTime;
        delivery.relatedTaskTypeValue = 1;
        pickup.relatedTaskTypeValue = 2;
        delivery.relatedTaskIds = pickup.relatedTaskIds = List.of(pickup.taskId, delivery.taskId);
        delivery.pickupDeliveryRelationship = pickup.pickupDeliveryRelationship = "link-" + pickup.taskId;
    }

    /** A control path's task time: its date at the optional time of day ("HH:mm"), else the day's start. */
    static String startTime(StubBackend.Params p) {
        return p.str("date") + " " + (p.has("time") ? p.str("time") : "00:00") + ":00";
    }

    // Working a task (obvalin/activities/TaxiActivity, TaskDetailsActivity): its status and its
    // current state.

    Object taskRoutes(String path, Agent a, StubBackend.Params p) {
        switch (path) {
            case "/fleet/change_job_status":
            case "/change_job_status": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                if (!p.has("job_status")) return reply(PARAMETER_MISSING, "Status is required", null);
                t.statusCode = String.valueOf(p.integer("job_status"));
                return reply(ACTION_COMPLETE, "Status updated", StubBackend.map());
            }
            case "/view_task_via_id": {
                Task t = agentTask(a, p.str("job_id"));
                return t == null ? reply(SHOW_ERROR_MESSAGE, "No such task", null) : reply(ACTION_COMPLETE, "Task", List.of(t));
            }
            case "/get_related_tasks_fleet": {
                // the agent's tasks of the link (pickup_delivery_relationship), else the task alone
                List<Task> linked = new ArrayList<>();
                for (Task t : tasks)
                    if (t.agentId == a.userId && (p.has("pickup_delivery_relationship") ? p.str("pickup_delivery_relationship").equals(t.pickupDeliveryRelationship)
                            : String.valueOf(t.taskId).equals(p.str("job_id")))) linked.add(t);
                return reply(ACTION_COMPLETE, "Related tasks", linked);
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

    // The side menu's screens (obvalin/activities/EarningsActivity, ProfileActivity). An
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
            case "/fetch_fleet_weekly_job_report": return weekEarnings(a, p.str("start_date").split(" ")[0], p.integer("num_of_days"));
            case "/edit_profile_information2":
                if (p.has("transport_type") || p.files.containsKey("fleet_image")) return obvmoneyRoutes(path, a, p);
                if (!p.has("username")) return reply(PARAMETER_MISSING, "Name is required", null);
                a.name = p.str("username");
                a.phone = p.str("phone");
                return reply(ACTION_COMPLETE, "Profile updated", StubBackend.map("accessToken", a.accessToken));
            default:
                return obvmoneyRoutes(path, a, p);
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
                        "endTime", String.format(java.util.Locale.US, "%.2f", earning), "address", t.pickupAddress, "notes", t.notes)));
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

    // Sign-up and credentials login (obvalin/activities/LauncherActivity, SignUpActivity,
    // OTPActivity, VerificationActivity, the background check's AuthorizationActivity). An agent
    // with a password (signed up, or added through /stub/obvalin/add_agent with "password" and
    // "email") has an account; the fleet's sign-up template (its fields, teams and whether a
    // background check is required) enters through /stub/obvalin/signup_template, as the dispatcher
    // sets it up, and applies to the agents with an account; /stub/obvalin/review_agent approves or
    // rejects an agent's submitted details, as the dispatcher would.

    static final class Account {
        String password, email, otp, team, signedName, reason;
        /** FleetInfo.fleetId: 2 OTP to verify, 3 verification to start, 4 under review, 5 rejected, 1 active. */
        int loginType = 1;
        final Map<String, String> fieldValues = new ConcurrentHashMap<>();
        boolean backgroundChecked;
    }

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    volatile List<String> templateFields = List.of(), teams = List.of();
    volatile boolean backgroundCheck;

    Object signUpRoutes(String path, StubBackend.Params p) {
        switch (path) {
            case "/stub/obvalin/signup_template":
                templateFields = p.has("fields") ? List.of(p.str("fields").split(",")) : List.of();
                teams = p.has("teams") ? List.of(p.str("teams").split(",")) : List.of();
                backgroundCheck = p.integer("background_check") == 1;
                return reply(ACTION_COMPLETE, "Template saved", null);
            case "/stub/obvalin/add_agent": {
                Object added = addAgent(p);
                if (p.has("password")) {
                    Account acc = accounts.computeIfAbsent(p.str("login_id"), id -> new Account());
                    acc.password = p.str("password");
                    acc.email = p.str("email");
                }
                return added;
            }
            case "/stub/obvalin/otp": {
                Account acc = accounts.get(String.valueOf(p.str("login_id")));
                return acc == null ? reply(SHOW_ERROR_MESSAGE, "No such agent", null) : reply(ACTION_COMPLETE, "OTP", StubBackend.map("otp", acc.otp));
            }
            case "/stub/obvalin/review_agent": {
                // the dispatcher's review of a signed-up agent's details: approved (1, active) or not (5, with the reason)
                Account acc = accounts.get(String.valueOf(p.str("login_id")));
                if (acc == null) return reply(SHOW_ERROR_MESSAGE, "No such agent", null);
                acc.loginType = p.integer("approved") == 1 ? 1 : 5;
                acc.reason = p.str("reason");
                return reply(ACTION_COMPLETE, "Agent reviewed", null);
            }
            case "/fleet_signup": return signUp(p);
            case "/fleet_login": {
                String loginId = accountId(p.str("email"));
                Account acc = loginId == null ? null : accounts.get(loginId);
                if (acc == null || !acc.password.equals(p.str("password")))
                    return reply(SHOW_ERROR_MESSAGE, "Incorrect username or password", null);
                return login(loginId);
            }
            case "/fleet_forgot_password_from_email": {
                String loginId = accountId(p.str("email"));
                return loginId == null ? reply(SHOW_ERROR_MESSAGE, "No account with this email", null)
                        : reply(ACTION_COMPLETE, "A link to reset your password has been sent to " + p.str("email"), null);
            }
        }
        // the profile's sign-up details send the token as fleet_access_token
        Agent a = agentsByToken.get(String.valueOf(p.has("fleet_access_token") ? p.str("fleet_access_token") : p.str("access_token")));
        Account acc = a == null ? null : accounts.get(a.loginId);
        if (a == null || (acc == null && !path.equals("/fleet_access_token_login") && !path.equals("/fetch_profile")))
            return null;
        switch (path) {
            case "/fleet_access_token_login":
            case "/fetch_profile": return loginData(a);
            case "/verify_fleet_signup_otp":
                if (acc.otp == null || !acc.otp.equals(p.str("otp"))) return reply(SHOW_ERROR_MESSAGE, "Invalid OTP", null);
                acc.otp = null;
                acc.loginType = templateFields.isEmpty() ? 1 : 3;
                return reply(ACTION_COMPLETE, "Phone verified", StubBackend.map("fleetType", acc.loginType));
            case "/resend_signup_otp":
                acc.otp = String.format(java.util.Locale.US, "%04d", random.nextInt(10000));
                return reply(ACTION_COMPLETE, "OTP sent", null);
            case "/view_signup_fleet":
                // the agent's sign-up details with what it sent, opened again from the profile to edit
                return reply(ACTION_COMPLETE, "Sign-up details", StubBackend.map("templateName", "Sign-up", "editable", true,
                        "fields", signUpFields(acc)));
            case "/get_teams_tags_onsignup": return reply(ACTION_COMPLETE, "Teams", StubBackend.map("teams", teams));
            case "/submit_signup_template":
                for (com.google.gson.JsonElement f : com.google.gson.JsonParser.parseString(p.str("fields")).getAsJsonArray()) {
                    com.google.gson.JsonObject field = f.getAsJsonObject();
                    acc.fieldValues.put(field.get("label").getAsString(), field.has("data") ? field.get("data").getAsString() : "");
                }
                acc.team = p.str("team");
                acc.loginType = 4;
                return reply(ACTION_COMPLETE, "Details submitted", StubBackend.map("fleetType", acc.loginType));
            case "/insert_checkr_fleet":
                if (!p.has("ssn_number") || !p.has("signed_name")) return reply(PARAMETER_MISSING, "SSN and signature are required", null);
                acc.signedName = p.str("signed_name");
                acc.backgroundChecked = true;
                return reply(ACTION_COMPLETE, "Background check authorised", null);
            default:
                return null;
        }
    }

    // The agent's wallet, incentives, a task's earning report and rating,
    // schedule (availability in 96 quarter-hour slots a day), capacity, picture, vehicle and rights
    // requests. The dispatcher's side enters wallet transactions (/stub/obvalin/wallet_transaction:
    // login_id, wallet_type 1 wallet or 2 credit, transaction_type 1 debit or 2 credit, amount,
    // description, order_id), an incentive plan (/stub/obvalin/incentive_plan: login_id, targets as
    // "tasks:incentive,...", per_task_from, per_task_to, per_task_incentive, currency) and the
    // agent's capacity (/stub/obvalin/capacity: login_id, capacity); the fleet's own side menu
    // links (/stub/obvalin/side_menu_link: title, url) come with the login data. Languages: English
    // alone. Payouts: payoutRoutes.

    static final class Books {
        double wallet, credit;
        final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
        volatile List<int[]> targets = List.of();
        volatile int perTaskFrom, perTaskTo, perTaskIncentive, capacity;
        volatile String currency = "$", picture;
        /** Slot statuses by "yyyy-MM-dd" date, and by day of week for days repeated every week. */
        final Map<String, int[]> slots = new ConcurrentHashMap<>();
        final Map<java.time.DayOfWeek, int[]> weekly = new ConcurrentHashMap<>();
        final Map<String, String> vehicle = new ConcurrentHashMap<>();
        final List<String> rightsRequests = new CopyOnWriteArrayList<>();
        /** The Stripe account set up for payouts, as KycDetails reads it; null while none. */
        volatile com.google.gson.JsonObject stripe;
        /** The documents sent for the Stripe account: file name by purpose (stripe_purpose). */
        final Map<String, String> stripeDocuments = new ConcurrentHashMap<>();
        /** The PayTm payout details saved (PayoutDetails); null while none. */
        volatile Map<String, Object> paytm;
    }

    final Map<Long, Books> books = new ConcurrentHashMap<>();
    final Map<Long, Double> ratings = new ConcurrentHashMap<>();
    final List<Map<String, Object>> sideMenuLinks = new CopyOnWriteArrayList<>();
    /** The fleet's rights (obvalin.model.Rights); a request names one by its access level (right_type). */
    final List<Map<String, Object>> rights = List.of(StubBackend.map("roleName", "Right of access", "accessLevel", 1),
            StubBackend.map("roleName", "Right to erasure", "accessLevel", 2));

    Books books(Agent a) {
        return books.computeIfAbsent(a.userId, id -> new Books());
    }

    Object obvmoneyControl(String path, StubBackend.Params p) {
        switch (path) {
            case "/stub/obvalin/side_menu_link":
                sideMenuLinks.add(StubBackend.map("key", p.str("title"), "value", p.str("url")));
                return reply(ACTION_COMPLETE, "Link added", null);
            // the app's languages (settings): its strings are in English alone, with no server-side overrides
            case "/jungle/get_languages":
                return reply(ACTION_COMPLETE, "Languages", StubBackend.map("languages", List.of(StubBackend.map("code", "en", "name", "English", "displayName", "English"))));
            case "/jungle/get_app_translations":
                return "en".equals(p.str("lang")) ? reply(ACTION_COMPLETE, "Translation", StubBackend.map("strings", Map.of()))
                        : reply(SHOW_ERROR_MESSAGE, "No such language", null);
        }
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        Books m = books(agent(p.str("login_id")));
        switch (path) {
            case "/stub/obvalin/wallet_transaction": {
                int walletType = p.has("wallet_type") ? p.integer("wallet_type") : 1, type = p.integer("transaction_type");
                double amount = type == 1 ? -p.dbl("amount") : p.dbl("amount");
                synchronized (m) {
                    if (walletType == 2) m.credit += amount; else m.wallet += amount;
                }
                m.transactions.add(StubBackend.map("amount", String.format(java.util.Locale.US, "%.2f", p.dbl("amount")),
                        "date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "transactionType", type,
                        "walletType", walletType, "description", p.str("description"), "orderId", p.str("order_id"), "remarks", p.str("remarks")));
                return reply(ACTION_COMPLETE, "Transaction added", null);
            }
            case "/stub/obvalin/incentive_plan": {
                List<int[]> targets = new ArrayList<>();
                for (String t : p.str("targets").split(",")) {
                    if (t.contains(":")) targets.add(new int[]{Integer.parseInt(t.split(":")[0].trim()), Integer.parseInt(t.split(":")[1].trim())});
                }
                targets.sort(java.util.Comparator.comparingInt(t -> t[0]));
                m.targets = targets;
                m.perTaskFrom = p.integer("per_task_from");
                m.perTaskTo = p.integer("per_task_to");
                m.perTaskIncentive = p.integer("per_task_incentive");
                if (p.has("currency")) m.currency = p.str("currency");
                return reply(ACTION_COMPLETE, "Plan set", null);
            }
            case "/stub/obvalin/require_stripe_documents": {
                // the account's fields_needed ask for the identity document and the additional owners' (Constants.StripeField)
                if (m.stripe == null) return reply(SHOW_ERROR_MESSAGE, "No Stripe account set up", null);
                com.google.gson.JsonArray needed = new com.google.gson.JsonArray();
                needed.add("legal_entity.verification.document");
                needed.add("legal_entity.additional_owners.verification.document");
                m.stripe.add("fields_needed", needed);
                return reply(ACTION_COMPLETE, "Documents required", null);
            }
            case "/stub/obvalin/stripe_documents":
                return reply(ACTION_COMPLETE, "Stripe documents", m.stripeDocuments);
            default:
                m.capacity = p.integer("capacity");
                return reply(ACTION_COMPLETE, "Capacity set", null);
        }
    }

    Object obvmoneyRoutes(String path, Agent a, StubBackend.Params p) {
        Books m = books(a);
        switch (path) {
            case "/fleet/agentWallet": {
                List<Object> shown = new ArrayList<>();
                String from = p.str("starting_date"), to = p.str("ending_date");
                for (Map<String, Object> t : m.transactions) {
                    String day = ((String) t.get("date")).substring(0, 10);
                    if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                    if (p.has("wallet_type") && p.integer("wallet_type") != (int) t.get("walletType")) continue;
                    if (p.has("transaction_type") && p.integer("transaction_type") != (int) t.get("transactionType")) continue;
                    if (p.has("reference_id") && !p.str("reference_id").equals(t.get("orderId"))) continue;
                    shown.add(t);
                }
                return reply(ACTION_COMPLETE, "Wallet", StubBackend.map("wallets", List.of(
                        StubBackend.map("type", 1, "name", "WALLET", "balance", m.wallet),
                        StubBackend.map("type", 2, "name", "CREDIT", "balance", m.credit)), "transactions", shown));
            }
            case "/incentive/getIncentiveFleetReport": return incentives(a, m, p.str("start_date"), p.str("end_date"));
            case "/fetch_fleet_job_report": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                String earning = String.format(java.util.Locale.US, "%.2f", earnings.getOrDefault(t.taskId, 0.0));
                return reply(ACTION_COMPLETE, "Report", StubBackend.map("earnings", List.of(StubBackend.map("label", "Earning", "value", earning)),
                        "deductions", List.of(), "startDate", t.date, "count", 1, "total", earnings.getOrDefault(t.taskId, 0.0)));
            }
            case "/add_ratings": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                ratings.put(t.taskId, p.dbl("rating"));
                return reply(ACTION_COMPLETE, "Rated", null);
            }
            case "/get_fleet_capacity": {
                int loaded = 0;
                for (Task t : tasks) {
                    // a started or arrived task's goods are on board
                    if (t.agentId == a.userId && ("1".equals(t.statusCode) || "4".equals(t.statusCode))) loaded++;
                }
                return reply(ACTION_COMPLETE, "Capacity", List.of(StubBackend.map("totalCapacity", String.valueOf(m.capacity),
                        "availableCapacity", String.valueOf(m.capacity - loaded))));
            }
            case "/get_week_availablilty": {
                java.time.LocalDate day = java.time.LocalDate.parse(p.str("local_date_time").substring(0, 10));
                List<Object> days = new ArrayList<>();
                for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                    int[] statuses = daySlots(m, day);
                    List<Object> slots = new ArrayList<>();
                    boolean none = true;
                    for (int k = 0; k < 96; k++) {
                        slots.add(StubBackend.map("slot_timming", String.format(java.util.Locale.US, "%02d:%02d", k / 4, k % 4 * 15), "available_status", statuses[k]));
                        none &= statuses[k] == 0;
                    }
                    days.add(StubBackend.map("date", day.toString(), "localDateTime", day + "T00:00:00.000Z", "slots", slots,
                            "editable", 1, "fullDayUnavailable", none ? 1 : 0));
                }
                return reply(ACTION_COMPLETE, "Availability", StubBackend.map("days", days, "fleet_calendar__edit_status", 1, "username", a.name));
            }
            case "/set_day_availablilty": {
                java.time.LocalDate day = java.time.LocalDate.parse(p.str("local_date_time").substring(0, 10));
                int[] statuses = daySlots(m, day).clone();
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(p.str("calendar_information_json")).getAsJsonArray()) {
                    String[] hm = e.getAsJsonObject().get("slot_timming").getAsString().split(":");
                    statuses[Integer.parseInt(hm[0]) * 4 + Integer.parseInt(hm[1]) / 15] = e.getAsJsonObject().get("available_status").getAsInt();
                }
                m.slots.put(day.toString(), statuses);
                if (p.has("copy_to_date_json")) {
                    for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(p.str("copy_to_date_json")).getAsJsonArray()) {
                        m.slots.put(e.getAsJsonObject().get("local_date_time").getAsString().substring(0, 10), statuses);
                    }
                }
                if (p.integer("every_week_status") == 1) m.weekly.put(day.getDayOfWeek(), statuses);
                return reply(ACTION_COMPLETE, "Availability updated", StubBackend.map());
            }
            case "/edit_profile_information2":
                // the profile's picture (multipart "fleet_image") or the settings' vehicle
                if (p.files.containsKey("fleet_image")) {
                    m.picture = p.files.get("fleet_image");
                    return reply(ACTION_COMPLETE, "Picture updated", StubBackend.map("fleetImage", m.picture));
                }
                for (String k : List.of("transport_type", "transport_desc", "license", "color")) m.vehicle.put(k, p.str(k));
                return reply(ACTION_COMPLETE, "Vehicle updated", StubBackend.map("accessToken", a.accessToken));
            case "/submit_fleet_right":
                m.rightsRequests.add(p.str("right_type") + ":" + p.str("comments"));
                return reply(ACTION_COMPLETE, "Request submitted", null);
            default:
                return payoutRoutes(path, a, m, p);
        }
    }

    // Payouts (StripeActivity, StripeHistoryActivity, PayoutActivity, PayTmDetailsActivity): the
    // agent's Stripe account and PayTm details; each successful task's earning is paid out to the
    // Stripe account, and fails while there is none.

    Object payoutRoutes(String path, Agent a, Books m, StubBackend.Params p) {
        switch (path) {
            case "/register_stripe_account": {
                if (m.stripe != null) return reply(SHOW_ERROR_MESSAGE, "A bank account is already set up", null);
                for (String k : List.of("bank_account_number", "bank_account_country", "bank_account_currency", "first_name", "last_name")) {
                    if (!p.has(k)) return reply(PARAMETER_MISSING, k + " is required", null);
                }
                com.google.gson.JsonObject entity = new com.google.gson.JsonObject(), bank = new com.google.gson.JsonObject(),
                        dob = new com.google.gson.JsonObject(), verification = new com.google.gson.JsonObject();
                for (String k : List.of("first_name", "last_name", "business_name", "business_tax_id")) entity.addProperty(k, p.str(k));
                entity.addProperty("type", p.str("bank_account_type"));
                for (String k : List.of("day", "month", "year")) dob.addProperty(k, p.integer("dob_" + k));
                entity.add("dob", dob);
                // 1: pending, until the fleet's Stripe account verifies the agent
                verification.addProperty("status", 1);
                entity.add("verification", verification);
                bank.addProperty("accountNumber", p.str("bank_account_number"));
                bank.addProperty("routingNumber", p.has("routing_number") ? p.str("routing_number") : "");
                bank.addProperty("country", p.str("bank_account_country"));
                bank.addProperty("currency", p.str("bank_account_currency"));
                com.google.gson.JsonObject account = new com.google.gson.JsonObject();
                account.addProperty("account_id", "acct_" + ids.incrementAndGet());
                account.add("legal_entity", entity);
                account.add("bank_details", bank);
                account.add("fields_needed", new com.google.gson.JsonArray());
                m.stripe = account;
                return reply(ACTION_COMPLETE, "Bank account added", null);
            }
            case "/get_stripe_details_fleet":
                return m.stripe == null ? reply(202, "No Stripe account set up", null) : reply(ACTION_COMPLETE, "Stripe details", m.stripe);
            case "/update_stripe_details_fleet": {
                if (m.stripe == null) return reply(202, "No Stripe account set up", null);
                com.google.gson.JsonObject entity = com.google.gson.JsonParser.parseString(p.str("legal_entity")).getAsJsonObject();
                entity.add("verification", m.stripe.getAsJsonObject("legal_entity").get("verification"));
                m.stripe.add("legal_entity", entity);
                if (p.has("bank_details")) m.stripe.add("bank_details", com.google.gson.JsonParser.parseString(p.str("bank_details")));
                return reply(ACTION_COMPLETE, "Details updated", StubBackend.map("accountStatus",
                        entity.getAsJsonObject("verification").get("status").getAsInt()));
            }
            case "/update_stripe_docs_fleet": {
                // the document (part stripe_doc, or stripe_additional_doc for the additional owners'), kept under its purpose
                String part = p.files.containsKey("stripe_doc") ? "stripe_doc" : "stripe_additional_doc";
                if (m.stripe == null) return reply(202, "No Stripe account set up", null);
                if (!p.files.containsKey(part) || !p.has("stripe_purpose")) return reply(PARAMETER_MISSING, "A document and its purpose are required", null);
                m.stripeDocuments.put(p.str("stripe_purpose"), p.files.get(part));
                return reply(ACTION_COMPLETE, "Document uploaded", null);
            }
            case "/delete_stripe_account":
                if (m.stripe == null || !m.stripe.get("account_id").getAsString().equals(p.str("account_id")))
                    return reply(SHOW_ERROR_MESSAGE, "No such account", null);
                m.stripe = null;
                return reply(ACTION_COMPLETE, "Account deleted", null);
            case "/stripe_connect/read_transfer_history_fleet": {
                List<Object> transfers = new ArrayList<>();
                for (Task t : tasks) {
                    if (t.agentId != a.userId || !String.valueOf(SUCCESSFUL).equals(t.statusCode) || !earnings.containsKey(t.taskId)) continue;
                    boolean paid = m.stripe != null;
                    transfers.add(0, StubBackend.map("id", t.taskId, "job_id", t.taskId, "fleet_id", a.userId, "username", a.name,
                            "amount", earnings.get(t.taskId), "currency", paid ? m.stripe.getAsJsonObject("bank_details").get("currency").getAsString() : "",
                            "creation_datetime", t.date + " 00:00:00", "is_transfered", paid ? 1 : 0,
                            "stripe_response", paid ? "" : "No bank account set up"));
                }
                int from = Math.min(p.integer("offset"), transfers.size()), to = Math.min(from + p.integer("limit"), transfers.size());
                return reply(ACTION_COMPLETE, "Transfers", StubBackend.map("stripeTransfers", transfers.subList(from, to), "totalCount", transfers.size()));
            }
            case "/fleet/register_paytm_account": {
                Map<String, Object> details = StubBackend.map("id", ids.incrementAndGet(), "entity_id", a.userId, "transferMode", p.integer("transferMode"),
                        "creation_datetime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                for (String k : List.of("beneficiaryName", "beneficiaryPhoneNo", "beneficiaryEmail", "beneficiaryAccount", "beneficiaryIFSC", "beneficiaryVPA")) {
                    if (p.has(k)) details.put(k, p.str(k));
                }
                m.paytm = details;
                return reply(ACTION_COMPLETE, "Payment details saved", details);
            }
            case "/fleet/get_paytm_details":
                return m.paytm == null ? reply(SHOW_ERROR_MESSAGE, "No payment details saved", null) : reply(ACTION_COMPLETE, "Payment details", m.paytm);
            case "/fleet/get_paytm_transaction_logs": {
                // the successful tasks' earnings dated in the range, paid to the saved method
                String first = p.str("starting_datetime").substring(0, 10), last = p.str("ending_datetime").substring(0, 10);
                List<Object> logs = new ArrayList<>();
                for (Task t : tasks) {
                    if (t.agentId != a.userId || !String.valueOf(SUCCESSFUL).equals(t.statusCode) || !earnings.containsKey(t.taskId)
                            || t.date.compareTo(first) < 0 || t.date.compareTo(last) > 0) continue;
                    logs.add(0, StubBackend.map("id", t.taskId, "job_id", t.taskId, "user_id", a.userId, "amount", earnings.get(t.taskId),
                            "creation_datetime", t.date + " 00:00:00", "status", m.paytm != null ? 1 : 0,
                            "statusMessage", m.paytm != null ? "" : "No payment details saved"));
                }
                int from = Math.min(p.integer("offset"), logs.size()), to = Math.min(from + p.integer("limit"), logs.size());
                return reply(ACTION_COMPLETE, "Transactions", StubBackend.map("transactionHistory", logs.subList(from, to), "totalCount", logs.size()));
            }
            case "/fleet/delete_paytm_account":
                if (m.paytm == null) return reply(SHOW_ERROR_MESSAGE, "No payment details saved", null);
                m.paytm = null;
                return reply(ACTION_COMPLETE, "Payment details deleted", null);
            default:
                return null;
        }
    }

    // Working a task in TaxiActivity and editing its custom fields. add_task takes
    // booking_type (1: a taxi task), phone, otp (the customer's code), required_field (the label of
    // a mandatory text field), checklist (the label of a mandatory checklist of one item) and
    // dropdown (an optional dropdown, "label:option,option").

    static final class Fields {
        List<Field> customFields = new CopyOnWriteArrayList<>();
        List<Object> appOptionalFields = new CopyOnWriteArrayList<>();
        /** A metered ride's extras (Extras): name, its receipt once the ride is completed. */
        Map<String, Object> extras;
    }

    /** A custom field as CustomField reads it; appSide 1 shows it on the app, editable. */
    static final class Field {
        String label, displayName, dataType = "Text", required = "1", appSide = "1", data = "";
        /** An image field's captions (Caption): key the image's URL, text its caption. */
        List<Object> captions = new CopyOnWriteArrayList<>();
        /** A dropdown's options (CustomFieldDropDownItem): optionId and optionLabel. */
        List<Object> dropDownItems;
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
        if (t.bookingType == 1) {
            // the taxi template's distance unit and its factor from metres (TaxiActivity's running
            // distance), hidden on the app (appSide 2)
            setField(t, "distanceUnit", "km").appSide = "2";
            setField(t, "distanceConversionFactor", "0.001").appSide = "2";
        }
        if (p.has("dropdown")) {
            // an optional dropdown with no value picked
            String[] dropdown = p.str("dropdown").split(":", 2);
            Field f = setField(t, dropdown[0], "");
            f.dataType = "Dropdown";
            f.dropDownItems = new ArrayList<>();
            for (String option : dropdown[1].split(","))
                f.dropDownItems.add(StubBackend.map("optionId", f.dropDownItems.size() + 1, "optionLabel", option.trim()));
        }
    }

    /** Gives the agent's role rule 1 (AccessControl): edit tasks, change their status, update their custom fields. */
    Object allowTaskEdit(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        grant(agent(p.str("login_id")), StubBackend.map("id", 1, "actionType", 1, "update", 1,
                "changeJobStatus", 1, "updateCustomField", 1));
        return reply(ACTION_COMPLETE, "Task editing allowed", null);
    }

    /** Gives the agent's role rule 7 (AccessControl): see its schedule (the side menu's Schedules) and edit its slots. */
    Object allowSchedules(StubBackend.Params p) {
        if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
        grant(agent(p.str("login_id")), StubBackend.map("id", 7, "actionType", 7, "read", 1, "update", 1));
        return reply(ACTION_COMPLETE, "Schedules allowed", null);
    }

    /** Adds a rule to the agent's role, in place of one with the same id. */
    void grant(Agent a, Map<String, Object> rule) {
        List<Object> rules = new ArrayList<>();
        if (a.rules != null) for (Object r : a.rules) if (!((Map<?, ?>) r).get("id").equals(rule.get("id"))) rules.add(r);
        rules.add(rule);
        a.rules = rules;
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
            case "/fleet/change_job_status":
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
            case "/update_custom_fields": {
                if (p.files.containsKey("custom_image")) return null; // an image field's file: not held here
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                if (p.has("custom_fields")) setFields(t, p.str("custom_fields"));
                else setField(t, p.str("custom_field_label"), p.has("data") ? p.str("data") : "");
                return reply(ACTION_COMPLETE, "Updated", StubBackend.map());
            }
            case "/update_offline_data": {
                // what the agent did offline on one task: its status changes in order, then its
                // custom fields, then its notes and barcodes, each added or deleted as
                // /add_task_details and /delete_task_detail do (tables are not held here)
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                com.google.gson.JsonObject data = p.values.get("data").getAsJsonObject();
                for (com.google.gson.JsonElement s : data.getAsJsonArray("statuses"))
                    t.statusCode = s.getAsJsonObject().get("job_status").getAsString();
                setFields(t, data.getAsJsonArray("custom_field").toString());
                for (String kind : List.of("notes", "barcode")) {
                    for (com.google.gson.JsonElement e : data.getAsJsonArray(kind)) {
                        com.google.gson.JsonObject entry = e.getAsJsonObject();
                        StubBackend.Params detail = new StubBackend.Params();
                        detail.values.putAll(p.values);
                        detail.values.put("type", entry.get("type"));
                        detail.values.put("text", entry.get("data"));
                        detail.values.put("lat", entry.get("latitude"));
                        detail.values.put("lng", entry.get("longitude"));
                        detail.values.put("id", entry.get("id"));
                        obvsdkRoutes(entry.get("type").getAsString().endsWith("_deleted") ? "/delete_task_detail" : "/add_task_details", detail);
                    }
                }
                return reply(ACTION_COMPLETE, "Synced", StubBackend.map("jobId", String.valueOf(t.taskId)));
            }
            case "/verify_task_otp": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                return t.otp != null && t.otp.equals(p.str("otp")) ? reply(ACTION_COMPLETE, "OTP verified", null)
                        : reply(SHOW_ERROR_MESSAGE, "Wrong OTP", null);
            }
            case "/masking": {
                // the server calls the agent and the customer and joins the two calls
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                if (!maskedTasks.contains(t.taskId)) return reply(SHOW_ERROR_MESSAGE, "Calls for this task are not masked", null);
                maskedCalls.add(t.taskId);
                return reply(ACTION_COMPLETE, "Connecting you to " + t.deliveryName + (a.phone == null ? "" : " on " + a.phone)
                        + ": you will get a call shortly", null);
            }
            default:
                return null;
        }
    }

    // Home's duty switch (/change_fleet_status above) and its background parts: the path
    // points the tracker uploads (/update_fleet_location with "location", each point's lat, lng and
    // tm_stmp in ms) make the day's travel summary (/get_fleet_history); scanning a task's barcode
    // (its id, as its label prints it) assigns the task to the agent (home's "Scan to assign"). The
    // control path /stub/obvalin/track_agent (login_id) sets the agent's fleet to track in the
    // background (FleetInfo.locationMode 1: the metering service runs while on duty), as the
    // dispatcher's settings would.

    final Map<Long, List<double[]>> pathPoints = new ConcurrentHashMap<>();

    Object dutyRoutes(String path, StubBackend.Params p) {
        switch (path) {
            case "/stub/obvalin/track_agent":
                if (!p.has("login_id")) return reply(PARAMETER_MISSING, "Login id is required", null);
                agent(p.str("login_id")).locationMode = 1;
                return reply(ACTION_COMPLETE, "Agent tracked in the background", null);
            case "/update_fleet_location": {
                Agent a = agentsByToken.get(p.str("access_token"));
                if (a == null || !p.has("location")) return null;
                List<double[]> points = pathPoints.computeIfAbsent(a.userId, id -> new CopyOnWriteArrayList<>());
                for (Object o : gson.fromJson(p.str("location"), List.class)) {
                    Map<?, ?> point = (Map<?, ?>) o;
                    if (!point.containsKey("tm_stmp")) continue; // AppManager's last known position, not a path point
                    a.latitude = ((Number) point.get("lat")).doubleValue();
                    a.longitude = ((Number) point.get("lng")).doubleValue();
                    points.add(new double[]{a.latitude, a.longitude, ((Number) point.get("tm_stmp")).doubleValue()});
                }
                for (Task t : tasks) {
                    int[] ride = rides.get(t.taskId);
                    if (t.agentId == a.userId && ride != null && ride[1] < 0) t.distanceValue = 1000 * km(points.subList(ride[0], points.size()));
                }
                return reply(ACTION_COMPLETE, "Location updated", null);
            }
            case "/get_fleet_history": {
                Agent a = agentsByToken.get(p.str("access_token"));
                if (a == null) return reply(INVALID_ACCESS_TOKEN, "Session expired", null);
                return pathHistory(a, p.str("date"), java.time.ZoneOffset.ofTotalSeconds(-p.integer("timezone") * 60));
            }
            case "/scan_tasks": {
                Agent a = agentsByToken.get(p.str("access_token"));
                if (a == null) return reply(INVALID_ACCESS_TOKEN, "Session expired", null);
                for (Task t : tasks) {
                    if (!String.valueOf(t.taskId).equals(p.str("barcode"))) continue;
                    t.agentId = a.userId;
                    t.ownerId = String.valueOf(a.userId);
                    return reply(ACTION_COMPLETE, "Task " + t.taskId + " assigned to you: " + t.deliveryName + ", " + t.pickupAddress, null);
                }
                return reply(SHOW_ERROR_MESSAGE, "No task has this barcode", null);
            }
            default:
                return null;
        }
    }

    Object signUp(StubBackend.Params p) {
        if (!p.has("login_id") || !p.has("password")) return reply(PARAMETER_MISSING, "Username and password are required", null);
        if (agentsByLogin.containsKey(p.str("login_id"))) return reply(SHOW_ERROR_MESSAGE, "This username is taken", null);
        Agent a = agent(p.str("login_id"));
        a.name = p.str("name");
        a.phone = p.str("phone");
        Account acc = new Account();
        acc.password = p.str("password");
        acc.email = p.str("email");
        acc.loginType = 2;
        acc.otp = String.format(java.util.Locale.US, "%04d", random.nextInt(10000));
        accounts.put(a.loginId, acc);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) login(a.loginId)).get("data");
        Object fleet = ((List<?>) data.get("fleet_info")).get(0);
        return reply(ACTION_COMPLETE, "Signed up", StubBackend.map("accessToken", a.accessToken, "userId", String.valueOf(a.userId), "fleetInfo", fleet));
    }

    /** The login id of the account with this login id or email (null for none). */
    String accountId(String loginIdOrEmail) {
        for (Map.Entry<String, Account> e : accounts.entrySet()) {
            if (e.getKey().equalsIgnoreCase(loginIdOrEmail) || loginIdOrEmail.equalsIgnoreCase(e.getValue().email)) return e.getKey();
        }
        return null;
    }

    /** An agent's account state in the login data's fleet info, in the fields FleetInfo reads. */
    void signUpFleet(Agent a, Map<String, Object> fleet) {
        Account acc = accounts.get(a.loginId);
        if (acc == null) return;
        List<Object> fields = signUpFields(acc);
        String checkr = apiUrl() + "stub/obvalin/checkr/";
        // access level 1: an agent with an account, whose profile offers its sign-up details
        fleet.putAll(StubBackend.map("fleetId", acc.loginType, "customFields", fields, "accessLevel", 1,
                "signupTemplateEnabled", fields.isEmpty() ? 0 : 1, "teamSelectionEnabled", teams.isEmpty() ? 0 : 1,
                "teams", acc.team == null ? List.of() : List.of(StubBackend.map("teamName", acc.team)),
                "backgroundCheckRequired", backgroundCheck ? 1 : 0, "status", acc.backgroundChecked ? 1 : 0, "reason", acc.reason,
                "checkerDocumentUrl", StubBackend.map("backgroundCheckUrl", checkr + "summary",
                        "disclosureUrl", checkr + "disclosure", "authorizationUrl", checkr + "authorization")));
    }

    /** The sign-up template's fields with the values an agent's account holds. */
    List<Object> signUpFields(Account acc) {
        List<Object> fields = new ArrayList<>();
        for (String field : templateFields) {
            // "label" or "label:dataType" (a CustomField data type; Text when none is given)
            String label = field.split(":")[0], dataType = field.contains(":") ? field.split(":")[1] : "Text";
            fields.add(StubBackend.map("label", label, "dataType", dataType, "required", "1", "appSide", "1",
                    "fleetData", acc.fieldValues.getOrDefault(label, "")));
        }
        return fields;
    }

    /** A submitted sign-up field's value, the team and the background check's signature the server holds for an agent. */
    public String accountValue(String loginId, String label) {
        Account acc = accounts.get(loginId);
        if (acc == null) return null;
        return "team".equals(label) ? acc.team : "signed_name".equals(label) ? acc.signedName : acc.fieldValues.get(label);
    }

    /**
     * A day's slot statuses: as last set for the date, else as set for its weekday every week,
     * else available all day.
     */
    int[] daySlots(Books m, java.time.LocalDate day) {
        int[] set = m.slots.getOrDefault(day.toString(), m.weekly.get(day.getDayOfWeek()));
        if (set != null) return set;
        int[] all = new int[96];
        java.util.Arrays.fill(all, 1);
        return all;
    }

    /**
     * The incentive report over the successful tasks dated within the range, counted in date
     * order: the task whose count reaches a target earns that target's incentive, and each task
     * past per_task_from (up to per_task_to, 0 for no end) the per-task incentive.
     */
    Object incentives(Agent a, Books m, String start, String end) {
        java.util.TreeMap<String, Integer> perDay = new java.util.TreeMap<>();
        for (Task t : tasks) {
            if (t.agentId == a.userId && String.valueOf(SUCCESSFUL).equals(t.statusCode)
                    && t.date.compareTo(start.substring(0, 10)) >= 0 && t.date.compareTo(end.substring(0, 10)) <= 0) perDay.merge(t.date, 1, Integer::sum);
        }
        int count = 0, amount = 0, perTask = 0;
        List<Object> reports = new ArrayList<>();
        for (Map.Entry<String, Integer> d : perDay.entrySet()) {
            int dayIncentives = 0;
            for (int i = 0; i < d.getValue(); i++) {
                count++;
                for (int[] target : m.targets) {
                    if (target[0] == count) {
                        amount += target[1];
                        dayIncentives += target[1];
                    }
                }
                if (count > m.perTaskFrom && (m.perTaskTo == 0 || count <= m.perTaskTo)) {
                    perTask += m.perTaskIncentive;
                    dayIncentives += m.perTaskIncentive;
                }
            }
            reports.add(StubBackend.map("incentives", dayIncentives, "creation_datetime", d.getKey() + "T00:00:00.000Z", "task_completed_today", d.getValue()));
        }
        List<Object> targets = new ArrayList<>();
        for (int[] target : m.targets) targets.add(StubBackend.map("id", targets.size() + 1, "target_task", String.valueOf(target[0]), "incentive", String.valueOf(target[1])));
        Object plan = targets.isEmpty() ? null : StubBackend.map("user_id", a.userId, "plan_id", 1, "plan_name", "Incentives", "bulk_task_target", targets,
                "pertask_target", StubBackend.map("start_from_task", m.perTaskFrom, "end_on_task", m.perTaskTo, "incentive", m.perTaskIncentive));
        return reply(ACTION_COMPLETE, "Incentives", List.of(StubBackend.map("amount", amount, "total_tasks", count, "currency", m.currency,
                "perTaskAmount", perTask, "plan_info", plan, "weekly_report", reports)));
    }

    /**
     * A task's rating of its customer (null when unrated) and an agent's slot statuses of a day
     * ("yyyy-MM-dd") as the server holds them.
     */
    public Double rating(long taskId) {
        return ratings.get(taskId);
    }

    public int[] slots(String loginId, String date) {
        return daySlots(books(agent(loginId)), java.time.LocalDate.parse(date));
    }

    /**
     * The agent's uploaded points of a "yyyy-MM-dd" date at the device's offset, as
     * PathHistoryData: the points, the time from the first to the last, the distance along them
     * and the day's successful tasks.
     */
    Object pathHistory(Agent a, String date, java.time.ZoneOffset offset) {
        List<Object> points = new ArrayList<>();
        double metres = 0, first = 0, last = 0, lat = 0, lng = 0;
        for (double[] point : pathPoints.getOrDefault(a.userId, List.of())) {
            if (!java.time.Instant.ofEpochMilli((long) point[2]).atOffset(offset).toLocalDate().toString().equals(date)) continue;
            if (points.isEmpty()) first = point[2];
            else metres += 1000 * StubBackend.distanceKm(lat, lng, point[0], point[1]);
            lat = point[0];
            lng = point[1];
            last = point[2];
            points.add(StubBackend.map("lat", String.valueOf(lat), "lng", String.valueOf(lng), "offline", 0));
        }
        int completed = 0;
        for (Task t : tasks) {
            if (t.agentId == a.userId && t.date.equals(date) && String.valueOf(SUCCESSFUL).equals(t.statusCode)) completed++;
        }
        return reply(ACTION_COMPLETE, "Path history", StubBackend.map("path_history", points,
                "time_in_sec", (int) ((last - first) / 1000), "distance_in", "KM",
                "distance_in_metres", String.valueOf(Math.round(metres)), "completed_tasks", completed));
    }

    /**
     * Whether the server holds the agent on duty (1) or off duty (0).
     */
    public int availability(String loginId) {
        Agent a = agentsByLogin.get(loginId);
        return a == null ? 0 : a.available;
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

    // New tasks offered to an agent (obvalin/activities/NewTaskActivity), open jobs any agent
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
        t.startTime = startTime(p);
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
                t.ownerId = String.valueOf(a.userId);
                t.statusCode = String.valueOf(status);
                tasks.add(t);
                return reply(ACTION_COMPLETE, "Status updated", StubBackend.map());
            }
            case "/get_templates": return reply(ACTION_COMPLETE, "Templates", templates);
            case "/fleet_create_multiple_tasks": {
                // each point of the order becomes one of the agent's tasks of its kind, at its time
                // (an appointment from its start to its end), dated by it
                List<String> kinds = List.of("pickups", "deliveries", "appointments");
                for (String kind : kinds) {
                    if (!p.has(kind)) continue;
                    for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(p.str(kind)).getAsJsonArray()) {
                        com.google.gson.JsonObject point = e.getAsJsonObject();
                        Task t = new Task();
                        t.taskId = ids.incrementAndGet();
                        t.agentId = a.userId;
                        t.ownerId = String.valueOf(a.userId);
                        t.typeValue = kinds.indexOf(kind);
                        t.startTime = point.get(point.has("time") ? "time" : "start_time").getAsString();
                        t.deliveryDateTime = point.has("end_time") ? point.get("end_time").getAsString() : t.startTime;
                        t.date = t.startTime.split(" ")[0];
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
                "pickupLocation", t.deliveryName, "pickupAddress", t.pickupAddress, "pickupDateTime", t.startTime,
                "pickupLatitude", t.pickupLatitude, "pickupLongitude", t.pickupLongitude);
    }

    // obvimage: an image field whose pictures are captioned (the task's images_caption option).
    // /stub/obvalin/image_field (task_id, label) adds it as the dispatcher would; the agent's
    // /update_custom_field with custom_url adds the uploaded image (or document) and its caption,
    // with status delete removes the one its data names.
    Object obvimageRoutes(String path, StubBackend.Params p) {
        if (path.equals("/stub/obvalin/image_field")) {
            for (Task t : tasks) {
                if (!String.valueOf(t.taskId).equals(p.str("task_id"))) continue;
                Field f = setField(t, p.str("label"), "[]");
                f.dataType = "Image";
                t.fields.appOptionalFields.add(StubBackend.map("key", "images_caption", "value", "1"));
                return reply(ACTION_COMPLETE, "Image field added", null);
            }
            return reply(SHOW_ERROR_MESSAGE, "No such task", null);
        }
        Agent a = agentsByToken.get(p.str("access_token"));
        if (!path.equals("/update_custom_fields") || a == null) return null;
        Task t = agentTask(a, p.str("job_id"));
        // the field's list as held, which an upload adds to and a delete removes from
        String held = t == null ? null : fieldValue(t.taskId, p.str("custom_field_label"));
        if (held == null || !held.startsWith("[")) held = "";
        boolean delete = "delete".equals(p.str("status")) && !held.isEmpty();
        if (!p.has("custom_url") && !delete) return null;
        if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
        Field f = setField(t, p.str("custom_field_label"), held);
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        if (!f.data.isEmpty()) images = com.google.gson.JsonParser.parseString(f.data).getAsJsonArray();
        if (delete) {
            images.remove(new com.google.gson.JsonPrimitive(p.str("data")));
            f.data = images.toString();
            return reply(ACTION_COMPLETE, "Updated", StubBackend.map());
        }
        images.add(p.str("custom_url"));
        f.data = images.toString();
        f.captions.add(StubBackend.map("key", p.str("custom_url"), "text", p.str("caption")));
        return reply(ACTION_COMPLETE, "Updated", StubBackend.map());
    }

    /** The caption the server holds for an image field's image at [index] (null when it has none). */
    public String imageCaption(long taskId, String label, int index) {
        for (Task t : tasks) {
            if (t.taskId != taskId || t.fields == null) continue;
            for (Field f : t.fields.customFields)
                if (f.label.equalsIgnoreCase(label) && f.captions.size() > index) return (String) ((Map<?, ?>) f.captions.get(index)).get("text");
        }
        return null;
    }

    // obvsdk: what else a task added through /stub/obvalin/add_task may carry: masking 1 (calls
    // to the customer go through the server, /masking), admin_task 1 with a priority (the
    // dispatcher's task: the customer is rated after it, with rating 1, and priority 4 or 7 opens
    // the task chat), notes, note_field 1 (the task takes the agent's notes: the "notes" option,
    // /add_task_details and /delete_task_detail), barcode 1 (the task takes the agent's barcodes,
    // the same way: the "barcode" option), images 1 (the task takes the agent's images: the
    // "images" option, image_added entries), cancel_btn 1 (the task offers a cancel: the
    // "cancel_btn" option), and a table field (table, the label, and table_items, its rows'
    // items, each with a status to complete or cancel: SubTaskActivity, /update_tb_custom_field).
    // The fleet's support address is set through /stub/obvalin/support_email (email) and answered
    // by /get_support_email.

    final java.util.Set<Long> maskedTasks = ConcurrentHashMap.newKeySet();
    final List<Long> maskedCalls = new CopyOnWriteArrayList<>();
    volatile String supportEmail;

    void sdkTask(Task t, StubBackend.Params p) {
        if (p.has("notes")) t.notes = p.str("notes");
        t.isAdminTask = p.integer("admin_task");
        t.priority = p.integer("priority");
        t.isRatingAndCommentEnabled = p.integer("rating");
        if (p.integer("masking") == 1) {
            maskedTasks.add(t.taskId);
            if (t.fields == null) t.fields = new Fields();
            t.fields.appOptionalFields.add(StubBackend.map("key", "masking", "value", "1"));
        }
        if (p.integer("note_field") == 1) {
            if (t.fields == null) t.fields = new Fields();
            t.fields.appOptionalFields.add(StubBackend.map("key", "notes", "value", "1"));
        }
        if (p.integer("barcode") == 1) {
            if (t.fields == null) t.fields = new Fields();
            t.fields.appOptionalFields.add(StubBackend.map("key", "barcode", "value", "1"));
        }
        if (p.integer("images") == 1) {
            if (t.fields == null) t.fields = new Fields();
            t.fields.appOptionalFields.add(StubBackend.map("key", "images", "value", "1"));
        }
        if (p.integer("cancel_btn") == 1) {
            if (t.fields == null) t.fields = new Fields();
            t.fields.appOptionalFields.add(StubBackend.map("key", "cancel_btn", "value", "1"));
        }
        if (p.has("table")) {
            List<Object> rows = new ArrayList<>();
            for (String item : p.str("table_items").split(","))
                rows.add(List.of(StubBackend.map("key", "item", "value", item.trim()), StubBackend.map("key", "status", "value", "0")));
            Field f = setField(t, p.str("table"), gson.toJson(StubBackend.map("headers", List.of(
                    StubBackend.map("key", "item", "headerText", "Item", "format", "text", "visibleFlag", 1, "columnIndex", 0),
                    StubBackend.map("key", "status", "headerText", "Status", "format", "text", "visibleFlag", 1, "columnIndex", 1)), "rows", rows)));
            f.dataType = "Table";
        }
    }

    Object obvsdkRoutes(String path, StubBackend.Params p) {
        if (path.equals("/stub/obvalin/support_email")) {
            supportEmail = p.str("email");
            return reply(ACTION_COMPLETE, "Support email set", null);
        }
        Agent a = agentsByToken.get(p.str("access_token"));
        if (a == null) return null;
        switch (path) {
            case "/get_support_email": return reply(ACTION_COMPLETE, "Support email", StubBackend.map("supportEmail", supportEmail));
            case "/update_tb_custom_field": {
                // one cell (row, col) or, with flag 1, the table's rows
                Task t = agentTask(a, p.str("job_id"));
                String table = t == null ? null : fieldValue(t.taskId, p.str("custom_field_label"));
                if (table == null) return reply(SHOW_ERROR_MESSAGE, "No such table", null);
                com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(table).getAsJsonObject();
                if (p.has("row")) {
                    data.getAsJsonArray("rows").get(p.integer("row")).getAsJsonArray().get(p.integer("col")).getAsJsonObject()
                            .addProperty("value", p.str("data"));
                } else {
                    data.add("rows", com.google.gson.JsonParser.parseString(p.str("data")));
                }
                setField(t, p.str("custom_field_label"), data.toString());
                return reply(ACTION_COMPLETE, "Updated", StubBackend.map());
            }
            case "/add_task_details": {
                // a note (type text_added) or barcode (barcode_added) as TaskHistory reads it, its time
                // in UTC; its id is also its title, where a barcode is named by it
                Task t = agentTask(a, p.str("job_id"));
                if (t == null) return reply(SHOW_ERROR_MESSAGE, "No such task", null);
                String id = String.valueOf(ids.incrementAndGet());
                Map<String, Object> h = StubBackend.map("id", id, "title", id, "type", p.str("type"), "description", p.str("text"),
                        "latitude", p.str("lat"), "longitude", p.str("lng"), "date", java.time.format.DateTimeFormatter
                                .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)));
                // an image (image_added): its uploaded URL, as imageUrl and as the description that
                // the app shows it from
                if ("image_added".equals(p.str("type"))) h.putAll(StubBackend.map("description", p.str("image"), "imageUrl", p.str("image")));
                t.history.add(h);
                return reply(ACTION_COMPLETE, "Added", StubBackend.map("id", id));
            }
            case "/delete_task_detail": {
                Task t = agentTask(a, p.str("job_id"));
                if (t == null || !t.history.removeIf(h -> ((Map<?, ?>) h).get("id").equals(p.str("id"))))
                    return reply(SHOW_ERROR_MESSAGE, "No such note", null);
                return reply(ACTION_COMPLETE, "Deleted", null);
            }
            default:
                return null;
        }
    }

    /** A task's image_added entries as the server holds them: each one's id and image URL. */
    public Map<String, String> images(long taskId) {
        Map<String, String> images = new java.util.LinkedHashMap<>();
        for (Task t : tasks)
            if (t.taskId == taskId) for (Object h : t.history)
                if ("image_added".equals(((Map<?, ?>) h).get("type"))) images.put((String) ((Map<?, ?>) h).get("id"), (String) ((Map<?, ?>) h).get("imageUrl"));
        return images;
    }

    /** The texts of a task's notes (and barcodes) as the server holds them. */
    public List<Object> notes(long taskId) {
        List<Object> notes = new ArrayList<>();
        for (Task t : tasks)
            if (t.taskId == taskId) for (Object h : t.history) notes.add(((Map<?, ?>) h).get("description"));
        return notes;
    }

    /** How many masked calls the agent asked for on a task, a vehicle detail as the agent's settings saved it and its rights requests. */
    public int maskedCalls(long taskId) {
        return (int) maskedCalls.stream().filter(id -> id == taskId).count();
    }

    public String vehicle(String loginId, String key) {
        return books(agent(loginId)).vehicle.get(key);
    }

    public List<String> rightsRequests(String loginId) {
        return books(agent(loginId)).rightsRequests;
    }

    // Exports and metered rides (TaxiActivity.downloadTaskFile, fetchExtrasThenFinish). A task's
    // export is a one-page PDF of its details, served over http at /files/; add_task's
    // is_priority 1 makes a priority task and metering 1 a metered ride, whose /get_extras answers
    // no name until it is completed, then its receipt (HTML) from the path points the agent
    // uploaded between its start and its completion.

    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** A ride's first and last point, as indexes into its agent's uploaded points, by task id. */
    final Map<Long, int[]> rides = new ConcurrentHashMap<>();

    void meteringTask(Task t, StubBackend.Params p) {
        t.isPriority = p.integer("is_priority");
        if (p.integer("metering") != 1) return;
        t.isMeteringTask = 1;
        if (t.fields == null) t.fields = new Fields();
        t.fields.extras = StubBackend.map("name", "", "priority", t.isPriority);
    }

    Object meteringRoutes(String path, StubBackend.Params p) {
        Agent a = agentsByToken.get(p.str("access_token"));
        Task t = a == null ? null : agentTask(a, p.str("job_id"));
        if (t == null) return null;
        switch (path) {
            case "/fleet/export_task_pdf": {
                String name = "/files/task-" + t.taskId + "-" + ids.incrementAndGet() + ".pdf";
                files.put(name, pdf(t));
                return reply(ACTION_COMPLETE, "Exported", apiUrl() + name.substring(1));
            }
            case "/get_extras": {
                int[] ride = rides.get(t.taskId);
                if (!String.valueOf(SUCCESSFUL).equals(t.statusCode) || ride == null || ride[1] < 0)
                    return reply(ACTION_COMPLETE, "Extras", StubBackend.map("priority", t.isPriority));
                return reply(ACTION_COMPLETE, "Extras", StubBackend.map("name", receipt(t, pathPoints.getOrDefault(a.userId, List.of()).subList(ride[0], ride[1])), "priority", t.isPriority));
            }
            case "/change_job_status":
            case "/fleet/change_job_status": {
                // the points uploaded so far (the app uploads its path before each change) bound the ride
                int uploaded = pathPoints.getOrDefault(a.userId, List.of()).size();
                if (p.integer("job_status") == 1) rides.put(t.taskId, new int[]{uploaded, -1});
                else if (p.integer("job_status") == SUCCESSFUL && rides.containsKey(t.taskId)) rides.get(t.taskId)[1] = uploaded;
                return null;
            }
            default:
                return null;
        }
    }

    /** A ride's receipt: its addresses, and the distance along its points and the time from the first to the last. */
    String receipt(Task t, List<double[]> points) {
        double km = km(points);
        long seconds = points.isEmpty() ? 0 : (long) (points.get(points.size() - 1)[2] - points.get(0)[2]) / 1000;
        String to = fieldValue(t.taskId, "destinationAddress");
        return "<html><body><h2>Ride receipt</h2><p>Task " + t.taskId + ", " + t.deliveryName + "</p><p>From: " + t.pickupAddress + "</p>"
                + (to == null || to.isEmpty() ? "" : "<p>To: " + to + "</p>")
                + String.format(java.util.Locale.US, "<p>Distance: %.2f km</p><p>Time: %d min %02d s</p></body></html>", km, seconds / 60, seconds % 60);
    }

    /** The distance along the points, in km. */
    static double km(List<double[]> points) {
        double km = 0;
        for (int i = 1; i < points.size(); i++)
            km += StubBackend.distanceKm(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        return km;
    }

    /** A one-page PDF of a task: its id, customer, address, status and custom fields, a line each. */
    byte[] pdf(Task t) {
        List<String> lines = new ArrayList<>(List.of("Task " + t.taskId, "Customer: " + t.deliveryName, "Address: " + t.pickupAddress,
                "Status: " + List.of("Assigned", "Started", "Successful", "Failed", "Arrived", "Partial", "Unassigned", "Accepted", "Declined", "Cancelled")
                        .get(Integer.parseInt(t.statusCode))));
        if (t.fields != null) for (Field f : t.fields.customFields) lines.add(f.label + ": " + f.data);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        byte[] stream = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length + " >>\nstream\n" + text + "\nendstream");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(java.util.Locale.US, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** GET /files/<name>: an exported task's PDF. */
    void file(HttpExchange ex) throws IOException {
        byte[] body = files.get(ex.getRequestURI().getPath());
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        ex.close();
    }
}
