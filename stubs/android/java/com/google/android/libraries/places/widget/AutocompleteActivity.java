// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose served versions
// do not link with this build: own code written from this app's calls. A search is answered by
// the platform Geocoder in AutocompleteActivity.
// The manifest declares this activity.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

/**
 * A search box; on Search the typed text is looked up with the Geocoder and the first match is
 * returned with RESULT_OK, only with the fields that the caller asked for. No match returns
 * RESULT_ERROR with a status.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint(android.R.string.search_go);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((view, actionId, event) -> {
            search(query.getText().toString().trim());
            return true;
        });
        setContentView(query);
    }

    private void search(String text) {
        new Thread(() -> {
            Intent result = new Intent();
            int code = RESULT_ERROR;
            try {
                List<Address> found = Geocoder.isPresent() && !text.isEmpty()
                        ? new Geocoder(this).getFromLocationName(text, 1) : null;
                if (found != null && !found.isEmpty()) {
                    putPlace(result, text, found.get(0));
                    code = RESULT_OK;
                } else {
                    putStatus(result, CommonStatusCodes.ERROR, "No place found for \"" + text + "\"");
                }
            } catch (Exception e) {
                putStatus(result, CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
            int resultCode = code;
            runOnUiThread(() -> {
                setResult(resultCode, result);
                finish();
            });
        }).start();
    }

    private void putPlace(Intent result, String text, Address address) {
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fields.contains(Place.Field.NAME.name())) {
            result.putExtra(Autocomplete.EXTRA_NAME, address.getFeatureName() != null ? address.getFeatureName() : text);
        }
        if (fields.contains(Place.Field.ADDRESS.name()) && address.getMaxAddressLineIndex() >= 0) {
            result.putExtra(Autocomplete.EXTRA_ADDRESS, address.getAddressLine(0));
        }
        if (fields.contains(Place.Field.LAT_LNG.name()) && address.hasLatitude() && address.hasLongitude()) {
            result.putExtra(Autocomplete.EXTRA_LAT, address.getLatitude());
            result.putExtra(Autocomplete.EXTRA_LNG, address.getLongitude());
        }
    }

    private void putStatus(Intent result, int code, String message) {
        result.putExtra(Autocomplete.EXTRA_STATUS_CODE, code);
        result.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, message);
    }
}
