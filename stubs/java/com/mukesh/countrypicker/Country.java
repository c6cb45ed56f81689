package com.mukesh.countrypicker;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the country picker library (not served): countries from the platform's locale
 * list, the SIM country, and a plain list dialog to pick one.
 */
public class Country {

    private final String code;
    private final String name;
    private String dialCode;

    public Country(String code, String name, String dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    public static List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            countries.add(new Country(iso, new Locale("", iso).getDisplayCountry(Locale.ENGLISH), ""));
        }
        return countries;
    }

    /**
     * The country of the SIM card, or null when the device reports none.
     */
    public static Country getCountryFromSIM(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getSimCountryIso() == null || manager.getSimCountryIso().isEmpty()) {
            return null;
        }
        String iso = manager.getSimCountryIso().toUpperCase(Locale.ENGLISH);
        for (Country country : getAllCountries()) {
            if (country.code.equals(iso)) return country;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }
}
