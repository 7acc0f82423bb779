// Stand-in for android.arch.lifecycle:viewmodel 1.1.1, which no registry here serves: the members
// that the support library 28.0.0 calls.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
