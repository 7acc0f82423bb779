package top.appstore.code.topagamemarket;

/**
 * One filter choice: code is sent to the API, title is shown in the spinner and label goes into
 * the list title.
 */
public class FilterEntry extends BaseItem {
    public String code;
    public String title;
    public String label;

    /**
     * With only two arguments, the title is also used as the list-title label.
     */
    public FilterEntry(String code, String title) {
        this(code, title, title);
    }

    public FilterEntry(String code, String title, String label) {
        this.code = code;
        this.title = title;
        this.label = label;
    }
}
