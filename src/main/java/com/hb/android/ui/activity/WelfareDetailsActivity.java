/*
 * Shows a single voucher, fetched by the "id" extra, and lets the user redeem it. initView binds
 * the views and sets up the redeem button. initData starts loadDetails and then builds the list
 * adapter. The details response fills in category, email, emailRequired and the static productType
 * and exchangeStatus. The button handler and the static nested adapter both read those values. A
 * redeem goes through submitExchange, and after its success dialog is dismissed, loadDetails runs
 * again so the card shows the new state.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import app.model.VoucherResponse;
import app.api.request.UseVoucherRequest;
import app.api.request.VoucherInfoRequest;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.app.BaseActivity;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.config.ApiConfig;
import app.ui.dialog.InputDialog;
import com.hb.android.util.HtmlUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;

/**
 * @Describe 福利兑换详情
 */
public final class WelfareDetailsActivity extends BaseActivity {

  private TextView leftInfoView;
  private ImageView leftIcon;
  private ImageView usedIcon;
  private TextView titleView;
  private TextView infoView;
  private TextView timeView;
  private ImageView rightIcon;
  private RecyclerView recyclerView;
  private LinearLayoutCompat okLayout;
  private TextView okButton;
  private TextView detailButton;
  /**
   * Set to true only in loadDetails, when some relevant item has type branch "32". Nothing in this
   * class sets it back to false, so a reload can only keep it true.
   */
  private Boolean emailRequired = false;
  private WebView webView;
  private String summary;
  /**
   * Static so the static nested WelfareItemAdapter can read it in onBind. The value is shared by
   * every instance of this screen, and the last response loaded wins.
   */
  private static String exchangeStatus;
  /**
   * Static for the same reason as exchangeStatus. It drives the card icons, the button label, the
   * click branching and the item titles in the adapter.
   */
  private static String productType;
  private WelfareItemAdapter adapter;
  /**
   * Holds the voucher's register value. For product type "3", "1" means redeem on this screen;
   * anything else goes to the registration screen.
   */
  private String category;
  /**
   * Holds the email from the details response, used as the prefilled text of the email input
   * dialog.
   */
  private String email;

  @Override
  public int getLayoutId() {
    return R.layout.welfare_details_activity;
  }

