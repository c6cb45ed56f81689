/*
 * Keeps one Socket.IO websocket connection open while the driver is marked online, authenticating
 * with the stored driver id, auth token and device token. getInstance lazily builds the singleton,
 * whose constructor runs initSocket; that opens the socket and attaches listeners for connect,
 * disconnect, connect error, location and notification events. A successful connect starts the
 * location service and requests an immediate location update, while notification payloads go to
 * GCMMessageProcessor. The static isConnecting flag keeps connection attempts from overlapping.
 * disconnectSocket drops the singleton only once the driver is offline, so the next getInstance
 * starts over.
 */
package product.clicklabs.jugnoo.driver.utils;

import android.content.Context;
import android.os.Build;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import product.clicklabs.jugnoo.driver.Data;
import product.clicklabs.jugnoo.driver.DriverLocationUpdateService;
import product.clicklabs.jugnoo.driver.MyApplication;
import product.clicklabs.jugnoo.driver.altmetering.repository.RydeRepository;
import product.clicklabs.jugnoo.driver.altmetering.repository.RydeRepositoryImpl;
import product.clicklabs.jugnoo.driver.utils.newArchitectures.GCMMessageProcessor;
import product.clicklabs.jugnoo.driver.utils.newArchitectures.SharedPreferencesManager;
import product.clicklabs.jugnoo.driver.utils.newArchitectures.WorkerManager;

public class SocketHelper {

    /**
     * These event names are used both to register listeners and to clear them in clearAllObserver,
     * so both places must change together.
     */
    private static final String UPDATE_DRIVER_LOCATION = "update_driver_location";
    private static final String NOTIFICATION = "notification";
    private static final String SUBSCRIBE = "subscribe";
    public static String TAG = "Sockethelper";
    private static SocketHelper mInstance;
    private Socket mSocket;
    /**
     * Static, so it outlives a reset of mInstance and still guards the next instance's initSocket.
     */
    public static boolean isConnecting;
    /**
     * Read only inside initSocket, so a change takes effect on the next init.
     */
    public static boolean useStaging;
    public static int shouldConsiderSocket;

    RydeRepository rydeRepository;


    private SocketHelper() {
        initSocket();
    }

    private void initSocket() {

        Context context = MyApplication.getInstance().getApplicationContext();

        // For an offline driver, disconnectSocket sees a status other than 1, disconnects any
        // socket and clears the singleton.
        if (!isDriverOnline()) {
            disconnectSocket();
            return;
        }

        // isConnecting blocks a second IO.socket while one is pending; it is cleared only in the
        // connect, disconnect and connect-error listeners and in disconnectSocket, so if IO.socket
        // throws it stays true and later inits return here.
        if (isConnecting) {
            return;
        }
        isConnecting = true;

        String driverId =
                SharedPreferencesManager.Companion.getInstance(context).getDriverId();
        String accessToken =
                SharedPreferencesManager.Companion.getInstance(context).getAuthToken();
        String deviceToken = Prefs.with(context).getString("device_token", "");

        setLogsForClass("Init is called driverId =" + driverId);
        // Websocket transport only, with a 60-second connect timeout. After a drop, the client
        // retries on its own, starting at 25 seconds and capping at 60 seconds; the auth map is
        // sent in the handshake.
        IO.Options connectinsOptions = new IO.Options();
        connectinsOptions.transports = new String[]{"websocket"};
        connectinsOptions.timeout = 60 * 1000;
        connectinsOptions.reconnection = true;
        connectinsOptions.reconnectionDelay = 25 * 1000;
        connectinsOptions.reconnectionDelayMax = 60 * 1000;
        connectinsOptions.auth = new HashMap<>();
        connectinsOptions.auth.put("id", driverId);
        connectinsOptions.auth.put("token", accessToken);
        connectinsOptions.auth.put("fcm_token", deviceToken);
        connectinsOptions.auth.put("type", "driver");

        String mSocketUrl;
        if(useStaging)
        {
            mSocketUrl = "https://socket.staging.example";
        }else
        {
            mSocketUrl = "https://socket.production.example";
        }
        try {
            // The old socket's listeners come off before it disconnects, so its disconnect event
            // cannot clear isConnecting while the new attempt is pending.
            if (mSocket != null) {
                clearAllObserver();
                mSocket.disconnect();
            }
            mSocket = IO.socket(mSocketUrl, connectinsOptions);
            mSocket.connect();
            setAllRequiredObservers();
        }
        catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Rebuilt on every init that gets past the online and isConnecting checks, including one
        // where IO.socket threw.
        rydeRepository = new RydeRepositoryImpl();
        setLogsForClass("Socket connected to: " + mSocketUrl);
    }

