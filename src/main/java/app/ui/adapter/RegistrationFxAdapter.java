/*
 * Shows each subject category as a row with its name and a nested three-column grid of its
 * subjects. Each holder builds its own RegistrationAdapter once. bind only swaps that nested
 * adapter's data and the name text, so a recycled row reuses its inner list instead of rebuilding
 * it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppAdapter;
import app.model.SubjectCategoryResult;

import com.hb.android.R;

public final class RegistrationFxAdapter extends AppAdapter<SubjectCategoryResult.SubjectCategory.SubjectSubCategory> {

    public RegistrationFxAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RegistrationFxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegistrationFxViewHolder();
    }

    public final class RegistrationFxViewHolder extends BaseViewHolder {

        private final TextView tvName;
        private final TextView tvSign;
        private final TextView tvInfo;
        private final RecyclerView recyclerView;
        private final RegistrationAdapter adapter;

        private RegistrationFxViewHolder() {
            super(R.layout.registration_fx_item);

            tvName = findViewById(R.id.tv_name);
            tvSign = findViewById(R.id.tv_sign);
            tvInfo = findViewById(R.id.tv_info);
            recyclerView = findViewById(R.id.recyclerView);
            // The grid and its adapter are created once per holder in the constructor, not on each
            // bind, so a recycled row keeps them.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter = new RegistrationAdapter(getContext());
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {

            });
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void bind(int position) {
            // setData replaces the nested list on each bind, so a recycled row shows the new
            // category's subjects rather than the previous ones.
            adapter.setData(getItem(position).getSubjectList());
            tvName.setText(getItem(position).getName());
        }
    }
}
