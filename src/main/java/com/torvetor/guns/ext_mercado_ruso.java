/*
 * Returns the label YANDEX when the mobile network country, the SIM country or the system locale
 * is in a fixed country list, or when the system language is Russian. Otherwise it returns ADMOB.
 * Any exception, such as a null CurrentActivity, also ends in ADMOB.
 */
package com.torvetor.guns;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ext_mercado_ruso {

    private static final String LOG_TAG = "yoyo";

//MERCADOS RUSOS
    public String obtener_mercado_ads() {
        try {
            // A null activity or telephony service throws here, and the catch turns that into the
            // default result.
            TelephonyManager tm = (TelephonyManager) RunnerActivity.CurrentActivity.getSystemService(Context.TELEPHONY_SERVICE);
            List<String> rCountries = Arrays.asList("RU", "BY", "IR", "CU", "SY", "KP", "VE");

//PRIMERA REVISION
            String networkCountry = tm.getNetworkCountryIso();
            if (networkCountry != null && !networkCountry.isEmpty()) {
                Log.i(LOG_TAG, networkCountry);
                // ISO codes are upper-cased before lookup, so "by" matches "BY".
                if (rCountries.contains(networkCountry.toUpperCase())) {
                    Log.i(LOG_TAG, "Mercado detectado por RED: YANDEX");
                    return "YANDEX";
                }
            }

//SEGUNDA REV
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && !simCountry.isEmpty()) {
                Log.i(LOG_TAG, simCountry);
                if (rCountries.contains(simCountry.toUpperCase())) {
                    Log.i(LOG_TAG, "Mercado detectado por SIM: YANDEX");
                    return "YANDEX";
                }
            }

//TERCERA REV
            String sysCountry = Locale.getDefault().getCountry();
            String sysLang = Locale.getDefault().getLanguage();
            // The language "ru" matches whatever the locale country is.
            if (rCountries.contains(sysCountry.toUpperCase()) || sysLang.equals("ru")) {
                Log.i(LOG_TAG, "Mercado detectado por SISTEMA/IDIOMA: YANDEX");
                return "YANDEX";
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error en ext_mercado_ruso: " + e.getMessage());
        }

//TODO MUNDO
        Log.i(LOG_TAG, "Mercado detectado por defecto: ADMOB");
        return "ADMOB";
    }
}
