/*
 * Shared base for the spinner adapters. It holds the item list, context and inflater, and answers
 * count and item lookups from the list, leaving getView to subclasses. An item's id is just its
 * position.
 */
package top.appstore.code.topagamemarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ItemListAdapter extends BaseAdapter {
    LayoutInflater inflater;

    public ArrayList<BaseItem> getItems() {
        return items;
    }

    /**
     * Swapping the list does not notify data-set observers.
     */
    public void setItems(ArrayList<BaseItem> items) {
        this.items = items;
    }

    ArrayList<BaseItem> items;
    Context context;
    public ItemListAdapter(Context context, ArrayList<BaseItem> items)
    {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
