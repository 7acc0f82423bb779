package top.appstore.code.topagamemarket;

public class PageFragment extends bc {
    String title;

    public boolean isReady()
    {
        // Ready only when all three flag checks pass.
        return (m() && !n() && !o());
    }

    public BaseActivity getBaseActivity()
    {
        return (BaseActivity) i();
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