    /**
     * Clears isConnecting so a later reConnectSocket can init again, then starts the foreground
     * DriverLocationUpdateService and asks WorkerManager for a location update right away.
     */
    private final Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            String id = " --- ";
            if (mSocket != null) id = mSocket.id();
            setLogsForClass("Connected to the socket! " + id);
            isConnecting = false;
            Utils.startForegroundService(MyApplication.getInstance().getApplicationContext(), DriverLocationUpdateService.class);
            WorkerManager.INSTANCE.triggerLocationUpdateNow(MyApplication.getInstance().getApplicationContext());
        }
    };

    /**
     * tryReconnecting only logs; actual reconnection comes from the reconnection options set in
     * initSocket.
     */
    private final Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            isConnecting = false;
            String id = "---";
            if (mSocket != null) id = mSocket.id();
            setLogsForClass("Disconnected from the socket! " + id);
            tryReconnecting();
        }
    };


    /**
     * Registered for connect errors; clearing the flag lets the next reConnectSocket try a fresh
     * socket, and the first argument, if any, is logged.
     */
    private final Emitter.Listener onError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            isConnecting = false;
            setLogsForClass("onError from the socket!" + ((args.length > 0)? args[0]: ""));
        }
    };

    /**
     * Logs only when the driver is online, noting whether an activity is currently set; any
     * exception is caught here.
     */
    private void tryReconnecting() {

        try {
            if (isDriverOnline()) {
                setLogsForClass("Disconnected from the setting reconnect !" + (MyApplication.getInstance().mActivity != null));
            }
        } catch (Exception e) {
            setObserver(e.getMessage());
        }
    }


    /**
     * The first call, or the first after disconnectSocket reset mInstance, builds a new instance
     * and so runs initSocket.
     */
    public static SocketHelper getInstance() {
        if (mInstance == null) {
            mInstance = new SocketHelper();
        }

        return mInstance;
    }

    public boolean isSocketConnected() {
        return mSocket != null && mSocket.connected();
    }


    /**
     * Sends the payload twice: once as the named event with a string body, and once through send,
     * which emits it as a message event with the JSONObject itself. Does nothing while mSocket is
     * null.
     */
    public void emitData(String event, JSONObject data) {

        if (mSocket != null) {
            mSocket.emit(event, data.toString());
            mSocket.send(data);
        }
    }


    /**
     * Inits only when not connected; the isConnecting check inside initSocket stops a second
     * attempt while one is pending.
     */
    public void reConnectSocket() {
        if (isSocketConnected()) {
            return;
        }
        initSocket();
    }

    /**
     * Returns silently if there is no user data, the driver is offline or the socket is not
     * connected. For example, params {lat: 12.9, lng: 77.6} yield {driver_id, lat, lng}, and a
     * params key named driver_id would replace the user id because put overwrites.
     */
    public void sendLocationData(HashMap<String, String> params) {
        setLogsForClass("Sockethelper --sendLocationData ");
        if (Data.userData == null || !isDriverOnline()) return;
        if (!isSocketConnected()) return;
        setLogsForClass("Sockethelper --isSocketConnected " + isSocketConnected());
        JSONObject data = new JSONObject();
        try {
            data.put("driver_id", Data.userData.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Map.forEach needs API 24, so on older devices only driver_id is sent.
        if (Build.VERSION.SDK_INT >= 24) {
            params.forEach((key, value) -> {
                try {
                    data.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
        emitData(UPDATE_DRIVER_LOCATION, data);
    }

    private boolean isDriverOnline() {
        // Only a stored status of exactly 1 counts as online; any other value is offline.
        int loginStatus = SharedPreferencesManager.Companion.getInstance(MyApplication.getInstance().getApplicationContext()).isDriverOnline();
        return loginStatus == 1;
    }


    public void clearObserver(String event) {
        // off with just the event name removes every listener on that event, including the
        // anonymous ones added by setObserver.
        if (mSocket != null)
            mSocket.off(event);

    }

    private void setAllRequiredObservers() {
        if (mSocket == null) return;
        // Clearing first means a repeated call does not stack duplicate listeners.
        clearAllObserver();
        setObserver(UPDATE_DRIVER_LOCATION);
        setObserver(NOTIFICATION);
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onError);
    }

    private void clearAllObserver() {
        if (mSocket == null) return;

        clearObserver(UPDATE_DRIVER_LOCATION);
        clearObserver(NOTIFICATION);

        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off(Socket.EVENT_CONNECT_ERROR, onError);
        mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
    }

    /**
     * Each call adds a new anonymous listener, so calling it twice for one event without
     * clearObserver makes every event handled twice. With no socket it only logs.
     */
    public void setObserver(String event) {

        setLogsForClass("Observer set: " + event);
        if (mSocket == null) return;
        mSocket.on(event, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (args != null && args.length > 0) {
                    // acknowledge the event if the server asked for it
                    try {
                        // When the server asks for an acknowledgement, Socket.IO passes the Ack
                        // callback as the last argument; it is answered with "received".
                        Object lastElement = args[args.length - 1];
                        if (lastElement instanceof Ack) {
                            ((Ack) lastElement).call("received");
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    setLogsForClass("Received: " + event + " " + args[0].toString());
                    // Only notification events are forwarded as remote messages; location events
                    // are just logged.
                    if (event.equals(NOTIFICATION)) {
                        GCMMessageProcessor.handleRemoteMessage(MyApplication.getInstance().getApplicationContext(), args[0].toString());
                    }

                }
            }
        });



    }

    public void setLogsForClass(String data) {
        // Every message is logged at error level under TAG.
        Log.e(TAG, data);
    }

    public void disconnectSocket() {
        // While the driver is still online this is a no-op, so the socket is only torn down after
        // the driver goes offline.
        int loginStatus = SharedPreferencesManager.Companion.getInstance(MyApplication.getInstance().getApplicationContext()).isDriverOnline();
        if (loginStatus == 1) {
            return;
        }
        if (mSocket != null) {
            setLogsForClass("disconnectSocket called");
            mSocket.disconnect();
            // The singleton is reset after the socket is disconnected, so the next
            // getInstance builds and connects a fresh one. A socket disconnected before it
            // connected fires no listener, so isConnecting is cleared here.
            isConnecting = false;
            mInstance = null;
        }
    }

    public interface SocketStateObserver {
        void onSocketConnectionState(boolean state);
    }


}
