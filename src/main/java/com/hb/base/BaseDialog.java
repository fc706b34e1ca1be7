/*
 * A dialog that passes its single platform show and dismiss callbacks on to lists of listeners,
 * plus a Builder that stores the content view, size, gravity, animation, dim, cancel rules and
 * listeners and builds the BaseDialog only in create(). Each Builder setter stores its value and,
 * once the dialog exists, also applies it to the live dialog or its window, so setters work both
 * before and after showing. create() copies the stored state into a new dialog and binds the click
 * listeners saved by view id. show() creates the dialog on first use and does nothing while the
 * owning activity is finishing or destroyed.
 */
package com.hb.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.hb.base.style.DialogStyles;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog 基类：内容、动画、位置和点击事件都由 {@link Builder} 设置，
 * show() 时才创建 Dialog 对象。
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {

    /** 显示监听（可有多个） */
    private final List<OnShowListener> showListeners = new ArrayList<>();
    /** 销毁监听（可有多个） */
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The dialog is its own single platform listener; calling setOnShowListener or
        // setOnDismissListener on it directly would replace this and silence every added listener,
        // so use the add methods.
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    /**
     * 添加一个显示监听
     */
    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    /**
     * 添加一个销毁监听
     */
    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    /**
     * 移除一个销毁监听
     */
    public void removeOnDismissListener(OnDismissListener listener) {
        dismissListeners.remove(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // 回调途中可能增删监听，所以遍历副本
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            // Listeners receive this BaseDialog and not the DialogInterface argument.
            listener.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A copy is iterated here too, so a listener may remove itself while dismissing.
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /**
     * Dialog 构建器，链式调用的方法都返回子类自身
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private final Activity activity;
        private BaseDialog dialog;
        private View contentView;

        /** 主题样式 */
        private int themeId = R.style.BaseDialogTheme;
        /** 动画样式 */
        private int animStyle = DialogStyles.ANIM_DEFAULT;
        /** 重心位置 */
        private int gravity = Gravity.NO_GRAVITY;
        /** 宽度和高度 */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /** 背景遮盖层透明度，小于 0 时沿用主题的值 */
        private float dimAmount = -1;
        /** 是否能被取消 */
        private boolean cancelable = true;
        /** 点击空白是否能够取消，前提是能被取消 */
        private boolean canceledOnTouchOutside = true;

        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();
        private OnKeyListener<? super BaseDialog> keyListener;
        /** 点击事件，按 View id 保存，创建 Dialog 时再绑定 */
        private final SparseArray<OnClickListener<?>> clickArray = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
            // Found by unwrapping ContextWrappers; for a non-activity context it is null, and the
            // activity checks in show and dismiss are then skipped.
            this.activity = findActivity(context);
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 这里需要设置一个 ViewGroup 作为 parent，否则布局的宽高属性会失效
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // On a live dialog the view is just swapped in; size and gravity are not derived again
            // from the new root.
            if (isCreated()) {
                dialog.setContentView(view);
                return (B) this;
            }
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // The root's size is adopted only when neither width nor height has been set; for
            // example a root with match_parent width gives a full-width window.
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT
                    && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // 沿用布局根节点的宽高
                setWidth(params.width);
                setHeight(params.height);
            }
            // When no gravity was set, it comes from the root's layout_gravity, or else CENTER;
            // call setGravity before setContentView to keep your own.
            if (gravity == Gravity.NO_GRAVITY) {
                // The root was inflated into a FrameLayout in setContentView(int), so its params
                // are FrameLayout params carrying layout_gravity.
                if (params instanceof FrameLayout.LayoutParams) {
                    int layoutGravity = ((FrameLayout.LayoutParams) params).gravity;
                    if (layoutGravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                        setGravity(layoutGravity);
                    }
                }
                if (gravity == Gravity.NO_GRAVITY) {
                    // 默认居中显示
                    setGravity(Gravity.CENTER);
                }
            }
            return (B) this;
        }

        /**
         * 同 {@link #setContentView(int)}
         */
        public B setLayout(@LayoutRes int id) {
            return setContentView(id);
        }

        /**
         * 同 {@link #setContentView(int)}
         */
        public B setLayoutId(@LayoutRes int id) {
            return setContentView(id);
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (isCreated()) {
                dialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        /**
         * 设置宽度
         */
        public B setWidth(int width) {
            this.width = width;
            if (isCreated()) {
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = width;
                dialog.getWindow().setAttributes(params);
            }
            return (B) this;
        }

        /**
         * 设置高度
         */
        public B setHeight(int height) {
            this.height = height;
            if (isCreated()) {
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.height = height;
                dialog.getWindow().setAttributes(params);
            }
            return (B) this;
        }

        /**
         * 设置动画样式，见 {@link DialogStyles}
         */
        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            if (isCreated()) {
                // The style is chosen again from the current gravity, so with the default style a
                // later gravity change needs this call to change the animation.
                dialog.getWindow().setWindowAnimations(resolveAnimStyle());
            }
            return (B) this;
        }

        /**
         * 同 {@link #setAnimStyle(int)}
         */
        public B setStyle(@StyleRes int id) {
            return setAnimStyle(id);
        }

        /**
         * 设置背景遮盖层的透明度（0 ~ 1）
         */
        public B setBackgroundDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            if (isCreated()) {
                dialog.getWindow().setDimAmount(dimAmount);
            }
            return (B) this;
        }

        /**
         * 是否可以取消
         */
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (isCreated()) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /**
         * 是否可以通过点击空白区域取消
         */
        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            // The flag is only stored when the dialog can't be cancelled, and create applies it
            // only if cancelable is true.
            if (isCreated() && cancelable) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * 设置文本
         */
        public B setText(@IdRes int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return (B) this;
        }

        /**
         * 设置可见状态
         */
        public B setVisibility(@IdRes int viewId, int visibility) {
            // These view helpers act on contentView directly, so they work before and after
            // create, and they throw if no content view is set.
            findViewById(viewId).setVisibility(visibility);
            return (B) this;
        }

        /**
         * 设置图片
         */
        public B setImageResource(@IdRes int viewId, @DrawableRes int drawableId) {
            ((ImageView) findViewById(viewId)).setImageResource(drawableId);
            return (B) this;
        }

        /**
         * 同 {@link #setImageResource(int, int)}
         */
        public B setImage(@IdRes int viewId, @DrawableRes int drawableId) {
            return setImageResource(viewId, drawableId);
        }

        /**
         * 设置背景
         */
        public B setBackground(@IdRes int viewId, @DrawableRes int drawableId) {
            findViewById(viewId).setBackgroundResource(drawableId);
            return (B) this;
        }

        /**
         * 设置点击事件
         */
        public B setOnClickListener(@IdRes int id, @NonNull OnClickListener<?> listener) {
            // On a live dialog the listener is attached at once; before that it is saved by id,
            // and a later call for the same id replaces the earlier one.
            if (isCreated()) {
                View view = dialog.findViewById(id);
                if (view != null) {
                    // The wrapper passes the dialog together with the clicked view.
                    view.setOnClickListener(new ViewClickWrapper(dialog, listener));
                }
            } else {
                clickArray.put(id, listener);
            }
            return (B) this;
        }

        /**
         * 同 {@link #setOnClickListener(int, OnClickListener)}
         */
        public B setClickListener(@IdRes int id, @NonNull OnClickListener<? extends View> listener) {
            return setOnClickListener(id, listener);
        }

        /**
         * 同 {@link #setOnClickListener(int, OnClickListener)}
         */
        public B addOnClickListener(@IdRes int id, @NonNull OnClickListener<? extends View> listener) {
            return setOnClickListener(id, listener);
        }

        /**
         * 给多个 View 设置点击事件，回调到 {@link #onClick(View)}
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                // The builder itself becomes the listener, so these clicks reach a subclass's
                // onClick override and not the per-id listeners.
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // 默认不处理，子类重写
        }

        /**
         * 设置按键监听
         */
        public B setOnKeyListener(@NonNull OnKeyListener<? super BaseDialog> listener) {
            keyListener = listener;
            if (isCreated()) {
                // Wrapped so the platform key callback is passed on as the dialog plus the
                // KeyEvent.
                dialog.setOnKeyListener(new KeyListenerWrapper(listener));
            }
            return (B) this;
        }

        /**
         * 添加显示监听
         */
        public B addOnShowListener(@NonNull OnShowListener listener) {
            if (isCreated() ) {
                // Once created, the listener goes straight onto the dialog and is not kept in the
                // builder's list, so a later create() won't carry it over.
                dialog.addOnShowListener(listener);
            } else {
                showListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 同 {@link #addOnShowListener(OnShowListener)}
         */
        public B setOnShowListener(@NonNull OnShowListener listener) {
            return addOnShowListener(listener);
        }

        /**
         * Dialog 显示出来时绑定布局里的 View
         */
        public B setOnBindListener(@NonNull OnBindListener listener) {
            // A bind listener is just a show listener, so it runs every time the dialog is shown.
            return addOnShowListener(listener::onBind);
        }

        /**
         * 添加销毁监听
         */
        public B addOnDismissListener(@NonNull OnDismissListener listener) {
            if (isCreated()) {
                dialog.addOnDismissListener(listener);
            } else {
                dismissListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 同 {@link #addOnDismissListener(OnDismissListener)}
         */
        public B setOnDismissListener(@NonNull OnDismissListener listener) {
            return addOnDismissListener(listener);
        }

        /**
         * 创建 Dialog
         */
        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            // A showing dialog is dismissed first, and a new one always replaces it; listeners
            // that were added to the old dialog after its creation are lost.
            if (isShowing()) {
                dismiss();
            }
            dialog = new BaseDialog(context, themeId);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // The outside-touch rule is applied only to a cancelable dialog.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                // The animation is chosen from the gravity current at creation.
                params.windowAnimations = resolveAnimStyle();
                // A negative value, the default, keeps the theme's dim amount.
                if (dimAmount >= 0) {
                    params.dimAmount = dimAmount;
                }
                window.setAttributes(params);
            }

            // The builder's queued listeners are added to every dialog this builder creates.
            for (OnShowListener listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : dismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            if (keyListener != null) {
                dialog.setOnKeyListener(new KeyListenerWrapper(keyListener));
            }
            // Saved click ids are looked up in the content view; ids missing from the layout are
            // skipped without error.
            for (int i = 0; i < clickArray.size(); i++) {
                View view = contentView.findViewById(clickArray.keyAt(i));
                if (view != null) {
                    view.setOnClickListener(new ViewClickWrapper(dialog, clickArray.valueAt(i)));
                }
            }
            return dialog;
        }

        /**
         * 显示 Dialog
         */
        public BaseDialog show() {
            // While the activity is finishing or destroyed nothing is created or shown, and the
            // result is null if no dialog was ever created.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return dialog;
            }
            if (!isCreated()) {
                create();
            }
            // Calling show again on a showing dialog does nothing.
            if (!isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        /**
         * 销毁 Dialog
         */
        public void dismiss() {
            // Activity 已经销毁时窗口也没了，不能再操作 Dialog
            if (activity != null && activity.isDestroyed()) {
                return;
            }
            // Calling dismiss before any create does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * 按当前重心挑选默认的动画样式
         */
        private int resolveAnimStyle() {
            // An explicit style always wins over the gravity-based choice.
            if (animStyle != DialogStyles.ANIM_DEFAULT) {
                return animStyle;
            }
            // With LTR direction, START becomes LEFT and END becomes RIGHT; only an exact side
            // matches, so TOP or CENTER_HORIZONTAL (0x31) and CENTER fall through to the scale
            // animation.
            switch (Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR)) {
                case Gravity.TOP:
                    return R.style.TopAnimStyle;
                case Gravity.BOTTOM:
                    return R.style.BottomAnimStyle;
                case Gravity.LEFT:
                    return R.style.LeftAnimStyle;
                case Gravity.RIGHT:
                    return R.style.RightAnimStyle;
                default:
                    return R.style.ScaleAnimStyle;
            }
        }

        public boolean isCreated() {
            return dialog != null;
        }

        public boolean isShowing() {
            return isCreated() && dialog.isShowing();
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public View getContentView() {
            return contentView;
        }

        public Context getContext() {
            return context;
        }

        public Activity getActivity() {
            return activity;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(context, id);
        }

        public <S> S getSystemService(@NonNull Class<S> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }

        /**
         * 根据 id 查找布局里的 View
         */
        public <V extends View> V findViewById(@IdRes int id) {
            // Every view helper of the builder passes through here, so all of them need
            // setContentView first.
            if (contentView == null) {
                // 没有 setContentView 就想 findViewById ?
                throw new IllegalStateException("are you ok?");
            }
            return contentView.findViewById(id);
        }

        /**
         * 在内容 View 的消息队列里执行，View 还没显示时等它显示后再执行
         */
        public void post(Runnable runnable) {
            // This needs a content view; the runnable runs on that view's message queue.
            contentView.post(runnable);
        }
    }

    /**
     * 使用 {@link Builder} 的子类以 DialogBuilder 为基类
     */
    public static class DialogBuilder<B extends DialogBuilder<?>> extends Builder<B> {

        public DialogBuilder(Context context) {
            super(context);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper base contexts until an Activity is found; a context that is
        // neither kind, or a null base, gives null.
        do {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        } while (context != null);
        return null;
    }

    /**
     * 点击监听器
     */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /** 同 {@link OnClickListener} */
    public interface DialogClickListener<V extends View> extends OnClickListener<V> {
    }

    /** 同 {@link OnClickListener} */
    public interface OnDialogClickListener<V extends View> extends OnClickListener<V> {
    }

    /**
     * 按键监听器
     */
    public interface OnKeyListener<D> {
        /**
         * 触发按键事件的回调
         */
        boolean onKey(D dialog, KeyEvent event);
    }

    /** 同 {@link OnKeyListener} */
    public interface DialogKeyListener extends OnKeyListener<BaseDialog> {
    }

    /** 同 {@link OnKeyListener} */
    public interface OnDialogKeyListener extends OnKeyListener<BaseDialog> {
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {
        /**
         * Dialog 显示了
         */
        void onShow(BaseDialog dialog);
    }

    /** 同 {@link OnShowListener} */
    public interface DialogShowListener extends OnShowListener {
    }

    /**
     * 绑定监听器：Dialog 显示出来后用它的 View 绑定数据
     */
    public interface OnBindListener {
        void onBind(BaseDialog dialog);
    }

    /** 同 {@link OnBindListener} */
    public interface DialogBindListener extends OnBindListener {
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {

        /**
         * Dialog 销毁了
         */
        default void onDismiss(BaseDialog dialog) {
            // Default chain: implement onDismiss or onDialogDismissed; if neither is implemented,
            // dismissal is ignored.
            onDialogDismissed(dialog);
        }

        /**
         * 同 {@link #onDismiss(BaseDialog)}，实现其中一个即可
         */
        default void onDialogDismissed(BaseDialog dialog) {
        }
    }

    /**
     * 点击事件包装类
     */
    private static final class ViewClickWrapper implements View.OnClickListener {

        private final BaseDialog dialog;
        private final OnClickListener<?> listener;

        private ViewClickWrapper(BaseDialog dialog, OnClickListener<?> listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        /**
         * The unchecked cast means the listener's view type must match the clicked view, otherwise
         * the ClassCastException happens inside the listener.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View view) {
            ((OnClickListener<View>) listener).onClick(dialog, view);
        }
    }

    /**
     * 按键事件包装类
     */
    private static final class KeyListenerWrapper implements DialogInterface.OnKeyListener {

        private final OnKeyListener<? super BaseDialog> listener;

        private KeyListenerWrapper(OnKeyListener<? super BaseDialog> listener) {
            this.listener = listener;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 在这里做判断是为了避免 Dialog 还在显示时外部已经把监听换掉
            if (listener != null && dialog instanceof BaseDialog) {
                // Only the KeyEvent is passed on; read the key code from event.getKeyCode().
                return listener.onKey((BaseDialog) dialog, event);
            }
            return false;
        }
    }

}
