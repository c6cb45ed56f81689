package com.mukesh.countrypicker;

/**
 * Stand-in for the country picker library (not served): the pick callback.
 */
public interface CountryPickerListener {

    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
