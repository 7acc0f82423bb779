/*
 * One list entry. Built with the full constructor, it is an app with display data; built with the
 * no-argument constructor, it is a native-ad slot whose adShown records whether the ad was
 * requested. Gson also serializes this class for stored favorites.
 */
package top.appstore.code.topagamemarket;

public class AppInfo2 extends BaseItem {
    public String title;
    public String iconUrl;
    public String appId;
    public String summary;
    public String developer;
    public String price;
    public float rating;
    public int rank;
    public boolean isNativeAd = true;
    public boolean  adShown = false;
    public AppInfo2()
    {
    }
    public void setRank(int rank)
    {
        this.rank = rank;
    }
    public AppInfo2(String appId, String title, String iconUrl, String summary, String price, String developer, float rating)
    {
        this.title = title;
        // An iconUrl with no "http" gets "http:" prepended, the same way screenshot URLs do.
        if(iconUrl.toLowerCase().contains("http"))
            this.iconUrl = iconUrl;
        else
        this.iconUrl = "http:" + iconUrl;
        this.appId = appId;
        this.summary = summary;
        this.price = price;
        this.developer = developer;
        this.rating = rating;
        this.isNativeAd = false;
        this.adShown = false;

    }
}
