/*
 * Lets the user pick an address by panning a map or by place search, and returns the chosen point,
 * the address text and a position to the caller. onCreate reads the start point, title and address
 * from extras and looks up an address with MapUtils.fetchPredictions when none is given.
 * onMapReady centres the map there, and a MapStateListener clears the address when a touch starts
 * and looks up a new one for the camera centre when the map goes idle. skipCameraUpdate lets one
 * idle event pass without a lookup after a programmatic move, so a passed-in or searched address
 * is kept. The static selectedLatLng holds the current point and is what the pick button returns.
 */
package obvalin.activities.addNewTask;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Restring;
import obvalin.location.LocationUtils;
import obvalin.mapfiles.LocationDialogs;
import obvalin.mapfiles.MapStateListener;
import obvalin.mapfiles.TouchableMapFragment;
import obvalin.metering.utils.MapUtils;
import obvalin.model.Map;
import obvalin.model.subtask.Location;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.apis.ApiCallBack;
import obvalin.utility.placeapi.PlaceSearchActivity;

/**
 * <pre>
 *     GetAddress
 *
 *     This helped the user to select the address
 *
 *
 */
public final class GetAddress extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /*
     * Keep track of the position of the marker
     */
    public static LatLng selectedLatLng;
    /**
     * Returned unchanged in the result; set from extras only for edit tasks, otherwise it stays 0.
     */
    int position;
    private GoogleMap mMap;
    private Button pickButton;
    private TextView addressView;
    /**
     * While true, the next onIdle is ignored once and the flag clears. It starts true so the idle
     * after the first camera move keeps the passed-in address; showLocation sets it again for a
     * searched address.
     */
    private boolean skipCameraUpdate = true;
    private String logTag12 = GetAddress.class.getName();

    /**
     * showLocation will show the latlng on the the map
     * with the given addres in it respectively
     *
     * @param location : type {@link LatLng}
     * @param loc      : address in String format
     */
    private void showLocation(final LatLng location, final String loc) {
        // Posts to the UI thread because it touches views and the map. A null location does
        // nothing. A blank address leaves text and button alone and clears skipCameraUpdate, so
        // the idle after the animation looks up an address for the new point.
        runOnUiThread(new Runnable() {
            public void run() {
                if (location != null) {
                    skipCameraUpdate = !Utils.isBlank(loc);
                    if (skipCameraUpdate) {
                        addressView.setText(loc);
                        updateConfirmVisibility();
                    }
                    mMap.animateCamera(CameraUpdateFactory
                            .newLatLng(new LatLng(location.latitude, location.longitude)));
                }
            }
        });
    }

    /**
     * requestLocationPermission
     *
     * @return true if we have the permission else false
     */
    private boolean requestLocationPermission() {
        // Coarse and fine location are requested together under request code 1; the return value
        // decides whether onMapReady turns on the my-location layer.
        String[] permissionsRequired = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        return AppManager.getInstance().requestPermissions(this, permissionsRequired, Restring.getLocalizedString(this, R.string.please_grant_permission_location_text), 1);
    }

    /**
     * This function will check whether
     * the Google Play Services is on device or not
     */
    private void checkPlayServices() {
        int response = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this
                .getApplicationContext());
        // When Play services are unavailable an error dialog is shown; otherwise the location
        // settings dialog is shown, each time onCreate runs.
        if (response != ConnectionResult.SUCCESS) {
            Log.debug("Google Play Service", "=" + response);
            new LocationDialogs().showPlayServicesError(this);
        } else {
            new LocationDialogs().showLocationSettingsDialog(this);

        }
    }

    /**
     * initialize the MapView
     * from Google Maps Library
     */
    private void initMap() {
        // onMapReady is called once the map in R.id.map is ready; there the same fragment is cast
        // to TouchableMapFragment.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    /**
     * If the address of the given location is
     * not found then set the Comfirm Button visibility here
     */
    private void updateConfirmVisibility() {

        // The pick button shows only while the address field holds text, so a point cannot be
        // confirmed before its address has arrived.
        if (addressView.getText() != null && !addressView.getText().equals("")) {
            pickButton.setVisibility(View.VISIBLE);
        } else {
            pickButton.setVisibility(View.GONE);
        }

    }

    /**
     * Set the RESULT_CANCEL to the
     * parent activity and finish this activity
     */
    private void cancelAndFinish() {
        // The result carries an empty bundle; both the back press and the back view end here.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(RESULT_CANCELED, intent);
        Transition.finishWithTransition(GetAddress.this);
    }

    private void setPickButtonLabel() {
        pickButton.setText(Restring.getLocalizedString(this, R.string.pick_this_location));
    }



    /**
     * Opens the {@link PlaceSearchActivity} when a map key
     * is configured, otherwise shows an error message.
     */
    public void openPlaceSearch() {
        // Place search needs a non-blank map key from the fleet's map settings; its result comes
        // back under code 550 to onActivityResult.
        Map map = AppManager.getInstance().getFleetInfo().getMap();
        if (map != null && !Utils.isBlank(map.getMapKey())) {
            Transition.startActivityForResult(this, PlaceSearchActivity.class, 550, null);
        } else {
            Utils.showToast(this, getString(R.string.google_map_key_is_empty));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 550 is the place-search request; any other code goes to the base class.
        if (requestCode == 550) {
            if (resultCode == RESULT_OK) {
                // Stays hidden until showLocation fills in the address; if the result lacks a
                // location or an address it remains hidden.
                pickButton.setVisibility(View.GONE);
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String address = bundle.getString("address");
                    Location location = bundle.getParcelable(Location.class.getName());
                    if (location != null && !Utils.isBlank(address)) {
                        LatLng latLng = location.getLatLng();
                        // Stored before showLocation so the pick button returns the searched point
                        // even though the idle event that follows is skipped.
                        selectedLatLng = latLng;
                        showLocation(latLng, address);
                        Log.debug(logTag12, "address :: " + address);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        cancelAndFinish();
    }

    @Override
    public void onClick(View v) {
        // Returns the current point, the address text shown and the position under
        // 'selected_latlng', 'selected_address' and 'position'.
        if (v.getId() == R.id.btnPickThisLocation) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("selected_latlng", selectedLatLng);
            bundle.putString("selected_address", addressView.getText().toString());
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            Transition.finishWithTransition(this);

        } else if (v.getId() == R.id.llBack) {
            cancelAndFinish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tkn_content_main);
        pickButton = (Button) findViewById(R.id.btnPickThisLocation);
        pickButton.setOnClickListener(this);
        addressView = (TextView) findViewById(R.id.tvAddress);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlaceSearch();
            }
        });
        ((LinearLayout) findViewById(R.id.llBack)).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        Bundle extras = getIntent().getExtras();
        // Without extras nothing below runs, and selectedLatLng keeps whatever the static field
        // already holds.
        if (extras != null) {
            String addressType = extras.getString("address_type");
            boolean isEditTask = extras.getBoolean("is_edit_task");
            if (isEditTask) {
                position = extras.getInt("position");
            }
            // A blank address type keeps the layout's title; 'delivery' and 'pickup' get their own
            // titles and any other value a generic one.
            if (!Utils.isBlank(addressType)) {
                switch (addressType) {
                    case "delivery":
                        title.setText(Restring.getLocalizedString(this, R.string.delivery_address));
                        break;
                    case "pickup":
                        title.setText(Restring.getLocalizedString(this, R.string.pickup_address));
                        break;
                    default:
                        title.setText(Restring.getLocalizedString(this, R.string.address));
                        break;
                }
            }
            // Both coordinates exactly 0, which is also how missing extras read, switch to the
            // coordinates stored in LocationUtils. Example: 0 and 0 use LocationUtils; 0 and 12.5
            // keep the extras.
            if(extras.getDouble("obvalin_latitude") == 0 && extras.getDouble("obvalin_longitude") ==0){
                selectedLatLng = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            }else{
                selectedLatLng = new LatLng(extras.getDouble("obvalin_latitude"), extras.getDouble("obvalin_longitude"));
            }
            addressView.setText(Utils.nullToEmpty(extras.getString("address")));
            // With no address passed in, one is looked up for the start point and the button is
            // updated when it arrives; a failed lookup leaves the field empty and the button as
            // the layout set it.
            if (addressView.getText().toString().isEmpty()) {
                MapUtils.fetchPredictions(this, selectedLatLng, new ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (addressView != null) {
                            addressView.setText(response);
                            updateConfirmVisibility();
                        }
                    }

                    @Override
                    public void onFailure(String response) {

                    }
                });
            } else {
                updateConfirmVisibility();
            }

        }
        // Runs whether or not extras were given.
        checkPlayServices();
        initMap();
        setPickButtonLabel();


    }

    /**
     * Configures the map once it is ready and updates the
     * address whenever the camera settles on a new position.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        final TouchableMapFragment mySupportMapFragment = (TouchableMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mMap != null) {
            // Zoom and tilt gestures and zoom controls are off, so the user mainly pans and the
            // zoom stays at the 17 set below.
            mMap.getUiSettings().setZoomGesturesEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(false);

            // The my-location layer is turned on only when requestLocationPermission returns true;
            // a SecurityException is caught and printed.
            if (requestLocationPermission()) {
                try {
                    mMap.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            mMap.getUiSettings().setTiltGesturesEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Starts at the current point at zoom 17 without animation; skipCameraUpdate starts
            // true, so the first onIdle does not replace the address.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 17f));

            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng arg0) {
                    Log.debug("arg0", "=" + arg0);
                }
            });

            // Returning true consumes marker clicks, so the map's default marker behaviour does
            // not run.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                @Override
                public boolean onMarkerClick(Marker arg0) {
                    return true;
                }
            });
            new MapStateListener(mMap, mySupportMapFragment, this) {

                @Override
                public void onTouchEnd() {
                    Log.debug("Map released", "===");

                }

                @Override
                public void onIdle() {
                    // One idle is skipped after a programmatic move; every other idle looks up the
                    // address under the camera centre.
                    if (skipCameraUpdate) {
                        skipCameraUpdate = false;
                    } else {

                        // The static point follows the camera centre so the pick button returns
                        // it.
                        selectedLatLng = mMap.getCameraPosition().target;
                        MapUtils.fetchPredictions(GetAddress.this, selectedLatLng, new ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                if (addressView != null) {
                                    addressView.setText(response);
                                    updateConfirmVisibility();
                                }
                            }

                            @Override
                            public void onFailure(String response) {

                            }
                        });
                    }

                }

                @Override
                public void onTouchStart() {
                    // Clearing the text hides the pick button while the user pans, and clearing
                    // the skip flag makes the next idle fetch a fresh address.
                    addressView.setText("");
                    skipCameraUpdate = false;
                    Log.debug(logTag12, "On Map Touched");
                    updateConfirmVisibility();

                }

                @Override
                public void onIdleEnd() {
                    Log.debug("Map unsettled", "===");
                }
            };


        }
    }
}
