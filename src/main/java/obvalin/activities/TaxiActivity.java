/*
 * Runs a ride-style task screen: a map with the route, a bottom sheet with the task's contact and
 * address details, and a slider that moves the task to its next status or to its negative one. The
 * task arrives as a parcelable extra and is re-read from the server after edits, matching
 * notifications and syncs; each change is saved to the local store, and refreshUi then redraws
 * every view from it. A status change passes through slider release, field validation and optional
 * confirmation, an optional path upload, an optional OTP check, and finally the status API. The
 * result of that call leads to an earnings screen, a ride-completed page, a plain finish or
 * another redraw. The shouldApiHit flag records that a server call was made and is handed back in
 * the activity result. Static helpers for the task menu, status list, edit and PDF export take the
 * activity and task as arguments, so other screens can use them too.
 */
package obvalin.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydedex.CaptureUserData;
import com.sydedex.ChatByUniqueIdAttributes;
import com.sydedex.GroupingTag;
import com.sydedex.HippoColorConfig;
import com.sydedex.HippoConfig;
import com.sydedex.HippoConfigAttributes;
import com.sydedex.HippoNotificationConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import obvalin.activities.addNewTask.GetAddress;
import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Config;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Keys;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.ConfirmationDialog;
import obvalin.dialog.DialogWithListAndButtons;
import obvalin.dialog.DialogWithListAndRadioButton;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.OtpDialog;
import obvalin.dialog.TaskMandatoryFieldsDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.OnItemCheckedListener;
import obvalin.listener.OnListItemClickListener;
import obvalin.location.LocationUtils;
import obvalin.metering.PathUploadReceiver;
import obvalin.metering.utils.MapUtils;
import obvalin.model.AppNotification;
import obvalin.model.AppOptionalField;
import obvalin.model.CancelReason;
import obvalin.model.ChildItem;
import obvalin.model.CustomField;
import obvalin.model.Extras;
import obvalin.model.FleetInfo;
import obvalin.model.JobEarningsReport;
import obvalin.model.Map;
import obvalin.model.Task;
import obvalin.model.TaskHistory;
import obvalin.model.Team;
import obvalin.plugin.OnlySeekableSeekBar;
import obvalin.plugin.PausableChronometer;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.services.DownloadService;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.FileUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Prefs;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.apis.ApiCallBack;
import obvalin.utility.apis.GAPIDirections;

/**
 * Implements the map, click, seek bar, notification, chronometer and popup-menu callbacks in one
 * class. Each callback dispatches on view id or task state and shares the task, map and slider
 * fields below.
 */
public final class TaxiActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, SeekBar.OnSeekBarChangeListener, TaskNotificationDialog.Listener, PausableChronometer.Listener, PopupMenu.OnMenuItemClickListener
{

