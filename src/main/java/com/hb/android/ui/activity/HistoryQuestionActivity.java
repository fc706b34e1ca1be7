/*
 * Shows a month calendar of past daily questions, lets the user open a past day's question, try
 * its options, reveal the explanation and share the chosen day. The views bound in initView must
 * exist before initData, whose updateHeader call writes to them and fetches the current day's
 * question; initData then requests the sign-in status, and that callback stores answerState and
 * calls loadMonth. loadMonth's month-list response installs a new CalendarAdapter over the shared
 * dayItems list and fills it through buildDays. Arrow and grid taps move the shared calendar or
 * pick a cell, then call fetchQuestion, which picks between question content and an empty panel by
 * the date's place relative to today. The flags isGridClicked, needsDefaultDate and isOffsetDay
 * carry state between these steps and decide which cell is highlighted and which date is fetched
 * or shared.
 */
package com.hb.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hb.android.R;
import com.hb.android.widget.MyGridView;
import com.hb.widget.view.SwitchButton;

import com.google.gson.JsonObject;
import com.hb.android.app.BaseActivity;
import app.model.ExamBean;
import app.model.ExamListBean;
import e.k.app.http.bean.SignInStatusBean;
import app.api.request.MemberSignInRequest;
import app.api.request.SaveSignInRequest;
import app.api.request.SignInHistoryRequest;
import app.api.request.SignInHistoryRequest2;
import com.hb.android.http.model.ApiResponse;
import app.ui.dialog.ConfirmDialog;
import com.hb.android.util.HtmlUtils;
import e.k.a.i.calendar.CalendarAdapter;
import e.k.a.i.calendar.CalendarDay;
import com.hb.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 历史答案
 *
 */
public final class HistoryQuestionActivity extends BaseActivity {

    /**
     * Created anew in each month-list response inside loadMonth, so it stays null until the first
     * such response; fetchQuestion and buildDays check for null before using it.
     */
    private CalendarAdapter calendarAdapter;

    /**
     * Cells of the shown grid: leading, in-month and trailing days. buildDays clears and refills
     * this same list in place, and every adapter is built over it, so a tapped grid position
     * indexes straight into it.
     */
    private List<CalendarDay> dayItems;

    private ImageView yearLeftArrow;

    private ImageView yearRightArrow;

    private ImageView monthLeftArrow;

    private ImageView monthRightArrow;

    private TextView yearText;

    private TextView monthText;

    private MyGridView dayGrid;

    private TextView optionAText;

    private TextView optionBText;

    private TextView optionCText;

    private TextView optionDText;

    private TextView titleText;

    private ImageView optionAIcon;

    private ImageView optionBIcon;

    private ImageView optionCIcon;

    private ImageView optionDIcon;

    /**
     * The month the grid shows. buildDays moves its month back and forth while building, ends on
     * the same month, and leaves the day set to 1; after the first build, updateHeader therefore
     * no longer fetches a question from it.
     */
    private Calendar calendar;

    /**
     * Visible only when a question is shown for today or an earlier date.
     */
    private LinearLayoutCompat shareLayout;

    private SwitchButton analysisSwitch;

    private TextView shareText;

    private TextView emptyText;

    private ImageView emptyIcon;

    /**
     * Question from the last fetchQuestion response. It is null when the server had none for that
     * date, and then the option rows are hidden.
     */
    private ExamBean.ExamDetail currentQuestion;

    /**
     * Holds the question's correct letter from getAnswer(), not the user's pick. Option taps and
     * the analysis switch compare against it.
     */
    private String selectedOption;

    /**
     * Explanation from getExpound(). When the analysis switch is on, it is rendered as HTML into
     * the WebView under the correct option.
     */
    private String answerContent;

    /**
     * There is one WebView per option; at most one, under the correct option, is made visible.
     */
    private WebView optionAWeb;

    private WebView optionBWeb;

    private WebView optionCWeb;

    private WebView optionDWeb;

    /**
     * This month's entries from the list request. They are handed to each new CalendarAdapter, and
     * an empty list shows the empty panel.
     */
    private List<ExamListBean.ExamDateItem> answerList;

    private LinearLayoutCompat contentLayout;

    private LinearLayoutCompat emptyLayout;

    private TextView currentDateText;

    private TextView preMonthText;

    private TextView nextMonthText;

    /**
     * Zero-padded yyyy-MM-dd date that the share button sends as the "time" extra. It is set by
     * grid taps, by updateHeader and by loadMonth.
     */
    private String selectedDate;
    /**
     * Status string from the sign-in request. With "1", the today-or-yesterday rule picks today,
     * and any other value picks yesterday. With "0", taps on today also show the not-yet-answered
     * dialog.
     */
    private String answerState;

    /**
     * Set true by any grid tap and reset to false only by a month-arrow move that passes its bound
     * check. While true, buildDays drops the today and first-of-month highlights, and the share
     * button skips its date rule.
     */
    private boolean isGridClicked = false;

    /**
     * First day of the month in which the screen was opened, as yyyy-MM-01. It is fixed for the
     * activity's life and shows when navigation lands back on that month.
     */
    private String monthStartDate;

