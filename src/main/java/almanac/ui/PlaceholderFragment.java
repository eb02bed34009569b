/*
 * Inflates the same constellation layout through the same binding as ConstellationFragment. Its
 * initData is empty, so it reads no record, fills no views and wires no listeners, and the layout
 * stays exactly as declared.
 */
package almanac.ui;

import app.ui.binding.FragmentConstellationBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.base.ui.BaseFragment;

public class PlaceholderFragment extends BaseFragment<FragmentConstellationBinding> {

    public PlaceholderFragment() {
        // Required empty public constructor
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
    }

    public static PlaceholderFragment newInstance() {
        return new PlaceholderFragment();
    }

    @Override
    public FragmentConstellationBinding getLayoutId(LayoutInflater inflater) {
        return FragmentConstellationBinding.inflate(inflater);
    }
}
