// Stand-in for android.arch.lifecycle:viewmodel 1.1.1, which no registry here serves: the members
// that the support library 28.0.0 calls.
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> models = new HashMap<>();

    final void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        if (old != null)
            old.onCleared();
    }

    final ViewModel get(String key) {
        return models.get(key);
    }

    public final void clear() {
        for (ViewModel model : models.values())
            model.onCleared();
        models.clear();
    }
}
