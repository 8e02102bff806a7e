/*
 * Runs a 60-second resend countdown for a button and keeps it across restarts. startCountdown
 * posts the ticker on a Handler, disables the button and saves the start time to shared
 * preferences; restoreCountdown reads that time back and, if fewer than 60 seconds have passed,
 * resumes with the remaining seconds. setButton must be called before either method, since both
 * use button directly.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Button;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerUtil {
    private Context context;
    Button button;
    private final int totalSeconds = 60;
    public Boolean running = false;
    private final String prefName= "lastRequestCodeTime";
    int remainingSeconds = 60;
    /**
     * Bound to the constructing thread's Looper, so TimerUtil must be built on a thread that has
     * one, normally the main thread.
     */
    Handler handler = new Handler();
    Runnable ticker = new CountdownTicker(this);
    private String savedTimeout;

    public TimerUtil(Context context){
        this.context = context;
    }

    public void setButton(Button button){
        this.button = button;
    }

    public Boolean restoreCountdown() {
        if(running) {

        }
        SharedPreferences prefs = context.getSharedPreferences(prefName, 0);
        savedTimeout = prefs.getString("timeout", "");
        if (savedTimeout == null || savedTimeout.length() < 1) {
            button.setEnabled(true);
            return false;

        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsed;
        try {
            parsed = formatter.parse(savedTimeout);
            // Whole-second difference: a time saved 45 seconds ago gives diff 45 and
            // remainingSeconds 15; at 60 or more the method returns false and leaves the button as
            // it is.
            long diff = new Date().getTime() / 1000 - parsed.getTime() / 1000;

            if (diff < totalSeconds) {
                remainingSeconds = (int)(totalSeconds - diff);
                handler.post(ticker);
                running = true;
                button.setEnabled(false);
                return true;
            }

        }catch (ParseException e){
            return false;
        }
        return false;
    }

    public void startCountdown() {
        if(running){
            // While running, a second start only re-reads the saved time instead of overwriting
            // it.
            restoreCountdown();
            return;
        }
        handler.post(ticker);
        running = true;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, 0).edit();
        editor.putString("timeout", "" + formatter.format(new Date()));
        editor.commit();
        button.setEnabled(false);

    }
    public interface MyCloseable {
        void close();
    }
}
