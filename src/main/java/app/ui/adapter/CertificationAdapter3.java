/*
 * Renders each subject category as a card with a name, an introduction and a sign label, plus two
 * nested lists: a three-column grid of the category's subjects and a vertical list of its child
 * entries. Each holder builds both nested adapters once in its constructor, and bind only swaps
 * their data and toggles visibility. A tap on the sign view inside a child row opens the rich-text
 * screen for that child, together with the parent category id kept from the last bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.android.R;
import com.hb.android.ui.activity.CertificationRichTextActivity;

import com.hb.base.BaseRecyclerAdapter;
import app.common.AppAdapter;
import app.model.SubjectCategoryResult;

public final class CertificationAdapter3 extends AppAdapter<SubjectCategoryResult.SubjectCategory> {

    private int selectedIndex;

    public final class CertificationHolder extends BaseRecyclerAdapter.BaseViewHolder implements BaseRecyclerAdapter.ItemChildClickListener {

        private TextView nameView;
        private TextView signView;
        private TextView infoView;
        private CardView cardView;
        private RecyclerView recyclerView;
        private RecyclerView fxRecyclerView;
        /**
         * Id of the category last bound to this holder; onItemClick sends it as typeId, so it
         * follows the row the holder currently shows.
         */
        private String typeId;
        private RegistrationAdapter registrationAdapter;
        private RegistrationFxAdapter linearAdapter;


        private CertificationHolder() {
            super(R.layout.registration_item);
            cardView = findViewById(R.id.cv_item);
            nameView = findViewById(R.id.tv_name);
            signView = findViewById(R.id.tv_sign);
            infoView = findViewById(R.id.tv_info);
            recyclerView = findViewById(R.id.recyclerView);
            fxRecyclerView = findViewById(R.id.fx_recyclerView);
            //多级子项
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            registrationAdapter = new RegistrationAdapter(getContext());
            registrationAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> {
            });
            recyclerView.setAdapter(registrationAdapter);

            fxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            linearAdapter = new RegistrationFxAdapter(getContext());
            linearAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> {
            });
            // Taps on the tv_sign view inside a child row are routed to this holder's onItemClick,
            // with that row's position in linearAdapter.
            linearAdapter.setOnChildClickListener(R.id.tv_sign, CertificationHolder.this);
            fxRecyclerView.setAdapter(linearAdapter);
        }

        /**
         * Opens the rich-text screen for the tapped child row. The child's id is sent both as id
         * and as classifyId, along with the parent typeId and a fixed setType of "2".
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            Intent intent = new Intent(getContext(), CertificationRichTextActivity.class);
            intent.putExtra("id", linearAdapter.getItem(position).getId());
            intent.putExtra("typeId", typeId);
            intent.putExtra("classifyId", linearAdapter.getItem(position).getId());
            intent.putExtra("setType", "2");
            getContext().startActivity(intent);

        }

        /**
         * Every view's visibility is set in both branches, because recycled holders would
         * otherwise keep the state of an earlier category.
         */
        @Override
        public void bind(int position) {
            typeId = getItem(position).getId();
            // The sign view is hidden when the category has no subjects; the subject list must be
            // non-null for size() to be read.
            if (getItem(position).getSubjectList().size() == 0) {
                signView.setVisibility(View.GONE);
            } else {
                signView.setVisibility(View.VISIBLE);
            }
            // Only an isOpen of "1" shows the card and both nested lists; any other value,
            // including null, collapses all three.
            if ("1".equals(getItem(position).getIsOpen())) {
                cardView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                fxRecyclerView.setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                fxRecyclerView.setVisibility(View.GONE);
            }
            // Child entries feed the vertical list and subjects feed the grid; the positions
            // onItemClick receives index into the child list set here.
            linearAdapter.setData(getItem(position).getChildList());
            registrationAdapter.setData(getItem(position).getSubjectList());
            nameView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getIntroduction());

        }
    }

    public CertificationAdapter3(Context context) {
        super(context);
    }

    @Override
    public CertificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CertificationHolder();
    }

}
