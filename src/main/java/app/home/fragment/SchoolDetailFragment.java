/*
 * Renders an HTML string in a WebView, taken from a basis record or, when there is none, from an
 * online course. newInstance keeps the content in the arguments as well as in the fields. When the
 * fragment is recreated through the empty constructor and the fields are null, initData falls back
 * to that saved string.
 */
package app.home.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.hb.android.ui.activity.HomeActivity;
import com.umeng.R;

import app.model.SchoolBasisResult;
import app.model.OnlineDataResult;
import com.hb.android.util.HtmlUtils;
import app.base.AppFragment;

public final class SchoolDetailFragment extends AppFragment<HomeActivity> {
    private SchoolBasisResult.SchoolBasis basisInfo;
    private WebView webView;
    private OnlineDataResult.OnlineCourse onlineInfo;

    public SchoolDetailFragment() {
    }

    /**
     * Wraps the text with HtmlUtils and loads it as UTF-8 HTML with no base URL.
     */
    private void loadContent(String content) {
        webView.loadDataWithBaseURL(
                null,
                HtmlUtils.wrapHtml(content),
                "text/html",
                "utf-8",
                null
        );
    }

    public static SchoolDetailFragment newInstance(SchoolBasisResult.SchoolBasis basis, OnlineDataResult.OnlineCourse online) {
        SchoolDetailFragment fragment = new SchoolDetailFragment(basis, online);
        Bundle args = new Bundle();
        // The basis text wins whenever basis is non-null, even if that text is null; online
        // content is used only when there is no basis.
        args.putString("content", basis != null ? basis.getBasisInfo()
                : (online != null ? online.getContent() : null));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // If both sources are null, the content kept in the arguments is shown; without it, the
        // page stays blank.
        try {
            if (basisInfo == null && onlineInfo == null && getArguments() != null) {
                String saved = getArguments().getString("content");
                if (saved != null) {
                    loadContent(saved);
                }
                return;
            }
            // When basisInfo exists but has no text, nothing is loaded and the online content is
            // not tried.
            if (basisInfo != null) {
                if (basisInfo.getBasisInfo() != null) {
                    loadContent(basisInfo.getBasisInfo());
                }
            } else {
                if (onlineInfo.getContent() != null) {
                    loadContent(onlineInfo.getContent());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return com.hb.android.R.layout.video_details_fragment;
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.webView);
    }

    public SchoolDetailFragment(SchoolBasisResult.SchoolBasis basis, OnlineDataResult.OnlineCourse online) {
        basisInfo = basis;
        onlineInfo = online;
    }
}