    /**
     * Assigned outside the shown code. verifyOtp resets it after a failed check and dismisses it
     * on success, and both calls skip it while it is null.
     */
    OtpDialog otpDialog;
    /**
     * Holds the last alert shown by showAlert, so that a new alert first dismisses the old one.
     */
    AlertDialog alertDialog = null;
    /**
     * Formats distances to at most one decimal place with no trailing zero, so 1.04 prints as "1"
     * and 1.5 as "1.5".
     */
    DecimalFormat distanceFormat = new DecimalFormat("#.#");
    /**
     * Largest allowed distance from the task location, compared against MapUtils.distanceMeters,
     * when sliding to ARRIVED. refreshUi replaces the 500 default with the task's
     * "minPickupDistance" custom field whenever that field parses as a number.
     */
    private double minPickupDistance = 500D;
    private final String tag = TaxiActivity.class.getName();
    /**
     * The single task this screen shows. Server refreshes replace it wholesale, and status changes
     * mutate it in place.
     */
    private Task task;
    private BottomSheetBehavior bottomSheet;
    /**
     * Set true when the sheet expands and false when it collapses. While the sheet drags or
     * settles with this false, the minimized address row is hidden.
     */
    private boolean minimizedAddressVisible;
    /**
     * Becomes true once the first animated overview fit has finished; from then on, overview fits
     * use an instant moveCamera instead of an animation.
     */
    private boolean cameraScrolled;
    private GoogleMap map;
    private TextView timeAndTypeText;
    private TextView taskStatusText;
    private TextView nameText;
    private RelativeLayout callLayout;
    private RelativeLayout messageLayout;
    private RelativeLayout videoCallLayout;
    private TextView hippoChatCountText;
    private TextView addressText;
    private ImageView pickupIcon;
    private TextView distanceText;
    private TextView positiveSliderText;
    private TextView negativeSliderText;
    private OnlySeekableSeekBar sliderBar;
    private TextView changingStatusText;
    private RelativeLayout shimmerSlider;
    private TextView headerText;
    private FrameLayout bottomSheetFrame;
    private TextView minimizedTimeAndTypeText, minimizedTaskStatusText, destinationAddressText, minimizedAddressText, destinationText;
    private LinearLayout sliderLayout, destinationAddressLayout, enterAddressLayout;
    private RelativeLayout orderIdLayout;
    private TextView orderIdText;
    private FloatingActionButton navigationFab;
    private LinearLayout backLayout;
    private ImageView goBackIcon;
    private FloatingActionButton currentLocationFab;
    private RelativeLayout minimizedAddressLayout;
    private View sliderView;
    private View destinationLine;
    private ImageView destinationIcon;
    private ChatByUniqueIdAttributes chatAttributes;
    private PausableChronometer rideChronometer;
    private FrameLayout rideStartedFrame;
    /**
     * True while the task status is STARTED; refreshUi derives it. It swaps the bottom sheet for
     * the ride timer frame and makes moveCameraToRoute return without moving.
     */
    private boolean rideStarted;
    private AppCompatImageView moreOptionsIcon;
    /**
     * Kept in fields because onClick compares view ids against them and refreshUi enables the
     * address row by id.
     */
    private final int addressRowId = R.id.rlAddress, slideLayoutId = R.id.rlSlide;
    private RelativeLayout destinationAddressRow;
    private AppManager appManager;
    private JobEarningsReport jobEarningsReport;
    private FleetInfo fleetInfo;
    /**
     * Running ride distance. startRideTimer seeds it from the task's distance value, and
     * updateDistanceAndMap adds to it.
     */
    private double totalDistance;
    /**
     * Multiplier applied to totalDistance before display. It is read from the
     * "distanceConversionFactor" custom field; if that field fails to parse, the previous value
     * stays, which is zero at first.
     */
    private double distanceConversionFactor;
    /**
     * Last non-zero fix used to accumulate distance. It is null until the first fix, so the first
     * update adds nothing.
     */
    private LatLng lastLocation;
    private String distanceUnit;
    /**
     * The drop-off point chosen for the ride, filled either from the address picker result or from
     * the destination custom fields.
     */
    private LatLng destinationLatLng;
    /**
     * Stops the "open settings" dialog from stacking when permission results arrive repeatedly.
     * Either of that dialog's buttons clears it.
     */
    private boolean permissionDialogShown;
    /**
     * The reason picked or typed in a reason dialog; it is sent with the status change.
     */
    private String cancelReason = "";
    /**
     * Marks that a server call changed data during this screen. finishWithResult returns the flag
     * and sets RESULT_OK only when it is true.
     */
    private boolean shouldApiHit = false;
    /**
     * Registered in onResume and unregistered in onPause, so download completions are only handled
     * while this screen is in front.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The broadcast carries the id of the finished download. -1 is the fallback when
                // that extra is absent, and then nothing is opened.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.info(tag, "Receiver Called");
                if (id != -1) {
                    // Rebuilds the path that downloadTaskFile gives DownloadService. For example,
                    // task id "1234" gives external storage plus "/<app name>/<documents
                    // dir>/1234.pdf".
                    File file = new File(Environment.getExternalStorageDirectory() + getDocumentsPath(TaxiActivity.this) + File.separator + task.getTaskIdText() + ".pdf");
                    FileUtils.getInstance().openFile(TaxiActivity.this, file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Asks the directions helper for a route polyline between two points and draws it once it
     * arrives.
     */
    private void drawDirections(LatLng start, LatLng end) {
        GAPIDirections.getInstance().fetchPolylineOptions(this, start, end, new ApiCallBack<PolylineOptions>() {

            @Override
            public void onFailure(String errorMessage) {
                // The raw error appears as a toast only in developer mode. Apart from that, a
                // connected device only logs an analytics event, and an offline device shows the
                // message.
                if (Dependencies.getSdkAgentData(TaxiActivity.this).isDeveloperMode())
                    Toast.makeText(TaxiActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                if (NetworkUtils.isNetworkAvailable(TaxiActivity.this))
                    AppManager.getInstance().logAnalyticsEvent(TaxiActivity.this, "api_fail_junglemaps_directions");
                else Utils.showToast(TaxiActivity.this, errorMessage);
            }

            @Override
            public void onSuccess(PolylineOptions polylineOptions) {
                // Adds the polyline on top of what showRouteOnMap drew, since that method clears
                // the map before requesting directions.
                map.addPolyline(polylineOptions);
                // Refits the camera to both ends. Once the ride has started this has no effect,
                // because moveCameraToRoute returns early.
                moveCameraToRoute(true);
            }
        });
    }

    /**
     * Applies the address picker's result: shows it in both destination labels, stores the point
     * and saves it to the task's custom fields.
     */
    private void setDestination(LatLng selectedLatlng, String selectedAddress) {
        destinationAddressText.setText(selectedAddress);
        destinationText.setText(selectedAddress);
        // Selecting the view lets a marquee TextView scroll an address that is too long to fit.
        destinationAddressText.setSelected(true);
        destinationLatLng = selectedLatlng;
        enterAddressLayout.setVisibility(View.GONE);
        destinationAddressLayout.setVisibility(View.VISIBLE);
        // Starts a chain of three saves: the address uses index 0, its success saves the latitude,
        // and that success saves the longitude.
        saveTaskField("destinationAddress", selectedAddress, 0);
        // Replaces the red line and pin that updateDestinationUi shows while no destination is set
        // with black ones.
        destinationLine.setBackgroundResource(R.color.black_05);
        destinationIcon.setBackgroundResource(R.drawable.ic_black_pin);
        // The navigation button only appears during a ride that is not yet finished.
        if (rideStarted && !task.isFinished())
            navigationFab.show();
        // Redraws the route to the new destination. Before the ride starts, showRouteOnMap targets
        // the pickup instead, so nothing is redrawn here.
        if (rideStarted) {
            showRouteOnMap();
        }
    }

    /**
     * Checks the status the negative slide would produce (computeTaskStatus), not the current
     * status.
     */
    private boolean isTaskCancelledOrFailed() {
        int taskStatus = task.computeTaskStatus().value;
        return taskStatus == Constants.TaskStatus.CANCELED.value ||
                taskStatus == Constants.TaskStatus.FAILED.value;
    }

    /**
     * Unread counts come from the chat SDK callback, so the view update is posted to the UI
     * thread.
     */
    private void updateHippoChatCount(String channelUniqueId, final int count) {
        Log.info("Hippo task chat count ", "" + count);
        runOnUiThread(() -> setChatCount(count));
    }

    /**
     * Saves one custom field on the server; index tells the success callback which field of the
     * destination chain comes next.
     */
    private void saveTaskField(final String fieldName, String fieldData, final int index) {

        final CommonParamJson jsonParams = new CommonParamJson.Builder()
                .put("access_token", Dependencies.getAccessToken(this))
                .put("custom_field_label", fieldName)
                .put("data", fieldData)
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitudeString(this))
                .put("lng", LocationUtils.getLongitudeString(this))
                .build();

        RestClient.getClient(this).updateCustomFieldsJson(jsonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // Index 0 (address) leads to the latitude save, index 1 to the longitude save, and
                // index 2 ends the chain. A failed save stops the chain without any message.
                switch (index) {
                    case 0:
                        // Reads destinationLatLng when the response arrives, which setDestination
                        // set before the chain started.
                        saveTaskField("destinationLatitude", destinationLatLng.latitude + "", 1);
                        break;

                    case 1:
                        saveTaskField("destinationLongitude", destinationLatLng.longitude + "", 2);
                        break;
                }
                // Each successful save writes the in-memory task to the local store.
                RealmOperations.updateTaskLocal(TaxiActivity.this, task);
            }

            @Override
            public void handleFailure(APIError error) {
            }
        });
    }

    /**
     * Clears the map, draws a marker and a route toward the current target, then fits the camera
     * to the agent and the target.
     */
    private void showRouteOnMap() {
        final LatLng currentLatLng = new LatLng(LocationUtils.lastLatitude, LocationUtils.lastLongitude);
        // During a ride (STARTED) the target is the chosen drop-off; in any other status it is the
        // task's own location.
        final LatLng destinationLatLng = task.getStatus() == Constants.TaskStatus.STARTED ? this.destinationLatLng : task.getLatLng();
        map.clear();
        if (destinationLatLng != null) {
            // Directions are requested only when the device is online and neither point has a zero
            // coordinate, so an unknown fix shows just the marker. The marker and the camera fit
            // happen either way.
            if (NetworkUtils.isNetworkAvailable(this) && currentLatLng.latitude != 0 && currentLatLng.longitude != 0 && destinationLatLng.latitude != 0 && destinationLatLng.longitude != 0)
                drawDirections(currentLatLng, destinationLatLng);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(destinationLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_tkn_selected));
            map.addMarker(markerOptions);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(destinationLatLng);
            builder.include(currentLatLng);
            LatLngBounds bounds = builder.build();
            // 70 dp of padding keeps both points clear of the screen edges.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(this, 70));
            map.animateCamera(cameraUpdate);
        }
    }


    /**
     * Sends the entered OTP for this task. On success it clears the task's pause flag and
     * continues the status change with the arguments it started with.
     */
    final void verifyOtp(String otp, final boolean isAdmin, String reason, final boolean onlyUpdate) {
        final CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", task.getTaskIdText())
                .add("otp", otp)
                .build();

        RestClient.getClient(this).verifyTaskOtp(commonParams.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, false, false) {

            @Override
            public void handleFailure(APIError error) {
                if (otpDialog != null) {
                    // A wrong or failed check resets the dialog so the agent can enter the code
                    // again.
                    otpDialog.reset();
                }
            }

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                task.setPaused(0);
                if (otpDialog != null) {
                    otpDialog.dismiss();
                }
                updateTaskStatusApi(isAdmin, reason, onlyUpdate);
            }
        });
    }

    /**
     * Builds the chat channel attributes for the two task priorities the code handles. Returns
     * null when the order number cannot be split.
     */
    private ChatByUniqueIdAttributes buildChatAttributes() {
        ArrayList<String> participant = new ArrayList<>();
        participant.add("Customer Support");
        participant.add("Fleetdesk");

        String orderText = "";
        String chatId = "";

        ArrayList<String> userId = new ArrayList<>();

        // Priority 4 uses the task id as both the title and the chat id. The customer user id is
        // "cust" followed by the order number.
        if (task.getPriority() == 4) {
            orderText = task.getTaskIdText();
            chatId = orderText;
            userId.add("cust" + task.getOrderNumberText());
        } else if (task.getPriority() == 7) {
            try {
                // Priority 7 keeps the part of the order number after the first "-" and before the
                // first ",". For example, "ORD-123,5" with driver name "42" gives "123_driver42"
                // and chat id "#123_driver42". An order number without "-" throws here and the
                // method returns null.
                orderText = task.getOrderNumberText().split("-")[1].split(",")[0] + "_driver" + Utils.parseIntSafe(getFleetInfo().getName());
                chatId = "#" + orderText;
                userId.add(task.getOwnerId() + "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Any other priority reaches this point with an empty title, an empty chat id and no user
        // ids.
        return new ChatByUniqueIdAttributes.Builder()
                .w(orderText)
                .x("driver" + Utils.parseIntSafe(getFleetInfo().getName()))
                .t(userId)
                .p(chatId)
                .v(participant)
                .o();
    }

    /**
     * Relative folder under external storage: a separator, the app name, a separator, then the
     * documents directory name.
     */
    private static String getDocumentsPath(Context context) {
        return File.separator + context.getString(R.string.app_name) + File.separator + Constants.FileType.DOCUMENTS.directory;
    }

    /**
     * Loads fleet info from AppManager the first time it is needed and reuses it afterwards. It
     * can still return null if AppManager has none.
     */
    private FleetInfo getFleetInfo() {
        if (fleetInfo == null) {
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }
        return fleetInfo;
    }

    /**
     * Reloads the task from the server after an edit or a sync. shouldApiHit is set first, so the
     * caller reloads too even if this request fails.
     */
    private void refreshTask() {
        shouldApiHit = true;
        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", task.getTaskIdText())
                .build();

        RestClient.getClient(this).viewTaskById(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                Task[] tasks = commonResponse.parseData(Task[].class);
                // An empty or unparsable response keeps the current task, but the UI is still
                // redrawn.
                if (tasks != null && tasks.length > 0) {
                    task = tasks[0];
                    RealmOperations.updateTaskLocal(TaxiActivity.this, task);
                }
                refreshUi();
            }

            @Override
            public void handleFailure(APIError error) {

            }
        });
    }

    /**
     * Shown when the task's "confirm" optional field is checked. Confirming continues the status
     * change; cancelling puts the slider back.
     */
    private void showConfirmationDialog(final boolean admin) {
        new ConfirmationDialog.Builder(this)
                .setListener(new ConfirmationDialog.Listener() {
                    @Override
                    public void onConfirm(int requestCode, Bundle extras) {
                        proceedStatusChange(admin);
                    }

                    @Override
                    public void onCancel(int requestCode, Bundle extras) {
                        resetSlider();
                    }
                })
                .build().show();
    }

    /**
     * Reads the task and flags from the intent, binds every view, wires the bottom sheet and the
     * click listeners, then draws the first state. It needs setContentView to have run first.
     */
    private void readIntentExtras() {
        try {
            // A task that is already set is kept. A missing extra throws, and the activity
            // finishes before any view is bound.
            if (task == null)
                task = getIntent().getExtras().getParcelable(Task.class.getName());
            shouldApiHit = getIntent().getBooleanExtra("should_api_hit", false);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        backLayout = findViewById(R.id.llBack);
        headerText = findViewById(R.id.tvHeader);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map)).getMapAsync(this);
        bottomSheetFrame = findViewById(R.id.frameBottomSheet);
        ImageView slideImage = findViewById(R.id.imgSlide);
        View parentLayout = findViewById(R.id.content_taxi_task_details);
        // The behavior is taken from the parent of the details layout, so that parent has to be a
        // FrameLayout that carries a BottomSheetBehavior.
        bottomSheet = BottomSheetBehavior.from((FrameLayout) parentLayout.getParent());
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sheet content gets the screen height minus the 190 dp peek height. For example, if 190
        // dp equals 570 px, a 1920 px screen gives 1350 px.
        bottomSheetFrame.getLayoutParams().height = height - Utils.dpToPx(this, 190);
        bottomSheetFrame.requestLayout();
        navigationFab = findViewById(R.id.fabNavigation);
        currentLocationFab = findViewById(R.id.fabCurrentLocation);
        timeAndTypeText = findViewById(R.id.tvTimeAndType);
        taskStatusText = findViewById(R.id.tvTaskStatus);
        shimmerSlider = findViewById(R.id.rlShimmerSlider);
        callLayout = findViewById(R.id.rlCall);
        messageLayout = findViewById(R.id.rlMessage);
        hippoChatCountText = findViewById(R.id.tvHippoChatCount);
        videoCallLayout = findViewById(R.id.rlVideoCall);
        nameText = findViewById(R.id.tvName);
        addressText = findViewById(R.id.tvAddress);
        destinationAddressRow = findViewById(R.id.rlDestinationAddress);
        destinationText = findViewById(R.id.tvDestination);
        pickupIcon = findViewById(R.id.imgPickupIcon);
        destinationIcon = findViewById(R.id.imgDestinationIcon);
        destinationLine = findViewById(R.id.vDestinationLine);
        moreOptionsIcon = findViewById(R.id.ivMoreOptions);
        goBackIcon = findViewById(R.id.imgGoBack);
        bottomSheet.setPeekHeight(Utils.dpToPx(this, 190));
        if (bottomSheet != null) {
            // Keeps the arrow image and the dependent views in step with the sheet.
            bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View view, float offset) {
                    // Rotates the arrow with the slide offset: 0 degrees when collapsed and -180
                    // degrees when fully expanded (offset 1).
                    slideImage.setRotationX(-offset * 180);
                }

                @Override
                public void onStateChanged(View view, int newState) {
                    onBottomSheetStateChanged(newState);
                }
            });
        }
        // The sheet starts expanded, so the arrow starts rotated 180 degrees to match.
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        slideImage.setRotationX(180);
        minimizedAddressLayout = findViewById(R.id.rlAddressMinimized);
        minimizedAddressText = findViewById(R.id.tvAddressMinimized);
        minimizedTimeAndTypeText = findViewById(R.id.tvTimeAndTypeMinimized);
        minimizedTaskStatusText = findViewById(R.id.tvTaskStatusMinimized);
        sliderView = findViewById(R.id.layoutSlider);
        positiveSliderText = findViewById(R.id.tvPositiveSlider);
        negativeSliderText = findViewById(R.id.tvNegativeSlider);
        sliderBar = findViewById(R.id.slider);
        sliderBar.setOnSeekBarChangeListener(this);
        changingStatusText = findViewById(R.id.tvChangingStatus);
        sliderLayout = findViewById(R.id.llSlider);
        rideStartedFrame = findViewById(R.id.frameRideStarted);
        rideChronometer = findViewById(R.id.rideChronometer);
        rideChronometer.setListener(this);
        distanceText = findViewById(R.id.tvDistance);
        destinationAddressText = findViewById(R.id.tvDestinationAddress);
        destinationAddressLayout = findViewById(R.id.llDestinationAddress);
        enterAddressLayout = findViewById(R.id.llEnterAddress);
        orderIdText = findViewById(R.id.tv_order_id);
        orderIdLayout = findViewById(R.id.rlOrderID);
        // One listener handles all these views; onClick tells them apart by id.
        Utils.setOnClickListeners(this, callLayout, messageLayout, videoCallLayout, findViewById(addressRowId), findViewById(slideLayoutId), navigationFab, currentLocationFab, enterAddressLayout, destinationAddressLayout, destinationAddressRow, backLayout, moreOptionsIcon);
        // The views are bound by this point, so refreshUi can fill them. The map part waits for
        // onMapReady.
        refreshUi();
    }

    /**
     * Status change from the task menu. It sends the chosen status directly, and adds the reason
     * only for failed or cancelled picks.
     */
    private void updateTaskStatus(boolean isCancelOrFailAction, final int taskStatus) {
        shouldApiHit = true;

        CommonParams.Builder builder = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_status", taskStatus)
                .add("job_id", task.getTaskIdText());

        if (isCancelOrFailAction)
            builder.add("reason", cancelReason);

        // Uses changeJobStatus. The slider path uses changeJobStatusFleet instead, which also
        // sends location and custom fields.
        RestClient.getClient(this).changeJobStatus(builder.build().getMap()).enqueue(new ResponseResolver<CommonResponse>(this, true) {

            @Override
            protected void handleFailure(APIError error) {
                Utils.showToast(TaxiActivity.this, error.getMessage());
            }

            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                // The local task gets the new status code before the finished check below reads
                // it.
                task.setStatusCode(String.valueOf(taskStatus));
                shouldApiHit = true;
                Utils.showSnackbar(TaxiActivity.this, commonResponse.getMessage(), 1);
                // A finished or unassigned task closes the screen with the server message; any
                // other status redraws.
                if (task.isFinished() || task.getStatus() == Constants.TaskStatus.UNASSIGNED) {
                    finishWithStatusChanged(commonResponse.getMessage());
                } else refreshUi();
                RealmOperations.updateTaskLocal(TaxiActivity.this, task);
            }
        });
    }

    /**
     * Registers the agent with the chat SDK using fleet info. onCreate calls it only when chat is
     * enabled, the task is an admin task and the SDK check returns null.
     */
    private void initHippoChat() {
        HashMap<String, String> customAttributes = new HashMap<>();
        customAttributes.put("role", "0");
        customAttributes.put("device_type", String.valueOf(0));
        customAttributes.put("app_name", getString(R.string.app_name));

        // Reads the fleetInfo field directly, so onCreate has to set it before this call.
        ArrayList<Team> teams = fleetInfo.getTeams();

        ArrayList<GroupingTag> teamTags = new ArrayList<>();
        // Builds one grouping tag per team, carrying the team id and name.
        if (teams != null && !teams.isEmpty()) {
            for (Team team : teams) {
                GroupingTag tag = new GroupingTag();
                tag.d(team.getTeamId());
                tag.c(team.getTeamName());
                teamTags.add(tag);
            }
        }

        CaptureUserData userData = new CaptureUserData.Builder()
                .g("driver" + Utils.parseIntSafe(fleetInfo.getName()))
                .c(fleetInfo.getUsername())
                .b(fleetInfo.getEmail())
                .f(fleetInfo.getPhone())
                .d(LocationUtils.lastLatitude)
                .e(LocationUtils.lastLongitude)
                .customAttributes(customAttributes)
                .a();

        HippoColorConfig hippoColorConfig = new HippoColorConfig.Builder()
                .b("#ffffff")
                .c("#000000")
                .e("#ffffff")
                .d("#f5f5f5")
                .m("#000000")
                .k("#4695f6")
                .l("#000000")
                .o("#8e8e8e")
                .n("#8e8e8e")
                .p("#000000")
                .h("#c7c7c7")
                .i("#ffffff")
                .f("#c7c7c7")
                .j("#7c7c7c")
                .q("#4695f6")
                .r("#4695f6")
                .s("#ffffff")
                .t("#c7c7c7")
                .u("#2c2333")
                .g("#ffffff")
                .a();

        // The chat user id is the fleet user id with "001" appended; for example, user id 57 gives
        // "57001".
        String userUniqueId = fleetInfo.getUserId() + "001";
        Log.debug("user_id", "==" + fleetInfo.getUserId());
        Log.info(TaxiActivity.this.tag, "apptype :: " + userUniqueId);

        HippoConfigAttributes.Builder attributeBuilder = new HippoConfigAttributes.Builder()
                .E(userUniqueId)
                .L(fleetInfo.getHippoAppKey())
                .K(fleetInfo.getUserId())
                .F(userData);

        Config.getEnvironment();
        // The environment passed here is always "live", whatever Config.getEnvironment returns.
        attributeBuilder.I("live");
        attributeBuilder.J(Dependencies.getSdkAgentData(this).getChatProvider());
        attributeBuilder.N(true);
        attributeBuilder.H(Dependencies.getChatIcon(this));
        attributeBuilder.G(hippoColorConfig);
        attributeBuilder.M(true);

        HippoConfig.e0(this, attributeBuilder.C());
        HippoNotificationConfig.c(this, Dependencies.getNotificationIcon());
        // Clears the pending chat data once setup has run.
        Dependencies.setPendingChatData(null);
    }


    /**
     * Makes sure the travelled path is on the server before the status changes. If the last
     * location update is more than 5000 ms old, an upload starts and the change resumes in
     * onPathUploadResult; otherwise it goes straight to the OTP check and the status API.
     */
    private void uploadPathThenUpdate(boolean isAdmin, String reason) {
        long timeFromLastLocation = PathUploadReceiver.getLastLocationUpdate(this);
        // For example, a last update 8 s ago gives 8000 > 5000, so the path is uploaded first; one
        // 3 s ago skips the upload.
        if (System.currentTimeMillis() - timeFromLastLocation > 5000) {
            restoreSlider(true);
            // Clears the "hit_in_progress" preference before handing off to the upload.
            Prefs.with(this).save("hit_in_progress", false);
            PathUploadReceiver.startUpload(this, isAdmin, reason);
        } else updateStatusOrConfirm(isAdmin, reason, false);
    }

    /**
     * A display status value of -1 means there is no next status, so the slider is hidden.
     * Otherwise the slider is shown and reset to its rest position.
     */
    private void updateSliderVisibility() {
        if (task.getDisplayStatus().value == -1)
            Utils.setVisibility(View.GONE, sliderView);
        else {
            sliderView.setVisibility(View.VISIBLE);
            resetSlider();
        }
    }

    /**
     * Fills the destination labels and point from the task's destination custom fields. An empty
     * address keeps the red line and pin.
     */
    private void updateDestinationUi() {
        destinationText.setText(getCustomFieldValue("destinationAddress"));
        if (getCustomFieldValue("destinationAddress").isEmpty()) {
            destinationLine.setBackgroundResource(R.color.red);
            destinationIcon.setBackgroundResource(R.drawable.ic_red_pin);
        } else {
            destinationAddressText.setText(getCustomFieldValue("destinationAddress"));
            destinationAddressText.setSelected(true);
            // Coordinates that are missing or are not numbers leave destinationLatLng unchanged
            // and blank the label.
            try {
                double latitude = Double.parseDouble(getCustomFieldValue("destinationLatitude"));
                double longitude = Double.parseDouble(getCustomFieldValue("destinationLongitude"));
                destinationLatLng = new LatLng(latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
                destinationAddressText.setText("");
            }
            destinationLine.setBackgroundResource(R.color.black_05);
            destinationIcon.setBackgroundResource(R.drawable.ic_black_pin);

            try {
                double latitude = Double.parseDouble(getCustomFieldValue("destinationLatitude"));
                double longitude = Double.parseDouble(getCustomFieldValue("destinationLongitude"));
                destinationLatLng = new LatLng(latitude, longitude);
            } catch (Exception e) {
                e.printStackTrace();
                destinationAddressText.setText("");
            }
        }
    }


    /**
     * Centers on the last known fix at zoom 13 with a 41.25-degree tilt, the same framing setupMap
     * uses.
     */
    private void moveCameraToCurrentLocation() {
        /*
         * Move the map to current location
         */
        LatLng currentLocation = new LatLng(LocationUtils.lastLatitude, LocationUtils.lastLongitude);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(currentLocation) // Sets the center of the map to location user
                .zoom(13)                // Sets the zoom
                .tilt(41.25f).build();   // Sets the tilt
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Collects custom fields changed on the device into the JSON sent with a status change. Only a
     * SUCCESSFUL change sends any, and an empty result comes back as null.
     */
    private JSONArray collectUpdatableCustomFields(int taskStatus) {
        Log.info(tag, "getUpdatableCustomFields");
        if (taskStatus != Constants.TaskStatus.SUCCESSFUL.value)
            return null;
        JSONArray jsonArray = new JSONArray();

        if (task.hasCustomFields()) {
            for (CustomField customField : task.getFields().getCustomFields()) {
                // Only fields marked as needing an update are added. Their flag is cleared, so the
                // next status change does not send them again.
                if (customField.isNeedsUpdate() && (!customField.isBeforeStart() || taskStatus == Constants.TaskStatus.STARTED.value)) {
                    String label = Utils.defaultIfNullOrEmpty(customField.getDisplayName(), customField.getLabel());
                    // The value sent is the first one that is neither null nor empty: the updated
                    // value, then the field's data, then the fleet data.
                    String fieldData = Utils.defaultIfNullOrEmpty(customField.getUpdatedValue(), Utils.defaultIfNullOrEmpty(customField.getDataString(), customField.getFleetDataString()));
                    JSONObject jsonObject = new JSONObject();
                    customField.appendToJson(jsonObject, fieldData);
                    customField.setData(fieldData);
                    customField.setNeedsUpdate(false);
                    jsonArray.put(jsonObject);
                }

                // Conditional fields also add the pending children of their chosen branch, whether
                // or not the parent itself is pending.
                if (customField.getDataType().equals("Conditional-Dropdown") || customField.getDataType().equals("Conditional-Checkbox")) {
                    collectChildFields(taskStatus, jsonArray, customField);
                }
            }
        }

        Log.info(tag, "getUpdatableCustomFields: Pending Custom Fields: " + jsonArray);
        if (jsonArray.length() == 0)
            return null;
        return jsonArray;
    }


    /**
     * Offers all nine statuses in a list, with the task's current status preselected; the pick
     * goes to the listener.
     */
    static void showStatusChangeDialog(Activity activity, Task task, OnListItemClickListener listener) {
        ArrayList<Constants.TaskStatus> statusList = new ArrayList<>();
        statusList.add(Constants.TaskStatus.UNASSIGNED);
        statusList.add(Constants.TaskStatus.ASSIGNED);
        statusList.add(Constants.TaskStatus.ACKNOWLEDGED);
        statusList.add(Constants.TaskStatus.STARTED);
        statusList.add(Constants.TaskStatus.ARRIVED);
        statusList.add(Constants.TaskStatus.SUCCESSFUL);
        statusList.add(Constants.TaskStatus.FAILED);
        statusList.add(Constants.TaskStatus.DECLINED);
        statusList.add(Constants.TaskStatus.CANCELED);

        DialogWithListAndButtons.create(activity)
                .show(Restring.getString(activity, R.string.change_status), statusList, true, listener, task.getStatus().value);
    }

    /**
     * Reloads one task after a matching notification. Unlike refreshTask, a failure here closes
     * the screen, and an empty response leaves the UI as it is.
     */
    private void refreshTaskById(String jobId) {
        shouldApiHit = true;
        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", jobId)
                .build();

        RestClient.getClient(this).viewTaskById(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, true, false) {

            @Override
            public void handleFailure(APIError error) {
                finishWithResult();
            }

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                Task[] tasks = commonResponse.parseData(Task[].class);
                if (tasks != null && tasks.length > 0) {
                    task = tasks[0];
                    RealmOperations.updateTaskLocal(TaxiActivity.this, task);
                    refreshUi();
                }
            }
        });
    }

    /**
     * Passes the task, fleet info and earnings report to the earnings screen and closes this one.
     * The rating flags come from the task.
     */
    private void openEarningDetails() {
        /*
         * Open the earning details of task
         */
        Bundle params = new Bundle();
        params.putParcelable(Task.class.getName(), task);
        params.putString("show_details", "earning");
        params.putBoolean("change_rating", true);
        params.putParcelable(FleetInfo.class.getName(), fleetInfo);
        params.putParcelable(JobEarningsReport.class.getName(), jobEarningsReport);
        params.putBoolean("is_taxi_task", true);
        params.putString("job_id", task.getTaskIdText());
        params.putBoolean("is_rating_and_comment_enable", task.isRatingAndCommentEnabled());
        params.putFloat("customer_rating", task.getRating());
        params.putBoolean("is_next_task_available", false);
        params.putBoolean("is_admin_task", task.isAdminTask());
        Transition.startActivityAndFinishWithBundle(this, TaskEarningDetailsActivity.class, params);
    }

    /**
     * Stores the task as AppManager's current task and opens the editor with request code 551;
     * onActivityResult answers that code with refreshTask.
     */
    static void openEditTask(Activity activity, Task task) {
        Bundle editTaskBundle = new Bundle();
        editTaskBundle.putParcelable(Task.class.getName(), task);
        AppManager.getInstance().setCurrentTask(task);
        Transition.startActivityForResult(activity, EditTaskActivity.class, 551, editTaskBundle);
    }

    /**
     * The related-task entry is always hidden on taxi tasks.
     */
    private void showTaskMenu() {
        // The shared static builder shows the menu; the taxi variant then hides one item.
        Menu menu = showTaskMenu(this, task, this).getMenu();
        /*
         * Hide the related task menu for taxi task
         */
        menu.findItem(R.id.menu_related_task).setVisible(false);
    }

    /**
     * The task menu of the taxi and task details screens, at the screen's vHiddenView. Export
     * appears for finished tasks. Edit and change status need permission and a task that is
     * failed, cancelled or not finished.
     */
    static PopupMenu showTaskMenu(Activity activity, Task task, PopupMenu.OnMenuItemClickListener listener) {
        AppManager appManager = AppManager.getInstance();
        View hiddenView = activity.findViewById(R.id.vHiddenView);
        PopupMenu popup = new PopupMenu(activity, hiddenView, Gravity.END, 0, R.style.appPopupMenu);
        popup.getMenuInflater().inflate(R.menu.tkn_menu_task, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);
        popup.show();

        boolean editTaskVisibility = task.isFinished();
        boolean reEdit = AccessControl.isRuleOneRestricted(activity) && (task.getStatus().value == Constants.TaskStatus.FAILED.value || task.getStatus().value == Constants.TaskStatus.CANCELED.value || !task.isFinished());
        boolean changeStatusVisibility = AccessControl.isRuleOneAllowed(activity) && (task.getStatus().value == Constants.TaskStatus.FAILED.value || task.getStatus().value == Constants.TaskStatus.CANCELED.value || !task.isFinished());
        // Replaces the English word for task in the menu titles with the app's configured task
        // title.
        popup.getMenu().findItem(R.id.menu_export_task).setTitle(activity.getString(R.string.export_task).replaceAll(activity.getString(R.string.task_en), appManager.getTaskTitle(activity)));
        popup.getMenu().findItem(R.id.menu_edit_task).setTitle(activity.getString(R.string.edit_task_menu).replaceAll(activity.getString(R.string.task_en), appManager.getTaskTitle(activity)));
        popup.getMenu().findItem(R.id.menu_export_task).setVisible(editTaskVisibility);
        popup.getMenu().findItem(R.id.menu_edit_task).setVisible(reEdit);
        popup.getMenu().findItem(R.id.menu_change_status).setVisible(changeStatusVisibility);
        String relatedTaskText;
        // Related task type 3 in the default language builds "go to related", the lower-cased task
        // title and a plural suffix. Every other case uses the task's own resource string.
        if (task.getRelatedTaskTypeValue() == 3 && appManager.isDefaultLanguage(activity))
            relatedTaskText = Restring.getString(activity, R.string.go_to_related) + " " +
                    appManager.getTaskTitle(activity).toLowerCase(new Locale(appManager.getLanguage(activity))) +
                    Restring.getString(activity, R.string.s_word);
        else relatedTaskText = Restring.getString(activity, task.getRelatedTaskResourceId());
        popup.getMenu().findItem(R.id.menu_related_task).setTitle(relatedTaskText);
        return popup;
    }

    /**
     * Either fits the camera to both the agent and the task (overview) or centers on the task.
     * During a ride it does nothing, because updateDistanceAndMap follows the agent then.
     */
    private void moveCameraToRoute(boolean overview) {
        if (rideStarted) {
            return;
        }
        if (overview) {
            /*
             * Create path view
             * This will look at the current location and task latlng and create a
             * path view to fit both on the screen
             */
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(LocationUtils.lastLatitude, LocationUtils.lastLongitude));
            builder.include(task.getLatLng());

            CameraUpdate cameraUpdate;
            LatLngBounds bounds = builder.build();
            try {
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(this, 100));
                // After the first animated fit, later fits jump straight to the view.
                if (cameraScrolled) {
                    map.moveCamera(cameraUpdate);
                } else map.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // After the fit, the camera scrolls a further 40 dp. Setting
                        // cameraScrolled here makes later fits skip the animation.
                        CameraUpdate cUpdate = CameraUpdateFactory.scrollBy(0, Utils.dpToPx(TaxiActivity.this, 40));
                        map.animateCamera(cUpdate);
                        cameraScrolled = true;
                    }

                    @Override
                    public void onCancel() {
                        Log.d(tag, "onCancel Pressed");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, Utils.dpToPx(this, 50));
                if (cameraScrolled) {
                    map.moveCamera(cameraUpdate);
                } else {
                    try {
                        map.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.scrollBy(0, Utils.dpToPx(TaxiActivity.this, 40));
                                map.animateCamera(cameraUpdate);
                            }

                            @Override
                            public void onCancel() {
                                Log.d(tag, "onCancel Pressed");
                            }
                        });
                    } catch (Exception j) {
                        j.printStackTrace();
                    }
                }
            }
            return;
        }
        /*
         * Move the map to task location
         */
        LatLng taskLatLng = task.getLatLng();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(taskLatLng) // Sets the center of the map to the task location
                .zoom(13)                // Sets the zoom
                .tilt(41.25f).build();   // Sets the tilt

        if (cameraScrolled) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // Scrolling by half the sheet height plus 20 dp moves the task above the sheet. For
            // example, a 1350 px sheet with 20 dp equal to 60 px scrolls 675 + 60 = 735 px.
            CameraUpdate cameraUpdate = CameraUpdateFactory.scrollBy(0, (bottomSheetFrame.getHeight() / 2) + Utils.dpToPx(this, 20));
            map.animateCamera(cameraUpdate);
            return;
        }

        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.scrollBy(0, (bottomSheetFrame.getHeight() / 2) + Utils.dpToPx(TaxiActivity.this, 20));
                map.animateCamera(cameraUpdate);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Closes the screen and returns fresh fleet info with the shouldApiHit flag. When the screen
     * was opened from a notification, it goes to HomeActivity instead of back.
     */
    private void finishWithResult() {
        Utils.hideKeyboard(this);
        Utils.hideKeyboard(this);
        Bundle extras = new Bundle();
        extras.putParcelable(FleetInfo.class.getName(), Dependencies.getFleetInfo(this));
        extras.putBoolean("should_api_hit", shouldApiHit);
        Bundle intentExtras = getIntent().getExtras();
        // When nothing changed, no result is set and the caller gets the default result.
        if (shouldApiHit) {
            Intent returnIntent = new Intent();
            returnIntent.putExtras(extras);
            setResult(RESULT_OK, returnIntent);
        }
        if (intentExtras != null && intentExtras.getBoolean("is_from_notification"))
            Transition.startActivityAndFinishWithOptions(this, HomeActivity.class, true, extras);
        else {
            Transition.finishWithTransition(this);
        }
    }


    /**
     * Sends the status change with the location and any pending custom fields. With onlyUpdate
     * true it instead asks whether to proceed without the path or to retry the upload.
     */
    private void updateTaskStatusApi(final boolean isAdmin, String reason, final boolean onlyUpdate) {
        shouldApiHit = true;
        if (!onlyUpdate) {
            int taskStatus;
            // A positive slide (true) sends the display status; a negative slide sends the
            // computed status.
            if (isAdmin) {
                taskStatus = task.getDisplayStatus().value;
            } else taskStatus = task.computeTaskStatus().value;

            // A status of -1 means there is no next step, so the slider is hidden, but the request
            // is still sent.
            if (taskStatus == -1) {
                restoreSlider(false);
                resetSlider();
                Utils.setVisibility(View.GONE, sliderView);
            }

            final CommonParams params = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("job_status", taskStatus)
                    .add("job_id", task.getTaskIdText())
                    .add("reason", reason)
                    .add("custom_fields", collectUpdatableCustomFields(taskStatus))
                    .add("lat", LocationUtils.getLatitudeString(this))
                    .add("version", "v2")
                    .add("lng", LocationUtils.getLongitudeString(this)).build();

            RestClient.getClient(this).changeJobStatusFleet(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this) {

                @Override
                public void handleFailure(APIError error) {
                    Utils.showSnackbar(TaxiActivity.this, error.getMessage(), 0);
                    // A failed change puts the slider back and redraws from the unchanged task.
                    resetSlider();
                    refreshUi();
                }

                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    Codes.StatusCode statusCode = Codes.StatusCode.get(commonResponse.getStatus());

                    // A deleted task only shows the server message; the screen stays as it is.
                    if (statusCode == Codes.StatusCode.TASK_DELETED) {
                        Utils.showSnackbar(TaxiActivity.this, commonResponse.getMessage(), 0);
                        return;
                    }
                    // Only a SUCCESSFUL change parses an earnings report; updateTaskStatusDone
                    // uses it to choose the next screen.
                    if (taskStatus == Constants.TaskStatus.SUCCESSFUL.value)
                        jobEarningsReport = commonResponse.parseData(JobEarningsReport.class);

                    updateTaskStatusDone(taskStatus);
                  RealmOperations.updateTaskLocal(TaxiActivity.this, task);
                }
            });
        } else {
            String message = Restring.getString(this, R.string.task_without_location).replace(getString(R.string.task_en), getAppManager().getTaskTitle(this));

            new OptionsDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveText(Restring.getString(this, R.string.proceed))
                    .setNegativeText(Restring.getString(this, R.string.retry_text))
                    .setListener(new OptionsDialog.Listener() {
                        @Override
                        public void onPositiveAction(int requestCode, Bundle extras) {
                            // Proceed sends the change now, without the path. Retry uploads the
                            // path again and reruns the whole step.
                            updateTaskStatusApi(isAdmin, reason, false);
                        }

                        @Override
                        public void onNegativeAction(int requestCode, Bundle extras) {
                            uploadPathThenUpdate(isAdmin, reason);
                        }
                    })
                    .build()
                    .show();
            // Logs the failed location upload under the "api_failure" event.
            Bundle bundle = new Bundle();
            bundle.putString("api", "update_fleet_location");
            AppManager.getInstance().logEventWithBundle("api_failure", bundle);
        }
    }

    /**
     * Redraws every view from the current task and saves the task locally. It also closes the
     * screen when the task is finished, which makes it the common end of every refresh path.
     */
    private void refreshUi() {
        RealmOperations.updateTaskLocal(this, task);
        String taskName = Utils.nullToEmpty(task.getAddressLineForType());
        String address = Utils.nullToEmpty(task.getPickupLabelText());
        String orderId = Utils.nullToEmpty(task.getOrderNumberText());
        Constants.TaskType taskType = task.getTaskType();
        // The order row appears only when the task has a non-blank order number.
        if (!Utils.isBlank(orderId)) {
            orderIdLayout.setVisibility(View.VISIBLE);
            orderIdText.setText(getString(R.string.order_id) + " #");
            orderIdText.append(orderId);
        } else {
            orderIdLayout.setVisibility(View.GONE);
        }
        String taskTypeText;
        // Pickup and delivery tasks show the subtitle and the title; other types show only the
        // lower-cased subtitle.
        if (taskType == Constants.TaskType.DELIVERY || taskType == Constants.TaskType.PICK_UP) {
            taskTypeText = task.getSubtitle(this).toLowerCase() + " - " + task.getTitle(this);
        } else taskTypeText = task.getSubtitle(this).toLowerCase();
        timeAndTypeText.setText(taskTypeText);
        minimizedTimeAndTypeText.setText(taskTypeText);

        // Removes line breaks from the pickup label so the address stays on one line.
        address = address.replaceAll("\\n", "");
        addressText.setText(address);
        minimizedAddressText.setText(address);

        taskStatusText.setText(Restring.getString(this, task.getPassiveStatusResourceId()));
        taskStatusText.setTextColor(ContextCompat.getColor(this, task.getStatus().colorResourceId));

        minimizedTaskStatusText.setText(Restring.getString(this, task.getPassiveStatusResourceId()));
        minimizedTaskStatusText.setTextColor(ContextCompat.getColor(this, task.getStatus().colorResourceId));

        nameText.setText(taskName);
        if (taskName.isEmpty()) {
            nameText.setText(Restring.getString(this, R.string.no_recipient_text));
        }

        updateActionButtons();
        updateSliderVisibility();
        updateOptionsVisibility();
        try {
            // A missing or non-numeric field keeps the previous minimum distance.
            minPickupDistance = Double.parseDouble(getCustomFieldValue("minPickupDistance"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The right side of the slider names the next status; the left side names the negative
        // one.
        positiveSliderText.setText(Restring.getString(this, task.getDisplayStatus().activeResourceId));
        negativeSliderText.setText(Restring.getString(this, task.computeTaskStatus().activeResourceId));
        // The destination row appears only once the agent has ARRIVED at the pickup, and the
        // pickup marker then becomes a dot.
        destinationAddressRow.setVisibility(task.getStatus() == Constants.TaskStatus.ARRIVED ? View.VISIBLE : View.GONE);
        pickupIcon.setBackgroundResource(task.getStatus() == Constants.TaskStatus.ARRIVED ? R.drawable.dot_black : R.drawable.ic_black_pin);
        // STARTED counts as the ride being under way; it swaps the bottom sheet for the ride timer
        // frame.
        rideStarted = task.getStatus() == Constants.TaskStatus.STARTED;
        updateDestinationUi();
        headerText.setText(Restring.getString(this, rideStarted ? R.string.drop : R.string.pick) + " " + taskName);
        bottomSheetFrame.setVisibility(rideStarted ? View.GONE : View.VISIBLE);
        rideStartedFrame.setVisibility(rideStarted ? View.VISIBLE : View.GONE);
        // The floating buttons stay hidden while the sheet covers the map.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            currentLocationFab.hide();
            navigationFab.hide();
        }
        if (rideStarted) {
            startRideTimer();
            Log.info("Navigation", "reach to this point :: " + destinationLatLng);
            navigationFab.hide();
            String destinationAddress = destinationText.getText().toString();
            // If no destination has been loaded yet, it is read again from the custom fields. A
            // bad value leaves it null and blanks the label.
            if (destinationLatLng == null) {
                try {
                    double latitude = Double.parseDouble(getCustomFieldValue("destinationLatitude"));
                    double longitude = Double.parseDouble(getCustomFieldValue("destinationLongitude"));
                    destinationAddress = getCustomFieldValue("destinationAddress");
                    destinationLatLng = new LatLng(latitude, longitude);
                    Log.info("Navigation", "reach to this point  null :: " + destinationLatLng);
                } catch (Exception e) {
                    e.printStackTrace();
                    destinationAddressText.setText("");
                }
            }

            // With a destination known, the entered address replaces the "enter address" prompt,
            // and navigation becomes available for unfinished tasks.
            if (destinationLatLng != null) {
                Log.info("Navigation", "reach to this point not null :: " + destinationLatLng);
                destinationAddressLayout.setVisibility(View.VISIBLE);
                enterAddressLayout.setVisibility(View.GONE);
                if (!task.isFinished())
                    navigationFab.show();
                destinationAddressText.setText(destinationAddress);
                destinationAddressText.setSelected(true);
            }
            currentLocationFab.show();
        }

        // Redraws the map if it is ready; otherwise setupMap returns at once.
        setupMap();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) navigationFab.getLayoutParams();
        // The buttons sit higher during a ride, clearing the larger ride frame: 220 dp instead of
        // 162 dp for navigation, and 265 dp instead of 210 dp for current location.
        params.setMargins(0, 0, Utils.dpToPx(TaxiActivity.this, 28), Utils.dpToPx(TaxiActivity.this, rideStarted ? 220 : 162));
        navigationFab.setLayoutParams(params);

        CoordinatorLayout.LayoutParams locationParams = (CoordinatorLayout.LayoutParams) currentLocationFab.getLayoutParams();
        locationParams.setMargins(Utils.dpToPx(TaxiActivity.this, 28), 0, 0, Utils.dpToPx(TaxiActivity.this, rideStarted ? 265 : 210));
        currentLocationFab.setLayoutParams(locationParams);

        // A finished task closes the screen right after this redraw.
        if (task.isFinished()) {
            finishWithResult();
        }
        // Back is offered only outside STARTED and ARRIVED, matching onBackPressed.
        backLayout.setVisibility(isNotInProgress() ? View.VISIBLE : View.GONE);
        findViewById(R.id.rlNavigation).setVisibility(task.isFinished() ? View.GONE : View.VISIBLE);
        findViewById(addressRowId).setEnabled(!task.isFinished());
    }


    /**
     * Puts the slider back at its rest position; 50 ms later it hides the "changing" text and
     * shows the labels again. It does nothing before the views are bound.
     */
    final void resetSlider() {
        if (sliderBar == null) return;
        updateSliderAppearance(negativeSliderText);
        sliderBar.setVisibility(View.VISIBLE);
        // updateSliderAppearance can change the progress, which fires onProgressChanged, hides the
        // labels and shows the status text. This delayed step runs after that and undoes it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changingStatusText.setVisibility(View.INVISIBLE);
                Utils.setVisibility(View.VISIBLE, sliderLayout);
            }
        }, 50);
    }


    /**
     * Asks for a reason before a negative slide that fails or cancels the task. It shows a list
     * when the fleet has preset reasons and a text box otherwise.
     */
    private void showFailureReasonDialog() {
        if (getFleetInfo().getCancelReasons() != null && getFleetInfo().getCancelReasons().length > 0) {
            // Passes true, so a picked reason continues through the path upload with the negative
            // status.
            showCancelReasonDialog(task.computeTaskStatus().value, true);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(Restring.getString(this, R.string.add_a_reason_text));
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.tkn_text_inpu_password, ((ViewGroup) getWindow().getDecorView().getRootView()), false);
            final EditText input = dialogLayout.findViewById(R.id.input);
            input.setHint(Restring.getString(this, R.string.add_a_reason_text));
            builder.setView(dialogLayout);
            Utils.showKeyboard(this);
            // This listener is empty; the real submit handler is attached after show, so an empty
            // input can keep the dialog open.
            builder.setPositiveButton(Restring.getString(this, R.string.submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNegativeButton(Restring.getString(this, R.string.discard_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utils.hideKeyboardFor(TaxiActivity.this, input);
                    Bundle bundle = new Bundle();
                    bundle.putString("status", Restring.getString(TaxiActivity.this, task.computeTaskStatus().passiveResourceId));
                    AppManager.getInstance().logEventWithBundle("task_failed_reason_cancelled", bundle);
                    dialog.cancel();
                    resetSlider();
                }
            });

            final androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // Touching outside or pressing back cannot dismiss the dialog; only the two buttons
            // close it.
            dialog.setCancelable(false);
            Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String inputText = input.getText().toString().trim();
                    if (inputText.isEmpty()) {
                        input.setError(Restring.getString(TaxiActivity.this, R.string.please_add_text_to_proceed_text));
                    } else {
                        Utils.hideKeyboardFor(TaxiActivity.this, input);
                        Bundle bundle = new Bundle();
                        bundle.putString("status", Restring.getString(TaxiActivity.this, task.computeTaskStatus().passiveResourceId));
                        AppManager.getInstance().logEventWithBundle("task_failed_reason_submitted", bundle);
                        // Continues as a negative slide (false), with the typed text as the
                        // reason.
                        uploadPathThenUpdate(false, inputText);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * The badge is hidden at zero and shows the count otherwise.
     */
    private void setChatCount(int count) {
        hippoChatCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        hippoChatCountText.setText(String.valueOf(count));
    }

    /**
     * Closes the screen after a menu status change. It always sets RESULT_OK and puts the server
     * message under several keys.
     */
    private void finishWithStatusChanged(String message) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_task_status_changed", true);
        extras.putString("delete_message", message);
        extras.putBoolean("should_api_hit", shouldApiHit);
        extras.putString("job_status_changed", message);
        Intent returnIntent = new Intent();
        returnIntent.putExtras(extras);
        setResult(RESULT_OK, returnIntent);
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null && intentExtras.getBoolean("is_from_notification"))
            Transition.startActivityAndFinishWithOptions(this, HomeActivity.class, true, extras);
        else {
            Transition.finishWithTransition(this);
        }
    }


    /**
     * Negative slides that fail or cancel the task need a reason first. All other slides go
     * straight to the path upload step with no reason.
     */
    private void proceedStatusChange(boolean isAdmin) {
        boolean failedCheck = !isAdmin && isTaskCancelledOrFailed();
        if (failedCheck)
            showFailureReasonDialog();
        else uploadPathThenUpdate(isAdmin, null);
    }


    /**
     * Exports the task as a PDF. It asks for storage permission with request code 10, requests the
     * file's URL and hands it to DownloadService; if starting the service throws, the URL opens
     * instead.
     */
    static void downloadTaskFile(Activity activity, Task task) {
        boolean permissionGranted = AppManager.getInstance().requestStoragePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Restring.getString(activity, R.string.please_grant_permission_to_storage), 10);

        // Without permission nothing is requested, so the agent has to choose export again after
        // granting it.
        if (!permissionGranted)
            return;

        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity))
                .add("job_id", task.getTaskIdText())
                .build();

        RestClient.getClient(activity).exportTaskPdf(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(activity, true, true) {

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                try {
                    Utils.showSnackbar(activity, activity.getString(R.string.file_downloading), 1);
                    activity.startService(DownloadService.createIntent(activity, commonResponse.getDataString(), getDocumentsPath(activity), task.getTaskIdText()));
                } catch (Exception e) {
                    Utils.openUrl(activity, commonResponse.getDataString());
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(APIError error) {
            }
        });
    }

    /**
     * Live feedback while dragging: shows the status the slider would pick, fading in as the thumb
     * moves away from its rest position.
     */
    private void updateSliderProgress(int progress) {
        sliderLayout.setVisibility(View.GONE);
        if (task.hasNegativeAction()) {
            // With a negative action the rest position is 50. For example, progress 75 gives alpha
            // (25/100)*2 = 0.5 on the next status, and progress 20 gives |(-30/100)*2| = 0.6 on
            // the negative status. Exactly 50 leaves the text as it was.
            if (progress > 50) {
                changingStatusText.setVisibility(View.VISIBLE);
                changingStatusText.setBackgroundColor(ContextCompat.getColor(this, Constants.TaskStatus.SUCCESSFUL.colorResourceId));
                changingStatusText.setText(Restring.getString(this, task.getDisplayStatus().activeResourceId));
                float alphaFactor = ((progress - 50) / (float) 100) * 2;
                changingStatusText.setAlpha(alphaFactor);
            } else if (progress < 50) {
                changingStatusText.setVisibility(View.VISIBLE);
                changingStatusText.setText(Restring.getString(this, task.computeTaskStatus().activeResourceId));
                changingStatusText.setBackgroundColor(ContextCompat.getColor(this, Constants.TaskStatus.FAILED.colorResourceId));
                float alphaFactor = Math.abs(((progress - 50) / (float) 100) * 2);
                changingStatusText.setAlpha(alphaFactor);
            }
        } else {
            // With only a positive action the rest position is 5, and the slider is pushed back to
            // 5 if it goes lower. For example, progress 40 gives alpha 0.4.
            if (progress > 5) {
                changingStatusText.setVisibility(View.VISIBLE);
                changingStatusText.setBackgroundColor(ContextCompat.getColor(this, Constants.TaskStatus.SUCCESSFUL.colorResourceId));
                changingStatusText.setText(Restring.getString(this, task.getDisplayStatus().activeResourceId));
                float alphaFactor = progress / (float) 100;
                changingStatusText.setAlpha(alphaFactor);
            } else sliderBar.setProgress(5);
        }
    }

    /**
     * Shows a single OK alert, replacing any alert from an earlier call.
     */
    private void showAlert(String alert) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(TaxiActivity.this)
                .setMessage(alert)
                .setButtonTextRes(R.string.ok_text)
                .setListener(new AlertDialog.Listener() {
                    @Override
                    public void performPostAlertAction(int requestCode, Bundle extras) {

                    }
                }).build();
        alertDialog.show();
    }

    /**
     * A positive slide must pass custom field validation first. Then, if the "confirm" optional
     * field is checked, the agent confirms before the status changes.
     */
    private void checkMandatoryFieldsThenProceed(final boolean isAdmin) {
        boolean basicDetails = !isAdmin || validateCustomFields();
        if (basicDetails) {
            AppOptionalField optionalField = task.findOptionalField("confirm");
            if (optionalField != null && optionalField.isChecked()) {
                showConfirmationDialog(isAdmin);
            } else proceedStatusChange(isAdmin);
        }
    }

    /**
     * Sets call and message visibility from the status, phone number, masking and chat settings.
     * When chat applies, it also starts the chat unread count listener.
     */
    private void updateActionButtons() {
        if (fleetInfo == null)
            fleetInfo = getAppManager().getFleetInfo();
        // Contact actions show only in ACCEPTED, STARTED and ARRIVED.
        boolean phoneVisible = task.getStatus() == Constants.TaskStatus.ACCEPTED || task.getStatus() == Constants.TaskStatus.STARTED || task.getStatus() == Constants.TaskStatus.ARRIVED;
        boolean enablePhoneAction = phoneVisible && !task.getPhone().isEmpty();
        // A task with no phone number can still be called when the number is masked. For example,
        // STARTED with an empty phone and masking on shows the call button.
        if (phoneVisible && task.getPhone().isEmpty()) {
            enablePhoneAction = task.isMasked();
        }
        callLayout.setVisibility(enablePhoneAction ? View.VISIBLE : View.GONE);
        // Chat needs chat enabled in fleet info, an admin task, and priority 4 or 7.
        boolean hippoChat = getFleetInfo() != null && getFleetInfo().isHippoEnabled() && task.isAdminTask() && (task.getPriority() == 4 || task.getPriority() == 7);

        // The message button shows only when contacts are allowed and messaging is enabled, and
        // then only if chat applies or the task is unmasked with a phone number. For example, a
        // masked task without chat hides it.
        messageLayout.setVisibility(!phoneVisible || getFleetInfo() == null || !getFleetInfo().isMessageEnabled() || (!hippoChat && (task.isMasked() || !enablePhoneAction)) ? View.GONE : View.VISIBLE);

        if (messageLayout.getVisibility() == View.VISIBLE && hippoChat) {
            chatAttributes = buildChatAttributes();
            // Unread counts are subscribed only when the attributes were built and the device is
            // online.
            if (chatAttributes != null && NetworkUtils.isNetworkAvailable(TaxiActivity.this))
                HippoConfig.N().t(chatAttributes, (channelUniqueId, totalUnreadCount) -> updateHippoChatCount(channelUniqueId, totalUnreadCount));
        }
        callLayout.setEnabled(enablePhoneAction);
        messageLayout.setEnabled(enablePhoneAction || hippoChat);
    }

    /**
     * Restores the ride timer and distance from the task, so reopening the screen mid-ride
     * continues from the stored time.
     */
    private void startRideTimer() {
        long elapsedTime = task.getRideElapsedTime();
        rideChronometer.elapsedTime = elapsedTime;
        // Splits the milliseconds into a zero-padded clock. For example, 3,725,000 ms gives 1 h, 2
        // min and 5 s, shown as "01:02:05".
        final int hours = (int) (elapsedTime / (60 * 60 * 1000));
        elapsedTime = elapsedTime - (hours * 60 * 60 * 1000);
        final int min = (int) elapsedTime / (60 * 1000);
        elapsedTime = elapsedTime - (min * 60 * 1000);
        final int sec = (int) elapsedTime / 1000;
        String hourString = (hours < 10) ? "0" + hours : hours + "";
        String minuteString = (min < 10) ? "0" + min : min + "";
        String seconds = (sec < 10) ? "0" + sec : sec + "";
        rideChronometer.setText(hourString + ":" + minuteString + ":" + seconds);
        // Distance starts from the task's recorded value, and new fixes are added on top of it.
        totalDistance = task.getDistanceValue();
        distanceUnit = getCustomFieldValue("distanceUnit");
        try {
            distanceConversionFactor = Double.parseDouble(getCustomFieldValue("distanceConversionFactor"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateDistanceAndMap();
        rideChronometer.start();
    }

    /**
     * Shows the masked-call notice and asks the server to connect the masked call. The response is
     * ignored.
     */
    private void maskedCall() {
        showAlert(Restring.getString(TaxiActivity.this, R.string.mask_call_message));
        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", task.getTaskIdText())
                .build();

        RestClient.getClient(this).requestMasking(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(TaxiActivity.this, false, true) {

            @Override
            public void onSuccess(CommonResponse commonResponse) {
            }

            @Override
            public void handleFailure(APIError error) {
            }
        });
    }

    /**
     * The more-options icon shows when the task is finished, or when either of the two access
     * rules allows a change and the task is failed, cancelled or unfinished.
     */
    private void updateOptionsVisibility() {
        boolean showEditTaskOption = task.isFinished();
        boolean showStatusOption = AccessControl.isRuleOneRestricted(this) && (task.getStatus().value == Constants.TaskStatus.FAILED.value || task.getStatus().value == Constants.TaskStatus.CANCELED.value || !task.isFinished());
        boolean reEditTaskVisibility = AccessControl.isRuleOneAllowed(this) && (task.getStatus().value == Constants.TaskStatus.FAILED.value || task.getStatus().value == Constants.TaskStatus.CANCELED.value || !task.isFinished());

        boolean visible = showStatusOption || showEditTaskOption || reEditTaskVisibility;
        moreOptionsIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts on the snapped slider position from onStopTrackingTouch. 0 is the negative action, 100
     * is the positive one, and anything else returns the slider to rest.
     */
    private void onSliderReleased(int position) {
        switch (position) {
            case 0:
                // A task without a negative action ignores a slide to 0.
                if (task.hasNegativeAction()) {
                    changingStatusText.setText(Restring.getString(this, R.string.changing));
                    sliderBar.setVisibility(View.GONE);
                    checkMandatoryFieldsThenProceed(false);
                } else resetSlider();
                break;

            case 100:
                // Arriving requires the agent to be within minPickupDistance of the task. For
                // example, 650 away with the default 500 is refused with a snackbar.
                if (task.getDisplayStatus() == Constants.TaskStatus.ARRIVED && MapUtils.distanceMeters(LocationUtils.getLastKnownLatLng(this), task.getLatLng()) > minPickupDistance) {
                    resetSlider();
                    Utils.showSnackbar(TaxiActivity.this, Restring.getString(this, R.string.outside_pickup_radius_error), 2);
                    return;
                }
                changingStatusText.setText(Restring.getString(this, R.string.changing));
                // The slider hides and the "changing" text stays visible until the request flow
                // resets it.
                sliderBar.setVisibility(View.GONE);
                checkMandatoryFieldsThenProceed(true);
                break;

            default:
                resetSlider();
                break;
        }
    }

    /**
     * Fills three fixed labels with strings from Restring.
     */
    private void setLabels() {
        ((TextView) findViewById(R.id.tvEnterDestination)).setText(Restring.getString(this, R.string.enter_destination));
        ((TextView) findViewById(R.id.tvRideTime)).setText(Restring.getString(this, R.string.ride_time));
        ((TextView) findViewById(R.id.tvDistanceLabel)).setText(Restring.getString(this, R.string.distance_text));
    }

    /**
     * Fetches the ride's extras for a metering task. If the extras have a name,
     * RideCompletedWebView opens; otherwise non-priority tasks finish and priority tasks redraw. A
     * failed request just finishes.
     */
    private void fetchExtrasThenFinish() {
        final CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", task.getTaskIdText())
                .build();

        RestClient.getClient(this).getExtras(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {

            @Override
            public void handleFailure(APIError error) {
                finishWithResult();
            }

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                Extras extras = commonResponse.parseData(Extras.class);
                // A null name means there is no ride summary; the name on the task's existing
                // extras is then set to "".
                if (extras.getName() != null) {
                    task.getFields().setExtras(extras);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(Extras.class.getName(), task.getFields().getExtras());
                    Transition.startActivityAndFinishWithBundle(TaxiActivity.this, RideCompletedWebView.class, bundle);
                } else {
                    task.getFields().getExtras().setName("");
                    if (!task.isPriority())
                        finishWithResult();
                    else {
                        task.getFields().getExtras().setName("");
                        if (!task.isPriority())
                            finishWithResult();
                        else refreshUi();
                    }
                }
            }
        });
    }

    /**
     * Refreshes the slider visibility only when the flow does not continue automatically
     *
     * @param needAutomaticFlow TRUE when the status change continues without refreshing the slider
     */
    final void restoreSlider(boolean needAutomaticFlow) {
        if (!needAutomaticFlow) {
            updateSliderVisibility();
        }
    }

    /*
     * Updates the distance below the bottom sheet when ride is started
     * Updates the map to latest position
     */
    private synchronized void updateDistanceAndMap() {
        // During the ride the camera follows the agent at zoom 13, with no tilt.
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(LocationUtils.getLastKnownLatLng(this)).zoom(13).build()));
        }

        Location lastKnownLocation = LocationUtils.getLastKnownLocation(this);
        // Fixes at 0,0 count as unknown and are skipped, so they neither add distance nor replace
        // the last point.
        if (Utils.compareDoubles(lastKnownLocation.getLatitude(), 0) != 0 &&
                Utils.compareDoubles(lastKnownLocation.getLongitude(), 0) != 0) {
            /*
             * If location is not 0,0 then we can update our last location and distance
             */
            LatLng newLoc = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            // Each known fix adds the straight-line distance from the previous fix.
            if (lastLocation != null)
                totalDistance = totalDistance + MapUtils.distanceMeters(lastLocation, newLoc);
            lastLocation = newLoc;
        }
        // The shown distance is the factor times the total. For example, 1500 with factor 0.001
        // and unit "kilometer" shows "1.5 kilometers", while 1040 rounds to "1" and shows "1
        // kilometer".
        double distance = distanceConversionFactor * Math.abs(totalDistance);
        if (distanceFormat.format(distance).equalsIgnoreCase("1"))
            distanceText.setText(distanceFormat.format(distance) + " " + distanceUnit);
        else
            distanceText.setText(distanceFormat.format(distance) + " " + distanceUnit + "s");
    }

    @SuppressLint("MissingPermission")
    private void setupMap() {
        // refreshUi calls this before the map is ready, and onMapReady calls it again once the map
        // is stored.
        if (map == null)
            return;
        map.clear();
        // Map style 0 keeps the default map with dark header icons; any other value loads the dark
        // map style with white icons.
        if (appManager.getMapStyle(this) == 0) {
            headerText.setTextColor(ContextCompat.getColor(this, R.color.black));
            moreOptionsIcon.setColorFilter(ContextCompat.getColor(this, R.color.black_100), PorterDuff.Mode.MULTIPLY);
            map.setMapStyle(null);
            goBackIcon.setImageResource(R.drawable.ic_go_back_black);
        } else {
            headerText.setTextColor(ContextCompat.getColor(this, R.color.white_100));
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.tkn_map_style_black));
            goBackIcon.setImageResource(R.drawable.ic_go_back_white);
            moreOptionsIcon.setColorFilter(ContextCompat.getColor(this, R.color.white_100), PorterDuff.Mode.MULTIPLY);
        }
        map.getUiSettings().setCompassEnabled(false);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setTrafficEnabled(AppManager.getInstance().getBooleanSetting(this, Keys.Setting.TRAFFIC_ON_MAP));
        /*
         * Move the map to current location
         */
        LatLng currentLocation = new LatLng(LocationUtils.lastLatitude, LocationUtils.lastLongitude);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(currentLocation) // Sets the center of the map to location user
                .zoom(13)                // Sets the zoom
                .tilt(41.25f).build();   // Sets the tilt
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        try {
            // The location layer is enabled again only when the permission request reports it
            // granted. A SecurityException from that call is only logged.
            if (requestLocationPermission()) {
                try {
                    map.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            // First centers the task; showRouteOnMap then clears the map, adds the marker and
            // route, and refits to both points.
            moveCameraToRoute(false);
            showRouteOnMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the data of the first custom field whose label matches, ignoring case, or "" when no
     * field matches.
     */
    private String getCustomFieldValue(String fieldName) {
        String value = "";
        if (task.hasCustomFields()) {
            for (CustomField customField : task.getFields().getCustomFields()) {
                if (customField.getLabel().equalsIgnoreCase(fieldName)) {
                    // For "destinationAddress", tasks that prefer fleet data read the fleet value
                    // first. Every other label reads the field data first, then falls back to the
                    // other value.
                    if (fieldName.equalsIgnoreCase("destinationAddress")) {
                        if (task.prefersFleetData())
                            value = Utils.defaultIfNullOrEmpty(customField.getFleetDataString(), customField.getDataString());
                        else
                            value = Utils.defaultIfNullOrEmpty(customField.getDataString(), customField.getFleetDataString());
                    } else
                        value = Utils.defaultIfNullOrEmpty(customField.getDataString(), customField.getFleetDataString());
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Keeps the floating buttons, the camera and the minimized address row in step with the sheet.
     */
    private void onBottomSheetStateChanged(int newState) {
        switch (newState) {
            // Expanded: the sheet covers the map, so the buttons hide and the task is centered
            // above the sheet.
            case BottomSheetBehavior.STATE_EXPANDED:
                navigationFab.hide();
                currentLocationFab.hide();
                moveCameraToRoute(false);
                minimizedAddressLayout.setVisibility(View.GONE);
                minimizedAddressVisible = true;
                break;

            // Collapsed: the map fits both the agent and the task, the minimized address shows,
            // and the buttons come back.
            case BottomSheetBehavior.STATE_COLLAPSED:
                moveCameraToRoute(true);
                Utils.hideKeyboard(TaxiActivity.this);
                minimizedAddressLayout.setVisibility(View.VISIBLE);
                if (!task.isFinished())
                    navigationFab.show();
                currentLocationFab.show();
                minimizedAddressVisible = false;
                break;

            case BottomSheetBehavior.STATE_DRAGGING:
            case BottomSheetBehavior.STATE_SETTLING:
                navigationFab.hide();
                currentLocationFab.hide();
                if (!minimizedAddressVisible) {
                    minimizedAddressLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * True unless the task is STARTED or ARRIVED; this decides whether the agent may leave the
     * screen.
     */
    private boolean isNotInProgress() {
        Constants.TaskStatus status = task.getStatus();
        return !(status == Constants.TaskStatus.STARTED || status == Constants.TaskStatus.ARRIVED);
    }


    /**
     * Failed or cancelled picks from the menu ask for a reason first; any other status is sent at
     * once.
     */
    private void submitStatus(int taskStatus) {
        if (taskStatus == Constants.TaskStatus.FAILED.value ||
                taskStatus == Constants.TaskStatus.CANCELED.value) {
            showCancelReasonDialog(taskStatus, false);
        } else {
            updateTaskStatus(false, taskStatus);
        }
    }

    /**
     * Status callback from the menu: extra holds the chosen status value, and the list index is
     * not used.
     */
    private void onStatusSelected(int index, int extra) {
        submitStatus(extra);
    }


    /**
     * Asks for coarse and fine location with request code 1 and returns whether AppManager reports
     * them granted.
     */
    private boolean requestLocationPermission() {
        final String[] locationPermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        AppManager appManager = AppManager.getInstance();
        return appManager.requestPermissions(TaxiActivity.this, locationPermission, Restring.getString(this, R.string.please_grant_permission_location_text), 1);
    }

    /**
     * Walks the child fields of the branch that a conditional field's data string selects, adds
     * the pending ones, and recurses into nested conditional fields.
     */
    private void collectChildFields(int taskStatus, JSONArray jsonArray, CustomField customField) {
        if (Utils.isNotBlank(customField.getDataString())) {
            for (int j = 0; j < customField.getChildItems().size(); j++) {
                ChildItem childItem = (ChildItem) customField.getChildItems().get(j);
                // The selected branch is the child item whose label equals the parent's data,
                // ignoring case. A blank parent value adds nothing.
                if (childItem.getLabel().equalsIgnoreCase(customField.getDataString())) {
                    for (CustomField childFields : childItem.getCustomFields()) {
                        if (childFields.isNeedsUpdate()) {
                            // For SUCCESSFUL, only children not marked before-start are sent; for
                            // any other status, only before-start children are sent.
                            if (taskStatus == Constants.TaskStatus.SUCCESSFUL.value) {
                                if (!childFields.isBeforeStart()) {
                                    String label = Utils.defaultIfNullOrEmpty(childFields.getDisplayName(), childFields.getLabel());
                                    String fieldData = Utils.defaultIfNullOrEmpty(childFields.getUpdatedValue(), Utils.defaultIfNullOrEmpty(childFields.getDataString(), childFields.getFleetDataString()));
                                    JSONObject jsonObject = new JSONObject();
                                    childFields.appendToJson(jsonObject, fieldData);
                                    childFields.setData(fieldData);
                                    childFields.setNeedsUpdate(false);
                                    jsonArray.put(jsonObject);
                                }
                            } else {
                                if (childFields.isBeforeStart()) {
                                    String label = Utils.defaultIfNullOrEmpty(childFields.getDisplayName(), childFields.getLabel());
                                    String fieldData = Utils.defaultIfNullOrEmpty(childFields.getUpdatedValue(), Utils.defaultIfNullOrEmpty(childFields.getDataString(), childFields.getFleetDataString()));
                                    JSONObject jsonObject = new JSONObject();
                                    childFields.appendToJson(jsonObject, fieldData);
                                    childFields.setData(fieldData);
                                    childFields.setNeedsUpdate(false);
                                    jsonArray.put(jsonObject);
                                }
                            }
                        }


                        if (childFields.getDataType().equals("Conditional-Dropdown") || childFields.getDataType().equals("Conditional-Checkbox"))
                            collectChildFields(taskStatus, jsonArray, childFields);
                    }
                }
            }
        }
    }

    /**
     * Collects a failure or cancel reason, either from the fleet's preset list or as free text.
     * With isAdmin true the reason continues as a negative slide through the path upload; with
     * false it goes with the menu status change.
     */
    private void showCancelReasonDialog(final int status, final boolean isAdmin) {
        String[] cancelReasons = AppManager.getInstance().getFleetInfo().getCancelReasons();
        if (cancelReasons != null && cancelReasons.length > 0) {
            ArrayList<CancelReason> reasons = new ArrayList<>();
            for (int i = 0; i < cancelReasons.length; i++) {
                CancelReason model = new CancelReason();
                model.setEnabled(false);
                // Blank presets are skipped, so the list can be shorter than the array.
                if (!cancelReasons[i].isEmpty()) {
                    model.setReason(cancelReasons[i]);
                    reasons.add(model);
                }
            }
            DialogWithListAndRadioButton.Companion.create(this)
                    .show(Restring.getString(this, R.string.reason), reasons, new OnItemCheckedListener() {
                        @Override
                        public void onItemChecked(int index, String reason) {
                            cancelReason = reason;
                            if (isAdmin) {
                                Bundle bundle = new Bundle();
                                bundle.putString("status", Restring.getString(TaxiActivity.this, task.computeTaskStatus().passiveResourceId));
                                getAppManager().logEventWithBundle("task_failed_reason_submitted", bundle);
                                uploadPathThenUpdate(false, cancelReason);
                            } else updateTaskStatus(true, status);
                        }

                        @Override
                        public void onCancel() {
                            Bundle bundle = new Bundle();
                            bundle.putString("status", Restring.getString(TaxiActivity.this, task.computeTaskStatus().passiveResourceId));
                            getAppManager().logEventWithBundle("task_failed_reason_cancelled", bundle);
                            resetSlider();
                        }
                    });
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(Restring.getString(this, R.string.add_a_reason_text));
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.tkn_text_inpu_password, ((ViewGroup) getWindow().getDecorView().getRootView()), false);
            final EditText input = dialogLayout.findViewById(R.id.input);
            input.setHint(Restring.getString(this, R.string.add_a_reason_text));
            builder.setView(dialogLayout);
            Utils.showKeyboard(this);
            builder.setPositiveButton(Restring.getString(this, R.string.submit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNegativeButton(Restring.getString(this, R.string.discard_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utils.hideKeyboardFor(TaxiActivity.this, input);
                    dialog.cancel();
                }
            });

            // The dialog is created and shown before the positive button gets its handler, so that
            // handler can refuse empty text without the dialog closing.
            final androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (input.getText().toString().trim().isEmpty()) {
                        input.setError(Restring.getString(TaxiActivity.this, R.string.please_add_text_to_proceed_text));
                    } else {
                        Utils.hideKeyboardFor(TaxiActivity.this, input);
                        cancelReason = input.getText().toString().trim();
                        if (isAdmin) {
                            Bundle bundle = new Bundle();
                            bundle.putString("status", Restring.getString(TaxiActivity.this, task.computeTaskStatus().passiveResourceId));
                            getAppManager().logEventWithBundle("task_failed_reason_submitted", bundle);
                            uploadPathThenUpdate(false, cancelReason);
                        } else updateTaskStatus(true, status);
                        dialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * Applies a confirmed status locally: sets it on the task, adds a "state_changed" history
     * entry stamped with the current time, then picks the next screen.
     */
    private void updateTaskStatusDone(int taskStatus) {
        task.setStatusCode(taskStatus + "");
        TaskHistory taskHistory = new TaskHistory();
        taskHistory.setType("state_changed");
        taskHistory.setDescription(Restring.getString(this, task.getPassiveStatusResourceId()) + " " + Restring.getString(this, R.string.at_text));
        // The current time is formatted as an ISO-style UTC string and then parsed with the
        // history date parser.
        String timestamp = DateUtils.getInstance().formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        taskHistory.setDate(DateUtils.getInstance().fromHistoryDate(timestamp));
        task.getHistory().add(taskHistory);

        boolean metering = task.isMeteringTask() && task.isMeteringEnabled(TaxiActivity.this);


        // The earnings screen opens for a finished task whose report has earnings or pricing, or
        // when rating and comments are enabled.
        boolean showEarningDetails = task.isFinished() &&
                jobEarningsReport != null && (jobEarningsReport.hasEarnings() ||
                jobEarningsReport.hasPricing() || task.isRatingAndCommentEnabled());
        if (showEarningDetails) {
            // Earning details from the report fill in the task only when the task has none.
            if (task.getEarningDetails() == null)
                task.setEarningDetails(jobEarningsReport.getEarningDetails());
            openEarningDetails();
        } else {
            // If the earnings screen does not open, metering tasks fetch ride extras, finished
            // non-priority tasks close, and every other task redraws.
            if (metering)
                fetchExtrasThenFinish();
            else if (task.isFinished() && !task.isPriority())
                finishWithResult();
            else refreshUi();
        }
    }

    /**
     * Sets the slider's rest position, thumb and label layout for the task's status. The
     * appearance argument is the negative label, which shows only when a negative action exists.
     */
    private void updateSliderAppearance(View appearance) {
        Constants.TaskStatus taskStatus = task.getStatus();
        if (taskStatus == Constants.TaskStatus.ASSIGNED) {
            // An ASSIGNED task uses the two-sided slider when its layout type is 1, or when the
            // next status is ARRIVED and the task has more than a positive action.
            boolean multipleWaypoint = task.getLayoutType() == 1 ||
                    (task.getDisplayStatus() == Constants.TaskStatus.ARRIVED && !task.hasOnlyPositiveAction());
            appearance.setVisibility(multipleWaypoint ? View.VISIBLE : View.GONE);
            // A two-sided slider rests at 50. A positive-only slider rests at 5, with a centered
            // label and 33 dp of shimmer padding.
            sliderBar.setProgress(multipleWaypoint ? 50 : 5);
            sliderBar.setThumb(ContextCompat.getDrawable(this, multipleWaypoint ? R.mipmap.tkn_start_ride : R.drawable.ic_only_positive_thumb));
            positiveSliderText.setPadding(0, 0, multipleWaypoint ? Utils.dpToPx(this, 40) : 0, 0);
            positiveSliderText.setGravity(multipleWaypoint ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            shimmerSlider.setPadding(Utils.dpToPx(this, multipleWaypoint ? 0 : 33), 0, 0, 0);
        } else if (task.isInProgress()) {
            appearance.setVisibility(task.hasOnlyPositiveActionInProgress() ? View.GONE : View.VISIBLE);
            sliderBar.setProgress(task.hasOnlyPositiveActionInProgress() ? 5 : 50);
            sliderBar.setThumb(ContextCompat.getDrawable(this, task.hasOnlyPositiveActionInProgress() ? R.drawable.ic_only_positive_thumb : R.mipmap.tkn_start_ride));
            positiveSliderText.setPadding(0, 0, task.hasOnlyPositiveActionInProgress() ? 0 : Utils.dpToPx(this, 40), 0);
            positiveSliderText.setGravity(task.hasOnlyPositiveActionInProgress() ? Gravity.CENTER : Gravity.END | Gravity.CENTER_VERTICAL);
            shimmerSlider.setPadding(Utils.dpToPx(this, task.hasOnlyPositiveActionInProgress() ? 33 : 0), 0, 0, 0);
        } else if (task.isFinished()) {
            appearance.setVisibility(View.GONE);
        } else {
            shimmerSlider.setPadding(Utils.dpToPx(this, task.hasOnlyPositiveAction() ? 33 : 0), 0, 0, 0);
            appearance.setVisibility(task.hasOnlyPositiveAction() ? View.GONE : View.VISIBLE);
            sliderBar.setProgress(task.hasOnlyPositiveAction() ? 5 : 50);
            sliderBar.setThumb(ContextCompat.getDrawable(this, task.hasOnlyPositiveAction() ? R.drawable.ic_only_positive_thumb : R.mipmap.tkn_start_ride));
            positiveSliderText.setPadding(0, 0, task.hasOnlyPositiveAction() ? 0 : Utils.dpToPx(this, 40), 0);
            positiveSliderText.setGravity(task.hasOnlyPositiveAction() ? Gravity.CENTER : Gravity.END | Gravity.CENTER_VERTICAL);
        }

    }

    /**
     * Checks custom fields before a positive slide to SUCCESSFUL, and passes any other next status
     * at once. On failure it lists the problem fields in a dialog and returns false.
     */
    private boolean validateCustomFields() {
        boolean result = true;
        if (task.getDisplayStatus().value != Constants.TaskStatus.SUCCESSFUL.value)
            return true;
        boolean custom_fields = task.hasCustomFields();
        ArrayList<String> invalidCustomFields = null;
        if (custom_fields) {
            invalidCustomFields = new ArrayList<>();
            for (CustomField customField : task.getFields().getCustomFields()) {
                // Each field whose isComplete check is true is listed. The pending action's
                // message is added when its action event is neither NONE nor SUCCESSFUL.
                if (customField.isComplete()) {
                    Constants.ActionEvent actionEvent = customField.getActionStatus();
                    String actionMessage = "";
                    if (actionEvent != null && actionEvent != Constants.ActionEvent.NONE && actionEvent != Constants.ActionEvent.SUCCESSFUL)
                        actionMessage = " (" + actionEvent.getMessage(this) + "...)";
                    invalidCustomFields.add(customField.getDisplayName() + actionMessage);
                    result = false;
                }
                if (customField.isNeedsUpdate()) {
                    // An updated value equal to "" falls back to the field data, then to the fleet
                    // data.
                    String fieldData = Utils.defaultIfEquals(customField.getUpdatedValue(), "", Utils.defaultIfNullOrEmpty(customField.getDataString(), customField.getFleetDataString()));
                    try {
                        String errorReason = null;
                        // Email, Telephone and URL values get a format check. Empty values pass,
                        // and other data types are not checked.
                        switch (customField.getDataType()) {
                            case "Email":
                                if (!fieldData.isEmpty() && !Utils.isEmail(fieldData)) {
                                    errorReason = "Invalid email";
                                }
                                break;
                            case "Telephone":
                                if (!fieldData.isEmpty() && !Utils.isPhoneNumber(fieldData)) {
                                    errorReason = "Invalid phone number";
                                }
                                break;
                            case "URL":
                                if (!fieldData.isEmpty() && !Utils.isWebUrl(fieldData)) {
                                    errorReason = "Invalid URL";
                                }
                                break;
                        }
                        if (errorReason != null) {
                            invalidCustomFields.add(customField.getDisplayName() + "(" + errorReason + ")");
                            result = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (!result) {
            TaskMandatoryFieldsDialog.Builder builder = new TaskMandatoryFieldsDialog.Builder(this);
            builder.setMessage(Restring.getString(this, R.string.fields_mandatory_text));
            boolean customFields = !result;
            if (customFields)
                builder.addItemWithAction(Restring.getString(this, R.string.custom_fields_text), invalidCustomFields.toArray(new String[invalidCustomFields.size()]), view -> {
                });
            // Expands the sheet before the dialog opens.
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            builder.setItemPrefix('*').setSubItemPrefix('-').setListener(new TaskMandatoryFieldsDialog.Listener() {
                @Override
                public void onActionClicked(Bundle bundle) {
                    // The dialog's action puts the slider back so the agent can try again.
                    resetSlider();
                }
            }).build().show();
        }
        return result;
    }


    /**
     * Chooses between OTP verification and the direct status call. When the status about to be
     * sent equals the fleet's OTP status, and OTP is enabled and required, VerifyOtpRunnable runs
     * on the UI thread.
     */
    public void updateStatusOrConfirm(final boolean isAdmin, final String reason, final boolean onlyUpdate) {
        int taskStatus;
        if (isAdmin)
            taskStatus = task.getDisplayStatus().value;
        else taskStatus = task.computeTaskStatus().value;

        if (taskStatus == fleetInfo.getOtpStatus() && getFleetInfo() != null && getFleetInfo().isOtpEnabled() && task.isOtpRequired()) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
new VerifyOtpRunnable(TaxiActivity.this, isAdmin, reason, onlyUpdate).run();
                }
            });
        } else
            updateTaskStatusApi(isAdmin, reason, onlyUpdate);
    }

    /**
     * Called by the ride chronometer's listener; each call adds the latest distance and recenters
     * the map.
     */
    @Override
    public void onMinute() {
        updateDistanceAndMap();
    }


    /**
     * Refreshes only when the notification's job id equals this task's id parsed as an integer;
     * other notifications are ignored.
     */
    @Override
    public void onNotificationAction(final int actionId, Bundle extras) {
        if (extras == null)
            return;
        AppNotification appNotification = extras.getParcelable(AppNotification.class.getName());
        if (appNotification == null)
            return;
        if (appNotification.getJobId() == Utils.parseIntSafe(task.getTaskIdText())) {
            refreshTaskById(task.getTaskIdText());
        }
    }


    /**
     * Handles successful results from screens this activity started; any other result code does
     * nothing here.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        Utils.hideKeyboard(this);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // 551 is the edit screen that openEditTask opens.
                case 551:
                    refreshTask();
                    break;

                case 533:
                    refreshUi();
                    break;

                // 520 is the address picker opened from the destination rows; it returns the
                // chosen point and address.
                case 520:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        LatLng selectedLatlng = bundle.getParcelable("selected_latlng");
                        String selectedAddress = bundle.getString("selected_address");
                        setDestination(selectedLatlng, selectedAddress);
                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }

        }
    }

    /**
     * During STARTED or ARRIVED, back is refused with a snackbar; otherwise the screen closes with
     * its result.
     */
    @Override
    public void onBackPressed() {
        if (isNotInProgress()) {
            finishWithResult();
        } else
            Utils.showSnackbarOnView(this, Restring.getString(this, R.string.complete_ride_first), findViewById(R.id.rlParent), 2);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The slide handle toggles the sheet between expanded and collapsed.
        if (viewId == slideLayoutId) {
            bottomSheet.setState(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        } else if (viewId == addressRowId || viewId == R.id.fabNavigation) {
            // Navigation targets the drop-off during a ride and the task location otherwise.
            Utils.navigateToLocation(this, rideStarted ? destinationLatLng : task.getLatLng());
        } else if (viewId == R.id.fabCurrentLocation) {
            moveCameraToCurrentLocation();
        } else if (viewId == R.id.rlDestinationAddress || viewId == R.id.llDestinationAddress || viewId == R.id.llEnterAddress) {
            Map map = AppManager.getInstance().getFleetInfo().getMap();
            // The address picker needs a map key in fleet info; without one, a toast shows and
            // nothing opens.
            if (map == null || Utils.isBlank(map.getKey())) {
                Utils.showToast(TaxiActivity.this, getString(R.string.google_map_key_is_empty));
                return;
            }
            Bundle bundle = new Bundle();
            // The current destination, if there is one, seeds the picker.
            if (destinationLatLng != null) {
                bundle.putDouble("obvalin_latitude", destinationLatLng.latitude);
                bundle.putDouble("obvalin_longitude", destinationLatLng.longitude);
            }
            bundle.putString("address", Utils.getTextString(destinationText));
            Transition.startActivityForResult(TaxiActivity.this, GetAddress.class, 520, bundle);
        } else if (viewId == R.id.rlCall) {
            // Masked tasks call through the server. Unmasked tasks dial the number, provided there
            // is one.
            if (task.isMasked()) {
                AppManager.getInstance().logEvent("task_detail_masking_call");
                maskedCall();
            } else {
                if (task.getPhone().isEmpty())
                    return;
                Utils.dialPhoneNumber(this, task.getPhone());
                AppManager.getInstance().logEvent("task_detail_view_call");
            }
        } else if (viewId == R.id.rlMessage) {
            // Taps that come too soon after the previous one are dropped.
            if (!Utils.isDebounceElapsed())
                return;
            // With chat attributes the SDK chat opens; without them, an SMS to the task's phone
            // number opens instead.
            if (chatAttributes != null) {
                HippoConfig.N().v0(chatAttributes);
            } else {
                Utils.sendSms(this, task.getPhone());
                getAppManager().logEvent("task_defFtail_view_message");
            }
        } else if (viewId == R.id.llBack) {
            finishWithResult();
        } else if (viewId == R.id.rlVideoCall) {
            // Video call only handles the offline case here, showing a no-internet alert.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                new AlertDialog.Builder(this)
                        .setMessage(Restring.getString(this, R.string.error_no_internet_for_video_call))
                        .build().show();
            }
        } else if (viewId == R.id.ivMoreOptions) {
            showTaskMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.info("Activity Name", TaxiActivity.class.getName());
        setContentView(R.layout.activity_tkn_taxi);
        // Binds the views and draws the first state. appManager and fleetInfo are set after this,
        // but setupMap stays idle until onMapReady.
        readIntentExtras();
        appManager = getAppManager();
        fleetInfo = appManager.getFleetInfo();
        // Chat setup depends on fleet info and on the task read above.
        if (fleetInfo != null && fleetInfo.isHippoEnabled() && task.isAdminTask() && HippoConfig.N().Y() == null)
            initHippoChat();
        setLabels();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the map and draws it; earlier refreshUi calls left the map untouched.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        setupMap();
    }

    /**
     * Hands menu picks to the shared handler; a status picked from the change-status list comes
     * back through onStatusSelected.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return onTaskMenuItemClick(this, task, item, this::onStatusSelected);
    }

    /**
     * The task menu's entries (showTaskMenu) on the taxi and task details screens; a status picked
     * in the change-status dialog goes to statusListener.
     */
    static boolean onTaskMenuItemClick(Activity activity, Task task, MenuItem item, OnListItemClickListener statusListener) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_export_task) {
            downloadTaskFile(activity, task);
            return true;
        } else if (itemId == R.id.menu_edit_task) {
            openEditTask(activity, task);
            return true;
        } else if (itemId == R.id.menu_change_status) {
            showStatusChangeDialog(activity, task, statusListener);
            return true;
        } else if (itemId == R.id.menu_related_task) {
            // The related task screen gets only the task id.
            Bundle extras = new Bundle();
            extras.putString("job_id", task.getTaskIdText());
            Transition.startActivityWithExtras(activity, RelatedTaskActivity.class, extras);
            return true;
        } else return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(downloadReceiver);
    }

    /**
     * Every progress change, including changes set in code, updates the drag feedback.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        updateSliderProgress(seekBar.getProgress());
    }

    /**
     * Looks for permissions denied with "don't ask again" and offers once to open the app's
     * settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty arrays mean the request was interrupted, so nothing is done.
        if (permissions.length == 0)
            return;
        boolean allPermissionsGranted = true;
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        if (!allPermissionsGranted) {
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                // A permission with no rationale that is still not granted is treated as denied
                // for good; a rationale means a plain denial.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    Log.info("denied", permission);
                } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    Log.info("allowed", permission);
                } else {
                    Log.info("set to never ask again", permission);
                    somePermissionsForeverDenied = true;
                }
            }
            if (somePermissionsForeverDenied && !permissionDialogShown) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                permissionDialogShown = false;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionDialogShown = false;
                            }
                        }).setCancelable(false).create().show();
                permissionDialogShown = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for finished downloads so an exported PDF opens as soon as it completes.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Snaps the released slider: above 80 goes to 100, below 20 goes to 0, and anything else
     * returns to 50. For example, releasing at 85 selects the positive action, 15 the negative
     * one, and 60 neither.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() > 80)
            seekBar.setProgress(100);
        else if (seekBar.getProgress() < 20)
            seekBar.setProgress(0);
        else seekBar.setProgress(50);
        onSliderReleased(seekBar.getProgress());
    }

    public void onRealmSyncCompleted(boolean isVisible, String logoutValue, boolean hasPendingTasks) {
        // Reloads the task after a sync; the arguments are not used.
        refreshTask();
    }

    /**
     * The path upload started by uploadPathThenUpdate has finished: the status change goes on, or,
     * when the upload failed, the agent chooses to send it without the path or to retry.
     */
    public void onPathUploadResult(boolean isAdmin, String reason, boolean error) {
        // A failed upload leads to the proceed-or-retry dialog; a successful one continues to the
        // OTP check.
        if (error)
            updateTaskStatusApi(isAdmin, reason, true);
        else
            updateStatusOrConfirm(isAdmin, reason, false);
    }
}
