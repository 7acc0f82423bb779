/*
 * Shows the detail page for one app and the lists around it. onActivityCreated finds the views
 * through the host activity, reads appId and appIcon from the arguments and the stored language
 * code, wires the bookmark, developer, share and install buttons, then calls loadData. loadData
 * fetches the details once through AppDetailLoader and calls bindData when the fetch succeeds.
 * bindData fills the text, rating, icon and both screenshot pagers, then starts the similar-apps
 * loader and, unless the developer is "Developer", the same-developer loader. Each list loader
 * starts only once per fragment, because its adapter is kept between binds. onDestroy cancels
 * whichever loaders exist.
 */
package top.appstore.code.topagamemarket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devtopmarket.topappsmarket.view.MainActivity;
import com.dudoappstore.game.market.R;
import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * The lint check for fragments needing an empty constructor is silenced because the only
 * constructor takes an AppInfo2.
 */
@SuppressLint("ValidFragment")
public class AppDetailFragment extends PageFragment {

    RelativeLayout layoutLoading, layoutFullScreenshot;
    LinearLayout layoutMoreApp;
    TextView txtName, txtDev, txtDescription, txtUpdate, txtVersion, txtAndroidVersion, txtType, txtInstall;
    ImageView imgIcon;
    RatingBar ratingBar;
    ViewPager pagerScreenshot, pagerFullScreenshot;
    ScreenshotPagerAdapter screenshotAdapter, fullScreenshotAdapter;

    /**
     * A non-null loader means the details were already requested, and loadData uses this to decide
     * whether to fetch again.
     */
    AppDetailLoader appLoader;
    RecyclerView recyclerMoreFromDev, recyclerSimilar;
    AppGridAdapter similarAdapter, developerAdapter;
    SimilarAppsLoader similarLoader;
    DeveloperAppsLoader developerLoader;
    ProgressBar progressMoreApp, progressSimilar;
    /**
     * appId and appIcon come from the fragment arguments and stay null without them; langCode
     * comes from the stored preference.
     */
    String appId, appIcon, langCode;
    /**
     * Supplied by the constructor; bindData overwrites its developer field, and the loaders,
     * bookmark toggle and share text all read from it.
     */
    AppInfo2 appInfo;

    public AppDetailFragment(AppInfo2 info) {
        appInfo = info;
    }

    //load detail
    void loadData() {

        // A later call reuses whatever the existing loader holds and only rebinds it to the views,
        // with no second request.
        if (appLoader != null) {
            bindData();

        } else {
            appLoader = new AppDetailLoader(new AppDetailLoader.DetailsListener() {
                @Override
                public void onDetailsLoaded(boolean isSuccess) {
                    // On failure only a toast appears, and the loading layout stays visible
                    // because only bindData hides it.
                    if (isSuccess)
                        bindData();

                    else
                        Utils.showToast(getBaseActivity(), "Can not get data. Please try again!", true);
                }
            });

            // The request path is the app id followed by a language query, so appId "a.b" with
            // langCode "en" gives "a.b/?lang=en".
            appLoader.loadAppDetails(appId + "/?lang=" + langCode);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.view_app_layout, container, false);
    }

    @Override
    public String getTitle() {
        // Valid only after loadData has created appLoader; until then there is no loader to read
        // the title from.
        return appLoader.title;
    }

    //bind data
    void bindData() {
        // Any exception in this block is logged and swallowed, so the fields after the failing
        // line stay unset but the related lists below still load.
        try {
            if (getBaseActivity() != null) {
                //track screen
                getBaseActivity().trackScreen(appLoader.title);
            }

            // The loaded developer id replaces the one passed in; the "Developer" check and the
            // developer-apps request below both read this value.
            appInfo.developer = appLoader.developerId;

            setTitle(appLoader.title); //update page title

            layoutLoading.setVisibility(View.GONE);
            txtName.setText(appLoader.title);
            txtDev.setText(appLoader.developerId);
            // The description is parsed as HTML; each stat line below is a label, a line break and
            // a bold value, so version "1.2" shows "Version" over a bold "1.2".
            txtDescription.setText(Html.fromHtml(appLoader.description));
            txtUpdate.setText(Html.fromHtml(" Update on<br><b>" + appLoader.updatedDate + "</b>"));
            txtVersion.setText(Html.fromHtml(" Version<br><b>" + appLoader.version + "</b>"));
            txtAndroidVersion.setText(Html.fromHtml(" Require Android<br><b>" + appLoader.androidVersion + "</b>"));
            txtType.setText(Html.fromHtml(" Category<br><b>" + appLoader.genre + "</b>"));
            txtInstall.setText(Html.fromHtml(" Install<br><b>" + appLoader.installRange + "</b>"));
            // parseFloat throws on a null or non-numeric score; the catch then skips the icon and
            // both screenshot pagers.
            ratingBar.setRating(Float.parseFloat(appLoader.score));

            // An empty icon URL skips Picasso entirely, so imgIcon keeps whatever the layout gave
            // it.
            boolean isErrorIconUrl = (appIcon.length() < 1);
            if (!isErrorIconUrl) {
                // The icon is requested as an 80dp square in pixels, center-cropped, with the
                // bundled icon shown while it loads.
                int imgSize = Utils.dpToPx(getBaseActivity(), 80);
                Picasso.with(getBaseActivity()).load(appIcon)
                        .resize(imgSize, imgSize)
                        .placeholder(R.drawable.icon).centerCrop().into(imgIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        // A failed load only logs the URL.
                        Utils.logDebug("Error: " + appIcon);

                    }
                });

            }

