/*
 * Common supertype for the items that ItemListAdapter holds.
 */
package top.appstore.code.topagamemarket;

public class BaseItem {
    public BaseItem() {
    }
}