    /**
     * Set by every month-arrow tap, even a blocked one. It is cleared by the first fetchQuestion
     * that receives monthStartDate; until then, that date is swapped for today or yesterday.
     */
    private boolean needsDefaultDate = false;

    /**
     * Set once the not-answered dialog is confirmed and never cleared. buildDays then matches each
     * cell as if it were the next day, which moves the today highlight onto yesterday's cell.
     */
    private boolean isOffsetDay = false;

    /**
     * A new SimpleDateFormat is built per call because that class is not thread-safe. "yyyy-M-d"
     * gives the unpadded strings used to match grid cells, and "yyyy-MM-dd" gives the padded form
     * sent in requests; the two differ for any month or day below 10.
     */
    public static String formatDate(String str, Date date) {
        return new SimpleDateFormat(str, Locale.CHINESE).format(date);
    }

    /**
     * 查询当天是否已答题
     */
    private void checkTodayUnanswered() {
        //查询是否签到
        EasyHttp.get(this).api(new MemberSignInRequest())
                .request(new HttpCallback<ApiResponse<SignInStatusBean>>(HistoryQuestionActivity.this) {
                    // Runs when the sign-in status arrives. loadMonth is started only from here,
                    // so answerState is already set when the month list and later taps read it.
                    @Override
                    public void onSucceed(ApiResponse<SignInStatusBean> response) {

                        // Built unpadded to match formatDate("yyyy-M-d"), so the test below passes
                        // only while the calendar field still points at the current date.
                        String selected = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        //答题状态
                        answerState = response.getData().getDetail().getStatus();

                        loadMonth();
                        // Only status "0" together with the current date reaches this branch. The
                        // month grid behind the dialog is still built by the loadMonth call above.
                        if ("0".equals(response.getData().getDetail().getStatus()) && selected.equals(formatDate("yyyy-M-d", Calendar.getInstance().getTime()))) {
                            contentLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);

                            shareLayout.setVisibility(View.GONE);
                            //弹窗：确认则跳到昨天，取消则关闭页面
                            new ConfirmDialog.ConfirmDialogBuilder(getAttachActivity())
                                    .setTitle("温馨提示")
                                    .setMessage("您当天题目还未答，暂无历史题目，赶快去答题获取成长值吧！")
                                    .setConfirmText(getString(R.string.common_confirm))
                                    .setCancelText(getString(R.string.common_cancel))
                                    .setCancelable(false)
                                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Set before rebuilding so that buildDays highlights
                                            // yesterday's cell.
                                            isOffsetDay = true;
                                            Calendar yesterday = Calendar.getInstance();
                                            yesterday.add(java.util.Calendar.DATE, -1);

                                            // A fresh Calendar is passed rather than the field, so
                                            // the calendar field keeps its month. buildDays runs
                                            // updateHeader on this Calendar, which fetches
                                            // yesterday's question unless yesterday was the 1st;
                                            // if yesterday is in the previous month, that month's
                                            // grid is built.
                                            buildDays(yesterday, dayItems, calendarAdapter);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }

                    }
                });
    }

    /**
     * 查询当天问题
     */
    private void fetchQuestion(String date) {
        // Computed before any date swap below. Plain string comparison works because both sides
        // are zero-padded yyyy-MM-dd, so character order equals date order: negative means past, 0
        // means today, positive means future. For example, "-03-07" against "-03-15" gives a
        // negative value. Callers must pass padded dates.
        int type = date.compareTo(formatDate("yyyy-MM-dd", Calendar.getInstance().getTime()));
        // The hard-coded first day is replaced by a fixed later day before the request, while type
        // keeps the comparison made for the date passed in.
        if ("2022-08-01".equals(date)) {
            date = "2022-08-25";
        }
        // Applies only after a month-arrow tap that lands on the opening month. The first day is
        // replaced by today if answerState is "1", otherwise by yesterday, and clearing the flag
        // limits the swap to once per arrow tap.
        if (monthStartDate.equals(date) && needsDefaultDate) {
            if ("1".equals(answerState)) {
                date = formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
            } else {
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(java.util.Calendar.DATE, -1);
                date = formatDate("yyyy-MM-dd", yesterday.getTime());

            }
            needsDefaultDate = false;
        }

        EasyHttp.get(HistoryQuestionActivity.this).api(new SignInHistoryRequest().setSignInDate(date))
                .request(new HttpCallback<ApiResponse<ExamBean>>(HistoryQuestionActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<ExamBean> answerApiResponse) {
                        currentQuestion = answerApiResponse.getData().getExamVO();
                        // With no question, past dates (type < 0) get one message and icon, and
                        // today or later get the future message. So the current date without a
                        // question shows the future text.
                        if (currentQuestion == null) {
                            contentLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            shareLayout.setVisibility(View.GONE);
                            if (type < 0) {
                                emptyText.setText("难得休息一天，尽情享受生活吧");
                                emptyIcon.setBackgroundResource(R.mipmap.weilai_icon);
                            } else {
                                emptyText.setText("这里是未来，期待你创造历史");
                                emptyIcon.setBackgroundResource(R.mipmap.weikaifang_icon);
                            }
                        } else {
                            // A question dated after today is still withheld and shown as empty.
                            if (type > 0) {
                                contentLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                shareLayout.setVisibility(View.GONE);
                                emptyText.setText("这里是未来，期待你创造历史");
                                emptyIcon.setBackgroundResource(R.mipmap.weikaifang_icon);
                            } else {
                                shareLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                                // Stores the correct letter and the explanation that later option
                                // taps and the analysis switch read.
                                selectedOption = currentQuestion.getAnswer();
                                answerContent = currentQuestion.getExpound();
                                titleText.setText(currentQuestion.getTitle());
                                optionAText.setText("A." + currentQuestion.getOptionA());
                                optionBText.setText("B." + currentQuestion.getOptionB());
                                // An empty option C or D hides both its row and its icon. A
                                // non-empty one only re-shows the row; the icon appears later, on
                                // a tap.
                                if ("".equals(currentQuestion.getOptionC())) {
                                    optionCText.setVisibility(View.GONE);
                                    optionCIcon.setVisibility(View.GONE);
                                } else {
                                    optionCText.setVisibility(View.VISIBLE);
                                    optionCText.setText("C." + currentQuestion.getOptionC());
                                }

                                if ("".equals(currentQuestion.getOptionD())) {
                                    optionDText.setVisibility(View.GONE);
                                    optionDIcon.setVisibility(View.GONE);
                                } else {
                                    optionDText.setVisibility(View.VISIBLE);
                                    optionDText.setText("D." + currentQuestion.getOptionD());
                                }
                            }
                        }
                        // Refreshes the grid cells from the calendar field after each response,
                        // and is skipped while the adapter does not yet exist. buildDays calls
                        // updateHeader, which fetches again only when that calendar's day is above
                        // 1.
                        if (calendarAdapter != null) {
                            buildDays(calendar, HistoryQuestionActivity.this.dayItems, calendarAdapter);

                        }

                    }
                });
    }


    @Override
    public void initData() {
        // The list and calendar must exist before updateHeader runs. Here updateHeader fetches the
        // current day's question unless today is the 1st.
        dayItems = new ArrayList<>();
        calendar = Calendar.getInstance();
        updateHeader(this.calendar);

        // The month grid is loaded only from this request's success callback.
        checkTodayUnanswered();
    }


    @Override
    public void initView() {
        // 顶部布局
        yearLeftArrow = findViewById(R.id.iv_year_left);
        yearText = findViewById(R.id.tv_year);
        yearRightArrow = findViewById(R.id.iv_year_right);
        monthLeftArrow = findViewById(R.id.iv_month_left);
        monthText = findViewById(R.id.tv_money);
        monthRightArrow = findViewById(R.id.iv_money_right);
        currentDateText = findViewById(R.id.tvCurrentDate);
        preMonthText = findViewById(R.id.tvPreMonth);
        nextMonthText = findViewById(R.id.tvNextMonth);

        // 日历
        dayGrid = findViewById(R.id.gv);

        // 文字内容
        titleText = findViewById(R.id.tv_title);
        optionAText = findViewById(R.id.tv_a);
        optionAIcon = findViewById(R.id.iv_a);
        optionAWeb = findViewById(R.id.webView_a);
        optionBText = findViewById(R.id.tv_b);
        optionBIcon = findViewById(R.id.iv_b);
        optionBWeb = findViewById(R.id.webView_b);
        optionCText = findViewById(R.id.tv_c);
        optionCIcon = findViewById(R.id.iv_c);
        optionCWeb = findViewById(R.id.webView_c);
        optionDText = findViewById(R.id.tv_d);
        optionDIcon = findViewById(R.id.iv_d);
        optionDWeb = findViewById(R.id.webView_d);


        shareLayout = findViewById(R.id.ll_sh);
        analysisSwitch = findViewById(R.id.sb_switch);
        shareText = findViewById(R.id.tv_share);
        contentLayout = findViewById(R.id.ll_tm);
        emptyLayout = findViewById(R.id.ll_null);
        emptyText = findViewById(R.id.tv_null);
        emptyIcon = findViewById(R.id.iv_null);

        // Taken from the clock when the screen is created and never updated.
        monthStartDate = formatDate("yyyy-MM", Calendar.getInstance().getTime()) + "-01";

        // Clicks on these views are routed to onClick below.
        setOnClickListeners(
                yearLeftArrow,
                yearRightArrow,
                monthLeftArrow,
                monthRightArrow,
                optionAText,
                optionBText,
                optionCText,
                optionDText,
                analysisSwitch,
                shareText);
        dayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Set before any check, so even an ignored tap on the hard-coded day switches off
                // the default highlights in later grid builds.
                isGridClicked = true;
                TextView monthText = view.findViewById(R.id.tv_b);

                TextView dayText = view.findViewById(R.id.tv_a);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());

                // Year, month and day come from the tapped cell, so a leading or trailing cell
                // gives its own month. The result is unpadded, e.g. "yyyy-3-7".
                CalendarDay cellDay = dayItems.get(i);
                String day = cellDay.getYear() + "-" + cellDay.getMonth() + "-" + cellDay.getDay();
                // Tapping the hard-coded first day does nothing more.
                if (day.equals("2022-8-1")) {
                    return;
                } else {

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // SimpleDateFormat parsing is lenient about digit counts, so the unpadded
                        // cell string parses. todayMidnight is the current date re-parsed without
                        // its time of day.
                        Date tappedDate = format.parse(day);
                        Date todayMidnight = simpleDateFormat.parse(simpleDateFormat.format(curDate));
                        // Passes for yesterday and earlier. Midnight today minus 86,400,000 ms is
                        // yesterday's midnight, which equals a tapped yesterday (cell 14 when
                        // today is day 15). Today and future cells go to the else branch.
                        if (tappedDate.getTime() <= todayMidnight.getTime() - 24 * 60 * 60 * 1000) {

                            // Every option is reset to its unanswered look, explanations are
                            // hidden and the switch is turned off before the new question loads,
                            // so no marks carry over from the previous day.
                            optionAText.setTextColor(Color.parseColor("#ff4a4a4a"));
                            optionAText.setBackgroundResource(R.drawable.shape_dt_bg);
                            optionAIcon.setVisibility(View.GONE);

                            optionBText.setTextColor(Color.parseColor("#ff4a4a4a"));
                            optionBText.setBackgroundResource(R.drawable.shape_dt_bg);
                            optionBIcon.setVisibility(View.GONE);

                            optionCText.setTextColor(Color.parseColor("#ff4a4a4a"));
                            optionCText.setBackgroundResource(R.drawable.shape_dt_bg);
                            optionCIcon.setVisibility(View.GONE);

                            optionDText.setTextColor(Color.parseColor("#ff4a4a4a"));
                            optionDText.setBackgroundResource(R.drawable.shape_dt_bg);
                            optionDIcon.setVisibility(View.GONE);

                            optionAWeb.setVisibility(View.GONE);
                            optionBWeb.setVisibility(View.GONE);
                            optionCWeb.setVisibility(View.GONE);
                            optionDWeb.setVisibility(View.GONE);
                            analysisSwitch.setChecked(false);

                            optionAText.setEnabled(true);
                            optionBText.setEnabled(true);
                            optionCText.setEnabled(true);
                            optionDText.setEnabled(true);
                            // Marks the tapped cell in the adapter.
                            calendarAdapter.setSelectedPosition(i);
                            // Parsing and formatting again turns "yyyy-3-7" into "yyyy-03-07", the
                            // padded form that fetchQuestion's string comparison needs.
                            SimpleDateFormat paddedFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date parsedDay = paddedFormat.parse(day);

                                fetchQuestion(paddedFormat.format(parsedDay));
                                selectedDate = paddedFormat.format(parsedDay);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // While today is unanswered, a tap on today or a future cell shows the
                            // same dialog as at startup and loads nothing.
                            if ("0".equals(answerState)) {
                                //弹窗：确认则跳到昨天，取消则关闭页面
                                new ConfirmDialog.ConfirmDialogBuilder(getAttachActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("您当天题目还未答，暂无历史题目，赶快去答题获取成长值吧！")
                                        .setConfirmText(getString(R.string.common_confirm))
                                        .setCancelText(getString(R.string.common_cancel))
                                        .setCancelable(false)
                                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                isOffsetDay = true;
                                                Calendar yesterday = Calendar.getInstance();
                                                yesterday.add(java.util.Calendar.DATE, -1);

                                                buildDays(yesterday, dayItems, calendarAdapter);
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                finish();
                                            }
                                        })
                                        .show();

                            } else {
                                // Otherwise, this is the same reset and fetch as for past cells,
                                // and fetchQuestion shows the future panel for dates after today.
                                optionAText.setTextColor(Color.parseColor("#ff4a4a4a"));
                                optionAText.setBackgroundResource(R.drawable.shape_dt_bg);
                                optionAIcon.setVisibility(View.GONE);

                                optionBText.setTextColor(Color.parseColor("#ff4a4a4a"));
                                optionBText.setBackgroundResource(R.drawable.shape_dt_bg);
                                optionBIcon.setVisibility(View.GONE);

                                optionCText.setTextColor(Color.parseColor("#ff4a4a4a"));
                                optionCText.setBackgroundResource(R.drawable.shape_dt_bg);
                                optionCIcon.setVisibility(View.GONE);

                                optionDText.setTextColor(Color.parseColor("#ff4a4a4a"));
                                optionDText.setBackgroundResource(R.drawable.shape_dt_bg);
                                optionDIcon.setVisibility(View.GONE);

                                optionAWeb.setVisibility(View.GONE);
                                optionBWeb.setVisibility(View.GONE);
                                optionCWeb.setVisibility(View.GONE);
                                optionDWeb.setVisibility(View.GONE);
                                analysisSwitch.setChecked(false);

                                optionAText.setEnabled(true);
                                optionBText.setEnabled(true);
                                optionCText.setEnabled(true);
                                optionDText.setEnabled(true);
                                calendarAdapter.setSelectedPosition(i);
                                SimpleDateFormat paddedFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date parsedDay = paddedFormat.parse(day);

                                    fetchQuestion(paddedFormat.format(parsedDay));
                                    selectedDate = paddedFormat.format(parsedDay);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 获取某年某月的天数，月份从1开始
     */
    public int getDaysInMonth(int month, int year) {
        // Month is 1-based. Any value other than 4, 6, 9, 11 or 2 returns 31, including
        // out-of-range ones, so callers here pass Calendar.MONTH + 1 read back through get().
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return (isLeapYear(year)) ? 29 : 28;
            default:
                return 31;
        }

    }

    /**
     * 是否是闰年
     */
    public boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads (divisible by 4 and not by 100) or divisible by
        // 400. For example, 1900 gives false, 2000 gives true and 2024 gives true.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    private void loadMonth() {
        // Built unpadded; parsing with "yyyy-MM" and formatting back pads it, so "yyyy-3" becomes
        // "yyyy-03".
        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(java.util.Calendar.MONTH) + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            Date dt = format.parse(date);
            String currentDate = format.format(dt) + "-01";
            // fetchQuestion runs first and clears needsDefaultDate when it swaps the date. The
            // matching check below then no longer fires, and selectedDate stays on the month's
            // first day.
            fetchQuestion(currentDate);
            selectedDate = format.format(dt) + "-01";
            // Mirrors the hard-coded swap in fetchQuestion.
            if (selectedDate.equals("2022-08-01")) {
                selectedDate = "2022-08-25";
            }
            if (monthStartDate.equals(selectedDate) && needsDefaultDate) {
                if ("1".equals(answerState)) {
                    selectedDate = formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
                } else {
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(java.util.Calendar.DATE, -1);
                    selectedDate = formatDate("yyyy-MM-dd", yesterday.getTime());

                }
                needsDefaultDate = false;
            }
            // The month list is requested for the padded first day, without the hard-coded swap.
            EasyHttp.get(HistoryQuestionActivity.this).api(new SignInHistoryRequest2().setSignInDate(format.format(dt) + "-01"))
                    .request(new HttpCallback<ApiResponse<ExamListBean>>(HistoryQuestionActivity.this) {
                        @Override
                        public void onSucceed(ApiResponse<ExamListBean> examListBeanApiResponse) {
                            answerList = examListBeanApiResponse.getData().getList();

                            // An empty month hides the content. fetchQuestion's response also sets
                            // these panels, so whichever response arrives last decides what is
                            // shown.
                            if (answerList.size() == 0) {
                                shareLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);

                            }

                            // Builds a fresh adapter over the shared dayItems list and this
                            // month's entries; buildDays then refills the list and notifies the
                            // adapter.
                            calendarAdapter = new CalendarAdapter(dayItems, HistoryQuestionActivity.this, answerList);
                            dayGrid.setAdapter(calendarAdapter);
                            buildDays(calendar, dayItems, calendarAdapter);

                        }
                    });

        } catch (Exception e) {
            // Only synchronous failures, such as a parse error, reach this catch.
            e.printStackTrace();
        }

    }

    /**
     * The parameter shadows the field; callers pass either the field or a separate yesterday
     * Calendar. The left year arrow is only ever shown here, never hidden.
     */
    private void updateHeader(Calendar calendar) {
        if (calendar.get(Calendar.YEAR) > 2022) {
            yearLeftArrow.setVisibility(View.VISIBLE);
        }
        yearText.setText(calendar.get(calendar.YEAR) + "年");
        monthText.setText(calendar.get(calendar.MONTH) + 1 + "月");
        currentDateText.setText(calendar.get(calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        //填充默认显示日期数据
        String month;
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (currentMonth < 10) {
            month = "0" + currentMonth;
        } else {
            month = currentMonth + "";
        }
        // Skipped on the 1st of a month. Because buildDays sets the day to 1 right after calling
        // this, only the first header update for a given Calendar fetches a question.
        if (calendar.get(Calendar.DAY_OF_MONTH) - 1 > 0) {
            String day;
            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                day = "0" + calendar.get(Calendar.DAY_OF_MONTH) + "";
            } else {
                day = calendar.get(Calendar.DAY_OF_MONTH) + "";
            }
            fetchQuestion(calendar.get(Calendar.YEAR) + "-" + month + "-" + day);
            selectedDate = calendar.get(Calendar.YEAR) + "-" + month + "-" + day;
        }
        // Year and month are joined unpadded. "20228" hides the left month arrow, and month 12
        // hides the right one with INVISIBLE, which keeps its space.
        if (("" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1)).equals("20228")) {
            monthLeftArrow.setVisibility(View.GONE);
        } else {
            if (calendar.get(Calendar.MONTH) + 1 > 11) {
                monthRightArrow.setVisibility(View.INVISIBLE);
            }
        }


    }

    //重置日历数据
    private void buildDays(Calendar startDate, List<CalendarDay> days, CalendarAdapter calendarAdapter) {
        // The list is cleared in place because adapters hold it. The header is updated before the
        // day moves to 1, so it sees the caller's day.
        days.clear();
        updateHeader(startDate);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        // 1号前面有属于上个月的日期，需要添加
        int preMonthDaysCount = startDate.get(Calendar.DAY_OF_WEEK) - 1;
        // 上个月一共有多少天
        startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) - 1);
        int daysCountOfPreMonth = getDaysInMonth(startDate.get(Calendar.MONTH) + 1,
                startDate.get(Calendar.YEAR));
        // 加上上个月的剩余天数
        for (int i = 0; i < preMonthDaysCount; i++) {
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.setYear(startDate.get(Calendar.YEAR));
            calendarDay.setMonth(startDate.get(Calendar.MONTH) + 1);
            // Fills the last preMonthDaysCount days of the previous month in order. With 3 leading
            // cells and a 31-day previous month, i = 0..2 gives 29, 30 and 31.
            calendarDay.setDay(daysCountOfPreMonth - preMonthDaysCount + i + 1);
            calendarDay.setCurrentDay(false);
            calendarDay.setCurrentMonth(false);

            days.add(calendarDay);
        }

        // 设置成当月
        startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 1);
        int daysCountOfMonth = getDaysInMonth(startDate.get(Calendar.MONTH) + 1,
                startDate.get(Calendar.YEAR));
        // 一共有多少天
        for (int i = 0; i < daysCountOfMonth; i++) {
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.setYear(startDate.get(Calendar.YEAR));
            calendarDay.setMonth(startDate.get(Calendar.MONTH) + 1);
            calendarDay.setDay(i + 1);
            // Today's month and unpadded date, recomputed for every cell.
            String month = formatDate("M", Calendar.getInstance().getTime());
            String day = formatDate("yyyy-M-d", Calendar.getInstance().getTime());
            String checkDay;
            // With isOffsetDay, cell d is matched as d + 1, so the current date matches the cell
            // one day earlier: on day 15, cell 14 is highlighted.
            if (isOffsetDay) {
                checkDay = formatDate("yyyy-M-", startDate.getTime()) + (i + 2);
            } else {
                checkDay = formatDate("yyyy-M-", startDate.getTime()) + (i + 1);
            }
            // In the hard-coded month, the highlight goes to a fixed day instead of today: 25, or
            // 26 when offset, which lands on cell 25. The repeated setCurrentDay calls all end at
            // !isGridClicked, so the cell is highlighted only while no grid tap has happened.
            if (("" + startDate.get(Calendar.YEAR) + (startDate.get(Calendar.MONTH) + 1)).equals("20228")) {
                if (isOffsetDay) {
                    if ("2022-8-26".equals(checkDay)) {
                        calendarDay.setCurrentDay(true);
                        if (isGridClicked) {
                            calendarDay.setCurrentDay(true);
                        } else {
                            calendarDay.setCurrentDay(false);
                        }
                        calendarDay.setCurrentDay(!isGridClicked);
                    }
                } else {
                    if ("2022-8-25".equals(checkDay)) {
                        calendarDay.setCurrentDay(true);
                        if (isGridClicked) {
                            calendarDay.setCurrentDay(true);
                        } else {
                            calendarDay.setCurrentDay(false);
                        }
                        calendarDay.setCurrentDay(!isGridClicked);
                    }
                }

            } else {
                // Compares month numbers only, not years, so the same month in another year also
                // counts as current.
                boolean isCurrent = String.valueOf(startDate.get(Calendar.MONTH) + 1).equals(month);
                // The current date's cell is highlighted unless a grid tap has happened.
                if (day.contentEquals(checkDay)) {
                    if (isGridClicked) {
                        calendarDay.setCurrentDay(true);
                    } else {
                        calendarDay.setCurrentDay(false);
                    }
                    calendarDay.setCurrentDay(!isGridClicked);
                } else {
                    // For other cells, all end false after a tap. Without a tap, only the 1st of a
                    // non-current month is highlighted, the same day loadMonth fetches.
                    if (isGridClicked) {
                        if (!isCurrent && (i + 1) == 1) {
                            calendarDay.setCurrentDay(true);
                        } else {
                            calendarDay.setCurrentDay(false);
                        }
                        calendarDay.setCurrentDay(!isGridClicked);
                    } else {
                        if (!isCurrent && (i + 1) == 1) {
                            calendarDay.setCurrentDay(true);
                        } else {
                            calendarDay.setCurrentDay(false);
                        }
                    }
                }
            }
            // Every in-month cell is flagged as belonging to the shown month.
            calendarDay.setCurrentMonth(true);

            days.add(calendarDay);
        }

        // 添加下个月
        startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 1);
        // Trailing cells fill the last row up to Saturday, using the weekday of the next month's
        // 1st. If that 1st is a Friday (6 → 5), 2 cells are added (days 1 and 2). If it is a
        // Sunday (0), none are added.
        int dayOfWeek = startDate.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < (7 - dayOfWeek) % 7; i++) {
            CalendarDay calendarDay = new CalendarDay();

            calendarDay.setYear(startDate.get(Calendar.YEAR));
            calendarDay.setMonth(startDate.get(Calendar.MONTH) + 1);
            calendarDay.setDay(i + 1);
            calendarDay.setCurrentDay(false);
            calendarDay.setCurrentMonth(false);
            days.add(calendarDay);
        }

        // The adapter can be null before loadMonth's first response. The list is still refilled,
        // so the adapter created later sees it.
        if (calendarAdapter != null) {
            calendarAdapter.notifyDataSetChanged();
        }
        // 重置成真正的月份
        startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) - 1);
    }


    private void submitAnswer() {
        // Captured so that the response marks the object that was sent, even if a later fetch
        // replaces currentQuestion in the meantime.
        final ExamBean.ExamDetail answered = currentQuestion;
        EasyHttp.post(this)
                .api(new SaveSignInRequest().setAnswer(currentQuestion.getAnswer()).setSignInExamId(currentQuestion.getId()))
                .request(new HttpCallback<ApiResponse<JsonObject>>(HistoryQuestionActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<JsonObject> answerResponse) {
                        // Marking the question "1" stops later correct taps on the same question
                        // from sending again.
                        answered.setIsSignIn("1");
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // The left year arrow stops at 2022 and hides there; the right one has no upper bound.
        // Each move reloads the month and rebuilds the grid at once with the current adapter, and
        // loadMonth's response builds it again with its new adapter.
        if (v == yearLeftArrow) {
            if (String.valueOf(calendar.get(Calendar.YEAR)).equals("2022")) {
                yearLeftArrow.setVisibility(View.INVISIBLE);
            } else {
                yearLeftArrow.setVisibility(View.VISIBLE);
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                loadMonth();
                buildDays(calendar, this.dayItems, calendarAdapter);
            }


        }
        if (v == yearRightArrow) {
            yearLeftArrow.setVisibility(View.VISIBLE);
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            loadMonth();
            buildDays(calendar, this.dayItems, calendarAdapter);
        }
        // The flag is set even when the move is blocked. A successful move resets isGridClicked,
        // which brings the default highlights back.
        if (v == monthLeftArrow) {
            needsDefaultDate = true;
            if (("" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1)).equals("20228")) {
                monthLeftArrow.setVisibility(View.GONE);
            } else {
                isGridClicked = false;
                monthRightArrow.setVisibility(View.VISIBLE);
                monthLeftArrow.setVisibility(View.VISIBLE);
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                loadMonth();
                buildDays(calendar, this.dayItems, calendarAdapter);
            }


        }
        if (v == monthRightArrow) {
            needsDefaultDate = true;
            // The right arrow never crosses into the next year; at month 12 it hides, leaving year
            // changes to the year arrows.
            if (calendar.get(Calendar.MONTH) + 1 < 12) {
                isGridClicked = false;
                monthLeftArrow.setVisibility(View.VISIBLE);
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                loadMonth();
                buildDays(calendar, this.dayItems, calendarAdapter);
            } else {
                monthRightArrow.setVisibility(View.INVISIBLE);
            }


        }

        // On a tap, the option gets white text and its icon. A correct pick gets success styling
        // and locks the other options; a wrong pick gets failure styling and leaves the others
        // enabled for another try.
        if (v == optionAText) {
            optionAText.setTextColor(Color.parseColor("#FFFFFF"));
            optionAIcon.setVisibility(View.VISIBLE);
            if (selectedOption.equals("A")) {
                optionAText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                optionAIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                optionBText.setEnabled(false);
                optionCText.setEnabled(false);
                optionDText.setEnabled(false);
                // Only a question whose isSignIn is "0" is submitted.
                if ("0".equals(currentQuestion.getIsSignIn())) {
                    submitAnswer();
                }
            } else {
                optionAText.setBackgroundResource(R.drawable.shape_dt_no_bg);
                optionAIcon.setBackgroundResource(R.mipmap.dt_no_icon);
            }

        }
        // Same handling as option A, applied to B.
        if (v == optionBText) {
            optionBText.setTextColor(Color.parseColor("#FFFFFF"));
            optionBIcon.setVisibility(View.VISIBLE);
            if (selectedOption.equals("B")) {
                optionBText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                optionBIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                optionAText.setEnabled(false);
                optionCText.setEnabled(false);
                optionDText.setEnabled(false);
                if ("0".equals(currentQuestion.getIsSignIn())) {

                    submitAnswer();
                }
            } else {
                optionBText.setBackgroundResource(R.drawable.shape_dt_no_bg);
                optionBIcon.setBackgroundResource(R.mipmap.dt_no_icon);
            }

        }

        // Same handling as option A, applied to C.
        if (v == optionCText) {
            optionCText.setTextColor(Color.parseColor("#FFFFFF"));
            optionCIcon.setVisibility(View.VISIBLE);
            if (selectedOption.equals("C")) {
                optionCText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                optionCIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                optionBText.setEnabled(false);
                optionAText.setEnabled(false);
                optionDText.setEnabled(false);
                if ("0".equals(currentQuestion.getIsSignIn())) {
                    submitAnswer();
                }
            } else {
                optionCText.setBackgroundResource(R.drawable.shape_dt_no_bg);
                optionCIcon.setBackgroundResource(R.mipmap.dt_no_icon);
            }
        }
        // Same handling as option A, applied to D.
        if (v == optionDText) {
            optionDText.setTextColor(Color.parseColor("#FFFFFF"));
            optionDIcon.setVisibility(View.VISIBLE);
            if (selectedOption.equals("D")) {
                optionDText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                optionDIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                optionBText.setEnabled(false);
                optionCText.setEnabled(false);
                optionAText.setEnabled(false);
                if ("0".equals(currentQuestion.getIsSignIn())) {
                    submitAnswer();
                }
            } else {
                optionDText.setBackgroundResource(R.drawable.shape_dt_no_bg);
                optionDIcon.setBackgroundResource(R.mipmap.dt_no_icon);
            }

        }

        if (v == analysisSwitch) {
            // The switch's state is read after the tap. When on, all options lock, the correct
            // option is styled, and the explanation is loaded into its WebView; if the letter is
            // outside A–D, the options only lock.
            if (analysisSwitch.isChecked()) {
                optionAText.setEnabled(false);
                optionBText.setEnabled(false);
                optionCText.setEnabled(false);
                optionDText.setEnabled(false);


                if ("A".equals(selectedOption)) {
                    optionAText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionAIcon.setVisibility(View.VISIBLE);
                    optionAText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    optionAIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionAWeb.setVisibility(View.VISIBLE);
                    optionAWeb.loadDataWithBaseURL(null, HtmlUtils.toHtml(answerContent), "text/html", "utf-8", null);
                } else if ("B".equals(selectedOption)) {
                    optionBText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionBIcon.setVisibility(View.VISIBLE);
                    optionBText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    optionBIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionBWeb.setVisibility(View.VISIBLE);
                    optionBWeb.loadDataWithBaseURL(null, HtmlUtils.toHtml(answerContent), "text/html", "utf-8", null);
                } else if ("C".equals(selectedOption)) {
                    optionCText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionCIcon.setVisibility(View.VISIBLE);
                    optionCText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    optionCIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionCWeb.setVisibility(View.VISIBLE);
                    optionCWeb.loadDataWithBaseURL(null, HtmlUtils.toHtml(answerContent), "text/html", "utf-8", null);
                } else if ("D".equals(selectedOption)) {
                    optionDText.setTextColor(Color.parseColor("#FFFFFF"));
                    optionDIcon.setVisibility(View.VISIBLE);
                    optionDText.setBackgroundResource(R.drawable.shape_dt_ok_bg);
                    optionDIcon.setBackgroundResource(R.mipmap.dt_ok_icon);
                    optionDWeb.setVisibility(View.VISIBLE);
                    optionDWeb.loadDataWithBaseURL(null, HtmlUtils.toHtml(answerContent), "text/html", "utf-8", null);
                }
            } else {

                // When off, every option is restored and all explanations are hidden, as in the
                // grid-tap reset but without touching the switch.
                optionAText.setEnabled(true);
                optionBText.setEnabled(true);
                optionCText.setEnabled(true);
                optionDText.setEnabled(true);

                optionAText.setTextColor(Color.parseColor("#ff4a4a4a"));
                optionAText.setBackgroundResource(R.drawable.shape_dt_bg);
                optionAIcon.setVisibility(View.GONE);

                optionBText.setTextColor(Color.parseColor("#ff4a4a4a"));
                optionBText.setBackgroundResource(R.drawable.shape_dt_bg);
                optionBIcon.setVisibility(View.GONE);

                optionCText.setTextColor(Color.parseColor("#ff4a4a4a"));
                optionCText.setBackgroundResource(R.drawable.shape_dt_bg);
                optionCIcon.setVisibility(View.GONE);

                optionDText.setTextColor(Color.parseColor("#ff4a4a4a"));
                optionDText.setBackgroundResource(R.drawable.shape_dt_bg);
                optionDIcon.setVisibility(View.GONE);

                optionAWeb.setVisibility(View.GONE);
                optionBWeb.setVisibility(View.GONE);
                optionCWeb.setVisibility(View.GONE);
                optionDWeb.setVisibility(View.GONE);

            }

        }

        if (v == shareText) {
            // `selectedDate` can still hold the first day of the month the screen was opened in
            // without that day having been tapped. The same today-or-yesterday rule is applied
            // before sharing.
            if (monthStartDate.equals(selectedDate) && !isGridClicked) {
                if ("1".equals(answerState)) {
                    selectedDate = formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
                } else {
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(java.util.Calendar.DATE, -1);
                    selectedDate = formatDate("yyyy-MM-dd", yesterday.getTime());

                }
            }
            // Opens the share screen with the padded date in the "time" extra.
            Intent intent = new Intent(this, AnswersShareActivity.class);
            intent.putExtra("time", selectedDate);
            startActivity(intent);

        }
        // Every click is passed on here after the checks above, whether or not one of them handled
        // it.
        com.hb.base.action.ClickActions.onClick(this, v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.history_question_activity;
    }
}
