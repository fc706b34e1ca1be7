/*
 * Enables or disables one view according to whether every registered text view holds text. The
 * caller collects inputs and the controlled view through chained setters, then build attaches this
 * object as the text watcher of each input and as an application-wide activity lifecycle listener.
 * Each edit of any input re-runs the check over all inputs. When the activity given to with is
 * destroyed, the watchers and the lifecycle listener are removed again.
 */
package com.hb.android.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单输入监听：所有输入项都有内容时才启用提交按钮
 * <p>
 * Built with {@link #with(Activity)}, then the inputs, then the main (submit) view, then
 * {@link #build()}. The watchers are removed when the activity is destroyed.
 */
public final class InputFormHelper implements TextWatcher, Application.ActivityLifecycleCallbacks {

    /**
     * Also supplies the Application on which the lifecycle listener is registered and later
     * unregistered.
     */
    private final Activity activity;

    /** 需要填写的输入项 */
    private final List<TextView> inputs = new ArrayList<>();

    /** 提交按钮 */
    private View mainView;

    private InputFormHelper(Activity activity) {
        this.activity = activity;
    }

    public static InputFormHelper with(Activity activity) {
        return new InputFormHelper(activity);
    }

    /**
     * 添加一个输入项（EditText 或显示选择结果的 TextView）
     */
    public InputFormHelper addView(TextView view) {
        // Only views added before build receive a text watcher; a view added later is still
        // checked by notifyChanged, but its own edits trigger no check.
        inputs.add(view);
        return this;
    }

    public InputFormHelper addInput(TextView view) {
        return addView(view);
    }

    /**
     * 设置随输入内容启用或禁用的按钮
     */
    public InputFormHelper setMainView(View view) {
        // Only stored here; the enabled state is first applied when build runs or when a watched
        // input next changes.
        mainView = view;
        return this;
    }

    public InputFormHelper setMain(View view) {
        return setMainView(view);
    }

    public InputFormHelper setSubmitButton(View view) {
        return setMainView(view);
    }

    /**
     * Starts watching the inputs and sets the button state for the current texts at once.
     */
    public InputFormHelper build() {
        for (TextView input : inputs) {
            input.addTextChangedListener(this);
        }
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        // Applies the state once at once, so a form opened with prefilled or empty fields shows
        // the right button state before any typing.
        notifyChanged();
        return this;
    }

    public InputFormHelper apply() {
        return build();
    }

    /**
     * The main view is enabled only when no input is empty. Spaces count as content.
     */
    private void notifyChanged() {
        if (mainView == null) {
            return;
        }
        // With no inputs the loop never runs and the view ends up enabled.
        boolean enabled = true;
        for (TextView input : inputs) {
            // Example: inputs "abc" and "" stop at the second input and disable the view; "abc"
            // and "x" leave it enabled.
            if (input.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        mainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The whole form is rechecked rather than just the edited field, since one change can
        // complete or break the set.
        notifyChanged();
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The callback lives on the Application, so it hears every activity's destruction; only
        // the activity given to with ends the watching.
        if (activity != this.activity) {
            return;
        }
        for (TextView input : inputs) {
            input.removeTextChangedListener(this);
        }
        // Unregistering drops the Application's reference to this helper, and with it the
        // references to the activity and the views.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
}
