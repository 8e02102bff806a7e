/*
 * Shows the member centre: the user's name, avatar, agent identity and money totals, plus rows
 * that each open another screen. lazyLoad requests the centre data, and CenterInfoCallback writes
 * it into the package-private fields and views declared here. initView must run before initData,
 * because initData binds a click listener to every view that initView looked up. EventBus events
 * keep the screen current afterwards: a new avatar, a new name, or a money change that reloads
 * everything.
 */
package com.nornevel.component_mine.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.CenterInfoBean;
import com.nornevel.component_mine.bean.event.MoneyPutEvent;
import com.nornevel.component_mine.bean.event.NameEventBean;
import com.nornevel.component_mine.bean.event.UpDataEvent;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.base.ui.LazyFragment;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.widget.CircleImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/MineFragment")

public class MineFragment extends LazyFragment {
    private ImageView backgroundImage;
    private CircleImageView avatarImage;
    /**
     * Default address until a centre reply replaces it with the reply's own ad link.
     */
    String adUrl="http://ads.example";

    /**
     * Null until the first successful centre reply; the amount listeners check it before reading
     * from it.
     */
    CenterInfoBean centerInfo;
    /**
     * Package-private view fields like this one are written by CenterInfoCallback.
     */
    TextView nameText;
    private View headStateView;
    QMUIRoundButton agentButton;

    private LinearLayout allMoneyLayout;
    TextView allMoneyText;
    private LinearLayout hasMoneyLayout;
    TextView hasMoneyText;
    private LinearLayout orderStatusLayout;
    private LinearLayout incomeLayout;
    private LinearLayout frozenLayout;

    private LinearLayout teamLayout,promotionLayout,inviteLayout,messageLayout,newHeadLayout,feedbackLayout,advertiseLayout,settingsLayout;


    @Override
    public void tryLazyLoad() {
        super.tryLazyLoad();
        // Loads only when both dataLoaded and viewCreated are true.
        if (dataLoaded && viewCreated){
            lazyLoad();
        }
    }

    @Override
    protected void lazyLoad() {
        // Also called by the money event handler to refresh the screen; each call sends a new
        // request with a new callback.
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid()+"");
        HttpManager.get("http://app.example/Api/User/CenterInfo", params, context, new CenterInfoCallback(this));
    }


    @Override
    protected Object createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a layout resource id rather than a view.
        return R.layout.fragment_mine;
    }



    @Override
    protected void initView(View root) {
        headStateView = root.findViewById(R.id.head_state);
        backgroundImage = root.findViewById(R.id.imageView2);
        avatarImage = root.findViewById(R.id.imghead);
        nameText = root.findViewById(R.id.tv_name);
        agentButton=root.findViewById(R.id.tv_daili);
        allMoneyLayout = root.findViewById(R.id.ll_allmoney);
        allMoneyText = root.findViewById(R.id.tv_allmoney);
        hasMoneyLayout = root.findViewById(R.id.ll_hasmoney);
        hasMoneyText = root.findViewById(R.id.tv_hasmoney);
        orderStatusLayout=root.findViewById(R.id.ll1);
        incomeLayout=root.findViewById(R.id.ll2);
        frozenLayout=root.findViewById(R.id.ll3);
        teamLayout=root.findViewById(R.id.ll4);
        promotionLayout=root.findViewById(R.id.ll5);
        inviteLayout=root.findViewById(R.id.ll6);
        messageLayout=root.findViewById(R.id.ll7);
        newHeadLayout=root.findViewById(R.id.ll8);
        feedbackLayout=root.findViewById(R.id.ll9);
        advertiseLayout=root.findViewById(R.id.ll_advertise);
        settingsLayout=root.findViewById(R.id.ll_set);
    }


    @Override
    protected void  initData() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initData from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs the views found in initView, since every row gets its listener here.
        setClickListeners();
        // Fills the avatar and real name from local storage at once; the server reply later sets
        // the name again.
        if (BaseApplication.getInstance().getUserStorage().isLogin()) {
            AppInitializer.loadImage(BaseApplication.getInstance().getUserStorage().getUserFace(),avatarImage );
            nameText.setText(BaseApplication.getInstance().getUserStorage().getUser().getRealname());
        }


    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * Gives every row its own listener object holding this fragment. The has-money and frozen rows
     * reach the same screen, and only once centerInfo is loaded.
     */
    public void setClickListeners() {
        allMoneyLayout.setOnClickListener(new AmountDetailClickListener(this));
        hasMoneyLayout.setOnClickListener(new AmountClickListener(this));
        avatarImage.setOnClickListener(new UserDataClickListener(this));
        agentButton.setOnClickListener(new AgentWebClickListener(this));
        orderStatusLayout.setOnClickListener(new OrderStatusClickListener(this));
        incomeLayout.setOnClickListener(new AmountIncomeClickListener(this));
        frozenLayout.setOnClickListener(new FrozenAmountClickListener(this));

        teamLayout.setOnClickListener(new TeamClickListener(this));
        promotionLayout.setOnClickListener(new OrderPromotionClickListener(this));
        inviteLayout.setOnClickListener(new InviteClickListener(this));
        messageLayout.setOnClickListener(new MessageClickListener(this));
        newHeadLayout.setOnClickListener(new NewHeadClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        advertiseLayout.setOnClickListener(new AdvertiseClickListener(this));
        settingsLayout.setOnClickListener(new AppSetClickListener(this));
    }

    /**
     * Runs on the main thread, so it may touch views; it reloads the avatar from the stored user
     * rather than from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(UpDataEvent event) {
        AppInitializer.loadImage(BaseApplication.getInstance().getUserStorage().getUser().getUserface(),avatarImage );
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(NameEventBean event) {
        nameText.setText(event.getName());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MoneyPutEvent event) {
        lazyLoad();
    }




}
