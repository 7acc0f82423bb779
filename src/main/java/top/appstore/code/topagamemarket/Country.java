package top.appstore.code.topagamemarket;

/**
 * One country of the filter and settings spinners: code goes to the API and names the flag,
 * countryCode and langCode are the saved defaults.
 */
public class Country extends BaseItem {
    public String code;
    public String name;
    public String countryCode;
    public String langCode;

    /**
     * The argument order matches the four "|"-separated fields of each R.array.countries entry.
     */
    public Country(String code, String name, String countryCode, String langCode) {
        this.code = code;
        this.name = name;
        this.countryCode = countryCode;
        this.langCode = langCode;
    }
}
