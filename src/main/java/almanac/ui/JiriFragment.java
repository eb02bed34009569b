/*
 * Shows six three-column grids of fixed Chinese activity labels and opens a detail screen for
 * whichever label is tapped. newInstance stores the isYi flag in the arguments, and initData reads
 * it back before building any grid. Each setup method refills its own list, wraps it in a
 * JiriQueryAdapter that receives the flag, attaches that adapter to its RecyclerView and registers
 * the one shared click listener. The listener starts LuckDayQueryDetailActivity with the tapped
 * label and the same flag, so all six grids lead to the same screen.
 */
package almanac.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.ui.BaseFragment;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.LuckDayQueryDetailActivity;

import app.almanac.adapter.JiriQueryAdapter;
import app.ui.binding.JiriQueryBinding;

import java.util.ArrayList;
import java.util.List;

public class JiriFragment extends BaseFragment<JiriQueryBinding> {

    /**
     * Only the daily grid's adapter ends up here; the other setup methods declare a local adapter
     * with the same name, which shadows this field.
     */
    public JiriQueryAdapter adapter;


    /**
     * Raw lists of String labels, one per grid, each handed to its adapter as the backing data.
     */
    public List todayItems = new ArrayList();

    public List marriageItems = new ArrayList();

    public List dailyItems = new ArrayList();

    public List businessItems = new ArrayList();

    public List constructionItems = new ArrayList();

    public List worshipItems = new ArrayList();

    /**
     * Read from the arguments in initData. It is passed to every adapter at construction and sent
     * to the detail activity under the "is_yi" key.
     */
    public boolean isYi;


    @Override
    public JiriQueryBinding getLayoutId(LayoutInflater inflater) {
        return JiriQueryBinding.inflate(inflater);
    }

    /**
     * The "isYi" key written here must match the key initData reads back.
     */
    public static JiriFragment newInstance(boolean isYi) {
        JiriFragment fragment = new JiriFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isYi", isYi);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        // Assumes the fragment was built through newInstance, since getArguments() returns null
        // when no Bundle was set. It must run before the setup calls because each adapter copies
        // the flag when it is constructed.
        isYi = getArguments().getBoolean("isYi");
        setupTodayGrid();
        setupMarriageGrid();
        setupDailyGrid();
        setupBusinessGrid();
        setupConstructionGrid();
        setupWorshipGrid();

    }

    public final void setupDailyGrid() {
        // Clearing first keeps repeated calls from doubling the list, so it holds 12 labels rather
        // than 24.
        dailyItems.clear();
        dailyItems.add("会亲友");
        dailyItems.add("出行");
        dailyItems.add("扫舍");
        dailyItems.add("入学");
        dailyItems.add("理发");
        dailyItems.add("习艺");
        dailyItems.add("伐木");
        dailyItems.add("栽种");
        dailyItems.add("求医");
        dailyItems.add("探病");
        dailyItems.add("针灸");
        dailyItems.add("搬家");
        // Assigns the field rather than a local, unlike the other five setup methods.
        adapter = new JiriQueryAdapter(getActivity(), R.layout.item_jiri_query, dailyItems,isYi);
        // With 3 columns the 12 daily labels form 4 rows.
        binding.rvDaily.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The grid does not take part in nested scrolling with its parent.
        binding.rvDaily.setNestedScrollingEnabled(false);
        binding.rvDaily.setAdapter(adapter);
        // itemClickListener is set by a field initializer, so it is already non-null when initData
        // runs.
        adapter.setOnItemClickListener(itemClickListener);
    }

    public final void setupMarriageGrid() {
        marriageItems.clear();
        marriageItems.add("结婚");
        marriageItems.add("订婚");
        marriageItems.add("纳婿");
        marriageItems.add("安床");
        marriageItems.add("问名");
        marriageItems.add("合帐");
        JiriQueryAdapter adapter = new JiriQueryAdapter(getActivity(), R.layout.item_jiri_query, marriageItems,isYi);
        binding.rvMarriage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvMarriage.setNestedScrollingEnabled(false);
        binding.rvMarriage.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * One instance is shared by all six adapters. The extra keys "title" and "is_yi" are what the
     * detail activity receives.
     */
    public JiriQueryAdapter.OnItemClickListener itemClickListener = new JiriQueryAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(String title) {
            // isYi is read when the item is clicked, not captured when the listener is created.
            startActivity(new Intent(getActivity(), LuckDayQueryDetailActivity.class).putExtra("title",title).putExtra("is_yi",isYi));
        }
    };

    public final void setupConstructionGrid() {
        constructionItems.clear();
        constructionItems.add("入宅");
        constructionItems.add("盖屋");
        constructionItems.add("开渠");
        constructionItems.add("动土");
        constructionItems.add("作灶");
        constructionItems.add("造仓");
        constructionItems.add("作梁");
        constructionItems.add("上梁");
        constructionItems.add("掘井");
        JiriQueryAdapter adapter = new JiriQueryAdapter(getActivity(), R.layout.item_jiri_query, constructionItems,isYi);
        binding.rvConstruction.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvConstruction.setNestedScrollingEnabled(false);
        binding.rvConstruction.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    public final void setupBusinessGrid() {
        businessItems.clear();
        businessItems.add("开业");
        businessItems.add("开仓");
        businessItems.add("出货财");
        businessItems.add("赴任");
        businessItems.add("订盟");
        businessItems.add("买房");
        businessItems.add("签约合同");
        businessItems.add("交易");
        businessItems.add("置产");
        JiriQueryAdapter adapter = new JiriQueryAdapter(getActivity(), R.layout.item_jiri_query, businessItems,isYi);
        binding.rvBusiness.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvBusiness.setNestedScrollingEnabled(false);
        binding.rvBusiness.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Some labels here also appear in other grids, such as 结婚 in the marriage grid and 祈福 in the
     * worship grid. Each tap passes only the label string, so the same label opens the same detail
     * query from either grid.
     */
    public final void setupTodayGrid() {
        todayItems.clear();

        todayItems.add("结婚");
        todayItems.add("入宅");
        todayItems.add("会亲友");
        todayItems.add("开业");
        todayItems.add("出行");
        todayItems.add("订盟");
        todayItems.add("置产");
        todayItems.add("盖屋");
        todayItems.add("祈福");

        // 9 labels in 3 columns give 3 full rows.
        JiriQueryAdapter adapter = new JiriQueryAdapter(getActivity(), R.layout.item_jiri_query, todayItems,isYi);
        binding.rvToday.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvToday.setNestedScrollingEnabled(false);
        binding.rvToday.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    public final void setupWorshipGrid() {
        worshipItems.clear();
        worshipItems.add("祭祀");
        worshipItems.add("求子");
        worshipItems.add("开光");
        worshipItems.add("祈福");
        worshipItems.add("入殓");
        worshipItems.add("安葬");
        worshipItems.add("安香");
        worshipItems.add("修坟");
        worshipItems.add("行丧");
        JiriQueryAdapter adapter = new JiriQueryAdapter(getActivity(), R.layout.item_jiri_query, worshipItems,isYi);
        binding.rvWorship.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvWorship.setNestedScrollingEnabled(false);
        binding.rvWorship.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }







    /**
     * Intentionally empty; this fragment holds nothing to release when its view is destroyed.
     */
    @Override
    public void destroyAdOnDestroyView() {

    }
}
