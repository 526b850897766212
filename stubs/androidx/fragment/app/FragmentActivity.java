package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for androidx's FragmentActivity: passes resume and destroy on to its fragments. */
public class FragmentActivity extends Activity {
    private final FragmentManager mFragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragmentManager;
    }

    /**
     * Only resume and destroy reach fragments here; androidx also dispatches pause and stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment fragment : mFragmentManager.mFragments) {
            fragment.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : mFragmentManager.mFragments) {
            fragment.onDestroyView();
        }
        super.onDestroy();
    }
}
