/*
 * Shows a keyword field and a search button. A non-empty keyword is URL-encoded into a "search?q="
 * path and handed to Utils.openStorePage, and an empty one shows an error message instead. On
 * creation it also clears the adShown flag of every app in the activity's dataLoader.
 */
package top.appstore.code.topagamemarket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

import java.net.URLEncoder;

/**
 * The lint check for fragments needing an empty constructor is silenced here too.
 */
@SuppressLint("ValidFragment")
public class SearchFragment extends PageFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.search_layout, container, false);
    }

    @Override
    public String getTitle() {
        return "Search Apps";
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        final EditText searchInput = ((EditText) getActivity()
                .findViewById(R.id.input_search));
        // The field is emptied each time the view is created, so an earlier keyword does not carry
        // over.
        searchInput.setText("");
        searchInput.requestFocus();

        final Button btnSearch = (Button) getActivity().findViewById(R.id.btnSearch);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = searchInput.getText().toString();
                // Only an empty string is rejected; a keyword of just spaces is still sent.
                if (txt.length() < 1)
                    Utils.showMessage(getActivity(), "Error", "Please enter keyword!");
                else {
                    // The single-argument encode uses the platform default charset; "car racing"
                    // becomes "car+racing".
                    String url = "search?q=" + URLEncoder.encode(txt);
                    Utils.openStorePage(getActivity(), url);
                }
            }
        });

         // The host must be a MainActivity for this cast and the dataLoader access below.
         MainActivity activity = (MainActivity)this.getBaseActivity();

        // reset the ad shown flag of every loaded app
        for (int j = 0; j < activity.dataLoader.apps.size(); j++) {

            activity.dataLoader.apps.get(j).adShown = false;

        }
    }

}
