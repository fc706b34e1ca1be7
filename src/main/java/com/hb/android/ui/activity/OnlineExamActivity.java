/*
 * Runs a timed single-choice exam in a ViewPager, one question fragment per page, and submits the
 * selected answers to the server. initView wires the views and a one-second countdown, and
 * initData then requests the questions and attaches the pager adapter. The response is reshaped
 * into JSON with four options per question, parsed into the shared questions list, and paged
 * through fragments while the timer runs from 3600000 ms. The timer finishing, a confirmed submit,
 * or a confirmed leave calls submitAnswers. Its result dialog leads either to the certification
 * center or to a re-sign-up request that opens payment.
 */
package com.hb.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hb.android.R;

import app.model.ExamAnswerHolder;
import app.model.ExamPaper;
import app.model.QuestionResult;
import com.hb.android.http.model.ApiResponse;
import app.api.request.FinishExamRequest;
import app.api.request.GetExamRequest;
import app.api.request.SignUpByFailedRequest;
import app.common.AppAdapter;
import com.hb.android.app.BaseActivity;
import app.helper.AppState;
import app.ui.callbacks.OnlineExamCallback;
import app.ui.adapter.ExamPagerAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.fragment.ExamQuestionFragment;
import app.util.CountdownTimer;

import com.hb.base.BaseDialog;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.base.style.DialogStyles;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class OnlineExamActivity extends BaseActivity implements View.OnClickListener
{


    /**
     * Created in initView and read through static accessors, so it must exist before initData
     * attaches the adapter.
     */
    private ViewPager viewPager;
    private TextView backButton;
    private TextView pageIndicator;
    private TextView submitButton;
    private TextView timeText;
    private ExamPagerAdapter pagerAdapter;
    /**
     * Shared state for the whole screen: each Question carries que_state (0 counts as unanswered)
     * and per-option ans_state (1 counts as selected); loadQuestions replaces this reference with
     * a freshly parsed list.
     */
    private List<ExamPaper.Question> questions = new ArrayList();
    /**
     * Handed by reference to ExamPagerAdapter, so appending fragments and calling
     * notifyDataSetChanged is enough to show new pages.
     */
    private List<Fragment> pageFragments = new ArrayList();
    /**
     * Zero-based index of the selected page; the indicator shows it plus one.
     */
    private int currentPage;
    /**
     * Only recomputed by refreshSubmitState; until that runs it stays 0 and the submit prompt
     * reports no unfinished questions.
     */
    private int unfinishedCount;
    private int questionCount;
    private CountdownTimer countDownTimer;

    /**
     * Holds the last horizontal pixel offset reported by onPageScrolled; it starts at 1 rather
     * than 0.
     */
    private int scrollOffset = 1;
    /**
     * Reused across submissions; submitAnswers clears it before refilling, so a second submit does
     * not append duplicates.
     */
    private List<HashMap<String, String>> answerList = new ArrayList<HashMap<String, String>>();
    private int pendingState;

    /**
     * These static helpers expose private fields and methods to code outside this instance; each
     * setter returns the value it stored.
     */
    public static ExamPagerAdapter getPagerAdapter(OnlineExamActivity examActivity) {
        return examActivity.pagerAdapter;
    }

    public static CountdownTimer getCountDownTimer(OnlineExamActivity examActivity) {
        return examActivity.countDownTimer;
    }

    /**
     * Parses json as a top-level array and converts each element to cls with one Gson instance,
     * keeping array order; input that is not an array makes getAsJsonArray throw instead of
     * returning an empty list.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList();
        Iterator it = new JsonParser().parse(json).getAsJsonArray().iterator();
        Gson gson = new Gson();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            list.add(gson.fromJson(jsonElement, cls));
        }
        return list;
    }

    /**
     * Builds a local grading object without any network call. It returns null when there are no
     * questions and stops at the first unanswered one, for example
     * {"isAllCompleted":0,"unCompletedPage":2} when question 2 is the first with que_state 0.
     * Otherwise every question gets a result entry and isAllCompleted is 1.
     */
    private JsonObject buildSubmitPayload() {
        if (this.questions == null || this.questions.isEmpty()) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < this.questions.size(); i++) {
            ExamPaper.Question question = this.questions.get(i);

            List<ExamPaper.Question.Answer> answerList = question.getAnswers();
            JsonObject answerObj = new JsonObject();
            answerObj.addProperty("page", i);
            // Early return: entries already built for earlier pages are dropped, and only the
            // index of the gap is reported.
            if (question.que_state == 0) {
                jsonObject.addProperty("isAllCompleted", 0);
                jsonObject.addProperty("unCompletedPage", i);
                return jsonObject;
            }
            answerObj.addProperty("result", 1);
            answerObj.addProperty("Ques_Code", question.getQuesCode());
            answerObj.addProperty("Ques_Id", question.getQuesId());

            // Takes the code of the first option whose ans_state is 1; if none is selected the
            // answer stays an empty string and is graded wrong unless getAnswer() is also empty.
            int j = 0;
            String str = "";
            while (true) {
                if (j >= answerList.size()) {
                    break;
                } else if (answerList.get(j).ans_state == 1) {
                    str = answerList.get(j).getAnswerCode();
                    break;
                } else {
                    j++;
                }
            }
            answerObj.addProperty("answers", str);
            if (question.getAnswer().equals(str)) {
                answerObj.addProperty("isRight", 1);
            } else {
                answerObj.addProperty("isRight", 0);
            }
            jsonArray.add(answerObj);
        }
        jsonObject.addProperty("isAllCompleted", 1);
        jsonObject.add("result", jsonArray);
        return jsonObject;
    }

    /**
     * Counts correct and wrong answers from buildSubmitPayload and shows them in a toast. If any
     * question is unanswered, it instead jumps the pager to the first such page, but only when
     * that index is inside the adapter's range.
     */
    private void showScoreResult() {
        JsonObject jsonData = buildSubmitPayload();
        if (jsonData == null)
            return;
        if (jsonData.get("isAllCompleted").getAsInt() == 0) {
            toast("请答完全部题目");
            int page = jsonData.get("unCompletedPage").getAsInt();
            if (page >= 0 && page < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(page);
                return;
            }
            return;
        }

        int correctCount = 0;
        int wrongCount = 0;
        int total = questions.size();
        // Indexing result by i matches questions by position, because a complete payload holds
        // exactly one entry per question in the same order.
        for (int i = 0; i < total; i++) {
            int isRight = jsonData.get("result").getAsJsonArray().get(i).getAsJsonObject().get("isRight").getAsInt();
            if (isRight == 1) {
                correctCount++;
            } else {
                wrongCount++;
            }
        }
        toast("答对：" + correctCount + "题，  答错：" + wrongCount + "题");
    }


    /**
     * Collects one map per question, holding its id and its selected option code or an empty
     * string, and posts them with the id and order extras. The pass flag in the reply picks the
     * dialog: "1" opens the success dialog that routes to the certification center, and anything
     * else opens the failure dialog that offers re-registration.
     */
    private void submitAnswers() {
        answerList.clear();

        // answers are collected from the last question to the first
        String str = "";
        // Because the loop runs backwards, answerList is reversed: with three questions answered
        // B, none and D, it becomes [{id3, D}, {id2, ""}, {id1, B}].
        for (int i = questions.size() - 1; i >= 0; i--) {

            List<ExamPaper.Question.Answer> list = questions.get(i).getAnswers();

            int j = 0;
            while (true) {
                if (j >= list.size()) {
                    break;
                }
                else if (list.get(j).ans_state == 1) {
                    str = list.get(j).getAnswerCode();
                    break;
                }
                else {
                    j++;
                    // Resetting str on every unselected option makes a question with no selection
                    // submit "" instead of the previous question's choice.
                    str = "";
                }
            }

            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("examId",questions.get(i).getQuesId()+"");
            hashMap.put("answerSelect",str+"");
            answerList.add(hashMap);
        }

        EasyHttp.post(this).api(new FinishExamRequest().setId(getString("id")).setOrder(getString("order")).setAnswerList(answerList)).request(new HttpCallback<ApiResponse<ExamAnswerHolder>>(this)
        {
            @Override
            public void onSucceed(ApiResponse<ExamAnswerHolder> response)
            {
                // Only the right-answer count and the pass flag are read from the reply; the count
                // is shown as-is in the failure text.
                String data = response.getData().getResult().getRightCount();
                String passStatus = response.getData().getResult().getPassStatus();
                if ("1".equals(passStatus))
                {
                    showResultDialog("恭喜您通过考试", R.mipmap.exam_ok, "返回认证中心", "1");
                }
                else
                {
                    showResultDialog("太遗憾了，居然没过\n答对42题可通过，您答对" + data + "题", R.mipmap.exam_error_no, "报名重考", "2");
                }
            }
        });
    }


    /**
     * Fetches the paper for the id and order extras and reshapes each server item into the JSON
     * layout that ExamPaper.Question parses. It then builds fragments, refreshes the pager and
     * starts the countdown. The success callback relies on pagerAdapter and countDownTimer already
     * being set by initView and initData.
     */
    private void loadQuestions() {
        EasyHttp.get(this).api(new GetExamRequest().setId(getString("id")).setOrder(getString("order"))).request(new HttpCallback<ApiResponse<QuestionResult>>(this)
        {

            @Override
            public void onFail(Exception e)
            {
                super.onFail(e);
            }

            @Override
            public void onSucceed(ApiResponse<QuestionResult> response)
            {
                // Only the list contents are cleared here; the list is replaced entirely a few
                // lines below by parseJsonList.
                questions.clear();
                QuestionResult questionResult = response.getData();
                List<QuestionResult.Item> list = questionResult.getList();

                int size = list.size();

                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < size; i++)
                {
                    QuestionResult.Item item = list.get(i);
                    JsonObject questionJson = new JsonObject();
                    questionJson.addProperty("Ques_Type", "单选题");
                    questionJson.addProperty("Ques_Code", "20");
                    questionJson.addProperty("Ques_Name", item.getQuestion());
                    questionJson.addProperty("Answer", item.getAnswer());
                    // Integer.parseInt throws NumberFormatException if an item id is not a plain
                    // integer, and that aborts the rest of this callback.
                    questionJson.addProperty("Ques_Id", Integer.parseInt(item.getId()));
                    JsonArray optionsJson = new JsonArray();
                    // Always emits exactly four options mapped from optionA to optionD, whatever
                    // the item holds.
                    for (int j = 0; j < 4; j++) {

                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("Ques_Id", Integer.parseInt(item.getId()));
                        // Option ids are synthesized as question index times 100 plus option
                        // index, e.g. the third option of question 2 gets 202; they stay unique
                        // only while each question has fewer than 100 options.
                        jsonObject.addProperty("Answer_Id", (i * 100) + j);
                        // j + 65 yields the characters 'A' to 'D', stored as one-character strings
                        // that are compared with the Answer field when grading.
                        jsonObject.addProperty("Answer_Code", (char) (j + 65));

                        String content = "";
                        if (j == 0) {
                            content = item.getOptionA();
                        } else if (j == 1) {
                            content = item.getOptionB();
                        } else if (j == 2) {
                            content = item.getOptionC();
                        } else {
                            content = item.getOptionD();
                        }
                        jsonObject.addProperty("Answer_Content", content);

                        optionsJson.add(jsonObject);
                    }
                    // "chle" is the key under which ExamPaper.Question expects its option list.
                    questionJson.add("chle", optionsJson);

                    jsonArray.add(questionJson);
                }



                String questionsJson = jsonArray.toString();

                questions = parseJsonList(questionsJson, ExamPaper.Question.class);
                questionCount = questions.size();
                updatePageIndicator(currentPage + 1, questionCount);

                // Each fragment receives only its page index, so it must look up its question
                // through the activity's shared list.
                for (int i = 0; i < questions.size(); i++) {
                    pageFragments.add(ExamQuestionFragment.newInstance(i));
                }

                pagerAdapter.notifyDataSetChanged();
                // A fixed 3600000 ms, sixty minutes, is set on every successful load, and the
                // timer starts right away.
                countDownTimer.setTotalTime(3600000L);
                countDownTimer.start();
            }

        });
    }

    /**
     * Posts a retake sign-up for the id extra, reads the new order id from the reply's "id" field,
     * and opens PayCertificationActivity with that order plus the type and ks extras. It then
     * finishes this screen, so it is not left on the back stack.
     */
    private void goToPayCertification() {
        ((PostRequest) EasyHttp.post(this).api(new SignUpByFailedRequest().setId(getString("id")))).request(new HttpCallback<ApiResponse<JsonObject>>(this) {
            @Override
            public void onSucceed(ApiResponse<JsonObject> getBaseBean) {
                String orderId = getBaseBean.getData().get("id").getAsString();
                Intent intent = new Intent(OnlineExamActivity.this, PayCertificationActivity.class);
                intent.putExtra("order", orderId);
                intent.putExtra("type", "1");
                intent.putExtra("ks", "ks");
                OnlineExamActivity.this.startActivity(intent);
                OnlineExamActivity.this.finish();
            }
        });
    }

    /**
     * Renders "current/total" as HTML so the three parts get separate colors, e.g. current 3 of 50
     * shows 3, a slash, then 50.
     */
    private void updatePageIndicator(int current, int total) {

        String stringBuffer = "<font color=\"#111111\">" + current +
                "</font><font color=\"#666666\">/</font><font color=\"#ff0000\">" +
                total +
                "</font>";
        pageIndicator.setText(Html.fromHtml(stringBuffer));
    }


    /**
     * The dialog argument is ignored; time-up handling is simply a submission.
     */
    private void onTimeUp(BaseDialog dialog) {
        submitAnswers();
    }

    /**
     * "1" is the flag showResultDialog receives on a pass; any other flag starts the retake
     * sign-up flow.
     */
    private void onResultDialogConfirm(String type, BaseDialog dialog, Button button) {
        if ("1".equals(type)) {
            startActivity(CertificationCenterActivity.class);
            finish();
        }
        else {
            goToPayCertification();
        }
    }

    private void onResultDialogCancel(BaseDialog dialog, TextView view) {
        finish();
    }

    /**
     * Same behavior as the click lambda in showAnswerSheet: jump to the tapped question, then
     * close the sheet.
     */
    private void onSheetItemSelected(Dialog bottomSheetDialog, RecyclerView recyclerView, View view, int position) {
        viewPager.setCurrentItem(position);
        bottomSheetDialog.dismiss();
    }

    /**
     * Confirming runs the same submit path as the timer expiring; cancelling leaves the exam
     * running.
     */
    private void showSubmitConfirm(String msg) {
        new ConfirmDialog.ConfirmDialogBuilder(getActivity()).setMessage(msg).setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        onCountdownFinished(OnlineExamActivity.this);
                    }
                })
                .show();
    }

    /**
     * Confirm and cancel handling is delegated to OnlineExamCallback, which receives this
     * activity.
     */
    private void showLeaveConfirm() {
        new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                .setTitle("提示")
                .setMessage("您还未交卷,确定离开吗?(离开自动交卷)")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new OnlineExamCallback(this)).show();
    }

    /**
     * Shows the result dialog with the given message, image and button text. The OK button
     * forwards flag to onResultDialogConfirm, and the second button finishes the activity.
     */
    private void showResultDialog(String msg, int img, String btnText, String flag) {
        new BaseDialog.DialogBuilder<>(this)
                .setContentView(R.layout.online_exam_after)
                .setImage(R.id.iv_img, img)
                .setText(R.id.btn_dialog_custom_ok, btnText)
                .setText(R.id.tv_info, msg)
                .setAnimStyle(DialogStyles.ANIM_DIALOG)
                .setCancelable(false)
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.DialogClickListener<Button>() {
                    public void onClick(BaseDialog dialog, Button button) {
                        onResultDialogConfirm(flag, dialog, button);
                    }
                })
                .setOnClickListener(R.id.btn_dialog_custom_on, new BaseDialog.DialogClickListener<TextView>() {
                    public void onClick(BaseDialog dialog, TextView view) {

                        onResultDialogCancel(dialog, view);
                    }
                })
                .setOnKeyListener(new BaseDialog.OnDialogKeyListener() {

                    // Returning true consumes every key event, including Back, so the
                    // non-cancelable dialog can only be left through its buttons.
                    public boolean onKey(BaseDialog dialog, KeyEvent event) {
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        return true;
                    }
                }).show();
    }

    /**
     * Opens a full-width bottom dialog with a 5-column grid of question numbers. Tapping one jumps
     * the pager there and closes the dialog. The adapter keeps the questions reference current at
     * open time.
     */
    private void showAnswerSheet() {
        Dialog bottomSheetDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        BaseRecyclerAdapter recyclerAdapter = new OnlineExamActivity.SheetAdapter(this, questions);
        recyclerAdapter.setOnItemClickListener((recyclerView1, view1, i) -> {
            viewPager.setCurrentItem(i);
            bottomSheetDialog.dismiss();
        });
        recyclerView.setAdapter(recyclerAdapter);
        bottomSheetDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics returnMetrics = getResources().getDisplayMetrics();
        // Forces the content to the screen's full pixel width, because the inflated bottom layout
        // would not otherwise span the dialog window.
        layoutParams.width = returnMetrics.widthPixels;
        view.setLayoutParams(layoutParams);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomSheetDialog.show();
    }

    /**
     * Returns -1 instead of throwing when str is not a valid int, null included.
     */
    private int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Shared entry point for timer expiry and submit confirmation; each call sends a new
     * submission request.
     */
    public static void onCountdownFinished(OnlineExamActivity examActivity) {
        examActivity.submitAnswers();
    }

    public static TextView getTimeText(OnlineExamActivity examActivity) {
        return examActivity.timeText;
    }

    public static void showResultDialogFor(OnlineExamActivity examActivity, String msg, int img, String btnText, String flag) {
        examActivity.showResultDialog(msg, img, btnText, flag);
    }

    public static ViewPager getViewPager(OnlineExamActivity examActivity) {
        return examActivity.viewPager;
    }

    public static int getScrollOffset(OnlineExamActivity examActivity) {
        return examActivity.scrollOffset;
    }

    public static int setScrollOffset(OnlineExamActivity examActivity, int i) {
        examActivity.scrollOffset = i;
        return i;
    }

    public static List getQuestions(OnlineExamActivity examActivity) {
        return examActivity.questions;
    }

    public static List setQuestions(OnlineExamActivity examActivity, List list) {
        examActivity.questions = list;
        return list;
    }

    public static int getCurrentPage(OnlineExamActivity examActivity) {
        return examActivity.currentPage;
    }

    public static int setCurrentPage(OnlineExamActivity examActivity, int i) {
        examActivity.currentPage = i;
        return i;
    }

    public static int getQuestionCount(OnlineExamActivity examActivity) {
        return examActivity.questionCount;
    }

    public static int setQuestionCount(OnlineExamActivity examActivity, int i) {
        examActivity.questionCount = i;
        return i;
    }

    public static void updatePageIndicatorFor(OnlineExamActivity examActivity, int curSelPage, int quesCount) {
        examActivity.updatePageIndicator(curSelPage, quesCount);
    }

    public static List getPageFragments(OnlineExamActivity examActivity) {
        return examActivity.pageFragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_exam_activity;
    }

    @Override
    public void initData() {
        loadQuestions();
        pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), pageFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Neither branch changes state, because the getScrollOffset result is discarded;
                // the only effect of this callback is recording the latest pixel offset.
                if (position != 0 || positionOffsetPixels != 0 || scrollOffset != 0) {
                    if (position == questions.size() - 1 && positionOffsetPixels == 0) {
                        getScrollOffset(OnlineExamActivity.this);
                    }
                }

                scrollOffset = positionOffsetPixels;
            }


            @Override
            public void onPageScrollStateChanged(int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the indicator and broadcasts the new zero-based page under the fixed
                // action with extra "CurrentPage", so any registered receiver can follow page
                // changes.
                currentPage = position;
                updatePageIndicator(currentPage + 1, questionCount);
                Intent intent = new Intent();

                intent.setAction("com.example.my.fragment.ExamPaperNoAnswerDetailFragment.MyReceiver");
                intent.putExtra("CurrentPage", currentPage);
                sendBroadcast(intent);
            }
        });
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPagerExam);
        TextView tvNext = findViewById(R.id.tv_next);
        backButton = findViewById(R.id.tv_back);
        pageIndicator = findViewById(R.id.tvCurPage);
        submitButton = findViewById(R.id.tvSubmit);
        // Keeps three pages on each side alive, so nearby question fragments keep their views
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        timeText = findViewById(R.id.tv_time);
        setOnClickListener(backButton, tvNext, pageIndicator, submitButton);
        countDownTimer = new CountdownTimer();
        countDownTimer.setIntervalTime(1000L);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long remainingTime) {
                // Formats the remaining milliseconds as minutes and seconds in GMT so no local
                // offset is added; e.g. 125000 shows "02:05".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                timeText.setText(simpleDateFormat.format(Long.valueOf(remainingTime)));
            }

            @Override
            public void onFinish() {
                // When the timer runs out, the exam is submitted with no confirmation.
                onCountdownFinished(OnlineExamActivity.this);
            }
        });
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        showLeaveConfirm();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCurPage:
                showAnswerSheet();
                return;
            case R.id.tvSubmit:
                // The message depends on unfinishedCount, which is only as fresh as the last
                // refreshSubmitState call.
                if (unfinishedCount == 0) {
                    showSubmitConfirm("您确定交卷吗？");
                } else {
                    showSubmitConfirm("您有" + unfinishedCount + "题未完成,确定交卷吗?");
                }
                return;
            case R.id.tv_back:
                // These buttons move one page back or forward.
                viewPager.arrowScroll(View.FOCUS_LEFT);
                return;
            case R.id.tv_next:
                viewPager.arrowScroll(View.FOCUS_RIGHT);
                return;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back only opens the leave prompt, and nothing happens while
        // AppState reports busy.
        if (!AppState.isBusy()) {
            showLeaveConfirm();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and nulling the timer keeps onTick and onFinish from touching views or
        // submitting after destruction; getCountDownTimer returns null from then on.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    public void onTimeUpConfirm(BaseDialog dialog) {
        onTimeUp(dialog);
    }

    /**
     * Recounts questions with que_state 0 and colors the submit button with one color when all are
     * answered and another otherwise; an empty list counts as all answered.
     */
    public void refreshSubmitState() {
        unfinishedCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).que_state == 0) {
                unfinishedCount++;
            }
        }
        if (unfinishedCount == 0) {
            submitButton.setTextColor(Color.parseColor("#35CFAD"));
        } else {
            submitButton.setTextColor(Color.parseColor("#999999"));
        }
    }

    public int getCurrentPageNumber() {
        return currentPage;
    }

    public List<ExamPaper.Question> getQuestionList() {
        return questions;
    }

    /**
     * Grid adapter for the answer sheet. It sizes itself from the list passed in rather than from
     * AppAdapter's own data, so the number of cells equals the number of questions.
     */
    public final class SheetAdapter extends AppAdapter<String> {
        private Context context;
        public List<ExamPaper.Question> questionList;

        public SheetAdapter(Context context, List<ExamPaper.Question> questionList) {
            super(context);
            this.context = context;
            this.questionList = questionList;
        }

        @Override
        @NonNull
        public OnlineExamActivity.SheetAdapter.SheetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new OnlineExamActivity.SheetAdapter.SheetViewHolder();
        }

        @Override
        public int getItemCount() {
            return questionList.size();
        }

        public final class SheetViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ViewHolder>.ViewHolder {

            private TextView positionText;

            private SheetViewHolder() {
                super(R.layout.item_ks_layout);
                positionText = itemView.findViewById(R.id.tv_pos);
            }

            /**
             * Color priority: the pager's current page is always marked current even if answered,
             * then answered (que_state not 0), then unanswered; the label is 1-based.
             */
            @Override
            public void onBindView(int position) {
                if (position == OnlineExamActivity.getViewPager(OnlineExamActivity.this).getCurrentItem()) {
                    positionText.setTextColor(SheetAdapter.this.getColor(R.color.red));
                } else if (questionList.get(position).que_state != 0) {
                    positionText.setTextColor(SheetAdapter.this.getColor(R.color.blue));
                } else {
                    positionText.setTextColor(SheetAdapter.this.getColor(R.color.black));
                }
                positionText.setText((position+1) + "");
            }
        }
    }
}
