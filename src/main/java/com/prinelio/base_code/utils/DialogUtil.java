/*
 * Shows a confirm dialog with the phone number as its message and a button that dials it.
 */
package com.prinelio.base_code.utils;

import android.content.Context;

public class DialogUtil{
    public static void showCallDialog(Context context,String phoneNumber){

       DialogUtils.showConfirmDialog(context,"",phoneNumber,"",new DialClickListener(phoneNumber,context));
    }
}
