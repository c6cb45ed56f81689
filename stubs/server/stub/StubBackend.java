/*
 * Keeps drivers, rides, tickets, zones and banners in in-memory maps and answers each HTTP request
 * through handle. handle first serves a stored document image by its path; otherwise it reads the
 * request's Params and passes them to route. route offers the path to the chat SDK stub first,
 * then to the paths that need no token, and then looks the driver up by access_token. A null
 * answer becomes a 404, a Status answer uses its own code, and a RuntimeException becomes a 400.
 * Socket clients are filed by driver id when they connect with a known token. That lets
 * requestRide push to them and onLocation find the sender.
 */
package stub;

// Stand-in for the servers the app talks to and that can't be had here: the REST backend
// (RetrofitClient), the chat API (ChatApiRetrofitClient) and the socket.io server
// (AvailabilityManager). One process on 127.0.0.1 with in-memory state, answering only the paths
// and socket events the app's code calls, in the shapes of its response models. A ride request
// enters through the control path /stub/request_ride, as a rider's app would send it, and reaches
// the online driver as the socket "notification" event. /stub/otp shows the OTP last sent to a
// phone, as the SMS would. /stub/require_documents (the driver's access_token) asks a driver for
// documents, as the operator's side would: going online and the token check then answer 701 while one is missing.
// /stub/new_driver (phone_no, country_code) adds a driver who has still to sign up, as the
// operator's side would: the OTP login then answers 701 until /update_driver_info saves the name.
// /stub/expire_token (the driver's access_token) lets a session expire, as the operator's side
// would: /login_using_access_token then answers with the HTTP status 523.

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.namespace.Namespace;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubBackend {

    // Response flags of RetrofitClient.APIStatus
    static final int INVALID_ACCESS_TOKEN = 101, OKAY = 143, ERROR = 144, SUCCESSFUL_LOGIN = 407;
    static final int DRIVER_DOCUMENT_REQUIRED = 701, INVALID_ACCESS_TOKEN_523 = 523;
    // Flags of the ride steps (the accept's success is its internal_flag)
    static final int RIDE_CANCELED = 109, RIDE_STARTED = 114, RIDE_ENDED_SUCCESS = 115;
    // Engagement states
    static final int REQUESTED = 0, ACCEPTED = 1, STARTED = 2, ENDED = 3, REJECTED_BY_DRIVER = 4,
            CANCELLED = 5, ARRIVED = 14;
    // Push flag of a ride request
    static final int PUSH_REQUEST = 0;
    static final int PROFILE_INFORMATION = 416;
    // Fares of the one region, also shown by the rate card
    static final double FARE_FIXED = 10, FARE_PER_KM = 2, FARE_PER_MIN = 1, FARE_MINIMUM = 15;
    static final String CURRENCY = "QR", DISTANCE_UNIT = "km";
    // Cities a new driver signs up in
    static final List<Map<String, Object>> CITIES = List.of(map("city_id", 1, "city_name", "Doha"),
            map("city_id", 2, "city_name", "Al Rayyan"));

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(1000);

    final Map<String, String> otps = new ConcurrentHashMap<>();
    final Map<String, Driver> driversByPhone = new ConcurrentHashMap<>();
    final Map<String, Driver> driversByToken = new ConcurrentHashMap<>();
    final Map<Integer, Ride> rides = new ConcurrentHashMap<>();
    /** Restricted zones by the pickup point that lies in them (/stub/restricted_zone). */
    final Map<Integer, Map<String, Object>> zones = new ConcurrentHashMap<>();
    final Map<Integer, Ticket> tickets = new ConcurrentHashMap<>();
    final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    final Map<Integer, SocketIOClient> sockets = new ConcurrentHashMap<>();
    // the support-chat SDK's server (com.sydedex), in its own file
    final ChatSdkStub chatSdk = new ChatSdkStub();
    /** The uploaded documents' images, by the path of their doc_url. */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();

    HttpServer http;
    ExecutorService executor;
    SocketIOServer socketServer;

    static final class Driver {
        int userId;
        String phoneNo, countryCode, accessToken;
        String userName = "", userEmail = "", userImage = "";
        int available;
        double latitude, longitude;
        double walletBalance;
        int cityId;
        boolean deleteRequested, documentsRequired, signUpPending, tokenExpired;
        String deleteReason;
        List<Map<String, Object>> vehicleSets = new ArrayList<>();
        List<Map<String, Object>> transactions = new ArrayList<>();
        List<Map<String, Object>> pushes = new ArrayList<>();
        Map<Integer, Map<String, Object>> documents = new TreeMap<>();
    }

    static final class Ride {
        int engagementId, customerId, driverId, status = REQUESTED, stops;
        String customerName, customerPhone, pickupAddress, dropAddress, cancelReason;
        double pickupLatitude, pickupLongitude, dropLatitude, dropLongitude;
        double distanceKm, rideMinutes, waitMinutes, fare, customerRating;
        long createdAt = System.currentTimeMillis(), endedAt;
        boolean invoiceSent;
        Set<Integer> rejectedBy = ConcurrentHashMap.newKeySet();
        List<double[]> path = new CopyOnWriteArrayList<>();
        List<Map<String, Object>> chat = new CopyOnWriteArrayList<>();
        /** The stops on the way, in order (multiple_destinations); stops counts those not yet ended. */
        List<Map<String, Object>> destinations = new CopyOnWriteArrayList<>();
        Integer pickupPointId;
    }

    /** An answer with another HTTP status than 200. */
    record Status(int code, Object body) {}

    static final class Ticket {
        int id, driverId, categoryId, priority, status;
        String title, description, createdAt, updatedAt;
        Integer engagementId;
        List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
    }

    /** Starts both servers on free ports of 127.0.0.1. */
    public static StubBackend start() throws IOException {
        return start(0, 0);
    }

    public static StubBackend start(int httpPort, int socketPort) throws IOException {
        StubBackend b = new StubBackend();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        b.http.createContext("/", b::handle);
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        });
        b.http.setExecutor(b.executor);
        DriverModulesStub.mount(b);
        b.http.createContext("/files/", b.chatSdk::file);
        b.http.start();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort != 0 ? socketPort : freePort());
        b.socketServer = new SocketIOServer(config);
        b.socketServer.getNamespace(Namespace.DEFAULT_NAME).addAuthTokenListener(b::onConnect);
        b.socketServer.addConnectListener(client -> {
            Driver d = b.driversByToken.get(String.valueOf(client.getHandshakeData().getSingleUrlParam("token")));
            if (d != null) b.sockets.put(d.userId, client);
        });
        b.socketServer.addDisconnectListener(client -> b.sockets.values().removeIf(c -> c.getSessionId().equals(client.getSessionId())));
        b.socketServer.addEventListener("update_driver_location", Object.class,
                (client, data, ack) -> b.onLocation(client, data));
        b.socketServer.start();
        return b;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketServer.getConfiguration().getPort();
    }

    /** The OTP last sent to a phone, as its SMS would show it. */
    public String otpSentTo(String countryCode, String phoneNo) {
        return otps.get(countryCode + phoneNo);
    }

    /** Whether the token is a logged-in driver's. */
    public boolean holdsToken(String accessToken) {
        return accessToken != null && driversByToken.containsKey(accessToken);
    }

    /** The city a logged-in driver signed up in (0 before sign-up). */
    public int cityOf(String accessToken) {
        return driversByToken.get(accessToken).cityId;
    }

    public void stop() {
        socketServer.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("stub backend " + b.apiUrl() + " socket " + b.socketUrl());
        Thread.currentThread().join();
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    // ---- socket.io ----

    /** The connect packet's auth data carries the driver's token (a token in the query also does). */
    AuthTokenResult onConnect(Object auth, SocketIOClient client) {
        Driver d = auth instanceof Map ? driversByToken.get(String.valueOf(((Map<?, ?>) auth).get("token"))) : null;
        if (d == null) return new AuthTokenResult(false, map("message", "Invalid access token"));
        sockets.put(d.userId, client);
        return AuthTokenResult.AuthTokenResultSuccess;
    }

    void onLocation(SocketIOClient client, Object data) {
        Driver d = null;
        for (Map.Entry<Integer, SocketIOClient> e : sockets.entrySet()) {
            if (e.getValue().getSessionId().equals(client.getSessionId())) d = driverById(e.getKey());
        }
        if (d == null) return;
        JsonObject o = JsonParser.parseString(data instanceof String ? (String) data : gson.toJson(data)).getAsJsonObject();
        d.latitude = num(o, "latitude");
        d.longitude = num(o, "longitude");
        for (Ride r : rides.values()) {
            if (r.driverId == d.userId && r.status == STARTED) r.path.add(new double[]{d.latitude, d.longitude});
        }
        client.sendEvent("update_driver_location", data);
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    Driver driverById(int id) {
        for (Driver d : driversByPhone.values()) if (d.userId == id) return d;
        return null;
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        byte[] image = images.get(ex.getRequestURI().getPath());
        if (image != null) {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(image);
            }
            return;
        }
        Object body;
        int code = 200;
        try {
            Params p = Params.read(ex);
            body = route(ex.getRequestURI().getPath(), p);
            if (body == null) {
                code = 404;
                body = map("flag", ERROR, "error", "No such path");
            } else if (body instanceof Status status) {
                code = status.code();
                body = status.body();
            }
        } catch (RuntimeException e) {
            code = 400;
            body = map("flag", ERROR, "error", String.valueOf(e.getMessage()));
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Object route(String path, Params p) {
        Object chatSdkAnswer = chatSdk.route(path, p::str);
        if (chatSdkAnswer != null) return chatSdkAnswer;
        switch (path) {
            // control paths, as the rider's side and the SMS would reach the driver
            case "/stub/otp": return map("otp", otps.get(phoneKey(p)));
            case "/stub/request_ride": return requestRide(p);
            case "/stub/restricted_zone": return addRestrictedZone(p);
            case "/stub/new_driver":
                driversByPhone.computeIfAbsent(phoneKey(p), k -> newDriver(p)).signUpPending = true;
                return ok("Driver added");
            case "/stub/push": return push(p);
            // control path, as the operator's side adds a promotion banner (a ride target)
            case "/stub/banner":
                banners.add(map("id", ids.incrementAndGet(), "title", p.str("title"), "description", p.str("description"),
                        "image_url", "", "total_num_rides", p.integer("total_num_rides")));
                return ok("Banner added");
            // drivers and tokens
            case "/v2/generate_login_otp": return generateOtp(p);
            case "/driver/login": return verifyOtp(p);
            case "/login_using_access_token": return loginUsingAccessToken(p);
            case "/allowed_auth_channels": return allowedAuthChannels();
            case "/fetch_active_locales": return map("flag", OKAY, "locales", List.of("en", "ar"), "locale_set",
                    List.of(map("locale", "en", "name", "English"), map("locale", "ar", "name", "العربية")),
                    "locale_preference_enabled", "1", "default_lang", "en");
            case "/chat/v1/fetch_chat":
            case "/chat/v1/post_chat": return chat(path, p);
            case "/stub/rider_message": return riderMessage(p);
            // control path, as the operator's side answers a ticket and sets its status (0 open … 4 closed)
            case "/stub/ticket_answer": return answerTicket(p);
            // asked with the pickup point, or the ride's points, alone: no access token
            case "/restricted_zones/driver_content": return restrictedZone(p);
            case "/v3/customer/get_ride_path": return ridePath(p);
        }
        Driver d = driversByToken.get(p.str("access_token"));
        if (d == null) return map("flag", INVALID_ACCESS_TOKEN, "error", "Invalid access token", "status", 0);
        switch (path) {
            case "/logout_driver":
                driversByToken.remove(d.accessToken);
                d.accessToken = null;
                d.available = 0;
                return ok("Logged out");
            // control path, as the operator's side asks a driver for documents before going online
            case "/stub/require_documents":
                d.documentsRequired = true;
                return ok("Documents required");
            // control path, as the operator's side lets a driver's session expire
            case "/stub/expire_token":
                d.tokenExpired = true;
                return ok("Token expired");
            case "/change_availability":
                if (p.integer("flag") == 1 && owesDocuments(d)) {
                    return map("flag", DRIVER_DOCUMENT_REQUIRED, "message", "Upload your documents to go online");
                }
                d.available = p.integer("flag");
                if (p.has("latitude")) d.latitude = p.dbl("latitude");
                if (p.has("longitude")) d.longitude = p.dbl("longitude");
                return ok(d.available == 1 ? "You are online" : "You are offline");
            case "/get_current_user_status": return userStatus(d);
            case "/accept_a_request": return acceptRide(d, p);
            case "/reject_a_request": return rejectRide(d, p);
            case "/acknowledge_request": return ride(d, p) == null ? noRide() : ok("Acknowledged");
            case "/mark_arrived": return move(d, p, ACCEPTED, ARRIVED, "Arrived");
            case "/start_ride": return startRide(d, p);
            case "/end_stop": return endStop(d, p);
            case "/end_ride": return endRide(d, p);
            case "/cancel_the_ride": return cancelRide(d, p);
            case "/rate_the_customer": return rateCustomer(d, p);
            case "/get_ride_summary": return rideSummary(d, p);
            case "/send_email_invoice": return sendInvoice(d, p);
            case "/fetch_wallet_balance": return walletBalance(d);
            case "/get_transaction_history": return transactionHistory(d, p);
            case "/v2/get_driver_earnings": return earnings(d, p);
            case "/v2/booking_history": return bookingHistory(d, p);
            case "/autos_integrated_order_history": return orderHistory(d, p);
            case "/fetch_required_docs": return requiredDocs(d);
            case "/upload_document": return uploadDocument(d, p);
            case "/verify_document_status": return verifyDocuments(d);
            case "/update_user_profile": return updateProfile(d, p);
            case "/get_driver_signup_details":
                return map("flag", OKAY, "cities", CITIES, "current_city", "Doha", "city_id", 1,
                        "vehicle_types", List.of(), "offering_types", List.of());
            case "/update_driver_info":
                d.userName = p.str("user_name");
                d.userEmail = p.str("updated_user_email");
                d.cityId = p.integer("city");
                d.signUpPending = false;
                d.documentsRequired = true;
                return ok("Details saved");
            case "/update_driver_vehicle_sets": return updateVehicleSets(d, p);
            case "/request_delete_account":
                d.deleteRequested = true;
                d.deleteReason = p.str("reason");
                return ok("Your request to delete the account has been received");
            case "/remove_delete_account_request":
                d.deleteRequested = false;
                return ok("Your request to delete the account has been withdrawn");
            // profile
            case "/reload_my_profile": return reloadProfile(d);
            case "/get_office_location_and_timings": return office();
            case "/show_rate_card": return rateCard();
            case "/fetch_pushes_for_user": return map("flag", OKAY, "pushes", d.pushes, "total", d.pushes.size());
            case "/heat_map_data": return heatMap();
            case "/show_tiles": return tiles(d);
            case "/driver/support/categories": return categories();
            case "/driver/support/tickets/create": return createTicket(d, p);
            case "/driver/support/tickets/list": return ticketList(d, p);
            case "/driver/support/tickets/thread": return ticketThread(d, p);
            case "/driver/support/tickets/reply": return ticketReply(d, p);
        }
        return null;
    }

    // ---- drivers and tokens ----

    static String phoneKey(Params p) {
        return p.str("country_code") + p.str("phone_no");
    }

    Object generateOtp(Params p) {
        if (p.str("phone_no").isEmpty()) return map("flag", ERROR, "message", "Phone number required");
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(phoneKey(p), otp);
        System.out.println("stub: OTP for " + phoneKey(p) + " is " + otp);
        return map("flag", OKAY, "message", "OTP sent", "otp_length", 4,
                "knowlarity_missed_call_number", "", "otp_via_call_enabled", 0);
    }

    Object verifyOtp(Params p) {
        String key = phoneKey(p);
        String otp = otps.get(key);
        if (otp == null || !otp.equals(p.str("login_otp"))) {
            return map("flag", ERROR, "error", "Incorrect OTP", "message", "Incorrect OTP");
        }
        otps.remove(key);
        Driver d = driversByPhone.computeIfAbsent(key, k -> newDriver(p));
        if (d.accessToken != null) driversByToken.remove(d.accessToken);
        d.accessToken = newToken();
        driversByToken.put(d.accessToken, d);
        if (d.signUpPending) {
            Map<String, Object> r = loginResponse(d);
            r.put("flag", DRIVER_DOCUMENT_REQUIRED);
            r.put("message", "Sign up to continue");
            return r;
        }
        return loginResponse(d);
    }

    Driver newDriver(Params p) {
        Driver n = new Driver();
        n.userId = ids.incrementAndGet();
        n.phoneNo = p.str("phone_no");
        n.countryCode = p.str("country_code");
        n.vehicleSets.add(map("id", 1, "vehicle_name", "Sedan", "vehicle_type", 1, "ride_type", 0,
                "region_id", 1, "city_id", 1, "display_order", 1, "is_enabled", 1, "is_selected", 1));
        n.vehicleSets.add(map("id", 2, "vehicle_name", "Van", "vehicle_type", 2, "ride_type", 0,
                "region_id", 1, "city_id", 1, "display_order", 2, "is_enabled", 1, "is_selected", 0));
        Map<String, Object> licence = document(1, "Driving licence");
        @SuppressWarnings("unchecked") List<Map<String, Object>> licenceInfo = (List<Map<String, Object>>) licence.get("doc_info");
        licenceInfo.add(map("key", "licence_number", "label", "Licence number", "type", "text", "value", "", "mandatory", "true"));
        licenceInfo.add(map("key", "licence_expiry", "label", "Expiry date", "type", "date-future", "value", null, "mandatory", "false"));
        n.documents.put(1, licence);
        Map<String, Object> registration = document(2, "Vehicle registration");
        registration.put("doc_requirement", 0);
        n.documents.put(2, registration);
        Map<String, Object> bank = document(3, "Bank details");
        @SuppressWarnings("unchecked") List<Map<String, Object>> info = (List<Map<String, Object>>) bank.get("doc_info");
        info.add(map("key", "bank_account_number", "label", "IBAN", "type", "text", "value", "", "mandatory", "false"));
        info.add(map("key", "ooredoo_money_account_number", "label", "Ooredoo Money account", "type", "text",
                "value", "", "mandatory", "false"));
        n.documents.put(3, bank);
        return n;
    }

    Object loginUsingAccessToken(Params p) {
        Driver d = driversByToken.get(p.str("access_token"));
        if (d == null) return map("flag", INVALID_ACCESS_TOKEN, "error", "Invalid access token");
        if (d.tokenExpired) return new Status(INVALID_ACCESS_TOKEN_523, map("error", "Access token expired"));
        if (owesDocuments(d)) {
            Map<String, Object> r = loginResponse(d);
            r.put("flag", DRIVER_DOCUMENT_REQUIRED);
            r.put("message", "Upload your documents to continue");
            return r;
        }
        return loginResponse(d);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    Map<String, Object> loginData(Driver d) {
        return map("user_id", d.userId, "access_token", d.accessToken, "user_name", d.userName,
                "user_email", d.userEmail, "user_image", d.userImage, "phone_no", d.phoneNo,
                "country_code", d.countryCode, "autos_available", d.available,
                "start_ride_alert_radius", "200", "meter_disp_min_threshold", "0",
                "currency", CURRENCY, "distance_unit", DISTANCE_UNIT, "vehicle_sets", d.vehicleSets,
                "requested_for_account_deletion", d.deleteRequested ? 1 : 0);
    }

    Map<String, Object> loginResponse(Driver d) {
        return map("flag", SUCCESSFUL_LOGIN, "message", "Logged in", "access_token", d.accessToken,
                "login", loginData(d), "last_ride", activeRide(d) == null ? null : lastRide(activeRide(d)));
    }

    Object allowedAuthChannels() {
        Map<String, Object> channels = map("FACEBOOK", 0, "FREECHARGE", 0, "GOOGLE", 0, "MOBIKWIK", 0, "PAYTM", 0);
        Map<String, Object> signup = new LinkedHashMap<>(channels);
        signup.put("DEFAULT", 1);
        return map("flag", OKAY, "app_string_set", map(), "customer_dob_input", 0, "customer_gender_filter", 0,
                "default_country_code", "+974", "default_country_iso", "QA", "default_lang", "en",
                "default_sub_country_code", "", "login", channels, "login_channel", 0, "otp_via_call_enabled", 0,
                "show_apple_login", 0, "show_facebook_login", 0, "show_google_login", 0, "show_terms", 1,
                "show_whatsapp_login", 0, "signup", signup,
                "signup_email_optional", 1, "signup_last_name_optional", 1,
                "signup_new", map("DEFAULT", 1, "FREECHARGE", 0, "MOBIKWIK", 0, "PAYTM", 0),
                "terms_of_use_url", "", "wallet_order", List.of());
    }

    Object updateProfile(Driver d, Params p) {
        if (p.has("updated_user_name")) d.userName = p.str("updated_user_name");
        if (p.has("updated_user_email")) d.userEmail = p.str("updated_user_email");
        String picture = p.files.get("updated_user_image");
        if (picture != null) d.userImage = "/images/" + d.userId + "/" + picture;
        return ok("Profile updated");
    }

    Object updateVehicleSets(Driver d, Params p) {
        JsonElement sets = p.get("vehicle_sets");
        if (sets == null || !sets.isJsonArray()) return map("flag", ERROR, "error", "vehicle_sets required");
        for (JsonElement e : sets.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            for (Map<String, Object> v : d.vehicleSets) {
                if (o.has("id") && ((Integer) v.get("id")) == o.get("id").getAsInt() && o.has("is_selected")) {
                    v.put("is_selected", o.get("is_selected").getAsInt());
                }
            }
        }
        return ok("Vehicle preferences updated");
    }

    // ---- rides ----

    Object requestRide(Params p) {
        Ride r = new Ride();
        r.engagementId = ids.incrementAndGet();
        r.customerId = p.has("user_id") ? p.integer("user_id") : ids.incrementAndGet();
        r.customerName = p.has("user_name") ? p.str("user_name") : "Rider";
        r.customerPhone = p.str("phone_no");
        r.pickupLatitude = p.dbl("pickup_latitude");
        r.pickupLongitude = p.dbl("pickup_longitude");
        r.pickupAddress = p.str("pickup_address");
        r.dropLatitude = p.dbl("drop_latitude");
        r.dropLongitude = p.dbl("drop_longitude");
        r.dropAddress = p.str("drop_address");
        if (p.has("pickup_point_id")) r.pickupPointId = p.integer("pickup_point_id");
        // stops: a JSON array of {latitude, longitude, address}
        if (p.has("stops")) {
            JsonElement stops = p.get("stops");
            if (stops.isJsonPrimitive()) stops = JsonParser.parseString(stops.getAsString());
            for (JsonElement e : stops.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                r.destinations.add(map("stop_id", r.destinations.size() + 1, "session_id", r.engagementId,
                        "chosen_drop_latitude", o.get("latitude").getAsDouble(), "chosen_drop_longitude", o.get("longitude").getAsDouble(),
                        "chosen_address", o.has("address") ? o.get("address").getAsString() : "", "stop_status", 0, "is_active", 0));
            }
            r.stops = r.destinations.size();
        }
        rides.put(r.engagementId, r);
        List<Integer> notified = new ArrayList<>();
        for (Driver d : driversByToken.values()) {
            SocketIOClient c = sockets.get(d.userId);
            if (d.available == 1 && c != null && activeRide(d) == null) {
                c.sendEvent("notification", gson.toJson(requestPush(r, d)));
                notified.add(d.userId);
            }
        }
        return map("flag", OKAY, "engagement_id", r.engagementId, "customer_id", r.customerId,
                "drivers_notified", notified);
    }

    Map<String, Object> requestPush(Ride r, Driver d) {
        return map("flag", PUSH_REQUEST, "engagement_id", r.engagementId, "user_id", r.customerId,
                "business_id", 1, "reference_id", 0, "latitude", r.pickupLatitude, "longitude", r.pickupLongitude,
                "address", r.pickupAddress, "pickup_address", r.pickupAddress, "drop_address", r.dropAddress,
                "op_drop_latitude", String.valueOf(r.dropLatitude), "op_drop_longitude", String.valueOf(r.dropLongitude),
                "current_latitude", String.valueOf(d.latitude), "current_longitude", String.valueOf(d.longitude),
                "dry_distance", distanceKm(d.latitude, d.longitude, r.pickupLatitude, r.pickupLongitude) * 1000,
                "estimated_trip_distance", distanceKm(r.pickupLatitude, r.pickupLongitude, r.dropLatitude, r.dropLongitude),
                "estimated_driver_fare", String.format(Locale.US, "%.2f", fare(distanceKm(r.pickupLatitude,
                        r.pickupLongitude, r.dropLatitude, r.dropLongitude), 0)),
                "currency", CURRENCY, "distance_unit", DISTANCE_UNIT, "multiple_stops_count", r.stops, "is_pooled", 0,
                "is_delivery", 0, "ride_type", 0, "user_rating", 5.0, "vehicle_type", 1,
                "start_time", stamp(r.createdAt), "expires_at", r.createdAt + 60_000);
    }

    Ride ride(Driver d, Params p) {
        Ride r = rides.get(p.integer("engagement_id"));
        if (r == null || (r.driverId != 0 && r.driverId != d.userId)) return null;
        return r;
    }

    Ride activeRide(Driver d) {
        for (Ride r : rides.values()) {
            if (r.driverId == d.userId && (r.status == ACCEPTED || r.status == ARRIVED || r.status == STARTED)) return r;
        }
        return null;
    }

    static Map<String, Object> noRide() {
        return map("flag", ERROR, "error", "No such ride");
    }

    Object acceptRide(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        synchronized (r) {
            if (r.status != REQUESTED) return map("flag", ERROR, "error", "The request is no longer available");
            r.driverId = d.userId;
            r.status = ACCEPTED;
        }
        Map<String, Object> m = map("flag", OKAY, "internal_flag", OKAY, "message", "Ride accepted", "engagement_id", r.engagementId,
                "user_data", map("user_id", r.customerId, "user_name", r.customerName, "phone_no", r.customerPhone,
                        "user_image", "", "user_rating", 5.0, "address", r.pickupAddress));
        m.putAll(rideFields(r));
        return m;
    }

    Map<String, Object> rideFields(Ride r) {
        return map("business_id", 1, "reference_id", 0, "pickup_latitude", r.pickupLatitude,
                "pickup_longitude", r.pickupLongitude, "address", r.pickupAddress, "drop_address", r.dropAddress,
                "op_drop_latitude", r.dropLatitude, "op_drop_longitude", r.dropLongitude, "is_pooled", 0,
                "reverse_bid", 0, "free_ride", 0, "meter_fare_applicable", 1, "chat_enabled", 1,
                "currency", CURRENCY, "distance_unit", DISTANCE_UNIT, "ride_type", 0, "multiple_stops_count", r.stops,
                "fare_details", fareStructure());
    }

    Map<String, Object> lastRide(Ride r) {
        Map<String, Object> m = rideFields(r);
        m.put("engagement_id", r.engagementId);
        m.put("status", r.status);
        m.put("user_id", r.customerId);
        m.put("user_name", r.customerName);
        m.put("phone_no", r.customerPhone);
        m.put("user_rating", 5.0);
        m.put("multiple_destinations", r.destinations);
        if (r.pickupPointId != null) m.put("session_addn_info", map("pickup_point_id", r.pickupPointId));
        return m;
    }

    Object rejectRide(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        synchronized (r) {
            r.rejectedBy.add(d.userId);
            if (r.driverId == d.userId) {
                r.driverId = 0;
                r.status = REQUESTED;
            }
        }
        return ok("Request rejected");
    }

    Object move(Driver d, Params p, int from, int to, String message) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        synchronized (r) {
            if (r.driverId != d.userId || r.status != from) return map("flag", ERROR, "error", "Ride is not in that state");
            r.status = to;
        }
        return ok(message);
    }

    Object startRide(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        synchronized (r) {
            if (r.driverId != d.userId || (r.status != ACCEPTED && r.status != ARRIVED)) {
                return map("flag", ERROR, "error", "Ride is not in that state");
            }
            r.status = STARTED;
            r.path.add(new double[]{r.pickupLatitude, r.pickupLongitude});
            if (!r.destinations.isEmpty()) r.destinations.get(0).put("is_active", 1);
        }
        return map("flag", RIDE_STARTED, "message", "Ride started", "op_drop_latitude", r.dropLatitude,
                "op_drop_longitude", r.dropLongitude, "drop_address", r.dropAddress,
                "pr_distance", distanceKm(r.pickupLatitude, r.pickupLongitude, r.dropLatitude, r.dropLongitude),
                "currency", CURRENCY, "multiple_stops_count", r.stops, "stop_id", r.stops > 0 ? 1 : 0);
    }

    Object endStop(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null || r.status != STARTED) return noRide();
        if (r.stops > 0) r.stops--;
        // The stop ends and the next one, if any, is under way.
        for (int i = 0; i < r.destinations.size(); i++) {
            Map<String, Object> stop = r.destinations.get(i);
            if (p.has("stop_id") && stop.get("stop_id").equals(p.integer("stop_id"))) {
                stop.put("stop_status", 1);
                stop.put("is_active", 0);
                if (i + 1 < r.destinations.size()) r.destinations.get(i + 1).put("is_active", 1);
            }
        }
        return ok("Stop completed");
    }

    static double fare(double km, double minutes) {
        return Math.max(FARE_MINIMUM, FARE_FIXED + FARE_PER_KM * km + FARE_PER_MIN * minutes);
    }

    Object endRide(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        synchronized (r) {
            if (r.driverId != d.userId || r.status != STARTED) return map("flag", ERROR, "error", "Ride is not in that state");
            r.distanceKm = p.dbl("distance_travelled");
            r.rideMinutes = p.has("ride_time_seconds") ? p.dbl("ride_time_seconds") / 60
                    : p.has("ride_time") ? p.dbl("ride_time") : p.dbl("wait_time") / 60;
            r.waitMinutes = p.dbl("wait_time_seconds") / 60;
            r.fare = Math.round(fare(r.distanceKm, r.rideMinutes) * 100) / 100.0;
            r.status = ENDED;
            r.endedAt = System.currentTimeMillis();
            if (p.has("latitude")) r.path.add(new double[]{p.dbl("latitude"), p.dbl("longitude")});
        }
        d.walletBalance += r.fare;
        addTransaction(d, 2, r.fare, r.endedAt, String.valueOf(r.engagementId), "Ride " + r.engagementId, "Ride earning");
        return map("flag", RIDE_ENDED_SUCCESS, "message", "Ride ended", "fare", r.fare, "to_pay", r.fare, "discount", 0.0,
                "paid_using_wallet", 0.0, "distance_travelled", r.distanceKm, "wait_time", r.waitMinutes,
                "ride_time", r.rideMinutes, "payment_mode", 1, "is_pooled", 0,
                "driver_ride_earning", String.format(Locale.US, "%.2f", r.fare), "driver_ride_date", day(r.endedAt),
                "currency", CURRENCY, "distance_unit", DISTANCE_UNIT, "engagement_id", String.valueOf(r.engagementId),
                "customer_id", String.valueOf(r.customerId), "show_ride_end_payment_threshold_time", 0,
                "ride_info_items", List.of(
                        map("title", "Distance", "value", String.format(Locale.US, "%.2f %s", r.distanceKm, DISTANCE_UNIT)),
                        map("title", "Time", "value", String.format(Locale.US, "%.0f min", r.rideMinutes))));
    }

    /** A row of the driver's wallet, newest first: txnType 2 a credit, 1 a debit. */
    void addTransaction(Driver d, int txnType, double amount, long at, String reference, String comment, String text) {
        d.transactions.add(0, map("txn_id", ids.incrementAndGet(), "pay", 1, "txn_type", txnType, "status", 1,
                "amount", amount, "txn_date", day(at), "txn_time", time(at), "logged_on", stamp(at),
                "wallet_txn", amount, "reference_id", reference, "event", 1,
                "comment", comment, "txn_text", text));
    }

    Object cancelRide(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        synchronized (r) {
            if (r.driverId != d.userId || r.status == ENDED || r.status == CANCELLED) {
                return map("flag", ERROR, "error", "Ride is not in that state");
            }
            r.status = CANCELLED;
            r.cancelReason = p.str("cancellation_reason");
        }
        return map("flag", RIDE_CANCELED, "message", "Ride cancelled");
    }

    Object rateCustomer(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null || r.status != ENDED) return noRide();
        r.customerRating = p.has("given_rating") ? p.dbl("given_rating") : 5.0;
        return ok("Thank you for rating");
    }

    Object rideSummary(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null) return noRide();
        Map<String, Object> m = map("flag", OKAY, "engagement_id", r.engagementId, "status", r.status,
                "created_at", stamp(r.createdAt), "pickup_address", r.pickupAddress, "drop_address", r.dropAddress,
                "pickup_latitude", r.pickupLatitude, "pickup_longitude", r.pickupLongitude,
                "drop_latitude", r.dropLatitude, "drop_longitude", r.dropLongitude, "to_pay", r.fare, "fare", r.fare, "distance", r.distanceKm, "ride_time", r.rideMinutes, "wait_time", r.waitMinutes,
                "currency", CURRENCY, "distance_unit", DISTANCE_UNIT, "customer_name", r.customerName,
                "rating", r.customerRating, "invoice_sent", r.invoiceSent ? 1 : 0);
        if (r.cancelReason != null) m.put("cancellation_reason", r.cancelReason);
        return m;
    }

    Object sendInvoice(Driver d, Params p) {
        Ride r = ride(d, p);
        if (r == null || r.status != ENDED) return noRide();
        r.invoiceSent = true;
        return ok("Invoice sent");
    }

    /** The route from the given point (latitude, longitude) to the drop (op_drop_latitude, op_drop_longitude). */
    Object ridePath(Params p) {
        double fromLat = p.dbl("latitude"), fromLng = p.dbl("longitude");
        double toLat = p.dbl("op_drop_latitude"), toLng = p.dbl("op_drop_longitude");
        double km = distanceKm(fromLat, fromLng, toLat, toLng);
        return map("flag", OKAY, "data", map("route_type", "straight", "source", "stub",
                "overview_polyline", polyline(new double[][]{{fromLat, fromLng}, {toLat, toLng}}),
                "waypoints", List.of(), "duration_seconds", (int) Math.round(km / 30 * 3600),
                "distance_meters", (int) Math.round(km * 1000)));
    }

    Object userStatus(Driver d) {
        List<Object> last = new ArrayList<>();
        Ride active = activeRide(d);
        if (active != null) last.add(lastRide(active));
        List<Object> requests = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (r.status == REQUESTED && !r.rejectedBy.contains(d.userId) && d.available == 1 && active == null) {
                requests.add(lastRide(r));
            }
        }
        return map("flag", OKAY, "last_engagement_info", last, "active_requests", requests,
                "active_fixed_route_rides", List.of(), "subscription_enabled", 0, "driver_subscription_enabled", 0,
                "car_rental_ride", List.of(), "fare_factor", 1.0, "pros_enabled", 0, "points_of_interest", List.of(),
                "total_rides_as_user", 0, "services", List.of());
    }

    // ---- wallet, earnings, history ----

    Object walletBalance(Driver d) {
        return map("flag", OKAY, "preference", 0, "clientId", "", "operatorToken", "",
                "payment_mode_config_data", List.of(), "mivevex_balance", d.walletBalance,
                "mivevex_balance_threshold", 0.0, "realMoneyRatio", 1, "vistamoneyCards", List.of(),
                "upiHandle", "", "passes", List.of(), "goToAddCardScreen", 0);
    }

    Object transactionHistory(Driver d, Params p) {
        int from = p.has("start_from") ? p.integer("start_from") : 0, size = 20;
        List<Map<String, Object>> all = d.transactions;
        return map("flag", OKAY, "banner", "", "balance", d.walletBalance, "num_txns", all.size(), "page_size", size,
                "transactions", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    // ---- profile ----

    Object reloadProfile(Driver d) {
        return map("flag", PROFILE_INFORMATION, "user_name", d.userName, "user_email", d.userEmail, "user_image", d.userImage,
                "phone_no", d.phoneNo, "country_code", d.countryCode);
    }

    List<Ride> endedRides(Driver d) {
        List<Ride> out = new ArrayList<>();
        for (Ride r : rides.values()) if (r.driverId == d.userId && r.status == ENDED) out.add(r);
        out.sort((a, b) -> Long.compare(b.endedAt, a.endedAt));
        return out;
    }

    Object earnings(Driver d, Params p) {
        // The week (Monday to Sunday) of the date sent; without one, every day
        String from = "", to = "~", period = "All";
        if (!p.str("date").isEmpty()) {
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(p.str("date")));
            } catch (java.text.ParseException e) {
                return map("flag", ERROR, "message", "Invalid date");
            }
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            from = day(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 6);
            to = day(c.getTimeInMillis());
            period = from + " - " + to;
        }
        Map<String, Double> byDay = new TreeMap<>();
        for (Ride r : endedRides(d)) {
            String day = day(r.endedAt);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) byDay.merge(day, r.fare, Double::sum);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Double> e : byDay.entrySet()) {
            list.add(map("date", e.getKey(), "day", e.getKey(), "earnings", e.getValue(), "currency", CURRENCY));
        }
        double total = byDay.values().stream().mapToDouble(Double::doubleValue).sum();
        return map("flag", OKAY, "earnings", list, "period", period, "mivevex_balance", d.walletBalance,
                "invoice_balance", total, "current_invoice_id", 0, "recharge_options", List.of(), "neft_pending", 0);
    }

    Object bookingHistory(Driver d, Params p) {
        String date = p.str("engagement_date");
        List<Object> trips = new ArrayList<>();
        double total = 0, km = 0;
        for (Ride r : endedRides(d)) {
            if (!date.isEmpty() && !date.equals(day(r.endedAt))) continue;
            total += r.fare;
            km += r.distanceKm;
            trips.add(map("time", time(r.endedAt), "date", day(r.endedAt), "earning", r.fare, "collect_cash", 1,
                    "type", 0, "status", "Completed", "currency", CURRENCY, "currency_symbol", CURRENCY,
                    "region_name", "Sedan", "extras", map("engagement_id", r.engagementId, "from", r.pickupAddress,
                            "pickup_latitude", r.pickupLatitude, "pickup_longitude", r.pickupLongitude,
                            "drop_coordinates", List.of(map("latitude", r.dropLatitude, "longitude", r.dropLongitude)),
                            "ride_time", String.format(Locale.US, "%.0f", r.rideMinutes)),
                    "sort_time", stamp(r.endedAt)));
        }
        return map("flag", OKAY, "date", date, "day", date, "missed", "0", "earnings", total, "daily_param", List.of(),
                "paid_by_customer", total, "collect_cash", 1, "account", d.walletBalance,
                "total_distance_travelled", String.format(Locale.US, "%.2f", km), "total_trips", trips.size(),
                "delivery_trips", 0, "car_rental_trips", 0, "trips", trips, "history_size", trips.size(),
                "currency", CURRENCY, "currency_symbol", CURRENCY, "distance_unit", DISTANCE_UNIT);
    }

    Object orderHistory(Driver d, Params p) {
        List<Object> data = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (r.driverId != d.userId || (r.status != ENDED && r.status != CANCELLED)) continue;
            boolean cancelled = r.status == CANCELLED;
            data.add(map("pickup_address", r.pickupAddress, "drop_address", r.dropAddress, "ride_type", 0,
                    "vehicle_type", 1, "driver_id", d.userId, "distance", r.distanceKm, "wait_time", r.waitMinutes,
                    "is_cancelled_ride", cancelled ? 1 : 0, "ride_time", r.rideMinutes, "amount", r.fare,
                    "autos_status", r.status, "created_at", stamp(r.createdAt),
                    "autos_status_text", cancelled ? "Cancelled" : "Completed", "date", day(r.createdAt),
                    "is_rated_before", r.customerRating > 0 ? 1 : 0, "engagement_id", r.engagementId,
                    "user_id", r.customerId, "currency", CURRENCY, "distance_unit", DISTANCE_UNIT,
                    "pickup_latitude", r.pickupLatitude, "pickup_longitude", r.pickupLongitude,
                    "drop_latitude", r.dropLatitude, "drop_longitude", r.dropLongitude,
                    "driver_rating", r.customerRating, "currency_symbol", CURRENCY, "region_name", "Sedan"));
        }
        int from = Math.min(p.integer("start_from"), data.size());
        return map("flag", OKAY, "data", data.subList(from, data.size()), "history_size", data.size());
    }

    // ---- documents ----

    static Map<String, Object> document(int type, String name) {
        return map("is_editable", 1, "doc_type_num", type, "doc_type_text", name, "doc_count", 1, "doc_type", type,
                "doc_requirement", 1, "doc_status", 0, "doc_url", new ArrayList<String>(), "reason", null,
                "instructions", "Upload a clear photo", "gallery_restricted", 0, "document_category", 1,
                "doc_info", new ArrayList<>());
    }

    Object requiredDocs(Driver d) {
        List<Object> docs = new ArrayList<>();
        for (Map<String, Object> m : d.documents.values()) {
            Map<String, Object> c = new LinkedHashMap<>(m);
            c.put("driver_id", String.valueOf(d.userId));
            docs.add(c);
        }
        return map("flag", OKAY, "data", docs, "phone_no", d.phoneNo, "img_pixel", 1024);
    }

    Object uploadDocument(Driver d, Params p) {
        Map<String, Object> doc = d.documents.get(p.integer("doc_type_num"));
        if (doc == null) return map("flag", ERROR, "error", "Unknown document");
        @SuppressWarnings("unchecked") List<String> urls = (List<String>) doc.get("doc_url");
        String image = p.files.get("image");
        if (image != null) {
            int position = Math.max(0, p.integer("img_position"));
            String path = "/documents/" + d.userId + "/" + doc.get("doc_type_num") + "/" + image;
            images.put(path, p.fileBytes.get("image"));
            String url = apiUrl() + path;
            if (position < urls.size()) urls.set(position, url);
            else urls.add(url);
        } else if (p.has("doc_values")) {
            // [{"key":..,"value":..}] fills the document's fields
            @SuppressWarnings("unchecked") List<Map<String, Object>> info = (List<Map<String, Object>>) doc.get("doc_info");
            for (JsonElement e : JsonParser.parseString(p.str("doc_values")).getAsJsonArray()) {
                JsonObject kv = e.getAsJsonObject();
                for (Map<String, Object> field : info) {
                    if (field.get("key").equals(kv.get("key").getAsString())) field.put("value", kv.get("value").getAsString());
                }
            }
            doc.put("doc_values", p.str("doc_values"));
        } else {
            return map("flag", ERROR, "error", "Nothing to upload");
        }
        // sent, it waits for the operator's verification
        doc.put("doc_status", 2);
        return ok("Document uploaded");
    }

    /** Whether the driver was asked for documents and a required one is still missing. */
    static boolean owesDocuments(Driver d) {
        return d.documentsRequired && d.documents.values().stream().anyMatch(StubBackend::missing);
    }

    /** A required document (doc_requirement 1) that has not been uploaded. */
    static boolean missing(Map<String, Object> doc) {
        return (Integer) doc.get("doc_requirement") == 1 && (Integer) doc.get("doc_status") == 0;
    }

    Object verifyDocuments(Driver d) {
        for (Map<String, Object> doc : d.documents.values()) {
            if (missing(doc)) return map("flag", ERROR, "error", doc.get("doc_type_text") + " is missing");
        }
        return ok("Documents submitted for verification");
    }

    // ---- office, rates, zones, tiles ----

    /** A push message to a driver (country_code, phone_no, title, message), as the dispatcher's side sends one. */
    Object push(Params p) {
        Driver d = driversByPhone.get(phoneKey(p));
        if (d == null) return map("flag", ERROR, "error", "No such driver");
        int id = ids.incrementAndGet();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        d.pushes.add(0, map("notification_id", id, "title", p.str("title"), "message", p.str("message"), "image", "",
                "timePushArrived", now, "timeToDisplay", now, "timeTillDisplay", "", "deepIndex", 0, "deepindex", 0));
        return ok("Sent");
    }

    static Object office() {
        List<Object> hours = new ArrayList<>();
        for (String day : new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday"}) {
            hours.add(map("day", day, "openAt", "08:00", "closeAt", "17:00"));
        }
        return map("flag", OKAY, "officeLocation", map("mapImageUrl", "", "coordinates",
                map("latitude", 25.2854, "longitude", 51.5310), "addressText", "Office, Doha"),
                "officeHours", hours, "legal", map("imageUrl", null, "text", "Ryde driver services"));
    }

    static Map<String, Object> fareStructure() {
        return map("fare_fixed", FARE_FIXED, "fare_type", 0, "fare_per_km", FARE_PER_KM, "fare_threshold_distance", 0.0,
                "fare_per_min", FARE_PER_MIN, "fare_threshold_time", 0.0, "fare_minimum", FARE_MINIMUM,
                "vehicle_type", 1, "ride_type", 0, "region_id", 1);
    }

    static Object rateCard() {
        return map("flag", OKAY, "message", "", "rates", map("pickup_charges", 0, "pickup_charges_threshold", 0,
                "base_fare", (int) FARE_FIXED, "fare_per_km", FARE_PER_KM, "fare_per_min", (int) FARE_PER_MIN,
                "fare_per_km_threshold_distance", 0, "fare_per_km_after_threshold", FARE_PER_KM,
                "fare_minimum", (int) FARE_MINIMUM, "fare_per_baggage", 0, "currency", CURRENCY,
                "distance_unit", DISTANCE_UNIT, "pickup_charges_enabled", 0, "in_ride_charges_enabled", 0,
                "rate_card_info", ""), "regions", List.of(map("city_id", 1, "vehicle_type", 1, "ride_type", 0,
                "region_name", "Sedan", "min_fare_fixed", String.valueOf(FARE_FIXED),
                "min_fare_per_km", String.valueOf(FARE_PER_KM), "min_fare_per_min", String.valueOf(FARE_PER_MIN),
                "fares", List.of())), "driver_specific_fare_range", map());
    }

    /** A zone around a pickup point: pickup_point_id, zone_name, speed_limit and the staging route as [[lat, lng], ...]. */
    Object addRestrictedZone(Params p) {
        int pickupPointId = p.integer("pickup_point_id"), zoneId = ids.incrementAndGet();
        List<Object> points = new ArrayList<>();
        JsonElement route = p.has("route") ? p.get("route") : new JsonArray();
        if (route.isJsonPrimitive()) route = JsonParser.parseString(route.getAsString());
        for (JsonElement e : route.getAsJsonArray()) {
            points.add(map("lat", e.getAsJsonArray().get(0).getAsString(), "lng", e.getAsJsonArray().get(1).getAsString()));
        }
        zones.put(pickupPointId, map("zone", map("zone_id", zoneId, "zone_name", p.str("zone_name"), "zone_type", "RESTRICTED",
                        "status", 1, "restrict_pickup_to_points", true, "staging_enabled", true,
                        "metadata_json", map("speed_limit", p.has("speed_limit") ? p.integer("speed_limit") : 0)),
                "pickup_point", map("pickup_point_id", pickupPointId, "zone_id", zoneId, "pickup_name", p.str("zone_name"), "is_active", true),
                "driver_content", List.of(),
                "routes", List.of(map("route_id", zoneId, "zone_id", zoneId, "route_type", "STAGING_TO_PICKUP",
                        "points_json", points, "is_active", true))));
        return map("flag", OKAY, "zone_id", zoneId);
    }

    Object restrictedZone(Params p) {
        Map<String, Object> zone = p.has("pickup_id") ? zones.get(p.integer("pickup_id")) : null;
        return map("flag", OKAY, "data", zone != null ? zone
                : map("zone", map(), "pickup_point", map(), "driver_content", List.of(), "routes", List.of()));
    }

    Object heatMap() {
        // One region around the pickups of the open requests
        List<Object> regions = new ArrayList<>();
        for (Ride r : rides.values()) {
            if (r.status != REQUESTED) continue;
            double a = r.pickupLatitude, b = r.pickupLongitude, e = 0.005;
            regions.add(map("region_id", r.engagementId, "city_id", 1, "heat_intensity", 1.0, "region_name", r.pickupAddress,
                    "color", "#55FF0000", "stroke_color", "#FF0000", "region", List.of(List.of(
                            map("x", a - e, "y", b - e), map("x", a - e, "y", b + e),
                            map("x", a + e, "y", b + e), map("x", a + e, "y", b - e)))));
        }
        // The restricted zones held, each bounded by a box around its staging route
        List<Object> restricted = new ArrayList<>();
        for (Map<String, Object> held : zones.values()) {
            Map<?, ?> zone = (Map<?, ?>) held.get("zone");
            double south = 90, north = -90, west = 180, east = -180, e = 0.005;
            for (Object route : (List<?>) held.get("routes")) {
                for (Object point : (List<?>) ((Map<?, ?>) route).get("points_json")) {
                    double lat = Double.parseDouble((String) ((Map<?, ?>) point).get("lat"));
                    double lng = Double.parseDouble((String) ((Map<?, ?>) point).get("lng"));
                    south = Math.min(south, lat - e); north = Math.max(north, lat + e);
                    west = Math.min(west, lng - e); east = Math.max(east, lng + e);
                }
            }
            String wkt = String.format(Locale.US, "POLYGON((%f %f, %f %f, %f %f, %f %f, %f %f))",
                    west, south, east, south, east, north, west, north, west, south);
            restricted.add(map("zone_id", zone.get("zone_id"), "zone_name", zone.get("zone_name"), "zone_type", zone.get("zone_type"),
                    "status", zone.get("status"), "metadata_json", zone.get("metadata_json"), "boundaries", south > north ? List.of()
                            : List.of(map("boundary_id", zone.get("zone_id"), "boundary_role", "RESTRICTED", "boundary_wkt", wkt))));
        }
        return map("flag", OKAY, "regions", regions, "restricted_zones", restricted,
                "operational_hours_data", map("is_operation_available", 1));
    }

    Object tiles(Driver d) {
        List<Ride> ended = endedRides(d);
        double total = 0;
        for (Ride r : ended) total += r.fare;
        // each banner counts the driver's ended rides towards its target
        List<Object> driverBanners = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            Map<String, Object> banner = new LinkedHashMap<>(b);
            banner.put("num_rides", ended.size());
            driverBanners.add(banner);
        }
        return map("flag", OKAY, "banners", driverBanners, "tiles", List.of(
                map("title", "Rides", "deep_index", 1, "value", String.valueOf(ended.size()), "text_view_1", "Rides"),
                map("title", "Earnings", "deep_index", 2, "value", String.format(Locale.US, "%.2f %s", total, CURRENCY),
                        "text_view_1", "Earnings")));
    }

    // ---- support ----

    static Object categories() {
        return map("flag", OKAY, "status", 1, "categories", List.of(
                map("category_id", 1, "parent_id", 0, "name", "Payments", "description", "Fares and wallet", "level", 1,
                        "display_order", 1, "user_type", 2, "children", List.of()),
                map("category_id", 2, "parent_id", 0, "name", "Rides", "description", "A ride I drove", "level", 1,
                        "display_order", 2, "user_type", 2, "children", List.of()),
                map("category_id", 3, "parent_id", 0, "name", "Account", "description", "Profile and documents",
                        "level", 1, "display_order", 3, "user_type", 2, "children", List.of())));
    }

    Object createTicket(Driver d, Params p) {
        if (p.str("title").isEmpty()) return map("flag", ERROR, "status", 0, "ticket_id", 0, "message", "Title required");
        Ticket t = new Ticket();
        t.id = ids.incrementAndGet();
        t.driverId = d.userId;
        t.categoryId = p.integer("category_id");
        t.priority = p.integer("priority");
        t.title = p.str("title");
        t.description = p.str("description");
        if (p.has("engagement_id")) t.engagementId = p.integer("engagement_id");
        t.createdAt = t.updatedAt = stamp(System.currentTimeMillis());
        tickets.put(t.id, t);
        return map("flag", OKAY, "status", 1, "ticket_id", t.id, "message", "Ticket created");
    }

    Object ticketList(Driver d, Params p) {
        List<Object> list = new ArrayList<>();
        for (Ticket t : tickets.values()) {
            if (t.driverId != d.userId) continue;
            list.add(map("ticket_id", t.id, "title", t.title, "status", t.status, "priority", t.priority,
                    "category_id", t.categoryId, "created_at", t.createdAt, "updated_at", t.updatedAt,
                    "closed_at", null, "last_message_at", t.updatedAt));
        }
        int offset = p.integer("offset"), limit = p.has("limit") ? p.integer("limit") : list.size();
        return map("flag", OKAY, "status", 1, "enableWhatsApp", false, "enableEmail", true, "enableCall", false,
                "enableTickets", true, "tickets", list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
    }

    Object ticketThread(Driver d, Params p) {
        Ticket t = tickets.get(p.integer("ticket_id"));
        if (t == null || t.driverId != d.userId) return map("flag", ERROR, "status", 0);
        return map("flag", OKAY, "status", 1, "ticket", map("id", t.id, "user_id", t.driverId, "user_type", 2,
                "category_id", t.categoryId, "title", t.title, "description", t.description, "status", t.status,
                "priority", t.priority, "created_by", t.driverId, "updated_by", t.driverId, "created_at", t.createdAt,
                "updated_at", t.updatedAt, "last_message_at", t.updatedAt, "closed_at", null, "engagement_id", t.engagementId),
                "messages", t.messages);
    }

    Object ticketReply(Driver d, Params p) {
        Ticket t = tickets.get(p.integer("ticket_id"));
        if (t == null || t.driverId != d.userId) return map("flag", ERROR, "status", 0, "message", "No such ticket");
        if (p.str("message").isEmpty()) return map("flag", ERROR, "status", 0, "message", "Message required");
        t.updatedAt = stamp(System.currentTimeMillis());
        t.messages.add(map("message_id", ids.incrementAndGet(), "sender_type", 2, "sender_id", d.userId,
                "sender_name", d.userName, "message", p.str("message"), "attachments", List.of(),
                "is_internal", 0, "created_at", t.updatedAt));
        return map("flag", OKAY, "status", 1, "message", "Reply sent");
    }

    Object answerTicket(Params p) {
        Ticket t = tickets.get(p.integer("ticket_id"));
        if (t == null) return map("flag", ERROR, "message", "No such ticket");
        t.updatedAt = stamp(System.currentTimeMillis());
        if (!p.str("message").isEmpty()) t.messages.add(map("message_id", ids.incrementAndGet(), "sender_type", 1, "sender_id", 0,
                "sender_name", "Support", "message", p.str("message"), "attachments", List.of(), "is_internal", 0, "created_at", t.updatedAt));
        if (p.has("status")) t.status = p.integer("status");
        return ok("Ticket answered");
    }

    // ---- chat with the rider ----

    Object chat(String path, Params p) {
        Driver d = driversByToken.get(p.str("access_token"));
        if (d == null) return map("flag", INVALID_ACCESS_TOKEN, "message", "Invalid access token");
        Ride r = ride(d, p);
        if (r == null) return noRide();
        if (path.endsWith("post_chat")) {
            if (p.str("message").isEmpty()) return map("flag", ERROR, "message", "Message required");
            r.chat.add(map("chat_history_id", ids.incrementAndGet(), "message", p.str("message"),
                    "created_at", stamp(System.currentTimeMillis()), "is_sender", 1));
        }
        return map("flag", OKAY, "message", "", "chat_history", r.chat, "suggestions", List.of(), "status", r.status,
                "receiver_phone_no", r.customerPhone, "receiver_name", r.customerName);
    }

    /** Control path: the rider's message in a ride's chat (engagement_id, message), as the rider's app sends it. */
    Object riderMessage(Params p) {
        Ride r = rides.get(p.integer("engagement_id"));
        if (r == null) return noRide();
        if (p.str("message").isEmpty()) return map("flag", ERROR, "message", "Message required");
        r.chat.add(map("chat_history_id", ids.incrementAndGet(), "message", p.str("message"),
                "created_at", stamp(System.currentTimeMillis()), "is_sender", 0));
        return map("flag", OKAY, "message", "Message sent");
    }

    // ---- the location a driver's app last sent ----

    /** Latitude and longitude from the driver's last update_driver_location, or null. */
    public double[] driverLocation(String accessToken) {
        Driver d = driversByToken.get(accessToken);
        return d == null ? null : new double[]{d.latitude, d.longitude};
    }

    // ---- helpers ----

    static Map<String, Object> ok(String message) {
        return map("flag", OKAY, "message", message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Encoded polyline, the format of the directions API's overview_polyline. */
    static String polyline(double[][] points) {
        StringBuilder s = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] pt : points) {
            long lat = Math.round(pt[0] * 1e5), lng = Math.round(pt[1] * 1e5);
            encode(lat - lastLat, s);
            encode(lng - lastLng, s);
            lastLat = lat;
            lastLng = lng;
        }
        return s.toString();
    }

    static void encode(long v, StringBuilder s) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            s.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        s.append((char) (v + 63));
    }

    static String stamp(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(t));
    }

    static String time(long t) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(t));
    }

    /** The fields of a request: JSON body, form fields, multipart text parts or query parameters. */
    static final class Params {
        final Map<String, JsonElement> values = new LinkedHashMap<>();
        /** Multipart file parts: part name to file name. */
        final Map<String, String> files = new LinkedHashMap<>();
        /** Multipart file parts: part name to the file's bytes. */
        final Map<String, byte[]> fileBytes = new LinkedHashMap<>();

        static Params read(HttpExchange ex) throws IOException {
            Params p = new Params();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) p.form(query);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) {
                // one char a byte, so that file parts keep their bytes
                p.multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                p.form(text);
            } else if (!text.isBlank()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) p.values.put(f.getKey(), f.getValue());
            }
            return p;
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        void form(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                values.put(k, new com.google.gson.JsonPrimitive(v));
            }
        }

        void multipart(String text, String boundary) {
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!m.find()) continue;
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String v = part.substring(head + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                if (f.find()) {
                    files.put(m.group(1), f.group(1));
                    fileBytes.put(m.group(1), v.getBytes(StandardCharsets.ISO_8859_1));
                    continue;
                }
                v = new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                values.put(m.group(1), new com.google.gson.JsonPrimitive(v));
            }
        }

        boolean has(String k) {
            JsonElement e = values.get(k);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        JsonElement get(String k) {
            return values.get(k);
        }

        String str(String k) {
            JsonElement e = values.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        double dbl(String k) {
            try {
                return has(k) ? Double.parseDouble(str(k)) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int integer(String k) {
            return (int) dbl(k);
        }
    }
}
