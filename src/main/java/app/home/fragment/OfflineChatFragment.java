/*
 * Shows one image card for an offline event and opens its detail page on tap. loadDetail fetches
 * the event and stores its id, title, description and picture in fields, and loads its image into
 * the card. The click handler reads those fields and builds two URLs, a page URL and a share URL,
 * from the base URL, the query string built in initData from cached values, and the id. A tap
 * before any successful load retries the fetch instead of opening the page.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.hb.android.R;
import com.hb.android.ui.activity.HomeActivity;
import com.hb.android.ui.activity.OfflineDetailsActivity;
import com.tencent.mmkv.MMKV;

import app.api.request.HomeActivityRequest;
import app.model.SchoolOfflineData;
import app.ui.callbacks.OneLoginHelper;
import app.util.AppUtils;
import app.util.HttpStatisticsRequestUtils;
import app.base.AppFragment;
import com.hb.android.http.glide.ImageLoader;
import com.hb.android.http.model.ApiResponse;
import com.hb.android.config.ApiConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import timber.log.Timber;

public final class OfflineChatFragment extends AppFragment<HomeActivity> {

    /**
     * Built once in initData from the cached language, key, time and uid values, and appended to
     * the page URL on each tap.
     */
    private String query;
    /**
     * Stays null until a load succeeds; the click handler checks it to choose between reloading
     * and opening.
     */
    private String id;
    private String picture;
    private String describe;
    private String title;
    private ImageView imageView;
    private MMKV cache;

    private void loadDetail() {
        EasyHttp.get(this).api(new HomeActivityRequest()).request(new HttpCallback<ApiResponse<SchoolOfflineData>>(this) {
            @Override
            public void onSucceed(ApiResponse<SchoolOfflineData> data) {
                try {
                    // Any failure while reading the response is logged. The fields then keep
                    // their previous values, which are null before the first success, and a tap
                    // then loads again instead of opening the page.
                    picture = data.getData().getSchoolOfflineListVO().getPicture();
                    describe = data.getData().getSchoolOfflineListVO().getDescribe();
                    title = data.getData().getSchoolOfflineListVO().getTitle();
                    id = data.getData().getSchoolOfflineListVO().getId();
                    ImageLoader.with(getAttachActivity()).load(data.getData().getSchoolOfflineListVO().getImg()).into(imageView);

                } catch (Exception exception) {
                    Timber.e(exception);
                }
            }
        });
    }

    public static OfflineChatFragment newInstance() {
        return new OfflineChatFragment();
    }

    @Override
    public void initData() {
        cache = MMKV.defaultMMKV();

        // The language falls back to "1" when nothing is cached, while the other values have no
        // default.
        String lang = cache.decodeString("language", "1");
        String key = cache.decodeString("key");
        String time = cache.decodeString("time");
        String uid = cache.decodeString("uid");
        // Taken once here and captured by the click listener, so every tap during this fragment's
        // life sends the same timeStamp.
        long timeStamp = System.currentTimeMillis();

        query = "?version=" + 1 + "&language=" + lang + "&key=" + key + "&time=" + time + "&uid=" + uid;
        loadDetail();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first, so a logged-out tap never triggers a reload.
                if (!AppUtils.isLoggedIn()) {
                    OneLoginHelper.startOneLogin(getAttachActivity());
                } else if (id == null) {
                    loadDetail();
                } else {
                    String url = ApiConfig.getBaseUrl()+ "/appother/offlineCommunication/offlineChat.html" + query
                            + "&isShare=no" + "&id=" + id + "&timeStamp=" + timeStamp;
                    // The share link carries the uid as shareMemberId and leaves out the key and
                    // time values that the in-app URL includes.
                    String shareUrl = ApiConfig.getBaseUrl() + "/appother/offlineCommunicationOutsideH5/offlineChat.html"
                            +"?shareMemberId=" + uid + "&id=" + id
                            +"&language=" + lang + "&version=" + 1 + "&timeStamp=" + timeStamp;

                    Timber.i(shareUrl);
                    Intent intent = new Intent(getAttachActivity(), OfflineDetailsActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("shareUrl", shareUrl);
                    intent.putExtra("picture", picture);
                    intent.putExtra("describe", describe);
                    intent.putExtra("name", title);
                    startActivity(intent);

                    // Reported only on the path that opens the detail page.
                    HttpStatisticsRequestUtils.start(getAttachActivity(), "02", "05", "01", "", "1");
                }
            }
        });
    }

    @Override
    public void initViews() {
        imageView = findViewById(R.id.iv_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ol_fragment;
    }
}
