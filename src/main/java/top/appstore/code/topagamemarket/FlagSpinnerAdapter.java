/*
 * Spinner adapter that shows each item as a country flag and a name. The flag URL is built from
 * AppConfig.baseUrl and the item's code: code "us" gives baseUrl + "flag/us.png". Picasso loads it
 * over a placeholder icon, and failures are only logged.
 */
package top.appstore.code.topagamemarket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dudoappstore.game.market.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FlagSpinnerAdapter extends ItemListAdapter
{
    public FlagSpinnerAdapter(Context context, ArrayList<BaseItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Items must be Country instances; any other BaseItem fails this cast.
        Country country = (Country)items.get(i);
        // A new row is inflated on every call; the passed-in view is not reused.
        View rowView = inflater.inflate(R.layout.spinner_item_has_icon, null);
        final ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView);
        TextView textView = (TextView) rowView.findViewById(R.id.textView);
        final String url = AppConfig.baseUrl+"flag/"+country.code+".png";
        Picasso.with(context).load(url).placeholder(R.drawable.icon).into(imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                Utils.logDebug("Error: "+url);
            }
        });
        textView.setText(country.name);

        return rowView;
    }

}
