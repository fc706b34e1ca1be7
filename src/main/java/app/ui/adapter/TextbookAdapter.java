/*
 * Shows textbook rows where the user picks a course and, when offered, a paper option and an
 * electronic option, each with a price. The main checkbox and the two option boxes stay in step:
 * ticking the main box ticks every offered option, and the option listeners keep the item's
 * selected flag and its paper and edit types matching the ticked options. bind restores the boxes
 * with the option listeners removed, then attaches new ones for this position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import app.model.SubjectSelection;
import com.hb.base.BaseRecyclerAdapter;

public final class TextbookAdapter extends BaseRecyclerAdapter<SubjectSelection.SubjectList.TextbookItem> {
    public TextbookAdapter(Context context) {
        super(context);

    }
    @NonNull
    @Override
    public TextbookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextbookHolder();
    }

    public final class TextbookHolder extends BaseViewHolder {
        private CheckBox checkboxSelector;

        private TextView tvCourse;
        private TextView tvPrice;
        private CheckBox checkPaper;
        private CheckBox checkEdit;
        private TextView tvPaper;
        private TextView tvEdit;
        private TextbookHolder() {
            super(R.layout.textbook_item);
            checkboxSelector = findViewById(R.id.checkbox_selector);
            tvCourse = findViewById(R.id.tv_course);
            tvPrice = findViewById(R.id.tv_price);
            checkPaper = findViewById(R.id.check_paper);
            checkEdit = findViewById(R.id.check_edit);
            tvPaper = findViewById(R.id.tv_paper);
            tvEdit = findViewById(R.id.tv_edit);
        }

        /**
         * Recomputes the item from both boxes' current state rather than from isChecked, so only
         * the final combination matters. If either is ticked, the item and the main box are
         * selected, and each type becomes "1" if ticked and "2" if not; e.g. paper ticked and
         * electronic not gives paperType "1" and editType "2". If neither is ticked, both are
         * cleared.
         */
        private void onPaperCheckedChanged(int position, CompoundButton buttonView, boolean isChecked) {

                // This copy of the main box's state is overwritten by both branches below.
                getItem(position).setSelected(checkboxSelector.isChecked());
                if(checkPaper.isChecked()||checkEdit.isChecked()){
                    getItem(position).setSelected(true);
                    checkboxSelector.setChecked(true);
                    if(checkPaper.isChecked()){
                        getItem(position).setPaperType("1");
                    }else {
                        getItem(position).setPaperType("2");
                    }

                    if(checkEdit.isChecked()){
                        getItem(position).setEditType("1");
                    }else {
                        getItem(position).setEditType("2");
                    }
                }else {
                    checkboxSelector.setChecked(false);
                    getItem(position).setSelected(false);
                }
        }

        /**
         * Same rule as for the paper box, so whichever box changes, the item ends in the same
         * state.
         */
        private void onEditCheckedChanged(int position, CompoundButton buttonView, boolean isChecked) {

            if(checkEdit.isChecked()||checkPaper.isChecked()){
                getItem(position).setSelected(true);
                checkboxSelector.setChecked(true);
                if(checkPaper.isChecked()){
                    getItem(position).setPaperType("1");
                }else {
                    getItem(position).setPaperType("2");
                }

                if(checkEdit.isChecked()){
                    getItem(position).setEditType("1");
                }else {
                    getItem(position).setEditType("2");
                }
            }else {
                checkboxSelector.setChecked(false);
                getItem(position).setSelected(false);
            }
        }

        @Override
        public void bind(int position) {
            // Only "1" offers the paper option with its price; otherwise the box and the price are
            // hidden.
            if("1".equals(getItem(position).hasPaper())){
                checkPaper.setVisibility(View.VISIBLE);
                tvPaper.setVisibility(View.VISIBLE);
                tvPaper.setText("¥" + getItem(position).getPaperPrice());
            }else {
                checkPaper.setVisibility(View.GONE);
                tvPaper.setVisibility(View.GONE);
            }

            if("1".equals(getItem(position).hasEdit())){
                checkEdit.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("¥" + getItem(position).getEditPrice());
            }else {
                checkEdit.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
            }

                tvCourse.setText(getItem(position).getCourse());
                // setChecked does not fire the main box's OnClickListener, so restoring it here
                // changes no item data.
                checkboxSelector.setChecked(getItem(position).isSelected());
                // Drop the listeners left from the previous bind before restoring the option boxes
                // from this item, so the restore does not write into another item.
                checkPaper.setOnCheckedChangeListener(null);
                checkEdit.setOnCheckedChangeListener(null);
                // An option is restored as ticked only when the item is selected and its saved
                // choice is "1".
                checkPaper.setChecked(getItem(position).isSelected() && "1".equals(getItem(position).getSelectPaper()));
                checkEdit.setChecked(getItem(position).isSelected() && "1".equals(getItem(position).getSelectElectronic()));

            // Ticking the main box ticks each offered option and unticking clears them; each
            // setChecked that changes a box fires its option listener, which rewrites the item's
            // flag and types. E.g. unticking with only paper offered clears paper, and the paper
            // listener then unselects the item. With no option offered, only the flag set on the
            // first line changes.
            checkboxSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getItem(position).setSelected(checkboxSelector.isChecked());
                    if(checkboxSelector.isChecked()){
                        if("1".equals(getItem(position).hasPaper())){
                            checkPaper.setChecked(true);
                        }
                        if("1".equals(getItem(position).hasEdit())){
                            checkEdit.setChecked(true);
                        }
                    }else {
                        if("1".equals(getItem(position).hasPaper())){
                            checkPaper.setChecked(false);
                        }
                        if("1".equals(getItem(position).hasEdit())){
                            checkEdit.setChecked(false);
                        }
                    }
                }
            });

            // Attached only after the restore above, so restoring does not trigger them; each
            // captures this bind's position.
            checkPaper.setOnCheckedChangeListener((buttonView, isChecked) -> onPaperCheckedChanged(position,buttonView,isChecked));
            checkEdit.setOnCheckedChangeListener((buttonView, isChecked) -> onEditCheckedChanged(position,buttonView,isChecked));


        }
    }
}
