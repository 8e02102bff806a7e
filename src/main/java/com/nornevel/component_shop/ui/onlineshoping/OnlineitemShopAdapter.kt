/*
 * Binds each tag row of the online shop list: a header with image and title, plus up to three
 * product lines that each show a name, price and picture. convert hands every row to bindTag,
 * which looks up the holder's views, fills them and attaches click listeners. A product-line click
 * posts a GoGoodDeatilEvent through that line's listener class. A header click goes through
 * CtagItemClickListener back to postShopListEvent, which posts a GoShopListEvent with the tag id
 * on the default EventBus.
 */
package com.nornevel.component_shop.ui.onlineshoping

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nornevel.component_shop.R
import com.nornevel.component_shop.bean.OnlineShoppingBean
import com.nornevel.component_shop.bean.event.GoShopListEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinelio.base_code.utils.AppInitializer
import org.greenrobot.eventbus.EventBus

class OnlineitemShopAdapter : BaseQuickAdapter<OnlineShoppingBean.CtagListBean, BaseViewHolder>(R.layout.holder_store_horizonitem) {

    /**
     * These views are reassigned on every bind, so they only point at the holder bound most
     * recently and carry no per-row state between calls.
     */
    private lateinit var bigTagLayout: LinearLayout
    private lateinit var headImage: ImageView
    private lateinit var titleText: TextView

    private lateinit var line1Layout: LinearLayout
    private lateinit var pic1Image: ImageView
    private lateinit var text1View: TextView
    private lateinit var price1View: TextView

    private lateinit var line2Layout: LinearLayout
    private lateinit var pic2Image: ImageView
    private lateinit var text2View: TextView
    private lateinit var price2View: TextView

    private lateinit var line3Layout: LinearLayout
    private lateinit var pic3Image: ImageView
    private lateinit var text3View: TextView
    private lateinit var price3View: TextView

    private lateinit var productLayout: LinearLayout

    override fun convert(holder: BaseViewHolder, item: OnlineShoppingBean.CtagListBean) {
        bindTag(holder, item)
    }

    protected fun bindTag(v: BaseViewHolder, tag: OnlineShoppingBean.CtagListBean) {
        bigTagLayout = v.getView(R.id.ll_bigTag)
        headImage = v.getView(R.id.img_head)
        titleText = v.getView(R.id.tv_title)

        line1Layout = v.getView(R.id.ll_line1)
        pic1Image = v.getView(R.id.ig_pc1)
        text1View = v.getView(R.id.tv_text1)
        price1View = v.getView(R.id.tv_price1)

        line2Layout = v.getView(R.id.ll_line2)
        pic2Image = v.getView(R.id.ig_pc2)
        text2View = v.getView(R.id.tv_text2)
        price2View = v.getView(R.id.tv_price2)

        line3Layout = v.getView(R.id.ll_line3)
        pic3Image = v.getView(R.id.ig_pc3)
        text3View = v.getView(R.id.tv_text3)
        price3View = v.getView(R.id.tv_price3)

        productLayout = v.getView(R.id.ll_product)

        // The concatenation turns pic into a String before it is handed to loadImage.
        AppInitializer.loadImage("" + tag.pic, headImage)
        titleText.text = tag.topic

        if (tag.product != null && tag.product!!.size != 0) {
            // All three lines are hidden before the loop so that only lines filled with a product
            // show again; INVISIBLE keeps their space, so a row with one product still reserves
            // room for three.
            line1Layout.visibility = View.INVISIBLE
            line2Layout.visibility = View.INVISIBLE
            line3Layout.visibility = View.INVISIBLE
            productLayout.visibility = View.VISIBLE

            // Only indices 0 to 2 map to a line; with five products, the fourth and fifth are
            // skipped.
            for (i in 0 until tag.product!!.size) {
                val product = tag.product!!.get(i)
                if (i == 0) {
                    line1Layout.visibility = View.VISIBLE
                    text1View.setText(product.productname)
                    price1View.setText(product.webprice)
                    AppInitializer.loadImage("" + product.pic, pic1Image)
                    line1Layout.setOnClickListener(FirstProductClickListener(product))
                } else if (i == 1) {
                    line2Layout.visibility = View.VISIBLE
                    text2View.setText(product.productname)
                    price2View.setText(product.webprice)
                    AppInitializer.loadImage("" + product.pic, pic2Image)
                    line2Layout.setOnClickListener(SecondProductClickListener(product))
                } else if (i == 2) {
                    line3Layout.visibility = View.VISIBLE
                    text3View.setText(product.productname)
                    price3View.setText(product.webprice)
                    AppInitializer.loadImage("" + product.pic, pic3Image)
                    line3Layout.setOnClickListener(ThirdProductClickListener(product))
                }
            }

        } else {
            // A null or empty product list hides the whole product area, and GONE removes its
            // space from the layout.
            productLayout.visibility = View.GONE
        }

        // The header click is wired on every bind, whether or not the tag has products.
        bigTagLayout.setOnClickListener(CtagItemClickListener(tag = tag, adapter = this))
    }

    /**
     * Internal so that CtagItemClickListener can reach it from this package; the event carries
     * only the tag id.
     */
    internal fun postShopListEvent(ctagId: Int) {
        val event = GoShopListEvent(ctagId)
        EventBus.getDefault().post(event)
    }
}
