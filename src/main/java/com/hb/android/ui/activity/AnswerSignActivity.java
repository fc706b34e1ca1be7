/*
 * Runs a daily sign-in quiz screen. On each resume it fetches the member's growth figures and
 * sign-in state, and it opens a one-question quiz dialog whenever that state is "0". Tapping an
 * option submits it through submitAnswer. A correct reply from the server is followed, 2000 ms
 * later, by a result dialog whose button leads to the share screen. A task list and a three-column
 * product grid route taps to other screens, and the grid passes along the points, czzValue and
 * rate that loadUserInfo fetched. The view setup, the network callbacks and a set of static
 * pass-through accessors at the end all share the adapters and fields.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;

import com.hb.base.BaseDialog;
import com.hb.base.style.DialogStyles;
import com.hb.android.app.BaseActivity;
import com.hb.android.http.model.ApiResponse;
import app.api.request.MemberSignInRequest;
import app.api.request.NewProductListRequest;
import app.api.request.SaveSignInRequest;
import app.api.request.SignInProductListRequest;
import app.api.request.SignInQuestionRequest;
import app.model.ExchangeGoodsResult;
import app.model.GrowthInfo;
import app.model.QuizResult;
import app.core.main.http.response.SignStateResult;
import app.ui.callbacks.DailyTaskAdapter;
import app.ui.callbacks.ExchangeAdapter;
import app.home.fragment.ToolFragment;
import com.hb.android.util.HtmlUtils;
import app.util.HttpStatisticsRequestUtils;

import com.google.gson.JsonObject;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fields are filled in stages: views in initView, adapters in initTaskList and initCzzGrid, and
 * the string state from network callbacks. Any of them may still be null before the step that sets
 * it has run.
 */
public final class AnswerSignActivity extends BaseActivity {
    private TextView czzText;
    private TextView answeredText;
    private TextView growthGainText;
    private TextView historyButton;
    private RecyclerView taskRecycler;
    private TextView mallButton;
    private RecyclerView czzRecycler;
    private LinearLayoutCompat czzLayout;
    /**
     * Created by initTaskList. loadSignState's callback writes rows into it and onResume refreshes
     * it, so it has to exist before the first sign-state response arrives.
     */
    private DailyTaskAdapter taskAdapter;
    private ExchangeAdapter czzAdapter;
    /**
     * Sign-in answer state as sent by the server. "0" makes loadSignState open the quiz dialog,
     * and "1" lets the share task in onTaskItemClick go ahead. It is null until the first
     * response.
     */
    private String answerState;
    /**
     * Set together with czzValue and rate by loadUserInfo. onCzzItemClick ignores grid taps while
     * points or czzValue is still null.
     */
    private String points;
    private String czzValue;
    private String rate;

    /**
     * Fetches the sign-in summary and fills the header counters and the task list. It runs on
     * every onResume, so the quiz dialog is requested again each time the screen returns while the
     * state is still "0".
     */
    private void loadSignState() {
        EasyHttp.get(this).api(new MemberSignInRequest()).request(new HttpCallback<ApiResponse<SignStateResult>>(AnswerSignActivity.this) {
            @Override
            public void onSucceed(ApiResponse<SignStateResult> data) {
                answerState = data.getData().getInfo().getAnswerState();
                if ("0".equals(answerState)) {
                    showTopicDialog();
                }
                // The header shows the growth figure from the sign-in info exactly as the server
                // formats it.
                czzText.setText(data.getData().getInfo().getGrowth());
                // Example: an answer count of 3 shows 已答题3道. The growth-count line below is built
                // the same way from getGrowthCount.
                answeredText.setText("已答题" + data.getData().getInfo().getAnswerCount() + "道");
                growthGainText.setText("获得" + data.getData().getInfo().getGrowthCount() + "成长值");
                // Replaces the task rows with the server's list. initTaskList only creates the
                // adapter, so the daily tasks first appear here.
                taskAdapter.setData(data.getData().getInfo().getTaskList());
            }
        });
    }

