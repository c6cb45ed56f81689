/*
 * Shows and edits the agent's app settings: switches for map traffic, power saving, repeated
 * notifications and the overlay permission; pickers for vibration level, notification tone,
 * language, navigation app and map style; a vehicle editor; and a rights-request flow.
 * setContentLayout first reads stored values through loadPreferences, then binds views, sets
 * labels and routes every row tap to onClick, while initViews loads a FleetInfo from saved state
 * or intent extras into the vehicle editor. Each picker is a bottom panel slid in by showPanel and
 * out by hidePanel over one shared overlay, and both back handlers close an open panel before the
 * screen may finish. Local choices are stored through AppManager as they are made, while language,
 * vehicle profile and rights requests go to the server through RestClient. On exit the activity
 * returns the possibly updated FleetInfo and a map-style-changed flag as its result.
 */
package obvalin.activities;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;
import java.util.ArrayList;

import obvalin.adapter.LanguageAdapter;
import obvalin.adapter.RightsAdapter;
import obvalin.adapter.RingtoneAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Keys;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TextInputDialog;
import obvalin.model.FleetInfo;
import obvalin.model.Translation;
import obvalin.model.UniversalPojo;
import obvalin.plugin.MaterialEditText;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import com.sydedex.utils.customROM.AutoStartPermissionHelper;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Serves as its own click listener for every row and as the RightsAdapter item listener, so a tap
 * on a rights row comes back through onRightSelected.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, RightsAdapter.OnItemListener {
    /**
     * View ids kept as fields so onClick can compare against them; ids not listed here are
     * compared directly against R.id values in onClick.
     */
    private final int backButtonId = R.id.llBack;
    private final int trafficToggleId = R.id.rlToggleMapTraffic;
    private final int selectAppId = R.id.llSelectApp;
    private final int notificationSoundId = R.id.rlToggleNotificationSound;
    private final int notificationVibrationsId = R.id.rlToggleNotificationVibrations;
    private final int changeLanguageId = R.id.llChangeLanguage;
    private final int powerSaverId = R.id.rlTogglePowerSaver;
    private final int repeatNotificationsId = R.id.rlRepeatNotifications;
    private final int navHelperId = R.id.rlNavHelper;
    private final int mapStyleId = R.id.llMapStyle;
    private final int googleMapId = R.id.rlGoogleMap;
    private final int wazeId = R.id.rlWaze;
    /**
     * These four switches show state only; the surrounding rows receive the clicks, and the switch
     * tint follows its checked state through the listeners set in setContentLayout.
     */
    private SwitchCompat mapTrafficSwitch, powerSaverSwitch, repeatNotificationsSwitch, navHelperSwitch;
    private TextView navigationAppValueLabel, notificationsToneLabel, vibrationValueLabel, languageValueLabel, vehicleNameLabel;
    private ImageView longVibrationIcon, systemVibrationIcon;
    /**
     * Display names of every Constants.VibrationLevel in enum order, so a level index such as
     * vibrationLevel maps straight to its name; a stored level outside 0 to length minus 1 would
     * throw when used as an index.
     */
    private String[] vibrationLevelNames;
    /**
     * Bottom panels opened from the settings rows, plus the overlay shown behind whichever panel
     * is open.
     */
    private View ringtoneLayout, languageLayout, vibrationLayout, vehicleIconView, mapStyleSettingsLayout, mapStyleLayout, overlayView, vehicleLayout, rightsLayout;
    private ImageView googleMapIcon, wazeIcon, lightMapIcon, darkMapIcon, footIcon, cycleIcon, scooterIcon, bikeIcon, carIcon, truckIcon, vanIcon, jetskyIcon;
    private TextView googleMapLabel, wazeLabel, dayMapLabel, nightMapLabel, mapStyleValueLabel;
    private MaterialEditText modelField, licensePlateField, colorField;
    private RelativeLayout footLayout, cycleLayout, scooterLayout, bikeLayout, carLayout, vanLayout, jetskyLayout, truckLayout;
    private RecyclerView languageRecycler, ringtoneRecycler, rightsRecycler;
    private Button submitButton;
    /**
     * transportIconResId and transportName describe the tile picked in the vehicle editor; they
     * reach the summary row only when the submit button is pressed.
     */
    private int vibrationLevel, transportIconResId;
    private String ringtoneName, transportName;
    /**
     * Enum values resolved from stored codes; their res and name feed the summary labels when the
     * screen is built.
     */
    private Constants.NavigationApps navigationApp;
    private Constants.MapStyleApps mapStyleApp;
    /**
     * Cached copies of stored booleans; a row tap flips the copy and then persists it, so they
     * must match the stored values when the screen loads.
     */
    private boolean trafficOnMap, powerSavingOn, repeatNotificationsOn;
    private Constants.AppLanguage appLanguage;
    private AppManager appManager;
    /**
     * Vehicle profile passed in or restored; initViews leaves it null when neither source has one,
     * while the vehicle editor, rights panel and profile save all dereference it.
     */
    private FleetInfo fleetInfo;
    /**
     * Code of the tile currently highlighted in the editor, compared with the code parsed from
     * fleetInfo.getEmail() to tell whether the transport type changed.
     */
    private int transportTypeCode;
    /**
     * True from the moment a profile save is sent until refreshVehicleInfo runs; while true,
     * leaving the screen is refused with a snackbar.
     */
    private boolean savingInProgress;
    /**
     * 0 until a different map style is stored, then 1; handed back to the caller under
     * map_style_changed.
     */
    private int mapStyleChanged;
    private RelativeLayout sendLogsLayout;
    private RelativeLayout autoStartLayout;

    /**
     * Inflates activity_tkn_settings whatever layoutResId is passed, then fills cached settings,
     * binds views, shows current values and wires clicks and switch tints.
     */
    @Override
    protected void setContentLayout(int layoutResId) {
        super.setContentLayout(R.layout.activity_tkn_settings);
        // Must run before the labels below, which read navigationApp, mapStyleApp,
        // vibrationLevelNames, vibrationLevel, ringtoneName and appLanguage as filled there.
        loadPreferences();
        mapStyleChanged = 0;
        RelativeLayout rlHighVibration = findViewById(R.id.rlLongVibration);
        RelativeLayout rlSystemVibration = findViewById(R.id.rlSystemVibration);
        //map style settings
        mapStyleSettingsLayout = findViewById(R.id.layout_settings_map_style);
        //settings navigation
        mapStyleLayout = findViewById(R.id.layout_settings_navigation);
        RelativeLayout rlGoogleMap = findViewById(googleMapId);
        RelativeLayout rlWaze = findViewById(wazeId);
        lightMapIcon = findViewById(R.id.imageLightMap);
        darkMapIcon = findViewById(R.id.imageDarkMap);
        googleMapIcon = findViewById(R.id.imageGoogleMap);
        wazeIcon = findViewById(R.id.imageWaze);

        dayMapLabel = findViewById(R.id.tvLightMap);
        nightMapLabel = findViewById(R.id.tvDarkMap);
        googleMapLabel = findViewById(R.id.tvGoogleMap);
        wazeLabel = findViewById(R.id.tvWaze);

        RelativeLayout rlDark = findViewById(R.id.rlDarkMap);
        RelativeLayout rlLight = findViewById(R.id.rlLightMap);
        footIcon = findViewById(R.id.imgFoot);
        cycleIcon = findViewById(R.id.imgCycle);
        scooterIcon = findViewById(R.id.imgScooter);
        bikeIcon = findViewById(R.id.imgBike);
        carIcon = findViewById(R.id.imgCar);
        truckIcon = findViewById(R.id.imgTruck);
        vanIcon = findViewById(R.id.imgVan);
        jetskyIcon = findViewById(R.id.imgJetSky);
        modelField = findViewById(R.id.etModel);
        licensePlateField = findViewById(R.id.etLicensePlate);
        colorField = findViewById(R.id.etColor);

        footLayout = findViewById(R.id.rlFoot);
        cycleLayout = findViewById(R.id.rlCycle);
        scooterLayout = findViewById(R.id.rlScooter);
        bikeLayout = findViewById(R.id.rlBike);
        carLayout = findViewById(R.id.rlCar);
        vanLayout = findViewById(R.id.rlVan);
        jetskyLayout = findViewById(R.id.rlJetSky);
        truckLayout = findViewById(R.id.rlTrucke);
        languageRecycler = findViewById(R.id.rvLanguage);
        ringtoneRecycler = findViewById(R.id.rvRingtone);
        rightsRecycler = findViewById(R.id.settings_rv_rights);
        submitButton = findViewById(R.id.btnSubmitVehicleType);
        longVibrationIcon = findViewById(R.id.imageLong);
        systemVibrationIcon = findViewById(R.id.imageSystem);
        vibrationLayout = findViewById(R.id.layout_settings_vibration);
        languageLayout = findViewById(R.id.layout_settings_language);
        vehicleLayout = findViewById(R.id.layout_settings_vehicle);
        ringtoneLayout = findViewById(R.id.layout_settings_ringtone);
        overlayView = findViewById(R.id.vOverlay);

        RelativeLayout rlEditVehicle = findViewById(R.id.rlEditVehicle);
        vehicleIconView = findViewById(R.id.vVehicleIcon);
        vehicleNameLabel = findViewById(R.id.tvVehicleName);

        RelativeLayout rlTraffic = findViewById(trafficToggleId);
        mapTrafficSwitch = findViewById(R.id.chkToggleMapTraffic);
        RelativeLayout rlSelectApp = findViewById(selectAppId);
        navigationAppValueLabel = findViewById(R.id.tvNavigationApp);
        navigationAppValueLabel.setText(Restring.getLocalizedString(this, navigationApp.res));
        RelativeLayout rlMapStyle = findViewById(mapStyleId);
        rightsLayout = findViewById(R.id.layout_settings_right);
        mapStyleValueLabel = findViewById(R.id.tvMapStyle);
        mapStyleValueLabel.setText(Restring.getLocalizedString(this, mapStyleApp.name));
        RelativeLayout rlNotificationsTone = findViewById(notificationSoundId);
        notificationsToneLabel = findViewById(R.id.tvNotificationsTone);
        // An unset or empty tone name shows the localized default text instead.
        notificationsToneLabel.setText(Utils.defaultIfNullOrEmpty(ringtoneName, Restring.getLocalizedString(this, R.string.default_text)));
        RelativeLayout rlNotificationVibrations = findViewById(notificationVibrationsId);
        vibrationValueLabel = findViewById(R.id.tvNotificationVibrations);
        // Indexes the name array with the cached level, so a stored level must be a valid
        // VibrationLevel position.
        vibrationValueLabel.setText(vibrationLevelNames[vibrationLevel]);
        RelativeLayout rlChangeLanguage = findViewById(changeLanguageId);
        languageValueLabel = findViewById(R.id.tvChangeLanguage);
        languageValueLabel.setText(appLanguage.name);
        RelativeLayout rlTogglePowerSaver = findViewById(powerSaverId);
        powerSaverSwitch = findViewById(R.id.chkTogglePowerSaver);
        RelativeLayout rlNavHelper = findViewById(navHelperId);
        navHelperSwitch = findViewById(R.id.chkNavHelper);
        View vNavHelperSeperator = findViewById(R.id.vNavHelperSeperator);
        repeatNotificationsSwitch = findViewById(R.id.chkRepeatNotifications);
        RelativeLayout rlRepeatNotifications = findViewById(repeatNotificationsId);

        TextView appVersionLabel = findViewById(R.id.tvAppVersion);
        // The version label joins the localized prefix and the app version with one space.
        String appVersionString = Restring.getLocalizedString(this, R.string.version_text) + " " + Dependencies.getAppVersion(this);
        appVersionLabel.setText(appVersionString);

        LinearLayout llBack = findViewById(backButtonId);

        sendLogsLayout=findViewById(R.id.rlSendLogs);
        autoStartLayout=findViewById(R.id.rlAutoStart);
        // The log-sending row starts hidden; the auto-start row is shown only where
        // AutoStartPermissionHelper reports that this device supports it.
        sendLogsLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(AutoStartPermissionHelper.getInstance().isAutoStartSupported(this)?View.VISIBLE:View.GONE);
        // Every row, the submit button, the three text fields and the overlay share onClick, which
        // routes by view id.
        Utils.setOnClickListeners(this, rlEditVehicle, rlTraffic, rlSelectApp, rlMapStyle, rlNotificationsTone, rlNotificationVibrations, rlChangeLanguage,
                rlTogglePowerSaver, rlRepeatNotifications, llBack, rlNavHelper, rlHighVibration, rlSystemVibration, submitButton, colorField,
                licensePlateField, modelField, overlayView, rlGoogleMap, rlWaze, rlDark, rlLight, findViewById(R.id.rlRights), sendLogsLayout,autoStartLayout);

        // Initial states are set before any listener is attached, so no listener fires here and
        // the green track tint has to be applied by hand below for each switch that starts
        // checked.
        mapTrafficSwitch.setChecked(trafficOnMap);
        powerSaverSwitch.setChecked(powerSavingOn);
        repeatNotificationsSwitch.setChecked(repeatNotificationsOn);
        // The overlay-permission row is shown only from API 23, where Settings.canDrawOverlays
        // exists; its switch mirrors the actual grant rather than a stored setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rlNavHelper.setVisibility(View.VISIBLE);
            vNavHelperSeperator.setVisibility(View.VISIBLE);
            navHelperSwitch.setChecked(Settings.canDrawOverlays(this));
        }

        if (mapTrafficSwitch.isChecked()) {
            mapTrafficSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_IN);
        }

        if (powerSaverSwitch.isChecked()) {
            powerSaverSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_IN);
        }

        if(navHelperSwitch.isChecked()) {
            navHelperSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_IN);
        }

        if(repeatNotificationsSwitch.isChecked()) {
            repeatNotificationsSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_IN);
        }

        // Each listener tints the track green when checked and with the separator color when
        // unchecked; it fires on setChecked calls from saveSwitchSetting and onActivityResult as
        // well as on direct toggles.
        mapTrafficSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mapTrafficSwitch.isChecked()) {
                    mapTrafficSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.green), PorterDuff.Mode.SRC_IN);
                } else {
                    mapTrafficSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.separator), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        powerSaverSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (powerSaverSwitch.isChecked()) {
                    powerSaverSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.green), PorterDuff.Mode.SRC_IN);
                } else {
                    powerSaverSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.separator), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        navHelperSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(navHelperSwitch.isChecked()) {
                    navHelperSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.green), PorterDuff.Mode.SRC_IN);
                } else {
                    navHelperSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.separator), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        repeatNotificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(repeatNotificationsSwitch.isChecked()) {
                    repeatNotificationsSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.green), PorterDuff.Mode.SRC_IN);
                } else {
                    repeatNotificationsSwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(SettingsActivity.this, R.color.separator), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        // Re-reads the stored level to mark the chosen vibration row: 0 highlights the long row,
        // any other value the system row. The same 0-or-else rule picks the highlighted navigation
        // app and map style below.
        vibrationLevel = appManager.getNotificationsVibrationLevel(this);
        int selectedAppValue = appManager.getNavigationApp(this);
        if (vibrationLevel == 0) {
            longVibrationIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            systemVibrationIcon.setImageResource(R.drawable.ic_right_triangle_black);
        } else {
            systemVibrationIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            longVibrationIcon.setImageResource(R.drawable.ic_right_triangle_black);
        }
        if (selectedAppValue == 0) {
            googleMapIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            wazeIcon.setImageResource(R.drawable.ic_right_triangle_black);
        } else {
            wazeIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            googleMapIcon.setImageResource(R.drawable.ic_right_triangle_black);
        }
        int selectedStyle = appManager.getMapStyle(this);
        if (selectedStyle == 0) {
            lightMapIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            darkMapIcon.setImageResource(R.drawable.ic_right_triangle_black);
        } else {
            lightMapIcon.setImageResource(R.drawable.ic_right_triangle_black);
            darkMapIcon.setImageResource(R.drawable.ic_right_traingle_blue);
        }
        // Static texts are localized last, once every view they touch has been bound.
        applyLabels();
    }

    /**
     * Prefers the saved state and falls back to the intent extras, so a recreated activity keeps
     * the FleetInfo it had. Without one it returns early, leaving the editor in its default state
     * and the summary row as laid out.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            fleetInfo = savedInstanceState.getParcelable(FleetInfo.class.getName());
        }
        if (fleetInfo == null) {
            return;
        }
        // The transport code is parsed from fleetInfo.getEmail(), falling back to 0 through
        // parseIntOrDefault; selecting it highlights the matching tile before the fields are
        // filled.
        Constants.TransportType transportType = Constants.TransportType.getTransportTypeByCode(Utils.parseIntOrDefault(fleetInfo.getEmail(), 0));
        selectTransportType(transportType);

        // Fields are filled after selectTransportType, which may clear them, so the stored texts
        // end up in the fields even for types whose fields are hidden. Model comes from getPhone,
        // color from getAgentLabel and plate from getLicensePlate, the same getters
        // saveVehicleProfile compares against.
        String model = Utils.nullToEmpty(fleetInfo.getPhone());
        modelField.setText(model);

        String color = Utils.nullToEmpty(fleetInfo.getAgentLabel());
        colorField.setText(color);

        String licensePlate = Utils.nullToEmpty(fleetInfo.getLicensePlate());
        licensePlateField.setText(licensePlate);

        // Shows the saved type in the summary row and clears savingInProgress.
        refreshVehicleInfo();
    }

    /**
     * Shows the chosen tone, or the localized default text when the title is null or empty, then
     * closes the tone panel; nothing is stored here.
     */
    public void onRingtoneSelected(String ringtoneTitle) {
        notificationsToneLabel.setText(Utils.defaultIfNullOrEmpty(ringtoneTitle, Restring.getLocalizedString(this, R.string.default_text)));
        hidePanel(ringtoneLayout);
    }

    /**
     * Entry point for a language choice; the label and panel change only after the server returns
     * translations in applyLanguage.
     */
    public void onLanguageSelected(String selectedLanguage, String selectedLanguageCode) {
        applyLanguage(selectedLanguage, selectedLanguageCode);
    }

    /**
     * Index 0 is the long vibration row and 1 the system row, as wired in onClick; the index is
     * cached, shown by name, stored, logged with its name, and the panel is closed.
     */
    private void selectVibrationLevel(int levelIndex) {
        vibrationLevel = levelIndex;
        if (levelIndex == 0) {
            longVibrationIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            systemVibrationIcon.setImageResource(R.drawable.ic_right_triangle_black);
        } else {
            systemVibrationIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            longVibrationIcon.setImageResource(R.drawable.ic_right_triangle_black);
        }
        vibrationValueLabel.setText(vibrationLevelNames[levelIndex]);
        appManager.setVibrationLevel(this, levelIndex);
        Bundle bundle = new Bundle();
        bundle.putString("Selected Vibration level", vibrationLevelNames[levelIndex]);
        getAppManager().logEventWithBundle("hamburger_settings_vibration_selected", bundle);
        hidePanel(vibrationLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 527 is the request code passed by requestOverlayPermission; on return the switch is set
        // from the actual grant, which also retints it through its listener.
        if (requestCode == 527) {
            //overlay permission result
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                navHelperSwitch.setChecked(Settings.canDrawOverlays(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the on-screen back row both end in handleBackNavigation, each logging
        // its own event first.
        getAppManager().logEvent("action_settings_android_back");
        handleBackNavigation();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every tap before dispatching, including taps on the text
        // fields, whose branches then reopen it for that field.
        Utils.hideKeyboard(this);
        int id = view.getId();
        if (id == R.id.rlEditVehicle) {
            openVehicleEditor();
        } else if (id == backButtonId) {
            getAppManager().logEvent("action_settings_back");
            handleBackNavigation();
        } else if (id == trafficToggleId) {
            // The row flips the cached flag, stores it and syncs the switch; the switch's own
            // checked state is never read here.
            trafficOnMap = !trafficOnMap;
            saveSwitchSetting(Keys.Setting.TRAFFIC_ON_MAP, mapTrafficSwitch, trafficOnMap);
            logToggleEvent("hamburger_settings_map_show_traffic", trafficOnMap);
        } else if (id == notificationSoundId) {
            getAppManager().logEvent("setting_notifications_tone");
            openRingtoneSettings();
        } else if (id == notificationVibrationsId) {
            openVibrationSettings();
        } else if (id == changeLanguageId) {
            showLanguageList();
        } else if (id == selectAppId) {
            openNavigationSettings();
        } else if (id == mapStyleId) {
            openMapStyleSettings();
        } else if (id == powerSaverId) {
            powerSavingOn = !powerSavingOn;
            saveSwitchSetting(Keys.Setting.POWER_SAVING, powerSaverSwitch, powerSavingOn);
            logToggleEvent("hamburger_settings_battery_power_saving", powerSavingOn);
        } else if (id == repeatNotificationsId) {
            repeatNotificationsOn = !repeatNotificationsOn;
            // Here the event is logged before the setting is stored; both see the already flipped
            // value.
            logToggleEvent("setting_notifications_repeat", repeatNotificationsOn);
            saveSwitchSetting(Keys.Setting.REPEAT_NOTIFICATIONS, repeatNotificationsSwitch, repeatNotificationsOn);
        } else if (id == navHelperId) {
            // The switch is not flipped here; it is updated from the real grant when the system
            // screen returns.
            requestOverlayPermission();
        } else if (id == R.id.rlSystemVibration) {
            // Row-to-index mapping: the system row stores 1 and the long row stores 0, matching
            // the highlight rule used in setContentLayout.
            selectVibrationLevel(1);
        } else if (id == R.id.rlLongVibration) {
            selectVibrationLevel(0);
        } else if (id == R.id.btnSubmitVehicleType) {
            saveVehicleSettings();
        } else if (id == R.id.etColor) {
            Utils.showSoftInput2(this, colorField);
        } else if (id == R.id.etModel) {
            Utils.showSoftInput2(this, modelField);
        } else if (id == R.id.etLicensePlate) {
            Utils.showSoftInput2(this, licensePlateField);
        } else if (id == R.id.vOverlay) {
            // Tapping the dimmed overlay closes an open panel, just as the back button would, but
            // never leaves the screen.
            hideOpenPanels();
        } else if (id == googleMapId) {
            // 0 selects the googleMapId row and 1 the wazeId row; for map styles below, 0 is the
            // light row and 1 the dark row.
            selectNavigationApp(0);
        } else if (id == wazeId) {
            selectNavigationApp(1);
        } else if (id == R.id.rlLightMap) {
            selectMapStyle(0);
        } else if (id == R.id.rlDarkMap) {
            selectMapStyle(1);
        } else if (id == R.id.rlRights) {
            openRightsSettings();
        } else if (id == R.id.rlSendLogs) {
            // Reached only if the log row is made visible, since setContentLayout hides it.
            sendLogs();
        } else if (id == R.id.rlAutoStart) {
            AutoStartPermissionHelper.getInstance().openAutoStartSettings(this);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores fleetInfo under its class name, the same key initViews reads back from the
        // restored bundle.
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
        super.onSaveInstanceState(outState);
    }

    /**
     * Tapping the already selected tile does nothing, except for the bicycle tile, which always
     * reselects; for it the keyboard opens on colorField only when switching from another type.
     * Nothing is saved until the submit button is pressed.
     */
    public void onSelectVehicleType(View view) {
        int id = view.getId();
        if (id == R.id.rlFoot) {
            if (transportTypeCode != Constants.TransportType.FOOT.code) {
                selectTransportType(Constants.TransportType.FOOT);
            }
        } else if (id == R.id.rlCycle) {
            if (transportTypeCode != Constants.TransportType.BICYCLE.code) {
                Utils.showSoftInput2(this, colorField);
            }
            selectTransportType(Constants.TransportType.BICYCLE);
        } else if (id == R.id.rlScooter) {
            if (transportTypeCode != Constants.TransportType.SCOOTER.code) {
                selectTransportType(Constants.TransportType.SCOOTER);
            }
        } else if (id == R.id.rlBike) {
            if (transportTypeCode != Constants.TransportType.BIKE.code) {
                selectTransportType(Constants.TransportType.BIKE);
            }
        } else if (id == R.id.rlCar) {
            if (transportTypeCode != Constants.TransportType.CAR.code) {
                selectTransportType(Constants.TransportType.CAR);
            }
        } else if (id == R.id.rlVan) {
            if (transportTypeCode != Constants.TransportType.VAN.code) {
                selectTransportType(Constants.TransportType.VAN);
            }
        } else if (id == R.id.rlTrucke) {
            if (transportTypeCode != Constants.TransportType.TRUCK.code) {
                selectTransportType(Constants.TransportType.TRUCK);
            }
        } else if (id == R.id.rlJetSky) {
            if (transportTypeCode != Constants.TransportType.JETSKY.code) {
                selectTransportType(Constants.TransportType.JETSKY);
            }
        }
    }

    private void requestOverlayPermission() {
        // Opens the system overlay-permission screen for this package; the result comes back in
        // onActivityResult with code 527. Any exception while starting it is dropped, leaving the
        // switch as it was.
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 527);
            overridePendingTransition(R.anim.tkn_right_in, R.anim.tkn_left_out);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing, not even closing the panel, when the chosen style equals the stored one.
     * Otherwise it highlights the choice, stores it, copies the chosen row label into the summary,
     * sets mapStyleChanged and logs the label text.
     */
    private void selectMapStyle(int appValue) {
        Bundle bundle = new Bundle();
        if (appManager.getMapStyle(this) != appValue) {
            if (appValue == 0) {
                lightMapIcon.setImageResource(R.drawable.ic_right_traingle_blue);
                darkMapIcon.setImageResource(R.drawable.ic_right_triangle_black);
                appManager.setMapStyle(this, appValue);
                bundle.putString("selected_app:", "" + dayMapLabel.getText());

                mapStyleValueLabel.setText(dayMapLabel.getText());
            } else {
                lightMapIcon.setImageResource(R.drawable.ic_right_triangle_black);
                darkMapIcon.setImageResource(R.drawable.ic_right_traingle_blue);
                bundle.putString("selected_app:", "" + nightMapLabel.getText());
                appManager.setMapStyle(this, appValue);
                mapStyleValueLabel.setText(nightMapLabel.getText());
            }
            // Once set to 1 the flag stays 1 for the rest of this screen, even if the user
            // switches back to the original style.
            mapStyleChanged = 1;
            getAppManager().logEventWithBundle("hamburger_settings_map_style_selected", bundle);
            hidePanel(mapStyleSettingsLayout);
        }
    }

    /**
     * Hides only the first visible panel in a fixed order, the same order handleBackNavigation
     * checks.
     */
    private void hideOpenPanels() {
        if (vehicleLayout.getVisibility() == View.VISIBLE) {
            hidePanel(vehicleLayout);
        } else if (ringtoneLayout.getVisibility() == View.VISIBLE) {
            hidePanel(ringtoneLayout);
        } else if (languageLayout.getVisibility() == View.VISIBLE) {
            hidePanel(languageLayout);
        } else if (vibrationLayout.getVisibility() == View.VISIBLE) {
            hidePanel(vibrationLayout);
        } else if (mapStyleLayout.getVisibility() == View.VISIBLE) {
            hidePanel(mapStyleLayout);
        } else if (mapStyleSettingsLayout.getVisibility() == View.VISIBLE) {
            hidePanel(mapStyleSettingsLayout);
        } else if (rightsLayout.getVisibility() == View.VISIBLE) {
            hidePanel(rightsLayout);
        }
    }

    private void openVehicleEditor() {
        // Slides the vehicle editor up like showPanel, but when the animation ends it reselects
        // the type saved in fleetInfo, so a tile chosen earlier without submitting is discarded.
        // Requires fleetInfo to be non-null.
        YoYo.with(Techniques.SlideInUp)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        vehicleLayout.setVisibility(View.VISIBLE);
                        overlayView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Constants.TransportType transportType = Constants.TransportType.getTransportTypeByCode(Utils.parseIntOrDefault(fleetInfo.getEmail(), 0));
                        selectTransportType(transportType);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).duration(400).playOn(vehicleLayout);
    }

    private void openVibrationSettings() {
        showPanel(vibrationLayout);
        getAppManager().logEvent("hamburger_settings_vibration");
    }

    private void openMapStyleSettings() {
        getAppManager().logEvent("hamburger_settings_map_style");
        showPanel(mapStyleSettingsLayout);
    }

    private void openNavigationSettings() {
        showPanel(mapStyleLayout);
        getAppManager().logEvent("hamburger_settings_navigaton");
    }

    private void openRightsSettings() {
        // A new RightsAdapter is built from fleetInfo.getRights() on each opening; it receives
        // this activity as listener, so item taps arrive in onRightSelected.
        rightsRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightsRecycler.setAdapter(new RightsAdapter(this, fleetInfo.getRights()));
        showPanel(rightsLayout);
    }

    private void openRingtoneSettings() {
        // A new RingtoneAdapter and layout manager are attached on each opening before the panel
        // slides in.
        ringtoneRecycler.setLayoutManager(new LinearLayoutManager(this));
        ringtoneRecycler.setAdapter(new RingtoneAdapter(this));
        showPanel(ringtoneLayout);
    }

    /**
     * Fills the cached settings from AppManager; every value label set in setContentLayout depends
     * on these, so it runs first there. savingInProgress always starts false.
     */
    private void loadPreferences() {
        savingInProgress = false;
        appManager = getAppManager();
        Constants.VibrationLevel[] levels = Constants.VibrationLevel.values();
        int len = levels.length;
        vibrationLevelNames = new String[len];
        // Builds the names once per screen from the enum, localized through each level's
        // getMessage.
        for (int i = 0; i < len; i++) {
            vibrationLevelNames[i] = levels[i].getMessage(this);
        }
        trafficOnMap = appManager.getBooleanSetting(this, Keys.Setting.TRAFFIC_ON_MAP);
        powerSavingOn = appManager.getBooleanSetting(this, Keys.Setting.POWER_SAVING);
        repeatNotificationsOn = appManager.getBooleanSetting(this, Keys.Setting.REPEAT_NOTIFICATIONS);
        // ringtoneName stays null when no tone is stored, and the label then falls back to the
        // default text.
        if (appManager.getNotificationsToneName(this) != null) {
            ringtoneName = appManager.getNotificationsToneName(this);
        }
        vibrationLevel = appManager.getNotificationsVibrationLevel(this);
        // Stored codes are mapped to enum values whose name or res is read right away in
        // setContentLayout, so these lookups must yield a value for any stored code.
        appLanguage = Constants.AppLanguage.getLanguageByCode(appManager.getLanguage(this));
        navigationApp = Constants.NavigationApps.getNavigationApp(appManager.getNavigationApp(this));
        mapStyleApp = Constants.MapStyleApps.getMapStyleApp(appManager.getMapStyle(this));
    }

    /**
     * Each static text is resolved through Restring.getLocalizedString rather than taken from the
     * layout; dayMapLabel, nightMapLabel and the navigation row labels set here are later copied
     * into summary rows by selectMapStyle and selectNavigationApp.
     */
    private void applyLabels() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(Restring.getLocalizedString(this, R.string.settings));

        TextView tvVehicle = findViewById(R.id.tvVehicleLabel);
        tvVehicle.setText(Restring.getLocalizedString(this, R.string.vehicle));

        TextView tvNotificationText = findViewById(R.id.tvNotificationText);
        tvNotificationText.setText(Restring.getLocalizedString(this, R.string.notifications_text));

        TextView tvNotificationToneText = findViewById(R.id.tvNotificationsToneText);
        tvNotificationToneText.setText(Restring.getLocalizedString(this, R.string.notifications_tone_text));

        TextView tvVibrationLabel = findViewById(R.id.tvVibrationLabel);
        tvVibrationLabel.setText(Restring.getLocalizedString(this, R.string.vibrations_text));

        TextView tvRepeatLabel = findViewById(R.id.tvRepeatLabel);
        tvRepeatLabel.setText(Restring.getLocalizedString(this, R.string.repeat_text));

        TextView tvAdvancedLabel = findViewById(R.id.tvAdvancedLabel);
        tvAdvancedLabel.setText(Restring.getLocalizedString(this, R.string.advanced_text));

        TextView tvLanguageLabel = findViewById(R.id.tvLanguageLabel);
        tvLanguageLabel.setText(Restring.getLocalizedString(this, R.string.language_text));

        TextView tvNavigationLabel = findViewById(R.id.tvNavigationLabel);
        tvNavigationLabel.setText(Restring.getLocalizedString(this, R.string.navigation));

        TextView tvMapStyleLabel = findViewById(R.id.tvMapStyleLabel);
        tvMapStyleLabel.setText(Restring.getLocalizedString(this, R.string.map_style));

        TextView tvShowTraffic = findViewById(R.id.tvShowTraffic);
        tvShowTraffic.setText(Restring.getLocalizedString(this, R.string.show_traffic_text));

        TextView tvPowerSaver = findViewById(R.id.tvPowerSaver);
        tvPowerSaver.setText(Restring.getLocalizedString(this, R.string.power_saving_mode_text));

        TextView tvExerciseRights = findViewById(R.id.tvExerciseRights);
        tvExerciseRights.setText(Restring.getLocalizedString(this, R.string.exercise_your_rights));

        TextView tvNavHelper = findViewById(R.id.tvNavigationHelper);
        tvNavHelper.setText(Restring.getLocalizedString(this, R.string.nav_helper_text));

        TextView tvChooseLanguage = findViewById(R.id.tvChooseLanguage);
        tvChooseLanguage.setText(Restring.getLocalizedString(this, R.string.choose_language));

        TextView tvChooseMapStyle = findViewById(R.id.tvChooseMapStyleLabel);
        tvChooseMapStyle.setText(Restring.getLocalizedString(this, R.string.choose_map_style));

        dayMapLabel.setText(Restring.getLocalizedString(this, R.string.day_view));
        nightMapLabel.setText(Restring.getLocalizedString(this, R.string.night_view));

        TextView tvChooseNavigationMap = findViewById(R.id.tvChooseNavigationMap);
        tvChooseNavigationMap.setText(Restring.getLocalizedString(this, R.string.choose_navigation_map));

        TextView tvGoogleMap = findViewById(R.id.tvGoogleMap);
        tvGoogleMap.setText(Restring.getLocalizedString(this, R.string.google_map));

        TextView tvWaze = findViewById(R.id.tvWaze);
        tvWaze.setText(Restring.getLocalizedString(this, R.string.waze));

        TextView tvChooseExerciseRights = findViewById(R.id.tvChooseExerciseRights);
        tvChooseExerciseRights.setText(Restring.getLocalizedString(this, R.string.exercise_your_rights));

        TextView tvChooseRingtone = findViewById(R.id.tvChooseRingtone);
        tvChooseRingtone.setText(Restring.getLocalizedString(this, R.string.choose_notifications_ringtone));

        TextView tvChooseVehicleType = findViewById(R.id.tvChooseVehicleType);
        tvChooseVehicleType.setText(Restring.getLocalizedString(this, R.string.choose_vehicle_type));

        // Floating labels and hints use the same localized strings, so an empty field and a filled
        // one show the same wording.
        modelField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.model_text));
        licensePlateField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.license_plate_text));
        colorField.setFloatingLabelText(Restring.getLocalizedString(this, R.string.color_text));
        modelField.setHint(Restring.getLocalizedString(this, R.string.model_text));
        licensePlateField.setHint(Restring.getLocalizedString(this, R.string.license_plate_text));
        colorField.setHint(Restring.getLocalizedString(this, R.string.color_text));

        submitButton.setText(Restring.getLocalizedString(this, R.string.submit));

        TextView tvChooseVibrationStyle = findViewById(R.id.tvChooseVibrationStyle);
        tvChooseVibrationStyle.setText(Restring.getLocalizedString(this, R.string.choose_vibration_style));

        TextView tvSystemVibration = findViewById(R.id.tvSystemVibration);
        tvSystemVibration.setText(Restring.getLocalizedString(this, R.string.system_text));

        TextView tvLongVibrartion = findViewById(R.id.tvLongVibrartion);
        tvLongVibrartion.setText(Restring.getLocalizedString(this, R.string.long_text));


    }

    /**
     * Closes the first visible panel in a fixed order and stays on screen. With no panel open it
     * refuses to leave while a profile save is pending; otherwise it returns RESULT_OK with the
     * current fleetInfo and mapStyleChanged and finishes with the shared transition.
     */
    private void handleBackNavigation() {
        if (vehicleLayout.getVisibility() == View.VISIBLE) {
            hidePanel(vehicleLayout);
        } else if (ringtoneLayout.getVisibility() == View.VISIBLE) {
            hidePanel(ringtoneLayout);
        } else if (languageLayout.getVisibility() == View.VISIBLE) {
            hidePanel(languageLayout);
        } else if (vibrationLayout.getVisibility() == View.VISIBLE) {
            hidePanel(vibrationLayout);
        } else if (mapStyleLayout.getVisibility() == View.VISIBLE) {
            hidePanel(mapStyleLayout);
        } else if (mapStyleSettingsLayout.getVisibility() == View.VISIBLE) {
            hidePanel(mapStyleSettingsLayout);
        } else if (rightsLayout.getVisibility() == View.VISIBLE) {
            hidePanel(rightsLayout);
        } else {
            if (savingInProgress) {
                Utils.showSnackbarOnView(SettingsActivity.this, Restring.getLocalizedString(this, R.string.please_wait_while_updating_data_text), findViewById(R.id.rlParent), 2);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
                bundle.putInt("map_style_changed", mapStyleChanged);
                Intent data = new Intent().putExtras(bundle);
                setResult(RESULT_OK, data);
                Transition.finishWithTransition(this);
            }
        }
    }

    private void showLanguageList() {
        // The language panel opens only after the list has been fetched, so a failed fetch shows
        // no panel.
        loadLanguages();
    }



    private void saveVehicleSettings() {
        // Updates the summary row from the editor choice before the request is sent, then closes
        // the editor and saves. When transportIconResId is 0 the icon background is cleared but
        // its visibility is left as it was.
        Utils.hideKeyboard(SettingsActivity.this);
        vehicleNameLabel.setVisibility(View.VISIBLE);
        vehicleNameLabel.setText(transportName);
        vehicleIconView.setBackgroundResource(transportIconResId);
        if (transportIconResId != 0) {
            vehicleIconView.setVisibility(View.VISIBLE);
        }
        hidePanel(vehicleLayout);
        // May return without a request when nothing differs from fleetInfo; the summary row has
        // already been updated either way.
        saveVehicleProfile();
    }

    private void saveSwitchSetting(Keys.Setting keySetting, SwitchCompat switchView, boolean isChecked) {
        // Stores first, then calls setChecked, which triggers the tint listener whenever the state
        // actually changes.
        appManager.setSettingBoolean(this, keySetting, isChecked);
        switchView.setChecked(isChecked);
    }

    /**
     * Unlike selectMapStyle, this stores, logs and closes the panel even when the chosen app is
     * already the stored one. The summary label copies the row label text set in applyLabels.
     */
    private void selectNavigationApp(int appValue) {

        Bundle bundle = new Bundle();
        if (appValue == 0) {
            googleMapIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            wazeIcon.setImageResource(R.drawable.ic_right_triangle_black);
            navigationAppValueLabel.setText(googleMapLabel.getText());
            appManager.setNavigationApp(this, appValue);
            bundle.putString("selected_app:", "" + googleMapLabel.getText());

        } else {
            wazeIcon.setImageResource(R.drawable.ic_right_traingle_blue);
            googleMapIcon.setImageResource(R.drawable.ic_right_triangle_black);
            navigationAppValueLabel.setText(wazeLabel.getText());
            appManager.setNavigationApp(this, appValue);
            bundle.putString("selected_app:", "" + wazeLabel.getText());
        }

        getAppManager().logEventWithBundle("hamburger_settings_navigation_selected", bundle);
        hidePanel(mapStyleLayout);

    }

    private void refreshVehicleInfo() {
        // Rebuilds the summary row from the saved fleetInfo, not from the editor: code 0 hides the
        // icon, any other code shows its small icon, and the localized name is shown in every
        // case. It also ends the pending-save state.
        Constants.TransportType transportType = Constants.TransportType.getTransportTypeByCode(Utils.parseIntOrDefault(fleetInfo.getEmail(), 0));

        if (transportType.code == 0) {
            vehicleIconView.setVisibility(View.GONE);
        } else {
            vehicleIconView.setVisibility(View.VISIBLE);
            vehicleIconView.setBackgroundResource(transportType.smallIconResourceId);
        }

        vehicleNameLabel.setVisibility(View.VISIBLE);
        vehicleNameLabel.setText(Restring.getLocalizedString(this, transportType.textResourceId));

        savingInProgress = false;
    }

    private void applyLanguage(final String selectedLanguage, final String selectedLanguageCode) {
        // Requests translations for the chosen code with app_type 0 and offering 1.
        CommonParams params = new CommonParams.Builder()
                .add("app_type", 0)
                .add("offering", 1)
                .add("lang", selectedLanguageCode)
                .build();

        RestClient.getClient(this).getAppTranslations(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, Boolean.TRUE, Boolean.TRUE) {
                    @Override
                    public void onSuccess(final CommonResponse response) {
                        // The translation and its code are stored together, then the label and
                        // panel are updated and a toast says the change applies after restart;
                        // failure leaves the label and panel as they were.
                        Translation t = response.parseData(Translation.class);
                        AppManager.getInstance().setLanguageWithTranslation(SettingsActivity.this, t, selectedLanguageCode);
                        languageValueLabel.setText(selectedLanguage);
                        hidePanel(languageLayout);
                        Utils.showToast(SettingsActivity.this, Restring.getLocalizedString(SettingsActivity.this, R.string.language_affects_after_restart_text));
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }

                });
    }

    private void loadLanguages() {
        // Fetches the language list with offering 1 each time the row is tapped.
        CommonParams params = new CommonParams.Builder()
                .add("offering", 1)
                .build();

        RestClient.getClient(this).getLanguages(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, Boolean.TRUE, Boolean.TRUE) {
                    @Override
                    public void onSuccess(final CommonResponse response) {

                        // A fresh LanguageAdapter is built from the returned list, then the panel
                        // slides in and the opening is logged.
                        UniversalPojo universalPojo = response.parseData(UniversalPojo.class);
                        languageRecycler.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
                        languageRecycler.setAdapter(new LanguageAdapter(SettingsActivity.this, universalPojo.getLanguages()));
                        showPanel(languageLayout);
                        getAppManager().logEvent("hamburger_settings_language");
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }

                });
    }


    /**
     * Sends the vehicle profile only when the editor differs from fleetInfo, then writes the sent
     * values back on success.
     */
    private void saveVehicleProfile() {
        String trimmedModelText;
        String trimmedColorText;
        String trimmedLicensePlateText;
        // Checks stop at the first difference: transport code, then trimmed model against
        // getPhone, color against getAgentLabel and plate against getLicensePlate, with null
        // stored values read as empty. For example, with equal codes, model "Van 2 " trimming to
        // the stored "Van 2", equal colors and plate "AB1" against stored "AB2", only the last
        // check clears notChanged and the save goes ahead.
        boolean notChanged = true;

        if (transportTypeCode != Utils.parseIntOrDefault(fleetInfo.getEmail(), 0)) {
            notChanged = false;
        } else {
            trimmedModelText = Utils.getTrimmedText(modelField);
            if (!trimmedModelText.equals(Utils.nullToEmpty(fleetInfo.getPhone()))) {
                notChanged = false;
            } else {
                trimmedColorText = Utils.getTrimmedText(colorField);
                if (!trimmedColorText.equals(Utils.nullToEmpty(fleetInfo.getAgentLabel()))) {
                    notChanged = false;
                } else {
                    trimmedLicensePlateText = Utils.getTrimmedText(licensePlateField);
                    if (!trimmedLicensePlateText.equals(Utils.nullToEmpty(fleetInfo.getLicensePlate()))) {
                        notChanged = false;
                    }
                }
            }
        }

        // Nothing to send: no request is made and savingInProgress is left untouched.
        if (notChanged) {
            return;
        }
        // Set before the request so back navigation waits; refreshVehicleInfo clears it.
        savingInProgress = true;

        // FOOT and SELECT send all three texts empty, BICYCLE sends only the color, and every
        // other type sends what was typed.
        Constants.TransportType transportType = Constants.TransportType.getTransportTypeByCode(transportTypeCode);
        switch (transportType) {
            case FOOT:
            case SELECT:
                licensePlateField.setText("");
                modelField.setText("");
                colorField.setText("");
                break;
            case BICYCLE:
                licensePlateField.setText("");
                modelField.setText("");
                break;
        }
        // Values are read after the clearing above, trimmed, and captured as finals for onSuccess.
        final String licenseNo = Utils.getTrimmedText(licensePlateField);
        final String colorString = Utils.getTrimmedText(colorField);
        final String modelNo = Utils.getTrimmedText(modelField);
        // timezone is the negated offset from Dependencies, so an offset of 330 minutes is sent as
        // -330.
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("timezone", (-(Dependencies.getTimeZoneOffsetMinutes())))
                .add("device_type", Dependencies.getDeviceType(this))
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("transport_type", transportTypeCode)
                .add("transport_desc", modelNo)
                .add("license", licenseNo)
                .add("color", colorString)
                .build();

        RestClient.getClient(this).editProfileInformation(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this) {

                    @Override
                    public void handleFailure(APIError error) {
                        // Retry runs the comparison again against the unchanged fleetInfo, so the
                        // same values are resent, and then refreshes the summary row; cancel does
                        // nothing.
                        OptionsDialog.Listener optionsListener = new OptionsDialog.Listener() {
                            @Override
                            public void onPositiveAction(int requestCode, Bundle bundle) {
                                saveVehicleProfile();
                                refreshVehicleInfo();
                            }

                            @Override
                            public void onNegativeAction(int requestCode, Bundle bundle) {
                            }
                        };
                        // The message is the localized failure text followed directly by the
                        // server error message.
                        new OptionsDialog.Builder(SettingsActivity.this)
                                .setMessage(Restring.getLocalizedString(SettingsActivity.this, R.string.failed_to_save_profile_text) + error.getMessage())
                                .setPositiveText(R.string.retry_text)
                                .setNegativeText(R.string.cancel_text)
                                .setListener(optionsListener)
                                .build()
                                .show();
                    }

                    @Override
                    public void onSuccess(CommonResponse response) {
                        // Copies the sent values into fleetInfo so the object returned on exit
                        // carries them, then refreshes the summary and clears the pending state.
                        fleetInfo.setEmail(String.valueOf(transportTypeCode));
                        fleetInfo.setAddress(modelNo);
                        fleetInfo.setAgentLabel(colorString);
                        fleetInfo.setLogoUrl(licenseNo);
                        refreshVehicleInfo();
                    }
                });
    }

    private void sendLogs() {
        // Builds a multi-attachment send intent with every file in the log directory and opens a
        // chooser. Any failure, including a missing directory whose listing is null, ends in an
        // error toast.
        try {
            Utils.hideKeyboard(SettingsActivity.this);
            Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = Utils.getAppStorageDir(Constants.FileType.LOG_FILE);

            // Two recipients go into EXTRA_EMAIL, and the subject carries the fleet id.
            String[] channelMail = new String[2];
            channelMail[0] = "agent.logs@example.com";
            channelMail[1] = "location.logs@example.com";
            File[] files = file.listFiles();
            String type = "text/plain";
            String subject = "Location Logs :: Agent ID :: " + Dependencies.getFleetId(SettingsActivity.this);
            intent.setType(type);
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, channelMail);
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            // From API 24 each file is shared as a FileProvider content URI with read permission
            // granted, since file URIs passed to other apps are rejected there; older versions
            // attach plain file URIs.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            ArrayList<Uri> uris = new ArrayList<>();
            for (File file1 : files) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(SettingsActivity.this, Dependencies.getSdkAgentData(SettingsActivity.this).getFileProviderAuthority(), file1);
                } else {
                    uri = Uri.fromFile(file1);
                }
                uris.add(uri);
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // A chooser is shown so the user picks the sending app; the NEW_TASK flag is set on
            // the send intent itself.
            startActivity(Intent.createChooser(intent, "Send mail using..."));
        } catch (Exception e) {
            Utils.showToast(SettingsActivity.this, Restring.getLocalizedString(this, R.string.some_error_occurred));
            e.printStackTrace();
        }
    }

    /**
     * Resets every tile and shows all fields first, then records the code, small icon and
     * localized name used by saveVehicleSettings and saveVehicleProfile, and highlights the chosen
     * tile.
     */
    private void selectTransportType(Constants.TransportType type) {
        resetTransportIcons();
        this.transportTypeCode = type.code;
        this.transportIconResId = type.smallIconResourceId;
        this.transportName = Restring.getLocalizedString(this, type.textResourceId);
        // CAR, BIKE, JETSKY, TRUCK, VAN and SCOOTER keep all three fields and open the keyboard on
        // the model field; the remaining cases hide fields as below.
        switch (type) {
            case CAR:
                carLayout.setBackgroundResource(R.drawable.green_rounded_border);
                carIcon.setBackgroundResource(R.drawable.car_large_selected);
                Utils.showSoftInput2(this, modelField);
                break;
            case BIKE:
                bikeLayout.setBackgroundResource(R.drawable.green_rounded_border);
                bikeIcon.setBackgroundResource(R.drawable.bike_large_selected);
                Utils.showSoftInput2(this, modelField);
                break;
            case JETSKY:
                jetskyLayout.setBackgroundResource(R.drawable.green_rounded_border);
                jetskyIcon.setBackgroundResource(R.drawable.ic_jetsky_white);
                Utils.showSoftInput2(this, modelField);
                break;
            case TRUCK:
                truckLayout.setBackgroundResource(R.drawable.green_rounded_border);
                truckIcon.setBackgroundResource(R.drawable.truck_large_selected);
                Utils.showSoftInput2(this, modelField);
                break;
            case VAN:
                vanLayout.setBackgroundResource(R.drawable.green_rounded_border);
                vanIcon.setBackgroundResource(R.drawable.ic_mini_van_white);
                Utils.showSoftInput2(this, modelField);
                break;
            case SCOOTER:
                scooterLayout.setBackgroundResource(R.drawable.green_rounded_border);
                scooterIcon.setBackgroundResource(R.drawable.scooter_large_selected);
                Utils.showSoftInput2(this, modelField);
                break;
            case FOOT:
                // FOOT clears and hides all three fields and closes the keyboard for them.
                footIcon.setBackgroundResource(R.drawable.walk_large_selected);
                footLayout.setBackgroundResource(R.drawable.green_rounded_border);
                colorField.setVisibility(View.GONE);
                colorField.setText("");
                modelField.setText("");
                licensePlateField.setText("");
                modelField.setVisibility(View.GONE);
                licensePlateField.setVisibility(View.GONE);
                Utils.hideKeyboardFor(this, modelField, colorField, licensePlateField);

                break;
            // BICYCLE clears and hides model and plate but keeps color visible and focused for
            // typing.
            case BICYCLE:
                modelField.setVisibility(View.GONE);
                modelField.setText("");
                licensePlateField.setText("");
                licensePlateField.setVisibility(View.GONE);
                cycleLayout.setBackgroundResource(R.drawable.green_rounded_border);
                modelField.setVisibility(View.GONE);
                licensePlateField.setVisibility(View.GONE);
                cycleIcon.setBackgroundResource(R.drawable.cycle_large_selected);
                Utils.showSoftInput2(this, colorField);
                break;
            // SELECT clears and hides all fields and highlights no tile, since resetTransportIcons
            // left every tile grey.
            case SELECT:
                colorField.setText("");
                modelField.setText("");
                licensePlateField.setText("");
                Utils.setVisibility(View.GONE, colorField, modelField, licensePlateField);
                Utils.hideKeyboardFor(this, modelField, colorField, licensePlateField);
                break;

        }
    }

    private void resetTransportIcons() {
        // Returns all eight tiles to the grey border and unselected icon and shows the three
        // fields, undoing whatever the previous selection hid.
        footLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        cycleLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        scooterLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        bikeLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        vanLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        jetskyLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        carLayout.setBackgroundResource(R.drawable.grey_rounded_border);
        truckLayout.setBackgroundResource(R.drawable.grey_rounded_border);

        carIcon.setBackgroundResource(R.drawable.car_large);
        bikeIcon.setBackgroundResource(R.drawable.bike_large);
        scooterIcon.setBackgroundResource(R.drawable.scooter_large);
        cycleIcon.setBackgroundResource(R.drawable.cycle_large);
        footIcon.setBackgroundResource(R.drawable.walk_large);
        vanIcon.setBackgroundResource(R.drawable.ic_mini_van_black);
        jetskyIcon.setBackgroundResource(R.drawable.ic_jetsky_black);
        truckIcon.setBackgroundResource(R.drawable.truck_large);

        colorField.setVisibility(View.VISIBLE);
        modelField.setVisibility(View.VISIBLE);
        licensePlateField.setVisibility(View.VISIBLE);
        licensePlateField.setVisibility(View.VISIBLE);
        colorField.setVisibility(View.VISIBLE);
        modelField.setVisibility(View.VISIBLE);
        // Clears color focus so a previous selection's focus does not carry over to the new one.
        colorField.clearFocus();
    }

    private void logToggleEvent(String tag, boolean on) {
        // Logs the toggle under the given tag with its new state as the boolean "selected".
        Bundle bundle = new Bundle();
        bundle.putBoolean("selected", on);
        getAppManager().logEventWithBundle(tag, bundle);
    }

    private void showPanel(final View panel) {
        // The panel and overlay become visible at animation start so the slide-in is seen; every
        // panel animation here lasts 400 ms.
        YoYo.with(Techniques.SlideInUp)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        panel.setVisibility(View.VISIBLE);
                        overlayView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).duration(400).playOn(panel);
    }

    private void hidePanel(final View panel) {
        // The panel and shared overlay are hidden only when the slide-out ends, so both stay on
        // screen while it plays.
        YoYo.with(Techniques.SlideOutDown)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        overlayView.setVisibility(View.GONE);
                        panel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).duration(400).playOn(panel);
    }

    @Override
    public void onRightSelected(final int right) {
        // Slides the rights panel out, then asks for a reason in a text dialog; OK submits the
        // entered message with the selected right value, cancel does nothing.
        YoYo.with(Techniques.SlideOutDown).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                overlayView.setVisibility(View.GONE);
                rightsLayout.setVisibility(View.GONE);
                TextInputDialog.Listener yesListener = new TextInputDialog.Listener() {
                    @Override
                    public void onOkClicked(int requestCode, Bundle bundle) {
                        // Closes any progress dialog and the keyboard before sending; the message
                        // is read from the dialog's bundle under "message".
                        ProgressDialog.dismiss();
                        Utils.hideKeyboard(SettingsActivity.this);
                        hidePanel(rightsLayout);
                        String message = bundle.getString("message");
                        submitRightsRequest(message, right);
                    }

                    @Override
                    public void onCancelClicked(int requestCode, Bundle bundle) {

                    }
                };
                new TextInputDialog.Builder(SettingsActivity.this)
                        .setHint(Restring.getLocalizedString(SettingsActivity.this, R.string.add_a_reason_text))
                        .setOkText(Restring.getLocalizedString(SettingsActivity.this, R.string.submit))
                        .setCancelText(Restring.getLocalizedString(SettingsActivity.this, R.string.discard_text))
                        .setListener(yesListener)
                        .build()
                        .show();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).duration(400).playOn(rightsLayout);
    }

    private void submitRightsRequest(String comments, int rightType) {
        // Sends the reason and right type with the access token; success shows the server message
        // in a snackbar, and failure adds nothing here.
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("comments", comments)
                .add("right_type", rightType)
                .build();
        RestClient.getClient(this).submitFleetRight(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, Boolean.FALSE, Boolean.TRUE) {
                    @Override
                    public void onSuccess(CommonResponse response) {
                        Utils.showSnackbar(SettingsActivity.this, response.getMessage(), 1);
                    }

                    @Override
                    public void handleFailure(APIError error) {
                    }
                });
    }

}
