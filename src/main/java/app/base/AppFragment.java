package app.base;

import com.hb.android.app.BaseActivity;
import com.hb.android.app.BaseFragment;

/**
 * 项目中 Fragment 的基类，见 {@link BaseFragment}
 *
 * @param <A> 所在的 Activity 类型
 */
public abstract class AppFragment<A extends BaseActivity> extends BaseFragment<A> {
}