            // Both pagers share one screenshot list; the last argument is false for the inline
            // pager and true for the full-screen one, and the fragment is passed in.
            screenshotAdapter = new ScreenshotPagerAdapter(getBaseActivity(), this, appLoader.screenshots, false);
            // Setting the offscreen limit to the page count keeps every page alive, so swiping
            // back does not rebuild pages that were already shown.
            pagerScreenshot.setOffscreenPageLimit(screenshotAdapter.getCount());
            pagerScreenshot.setAdapter(screenshotAdapter);
            screenshotAdapter.notifyDataSetChanged();

            fullScreenshotAdapter = new ScreenshotPagerAdapter(getBaseActivity(), this, appLoader.screenshots, true);
            pagerFullScreenshot.setOffscreenPageLimit(fullScreenshotAdapter.getCount());
            pagerFullScreenshot.setAdapter(fullScreenshotAdapter);
            fullScreenshotAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            Utils.logException(ex);
        }

        // These lines run even if binding above failed, so the related lists still load. Each
        // spinner shows only while the loader started below for its list runs.
        progressMoreApp.setVisibility(View.GONE);
        progressSimilar.setVisibility(View.GONE);

        // A null adapter means this is the first bind; on later binds the kept adapter is
        // reattached with its items and no new request is made.
        if (similarAdapter == null) {

            similarAdapter = new AppGridAdapter(getBaseActivity());

            similarLoader = new SimilarAppsLoader(new SimilarAppsLoader.LoadCallback() {
                @Override
                public void onFinished(boolean isSuccess) {
                    progressSimilar.setVisibility(View.GONE);
                    if (isSuccess) {
                        // The list is cleared first so a repeated callback replaces the items
                        // instead of appending to them.
                        similarAdapter.apps.clear();
                        // Copies results in order, skipping the current app and stopping once five
                        // are kept. With eight results and the current app at index 2, indices 0,
                        // 1, 3, 4 and 5 are kept.
                        int cnt = 0;
                        for (int i = 0; i < similarLoader.similarApps.size(); i++) {
                            // Matches against appId from the arguments, case-insensitively, while
                            // the request below uses appInfo.appId.
                            if (!appId.equalsIgnoreCase(similarLoader.similarApps.get(i).appId)) {
                                similarAdapter.apps.add(similarLoader.similarApps.get(i));
                                cnt++;
                            }
                            if (cnt >= 5)
                                break;

                        }

                        //add top developer to any random position
                        if (AppConfig.moreApps.size() >= 2 && similarAdapter.apps.size() >= 2) {

                            // Runs only when both lists hold at least two items. One randomly
                            // chosen AppConfig.moreApps entry is inserted at a random index with
                            // fixed "0", "Top Developer" and 5.0 values, so the list can reach six
                            // items.
                            final int RandomPos = Utils.randomInRange(0, similarAdapter.apps.size() - 1);
                            final int rand = Utils.randomInRange(0, AppConfig.moreApps.size() - 1);
                            similarAdapter.apps.add(RandomPos,
                                    new AppInfo2(AppConfig.moreApps.get(rand).appId,
                                            AppConfig.moreApps.get(rand).title,
                                            AppConfig.moreApps.get(rand).iconUrl,
                                            AppConfig.moreApps.get(rand).summary,
                                            "0", "Top Developer", 5.0f
                                    )
                            );

                        }

                        similarAdapter.notifyDataSetChanged();

                    }
                }
            });

            // The spinner stays visible until the callback hides it, whether or not the request
            // succeeds.
            progressSimilar.setVisibility(View.VISIBLE);
            // Uses appInfo.appId from the constructor, not the appId argument.
            similarLoader.loadSimilar(appInfo.appId);
        }

        // Reattaching on every bind reconnects the kept adapter to the recycler in the current
        // view.
        recyclerSimilar.setAdapter(similarAdapter);
        similarAdapter.notifyDataSetChanged();

        // When the developer is "Developer", ignoring case, no request is made and this method
        // leaves the section's visibility unchanged.
        if (!"Developer".equalsIgnoreCase(appInfo.developer)) {

            if (developerAdapter == null) {
                developerAdapter = new AppGridAdapter(getBaseActivity());

                developerLoader = new DeveloperAppsLoader(new DeveloperAppsLoader.LoadCallback() {
                    @Override
                    public void onFinished(boolean isSuccess) {
                        progressMoreApp.setVisibility(View.GONE);

                        if (isSuccess) {
                            developerAdapter.apps.clear();
                            int cnt = 0;
                            // Same rule as the similar list: skip the current app and keep at most
                            // five.
                            for (int i = 0; i < developerLoader.apps.size(); i++) {
                                if (!appId.equalsIgnoreCase(developerLoader.apps.get(i).appId)) {
                                    developerAdapter.apps.add(developerLoader.apps.get(i));
                                    cnt++;
                                }
                                if (cnt >= 5)
                                    break;

                            }

                            developerAdapter.notifyDataSetChanged();

                            // The section is hidden if nothing is left after filtering, for
                            // example when the developer's only app is this one.
                            layoutMoreApp.setVisibility((developerAdapter.apps.size() <= 0) ? View.GONE : View.VISIBLE);

                        }

                    }
                });

                progressMoreApp.setVisibility(View.VISIBLE);
                // Requests apps for the developer id that bindData stored in appInfo.
                developerLoader.loadDeveloper(appInfo.developer);
            }

            recyclerMoreFromDev.setAdapter(developerAdapter);
            developerAdapter.notifyDataSetChanged();
            // On the first bind the adapter is still empty, so the section starts hidden until the
            // callback fills it.
            layoutMoreApp.setVisibility((developerAdapter.apps.size() <= 0) ? View.GONE : View.VISIBLE);

        }
    }

    public void hideFullScreenshot() {
        layoutFullScreenshot.setVisibility(View.GONE);
    }

    /**
     * The index selects a page of the full-screen pager; the page is set before the overlay
     * appears so it opens on that screenshot.
     */
    public void showScreenshot(int id) {
        pagerFullScreenshot.setCurrentItem(id);
        layoutFullScreenshot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than getView, so each id must resolve to the
        // view of this page within the activity's hierarchy.
        layoutLoading = (RelativeLayout) getBaseActivity().findViewById(R.id.layoutLoading);
        // Stays visible until bindData hides it after a successful load.
        layoutLoading.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            appId = bundle.getString("appId");
            appIcon = bundle.getString("appIcon");
        }

        // Falls back to "en" and is lowercased, so a stored "EN" becomes "en".
        langCode = Utils.getPreferenceString(getBaseActivity(), "default_lang_code", "en").toLowerCase();

        layoutFullScreenshot = (RelativeLayout) getBaseActivity().findViewById(R.id.layoutFullScreenshot);
        pagerFullScreenshot = (ViewPager) getBaseActivity().findViewById(R.id.pagerScreenshotFull);
        pagerFullScreenshot.setClipToPadding(false);
        // The margin between full-screen pages is 50 pixels.
        pagerFullScreenshot.setPageMargin(50);

        ImageButton btnClose = (ImageButton) getBaseActivity().findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same effect as hideFullScreenshot.
                layoutFullScreenshot.setVisibility(View.GONE);
            }
        });

        txtName = (TextView) getBaseActivity().findViewById(R.id.txtNameDetail);
        txtDev = (TextView) getBaseActivity().findViewById(R.id.txtDev);
        txtDescription = (TextView) getBaseActivity().findViewById(R.id.txtDescription);
        txtUpdate = (TextView) getBaseActivity().findViewById(R.id.txtUpdate);
        txtVersion = (TextView) getBaseActivity().findViewById(R.id.txtVersion);
        txtAndroidVersion = (TextView) getBaseActivity().findViewById(R.id.txtAndroidVersionSupport);
        imgIcon = (ImageView) getBaseActivity().findViewById(R.id.imgIconDetal);
        ratingBar = (RatingBar) getBaseActivity().findViewById(R.id.ratingBar);
        txtType = (TextView) getBaseActivity().findViewById(R.id.txtType);
        txtInstall = (TextView) getBaseActivity().findViewById(R.id.txtInstall);

        pagerScreenshot = (ViewPager) getBaseActivity().findViewById(R.id.pagerScreenshot);
        pagerScreenshot.setClipToPadding(false);
        // With clipToPadding off, the 10-pixel side padding lets the edges of neighbouring
        // screenshots show.
        pagerScreenshot.setPadding(10, 0, 10, 0);
        pagerScreenshot.setPageMargin(20);

        //similar  recycler list
        recyclerSimilar = (RecyclerView) getBaseActivity().findViewById(R.id.recycler_view_similar_app);
        // Nested scrolling is off so the list scrolls with the page instead of on its own.
        recyclerSimilar.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(getActivity());
        recyclerSimilar.setLayoutManager(layoutManager0);

        layoutMoreApp = (LinearLayout) getBaseActivity().findViewById(R.id.layoutMoreApp);
        recyclerMoreFromDev = (RecyclerView) getBaseActivity().findViewById(R.id.recycler_view_more_app_from_dev);
        recyclerMoreFromDev.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerMoreFromDev.setLayoutManager(layoutManager);
        progressMoreApp = (ProgressBar) getBaseActivity().findViewById(R.id.progressMoreApp);
        progressSimilar = (ProgressBar) getBaseActivity().findViewById(R.id.progressSimilar);

        //get favorite status
        boolean isFav = AppGridAdapter.isFavoriteId(getBaseActivity(), appId);

        // The host must be a MainActivity; any other activity makes this cast throw.
        final MainActivity mainActivity = (MainActivity) getBaseActivity();
        final FloatingActionButton btnFloatFav =
                (FloatingActionButton) getBaseActivity().findViewById(R.id.btnViewFloatFav);
        FloatingActionButton btnMoreApp =
                (FloatingActionButton) getBaseActivity().findViewById(R.id.btnViewMoreApp);

        FloatingActionButton btnShare =
                (FloatingActionButton) getBaseActivity().findViewById(R.id.btnViewShare);

        // This label reflects the bookmark state when the view is created.
        btnFloatFav.setLabelText((isFav) ? "Remove from bookmark" : "Add to bookmark");

        btnFloatFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at click time; the label becomes the opposite of the
                // state before the toggle, so a bookmarked app then shows "Add to bookmark".
                boolean isFav = AppGridAdapter.isFavoriteId(getBaseActivity(), appId);
                AppGridAdapter.toggleFavorite(getBaseActivity(), appInfo, isFav);
                //change label
                btnFloatFav.setLabelText((isFav) ? "Add to bookmark" : "Remove from bookmark");

            }
        });

        btnMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads appLoader.developerId, which relies on loadData having created the loader
                // before any click.
                DeveloperAppsFragment frag = new DeveloperAppsFragment(appLoader.developerId);
                FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();

                ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                ft.replace(R.id.fragment, frag, "listMoreAppFragment");
                // Putting the transaction on the back stack lets the back key return to this
                // detail page.
                ft.addToBackStack(frag.getTag());
                ft.commit();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is built from appInfo.title and appInfo.appId.
                Utils.shareApp(getBaseActivity(), "Share App!",
                        appInfo.title + " for Android. Download here: https://play.google.com/store/apps/details?id=" + appInfo.appId
                                + "\n More Top apps free for Android. ");
            }
        });

        //bottom main button
        Button btnInstall = (Button) getBaseActivity().findViewById(R.id.btnViewInstall);

        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store with appId from the arguments.
                Utils.openPlayStore(getBaseActivity(), appId);
            }
        });

        // Called only after every view field is assigned, because bindData writes to all of them.
        loadData();

        //native ads
        mainActivity.showNativeAdAt((ViewGroup) mainActivity.findViewById(R.id.view_native_ads), 2);

        // The root view must be focusable and focused to receive the key events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true only when the full-screen overlay was open, consuming the back key
                // to close it; otherwise false lets the activity handle back.
                boolean bRet = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (layoutFullScreenshot.getVisibility() == View.VISIBLE) {
                        hideFullScreenshot();
                        bRet = true;
                    }
                }
                return bRet;
            }
        });

    }

    @Override
    public void onDestroy() {
        // Only loaders that were created are cancelled; the developer loader, for example, is null
        // when the developer was "Developer".
        super.onDestroy();

        if (similarLoader != null) {
            similarLoader.cancelLoad();
        }

        if (appLoader != null)
            appLoader.cancel();

        if (developerLoader != null)
            developerLoader.cancelLoad();
    }

}
