/*
 * Shows a member's membership page: a round avatar, the name, validity dates and four offer rows
 * that can be tapped. Each onResume starts two separate GET requests. The first fills two offer
 * rows from a JSON object with "senior" and "super" keys. The second fills the profile, the
 * validity text and two card rows from a MemberMallHolder. Both callbacks store values in fields
 * that onClick later reads to build Intent extras or decide between opening a screen and showing a
 * toast, so these fields stay null until their request succeeds.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;

import app.api.request.MemberBuyTypeNewRequest;
import app.api.request.MemberMallRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.glide.ImageLoader;
import app.model.MemberMallHolder;
import app.ui.dialog.StatusCallbacks;

import com.hb.base.BaseDialog;
import base.util.ClickGuard;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public final class MemberMallActivity extends BaseActivity {



    private ImageView imageView;
    private TextView nameView;
    private TextView timeView;
    /**
     * Four offer rows, each with an info text and a price text; initView registers the rows as
     * click targets.
     */
    private LinearLayoutCompat seniorLayout;
    private TextView seniorInfoView;
    private TextView seniorPriceView;
    private LinearLayoutCompat superLayout;
    private TextView superInfoView;
    private TextView superPriceView;
    private LinearLayoutCompat primaryLayout;
    private TextView primaryInfoView;
    private TextView primaryPriceView;
    private LinearLayoutCompat ctkLayout;
    private TextView secondaryInfoView;
    private TextView vipPriceView;
    private TextView detailButton;


    /**
     * Filled from the "senior" JSON object on each successful type request. The superLayout click
     * sends these values, while the seniorLayout click sends the super* values.
     */
    private String seniorPrice;
    private String seniorType;
    private String seniorInfo;
    private String superPrice;
    private String superType;
    private String superInfo;

    /**
     * Taken from cards whose type is "1". If several cards have that type, the last one in the
     * list wins; if none does, these fields keep their earlier values.
     */
    private String primaryId;
    private String primaryInfo;
    private String primaryCount;
    /**
     * The card's isBuy value; only "0" lets the primary row open the booking screen.
     */
    private String primaryStatus;


    /**
     * Taken from the last card whose type is not "1", which includes a null type; orderId becomes
     * the "order" extra.
     */
    private String orderId;
    private String secondaryInfo;
    private String vipPrice;


    /**
     * Set only when there are more than three validity entries; it is cleared to null at the start
     * of each profile load.
     */
    private List<MemberMallHolder.MemberMall.EndDate> validityItems;
    private String ctkStatus;
    private String ctkInfo;




    @Override
    public int getLayoutId() {
        return R.layout.member_mall_activity;
    }

    /**
     * Empty; all loading happens in onResume instead, so the data is fetched again each time the
     * screen returns.
     */
    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.iv_img);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);

        seniorLayout = findViewById(R.id.ll_cjhy);
        seniorInfoView = findViewById(R.id.tv_cj_info);
        seniorPriceView = findViewById(R.id.tv_cj_jg);

        superLayout = findViewById(R.id.ll_gjhy);
        superInfoView = findViewById(R.id.tv_gjvip_info);
        superPriceView = findViewById(R.id.tv_gj_vip_jg);

        primaryLayout = findViewById(R.id.ll_gj);
        primaryInfoView = findViewById(R.id.tv_gj_info);
        primaryPriceView = findViewById(R.id.tv_gj_jg);

        ctkLayout = findViewById(R.id.ll_xs);
        secondaryInfoView = findViewById(R.id.tv_xs_info);
        vipPriceView = findViewById(R.id.tv_xs_jg);

        detailButton = findViewById(R.id.tv_ck);

        // All five views go to onClick, which tells them apart by reference.
        setOnClickListener(seniorLayout, superLayout, primaryLayout, ctkLayout, detailButton);

    }

    /**
     * Fires both requests without waiting for either, so their callbacks may run in either order;
     * each one touches only its own views and fields.
     */
    private void loadMemberData() {
        EasyHttp.get(this)
                .api(new MemberBuyTypeNewRequest())
                .request(new HttpCallback<ApiResponse<JsonObject>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        // Gson's get returns null for a missing key, so a response without
                        // "senior" or "super" throws a NullPointerException here before any view
                        // is updated.
                        JsonObject senior = data.getData().get("senior").getAsJsonObject();
                        JsonObject supers = data.getData().get("super").getAsJsonObject();
                        String signInfoj = senior.get("remark").getAsString();
                        seniorPrice = senior.get("currentPrice").getAsString();
                        seniorType = senior.get("type").getAsString();
                        seniorInfo = senior.get("info").getAsString();

                        String signInfogj = supers.get("remark").getAsString();
                        superPrice = supers.get("currentPrice").getAsString();
                        superType = supers.get("type").getAsString();
                        superInfo = supers.get("info").getAsString();
                        // The row in seniorLayout shows the "super" remark and price, and
                        // superLayout shows the "senior" ones; onClick keeps the same pairing.
                        seniorInfoView.setText(signInfogj);
                        // A currentPrice of "199.50" parses to 199.5f and Math.round gives 200;
                        // text that is not numeric throws NumberFormatException.
                        seniorPriceView.setText(String.valueOf(Math.round(Float.parseFloat(superPrice))));
                        superInfoView.setText(signInfoj);
                        superPriceView.setText(String.valueOf(Math.round(Float.parseFloat(seniorPrice))));
                    }
                });
        EasyHttp.get(this)
                .api(new MemberMallRequest())
                .request(new HttpCallback<ApiResponse<MemberMallHolder>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<MemberMallHolder> data) {
                        // Center-crops and then circle-crops, so any avatar shape fills the
                        // ImageView as a circle.
                        ImageLoader.with(MemberMallActivity.this.getContext())
                                .load(data.getData().getMemberMall().getAvatar())
                                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .into(imageView);
                        nameView.setText(data.getData().getMemberMall().getName());
                        // Resets the button and the stored list before each fill, so a reload with
                        // three or fewer entries hides a button left visible by an earlier, longer
                        // list.
                        detailButton.setVisibility(View.GONE);
                        validityItems = null;
                        if (data.getData().getMemberMall().getEndDates().isEmpty()){
                            // An empty validity list shows a fixed string resource instead of
                            // dates.
                            timeView.setText(R.string.hy);
                        }else {
                            // Up to three validity entries are shown inline; with more, the full list is offered in a dialog
                            for (int i = 0; i < data.getData().getMemberMall().getEndDates().size(); i++) {
                                // With five entries, i = 0 to 2 build the inline text and i = 3
                                // and 4 both show the button and store the full list; with exactly
                                // three entries the button stays hidden.
                                if (i >= 3) {
                                    detailButton.setVisibility(View.VISIBLE);
                                    validityItems = data.getData().getMemberMall().getEndDates();
                                }
                                // Each index rewrites timeView with every entry up to itself, so
                                // the final text has min(n, 3) lines, one entry per line.
                                if (i == 0) {
                                    timeView.setText(data.getData().getMemberMall().getEndDates().get(0).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDates().get(0).getEndDate());
                                }
                                if (i == 1) {
                                    timeView.setText(data.getData().getMemberMall().getEndDates().get(0).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDates().get(0).getEndDate() + "\n" + data.getData().getMemberMall().getEndDates().get(1).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDates().get(1).getEndDate());
                                }
                                if (i == 2) {
                                    timeView.setText(data.getData().getMemberMall().getEndDates().get(0).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDates().get(0).getEndDate() + "\n" + data.getData().getMemberMall().getEndDates().get(1).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDates().get(1).getEndDate() + "\n" + data.getData().getMemberMall().getEndDates().get(2).getName() + ": 有效期至" + data.getData().getMemberMall().getEndDates().get(2).getEndDate());
                                }
                            }
                        }
                        // An empty card list leaves the card rows and their fields as they were.
                        if (!data.getData().getMemberMall().getCards().isEmpty()) {
                            for (int i = 0; i < data.getData().getMemberMall().getCards().size(); i++) {

                                // Calling "1".equals avoids a NullPointerException and sends a
                                // card with a null type to the else branch.
                                if ("1".equals(data.getData().getMemberMall().getCards().get(i).getType())) {
                                    primaryId = data.getData().getMemberMall().getCards().get(i).getId();
                                    primaryInfo = data.getData().getMemberMall().getCards().get(i).getInfo();
                                    primaryCount = data.getData().getMemberMall().getCards().get(i).getPriceYear();
                                    primaryStatus = data.getData().getMemberMall().getCards().get(i).getIsBuy();
                                } else {
                                    orderId = data.getData().getMemberMall().getCards().get(i).getId();
                                    secondaryInfo = data.getData().getMemberMall().getCards().get(i).getInfo();
                                    vipPrice = data.getData().getMemberMall().getCards().get(i).getPriceYear();
                                    ctkStatus = data.getData().getMemberMall().getCards().get(i).getIsBuy();
                                    ctkInfo = data.getData().getMemberMall().getCards().get(i).getContent();
                                }
                            }
                            primaryInfoView.setText(primaryInfo);
                            secondaryInfoView.setText(secondaryInfo);
                            primaryPriceView.setText(primaryCount+"");
                            // vipPrice is filled only when some card has a type other than "1". If
                            // none does, it keeps its value from an earlier load, or stays null
                            // and the price text is left as it is. The primary price is shown
                            // unparsed, so a null priceYear appears as the text "null".
                            if (vipPrice != null) {
                                vipPriceView.setText(String.valueOf(Math.round(Float.parseFloat(vipPrice))));
                            }
                        }
                          }
                });
    }

    /**
     * Each branch compares the clicked view by reference, so exactly one branch runs for each
     * registered view.
     */
    @Override
    public void onClick(View view) {
        ClickGuard.guard(this,view);
        // Opens the rich-text screen with the super* text and price and the type "2"; superLayout
        // below sends the senior* values with the type "1".
        if (view==seniorLayout){
            Intent intent = new Intent(MemberMallActivity.this, VipRichTextActivity.class);
            intent.putExtra("text", superInfo);
            intent.putExtra("title", getString(R.string.ktcj));
            intent.putExtra("type", "2");
            intent.putExtra("JG", superPrice);
            startActivity(intent);
        }
        if (view==superLayout){
            Intent intent = new Intent(MemberMallActivity.this, VipRichTextActivity.class);
            intent.putExtra("text", seniorInfo);
            intent.putExtra("title", getString(R.string.ktgj));
            intent.putExtra("type", "1");
            intent.putExtra("JG", seniorPrice);
            startActivity(intent);
        }
        if (view==primaryLayout){
            // Calling "0".equals means a status that is still null before the profile loads falls
            // through to the toast.
            if ("0".equals(primaryStatus)) {
                Intent intent = new Intent(MemberMallActivity.this, ToolAppointmentActivity.class);
                startActivity(intent);
            } else {
                toast(R.string.tsgjk);
            }
        }
        if (view==ctkLayout){
            // Only the card whose isBuy is "0" opens the screen. It passes the card's content, its
            // id as "order", fixed type codes and the unparsed yearly price as "JG".
            if ("0".equals(ctkStatus)) {
                Intent intent = new Intent(MemberMallActivity.this, VipRichTextActivity.class);
                intent.putExtra("text", ctkInfo);
                intent.putExtra("title", getString(R.string.ktctk));
                intent.putExtra("order", orderId);
                intent.putExtra("type", "9");
                intent.putExtra("vipType", "3");
                intent.putExtra("timeType", "4");
                intent.putExtra("JG", vipPrice);
                startActivity(intent);
            } else {
                toast(R.string.tsctk);
            }
        }
        if (view==detailButton){
            List<String> timelist = new ArrayList<>();
            // Builds each line in the same "name: valid-until date" form as timeView, but for
            // every stored entry rather than only the first three.
            for (int i = 0; i < validityItems.size(); i++) {
                timelist.add(validityItems.get(i).getName() + ": 有效期至" + validityItems.get(i).getEndDate());
            }
            // Both listener methods are empty, so choosing or cancelling does nothing beyond the
            // dialog's own handling.
            new StatusCallbacks
                    .Builder(this)
                    .setGravity(Gravity.CENTER)
                    .setList(timelist)
                    .setListener(new StatusCallbacks.StatusListener<String>() {
                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }

                        @Override
                        public void onSelected(BaseDialog dialog, int position, String data) {

                        }
                    })
                    .show();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads after the base class's resume work, so returning from any screen started here
        // shows fresh status and prices.
        loadMemberData();
    }
}
