package obvalin.utility.placeapi;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import obvalin.agent.sdk.R;
import obvalin.model.subtask.Location;
import obvalin.structure.BaseActivity;
import obvalin.utility.Utils;

/**
 * Place search opened with request code 550: the typed address is looked up with the platform
 * geocoder and handed back as "address" and a {@link Location}; nothing found keeps the screen open.
 */
public class PlaceSearchActivity extends BaseActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tkn_place_search);
        final EditText searchText = findViewById(R.id.etSearchPlace);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(searchText.getText().toString().trim());
                return true;
            }
            return false;
        });
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
    }

    private void search(String query) {
        if (Utils.isBlank(query))
            return;
        new Thread(() -> {
            List<Address> found = null;
            try {
                found = new Geocoder(this).getFromLocationName(query, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            final List<Address> addresses = found;
            runOnUiThread(() -> {
                if (addresses == null || addresses.isEmpty()) {
                    Utils.showToast(this, getString(R.string.no_place_found_text));
                    return;
                }
                Address address = addresses.get(0);
                Location location = new Location();
                location.setAddress(query);
                location.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
                Bundle bundle = new Bundle();
                bundle.putString("address", query);
                bundle.putParcelable(Location.class.getName(), location);
                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                finish();
            });
        }).start();
    }
}
