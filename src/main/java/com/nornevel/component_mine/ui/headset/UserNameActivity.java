/*
 * Screen that edits either the user's nickname or the work field, chosen by the integer type in
 * the launch extras. initView binds the widgets, and initData reads the type and adjusts the title
 * and hint. The submit and clear listeners read nameInput directly. A submit sends modUser with
 * the field picked by editType, and NameUpdateCallback finishes the screen on success.
 */
package com.nornevel.component_mine.ui.headset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称/工作
 */
@Route(path = "/mine/UserNameActivity")
public class UserNameActivity extends BaseActivity {

    EditText nameInput;
    private ImageView clearButton;
    TextView submitView;
    UserStorage userStorage;
    /**
     * 0 selects nickname and 1 selects work. The listener and the callback read this field after
     * initData sets it.
     */
    int editType = 0;


    @Override
    protected Object getLayoutId() {
        return R.layout.activity_username;
    }

    @Override
    protected void initListener() {
        // The clear listener is registered in initData instead. Both registrations need initView
        // to have bound the views first.
        submitView.setOnClickListener(new NameSubmitClickListener(this));
    }

    @Override
    public void initView() {
        nameInput = findViewById(R.id.ed_name);
        clearButton = findViewById(R.id.im_delete);
        submitView = findViewById(R.id.tv_submit);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fra_net);
    }

    @Override
    protected void initData() {
        // Any value other than 1 keeps nickname editing.
        editType = extras.getInt("type");
        userStorage = BaseApplication.getInstance().getUserStorage();

        clearButton.setOnClickListener(new NameClearClickListener(this));

        // type 1 edits the work field instead of the nickname
        if (editType ==1) {
            tvTitle.setText("修改工作");
            nameInput.setHint("行业");
        }

    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected String getTitleText() {
        return "修改昵称";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }


    final void submitName() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + userStorage.getUid());
        if (editType==1) {
            params.put("modField", "work");
        } else {
            params.put("modField", "nickname");
        }

        // Sends the raw text, which may be empty. Nothing is trimmed or length-checked before the
        // request.
        params.put("modVal", "" + nameInput.getText() .toString());
        HttpManager.get("http://api.example/Api/User/modUser", params, context, new NameUpdateCallback(this));
    }


}
