/*
 * Binds each pending review to a row with a goods image, a score radio group, an anonymous
 * checkbox, review text and a photo slot. User input is written straight back into the
 * GoodsEvaluateBean through ScoreChangeListener, AnonymousChangeListener and a text watcher. The
 * adapter's data list is therefore what the presenter later joins and submits. Photo taps leave
 * the adapter as a GoodEvaEvent with the row position.
 */
package com.nornevel.component_shop.ui.goodscomment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.GoodsEvaluateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.utils.CommonUtil;

public class GoodsEvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateBean, BaseViewHolder>
{

    /**
     * These view fields are overwritten on every bind, so they refer only to the row bound last
     * and hold no per-row state.
     */
    private LinearLayout scoreLayout;
    private ImageView goodsImage;
    private RadioGroup scoreGroup;
    private RadioButton goodRadio;
    private RadioButton normalRadio;
    private RadioButton badRadio;
    EditText contentEdit;
    private LinearLayout imageLayout;
    private ImageView photoImage;
    private LinearLayout checkLayout;
    private CheckBox anonymousCheck;

    @Override
    protected void convert(BaseViewHolder holder, GoodsEvaluateBean bean)
    {
        bindView(holder,bean);

    }

    public GoodsEvaluateAdapter()
    {
        super(R.layout.holder_goodsevaluate);
    }

    protected void bindView(BaseViewHolder holder, final GoodsEvaluateBean bean)
    {
        scoreLayout = holder.getView(R.id.ll_score);
        goodsImage = holder.getView(R.id.im_goods);
        scoreGroup = holder.getView(R.id.rg_score);
        goodRadio = holder.getView(R.id.rb_good);
        badRadio = holder.getView(R.id.rb_bad);
        normalRadio = holder.getView(R.id.rb_normal);
        contentEdit = holder.getView(R.id.ed_content);
        imageLayout = holder.getView(R.id.ll_image);
        photoImage = holder.getView(R.id.im_photo);
        checkLayout = holder.getView(R.id.ll_check);
        anonymousCheck = holder.getView(R.id.cb_anonymous);
        // Both listeners are replaced on each bind, so a reused row only ever writes into the bean
        // it currently shows.
        scoreGroup.setOnCheckedChangeListener(new ScoreChangeListener(this, bean));
        anonymousCheck.setOnCheckedChangeListener(new AnonymousChangeListener(this, bean));
        // A reused row drops the watcher of the bean it showed before and shows this bean's text.
        contentEdit.removeTextChangedListener((TextWatcher) contentEdit.getTag());
        contentEdit.setText(bean.getContent());
        // Copies every text change into this bean, so the review text survives the row scrolling
        // away and being rebound.
        TextWatcher watcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                bean.setContent(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        };
        contentEdit.addTextChangedListener(watcher);
        // The watcher is kept in the EditText's tag so the next bind of this view can find and
        // remove it before setText runs.
        contentEdit.setTag(watcher);

        photoImage.setOnClickListener(new EvaluateClickListener(this, holder));

        AppInitializer.loadImage(bean.getGoodsUrl(), goodsImage);
        // With no picture the camera placeholder is shown; otherwise the bean's pic is loaded.
        // Either way, any picture left by a previously bound bean is replaced.
        if (CommonUtil.isBlank(bean.getPic())){
            photoImage.setImageResource(R.mipmap.camera);
        }else {
            AppInitializer.loadImage(bean.getPic(), photoImage);
        }

    }
}
