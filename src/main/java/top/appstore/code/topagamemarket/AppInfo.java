package top.appstore.code.topagamemarket;

public class AppInfo
{
    public String title, link, iconUrl, packageName;
    public int id;

    public AppInfo(int id, String packageName, String title, String iconUrl, String link){
        this.id= id;
        this.title= title;
        this.packageName =packageName;
        // Only the icon file name is given; it is resolved against AppConfig.baseUrl under
        // "icon/".
        this.iconUrl= AppConfig.baseUrl + "icon/" + iconUrl;
        this.link= link;

    }
}
