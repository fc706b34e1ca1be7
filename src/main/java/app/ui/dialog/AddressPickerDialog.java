/*
 * Shows a three-wheel province, city and area picker inside the common dialog and reports the
 * chosen names to a listener. The constructor parses a raw JSON resource into mAddress and fills
 * the province list from its keys. It also wires each wheel's page-selected callback, so changing
 * the province reloads the cities and changing the city reloads the areas. On confirm, the city
 * and area centre positions are clamped into their lists before lookup, and an empty list gives an
 * empty string.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.aop.SingleClick;
import com.hb.android.manager.PickerLayoutManager;
import com.hb.base.BaseDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 省市区选择对话框：省、市、区三个滚轮，数据来自 res/raw/province.json
 * （{"省": {"市": ["区", ...]}}）
 */
public final class AddressPickerDialog {

    private AddressPickerDialog() {}

    public static final class Builder extends CommonDialog.Builder<Builder> {

        /**
         * Parsed whole at construction, the keys are provinces, each mapping to an object whose
         * keys are cities and whose values are arrays of area names.
         */
        private final JSONObject mAddress;

        /**
         * mProvinces is filled once, while mCities and mAreas are cleared and refilled whenever
         * the wheel above them changes.
         */
        private final List<String> mProvinces = new ArrayList<>();
        private final List<String> mCities = new ArrayList<>();
        private final List<String> mAreas = new ArrayList<>();

        private final RecyclerView mCityView;
        private final RecyclerView mAreaView;

        private final PickerLayoutManager mProvinceManager;
        private final PickerLayoutManager mCityManager;
        private final PickerLayoutManager mAreaManager;

        private final DatePickerDialogs.PickerAdapter mCityAdapter;
        private final DatePickerDialogs.PickerAdapter mAreaAdapter;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.address_dialog);
            setTitle(R.string.address_title);

            mAddress = readAddress(context);
            Iterator<String> keys = mAddress.keys();
            while (keys.hasNext()) {
                mProvinces.add(keys.next());
            }

            RecyclerView provinceView = findViewById(R.id.rv_address_province);
            mCityView = findViewById(R.id.rv_address_city);
            mAreaView = findViewById(R.id.rv_address_area);

            // These adapters start with empty lists, and loadCities(0) at the end of the
            // constructor fills them.
            mCityAdapter = new DatePickerDialogs.PickerAdapter(new ArrayList<>());
            mAreaAdapter = new DatePickerDialogs.PickerAdapter(new ArrayList<>());

            // Picking a province reloads its cities, picking a city reloads its areas.
            mProvinceManager = new PickerLayoutManager.Builder(context)
                    .setOnPageSelectedListener((recyclerView, position) -> loadCities(position))
                    .build();
            mCityManager = new PickerLayoutManager.Builder(context)
                    .setOnPageSelectedListener((recyclerView, position) -> loadAreas(mProvinceManager.getCenterPosition(), position))
                    .build();
            mAreaManager = new PickerLayoutManager.Builder(context).build();

            provinceView.setLayoutManager(mProvinceManager);
            mCityView.setLayoutManager(mCityManager);
            mAreaView.setLayoutManager(mAreaManager);
            provinceView.setAdapter(new DatePickerDialogs.PickerAdapter(mProvinces));
            mCityView.setAdapter(mCityAdapter);
            mAreaView.setAdapter(mAreaAdapter);

            // This must run after the adapters and layout managers are set, because it calls
            // setData and scrollToPosition on them. It also needs at least one province, or
            // mProvinces.get(0) throws.
            loadCities(0);
        }

        private static JSONObject readAddress(Context context) {
            // try-with-resources closes the stream even when reading or parsing fails.
            try (InputStream in = context.getResources().openRawResource(R.raw.province)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                // Collects every byte before decoding as UTF-8, so a multi-byte character split
                // across two 8192-byte reads is decoded whole.
                return new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                // Any read or parse failure becomes an unchecked exception, so creating the
                // builder fails instead of showing empty wheels.
                throw new IllegalStateException("province.json", e);
            }
        }

        private void loadCities(int provincePosition) {
            mCities.clear();
            // optJSONObject gives null for a missing or non-object value, which leaves the city
            // list empty.
            JSONObject cities = mAddress.optJSONObject(mProvinces.get(provincePosition));
            if (cities != null) {
                Iterator<String> keys = cities.keys();
                while (keys.hasNext()) {
                    mCities.add(keys.next());
                }
            }
            mCityAdapter.setData(mCities);
            // Scrolls the city wheel back to the top and loads areas for city 0, so a province
            // change never keeps the old province's areas.
            mCityView.scrollToPosition(0);
            loadAreas(provincePosition, 0);
        }

        private void loadAreas(int provincePosition, int cityPosition) {
            mAreas.clear();
            JSONObject cities = mAddress.optJSONObject(mProvinces.get(provincePosition));
            // The bounds check covers an empty city list or a stale position. For example,
            // position 3 when the new province has 2 cities gives no areas.
            if (cities != null && cityPosition < mCities.size()) {
                JSONArray areas = cities.optJSONArray(mCities.get(cityPosition));
                if (areas != null) {
                    for (int i = 0; i < areas.length(); i++) {
                        mAreas.add(areas.optString(i));
                    }
                }
            }
            mAreaAdapter.setData(mAreas);
            mAreaView.scrollToPosition(0);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // autoDismiss runs before the listener, so the callback fires whether or not the
                // dialog closes.
                autoDismiss();
                if (mListener != null) {
                    String province = mProvinces.get(mProvinceManager.getCenterPosition());
                    // Clamps the centre into range in case it runs past a shorter list. For
                    // example, centre 5 with 3 cities picks index 2.
                    String city = mCities.isEmpty() ? "" : mCities.get(Math.min(mCityManager.getCenterPosition(), mCities.size() - 1));
                    String area = mAreas.isEmpty() ? "" : mAreas.get(Math.min(mAreaManager.getCenterPosition(), mAreas.size() - 1));
                    mListener.onSelected(getDialog(), province, city, area);
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * 地区选择监听。onSelected and onCancel hand on to onAddressSelected and onAddressCancelled by
     * default, so a listener implements whichever pair it prefers.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        default void onSelected(BaseDialog dialog, String province, String city, String area) {
            onAddressSelected(dialog, province, city, area);
        }

        /**
         * A no-op by default, so a listener that overrides neither onSelected nor this method
         * ignores the confirm tap.
         */
        default void onAddressSelected(BaseDialog dialog, String province, String city, String area) {}

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
            onAddressCancelled(dialog);
        }

        /**
         * A no-op by default, so a cancel tap is ignored unless onCancel or this method is
         * overridden.
         */
        default void onAddressCancelled(BaseDialog dialog) {}
    }

    /** 同 {@link OnListener} */
    public interface Listener extends OnListener {}

    /** 同 {@link OnListener} */
    public interface OnSelectListener extends OnListener {}

    /** 同 {@link OnListener} */
    public interface OnAddressSelectListener extends OnListener {}

    /** 同 {@link OnListener} */
    public interface OnAddressPickListener extends OnListener {}

    /** 同 {@link OnListener} */
    public interface AddressSelectListener extends OnListener {}
}
