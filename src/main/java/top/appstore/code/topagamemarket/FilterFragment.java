/*
 * Builds the top-chart filter screen. Four spinners pick country, collection, app type and
 * category. Picking a type swaps the category spinner's item list, and the search button turns the
 * current choices into a query string and an upper-case title for MainActivity.loadCollection. The
 * screen also places a native ad in its own container and clears adShown on the activity's
 * dataLoader apps.
 */
package top.appstore.code.topagamemarket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class FilterFragment extends PageFragment {
    /**
     * Static, so every instance and findCountryName share one list; every entry must be a Country,
     * since both findCountryName and the search handler cast to it.
     */
    public static ArrayList<BaseItem> countries = new ArrayList<>();

    /**
     * Case-insensitive linear scan by code; an unknown code yields the empty string rather than
     * null.
     */
    public static String findCountryName(String code) {
        for(int i=0; i<countries.size(); i++) {
            Country country = (Country)countries.get(i);

            if(country.code.equalsIgnoreCase(code)) {
                return country.name;
            }
        }

        return "";
    }

    /**
     * Parallel to collectionCodes: index i of one labels index i of the other. The loop in
     * onActivityCreated walks collectionLabels' length, so collectionCodes must be at least as
     * long.
     */
    public static String[] collectionLabels = new String[] {"New Free", "Free", "Paid", "New Paid", "Grossing", "Trending"};
    public static String[] collectionCodes = new String[] {"topselling_new_free", "topselling_free", "topselling_paid", "topselling_new_paid", "topgrossing", "movers_shakers"};

    /**
     * Position decides the category list in the type listener: 0 all, 1 apps, 2 games, any later
     * position family.
     */
    String[] appTypeLabels = new String[] {"All Types", "Applications", "Games", "Family"};
    String[] categoryLabels = new String[] {"Art and Design", "Auto and Vehicles", "Beauty", "Books and Reference", "Business", "Comics",
            "Communication", "Dating", "Education", "Entertainment", "Events", "Finance", "Food and Drink", "Health and Fitness",
            "House and Home", "Libraries and Demo", "Lifestyle", "Maps and Navigation", "Medical", "Music and Audio", "News and Magazines",
            "Parenting", "Personalization", "Photography", "Productivity", "Shopping", "Social", "Sports", "Tools", "Travel and Local",
    "Video Players", "Weather"};

    String[] gameCategoryLabels = new String[] {"All Categories", "Action", "Adventure", "Arcade", "Board", "Card", "Casino",
            "Casual", "Educational", "Music", "Educational", "Puzzle", "Racing", "Role Playing", "Simulation", "Sports",
            "Strategy", "Trivia", "Word"};

    String[] familyCategoryLabels = new String[] {"All Categories", "Action and Adventure", "Brain Games", "Creativity", "Education",
            "Music and Video", "Pretend Play"};

    /**
     * Parallel to familyCategoryLabels in the same way; the first code, "FAMILY", pairs with "All
     * Categories".
     */
    String[] familyCategoryCodes = new String[] {"FAMILY", "FAMILY_ACTION", "FAMILY_BRAINGAMES", "FAMILY_CREATE", "FAMILY_EDUCATION",
            "FAMILY_MUSICVIDEO", "FAMILY_PRETEND"};

    ArrayList<BaseItem> allCategories;
    ArrayList<BaseItem> appCategories;
    ArrayList<BaseItem> gameCategories;
    ArrayList<BaseItem> familyCategories;
    ArrayList<BaseItem> collections;
    ArrayList<BaseItem> appTypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_layout, container, false);
    }

    @Override
    public String getTitle() {
        return "Get Top Games";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Spinner priceSpinner = (Spinner)getActivity().findViewById(R.id.spinnerPrice);
        final Spinner appTypeSpinner = (Spinner)getActivity().findViewById(R.id.spinnerAppType);
        final Spinner categorySpinner = (Spinner)getActivity().findViewById(R.id.spinnerCategories);
        final Spinner countrySpinner = (Spinner)getActivity().findViewById(R.id.spinnerCountry);

        appTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast requires the category spinner's adapter to be an ItemListAdapter; while
                // no adapter is set it is null and nothing changes.
                ItemListAdapter adapter = (ItemListAdapter)categorySpinner.getAdapter();

                if(adapter != null) {
                    if(position == 0) adapter.setItems(allCategories);
                    else if(position == 1) adapter.setItems(appCategories);
                    else if(position == 2) adapter.setItems(gameCategories);
                    else adapter.setItems(familyCategories);

                    // Resets to the new list's first entry, so the old position is not applied to
                    // a list of a different length.
                    categorySpinner.setSelection(0, true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        final Button filterSearchButton = (Button)getActivity().findViewById(R.id.btnFilterSearch);

        collections = new ArrayList<>();
        appTypes = new ArrayList<>();
        allCategories = new ArrayList<>();
        appCategories = new ArrayList<>();
        gameCategories = new ArrayList<>();
        familyCategories = new ArrayList<>();

        for(int i=0; i<collectionLabels.length; i++) {
            String code = collectionCodes[i];
            collections.add(new FilterEntry(code, collectionLabels[i]));
        }

        for(int i=0; i<appTypeLabels.length; i++) {
            // Type codes are just the upper-cased labels, so "All Types" becomes "ALL TYPES"; the
            // search handler never reads them.
            appTypes.add(new FilterEntry(appTypeLabels[i].toUpperCase(), appTypeLabels[i]));
        }

        // The "all" code is what makes the search drop the category parameter.
        allCategories.add(new FilterEntry("all", "All Categories", ""));

        for(int i=0; i<categoryLabels.length; i++) {
            // For example, "Art and Design" becomes "ART_AND_DESIGN".
            String code = categoryLabels[i].toUpperCase().replace(" ", "_");
            appCategories.add(new FilterEntry(code, categoryLabels[i]));
        }

        for(int i=0; i< gameCategoryLabels.length; i++) {
            String code = "GAME_" + gameCategoryLabels[i].toUpperCase().replace(" ", "_");
            // The first entry would otherwise be "GAME_ALL_CATEGORIES"; here it becomes plain
            // "GAME", while "Role Playing" becomes "GAME_ROLE_PLAYING".
            if(i==0) code = "GAME";

            gameCategories.add(new FilterEntry(code, gameCategoryLabels[i]));
        }

        for(int i=0; i< familyCategoryLabels.length; i++) {
            String code = familyCategoryCodes[i];
            familyCategories.add(new FilterEntry(code, familyCategoryLabels[i]));
        }

        countrySpinner.setAdapter(new FlagSpinnerAdapter(getActivity(), countries));
        priceSpinner.setAdapter(new TextSpinnerAdapter(getActivity(), collections));
        appTypeSpinner.setAdapter(new TextSpinnerAdapter(getActivity(), appTypes));
        categorySpinner.setAdapter(new TextSpinnerAdapter(getActivity(), appCategories));

        filterSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedCountryPosition = countrySpinner.getSelectedItemPosition();
                int selectedCollectionPosition = priceSpinner.getSelectedItemPosition();
                int selectedCategoryPosition = categorySpinner.getSelectedItemPosition();

                Country selectedCountry = (Country) countries.get(selectedCountryPosition);
                FilterEntry selectedCollection = (FilterEntry) collections.get(selectedCollectionPosition);
                // Read from the adapter's current items, so the position is resolved against
                // whichever list the type spinner last installed.
                FilterEntry selectedCategory = (FilterEntry)((ItemListAdapter)categorySpinner.getAdapter())
                        .getItems().get(selectedCategoryPosition);

                String categoryCode = selectedCategory.code;
                // "All Categories" contributes no words to the title.
                String categoryLabel = selectedCategory.label.equalsIgnoreCase("All Categories") ? "" : selectedCategory.label;

                // The label check and the code check are independent: the first game entry drops
                // its words from the title yet still sends category=GAME, and only the
                // allCategories entry, coded "all", drops the parameter.
                String categoryQuery = categoryCode.equalsIgnoreCase("all") ? "" :
                        "&category=" + categoryCode;

                // Example: Free, Arcade and a country coded "us" give
                // "?collection=topselling_free&category=GAME_ARCADE&country=us" and the title "TOP
                // ARCADE FREE " followed by the upper-cased country name.
                String queryString = "?collection=" + selectedCollection.code + categoryQuery + "&country=" +
                        selectedCountry.code;

                String title = "Top " + categoryLabel + (categoryLabel.length() > 0 ? " " : "") +
                        selectedCollection.label + " " + selectedCountry.name;

                ((MainActivity)getBaseActivity()).loadCollection(queryString, title.toUpperCase());
            }
        });

        MainActivity activity = (MainActivity) getBaseActivity();
        activity.showNativeAdAt((ViewGroup) activity.findViewById(R.id.filter_native_ads), 2);
        for(int i=0; i<activity.dataLoader.apps.size(); i++) {
            activity.dataLoader.apps.get(i).adShown = false;
        }

        // Replaces the appCategories list given at setAdapter, so the category spinner starts with
        // the game categories.
        ItemListAdapter adapter = (ItemListAdapter)categorySpinner.getAdapter();
        adapter.setItems(gameCategories);
        adapter.notifyDataSetChanged();
    }
}
