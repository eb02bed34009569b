/*
 * Shows either festivals or solar terms, depending on the title given to newInstance, and opens
 * FestivalActivity for the tapped row. loadHolidays refills the shared holidays list from
 * App.festivalList or App.solarTermList and hands it to the adapter 200 ms later. It runs from
 * onLazyLoadFinish, and also from initData when loadDeferred is false.
 */
package app.remind.ui;

import app.ui.binding.FestivalHolidayBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.HolidayAdapter;
import app.util.CollectionUtils;

import com.common.base.ui.BaseFragment;
import com.common.bean.Holiday;
import com.common.util.UiUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;

import java.util.ArrayList;

//节假日
public class FestivalHolidayFragment extends BaseFragment<FestivalHolidayBinding> {

    public HolidayAdapter adapter;
    /**
     * The same list object is passed to the adapter and read by the click handler, so positions
     * index into it directly.
     */
    public ArrayList holidays = new ArrayList();
    /**
     * When false, initData loads straight away instead of waiting for onLazyLoadFinish.
     */
    public boolean loadDeferred = true;
    public String festivalTitle;

    public static FestivalHolidayFragment newInstance(String title) {
        FestivalHolidayFragment fragment = new FestivalHolidayFragment();
        Bundle args = new Bundle();
        args.putString("festival_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FestivalHolidayBinding getLayoutId(LayoutInflater inflater) {
        return FestivalHolidayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void destroyAdOnDestroyView() {
    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        // A missing title defaults to empty, which matches neither branch in loadHolidays, so the
        // list stays empty.
        festivalTitle = getArguments().getString("festival_title", "");
        adapter = new HolidayAdapter(getActivity(), R.layout.item_layout_holiday, this.holidays);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.adapter.bindRecyclerView(this.binding.recyclerView);
        this.adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The tapped element is cast to Holiday, and only its day name is sent to
                // FestivalActivity.
                FestivalHolidayFragment.this.startActivity(new Intent(FestivalHolidayFragment.this.getActivity(), FestivalActivity.class).putExtra("holidayName", ((Holiday) FestivalHolidayFragment.this.holidays.get(position)).getDayName()));
            }
        });
        if (!this.loadDeferred) {
            loadHolidays();
        }
    }

    @Override
    public void onLazyLoadFinish() {
        super.onLazyLoadFinish();
        loadHolidays();
    }

    public final void loadHolidays() {
        // Clearing first means that a repeated load replaces the rows instead of adding to them.
        holidays.clear();
        // Only the titles 节日 and 节气 fill the list; any other title leaves it empty.
        if ("节日".equals(festivalTitle)) {
            if (CollectionUtils.isNotEmpty(App.festivalList)) {
                holidays.addAll(App.festivalList);
            }
        } else if ("节气".equals(festivalTitle)) {
            if (CollectionUtils.isNotEmpty(App.solarTermList)) {
                holidays.addAll(App.solarTermList);
            }
        }
        // The adapter receives the refilled list 200 ms later through UiUtils.post.
        UiUtils.post(new Runnable() {
            @Override
            public void run() {
                FestivalHolidayFragment.this.adapter.replaceHolidays(FestivalHolidayFragment.this.holidays);
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
