package top.appstore.code.topagamemarket;

public class AppInfo
{
    public String title, summary, iconUrl, appId;
    public int position;

    public AppInfo(int id, String packageName, String title, String iconUrl, String link){
        this.position= id;
        this.title= title;
        this.appId =packageName;
        // Only the icon file name is given; it is resolved against AppConfig.baseUrl under
        // "icon/".
        this.iconUrl= AppConfig.baseUrl + "icon/" + iconUrl;
        this.summary= link;

    }
}
