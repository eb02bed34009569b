/*
 * Builds a fragment's content from a view binding and runs a one-time lazy load only once the
 * fragment actually becomes visible. onCreateView stores the binding, and onViewCreated runs
 * initData and marks the view ready. setUserVisibleHint, onResume and onHiddenChanged each
 * re-check whether the fragment is resumed and shown. The first time all conditions hold,
 * onLazyLoadFinish runs, and onDestroyView hands ad teardown to the subclass.
 */
package com.common.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment: inflates its view binding, hands the root to initData, and calls
 * onLazyLoadFinish once, the first time the fragment is shown to the user (resumed, visible hint
 * set and not hidden).
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    /**
     * Set only after initData returns, so the lazy load never runs before initData. It is never
     * reset, even when the view is destroyed.
     */
    private boolean viewCreated;

    /**
     * Once true it stays true for the fragment's lifetime, so a recreated view does not trigger
     * onLazyLoadFinish again.
     */
    private boolean lazyLoaded;

    public abstract T getLayoutId(LayoutInflater inflater);

    public abstract void initData(View rootView, Bundle savedInstanceState);

    public abstract void destroyAdOnDestroyView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getLayoutId(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. checkLazyLoad then does nothing, and a later
        // onResume retries.
        checkLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, while binding still points at the old
        // views.
        destroyAdOnDestroyView();
    }

    private void checkLazyLoad() {
        if (!lazyLoaded && viewCreated && isResumed() && isShown()) {
            lazyLoaded = true;
            onLazyLoadFinish();
        }
    }

    /**
     * Called once, when the fragment is first shown to the user after initData.
     */
    public void onLazyLoadFinish() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * True while the fragment is added, marked visible to the user and not hidden.
     */
    public boolean isShown() {
        return isAdded() && getUserVisibleHint() && !isHidden();
    }

    public void setText(TextView textView, CharSequence text) {
        Ui.setText(textView, text);
    }

    public void setVisibility(View view, int visibility) {
        Ui.setVisibility(view, visibility);
    }

    public void setImageResource(ImageView imageView, int resId) {
        Ui.setImageResource(imageView, resId);
    }

    public int getHeight(View view) {
        return Ui.getHeight(view);
    }

    public <V extends View> V findViewById(View parent, int id) {
        return Ui.findViewById(parent, id);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(Activity activity, int id) {
        // Unchecked cast from the activity's lookup, so a wrong type throws ClassCastException
        // where the result is assigned.
        return (V) activity.findViewById(id);
    }
}
