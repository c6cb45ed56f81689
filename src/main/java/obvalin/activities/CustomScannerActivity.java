/*
 * Scans barcodes with the ZXing CaptureManager over a DecoratedBarcodeView, configured from the
 * launching intent, and also accepts a code typed by hand. The done button returns the typed text
 * under a SCAN_RESULT extra, while close and back finish with RESULT_OK and an intent without
 * extras. The capture manager has to be told of each lifecycle step, so pause, resume, save and
 * destroy are all forwarded to it.
 */
package obvalin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.utility.Utils;

/**
 * This holds a barcode reader
 */

public final class CustomScannerActivity extends Activity implements View.OnClickListener, TextWatcher {

    private final int closeButtonId = R.id.llClose, doneButtonId = R.id.btnDone;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    private EditText editText;
    private Button doneButton;

    /**
     * Reports RESULT_OK rather than a cancel; the missing SCAN_RESULT extra is what sets it apart
     * from a manual entry.
     */
    private void cancelScan() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The done button is visible only while the field holds at least one character, so an
        // empty code cannot be submitted through it.
        doneButton.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onBackPressed() {
        cancelScan();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == closeButtonId) cancelScan();
        else if (id == doneButtonId) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("SCAN_RESULT", editText.getText().toString());
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_custom_scanner);

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        editText = findViewById(R.id.etBarcode);
        editText.addTextChangedListener(this);
        doneButton = findViewById(doneButtonId);

        editText.setHint(Restring.getLocalizedString(this, R.string.enter_manually_here));
        doneButton.setText(Restring.getLocalizedString(this, R.string.ok_text));

        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding right after setup from the intent and any saved state.
        captureManager.decode();

        Utils.setOnClickListeners(this, findViewById(closeButtonId), doneButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the barcode view first; the activity's default handling runs only when
        // the view does not consume them.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
