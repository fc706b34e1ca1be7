/*
 * Shows subject orders as list rows, each with a name and a price. The holder looks up its item by
 * position through the base adapter each time it is bound.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.android.R;
import com.hb.base.BaseRecyclerAdapter;
import app.model.OrderResult;

/**证书条目适配器
 */
public final class CertificationAdapter extends BaseRecyclerAdapter<OrderResult.OrderData.SubjectOrder> {

   /** 布局 Holder */
   public final class CertificationHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {
      private TextView nameText;
      private TextView priceText;

      private CertificationHolder() {
         super(R.layout.certification_item_item);
         nameText = findViewById(R.id.tv_name);
         priceText = findViewById(R.id.tv_price);
      }

      @SuppressLint("CheckResult")
      @Override
      public void onBindViewHolder(int position) {
         nameText.setText(getItem(position).getName());
         // getPrice() is appended to the yuan sign by string concatenation, so the text after the
         // sign is whatever the price's string form is.
         priceText.setText("¥"+getItem(position).getPrice());
      }
   }

   public CertificationAdapter(Context context) {
      super(context);
   }
   @NonNull
   @Override
   public CertificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // parent and viewType are not used. The holder's constructor passes the layout to the base
      // holder.
      return new CertificationHolder();
   }
}
