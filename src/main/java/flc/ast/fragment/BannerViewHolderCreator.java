package flc.ast.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import callback.ResultCallback;
import stark.common.bean.StkResBean;

/** Makes the saying page's banner pages: each shows its resource's thumbnail through Glide. */
public class BannerViewHolderCreator implements MZHolderCreator<MZViewHolder<StkResBean>> {

    /** The banner's request hands itself over; the pages need nothing from it. */
    public BannerViewHolderCreator(ResultCallback<List<StkResBean>> request) {
    }

    @Override
    public MZViewHolder<StkResBean> createViewHolder() {
        return new MZViewHolder<StkResBean>() {
            private ImageView mImageView;

            @Override
            public View createView(Context context) {
                mImageView = new ImageView(context);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return mImageView;
            }

            @Override
            public void onBind(Context context, int position, StkResBean data) {
                Glide.with(context).load(data.getThumbUrl()).into(mImageView);
            }
        };
    }
}
