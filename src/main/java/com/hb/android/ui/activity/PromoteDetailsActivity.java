/*
 * Shows the details of one voucher and the items bundled with it. initView binds the widgets and
 * the issue button, and initData starts loadDetails before setupRecycler builds the list. When the
 * response arrives, onSucceed fills in the text, chooses artwork and colours from the use flag and
 * type code, and passes the bundled items to DetailsAdapter. The static status and vipType written
 * there are also read by the adapter's rows and by onItemClick, which opens a linked screen only
 * for a used voucher.
 */
package com.hb.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VoucherResult;
import app.api.request.GrantVoucherInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.util.HtmlUtils;

import com.hb.android.R;
import com.hb.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public final class PromoteDetailsActivity extends BaseActivity {

    private ImageView thumbImage;
    private TextView leftInfo;
    private ImageView leftTopIcon;
    private TextView titleText;
    private TextView infoText;
    private TextView timeText;
    private ImageView lowerRightImage;
    private WebView contentWebView;
    private LinearLayoutCompat dxLayout;
    private LinearLayoutCompat syTimeLayout;
    private TextView dxText;
    private TextView syTimeText;
    private RecyclerView recyclerView;
    private PromoteDetailsActivity.DetailsAdapter adapter;
    private LinearLayoutCompat okLayout;
    private TextView okButton;

    /**
     * Static so the static nested DetailsAdapter can read it; holds the voucher's use flag from
     * the last successful load, where "1" is used, "2" unused and anything else is treated as
     * expired.
     */
    private static String status;
    /**
     * Static for the same reason as status; holds the voucher type code that picks the artwork
     * here and the membership row titles in the adapter.
     */
    private static String vipType;
    private Boolean hasExamBook = false;
    private String itemId;
    private String category;

    @Override
    public int getLayoutId() {
        return R.layout.promote_details_activity;
    }

    @Override
    public void initView() {

        thumbImage = findViewById(R.id.iv_dz);
        leftInfo = findViewById(R.id.tv_left_info);
        leftTopIcon = findViewById(R.id.iv_left_top);
        titleText = findViewById(R.id.tv_title);
        infoText = findViewById(R.id.tv_info);
        timeText = findViewById(R.id.tv_time);
        lowerRightImage = findViewById(R.id.tv_lower_right);
        contentWebView = findViewById(R.id.webView);
        dxLayout = findViewById(R.id.ll_dx);
        syTimeLayout = findViewById(R.id.ll_sy_time);
        dxText = findViewById(R.id.tv_dx);
        syTimeText = findViewById(R.id.tv_sy_time);
        recyclerView = findViewById(R.id.recyclerView);

        okLayout = findViewById(R.id.ll_ok);
        okButton = findViewById(R.id.tv_ok);

        // The button is clickable only while okLayout is visible, which onSucceed allows only for
        // a nonzero count, type "1" and a used or unused voucher.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PromoteDetailsActivity.this, IssueCouponActivity.class);
                // Passes on the values getString returns for the keys id, num and numTotal, so the
                // issue screen works on the same voucher and counts.
                intent.putExtra("id", getString("id"));
                intent.putExtra("num", getString("num"));
                intent.putExtra("numTotal", getString("numTotal"));
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the issue screen
                // skips these details.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The request is asynchronous, so setupRecycler below still runs before the callback;
        // onSucceed calls adapter.setData, which needs the adapter that setupRecycler assigns.
        loadDetails();

        setupRecycler();

    }

    private void loadDetails() {
        // The voucher id and the module come from this screen's own getString values for "id" and
        // "type"; the same "type" value also decides below whether the issue button can appear.
        EasyHttp.get(this).api(new GrantVoucherInfoRequest().setId(getString("id")).setModule(getString("type"))).request(new HttpCallback<ApiResponse<VoucherResult>>(this) {
            @Override
            public void onSucceed(ApiResponse<VoucherResult> result) {

                status = result.getData().getVoucher().getUseFlag();
                // A count of "0" hides the issue button whatever the type; otherwise only type "1"
                // shows it and hides the recipient and use-time rows.
                if ("0".equals(result.getData().getVoucher().getNum())) {
                    okLayout.setVisibility(View.GONE);
                } else {
                    if ("1".equals(getString("type"))) {
                        dxLayout.setVisibility(View.GONE);
                        syTimeLayout.setVisibility(View.GONE);
                        okLayout.setVisibility(View.VISIBLE);
                    } else {
                        okLayout.setVisibility(View.GONE);
                    }
                }
                // This second check can hide okLayout again, so the button ends up visible only
                // when num is not "0", type is "1" and status is "1" or "2"; for example num "5",
                // type "1" and status "3" leaves it hidden.
                if ("1".equals(status)) {//已使用
                    thumbImage.setVisibility(View.VISIBLE);
                    syTimeText.setText(result.getData().getVoucher().getUseDate());
                } else if ("2".equals(status)) {//未用
                    syTimeText.setText("未使用");
                } else {//过期
                    okLayout.setVisibility(View.GONE);
                    syTimeText.setText("已过期");
                }

                // Sets hasExamBook when any bundled item has type branch "32"; an empty list
                // leaves it false.
                for (int i = 0; i < result.getData().getVoucher().getRelevantList().size(); i++) {
                    if ("32".equals(result.getData().getVoucher().getRelevantList().get(i).getTypeBranch())) {
                        hasExamBook = true;
                    }
                }

                itemId = result.getData().getVoucher().getEmail();
                category = result.getData().getVoucher().getRegister();

                titleText.setText(result.getData().getVoucher().getName());
                infoText.setText(result.getData().getVoucher().getInfo());
                // A null base URL loads the converted HTML with no origin for relative links, and
                // "utf-8" keeps the Chinese text readable.
                contentWebView.loadDataWithBaseURL(null, HtmlUtils.toHtml(result.getData().getVoucher().getContent()), "text/html", "utf-8", null);
                // Shows the exchange window as start and end joined by a hyphen; for a used
                // voucher, the branch below replaces this text with the use date.
                timeText.setText("兑换期限:\n" + result.getData().getVoucher().getStartDate() + "-" + result.getData().getVoucher().getEndDate());
                // Stored in the static field before the rows are bound, so DetailsAdapter reads
                // this voucher's type in onBindView.
                vipType = result.getData().getVoucher().getType();
                // Each "/" in the type name becomes a line break, so "A/B" shows A and B on two
                // lines of the left badge.
                leftInfo.setText(result.getData().getVoucher().getTypeName().replace("/", "\n"));
                // Puts the real name and the member number on two lines of the recipient row.
                dxText.setText(result.getData().getVoucher().getRealName() + "\n" + result.getData().getVoucher().getMemberNo());
                // Restyles the card by use flag: used and unused get dark text and type artwork,
                // "3" gets grey text and the invalid artwork, and any other flag keeps the
                // layout's defaults.
                if ("1".equals(status)) {
                    thumbImage.setVisibility(View.VISIBLE);
                    thumbImage.setBackgroundResource(R.mipmap.left_used);
                    titleText.setTextColor(Color.parseColor("#4A4A4A"));
                    infoText.setTextColor(Color.parseColor("#8B8B8B"));
                    timeText.setTextColor(Color.parseColor("#4A4A4A"));
                    // Types "1", "5", "6" and "7" share the vip artwork and "31" has its own; any
                    // other code leaves the backgrounds from the layout.
                    if ("1".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("2".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_xs);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_xs);
                    } else if ("3".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_rz);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_rz);
                    } else if ("4".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_kj);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_kj);
                    } else if ("5".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("6".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("7".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("31".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.cj_left);
                        lowerRightImage.setBackgroundResource(R.mipmap.cj_r);
                    }
                    // For a used voucher the time line shows the use date instead of the exchange
                    // window set above.
                    timeText.setText("使用期限:\n" + result.getData().getVoucher().getUseDate());
                } else if ("2".equals(status)) {
                    thumbImage.setVisibility(View.GONE);
                    titleText.setTextColor(Color.parseColor("#4A4A4A"));
                    infoText.setTextColor(Color.parseColor("#8B8B8B"));
                    timeText.setTextColor(Color.parseColor("#4A4A4A"));
                    if ("1".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("2".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_xs);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_xs);
                    } else if ("3".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_rz);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_rz);
                    } else if ("4".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_kj);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_kj);
                    } else if ("5".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("6".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("7".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                        lowerRightImage.setBackgroundResource(R.mipmap.right_vip);
                    } else if ("31".equals(vipType)) {
                        leftInfo.setBackgroundResource(R.mipmap.cj_left);
                        lowerRightImage.setBackgroundResource(R.mipmap.cj_r);
                    }
                } else if ("3".equals(status)) {//过期
                    thumbImage.setVisibility(View.VISIBLE);
                    thumbImage.setBackgroundResource(R.mipmap.left_invalid);
                    titleText.setTextColor(Color.parseColor("#C2C2C2"));
                    infoText.setTextColor(Color.parseColor("#C2C2C2"));
                    timeText.setTextColor(Color.parseColor("#C2C2C2"));
                    // For an expired voucher the left badge always uses this icon; only the
                    // lower-right image still depends on the type code.
                    leftInfo.setBackgroundResource(R.mipmap.left_sx_icon);
                    if ("1".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_vip);
                    } else if ("2".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_xs);
                    } else if ("3".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_rz);
                    } else if ("4".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_kj);
                    } else if ("5".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_vip);
                    } else if ("6".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_vip);
                    } else if ("7".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.right_invalid_vip);
                    } else if ("31".equals(vipType)) {
                        lowerRightImage.setBackgroundResource(R.mipmap.cj_r);
                    }
                }

                // Hands the bundled items to the adapter; onBindView then reads the static status
                // and vipType that were just set.
                adapter.setData(result.getData().getVoucher().getRelevantList());
            }
        });
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PromoteDetailsActivity.DetailsAdapter(this);
        // The lambda forwards each row tap to onItemClick with the tapped position.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the content behind a bundled item, and only for a used voucher; a tap in any other
     * state does nothing, which matches rows that hide the view link.
     */
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if ("1".equals(status)) {
            String type = adapter.getItem(position).getTypeBranch();
            // Membership items "11" and "12" have no screen to open; as with unmatched codes, a
            // tap on them does nothing.
            if (!"11".equals(type) && !"12".equals(type)) {
                if ("21".equals(type)) {
                    Intent intent = new Intent(PromoteDetailsActivity.this, VideoDetailsActivity.class);
                    // Only the course branch tells the video screen where it was opened from,
                    // through the "flag" extra.
                    intent.putExtra("flag", "OnlineStudy");
                    intent.putExtra("id", adapter.getItem(position).getRelevantId());
                    startActivity(intent);
                } else if ("22".equals(type)) {
                    Intent intent = new Intent(PromoteDetailsActivity.this, AlbumDetailsActivity.class);
                    intent.putExtra("id", adapter.getItem(position).getRelevantId());
                    startActivity(intent);
                } else if ("23".equals(type)) {
                    Intent intent = new Intent(PromoteDetailsActivity.this, ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", adapter.getItem(position).getRelevantId());
                    // Types "23" and "24" open the same article screen and differ only in the
                    // label passed as "type".
                    intent.putExtra("type", "精品文章");
                    startActivity(intent);
                } else if ("24".equals(type)) {
                    Intent intent = new Intent(PromoteDetailsActivity.this, ConsultationArticleDetailsActivity.class);
                    intent.putExtra("id", adapter.getItem(position).getRelevantId());
                    intent.putExtra("type", "行业资讯");
                    startActivity(intent);
                } else if ("31".equals(type)) {
                    // Branches "31" and "32" both lead to the certification center without passing
                    // an id.
                    startActivity(CertificationCenterActivity.class);
                } else if ("32".equals(type)) {
                    startActivity(CertificationCenterActivity.class);
                }
            }
        }
    }

    /**
     * Static nested class, so it reads the outer class's static status and vipType rather than any
     * activity instance; binds VoucherResult.Voucher.VoucherRelevant rows.
     */
    public static final class DetailsAdapter extends BaseRecyclerAdapter<VoucherResult.Voucher.VoucherRelevant> {

        public DetailsAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public PromoteDetailsActivity.DetailsAdapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same holder and layout; viewType is ignored.
            return new PromoteDetailsActivity.DetailsAdapter.DetailsViewHolder();
        }

        /**
         * Fields of one row: a title chosen by type branch, an info line and a view link.
         */
        public final class DetailsViewHolder extends BaseAdapter<BaseAdapter<?>.BaseViewHolder>.BaseViewHolder {

            private TextView titleView;
            private TextView infoView;
            private TextView checkView;

            {
                // Instance initializers run after the super constructor call below, so these
                // lookups run once per holder, after the item layout has been passed to it.
                titleView = findViewById(R.id.tv_title);
                infoView = findViewById(R.id.tv_info);
                checkView = findViewById(R.id.tv_ck);
            }

            private DetailsViewHolder() {
                super(R.layout.welfare_details_item);
            }

            @Override
            public void onBindView(int position) {
                // The string concatenation turns a null description into the text "null" rather
                // than throwing; types "11" and "12" overwrite this text below.
                infoView.setText("" + getItem(position).getDescription());
                String type = getItem(position).getTypeBranch();
                // Membership items take their title from vipType: "1" is a trial, "5" an
                // extension, and "6" and "7" upgrades; other types set no title here.
                if ("11".equals(type)) {
                    if ("1".equals(vipType)) {
                        titleView.setText("试用会员（高级）:");
                    } else if ("5".equals(vipType)) {
                        titleView.setText("延长券（高级）:");
                    } else if ("6".equals(vipType)) {
                        titleView.setText("升级（高级）:");
                    } else if ("7".equals(vipType)) {
                        titleView.setText("升级（超级）:");
                    }
                    // Here the relevant id is shown as a day count, so "30" becomes "30天".
                    infoView.setText(getItem(position).getRelevantId() + "天");
                } else if ("12".equals(type)) {
                    if ("1".equals(vipType)) {
                        titleView.setText("试用会员（超级）:");
                    } else if ("5".equals(vipType)) {
                        titleView.setText("延长券（超级）:");
                    } else if ("6".equals(vipType)) {
                        titleView.setText("升级（高级）:");
                    } else if ("7".equals(vipType)) {
                        titleView.setText("升级（超级）:");
                    }
                    infoView.setText(getItem(position).getRelevantId() + "天");
                } else if ("21".equals(type)) {
                    titleView.setText("学社课程:");
                } else if ("22".equals(type)) {
                    titleView.setText("学社专题:");
                } else if ("23".equals(type)) {
                    titleView.setText("精品文章:");
                } else if ("24".equals(type)) {
                    titleView.setText("行业资讯:");
                } else if ("31".equals(type)) {
                    titleView.setText("考试科目:");
                } else if ("32".equals(type)) {
                    titleView.setText("考试教材:");
                }
                // The view link appears only for non-membership rows of a used voucher, the same
                // rows onItemClick opens, so visible links and working taps stay in step.
                if ("11".equals(type) || "12".equals(type)) {
                    checkView.setVisibility(View.GONE);
                } else if ("1".equals(status)) {
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    checkView.setVisibility(View.GONE);
                }
            }
        }
    }
}
