/*
 * Reads a whole text asset into one string.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader{
    public String readAsset(Context context, String fileName) {
        StringBuilder buf=new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String str;
            while ((str = bf.readLine()) != null) {
                // readLine drops line terminators and nothing is appended in their place, so an
                // asset holding "a", a newline and "b" yields "ab".
                buf.append(str);
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, which is empty when the asset
            // could not be opened.
            e.printStackTrace();
        }
        return buf.toString();
    }
}
