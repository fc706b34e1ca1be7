/*
 * Wraps PopupWindow so a Builder can set up a drop-down popup from a layout and notify listeners
 * after it shows. The builder holds settings and queued listeners until create builds the popup;
 * from then on setContentView, setAnimStyle and addOnShowListener also go straight to that popup.
 * Builder.showAsDropDown creates the popup on first use, reuses it afterwards, and does nothing
 * once the host activity is finishing or destroyed. The popup itself skips a show when it is
 * already showing or has no content.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗基类（PopupWindow），由 {@link Builder} 构建，在某个 View 下方弹出。
 */
public class BaseDialog2 extends PopupWindow {

    private final Context context;
    /** 显示监听 */
    private final List<OnShowListener> showListeners = new ArrayList<>();

    public BaseDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 根据 id 查找布局里的 View
     */
    public <V extends View> V findViewById(@IdRes int id) {
        // Needs a content view; every popup built by create has one.
        return getContentView().findViewById(id);
    }

    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // A second call while showing does nothing and fires no listeners.
        if (isShowing() || getContentView() == null) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Iterates a copy, so a listener may add further listeners while being notified.
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShow(this);
        }
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {
        /**
         * 弹窗显示了
         */
        void onShow(BaseDialog2 popup);
    }

    /**
     * 弹窗构建器，链式调用的方法都返回子类自身
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        /**
         * Null when the context does not wrap an Activity; the finishing check in showAsDropDown
         * is then skipped.
         */
        private final Activity activity;
        /**
         * Null until create or the first showAsDropDown; the setters check it to update a popup
         * that already exists.
         */
        private BaseDialog2 popup;
        private View contentView;

        /** 动画样式，0 为没有动画 */
        private int animStyle;
        /** 重心位置 */
        private int gravity = Gravity.NO_GRAVITY;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        private final List<OnShowListener> showListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            this.activity = findActivity(context);
        }

        /**
         * 设置弹窗布局
         */
        public B setContentLayout(@LayoutRes int id) {
            // 用一个 FrameLayout 作为 parent，布局的宽高属性才会生效
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        /**
         * 同 {@link #setContentLayout(int)}
         */
        public B setContentView(@LayoutRes int id) {
            return setContentLayout(id);
        }

        /**
         * 设置弹窗的内容 View
         */
        public B setContentView(View view) {
            contentView = view;
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // The view's own size is taken only while both sizes are still WRAP_CONTENT; a layout
            // with match_parent width makes width -1, and a later content view no longer changes
            // it.
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT
                    && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = params.width;
                height = params.height;
            }
            if (popup != null) {
                popup.setContentView(contentView);
            }
            // The unchecked cast holds only when B is the subclass doing the chaining.
            return (B) this;
        }

        /**
         * 设置重心位置（弹出时相对锚点的位置）
         */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        /**
         * 设置动画样式
         */
        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            if (popup != null) {
                popup.setAnimationStyle(id);
            }
            return (B) this;
        }

        /**
         * 添加显示监听
         */
        public B addOnShowListener(@NonNull OnShowListener listener) {
            // Before create the listener is queued and handed over in create; afterwards it is
            // attached to the popup directly.
            if (popup != null) {
                popup.addOnShowListener(listener);
            } else {
                showListeners.add(listener);
            }
            return (B) this;
        }

        /**
         * 创建弹窗
         */
        public BaseDialog2 create() {
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            // Each call builds a new popup, and the queued listeners are copied into it again.
            popup = new BaseDialog2(context);
            popup.setContentView(contentView);
            popup.setWidth(width);
            popup.setHeight(height);
            popup.setAnimationStyle(animStyle);
            // Focusable and outside-touchable, so a tap outside or the back key dismisses it; the
            // transparent drawable gives the window a background without covering the layout.
            popup.setFocusable(true);
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            for (OnShowListener listener : showListeners) {
                popup.addOnShowListener(listener);
            }
            return popup;
        }

        /**
         * 在某个 View 下方弹出
         */
        public void showAsDropDown(View anchor) {
            // A popup over a finishing or destroyed activity is skipped silently.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            // Built lazily on first show; later calls reuse the same popup and its state.
            if (popup == null) {
                create();
            }
            popup.showAsDropDown(anchor, 0, 0, gravity);
        }

        /**
         * 销毁弹窗
         */
        public void dismiss() {
            // Does nothing before the popup exists.
            if (popup != null) {
                popup.dismiss();
            }
        }

        public BaseDialog2 getDialog() {
            return popup;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        /**
         * 根据 id 查找布局里的 View
         */
        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                // 没有 setContentLayout 就想 findViewById ?
                throw new IllegalStateException("are you ok?");
            }
            return contentView.findViewById(id);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers through getBaseContext until an Activity appears, so a
        // ContextThemeWrapper around an Activity gives that Activity; an application context ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
