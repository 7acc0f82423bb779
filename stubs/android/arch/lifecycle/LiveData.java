// Stand-in for android.arch.lifecycle:livedata-core 1.1.1, which no registry here serves: a value
// holder, used on the main thread, that hands each new value to the observers whose owner is
// started, and the latest one to an owner when it starts.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class LiveData<T> {
    private final LinkedHashMap<Observer<T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private int activeCount;

    public void observe(final LifecycleOwner owner, final Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer))
            return;
        observers.put(observer, owner);
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            boolean active;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY || !observers.containsKey(observer)) {
                    source.getLifecycle().removeObserver(this);
                    removeObserver(observer);
                    return;
                }
                boolean started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (started == active)
                    return;
                active = started;
                activeCount += started ? 1 : -1;
                if (started && activeCount == 1)
                    onActive();
                else if (!started && activeCount == 0)
                    onInactive();
                if (started && value != null)
                    observer.onChanged(value);
            }
        });
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    protected void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.get(observer).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                observer.onChanged(value);
        }
    }

    public T getValue() {
        return value;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
