package e.B.b.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId() and binds its views, then initViews runs
 * once the view exists. trackPageStart runs each time the page is shown (resumed while visible,
 * or made visible while resumed).
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void trackPageStart() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The bound views stay set until onDestroyView unbinds them. The fragment can outlive its
        // view, as on the back stack.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after binding, so the bound views are already set.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility and resume can arrive in either order. Each path checks the other, so one
        // show counts once.
        if (getUserVisibleHint()) {
            trackPageStart();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            trackPageStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views so the fragment does not hold its destroyed view.
        unbinder.unbind();
    }
}