    /**
     * Loads the exchange product list into the grid adapter. It is called from initData, so unlike
     * the member figures it is not reloaded on resume.
     */
    private void loadCzzProducts() {
        EasyHttp.get(this).api(new SignInProductListRequest()).request(new HttpCallback<ApiResponse<ExchangeGoodsResult>>(AnswerSignActivity.this) {
            @Override
            public void onSucceed(ApiResponse<ExchangeGoodsResult> data) {
                czzAdapter.setData(data.getData().getList());
            }
        });
    }

    /**
     * Sets up the product grid with three columns. Horizontal scrolling and nested scrolling are
     * both turned off, so the grid does not scroll on its own.
     */
    private void initCzzGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(AnswerSignActivity.this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        czzRecycler.setLayoutManager(layoutManager);
        czzRecycler.setNestedScrollingEnabled(false);
        czzAdapter = new ExchangeAdapter(AnswerSignActivity.this);
        // Grid taps are routed by position to onCzzItemClick, which reads the tapped item back
        // from czzAdapter.
        czzAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onCzzItemClick(recyclerView, itemView, position));
        czzRecycler.setAdapter(czzAdapter);
    }

    /**
     * The response's list object supplies the member figures: getGrowth goes into points, getCount
     * into czzValue and getRate into rate. It is called on every resume, so the values that
     * onCzzItemClick passes on match the latest fetch.
     */
    private void loadUserInfo() {
        EasyHttp.get(this).api(new NewProductListRequest()).request(new HttpCallback<ApiResponse<GrowthInfo>>(AnswerSignActivity.this) {
            @Override
            public void onSucceed(ApiResponse<GrowthInfo> result) {
                points = result.getData().getList().getGrowth();
                czzValue = result.getData().getList().getCount();
                rate = result.getData().getList().getRate();
            }
        });
    }

    /**
     * Builds a vertical list of daily tasks. Taps go by position to onTaskItemClick.
     */
    private void initTaskList() {
        taskRecycler.setLayoutManager(new LinearLayoutManager(AnswerSignActivity.this));
        taskAdapter = new DailyTaskAdapter(AnswerSignActivity.this);
        taskAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onTaskItemClick(recyclerView, itemView, position));
        taskRecycler.setAdapter(taskAdapter);
    }

    /**
     * Opens a detail screen for the tapped grid item. It passes the member's figures with commas
     * stripped, e.g. a points value of "1,250" is sent as "1250". Until loadUserInfo has succeeded
     * it returns without doing anything.
     */
    private void onCzzItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (points == null || czzValue == null) {
            return;
        }
        // Exchange types "1", "3" and "4" go to ProductDetailsActivity. Any other type, including
        // null, goes to ScWelfareDetailsActivity, which also receives the price, growth, type,
        // picture and objectId fields.
        if (!"1".equals(czzAdapter.getItem(position).getExchangeType()) && !"3".equals(czzAdapter.getItem(position).getExchangeType()) && !"4".equals(czzAdapter.getItem(position).getExchangeType())) {
            Intent intent = new Intent(AnswerSignActivity.this, ScWelfareDetailsActivity.class);
            intent.putExtra("id", czzAdapter.getItem(position).getId());
            intent.putExtra("objectId", czzAdapter.getItem(position).getObjectId());
            intent.putExtra("jf", points.replace(",", ""));
            intent.putExtra("czz", czzValue.replace(",", ""));
            intent.putExtra("jfXy", czzAdapter.getItem(position).getPrice());
            intent.putExtra("czzXy", czzAdapter.getItem(position).getGrowth());
            intent.putExtra("type", czzAdapter.getItem(position).getType());
            intent.putExtra("picture", czzAdapter.getItem(position).getImg());
            intent.putExtra("rate", rate);
            intent.putExtra("exchangeType", czzAdapter.getItem(position).getExchangeType());
            intent.putExtra("cashFlag", czzAdapter.getItem(position).getCashFlag());
            intent.putExtra("money", czzAdapter.getItem(position).getMoney());
            startActivity(intent);
        } else {
            // This branch sends fewer extras than the welfare branch: no objectId, price, growth,
            // type or picture.
            Intent intent = new Intent(AnswerSignActivity.this, ProductDetailsActivity.class);
            intent.putExtra("id", czzAdapter.getItem(position).getId());
            intent.putExtra("flag", czzAdapter.getItem(position).getFlag());
            intent.putExtra("jf", points.replace(",", ""));
            intent.putExtra("czz", czzValue.replace(",", ""));
            intent.putExtra("exchangeType", czzAdapter.getItem(position).getExchangeType());
            intent.putExtra("rate", rate);
            intent.putExtra("flag", czzAdapter.getData().get(position).getFlag());
            intent.putExtra("cashFlag", czzAdapter.getItem(position).getCashFlag());
            intent.putExtra("money", czzAdapter.getItem(position).getMoney());
            startActivity(intent);
        }
    }

    /**
     * Routes a task tap only when the task's exchangeType is "0"; taps on other tasks do nothing.
     * img is checked before flag, so a task whose img is "1" or "2" never reaches the flag cases,
     * and an unmatched flag also does nothing.
     */
    private void onTaskItemClick(RecyclerView recyclerView, View itemView, int position) {
        String img = taskAdapter.getItem(position).getImg();
        String flag = taskAdapter.getItem(position).getFlag();
        if ("0".equals(taskAdapter.getItem(position).getExchangeType())) {
            // A task with img "1" reopens the quiz dialog by fetching the question again, whatever
            // answerState is.
            if ("1".equals(img)) {
                showTopicDialog();
            } else if ("2".equals(img)) {
                // Sharing is allowed only after the server has reported answerState "1". Otherwise
                // a toast asks the user to answer first.
                if ("1".equals(answerState)) {
                    openActivity(AnswersShareActivity.class);
                } else {
                    toast("请先答题再分享");
                }
            } else if ("31".equals(flag)) {
                openActivity(BasicKnowledgeActivity.class);
            } else if ("32".equals(flag)) {
                openActivity(OnlineStudyActivity.class);
            } else if ("33".equals(flag)) {
                // Flags "33" and "34" open the same article screen and differ only in the type
                // extra ("2" versus "1").
                Intent intent = new Intent(AnswerSignActivity.this, ConsultationArticleActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            } else if ("34".equals(flag)) {
                Intent intent = new Intent(AnswerSignActivity.this, ConsultationArticleActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else if ("35".equals(flag)) {
                Intent intent = new Intent(AnswerSignActivity.this, CpaActivity.class);
                // The task's growth value is passed to CpaActivity under the "id" key.
                intent.putExtra("id", taskAdapter.getItem(position).getGrowth());
                startActivity(intent);
            } else if ("36".equals(flag)) {
                // Flag "36" opens the home screen with ToolFragment selected instead of starting a
                // screen directly.
                HomeActivity.startWithFragment(getContext(), ToolFragment.class);
            }
        }
    }

    private void onHistoryClick(View view) {
        openActivity(HistoryQuestionActivity.class);
    }

    private void onMallClick(View view) {
        openActivity(PointsMallActivity.class);
    }

    /**
     * Tapping the growth header opens MyGrowthActivity.
     */
    private void onCzzLayoutClick(View view) {
        openActivity(MyGrowthActivity.class);
    }

    /**
     * Bound to the result dialog's submit button. It dismisses the dialog, sends a statistics
     * event, then opens the share screen.
     */
    private void onShareConfirm(BaseDialog dialog, TextView view) {
        dialog.dismiss();
        HttpStatisticsRequestUtils.start(AnswerSignActivity.this, "02", "39", "03", "39");
        openActivity(AnswersShareActivity.class);
    }

    /**
     * Builds the success dialog for a correctly answered question. The correct letter is mapped to
     * its option text, e.g. answer "C" with optionC "Tax" gives "C.Tax". An answer outside A to D
     * gives an empty label.
     */
    private void showAnswerResult(QuizResult.QuizQuestion question, String growth) {
        String answerLabel;
        if ("A".equals(question.getAnswer())) {
            answerLabel = "A." + question.getOptionA();
        } else if ("B".equals(question.getAnswer())) {
            answerLabel = "B." + question.getOptionB();
        } else if ("C".equals(question.getAnswer())) {
            answerLabel = "C." + question.getOptionC();
        } else if ("D".equals(question.getAnswer())) {
            answerLabel = "D." + question.getOptionD();
        } else {
            answerLabel = "";
        }
        // The dialog cannot be cancelled, so its submit button is the way out. The question
        // content is shown twice: as Html text in tv_content and as a page in the WebView, both
        // taken from question.getContent().
        new BaseDialog.DialogBuilder<>(AnswerSignActivity.this)
                .setContentView(R.layout.topic_ok_dialog)
                .setStyle(DialogStyles.DEFAULT)
                .setCancelable(false)
                .setText(R.id.tv_czz, growth + "成长值")
                .setText(R.id.tv_info, question.getTitle())
                .setText(R.id.tv_anw, answerLabel)
                .setText(R.id.tv_content, Html.fromHtml(question.getContent()))
                .setOnBindListener(new BaseDialog.OnBindListener() {
                    @Override
                    public void onBind(BaseDialog dialog) {
                        WebView view = dialog.findViewById(R.id.webView);
                        // With null base and history URLs, the formatted HTML is loaded directly
                        // as UTF-8 text.
                        view.loadDataWithBaseURL(null, HtmlUtils.format(question.getContent()), "text/html", "utf-8", null);
                        // A transparent background lets the dialog background show through the
                        // WebView.
                        view.setBackgroundColor(Color.TRANSPARENT);
                    }
                })
                .setOnClickListener(R.id.tv_submit, (BaseDialog.DialogClickListener<TextView>) (dialog, view) -> onShareConfirm(dialog, view))
                .setOnKeyListener((dialog, event) -> false)
                .show();
    }

    /**
     * Posts the chosen option together with the question id. The reply's answerFlag and growth
     * fields are read. Only when answerFlag is true does the question dialog close and the result
     * dialog open with that growth; a false flag leaves the question dialog on screen.
     */
    private void submitAnswer(String option, String questionId, QuizResult.QuizQuestion question, BaseDialog dialog) {
        EasyHttp.post(this).api(new SaveSignInRequest().setAnswer(option).setSignInExamId(questionId))
                .request(new HttpCallback<ApiResponse<JsonObject>>(AnswerSignActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> data) {
                        boolean correct = data.getData().get("answerFlag").getAsBoolean();
                        String growth = data.getData().get("growth").getAsString();
                        if (correct) {
                            // The two-second delay leaves the marked option visible before the
                            // question dialog is replaced by the result dialog.
                            AnswerSignActivity.this.postDelayed(() -> {
                                dialog.dismiss();
                                showAnswerResult(question, growth);
                            }, 2000);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_sign_activity;
    }

    /**
     * Binds the header views, both recyclers and the three header click targets. The network
     * callbacks write into these views, so binding has to happen before any response arrives.
     */
    @Override
    public void initView() {
        czzText = findViewById(R.id.tv_czz);
        answeredText = findViewById(R.id.tv_tm);
        growthGainText = findViewById(R.id.tv_get_czz);
        historyButton = findViewById(R.id.tv_ls_tk);
        taskRecycler = findViewById(R.id.mRwRecyclerView);
        mallButton = findViewById(R.id.tv_sc);
        czzLayout = findViewById(R.id.ll_czz);
        czzRecycler = findViewById(R.id.mCzzRecyclerView);
        historyButton.setOnClickListener(view -> onHistoryClick(view));
        mallButton.setOnClickListener(view -> onMallClick(view));
        czzLayout.setOnClickListener(view -> onCzzLayoutClick(view));
    }

    /**
     * Creates both adapters, sends an entry statistics event and loads the product grid. Member
     * figures and sign-in state are left to onResume.
     */
    @Override
    public void initData() {
        initTaskList();
        initCzzGrid();
        HttpStatisticsRequestUtils.start(AnswerSignActivity.this, "01", "39", "01", "39");
        loadCzzProducts();
    }

    /**
     * Each time the screen comes back, e.g. after returning from a task screen, it refreshes the
     * task adapter and reloads the member figures and sign-in state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check lets this run even when initTaskList has not created the adapter yet.
        if (taskAdapter != null) {
            taskAdapter.refresh();
        }
        loadUserInfo();
        loadSignState();
    }

    /**
     * Fetches today's question and shows it in a dialog that cannot be cancelled. The anonymous
     * callback keeps selectedOption, the letter of the latest tap, which each selectOption method
     * overwrites before submitting.
     */
    private void showTopicDialog() {
        EasyHttp.get(this).api(new SignInQuestionRequest()).request(new HttpCallback<ApiResponse<QuizResult>>(AnswerSignActivity.this) {
            private String selectedOption;

            // Marks the chosen option, submits it and colours it by whether it matches the answer.
            private void selectOptionA(String questionId, QuizResult.QuizQuestion question, String answer, BaseDialog dialog, View view) {
                // Each tap submits at once. The local comparison with answer only decides the
                // colours and which options stay enabled.
                selectedOption = "A";
                ImageView markA = dialog.findViewById(R.id.iv_a);
                TextView optionA = dialog.findViewById(R.id.tv_a);
                TextView optionB = dialog.findViewById(R.id.tv_b);
                TextView optionC = dialog.findViewById(R.id.tv_c);
                TextView optionD = dialog.findViewById(R.id.tv_d);
                optionA.setTextColor(Color.parseColor("#FFFFFF"));
                markA.setVisibility(View.VISIBLE);
                // The request goes out before the local comparison, so a wrong tap is still sent
                // to the server.
                requestSubmit(AnswerSignActivity.this, selectedOption, questionId, question, dialog);
                if (selectedOption.equals(answer)) {
                    view.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    markA.setBackgroundResource(R.mipmap.dt_ok_icon);
                    // A match disables all four options. A miss disables only A, so the user can
                    // still try another option.
                    optionA.setEnabled(false);
                    optionB.setEnabled(false);
                    optionC.setEnabled(false);
                    optionD.setEnabled(false);
                } else {
                    view.setBackgroundResource(R.drawable.shape_dt_no_bg);
                    markA.setBackgroundResource(R.mipmap.dt_no_icon);
                    optionA.setEnabled(false);
                }
            }

            // Same steps as selectOptionA, applied to the B views.
            private void selectOptionB(String questionId, QuizResult.QuizQuestion question, String answer, BaseDialog dialog, View view) {
                selectedOption = "B";
                ImageView markB = dialog.findViewById(R.id.iv_b);
                TextView optionB = dialog.findViewById(R.id.tv_b);
                TextView optionA = dialog.findViewById(R.id.tv_a);
                TextView optionC = dialog.findViewById(R.id.tv_c);
                TextView optionD = dialog.findViewById(R.id.tv_d);
                optionB.setTextColor(Color.parseColor("#FFFFFF"));
                markB.setVisibility(View.VISIBLE);
                requestSubmit(AnswerSignActivity.this, selectedOption, questionId, question, dialog);
                if (selectedOption.equals(answer)) {
                    view.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    markB.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionA.setEnabled(false);
                    optionB.setEnabled(false);
                    optionC.setEnabled(false);
                    optionD.setEnabled(false);
                } else {
                    view.setBackgroundResource(R.drawable.shape_dt_no_bg);
                    markB.setBackgroundResource(R.mipmap.dt_no_icon);
                    optionB.setEnabled(false);
                }
            }

            // Same steps as selectOptionB, applied to the C views: a match disables all four
            // options, a miss disables only C.
            private void selectOptionC(String questionId, QuizResult.QuizQuestion question, String answer, BaseDialog dialog, View view) {
                selectedOption = "C";
                ImageView markC = dialog.findViewById(R.id.iv_c);
                TextView optionC = dialog.findViewById(R.id.tv_c);
                TextView optionB = dialog.findViewById(R.id.tv_b);
                TextView optionA = dialog.findViewById(R.id.tv_a);
                TextView optionD = dialog.findViewById(R.id.tv_d);
                optionC.setTextColor(Color.parseColor("#FFFFFF"));
                markC.setVisibility(View.VISIBLE);
                requestSubmit(AnswerSignActivity.this, selectedOption, questionId, question, dialog);
                if (selectedOption.equals(answer)) {
                    view.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    markC.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionA.setEnabled(false);
                    optionB.setEnabled(false);
                    optionC.setEnabled(false);
                    optionD.setEnabled(false);
                } else {
                    view.setBackgroundResource(R.drawable.shape_dt_no_bg);
                    markC.setBackgroundResource(R.mipmap.dt_no_icon);
                    optionC.setEnabled(false);
                }
            }

            // Same steps again for the D views. The background is set on the tapped view passed in
            // by the click listener.
            private void selectOptionD(String questionId, QuizResult.QuizQuestion question, String answer, BaseDialog dialog, View view) {
                selectedOption = "D";
                ImageView markD = dialog.findViewById(R.id.iv_d);
                TextView optionD = dialog.findViewById(R.id.tv_d);
                TextView optionC = dialog.findViewById(R.id.tv_c);
                TextView optionB = dialog.findViewById(R.id.tv_b);
                TextView optionA = dialog.findViewById(R.id.tv_a);
                optionD.setTextColor(Color.parseColor("#FFFFFF"));
                markD.setVisibility(View.VISIBLE);
                requestSubmit(AnswerSignActivity.this, selectedOption, questionId, question, dialog);
                if (selectedOption.equals(answer)) {
                    view.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    markD.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionA.setEnabled(false);
                    optionB.setEnabled(false);
                    optionC.setEnabled(false);
                    optionD.setEnabled(false);
                } else {
                    view.setBackgroundResource(R.drawable.shape_dt_no_bg);
                    markD.setBackgroundResource(R.mipmap.dt_no_icon);
                    optionD.setEnabled(false);
                }
            }

            // answer is the correct letter, compared locally on each tap. questionId is sent with
            // every submission, and question is kept for the result dialog.
            @Override
            public void onSucceed(ApiResponse<QuizResult> response) {
                String answer = response.getData().getMemberMallVO().getAnswer();
                String questionId = response.getData().getMemberMallVO().getId();
                QuizResult.QuizQuestion question = response.getData().getMemberMallVO();
                // Besides a correct answer, the close icon is the way out of this dialog, since it
                // is not cancelable.
                new BaseDialog.DialogBuilder<>(AnswerSignActivity.this)
                        .setContentView(R.layout.topic_dialog)
                        .setStyle(DialogStyles.DEFAULT)
                        .setCancelable(false)
                        .setText(R.id.tv_name, response.getData().getMemberMallVO().getTitle())
                        .setText(R.id.tv_a, "A." + response.getData().getMemberMallVO().getOptionA())
                        .setText(R.id.tv_b, "B." + response.getData().getMemberMallVO().getOptionB())
                        .setText(R.id.tv_c, "C." + response.getData().getMemberMallVO().getOptionC())
                        .setText(R.id.tv_d, "D." + response.getData().getMemberMallVO().getOptionD())
                        .setOnBindListener(new BaseDialog.OnBindListener() {
                            @Override
                            public void onBind(BaseDialog dialog) {
                                TextView view = dialog.findViewById(R.id.tv_time);
                                // Shows the current date with the weekday name, formatted in the
                                // device's default locale.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
                                view.setText(dateFormat.format(new Date()));
                                ImageView markA = dialog.findViewById(R.id.iv_a);
                                TextView optionA = dialog.findViewById(R.id.tv_a);
                                ImageView markB = dialog.findViewById(R.id.iv_b);
                                TextView optionB = dialog.findViewById(R.id.tv_b);
                                ImageView markC = dialog.findViewById(R.id.iv_c);
                                TextView optionC = dialog.findViewById(R.id.tv_c);
                                ImageView markD = dialog.findViewById(R.id.iv_d);
                                TextView optionD = dialog.findViewById(R.id.tv_d);
                                // Options C and D are hidden only when the server sends an empty
                                // string. A null option text leaves the view visible.
                                if ("".equals(response.getData().getMemberMallVO().getOptionC())) {
                                    optionC.setVisibility(View.GONE);
                                }
                                if ("".equals(response.getData().getMemberMallVO().getOptionD())) {
                                    optionD.setVisibility(View.GONE);
                                }
                                // Options flagged "2" are shown as wrong and can no longer be chosen.
                                if ("2".equals(response.getData().getMemberMallVO().getAnswerA())) {
                                    markA.setVisibility(View.VISIBLE);
                                    optionA.setBackgroundResource(R.drawable.shape_dt_no_bg);
                                    markA.setBackgroundResource(R.mipmap.dt_no_icon);
                                    optionA.setTextColor(Color.parseColor("#FFFFFF"));
                                    optionA.setEnabled(false);
                                }
                                if ("2".equals(response.getData().getMemberMallVO().getAnswerB())) {
                                    markB.setVisibility(View.VISIBLE);
                                    optionB.setBackgroundResource(R.drawable.shape_dt_no_bg);
                                    markB.setBackgroundResource(R.mipmap.dt_no_icon);
                                    optionB.setTextColor(Color.parseColor("#FFFFFF"));
                                    optionB.setEnabled(false);
                                }
                                if ("2".equals(response.getData().getMemberMallVO().getAnswerC())) {
                                    markC.setVisibility(View.VISIBLE);
                                    optionC.setBackgroundResource(R.drawable.shape_dt_no_bg);
                                    markC.setBackgroundResource(R.mipmap.dt_no_icon);
                                    optionC.setTextColor(Color.parseColor("#FFFFFF"));
                                    optionC.setEnabled(false);
                                }
                                if ("2".equals(response.getData().getMemberMallVO().getAnswerD())) {
                                    markD.setVisibility(View.VISIBLE);
                                    optionD.setBackgroundResource(R.drawable.shape_dt_no_bg);
                                    markD.setBackgroundResource(R.mipmap.dt_no_icon);
                                    optionD.setTextColor(Color.parseColor("#FFFFFF"));
                                    optionD.setEnabled(false);
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_a, (dialog, view) -> selectOptionA(questionId, question, answer, dialog, view))
                        .setOnClickListener(R.id.tv_b, (dialog, view) -> selectOptionB(questionId, question, answer, dialog, view))
                        .setOnClickListener(R.id.tv_c, (dialog, view) -> selectOptionC(questionId, question, answer, dialog, view))
                        .setOnClickListener(R.id.tv_d, (dialog, view) -> selectOptionD(questionId, question, answer, dialog, view))
                        .setOnClickListener(R.id.iv_close, (BaseDialog.DialogClickListener<ImageView>) (dialog, view) -> dialog.dismiss())
                        .setOnKeyListener((dialog, event) -> false)
                        .show();
            }
        });
    }

    /**
     * Static pass-through to the private submitAnswer. The option handlers in showTopicDialog's
     * callback call it with this activity.
     */
    public static void requestSubmit(AnswerSignActivity activity, String option, String questionId, QuizResult.QuizQuestion question, BaseDialog dialog) {
        activity.submitAnswer(option, questionId, question, dialog);
    }

    /**
     * This and the following static members expose private fields and methods to outside callers
     * without changing them.
     */
    public static String getAnswerState(AnswerSignActivity activity) {
        return activity.answerState;
    }

    /**
     * Each setter returns the value it assigns, e.g. setCzzValue(a, "80") returns "80".
     */
    public static String setCzzValue(AnswerSignActivity activity, String value) {
        return activity.czzValue = value;
    }

    public static String setAnswerState(AnswerSignActivity activity, String state) {
        return activity.answerState = state;
    }

    public static String setRate(AnswerSignActivity activity, String rate) {
        return activity.rate = rate;
    }

    /**
     * Opens the quiz dialog by the same path as the sign-state check and the task with img "1".
     */
    public static void loadTopic(AnswerSignActivity activity) {
        activity.showTopicDialog();
    }

    public static TextView getCzzText(AnswerSignActivity activity) {
        return activity.czzText;
    }

    public static TextView getAnsweredText(AnswerSignActivity activity) {
        return activity.answeredText;
    }

    public static TextView getGrowthGainText(AnswerSignActivity activity) {
        return activity.growthGainText;
    }

    public static DailyTaskAdapter getTaskAdapter(AnswerSignActivity activity) {
        return activity.taskAdapter;
    }

    /**
     * Shows the result dialog directly, with no submission or delay.
     */
    public static void callShowAnswerResult(AnswerSignActivity activity, QuizResult.QuizQuestion question, String growth) {
        activity.showAnswerResult(question, growth);
    }

    public static ExchangeAdapter getCzzAdapter(AnswerSignActivity activity) {
        return activity.czzAdapter;
    }

    /**
     * Setting points alone does not enable grid taps: onCzzItemClick also needs czzValue to be
     * non-null.
     */
    public static String setPoints(AnswerSignActivity activity, String points) {
        return activity.points = points;
    }
}
