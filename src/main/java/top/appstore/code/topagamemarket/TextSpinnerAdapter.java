/*
 * Spinner adapter that shows each item's title text in a row without an icon. Items must be
 * FilterEntry instances, and a new row is inflated on every call instead of reusing the passed-in
 * view.
 */
package top.appstore.code.topagamemarket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dudoappstore.game.market.R;

import java.util.ArrayList;

public class TextSpinnerAdapter extends ItemListAdapter
{
    public TextSpinnerAdapter(Context context, ArrayList<BaseItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FilterEntry entry = (FilterEntry)items.get(i);
        View rowView = inflater.inflate(R.layout.spinner_item_no_icon, null);

        TextView textView = (TextView) rowView.findViewById(R.id.textView);
        textView.setText(entry.title);

        return rowView;
    }

}
