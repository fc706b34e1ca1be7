/*
 * Lists member grants in one of three layouts, chosen for the whole list by the type string given
 * to the constructor: "1" gives the unused layout, "2" the used layout and anything else the issue
 * layout. getItemViewType returns a PromoteType ordinal and onCreateViewHolder maps that ordinal
 * back to a holder. The unused and used holders share the same mapping from a grant's type code to
 * background images, then differ in which flags they read: grantFlag and num for unused, useFlag
 * for used.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;

import com.hb.base.BaseRecyclerAdapter;

import app.model.MemberGrant;

public final class PromoteAdapter extends BaseRecyclerAdapter<MemberGrant> {

    /**
     * Fixed at construction, so every row gets the same view type from it.
     */
    private String type;

    public PromoteAdapter(Context context,String type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Compares against the same ordinals getItemViewType returns, so the two stay in step even
        // if the enum is reordered.
        if (viewType == PromoteType.UNUSED.ordinal())
            return new UnusedPromoteViewHolder();
        else if (viewType == PromoteType.USED.ordinal())
            return new UsedPromoteViewHolder();
        else
            return new IssuePromoteViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        // Null or any value besides "1" and "2" falls through to ISSUE.
        if("1".equals(type)) return PromoteType.UNUSED.ordinal();
        if("2".equals(type)) return PromoteType.USED.ordinal();
        return PromoteType.ISSUE.ordinal();
    }

    public final class IssuePromoteViewHolder extends BaseViewHolder {

        private TextView leftNameView,nameView,timeView,typeView;


        private IssuePromoteViewHolder() {
            super(R.layout.promote_issue_item);

            leftNameView = findViewById(R.id.tv_left_name);

            nameView = findViewById(R.id.tv_name);
            timeView = findViewById(R.id.tv_time);

            typeView = findViewById(R.id.tv_type);
        }

        @Override
        public void bind(int position) {

            leftNameView.setText(getItem(position).getName());
            nameView.setText(getItem(position).getRealName());
            // Start and end dates are joined with a hyphen and no formatting.
            timeView.setText(getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            // useFlag "1" shows 已使用 and "3" shows 已过期. Any other value clears the text.
            if("1".equals(getItem(position).getUseFlag())){
                typeView.setText("已使用");
            }else if("3".equals(getItem(position).getUseFlag())){
                typeView.setText("已过期");
            }else{
                typeView.setText("");
            }
        }
    }

    public final class UnusedPromoteViewHolder extends BaseViewHolder {

        private ImageView likeIcon,leftTopIcon,lowerRightIcon;
        /**
         * Views are looked up once in the constructor; bind only sets content, backgrounds and
         * visibility.
         */
        private TextView leftInfo,titleView,infoView,timeView,numView,sxView,applyView;

        private UnusedPromoteViewHolder() {
            super(R.layout.promote_unused_item);

            likeIcon = findViewById(R.id.iv_dz);

            leftInfo = findViewById(R.id.tv_left_info);
            leftTopIcon = findViewById(R.id.iv_left_top);

            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
            timeView = findViewById(R.id.tv_time);

            lowerRightIcon = findViewById(R.id.tv_lower_right);

            numView = findViewById(R.id.tv_num);

            sxView = findViewById(R.id.tv_sx);

            applyView = findViewById(R.id.tv_apply);
        }

        @Override
        public void bind(int position) {
            // Codes 1, 5, 6 and 7 share the vip images, 2, 3 and 4 each have their own pair, and
            // 31 has its own pair; any other code sets no background, so the views keep whatever
            // they held before.
            String type = getItem(position).getType();
            if("1".equals(type)) {
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("2".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_xs);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_xs);
            }else if("3".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_rz);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_rz);
            }else if("4".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_kj);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_kj);
            }else if("5".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("6".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("7".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("31".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.cj_left);
                lowerRightIcon.setBackgroundResource(R.mipmap.cj_r);
            }
            // num must be a decimal integer string, since Integer.parseInt throws on anything
            // else, including null. The corner badge appears only for a count above 1; for example
            // num "2" with type "31" shows the rz badge, while num "1" hides it.
            if(Integer.parseInt(getItem(position).getNum())>1){
                likeIcon.setVisibility(View.VISIBLE);

                // The badge follows the same type groups as the backgrounds, except that 31 reuses
                // the rz badge; an unmatched code leaves the badge image as it was while still
                // making it visible.
                if("1".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_vip);
                }else if("2".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_xs);
                }else if("3".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_rz);
                }else if("4".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_kj);
                }else if("5".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_vip);
                }else if("6".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_vip);
                }else if("7".equals(type)){
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_vip);
                }else if("31".equals(type)) {
                    likeIcon.setBackgroundResource(R.mipmap.pro_top_rz);
                }
            }else {
                likeIcon.setVisibility(View.GONE);
            }
            // Each slash in the type name becomes a line break, so a name of A/B is shown on two
            // lines.
            leftInfo.setText(getItem(position).getTypeName().replace("/","\n"));
            // grantFlag "1" hides both markers, "2" shows only sxView and "3" shows only the
            // top-left icon; other values leave both as they were.
            if("1".equals(getItem(position).getGrantFlag())){
                sxView.setVisibility(View.GONE);
                leftTopIcon.setVisibility(View.GONE);
            }else if("2".equals(getItem(position).getGrantFlag())){
                sxView.setVisibility(View.VISIBLE);
                leftTopIcon.setVisibility(View.GONE);
            }else if("3".equals(getItem(position).getGrantFlag())){
                sxView.setVisibility(View.GONE);
                leftTopIcon.setVisibility(View.VISIBLE);
            }

            titleView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getInfo());
            // The label and the date range go on separate lines.
            timeView.setText("兑换期限：\n" + getItem(position).getGrantStartDate()+"-"+getItem(position).getGrantEndDate());

            numView.setText(getItem(position).getNum());

            // The apply button is hidden when the count is the string "0" or when grantFlag is
            // "3", and shown otherwise; for example num "2" with grantFlag "1" shows it.
            if(getItem(position).getNum().equals("0")) {
                applyView.setVisibility(View.GONE);
            }else {
                if("3".equals(getItem(position).getGrantFlag())){
                    applyView.setVisibility(View.GONE);
                }else{
                    applyView.setVisibility(View.VISIBLE);
                }

            }
        }

    }


    public final class UsedPromoteViewHolder extends BaseViewHolder {

        private ImageView leftTopIcon,lowerRightIcon;
        private TextView leftInfo,titleView,infoView,timeView;

        private UsedPromoteViewHolder() {
            super(R.layout.promote_used_item);

            leftInfo = findViewById(R.id.tv_left_info);
            leftTopIcon = findViewById(R.id.iv_left_top);

            titleView = findViewById(R.id.tv_title);
            infoView = findViewById(R.id.tv_info);
            timeView = findViewById(R.id.tv_time);

            lowerRightIcon = findViewById(R.id.tv_lower_right);
        }

        @Override
        public void bind(int position) {
            // Same type-to-image mapping as the unused holder.
            String type = getItem(position).getType();
            if("1".equals(type)) {
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("2".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_xs);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_xs);
            }else if("3".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_rz);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_rz);
            }else if("4".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_kj);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_kj);
            }else if("5".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("6".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("7".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.pro_left_vip);
                lowerRightIcon.setBackgroundResource(R.mipmap.right_vip);
            }else if("31".equals(type)){
                leftInfo.setBackgroundResource(R.mipmap.cj_left);
                lowerRightIcon.setBackgroundResource(R.mipmap.cj_r);
            }

            leftInfo.setText(getItem(position).getTypeName().replace("/","\n"));

            // useFlag "1" shows the used marker and the date of use; "2" hides the marker and
            // shows the valid range; "3" shows the invalid marker and the range. Other values
            // change neither the marker nor the time text.
            if("1".equals(getItem(position).getUseFlag())){
                leftTopIcon.setVisibility(View.VISIBLE);
                leftTopIcon.setBackgroundResource(R.mipmap.left_used);
                timeView.setText("兑换日期：\n" + getItem(position).getUseDate());
            }else if("2".equals(getItem(position).getUseFlag())){
                leftTopIcon.setVisibility(View.GONE);
                timeView.setText("兑换期限：\n" + getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            }else if("3".equals(getItem(position).getUseFlag())){
                leftTopIcon.setVisibility(View.VISIBLE);
                leftTopIcon.setBackgroundResource(R.mipmap.left_invalid);
                // This overrides the type-based background set above, so it must stay after the
                // type mapping.
                leftInfo.setBackgroundResource(R.mipmap.left_sx_icon);
                timeView.setText("兑换期限：\n" + getItem(position).getStartDate()+"-"+getItem(position).getEndDate());
            }

            titleView.setText(getItem(position).getName());
            infoView.setText(getItem(position).getInfo());

        }

    }

    /**
     * Ordinals 0, 1 and 2 serve as the view type integers.
     */
    public enum PromoteType{UNUSED, USED,ISSUE}

}
