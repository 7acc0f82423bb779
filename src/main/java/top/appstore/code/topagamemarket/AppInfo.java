/*
 * Holds one listed app's position, id, title and summary. The icon file name is turned into a full
 * URL under AppConfig.baseUrl plus "icon/".
 */
package top.appstore.code.topagamemarket;

public class AppInfo
{
    public String title, summary, iconUrl, appId;
    public int position;

    public AppInfo(int position, String appId, String title, String iconUrl, String summary){
        this.position= position;
        this.title= title;
        this.appId =appId;
        this.iconUrl= AppConfig.baseUrl + "icon/" + iconUrl;
        this.summary= summary;

    }
}
