/*
 * Loads province, city and area names from the province.json asset and shows them in a three-level
 * OptionsPickerView. The constructor calls requestData, which sends message 1 to a ParseHandler
 * holding this object. parseJsonData fills provinces, cities and areas and sends message 2, and a
 * parse failure sends message 3. showPicker opens only when dataLoaded is true: it builds the
 * picker on first use and reopens it at the stored indices afterwards. release drops any pending
 * handler messages.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.prinelio.base_code.bean.JsonBean;
import com.prinelio.base_code.utils.AssetReader;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//选择地址
public class OptionPickerViewWrapper {
    Thread loadThread;

    /**
     * Indices that showPicker restores when it reopens an existing picker. All start at 0, the
     * first entry.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int areaIndex = 0;
    OnCheckListener checkListener;
    private Context context;
    private OptionsPickerView pickerView;
    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea2() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Names initPicker uses to preselect entries when the picker is first built. A null or empty
     * province skips preselection.
     */
    String province;
    String city;
    String  area;
    public OptionPickerViewWrapper(Context context) {
        this.context = context;
        requestData();
    }

    /**
     * The three lists are parallel: cities.get(p) holds the city names of provinces.get(p), and
     * areas.get(p).get(c) holds the areas of that city, so the same p and c address all three
     * levels.
     */
    ArrayList<JsonBean> provinces = new ArrayList<>();
    ArrayList<ArrayList<String>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * showPicker only toasts a wait message while this is false.
     */
    boolean dataLoaded = false;
    public void requestData() {
        handler.sendEmptyMessage(1);
    }
    /**
     * Field initializers run before the constructor body, so handler already exists when the
     * constructor calls requestData, even though it is declared further down.
     */
    private Handler handler = new ParseHandler(this);

    /**
     * If parsing fails, parseJson returns only the elements read so far, so the loops then add
     * less or nothing. For example, a province with cities A and B, where B has no areas, adds [A,
     * B] to cities and [[a1, a2], [""]] to areas.
     */
    final void parseJsonData() {
        AssetReader reader = new AssetReader();
        String json = reader.readAsset(context, "province.json");

        ArrayList<JsonBean> bean = parseJson(json);
        provinces = bean;

        for (int i = 0; i < bean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < bean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = bean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (bean.get(i).getCityList().get(c).getArea() == null
                        || bean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < bean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = bean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cities.add(CityList);
            areas.add(Province_AreaList);
        }
        handler.sendEmptyMessage(2);
    }

    /**
     * Each array element is re-serialised and mapped to JsonBean with Gson. On any exception,
     * including a non-object element that gives a null from optJSONObject, the beans built so far
     * are returned and message 3 is sent.
     */
    public ArrayList<JsonBean> parseJson(String result) {//Gson 解析
        ArrayList<JsonBean> jsonResultsCity = new ArrayList<JsonBean>();
        try {

            JSONArray jsonArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.optJSONObject(i);
                JsonBean entity=gson.fromJson(jsonObject.toString(),JsonBean.class);
                jsonResultsCity.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return jsonResultsCity;
    }

    /**
     * The first call builds and shows the picker through initPicker. Later calls reuse it and
     * select by provinceIndex, cityIndex and areaIndex rather than by the name fields.
     */
    public void showPicker() {
        if (dataLoaded) {
            if (this.pickerView == null) {
                initPicker();
            } else {
                this.pickerView.setSelectOptions(this.provinceIndex, this.cityIndex, this.areaIndex);
                this.pickerView.show();
            }
        } else {
            CommonUtil.showToast("数据暂未解析成功，请等待");
        }
    }

    /**
     * When no provinces were parsed, this toasts and returns without calling setPicker or show.
     */
    private void initPicker() {
        this.pickerView = new OptionsPickerBuilder(this.context, new PickerSelectListener(this))
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        if (provinces == null || provinces.size() < 1) {
            CommonUtil.showToast("没有选择的城市");
            return;
        }
        pickerView.setPicker(provinces, cities, areas);
        // city and area may be null; equals(null) is false, so their indices then stay 0.
        if (!TextUtils.isEmpty(province)) {
            selectItem(province, city, area);
        }
        pickerView.show();
    }
    //建议传入：province， city， area
    public void selectItem(String Province, String City, String Area) {
        // Each level falls back to index 0 when no name matches. For example, an unknown province
        // selects the first province, and its cities are then searched for City.
        int p = 0;
        int c = 0;
        int a = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getPickerViewText().equals(Province)){
                p = i;
                break;
            }
        }
        for (int i = 0; i < cities.get(p).size(); i++) {
            if (cities.get(p).get(i).equals(City)) {
                c = i;
                break;
            }
        }
        for (int i = 0; i < areas.get(p).get(c).size(); i++) {
            if (areas.get(p).get(c).get(i).equals(Area)) {
                a = i;
                break;
            }
        }
        pickerView.setSelectOptions(p, c, a);
    }

    /**
     * Removes every pending message and callback, so a queued parse request or result is not
     * handled after the owner has finished with this wrapper.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }
    public interface OnCheckListener {
        void onCheck(String id);
    }


}
