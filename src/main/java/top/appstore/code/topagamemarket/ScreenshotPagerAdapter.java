/*
 * Feeds screenshot URLs to a ViewPager, one inflated page per URL. Each page shows a progress bar
 * until Picasso finishes or fails. When fullWidthPages is false, each page takes 0.3 of the pager
 * width, and a tap asks the owning AppDetailFragment to show that screenshot by index. When it is
 * true, pages use the default width and taps do nothing.
 */
package top.appstore.code.topagamemarket;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dudoappstore.game.market.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScreenshotPagerAdapter extends PagerAdapter {
    Activity activity;
    ArrayList<String> imageUrls;
    LayoutInflater inflater;
    AppDetailFragment fragment;
    boolean fullWidthPages = false;
    public ScreenshotPagerAdapter(Activity activity, AppDetailFragment fragment, ArrayList<String> imageUrls, boolean fullWidthPages)
    {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.fullWidthPages = fullWidthPages;
        this.fragment = fragment;
    }
    /**
     * Casts the page to RelativeLayout, so the page_item root must be one; instantiateItem returns
     * that view as the key object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    @Override
    public int getCount() {
        // The list is used as given, so any later change to it needs notifyDataSetChanged.
        return this.imageUrls.size();
    }

    @Override
    public float getPageWidth(int position) {
        // With 0.3, three thumbnails fill 0.9 of the width and 0.1 of the next one shows.
        return (fullWidthPages ? super.getPageWidth(position) : 0.3f);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object, so the page matches only its own view.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Fetched on every call; the field only keeps the latest inflater.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.page_item, container, false);


        String imageUrl = imageUrls.get(position);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.image_progress);

        ImageView imgThumbView = (ImageView) view.findViewById(R.id.imgView);
        progressBar.setVisibility(View.VISIBLE);
        // Both callbacks hide the progress bar, so a failed load does not leave it spinning.
        Picasso.with(activity).load(imageUrl).into(imgThumbView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        if(!fullWidthPages) {
            imgThumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // position is final and captured per page, so each page reports its own index.
                    fragment.showScreenshot(position);
                }
            });
        }
        ((ViewPager) container).addView(view);

        return view;
    }
}
