/*
 * Holds one ad network's banner, full-screen and native unit ids. AdManager reads these through
 * AppConfig.adPrimary and adSecondary.
 */
package top.appstore.code.topagamemarket;

/**
 * Ad unit identifiers; largeNativeId is null when the three-argument constructor is used.
 */
public class AdUnit
{
    public String bannerId;
    public String fullAdId;
    public String nativeId, largeNativeId;

    public AdUnit(String bannerId, String fullAdId, String nativeId){
        this.bannerId = bannerId;
        this.nativeId= nativeId;
        this.largeNativeId= null ;
        this.fullAdId= fullAdId;
    }

    public AdUnit(String bannerId, String fullAdId, String nativeId, String largeNativeId){
        this.bannerId = bannerId;
        this.nativeId= nativeId;
        this.largeNativeId = largeNativeId;
        this.fullAdId= fullAdId;
    }


}