  @Override
  public void initView() {
    leftInfoView = findViewById(R.id.tv_left_info);
    leftIcon = findViewById(R.id.iv_left);
    usedIcon = findViewById(R.id.iv_used);
    titleView = findViewById(R.id.tv_title);
    infoView = findViewById(R.id.tv_info);
    timeView = findViewById(R.id.tv_time);
    rightIcon = findViewById(R.id.iv_right);
    webView = findViewById(R.id.webView);
    recyclerView = findViewById(R.id.recyclerView);
    okLayout =findViewById(R.id.ll_ok);
    okButton = findViewById(R.id.tv_ok);
    detailButton = findViewById(R.id.tv_xq);
    // The handler reads category, emailRequired, email and productType. All of these come from the
    // details response, so their values depend on loadDetails having succeeded first.
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
       if ("3".equals(productType)) {
          // Only category "1" redeems here. With emailRequired set, the user must first enter a
          // non-empty email.
          if ("1".equals(category)) {
           if (emailRequired) {

             // The dialog is prefilled with the email from the response, and cancelling does
             // nothing.
             new InputDialog.InputDialogBuilder(WelfareDetailsActivity.this)
               .setMessage("兑换成功后教材将发送该指定邮箱")
              .setDefaultContent(email)
               .setTitle("我是提示")
               .setConfirm(getString(R.string.common_confirm))
               .setCancel(getString(R.string.common_cancel))
               .setListener(new InputDialog.InputDialogListener() {

                 @Override
                 public void onConfirm(BaseDialog dialog, String content) {
                   // isEmpty only rejects "", so input made only of spaces is still submitted.
                   // Empty input shows a toast and no request is sent.
                   if (!content.isEmpty()) {
                     submitExchange(content);
                   }else{
                     toast("邮箱不能为空");
                   }
                 }

                 @Override
                 public void onCancel(BaseDialog dialog) {}
               })
               .show();
           } else {
             // Without an email requirement, an empty string is sent as the email.
             submitExchange("");
           }
          } else {
           // Passes emailRequired as a boolean extra under the key "email", plus the voucher id.
           // This screen then finishes, so back does not return here.
           Intent intent = new Intent(WelfareDetailsActivity.this, WelfareRegistrationInfoAddActivity.class);
           intent.putExtra("email",emailRequired);
           intent.putExtra("id",getExtra("id"));
           startActivity(intent);
           finish();
          }

        } else if ("31".equals(productType)) {
          // Opens the lottery page in the browser instead of redeeming. For id 7 the URL ends
          // "/index.html?&id=7&timeStamp=" followed by the current millisecond count, so every
          // open builds a distinct URL.
          BrowserActivity.start(WelfareDetailsActivity.this,ApiConfig.getBaseUrl()+"/appother/lotteryActivity/index.html?&id="+getExtra("id")+"&timeStamp="+System.currentTimeMillis());
          finish();
        } else {
         // Every product type other than "3" and "31" redeems directly with an empty email.
         submitExchange("");
       }
      }
    });
  }

  @Override
  public void initData() {
    // loadDetails runs before setupRecyclerView creates the adapter. Its success callback calls
    // adapter.setData, so it relies on the adapter existing by the time the response arrives.
    loadDetails();
    setupRecyclerView();
  }

  private void loadDetails(){
    // GET request for the voucher named by the "id" extra. Everything below runs only on success.
    EasyHttp.get(this)
            .api(new VoucherInfoRequest()
                .setId(getExtra("id"))).request(new HttpCallback<ApiResponse<VoucherResponse>>(this) {
      @Override
      public void onSucceed(ApiResponse<VoucherResponse> data) {
          summary = data.getData().getVoucherVO().getId();
          exchangeStatus = data.getData().getVoucherVO().getUseFlag();
          // The redeem row shows only for use flag "2"; every other flag hides it.
          if ("2".equals(exchangeStatus)) {
            okLayout.setVisibility(View.VISIBLE);
          } else {
            okLayout.setVisibility(View.GONE);
          }
        // Scans every relevant item; one item with type branch "32" is enough to require an email.
        for (int i = 0; i < data.getData().getVoucherVO().getRelevantList().size(); i++) {
          if ("32".equals(data.getData().getVoucherVO().getRelevantList().get(i).getTypeBranch())) {
            emailRequired = true;
          }
        }
          // Each "/" in the type name becomes a line break, so "A/B" shows as two lines.
          leftInfoView.setText(data.getData().getVoucherVO().getTypeName().replace("/","\n"));
          email = data.getData().getVoucherVO().getEmail();
          category = data.getData().getVoucherVO().getRegister();
          titleView.setText(data.getData().getVoucherVO().getName());
          infoView.setText(data.getData().getVoucherVO().getInfo());
          // Wraps the content through HtmlUtils.toHtml and loads it with no base URL, so relative
          // links in it have nothing to resolve against.
          webView.loadDataWithBaseURL(null,HtmlUtils.toHtml(data.getData().getVoucherVO().getContent()),"text/html","utf-8",null);
          // Assigned before the styling branches and before adapter.setData, because both read
          // productType.
          productType = data.getData().getVoucherVO().getType();
        // Use flag "1" is redeemed, "2" is redeemable and "3" is invalid, per the inline notes.
        // Any other flag leaves the colours, icons and time text as they were.
        if ("1".equals(exchangeStatus)) {
            //已兑换
            usedIcon.setVisibility(View.VISIBLE);
            usedIcon.setBackgroundResource(R.mipmap.left_used);
            titleView.setTextColor(Color.parseColor("#4A4A4A"));
            infoView.setTextColor(Color.parseColor("#8B8B8B"));
            timeView.setTextColor(Color.parseColor("#4A4A4A"));
            // For a redeemed voucher, the time line shows the use date instead of the validity
            // period.
            timeView.setText("兑换日期 :\n"+ data.getData().getVoucherVO().getUseDate());
            // Types "1", "5", "6" and "7" share the VIP icons, and "40" pairs its own left icon
            // with the "xs" right icon. A type not listed leaves both icons unchanged.
            if ("1".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("2".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_xs);
              rightIcon.setBackgroundResource(R.mipmap.right_xs);
            } else if ("3".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_rz);
              rightIcon.setBackgroundResource(R.mipmap.right_rz);
            } else if ("4".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_kj);
              rightIcon.setBackgroundResource(R.mipmap.right_kj);
            } else if ("5".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("6".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("7".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("31".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.cj_left);
              rightIcon.setBackgroundResource(R.mipmap.cj_r);
            }else if ("40".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.nc_left);
              rightIcon.setBackgroundResource(R.mipmap.right_xs);
            }
          } else if ("2".equals(exchangeStatus)) {
            //可兑换
            usedIcon.setVisibility(View.GONE);
            titleView.setTextColor(Color.parseColor("#4A4A4A"));
            infoView.setTextColor(Color.parseColor("#8B8B8B"));
            timeView.setTextColor(Color.parseColor("#4A4A4A"));
            // Shows the period as start and end joined by "-", e.g. "兑换期限:" then a line break and
            // "2-3" for start 2 and end 3.
            timeView.setText("兑换期限:\n"+ data.getData().getVoucherVO().getStartDate()+"-"+ data.getData().getVoucherVO().getEndDate());
            if ("1".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("2".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_xs);
              rightIcon.setBackgroundResource(R.mipmap.right_xs);
            } else if ("3".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_rz);
              rightIcon.setBackgroundResource(R.mipmap.right_rz);
            } else if ("4".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_kj);
              rightIcon.setBackgroundResource(R.mipmap.right_kj);
            } else if ("5".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("6".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("7".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.pro_left_vip);
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("31".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.cj_left);
              rightIcon.setBackgroundResource(R.mipmap.cj_r);
            }else if ("40".equals(productType)) {
              leftIcon.setBackgroundResource(R.mipmap.nc_left);
              rightIcon.setBackgroundResource(R.mipmap.right_xs);
            }
          } else if ("3".equals(exchangeStatus)) {
            //已失效
            usedIcon.setVisibility(View.VISIBLE);
            usedIcon.setBackgroundResource(R.mipmap.left_invalid);
            titleView.setTextColor(Color.parseColor("#C2C2C2"));
            infoView.setTextColor(Color.parseColor("#C2C2C2"));
            timeView.setTextColor(Color.parseColor("#C2C2C2"));
            // An invalid voucher uses the same left icon for every type, so only the right icon
            // below depends on productType.
            leftIcon.setBackgroundResource(R.mipmap.left_sx_icon);
            timeView.setText("兑换期限:\n"+ data.getData().getVoucherVO().getStartDate()+"-"+ data.getData().getVoucherVO().getEndDate());
            if ("1".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("2".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_xs);
            } else if ("3".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_rz);
            } else if ("4".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_kj);
            } else if ("5".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("6".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("7".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_vip);
            } else if ("31".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.cj_r);
            }else if ("40".equals(productType)) {
              rightIcon.setBackgroundResource(R.mipmap.right_xs);
            }
          }
        // Only type "31" relabels the button. For other types it keeps the label from the layout,
        // or one set by an earlier load on this screen.
        if ("31".equals(productType)) {
          okButton.setText("我要抽奖");
        }
        // With no relevant items, the detail button is hidden.
        if (data.getData().getVoucherVO().getRelevantList().isEmpty()) {
          detailButton.setVisibility(View.GONE);
        } else {
          detailButton.setVisibility(View.VISIBLE);
        }
        // Hands the relevant list to the adapter. Its rows read the static productType and
        // exchangeStatus set just above.
        adapter.setData(data.getData().getVoucherVO().getRelevantList());
      }
    });
  }

  /**
   * 打开对应渠道
   *
   */
  private void openItemTarget(VoucherResponse.VoucherDetail.VoucherRelevant item) {
    // The tool type is checked first. Tool types "1" to "3" open native screens with that type as
    // an extra, and the link is not looked at for them.
    if ("1".equals(item.getToolType())) {
      Intent intent = new Intent(this, CompanyInfoActivity.class);
      intent.putExtra("type",item.getToolType());
      startActivity(intent);
    } else if ("2".equals(item.getToolType())) {
      Intent intent = new Intent(this, InsuranceInfoActivity.class);
      intent.putExtra("type",item.getToolType());
      startActivity(intent);
    } else if ("3".equals(item.getToolType())) {
      Intent intent = new Intent(this, MyNotepadActivity.class);
      intent.putExtra("type",item.getToolType());
      startActivity(intent);
    } else if (item.getLink().contains("communication")) {
      Intent intent = new Intent(this, RightIconWebViewActivity.class);
        intent.putExtra("name",item.getName());
        intent.putExtra("url",item.getLink());
        startActivity(intent);
    } else if (item.getLink().contains("InsuredHelper")) {
      Intent intent = new Intent(this, RightIconWebViewActivity.class);
      intent.putExtra("name",item.getName());
      intent.putExtra("url",item.getLink());
      startActivity(intent);
    } else{
      BrowserActivity.start(this, item.getLink());
    }
  }

  /**
   * 初始化列表
   */
  private void setupRecyclerView() {
    // The adapter is created here, after loadDetails has already been started.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new WelfareItemAdapter(this);
    // Row clicks are forwarded to onItemClick with the clicked position.
    adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(
      recyclerView, itemView, position));
    recyclerView.setAdapter(adapter);

  }

  /**
   * 兑换请求
   */
  private void submitExchange(String a) {
    // POSTs the voucher id with the given email, which is "" when none was collected.
    EasyHttp.post(this)
            .api(new UseVoucherRequest()
                    .setId(getExtra("id"))
                    .setEmail(a)
                  )
            .request(new HttpCallback<ApiResponse<Void>>(this) {
              @Override
              public void onFail(Exception e) {
                // Failure only delegates to the base callback. No dialog is shown and the screen
                // is not reloaded.
                super.onFail(e);
              }

              @Override
              public void onSucceed(ApiResponse<Void> data) {
                String s = "";
                // Product type "2" gets extra text pointing the user to the detail view.
                if ("2".equals(productType)) {
                  s = "恭喜您！兑换成功。请在兑换详情点击立即查看";
                } else {
                   s = "恭喜您！兑换成功。";
                }
                new BaseDialog.DialogBuilder<>(WelfareDetailsActivity.this)
                        .setContentView(R.layout.custom_welfare)
                        .setStyle(DialogStyles.DEFAULT_STYLE)
                        .setText(R.id.tv_info, s)
                        .setClickListener(R.id.btn_dialog_custom_ok, (dialog, button) -> {
                          // Dismissing the dialog reloads the details, so the card, the button row
                          // and the list rebind to the server's current state.
                          dialog.dismiss();
                          loadDetails();
                        }).show();

              }
            });
  }

  /**
   * 当 Item 被点击时回调
  */
  private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    // Rows navigate by type branch only once the voucher is redeemed (flag "1"). Branches "11" and
    // "12" deliberately do nothing.
    if ("1".equals(exchangeStatus)) {
      String itemType = adapter.getItem(position).getTypeBranch();
      if ("11".equals(itemType) || "12".equals(itemType)) {
      } else if ("21".equals(itemType)) {
        //学社课程
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        // Course rows pass flag "OnlineStudy" and the item's type value as the id.
        intent.putExtra("flag", "OnlineStudy");
        intent.putExtra("id",adapter.getItem(position).getTypeValue());
        startActivity(intent);
      } else if ("22".equals(itemType)) {
        //学社专题
        Intent intent = new Intent(this, AlbumDetailsActivity.class);
        intent.putExtra("id",adapter.getItem(position).getTypeValue());
        startActivity(intent);
      } else if ("23".equals(itemType)) {
        //精品文章
        Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
        intent.putExtra("id",adapter.getItem(position).getTypeValue());
        // Article and news rows share one screen and are told apart by the "type" extra.
        intent.putExtra("type","精品文章");
        startActivity(intent);
      } else if ("24".equals(itemType)) {
        //行业资讯
        Intent intent = new Intent(this, ConsultationArticleDetailsActivity.class);
        intent.putExtra("id",adapter.getItem(position).getTypeValue());
        intent.putExtra("type","行业资讯");
        startActivity(intent);
      } else if ("31".equals(itemType)) {
        //考试科目
        openActivity(CertificationCenterActivity.class);
      } else if ("32".equals(itemType)) {
        // Exam subject ("31") and exam material ("32") both open the certification centre without
        // extras.
        openActivity(CertificationCenterActivity.class);
      } else if ("41".equals(itemType)) {
          Intent intent = new Intent(this,InternalTestActivity.class);
          intent.putExtra("id",adapter.getItem(position).getTypeValue());
          startActivity(intent);
      }
    }
    // Checked on its own, outside the status branch. An item whose type is "4" opens its target in
    // any state, and with flag "1" it can also trigger the branch navigation above.
    if ("4".equals(adapter.getItem(position).getType())) {
      openItemTarget(adapter.getItem(position));
    }
  }

  /**
   * Binds relevant items to rows titled by type branch, and for membership items also by the outer
   * product type. It is static, so it reads only the outer class's static productType and
   * exchangeStatus.
   */
  public static final class WelfareItemAdapter extends BaseRecyclerAdapter<VoucherResponse.VoucherDetail.VoucherRelevant> {

    public WelfareItemAdapter(Context context) {
      super(context);
    }

    @Override
    public WelfareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Every row uses the same holder, and viewType is ignored.
      return new WelfareItemViewHolder();
    }

    public final class WelfareItemViewHolder extends BaseViewHolder {

      private TextView titleView;
      private TextView infoView;
      private TextView checkView;

      /**
       * Overwritten with the row's type branch on every bind.
       */
      public String itemType;

      private WelfareItemViewHolder() {
        super(R.layout.welfare_details_item);
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        checkView = findViewById(R.id.tv_ck);
      }

      @Override
      public void onBind(int position) {
        // Concatenating with "" shows a null name as the text "null". Membership rows replace this
        // text below.
        infoView.setText(""+getItem(position).getName());
        itemType =  getItem(position).getTypeBranch();
        // For branches "11" and "12" the title depends on product type "1", "5", "6" or "7". Any
        // other product type leaves the title text unchanged.
        if ("11".equals(itemType)) {
          if ("1".equals(productType)) {
            titleView.setText("试用会员（高级）:");
          } else if ("5".equals(productType)) {
            titleView.setText("延长券（高级）:");
          }else if ("6".equals(productType)) {
            titleView.setText("升级（高级）:");
          }else if ("7".equals(productType)) {
            titleView.setText("升级（超级）:");
          }
          // Membership rows show the type value as a number of days, e.g. 30 becomes "30天".
          infoView.setText(""+getItem(position).getTypeValue()+"天");
        } else if ("12".equals(itemType)) {
          if ("1".equals(productType)) {
            titleView.setText("试用会员（超级）:");
          } else if ("5".equals(productType)) {
            titleView.setText("延长券（超级）:");
          }else if ("6".equals(productType)) {
            titleView.setText("升级（高级）:");
          }else if ("7".equals(productType)) {
            titleView.setText("升级（超级）:");
          }
          infoView.setText(""+getItem(position).getTypeValue()+"天");
        } else if ("21".equals(itemType)) {
          titleView.setText("学社课程:");
        } else if ("22".equals(itemType)) {
          titleView.setText("学社专题:");
        } else if ("23".equals(itemType)) {
          titleView.setText("精品文章:");
        } else if ("24".equals(itemType)) {
          titleView.setText("行业资讯:");
        } else if ("31".equals(itemType)) {
          titleView.setText("考试科目:");
        } else if ("32".equals(itemType)) {
          titleView.setText("考试教材:");
        }else if ("41".equals(itemType)) {
          titleView.setText("【内测】:");
        }


        // The check label is hidden for membership rows and for an empty type branch. Otherwise it
        // shows only when the voucher is redeemed.
        if ("11".equals(itemType) || "12".equals(itemType)) {
          checkView.setVisibility(View.GONE);
        } else if ("".equals(itemType)) {
          checkView.setVisibility(View.GONE);
        } else if ("1".equals(exchangeStatus)) {
          checkView.setVisibility(View.VISIBLE);
        } else {
          checkView.setVisibility(View.GONE);
        }
        // Product type "4" always shows the check label, overriding every rule above.
        if ("4".equals(productType)) {
          checkView.setVisibility(View.VISIBLE);
        }
      }

    }

  }

}
