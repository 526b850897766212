package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx's FragmentManager, its own transaction: add shows the fragment at once. */
public class FragmentManager {
    final List<Fragment> mFragments = new ArrayList<>();
    private final Activity mActivity;

    FragmentManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * In androidx, commit only schedules the transaction; here add attaches the view immediately.
     */
    public FragmentManager beginTransaction() {
        return this;
    }

    public FragmentManager add(int containerViewId, Fragment fragment) {
        ViewGroup container = mActivity.findViewById(containerViewId);
        container.addView(fragment.onCreateView(mActivity.getLayoutInflater(), container, null));
        mFragments.add(fragment);
        return this;
    }

    public int commit() {
        return 0;
    }
}
