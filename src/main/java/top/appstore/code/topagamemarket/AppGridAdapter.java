/*
 * Backs a RecyclerView list that mixes app rows with native-ad slots, and owns the favorites
 * store. Each AppInfo2 in apps is bound as an app row, or, when isNativeAd is set, as an ad
 * container filled once through the BaseActivity. Tapping a row opens a detail fragment or the
 * Play Store, depending on UiFlags. The overflow menu installs, shares or toggles a favorite.
 * Favorites are kept in preferences as a string set of Gson-serialized AppInfo2 objects and are
 * matched by appId, ignoring case.
 */
package top.appstore.code.topagamemarket;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dudoappstore.game.market.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.ViewHolder> {
    /**
     * Icon size in dp, converted to pixels on every bind. Because it is static, a change affects
     * every adapter instance.
     */
    public static int imageWidth = 60; // dp
    /**
     * Copied from imageWidth's initial value when the class loads. Assigning imageWidth later
     * leaves this unchanged.
     */
    public static int imageHeight = imageWidth; // dp
    /**
     * Callers fill or replace this list directly. Nothing in this class notifies the adapter of
     * the change, so callers must do it.
     */
    public ArrayList<AppInfo2> apps;

    BaseActivity activity;
    public AppGridAdapter(BaseActivity activity)
    {
        this.activity = activity;

        apps = new ArrayList<>();
    }
    /**
     * Favorites are stored as a set of serialized AppInfo2 JSON strings. Removal drops each
     * stored entry whose appId matches, ignoring case, as isFavorite does.
     */
    public static void toggleFavorite(BaseActivity activity, AppInfo2 appInfo, boolean remove)
    {
        // Edits a copy, so the set read from preferences is not changed in place before
        // putPreferenceStringSet stores the new one.
        Set<String> set = new HashSet<>(Utils.getPreferenceStringSet(activity, "favorite_app"));
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        // Only used when adding. Adding an app whose JSON differs from an already stored entry
        // with the same appId, such as a different rank or rating, keeps both entries.
        String json = gson.toJson(appInfo, AppInfo2.class);
        if(remove)
        {
            // Loops over a snapshot so entries can be removed from set during the loop without a
            // ConcurrentModificationException.
            for(String app : new HashSet<>(set))
                if(gson.fromJson(app, AppInfo2.class).appId.equalsIgnoreCase(appInfo.appId))
                    set.remove(app);
            Utils.logDebug("Remove fav "+appInfo.appId);
        }
        else
        {
            Utils.logDebug("Add fav "+appInfo.appId);
            set.add(json);
        }
        Utils.putPreferenceStringSet(activity, "favorite_app", set);
        // The message follows the remove flag, not whether any entry was actually found or
        // removed.
        Utils.showToast(activity, (remove ? "Remove from Favorite success!" : "Add Favorite success!"), false);
    }
    /**
     * Parses stored entries one by one until an appId matches, ignoring case. An empty store gives
     * false. The cost grows with the number of favorites.
     */
    public static boolean isFavoriteId(BaseActivity activity, String appId)
    {
        boolean result = false;
        Set<String> set = Utils.getPreferenceStringSet(activity, "favorite_app");
        for(String app :set)
        {
            Gson parser = new Gson(); //일반 파서
            AppInfo2 item;
            item = parser.fromJson(app, AppInfo2.class);
            if(item.appId.equalsIgnoreCase(appId)) {
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Same scan as isFavoriteId, keyed by appInfo.appId.
     */
    public static boolean isFavorite(BaseActivity activity, AppInfo2 appInfo)
    {
        boolean result = false;
        Set<String> set = Utils.getPreferenceStringSet(activity, "favorite_app");
        for(String app :set)
        {
            Gson parser = new Gson(); //일반 파서
            AppInfo2 item;
            item = parser.fromJson(app, AppInfo2.class);
            if(item.appId.equalsIgnoreCase(appInfo.appId)) {
                result = true;
                break;
            }
        }
        return result;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated first and swapped for the ad layout when viewType is 1,
        // matching getItemViewType.
        View view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);
        if(viewType == 1)
            view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_empty, parent, false);
        // viewType is passed on so the holder looks up only the views its layout contains.
        ViewHolder holder = new ViewHolder(view, viewType);

        return holder;
    }
    public void showPopupMenu(View v, AppInfo2 info)
    {
        // Captured when the menu opens. The fav entry's title and the action it performs both
        // follow this value: a favorite shows "Remove from Favorite" and calls toggleFavorite with
        // remove set to true.
        boolean isFav = AppGridAdapter.isFavorite(activity, info);
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId())  {
                    case R.id.btnPopupInstall:
                        Utils.openPlayStore(activity, info.appId);
                        break;
                    case R.id.btnPopupShare:
                        Utils.logDebug("SHare");
                        Utils.shareApp(activity, "Share App!", info.title+" for Android. Download here: https://play.google.com/store/apps/details?id="+info.appId
                                + "\n More Top apps free for Android. Download here https://play.google.com/store/apps/details?id="+activity.getApplicationInfo().packageName);
                        break;
                    case R.id.btnPopupFav:
                        toggleFavorite(activity, info, isFav);
                        break;
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        popup.getMenu().findItem(R.id.btnPopupFav).setTitle(isFav ? "Remove from Favorite" : "Add Favorite");
        popup.show();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppInfo2 info = apps.get(position);
        // The ad is requested only the first time this item is bound. adShown is stored on the
        // item, so later binds return early and leave the holder's container as it is.
        if(holder.getItemViewType() == 1) {
            if(!info.adShown)
            {
                // Clears the container before the new ad is placed in it.
                holder.itemContainer.removeAllViews();
                activity.showNativeAd(holder.itemContainer);
                info.adShown = true;
            }

            return;
        }
        // Listeners are set again on each bind so they capture this item, not the one the recycled
        // holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(info);
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(view, info);
            }
        });

        // Recomputed on every bind from the static dp sizes. Used both for the icon's layout
        // params and as Picasso's resize target.
        int width = Utils.dpToPx(activity, imageWidth);
        int height = Utils.dpToPx(activity, imageHeight);

        holder.iconView.getLayoutParams().width = width;
        holder.iconView.getLayoutParams().height = height;
        String price = info.price;
        // Only a price of exactly "0" (case ignored) becomes "Free". Any other string is shown as
        // given.
        if(info.price.equalsIgnoreCase("0"))
            price = "Free";

        // rank is zero-based, so rank 0 is shown as "1. " followed by the title.
        holder.titleView.setText((info.rank+1)+". "+info.title);
        holder.developerView.setText(""+info.developer);
        holder.priceView.setText(""+price);
        holder.scoreView.setText(info.rating+" ★");
        // Set on every bind because holders are reused across items.
        holder.installButton.setVisibility(UiFlags.showInstallButton ? View.VISIBLE: View.INVISIBLE);
        holder.installButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openApp(info);
            }
        });
        // An empty icon URL shows the placeholder, not the image that the recycled view last held.
        boolean isEmpty = info.iconUrl.length() < 1;
        if(!isEmpty) {
            final String iconUrl = info.iconUrl;
            // Picasso ties the request to this ImageView, so a newer load into a recycled view
            // replaces the older one. centerCrop after resize fills the square box.
            Picasso.with(activity).load(iconUrl).resize(width, height).placeholder(R.drawable.icon).centerCrop().into(holder.iconView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Utils.logDebug("Error: " + iconUrl);
                }
            });
        } else {
            // Cancelling the pending load keeps a slower, earlier request from replacing the
            // placeholder later.
            Picasso.with(activity).cancelRequest(holder.iconView);
            holder.iconView.setImageResource(R.drawable.icon);
        }
    }
    /**
     * With openInFragment set, replaces the content of R.id.fragment with a detail fragment. The
     * fragment gets the AppInfo2 through its constructor and appId and appIcon as arguments.
     * Otherwise the Play Store page opens directly.
     */
    void openApp(AppInfo2 info)
    {
        if(UiFlags.openInFragment)
        {
            FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
            trans.setCustomAnimations(R.anim.enter,R.anim.exit,R.anim.pop_enter,R.anim.pop_exit);
            AppDetailFragment detailFragment = new AppDetailFragment(info);
            Bundle args = new Bundle();
            args.putString("appId", info.appId);
            args.putString("appIcon", info.iconUrl);
            detailFragment.setArguments(args);

            trans.replace(R.id.fragment, detailFragment, "viewAppFragment");
            // BaseActivity.getCurrentFragment looks up the top back-stack entry's name as a
            // fragment tag. The entry name must therefore match the tag given to replace.
            trans.addToBackStack(detailFragment.getTag());
            trans.commit();
        }
        else
        {
            Utils.openPlayStore(activity, info.appId);
        }
    }
    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Type 1 marks ad slots. The no-argument AppInfo2 constructor leaves isNativeAd true, while
     * the full constructor clears it.
     */
    @Override
    public int getItemViewType(int position) {
        if(apps.get(position).isNativeAd)
            return 1;
        else
            return 0;
    }

    /**
     * Looks up only the views of its own type. In an ad holder every field except itemContainer
     * stays null, which is why onBindViewHolder returns early for ads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView developerView;
        TextView priceView;
        ImageView iconView;
        TextView scoreView;
        ViewGroup itemContainer;
        ImageButton moreButton;
        Button installButton;
        public ViewHolder(View view, int type) {
            super(view);
            if(type == 0) {
                titleView = (TextView) view.findViewById(R.id.txt_item_title);
                iconView = (ImageView) view.findViewById(R.id.image_grid_item);
                developerView = (TextView) view.findViewById(R.id.txt_item_dev);
                priceView = (TextView) view.findViewById(R.id.txt_item_price);
                scoreView = (TextView) view.findViewById(R.id.txt_item_score);
                moreButton = (ImageButton) view.findViewById(R.id.btn_item_more);
                installButton = (Button) view.findViewById(R.id.btn_item_install);
                itemContainer = (ViewGroup) view.findViewById(R.id.item_parent);
            }
            else{
                itemContainer = (ViewGroup) view.findViewById(R.id.view_native_ads);
            }
        }
    }
}
