/*
 * Shows a list of students sorted by pinyin, with sticky section headers and a side letter index
 * for jumping through it. In initData, the layout manager, the index listener and the adapter are
 * all set up before loadData runs. loadData builds and sorts the list on an IO thread, then
 * appends it on the main thread into the items list the adapter holds. Touching the index shows
 * the letter in a hint view and scrolls to the first item with that initial. The subscription is
 * dropped in onDestroy.
 */
package com.hb.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.app.BaseActivity;
import com.hb.android.widget.charview.adapter.StudentAdapter;
import com.hb.android.widget.charview.adapter.StudentDataSource;
import app.ui.sticky.StickyHeaderDecoration;
import com.hb.android.widget.charview.model.PinyinEntity;
import com.hb.android.widget.charview.pinyin.IndexedItem;
import com.hb.android.widget.charview.pinyin.PinyinHelper;
import com.hb.android.widget.charview.search.CharIndexView;
import com.hb.widget.view.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *    desc   : 更多学员界面
 */
public final class MoreStudentsActivity extends BaseActivity {

    private ClearEditText searchEdit;
    private RecyclerView recyclerView;
    private CharIndexView indexView;
    private TextView indexHint;
    private StudentAdapter adapter;
    /**
     * This one list is shared by the adapter and the index scroll lookup, so it must only be
     * changed on the main thread and followed by a notify call.
     */
    private ArrayList<IndexedItem<PinyinEntity>> items = new ArrayList<>();
    /**
     * Kept so that onDestroy can cancel an unfinished load.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.more_students_activity;
    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.et_more_search);
        recyclerView = findViewById(R.id.rv_more);
        indexView= findViewById(R.id.iv_more);
        indexHint= findViewById(R.id.tv_index);
    }

    @Override
    public void initData() {

           LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            indexView.setOnIndexChangeListener(new CharIndexView.OnIndexChangeListener() {
                @Override
                public void onIndexTextChanged(String indexChar) {
                    // A null index text hides the hint; any other value shows it with that letter.
                    if (indexChar == null) {
                        indexHint.setVisibility(View.INVISIBLE);
                    } else {
                        indexHint.setVisibility(View.VISIBLE);
                        indexHint.setText(indexChar);
                    }
                }

                @Override
                public void onIndexChanged(char cIndex) {
                    // The scan finds the first item whose initial matches, which is the start of
                    // that section because the list is sorted. For items with initials [A, A, B],
                    // 'B' scrolls to position 2; a letter with no items scrolls nowhere.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getFirstChar()==cIndex) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            });
            // The adapter holds a reference to items itself, so appending to that list and calling
            // notifyDataSetChanged is enough to show the new data.
            adapter = new StudentAdapter(items);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
            loadData();

    }

    private void loadData() {

        subscription = Observable
                .create(new Observable.OnSubscribe<List<IndexedItem<PinyinEntity>>>() {
                    @Override
                    public void call(Subscriber<? super List<IndexedItem<PinyinEntity>>> subscriber) {
                        // Skips the work if the subscriber has already gone.
                        if (!subscriber.isUnsubscribed()) {
                            // Runs on an IO thread because of subscribeOn below, so building the
                            // pinyin list does not block the UI.
                            ArrayList<IndexedItem<PinyinEntity>> cnPinyins = PinyinHelper.createPinyinList(StudentDataSource.getStudents(MoreStudentsActivity.this));
                            // Sorts by IndexedItem's natural order; the index scan depends on this
                            // order to keep items with the same initial together.
                            Collections.sort(cnPinyins);
                            subscriber.onNext(cnPinyins);
                            subscriber.onCompleted();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<IndexedItem<PinyinEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, so a failed load just leaves the list empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<IndexedItem<PinyinEntity>> cnPinyins) {
                        // Results are appended, not swapped in; loadData is called only once, from
                        // initData.
                        items.addAll(cnPinyins);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops a result that arrives late from touching views after the activity is
        // destroyed.
        if (subscription!=null) subscription.unsubscribe();
        super.onDestroy();
    }
}
