/*
 * Shows one horizontal row of offer cards whose source depends on the "type" argument given to
 * newInstance. initViews binds the views, then initData builds the adapter and click handling and
 * calls loadCourses. For type "1", loadCourses fetches a limited-time discount list and runs a
 * countdown; for any other type it fetches a welfare list. Each fetch adds one section per
 * returned entry to items, and every section holds the whole response, so a tap at position i
 * reads entry i of that shared list. The timer started on success is cancelled in onDestroy.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.HomeVideoDetailsActivity;
import com.hb.android.ui.activity.NewToolPackagePayActivity;
import com.hb.android.ui.activity.ToolAppointmentActivity;
import com.hb.android.ui.activity.VipRichTextActivity;

import app.model.DiscountActivityList;
import app.model.HomeLimitedTimeHolder;
import app.model.HomeSection;
import app.ui.callbacks.OneLoginHelper;
import app.ui.adapter.WelfareAdapter;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import app.api.request.DiscountListRequest;
import app.api.request.WelfareListRequest;
import app.base.AppFragment;
import com.hb.android.http.model.ApiResponse;
import com.hb.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NewComerFragment extends AppFragment<HomeActivity> {
    /**
     * Read from the arguments set by newInstance, so every instance keeps its own type.
     */
    private String typeChild;
    /**
     * Created only when the type "1" request succeeds and stays null otherwise, which onDestroy
     * checks before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both loaders append to this list and hand it to the adapter after each success; nothing here
     * clears it.
     */
    private List<HomeSection> items = new ArrayList<>();
    private LinearLayoutCompat countdownLayout;
    private RecyclerView listView;
    private TextView dayView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    private WelfareAdapter listAdapter;

    private void loadCourses() {
        // A null arguments bundle or a missing "type" leaves typeChild null, which takes the else
        // branch like any value other than "1".
        typeChild = getArguments() != null ? getArguments().getString("type") : null;
        if ("1".equals(typeChild)) {
            // The countdown block is made visible only on this path, and the timer's onFinish
            // hides it again.
            countdownLayout.setVisibility(View.VISIBLE);
            loadVideoCountdown();
        } else {
            loadPlainItems();
        }
    }

    private void loadVideoCountdown() {
        EasyHttp.get(this).api(new DiscountListRequest())
                .request(new HttpCallback<ApiResponse<HomeLimitedTimeHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<HomeLimitedTimeHolder> data) {
                        // The server sends the remaining time as a string of seconds, which is
                        // parsed and scaled to milliseconds, e.g. "90061" becomes 90061000. A
                        // non-numeric string throws NumberFormatException here, before the timer
                        // or the list is set up.
                        long countdownMillis = Long.parseLong(data.getData().getHomeLimitedTimeDiscountList().getCountdown()) * 1000;

                        // Ticks once per second, and each tick splits the remaining time into day,
                        // hour, minute and second fields.
                        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                            @Override
                            public void onTick(long millis) {
                                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                // Each unit is the total in that unit minus what the larger units
                                // already cover. For 90061000 ms: days 1, hours 25-24 = 1, minutes
                                // 1501-1500 = 1, seconds 90061-90060 = 1.
                                long days = timeUnit.toDays(millis);
                                long hours = timeUnit.toHours(millis) - TimeUnit.DAYS.toHours(days);
                                long minutes = timeUnit.toMinutes(millis)
                                        - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millis));
                                long seconds = timeUnit.toSeconds(millis)
                                        - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millis));

                                // %02d pads to two digits, so 1 shows as "01"; a value of 100 or
                                // more is shown in full.
                                dayView.setText(String.format("%02d", days));
                                hourView.setText(String.format("%02d", hours));
                                minuteView.setText(String.format("%02d", minutes));
                                secondView.setText(String.format("%02d", seconds));
                            }

                            @Override
                            public void onFinish() {
                                countdownLayout.setVisibility(View.GONE);
                            }
                        };

                        countDownTimer.start();

                        // The products are only counted here: each one adds a section carrying the
                        // type and the whole discount object, so the row has as many cards as
                        // there are products.
                        for (HomeLimitedTimeHolder.LimitedTimeDiscount.LimitedTimeProduct course : data.getData().getHomeLimitedTimeDiscountList().getList()) {
                            HomeSection section = new HomeSection();
                            section.setTypeChild(typeChild);
                            section.setHomeNewWelfareBean(data.getData().getHomeLimitedTimeDiscountList());
                            items.add(section);
                        }

                        // Passes the accumulated list, so a second successful load would append to
                        // the sections already there.
                        listAdapter.setData(items);
                    }
                });
    }

    private void loadPlainItems() {
        EasyHttp.get(this)
                .api(new WelfareListRequest())
                .request(new HttpCallback<ApiResponse<DiscountActivityList>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<DiscountActivityList> data) {
                        // Follows the discount path: one section per entry, each holding the whole
                        // response object.
                        for (DiscountActivityList.DiscountActivityItem entry : data.getData().getList()) {
                            HomeSection section = new HomeSection();
                            section.setTypeChild(typeChild);
                            section.setHomeNewSpecialZoneBean(data.getData());
                            items.add(section);
                        }

                        listAdapter.setData(items);
                    }
                });
    }

    /**
     * Stores the type in the arguments bundle, where loadCourses reads it.
     */
    public static NewComerFragment newInstance(String type) {
        NewComerFragment fragment = new NewComerFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // A grid with one span and horizontal orientation lays the cards out as a single scrolling
        // row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listAdapter = new WelfareAdapter(getContext());
        listView.setLayoutManager(manager);
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // A tap while logged out starts the one-tap login flow instead of opening
                // anything.
                if (!AppUtils.isLoggedIn()) {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                } else {
                    HomeSection course = listAdapter.getItem(position);
                    // Reads the type stored on the section when it was built, not the
                    // field.
                    if ("1".equals(listAdapter.getItem(position).getTypeChild())){

                        // position doubles as the index into the section's shared product list,
                        // which lines up because sections were added one per product in list
                        // order.
                        HomeLimitedTimeHolder.LimitedTimeDiscount.LimitedTimeProduct courseA = course.getHomeNewWelfareBean().getList().get(position);
                        Intent intentA = new Intent(getAttachActivity(), HomeVideoDetailsActivity.class);
                        intentA.putExtra("flag", "OnlineStudy");
                        intentA.putExtra("id", courseA.getId());
                        startActivity(intentA);
                    }else {

                        // The entry type selects the target screen: 1, 2 and 4 open the rich-text
                        // page with different titles and extras, 3 opens the appointment page, and
                        // 5 opens package payment with the object id.
                        DiscountActivityList.DiscountActivityItem courseB = course.getHomeNewSpecialZoneBean().getList().get(position);
                        if ("1".equals(courseB.getType())){

                            Intent intentA = new Intent(getAttachActivity(), VipRichTextActivity.class);
                            intentA.putExtra("text", courseB.getContent());
                            intentA.putExtra("title", getString(R.string.ktgj));
                            intentA.putExtra("type", "1");
                            intentA.putExtra("JG", courseB.getDiscountedPrice());
                            startActivity(intentA);

                        }else if ("2".equals(courseB.getType())){

                            Intent intentA = new Intent(getAttachActivity(), VipRichTextActivity.class);
                            intentA.putExtra("text", courseB.getContent());
                            intentA.putExtra("title", getString(R.string.ktcj));
                            intentA.putExtra("type", "2");
                            intentA.putExtra("JG", courseB.getDiscountedPrice());
                            startActivity(intentA);

                        }else if ("3".equals(courseB.getType())){

                            Intent intentA = new Intent(getAttachActivity(), ToolAppointmentActivity.class);
                            startActivity(intentA);

                        }else if ("4".equals(courseB.getType())){

                            Intent intentA = new Intent(getAttachActivity(), VipRichTextActivity.class);
                            intentA.putExtra("text", courseB.getContent());
                            intentA.putExtra("title", getString(R.string.ktctk));
                            // Only type 4 also passes the object id as "order", together with
                            // fixed vipType and timeType values.
                            intentA.putExtra("order", courseB.getObjectId());
                            intentA.putExtra("type", "9");
                            intentA.putExtra("vipType", "3");
                            intentA.putExtra("timeType", "4");
                            intentA.putExtra("JG", courseB.getDiscountedPrice());
                            startActivity(intentA);

                        }else if ("5".equals(courseB.getType())){

                            Intent intentA = new Intent(requireContext(), NewToolPackagePayActivity.class);
                            intentA.putExtra("id", courseB.getObjectId());
                            startActivity(intentA);
                        }
                        // Reported after every non-"1" tap, including an entry type that matched
                        // no branch above.
                        HttpStatisticsRequestUtils.start(getAttachActivity(), "11", "01", "01", courseB.getType(), "1");

                    }

                }
            }
        });
        listView.setAdapter(listAdapter);
        // Runs after the adapter is attached, so the callbacks' setData calls land on the
        // displayed list.
        loadCourses();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_new_come_fragment;
    }

    @Override
    public void initViews() {
        // initData and the callbacks use these views, so this binding has to happen before them.
        countdownLayout = findViewById(R.id.ll_top);
        dayView = findViewById(R.id.tv_day);
        hourView = findViewById(R.id.tv_time);
        minuteView = findViewById(R.id.tv_min);
        secondView = findViewById(R.id.tv_sec);
        listView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer write to the views once the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
