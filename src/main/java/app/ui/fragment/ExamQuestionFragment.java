/*
 * Shows one question of the paper held by OnlineExamActivity, picked by the zero-based index that
 * newInstance stores in the arguments. initView reads that index and registers a receiver for the
 * activity's page-change broadcast. initData fills the type, the numbered title and the option
 * list from the activity's question. A tap writes the choice straight onto those question objects,
 * and then the activity is asked to refresh its submit state. The receiver redraws the options
 * when the broadcast page equals this index, and it is unregistered in onDestroyView.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.app.BaseFragment;
import com.hb.android.ui.activity.OnlineExamActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.ExamPaper;
import app.ui.adapter.AnswerOptionAdapter;
import app.util.BroadcastHelper;

/**
 * 考卷的一道题：题型、题干和选项。选中一个选项后把它标为已选（ans_state 1），其余选项清零，
 * 并把本题标为已作答（que_state 1）。
 */
public final class ExamQuestionFragment extends BaseFragment<OnlineExamActivity> {

    /** OnlineExamActivity sends this action with the zero-based "CurrentPage" after every page change. */
    private static final String ACTION_PAGE_CHANGED = "com.example.my.fragment.ExamPaperNoAnswerDetailFragment.MyReceiver";

    private TextView typeView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private AnswerOptionAdapter adapter;
    /** 题目序号（从 0 开始） */
    private int index;
    private MyReceiver receiver;

    public static ExamQuestionFragment newInstance(int index) {
        ExamQuestionFragment fragment = new ExamQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_question_fragment;
    }

    @Override
    protected void initView() {
        // The fragment must be created through newInstance, which puts this index into its
        // arguments.
        index = getArguments().getInt("index");
        typeView = findViewById(R.id.tv_type);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        receiver = new MyReceiver();
        // Registered against the attached activity and removed in onDestroyView, so each created
        // view has one receiver.
        BroadcastHelper.getInstance().registerReceiver(getAttachActivity(), receiver, new IntentFilter(ACTION_PAGE_CHANGED));
    }

    @Override
    protected void initData() {
        // The activity's list is read here, not kept: it replaces the list once the paper loads.
        ExamPaper.Question question = getQuestion();
        typeView.setText(question.getQuesType());
        // Numbering is one-based for display, so index 0 shows as "1." before the question name.
        titleView.setText((index + 1) + "." + question.getQuesName());

        // The list is copied but its Answer objects are shared, so ans_state changes made in
        // onAnswerClick show after notifyDataSetChanged.
        adapter = new AnswerOptionAdapter(getContext(), index, new ArrayList<>(question.getAnswers()));
        adapter.setOnAnswerClickListener((parentPosition, childPosition, item) -> onAnswerClick(childPosition));
        recyclerView.setAdapter(adapter);
    }

    private ExamPaper.Question getQuestion() {
        List<ExamPaper.Question> questions = OnlineExamActivity.getQuestions(getAttachActivity());
        return questions.get(index);
    }

    /**
     * 单选：只保留本次点中的选项
     */
    private void onAnswerClick(int position) {
        ExamPaper.Question question = getQuestion();
        List<ExamPaper.Question.Answer> answers = question.getAnswers();
        for (int i = 0; i < answers.size(); i++) {
            // With four options and position 2, the states become 0, 0, 1, 0.
            answers.get(i).ans_state = i == position ? 1 : 0;
        }
        question.que_state = 1;
        adapter.notifyDataSetChanged();
        // Lets the activity recheck its submit state now that que_state is 1.
        getAttachActivity().refreshSubmitState();
    }

    @Override
    public void onDestroyView() {
        // Cleared after unregistering, so a repeated call does not unregister twice.
        if (receiver != null) {
            BroadcastHelper.getInstance().unregisterReceiver(getAttachActivity(), receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 翻到本题时刷新选项的选中状态
     */
    private final class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which equals no zero-based index; adapter stays null until
            // initData runs.
            if (intent.getIntExtra("CurrentPage", -1) == index && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
