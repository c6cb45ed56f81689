package stub;

// The driver modules' endpoints (product.clicklabs ApiName paths, lower-cased) on the stub
// backend's HTTP server, for the driver signed in there: the driver's scheduled rides, listed and
// removed; the wallet with the amount to settle (what the driver owes once /stub/charge_driver
// has charged more than the wallet holds), its settlement, and plan purchases; a Paytm wallet
// linked by an OTP sent to the driver's phone (shown by /stub/otp, as the SMS would), topped up and unlinked. A scheduled ride enters through the control path /stub/schedule_ride, as the rider's
// app would book one for that driver; /stub/schedule_ride_request offers one to drivers (its answer is the push payload), and
// /schedule_accept_request gives it to the driver who accepts it first.

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class DriverModulesStub {

    final StubBackend backend;
    final AtomicInteger pickupIds = new AtomicInteger(7000);
    final Map<Integer, List<Map<String, Object>>> schedulesByDriver = new ConcurrentHashMap<>();
    final Map<Integer, Integer> subscriptionByDriver = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> requestedSchedules = new ConcurrentHashMap<>();
    final Map<Integer, Double> paytmBalanceByDriver = new ConcurrentHashMap<>();

    private DriverModulesStub(StubBackend backend) {
        this.backend = backend;
    }

    static final List<String> PATHS = List.of("/stub/schedule_ride", "/show_driver_schedules", "/remove_pickup_schedule",
            "/fetch_wallet", "/settle_negative_wallet_balance", "/purchase_subscription",
            "/stub/schedule_ride_request", "/schedule_accept_request", "/stub/charge_driver",
            "/paytm_request_otp", "/paytm_login_with_otp", "/paytm_add_money", "/paytm_remove_wallet");

    /** Serves the driver modules' paths beside the backend's own. */
    public static DriverModulesStub mount(StubBackend backend) {
        DriverModulesStub stub = new DriverModulesStub(backend);
        for (String path : PATHS) {
            backend.http.createContext(path, stub::handle);
        }
        return stub;
    }

    void handle(HttpExchange ex) throws IOException {
        // the server matches a context by string prefix: /fetch_wallet would also take /fetch_wallet_balance
        if (!PATHS.contains(ex.getRequestURI().getPath())) {
            backend.handle(ex);
            return;
        }
        Object body;
        try {
            body = route(ex.getRequestURI().getPath(), StubBackend.Params.read(ex));
        } catch (RuntimeException e) {
            body = StubBackend.map("flag", StubBackend.ERROR, "error", String.valueOf(e.getMessage()));
        }
        byte[] out = backend.gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Object route(String path, StubBackend.Params p) {
        if (path.equals("/stub/schedule_ride")) {
            return scheduleRide(p);
        }
        if (path.equals("/stub/schedule_ride_request")) {
            return scheduleRideRequest(p);
        }
        if (path.equals("/stub/charge_driver")) {
            // the operator charges a driver (a fee or the commission on cash rides): what the wallet lacks is owed
            StubBackend.Driver d = backend.driversByPhone.get(StubBackend.phoneKey(p));
            if (d == null) {
                return StubBackend.map("flag", StubBackend.ERROR, "message", "No such driver");
            }
            d.walletBalance -= p.dbl("amount");
            backend.addTransaction(d, 1, p.dbl("amount"), System.currentTimeMillis(), "Operator charge", "Operator charge", "Operator charge");
            return StubBackend.map("flag", StubBackend.OKAY, "message", "Driver charged", "balance", d.walletBalance);
        }
        StubBackend.Driver d = backend.driversByToken.get(p.str("access_token"));
        if (d == null) {
            return StubBackend.map("flag", StubBackend.INVALID_ACCESS_TOKEN, "error", "Invalid access token");
        }
        List<Map<String, Object>> schedules = schedulesByDriver.computeIfAbsent(d.userId, k -> new CopyOnWriteArrayList<>());
        switch (path) {
            case "/show_driver_schedules":
                return StubBackend.map("flag", StubBackend.OKAY, "message", "Scheduled rides", "data", new ArrayList<>(schedules));
            case "/remove_pickup_schedule":
                String pickupId = p.str("pickup_id");
                boolean removed = schedules.removeIf(s -> String.valueOf(s.get("pickup_id")).equals(pickupId));
                return removed
                        ? StubBackend.map("flag", StubBackend.OKAY, "message", "Schedule removed")
                        : StubBackend.map("flag", StubBackend.ERROR, "message", "No such schedule");
            case "/fetch_wallet":
                return StubBackend.map("flag", StubBackend.OKAY, "currency_unit", StubBackend.CURRENCY,
                        "settlement_amount", Math.max(0, -d.walletBalance),
                        "payment_mode_config_data", List.of(paytm(d), StubBackend.map("payment_option", 6, "enabled", 1)));
            case "/settle_negative_wallet_balance": {
                // settles what the driver owes, at most; Paytm (payment mode 2) pays from the linked wallet
                double owed = Math.max(0, -d.walletBalance), amount = Math.min(p.dbl("amount"), owed);
                if (amount <= 0) {
                    return StubBackend.map("flag", StubBackend.ERROR, "message", owed == 0 ? "Nothing to settle" : "Amount must be greater than 0");
                }
                if (p.integer("payment_mode") == 2) {
                    Double paytm = paytmBalanceByDriver.get(d.userId);
                    if (paytm == null || paytm < amount) {
                        return StubBackend.map("flag", StubBackend.ERROR, "message", paytm == null ? "No Paytm wallet linked" : "Not enough money in the Paytm wallet");
                    }
                    paytmBalanceByDriver.put(d.userId, paytm - amount);
                }
                d.walletBalance += amount;
                return StubBackend.map("flag", StubBackend.OKAY, "message", String.format(java.util.Locale.US,
                        "Settled %s %.2f; %s %.2f left to settle", StubBackend.CURRENCY, amount, StubBackend.CURRENCY, owed - amount));
            }
            case "/schedule_accept_request":
                Map<String, Object> request = requestedSchedules.remove(p.str("pickup_id"));
                if (request == null) {
                    return StubBackend.map("flag", StubBackend.ERROR, "message", "This ride is no longer available");
                }
                schedules.add(StubBackend.map(
                        "pickup_id", request.get("pickup_id"), "user_id", backend.ids.incrementAndGet(),
                        "latitude", request.get("pickup_latitude"), "longitude", request.get("pickup_longitude"),
                        "op_drop_latitude", request.get("drop_latitude"), "op_drop_longitude", request.get("drop_longitude"),
                        "preferred_payment_mode", 1,
                        "pickup_location_address", request.get("pickup_address"), "drop_location_address", request.get("drop_address"),
                        "pickup_time", request.get("pickup_time"), "multiple_destinations", "[]", "vehicle_services", "[]"));
                return StubBackend.map("flag", StubBackend.OKAY, "message", "Ride scheduled");
            case "/paytm_request_otp":
                String otp = String.format(java.util.Locale.US, "%04d", backend.random.nextInt(10000));
                backend.otps.put(d.countryCode + d.phoneNo, otp);
                return StubBackend.map("flag", StubBackend.OKAY, "message", "OTP sent");
            case "/paytm_login_with_otp":
                if (!p.str("otp").equals(backend.otps.remove(d.countryCode + d.phoneNo))) {
                    return StubBackend.map("flag", StubBackend.ERROR, "message", "Incorrect OTP");
                }
                paytmBalanceByDriver.putIfAbsent(d.userId, 0.0);
                return StubBackend.map("flag", StubBackend.OKAY, "message", "Paytm wallet linked");
            case "/paytm_add_money":
                if (!paytmBalanceByDriver.containsKey(d.userId) || p.dbl("amount") <= 0) {
                    return StubBackend.map("flag", StubBackend.ERROR, "message", "Link a Paytm wallet and enter an amount");
                }
                double balance = paytmBalanceByDriver.merge(d.userId, p.dbl("amount"), Double::sum);
                return StubBackend.map("flag", StubBackend.OKAY, "message", "Money added", "balance", balance);
            case "/paytm_remove_wallet":
                return paytmBalanceByDriver.remove(d.userId) != null
                        ? StubBackend.map("flag", StubBackend.OKAY, "message", "Paytm wallet removed")
                        : StubBackend.map("flag", StubBackend.ERROR, "message", "No Paytm wallet linked");
            case "/purchase_subscription": {
                int plan = p.integer("subscription_id");
                Integer held = subscriptionByDriver.get(d.userId);
                if (held != null && held == plan) {
                    return StubBackend.map("flag", StubBackend.ERROR, "message", "Plan " + plan + " is already yours");
                }
                subscriptionByDriver.put(d.userId, plan);
                return StubBackend.map("flag", StubBackend.OKAY, "message", held == null ? "Plan " + plan + " purchased"
                        : "Plan " + plan + " purchased in place of plan " + held);
            }
        }
        return null;
    }

    /** Paytm among the payment modes, with its balance once linked. */
    Map<String, Object> paytm(StubBackend.Driver d) {
        Double balance = paytmBalanceByDriver.get(d.userId);
        return balance == null ? StubBackend.map("payment_option", 2, "enabled", 1)
                : StubBackend.map("payment_option", 2, "enabled", 1, "balance", balance);
    }

    /** Books a ride for the driver with the given phone number at a later pickup time. */
    Object scheduleRide(StubBackend.Params p) {
        StubBackend.Driver d = backend.driversByPhone.get(p.str("country_code") + p.str("phone_no"));
        if (d == null) {
            return StubBackend.map("flag", StubBackend.ERROR, "message", "No such driver");
        }
        int pickupId = pickupIds.incrementAndGet();
        schedulesByDriver.computeIfAbsent(d.userId, k -> new CopyOnWriteArrayList<>()).add(StubBackend.map(
                "pickup_id", pickupId, "user_id", backend.ids.incrementAndGet(),
                "latitude", p.dbl("pickup_latitude"), "longitude", p.dbl("pickup_longitude"),
                "op_drop_latitude", p.dbl("drop_latitude"), "op_drop_longitude", p.dbl("drop_longitude"),
                "preferred_payment_mode", 1,
                "pickup_location_address", p.str("pickup_address"), "drop_location_address", p.str("drop_address"),
                "pickup_time", p.str("pickup_time"), "multiple_destinations", "[]", "vehicle_services", "[]"));
        return StubBackend.map("flag", StubBackend.OKAY, "message", "Ride scheduled", "pickup_id", pickupId);
    }

    /** Offers a scheduled ride to the drivers; the answer is the request as its push carries it. */
    Object scheduleRideRequest(StubBackend.Params p) {
        int pickupId = pickupIds.incrementAndGet();
        Map<String, Object> request = StubBackend.map(
                "pickup_id", pickupId, "pickup_address", p.str("pickup_address"),
                "pickup_latitude", p.dbl("pickup_latitude"), "pickup_longitude", p.dbl("pickup_longitude"),
                "drop_address", p.str("drop_address"),
                "drop_latitude", p.dbl("drop_latitude"), "drop_longitude", p.dbl("drop_longitude"),
                "pickup_time", p.str("pickup_time"), "timeout_limit", 60000);
        requestedSchedules.put(String.valueOf(pickupId), request);
        return request;
    }
}
