/*
 * Shows a country spinner over FilterFragment.countries, preselected from the stored country code.
 * Save writes that country's country and language codes to preferences, confirms with a toast and
 * refreshes the menu titles in MainActivity. The page also has a rate button, shows a native ad,
 * and clears the adShown flag of every loaded app. The saved language code is the
 * default_lang_code that AppDetailFragment reads.
 */
package top.appstore.code.topagamemarket;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

/**
 * The lint check for fragments needing an empty constructor is silenced here too.
 */
@SuppressLint("ValidFragment")
public class SettingsFragment extends PageFragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.setting_layout, container, false);
    }

    @Override
    public String getTitle() {
        return "Settings";
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        final Button btnSave = (Button) getActivity().findViewById(R.id.btnSettingSave);
        final Button btnRate = (Button) getActivity().findViewById(R.id.btnSettingRate);
        final Spinner spinnerCountry = (Spinner) getActivity().findViewById(R.id.spinnerSettingCountry);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner position indexes the same list the adapter shows, so each position
                // maps to a Country entry.
                Country country = (Country) FilterFragment.countries.get(spinnerCountry.getSelectedItemPosition());
                SharedPreferences.Editor editor = getBaseActivity().getPrefs().edit();
                editor.putString("default_country_code", country.countryCode);
                editor.putString("default_lang_code", country.langCode);
                // commit writes before returning, so updateMenuTitles below reads the new values.
                editor.commit();
                Utils.showToast(getBaseActivity(),"Success!",false);
                ((MainActivity) getBaseActivity()).updateMenuTitles();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.rateApp(getBaseActivity());
            }
        });

        FlagSpinnerAdapter spinnerAdapter = new FlagSpinnerAdapter(getActivity(), FilterFragment.countries);
        spinnerCountry.setAdapter(spinnerAdapter);

        // A missing or empty code falls back to "us".
        String code = getBaseActivity().getPrefs().getString("default_country_code", "");
        if (code.equalsIgnoreCase(""))
            code = "us";

        // The first case-insensitive match is selected; with no match the spinner keeps its
        // default selection.
        for (int i = 0; i < FilterFragment.countries.size(); i++) {
            if (code.equalsIgnoreCase(((Country) FilterFragment.countries.get(i)).countryCode)) {
                spinnerCountry.setSelection(i, true);
                break;
            }
        }

        //native ads
        MainActivity mainActivity = (MainActivity)this.getBaseActivity();
        mainActivity.showNativeAdAt((ViewGroup) mainActivity.findViewById(R.id.setting_native_ads), 2);

        // reset the ad shown flag of every loaded app
        for (int j = 0; j < mainActivity.dataLoader.apps.size(); j++) {

            mainActivity.dataLoader.apps.get(j).adShown = false;

        }

    }

}
