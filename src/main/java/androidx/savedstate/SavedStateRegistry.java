package androidx.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the state restored for a component and collects the state of the registered
 * {@link SavedStateProvider}s when the component is saved.
 */
@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {
    /**
     * Restored state, keyed by provider key. It becomes null once every key has been consumed, and
     * then performSave has nothing restored to copy back.
     */
    private  Bundle mRestoredState;
    private  SafeIterableMap<String, SavedStateProvider> mComponents =
            new SafeIterableMap<String, SavedStateProvider>();
    /**
     * Set to false on the stop event and back to true on the start event by the callback attached
     * in performRestore.
     */
    boolean mAllowingSavingState = true;
    private boolean mRestored;

    /**
     * An interface marking a component that contributes to the saved state.
     */
    public interface SavedStateProvider {
        /**
         * Called to retrieve the state of the component.
         *
         * @return Bundle with the saved state
         */
        Bundle saveState();
    }

    public interface AutoRecreated {
        void onRecreated(SavedStateRegistryOwner owner);
    }

    SavedStateRegistry() {
    }

    /**
     * Consumes saved state and returns it for the given {@code key}.
     *
     * @param key a key for which you want to consume state
     * @return Bundle with a previously saved state or null if nothing was saved or was already
     * consumed
     */
    public Bundle consumeRestoredStateForKey(String key) {
        // Restored state is only read in performRestore, so consuming before that would quietly
        // return null instead of the saved bundle.
        if (!mRestored) {
            throw new IllegalStateException(
                    "You can consumeRestoredStateForKey "
                            + "only after super.onCreate of corresponding component");
        }
        Bundle state = null;
        if (mRestoredState != null) {
            state = mRestoredState.getBundle(key);
            // Each key can be consumed only once; a second call for the same key returns null.
            mRestoredState.remove(key);
            // Dropping the empty bundle lets later calls and performSave skip it entirely.
            if (mRestoredState.isEmpty()) {
                mRestoredState = null;
            }
        }
        return state;
    }

    void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        // Restored entries nobody has consumed yet are written back, so they survive another save
        // even if no provider claims them.
        if (mRestoredState != null) {
            components.putAll(mRestoredState);
        }
        for (Iterator<Map.Entry<String, SavedStateProvider>> it =
             mComponents.iteratorWithAdditions(); it.hasNext(); ) {
            Map.Entry<String, SavedStateProvider> entry = it.next();
            // A provider is put after putAll, so it replaces an unconsumed restored entry with the
            // same key.
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }

            // performRestore reads this same key, so the two strings must stay equal.
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);

    }

    void performRestore(Lifecycle activityLifecycle,
                        Bundle savedState) {
        // A second restore would attach another start/stop callback and overwrite the restored
        // state.
        if (mRestored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }

        // A null savedState leaves mRestoredState null, so every consume call then returns null.
        if (savedState != null) {
            mRestoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }

        activityLifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source,
                                       Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    mAllowingSavingState = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    mAllowingSavingState = false;
                }
            }
        });
        mRestored = true;
    }
}
