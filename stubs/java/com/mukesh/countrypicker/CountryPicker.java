package com.mukesh.countrypicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the country picker library (not served): a list dialog of countries that reports
 * the chosen one to the listener.
 */
public class CountryPicker extends DialogFragment {

    private String title;
    private List<Country> countries = new ArrayList<>();
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        picker.title = title;
        return picker;
    }

    public void setCountriesList(List<Country> countries) {
        this.countries = countries;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getName() + " " + countries.get(i).getDialCode();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setItems(names, (dialog, which) -> {
                    Country country = countries.get(which);
                    if (listener != null) {
                        // Passes 0 as the flag resource in this stub, where the library's picker
                        // gives the chosen country's flag drawable.
                        listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode(), 0);
                    }
                })
                .create();
    }
}
