/*
 * Fragment base that carries a title and gives typed access to the hosting BaseActivity. isReady
 * is true only while the fragment is added and neither detached nor being removed.
 */
package top.appstore.code.topagamemarket;

import android.support.v4.app.Fragment;

public class PageFragment extends Fragment {
    String title;

    public boolean isReady()
    {
        return (isAdded() && !isDetached() && !isRemoving());
    }

    public BaseActivity getBaseActivity()
    {
        return (BaseActivity) getActivity();
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
