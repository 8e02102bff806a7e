package com.prinelio.base_code.utils;

import android.content.Context;

public class DialogUtil{
    public static void showCallDialog(Context context,String phoneNumber){

       DialogUtils.showDialog(context,"",phoneNumber,"",new DialClickListener(phoneNumber,context));
    }
}
