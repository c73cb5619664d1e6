/*
 * Side page of the site view. It sorts on-site workers into floors from their height, lists the
 * floors top to bottom, and when a floor is tapped it shows that floor's workers in a horizontal
 * strip below. The setters only store building or worker data and call buildFloors. buildFloors
 * and reset do nothing until init has created the adapters, and init then builds once. Tapping a
 * worker in the strip posts SITEMAP_CLICK_WORKER_EVENT with the worker id.
 */
package com.ellerel.usinglabor.function.site.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.FloorBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.site.adapter.FloorAdapter;
import com.ellerel.usinglabor.function.site.adapter.MapHeadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工地实况 - 侧视：按工人高度把在场工人分到楼层（FloorAdapter），点击楼层在下方列出该层工人
 * （MapHeadAdapter），点击工人发送 SITEMAP_CLICK_WORKER_EVENT（工人 id）。
 * 基准高度 h 与每层高度 pnz 来自项目资料，pnz 未设置时按 3 米一层。
 */
public class InstantSideFragment extends BaseFragment {

    private static final float DEFAULT_FLOOR_HEIGHT = 3f;
    /**
     * Floor numbers are capped at this value, so a very high reading lands on floor 100 at most.
     */
    private static final int MAX_FLOORS = 100;

    private RecyclerView floorRv;
    private RecyclerView headRv;
    private TextView floorTv;

    /**
     * Floors backing floorAdapter. Index 0 is the highest floor and the last index is floor 1.
     */
    private final List<FloorBean> floors = new ArrayList<>();
    /**
     * Workers of the tapped floor, backing headAdapter. The list is cleared by reset.
     */
    private final List<UserBean> floorWorkers = new ArrayList<>();
    private FloorAdapter floorAdapter;
    private MapHeadAdapter headAdapter;

    private List<UserBean> workers = new ArrayList<>();
    private float floorHeight = DEFAULT_FLOOR_HEIGHT;
    /**
     * Height of the ground level. Worker elevations are measured from here.
     */
    private float baseHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instant_side;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        floorRv = view.findViewById(R.id.floor_rv);
        headRv = view.findViewById(R.id.head_rv);
        floorTv = view.findViewById(R.id.floor_tv);

        floorAdapter = new FloorAdapter(floors);
        floorRv.setLayoutManager(new LinearLayoutManager(mActivity));
        floorRv.addItemDecoration(new FloorAdapter.DecorationMargin());
        floorRv.setAdapter(floorAdapter);
        floorAdapter.setOnSingleClickCallback(this::showFloor);

        headAdapter = new MapHeadAdapter(floorWorkers);
        headRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        headRv.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener((adapter, v, position) -> {
            // A guard for a click that arrives after the list has been cleared or shortened.
            if (position < floorWorkers.size()) {
                EventBusUtils.post(new EventMessage<>(EventMessage.SITEMAP_CLICK_WORKER_EVENT, floorWorkers.get(position).id));
            }
        });
        buildFloors();
    }

    public void setBuildingInfo(float pnz, float h) {
        // A zero or negative floor height falls back to 3 m, which also keeps the division in
        // buildFloors away from zero.
        floorHeight = pnz > 0 ? pnz : DEFAULT_FLOOR_HEIGHT;
        baseHeight = h;
        buildFloors();
    }

    public void setWorkerInfos(List<UserBean> list) {
        // A null list is treated as no workers, so buildFloors can loop over it without checks.
        workers = list != null ? list : new ArrayList<>();
        buildFloors();
    }

    /**
     * 收起楼层工人并回到底层
     */
    public void reset() {
        // Does nothing before init has built the adapters.
        if (floorAdapter == null) {
            return;
        }
        floorWorkers.clear();
        headAdapter.notifyDataSetChanged();
        headRv.setVisibility(View.GONE);
        floorTv.setVisibility(View.GONE);
        if (!floors.isEmpty()) {
            // Scrolls to the last item, which is floor 1.
            floorRv.scrollToPosition(floors.size() - 1);
        }
    }

    private void buildFloors() {
        if (floorAdapter == null) {
            return;
        }
        // top starts at 1, so at least one floor row exists even with no workers.
        int top = 1;
        List<Integer> workerFloors = new ArrayList<>();
        for (UserBean user : workers) {
            // Elevation is requested within the band from the base height to the top of floor
            // MAX_FLOORS.
            float elevation = user.getElevations(baseHeight, baseHeight + floorHeight * MAX_FLOORS);
            // The cast truncates toward zero. With base 10, a floor height of 3 and an elevation
            // of 17.5, the result is (int)(7.5/3)+1 = 2+1 = floor 3.
            int floor = Math.min(MAX_FLOORS, (int) ((elevation - baseHeight) / floorHeight) + 1);
            // workerFloors lines up with workers index by index, so the second loop can place each
            // worker without computing again.
            workerFloors.add(floor);
            top = Math.max(top, floor);
        }
        // 位置 0 为顶层，最后一项为底层
        floors.clear();
        for (int num = top; num >= 1; num--) {
            floors.add(new FloorBean(num));
        }
        for (int i = 0; i < workers.size(); i++) {
            // Floor n sits at index top - n. For example, with top 5 a worker on floor 3 goes to
            // index 2.
            floors.get(top - workerFloors.get(i)).addWorker(workers.get(i));
        }
        floorAdapter.setFirstFloorImg();
        floorAdapter.notifyDataSetChanged();
        // Each rebuild hides the strip and the floor label and scrolls back to floor 1, because
        // the old selection may no longer exist.
        reset();
    }

    private void showFloor(int position) {
        // Ignores positions outside the current floors list.
        if (position < 0 || position >= floors.size()) {
            return;
        }
        FloorBean floor = floors.get(position);
        floorWorkers.clear();
        floorWorkers.addAll(floor.signList);
        headAdapter.notifyDataSetChanged();
        floorTv.setText(floor.floorNum + "层 共" + floor.totalNum + "人");
        floorTv.setVisibility(View.VISIBLE);
        // The floor label is shown even for an empty floor, but the worker strip is shown only
        // when the floor has workers.
        headRv.setVisibility(floorWorkers.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
