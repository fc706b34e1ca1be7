/*
 * Shows customer service entries in a list. Each row has an icon cropped with rounded corners, a
 * name, a content line, and a background bitmap drawn on the row's container. Each holder keeps
 * the target of its last background load. When a row is bound again, that load is cleared before
 * the new one starts, so a slow image from an earlier item cannot land on the recycled row.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hb.android.R;
import com.hb.base.BaseRecyclerAdapter;
import com.hb.android.http.glide.ImageLoader;
import app.model.CustomerServiceInfo;

public final class ExclusiveServiceAdapter extends BaseRecyclerAdapter<CustomerServiceInfo.CustomerService> {

   /** 布局 Holder */
   public final class ServiceHolder extends BaseRecyclerAdapter<?>.BaseViewHolder {

      
      private LinearLayoutCompat llPre;
      private ImageView ivImg;
      private TextView tvKf;
      private TextView tvSm;
      /**
       * Target of this holder's latest background load. It is null until the first bind and is
       * replaced on every bind after that.
       */
      private SimpleTarget<Bitmap> bgTarget;
      private ServiceHolder() {
         super(R.layout.exclusive_customer_service_item);
         llPre = findViewById(R.id.ll_pre);
         ivImg = findViewById(R.id.iv_img);
         tvKf = findViewById(R.id.tv_kf);
         tvSm = findViewById(R.id.tv_sm);
      }

      @SuppressLint("CheckResult")
      @Override
      public void onBindViewHolder(int position) {
         // Converts a 10 dp corner radius to pixels using the display density, so at density 3 the
         // radius is 30 px. CenterCrop runs before RoundedCorners, so the corners are cut from the
         // already cropped image.
         ImageLoader.with(getContext()).load(getItem(position).getIcon()).transform(new MultiTransformation<>(
                 new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(
                         TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(ivImg);
         // Clearing the old target stops its load from reaching this row. Glide then calls
         // onLoadCleared on it, which resets the container background.
         if (bgTarget != null) Glide.with(getContext()).clear(bgTarget);
         bgTarget = Glide.with(getContext()).asBitmap()
                 .load(getItem(position).getImgBack()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
               // Wraps the decoded bitmap in a drawable so it can become the container's
               // background.
               Drawable drawable = new BitmapDrawable(resource);
               llPre.setBackground(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
               // When Glide clears the load, the background is swapped for the placeholder Glide
               // passes in. This keeps the row from drawing a bitmap that Glide has taken back.
               llPre.setBackground(placeholder);
            }
         });

         tvKf.setText(getItem(position).getName());
         tvSm.setText(getItem(position).getContent());
      }
   }

   public ExclusiveServiceAdapter(Context context) {
      super(context);
   }
   @NonNull
   @Override
   public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ServiceHolder();
   }
}
