package top.appstore.code.topagamemarket;

/**
 * Ad unit identifiers; url is null when the three-argument constructor is used.
 */
public class AdUnit
{
    public String id;
    public String packageName;
    public String title, url;

    public AdUnit(String id, String packageName, String title){
        this.id = id;
        this.title= title;
        this.url= null ;
        this.packageName= packageName;
    }

    public AdUnit(String id, String packageName, String title, String url){
        this.id = id;
        this.title= title;
        this.url = url;
        this.packageName= packageName;
    }


}
